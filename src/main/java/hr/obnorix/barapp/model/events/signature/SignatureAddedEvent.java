/*
 * Signature event that carries an int position to scroll to. The constructor stores the value
 * without any range check, so a negative value passes through.
 */
package hr.obnorix.barapp.model.events.signature;

public class SignatureAddedEvent extends SignatureEvent {
    private int positionToScrollTo;

    public SignatureAddedEvent(int positionToScrollTo) {

        this.positionToScrollTo = positionToScrollTo;
    }

    public int getPositionToScrollTo() {
        return positionToScrollTo;
    }

    public void setPositionToScrollTo(int positionToScrollTo) {
        this.positionToScrollTo = positionToScrollTo;
    }
}
