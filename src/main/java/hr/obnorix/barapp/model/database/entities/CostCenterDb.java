/*
 * Holds one record that Gson fills from a JSON object, pairing the ps and mt codes with the values
 * under the "o_ps" and "o_mt" keys and a default marker, all as raw Strings. The constructor sets
 * every field except id, and no value is checked or converted.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

public class CostCenterDb {

    /**
     * Boxed and left unset by the constructor, so it stays null on constructed instances until
     * setId is called or Gson reads an "id" key.
     */
    private Integer id;
    private String ps;
    private String mt;
    @SerializedName("o_ps")
    private String nazivPs;
    @SerializedName("o_mt")
    private String nazivMt;
    /**
     * Raw text with no boolean helper, so callers compare it themselves and must handle null.
     */
    @SerializedName("dflt_ps_mt")
    private String isDefault;

    public CostCenterDb(String ps, String mt, String nazivPs, String nazivMt, String isDefault) {
        this.ps = ps;
        this.mt = mt;
        this.nazivPs = nazivPs;
        this.nazivMt = nazivMt;
        this.isDefault = isDefault;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNazivPs() {
        return nazivPs;
    }

    public void setNazivPs(String nazivPs) {
        this.nazivPs = nazivPs;
    }

    public String getNazivMt() {
        return nazivMt;
    }

    public void setNazivMt(String nazivMt) {
        this.nazivMt = nazivMt;
    }
}
