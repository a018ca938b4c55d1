/*
 * Holds a pair of strings, ps and mt, that Android can pass between components as a Parcelable.
 * Equality and hashing use both strings, so instances can be matched in collections or used as map
 * keys.
 */
package hr.obnorix.barapp.model.entites;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleCostCenter implements Parcelable {

    /**
     * Required by the Parcelable contract; it rebuilds each instance through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<SimpleCostCenter> CREATOR = new Parcelable.Creator<SimpleCostCenter>() {

        @Override
        public SimpleCostCenter createFromParcel(Parcel in) {
            return new SimpleCostCenter(in);
        }

        @Override
        public SimpleCostCenter[] newArray(int size) {
            return new SimpleCostCenter[size];
        }
    };
    private String ps;
    private String mt;

    public SimpleCostCenter(String ps, String mt) {
        this.ps = ps;
        this.mt = mt;
    }

    /**
     * Reads ps and then mt, the same order writeToParcel writes them; swapping either side would
     * exchange the two values after a round trip.
     */
    public SimpleCostCenter(Parcel in) {
        ps = in.readString();
        mt = in.readString();
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        boolean isEqual = false;

        if (obj instanceof SimpleCostCenter) {
            SimpleCostCenter simpleCostCenter = (SimpleCostCenter) obj;

            // Both fields must match. For example, ("A","B") equals ("A","B") but not ("B","A").
            isEqual = mt.equals(simpleCostCenter.mt) && ps.equals(simpleCostCenter.ps);
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // Summing the two hashes gives equal objects equal hashes, and swapped pairs such as
        // ("A","B") and ("B","A") get the same hash while still being unequal.
        return ps.hashCode() + mt.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ps);
        parcel.writeString(mt);
    }
}
