/*
 * The base presenter for the article update screen, generic over its view type. It loads an
 * article by EAN code after a server check, clears data, and toggles the short name display.
 */
package hr.obnorix.barapp.model.mvp.interfaces.updatearticle;

import hr.obnorix.barapp.model.mvp.interfaces.IfcPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcView;

public interface IfcUpdateArticlePresenter<V extends IfcView> extends IfcPresenter<V> {

    /**
     * Subscription hooks that every tab presenter of the screen implements, so the host can start
     * and stop them.
     */
    interface IfcUpdateArticleFragmentPresenter {

        void initSubscriptions();

        void unSubscribe();
    }

    void serverCheckUpThenLoadFromDb(String newEanCode);

    void clearData();

    void toggleShortArticleName(boolean showShortName);

    boolean hasLoadedArticle();

    String getEanCode();

    void onStopCalled();
}
