/*
 * Models one article row in a comparison between a document and a scanned list. It carries both
 * quantities, a compliance level with a comment, stock data, and the local scanned items and
 * article codes. Every Asc/Desc comparator pair ranks first by compareTo, that is by
 * complianceLevel, and only breaks ties on one field, so items of equal compliance stay grouped in
 * either direction. The Parcelable part writes and reads the scalar fields in one fixed order,
 * with a presence byte before each nullable number; the lists and localItemId are not carried
 * across.
 */
package hr.obnorix.barapp.model.entites;

import android.os.Parcel;
import android.os.Parcelable;

import hr.obnorix.barapp.model.database.entities.ArticleCodeDb;
import hr.obnorix.barapp.model.database.entities.ScanListItemDb;

import java.util.Comparator;
import java.util.List;

/**
 * Klasa koja predstavlja artikl koji je na dokumentu i spremljen u skupnome popisu.
 */

public class ComparedDocumentItem implements Comparable<ComparedDocumentItem>, Parcelable
{
    // Objekti koristeni za sortiranje - prvo se sortira po razini podudaranja, pa zatim ovisno o
    // parametru po kojem zelimo sortirati
    public static Comparator<ComparedDocumentItem> nameComparatorAsc =
            (ComparedDocumentItem a, ComparedDocumentItem b) ->
            {
                // compareTo orders by complianceLevel, so an item with level 1 sorts before one
                // with level 3 whatever their names are; the name only decides between equal
                // levels.
                int i = a.compareTo(b);

                if(i == 0)
                {
                    // Between equal levels, a null name sorts before any non-null name, and two
                    // null names leave i at 0, so those two items count as equal.
                    if(a.getName()!= null && b.getName() != null)
                        i = a.getName().compareTo(b.getName());
                    else if(a.getName() != null && b.getName() == null)
                        i = 1;
                    else if (a.getName() == null && b.getName() != null)
                        i = -1;
                }

                return i;
            };

    /**
     * Only the tie-breaker is reversed here: complianceLevel still sorts ascending, because i
     * comes unchanged from a.compareTo(b).
     */
    public static Comparator<ComparedDocumentItem> nameComparatorDesc =
            (ComparedDocumentItem a, ComparedDocumentItem b) ->
            {
                int i = a.compareTo(b);

                if(i == 0)
                {
                    // Names compare with b and a swapped, and a null name now sorts after any
                    // non-null name; at equal level, "Zeta", "Alpha" and null come out as Zeta,
                    // Alpha, null.
                    if(a.getName()!= null && b.getName() != null)
                        i = b.getName().compareTo(a.getName());
                    else if(b.getName() != null && a.getName() == null)
                        i = 1;
                    else if (b.getName() == null && a.getName() != null)
                        i = -1;
                }

                return i;
            };

    /**
     * Same scheme as the name comparators, with identificationCode as the tie-breaker;
     * String.compareTo is lexicographic, so code "10" sorts before "9".
     */
    public static Comparator<ComparedDocumentItem> identificationCodeComparatorAsc =
            (ComparedDocumentItem a, ComparedDocumentItem b) ->
            {
                int i = a.compareTo(b);

                if(i == 0)
                {
                    if(a.getIdentificationCode()!= null && b.getIdentificationCode() != null)
                        i = a.getIdentificationCode().compareTo(b.getIdentificationCode());
                    else if(a.getIdentificationCode() != null && b.getIdentificationCode() == null)
                        i = 1;
                    else if (a.getIdentificationCode() == null && b.getIdentificationCode() != null)
                        i = -1;
                }

                return i;
            };

    /**
     * Descending by identificationCode within each compliance level, with null codes placed after
     * non-null ones.
     */
    public static Comparator<ComparedDocumentItem> identificationCodeComparatorDesc =
            (ComparedDocumentItem a, ComparedDocumentItem b) ->
            {
                int i = a.compareTo(b);

                if(i == 0)
                {
                    if(a.getIdentificationCode()!= null && b.getIdentificationCode() != null)
                        i = b.getIdentificationCode().compareTo(a.getIdentificationCode());
                    else if(b.getIdentificationCode() != null && a.getIdentificationCode() == null)
                        i = 1;
                    else if (b.getIdentificationCode() == null && a.getIdentificationCode() != null)
                        i = -1;
                }

                return i;
            };

    /**
     * The ean strings compare character by character, not numerically, so values of different
     * length sort by their first differing character.
     */
    public static Comparator<ComparedDocumentItem> eanComparatorAsc =
            (ComparedDocumentItem a, ComparedDocumentItem b) ->
            {
                int i = a.compareTo(b);

                if(i == 0)
                {
                    if(a.getEan()!= null && b.getEan() != null)
                        i = a.getEan().compareTo(b.getEan());
                    else if(a.getEan() != null && b.getEan() == null)
                        i = 1;
                    else if (a.getEan() == null && b.getEan() != null)
                        i = -1;
                }

                return i;
            };

