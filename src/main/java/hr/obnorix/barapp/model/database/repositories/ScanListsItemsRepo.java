/*
 * Wraps the scan-list-item DAO from the app's Room database so callers can insert, update, delete,
 * count, sum and query scan-list items through one object. Most methods forward directly to a
 * single DAO call. The rest choose between DAO variants: some turn a SortType into a column name
 * and direction string pair, others branch on whether a document item id is null or a lot is
 * empty. Reactive results come back as RxJava Single or Maybe, while the other methods return the
 * DAO's value directly. The only state is the DAO reference fixed in the constructor.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.ScanListsItemsDao;
import hr.obnorix.barapp.model.database.entities.ScanListItemDb;
import hr.obnorix.barapp.model.enums.SortType;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ScanListsItemsRepo {
    /**
     * The one DAO used by every method; it is final, so it is set once in the constructor and
     * never replaced.
     */
    private final ScanListsItemsDao scanListsItemsDAO;

    /**
     * The Context is used only to obtain the database through BarAppRoomDatabase.getDatabase, and
     * the DAO is taken from that database.
     */
    public ScanListsItemsRepo(Context application) {
        BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(application);
        scanListsItemsDAO = db.scanListsItemsDao();
    }

    /**
     * Batch insert with no result. A call with exactly one ScanListItemDb does not come here,
     * because Java prefers the non-varargs overload below before it considers varargs.
     */
    public void insert(ScanListItemDb... scanListsItem) {
        scanListsItemsDAO.insert(scanListsItem);
    }

    /**
     * Single-item insert that passes back the long returned by the DAO's insert.
     */
    public long insert(ScanListItemDb scanListsItem) {
        return scanListsItemsDAO.insert(scanListsItem);
    }

    public void deleteById(int scanListItemDbId) {
        scanListsItemsDAO.deleteByID(scanListItemDbId);
    }

    /**
     * sortType must not be null, because a switch on a null enum throws NullPointerException. Each
     * listed constant becomes a column name and direction pair for the DAO. For example,
     * BY_NAME_DESC with list 3 calls getAllByListSortBy(3, filters..., "name", "desc"), and all
     * three filters are passed through unchanged.
     */
    public Single<List<ScanListItemDb>> getAllByListSortBy(int lisId, SortType sortType, String nameFilter, String codeFilter, String otherFilter) {
        switch (sortType) {
            case BY_CODE_ASC: return scanListsItemsDAO.getAllByListSortBy(lisId, nameFilter, codeFilter, otherFilter, "code", "asc");
            case BY_CODE_DESC: return scanListsItemsDAO.getAllByListSortBy(lisId, nameFilter, codeFilter, otherFilter, "code", "desc");
            case BY_RBR_ASC: return scanListsItemsDAO.getAllByListSortBy(lisId, nameFilter, codeFilter, otherFilter, "rbr", "asc");
            case BY_RBR_DESC: return scanListsItemsDAO.getAllByListSortBy(lisId, nameFilter, codeFilter, otherFilter, "rbr", "desc");
            case BY_NAME_ASC: return scanListsItemsDAO.getAllByListSortBy(lisId, nameFilter, codeFilter, otherFilter, "name", "asc");
            case BY_NAME_DESC: return scanListsItemsDAO.getAllByListSortBy(lisId, nameFilter, codeFilter, otherFilter, "name", "desc");
            case BY_QUANTITY_ASC: return scanListsItemsDAO.getAllByListSortBy(lisId, nameFilter, codeFilter, otherFilter, "quantity", "asc");
            case BY_QUANTITY_DESC: return scanListsItemsDAO.getAllByListSortBy(lisId, nameFilter, codeFilter, otherFilter, "quantity", "desc");
        }
        // Reached only for a SortType constant not listed above. This path calls
        // getAllByListSingle, which takes only the list id, so the name, code and other filters
        // are not passed on.
        return scanListsItemsDAO.getAllByListSingle(lisId);
    }

    /**
     * Uses the same constant-to-column mapping as getAllByListSortBy but takes no filters. It has
     * the same non-null requirement on sortType.
     */
    public Single<List<ScanListItemDb>> getWithArticleNotFoundByListSortBy(int listId, SortType sortType) {
        switch (sortType) {
            case BY_CODE_ASC: return scanListsItemsDAO.getWithArticleNotFoundByListSortBy(listId, "code", "asc");
            case BY_CODE_DESC: return scanListsItemsDAO.getWithArticleNotFoundByListSortBy(listId, "code", "desc");
            case BY_RBR_ASC: return scanListsItemsDAO.getWithArticleNotFoundByListSortBy(listId, "rbr", "asc");
            case BY_RBR_DESC: return scanListsItemsDAO.getWithArticleNotFoundByListSortBy(listId, "rbr", "desc");
            case BY_NAME_ASC: return scanListsItemsDAO.getWithArticleNotFoundByListSortBy(listId, "name", "asc");
            case BY_NAME_DESC: return scanListsItemsDAO.getWithArticleNotFoundByListSortBy(listId, "name", "desc");
            case BY_QUANTITY_ASC: return scanListsItemsDAO.getWithArticleNotFoundByListSortBy(listId, "quantity", "asc");
            case BY_QUANTITY_DESC: return scanListsItemsDAO.getWithArticleNotFoundByListSortBy(listId, "quantity", "desc");
        }
        // Unlisted sort types fall back to rbr ascending, through the same DAO method rather than
        // a separate unsorted query.
        return scanListsItemsDAO.getWithArticleNotFoundByListSortBy(listId, "rbr", "asc");
    }

    public List<ScanListItemDb> getAllByListId(int listId) {
        return scanListsItemsDAO.getAllByList(listId);
    }

    public Single<ScanListItemDb> getByListAndRbr(int listId, int rbr) {
        return scanListsItemsDAO.getByListAndRbr(listId, rbr);
    }

    public Single<Integer> getCountForListSingle(int listId) {
        return scanListsItemsDAO.getCountForListSingle(listId);
    }

    public int getCountForList(int listId) {
        return scanListsItemsDAO.getCountForList(listId);
    }

    public Single<Integer> getDistinctArticleCountForListSingle(int listId) { return scanListsItemsDAO.getDistinctArticleCountForListSingle(listId);}

    public int getDistinctArticleCountForListItem(int listId, int diId) { return scanListsItemsDAO.getDistinctArticleCountForListItem(listId, diId);}

    public int getUnboundedDistinctArticleCountForList(int listId) { return scanListsItemsDAO.getUnboundedDistinctArticleCountForList(listId);}

    public void update(ScanListItemDb scanListsItem) {
        scanListsItemsDAO.update(scanListsItem);
    }

    /**
     * The arguments reach decreaseRbrByRbr in the same order as this method's parameters: rbr
     * first, then listId.
     */
    public void decreaseRbr(int rbr, int listId) {
        scanListsItemsDAO.decreaseRbrByRbr(rbr, listId);
    }

    public Maybe<Double> getTotalQuantityForListAndCode(int listId, String code) {
        return scanListsItemsDAO.getTotalQuantityForListAndCode(listId, code);
    }

    public Maybe<List<Double>> getQuantitiesForListAndCodeInString(int listId, String code) {
        return scanListsItemsDAO.getQuantitiesForListAndCodeInString(listId, code);
    }

    /**
     * A null documentItemId is sent to a separate DAO query for items without a document item
     * instead of being unboxed. For example, (5, null, "A1") calls
     * getTotalQuantityForCodeAndNullDocumentItemInList(5, "A1").
     */
    public Double getTotalQuantityForCodeAndDocumentItemInList(int listId, Integer documentItemId, String code) {
        if(documentItemId != null) return scanListsItemsDAO.getTotalQuantityForCodeAndDocumentItemInList(listId, documentItemId, code);
        else return scanListsItemsDAO.getTotalQuantityForCodeAndNullDocumentItemInList(listId, code);
    }

    /**
     * Uses the same null split as above, but sums over every code for the document item or for the
     * items without one.
     */
    public Double getTotalQuantityForDocumentItem(int listId, Integer documentItemId) {
        if(documentItemId != null) return scanListsItemsDAO.getTotalQuantityForDocumentItemInList(listId, documentItemId);
        else return scanListsItemsDAO.getTotalQuantityForNullDocumentItemInList(listId);
    }

    /**
     * Uses the same null split, returning the individual quantities instead of their total.
     */
    public List<Double> getQuantitiesForCodeAndDocumentItemInString(int listId, Integer documentItemId, String code) {
        if(documentItemId != null)return scanListsItemsDAO.getQuantitiesForCodeAndDocumentItemInList(listId, documentItemId, code);
        else return scanListsItemsDAO.getQuantitiesForCodeAndNullDocumentItemInList(listId, code);
    }

    public Single<Double> getTotalQuantityForList(int listId, String nameFilter, String codeFilter, String otherFilter) {
        return scanListsItemsDAO.getTotalQuantityForList(listId, nameFilter, codeFilter, otherFilter);
    }

    public Single<Double> getWithArticleNotFoundTotalQuantityForList(int listId) {
        return scanListsItemsDAO.getWithArticleNotFoundTotalQuantityForList(listId);
    }

    /**
     * Returns the boxed Long from the DAO's checkSum query unchanged.
     */
    public Long getCheckSum(int listId) {
        return scanListsItemsDAO.checkSum(listId);
    }

    /**
     * StringUtils.isEmpty is true for both null and "", so either value selects the empty-lot
     * query. The rbr value is passed to both queries.
     */
    public Maybe<ScanListItemDb> getSameArticleWithSameLotInList(int listId, String code, String lot, int rbr) {
        if(StringUtils.isEmpty(lot)) return scanListsItemsDAO.getSameArticleWithEmptyLotInList(listId, code, rbr);
        else return scanListsItemsDAO.getSameArticleWithSameLotInList(listId, code, lot, rbr);
    }

    /**
     * Single.fromCallable defers the lookup until subscription and runs it again on each
     * subscription. An exception thrown by the DAO reaches the subscriber as onError.
     */
    public Single<Integer> getCountForListWithItemSingle(int listId, Integer itemId) {
        return Single.fromCallable(() -> getCountForListWithItem(listId, itemId));
    }

    /**
     * A null itemId selects the one-argument DAO overload. Otherwise the value is unboxed to int
     * for the two-argument overload, so the two overloads never receive a null.
     */
    public Integer getCountForListWithItem(int listId, Integer itemId) {
        if (itemId == null) {
            return scanListsItemsDAO.getCountForListWithItem(listId);
        } else {
            return scanListsItemsDAO.getCountForListWithItem(listId, itemId.intValue());
        }
    }

    /**
     * Unlike the neighbouring methods, this one passes itemId through as an Integer without
     * choosing a null-specific query.
     */
    public Double getTotalScannedQuantityForDocumentItemByCode(int listId, Integer itemId, String productCode) {
        return scanListsItemsDAO.getScannedQuantityForItem(listId, itemId, productCode);
    }

    public int getLastRbrForList(int listId) {
        return scanListsItemsDAO.getLastRbrForList(listId);
    }

    /**
     * sortType must be non-null. Each constant chooses a column and direction, and itemId chooses
     * the DAO method. For example, BY_QUANTITY_ASC with itemId 7 calls
     * getItemsForDocumentItemId(listId, 7, "quantity", "asc"), while a null itemId calls
     * getItemsForDocumentItemIdNull(listId, "quantity", "asc").
     */
    public List<ScanListItemDb> getItemsForDocumentItemId(int listId, Integer itemId, SortType sortType) {
        switch (sortType) {
            case BY_CODE_ASC: return itemId == null ? scanListsItemsDAO.getItemsForDocumentItemIdNull(listId, "code", "asc") : scanListsItemsDAO.getItemsForDocumentItemId(listId, itemId, "code", "asc");
            case BY_CODE_DESC: return itemId == null ? scanListsItemsDAO.getItemsForDocumentItemIdNull(listId, "code", "desc") : scanListsItemsDAO.getItemsForDocumentItemId(listId, itemId, "code", "desc");
            case BY_RBR_ASC: return itemId == null ? scanListsItemsDAO.getItemsForDocumentItemIdNull(listId, "rbr", "asc") : scanListsItemsDAO.getItemsForDocumentItemId(listId, itemId, "rbr", "asc");
            case BY_RBR_DESC: return itemId == null ? scanListsItemsDAO.getItemsForDocumentItemIdNull(listId, "rbr", "desc") : scanListsItemsDAO.getItemsForDocumentItemId(listId, itemId, "rbr", "desc");
            case BY_NAME_ASC: return itemId == null ? scanListsItemsDAO.getItemsForDocumentItemIdNull(listId, "name", "asc") : scanListsItemsDAO.getItemsForDocumentItemId(listId, itemId, "name", "asc");
            case BY_NAME_DESC: return itemId == null ? scanListsItemsDAO.getItemsForDocumentItemIdNull(listId, "name", "desc") : scanListsItemsDAO.getItemsForDocumentItemId(listId, itemId, "name", "desc");
            case BY_QUANTITY_ASC: return itemId == null ? scanListsItemsDAO.getItemsForDocumentItemIdNull(listId, "quantity", "asc") : scanListsItemsDAO.getItemsForDocumentItemId(listId, itemId, "quantity", "asc");
            case BY_QUANTITY_DESC: return itemId == null ? scanListsItemsDAO.getItemsForDocumentItemIdNull(listId, "quantity", "desc") : scanListsItemsDAO.getItemsForDocumentItemId(listId, itemId, "quantity", "desc");
        }
        // Unlisted sort types fall back to rbr ascending and keep the same null split on itemId.
        return itemId == null ? scanListsItemsDAO.getItemsForDocumentItemIdNull(listId, "rbr", "asc") : scanListsItemsDAO.getItemsForDocumentItemId(listId, itemId, "rbr", "asc");
    }

    /**
     * Maps each constant to a column and direction pair the same way as the other sorted lookups,
     * but for the document-oriented DAO query.
     */
    public List<ScanListItemDb> getScanListItemsForDocumentSortedBy(int listId, SortType sortType) {
        switch (sortType) {
            case BY_CODE_ASC: return scanListsItemsDAO.getScanListItemsForDocumentSortedBy(listId, "code", "asc");
            case BY_CODE_DESC: return scanListsItemsDAO.getScanListItemsForDocumentSortedBy(listId, "code", "desc");
            case BY_RBR_ASC: return scanListsItemsDAO.getScanListItemsForDocumentSortedBy(listId, "rbr", "asc");
            case BY_RBR_DESC: return scanListsItemsDAO.getScanListItemsForDocumentSortedBy(listId, "rbr", "desc");
            case BY_NAME_ASC: return scanListsItemsDAO.getScanListItemsForDocumentSortedBy(listId, "name", "asc");
            case BY_NAME_DESC: return scanListsItemsDAO.getScanListItemsForDocumentSortedBy(listId, "name", "desc");
            case BY_QUANTITY_ASC: return scanListsItemsDAO.getScanListItemsForDocumentSortedBy(listId, "quantity", "asc");
            case BY_QUANTITY_DESC: return scanListsItemsDAO.getScanListItemsForDocumentSortedBy(listId, "quantity", "desc");
        }
        // Unlisted sort types fall back to getAllByList instead of a sorted DAO call, so the
        // repository passes no sort column or direction on this path.
        return scanListsItemsDAO.getAllByList(listId);
    }

    public List<ScanListItemDb> getScanListItemsThatDontBelongToTransportItemById(int listId) {
        return scanListsItemsDAO.getScanListItemsThatDontBelongToTransportItemById(listId);
    }

    /**
     * Chooses one of four DAO overloads from two tests: whether the lot is null or empty, and
     * whether itemId is null. rbr is always unboxed, so it must be non-null. For example, an empty
     * lot with itemId 4 calls the overload (listId, 4, code, rbr).
     */
    public ScanListItemDb getSameCommissionScanningInList(int listId, Integer itemId, String code, String lot, Integer rbr) {
        if(StringUtils.isEmpty(lot)) {
            if(itemId == null) return scanListsItemsDAO.getSameCommissionScanningInList(listId, code, rbr.intValue());
            else return scanListsItemsDAO.getSameCommissionScanningInList(listId, itemId.intValue(), code, rbr.intValue());
        } else {
            // A non-empty lot is passed on, so these overloads take lot as an extra argument
            // alongside code.
            if(itemId == null) return scanListsItemsDAO.getSameCommissionScanningInList(listId, code, lot, rbr.intValue());
            else return scanListsItemsDAO.getSameCommissionScanningInList(listId, itemId.intValue(), code, lot, rbr.intValue());
        }
    }

    public void deleteByListId(int listId) {
        scanListsItemsDAO.deleteByListId(listId);
    }

    /**
     * Takes a document id rather than a list id and returns the DAO's total as a primitive double.
     */
    public double getDocumentTotalInvoicePriceByDocumentId(int documentId) {
        return scanListsItemsDAO.getDocumentTotalInvoicePriceByDocumentId(documentId);
    }

    public double getDocumentTotalPurchasePriceByDocumentId(int documentId) {
        return scanListsItemsDAO.getDocumentTotalPurchasePriceByDocumentId(documentId);
    }

    /**
     * Passes the transport item id through as an Integer, with no null check or conversion here.
     */
    public Single<Integer> getCountByTransportItemIdSingle(Integer transportItemId) {
        return scanListsItemsDAO.getCountByTransportItemIdSingle(transportItemId);
    }

    /**
     * Wraps the DAO result in a Maybe and returns it unchanged. The pallet-delivery variant below
     * has the same form with a separate DAO query.
     */
    public Maybe<Double> getTransportItemScanningSumMaybe(Integer transportItemId) {
        return scanListsItemsDAO.getTransportItemScanningSumMaybe(transportItemId);
    }

    public Maybe<Double> getTransportItemPalletDeliveryScanningSumMaybe(Integer transportItemId) {
        return scanListsItemsDAO.getTransportItemPalletDeliveryScanningSumMaybe(transportItemId);
    }

    /**
     * Forwards the list id, transport item id and label to a single DAO update in one call, with
     * no checks here.
     */
    public void updateAllScanListItemsWithoutTransportItemId(int transportItemListId, Integer transportItemId, String transportItemLabel) {
        scanListsItemsDAO.updateAllScanListItemsWithoutTransportItemId(transportItemListId, transportItemId, transportItemLabel);
    }

}
