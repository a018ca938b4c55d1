/*
 * Picks the scale implementation from the type stored in local settings: a new BluetoothScale when
 * it equals the bluetooth scale string resource, otherwise null.
 */
package hr.obnorix.barapp.model.utils.scales;

import android.content.Context;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.model.utils.scales.interfaces.IfcScale;
import hr.obnorix.barapp.settings.LocalSettings;

public abstract class ScaleFactory {

    public static IfcScale getScale(Context context) {
        String currentSettingsScaleName = LocalSettings.getInstance().getTypeOfScale();

        if (currentSettingsScaleName.equals(context.getResources().getString(R.string.scale_type_bluetooth))) {
            return new BluetoothScale();
        }

        // Callers must handle null for any other configured scale type.
        return null;
    }
}
