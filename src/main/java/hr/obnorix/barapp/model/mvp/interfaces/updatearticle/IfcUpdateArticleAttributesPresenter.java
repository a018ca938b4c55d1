package hr.obnorix.barapp.model.mvp.interfaces.updatearticle;

import hr.obnorix.barapp.model.entites.ArticleAttribute;

import java.util.List;

public interface IfcUpdateArticleAttributesPresenter extends IfcUpdateArticlePresenter.IfcUpdateArticleFragmentPresenter {

    void onArticleAttributeSingleTapUp(ArticleAttribute item, int pos);

    boolean hasChangesToCommit();

    void updateCurrentScannedArticleAttribute(int pos, String attributeValue);

    void commitChanges(boolean positiveMeansNull, Runnable onSuccess, Runnable onError);

    List<ArticleAttribute> getCurrentScannedArticleAttributes();

    void clearUIAndReset();
}
