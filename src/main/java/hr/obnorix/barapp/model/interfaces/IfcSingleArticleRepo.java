/*
 * Contract for checking and changing a single article: comparing it to local databases, reading
 * and committing attribute changes, and updating codes, masses and list quantities. All six
 * methods may throw IOException, SQLException or BarAppException, and every one except
 * getArticleAttributes returns void.
 */
package hr.obnorix.barapp.model.interfaces;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.model.entites.ArticleAttribute;
import hr.obnorix.barapp.model.entites.UploadedListDetails;
import hr.obnorix.barapp.model.enums.CheckUpType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public interface IfcSingleArticleRepo {

    /**
     * Returns nothing, so a caller learns only whether the call completed or threw.
     */
    void compareArticleToLocalDbs(String ps, String mt, String eanCode, String appVersion, CheckUpType checkUpType)
            throws IOException, SQLException, BarAppException;

    /**
     * Shares actionCode, identificationCode and additionalCondition with
     * commitArticleAttributeChanges. The list returned here has the same element type that the
     * commit accepts.
     */
    List<ArticleAttribute> getArticleAttributes(String appVersion, String actionCode, String identificationCode, String requestCode, String additionalCondition)
            throws BarAppException, SQLException, IOException;

    /**
     * substitutionQuantity is a boxed Double and can be null.
     */
    void updateSingleArticleCode(String ps, String mt,
                                 String identCode, String actionCode, String appVersion,
                                 String changeType, String newCode, boolean isMain, Double substitutionQuantity)
            throws BarAppException, SQLException, IOException;

    /**
     * Takes several uploaded lists in one call, plus a CheckUpType of the same enum that
     * compareArticleToLocalDbs uses.
     */
    void updateListsArticlesQuantities(List<UploadedListDetails> uploadedLists, String appVersion,
                                       CheckUpType checkUpType)
            throws IOException, SQLException, BarAppException;

    void commitArticleAttributeChanges(String identificationCode, List<ArticleAttribute> articleAttributes,
                                       String appVersion, String actionCode, String changeType,
                                       String additionalCondition)
            throws BarAppException, SQLException, IOException;

    /**
     * Both masses are boxed Doubles and can be null.
     */
    void updateSingleArticleMass(String ps, String mt, String eanCode, String actionCode, String appVersion, String changeType, Double newPackagingMass, Double newGrossArticleMass)
            throws BarAppException, SQLException, IOException;
}
