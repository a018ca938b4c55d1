/*
 * Declares the data access contract for scanned list item rows (ScanListItemDb). It covers
 * inserting, updating and deleting rows, counting and summing quantities per list, per document
 * item or per identification code, finding earlier scans that match article, lot or commission,
 * and sorted listings. Many queries come in pairs that differ only in whether a document item id
 * is given or the document item is null. Others differ only in whether the result is returned
 * directly or wrapped in a Single or Maybe.
 */
package hr.obnorix.barapp.model.database.dao;

import hr.obnorix.barapp.model.database.entities.ScanListItemDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface ScanListsItemsDao {

    void insert(ScanListItemDb... scanListItemDbs);

    /**
     * Unlike the varargs form, this single-row insert returns a long, which in a Room DAO is the
     * new row id.
     */
    long insert(ScanListItemDb scanListItemDbs);

    void update(ScanListItemDb scanListItemDb);

    /**
     * transportItemId is boxed here, so callers may pass null.
     */
    Single<Integer> getCountByTransportItemIdSingle(Integer transportItemId);

    /**
     * Returns a Maybe rather than a Single, so a query with no value can complete empty instead of
     * emitting one.
     */
    Maybe<Double> getTransportItemScanningSumMaybe(Integer transportItemId);

    Maybe<Double> getTransportItemPalletDeliveryScanningSumMaybe(Integer transportItemId);

    void deleteByListId(int listId);

    void deleteByID(int id);

    int getCountForList(int listId);

    Single<Integer> getCountForListSingle(int listId);

    /**
     * Boxed, unlike getCountForList, so this count can come back null.
     */
    Integer getCountForListWithItem(int listId);

    /**
     * Overload that also narrows by itemId.
     */
    Integer getCountForListWithItem(int listId, int itemId);

    int getDistinctArticleCountForListItem(int listId, int idDokItem);

    Single<Integer> getDistinctArticleCountForListSingle(int listId);

    int getUnboundedDistinctArticleCountForList(int listId);

    int getLastRbrForList(int listId);

    Single<Double> getTotalQuantityForList(int listId, String ident, String lot, String name);

    Maybe<Double> getTotalQuantityForListAndCode(int listId, String identificationCode);

    List<ScanListItemDb> getAllByList(int listId);

    Single<List<ScanListItemDb>> getAllByListSingle(int listId);

    List<ScanListItemDb> getByListAndIdentificationCode(int listId, String identificationCode);

    List<ScanListItemDb> getByListAndItemId(int listId, int itemId);

    List<ScanListItemDb> getByListAndLocalItemId(int listId, int localItemId);

    Single<ScanListItemDb> getByListAndRbr(int listId, int rbr);

    void decreaseRbrByRbr(int listId, int rbr);

    /**
     * Returns the individual quantities matching the three arguments; the NullDocumentItem
     * variants below take no documentItemId.
     */
    List<Double> getQuantitiesForCodeAndDocumentItemInList(int listId, int documentItemId, String identificationCode);

    Double getTotalQuantityForCodeAndDocumentItemInList(int listId, int documentItemId, String identificationCode);

    List<Double> getQuantitiesForCodeAndNullDocumentItemInList(int listId, String identificationCode);

    Double getTotalQuantityForCodeAndNullDocumentItemInList(int listId, String identificationCode);

    /**
     * Boxed Double, so a sum over no rows may come back null rather than 0.
     */
    Double getTotalQuantityForDocumentItemInList(int listId, int documentItemId);

    Double getTotalQuantityForNullDocumentItemInList(int listId);

    Double getScannedQuantityForItem(int listId, int documentItemId, String identificationCode);

    List<ScanListItemDb> getItemsForDocumentItemId(int listId, int idDokItem, String identificationCode, String serial);

    List<ScanListItemDb> getItemsForDocumentItemIdNull(int listId, String identificationCode, String serial);

    /**
     * Maybe-wrapped list keyed by a single uniqueIdent string.
     */
    Maybe<List<Double>> getQuantitiesForListAndCodeInString(int listId, String uniqueIdent);

    Maybe<ScanListItemDb> getSameArticleWithSameLotInList(int listId, String ident, String serial, int idDokItem);

    Maybe<ScanListItemDb> getSameArticleWithEmptyLotInList(int listId, String ident, int idDokItem);

    /**
     * This and the next three overloads all take listId, ident and itemId, and differ in whether
     * idDokItem and serial are also given.
     */
    ScanListItemDb getSameCommissionScanningInList(int listId, int idDokItem, String ident, String serial, int itemId);

    ScanListItemDb getSameCommissionScanningInList(int listId, int idDokItem, String ident, int itemId);

    ScanListItemDb getSameCommissionScanningInList(int listId, String ident, String serial, int itemId);

    ScanListItemDb getSameCommissionScanningInList(int listId, String ident, int itemId);

    List<ScanListItemDb> getScanListItemsThatDontBelongToTransportItemById(int transportItemId);

    List<ScanListItemDb> getScanListItemsForDocumentSortedBy(int listId, String sortBy, String sortOrder);

    /**
     * Up to five sort keys, each passed as a string.
     */
    Single<List<ScanListItemDb>> getAllByListSortBy(int listId, String sortBy1, String sortBy2, String sortBy3,
                                                    String sortBy4, String sortBy5);

    Single<List<ScanListItemDb>> getWithArticleNotFoundByListSortBy(int listId, String sortBy, String sortOrder);

    Single<Double> getWithArticleNotFoundTotalQuantityForList(int listId);

    /**
     * transportItemId is boxed, so null can be passed; identToBeReplaced is the only text
     * argument.
     */
    void updateAllScanListItemsWithoutTransportItemId(int listId, Integer transportItemId, String identToBeReplaced);

    /**
     * Primitive double return, so the caller never receives null.
     */
    double getDocumentTotalInvoicePriceByDocumentId(int documentId);

    double getDocumentTotalPurchasePriceByDocumentId(int documentId);

    /**
     * Returns a boxed Long computed for one list.
     */
    Long checkSum(int listId);

}
