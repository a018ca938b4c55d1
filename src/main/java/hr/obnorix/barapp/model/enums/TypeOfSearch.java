/*
 * Names three search modes: full, by name and by code.
 */
package hr.obnorix.barapp.model.enums;

public enum TypeOfSearch {
    FULL,
    BY_NAME,
    BY_CODE
}
