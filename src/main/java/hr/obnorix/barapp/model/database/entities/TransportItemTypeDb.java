package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A kind of transport unit (pallet, box...) that commissioning can start, as delivered by the
 * transport item types sync.
 */
public class TransportItemTypeDb {

    private Integer id;

    @SerializedName("sifra")
    private String code;

    @SerializedName("rbr")
    private Integer sn;

    @SerializedName("naziv")
    private String name;

    @SerializedName("dflt_masa")
    private Double dfltMass;

    /**
     * "DA" when the unit is delivered on a pallet, otherwise "NE".
     */
    @SerializedName("isporuka_na_paleti")
    private String palletDelivery;

    public TransportItemTypeDb(String code, Integer sn, String name, Double dfltMass, String palletDelivery) {
        this.code = code;
        this.sn = sn;
        this.name = name;
        this.dfltMass = dfltMass;
        this.palletDelivery = palletDelivery;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public Integer getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public Double getDfltMass() {
        return dfltMass;
    }

    public String getPalletDelivery() {
        return palletDelivery;
    }
}
