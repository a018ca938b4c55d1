/*
 * Carries a confirmed code entry for a commission flow as a plain mutable value object: the
 * constructor fills all three fields, and each field has a getter and setter, so a receiver can
 * read or overwrite any of them after construction.
 */
package hr.obnorix.barapp.model.events.commission;

public class CommissionBakmazCodeConfirmedEvent extends CommissionEvent {
    private String identSifra;
    private String inputCode;
    /**
     * Stored as a primitive, so it defaults to false and can never be null, unlike the two String
     * fields.
     */
    private boolean isSubstitution;

    public CommissionBakmazCodeConfirmedEvent(String identSifra, String inputCode, boolean isSubstitution) {
        this.identSifra = identSifra;
        this.inputCode = inputCode;
        this.isSubstitution = isSubstitution;
    }

    public String getInputCode() {
        return inputCode;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    public String getIdentSifra() {
        return identSifra;
    }

    public void setIdentSifra(String identSifra) {
        this.identSifra = identSifra;
    }

    public boolean isSubstitution() {
        return isSubstitution;
    }

    public void setSubstitution(boolean substitution) {
        isSubstitution = substitution;
    }
}
