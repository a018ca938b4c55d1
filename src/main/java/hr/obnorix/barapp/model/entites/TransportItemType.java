package hr.obnorix.barapp.model.entites;

import hr.obnorix.barapp.model.database.entities.TransportItemTypeDb;

/**
 * Transport item type as offered in the spinner when a transport item is started. toString gives
 * the name the spinner shows.
 */
public class TransportItemType {
    private String code;
    private String name;
    private Double dfltMass;
    private String palletDelivery;

    public TransportItemType(TransportItemTypeDb transportItemTypeDb) {
        this.code = transportItemTypeDb.getCode();
        this.name = transportItemTypeDb.getName();
        this.dfltMass = transportItemTypeDb.getDfltMass();
        this.palletDelivery = transportItemTypeDb.getPalletDelivery();
    }

    public String getCode() {
        return code;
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

    @Override
    public String toString() {
        return name;
    }
}
