/*
 * Holds one attachment row of a survey question together with two upload-only fields. The three
 * setAttachment overloads all fill the same hex string field: one stores a ready string, one
 * hex-encodes bytes it is given, and one hex-encodes the stored byte array, so whichever runs last
 * wins. The constructor sets every stored field except id, which stays null until setId is called,
 * and the two upload fields, which stay null and 0 until they are set.
 */
package hr.obnorix.barapp.model.database.entities;

import hr.obnorix.barapp.utils.HashAlgorithmUtils;

import java.util.Date;

/**
 * Attachment of a survey question: a camera file (path) or a signature image
 * (attachmentByteArray). attachment and sequenceNumber are not stored; they are filled just before
 * the survey is uploaded.
 */
public class SurveyQuestionAttachmentDb {

    /**
     * Boxed so a row that has not yet been assigned an id can hold null.
     */
    private Integer id;

    private int surveyQuestionId;

    private String name;

    private String type;

    private String format;

    /**
     * May be null, for example for a camera file that is only referenced by path; setAttachment()
     * then produces a null attachment.
     */
    private byte[] attachmentByteArray;

    private String path;

    /**
     * Kept as a number, unlike maxSize, which is free text and is not compared with it here.
     */
    private long size;

    private String maxResolution;

    private String maxSize;

    private String comment;

    private String user;

    private Date time;

    /**
     * Hex-encoded content sent to the server.
     */
    private String attachment;

    /**
     * A primitive int, so it reads 0 until setSequenceNumber is called.
     */
    private int sequenceNumber;

    public SurveyQuestionAttachmentDb(int surveyQuestionId, String name, String type, String format, byte[] attachmentByteArray,
                                      String path, long size, String maxResolution, String maxSize, String comment,
                                      String user, Date time) {
        this.surveyQuestionId = surveyQuestionId;
        this.name = name;
        this.type = type;
        this.format = format;
        this.attachmentByteArray = attachmentByteArray;
        this.path = path;
        this.size = size;
        this.maxResolution = maxResolution;
        this.maxSize = maxSize;
        this.comment = comment;
        this.user = user;
        this.time = time;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getSurveyQuestionId() {
        return surveyQuestionId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public byte[] getAttachmentByteArray() {
        return attachmentByteArray;
    }

    public void setAttachmentByteArray(byte[] attachmentByteArray) {
        this.attachmentByteArray = attachmentByteArray;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMaxResolution() {
        return maxResolution;
    }

    public String getMaxSize() {
        return maxSize;
    }

    public String getComment() {
        return comment;
    }

    public String getUser() {
        return user;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    /**
     * Takes the value as given with no encoding, so the caller must already pass hex text; it
     * replaces anything an earlier overload stored.
     */
    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    /**
     * Encodes the bytes passed in, not the stored attachmentByteArray, which is left unchanged.
     */
    public void setAttachment(byte[] attachment) {
        this.attachment = HashAlgorithmUtils.bytesToHex(attachment);
    }

    /**
     * Encodes the stored attachmentByteArray (a signature) as the attachment to send. A row without
     * bytes sends no attachment.
     */
    public void setAttachment() {
        // The null check matters because a row without bytes would otherwise reach bytesToHex with
        // null; instead attachment becomes null.
        this.attachment = attachmentByteArray != null ? HashAlgorithmUtils.bytesToHex(attachmentByteArray) : null;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
