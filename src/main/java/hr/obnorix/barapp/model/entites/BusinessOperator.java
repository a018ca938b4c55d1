/*
 * Pairs ps with nazivPs as a mutable value; toString joins them with a spaced hyphen, so "01" and
 * "Main" give "01 - Main", and a null part prints as "null".
 */
package hr.obnorix.barapp.model.entites;

public class BusinessOperator
{
    private String ps;
    private String nazivPs;

    public BusinessOperator(String ps, String nazivPs)
    {
        this.ps = ps;
        this.nazivPs = nazivPs;
    }

    public void setPs(String ps)
    {
        this.ps = ps;
    }

    public String getPs() { return ps; }

    public void setNazivPs(String nazivPs) { this.nazivPs = nazivPs; }

    public String getNazivPs() {return nazivPs; }

    @Override
    public String toString()
    {
        return ps + " - " + nazivPs;
    }
}
