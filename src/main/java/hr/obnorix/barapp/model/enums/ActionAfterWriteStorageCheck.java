/*
 * Names the action to resume after a write-storage check: updating the APK, opening the camera, or
 * picking from the gallery.
 */
package hr.obnorix.barapp.model.enums;

public enum ActionAfterWriteStorageCheck {
    UPDATE_APK,
    OPEN_CAMERA,
    PICK_FROM_GALLERY
}
