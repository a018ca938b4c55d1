package hr.obnorix.barapp.model.mvp.interfaces.updatearticle;

public interface IfcUpdateArticleCodesPresenter extends IfcUpdateArticlePresenter.IfcUpdateArticleFragmentPresenter {

    void uploadNewCodeData(String previousCode, SelectedCodeType selectedCodeType, String newCode, boolean positiveMeansNull, Runnable onSuccess, Runnable onError);

    enum SelectedCodeType {
        MAIN,
        NONE,
        SUBSTITUTION
    }
}
