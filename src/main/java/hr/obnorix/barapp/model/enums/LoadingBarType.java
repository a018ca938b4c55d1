/*
 * Identifies which of two loading bars is meant: the first or the second.
 */
package hr.obnorix.barapp.model.enums;

public enum LoadingBarType {
    FIRST,
    SECOND
}
