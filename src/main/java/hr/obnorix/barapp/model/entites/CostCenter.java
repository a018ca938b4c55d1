/*
 * Holds mt and nazivMt together with a BusinessOperator reference, all mutable. toString shows
 * only mt and nazivMt, as in "10 - Bar", and never includes the operator.
 */
package hr.obnorix.barapp.model.entites;

public class CostCenter
{
    private String mt;
    private String nazivMt;
    /**
     * Stored by reference, so changes made to a shared BusinessOperator show through every
     * CostCenter that holds it.
     */
    private BusinessOperator businessOperator;

    public CostCenter(String mt, String nazivMt, BusinessOperator businessOperator)
    {
        this.mt = mt;
        this.nazivMt = nazivMt;
        this.businessOperator = businessOperator;
    }

    public void setMt(String mt)
    {
        this.mt = mt;
    }

    public String getMt() { return mt; }

    public void setNazivMt(String nazivMt) { this.nazivMt = nazivMt; }

    public String getNazivMt() {return nazivMt; }

    public void setBusinessOperator(BusinessOperator businessOperator) { this.businessOperator = businessOperator; }

    public BusinessOperator getBusinessOperator() { return businessOperator; }

    @Override
    public String toString()
    {
        return mt + " - " + nazivMt;
    }
}
