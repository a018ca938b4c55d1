/*
 * Adds to the shared update-article fragment view an edit dialog for one attribute, a loading bar,
 * a way to refill the attribute list, and a way to empty the input fields.
 */
package hr.obnorix.barapp.model.mvp.interfaces.updatearticle;

import hr.obnorix.barapp.model.entites.ArticleAttribute;
import hr.obnorix.barapp.model.entites.ArticleAttributeValue;

import java.util.List;

public interface IfcUpdateArticleAttributesView extends IfcUpdateArticleView.IfcUpdateArticleFragment {

    /**
     * The dialog receives the current value, its type, an optional list of allowed values with a
     * flag saying whether picking from it is mandatory, a format, and both an index and a
     * position.
     */
    void showArticleAttributeEditDialog(String articleAttributeName, String articleAttributeValue, String typeOfValue, List<ArticleAttributeValue> articleAttributeValueList,
                                        boolean isValueFromListMandatory, String format, int attributeIndex, int attributePosition);

    void setLoadingBarVisible(boolean isVisible);

    void updateAdapter(java.util.List<hr.obnorix.barapp.model.entites.ArticleAttribute> articleAttributes);

    void emptyFields();
}
