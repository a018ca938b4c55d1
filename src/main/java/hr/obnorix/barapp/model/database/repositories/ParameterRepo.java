/*
 * Reads and writes app parameter rows through ParameterDao, each row carrying its setting in
 * getVrijednost(). Most lookups pass straight through and return RxJava Single or Maybe for
 * callers to subscribe to. A few are synchronous and turn a row into a plain value.
 * saveScanningInfoLayoutTypeToSharedPreferences copies one parameter into LocalSettings.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.ParameterDao;
import hr.obnorix.barapp.model.database.entities.ParameterDb;
import hr.obnorix.barapp.settings.LocalSettings;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ParameterRepo {

    private final ParameterDao parameterDao;

    public ParameterRepo(Context context) {
        parameterDao = BarAppRoomDatabase.getDatabase(context).parameterDao();
    }

    public void deleteAll() {
        parameterDao.deleteAll();
    }

    public void insert(ParameterDb... parametersDb) {
        parameterDao.insert(parametersDb);
    }

    public void update(String parametar, String vrijednost) {
        parameterDao.update(parametar, vrijednost);
    }

    public Single<List<ParameterDb>> getAllSingle() {
        return parameterDao.getAllParametersSingle();
    }

    public List<ParameterDb> getAll() {
        return parameterDao.getAllParameters();
    }

    public List<ParameterDb> getAllWeightParameters() {
        return parameterDao.getAllWeightParameters();
    }


    public Single<List<ParameterDb>> getAllButtons() {
        return parameterDao.getAllButton();
    }

    public Single<Integer> getNumberOfButton() {
        return parameterDao.getNumberOfButton();
    }

    /**
     * A Maybe completes empty when no row exists, letting callers fall back to a default. The
     * Single getters, such as getButtonByValue, instead end in an error when Room finds no row.
     */
    public Maybe<ParameterDb> getMaximumAllowedQuantity() {
        return parameterDao.getMaximumAllowedQuantity();
    }



    public Single<ParameterDb> getButtonByValue(String lastAdditionalButtonUsedValue) {
        return parameterDao.getButtonByValue(lastAdditionalButtonUsedValue);
    }

    public Maybe<ParameterDb> getArticleQuickSearchButtonMaybe() {
        return parameterDao.getArticleQuickSearchButtonMaybe();
    }

    public Maybe<ParameterDb> getUsernamesAutocompleteParameter() {
        return parameterDao.getUsernamesAutocompleteParameter();
    }

    public Maybe<ParameterDb> getScanningSaveTypeMaybe() {
        return parameterDao.getScanningSaveTypeMaybe();
    }

    public Maybe<ParameterDb> getSyncPartnersOnFullSyncMaybe() {
        return parameterDao.getSyncPartnersOnFullSyncMaybe();
    }

    /**
     * Nothing runs until the Completable is subscribed; then the DAO is read on the subscribing
     * thread and the value is stored. A missing row writes an empty string, which overwrites any
     * earlier layout type instead of keeping it.
     */
    public Completable saveScanningInfoLayoutTypeToSharedPreferences(Context context) {
        return Completable.fromAction(() -> {
            ParameterDb scanningInfoLayoutType = parameterDao.getScanningInfoLayoutType();
            if (scanningInfoLayoutType != null) {
                LocalSettings.getInstance().setScanningInfoLayoutType(scanningInfoLayoutType.getVrijednost(), context);
            } else {
                LocalSettings.getInstance().setScanningInfoLayoutType("", context);
            }
        });
    }

    public Maybe<ParameterDb> getRegalVisibilityParameterMaybe() {
        return parameterDao.getRegalVisibilityMaybe();
    }

    public ParameterDb getLatestAvailableApkVersion() {
        return parameterDao.getLatestAvailableApkVersion();
    }

    /**
     * Returns null unless the row exists and its value is digits only. isNumeric rejects "", "-5"
     * and "1.5". A digits-only value too large for int, such as "99999999999", still throws in
     * parseInt; that is caught and also gives null. "250" yields 250.
     */
    public Integer getNumPerChunkArticles() {
        ParameterDb numPerChunkArticles = parameterDao.getNumPerChunkArticles();

        if (numPerChunkArticles != null && numPerChunkArticles.getVrijednost() != null && StringUtils.isNumeric(numPerChunkArticles.getVrijednost())) {
            try {
                return Integer.parseInt(numPerChunkArticles.getVrijednost());
            } catch (NumberFormatException ex) {
                return null;
            }
        }
        return null;
    }

    public Maybe<ParameterDb> getShowListsParameter() {
        return parameterDao.getShowListsParameter();
    }

    /**
     * True whenever the row exists and its value is non-null, whatever the text, so even an empty
     * value counts. Only a missing row or a null value gives false.
     */
    public boolean getShouldCheckRegal() {
        ParameterDb shouldCheckRegalParameter = parameterDao.getShouldCheckRegalParameter();
        return shouldCheckRegalParameter != null && shouldCheckRegalParameter.getVrijednost() != null;
    }

    public Maybe<ParameterDb> getPricesRoundingMethodMaybe() {
        return parameterDao.getPricesRoundingMethodMaybe();
    }

    public Maybe<ParameterDb> getCommissionDocumentInputType() {
        return parameterDao.getCommissionDocumentInputType();
    }

    public Maybe<ParameterDb> getTareTypeMaybe() {
        return parameterDao.getTareTypeMaybe();
    }

    public Maybe<ParameterDb> getListContentQrCode() {
        return parameterDao.getListContentQrCode();
    }

    public Maybe<ParameterDb> getUpdateArticleFeatures() {
        return parameterDao.getUpdateArticleFeatures();
    }
}
