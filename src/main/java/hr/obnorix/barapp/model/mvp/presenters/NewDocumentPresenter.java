/*
 * Drives the screen that starts a new document: it fills the Ps, Mt and Vd spinners from local
 * repositories, sets up the partner-and-location field for the chosen document type, and blocks
 * continuing until a partner/document-type compatibility check passes. After the server checks the
 * document head, it either inserts a local scan list and opens scanning, or opens the item
 * download screen under a free list name. It also fetches partner balance, partner details, daily
 * traffic and a stock list, which is rendered to a PDF, then to bitmaps, and can then be printed.
 * Work runs on the sql, http or print scheduler, results arrive on the observe scheduler, and each
 * stream is registered through addDisposable. Spinner flags, the selected document type and
 * partner, and the compatibility result are fields set by earlier calls and read by later ones, so
 * the view must call in order: Vd selection before the partner checks, and a check before
 * checkDocumentAnd.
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
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.database.entities.PartnerDocumentTypeDb;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.entites.PartnerAndLocation;
import hr.obnorix.barapp.model.enums.ActionAfterDocumentCheck;
import hr.obnorix.barapp.model.enums.CheckDocumentRequestType;
import hr.obnorix.barapp.model.enums.DataTableType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.ScanListHeadType;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcNewDocumentPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcNewDocumentView;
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
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Views are reached through getView() and streams are handed to addDisposable, both from
 * RxPresenterBase; the factories used below are the ones passed to its constructor.
 */
