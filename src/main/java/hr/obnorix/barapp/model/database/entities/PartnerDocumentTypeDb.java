/*
 * Holds one link between a partner key and a code read from "sif_vrste", as an element of
 * PartnerDb's "partneri_vrste_dok" list; id stays null until setId.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

public class PartnerDocumentTypeDb {
    private Integer id;

    /**
     * No annotation, so Gson maps it under a key derived from the field name.
     */
    private String sifPartnera;

    @SerializedName("sif_vrste")
    private String sifVrste;

    public PartnerDocumentTypeDb(String sifPartnera, String sifVrste) {
        this.sifPartnera = sifPartnera;
        this.sifVrste = sifVrste;
    }

    public String getSifPartnera() {
        return sifPartnera;
    }

    public void setSifPartnera(String sifPartnera) {
        this.sifPartnera = sifPartnera;
    }

    public String getSifVrste() {
        return sifVrste;
    }

    public void setSifVrste(String sifVrste) {
        this.sifVrste = sifVrste;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
