/*
 * Reports that a signature at a list position was deleted or added.
 */
package hr.obnorix.barapp.adapters.presenters.interfaces;

public interface IfcSignatureAdapterPresenter {
    void sendDeleteSignatureEvent(int position);

    void sendSignatureAddedEvent(int position);
}
