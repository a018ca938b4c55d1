/*
 * Main screen view: opens activities, toggles the list and additional-feature buttons, and
 * installs an APK either from a Uri or from a File.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import android.net.Uri;

import hr.obnorix.barapp.model.enums.SyncType;

import java.io.File;

public interface IfcMainView extends IfcView {

    void openActivity(Class classToOpen);

    void openSyncActivity(SyncType type);

    void showListsButton(boolean show);
    void showAdditionalFeatures(boolean isVisible);

    void installApk(Uri apkUri);
    void installApkWithApiOverPie(File apkFile);

}
