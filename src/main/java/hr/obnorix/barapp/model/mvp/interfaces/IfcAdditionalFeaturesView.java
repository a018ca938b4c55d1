/*
 * Extends IfcView with callbacks for building buttons from ParameterDb entries, opening activities
 * by action code, installing an APK and starting parameter sync.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import android.net.Uri;

import hr.obnorix.barapp.model.database.entities.ParameterDb;

import java.io.File;
import java.util.List;

public interface IfcAdditionalFeaturesView extends IfcView {

    void addButtons(List<ParameterDb> orderedAdditionalButtonsList);

    void checkPermissionThenOpenUpdateDialog(Runnable onAfterCheckPassed);

    /**
     * There are two install paths: this one takes a Uri, while installApkWithApiOverPie takes a
     * File, and the caller chooses which to use.
     */
    void installApk(Uri newApkUri);

    void installApkWithApiOverPie(File newApkFile);

    boolean isSyncServiceRunning();

    /**
     * All six parameters are Strings, so a swapped argument still compiles; keep this order.
     */
    void openActivity(String nameOfClassToOpen, String actionCodeOut, String ps, String mt, String commissionTypeName, String headerType);

    void openDocumentsActivity(String actionCode);

    void openSelectBusinessOperatorActivity(String nameOfClassToOpen, String actionCode,
                                            String commissionTypeName, String headerType);

    void openSurveyActivity();

    void openUpdateArticleActivity(String actionCode, String featuresList);

    void setLoadingBarVisible(boolean visible);

    void startParametersSync();
}
