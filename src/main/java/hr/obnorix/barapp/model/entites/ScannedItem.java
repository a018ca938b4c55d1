/*
 * Mutable state for one scanned article, combining four database entity references and two extra
 * strings with data read from a QR code: lot dates, five label/value attribute pairs and a tare.
 * The six article setters clear the empty flag, while the QR setters never touch it.
 * getScanListItemAttributes flattens the QR data that is present into an ordered display map, and
 * getTare prefers the QR tare over the article's. empty() and setAllToEmptyObjects both reset the
 * QR data and set the flag back to true; the second leaves placeholder entities instead of nulls.
 */
package hr.obnorix.barapp.model.entites;

import android.util.Pair;

import hr.obnorix.barapp.model.database.entities.ArticleCodeDb;
import hr.obnorix.barapp.model.database.entities.ArticleDb;
import hr.obnorix.barapp.model.database.entities.ArticleForScaleDb;
import hr.obnorix.barapp.model.database.entities.ArticleStockQuantityDb;
import hr.obnorix.barapp.utils.AppDictionary;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the data of a scanned barcode.
 */

public class ScannedItem {
    /**
     * Starts true, becomes false when any of the six article setters runs, even with a null
     * argument, and only the two reset methods set it true again.
     */
    private boolean empty = true;
    private ArticleDb articleDb;
    private ArticleCodeDb articleCodeDb;
    private ArticleStockQuantityDb articleStockQuantityDb;
    private ArticleForScaleDb articleForScaleDb;
    private String sifArtSast;
    private String infoArtSast;

    private Date mLotProductionDate;
    private Date mLotExpireDate;
    /**
     * In each pair, first becomes a map key in getScanListItemAttributes and second its value.
     */
    private Pair<String, String> mAttribute01;
    private Pair<String, String> mAttribute02;
    private Pair<String, String> mAttribute03;
    private Pair<String, String> mAttribute04;
    private Pair<String, String> mAttribute05;
    private BigDecimal mQrCodeTare;

    public ArticleDb getArticleDb() {
        return articleDb;
    }

    public void setArticleDb(ArticleDb articleDb) {
        this.articleDb = articleDb;
        // The flag is cleared regardless of the argument, so setArticleDb(null) still makes
        // isEmpty return false.
        empty = false;
    }

    public ArticleCodeDb getArticleCodeDb() {
        return articleCodeDb;
    }

    public void setArticleCodeDb(ArticleCodeDb articleCodeDb) {
        this.articleCodeDb = articleCodeDb;
        empty = false;
    }

    public ArticleStockQuantityDb getArticleStockQuantityDb() {
        return articleStockQuantityDb;
    }

    public void setArticleStockQuantityDb(ArticleStockQuantityDb articleStockQuantityDb) {
        this.articleStockQuantityDb = articleStockQuantityDb;
        empty = false;
    }

    public ArticleForScaleDb getArticleForScaleDb() {
        return articleForScaleDb;
    }

    public void setArticleForScaleDb(ArticleForScaleDb articleForScaleDb) {
        this.articleForScaleDb = articleForScaleDb;
        empty = false;
    }

    public String getSifArtSast() {
        return sifArtSast;
    }

    public void setSifArtSast(String sifArtSast) {
        this.sifArtSast = sifArtSast;
        empty = false;
    }

    public String getInfoArtSast() {
        return infoArtSast;
    }

    public void setInfoArtSast(String infoArtSast) {
        this.infoArtSast = infoArtSast;
        empty = false;
    }

    public Map<String, String> getScanListItemAttributes() {
        // LinkedHashMap keeps insertion order: production date, expiry date, then attributes 1 to
        // 5. A pair whose label equals an earlier key replaces that value but keeps the earlier
        // position.
        Map<String, String> result = new LinkedHashMap<>();
        // Null dates are skipped here because formatting a null Date would throw.
        if (mLotProductionDate != null)
            result.put(AppDictionary.DIALOG_INFO_COMMISSION_SCANNING_DETAILS_PRODUCTION_DATE, getLotProductionDateAsString());
        if (mLotExpireDate != null)
            result.put(AppDictionary.DIALOG_INFO_COMMISSION_SCANNING_DETAILS_EXPIRE_DATE, getLotExpireDateAsString());
        if (mAttribute01 != null)
            result.put(mAttribute01.first, mAttribute01.second);
        if (mAttribute02 != null)
            result.put(mAttribute02.first, mAttribute02.second);
        if (mAttribute03 != null)
            result.put(mAttribute03.first, mAttribute03.second);
        if (mAttribute04 != null)
            result.put(mAttribute04.first, mAttribute04.second);
        if (mAttribute05 != null)
            result.put(mAttribute05.first, mAttribute05.second);
        return result;
    }

