/*
 * Value object holding an id, an original-number string, mVd, a nullable Long number and a partner
 * string, which Android can move between components inside a Parcel. writeToParcel writes the
 * fields and the Parcel constructor reads them back in the same fixed order. A presence byte sits
 * in front of the Long so that a null number survives the round trip.
 */
package hr.obnorix.barapp.model.entites;

import android.os.Parcel;
import android.os.Parcelable;

public class DocumentOriginalNumber implements Parcelable {

    private int mId;
    private String mOriginalNumber;
    private String mVd;
    private Long mNumber;

    private String mPartner;

    /**
     * Android finds this static CREATOR field by reflection to rebuild instances from a Parcel; it
     * delegates to the protected Parcel constructor and sizes arrays on request.
     */
    public static final Creator<DocumentOriginalNumber> CREATOR = new Parcelable.Creator<DocumentOriginalNumber>() {
        public DocumentOriginalNumber createFromParcel(Parcel in) {
            return new DocumentOriginalNumber(in);
        }

        public DocumentOriginalNumber[] newArray(int size) {
            return new DocumentOriginalNumber[size];
        }
    };

    public DocumentOriginalNumber(int mId, String mOriginalNumber, String mVd, Long mNumber, String mPartner) {
        this.mId = mId;
        this.mOriginalNumber = mOriginalNumber;
        this.mVd = mVd;
        this.mNumber = mNumber;
        this.mPartner = mPartner;
    }

    /**
     * Reads must mirror writeToParcel exactly: int, string, string, presence byte, optional long,
     * string; reordering either side shifts every later field.
     */
    protected DocumentOriginalNumber(Parcel in) {
        mId = in.readInt();
        mOriginalNumber = in.readString();
        mVd = in.readString();
        // A 0 byte means the number was null and no long follows, so writing null yields just byte
        // 0 and reading it restores null.
        if (in.readByte() == 0) {
            mNumber = null;
        } else {
            mNumber = in.readLong();
        }
        mPartner = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mOriginalNumber);
        dest.writeString(mVd);
        // A boxed Long cannot be written when null, so a 0/1 flag byte precedes the value and
        // tells the reader whether to expect it.
        if (mNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mNumber);
        }
        dest.writeString(mPartner);
    }


    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getOriginalNumber() {
        return mOriginalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.mOriginalNumber = originalNumber;
    }

    public String getVd() {
        return mVd;
    }

    public void setVd(String vd) {
        this.mVd = vd;
    }

    public Long getNumber() {
        return mNumber;
    }

    public void setNumber(Long number) {
        this.mNumber = number;
    }

    public String getPartner() {
        return mPartner;
    }

    public void setPartner(String partner) {
        this.mPartner = partner;
    }
}
