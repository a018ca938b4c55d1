/*
 * Adds attribute editing to the shared fragment presenter contract. It handles taps on an
 * attribute row, edits to a single attribute value, a change check, and a commit that reports back
 * through completion and error callbacks.
 */
package hr.obnorix.barapp.model.mvp.interfaces.updatearticle;

import hr.obnorix.barapp.model.entites.ArticleAttribute;

import java.util.List;

public interface IfcUpdateArticleAttributesPresenter extends IfcUpdateArticlePresenter.IfcUpdateArticleFragmentPresenter {

    void onArticleAttributeSingleTapUp(ArticleAttribute selectedArticleAttribute, int position);

    boolean hasChangesToCommit();

    void updateCurrentScannedArticleAttribute(int attributeIdValue, String newValue);

    /**
     * isBackPressed tells the commit whether it was started by leaving the screen.
     */
    void commitChanges(boolean isBackPressed, Runnable runOnComplete, Runnable runOnError);

    List<ArticleAttribute> getCurrentScannedArticleAttributes();

    void clearUIAndReset();
}
