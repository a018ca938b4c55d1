/*
 * Edits an existing scan list's name, ps, mt and regal. setListId stores the id and loads the list
 * head from the database. It records the head's ps and mt codes and fills the ps spinner, and the
 * mt spinner is filled when loadMtSpinnerDataAndSetMtPosition is called with an operator. The
 * firstSpinnerPositionSelect flag, shared by these loaders, decides whether the spinners are set
 * from the list's stored codes or from positions passed in. checkRegalThenUpdate may ask the
 * server whether the regal is usable, and only then does updateList write the row and close the
 * activity.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.rest.resources.MultiResponseRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleResponseRestResource;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcEditListPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcEditListView;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.Single;

import java.io.InterruptedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EditListPresenter extends RxPresenterBase<IfcEditListView> implements IfcEditListPresenter<IfcEditListView> {
    /**
     * Must be set through setListId before checkRegalThenUpdate or updateList use it; both read
     * it.
     */
    private int listId;
    /**
     * The stored ps and mt codes of the loaded list, turned back into spinner positions by the
     * view while firstSpinnerPositionSelect is true.
     */
    private String listPs, listMt;
    /**
     * True from the moment list data loads until the next mt spinner fill. While it is true, both
     * spinners select by the stored codes. While it is false, they use the positions given to
     * loadPsSpinnerDataAndSetPsPosition.
     */
    private boolean firstSpinnerPositionSelect = false;
    /**
     * Written only when the ps spinner loads with the flag false. Every mt fill made with the flag
     * false selects this position, including fills after the flag was cleared.
     */
    private int savedInstanceMtSpinnerPosition;
    /**
     * Day, month, hour, minute and second with no year, so 5 March at 14:07:09 formats as
     * "0503140709".
     */
    private static final String DATE_FORMAT = "ddMMHHmmss";

    public EditListPresenter(IfcAppRepoFactory appRepoFactory,
                             IfcRestRepoFactory restRepoFactory,
                             IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public void initSubscriptions() {
        // Only the regal visibility is loaded here; the list's own data loads when setListId is
        // called.
        loadRegalVisibility();
    }

    @Override
    public void loadPsSpinnerDataAndSetPsPosition(int psSpinnerPosition, int mtSpinnerPosition) {
        addDisposable(
                appRepoFactory.getCostCentersRepo().getBusinessOperatorData()
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                businessOperatorsList -> {
                                    getView().fillPsSpinner(businessOperatorsList);
                                    if (!firstSpinnerPositionSelect) {
                                        getView().selectPsBySpinnerPosition(psSpinnerPosition);
                                        savedInstanceMtSpinnerPosition = mtSpinnerPosition;
                                    } else {
                                        // With list data loaded, the ps position comes from the
                                        // view's lookup of the stored code rather than from the
                                        // argument.
                                        getView().selectPsBySpinnerPosition(getView().getPsSpinnerPositionByCode(listPs));
                                    }
                                },
                                e -> {
                                    Log.d(getClass().getName(), "error observing ps: " + e.toString());
                                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_EDIT_LIST_GETTING_PS, ExceptionType.ERROR);
                                }
                        )
        );
    }

    @Override
    public void loadMtSpinnerDataAndSetMtPosition(BusinessOperator businessOperator) {
        addDisposable(
                appRepoFactory.getCostCentersRepo().getCostCenterData(businessOperator)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                costCentersList -> {
                                    getView().fillMtSpinner(costCentersList);
                                    if (!firstSpinnerPositionSelect) {
                                        getView().selectMtBySpinnerPosition(savedInstanceMtSpinnerPosition);
                                    } else {
                                        getView().selectMtBySpinnerPosition(getView().getMtSpinnerPositionByCode(listMt));
                                        // Clearing the flag here means code-based selection
                                        // happens once per list load; later operator changes fall
                                        // back to savedInstanceMtSpinnerPosition.
                                        firstSpinnerPositionSelect = false;
                                    }
                                },
                                e -> {
                                    Log.d(getClass().getName(), "error observing mt: " + e.toString());
                                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_EDIT_LIST_GETTING_MT, ExceptionType.ERROR);
                                }
                        )
        );
    }

    private void getListData() {
        addDisposable(
                appRepoFactory.getScanListsRepo().getListByIdSingle(listId)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                listHead -> {
                                    // The flag is set before the ps load so that the -1 positions
                                    // passed below are ignored and both spinners follow listPs and
                                    // listMt.
                                    firstSpinnerPositionSelect = true;
                                    listPs = listHead.getPs();
                                    listMt = listHead.getMt();
                                    loadPsSpinnerDataAndSetPsPosition(-1, -1);
                                    getView().setListNameAndRegal(listHead.getNaziv(), listHead.getRegal());
                                },
                                e -> {
                                    Log.d(getClass().getName(), "error getting list data: " + e.toString());
                                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_EDIT_LIST_GETTING_LIST_DATA, ExceptionType.ERROR);
                                }
                        )
        );
    }

    @Override
    public void checkRegalThenUpdate(String listName, String ps, String mt, String regal) {
        // An empty name, or one that is only the ERP id plus "-", is replaced by a generated name.
        // ERP id "12" at 5 March 14:07:09 gives "12-0503140709", using SimpleDateFormat's default
        // locale and time zone.
        if (StringUtils.isEmpty(listName) || listName.equals(LocalSettings.getInstance().getErpId() + "-")) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
            Date date = new Date();
            listName = LocalSettings.getInstance().getErpId() + "-" + dateFormat.format(date);
        }
        getView().setLoadingBarVisible(true);
        RestRepo repo = new RestRepo();
        // An effectively final copy of the possibly reassigned name, needed because the lambdas
        // below capture it.
        String finalListName = listName;
        addDisposable(
                Single.fromCallable(
                        () -> {
                            try {
                                // When the regal check is turned off, a one-item response is built
                                // locally instead of calling the server. The subscriber evaluates
                                // it exactly like a server reply.
                                if (!appRepoFactory.getParametersRepo().getShouldCheckRegal()) {
                                    List<SingleResponseRestResource> listOfResponseRestResource = new ArrayList<>();
                                    listOfResponseRestResource.add(new SingleResponseRestResource(null, "DA"));
                                    return new MultiResponseRestResource(listOfResponseRestResource);
                                }
                                // The parameter and list reads also run on the HTTP scheduler
                                // inside this callable. The head is changed only so the proposed
                                // values are sent for the check; updateList writes the row
                                // afterwards.
                                ScanListHeadDb listHead = appRepoFactory.getScanListsRepo().getListById(listId);
                                listHead.setNaziv(finalListName);
                                listHead.setPs(ps);
                                listHead.setMt(mt);
                                listHead.setRegal(regal);
                                return repo.checkRegalAvailability(listHead, getView().getAppVersion());
                            } catch (InterruptedIOException e) {
                                Log.d(getClass().getName(), "Error checking regal checkRegalAvailability, interruptedIOException " + e.toString());
                                throw e;
                            }
                        })
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.httpScheduler())
                        .subscribe(
                                multiResponseRestResource -> {
                                    // The loop joins every non-empty message, each followed by a
                                    // newline. allowedToDoBusiness turns false at the first item
                                    // whose allowedToContinue is not "DA" and stays false. For
                                    // example, items with allowedToContinue DA and then NE with
                                    // the message "Regal used" give "Regal used\n" and forbid the
                                    // update.
                                    String message = "";
                                    boolean allowedToDoBusiness = true;

                                    for (SingleResponseRestResource item : multiResponseRestResource.getResult()) {
                                        if (!StringUtils.isEmpty(item.getMessage())) {
                                            message += item.getMessage() + "\n";
                                        }
                                        if (allowedToDoBusiness) {
                                            allowedToDoBusiness = StringUtils.equals(item.getAllowedToContinue(), "DA");
                                        }
                                    }
                                    // Allowed with no messages updates at once, and allowed with
                                    // messages shows a warning whose action runs the update.
                                    // Forbidden shows a dialog with a send option. An empty result
                                    // list counts as allowed with no message, so the update runs
                                    // immediately.
                                    if (allowedToDoBusiness) {
                                        if (StringUtils.isEmpty(message)) {
                                            updateList(finalListName, ps, mt, regal);
                                        } else {
                                            getView().showDialogWithCreateListAction(AppDictionary.WARNING_STRING, message, () -> updateList(finalListName, ps, mt, regal));
                                        }
                                    } else {
                                        getView().showDialogWithSendOption(AppDictionary.WARNING_LIST_CREATION_FORBIDDEN, message);
                                    }
                                    getView().setLoadingBarVisible(false);
                                },
                                e -> {
                                    Log.d(getClass().getName(), "error deleteDocument: " + e.toString());
                                    // The error dialog is chosen as in the other REST calls: an
                                    // HTML error opens a web view, a web server error gets a send
                                    // option, and anything else uses the expandable dialog.
                                    if (e instanceof BarAppHtmlException) {
                                        getView().showWebViewDialog(
                                                AppDictionary.ERROR_LIST_CHECKING_REGAL, e.getMessage());
                                    } else if (e instanceof BarAppWebServerException) {
                                        getView().showDialogWithSendOption(
                                                AppDictionary.ERROR_LIST_CHECKING_REGAL, e.getMessage());
                                    } else {
                                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LIST_CHECKING_REGAL, ExceptionType.ERROR);
                                    }
                                    getView().setLoadingBarVisible(false);
                                }));
    }

    /**
     * Writes the new values for listId on the SQL scheduler and closes the activity only on
     * success. A duplicate is recognised by the exact UNIQUE constraint message on name, ps and mt
     * and shown as an "already exists" warning rather than an error.
     */
    private void updateList(String listName, String ps, String mt, String regal) {
        addDisposable(
                appRepoFactory.getScanListsRepo().update(listId, listName, ps, mt, regal)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                () -> getView().closeActivity(),
                                e -> {
                                    if (StringUtils.contains(e.getMessage(), "UNIQUE constraint failed: scan_lists.naziv, scan_lists.ps, scan_lists.mt")) {
                                        getView().showDialog(AppDictionary.WARNING_LIST_ALREADY_EXISTS, AppDictionary.WARNING_LIST_ALREADY_EXISTS_LONG);
                                    } else {
                                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_EDIT_LIST_EDITING, ExceptionType.ERROR);
                                    }
                                    Log.d(getClass().getName(), "error updating list: " + e.toString());
                                }));
    }

    private void loadRegalVisibility() {
        addDisposable(
                appRepoFactory.getParametersRepo().getRegalVisibilityParameterMaybe()
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(regalParam -> {
                                    // The regal field is shown unless the parameter value is
                                    // exactly "NE".
                                    getView().setRegalVisibility(!StringUtils.equals(regalParam.getVrijednost(), "NE"));
                                },
                                e -> {
                                    Log.d(getClass().getName(), "error on getting regal visivility " + e.toString());
                                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_GETTING_REGAL_PARAMETER, ExceptionType.ERROR);
                                },
                                () -> {
                                    // The Maybe completing empty means no parameter row exists,
                                    // and the regal field is then shown.
                                    getView().setRegalVisibility(true);
                                }));
    }

    @Override
    public void setListId(int listId) {
        // Storing the id before getListData matters, because the load reads listId.
        this.listId = listId;
        getListData();
    }
}
