package hr.obnorix.barapp.model.mvp.interfaces.updatearticle;

import hr.obnorix.barapp.model.entites.ArticleAttribute;
import hr.obnorix.barapp.model.entites.ArticleAttributeValue;

import java.util.List;

public interface IfcUpdateArticleAttributesView extends IfcUpdateArticleView.IfcUpdateArticleFragment {

    void showArticleAttributeEditDialog(String header, String attSample, String attText, List<ArticleAttributeValue> atvalues,
                                        boolean isUserInputRequired, String unit, int userValueType, int pos);

    void setLoadingBarVisible(boolean flag);

    void updateAdapter(java.util.List<hr.obnorix.barapp.model.entites.ArticleAttribute> articleAttributes);

    void emptyFields();
}
