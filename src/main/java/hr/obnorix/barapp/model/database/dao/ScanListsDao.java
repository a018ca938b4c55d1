/*
 * Declares the data access contract for list header rows (ScanListHeadDb) and the
 * ScanListHeadDetails view. It covers inserts, lookups by list id, document id or name with ps and
 * mt, deletes, field updates, and filtered, sorted listings. Blocking methods return values
 * directly, while the Single-returning ones defer their work until subscription.
 */
package hr.obnorix.barapp.model.database.dao;

import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.entites.ScanListHeadDetails;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

public interface ScanListsDao {

    void insert(ScanListHeadDb... scanListHeadDbs);

    void deleteAll();

    Single<List<ScanListHeadDb>> getAllLists(int type);

    /**
     * Single counterpart of getListById below; nothing runs until it is subscribed.
     */
    Single<ScanListHeadDb> getListByIdSingle(int listId);

    ScanListHeadDb getListById(int listId);

    ScanListHeadDb getListByDocumentId(int documentId);

    ScanListHeadDb getListByNamePsMt(String name, String ps, String mt);

    /**
     * Overload of the lookup above that also takes a listId.
     */
    ScanListHeadDb getListByNamePsMt(String name, String ps, String mt, int listId);

    int getListIdByNamePsMt(String name, String ps, String mt);

    /**
     * Returns a primitive int, while the Single variant below wraps the same arguments for
     * deferred execution.
     */
    int getListIdByDocumentId(int documentId);

    Single<Integer> getListIdByDocumentIdSingle(int documentId);

    void deleteById(int id);

    void deleteByDocumentId(int documentId);

    void update(int id, String name, String ps, String mt, String headOfComittee);

    void insertValues(int id, String name, String ps, String mt, String type, Date date);

    void update(int id, String name, String ps, String mt, String type, String status, String allowScan, String editSifrar,
                String futureActionDocument);

    /**
     * Takes exactly the same nine arguments as the update above and differs only in name.
     */
    void updateAndResetDeliveryDate(int id, String name, String ps, String mt, String type, String status, String allowScan, String editSifrar,
                String futureActionDocument);

    /**
     * The name filter, sort column and sort order are all passed as strings.
     */
    Single<List<ScanListHeadDetails>> getAllRegularListsWithLastScanDateFilterByNameSortBy(String name, String sortBy, String sortOrder);

    Single<List<ScanListHeadDetails>> getAllDocumentsWithLastScanDateFilterByNameSortBy(String name, String sortBy, String sortOrder);

    /**
     * Boxed return, so the result may be null.
     */
    Integer getHighestId();

    void setFutureActionsForListByDocumentId(String futureActionTransportList, String status, int documentId);

    void setFutureActionsForListByListId(String futureActionTransportList, String status, int listId);

    void updateDocumentDate(int documentId, Date date);

    void updateDocumentDeliveryDate(int documentId, Date date);

    void saveComment(int listId, String comment);

}
