/*
 * Drives the screen that edits the header of an existing scan list. It reads the stored list,
 * fills the PS, MT and document-type (VD) spinners one after another, gives the partner/location
 * names allowed for the chosen VD to the view, and checks that the partner may use that VD before
 * saving. While firstSpinnerPositionSelect is true, each loader positions its spinner from the
 * codes of the stored list. Otherwise it uses the positions and text passed in by the caller.
 * Saving runs a remote document-head check on the HTTP scheduler and then updates the list row in
 * the local database. Partner balance, partner details, daily traffic and a printable stock-list
 * preview are fetched when the view asks for them.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.graphics.Bitmap;
import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppPrintBluetoothException;
import hr.obnorix.barapp.exceptions.BarAppPrintException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.rest.resources.RequestRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.RequestResultRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleDocumentBlobRestResource;
import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.database.entities.PartnerDocumentTypeDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.entites.PartnerAndLocation;
import hr.obnorix.barapp.model.enums.CheckDocumentRequestType;
import hr.obnorix.barapp.model.enums.DataTableType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcEditDocumentPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcEditDocumentView;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.io.File;
import java.io.InterruptedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class EditDocumentPresenter extends RxPresenterBase<IfcEditDocumentView> implements IfcEditDocumentPresenter<IfcEditDocumentView> {
    /**
     * Request code passed to restRepo.getRequest by getStockList; the document blobs in the
     * response become the PDF preview.
     */
    private static final String GET_STOCK_LIST_REQUEST = "POPIS_ZALIHA";

    /**
     * Pattern for the timestamp suffix of a regenerated list name: day, month, hour, minute,
     * second with no separators, so day 03 of month 03 at 14:05:09 gives 0303140509.
     */
    private static final String DATE_FORMAT = "ddMMHHmmss";
    /**
     * Pattern for the date appended to the daily traffic dialog title: two-digit day and month and
     * four-digit year, each followed by a dot.
     */
    private static final String DAILY_TRAFFIC_TITLE_DATE_FORMAT = "dd.MM.yyyy.";


    /**
     * Row id of the list being edited. setListId must set it before getListData reads it, and
     * updateDocument uses it as the key of the row to update.
     */
    private int listId;
    /**
     * These codes are copied from the stored list head in getListData. While
     * firstSpinnerPositionSelect is true, the spinner and partner loaders look up their selections
     * from them.
     */
    private String listPs;
    private String listMt;
    private String listDocumentTypeCode;
    private String listPartnerCode;
    private String listLocationCode;
    /**
     * Left at its earlier value when a head has no date, and sent as-is to the document-head
     * check, so it stays null until some head supplies a date.
     */
    private Date listDocumentDate;

    /**
     * Number of local loads started by addLoadingBar and not yet ended by removeLoadingBar. Each
     * path of a counted load, success or error, must end with exactly one matching removal.
     */
    private int loadingBarVisibility = 0;
    /**
     * Set by getListData and cleared once the partner list for the first VD has been handled.
     * While it is set, every loader ignores the positions passed to it and selects from the stored
     * codes instead.
     */
    private boolean firstSpinnerPositionSelect = false;
    /**
     * Maps a partner code to the VD codes that partner may use, built from the
     * partner/document-type table on first need. Null means it has not been loaded yet.
     */
    private Map<String, List<String>> partnerDocumentTypeCompatibilityMap;
    /**
     * Full partner/location text used by the last compatibility check;
     * performVdAndPartnerCompatibilityCheck parses the partner and location codes out of it.
     */
    private String selectedPartnerAndLocation;
    /**
     * VD last passed to setSelectedDocumentTypeThenLoadPartnerAndLocationList. Both compatibility
     * checks read it, so that call has to come before either check runs.
     */
    private DocumentTypeDb selectedDocumentType;
    /**
     * Result of the last compatibility check, false until a check passes; checkDocument sends
     * nothing while it is false.
     */
    private boolean partnerAndVdCompatible;
    /**
     * MT position passed to loadPsSpinnerDataAndSetPsPosition outside the first selection;
     * loadMtSpinnerDataAndSetMtPosition applies it after refilling the MT spinner.
     */
    private int savedInstanceMtSpinnerPosition;
    /**
     * Partner/location text to put back after the next VD load outside the first selection; the
     * partner loader applies it once and then sets it to null.
     */
    private String selectedPartnerAndLocationInstance;


    public EditDocumentPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    /**
     * Nothing is subscribed up front; every load here starts from a view call and registers its
     * own disposable.
     */
    @Override
    public void initSubscriptions() {

    }


    /**
     * Must be called before getListData, because the list query is built from this id when
     * getListData runs.
     */
    @Override
    public void setListId(int listId) {
        this.listId = listId;
    }

    /**
     * Reads the stored list head on the SQL scheduler, copies its codes into the fields, sets the
     * list name and starts the PS spinner load. That load leads on to the MT, VD and partner
     * selections.
     */
    @Override
    public void getListData() {
        addLoadingBar();
        addDisposable(appRepoFactory.getScanListsRepo()
                .getListByIdSingle(listId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(listHead -> {
                    // Set before the PS load below is started, so that the -1 positions passed to
                    // it are not used for selection.
                    firstSpinnerPositionSelect = true;

                    listPs = listHead.getPs();
                    listMt = listHead.getMt();
                    listDocumentTypeCode = listHead.getSifVrste();
                    listPartnerCode = listHead.getSifPartnera();
                    listLocationCode = listHead.getSifLokacije();
                    // A head without a date keeps whatever date was already held, so a known date
                    // is never overwritten with null.
                    if (listHead.getDocumentDate() != null) {
                        listDocumentDate = listHead.getDocumentDate();
                    }

                    // With the flag set, both -1 arguments are ignored: the PS is chosen by listPs
                    // and the MT position is not stored.
                    loadPsSpinnerDataAndSetPsPosition(-1, -1);


                    getView().setListName(listHead.getNaziv());

                    // The PS load above has already added its own count, so this removal cannot
                    // reach zero early. For example, the count goes from 1 to 2 and back to 1, and
                    // the bar stays visible until the PS load ends.
                    removeLoadingBar();
                }, e -> {
                    Log.d(getClass().getName(), "error getting list data: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_EDIT_LIST_GETTING_LIST_DATA, ExceptionType.ERROR);
                    removeLoadingBar();
                }));
    }

    /**
     * Fills the PS spinner with the business operators from the cost-centers repo. During the
     * first selection it selects listPs; otherwise it selects the given position and keeps the MT
     * position for the later MT load. It does not load the MT spinner itself.
     */
    @Override
    public void loadPsSpinnerDataAndSetPsPosition(final int psSpinnerPosition, final int mtSpinnerPosition) {
        addLoadingBar();
        addDisposable(appRepoFactory.getCostCentersRepo()
                .getBusinessOperatorData()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(businessOperatorsList -> {
                    getView().fillPsSpinner(businessOperatorsList);
                    if (!firstSpinnerPositionSelect) {
                        getView().selectPsBySpinnerPosition(psSpinnerPosition);
                        savedInstanceMtSpinnerPosition = mtSpinnerPosition;
                    } else {
                        getView().selectPsBySpinnerPosition(getView().getPsSpinnerPositionByCode(listPs));
                    }

                    removeLoadingBar();
                }, e -> {
                    Log.d(getClass().getName(),"error observing ps: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_EDIT_LIST_GETTING_PS, ExceptionType.ERROR);
                    removeLoadingBar();
                }));
    }

    /**
     * Fills the MT spinner with the cost centers of the given operator. Outside the first
     * selection it selects the MT position saved by loadPsSpinnerDataAndSetPsPosition. During the
     * first selection it selects listMt and starts the VD load directly.
     */
    @Override
    public void loadMtSpinnerDataAndSetMtPosition(BusinessOperator businessOperator) {
        addLoadingBar();
        addDisposable(appRepoFactory.getCostCentersRepo()
                .getCostCenterData(businessOperator)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(costCentersList -> {
                    getView().fillMtSpinner(costCentersList);
                    if (!firstSpinnerPositionSelect) {
                        getView().selectMtBySpinnerPosition(savedInstanceMtSpinnerPosition);
                    } else {
                        getView().selectMtBySpinnerPosition(getView().getMtSpinnerPositionByCode(listMt));
                        // While the flag is set, the VD loader ignores -1 and null, so these are
                        // only placeholders.
                        loadVdSpinnerDataAndSetVdPosition(-1, null);
                    }

                    removeLoadingBar();

                }, e -> {
                    Log.d(getClass().getName(),"error observing mt: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_EDIT_LIST_GETTING_MT, ExceptionType.ERROR);
                    removeLoadingBar();
                }));
    }

    /**
     * Fills the VD spinner with every document type from the local table. During the first
     * selection it selects listDocumentTypeCode. Otherwise it selects the given position and keeps
     * the given partner/location text for the partner loader.
     */
    @Override
    public void loadVdSpinnerDataAndSetVdPosition(final int vdSpinnerPosition, final String selectedPartnerAndLocationInstance) {
        addLoadingBar();
        addDisposable(appRepoFactory.getDocumentTypeRepo()
                .getAllSingle()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(documentTypeList -> {
                    getView().fillVdSpinner(documentTypeList);
                    if (!firstSpinnerPositionSelect) {
                        // Stored before the VD is selected, so the text is in place when
                        // setSelectedDocumentTypeThenLoadPartnerAndLocationList next runs.
                        this.selectedPartnerAndLocationInstance = selectedPartnerAndLocationInstance;
                        getView().selectVdBySpinnerPosition(vdSpinnerPosition);
                    } else {
                        getView().selectVdBySpinnerPosition(getView().getVdSpinnerPositionByCode(listDocumentTypeCode));
                    }
                    removeLoadingBar();
                }, e -> {

                    Log.d(getClass().getName(),"error getting vd: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_VD, ExceptionType.ERROR);
                    removeLoadingBar();
                }));
    }


    /**
     * Records the VD and loads the partner/location pairs allowed for it, handing their display
     * names to the autocomplete. It then chooses what to show: the stored partner during the first
     * selection, any pending text, a hidden and cleared field for a VD whose partner flag is "NE",
     * or the VD's default partner/location.
     */
    @Override
    public void setSelectedDocumentTypeThenLoadPartnerAndLocationList(DocumentTypeDb selectedDocumentType) {
        addLoadingBar();
        // Assigned before the query starts, so any compatibility check run from the callback reads
        // this VD and not the previous one.
        this.selectedDocumentType = selectedDocumentType;
        addDisposable(appRepoFactory.getPartnerAndLocationRepo()
                .getAllPartnerAndLocationsForVd(selectedDocumentType.getSifVrste())
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(partnerAndLocationList -> {
                    List<String> partnerAndLocationNamesList = new ArrayList<>();
                    for (PartnerAndLocation partnerAndLocation : partnerAndLocationList) {
                        partnerAndLocationNamesList.add(partnerAndLocation.getPartnerLocationName());
                    }
                    getView().setPartnerAndLocationAutocompleteAdapter(partnerAndLocationNamesList);

                    String dfltSifPartnera = selectedDocumentType.getDfltSifPartnera();
                    String dfltSifLokacije = selectedDocumentType.getDfltSifLokacije();

                    // Only the exact value "NE" hides the partner field; a null flag or any other
                    // value keeps it shown.
                    boolean hidePartnerAndLocation = selectedDocumentType.getDokVdObavezanPartner() != null && selectedDocumentType.getDokVdObavezanPartner().equals("NE");

                    if (firstSpinnerPositionSelect) {
                        if (!StringUtils.isEmpty(listPartnerCode)) {
                            for (PartnerAndLocation partnerAndLocation : partnerAndLocationList) {
                                // The match needs both codes. StringUtils.equals treats two nulls
                                // as equal, so a stored partner with no location code matches a
                                // pair whose location code is also null.
                                if (StringUtils.equals(partnerAndLocation.getPartnerCode(), listPartnerCode) && StringUtils.equals(partnerAndLocation.getLocationCode(), listLocationCode)) {
                                    getView().setPartnerAndLocation(partnerAndLocation.getPartnerLocationName());
                                    break;
                                }
                            }
                        } else {
                            // No stored partner: the check runs with empty text. For a VD whose
                            // flag is "NE", that only marks the pair as compatible.
                            checkVdAndPartnerCompatibility("");
                        }
                        // Cleared here, after the first VD's partners are handled, so every later
                        // VD change goes through the branches below.
                        firstSpinnerPositionSelect = false;
                        getView().toggleHidePartnerAndLocation(hidePartnerAndLocation);
                    } else {
                        // Pending text takes priority over the hide rule and the defaults; it is
                        // shown as given and then dropped so it applies only once.
                        if (selectedPartnerAndLocationInstance != null) {
                            getView().setPartnerAndLocation(selectedPartnerAndLocationInstance);
                            getView().toggleHidePartnerAndLocation(hidePartnerAndLocation);
                            selectedPartnerAndLocationInstance = null;
                        } else if (hidePartnerAndLocation) {
                            getView().toggleHidePartnerAndLocation(true);
                            getView().setPartnerAndLocation("");
                            selectedPartnerAndLocation = null;
                        } else {
                            getView().toggleHidePartnerAndLocation(false);
                            PartnerAndLocation defaultPartnerLocation = null;
                            // Takes the first pair with the default partner code, but a pair that
                            // also has the default location replaces it and stops the search. With
                            // default partner P, default location L2 and pairs (P,L1),(P,L2), the
                            // result is (P,L2); without a default location, it is (P,L1).
                            if (!StringUtils.isEmpty(dfltSifPartnera)) {

                                for (PartnerAndLocation partnerLocation : partnerAndLocationList) {
                                    if (partnerLocation.getPartnerCode().equals(dfltSifPartnera)) {
                                        if (defaultPartnerLocation == null) {
                                            defaultPartnerLocation = partnerLocation;
                                        }
                                        if (!StringUtils.isEmpty(dfltSifLokacije) && partnerLocation.getLocationCode().equals(dfltSifLokacije)) {
                                            defaultPartnerLocation = partnerLocation;
                                            break;
                                        }
                                    }
                                }
                                // If no pair has the default partner code, the field is left as it
                                // is and no check runs.
                                if (defaultPartnerLocation != null) {
                                    getView().setPartnerAndLocation(defaultPartnerLocation.getPartnerLocationName());
                                }
                            } else {
                                // No default partner: the private overload checks again using the
                                // partner text remembered from the last check, since nothing new
                                // has been entered here.
                                checkVdAndPartnerCompatibility();
                            }
                        }
                    }
                    removeLoadingBar();
                }, e -> {
                    Log.d(getClass().getName(),"error getting partner and location list " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_AND_LOCATION, ExceptionType.ERROR);
                    removeLoadingBar();
                }));
    }

    /**
     * Remembers the text, then either marks the pair compatible at once for a VD whose flag is
     * "NE", without touching the warning in the view, or runs the table-based check.
     * selectedDocumentType must already be set.
     */
    @Override
    public void checkVdAndPartnerCompatibility(String partnerAndLocation) {
        selectedPartnerAndLocation = partnerAndLocation;
        if (selectedDocumentType.getDokVdObavezanPartner() != null && selectedDocumentType.getDokVdObavezanPartner().equals("NE")) {
            partnerAndVdCompatible = true;
        } else {
            checkVdAndPartnerCompatibility();
        }

    }

    /**
     * Checks against the compatibility map, filling it first from the partner/document-type table
     * when it is null. Once filled, later calls check against the map immediately without querying
     * again.
     */
    private void checkVdAndPartnerCompatibility() {
        if (partnerDocumentTypeCompatibilityMap == null) {
            addLoadingBar();
            // The map is assigned before the load finishes, so the partner/document-type table is
            // fetched again only after a failed load. Later calls reuse the map as it stands.
            partnerDocumentTypeCompatibilityMap = new HashMap<>();
            addDisposable(appRepoFactory.getPartnerAndLocationRepo()
                    .getAllPartnerDocumentType()
                    .observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.sqlScheduler())
                    .subscribe(partnerDocumentTypeDbs -> {
                        // Rows are grouped by partner code. Rows (P1,V1), (P1,V2) and (P2,V1) give
                        // P1 -> [V1,V2] and P2 -> [V1]. A repeated row adds its VD code twice,
                        // which does not change the contains test.
                        for (PartnerDocumentTypeDb partnerDocumentType : partnerDocumentTypeDbs) {
                            List<String> listToPut;
                            if (partnerDocumentTypeCompatibilityMap.containsKey(partnerDocumentType.getSifPartnera())) {
                                listToPut = partnerDocumentTypeCompatibilityMap.get(partnerDocumentType.getSifPartnera());
                            } else {
                                listToPut = new ArrayList<>();
                            }
                            listToPut.add(partnerDocumentType.getSifVrste());
                            partnerDocumentTypeCompatibilityMap.put(partnerDocumentType.getSifPartnera(), listToPut);
                        }
                        // The check runs only after the whole table is in the map, and it uses the
                        // partner text remembered at that moment.
                        performVdAndPartnerCompatibilityCheck();
                        removeLoadingBar();
                    }, e -> {
                        partnerDocumentTypeCompatibilityMap = null;
                        Log.d(getClass().getName(),"error getting partner and document type " + e.toString());
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_DOCUMENT_TYPES, ExceptionType.ERROR);
                        removeLoadingBar();
                    }));
        } else {
            performVdAndPartnerCompatibilityCheck();
        }
    }

    /**
     * Parses the remembered text and either clears the warning while showing a partner#location
     * description, or shows the not-allowed warning. It sets partnerAndVdCompatible to match. It
     * does nothing while the map is null.
     */
    private void performVdAndPartnerCompatibilityCheck() {
        if (partnerDocumentTypeCompatibilityMap != null) {
            String partnerCode = PartnerAndLocation.getPartnerCodeFromFullName(selectedPartnerAndLocation);
            String locationCode = PartnerAndLocation.getLocationCodeFromFullName(selectedPartnerAndLocation);
            // The two parsed codes are joined with '#', so 100 and 2 give 100#2; string
            // concatenation turns a null code into the text null.
            String description = partnerCode + "#" +  locationCode;
            // Only the partner code and the VD code decide compatibility; the location code is
            // used only in the description.
            if (partnerDocumentTypeCompatibilityMap.containsKey(partnerCode)
                    && partnerDocumentTypeCompatibilityMap.get(partnerCode).contains(selectedDocumentType.getSifVrste())) {
                getView().toggleShowPartnerAndLocationMessage(false, description, null);
                partnerAndVdCompatible = true;
            } else {
                getView().toggleShowPartnerAndLocationMessage(true, null, AppDictionary.WARNING_PARTNER_AND_VD_COMBINATION_NOT_ALLOWED);
                partnerAndVdCompatible = false;
            }
        }
    }



    /**
     * Sends the header for a remote document-head check, but only if the last compatibility check
     * passed; otherwise it shows the warning again and releases its loading count. On success or
     * an empty result it goes on to updateDocument. It does not release its count on that path,
     * because the callbacks of updateDocument do.
     */
    @Override
    public void checkDocument(String name, String selectedPs, String selectedMt, DocumentTypeDb documentType, String partnerAndLocationString, int actionCode, String mobileAppVersion) {
        addLoadingBar();
        RestRepo restRepo = new RestRepo();
        String partnerCode = PartnerAndLocation.getPartnerCodeFromFullName(partnerAndLocationString);
        String locationCode = PartnerAndLocation.getLocationCodeFromFullName(partnerAndLocationString);

        if (partnerAndVdCompatible) {
            // Maybe.fromCallable completes empty when the callable returns null; that empty case
            // is handled by the completion callback below, which saves just as a returned message
            // does.
            addDisposable(Maybe.fromCallable(() -> {
                try {
                    // An InterruptedIOException is logged and rethrown, so it reaches the error
                    // callback instead of being treated as a pass.
                    return restRepo.checkDocumentHead(selectedPs, selectedMt, documentType.getSifVrste(), partnerCode, locationCode
                            , String.valueOf(actionCode), listDocumentDate, mobileAppVersion, null, CheckDocumentRequestType.EDIT_DOCUMENT_REQUEST.value);
                } catch (InterruptedIOException e) {
                    Log.d(getClass().getName(),"Error on checking document head, interruptedIOException " + e);
                    throw e;
                }
            })
                    .observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.httpScheduler())
                    .subscribe(message -> {
                        getView().showToast(message, ViewUtils.CustomToastColor.DEFAULT);
                        updateDocument(name, selectedPs, selectedMt, documentType, partnerCode, locationCode);
                    }, e -> {
                        Log.d(getClass().getName(),"error on checking document head " + e.toString());
                        // An error reported by the web server gets a dialog with a send option;
                        // any other failure gets the expandable error dialog.
                        if (e instanceof BarAppWebServerException) {
                            getView().showDialogWithSendOption(AppDictionary.ERROR_NEW_DOCUMENT_CHECK, e.getMessage());
                        } else {
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_CHECK, ExceptionType.ERROR);
                        }
                        removeLoadingBar();
                    }, () -> {
                        updateDocument(name, selectedPs, selectedMt, documentType, partnerCode, locationCode);
                    }));
        } else {
            getView().toggleShowPartnerAndLocationMessage(true, null, AppDictionary.WARNING_PARTNER_AND_VD_COMBINATION_NOT_ALLOWED);
            removeLoadingBar();
        }
    }

    /**
     * Writes the new header to the local row with this listId and closes the screen on success. An
     * empty name, or one equal to just the ERP id plus "d-", is replaced by a generated one: ERP
     * id E with partner 100 and location 2 gives Ed-100-2.
     */
    void updateDocument(String name, String selectedPs, String selectedMt, DocumentTypeDb documentType,
                                String partnerCode, String locationCode) {

        String listName = name;
        if (StringUtils.isEmpty(name) || name.equals(LocalSettings.getInstance().getErpId() + "d-")) {
            listName = LocalSettings.getInstance().getErpId() + "d-" + partnerCode + "-" + locationCode;
        }
        // The signature, e-mail and shipping-date flags are copied from the chosen VD along with
        // its code.
        addDisposable(appRepoFactory.getScanListsRepo()
                .update(listId, listName, selectedPs, selectedMt, documentType.getSifVrste(),
                        partnerCode, locationCode, documentType.getObavezanPotpis(), documentType.getUpisEmail(), documentType.getDopustUpisDatOtpr())
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                    // The count taken in checkDocument is released here before the screen closes.
                    removeLoadingBar();
                    getView().closeActivity();
                }, e -> {

                    // Only a clash on name, PS and MT together, recognised by the database message
                    // text, is handled apart from other errors.
                    if (e.getMessage().contains("UNIQUE constraint failed: scan_lists.naziv, scan_lists.ps, scan_lists.mt")) {
                        // a generated name that already exists is retried with a timestamp suffix
                        if (StringUtils.isEmpty(name) || name.equals(LocalSettings.getInstance().getErpId() + "d-")) {
                            // The retry passes the timestamped name, which is neither empty nor
                            // the bare prefix, so it is kept as given. A second clash on that name
                            // shows the list-exists dialog instead of retrying again.
                            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
                            Date date = new Date();
                            String newListName = LocalSettings.getInstance().getErpId() + "d-" + dateFormat.format(date);
                            // Counted before this handler's own removal below, so the count goes
                            // from 1 to 2 and back to 1 and never reaches zero while the retry is
                            // running.
                            addLoadingBar();
                            updateDocument(newListName, selectedPs, selectedMt, documentType, partnerCode, locationCode);
                        } else {
                            getView().showDialog(AppDictionary.WARNING_LIST_ALREADY_EXISTS, AppDictionary.WARNING_LIST_ALREADY_EXISTS_LONG);
                        }
                    } else {
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_EDIT_LIST_EDITING, ExceptionType.ERROR);
                    }
                    Log.d(getClass().getName(),"error updating list: " + e.toString());
                    removeLoadingBar();
                }));
    }


    /**
     * Sends a SALDO_PARTNERA_1 request for the chosen partner and location and shows the response
     * message of the first result in a dialog. The loading bar is shown and hidden directly
     * instead of through the counter.
     */
    @Override
    public void getPartnerBalance(String selectedPs, String selectedMt, DocumentTypeDb documentType,
                                  String partnerAndLocationString, int actionCode, String mobileAppVersion) {

        RestRepo restRepo = new RestRepo();
        getView().setLoadingBarVisible(true);
        String partnerCode = PartnerAndLocation.getPartnerCodeFromFullName(partnerAndLocationString);
        String locationCode = PartnerAndLocation.getLocationCodeFromFullName(partnerAndLocationString);

        addDisposable(Maybe.fromCallable(() -> {
            RequestResultRestResource requestResultRestResource = null;
            try {
                RequestRestResource requestRestResource = restRepo.getRequest(selectedPs, selectedMt, mobileAppVersion,
                        actionCode, partnerCode, locationCode, documentType.getSifVrste(), null, "SALDO_PARTNERA_1");
                // Only the first result is used; a null or empty result list leaves null, which
                // ends the Maybe empty.
                if (requestRestResource.getRequestResultRestResource() != null && requestRestResource.getRequestResultRestResource().size() > 0) {
                    requestResultRestResource = requestRestResource.getRequestResultRestResource().get(0);
                }
            }catch (InterruptedIOException e) {
                // The interruption is swallowed, so the callable returns null, the Maybe completes
                // empty and only a warning is logged.
                Log.d(getClass().getName(),"Error getting request for partner balance, interruptedIOException " + e);
            }
            return requestResultRestResource;
        })
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(requestRestResource -> {
                    getView().setLoadingBarVisible(false);
                    getView().showDialog(AppDictionary.PARTNER_BALANCE_TITLE, requestRestResource.getResponseMessage());
                }, e -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(getClass().getName(),"error on getting partner balance " + e.toString());
                    if (e instanceof BarAppHtmlException) {
                        getView().showWebViewDialog(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_BALANCE, e.getMessage());
                    } else if (e instanceof BarAppWebServerException) {
                        getView().showDialogWithSendOption(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_BALANCE, e.getMessage());
                    } else {
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_BALANCE, ExceptionType.ERROR);
                    }
                }, () -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(getClass().getName(),"Warning, getting partner balance returned empty");
                }));
    }

    /**
     * Asks the partner-details repo for a table about the given partner/location text and shows it
     * in a dialog. An interruption leaves null, which ends empty with only a log entry.
     */
    @Override
    public void getPartnerDetails(String selectedPs, String selectedMt, DocumentTypeDb documentType, String partnerAndLocation, int actionCode, String mobileAppVersion) {

        getView().setLoadingBarVisible(true);
        addDisposable(Maybe.fromCallable(() -> {
            DataTable dataTable = null;
            try {
                dataTable = restRepoFactory.getPartnerDetailsDataRepo()
                        .getPartnerDetailsData(selectedPs, selectedMt, documentType, partnerAndLocation, actionCode, mobileAppVersion);
            } catch (InterruptedIOException e){
                Log.d(getClass().getName(),"Error getting article getArticleDataTrafficOnRotate, interruptedIOException " + e);
            }
            return dataTable;
        })
            .observeOn(schedulersFactory.observeOnScheduler())
            .subscribeOn(schedulersFactory.httpScheduler())
            .subscribe(partnerDetailsData -> {
                getView().setUpTableOnAlertDialog(partnerDetailsData, DataTableType.PARTNER_DETAILS, AppDictionary.DIALOG_PARTNER_DETAILS_TITLE);
                getView().setLoadingBarVisible(false);
            }, e -> {
                getView().setLoadingBarVisible(false);
                Log.d(getClass().getName(),"error on getting partner details " + e.toString());
                if (e instanceof BarAppHtmlException) {
                    getView().showWebViewDialog(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_DETAILS, e.getMessage());
                } else if (e instanceof BarAppWebServerException) {
                    getView().showDialogWithSendOption(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_DETAILS, e.getMessage());
                } else {
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_DETAILS, ExceptionType.ERROR);
                }
            }, () -> {
                getView().setLoadingBarVisible(false);
                Log.d(getClass().getName(),"Warning, getting partner details returned empty");
            }));
    }

    /**
     * Fetches the day's traffic table for the given PS and MT and shows it in a dialog titled with
     * today's date. An interruption ends empty with only a log entry.
     */
    @Override
    public void getDailyTraffic(String selectedListPs, String selectedListMt, String mobileAppVersion) {

        getView().setLoadingBarVisible(true);
        // The title date is taken when the call starts, not when the data arrives.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DAILY_TRAFFIC_TITLE_DATE_FORMAT, Locale.getDefault());
        Date date = new Date();
        addDisposable(Maybe.fromCallable(() -> {
            DataTable dataTable = null;
            try {
                dataTable = restRepoFactory.getDailyTrafficDataRepo()
                        .getDailyTrafficData(selectedListPs, selectedListMt, mobileAppVersion);
            } catch (InterruptedIOException e) {
                Log.d(getClass().getName(),"Error getting daily traffic data, interruptedIOException " + e);
            }
            return dataTable;
        })
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(dailyTraffic -> {
                    getView().setUpTableOnAlertDialog(dailyTraffic, DataTableType.DAILY_TRAFFIC, AppDictionary.DIALOG_DAILY_TRAFFIC_TITLE + " " + dateFormat.format(date));
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(getClass().getName(),"error on getting daily traffic " + e.toString());
                    if (e instanceof BarAppHtmlException) {
                        getView().showWebViewDialog(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_DAILY_TRAFFIC, e.getMessage());
                    } else if (e instanceof BarAppWebServerException) {
                        getView().showDialogWithSendOption(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_DAILY_TRAFFIC, e.getMessage());
                    } else {
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_DAILY_TRAFFIC, ExceptionType.ERROR);
                    }
                }, () -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(getClass().getName(),"Warning, getting daily traffic returned empty");
                }));
    }

    /**
     * Requests the stock list for the chosen header and turns its document blobs into a bitmap
     * preview through createLocalPdfForPreview and then getBitmapArrayFromPdf. Partner and
     * location are null when no partner text is given.
     */
    @Override
    public void getStockList(String selectedPs, String selectedMt, DocumentTypeDb documentType, String partnerAndLocationString, int actionCode, String appVersionName) {

        RestRepo restRepo = new RestRepo();
        final String partnerCode = partnerAndLocationString != null && !StringUtils.isEmpty(partnerAndLocationString) ? PartnerAndLocation.getPartnerCodeFromFullName(partnerAndLocationString) : null;
        final String locationCode = partnerAndLocationString != null && !StringUtils.isEmpty(partnerAndLocationString)  ? PartnerAndLocation.getLocationCodeFromFullName(partnerAndLocationString) : null;

        getView().setLoadingBarVisible(true);


        addDisposable(Maybe.fromCallable(() -> {
            RequestRestResource request = null;
            try {
                request = restRepo.getRequest(selectedPs, selectedMt, appVersionName,
                        actionCode, partnerCode, locationCode, documentType.getSifVrste(), null, GET_STOCK_LIST_REQUEST);
            } catch (InterruptedIOException e) {
                Log.d(getClass().getName(),"Error getting stock list data, interruptedIOException " + e);
            }
            return request;
        })
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(requestRestResource  -> {
                    // The loading bar stays on here. The next two steps hide it when they finish
                    // or fail, so it covers the whole chain from request to dialog.
                    createLocalPdfForPreview(requestRestResource.getSingleDocumentBlobRestResources(), selectedPs, selectedMt);
                }, e -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(getClass().getName(),"error on getting stock list " + e.toString());
                    if (e instanceof BarAppHtmlException) {
                        getView().showWebViewDialog(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_STOCK_LIST, e.getMessage());
                    } else if (e instanceof BarAppWebServerException) {
                        getView().showDialogWithSendOption(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_STOCK_LIST, e.getMessage());
                    } else {
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_STOCK_LIST, ExceptionType.ERROR);
                    }

                }, () -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(getClass().getName(),"Warning, getting stock list returned empty");
                }));
    }

    /**
     * First preview step: the print repo writes the blobs into a local PDF on the print scheduler,
     * and that file is handed to getBitmapArrayFromPdf.
     */
    private void createLocalPdfForPreview(List<SingleDocumentBlobRestResource> singleDocumentBlobRestResourceList, final String ps, final String mt) {
        EditDocumentPresenter editDocumentPresenter = this;
        addDisposable(restRepoFactory
                .getPrintRepo()
                .createLocalPdfForPreview(singleDocumentBlobRestResourceList, ps, mt)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.printScheduler())
                .subscribe(tempPdf -> {
                    editDocumentPresenter.getBitmapArrayFromPdf(tempPdf);
                }, e -> {
                    Log.d(getClass().getName(),"error on creating local pdf for preview" + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_CREATING_STOCK_LIST, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    /**
     * Second preview step: the PDF is converted into a list of bitmaps on the print scheduler and
     * the stock-list dialog opens with them. printStockList takes such a list.
     */
    private void getBitmapArrayFromPdf (File localPdfFile) {
        addDisposable(restRepoFactory
                .getPrintRepo()
                .convertPdfForIntoBitmapArrayForDisplaySingle(localPdfFile)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.printScheduler())
                .subscribe(bitmapArray -> {
                    getView().openStockListDialog(bitmapArray);
                    getView().setLoadingBarVisible(false);
                }, e-> {
                    Log.d(getClass().getName(),"error on getting bitmap array from pdf " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_CREATING_STOCK_LIST, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    /**
     * Connects to the printer and prints the given bitmaps on the print scheduler. The Bluetooth
     * exception is tested first and shows its own message in a red toast. Other print exceptions
     * show a connection dialog, and anything else shows a printer error dialog.
     */
    @Override
    public void printStockList(List<Bitmap> bitmapArray) {

        getView().setLoadingBarVisible(true);
        addDisposable(Completable.fromAction(() -> {
            try {
                restRepoFactory
                        .getPrintRepo()
                        .checkConnectPrint(bitmapArray);
            } catch (InterruptedIOException e){
                Log.d(getClass().getName(),"error on printing stock list, interruptedIOException " + e);
                // Rethrown so that the error callback, not the success toast, handles an
                // interrupted print.
                throw e;
            }
        })
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.printScheduler())
                .subscribe(() -> {
                    getView().showToast(AppDictionary.PRINT_COMPLETED, ViewUtils.CustomToastColor.DEFAULT);
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    Log.d(getClass().getName(),"error on printing stock list " + e.toString());
                    if (e instanceof BarAppPrintBluetoothException) {
                        getView().showToast(e.getMessage(), ViewUtils.CustomToastColor.RED);
                    } else if (e instanceof BarAppPrintException) {
                        getView().showExpandableErrorDialog(e, AppDictionary.WARNING_PRINTER_FAILED_TO_CONNECT, ExceptionType.ERROR);
                    } else {
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_FROM_BLUETOOTH_PRINTER, ExceptionType.ERROR);
                    }
                    getView().setLoadingBarVisible(false);
                }));
    }

    // counts pending loads so the loading bar stays visible until all of them finish
    private void addLoadingBar() {
        // Only the step from zero to one touches the view; further calls just raise the count.
        if (loadingBarVisibility == 0) {
            getView().setLoadingBarVisible(true);
        }
        loadingBarVisibility++;
    }

    /**
     * The bar is hidden only when the count returns to zero, so each call has to pair with one
     * earlier addLoadingBar.
     */
    private void removeLoadingBar() {
        loadingBarVisibility --;
        if (loadingBarVisibility == 0) {
            getView().setLoadingBarVisible(false);
        }
    }


}
