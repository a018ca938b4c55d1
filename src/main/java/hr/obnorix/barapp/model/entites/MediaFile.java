package hr.obnorix.barapp.model.entites;

import android.graphics.Bitmap;
import android.net.Uri;

import hr.obnorix.barapp.model.enums.MediaFileType;

/**
 * A media file found in the app's storage: where it is, its size and kind, its format (the mime
 * subtype, e.g. "jpeg") and a thumbnail, which may be null.
 */
public class MediaFile {
    private Uri uri;
    private String name;
    private long size;
    private MediaFileType type;
    private String format;
    private Bitmap thumbnail;

    public MediaFile(Uri uri, String name, long size, MediaFileType type, String format, Bitmap thumbnail) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.type = type;
        this.format = format;
        this.thumbnail = thumbnail;
    }

    public String getPath() {
        return uri.getPath();
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public MediaFileType getType() {
        return type;
    }

    public String getFormat() {
        return format;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }
}
