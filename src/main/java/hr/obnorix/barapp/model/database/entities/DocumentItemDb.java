/*
 * Holds one item row of a document, so it can be filled by Gson from JSON and passed between
 * Android components as a Parcelable. Fields whose JSON key differs from the field name carry
 * @SerializedName, and the rest bind by field name. The Parcel constructor and writeToParcel must
 * read and write the same fields in the same order. Each nullable Integer or Double travels as a
 * presence byte, 0 for null and 1 for a value, followed by the value itself. The two scan flags
 * start false and are carried through parcels as single bytes at the end of the stream.
 */
package hr.obnorix.barapp.model.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DocumentItemDb implements Parcelable {

    /**
     * Boxed Integer so the item can exist without an id; it is parcelled with a presence byte,
     * unlike the two int fields below, which are always written.
     */
    private Integer id;
    @SerializedName("id_dok_zag")
    private int idDokZag;
    @SerializedName("rbr_stavke")
    private int rbrStavke;

    @SerializedName("ident_sifra")
    private String identSifra;

    @SerializedName("ean_kod")
    private String eanKod;
    private String opis;

    @SerializedName("kratki_opis")
    private String kratkiOpis;
    @SerializedName("dodatne_info")
    private String dodatneInfo;
    private String lot;

    @SerializedName("sif_jed_mj")
    private String sifJedMj;
    private Double kolicina;
    private Double mpc;
    private Double vpc;

    @SerializedName("nab_cijena")
    private Double nabCijena;

    @SerializedName("fakt_cijena")
    private Double faktCijena;

    private String komentar;

    private boolean hasArticlesScanned = false;

    @SerializedName("kolicina_zalihe")
    private Double stockQuantity;
    /**
     * Kept as the raw string; isStockQuantityVisible is what turns it into a yes/no answer.
     */
    @SerializedName("prikazati_kolicinu_zalihe")
    private String showStockQuantity;

    private boolean originalCodeAndQuantityScanned = false;

    /**
     * Sets only identity and description fields; every other field stays null and both flags stay
     * false.
     */
    public DocumentItemDb(Integer id, int idDokZag, int rbrStavke, String identSifra, String eanKod, String opis, String kratkiOpis) {
        this.id = id;
        this.idDokZag = idDokZag;
        this.rbrStavke = rbrStavke;
        this.identSifra = identSifra;
        this.eanKod = eanKod;
        this.opis = opis;
        this.kratkiOpis = kratkiOpis;
    }

    /**
     * Argument order puts faktCijena before nabCijena, while the parcel stores nabCijena first, so
     * callers must match this positional order. Both scan flags are not parameters and stay false.
     */
    public DocumentItemDb(Integer id, int idDokZag, int rbrStavke, String identSifra, String eanKod, String opis, String kratkiOpis,
                          String dodatneInfo, String lot, String sifJedMj, Double kolicina, Double mpc, Double vpc,
                          Double faktCijena, Double nabCijena, String komentar, Double stockQuantity,
                          String showStockQuantity) {
        this.id = id;
        this.idDokZag = idDokZag;
        this.rbrStavke = rbrStavke;
        this.identSifra = identSifra;
        this.eanKod = eanKod;
        this.opis = opis;
        this.kratkiOpis = kratkiOpis;
        this.dodatneInfo = dodatneInfo;
        this.lot = lot;
        this.sifJedMj = sifJedMj;
        this.kolicina = kolicina;
        this.mpc = mpc;
        this.vpc = vpc;
        this.faktCijena = faktCijena;
        this.nabCijena = nabCijena;
        this.komentar = komentar;
        this.stockQuantity = stockQuantity;
        this.showStockQuantity = showStockQuantity;
    }

    /**
     * Must mirror writeToParcel step for step: reading one value out of order shifts every later
     * value and corrupts the whole item.
     */
    protected DocumentItemDb(Parcel in) {
        // A presence byte of 0 means the writer had null; any other byte means an int follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        idDokZag = in.readInt();
        rbrStavke = in.readInt();
        identSifra = in.readString();
        eanKod = in.readString();
        opis = in.readString();
        kratkiOpis = in.readString();
        dodatneInfo = in.readString();
        lot = in.readString();
        sifJedMj = in.readString();
        if (in.readByte() == 0) {
            kolicina = null;
        } else {
            kolicina = in.readDouble();
        }
        if (in.readByte() == 0) {
            mpc = null;
        } else {
            mpc = in.readDouble();
        }
        if (in.readByte() == 0) {
            vpc = null;
        } else {
            vpc = in.readDouble();
        }
        // nabCijena is read before faktCijena here, matching the write order rather than the
        // constructor order.
        if (in.readByte() == 0) {
            nabCijena = null;
        } else {
            nabCijena = in.readDouble();
        }
        if (in.readByte() == 0) {
            faktCijena = null;
        } else {
            faktCijena = in.readDouble();
        }
        komentar = in.readString();
        if (in.readByte() == 0) {
            stockQuantity = null;
        } else {
            stockQuantity = in.readDouble();
        }
        showStockQuantity = in.readString();
        // Any nonzero byte reads as true; the writer only ever emits 0 or 1.
        hasArticlesScanned = in.readByte() != 0;
        originalCodeAndQuantityScanned = in.readByte() != 0;
    }

    /**
     * Android locates this public static final field named CREATOR by reflection to rebuild items
     * and arrays from a Parcel.
     */
    public static final Creator<DocumentItemDb> CREATOR = new Creator<DocumentItemDb>() {
        @Override
        public DocumentItemDb createFromParcel(Parcel in) {
            return new DocumentItemDb(in);
        }

        @Override
        public DocumentItemDb[] newArray(int size) {
            return new DocumentItemDb[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a presence flag byte
        if (id == null) {
            // The flag alone is written for null; no int follows, and the reader must therefore
            // skip readInt.
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeInt(idDokZag);
        dest.writeInt(rbrStavke);
        // Strings need no presence byte because Parcel.writeString and readString handle null
        // themselves.
        dest.writeString(identSifra);
        dest.writeString(eanKod);
        dest.writeString(opis);
        dest.writeString(kratkiOpis);
        dest.writeString(dodatneInfo);
        dest.writeString(lot);
        dest.writeString(sifJedMj);
        if (kolicina == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(kolicina);
        }
        if (mpc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mpc);
        }
        if (vpc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(vpc);
        }
        // nabCijena goes before faktCijena; the Parcel constructor reads them in this same order.
        if (nabCijena == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(nabCijena);
        }
        if (faktCijena == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(faktCijena);
        }
        dest.writeString(komentar);
        if (stockQuantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(stockQuantity);
        }
        dest.writeString(showStockQuantity);
        // Booleans are encoded as 1 or 0 bytes and are the last two values, read in the same order
        // by the Parcel constructor.
        dest.writeByte((byte) (hasArticlesScanned ? 1 : 0));
        dest.writeByte((byte) (originalCodeAndQuantityScanned ? 1 : 0));
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getIdDokZag() {
        return idDokZag;
    }

    public void setIdDokZag(int idDokZag) {
        this.idDokZag = idDokZag;
    }

    public int getRbrStavke() {
        return rbrStavke;
    }

    public void setRbrStavke(int rbrStavke) {
        this.rbrStavke = rbrStavke;
    }

    public String getIdentSifra() {
        return identSifra;
    }

    public void setIdentSifra(String identSifra) {
        this.identSifra = identSifra;
    }

    public String getEanKod() {
        return eanKod;
    }

    public void setEanKod(String eanKod) {
        this.eanKod = eanKod;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public String getKratkiOpis() {
        return kratkiOpis;
    }

    public void setKratkiOpis(String kratkiOpis) {
        this.kratkiOpis = kratkiOpis;
    }

    public String getDodatneInfo() {
        return dodatneInfo;
    }

    public void setDodatneInfo(String dodatneInfo) {
        this.dodatneInfo = dodatneInfo;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public String getSifJedMj() {
        return sifJedMj;
    }

    public void setSifJedMj(String sifJedMj) {
        this.sifJedMj = sifJedMj;
    }

    public Double getKolicina() {
        return kolicina;
    }

    public void setKolicina(Double kolicina) {
        this.kolicina = kolicina;
    }

    public Double getMpc() {
        return mpc;
    }

    public void setMpc(Double mpc) {
        this.mpc = mpc;
    }

    public Double getVpc() {
        return vpc;
    }

    public void setVpc(Double vpc) {
        this.vpc = vpc;
    }

    public Double getFaktCijena() {
        return faktCijena;
    }

    public void setFaktCijena(Double faktCijena) {
        this.faktCijena = faktCijena;
    }

    public Double getNabCijena() {
        return nabCijena;
    }

    public void setNabCijena(Double nabCijena) {
        this.nabCijena = nabCijena;
    }

    public String getKomentar() {
        return komentar;
    }

    public void setKomentar(String komentar) {
        this.komentar = komentar;
    }

    public boolean hasArticlesScanned() {
        return hasArticlesScanned;
    }

    public void setHasArticlesScanned(boolean hasArticlesScanned) {
        this.hasArticlesScanned = hasArticlesScanned;
    }

    public Double getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(Double stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public String getShowStockQuantity() {
        return showStockQuantity;
    }

    public void setShowStockQuantity(String showStockQuantity) {
        this.showStockQuantity = showStockQuantity;
    }

    /**
     * Exact, case-sensitive match: "DA" gives true, while "da", "NE", an empty string or null give
     * false; the null check keeps equals from being called on null.
     */
    public boolean isStockQuantityVisible() {
        return showStockQuantity != null && showStockQuantity.equals("DA");
    }

    public boolean isOriginalCodeAndQuantityScanned() {
        return originalCodeAndQuantityScanned;
    }

    public void setOriginalCodeAndQuantityScanned(boolean originalCodeAndQuantityScanned) {
        this.originalCodeAndQuantityScanned = originalCodeAndQuantityScanned;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
