/*
 * Plain holder grouping one article's rows from four database entity types with two extra strings
 * and a BigDecimal quantity. It has no logic of its own, so every field stays null until its
 * setter is called, and setting one field neither fills nor checks the others. Unlike ScannedItem
 * in this package, it tracks no empty flag and carries no QR-code data.
 */
package hr.obnorix.barapp.model.entites;

import hr.obnorix.barapp.model.database.entities.ArticleCodeDb;
import hr.obnorix.barapp.model.database.entities.ArticleDb;
import hr.obnorix.barapp.model.database.entities.ArticleForScaleDb;
import hr.obnorix.barapp.model.database.entities.ArticleStockQuantityDb;

import java.math.BigDecimal;

/**
 * FullArticle je objekt koji objedinjuje zapise iz tablica baze podataka (ArticleDb, ArticleCodeDb,
 * ArticleStockQuantityDb i ArticleForScaleDb).
 */

public class FullArticle {
    /**
     * The four entity references are independent and nullable; nothing here keeps them pointing to
     * the same article.
     */
    private ArticleDb articleDb;
    private ArticleCodeDb articleCodeDb;
    private ArticleStockQuantityDb articleStockQuantityDb;
    private ArticleForScaleDb articleForScaleDb;
    /**
     * sifArtSast and infoArtSast are stored as given, with no parsing or validation.
     */
    private String sifArtSast;
    private String infoArtSast;
    /**
     * Only setWeightEanQuantity assigns this value; it is never derived from the entity fields, so
     * it may be null even when articleDb is set.
     */
    private BigDecimal weightEanQuantity;

    /**
     * Returns the stored reference, so a null must be handled by callers before doing arithmetic.
     */
    public BigDecimal getWeightEanQuantity() {
        return weightEanQuantity;
    }

    public void setWeightEanQuantity(BigDecimal weightEanQuantity) {
        this.weightEanQuantity = weightEanQuantity;
    }

    public ArticleDb getArticleDb() {
        return articleDb;
    }

    public void setArticleDb(ArticleDb articleDb) {
        this.articleDb = articleDb;
    }

    public ArticleCodeDb getArticleCodeDb() {
        return articleCodeDb;
    }

    public void setArticleCodeDb(ArticleCodeDb articleCodeDb) {
        this.articleCodeDb = articleCodeDb;
    }

    public ArticleStockQuantityDb getArticleStockQuantityDb() {
        return articleStockQuantityDb;
    }

    public void setArticleStockQuantityDb(ArticleStockQuantityDb articleStockQuantityDb) {
        this.articleStockQuantityDb = articleStockQuantityDb;
    }

    public ArticleForScaleDb getArticleForScaleDb() {
        return articleForScaleDb;
    }

    public void setArticleForScaleDb(ArticleForScaleDb articleForScaleDb) {
        this.articleForScaleDb = articleForScaleDb;
    }

    public String getSifArtSast() {
        return sifArtSast;
    }

    public void setSifArtSast(String sifArtSast) {
        this.sifArtSast = sifArtSast;
    }

    public String getInfoArtSast() {
        return infoArtSast;
    }

    public void setInfoArtSast(String infoArtSast) {
        this.infoArtSast = infoArtSast;
    }
}
