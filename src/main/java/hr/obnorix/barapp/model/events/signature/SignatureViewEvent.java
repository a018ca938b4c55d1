/*
 * Signature event that carries a single allowScroll flag, which can still be changed through its
 * setter after construction.
 */
package hr.obnorix.barapp.model.events.signature;

public class SignatureViewEvent extends SignatureEvent {
    private boolean allowScroll;

    public SignatureViewEvent(boolean allowScroll) {
        this.allowScroll = allowScroll;
    }

    public boolean isAllowScroll() {
        return allowScroll;
    }

    public void setAllowScroll(boolean allowScroll) {
        this.allowScroll = allowScroll;
    }
}