public class NewDocumentPresenter extends RxPresenterBase<IfcNewDocumentView>
        implements IfcNewDocumentPresenter<IfcNewDocumentView> {

    // constants
    private static final String DATE_FORMAT = "ddMMHHmmss";
    /**
     * DATE_FORMAT above yields ten digits (two each for day, month, hour, minute and second) and
     * is used for generated list names; this one yields a two-digit day, two-digit month and
     * four-digit year, each followed by a dot, for the daily traffic dialog title.
     */
    private static final String DAILY_TRAFFIC_TITLE_DATE_FORMAT = "dd.MM.yyyy.";
    /**
     * Sent as the last argument of RestRepo.getRequest in getStockList, the same slot that
     * getPartnerBalance fills with its own response format code.
     */
    private static final String GET_STOCK_LIST_REQUEST = "POPIS_ZALIHA";

    // member variables
    private int loadingBarVisibility = 0;
    /**
     * Id of the scan list row just inserted by createDocument; it is written inside the
     * Completable on the sql scheduler and read in the completion callback to open the scanning
     * screen.
     */
    private int listId;
    /**
     * Starts true so Mt loads select the default cost center; a restored Ps load sets it false for
     * the life of the presenter, after which Mt loads apply no default.
     */
    private boolean defaultNeeded = true;
    /**
     * True only between a restored Ps load and the next Mt load, which applies
     * savedInstanceMtSpinnerPosition once and then clears this flag.
     */
    private boolean isFromSavedInstance = false;
    private int savedInstanceMtSpinnerPosition;
    /**
     * Set by setSelectedDocumentTypeThenLoadPartnerAndLocationList; both compatibility checks read
     * this field, so that call must run before either check.
     */
    private DocumentTypeDb selectedDocumentType;
    /**
     * Outcome of the last compatibility check; it starts false, so checkDocumentAnd stops with a
     * warning until a check, or a document type whose flag is "NE", has set it true.
     */
    private boolean partnerAndVdCompatible;
    /**
     * Full partner-and-location text last given to checkVdAndPartnerCompatibility; split into
     * partner and location codes when the map check runs, and set to null when the partner field
     * is hidden.
     */
    private String selectedPartnerAndLocation;
    /**
     * Maps a partner code to the document type codes (getSifVrste values) allowed for that
     * partner; filled from getAllPartnerDocumentType the first time a map check is needed.
     */
    private Map<String, List<String>> partnerDocumentTypeCompatibilityMap;
    /**
     * Partner-and-location text passed in together with a restored Vd position; the next partner
     * list load shows it in place of defaults and then sets this back to null, so it is used once.
     */
    private String selectedPartnerAndLocationInstance;


    public NewDocumentPresenter(
            IfcAppRepoFactory appRepoFactory,
            IfcRestRepoFactory restRepoFactory,
            IfcSchedulersFactory schedulersFactory) {
        // The three factories are kept by the base class and reached below as appRepoFactory,
        // restRepoFactory and schedulersFactory.
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    /**
     * Nothing is subscribed up front; each stream here is started by a view call.
     */
    @Override
    public void initSubscriptions() {
    }


    // ----------------------------------------------- POPULATE SPINNERS -------------------------------------
    @Override
    public void loadPsSpinnerDataAndSetPsPosition(final int psSpinnerPosition, final int mtSpinnerPosition) {
        // Counted through addLoadingBar, so the bar stays up while other counted loads are still
        // running; both the success and the error handler below call removeLoadingBar to balance
        // this.
        addLoadingBar();

        addDisposable(appRepoFactory.getCostCentersRepo().getBusinessOperatorData()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(businessOperatorsList -> {

                    // The spinner is filled first because both the default path and the restored
                    // path select an entry among these items.
                    getView().fillPsSpinner(businessOperatorsList);

                    if (psSpinnerPosition == -1 && mtSpinnerPosition == -1) { // activity is started first time (on open) use default value in spinner
                        // The default is fetched in a separate stream; the view is given the text
                        // "ps - nazivPs" and matches the spinner entry by it.
                        setPsSpinnerPositionToDefaultValue();

                    } else { // activity started from saved instance
                        // Clearing defaultNeeded stops the following Mt load from replacing the
                        // restored Mt with the default; the saved Mt position is kept for that
                        // load to apply.
                        defaultNeeded = false;
                        isFromSavedInstance = true;
                        getView().selectPsBySpinnerPosition(psSpinnerPosition);
                        savedInstanceMtSpinnerPosition = mtSpinnerPosition;
                    }
                    removeLoadingBar();

                }, e -> {
                    Log.d(getClass().getName(), "error observing ps: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_LIST_GETTING_PS, ExceptionType.ERROR);
                    removeLoadingBar();

                }));
    }

    @Override
    public void loadMtSpinnerDataAndSetMtPosition(BusinessOperator businessOperator) {
        addLoadingBar();

        // Cost centers are loaded for the business operator passed in, so the Mt list depends on
        // the current Ps choice.
        addDisposable(appRepoFactory.getCostCentersRepo().getCostCenterData(businessOperator)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(costCentersList -> {

                    getView().fillMtSpinner(costCentersList);

                    // defaultNeeded is checked first: on a normal start it selects the default;
                    // after a restore it is false, so the saved position applies once and any
                    // later Mt load leaves the selection to the view.
                    if (defaultNeeded) {
                        setMtSpinnerPositionToDefaultValue();

                    } else if (isFromSavedInstance) {
                        getView().selectMtBySpinnerPosition(savedInstanceMtSpinnerPosition);
                        isFromSavedInstance = false;
                    }
                    removeLoadingBar();

                }, e -> {
                    Log.d(getClass().getName(), "error observing mt: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_LIST_GETTING_MT, ExceptionType.ERROR);
                    removeLoadingBar();

                }));

    }

    @Override
    public void loadVdSpinnerDataAndSetVdPosition(int vdSpinnerPosition, String selectedPartnerAndLocationInstance) {
        addLoadingBar();

        // All document types are loaded from the local database, not only those allowed for a
        // partner.
        addDisposable(appRepoFactory.getDocumentTypeRepo().getAllSingle()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(documentTypeList -> {

                    getView().fillVdSpinner(documentTypeList);

                    if (vdSpinnerPosition != -1) { // position given by caller
                        // The given partner text is stored only together with a given position, so
                        // the partner list load triggered by that Vd selection shows the restored
                        // partner instead of defaults.
                        this.selectedPartnerAndLocationInstance = selectedPartnerAndLocationInstance;
                        getView().selectVdBySpinnerPosition(vdSpinnerPosition);

                    } else { // no position given, use default
                        setVdSpinnerPositionToDefaultValue();
                    }
                    removeLoadingBar();
                }, e -> {
                    Log.d(getClass().getName(), "error observing vd: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_VD, ExceptionType.ERROR);
                    removeLoadingBar();

                }));
    }

    private void setVdSpinnerPositionToDefaultValue() {
        // Errors are only logged, so if no default document type is found the spinner keeps its
        // current entry. The text is code, space, dash, space, description: getSifVrste 10 and
        // getOpis Sales give "10 - Sales".
        addDisposable(appRepoFactory.getDocumentTypeRepo().getDefaultDocumentType()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(defaultDocumentType ->
                                getView().setDefaultVdSpinnerPosition(defaultDocumentType.getSifVrste() + " - " + defaultDocumentType.getOpis())
                        , e -> {
                            Log.d(getClass().getName(), "error getting default vd" + e.toString());
                        }));
    }

    private void setPsSpinnerPositionToDefaultValue() {
        // Same pattern as the Vd default: the view matches the "ps - nazivPs" text, and a failure
        // is only logged.
        addDisposable(appRepoFactory.getCostCentersRepo().getDefaultCostCenter()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(defaultCostCenter ->
                                getView().setDefaultPsSpinnerPosition(defaultCostCenter.getPs() + " - " + defaultCostCenter.getNazivPs())
                        , e -> {
                            Log.d(getClass().getName(), "error getting default ps" + e.toString());
                        }));
    }

    private void setMtSpinnerPositionToDefaultValue() {
        // Reads the same default cost center record as the Ps default and takes its Mt fields, so
        // the default Ps and Mt come from one record.
        addDisposable(appRepoFactory.getCostCentersRepo().getDefaultCostCenter()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(defaultCostCenter ->
                                getView().setDefaultMtSpinnerPosition(defaultCostCenter.getMt() + " - " + defaultCostCenter.getNazivMt())
                        , e -> {
                            Log.d(getClass().getName(), "error getting default mt" + e.toString());
                        }));
    }


    // ------------------------------------------ CHECK DOCUMENT AND HANDLE ACTION -------------------------------------
    @Override
    public void setSelectedDocumentTypeThenLoadPartnerAndLocationList(DocumentTypeDb selectedDocumentType) {
        addLoadingBar();
        // Stored before the asynchronous load so compatibility checks started from the view while
        // the list loads use the new type.
        this.selectedDocumentType = selectedDocumentType;


        // Only partner-and-location rows valid for this document type code are loaded; their
        // display names feed the autocomplete adapter.
        addDisposable(appRepoFactory.getPartnerAndLocationRepo()
                .getAllPartnerAndLocationsForVd(selectedDocumentType.getSifVrste())
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(partnerAndLocationList -> {

                    List<String> stringPartnerAndLocationList = new ArrayList<>();
                    for (PartnerAndLocation partnerAndLocation : partnerAndLocationList) {
                        stringPartnerAndLocationList.add(partnerAndLocation.getPartnerLocationName());
                    }
                    getView().setPartnerAndLocationAutocompleteAdapter(stringPartnerAndLocationList);

                    // default partner and location of the selected document type
                    String defaultPartnerCode = selectedDocumentType.getDfltSifPartnera();
                    String defaultLocationCode = selectedDocumentType.getDfltSifLokacije();

                    // True when getDokVdObavezanPartner equals "NE"; a null value counts as false.
                    // A true value hides the partner field and makes any pair compatible in
                    // checkVdAndPartnerCompatibility(String).
                    boolean dokVdObavezanPartner = selectedDocumentType.getDokVdObavezanPartner() != null && selectedDocumentType.getDokVdObavezanPartner().equals("NE");

                    if (selectedPartnerAndLocationInstance != null) { /* partner and location passed in earlier */
                        // The restored text is shown and the field is hidden or shown by the
                        // type's flag; the field is then cleared so a later type change goes
                        // through the normal branches.
                        getView().setPartnerAndLocation(selectedPartnerAndLocationInstance);
                        getView().toggleHidePartnerAndLocation(dokVdObavezanPartner);
                        selectedPartnerAndLocationInstance = null;

                    } else if (dokVdObavezanPartner) {
                        getView().toggleHidePartnerAndLocation(true);
                        getView().setPartnerAndLocation(""); // clear field
                        // Setting the field to null drops a partner chosen under the previous
                        // document type.
                        selectedPartnerAndLocation = null;

                    } else {
                        // default values loading
                        getView().toggleHidePartnerAndLocation(false);
                        // A default partner is looked for only when the type has a default partner
                        // code; otherwise the current selection is checked against the new type.
                        if (!StringUtils.isEmpty(defaultPartnerCode)) {
                            PartnerAndLocation partnerAndLocationWithDefaultValues = null;
                            // The first row with the default partner code is kept as a fallback; a
                            // row that also has the default location code replaces it and ends the
                            // loop. Rows (P1, L1), (P1, L2) with default P1/L2 give (P1, L2); with
                            // an empty default location they give (P1, L1).
                            for (PartnerAndLocation partnerAndLocation : partnerAndLocationList) {
                                if (partnerAndLocation.getPartnerCode().equals(defaultPartnerCode)) {
                                    if (partnerAndLocationWithDefaultValues == null) {
                                        partnerAndLocationWithDefaultValues = partnerAndLocation;
                                    }
                                    if (!StringUtils.isEmpty(defaultLocationCode) && partnerAndLocation.getLocationCode().equals(defaultLocationCode)) {
                                        partnerAndLocationWithDefaultValues = partnerAndLocation;
                                        break;
                                    }
                                }
                            }
                            // If no row has the default partner code, the field keeps whatever
                            // text it had.
                            if (partnerAndLocationWithDefaultValues != null) {
                                getView().setPartnerAndLocation(partnerAndLocationWithDefaultValues.getPartnerLocationName());
                            }

                        } else {
                            // With no default partner, the existing selection is rechecked; the
                            // first such check also starts the one-time map load.
                            checkVdAndPartnerCompatibility();
                        }
                    }
                    removeLoadingBar();

                }, e -> {
                    Log.d(getClass().getName(), "error getting partner and location list " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_AND_LOCATION, ExceptionType.ERROR);
                    removeLoadingBar();

                }));
    }

    @Override
    public void checkVdAndPartnerCompatibility(String selectedPartnerAndLocation) {
        // The text is stored even when the map check is skipped, so a later map load checks
        // against it.
        this.selectedPartnerAndLocation = selectedPartnerAndLocation;
        // Types whose flag is "NE" accept any partner, so the map is not consulted and the pair is
        // marked compatible.
        if (selectedDocumentType.getDokVdObavezanPartner() != null && selectedDocumentType.getDokVdObavezanPartner().equals("NE")) {
            partnerAndVdCompatible = true;
        } else {
            checkVdAndPartnerCompatibility();
        }
    }


    @Override
    public void checkDocumentAnd(
            String name,
            String selectedPs,
            String selectedMt,
            DocumentTypeDb selectedDocumentType,
            String partnerAndLocation,
            int actionCode,
            ActionAfterDocumentCheck action,
            String currentVersionString) {
        // This count is released by createDocument or openDocumentItemsDownload when the check
        // succeeds, or by the error handler below.
        addLoadingBar();

        // RestRepo is created directly here rather than taken from restRepoFactory.
        RestRepo restRepo = new RestRepo();

        String partnerCode = null;
        String locationCode = null;
        // Partner and location codes stay null for a null or empty field, and null is what the
        // server check and the document head receive then.
        if (partnerAndLocation != null && !StringUtils.isEmpty(partnerAndLocation)) {
            partnerCode = PartnerAndLocation.getPartnerCodeFromFullName(partnerAndLocation);
        }
        if (partnerAndLocation != null && !StringUtils.isEmpty(partnerAndLocation)) {
            locationCode = PartnerAndLocation.getLocationCodeFromFullName(partnerAndLocation);
        }

        // The gate uses the stored result of the last compatibility check, not the
        // partnerAndLocation argument, so a check must have run for the current selection.
        if (!partnerAndVdCompatible) {
            getView().toggleShowPartnerAndLocationMessage(true, null, AppDictionary.WARNING_PARTNER_AND_VD_COMBINATION_NOT_ALLOWED);
            removeLoadingBar();
            return;
        }
        final String finalPartnerCode = partnerCode;
        final String finalLocationCode = locationCode;

        // Maybe.fromCallable completes empty when checkDocumentHead returns null; the completion
        // handler then runs the same action without a toast. InterruptedIOException is logged and
        // rethrown so it reaches the error handler.
        addDisposable(Maybe.fromCallable(() -> {
                    try {
                        return restRepo.checkDocumentHead(
                                selectedPs,
                                selectedMt,
                                selectedDocumentType.getSifVrste(),
                                finalPartnerCode,
                                finalLocationCode,
                                String.valueOf(actionCode),
                                null,
                                currentVersionString,
                                null,
                                CheckDocumentRequestType.NEW_DOCUMENT_REQUEST.value);
                    } catch (InterruptedIOException iioex) {
                        Log.d(getClass().getName(), "Error on checking document head, interruptedIOException " + iioex);
                        throw iioex;
                    }
                })
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(outputMessage -> {
                    // A non-null result is a server message, shown as a toast before the chosen
                    // action runs.
                    getView().showToast(outputMessage, ViewUtils.CustomToastColor.DEFAULT);

                    if (action == ActionAfterDocumentCheck.CREATE_DOCUMENT) {
                        createDocument(name, selectedPs, selectedMt, selectedDocumentType, finalPartnerCode, finalLocationCode);

                    } else if (action == ActionAfterDocumentCheck.OPEN_DOWNLOAD_DOCUMENT_ITEMS) {
                        openDocumentItemsDownload(name, selectedPs, selectedMt, selectedDocumentType, finalPartnerCode, finalLocationCode);
                    }

                }, e -> {
                    Log.d(getClass().getName(), "error on checking document head " + e.toString());
                    // HTML error bodies go to a web view dialog, web server errors to a dialog
                    // that offers to send the message, and any other error to the expandable error
                    // dialog.
                    if (e instanceof BarAppHtmlException) {
                        getView().showWebViewDialog(AppDictionary.ERROR_NEW_DOCUMENT_CHECK, e.getMessage());
                    } else if (e instanceof BarAppWebServerException) {
                        getView().showDialogWithSendOption (AppDictionary.ERROR_NEW_DOCUMENT_CHECK, e.getMessage());
                    }else {
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_CHECK, ExceptionType.ERROR);
                    }
                    removeLoadingBar();

                }, () -> {
                    // Same dispatch as the success handler, for a check that returned no message.
                    if (action == ActionAfterDocumentCheck.CREATE_DOCUMENT) {
                        createDocument(name, selectedPs, selectedMt, selectedDocumentType, finalPartnerCode, finalLocationCode);

                    } else if (action == ActionAfterDocumentCheck.OPEN_DOWNLOAD_DOCUMENT_ITEMS) {
                        openDocumentItemsDownload(name, selectedPs, selectedMt, selectedDocumentType, finalPartnerCode, finalLocationCode);
                    }
                }));
    }

    void createDocument(String name, String selectedPs, String selectedMt, DocumentTypeDb selectedDocumentType, String partnerCode, String locationCode) {
        String documentName = name;
        // A name is generated when none is given or when it is only the prefix getErpId() + "d-".
        // With no partner and no location it is prefix plus a ten-digit DATE_FORMAT timestamp;
        // otherwise it is prefix, partner code, "-", location code, so partner P1 and location L2
        // give <erpId>d-P1-L2.
        if (StringUtils.isEmpty(name) || name.equals(LocalSettings.getInstance().getErpId() + "d-")) { // name is not given -> generate
            if (partnerCode == null && locationCode == null) {
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
                Date now = new Date();
                documentName = LocalSettings.getInstance().getErpId() + "d-" + sdf.format(now);
            } else {
                documentName = LocalSettings.getInstance().getErpId() + "d-" + partnerCode + "-" + locationCode;
            }
        }

        // The head carries the document type code, partner and location codes, the type's
        // getUpisEmail and getObavezanPotpis values, the logged-in user and the creation time, and
        // is marked with ScanListHeadType.DOCUMENT.
        ScanListHeadDb documentHead = new ScanListHeadDb(
                documentName,
                selectedPs,
                selectedMt,
                "",
                null,
                null,
                null,
                null,
                AuthManager.getUser().getUsername(),
                new Date(),
                null,
                null,
                null,
                selectedDocumentType.getSifVrste(),
                partnerCode,
                locationCode,
                selectedDocumentType.getUpisEmail(),
                selectedDocumentType.getObavezanPotpis(),
                null,
                null,
                null,
                ScanListHeadType.DOCUMENT.getValue());

        documentHead.setObavezanPotpis(selectedDocumentType.getObavezanPotpis());

        // Insert and lookup run together on the sql scheduler; the new row is found again by name,
        // Ps and Mt, the same columns the unique constraint covers, and its id is kept in listId
        // for the completion callback.
        addDisposable(Completable.fromAction(() -> {
            appRepoFactory.getScanListsRepo().insert(documentHead);
            listId = (appRepoFactory.getScanListsRepo().getDocumentListByNamePsMt(documentHead).getId());
        })
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() ->
                        {
                            removeLoadingBar();
                            // The loading bar is cleared before the scanning screen opens with the
                            // new list id.
                            getView().openScanningActivity(listId);
                        }
                        , e -> {
                            Log.d(getClass().getName(), "error inserting list: " + e.toString());
                            Objects.requireNonNull(e.getMessage());
                            // A clash on name, Ps and Mt is matched by the database message text.
                            // For a generated name createDocument is called again with prefix plus
                            // a fresh timestamp; that name is neither empty nor the bare prefix,
                            // so a second clash shows the warning instead of retrying again. A
                            // name typed by the user gets the warning straight away.
                            if (e.getMessage().contains("UNIQUE constraint failed: scan_lists.naziv, scan_lists.ps, scan_lists.mt")) {
                                if (StringUtils.isEmpty(name) || name.equals(LocalSettings.getInstance().getErpId() + "d-")) {
                                    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
                                    Date now = new Date();
                                    createDocument(LocalSettings.getInstance().getErpId() + "d-" + sdf.format(now), selectedPs, selectedMt, selectedDocumentType, partnerCode, locationCode);

                                } else {
                                    getView().showDialog(AppDictionary.WARNING_LIST_ALREADY_EXISTS, AppDictionary.WARNING_LIST_ALREADY_EXISTS_LONG);
                                }
                            } else {
                                getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_LIST_CREATING_LIST, ExceptionType.ERROR);
                            }
                            // This also runs after a retry has started; the retry's own
                            // removeLoadingBar is absorbed by the clamp at zero in
                            // removeLoadingBar.
                            removeLoadingBar();
                        }));
    }

    void openDocumentItemsDownload(String name, String selectedPs, String selectedMt, DocumentTypeDb selectedDocumentType, String partnerCode, String locationCode) {
        // prepare list name
        boolean documentNameGenerated = false;
        if (StringUtils.isEmpty(name) || name.equals(LocalSettings.getInstance().getErpId() + "d-")) {
            // Unlike createDocument, the generated name always uses the partner and location
            // codes; a timestamp is added only if the name already exists.
            name = LocalSettings.getInstance().getErpId() + "d-" + partnerCode + "-" + locationCode;
            documentNameGenerated = true; // "flag" to mark if list name will be extended with timestamp
        }

        final String finalName = name;
        final boolean finalDocumentNameGenerated = documentNameGenerated;
        // The name is checked against existing lists with the same Ps and Mt; no list row is
        // inserted here.
        addDisposable(appRepoFactory.getScanListsRepo().hasListWithNamePsMtSingle(name, selectedPs, selectedMt)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(exists -> {
                    if (!exists) {
                        getView().openDownloadDocumentItemsActivity(finalName, selectedPs, selectedMt, selectedDocumentType.getSifVrste(),
                                selectedDocumentType.getObavezanPotpis(), selectedDocumentType.getUpisEmail(), partnerCode, locationCode);

                    } else if (finalDocumentNameGenerated) {
                        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
                        Date now = new Date();
                        // A clash on a generated name appends "-" and a DATE_FORMAT timestamp,
                        // giving e.g. <erpId>d-P1-L2- followed by ten digits; this extended name
                        // is not checked again before the screen opens.
                        String name1 = finalName + "-" + sdf.format(now);
                        getView().openDownloadDocumentItemsActivity(name1, selectedPs, selectedMt, selectedDocumentType.getSifVrste(),
                                selectedDocumentType.getObavezanPotpis(), selectedDocumentType.getUpisEmail(), partnerCode, locationCode);

                    } else {
                        // A name given by the user is never altered; a clash shows the
                        // already-exists warning.
                        getView().showDialog(AppDictionary.WARNING_LIST_ALREADY_EXISTS, AppDictionary.WARNING_LIST_ALREADY_EXISTS_LONG);
                    }
                    removeLoadingBar();

                }, e -> {
                    Log.d(getClass().getName(), "error getting openDocumentItemsDownload " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_CHECK, ExceptionType.ERROR);
                    removeLoadingBar();
                }));

    }

    private void checkVdAndPartnerCompatibility() {
        // The map is built once per presenter and reused, and built again after a failed load. It
        // is assigned before the query finishes, so later calls take the else branch.
        if (partnerDocumentTypeCompatibilityMap == null) {
            addLoadingBar();
            partnerDocumentTypeCompatibilityMap = new HashMap<>();
            addDisposable(appRepoFactory.getPartnerAndLocationRepo().getAllPartnerDocumentType()
                    .observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.sqlScheduler())
                    .subscribe(partnerDocumentTypeDbs -> {
                        List<String> partnerDocumentTypeCodes;
                        // Rows are grouped by partner code: rows (P1, 10), (P1, 20), (P2, 10) give
                        // {P1: [10, 20], P2: [10]}. Partners with no rows are absent from the map
                        // and fail every check.
                        for (PartnerDocumentTypeDb partnerDocumentTypeDb : partnerDocumentTypeDbs) {
                            if (partnerDocumentTypeCompatibilityMap.containsKey(partnerDocumentTypeDb.getSifPartnera())) {
                                partnerDocumentTypeCodes = partnerDocumentTypeCompatibilityMap.get(partnerDocumentTypeDb.getSifPartnera());
                            } else {
                                partnerDocumentTypeCodes = new ArrayList<>();
                            }
                            partnerDocumentTypeCodes.add(partnerDocumentTypeDb.getSifVrste());
                            partnerDocumentTypeCompatibilityMap.put(partnerDocumentTypeDb.getSifPartnera(), partnerDocumentTypeCodes);
                        }
                        // The check runs as soon as the map is filled, against the selection and
                        // document type stored before the load began.
                        performVdAndPartnerCompatibilityCheck();
                        removeLoadingBar();

                    }, e -> {
                        Log.d(getClass().getName(), "error getting partner document types " + e.toString());
                        partnerDocumentTypeCompatibilityMap = null;
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_DOCUMENT_TYPES, ExceptionType.ERROR);
                        removeLoadingBar();
                    }));

        } else {
            // With the map already present the check runs at once, without touching the loading
            // bar.
            performVdAndPartnerCompatibilityCheck();
        }


    }

    private void performVdAndPartnerCompatibilityCheck() {
        // Both codes come from the PartnerAndLocation helpers; joined as partner code, "#",
        // location code (P1 and L2 give "P1#L2") they are handed to the view only when the pair is
        // allowed.
        String partnerCode = PartnerAndLocation.getPartnerCodeFromFullName(selectedPartnerAndLocation);
        String locationCode = PartnerAndLocation.getLocationCodeFromFullName(selectedPartnerAndLocation);

        String partnerAndLocation = partnerCode + "#" + locationCode;


        // Only the partner code is looked up; the location does not affect the outcome. With map
        // {P1: [10, 20]}, type 20 with P1 passes, while type 30 or partner P2 shows the warning
        // and sets the flag false.
        if (partnerDocumentTypeCompatibilityMap.containsKey(partnerCode)) {
            if (Objects.requireNonNull(partnerDocumentTypeCompatibilityMap.get(partnerCode)).contains(selectedDocumentType.getSifVrste())) {
                getView().toggleShowPartnerAndLocationMessage(false, partnerAndLocation, null);
                partnerAndVdCompatible = true;
                return;
            }
        }
        getView().toggleShowPartnerAndLocationMessage(true, null, AppDictionary.WARNING_PARTNER_AND_VD_COMBINATION_NOT_ALLOWED);
        partnerAndVdCompatible = false;
    }

    // ------------------------------------------ GET PARTNER BALANCE -------------------------------------
    @Override
    public void getPartnerBalance(String selectedPs, String selectedMt, DocumentTypeDb selectedDocumentType, String partnerAndLocation, int actionCode, String currentVersionString) {
        // Unlike the counted loads above, this and the following requests set the loading bar
        // directly, so they neither wait for nor affect the counter.
        RestRepo restRepo = new RestRepo();

        getView().setLoadingBarVisible(true);

        // Response format code that asks the server for the partner balance reply.
        String responseFormatCode = "SALDO_PARTNERA_1";

        String partnerCode = null;
        String locationCode = null;
        if (partnerAndLocation != null && !StringUtils.isEmpty(partnerAndLocation)) {
            partnerCode = PartnerAndLocation.getPartnerCodeFromFullName(partnerAndLocation);
        }
        if (partnerAndLocation != null && !StringUtils.isEmpty(partnerAndLocation)) {
            locationCode = PartnerAndLocation.getLocationCodeFromFullName(partnerAndLocation);
        }
        // handle null partnerCode, because in Maybe.fromCallable lambda can not work with variables declared out side with different values
        final String finalPartnerCode = partnerCode;
        final String finalLocationCode = locationCode;

        // Only the first entry of the result list is used. A missing or empty list, or an
        // InterruptedIOException, which is logged and not rethrown here, leaves null, so the Maybe
        // completes empty and the completion handler hides the bar.
        addDisposable(Maybe.fromCallable(() -> {
                    RequestResultRestResource requestResultRestResource = null;
                    try {
                        RequestRestResource requestRestResource = restRepo.getRequest(
                                selectedPs,
                                selectedMt,
                                currentVersionString,
                                actionCode,
                                finalPartnerCode,
                                finalLocationCode,
                                selectedDocumentType.getSifVrste(),
                                null,
                                responseFormatCode);

                        if ((requestRestResource.getRequestResultRestResource() != null) && (requestRestResource.getRequestResultRestResource().size() > 0)) {
                            requestResultRestResource = requestRestResource.getRequestResultRestResource().get(0);
                        }
                    } catch (InterruptedIOException iioex) {
                        Log.d(getClass().getName(), "Error getting request for partner balance, interruptedIOException " + iioex);
                    }
                    return requestResultRestResource;

                })
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(
                        requestRestResource -> {
                            getView().setLoadingBarVisible(false);
                            // The server's response message is shown as plain text in a dialog
                            // titled with the partner balance title.
                            getView().showDialog(AppDictionary.PARTNER_BALANCE_TITLE, requestRestResource.getResponseMessage());
                        },
                        e -> {
                            getView().setLoadingBarVisible(false);
                            Log.d(getClass().getName(), "error on getting partner balance " + e.toString());
                            if (e instanceof BarAppHtmlException) {
                                getView().showWebViewDialog(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_BALANCE, e.getMessage());
                            } else if (e instanceof BarAppWebServerException) {
                                getView().showDialogWithSendOption(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_BALANCE, e.getMessage());
                            }else {
                                getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_BALANCE, ExceptionType.ERROR);
                            }
                        },
                        () -> {
                            getView().setLoadingBarVisible(false);
                            Log.d(getClass().getName(), "Warning, getting partner balance returned empty");
                        }));
    }

    // ----------------------------------------------------------- GET PARTNER DETAILS -------------------------------------
    @Override
    public void getPartnerDetails(String selectedPs, String selectedMt, DocumentTypeDb selectedDocumentType, String partnerAndLocation, int actionCode, String currentVersionString) {
        getView().setLoadingBarVisible(true);
        // The full partnerAndLocation text is passed to the repository as is; splitting into codes
        // is left to it. An InterruptedIOException is logged and yields null, which ends the Maybe
        // empty.
        addDisposable(Maybe.fromCallable(() -> {
                    DataTable dataTable = null;
                    try {
                        dataTable = restRepoFactory.getPartnerDetailsDataRepo().getPartnerDetailsData(
                                selectedPs,
                                selectedMt,
                                selectedDocumentType,
                                partnerAndLocation,
                                actionCode,
                                currentVersionString);
                    } catch (InterruptedIOException iioex) {
                        Log.d(getClass().getName(), "Error getting article getArticleDataTrafficOnRotate, interruptedIOException " + iioex);
                    }
                    return dataTable;
                })
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(
                        dataTable -> {
                            // The table is shown in an alert dialog of type PARTNER_DETAILS before
                            // the bar is hidden.
                            getView().setUpTableOnAlertDialog(dataTable, DataTableType.PARTNER_DETAILS, AppDictionary.DIALOG_PARTNER_DETAILS_TITLE);
                            getView().setLoadingBarVisible(false);
                        },
                        e -> {
                            getView().setLoadingBarVisible(false);
                            Log.d(getClass().getName(), "error on getting partner details " + e.toString());
                            if (e instanceof BarAppHtmlException) {
                                getView().showWebViewDialog(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_DETAILS, e.getMessage());
                            } else if (e instanceof BarAppWebServerException){
                                getView().showDialogWithSendOption(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_DETAILS, e.getMessage());
                            } else {
                                getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_DETAILS, ExceptionType.ERROR);
                            }
                        },
                        () -> {
                            getView().setLoadingBarVisible(false);
                            Log.d(getClass().getName(), "Warning, getting partner details returned empty");
                        }));
    }


    // ----------------------------------------------------------- GET DAILY TRAFFIC -------------------------------------
    @Override
    public void getDailyTraffic(String selectedPs, String selectedMt, String currentVersionString) {
        getView().setLoadingBarVisible(true);
        // The title date is taken when the request starts, not when the answer arrives.
        SimpleDateFormat sdf = new SimpleDateFormat(DAILY_TRAFFIC_TITLE_DATE_FORMAT, Locale.getDefault());
        Date now = new Date();

        addDisposable(Maybe.fromCallable(() -> {
                    DataTable dataTable = null;
                    try {
                        // No partner or document type is sent; the data depends only on Ps, Mt and
                        // the app version string. An interrupted request returns null and
                        // completes the Maybe empty.
                        dataTable = restRepoFactory.getDailyTrafficDataRepo().getDailyTrafficData(
                                selectedPs,
                                selectedMt,
                                currentVersionString);
                    } catch (InterruptedIOException iioex) {
                        Log.d(getClass().getName(), "Error getting daily traffic data, interruptedIOException " + iioex);
                    }
                    return dataTable;
                })
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(
                        dataTable -> {
                            // The dialog title is the daily traffic title, a space, then the date
                            // in DAILY_TRAFFIC_TITLE_DATE_FORMAT.
                            getView().setUpTableOnAlertDialog(dataTable, DataTableType.DAILY_TRAFFIC, AppDictionary.DIALOG_DAILY_TRAFFIC_TITLE + ' ' + sdf.format(now));
                            getView().setLoadingBarVisible(false);
                        },
                        e -> {
                            getView().setLoadingBarVisible(false);
                            Log.d(getClass().getName(), "error on getting daily traffic " + e.toString());
                            if (e instanceof BarAppHtmlException) {
                                getView().showWebViewDialog(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_DAILY_TRAFFIC, e.getMessage());
                            } else if (e instanceof BarAppWebServerException){
                                getView().showDialogWithSendOption(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_DAILY_TRAFFIC, e.getMessage());
                            }else {
                                getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_DAILY_TRAFFIC, ExceptionType.ERROR);
                            }
                        },
                        () -> {
                            getView().setLoadingBarVisible(false);
                            Log.d(getClass().getName(), "Warning, getting daily traffic returned empty");
                        }));
    }


    // ----------------------------------------------------------- GET STOCK LIST -------------------------------------
    @Override
    public void getStockList(String selectedPs, String selectedMt, DocumentTypeDb selectedDocumentType, String partnerAndLocation, int actionCode, String currentVersionString) {
        RestRepo restRepo = new RestRepo();

        String partnerCode = null;
        String locationCode = null;
        if (partnerAndLocation != null && !StringUtils.isEmpty(partnerAndLocation)) {
            partnerCode = PartnerAndLocation.getPartnerCodeFromFullName(partnerAndLocation);
        }
        if (partnerAndLocation != null && !StringUtils.isEmpty(partnerAndLocation)) {
            locationCode = PartnerAndLocation.getLocationCodeFromFullName(partnerAndLocation);
        }

        // The bar is shown after the codes are split and stays visible across the request, PDF
        // creation and bitmap conversion; each later stage hides it on its own success or error.
        getView().setLoadingBarVisible(true);

        // handle null partnerCode, because in Maybe.fromCallable lambda can not work with variables declared out side with different values
        final String finalPartnerCode = partnerCode;
        final String finalLocationCode = locationCode;

        // Same null handling as the partner balance request: an interrupted call is logged, null
        // is returned and the Maybe completes empty, which hides the bar.
        addDisposable(Maybe.fromCallable(() -> {
                    RequestRestResource requestRestResource = null;
                    try {
                        requestRestResource = restRepo.getRequest(
                                selectedPs,
                                selectedMt,
                                currentVersionString,
                                actionCode,
                                finalPartnerCode,
                                finalLocationCode,
                                selectedDocumentType.getSifVrste(),
                                null,
                                GET_STOCK_LIST_REQUEST);
                    } catch (InterruptedIOException iioex) {
                        Log.d(getClass().getName(), "Error getting stock list data, interruptedIOException " + iioex);
                    }
                    return requestRestResource;
                })
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(
                        requestRestResource -> {
                            // The success handler does not hide the bar; it hands the returned
                            // document blobs on to the PDF stage.
                            createLocalPdfForPreview(requestRestResource.getSingleDocumentBlobRestResources(), selectedPs, selectedMt);
                        },
                        e -> {
                            getView().setLoadingBarVisible(false);
                            Log.d(getClass().getName(), "error on getting stock list " + e.toString());
                            if (e instanceof BarAppHtmlException) {
                                getView().showWebViewDialog(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_STOCK_LIST, e.getMessage());
                            } else if (e instanceof BarAppWebServerException){
                                getView().showDialogWithSendOption(AppDictionary.ERROR_NEW_DOCUMENT_GETTING_STOCK_LIST, e.getMessage());
                            }else {
                                getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_STOCK_LIST, ExceptionType.ERROR);
                            }
                        },
                        () -> {
                            getView().setLoadingBarVisible(false);
                            Log.d(getClass().getName(), "Warning, getting stock list returned empty");
                        }));
    }

    private void createLocalPdfForPreview(List<SingleDocumentBlobRestResource> singleDocumentBlobRestResourceList, String selectedPs, String selectedMt) {
        // The blobs are written to a local PDF on the print scheduler; the resulting file is
        // passed to getBitmapArrayFromPdf.
        addDisposable(restRepoFactory.getPrintRepo().createLocalPdfForPreview(singleDocumentBlobRestResourceList, selectedPs, selectedMt)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.printScheduler())
                .subscribe(
                        tempPdf -> {
                            getBitmapArrayFromPdf(tempPdf);
                        },
                        e -> {
                            Log.d(getClass().getName(), "error on creating local pdf for preview" + e.toString());
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_CREATING_STOCK_LIST, ExceptionType.ERROR);
                            getView().setLoadingBarVisible(false);
                        }));

    }

    private void getBitmapArrayFromPdf(File file) {
        // The PDF is turned into an array of bitmaps for display; only this last stage opens the
        // stock list dialog and hides the bar.
        addDisposable(restRepoFactory.getPrintRepo().convertPdfForIntoBitmapArrayForDisplaySingle(file)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.printScheduler())
                .subscribe(
                        bitmapArray -> {
                            getView().openStockListDialog(bitmapArray);
                            getView().setLoadingBarVisible(false);
                        },
                        e -> {
                            Log.d(getClass().getName(), "error on getting bitmap array from pdf " + e.toString());
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_CREATING_STOCK_LIST, ExceptionType.ERROR);
                            getView().setLoadingBarVisible(false);
                        }));
    }

    @Override
    public void printStockList(List<Bitmap> bitmapList) {
        // The view passes back the bitmaps it shows, and they are sent to the printer on the print
        // scheduler.
        getView().setLoadingBarVisible(true);
        addDisposable(Completable.fromAction(() -> {
                    try {
                        restRepoFactory.getPrintRepo().checkConnectPrint(bitmapList);
                    } catch (InterruptedIOException iioex) {
                        Log.d(getClass().getName(), "error on printing stock list, interruptedIOException " + iioex);
                        // Rethrown so an interrupted print reaches the error handler instead of
                        // counting as completed.
                        throw iioex;
                    }
                }).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.printScheduler())
                .subscribe(
                        () -> {
                            getView().showToast(AppDictionary.PRINT_COMPLETED, ViewUtils.CustomToastColor.DEFAULT);
                            getView().setLoadingBarVisible(false);
                        },
                        e -> {
                            Log.d(getClass().getName(), "error on printing stock list " + e.toString());
                            // The Bluetooth exception is tested first and its message shown in a
                            // red toast; other print exceptions get the failed-to-connect dialog,
                            // and anything else the printer error dialog.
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

    // ----------------------------------------- HELPERS -----------------------------------------

    private void addLoadingBar() {
        // The bar is shown only on the step from zero to one, so nested counted loads do not call
        // the view again.
        if (loadingBarVisibility == 0) {
            getView().setLoadingBarVisible(true);
        }
        ++loadingBarVisibility;
    }

    private void removeLoadingBar() {
        // The count is clamped at zero so extra removals cannot leave it negative and keep the
        // next addLoadingBar from showing the bar; the bar is hidden whenever the count reaches
        // zero.
        --loadingBarVisibility;
        if (loadingBarVisibility < 0) {
            loadingBarVisibility = 0;
        }
        if (loadingBarVisibility == 0) {
            getView().setLoadingBarVisible(false);
        }
    }

}
