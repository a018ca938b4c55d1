package hr.obnorix.barapp.model.mvp.interfaces;

import android.content.Context;

import hr.obnorix.barapp.model.database.entities.CommissionDocumentDb;
import hr.obnorix.barapp.model.database.entities.DocumentItemDb;
import hr.obnorix.barapp.model.enums.ExceptionType;

import java.util.List;

public interface IfcCommissionDocumentItemsView {

    Context getContext();

    void goToNext(boolean isFreeScanningAllowed);

    /**
     * nextItemId comes in alongside the position the view scrolls to.
     */
    void scrollToNextPosition(int nextItemPosition, int nextItemId);

    void setAndSelectPosition(int positionInRecyclerView, boolean isBakmaz, String scannedCode);

    void setDocumentInfo(int documentId, String date);

    /**
     * selectedItemId is a boxed Integer and may be null, unlike the int positionInRecyclerView.
     */
    void setDocumentItems(List<DocumentItemDb> itemsList, Integer selectedItemId, int positionInRecyclerView, boolean sendFirstEvent, String filterString);

    void setLoadingBarVisible(boolean visible);

    /**
     * This takes three arguments; the presenter's method of the same name also takes
     * showShortName.
     */
    void setSearchStringThenRefresh(String filterString, boolean sendFirstEvent, boolean resetRecyclerViewPosition);

    void showCommentDialog(String comment);

    /**
     * totalAmount is a boxed Double and can be null.
     */
    void showDocumentInfoDialog(CommissionDocumentDb document, Double totalAmount);

    void showExpandableErrorDialog(Throwable error, String header, ExceptionType exceptionType);

    void showItemInfoDialog(DocumentItemDb selectedDocumentItem);

    void updateItem(DocumentItemDb item, int position);
}
