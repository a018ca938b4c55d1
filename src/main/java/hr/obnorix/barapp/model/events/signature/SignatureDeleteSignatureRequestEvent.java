package hr.obnorix.barapp.model.events.signature;

/**
 * Asks to delete the signature at the given adapter position.
 */
public class SignatureDeleteSignatureRequestEvent extends SignatureEvent {
    private final int position;

    public SignatureDeleteSignatureRequestEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
