/*
 * The host view for article updating, extending the scanning view. It nests the contract every tab
 * fragment must meet and declares chainable setters for the shared header, buttons and loading
 * bar.
 */
package hr.obnorix.barapp.model.mvp.interfaces.updatearticle;

import hr.obnorix.barapp.model.mvp.interfaces.IfcBaseScanningView;
import hr.obnorix.barapp.model.mvp.interfaces.IfcFragmentView;

public interface IfcUpdateArticleView extends IfcBaseScanningView {

    /**
     * Tab fragments implement this contract so the host can confirm or drop their changes, ask
     * whether changes are pending, pass scanned barcodes and notify them that loading has
     * finished.
     */
    interface IfcUpdateArticleFragment extends IfcFragmentView {

        void triggerDropChanges();

        /**
         * The two Runnables let the host continue or recover once the fragment's commit succeeds
         * or fails.
         */
        void triggerConfirmChanges(boolean isBackPressed, Runnable runOnComplete, Runnable runOnError);

        boolean hasChangesToCommit();

        int getPosition();

        void notifyLoadingDone(boolean wasSuccessful);

        void manageScanningResult(String barcode);

        boolean areButtonsRequired();
    }

    /**
     * The setters return the host view, so calls can be chained.
     */
    IfcUpdateArticleView setArticleNameTextView(String articleName);

    IfcUpdateArticleView notifyLoadingDone(boolean success);

    IfcUpdateArticleView setConfirmChangesButtonEnabled(boolean toEnable);

    IfcUpdateArticleView setConfirmEanCodeButtonEnabled(boolean toEnable);

    IfcUpdateArticleView clearUIData();

    IfcUpdateArticleView setLoadingBarVisibility(boolean toShow);

    void startSearchArticlesActivity();
}
