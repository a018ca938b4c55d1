/*
 * Declares transport item storage: insert, counts per transport list, lookup and delete by id,
 * finding an unfinished item per list, and updating packages and delivery date.
 */
package hr.obnorix.barapp.model.database.dao;

import hr.obnorix.barapp.model.database.entities.TransportItemDb;

import io.reactivex.Maybe;

import java.util.Date;

public interface TransportItemDao {
    void insert(TransportItemDb... transportItems);

    int getTransportItemsCountByListId(int transportListId);

    int getUnfinishedTransportItemsCountByListId(int transportListId);

    TransportItemDb getById(int id);

    void deleteByID(int id);

    TransportItemDb getUnfinishedTransportItemByListId(int transportListId);

    /**
     * Same lookup as getUnfinishedTransportItemByListId, returned as an RxJava Maybe.
     */
    Maybe<TransportItemDb> getUnfinishedTransportItemByListIdMaybe(int transportListId);

    void updateTransportItem(Integer transportItemId, Double transportedPackages, Date deliveryDate);
}