    /**
     * Descending by ean within each compliance level; null ean values go last.
     */
    public static Comparator<ComparedDocumentItem> eanComparatorDesc =
            (ComparedDocumentItem a, ComparedDocumentItem b) ->
            {
                int i = a.compareTo(b);

                if(i == 0)
                {
                    if(a.getEan()!= null && b.getEan() != null)
                        i = b.getEan().compareTo(a.getEan());
                    else if(b.getEan() != null && a.getEan() == null)
                        i = 1;
                    else if (b.getEan() == null && a.getEan() != null)
                        i = -1;
                }

                return i;
            };

    /**
     * Tie-breaks on documentQuantity, not listQuantity; Double.compareTo orders numerically, so
     * 2.5 comes before 10.0, and a null quantity comes first.
     */
    public static Comparator<ComparedDocumentItem> quantityComparatorAsc =
            (ComparedDocumentItem a, ComparedDocumentItem b) ->
            {
                int i = a.compareTo(b);

                if(i == 0)
                {
                    if(a.getDocumentQuantity()!= null && b.getDocumentQuantity() != null)
                        i = a.getDocumentQuantity().compareTo(b.getDocumentQuantity());
                    else if(a.getDocumentQuantity() != null && b.getDocumentQuantity() == null)
                        i = 1;
                    else if (a.getDocumentQuantity() == null && b.getDocumentQuantity() != null)
                        i = -1;
                }

                return i;
            };

    /**
     * Descending by documentQuantity within a compliance level, so at equal level 10.0 precedes
     * 2.5 and a null quantity comes last.
     */
    public static Comparator<ComparedDocumentItem> quantityComparatorDesc =
            (ComparedDocumentItem a, ComparedDocumentItem b) ->
            {
                int i = a.compareTo(b);

                if(i == 0)
                {
                    if(a.getDocumentQuantity()!= null && b.getDocumentQuantity() != null)
                        i = b.getDocumentQuantity().compareTo(a.getDocumentQuantity());
                    else if(b.getDocumentQuantity() != null && a.getDocumentQuantity() == null)
                        i = 1;
                    else if (b.getDocumentQuantity() == null && a.getDocumentQuantity() != null)
                        i = -1;
                }

                return i;
            };

    public static Comparator<ComparedDocumentItem> rbrComparatorAsc =
            (ComparedDocumentItem a, ComparedDocumentItem b) ->
            {
                int i = a.compareTo(b);

                if(i == 0)
                {
                    // The Integer values unbox for the subtraction: rbr 3 against rbr 7 gives -4,
                    // which places the item with rbr 3 first.
                    if(a.getRbr()!= null && b.getRbr() != null)
                        i = a.getRbr() - b.getRbr();
                    else if(a.getRbr() != null && b.getRbr() == null)
                        i = 1;
                    else if (a.getRbr() == null && b.getRbr() != null)
                        i = -1;
                }

                return i;
            };

    /**
     * Descending by rbr within a compliance level; the swapped subtraction b minus a puts rbr 7
     * before rbr 3.
     */
    public static Comparator<ComparedDocumentItem> rbrComparatorDesc =
            (ComparedDocumentItem a, ComparedDocumentItem b) ->
            {
                int i = a.compareTo(b);

                if(i == 0)
                {
                    if(a.getRbr()!= null && b.getRbr() != null)
                        i = b.getRbr() - a.getRbr();
                    else if(b.getRbr() != null && a.getRbr() == null)
                        i = 1;
                    else if (b.getRbr() == null && a.getRbr() != null)
                        i = -1;
                }

                return i;
            };

    private String identificationCode;
    private String ean;
    private Integer itemId;
    private String name;
    private String jmj;
    private Integer rbr;
    private Double documentQuantity;
    private Double listQuantity;
    /**
     * The primary sort key for every comparator above, reached through compareTo.
     */
    private int complianceLevel;
    private String complianceComment;
    /**
     * Stored apart from scannedItems; nothing here keeps it equal to that list's size.
     */
    private int scanListTotalSize;
    private String showStock;
    private Double stock;

    /**
     * These three fields are filled only by the public constructor or the setters; the Parcel
     * constructor leaves them at 0 and null.
     */
    private int localItemId;
    private List<ScanListItemDb> scannedItems;
    private List<ArticleCodeDb> articleCodeList;


