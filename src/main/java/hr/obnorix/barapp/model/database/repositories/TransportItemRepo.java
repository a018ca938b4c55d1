/*
 * Manages transport item types and transport items through two DAOs from the shared Room database.
 * Types are read and mapped into TransportItemType objects. Items are created with a per-list view
 * number and later completed with a final mass, or deleted with a label returned for display.
 * Rx-returning methods are deferred until subscribed, while the plain-return methods query at once
 * on the calling thread.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.TransportItemDao;
import hr.obnorix.barapp.model.database.dao.TransportItemTypeDao;
import hr.obnorix.barapp.model.database.entities.TransportItemDb;
import hr.obnorix.barapp.model.database.entities.TransportItemTypeDb;
import hr.obnorix.barapp.model.entites.TransportItemType;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransportItemRepo {

    private final TransportItemDao transportItemDao;
    private final TransportItemTypeDao transportItemTypeDao;

    public TransportItemRepo(Context context) {
        BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(context);
        transportItemDao = db.transportItemDao();
        transportItemTypeDao = db.transportItemTypeDao();
    }

    /* TRANSPORT ITEM TYPE */

    public void deleteAllTransportItemTypes() {
        transportItemTypeDao.deleteAll();
    }

    public void insertTransportItemType(TransportItemTypeDb... transportItemTypeDb) {
        transportItemTypeDao.insert(transportItemTypeDb);
    }

    public Maybe<List<TransportItemType>> getAllTransportItemTypesMaybe() {
        // An empty table completes the Maybe with no value rather than emitting an empty list, and
        // any exception from the query or mapping becomes an error.
        return Maybe.create(emitter -> {
            try {
                List<TransportItemTypeDb> transportItemTypeDbs = transportItemTypeDao.getAllTransportItemTypes();
                List<TransportItemType> transportItemTypes = new ArrayList<>();
                for (TransportItemTypeDb transportItemTypeDb : transportItemTypeDbs) {
                    transportItemTypes.add(new TransportItemType(transportItemTypeDb));
                }
                if (!transportItemTypes.isEmpty()) {
                    emitter.onSuccess(transportItemTypes);
                } else {
                    emitter.onComplete();
                }

            } catch (Exception ex) {
                emitter.onError(ex);
            }
        });
    }

    /* TRANSPORT ITEM */

    public void insertTransportItem(TransportItemType transportItemType, Double emptyTransportItemMass, int transportListId) {

        // The new item's view number is the list's current item count plus one; with 4 items
        // already on list 7, the new item gets 5.
        int lastViewNumber = transportItemDao.getTransportItemsCountByListId(transportListId);

        // The item starts with the empty mass, the current time and two empty fields;
        // updateTransportItemCompletable later passes a final mass and another timestamp to the
        // DAO.
        TransportItemDb transportItemDb = new TransportItemDb(
                ++lastViewNumber,
                transportItemType.getCode(),
                transportItemType.getName(),
                transportItemType.getPalletDelivery(),
                transportListId,
                emptyTransportItemMass,
                null,
                new Date(),
                null);

        transportItemDao.insert(transportItemDb);
    }

    public Completable updateTransportItemCompletable(Integer transportItemId, Double finalTransportItemMass) {
        // The timestamp is taken when the action runs, at subscription, not when this method is
        // called.
        return Completable.fromAction(() -> transportItemDao.updateTransportItem(transportItemId, finalTransportItemMass, new Date()));
    }

    public Single<String> deleteTransportItemByIdSingle(Integer transportItemId) {
        return Single.create(emitter -> {
            try {
                // The row is read before the delete because its number and name are needed for the
                // returned label.
                TransportItemDb transportItemDb = transportItemDao.getById(transportItemId);

                // The label is formatted from AppDictionary.TRANSPORT_ITEM_LABEL with the item's
                // number and name, in that order.
                String transportItem = String.format(AppDictionary.TRANSPORT_ITEM_LABEL, transportItemDb.getSn(), transportItemDb.getName());

                transportItemDao.deleteByID(transportItemId);

                emitter.onSuccess(transportItem);

            } catch (Exception ex) {
                // Any exception from the lookup, the formatting or the delete is sent to onError,
                // and in that case no label is emitted.
                emitter.onError(ex);
            }
        });
    }

    /**
     * This and the next two non-Rx lookups run their queries on the calling thread.
     */
    public TransportItemDb getById(int transportItemId) {
        return transportItemDao.getById(transportItemId);
    }

    public int getUnfinishedTransportItemsCountByListId(int listId) {
        return transportItemDao.getUnfinishedTransportItemsCountByListId(listId);
    }

    public TransportItemDb getUnfinishedTransportItemByListId(int listId) {
        return transportItemDao.getUnfinishedTransportItemByListId(listId);
    }

    public Maybe<TransportItemDb> getUnfinishedTransportItemByListIdMaybe(int listId) {
        return transportItemDao.getUnfinishedTransportItemByListIdMaybe(listId);
    }
}
