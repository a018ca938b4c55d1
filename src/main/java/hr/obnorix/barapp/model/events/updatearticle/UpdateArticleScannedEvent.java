/*
 * Immutable pair of a scanned string and the FullArticle found for it. Both fields are final and
 * are only read through getters.
 */
package hr.obnorix.barapp.model.events.updatearticle;

import hr.obnorix.barapp.model.entites.FullArticle;

/**
 * Rezultat scana u fragmentu za odabir načina scana artikla za izmjenu.
 */
public class UpdateArticleScannedEvent {
    private final FullArticle mFullArticle;
    private final String mScannedString;

    /**
     * The string comes first and the article second, which is the reverse of the field order.
     * Neither argument is checked for null.
     */
    public UpdateArticleScannedEvent(String scannedString, FullArticle fullArticle) {
        this.mFullArticle = fullArticle;
        this.mScannedString = scannedString;
    }

    public FullArticle getFullArticle() {
        return mFullArticle;
    }

    public String getScannedString() {
        return mScannedString;
    }
}
