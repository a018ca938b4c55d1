/*
 * Registers this device with the server and stores what the server returns. The last list head id
 * goes to the scan-list repo, and the ERP id and description go to local settings, which are then
 * reloaded.
 */
package hr.obnorix.barapp.infrastructure.rest;

import android.content.Context;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.infrastructure.rest.resources.RegistrationResource;
import hr.obnorix.barapp.model.database.repositories.ScanListsRepo;
import hr.obnorix.barapp.settings.LocalSettings;

import java.io.IOException;
import java.sql.SQLException;

public class RegistrationRepo {

    private final ScanListsRepo mScanListsRepo;
    private final RestRepo mRestRepo;
    private final Context mContext;
    private final String mDeviceId;

    public RegistrationRepo(RestRepo restRepo, ScanListsRepo scanListsRepo,
                            Context context) {
        mRestRepo = restRepo;
        mScanListsRepo = scanListsRepo;
        mContext = context;
        // The device id is read once here, so a later change to it is not seen by this instance.
        mDeviceId = LocalSettings.getInstance().getAndroidDeviceId();
    }

    public void registerDevice(String ip, String version) throws IOException, SQLException, BarAppException {
        RegistrationResource result = mRestRepo.performDeviceRegistration(mDeviceId,ip,version);
        // Only the first result is used; an empty result list makes get(0) throw
        // IndexOutOfBoundsException.
        RegistrationResource.Result resource = (RegistrationResource.Result) result.getResult().get(0);

        mScanListsRepo.setLastListHeadId(resource.getLastListHeadId());
        // The ERP id is stored before the reload below, so the reloaded settings include it.
        LocalSettings.getInstance().setErpId(resource.getId(), resource.getDescription(), mContext);
        //reload settings after every device registration
        LocalSettings.getInstance().loadSettings(mContext);
    }
}
