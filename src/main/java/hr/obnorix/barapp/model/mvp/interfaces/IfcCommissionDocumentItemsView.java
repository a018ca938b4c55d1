package hr.obnorix.barapp.model.mvp.interfaces;

import android.content.Context;

import hr.obnorix.barapp.model.database.entities.CommissionDocumentDb;
import hr.obnorix.barapp.model.database.entities.DocumentItemDb;
import hr.obnorix.barapp.model.enums.ExceptionType;

import java.util.List;

public interface IfcCommissionDocumentItemsView {

    Context getContext();

    void goToNext(boolean keepEnteredSearchValue);

    /**
     * itemsPerQuery comes in alongside the position the view scrolls to.
     */
    void scrollToNextPosition(int position, int itemsPerQuery);

    void setAndSelectPosition(int positionInRecyclerView, boolean isBakmaz, String scannedCode);

    void setDocumentInfo(int totalItemsCount, String searchTerms);

    /**
     * selectedItemId is a boxed Integer and may be null, unlike the int position.
     */
    void setDocumentItems(List<DocumentItemDb> documentItems, Integer selectedItemId, int position, boolean scroll, String searchTerms);

    void setLoadingBarVisible(boolean visible);

    /**
     * This takes three arguments; the presenter's method of the same name also takes
     * scrollToListSelectedPosition.
     */
    void setSearchStringThenRefresh(String search, boolean loadMore, boolean isJustSearch);

    void showCommentDialog(String text);

    /**
     * totalAmount is a boxed Double and can be null.
     */
    void showDocumentInfoDialog(CommissionDocumentDb document, Double totalAmount);

    void showExpandableErrorDialog(Throwable error, String detailedInfo, ExceptionType exceptionType);

    void showItemInfoDialog(DocumentItemDb selectedItem);

    void updateItem(DocumentItemDb updatedItem, int itemPreviouslySelectedPosition);
}
