/*
 * Steps a dialog through a queue of documents, asking for a new original number for each in turn.
 * A number the user enters is first checked on the server; if every response allows it, it is
 * changed on the server and then written to the local database, after which the head of the queue
 * is removed and the next document shown. Server messages that come with an allowed result are
 * first shown in an info dialog, and the user's confirm or cancel returns through the request-code
 * handlers to continue or abandon the chain. mChangingOrigNumInProgress blocks a second change
 * while one runs, and every subscription is collected so unsubscribe can dispose it.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.content.Context;
import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.factories.AppRepoFactory;
import hr.obnorix.barapp.infrastructure.factories.SchedulersFactory;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.rest.resources.MultiResponseRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleResponseRestResource;
import hr.obnorix.barapp.model.entites.DocumentOriginalNumber;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.interfaces.IfcCommissionOriginalNumberView;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionOriginalNumberDialogPresenter;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

import org.apache.commons.lang3.StringUtils;

public class CommissionOriginalNumberDialogPresenter implements IfcCommissionOriginalNumberDialogPresenter {

    private final String mPs;
    private final String mMt;
    private final String mActionCode;
    private final String mAppVersion;
    private final List<Disposable> mDisposables;
    /**
     * The head is the document being edited; nextDocument removes it when moving on.
     */
    private Queue<DocumentOriginalNumber> mDocumentOriginalNumberQueue;
    private IfcCommissionOriginalNumberView mView;
    /**
     * Total fixed at construction and used for the position shown; replacing the queue later does
     * not change it.
     */
    private final int mNumberOfLoadedDocuments;
    private IfcAppRepoFactory mAppRepoFactory;
    private IfcSchedulersFactory mSchedulersFactory;
    /**
     * Set when a server change starts and cleared when that change ends by error, refusal, the
     * outcome of the local save, or cancellation of its info dialog.
     */
    private boolean mChangingOrigNumInProgress;

    /**
     * Request codes sent with info dialogs so the confirm and cancel handlers know which step
     * raised them; refusals use 0, and on confirm any code other than these two moves to the next
     * document.
     */
    private static final int REQUEST_CODE_CHECK_ORIGINAL_NUMBER_SUCCESS = 2;
    private static final int REQUEST_CODE_CHANGE_ORIGINAL_NUMBER_SUCCESS = 3;


    public CommissionOriginalNumberDialogPresenter(List<DocumentOriginalNumber> loadedDocuments, String ps, String mt, String actionCode, String appVersion, Context context) {
        mDisposables = new ArrayList<>();
        // The incoming list is copied into a LinkedList, which serves as the queue.
        mDocumentOriginalNumberQueue = new LinkedList<>(loadedDocuments);
        mNumberOfLoadedDocuments = mDocumentOriginalNumberQueue.size();
        mPs = ps;
        mMt = mt;
        mActionCode = actionCode;
        mAppVersion = appVersion;
        mAppRepoFactory = new AppRepoFactory(context);
        mSchedulersFactory = new SchedulersFactory();
    }

    @Override
    public Queue<DocumentOriginalNumber> getDocumentOriginalNumberQueue() {
        return mDocumentOriginalNumberQueue;
    }

    @Override
    public void setDocumentOriginalNumberQueue(List<DocumentOriginalNumber> documentOriginalNumberQueue) {
        mDocumentOriginalNumberQueue = new LinkedList<>(documentOriginalNumberQueue);
    }

    @Override
    public void subscribe(IfcCommissionOriginalNumberView view) {
        mView = view;
        // Shows the head with its position, computed as total minus remaining plus one; e.g. 5
        // loaded and 5 left gives 1 of 5.
        view.showOriginalNumberInput(mDocumentOriginalNumberQueue.peek(),
                mNumberOfLoadedDocuments - mDocumentOriginalNumberQueue.size() + 1, mNumberOfLoadedDocuments);
    }

    @Override
    public void unsubscribe() {
        // Pending requests are disposed before the factories are released.
        dispose();
        mAppRepoFactory = null;
        mSchedulersFactory = null;
    }

    @Override
    public void nextDocument() {
        // Removing only when non-empty lets this run on an empty queue, which then dismisses the
        // view; e.g. with 5 loaded and 2 left, the head is removed and the last document shows as
        // 5 of 5.
        if (!mDocumentOriginalNumberQueue.isEmpty()) {
            mDocumentOriginalNumberQueue.remove();
        }

        DocumentOriginalNumber documentOriginalNumber = mDocumentOriginalNumberQueue.peek();
        if (documentOriginalNumber != null) {
            mView.showOriginalNumberInput(documentOriginalNumber,
                    mNumberOfLoadedDocuments - mDocumentOriginalNumberQueue.size() + 1, mNumberOfLoadedDocuments);
        } else {
            mView.dismiss();
        }
    }

    @Override
    public void handleInfoDialogConfirmSelectedOption(int requestCode) {
        // Confirming the check info dialog starts the server change with the number stored on the
        // head by handleCheckOriginalNumberSuccessResponse; confirming the change info dialog
        // saves locally; any other code, or an empty queue, moves on.
        DocumentOriginalNumber documentOriginalNumber = mDocumentOriginalNumberQueue.peek();
        if (requestCode == REQUEST_CODE_CHECK_ORIGINAL_NUMBER_SUCCESS && documentOriginalNumber != null) {
            changeOrigNum(documentOriginalNumber.getOriginalNumber(), documentOriginalNumber.getId(), mAppVersion);
        } else if (requestCode == REQUEST_CODE_CHANGE_ORIGINAL_NUMBER_SUCCESS && documentOriginalNumber != null) {
            setOrigNumInLocalDb(documentOriginalNumber.getId(), documentOriginalNumber.getOriginalNumber());
        } else {
            nextDocument();
        }
    }

    @Override
    public void handleInfoDialogCancelSelectedOption(int requestCode) {
        // Cancelling after a check shows the input again for the same document so the number can
        // be edited; cancelling with any other code except -1 abandons the document and releases
        // the in-progress flag, while -1 does nothing.
        if (requestCode == REQUEST_CODE_CHECK_ORIGINAL_NUMBER_SUCCESS) {
            mView.showOriginalNumberInput(mDocumentOriginalNumberQueue.peek(),
                    mNumberOfLoadedDocuments - mDocumentOriginalNumberQueue.size() + 1, mNumberOfLoadedDocuments);
        } else if (requestCode != -1) {
            mChangingOrigNumInProgress = false;
            mView.setLoadingBarVisible(false);
            nextDocument();
        }
    }

    @Override
    public void checkOrigNum(String origNum) {
        mView.setLoadingBarVisible(true);

        RestRepo restRepo = new RestRepo();

        // The callable runs on the HTTP scheduler, where Objects.requireNonNull turns an empty
        // queue into a NullPointerException that reaches the error handler below.
        addDisposable(Maybe.fromCallable(() -> {
            try {
                return restRepo.checkOrigNumForDocument(Objects.requireNonNull(mDocumentOriginalNumberQueue.peek()).getId(), mPs, mMt, mActionCode, origNum, mAppVersion);
            } catch (InterruptedIOException exception) {
                Log.d(getClass().getName(), "Error on checking dok orig num checkOrigNum, interruptedIOException " + exception.toString());
                // Rethrowing passes the exception on to the error handler.
                throw exception;
            }
        })
                .observeOn(mSchedulersFactory.observeOnScheduler())
                .subscribeOn(mSchedulersFactory.httpScheduler())
                .subscribe(
                        result -> handleCheckOriginalNumberSuccessResponse(result, origNum),
                        (throwable) -> {
                            // Each failure hides this dialog and shows a parent-activity dialog
                            // chosen by exception type; its action reopens this dialog and skips
                            // to the next document.
                            Log.d(getClass().getName(), "Error on checking dok orig num checkOrigNum: " + throwable.toString());
                            mView.hideDialog();
                            Runnable action = () -> {
                                mView.showDialog();
                                nextDocument();
                            };
                            if (throwable instanceof BarAppHtmlException) {
                                mView.getParentActivity().showWebViewDialog(AppDictionary.ERROR_COMMISSIONING_LIST_CHANGING_ORIG_NUM, throwable.getMessage(), action);
                            } else if (throwable instanceof BarAppWebServerException) {
                                mView.getParentActivity().showDialogWithSendOption(AppDictionary.ERROR_COMMISSIONING_LIST_CHANGING_ORIG_NUM, throwable.getMessage(), action);
                            } else {
                                mView.getParentActivity().showExpandableErrorDialog(throwable, AppDictionary.ERROR_COMMISSIONING_LIST_CHANGING_ORIG_NUM, ExceptionType.ERROR, action);
                            }
                            mView.setLoadingBarVisible(false);
                        }
                ));
    }

    private void handleCheckOriginalNumberSuccessResponse(MultiResponseRestResource multiResponseRestResource, String origNum) {
        StringBuilder message = new StringBuilder();
        boolean hasAllowedToContinue = true;
        // Messages are joined with a newline after each one, and continuing is allowed only when
        // every result carries the value "DA"; once another value appears the flag stays false. An
        // empty result list counts as allowed with no message.
        for (SingleResponseRestResource restResource : multiResponseRestResource.getResult()) {
            if (!StringUtils.isEmpty(restResource.getMessage())) {
                message.append(restResource.getMessage())
                        .append("\n");
            }
            if (hasAllowedToContinue) {
                hasAllowedToContinue = StringUtils.equals(restResource.getAllowedToContinue(), "DA");
            }
        }

        DocumentOriginalNumber documentOriginalNumber = mDocumentOriginalNumberQueue.peek();
        // Allowed without messages goes straight to the change; allowed with messages stores the
        // entered number on the head and waits for the user's answer to the info dialog.
        if (hasAllowedToContinue && documentOriginalNumber != null) {
            if (StringUtils.isEmpty(message.toString())) {
                changeOrigNum(origNum, documentOriginalNumber.getId(), mAppVersion);
            } else {
                mView.setLoadingBarVisible(false);
                documentOriginalNumber.setOriginalNumber(origNum);
                mView.showOriginalNumberInfo(REQUEST_CODE_CHECK_ORIGINAL_NUMBER_SUCCESS, message.toString(), true);
            }
        } else {
            // Code 0 marks a refusal, and both its confirm and its cancel move to the next
            // document.
            mView.showOriginalNumberInfo(0, message.toString(), false);
            mView.setLoadingBarVisible(false);
        }
    }

    private void changeOrigNum(String origNum, int id, String appVersion) {
        // The call is ignored while an earlier change has not ended.
        if (mChangingOrigNumInProgress) {
            return;
        }

        mView.setLoadingBarVisible(true);
        mChangingOrigNumInProgress = true;

        RestRepo restRepo = new RestRepo();

        // Same pattern as checkOrigNum, but the id is passed in, so this request does not read the
        // queue.
        addDisposable(Maybe.fromCallable(() -> {
            try {
                return restRepo.changeOrigNumForDocument(id, mPs, mMt, mActionCode, origNum, appVersion);
            } catch (InterruptedIOException exception) {
                Log.d(getClass().getName(), "Error on changing dok orig num changeOrigNum, interruptedIOException " + exception.toString());
                throw exception;
            }
        })
                .observeOn(mSchedulersFactory.observeOnScheduler())
                .subscribeOn(mSchedulersFactory.httpScheduler())
                .subscribe(result -> handleChangeOriginalNumberSuccessResponse(result, id, origNum),
                        throwable -> {
                            Log.d(getClass().getName(), "error changingOrigNum: " + throwable.toString());
                            mView.hideDialog();
                            Runnable action = () -> {
                                mView.showDialog();
                                nextDocument();
                            };
                            if (throwable instanceof BarAppHtmlException) {
                                mView.getParentActivity().showWebViewDialog(AppDictionary.ERROR_COMMISSIONING_LIST_CHANGING_ORIG_NUM, throwable.getMessage(), action);
                            } else if (throwable instanceof BarAppWebServerException) {
                                mView.getParentActivity().showDialogWithSendOption(AppDictionary.ERROR_COMMISSIONING_LIST_CHANGING_ORIG_NUM, throwable.getMessage(), action);
                            } else {
                                mView.getParentActivity().showExpandableErrorDialog(throwable, AppDictionary.ERROR_COMMISSIONING_LIST_CHANGING_ORIG_NUM, ExceptionType.ERROR, action);
                            }
                            mView.setLoadingBarVisible(false);
                            // Clearing the flag here lets a later document start its own change.
                            mChangingOrigNumInProgress = false;
                        }));
    }

    private void handleChangeOriginalNumberSuccessResponse(MultiResponseRestResource multiResponseRestResource, int id, String origNum) {
        StringBuilder message = new StringBuilder();
        boolean hasAllowedToContinue = true;
        for (SingleResponseRestResource restResource : multiResponseRestResource.getResult()) {
            if (!StringUtils.isEmpty(restResource.getMessage())) {
                message.append(restResource.getMessage())
                        .append("\n");
            }
            if (hasAllowedToContinue) {
                hasAllowedToContinue = StringUtils.equals(restResource.getAllowedToContinue(), "DA");
            }
        }

        // Same aggregation as the check response. Allowed without messages saves locally at once;
        // with messages the number is stored on the head, and the flag stays set until the info
        // dialog with code 3 is confirmed or cancelled.
        if (hasAllowedToContinue) {
            if (StringUtils.isEmpty(message.toString())) {
                setOrigNumInLocalDb(id, origNum);
            } else {
                Objects.requireNonNull(mDocumentOriginalNumberQueue.peek()).setOriginalNumber(origNum);
                mView.showOriginalNumberInfo(REQUEST_CODE_CHANGE_ORIGINAL_NUMBER_SUCCESS, message.toString(), true);
            }
        } else {
            // A refusal also releases the flag, since no local save follows.
            mView.showOriginalNumberInfo(0, message.toString(), false);
            mView.setLoadingBarVisible(false);
            mChangingOrigNumInProgress = false;
        }
    }

    private void setOrigNumInLocalDb(int id, String origNum) {
        // The local write runs on the SQL scheduler, and the dialog advances only after it
        // succeeds.
        addDisposable(mAppRepoFactory.getCommissioningRepo().getChangeOrigNumCompletable(id, origNum)
                .observeOn(mSchedulersFactory.observeOnScheduler())
                .subscribeOn(mSchedulersFactory.sqlScheduler())
                .subscribe(() -> {
                            mView.showToast(AppDictionary.INFO_COMMISSIONING_LIST_ORIG_NUM_CHANGED);
                            mView.setLoadingBarVisible(false);
                            mChangingOrigNumInProgress = false;
                            nextDocument();
                        }, throwable -> {
                            Log.d(getClass().getName(), "error getChangeOrigNumCompletable: " + throwable.toString());
                            // A failed local save reports the error, and the dialog's action
                            // reopens this dialog and moves to the next document.
                            mView.getParentActivity().showExpandableErrorDialog(throwable,
                                    AppDictionary.ERROR_COMMISSIONING_LIST_CHANGING_ORIG_NUM,
                                    ExceptionType.ERROR, () -> {
                                        mView.showDialog();
                                        nextDocument();
                                    });
                            mView.setLoadingBarVisible(false);
                            mChangingOrigNumInProgress = false;
                        }
                ));
    }

    private void addDisposable(Disposable disposable) {
        // Finished subscriptions are pruned so the list holds only live ones plus the new one.
        List<Disposable> disposablesToRemove = new ArrayList<>();
        for (Disposable loopDisposable : mDisposables) {
            if (loopDisposable.isDisposed()) {
                disposablesToRemove.add(loopDisposable);
            }
        }
        mDisposables.removeAll(disposablesToRemove);
        mDisposables.add(disposable);
    }

    private void dispose() {
        // Subscriptions are disposed but left in the list.
        for (Disposable disposable : mDisposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

}
