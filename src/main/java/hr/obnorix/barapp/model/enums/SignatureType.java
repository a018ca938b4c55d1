/*
 * Where a signature belongs: to a list or to a survey.
 */
package hr.obnorix.barapp.model.enums;

public enum SignatureType {
    LIST,
    SURVEY
}
