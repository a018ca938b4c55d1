/*
 * Runs once per ViewBinding class found in the app's databinding source folder. Each run builds a
 * themed AppCompatActivity and calls that binding's static inflate(LayoutInflater, ViewGroup,
 * boolean) by reflection. A second test acts only in the run for the alphabetically first binding
 * and inflates every menu and layout file in src/main/res through the activity. Both tests read
 * file lists by relative paths, which resolve against the working directory, so run from elsewhere
 * they fail in the listFiles assertions.
 */
package hr.obnorix.barapp.resources;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import hr.obnorix.barapp.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Inflates every layout through its ViewBinding's inflate(), so a missing or mistyped view fails
 * in bind(), every menu through a MenuInflater and every app layout once directly. Runs under a MaterialComponents app theme.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutsInflateTest {

    private static final String BINDINGS = "src/main/java/hr/obnorix/barapp/databinding";

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> bindings() {
        List<Object[]> names = new ArrayList<>();
        // listFiles returns null when the folder does not exist, and the next assertion turns that
        // into a failure named after the path.
        File[] files = new File(BINDINGS).listFiles();
        assertNotNull(BINDINGS, files);
        for (File file : files) {
            if (file.getName().endsWith("Binding.java")) {
                // The class name, e.g. FooBinding.java becomes FooBinding.
                names.add(new Object[]{file.getName().replace(".java", "")});
            }
        }
        // A floor on the count, so a folder that lost most of its files fails instead of passing
        // with few parameters.
        assertTrue(names.size() >= 95);
        // Sorting fixes the run names and keeps the first entry stable, which
        // inflatesMenusAndPlainLayouts relies on to pick its one run.
        names.sort((a, b) -> ((String) a[0]).compareTo((String) b[0]));
        return names;
    }

    private final String binding;

    public LayoutsInflateTest(String binding) {
        this.binding = binding;
    }

    private static AppCompatActivity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup(), which runs onCreate, so it applies to everything
        // the activity inflates.
        controller.get().setTheme(R.style.AppTheme_Blue);
        return controller.setup().get();
    }

    @Test
    public void inflatesThroughBinding() throws Exception {
        AppCompatActivity activity = activity();
        Class<?> type = Class.forName("hr.obnorix.barapp.databinding." + binding);
        Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        // The receiver is null because inflate is static; the FrameLayout parent lets the root's
        // layout attributes be read, and false leaves the view unattached.
        Object inflated = inflate.invoke(null, LayoutInflater.from(activity), new FrameLayout(activity), false);
        assertNotNull(binding, inflated);
    }

    @Test
    public void inflatesMenusAndPlainLayouts() throws Exception {
        // Menus and layouts without a binding do not depend on the parameter; they are checked
        // once, with the first binding.
        if (!binding.equals(bindings().iterator().next()[0])) {
            return;
        }
        AppCompatActivity activity = activity();
        // R also holds the libraries' menus and layouts; only the app's own files are checked.
        for (String name : resourceNames("menu")) {
            // A new popup menu for each file, so each size check counts only that file's items.
            Menu menu = new PopupMenu(activity, new FrameLayout(activity)).getMenu();
            // The id is the R.menu field with the file's name; a file without such a field throws
            // NoSuchFieldException and fails the test.
            activity.getMenuInflater().inflate(R.menu.class.getField(name).getInt(null), menu);
            assertTrue(name, menu.size() > 0);
        }
        for (String name : resourceNames("layout")) {
            int layout = R.layout.class.getField(name).getInt(null);
            assertNotNull(name, LayoutInflater.from(activity).inflate(layout, new FrameLayout(activity), false));
        }
    }

    private static List<String> resourceNames(String type) {
        List<String> names = new ArrayList<>();
        File[] files = new File("src/main/res/" + type).listFiles();
        assertNotNull(type, files);
        for (File file : files) {
            names.add(file.getName().replace(".xml", ""));
        }
        return names;
    }
}
