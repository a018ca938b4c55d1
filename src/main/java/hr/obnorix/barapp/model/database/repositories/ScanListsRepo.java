package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.ScanListsDao;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.entites.ScanListHeadDetails;
import hr.obnorix.barapp.model.enums.DocumentDatePickerType;
import hr.obnorix.barapp.model.enums.ScanListHeadType;
import hr.obnorix.barapp.model.enums.SortType;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

/**
 * Repository serves as data access layer for the application. Provides table specific methods for manipulating data
 * in local database.
 */
public class ScanListsRepo {

  private final ScanListsDao scanListsDAO;

  private final DocumentTypeRepo documentTypeRepo;

  /**
   * Each repository instance creates its own DocumentTypeRepo, which the checkIf... methods below
   * use to look up per-document-type settings.
   */
  public ScanListsRepo(Context context) {
    BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(context);
    scanListsDAO = db.scanListsDao();

    //init other repositories
    documentTypeRepo = new DocumentTypeRepo(context);
  }

  public void insert(ScanListHeadDb scanListHeadDb) {
    scanListsDAO.insert(scanListHeadDb);
  }

  /**
   * Acts only when lastId is non-zero and above the current highest id, or when the table is
   * empty. A placeholder row with id lastId is written and then removed straight away, so no row
   * remains but the table has seen that id. The two calls are separate, not one transaction.
   */
  public void setLastListHeadId(int lastId) {
    Integer highestID = scanListsDAO.getHighestId();
    if (lastId != 0 && (highestID == null || highestID < lastId)) {
      scanListsDAO.insertValues(lastId, "", "", "", "", new Date());
      scanListsDAO.deleteById(lastId);
    }
  }

  public Completable update(int id, String naziv, String ps, String mt, String regal) {
    return Completable.fromAction(() -> scanListsDAO.update(id, naziv, ps, mt, regal));
  }

  /**
   * Only the exact value "DA" keeps the stored delivery date. Null, "da" or any other value takes
   * the branch that also resets it.
   */
  public Completable update(int id, String naziv, String ps, String mt, String documentType, String partnerCode, String locationCode, String signRequired, String emailRequired, String deliveryDateRequired) {
    return Completable.fromAction(() -> {
      if(deliveryDateRequired != null && deliveryDateRequired.equals("DA")) {
        scanListsDAO.update(id, naziv, ps, mt, documentType, partnerCode, locationCode, signRequired, emailRequired);
      }else{
        scanListsDAO.updateAndResetDeliveryDate(id, naziv, ps, mt, documentType, partnerCode, locationCode, signRequired, emailRequired);
      }
    });
  }

  public void deleteAll() {
    scanListsDAO.deleteAll();
  }

  public Completable deleteById(int id) {
    return Completable.fromAction(() -> scanListsDAO.deleteById(id));
  }

  public void deleteByDocumentId(int id){
    scanListsDAO.deleteByDocumentId(id);
  }

  /**
   * Each id is deleted in its own call, not inside one transaction, so a failure partway leaves
   * the earlier deletions in place. An empty list completes without touching the database.
   */
  public Completable deleteAllWithIds(List<Integer> listHeadIds) {
    return Completable.fromAction(() -> {
      for (int id : listHeadIds) {
        scanListsDAO.deleteById(id);
      }
    });
  }

  /**
   * Get regular ScanListHead items
   * @return Single list of ScanListHead items
   */
  public Single<List<ScanListHeadDb>> getAllRegularLists() {
    return scanListsDAO.getAllLists(ScanListHeadType.REGULAR.getValue());
  }

  /**
   * Get document ScanListHead items
   * @return Single list of ScanListHead items
   */
  public Single<List<ScanListHeadDb>> getAllDocumentLists() {
    return scanListsDAO.getAllLists(ScanListHeadType.DOCUMENT.getValue());
  }

  public ScanListHeadDb getRegularListByNamePsMt(ScanListHeadDb scanListHeadDb) {
    return scanListsDAO.getListByNamePsMt(scanListHeadDb.getNaziv(), scanListHeadDb.getPs(), scanListHeadDb.getMt(), ScanListHeadType.REGULAR.getValue());
  }

  public Single<ScanListHeadDb> getListByIdSingle(int listHeadId) {
    return scanListsDAO.getListByIdSingle(listHeadId);
  }

  public ScanListHeadDb getListById(int listHeadId) {
    return scanListsDAO.getListById(listHeadId);
  }

