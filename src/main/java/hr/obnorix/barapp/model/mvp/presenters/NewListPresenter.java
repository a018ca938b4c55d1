/*
 * Drives the screen that creates a scan list: it fills the PS and MT spinners from the cost
 * centers repository, restores saved spinner positions or applies the default cost center, then
 * stores a regular list head and opens scanning for it. Database work runs on the SQL scheduler
 * and the regal check on the HTTP scheduler, and each result is handled on the observe-on
 * scheduler, with every subscription registered through addDisposable. The flags defaultNeeded and
 * isFromSavedInstance are set by the PS load and read by the MT load, so the PS load must run
 * first for a saved state to be restored. A list inserted here is deleted again when a later step
 * errors or the regal check forbids continuing.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.rest.resources.MultiResponseRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleResponseRestResource;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.ScanListHeadType;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcNewListPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcNewListView;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.Single;

import java.io.InterruptedIOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class NewListPresenter extends RxPresenterBase<IfcNewListView> implements IfcNewListPresenter<IfcNewListView> {

    /**
     * Day, month, hour, minute and second with no year, so two lists created in the same second
     * get the same generated name.
     */
    private static final String DATE_FORMAT = "ddMMHHmmss";

    /**
     * MT index from saved state, held until the MT spinner has data; only read while
     * isFromSavedInstance is true.
     */
    private int savedInstanceMtSpinnerPosition;
    /**
     * Row read back from the database after insert or lookup, so it carries the stored id used to
     * open scanning or to delete the list; written on the SQL thread and read in the result
     * handlers.
     */
    private ScanListHeadDb createdList;
    /**
     * True until a saved state is restored; while true, every MT reload reapplies the default MT.
     */
    private boolean defaultNeeded = true;
    /**
     * Set when a saved state is restored and cleared by the first MT load, so only that load
     * selects the saved MT index.
     */
    private boolean isFromSavedInstance = false;
    /**
     * Set when createList finds a matching list already stored; such a list skips the regal check
     * and is not deleted by createList's error handler.
     */
    private boolean openingExistingList = false;

    public NewListPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    /**
     * A value of -1 for both positions means no saved state, so the default cost center picks the
     * PS; otherwise the PS is selected by index at once and the MT index is kept for
     * loadMtSpinnerDataAndSetMtPosition. With (3, 5), PS index 3 is selected now and MT index 5
     * after the MT spinner is filled. If only one of the two is -1, the saved-state branch still
     * runs.
     */
    @Override
    public void loadPsSpinnerDataAndSetPsPosition(int psSpinnerPosition, int mtSpinnerPosition) {
        addDisposable(
                appRepoFactory.getCostCentersRepo().getBusinessOperatorData()
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(businessOperatorsList -> {
                                    getView().fillPsSpinner(businessOperatorsList);
                                    // ako saved instance state ne postoji, postavljaju se default postavke spinnera
                                    if (psSpinnerPosition == -1 && mtSpinnerPosition == -1) {
                                        setPsSpinnerPositionToDefaultValue();
                                    } else {
                                        // Turning defaults off here stops the MT load from
                                        // overwriting the restored MT with the default.
                                        defaultNeeded = false;
                                        isFromSavedInstance = true;
                                        // postavlja se ps spinner
                                        getView().selectPsBySpinnerPosition(psSpinnerPosition);
                                        // samo sprema poziciju za mt_spinner koja se postavlja tek kada se ucitaju podaci tog spinnera
                                        savedInstanceMtSpinnerPosition = mtSpinnerPosition;
                                    }
                                },
                                error -> {
                                    Log.d(this.getClass().getName(), "error observing ps: " + error.toString());
                                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_NEW_LIST_GETTING_PS, ExceptionType.ERROR);
                                }
                        )
        );
    }

    /**
     * After filling the MT spinner, one of three outcomes follows: the default MT while
     * defaultNeeded holds, the saved index once after a restore, or no selection, leaving the
     * spinner as it is.
     */
    @Override
    public void loadMtSpinnerDataAndSetMtPosition(BusinessOperator businessOperator) {
        addDisposable(
                appRepoFactory.getCostCentersRepo().getCostCenterData(businessOperator)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(costCentersList -> {
                                    getView().fillMtSpinner(costCentersList);

                                    if (defaultNeeded) {
                                        setMtSpinnerPositionToDefaultValue();
                                    } else if (isFromSavedInstance) {
                                        // spremljena pozicija mt spinnera postavlja se tek nakon sto su ucitani njegovi podaci
                                        getView().selectMtBySpinnerPosition(savedInstanceMtSpinnerPosition);
                                        // Cleared so that a later MT reload does not reapply the
                                        // saved index.
                                        isFromSavedInstance = false;
                                    }
                                },
                                error -> {
                                    Log.d(this.getClass().getName(), "error observing mt: " + error.toString());
                                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_NEW_LIST_GETTING_MT, ExceptionType.ERROR);
                                }
                        )
        );
    }

    /**
     * Selects the PS by the text "ps - nazivPs" built from the default cost center, e.g. PS "10"
     * named "Bar" gives "10 - Bar". A failure is only logged, with no dialog.
     */
    private void setPsSpinnerPositionToDefaultValue() {
        addDisposable(
                appRepoFactory.getCostCentersRepo().getDefaultCostCenter()
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                defaultCostCenter -> getView().setDefaultPsSpinnerPosition(defaultCostCenter.getPs() + " - " + defaultCostCenter.getNazivPs()),
                                error -> Log.d(this.getClass().getName(), "error getting default " + error.toString())
                        )
        );
    }

    /**
     * Same as the PS default but built from the MT code and name.
     */
    private void setMtSpinnerPositionToDefaultValue() {
        addDisposable(
                appRepoFactory.getCostCentersRepo().getDefaultCostCenter()
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                defaultCostCenter -> getView().setDefaultMtSpinnerPosition(defaultCostCenter.getMt() + " - " + defaultCostCenter.getNazivMt()),
                                error -> Log.d(this.getClass().getName(), "error getting default " + error.toString())
                        )
        );
    }

    /**
     * Builds a regular list head from the selected PS, MT, regal and current user, stores it
     * unless a matching regular list exists, then runs the regal check or opens scanning. An empty
     * name, or one that is only the ERP id and a dash, is replaced: ERP id "7" at 09:05:03 on 4
     * March gives "7-0403090503".
     */
    @Override
    public void createList(String selectedPs, String selectedMt, String name, String regal) {
        if (StringUtils.isEmpty(name) || name.equals(LocalSettings.getInstance().getErpId() + "-")) {
            // SimpleDateFormat is not thread-safe, so a new one is made per call; it uses the
            // device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
            Date now = new Date();
            name = LocalSettings.getInstance().getErpId() + "-" + sdf.format(now);
        }
        ScanListHeadDb newList = new ScanListHeadDb(
                name,
                selectedPs,
                selectedMt,
                regal,
                null, null, null, null,
                AuthManager.getUser().getUsername(),
                new Date(),
                null, null, null, null, null, null, null, null, null, null, null,
                ScanListHeadType.REGULAR.getValue()
        );
        // Lookup, insert and re-read run together on the SQL scheduler, so the result handlers
        // only see a list that already has its id.
        addDisposable(
                Single.fromCallable(() -> {
                    // provjera da li listu vec nemamo upisanu u bazu
                    if (appRepoFactory.getScanListsRepo().getRegularListByNamePsMt(newList) == null) {
                        appRepoFactory.getScanListsRepo().insert(newList);
                    } else {
                        openingExistingList = true;
                    }
                    // Read again after insert so createdList holds the stored row with its id; for
                    // a matching list it is that existing row.
                    createdList = appRepoFactory.getScanListsRepo().getRegularListByNamePsMt(newList);
                    return appRepoFactory.getParametersRepo().getShouldCheckRegal();
                })
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                checkRegalAvailability -> {
                                    // Existing lists, and new lists when the parameter turns the
                                    // check off, open scanning at once; only a newly inserted list
                                    // with the check on goes to the server.
                                    if (!openingExistingList && checkRegalAvailability) {
                                        checkRegalAvailability(createdList);
                                    } else {
                                        getView().closeActivity();
                                        getView().openScanningActivity(createdList.getId());
                                    }
                                },
                                error -> {
                                    Log.d(this.getClass().getName(), "error inserting list: " + error.toString());
                                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_NEW_LIST_CREATING_LIST, ExceptionType.ERROR);
                                    // brise se samo lista koja je ovdje kreirana
                                    if (!openingExistingList && createdList != null) {
                                        deleteList(createdList.getId());
                                    }
                                }
                        )
        );
    }

    /**
     * Asks the server, on the HTTP scheduler, whether the list's regal may be used, and turns the
     * answer into opening scanning, a warning first, or a forbidden dialog with the list deleted.
     * The loading bar shown here is hidden on each path, either directly or by deleteList when it
     * finishes.
     */
    private void checkRegalAvailability(ScanListHeadDb createdList) {
        getView().setLoadingBarVisible(true);
        RestRepo restRepo = new RestRepo();
        addDisposable(
                Single.fromCallable(() -> {
                    // An InterruptedIOException is logged and rethrown, so the error handler gets
                    // the real cause and a timeout ends with the list deleted.
                    MultiResponseRestResource multiResponseRestResource = null;

                    try {
                        multiResponseRestResource = restRepo.checkRegalAvailability(createdList, getView().getAppVersion());
                    } catch (InterruptedIOException interruptedIOException) {
                        Log.d(this.getClass().getName(), "Error checking regal checkRegalAvailability, interruptedIOException " + interruptedIOException.toString());
                        throw interruptedIOException;
                    }

                    return multiResponseRestResource;
                })
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.httpScheduler())
                        .subscribe(
                                multiResponseRestResource -> {

                                    String dialogMessage = "";
                                    boolean allowedWithPossibleMessages = true;

                                    // Messages from all responses are collected, while
                                    // allowedWithPossibleMessages turns false at the first
                                    // response whose allowedToContinue is not exactly "DA" and
                                    // stays false. Responses ("Busy","DA"), ("","DA"),
                                    // ("Blocked","NE") give "Busy\nBlocked\n" and a refusal. An
                                    // empty result keeps permission with no message, so scanning
                                    // opens directly.
                                    for (SingleResponseRestResource singleResponse : multiResponseRestResource.getResult()) {
                                        // ukoliko imamo poruku dodaj je u tekst i odvoji novim redom
                                        if (!StringUtils.isEmpty(singleResponse.getMessage())) {
                                            dialogMessage += singleResponse.getMessage() + "\n";
                                        }

                                        if (allowedWithPossibleMessages) {
                                            // StringUtils.equals is null-safe, so a null
                                            // allowedToContinue counts as a refusal.
                                            allowedWithPossibleMessages = StringUtils.equals(singleResponse.getAllowedToContinue(), "DA");
                                        }
                                    }

                                    if (allowedWithPossibleMessages) {
                                        // bez poruka se odmah otvara skeniranje, inace se poruke prvo prikazuju
                                        if (StringUtils.isEmpty(dialogMessage)) {
                                            getView().closeActivity();
                                            getView().openScanningActivity(createdList.getId());
                                        } else {
                                            // The user must confirm the warning before scanning
                                            // opens; the list is already stored either way.
                                            getView().showDialogWithCreateListAction(AppDictionary.WARNING_STRING, dialogMessage,
                                                    () -> {
                                                        getView().closeActivity();
                                                        getView().openScanningActivity(createdList.getId());
                                                    }
                                            );
                                        }
                                        getView().setLoadingBarVisible(false);
                                    } else {
                                        // nastavak nije dozvoljen, lista se brise
                                        getView().showDialogWithSendOption(AppDictionary.WARNING_LIST_CREATION_FORBIDDEN, dialogMessage);
                                        // The forbidden dialog is shown even when dialogMessage is
                                        // empty; deleteList then hides the loading bar when it
                                        // ends.
                                        deleteList(createdList.getId());
                                    }

                                },
                                error -> {
                                    Log.d(this.getClass().getName(), "error deleteDocument: " + error.toString());
                                    // A BarAppHtmlException's message goes to a web view, a
                                    // BarAppWebServerException's to a dialog with a send option,
                                    // and anything else, including the rethrown
                                    // InterruptedIOException, to the expandable error dialog.
                                    if (error instanceof BarAppHtmlException) {
                                        getView().showWebViewDialog(AppDictionary.ERROR_LIST_CHECKING_REGAL, error.getMessage());
                                    } else if (error instanceof BarAppWebServerException) {
                                        getView().showDialogWithSendOption(AppDictionary.ERROR_LIST_CHECKING_REGAL, error.getMessage());
                                    } else {
                                        getView().showExpandableErrorDialog(error, AppDictionary.ERROR_LIST_CHECKING_REGAL, ExceptionType.ERROR);
                                    }

                                    // kod greske u provjeri regala lista se brise
                                    getView().setLoadingBarVisible(false);
                                    // Deletion follows any error, so a list whose regal could not
                                    // be checked is removed rather than kept.
                                    deleteList(createdList.getId());
                                }
                        )
        );
    }

    /**
     * The loading bar is hidden whether deletion completes or fails; a failure also shows an error
     * dialog.
     */
    private void deleteList(int listId) {
        addDisposable(
                appRepoFactory.getScanListsRepo().deleteById(listId)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                () -> getView().setLoadingBarVisible(false),
                                error -> {
                                    Log.d(this.getClass().getName(), "error deleting scanlist: " + error.toString());
                                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_LISTS_DELETING_LIST, ExceptionType.ERROR);
                                    getView().setLoadingBarVisible(false);
                                }
                        )
        );
    }

    /**
     * The regal field is hidden only when the parameter value is exactly "NE"; any other value,
     * including null, shows it.
     */
    private void loadRegalVisibility() {
        addDisposable(
                appRepoFactory.getParametersRepo().getRegalVisibilityParameterMaybe()
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                regalParam -> getView().setRegalVisibility(!StringUtils.equals(regalParam.getVrijednost(), "NE")),
                                error -> {
                                    Log.d(this.getClass().getName(), "error on getting regal visivility " + error.toString());
                                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_GETTING_REGAL_PARAMETER, ExceptionType.ERROR);
                                },
                                () -> getView().setRegalVisibility(true) // bez parametra regal je vidljiv
                        )
        );
    }

    /**
     * Only regal visibility is loaded here; the spinners load through their own calls.
     */
    @Override
    public void initSubscriptions() {
        loadRegalVisibility();
    }
}
