/*
 * Empty base type that the signature added and view events extend.
 */
package hr.obnorix.barapp.model.events.signature;

public class SignatureEvent {
}
