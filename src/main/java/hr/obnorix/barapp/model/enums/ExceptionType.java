/*
 * Pairs each exception severity with a color resource id from R, which getColor returns for
 * display.
 */
package hr.obnorix.barapp.model.enums;

import hr.obnorix.barapp.R;

public enum ExceptionType {
    ERROR(R.color.errorRedColor),
    WARNING(R.color.orangeWarningColor);

    private final int mColor;

    ExceptionType(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }
}