  /**
   * Get ScanListHeadDetails for regular ScanListHead items filtered and ordered by the given parameters
   * @param nazivLista filters the items by name
   * @param sortType sorts the items by the specified column and either asc or desc order
   * @return Single list of ScanListHeadDetails
   */
  public Single<List<ScanListHeadDetails>> getRegularListsWithLastScanDate(String nazivLista, SortType sortType){
    // A null sortType throws when the switch runs. Any constant not listed here, such as the
    // partner-name sorts, falls back to created ascending.
    switch (sortType){
      case BY_NAME_ASC:
        return scanListsDAO.getAllRegularListsWithLastScanDateFilterByNameSortBy(nazivLista, "name", "asc");
      case BY_NAME_DESC:
        return scanListsDAO.getAllRegularListsWithLastScanDateFilterByNameSortBy(nazivLista, "name", "desc");
      case BY_DATE_CREATED_ASC:
        return scanListsDAO.getAllRegularListsWithLastScanDateFilterByNameSortBy(nazivLista, "created", "asc");
      case BY_DATE_CREATED_DESC:
        return scanListsDAO.getAllRegularListsWithLastScanDateFilterByNameSortBy(nazivLista, "created", "desc");
      case BY_DATE_LAST_ADDED_ASC:
        return scanListsDAO.getAllRegularListsWithLastScanDateFilterByNameSortBy(nazivLista, "lastInsert", "asc");
      case BY_DATE_LAST_ADDED_DESC:
        return scanListsDAO.getAllRegularListsWithLastScanDateFilterByNameSortBy(nazivLista, "lastInsert", "desc");
      default:
        return scanListsDAO.getAllRegularListsWithLastScanDateFilterByNameSortBy(nazivLista, "created", "asc");
    }
  }

  /**
   * Get ScanListHeadDetails for document ScanListHead items filtered and ordered by the given parameters
   * @param nazivLista filters the items by name
   * @param sortType sorts the items by the specified column and either asc or desc order
   * @return Single list of ScanListHeadDetails
   */
  public Single<List<ScanListHeadDetails>> getDocumentsWithLastScanDate(String nazivLista, SortType sortType) {
    // Same mapping as for regular lists, plus sorting by partner name. A null sortType throws, and
    // unlisted constants fall back to created ascending.
    switch (sortType) {
      case BY_NAME_ASC:
        return scanListsDAO.getAllDocumentsWithLastScanDateFilterByNameSortBy(nazivLista, "name", "asc");
      case BY_NAME_DESC:
        return scanListsDAO.getAllDocumentsWithLastScanDateFilterByNameSortBy(nazivLista, "name", "desc");
      case BY_DATE_CREATED_ASC:
        return scanListsDAO.getAllDocumentsWithLastScanDateFilterByNameSortBy(nazivLista, "created", "asc");
      case BY_DATE_CREATED_DESC:
        return scanListsDAO.getAllDocumentsWithLastScanDateFilterByNameSortBy(nazivLista, "created", "desc");
      case BY_DATE_LAST_ADDED_ASC:
        return scanListsDAO.getAllDocumentsWithLastScanDateFilterByNameSortBy(nazivLista, "lastInsert", "asc");
      case BY_DATE_LAST_ADDED_DESC:
        return scanListsDAO.getAllDocumentsWithLastScanDateFilterByNameSortBy(nazivLista, "lastInsert", "desc");
      case BY_PARTNER_NAME_ASC:
        return scanListsDAO.getAllDocumentsWithLastScanDateFilterByNameSortBy(nazivLista, "partnerName", "asc");
      case BY_PARTNER_NAME_DESC:
        return scanListsDAO.getAllDocumentsWithLastScanDateFilterByNameSortBy(nazivLista, "partnerName", "desc");
      default:
        return scanListsDAO.getAllDocumentsWithLastScanDateFilterByNameSortBy(nazivLista, "created", "asc");
    }
  }

  public Completable saveComment(int listId, String comment) {
    return Completable.fromAction(() -> scanListsDAO.saveComment(listId, comment));
  }

  /**
   * Check if there is a ScanListHead with the given document id
   * @param documentId document id search parameter
   * @return boolean value
   */
  public boolean hasListWithDocumentId(int documentId){
    return scanListsDAO.getListByDocumentId(documentId) != null;
  }

  /**
   * Check if there is a ScanListHead with the given name, ps and mt
   * @param naziv name search parameter
   * @param ps ps search parameter
   * @param mt mt search parameter
   * @return Single boolean value
   */
  public Single<Boolean> hasListWithNamePsMtSingle(String naziv, String ps, String mt){
    return Single.fromCallable(() -> hasListWithNamePsMt(naziv, ps, mt));
  }

