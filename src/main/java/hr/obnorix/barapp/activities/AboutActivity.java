/*
 * Fills the About screen with the app version and device details and with the web service source,
 * host and path. The version comes from the package manager, the device values from the inherited
 * localSettings field, and the service values from the LocalSettings singleton. Each line is a
 * string-resource label followed by a space and its value.
 */
package hr.obnorix.barapp.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.databinding.ActivityAboutBinding;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.ViewUtils;

import org.apache.commons.lang3.StringUtils;

public class AboutActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hr.obnorix.barapp.databinding.ActivityAboutBinding binding = hr.obnorix.barapp.databinding.ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // getPackageInfo is the one call here that can throw NameNotFoundException, and it runs
        // before every setText, so on failure no text view is filled and only the toast appears.
        try {

            PackageInfo packageInfo =
                    getPackageManager()
                            .getPackageInfo(getPackageName(), 0);

            String versionText = getResources().getString(R.string.about_version_text) + " "+ packageInfo.versionName;

            // An ERP id of -1 is shown as the unregistered-device text instead of the number; any
            // other id is shown as it is, so an id of 12 gives the label followed by " 12".
            String deviceId = getResources().getString(R.string.about_device_id) + " " + (String.valueOf(localSettings.getErpId()).equals("-1") ? getResources().getString(R.string.info_unregistered_device) : String.valueOf(localSettings.getErpId()));
            String sourceOfData = getResources().getString(R.string.about_source_of_data) + " " + LocalSettings.getInstance().getWebServiceSourceOfData();
            String host = getResources().getString(R.string.about_web_service_host) + " " + LocalSettings.getInstance().getWebServiceHost();
            String path = getResources().getString(R.string.about_web_service_path) + " " + LocalSettings.getInstance().getWebServicePath();

            binding.aboutAppVersionTextView.setText(versionText);
            binding.aboutDeviceIdTextView.setText(deviceId);
            binding.aboutSourceOfDataTextView.setText(sourceOfData);
            binding.aboutWebServiceHostTextView.setText(host);
            binding.aboutWebServicePathTextView.setText(path);

            // The device row is made visible only when a description is present; with a null or
            // empty description it keeps the visibility the layout gives it.
            if (StringUtils.isEmpty(localSettings.getErpDescription()) == false) {
                binding.aboutDeviceTextView.setVisibility(View.VISIBLE);
                binding.aboutDeviceTextView.setText(String.format("%s %s", getResources().getString(R.string.about_device), localSettings.getErpDescription()));
            }



        } catch (PackageManager.NameNotFoundException e){
            showToast(e.getMessage(), ViewUtils.CustomToastColor.DEFAULT);
        }
    }

}
