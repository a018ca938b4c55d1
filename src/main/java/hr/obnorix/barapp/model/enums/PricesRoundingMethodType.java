/*
 * Maps a rounding-method code to a type that carries an integer scale, read through the public
 * scale field.
 */
package hr.obnorix.barapp.model.enums;

public enum PricesRoundingMethodType {
    DEFAULT,
    THREE,
    THREE_TWO,
    FOUR,
    FOUR_TWO,
    FOUR_THREE;

    static {
        DEFAULT.scale = 2;
        THREE.scale = 3;
        THREE_TWO.scale = 2;
        FOUR.scale = 4;
        FOUR_TWO.scale = 2;
        FOUR_THREE.scale = 3;
    }

    /**
     * Codes "3", "4", "32", "42" and "43" select their constants, and anything else gives DEFAULT
     * with scale 2. For example, "42" gives FOUR_TWO, whose scale is 2. The code must be non-null,
     * because switching on a null String throws.
     */
    public static PricesRoundingMethodType setByValue(String value) {
        switch (value) {
            case "3":
                return THREE;
            case "4":
                return FOUR;
            case "32":
                return THREE_TWO;
            case "42":
                return FOUR_TWO;
            case "43":
                return FOUR_THREE;
            default:
                return DEFAULT;
        }
    }

    public int scale;
}
