/*
 * Kinds of media file: image or video.
 */
package hr.obnorix.barapp.model.enums;

public enum MediaFileType {
    IMAGE,
    VIDEO
}
