/*
 * Parses a layout code into one of five scanning info layouts, falling back to the first layout.
 */
package hr.obnorix.barapp.model.enums;

public enum ScanningInfoLayoutType {
    TYPE_1,
    TYPE_2,
    TYPE_3,
    TYPE_4,
    TYPE_5;

    /**
     * Null and unknown codes give TYPE_1, and "TIP2" through "TIP5" select the matching type; for
     * example, "TIP3" gives TYPE_3. "TIP1" also reaches TYPE_1, through the default branch.
     */
    public static ScanningInfoLayoutType getTypeFromString(String scanningInfoLayoutTypeString) {
        if (scanningInfoLayoutTypeString == null) {
            return TYPE_1;
        }

        switch (scanningInfoLayoutTypeString) {
            case "TIP2":
                return TYPE_2;
            case "TIP3":
                return TYPE_3;
            case "TIP4":
                return TYPE_4;
            case "TIP5":
                return TYPE_5;
            default:
                return TYPE_1;
        }
    }
}