  /**
   * Check if there is a ScanListHead with the given name, ps and mt
   * @param naziv name search parameter
   * @param ps ps search parameter
   * @param mt mt search parameter
   * @return boolean value
   */
  public boolean hasListWithNamePsMt(String naziv, String ps, String mt) {
    // This overload passes no list type, so a regular list and a document list with the same name,
    // ps and mt both count as a match.
    return scanListsDAO.getListByNamePsMt(naziv, ps, mt) != null;
  }

  /**
   * Get ScanListHead item to which the given idDokumenta is assigned
   * @param idDokumenta filter parameter
   * @return ScanListHead object
   */
  public ScanListHeadDb getListWithDocumentId(int idDokumenta){
    return scanListsDAO.getListByDocumentId(idDokumenta);
  }

  /**
   * Get ScanListHead item id to which the given idDokumenta is assigned
   * @param idDokumenta filter parameter
   * @return Integer value of the id of the ScanListHead
   */
  public Single<Integer> getListIdByDocumentIdSingle(int idDokumenta){
    return scanListsDAO.getListIdByDocumentIdSingle(idDokumenta);
  }

  public int getListIdByDocumentId(int idDokumenta){
    return  scanListsDAO.getListIdByDocumentId(idDokumenta);
  }

  public Integer getDocumentId(int listId) {
    // The result of getListById is used without a null check, so listId must belong to an existing
    // list.
    return scanListsDAO.getListById(listId).getIdDokumenta();
  }

  /**
   * Sets the future actions for the document (list) with the given idDokumenta
   * @param future_actions future actions parameter to be set
   * @param printer printing option to be set
   * @param idDokumenta idDokumenta of the list to update
   */
  public void setFutureActionsForListByDocumentId(String future_actions, String printer, int idDokumenta){
    scanListsDAO.setFutureActionsForListByDocumentId(future_actions, printer, idDokumenta);
  }

  public Completable setFutureActionsForListByListIdCompletable(String future_actions, String printer, int id){
    return Completable.fromAction(() -> scanListsDAO.setFutureActionsForListByListId(future_actions, printer, id));
  }

  public ScanListHeadDb getDocumentListByNamePsMt(ScanListHeadDb list){
    return scanListsDAO.getListByNamePsMt(list.getNaziv(), list.getPs(), list.getMt(), ScanListHeadType.DOCUMENT.getValue());
  }

  public ScanListHeadDb getListByNamePsMt(ScanListHeadDb list){
    return scanListsDAO.getListByNamePsMt(list.getNaziv(), list.getPs(), list.getMt());
  }

  public int getListIdByNamePsMt(String naziv, String ps, String mt){
    return  scanListsDAO.getListIdByNamePsMt(naziv, ps, mt);
  }

  /**
   * The argument is looked up as a list id. The list's own sifVrste code is what gets passed to
   * DocumentTypeRepo. The lookup runs on the subscribing thread, not when this method is called.
   */
  public Single<Boolean> checkIfSetDateIsAllowed(int documentTypeId){
    return Single.fromCallable(() -> {
      String documentTypeCode = getListById(documentTypeId).getSifVrste();

      return documentTypeRepo.getIsSetDateAllowed(documentTypeCode);
    });
  }

  public Single<Boolean> checkIfSetDeliveryDateIsAllowed(int documentTypeId){
    return Single.fromCallable(() -> {
      String documentTypeCode = getListById(documentTypeId).getSifVrste();

      return documentTypeRepo.getIsSetDeliveryDateAllowed(documentTypeCode);
    });
  }

  public Single<Boolean> checkIfPartnerIsMandatory(int documentTypeId){
    return Single.fromCallable(() -> {
      String documentTypeCode = getListById(documentTypeId).getSifVrste();

      return documentTypeRepo.getIsPartnerMandatory(documentTypeCode);
    });
  }

  public Single<Boolean> checkIfSendOptionsChangeIsAllowed(int documentTypeId) {
    return Single.fromCallable(() -> {
      String sifVrste = getListById(documentTypeId).getSifVrste();

      return documentTypeRepo.getIsChangeSendOptionsAllowed(sifVrste);
    });
  }

  /**
   * Picker types other than the two handled here complete without writing anything. A null
   * datePickerType throws on subscribe.
   */
  public Completable updateDocumentDate(int listId, Date newDate, DocumentDatePickerType datePickerType){
    return Completable.fromAction(() -> {
      if(datePickerType.equals(DocumentDatePickerType.DOCUMENT_DATE)){
        scanListsDAO.updateDocumentDate(listId, newDate);
      }else if(datePickerType.equals(DocumentDatePickerType.DOCUMENT_DELIVERY_DATE)){
        scanListsDAO.updateDocumentDeliveryDate(listId,newDate);
      }
    });
  }
}
