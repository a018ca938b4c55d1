/*
 * Builds one AppCompatActivity per theme, ten in all across the two arrays, and checks each with
 * checkTheme. It checks whether a support action bar exists, what the theme's hasActionBar
 * attribute says, and how every R.attr attribute whose name starts with barApp resolves. Attribute
 * names are collected by reflection, so adding or removing one changes the count the test pins.
 */
package hr.obnorix.barapp.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.utils.AttributeUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Each of the 10 themes BaseActivity switches between applies to an AppCompat activity, has an
 * action bar exactly when its name says so (and hasActionBar tells the same), and resolves every
 * barApp* attribute: colours as opaque colours, icons as drawables.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesThemesTest {

    /**
     * Each theme listed here must yield no support action bar and hasActionBar NO; WITH_ACTION_BAR
     * expects the opposite.
     */
    private static final int[] WITHOUT_ACTION_BAR = {R.style.AppTheme_SilverBlue, R.style.AppTheme_Blue,
            R.style.AppTheme_SilverGreen, R.style.AppTheme_SilverOrange, R.style.AppThemeDark_SilverBlue};
    private static final int[] WITH_ACTION_BAR = {R.style.AppThemeWithActionBar_SilverBlue,
            R.style.AppThemeWithActionBar_Blue, R.style.AppThemeWithActionBar_SilverGreen,
            R.style.AppThemeWithActionBar_SilverOrange, R.style.AppThemeWithActionBarDark_SilverBlue};

    @Test
    public void themesWithoutActionBar() throws Exception {
        for (int theme : WITHOUT_ACTION_BAR) {
            checkTheme(theme, false);
        }
    }

    @Test
    public void themesWithActionBar() throws Exception {
        for (int theme : WITH_ACTION_BAR) {
            checkTheme(theme, true);
        }
    }

    private static void checkTheme(int theme, boolean withActionBar) throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup() so onCreate already runs under this theme.
        controller.get().setTheme(theme);
        AppCompatActivity activity = controller.setup().get();
        // The theme's resource name, used to tell failures apart.
        String name = activity.getResources().getResourceEntryName(theme);

        assertEquals(name, withActionBar, activity.getSupportActionBar() != null);
        TypedValue hasActionBar = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.hasActionBar, hasActionBar, true);
        // Only the exact string NO means no action bar; an unset attribute leaves string null,
        // String.valueOf turns that into "null", and that counts as having one.
        assertEquals(name, withActionBar, !"NO".equals(String.valueOf(hasActionBar.string)));

        List<String> attrs = barAppAttributes();
        // Pins the number of barApp attributes, so a new or dropped one fails here until the count
        // changes.
        assertEquals(65, attrs.size());
        for (String attr : attrs) {
            int id = R.attr.class.getField(attr).getInt(null);
            // Names containing Icon must resolve to a nonzero drawable id that loads; every other
            // barApp attribute is read as a colour.
            if (attr.contains("Icon")) {
                int drawable = AttributeUtils.getAttributeTypedValueResourceId(activity, id);
                assertNotEquals(name + " " + attr, 0, drawable);
                assertNotNull(name + " " + attr, ContextCompat.getDrawable(activity, drawable));
            } else {
                int color = AttributeUtils.getAttributeTypedValueData(activity, id);
                // Alpha 255 means fully opaque, so a translucent colour such as 0x80FFFFFF, alpha
                // 128, fails.
                assertEquals(name + " " + attr, 255, Color.alpha(color));
            }
        }
        // PsMtListAdapter also reads this colour as a colour resource
        int secondaryText = AttributeUtils.getAttributeTypedValueResourceId(activity, R.attr.barAppSecondaryTextColor);
        ColorStateList list = ContextCompat.getColorStateList(activity, secondaryText);
        // The resource behind the attribute, read as a colour state list, must default to the same
        // colour the attribute resolves to directly.
        assertEquals(name, AttributeUtils.getAttributeTypedValueData(activity, R.attr.barAppSecondaryTextColor),
                list.getDefaultColor());
        // Tears the activity down before the next theme builds its own.
        controller.pause().stop().destroy();
    }

    private static List<String> barAppAttributes() {
        List<String> names = new ArrayList<>();
        for (Field field : R.attr.class.getFields()) {
            if (field.getName().startsWith("barApp")) {
                names.add(field.getName());
            }
        }
        return names;
    }
}