    public Date getLotProductionDate() {
        return mLotProductionDate;
    }

    public String getLotProductionDateAsString() {
        // A fresh SimpleDateFormat per call avoids sharing one across threads, since that class
        // keeps mutable state. The pattern gives two-digit day and month, a four-digit year and a
        // trailing dot. Calling this with a null date throws.
        return new SimpleDateFormat("dd.MM.yyyy.", Locale.getDefault())
                .format(mLotProductionDate);
    }

    public void setLotProductionDate(Date lotProductionDate) {
        this.mLotProductionDate = lotProductionDate;
    }

    public Date getLotExpireDate() {
        return mLotExpireDate;
    }

    public String getLotExpireDateAsString() {
        return new SimpleDateFormat("dd.MM.yyyy.", Locale.getDefault())
                .format(mLotExpireDate);
    }

    public void setLotExpireDate(Date lotExpireDate) {
        this.mLotExpireDate = lotExpireDate;
    }

    public Pair<String, String> getAttribute01() {
        return mAttribute01;
    }

    public void setAttribute01(Pair<String, String> attribute01) {
        this.mAttribute01 = attribute01;
    }

    public Pair<String, String> getAttribute02() {
        return mAttribute02;
    }

    public void setAttribute02(Pair<String, String> vAttribute02) {
        this.mAttribute02 = vAttribute02;
    }

    public Pair<String, String> getAttribute03() {
        return mAttribute03;
    }

    public void setAttribute03(Pair<String, String> vAttribute03) {
        this.mAttribute03 = vAttribute03;
    }

    public Pair<String, String> getAttribute04() {
        return mAttribute04;
    }

    public void setAttribute04(Pair<String, String> vAttribute04) {
        this.mAttribute04 = vAttribute04;
    }

    public Pair<String, String> getAttribute05() {
        return mAttribute05;
    }

    public void setAttribute05(Pair<String, String> vAttribute05) {
        this.mAttribute05 = vAttribute05;
    }

    /**
     * Static-like helper that ignores instance state and is null-safe: a null pair gives null,
     * otherwise its second value.
     */
    public String getAttributeValue(Pair<String, String> attribute) {
        if (attribute == null) return null;
        return attribute.second;
    }

    public BigDecimal getQrCodeTare() {
        return mQrCodeTare;
    }

    public void setQrCodeTare(BigDecimal qrCodeTare) {
        this.mQrCodeTare = qrCodeTare;
    }

    /**
     * Return value from QR-code if present, otherwise from articleDb tare value. Returns ZERO if both not present.
     *
     * @return tare
     */
    public BigDecimal getTare() {
        if (mQrCodeTare != null) return mQrCodeTare;

        // Example: a QR tare of 0.2 wins even if the article tare is 0.5; with no QR tare, the 0.5
        // is converted through its double value; with neither, ZERO is returned.
        if (articleDb != null && articleDb.getKolTaraPaketa() != null) {
            return BigDecimal.valueOf(articleDb.getKolTaraPaketa().doubleValue());
        }

        return BigDecimal.ZERO;
    }

    /**
     * Clears both entity references and QR data, so later getters return null.
     */
    public void empty() {
        articleDb = null;
        articleCodeDb = null;
        articleStockQuantityDb = null;
        articleForScaleDb = null;
        sifArtSast = null;
        infoArtSast = null;
        emptyQrCodeAttributes();
        empty = true;
    }

    /**
     * Fills placeholder entities with empty strings and zeros, keeping only the given ean in the
     * ArticleCodeDb, yet marks the item empty. Callers must check isEmpty rather than null to tell
     * a real article from these placeholders.
     */
    public void setAllToEmptyObjects(String ean) {
        articleDb = new ArticleDb("", "", null,
                null, null, null, null, 0d, null,
                0d, null, 0d, 0d, null, null);
        articleCodeDb = new ArticleCodeDb(ean, "", 1d, null);
        articleStockQuantityDb = new ArticleStockQuantityDb("", "", "",
                0d, 0d, "",
                null, null, null,
                null, "", null, null);
        articleForScaleDb = new ArticleForScaleDb("", "", null, 0d, 0d, null);
        sifArtSast = null;
        infoArtSast = null;
        emptyQrCodeAttributes();
        empty = true;
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * Shared by both reset methods so a new scan never inherits lot dates, attributes or tare from
     * the previous one.
     */
    private void emptyQrCodeAttributes() {
        mLotProductionDate = null;
        mLotExpireDate = null;
        mAttribute01 = null;
        mAttribute02 = null;
        mAttribute03 = null;
        mAttribute04 = null;
        mAttribute05 = null;
        mQrCodeTare = null;
    }
}
