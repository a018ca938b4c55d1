/*
 * Holds one transport unit row tied to a scan list by listId, with its empty and final mass and
 * start and end times. Every field except id is fixed by the constructor, and isPalletDelivery
 * turns the pallet flag string into a boolean.
 */
package hr.obnorix.barapp.model.database.entities;

import java.util.Date;

/**
 * A transport unit started on a scan list. It is unfinished while finalMass is null.
 */
public class TransportItemDb {

    /**
     * Null until setId assigns the stored row's key; the constructor never sets it.
     */
    private Integer id;

    private Integer sn;

    private String code;

    private String name;

    private String palletDelivery;

    private Integer listId;

    /**
     * Boxed Double, so a missing empty mass is null rather than 0.
     */
    private Double emptyMass;

    private Double finalMass;

    private Date startTime;

    /**
     * Nothing here forces endTime to be set together with finalMass.
     */
    private Date endTime;

    public TransportItemDb(Integer sn, String code, String name, String palletDelivery, Integer listId, Double emptyMass,
                           Double finalMass, Date startTime, Date endTime) {
        this.sn = sn;
        this.code = code;
        this.name = name;
        this.palletDelivery = palletDelivery;
        this.listId = listId;
        this.emptyMass = emptyMass;
        this.finalMass = finalMass;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPalletDelivery() {
        return palletDelivery;
    }

    /**
     * Exact, case-sensitive match, so null, "da" or "NE" all give false, and a null palletDelivery
     * does not throw.
     */
    public boolean isPalletDelivery() {
        return "DA".equals(palletDelivery);
    }

    public Integer getListId() {
        return listId;
    }

    public Double getEmptyMass() {
        return emptyMass;
    }

    public Double getFinalMass() {
        return finalMass;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }
}
