/*
 * HOST STAND-IN: this driver stands for the phone that BarApp runs on. Robolectric plays the
 * device; host.Phone does the phone's activity/service/window work; this class is the person's
 * hands and eyes. It starts the app as the launcher does (the Application from the manifest,
 * then the manifest's launcher activity) and then reads one command a line from standard input,
 * answering on standard output. It acts only as a person could: taps, long taps, typing, menu
 * items, the back key, scans from the configured scanner; it never calls into the app's classes
 * (apart from reading which scanner the app is set to use, as the scanner device is configured).
 *
 *   show                 current screen: its windows and visible views (id, with #n where ids
 *                        repeat, type, text, checked, enabled), the menu items, then the
 *                        toasts/snackbars/phone notes since the last show
 *   tap <id|text>        tap a view (by id name; else by its exact text; also a preference key):
 *                        a finger's touch at its centre; <id>#n is the n-th with that id (1-based,
 *                        screen order); a view under a dialog is not reached (the dialog gets the
 *                        touch); the phone's own permission or Bluetooth dialog takes: tap allow | tap deny
 *   longtap <id|text>    long-press a view (the finger held past the long-press time)
 *   doubletap <id|text>  two quick taps on a view
 *   draw <id>            a finger stroke across a view (a signature)
 *   scroll <id> <up|down> a swipe across a view, which scrolls it (or what holds it) as on a
 *                        phone: down shows what lies below, up what lies above
 *   type <id> <text>     type text into a field (replacing what it holds); <id>#n as for tap
 *   menu <id|title|up>   choose an item of the open popup menu, else of the screen's toolbar menu
 *   scan <code>          the configured scanner reads a code (keyboard scanner: prefix, code,
 *                        postfix as key presses; Zebra/Sunmi/Unitech: their broadcast; camera:
 *                        the app's camera request is answered; Bluetooth: the paired scanner sends it)
 *   weigh <kg>           put a load on the paired Bluetooth scale (0 empties it; "unstable": still settling)
 *   back                 press the back key (also closes the phone's camera, permission or Bluetooth dialog)
 *   wait [seconds]       let the app's background work and the main looper run until quiet; then
 *                        that many seconds of the phone's time pass (the screen read as it moves)
 *   shot <file.png>      draw the screen (all its windows) to a PNG
 *   start                launch the app again from the launcher (after it was closed)
 *   camera [file]        the camera app in front takes its photo (that picture file, else one of its
 *                        own) or records its clip (camera <clip file>)
 *   gallery <file>...    the gallery in front: the person picks these picture files
 *   say <words>          the person speaks to the listening speech recognizer
 *   account <e-mail>     Google's sign-in screen in front: the person chooses this Google account
 *   choose <n|app>       the phone's share chooser: the person picks that app (the e-mail app
 *                        then shows the message it got)
 *   quit                 end
 *
 * Run (see stubs/host/start.sh, which also starts the ERP stand-in):
 *   mvn -q -B test-compile exec:java -Dexec.mainClass=host.PhoneHost -Dexec.classpathScope=test \
 *       -Drobolectric.usePreinstrumentedJars=false
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.settings.LocalSettings;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PhoneHost {

    public static void main(String[] args) {
        Result r = new JUnitCore().run(Request.method(PhoneHost.class, "session"));
        for (Failure f : r.getFailures()) {
            System.err.println("host failure: " + f.getTrace());
        }
        System.out.flush();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private Phone phone;
    private PrintStream out;
    private Activity shownTop;

    @Test
    public void session() throws Exception {
        out = new PrintStream(new java.io.FileOutputStream(java.io.FileDescriptor.out), true, "UTF-8");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        phone = new Phone(false);
        try {
            LocalSettings s = LocalSettings.getInstance();
            out.println("phone: " + phone.app().getClass().getSimpleName() + " started; web service "
                    + s.getWebServiceProtocol() + "://" + s.getWebServiceHost() + ":" + s.getWebServicePort() + "/" + s.getWebServicePath());
            phone.launch();
            report();
            out.println("ready (commands: show, tap, longtap, doubletap, draw, scroll, type, menu, scan, weigh, back, wait, shot, start,"
                    + " camera, gallery, say, account, choose, quit)");
            out.println();
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                out.println("> " + line);
                if (line.equals("quit") || line.equals("exit")) {
                    break;
                }
                try {
                    command(line);
                } catch (RuntimeException e) {
                    out.println("host error: " + e);
                }
                out.println();
            }
        } finally {
            phone.close();
            out.println("phone: off");
        }
    }

    private void command(String line) throws Exception {
        String[] p = line.split("\\s+", 2);
        String cmd = p[0];
        String arg = p.length > 1 ? p[1].trim() : "";
        if (phone.appScreen() != null && cmd.matches("tap|longtap|type|menu|scan|scroll")) {
            out.println("in front: " + PhoneApps.describe(phone.appScreen()));
            return;
        }
        switch (cmd) {
            case "show":
                show();
                return;
            case "tap":
            case "longtap":
            case "doubletap":
            case "draw":
                tap(arg, cmd);
                break;
            case "scroll": {
                String[] q = arg.split("\\s+");
                if (q.length != 2 || !q[1].matches("up|down")) {
                    out.println("scroll <id> <up|down>");
                    return;
                }
                tap(q[0], q[1].equals("down") ? "scroll down" : "scroll up");
                break;
            }
            case "type": {
                String[] q = arg.split(" ", 2);
                type(q[0], q.length > 1 ? q[1] : "");
                break;
            }
            case "menu":
                menu(arg);
                break;
            case "scan":
                scan(arg);
                break;
            case "camera":
            case "gallery":
            case "say":
            case "account":
            case "choose": {
                String said = PhoneApps.command(phone, cmd, arg);
                if (said != null) {
                    out.println(said);
                }
                break;
            }
            case "weigh":
                weigh(arg);
                break;
            case "back":
                if (phone.appScreen() != null) {
                    phone.appScreen().answer(Activity.RESULT_CANCELED, null);
                    break;
                }
                if (phone.permissionDialogOpen()) {
                    phone.answerPermissions(false);
                    break;
                }
                if (phone.bluetoothDialogOpen()) {
                    phone.answerBluetooth(false);
                    break;
                }
                if (phone.cameraOpen()) {
                    phone.cancelCamera();
                    break;
                }
                phone.key(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK),
                        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                phone.settle();
                break;
            case "wait": {
                long secs = arg.isEmpty() ? 0 : Long.parseLong(arg);
                long limit = Math.max(60, secs);
                boolean quiet = phone.waitIdle(limit * 1000);
                if (quiet && secs > 0) {
                    // A person waiting that long: once the app's work is quiet, that much of the phone's time passes.
                    phone.advance(secs * 1000);
                    quiet = phone.waitIdle(limit * 1000);
                }
                out.println(!quiet ? "still busy after " + limit + " s" : secs > 0 ? "quiet; " + secs + " s passed" : "quiet");
                break;
            }
            case "shot":
                shot(arg.isEmpty() ? "screen.png" : arg);
                return;
            case "start":
                if (phone.top() != null) {
                    out.println("the app is already on screen");
                } else {
                    phone.launch();
                }
                break;
            case "help":
                out.println("commands: show | tap <id|text> | longtap <id|text> | doubletap <id|text> | draw <id>"
                        + " | scroll <id> <up|down> | type <id> <text> | menu <id|title|up> (<id>#n: the n-th with that id)"
                        + " | scan <code> | weigh <kg> | back | wait [seconds] | shot <file.png> | start"
                        + " | camera [file] | gallery <file>... | say <words> | account <e-mail> | choose <n|app> | quit");
                return;
            default:
                out.println("unknown command: " + cmd + " (help lists them)");
                return;
        }
        report();
    }

    /** After an action: crashes, the screen if it changed, and a reminder of new messages. */
    private void report() {
        for (Throwable t : phone.takeCrashes()) {
            out.println("CRASH: " + t);
            printStack(t, 14);
        }
        Activity top = phone.top();
        if (top != shownTop) {
            shownTop = top;
            out.println(top == null ? "screen: none (the app is closed; 'start' launches it)"
                    : "screen: " + top.getClass().getSimpleName() + " \"" + top.getTitle() + "\"");
        }
        List<String> m = phone.takeMessages();
        for (String s : m) {
            out.println(s);
        }
        pendingMessages.addAll(m);
        out.println("ok");
    }

    private final java.util.List<String> pendingMessages = new java.util.ArrayList<>();

    private void printStack(Throwable t, int max) {
        int n = 0;
        for (StackTraceElement e : t.getStackTrace()) {
            if (n++ >= max) {
                out.println("    ...");
                break;
            }
            out.println("    at " + e);
        }
        if (t.getCause() != null && t.getCause() != t) {
            out.println("  caused by: " + t.getCause());
            printStack(t.getCause(), 8);
        }
    }

    // ------------------------------------------------------------------ show

    private void show() {
        Activity top = phone.top();
        if (top == null) {
            out.println("screen: none (the app is closed; 'start' launches it)");
            return;
        }
        for (View w : phone.windows()) {
            String kind = Phone.windowKind(w, top);
            out.println(kind.equals("screen") ? "screen: " + top.getClass().getSimpleName() + " \"" + top.getTitle() + "\"" : kind + ":");
            numberRepeatedIds(w);
            list(w, "  ");
            if (kind.equals("screen")) {
                Toolbar tb = phone.toolbar();
                if (tb != null) {
                    if (tb.getNavigationIcon() != null) {
                        out.println("  menu up (toolbar navigation)");
                    }
                    Menu m = tb.getMenu();
                    for (int i = 0; i < m.size(); i++) {
                        MenuItem it = m.getItem(i);
                        if (it.isVisible()) {
                            out.println("  menu " + itemName(it) + " \"" + it.getTitle() + "\" " + (it.isEnabled() ? "enabled" : "disabled"));
                        }
                    }
                }
            }
        }
        List<String> m = phone.takeMessages();
        pendingMessages.addAll(m);
        if (!pendingMessages.isEmpty()) {
            out.println("messages since the last show:");
            for (String s : pendingMessages) {
                out.println("  " + s);
            }
            pendingMessages.clear();
        }
        if (phone.cameraOpen()) {
            out.println("camera: open, waiting for a code (scan <code>)");
        }
        if (phone.appScreen() != null) {
            out.println("in front: " + PhoneApps.describe(phone.appScreen()));
        }
        if (PhoneApps.listening()) {
            out.println("speech recognizer: listening (say <words>)");
        }
        if (phone.permissionDialogOpen()) {
            out.println("system dialog: allow BarApp " + String.join(", ", phone.permissionsAsked()) + "?");
            out.println("  allow (tap allow)");
            out.println("  deny (tap deny)");
        }
        if (phone.bluetoothDialogOpen()) {
            out.println("system dialog: turn Bluetooth on?");
            out.println("  allow (tap allow)");
            out.println("  deny (tap deny)");
        }
    }

    private void list(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof PreferenceGroupAdapter) {
            PreferenceGroupAdapter a = (PreferenceGroupAdapter) ((RecyclerView) v).getAdapter();
            for (int i = 0; i < a.getItemCount(); i++) {
                Preference p = a.getItem(i);
                out.println(indent + "pref " + (p.getKey() == null ? "-" : p.getKey()) + " " + p.getClass().getSimpleName()
                        + " " + q(p.getTitle()) + (p.getSummary() != null ? " " + q(p.getSummary()) : "")
                        + (p instanceof TwoStatePreference ? (((TwoStatePreference) p).isChecked() ? " checked" : " unchecked") : "")
                        + " " + (p.isEnabled() ? "enabled" : "disabled"));
            }
            return;
        }
        List<Object[]> items = v instanceof AdapterView ? Phone.popupMenuItems(v) : java.util.Collections.emptyList();
        if (!items.isEmpty()) {
            for (Object[] it : items) {
                MenuItem mi = (MenuItem) it[2];
                out.println(indent + "menu " + itemName(mi) + " \"" + mi.getTitle() + "\" " + (mi.isEnabled() ? "enabled" : "disabled"));
            }
            return;
        }
        String l = line(v);
        if (l != null) {
            out.println(indent + l);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                list(g.getChildAt(i), indent);
            }
        }
    }

    /** Views of a window whose id repeats there, with their 1-based place in screen order (as tap <id>#n takes it). */
    private final java.util.Map<View, Integer> repeated = new java.util.HashMap<>();

    private void numberRepeatedIds(View window) {
        java.util.Map<String, List<View>> byId = new java.util.HashMap<>();
        Phone.visit(window, v -> {
            if (Phone.idName(v) != null) {
                byId.computeIfAbsent(Phone.idName(v), k -> new java.util.ArrayList<>()).add(v);
            }
        });
        repeated.clear();
        for (List<View> same : byId.values()) {
            for (int i = 0; same.size() > 1 && i < same.size(); i++) {
                repeated.put(same.get(i), i + 1);
            }
        }
    }

    private String line(View v) {
        String id = Phone.idName(v);
        if (repeated.containsKey(v)) {
            id += "#" + repeated.get(v);
        }
        if (id != null && (id.startsWith("statusBar") || id.startsWith("navigationBar"))) {
            return null;
        }
        String type = v.getClass().getSimpleName();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            if (id == null || !(v.isClickable() || v instanceof AdapterView || v instanceof RecyclerView)) {
                return null;
            }
            b.append(id).append(' ').append(type);
            if (v instanceof AdapterView) {
                b.append(" (").append(((AdapterView<?>) v).getCount()).append(" items)");
            } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                b.append(" (").append(((RecyclerView) v).getAdapter().getItemCount()).append(" items)");
            }
        } else {
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
            boolean hasText = text != null && text.length() > 0;
            if (id == null && !hasText && !v.isClickable()) {
                return null;
            }
            b.append(id == null ? "-" : id).append(' ').append(type);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                if (hasText) {
                    b.append(' ').append(tv.getTransformationMethod() instanceof PasswordTransformationMethod
                            ? q("•".repeat(text.length())) : q(text));
                } else if (v instanceof EditText) {
                    b.append(" \"\"");
                }
                if (!hasText && tv.getHint() != null && tv.getHint().length() > 0) {
                    b.append(" hint=").append(q(tv.getHint()));
                }
            } else if (v.getContentDescription() != null) {
                b.append(" desc=").append(q(v.getContentDescription()));
            }
        }
        if (v instanceof Checkable && !(v instanceof com.google.android.material.button.MaterialButton
                && !((com.google.android.material.button.MaterialButton) v).isCheckable())) {
            b.append(((Checkable) v).isChecked() ? " checked" : " unchecked");
        }
        b.append(v.isEnabled() && Phone.tapTarget(v).isEnabled() ? " enabled" : " disabled");
        return b.toString();
    }

    private static String q(CharSequence s) {
        if (s == null) {
            return "\"\"";
        }
        String t = s.toString().replace("\n", "\\n");
        if (t.length() > 160) {
            t = t.substring(0, 160) + "…";
        }
        return "\"" + t + "\"";
    }

    private String itemName(MenuItem it) {
        try {
            return phone.app().getResources().getResourceEntryName(it.getItemId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(it.getItemId());
        }
    }

    // ------------------------------------------------------------------ actions

    private void tap(String name, String how) {
        if (name.isEmpty()) {
            out.println("tap what? (an id from show)");
            return;
        }
        if (phone.permissionDialogOpen()) {
            if (name.equals("allow") || name.equals("deny")) {
                phone.answerPermissions(name.equals("allow"));
            } else {
                out.println("the phone's permission dialog is in front: tap allow | tap deny");
            }
            return;
        }
        if (phone.bluetoothDialogOpen()) {
            if (name.equals("allow") || name.equals("deny")) {
                phone.answerBluetooth(name.equals("allow"));
            } else {
                out.println("the phone's Bluetooth dialog is in front: tap allow | tap deny");
            }
            return;
        }
        View v = phone.findById(name);
        if (v == null) {
            Preference p = phone.findPreference(name);
            if (p != null) {
                if (!p.isEnabled()) {
                    out.println(name + " is disabled; nothing happens");
                    return;
                }
                for (RecyclerView rv : phone.preferenceLists()) {
                    if (((PreferenceGroupAdapter) rv.getAdapter()).getPreferenceAdapterPosition(p) >= 0 && !phone.reaches(rv)) {
                        out.println(name + " is under the window in front; it can't be reached");
                        return;
                    }
                }
                phone.guard(() -> {
                    if (!phone.tapPreference(p)) {
                        out.println("preference " + name + " could not be brought on screen");
                    }
                });
                phone.settle();
                return;
            }
            v = phone.findByText(name);
        }
        if (v == null) {
            out.println("no visible view " + name + " on this screen");
            return;
        }
        View target = Phone.tapTarget(v);
        if (!v.isEnabled() || !target.isEnabled()) {
            out.println(name + " is disabled; nothing happens");
            return;
        }
        boolean reached = how.equals("longtap") ? phone.longTap(v) : how.equals("doubletap") ? phone.doubleTap(v)
                : how.equals("draw") ? phone.draw(v)
                : how.startsWith("scroll") ? phone.scroll(v, how.endsWith("down")) : phone.tap(v);
        if (!reached) {
            out.println(name + " is under the window in front; the finger touched that window (outside it)");
        } else if (phone.touched() != null && !within(phone.touched(), v) && !within(v, phone.touched())) {
            out.println(name + " is under " + named(phone.touched()) + ", which took the touch");
        }
        phone.settle();
    }

    /** True if a is b or lies inside b. */
    private static boolean within(View a, View b) {
        for (View p = a; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == b) {
                return true;
            }
        }
        return false;
    }

    /** A view as show names it: its id (else its type) and the texts in it. */
    private static String named(View v) {
        StringBuilder b = new StringBuilder(Phone.idName(v) != null ? Phone.idName(v) : v.getClass().getSimpleName());
        Phone.visit(v, c -> {
            if (c instanceof TextView && ((TextView) c).length() > 0) {
                b.append(' ').append(q(((TextView) c).getText()));
            }
        });
        return b.toString();
    }

    private void type(String id, String text) {
        View v = phone.findById(id);
        if (!(v instanceof TextView)) {
            out.println(v == null ? "no visible field " + id : id + " is not a text field");
            return;
        }
        if (!v.isEnabled()) {
            out.println(id + " is disabled; nothing happens");
            return;
        }
        if (!phone.reaches(v)) {
            out.println(id + " is under the window in front; it can't be reached");
            return;
        }
        TextView tv = (TextView) v;
        phone.guard(() -> {
            tv.requestFocus();
            tv.setText(text);
            if (tv instanceof EditText) {
                ((EditText) tv).setSelection(tv.length());
            }
        });
        phone.settle();
    }

    private void menu(String name) {
        View w = phone.topWindow();
        List<Object[]> items = w == null ? java.util.Collections.emptyList() : Phone.popupMenuItems(w);
        if (!items.isEmpty()) {
            for (Object[] it : items) {
                MenuItem mi = (MenuItem) it[2];
                if (name.equals(itemName(mi)) || name.equals(String.valueOf(mi.getTitle()))) {
                    if (!mi.isEnabled()) {
                        out.println(name + " is disabled; nothing happens");
                        return;
                    }
                    AdapterView<?> list = (AdapterView<?>) it[0];
                    int pos = (Integer) it[1];
                    View row = list.getChildAt(pos - list.getFirstVisiblePosition());
                    phone.guard(() -> list.performItemClick(row, pos, list.getItemIdAtPosition(pos)));
                    phone.settle();
                    return;
                }
            }
            out.println("the open menu has no item " + name);
            return;
        }
        Toolbar tb = phone.toolbar();
        if (tb == null) {
            out.println("no menu is open and this screen has no toolbar");
            return;
        }
        if (!phone.reaches(tb)) {
            out.println(name + " is under the window in front; it can't be reached");
            return;
        }
        if (name.equals("up") || name.equals("home")) {
            for (int i = 0; i < tb.getChildCount(); i++) {
                View c = tb.getChildAt(i);
                if (c instanceof ImageButton && ((ImageButton) c).getDrawable() == tb.getNavigationIcon() && c.isShown()) {
                    phone.guard(c::performClick);
                    phone.settle();
                    return;
                }
            }
            out.println("the toolbar has no up button");
            return;
        }
        Menu m = tb.getMenu();
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            if (mi.isVisible() && (name.equals(itemName(mi)) || name.equals(String.valueOf(mi.getTitle())))) {
                if (!mi.isEnabled()) {
                    out.println(name + " is disabled; nothing happens");
                    return;
                }
                phone.guard(() -> m.performIdentifierAction(mi.getItemId(), 0));
                phone.settle();
                return;
            }
        }
        out.println("the toolbar menu has no visible item " + name);
    }

    /** The code as the scanner the app is set to use delivers it. */
    private void scan(String code) throws Exception {
        Resources r = phone.app().getResources();
        String type = String.valueOf(LocalSettings.getInstance().getTypeOfScanner());
        if (type.equals(r.getString(R.string.scanner_type_keyboard_buffer))) {
            // A keyboard-wedge scanner types prefix + code + postfix as key presses.
            String typed = LocalSettings.getInstance().getBarcodePrefix() + code + LocalSettings.getInstance().getBarcodePostfix();
            KeyCharacterMap kcm = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
            for (char c : typed.toCharArray()) {
                KeyEvent[] ev = kcm.getEvents(new char[]{c});
                if (ev == null) {
                    out.println("the keyboard scanner cannot type '" + c + "' as a key");
                    return;
                }
                phone.key(ev);
            }
        } else if (type.equals(r.getString(R.string.scanner_type_zebra))) {
            phone.guard(() -> phone.app().sendBroadcast(new Intent("hr.obnorix.barapp.intent.zebra.barcode.ACTION")
                    .putExtra("com.symbol.datawedge.data_string", code)));
        } else if (type.equals(r.getString(R.string.scanner_type_sunmi))) {
            phone.guard(() -> phone.app().sendBroadcast(new Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED")
                    .putExtra("data", code)));
        } else if (type.equals(r.getString(R.string.scanner_type_unitech))) {
            phone.guard(() -> phone.app().sendBroadcast(new Intent("unitech.scanservice.data").putExtra("data", code)));
        } else if (type.equals(r.getString(R.string.scanner_type_camera))) {
            if (!phone.cameraOpen()) {
                // The person starts the camera scan with the volume-up key.
                phone.key(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP),
                        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
                phone.settle();
            }
            if (!phone.cameraOpen()) {
                out.println("the camera did not open on this screen");
                return;
            }
            phone.answerCamera(code);
        } else if (type.equals(r.getString(R.string.scanner_type_bluetooth))) {
            if (!phone.devices().scanner().read(code)) {
                out.println("the Bluetooth scanner is not connected to the app (is it the scanner chosen in the settings?)");
                return;
            }
            phone.waitIdle(10_000);
        } else {
            out.println("scanner type \"" + type + "\" is not emulated by this host");
            return;
        }
        phone.settle();
    }

    /** The person puts a load on the paired Bluetooth scale's pan (kg; 0 empties it; "unstable" while settling). */
    private void weigh(String kg) {
        try {
            phone.devices().scale().weigh(kg);
            out.println("on the scale: " + (kg.equals("unstable") ? "a load still settling" : kg + " kg"));
        } catch (RuntimeException e) {
            out.println("weigh <kg> | weigh 0 (empty) | weigh unstable");
        }
    }

    private void shot(String file) throws Exception {
        Activity top = phone.top();
        if (top == null) {
            out.println("nothing on screen");
            return;
        }
        View decor = top.getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth());
        int h = Math.max(1, decor.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        for (View root : phone.windows()) {
            String kind = Phone.windowKind(root, top);
            int x = 0;
            int y = 0;
            if (!kind.equals("screen")) {
                WindowManager.LayoutParams lp = root.getLayoutParams() instanceof WindowManager.LayoutParams
                        ? (WindowManager.LayoutParams) root.getLayoutParams() : null;
                if (lp != null && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    c.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
                if (kind.equals("popup") && lp != null) {
                    x = lp.x;
                    y = lp.y;
                } else {
                    x = (w - root.getWidth()) / 2;
                    y = (h - root.getHeight()) / 2;
                }
            }
            // As it stands once its animations have run: a check box's tick animates on the phone's render
            // thread, which a drawing here would catch at its start.
            root.jumpDrawablesToCurrentState();
            c.save();
            c.translate(x, y);
            root.draw(c);
            c.restore();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        out.println("wrote " + file + " (" + w + "x" + h + ")");
    }
}
