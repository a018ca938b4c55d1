/*
 * Manages a signature screen that works in one of two modes, tied either to a scan list or to a
 * survey question, and signatureType records which load method ran. Each load method stores the
 * ids that the later save needs, reads the existing signatures from the database and hands them to
 * the view, then enables saving. The save methods first check that every signature has content and
 * scroll to the first one that is missing; only then do they write and close the screen.
 * Separately, initSubscriptions listens on the shared event bus for signature events and turns
 * them into scrolling and dialog actions on the view.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionAttachmentDb;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.SignatureType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.signature.SignatureAddedEvent;
import hr.obnorix.barapp.model.events.signature.SignatureDeleteSignatureRequestEvent;
import hr.obnorix.barapp.model.events.signature.SignatureEvent;
import hr.obnorix.barapp.model.events.signature.SignatureViewEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSignListPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSignListView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SignListPresenter extends RxPresenterBase<IfcSignListView> implements IfcSignListPresenter<IfcSignListView> {

    /**
     * Set by loadListData and read by saveAllSignatures and getListId, so a list save relies on
     * loadListData having run first.
     */
    private int listId;
    /**
     * Used only as an argument to initializeSignatures in survey mode.
     */
    private int surveyHeadId;
    /**
     * Set by loadSurveyData; it keys both the survey signature load and the survey save.
     */
    private int surveyQuestionId;
    /**
     * Null until one of the load methods runs.
     */
    private SignatureType signatureType;

    public SignListPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory,
                             IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    /**
     * Each handled event subtype maps to one view action; any other SignatureEvent subtype is
     * ignored.
     */
    private void postProgress(IfcSignListView view, SignatureEvent event) {
        if (event instanceof SignatureViewEvent){
            view.setScrollEnable(((SignatureViewEvent) event).isAllowScroll());
        } else if (event instanceof SignatureAddedEvent){
            view.scrollToPosition((((SignatureAddedEvent) event).getPositionToScrollTo()));
        }else if (event instanceof SignatureDeleteSignatureRequestEvent){
            view.displayDeleteSignatureEventDialog((((SignatureDeleteSignatureRequestEvent) event).getPosition()), false);
        }
    }


    @Override
    public void initSubscriptions() {
        // No subscribeOn is set here, unlike the database reads; observeOn only moves delivery
        // onto the observe scheduler, and each event reaches the view through actOnView.
        addDisposable(RxEventBus.getDefault()
                .observeEvents(SignatureEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())

                .subscribe(update -> actOnView(view -> postProgress(view, update)))
        );
    }

    @Override
    public SignatureType getSignatureType() {
        return signatureType;
    }

    @Override
    public int getListId(){
        return listId;
    }

    @Override
    public void loadListData(int listHeadId) {
        signatureType = SignatureType.LIST;
        listId = listHeadId;
        getView().setLoadingBarVisible(true);
        // Saving stays disabled until the signatures finish loading, and if either read fails it
        // is not enabled again.
        getView().setSaveSignatureButtonEnabled(false);

        addDisposable(appRepoFactory.getScanListsRepo().getListByIdSingle(listId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(listHead -> {
                    getView().fillListData(listHead.getNaziv(), listHead.getPs(), listHead.getMt(), listHead.getRegal());
                    // Signatures load only after the header read succeeds; the loading bar shown
                    // above stays up across both reads and is hidden by loadListSignatures.
                    loadListSignatures();

                }, e -> {
                    Log.d(getClass().getName(), "Error getting list: " + e);
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_EDIT_LIST_GETTING_LIST_DATA, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    @Override
    public void loadSurveyData(int surveyHeadId, int surveyQuestionId) {
        signatureType = SignatureType.SURVEY;
        this.surveyHeadId = surveyHeadId;
        this.surveyQuestionId = surveyQuestionId;
        getView().setLoadingBarVisible(true);
        getView().setSaveSignatureButtonEnabled(false);
        // Survey mode has no list header, so the header fields are hidden and the signatures load
        // at once.
        getView().hideListData();
        loadSurveySignatures();
    }

    private void loadListSignatures() {
        addDisposable(appRepoFactory.getScanListInsetRepo().getAllSignaturesForList(listId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(listInsets -> {
                    // Saving becomes possible only now, after the view has the stored signatures.
                    getView().setSaveSignatureButtonEnabled(true);
                    getView().setLoadingBarVisible(false);
                    getView().initializeSignatures(listId, listInsets);

                }, e -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(getClass().getName(), "Error getting list signatures: " + e);
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SIGN_LIST_GETTING_LIST_SIGNATURES, ExceptionType.ERROR);

                }));
    }

    private void loadSurveySignatures() {
        addDisposable(appRepoFactory.getSurveyQuestionAttachmentRepo().getAllSignaturesByQuestionIdSingle(surveyQuestionId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(surveyQuestionAttachments -> {
                    getView().setSaveSignatureButtonEnabled(true);
                    getView().setLoadingBarVisible(false);
                    getView().initializeSignatures(surveyHeadId, surveyQuestionId, surveyQuestionAttachments);

                }, e -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(getClass().getName(), "Error getting survey signatures: " + e);
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SIGN_LIST_GETTING_LIST_SIGNATURES, ExceptionType.ERROR);

                }));
    }

    @Override
    public void saveAllSignatures(List<ScanListInsetDb> listInsets, boolean isFromBackArrowPressedOrFromMenuClick) {

        // A null list skips this check and is still passed to the save; closeActivity then gets
        // false as its first argument.
        if (listInsets != null){
            for (ScanListInsetDb signature : listInsets) {
                // A null getPrilog value counts as an unconfirmed signature; the first one found
                // stops the save before anything is written.
                if (signature.getPrilog() == null){
                    getView().showToast(AppDictionary.WARNING_SIGN_LIST_NOT_ALL_SIGNATURES_CONFIRMED,
                            ViewUtils.CustomToastColor.RED);
                    // getRbr() is treated as one-based here: an entry whose getRbr() is 3 scrolls
                    // to position 2.
                    getView().scrollToPosition((signature.getRbr() - 1));
                    return;
                }
            }
        }

        getView().setLoadingBarVisible(true);
        // Disabling the button while the write runs keeps a second save from starting on top of
        // it.
        getView().setSaveSignatureButtonEnabled(false);

        addDisposable(appRepoFactory.getScanListInsetRepo().saveSignaturesForList(listId, listInsets)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(()-> {
                    // The button is enabled again on both success and error, so after a failed
                    // write the user can try again.
                    getView().setSaveSignatureButtonEnabled(true);
                    getView().setLoadingBarVisible(false);
                    getView().showToast(AppDictionary.SIGNATURE_SAVED, ViewUtils.CustomToastColor.DEFAULT);
                    getView().closeActivity(listInsets != null, isFromBackArrowPressedOrFromMenuClick, listId);
                }, e -> {
                    Log.d(getClass().getName(), "error saving signature: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SIGN_LIST_SAVING_SIGNATURE, ExceptionType.ERROR);
                    getView().setSaveSignatureButtonEnabled(true);
                    getView().setLoadingBarVisible(false);
                }));
    }

    @Override
    public void saveAllSurveySignatures(List<SurveyQuestionAttachmentDb> surveySignatures) {
        if (surveySignatures != null){
            // Unlike the list variant, the loop index itself is the scroll position, so the third
            // entry (i = 2) scrolls to position 2.
            for (int i = 0; i < surveySignatures.size(); i++) {
                if (surveySignatures.get(i).getAttachmentByteArray() == null) {
                    getView().showToast(AppDictionary.WARNING_SIGN_LIST_NOT_ALL_SIGNATURES_CONFIRMED,
                            ViewUtils.CustomToastColor.RED);
                    getView().scrollToPosition(i);
                    return;
                }
            }
        }

        getView().setLoadingBarVisible(true);
        getView().setSaveSignatureButtonEnabled(false);

        // Uses the question id stored by loadSurveyData, so this save relies on that load having
        // run first.
        addDisposable(appRepoFactory.getSurveyQuestionAttachmentRepo().saveSurveyQuestionAttachmentsCompletable(surveySignatures, surveyQuestionId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(()-> {
                    getView().setSaveSignatureButtonEnabled(true);
                    getView().setLoadingBarVisible(false);
                    getView().showToast(AppDictionary.SIGNATURE_SAVED, ViewUtils.CustomToastColor.DEFAULT);
                    getView().closeActivity();
                }, e -> {
                    Log.d(getClass().getName(), "error saving survey signature: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SIGN_LIST_SAVING_SURVEY_SIGNATURE, ExceptionType.ERROR);
                    getView().setSaveSignatureButtonEnabled(true);
                    getView().setLoadingBarVisible(false);
                }));
    }

    @Override
    public void loadRegalVisibility() {
        addDisposable(appRepoFactory.getParametersRepo().getRegalVisibilityParameterMaybe()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(parameterDb -> getView().setRegalVisibility(!StringUtils.equals(parameterDb.getVrijednost(), "NE")),
            e -> {
                // On error a dialog is shown and the field's visibility is left unchanged.
                Log.d(getClass().getName(), "error on getting regal visivility " + e.toString());
                getView().showExpandableErrorDialog(e, AppDictionary.ERROR_GETTING_REGAL_PARAMETER, ExceptionType.ERROR);
            },
            () -> getView().setRegalVisibility(true)));
    }
}
