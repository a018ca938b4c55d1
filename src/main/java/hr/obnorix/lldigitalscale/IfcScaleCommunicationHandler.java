/*
 * Declares an empty interface with no methods to implement.
 */
package hr.obnorix.lldigitalscale;

public interface IfcScaleCommunicationHandler {
    
}
