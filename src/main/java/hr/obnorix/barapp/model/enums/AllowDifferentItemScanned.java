/*
 * Maps a configuration string to one of three policies for scanning a different item, with one
 * predicate per constant.
 */
package hr.obnorix.barapp.model.enums;

import org.apache.commons.lang3.StringUtils;

public enum AllowDifferentItemScanned {
    YES,
    NO,
    SUBSTITUTE;

    public static AllowDifferentItemScanned getValueFromString(String allowDifferentItemScannedSring) {
        // "DA" maps to YES and "ZM" maps to SUBSTITUTE. StringUtils.equals accepts null, so null
        // and every other text fall through to NO.
        if (StringUtils.equals(allowDifferentItemScannedSring, "DA")) {
            return YES;
        } else if (StringUtils.equals(allowDifferentItemScannedSring, "ZM")) {
            return SUBSTITUTE;
        } else {
            return NO;
        }
    }

    public boolean isYes() {
        return this == YES;
    }

    public boolean isNo() {
        return this == NO;
    }

    public boolean isSubstitute() {
        return this == SUBSTITUTE;
    }
}
