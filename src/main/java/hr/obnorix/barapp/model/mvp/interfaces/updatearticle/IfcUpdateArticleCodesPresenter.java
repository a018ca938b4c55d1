/*
 * Adds to the fragment presenter contract an upload of a new article code with its type and
 * substitution quantity.
 */
package hr.obnorix.barapp.model.mvp.interfaces.updatearticle;

public interface IfcUpdateArticleCodesPresenter extends IfcUpdateArticlePresenter.IfcUpdateArticleFragmentPresenter {

    void uploadNewCodeData(String newCode, SelectedCodeType selectedCodeType, String substitutionCodeQuantity, boolean isBackPressed, Runnable runOnComplete, Runnable runOnError);

    /**
     * Names which kind of code the new value is saved as, a main code, a substitution code or
     * none.
     */
    enum SelectedCodeType {
        MAIN,
        NONE,
        SUBSTITUTION
    }
}
