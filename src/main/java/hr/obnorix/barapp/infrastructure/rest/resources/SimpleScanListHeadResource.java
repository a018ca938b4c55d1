/*
 * Builds a flat summary of a ScanListHeadDb for Gson to write as JSON. The local row id goes under
 * "local_id", and the creation time is sent as a string already formatted with the pattern the
 * caller passes in.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;

import java.text.SimpleDateFormat;

public class SimpleScanListHeadResource {

    @SerializedName("local_id")
    private int localId;
    private String ps;
    private String mt;
    @SerializedName("lista")
    private String listName;
    @SerializedName("br_regala")
    private String regal;
    @SerializedName("komentar")
    private String comment;
    @SerializedName("vrijeme_kreiranja")
    private String time;

    public SimpleScanListHeadResource(ScanListHeadDb scanListHead, String timeFormat) {
        this.localId = scanListHead.getId();
        this.ps = scanListHead.getPs();
        this.mt = scanListHead.getMt();
        this.listName = scanListHead.getNaziv();
        this.regal = scanListHead.getRegal();
        this.comment = scanListHead.getKomentar();
        // timeFormat is a SimpleDateFormat pattern, so an invalid one throws
        // IllegalArgumentException here. The text follows the default locale and time zone, and
        // with "HH:mm" only hour and minute are sent. getVrijeme() must return a date.
        this.time = new SimpleDateFormat(timeFormat).format(scanListHead.getVrijeme());
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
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

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getRegal() {
        return regal;
    }

    public void setRegal(String regal) {
        this.regal = regal;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTime() {
        return time;
    }

    /**
     * Replacing the time stores the string as given; it is not checked against any pattern.
     */
    public void setTime(String time) {
        this.time = time;
    }
}
