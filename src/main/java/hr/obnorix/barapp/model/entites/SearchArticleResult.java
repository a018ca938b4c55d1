/*
 * Pairs an article row with all its EAN codes, held as one newline-separated string, and a main
 * EAN code. getEanCodeList splits that string into one entry per line.
 */
package hr.obnorix.barapp.model.entites;

import hr.obnorix.barapp.model.database.entities.ArticleDb;

import java.util.Arrays;
import java.util.List;

public class SearchArticleResult {
    private ArticleDb articleDb;
    private String eanCodes;
    private String mainEanCode;


    public ArticleDb getArticleDb() {
        return articleDb;
    }

    public void setArticleDb(ArticleDb articleDb) {
        this.articleDb = articleDb;
    }

    public String getEanCodes() {
        return eanCodes;
    }

    public void setEanCodes(String eanCodes) {
        this.eanCodes = eanCodes;
    }

    public String getMainEanCode() {
        return mainEanCode;
    }

    public void setMainEanCode(String mainEanCode) {
        this.mainEanCode = mainEanCode;
    }

    public List<String> getEanCodeList() {
        // Splits on "\n" or "\r\n", so "111\r\n222" gives ["111","222"]; trailing empty lines are
        // dropped, a null eanCodes throws, and the returned list is fixed-size.
        return Arrays.asList(eanCodes.split("\\r?\\n"));
    }
}
