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
     * Returns nothing; any comparison result is not given back to the caller.
     */
    void compareArticleToLocalDbs(String artikl, String username, String password, String warehouseUsed, CheckUpType checkupTpe)
            throws IOException, SQLException, BarAppException;

    List<ArticleAttribute> getArticleAttributes(String articleCode, String warehouseUsed, String username, String password, String languageCode)
            throws BarAppException, SQLException, IOException;

    /**
     * Password comes before username here, the reverse of the other methods. Quantity is a boxed
     * Double and can be null.
     */
    void updateSingleArticleCode(String oldArticleCode, String newArticleCode,
                                 String password, String username, String warehouseCode,
                                 String url, String barcode, boolean isArticleCodeChanged, Double quantity)
            throws BarAppException, SQLException, IOException;

    void updateListsArticlesQuantities(List<UploadedListDetails> listsDetails, String articleCode,
                                       CheckUpType checkupTpe)
            throws IOException, SQLException, BarAppException;

    void commitArticleAttributeChanges(String articleCode, List<ArticleAttribute> articleAttributeList,
                                       String warehouseCode, String username, String password,
                                       String languageCode)
            throws BarAppException, SQLException, IOException;

    /**
     * categoryId is a String here, though it is an int elsewhere. Both masses are boxed Doubles
     * and can be null.
     */
    void updateSingleArticleMass(String articleCode, String warehouseCode, String categoryId, String username, String password, String languageCode, Double grossMass, Double netMass)
            throws BarAppException, SQLException, IOException;
}