    /**
     * Stores every argument as given; the lists are kept by reference, so later changes the caller
     * makes to them show up in this item.
     */
    public ComparedDocumentItem(
                        String identificationCode,
                        String ean,
                        Integer itemId,
                        String name,
                        String jmj,
                        Integer rbr,
                        Double documentQuantity,
                        Double listQuantity,
                        int complianceLevel,
                        String complianceComment,
                        int localItemId,
                        List<ScanListItemDb> scannedItems,
                        int scanListTotalSize,
                        String showStock,
                        Double stock,
                        List<ArticleCodeDb> articleCodeList)
    {
        this.identificationCode = identificationCode;
        this.ean = ean;
        this.itemId = itemId;
        this.name = name;
        this.jmj = jmj;
        this.rbr = rbr;
        this.documentQuantity = documentQuantity;
        this.listQuantity = listQuantity;
        this.complianceLevel = complianceLevel;
        this.complianceComment = complianceComment;
        this.localItemId = localItemId;
        this.scannedItems = scannedItems;
        this.scanListTotalSize = scanListTotalSize;
        this.showStock = showStock;
        this.stock = stock;
        this.articleCodeList = articleCodeList;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; moving or adding a field on
     * one side without the other would shift every later read.
     */
    private ComparedDocumentItem(Parcel in) {
        identificationCode = in.readString();
        ean = in.readString();
        // A byte of 0 marks a null value that was written without a following int; any other byte
        // means the int comes next.
        if (in.readByte() == 0) {
            itemId = null;
        } else {
            itemId = in.readInt();
        }
        name = in.readString();
        jmj = in.readString();
        if (in.readByte() == 0) {
            rbr = null;
        } else {
            rbr = in.readInt();
        }
        if (in.readByte() == 0) {
            documentQuantity = null;
        } else {
            documentQuantity = in.readDouble();
        }
        if (in.readByte() == 0) {
            listQuantity = null;
        } else {
            listQuantity = in.readDouble();
        }
        // complianceLevel and scanListTotalSize are primitives, so they are written bare, without
        // a presence byte.
        complianceLevel = in.readInt();
        complianceComment = in.readString();
        scanListTotalSize = in.readInt();
        showStock = in.readString();
        if (in.readByte() == 0) {
            stock = null;
        } else {
            stock = in.readDouble();
        }
    }

    /**
     * Each nullable Integer or Double is preceded by byte 0 for null or 1 for present, because
     * Parcel has no null form for primitives; strings go straight through writeString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identificationCode);
        dest.writeString(ean);
        if (itemId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(itemId);
        }
        dest.writeString(name);
        dest.writeString(jmj);
        if (rbr == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rbr);
        }
        if (documentQuantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(documentQuantity);
        }
        if (listQuantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(listQuantity);
        }
        dest.writeInt(complianceLevel);
        dest.writeString(complianceComment);
        dest.writeInt(scanListTotalSize);
        dest.writeString(showStock);
        if (stock == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(stock);
        }
    }

    /**
     * Returns 0 because none of the parceled fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild items from a Parcel through the private constructor;
     * newArray only allocates an array of null slots.
     */
    public static final Creator<ComparedDocumentItem> CREATOR = new Creator<ComparedDocumentItem>() {
        @Override
        public ComparedDocumentItem createFromParcel(Parcel in) {
            return new ComparedDocumentItem(in);
        }

        @Override
        public ComparedDocumentItem[] newArray(int size) {
            return new ComparedDocumentItem[size];
        }
    };

    public String getIdentificationCode() {
        return identificationCode;
    }

    public void setIdentificationCode(String identification_code) {
        this.identificationCode = identification_code;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer item_id) {
        this.itemId = item_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJmj() {
        return jmj;
    }

    public void setJmj(String jmj) {
        this.jmj = jmj;
    }

    public Integer getRbr() {
        return rbr;
    }

    public void setRbr(Integer rbr) {
        this.rbr = rbr;
    }

    public Double getListQuantity() {
        return listQuantity;
    }

    public void setListQuantity(Double listQuantity) {
        this.listQuantity = listQuantity;
    }

    public int getComplianceLevel() {
        return complianceLevel;
    }

    public void setComplianceLevel(int complianceLevel) {
        this.complianceLevel = complianceLevel;
    }

    public Double getDocumentQuantity() {
        return documentQuantity;
    }

    public void setDocumentQuantity(Double documentQuantity) {
        this.documentQuantity = documentQuantity;
    }

    public String getComplianceComment() {
        return complianceComment;
    }

    public void setComplianceComment(String complianceComment) {
        this.complianceComment = complianceComment;
    }

    public List<ScanListItemDb> getScannedItems()
    {
        return scannedItems;
    }

    public void setScannedItems(List<ScanListItemDb> scannedItems)
    {
        this.scannedItems = scannedItems;
    }

    public int getScanListTotalSize() {
        return scanListTotalSize;
    }

    public void setScanListTotalSize(int scanListTotalSize) {
        this.scanListTotalSize = scanListTotalSize;
    }

    public int getLocalItemId() { return localItemId; }

    public void setLocalItemId(int localItemId) { this.localItemId = localItemId; }

    public String getShowStock() { return showStock; }

    public void setShowStock(String showStock) { this.showStock = showStock; }

    public Double getStock() { return stock; }

    public void setStock(Double stock) { this.stock = stock; }

    public List<ArticleCodeDb> getArticleCodeList() { return articleCodeList; }

    public void setArticleCodeList(List<ArticleCodeDb> articleCodeList) { this.articleCodeList = articleCodeList; }

    /**
     * Returns the difference of the compliance levels, so 2 against 5 gives -3 and lower levels
     * sort first; every other field is ignored.
     */
    @Override
    public int compareTo(ComparedDocumentItem b)
    {
        return complianceLevel - b.getComplianceLevel();
    }
}
