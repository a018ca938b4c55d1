/*
 * Holds one document offered to an upload action, filled by Gson from server JSON keys and carried
 * between Android screens as a Parcelable. The Parcel constructor and writeToParcel must read and
 * write the same fields in the same order and with matching types, or every field after the first
 * mismatch is read wrongly. The selected flag has no JSON key and is set only through setSelected,
 * yet it is parcelled with the data.
 */
package hr.obnorix.barapp.model.entites;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A document offered for an upload action. The selected flag is screen state only; it is written
 * to the parcel with the rest so a selection survives recreation.
 */
public class UploadDocument implements Parcelable {

    /**
     * Android finds this field by its name to rebuild instances from a Parcel; each one is built
     * through the Parcel constructor.
     */
    public static final Parcelable.Creator<UploadDocument> CREATOR = new Parcelable.Creator<UploadDocument>() {

        @Override
        public UploadDocument createFromParcel(Parcel in) {
            return new UploadDocument(in);
        }

        @Override
        public UploadDocument[] newArray(int size) {
            // Only allocates the array; its slots stay null.
            return new UploadDocument[size];
        }
    };

    @SerializedName("id")
    private int id;
    @SerializedName("vd")
    private String vd;
    /**
     * A long, so the matching parcel calls are writeLong and readLong, not the int variants.
     */
    @SerializedName("broj")
    private long num;
    @SerializedName("datum")
    private String date;
    @SerializedName("partner")
    private String partner;
    @SerializedName("sjediste")
    private String residence;
    @SerializedName("prijemno_mt")
    private String receivingMt;
    @SerializedName("orig_br")
    private String orig;
    @SerializedName("narudzba")
    private String order;
    @SerializedName("dat_isporuke")
    private String deliveryDate;
    /**
     * Boxed so a document without a priority can hold null, which is why it travels with
     * writeValue and readValue instead of writeInt.
     */
    @SerializedName("prioritet")
    private Integer priority;
    @SerializedName("komentar_1")
    private String comment1;
    @SerializedName("komentar_2")
    private String comment2;
    @SerializedName("komentar_3")
    private String comment3;
    /**
     * No SerializedName; it describes what the user picked on the screen, not server data.
     */
    private boolean selected;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public UploadDocument(Parcel in) {
        // Read order must mirror writeToParcel exactly: id, vd, num, date, partner, residence,
        // receivingMt, orig, order, deliveryDate, priority, the three comments, then selected.
        id = in.readInt();
        vd = in.readString();
        num = in.readLong();
        date = in.readString();
        partner = in.readString();
        residence = in.readString();
        receivingMt = in.readString();
        orig = in.readString();
        order = in.readString();
        deliveryDate = in.readString();
        // readValue returns Object, so the cast is needed; a null written by writeValue comes back
        // as null.
        priority = (Integer) in.readValue(Integer.class.getClassLoader());
        comment1 = in.readString();
        comment2 = in.readString();
        comment3 = in.readString();
        // Undoes the 1/0 byte writeToParcel writes, so any non-zero byte reads as true.
        selected = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getVd() {
        return vd;
    }

    public long getNum() {
        return num;
    }

    public String getDate() {
        return date;
    }

    public String getPartner() {
        return partner;
    }

    public String getResidence() {
        return residence;
    }

    public String getReceivingMt() {
        return receivingMt;
    }

    public String getOrig() {
        return orig;
    }

    public String getOrder() {
        return order;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getComment1() {
        return comment1;
    }

    public String getComment2() {
        return comment2;
    }

    public String getComment3() {
        return comment3;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(vd);
        parcel.writeLong(num);
        parcel.writeString(date);
        parcel.writeString(partner);
        parcel.writeString(residence);
        parcel.writeString(receivingMt);
        parcel.writeString(orig);
        parcel.writeString(order);
        parcel.writeString(deliveryDate);
        // writeValue records a type marker before the value, so a null priority survives the round
        // trip where writeInt would fail on unboxing.
        parcel.writeValue(priority);
        parcel.writeString(comment1);
        parcel.writeString(comment2);
        parcel.writeString(comment3);
        // Parcel is written here with a byte for the boolean: true becomes 1 and false becomes 0.
        parcel.writeByte((byte) (selected ? 1 : 0));
    }
}
