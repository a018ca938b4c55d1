/*
 * HOST STAND-IN: this class stands for the phone. On a device, Android's activity and service
 * managers, the window manager, the screen and the touch/key input are the phone's; under
 * Robolectric they are not run for us, so this class does the phone's share and nothing of the
 * app's: it launches the launcher activity, starts the activities and services the app asks for,
 * pauses/stops/resumes/destroys them in the order a phone would (delivering activity results),
 * reports the running services to ActivityManager, finds the windows on screen (activity, dialogs,
 * popups), plays the app's sounds (media framework), answers the camera's scan requests, and lets
 * the main looper and the app's background threads run.
 * Used by host.PhoneHost (the command-line driver) and by the start-up tests.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

public final class Phone implements AutoCloseable {

    /** The zxing camera screen: the camera is the phone's hardware, so the host answers it (see scan). */
    public static final String CAMERA_ACTIVITY = "com.journeyapps.barcodescanner.CaptureActivity";
    private static final String CAMERA_OPENED = "phone: camera opened for scanning (answer it with: scan <code>)";

    /** One activity on the back stack, with how it was started (for its result). */
    public static final class Entry {
        public final ActivityController<? extends Activity> controller;
        public final Activity activity;
        final Intent startIntent;
        final int requestCode;
        final Activity starter;

        Entry(ActivityController<? extends Activity> c, Intent i, int rc, Activity starter) {
            this.controller = c;
            this.activity = c.get();
            this.startIntent = i;
            this.requestCode = rc;
            this.starter = starter;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private final List<String> messages = new ArrayList<>();
    private final List<Throwable> crashes = new ArrayList<>();
    private final Map<View, String> snackbarsSeen = new WeakHashMap<>();
    private int toastsSeen;
    private int startId;
    /** Pending camera request (the app launched the zxing camera screen), answered by {@link #answerCamera}. */
    private Entry cameraRequester;
    private Intent cameraIntent;
    private int cameraRequestCode = -1;

    // RxJava work in flight (the schedule hook below counts it, for wait)
    private final AtomicInteger rxRunning = new AtomicInteger();
    private final Set<Thread> rxThreads = ConcurrentHashMap.newKeySet();
    private final Map<Object, Long> rxPending = new ConcurrentHashMap<>();
    private static final Pattern WORKER = Pattern.compile("^(Rx|OkHttp|arch_disk_io|AsyncTask|pool-|Room).*");

    private final boolean rethrowCrashes;
    private Thread.UncaughtExceptionHandler appCrashHandler;
    /** Bluetooth on, with a printer, a scale and a barcode scanner paired. */
    private final PairedDevices devices = PairedDevices.pair();

    /**
     * @param rethrowCrashes true for tests (an app crash fails the test); false for the driver,
     *                       which reports it and lets the app's own crash handler act as on a phone.
     */
    public Phone(boolean rethrowCrashes) {
        this.rethrowCrashes = rethrowCrashes;
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // a spinner tells its listener once, from its layout, as on a phone
        RxJavaPlugins.setScheduleHandler(r -> {
            Object key = new Object();
            rxPending.put(key, realMs());
            return () -> {
                rxRunning.incrementAndGet(); // running before it stops being pending: never neither
                rxPending.remove(key);
                boolean outer = rxThreads.add(Thread.currentThread());
                try {
                    r.run();
                } finally {
                    rxRunning.decrementAndGet();
                    if (outer) {
                        rxThreads.remove(Thread.currentThread());
                    }
                }
            };
        });
        // The phone creates the manifest's content providers when the app's process starts. A new
        // process starts with empty statics: FileProvider's static cache of storage roots would
        // otherwise hold the roots of the phone (test) before.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        try {
            for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The phone's other apps: camera, gallery, speech recognition, e-mail, Google's sign-in (PhoneApps).
        PhoneApps.install(app);
        // The printer's pages as the phone's notes (PairedDevices).
        PairedDevices.notePrintedPages(this);
        // The phone's media framework can play the app's sounds (Robolectric's player needs to be told).
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The phone's log of crashes on any thread; the app's own handler (set by BarApp) still runs.
        appCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            synchronized (crashes) {
                crashes.add(e);
            }
            if (!rethrowCrashes && appCrashHandler != null) {
                appCrashHandler.uncaughtException(t, e);
            }
        });
    }

    public Application app() {
        return app;
    }

    public PairedDevices devices() {
        return devices;
    }

    // ------------------------------------------------------------------ launcher and back stack

    /** Starts the package's launcher activity the way the home screen does. */
    public Activity launch() {
        guard(this::startProcessIfEnded);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        guard(() -> start(launcher, -1, null));
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
    }

    public List<Entry> stack() {
        return Collections.unmodifiableList(stack);
    }

    private Entry topEntry() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void start(Intent intent, int requestCode, Activity starter) throws Exception {
        if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction()) && intent.getComponent() == null) {
            Entry requester = topEntry();
            if (bluetooth().isEnabled()) {
                // Bluetooth already on: the phone's dialog closes at once with OK
                if (requester != null) {
                    shadowOf(requester.activity).receiveResult(intent, Activity.RESULT_OK, null);
                }
                return;
            }
            bluetoothRequester = requester;
            bluetoothIntent = intent;
            message("phone: asks whether to turn Bluetooth on (tap allow | tap deny)");
            return;
        }
        PhoneApps.Request other = PhoneApps.screenOf(this, intent, requestCode);
        if (other != null) {
            appScreen = other;
            message("phone: " + PhoneApps.describe(other));
            return;
        }
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && ri.activityInfo != null && app.getPackageName().equals(ri.activityInfo.packageName)) {
                cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            }
        }
        if (cn == null && PackageManagerRequest.ACTION.equals(intent.getAction())) {
            permissionRequester = topEntry();
            permissionIntent = intent;
            message("phone: asks whether to allow " + String.join(", ", permissionsAsked()) + " (tap allow | tap deny)");
            return;
        }
        if (cn == null && downloads.open(intent)) {
            return;
        }
        if (cn == null) {
            message("phone: no app on this phone handles " + describe(intent));
            return;
        }
        if (CAMERA_ACTIVITY.equals(cn.getClassName())) {
            cameraRequester = topEntry();
            cameraIntent = intent;
            cameraRequestCode = requestCode;
            message(CAMERA_OPENED);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry e : new ArrayList<>(stack)) {
                stack.remove(e);
                quietly(() -> e.controller.pause());
                quietly(() -> e.controller.stop());
                quietly(() -> e.controller.destroy());
            }
        }
        Class<? extends Activity> cls = (Class) Class.forName(cn.getClassName(), true, app.getClassLoader());
        // The activity manager's launch flags and the manifest's launch mode: an existing instance
        // may be brought forward (onNewIntent) and the activities above it finished.
        int flags = intent.getFlags();
        int mode = launchMode(cn);
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        Entry existing = null;
        for (int i = stack.size() - 1; i >= 0 && existing == null; i--) {
            if (stack.get(i).activity.getClass() == cls && !stack.get(i).activity.isFinishing()) {
                existing = stack.get(i);
            }
        }
        Entry prev = topEntry();
        List<Entry> cleared = new ArrayList<>();
        Entry reuse = null;
        if (existing != null && clearTop) {
            cleared.addAll(stack.subList(stack.indexOf(existing) + 1, stack.size()));
            if (singleTop) {
                reuse = existing;
            } else {
                cleared.add(existing);
            }
        } else if (existing != null && (flags & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            reuse = existing;
        } else if (singleTop && prev != null && prev.activity.getClass() == cls) {
            reuse = prev;
        }
        if (reuse != null && reuse == prev) {
            reuse.controller.newIntent(intent); // already in front: only the new intent
            return;
        }
        if (prev != null) {
            prev.controller.pause();
        }
        stack.removeAll(cleared);
        for (Entry f : cleared) {
            ReflectionHelpers.setField(Activity.class, f.activity, "mFinished", true); // finished by the activity manager
        }
        if (reuse != null) {
            stack.remove(reuse);
            stack.add(reuse);
            reuse.controller.restart(); // onRestart, onStart
        } else {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            Entry e = new Entry(c, intent, requestCode, starter != null ? starter : prev != null ? prev.activity : null);
            if (requestCode >= 0 && e.starter != null) {
                // A screen started for a result is told who started it.
                shadowOf(c.get()).setCallingActivity(e.starter.getComponentName());
            }
            stack.add(e);
            c.setup();
        }
        // The finished ones' callers still there get RESULT_CANCELED, as the activity manager sends.
        for (int i = cleared.size() - 1; i >= 0; i--) {
            Entry f = cleared.get(i);
            if (f.requestCode >= 0 && f.starter != null && !f.starter.isFinishing() && !f.starter.isDestroyed()) {
                shadowOf(f.starter).receiveResult(f.startIntent, Activity.RESULT_CANCELED, null);
            }
        }
        if (reuse != null) {
            reuse.controller.newIntent(intent);
            reuse.controller.resume();
        }
        if (prev != null && !cleared.contains(prev)) {
            prev.controller.stop();
            prev.controller.saveInstanceState(new Bundle());
        }
        for (int i = cleared.size() - 1; i >= 0; i--) {
            Entry f = cleared.get(i);
            if (f == prev) {
                quietly(() -> f.controller.stop());
            }
            quietly(() -> f.controller.destroy());
        }
    }

    /** The manifest's launchMode of an activity of the app. */
    private int launchMode(ComponentName cn) {
        try {
            return app.getPackageManager().getActivityInfo(cn, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /** The app finished an activity: the one below comes back (with the result), the finished one goes. */
    private void finishEntry(Entry e) throws Exception {
        boolean wasTop = e == topEntry();
        if (wasTop) {
            quietly(() -> e.controller.pause());
        }
        stack.remove(e);
        Entry below = wasTop ? topEntry() : null;
        if (below != null) {
            below.controller.restart(); // onRestart, onStart
        }
        if (e.requestCode >= 0 && e.starter != null && !e.starter.isDestroyed()) {
            ShadowActivity s = shadowOf(e.activity);
            shadowOf(e.starter).receiveResult(e.startIntent, s.getResultCode(), s.getResultIntent());
        }
        if (below != null) {
            below.controller.resume();
        }
        if (wasTop) {
            quietly(() -> e.controller.stop());
        }
        quietly(() -> e.controller.destroy());
    }

    // ------------------------------------------------------------------ services

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void startService(Intent intent) throws Exception {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveService(intent, 0);
            if (ri == null) {
                message("phone: no service handles " + describe(intent));
                return;
            }
            cn = new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
        }
        ServiceController<? extends Service> sc = services.get(cn.getClassName());
        if (sc == null) {
            Class<? extends Service> cls = (Class) Class.forName(cn.getClassName(), true, app.getClassLoader());
            sc = Robolectric.buildService(cls, intent);
            services.put(cn.getClassName(), sc);
            publishRunningServices();
            sc.create();
        } else {
            sc.withIntent(intent);
        }
        sc.startCommand(0, ++startId);
    }

    private void stopService(String className) {
        ServiceController<? extends Service> sc = services.remove(className);
        if (sc != null) {
            publishRunningServices();
            quietly(sc::destroy);
        }
    }

    /** What ActivityManager.getRunningServices reports, as on a phone. */
    private void publishRunningServices() {
        List<ActivityManager.RunningServiceInfo> list = new ArrayList<>();
        for (String name : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app.getPackageName(), name);
            info.started = true;
            info.process = app.getPackageName();
            info.pid = android.os.Process.myPid();
            info.uid = android.os.Process.myUid();
            list.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(list);
    }

    public Set<String> runningServices() {
        return Collections.unmodifiableSet(services.keySet());
    }

    // ------------------------------------------------------------------ running the phone

    /** Applies what the app asked of the phone since the last call. Returns true if anything changed. */
    private boolean transitions() throws Exception {
        if (processEnds()) {
            return true;
        }
        boolean changed = false;
        ShadowApplication sa = shadowOf(app);
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult ifr;
        while ((ifr = sa.getNextStartedActivityForResult()) != null) {
            started.add(0, ifr); // the list hands out the newest first
        }
        sa.clearNextStartedActivities();
        for (ShadowActivity.IntentForResult s : started) {
            start(s.intent, s.requestCode, null);
            changed = true;
        }
        Intent si;
        while ((si = sa.getNextStartedService()) != null) {
            startService(si);
            changed = true;
        }
        while ((si = sa.getNextStoppedService()) != null) {
            if (si.getComponent() != null && services.containsKey(si.getComponent().getClassName())) {
                stopService(si.getComponent().getClassName());
                changed = true;
            }
        }
        for (Map.Entry<String, ServiceController<? extends Service>> s : new ArrayList<>(services.entrySet())) {
            if (shadowOf(s.getValue().get()).isStoppedBySelf()) {
                stopService(s.getKey());
                changed = true;
            }
        }
        for (Entry e : new ArrayList<>(stack)) {
            if (e.activity.isFinishing() && stack.contains(e)) {
                finishEntry(e);
                changed = true;
            }
        }
        changed |= PhoneApps.refuseWithoutMicrophone(app);
        recordMessages();
        return changed;
    }

    private void pump(long advanceMs) {
        guard(() -> {
            ShadowLooper main = ShadowLooper.shadowMainLooper();
            if (advanceMs > 0) {
                // In steps, looking at the screen after each: a long pause of the phone's host (load)
                // must not let a snackbar be shown and gone unseen within one step.
                for (long t = 0; t < advanceMs; t += 250) {
                    main.idleFor(Duration.ofMillis(Math.min(250, advanceMs - t)));
                    recordMessages();
                }
            } else {
                main.idle();
            }
            for (int i = 0; i < 50 && transitions(); i++) {
                main.idle();
            }
        });
    }

    /** A person's moment after an action: the main looper runs (with a few frames), the phone applies the app's requests. */
    public void settle() {
        for (int i = 0; i < 8; i++) {
            pump(16);
        }
        pump(0);
    }

    /**
     * Lets the main looper and the app's background work run until everything is quiet (RxJava
     * work finished, worker threads idle, main looper idle) or the timeout passes. The phone's
     * clock moves with real time meanwhile. Returns true if it became quiet.
     */
    public boolean waitIdle(long timeoutMs) {
        long start = realMs();
        long last = start;
        int quiet = 0;
        while (true) {
            long now = realMs();
            pump(Math.max(1, now - last));
            last = now;
            if (isQuiet()) {
                if (++quiet >= 3) {
                    settle();
                    if (!downloads.run()) { // a download completes once the app's work of the moment has settled
                        return true;
                    }
                    quiet = 0;
                }
            } else {
                quiet = 0;
            }
            if (now - start > timeoutMs) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Advances the phone's clock by ms (running what falls due), e.g. to let a delayed step happen. */
    public void advance(long ms) {
        long step = 50;
        for (long t = 0; t < ms; t += step) {
            pump(Math.min(step, ms - t));
        }
    }

    public boolean isQuiet() {
        if (rxRunning.get() > 0 && !PairedDevices.waitingOnDevices(rxThreads)) { // an app thread that waits on a device waits on the person
            return false;
        }
        long now = realMs();
        for (Long t : rxPending.values()) {
            if (now - t < 2000) {
                return false;
            }
        }
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            Thread th = t.getKey();
            if (th != Thread.currentThread() && WORKER.matcher(th.getName()).matches()
                    && (th.getState() == Thread.State.RUNNABLE || th.getState() == Thread.State.BLOCKED)) {
                return false;
            }
        }
        return ShadowLooper.shadowMainLooper().isIdle();
    }

    /** Runs an action on the phone's main thread; a crash is recorded (and rethrown in tests). */
    public void guard(ThrowingRunnable r) {
        try {
            r.run();
        } catch (Throwable t) {
            crashed(t);
        }
    }

    private void crashed(Throwable t) {
        synchronized (crashes) {
            crashes.add(t);
        }
        if (rethrowCrashes) {
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            throw new RuntimeException(t);
        }
        // As on a phone: the process's uncaught-exception handler (the app's, from BarApp) acts.
        if (appCrashHandler != null) {
            try {
                appCrashHandler.uncaughtException(Thread.currentThread(), t);
            } catch (Throwable ignored) {
                // the handler's own trouble is not the phone's
            }
        }
    }

    /** Crashes seen since the last call (app threads and main thread). */
    public List<Throwable> takeCrashes() {
        synchronized (crashes) {
            List<Throwable> l = new ArrayList<>(crashes);
            crashes.clear();
            return l;
        }
    }

    // ------------------------------------------------------------------ what is on screen

    /**
     * The windows of the current activity, bottom first: its own window, then dialogs and popups in
     * the order they were added. As the phone's window manager keeps them, the activity's own window
     * lies under the others of its activity even when a dialog was added first (shown in onResume).
     */
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            return out;
        }
        View decor = top.getWindow().getDecorView();
        Object wmg = ReflectionHelpers.callStaticMethod(classForName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(wmg, "mViews"));
        out.add(decor);
        for (View v : views) {
            if (v != decor && v.getVisibility() == View.VISIBLE && v.isAttachedToWindow() && owner(v) == top) {
                out.add(v);
            }
        }
        return out;
    }

    public View topWindow() {
        List<View> w = windows();
        return w.isEmpty() ? null : w.get(w.size() - 1);
    }

    public static String windowKind(View root, Activity a) {
        if (a != null && root == a.getWindow().getDecorView()) {
            return "screen";
        }
        return root.getClass().getName().contains("PopupDecorView") ? "popup" : "dialog";
    }

    private static Activity owner(View v) {
        Context c = v.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Resource name of a view id, or null. */
    public static String idName(View v) {
        int id = v.getId();
        if (id == View.NO_ID || (id & 0xff000000) == 0) {
            return null; // not a resource id (View.generateViewId's ids have no package byte)
        }
        try {
            return v.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Visits the shown views of a window, depth first. */
    public static void visit(View v, Consumer<View> f) {
        if (!v.isShown()) {
            return;
        }
        f.accept(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                visit(g.getChildAt(i), f);
            }
        }
    }

    /**
     * The shown view with that id name (or, failing that, that exact text), topmost window first;
     * "name#n" is the n-th of them in that window (1-based, in screen order).
     */
    public View find(String name) {
        View v = findById(name);
        return v != null ? v : findByText(name);
    }

    public View findById(String name) {
        String id = nth(name) > 0 ? name.substring(0, name.lastIndexOf('#')) : name;
        return findFirst(v -> id.equals(idName(v)), nth(name));
    }

    public View findByText(String text) {
        String t = nth(text) > 0 ? text.substring(0, text.lastIndexOf('#')) : text;
        return findFirst(v -> v instanceof TextView && t.equals(String.valueOf(((TextView) v).getText())), nth(text));
    }

    /** n of "name#n", or 0. */
    private static int nth(String name) {
        int h = name.lastIndexOf('#');
        return h > 0 && name.substring(h + 1).matches("[1-9][0-9]{0,3}") ? Integer.parseInt(name.substring(h + 1)) : 0;
    }

    private View findFirst(java.util.function.Predicate<View> test, int n) {
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            List<View> hits = new ArrayList<>();
            visit(w.get(i), v -> {
                if (test.test(v)) {
                    hits.add(v);
                }
            });
            if (!hits.isEmpty()) {
                return hits.size() >= Math.max(1, n) ? hits.get(Math.max(1, n) - 1) : null;
            }
        }
        return null;
    }

    /** The preference with that key (or title) on a shown preference list, topmost window first. */
    public Preference findPreference(String keyOrTitle) {
        for (RecyclerView rv : preferenceLists()) {
            PreferenceGroupAdapter a = (PreferenceGroupAdapter) rv.getAdapter();
            for (int i = 0; i < a.getItemCount(); i++) {
                Preference p = a.getItem(i);
                if (keyOrTitle.equals(p.getKey()) || (p.getTitle() != null && keyOrTitle.equals(p.getTitle().toString()))) {
                    return p;
                }
            }
        }
        return null;
    }

    public List<RecyclerView> preferenceLists() {
        List<RecyclerView> out = new ArrayList<>();
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            visit(w.get(i), v -> {
                if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof PreferenceGroupAdapter) {
                    out.add((RecyclerView) v);
                }
            });
        }
        return out;
    }

    /** Taps a preference row as a person does: scrolls it into view, then taps the row. */
    public boolean tapPreference(Preference p) {
        for (RecyclerView rv : preferenceLists()) {
            PreferenceGroupAdapter a = (PreferenceGroupAdapter) rv.getAdapter();
            int pos = a.getPreferenceAdapterPosition(p);
            if (pos < 0) {
                continue;
            }
            rv.scrollToPosition(pos);
            layout(rv);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
            if (h == null) {
                return false;
            }
            tap(h.itemView);
            return true;
        }
        return false;
    }

    private static void layout(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    private final Finger finger = new Finger(this);

    /**
     * A finger's tap on the centre of v's shown part, through the window under it. Returns false
     * if v is under a window in front (a dialog), which then gets the touch (outside itself).
     */
    public boolean tap(View v) {
        return finger.tap(v);
    }

    /** The view that took the last touch (see tap), or null if none of the window's views took it. */
    public View touched() {
        return finger.took;
    }

    /** A finger held on v past the long-press time (see tap). */
    public boolean longTap(View v) {
        return finger.longTap(v);
    }

    /** Two quick taps on v (see tap). */
    public boolean doubleTap(View v) {
        return finger.doubleTap(v);
    }

    /** A finger stroke across v, e.g. a signature (see tap). */
    public boolean draw(View v) {
        return finger.draw(v);
    }

    /** A swipe across v: down shows what lies below, else what lies above (see tap). */
    public boolean scroll(View v, boolean down) {
        return finger.scroll(v, down);
    }

    /** True if a finger on v touches v's window (no dialog or popup in front takes it). */
    public boolean reaches(View v) {
        return finger.reaches(v);
    }

    /** The clickable view (or list row) a tap on v lands on, for the enabled check. */
    public static View tapTarget(View v) {
        View target = v;
        while (target != null && !target.isClickable() && !(target.getParent() instanceof AdapterView)) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        return target == null ? v : target;
    }

    /** Items of a menu list shown in a popup window (the list's items are menu items), or empty. */
    public static List<Object[]> popupMenuItems(View root) {
        List<Object[]> out = new ArrayList<>();
        visit(root, v -> {
            if (v instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v;
                Adapter a = list.getAdapter();
                if (a == null) {
                    return;
                }
                for (int i = 0; i < a.getCount(); i++) {
                    if (a.getItem(i) instanceof MenuItem) {
                        out.add(new Object[]{list, i, a.getItem(i)});
                    }
                }
            }
        });
        return out;
    }

    /** Chooses an item of the popup menu in front, as a tap on its row does. Returns false if it is not there. */
    public boolean choosePopupItem(java.util.function.Predicate<MenuItem> which) {
        View w = topWindow();
        for (Object[] it : w == null ? Collections.<Object[]>emptyList() : popupMenuItems(w)) {
            MenuItem mi = (MenuItem) it[2];
            if (which.test(mi)) {
                if (!mi.isEnabled()) {
                    return false;
                }
                AdapterView<?> list = (AdapterView<?>) it[0];
                int pos = (Integer) it[1];
                View row = list.getChildAt(pos - list.getFirstVisiblePosition());
                guard(() -> list.performItemClick(row, pos, list.getItemIdAtPosition(pos)));
                settle();
                return true;
            }
        }
        return false;
    }

    /** The toolbar (action bar) of the current screen, or null. */
    public Toolbar toolbar() {
        Activity a = top();
        if (a == null) {
            return null;
        }
        Toolbar[] t = {null};
        visit(a.getWindow().getDecorView(), v -> {
            if (t[0] == null && v instanceof Toolbar) {
                t[0] = (Toolbar) v;
            }
        });
        return t[0];
    }

    /** Sends a key press (down and up) to the window in front, as the phone's input does. */
    public void key(KeyEvent... events) {
        guard(() -> {
            for (KeyEvent e : events) {
                View w = topWindow();
                if (w != null) {
                    w.dispatchKeyEvent(e);
                }
            }
        });
    }

    /** The system's permission dialog (package installer's REQUEST_PERMISSIONS screen). */
    private static final class PackageManagerRequest {
        static final String ACTION = "android.content.pm.action.REQUEST_PERMISSIONS";
        static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    }

    private Entry permissionRequester;
    private Intent permissionIntent;

    /** Permissions the phone's permission dialog is asking about, or empty. */
    public List<String> permissionsAsked() {
        String[] p = permissionIntent == null ? null : permissionIntent.getStringArrayExtra(PackageManagerRequest.NAMES);
        return p == null ? Collections.emptyList() : java.util.Arrays.asList(p);
    }

    public boolean permissionDialogOpen() {
        return permissionIntent != null;
    }

    /** The person answers the phone's permission dialog. */
    public void answerPermissions(boolean allow) {
        Entry requester = permissionRequester;
        Intent req = permissionIntent;
        String[] names = permissionsAsked().toArray(new String[0]);
        permissionRequester = null;
        permissionIntent = null;
        if (requester == null || req == null) {
            return;
        }
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app).grantPermissions(names);
        }
        Intent data = new Intent().putExtra(PackageManagerRequest.NAMES, names).putExtra(PackageManagerRequest.RESULTS, results);
        guard(() -> shadowOf(requester.activity).receiveResult(req, Activity.RESULT_OK, data));
        settle();
    }

    private Entry bluetoothRequester;
    private Intent bluetoothIntent;

    private BluetoothAdapter bluetooth() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /** The phone's "turn Bluetooth on?" dialog (BluetoothAdapter.ACTION_REQUEST_ENABLE) is open. */
    public boolean bluetoothDialogOpen() {
        return bluetoothIntent != null;
    }

    /** The person answers the phone's "turn Bluetooth on?" dialog: allow turns the adapter on. */
    public void answerBluetooth(boolean allow) {
        Entry requester = bluetoothRequester;
        Intent req = bluetoothIntent;
        bluetoothRequester = null;
        bluetoothIntent = null;
        if (requester == null || req == null) {
            return;
        }
        if (allow) {
            shadowOf(bluetooth()).setEnabled(true);
        }
        guard(() -> shadowOf(requester.activity).receiveResult(req, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null));
        settle();
    }

    public boolean cameraOpen() {
        return cameraIntent != null;
    }

    /** The person closes the camera screen without a code (back key). */
    public void cancelCamera() {
        Entry requester = cameraRequester;
        Intent req = cameraIntent;
        int rc = cameraRequestCode;
        cameraRequester = null;
        cameraIntent = null;
        cameraRequestCode = -1;
        if (requester != null && rc >= 0) {
            guard(() -> shadowOf(requester.activity).receiveResult(req, Activity.RESULT_CANCELED, null));
            settle();
        }
    }

    /** The phone's camera reads a code for the app's pending zxing request. */
    public void answerCamera(String code) {
        Entry requester = cameraRequester;
        Intent req = cameraIntent;
        int rc = cameraRequestCode;
        cameraRequester = null;
        cameraIntent = null;
        cameraRequestCode = -1;
        if (requester == null || rc < 0) {
            return;
        }
        // Opened and answered by the same scan: one note of what happened, not the request to answer it.
        message(messages.remove(CAMERA_OPENED) ? "phone: camera opened for scanning and read " + code : "phone: the camera read " + code);
        Intent data = new Intent("com.google.zxing.client.android.SCAN")
                .putExtra("SCAN_RESULT", code).putExtra("SCAN_RESULT_FORMAT", "CODE_128");
        guard(() -> shadowOf(requester.activity).receiveResult(req, Activity.RESULT_OK, data));
    }

    // ------------------------------------------------------------------ downloads

    /** The phone's download manager, downloads screen and package installer (see PhoneDownloads). */
    private final PhoneDownloads downloads = new PhoneDownloads(app, this::message);

    // ------------------------------------------------------------------ other apps' screens

    /** The screen of another app in front of the app's (camera, gallery, chooser, Google sign-in), see PhoneApps. */
    PhoneApps.Request appScreen;

    public PhoneApps.Request appScreen() {
        return appScreen;
    }

    // ------------------------------------------------------------------ messages (toasts, snackbars)

    private void recordMessages() {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            Object shadow = Shadow.extract(toasts.get(i));
            message("toast: " + ReflectionHelpers.getField(shadow, "text"));
        }
        toastsSeen = toasts.size();
        for (View w : windows()) {
            visit(w, v -> {
                if (v instanceof TextView && "snackbar_text".equals(idName(v))) {
                    String text = String.valueOf(((TextView) v).getText());
                    if (!text.equals(snackbarsSeen.get(v))) {
                        snackbarsSeen.put(v, text);
                        message("snackbar: " + text);
                    }
                }
            });
        }
    }

    void message(String m) {
        messages.add(m);
    }

    /** Messages (toasts, snackbars, phone notes) since the last call. */
    public List<String> takeMessages() {
        try {
            recordMessages();
        } catch (RuntimeException ignored) {
            // nothing on screen yet
        }
        List<String> l = new ArrayList<>(messages);
        messages.clear();
        return l;
    }

    // ------------------------------------------------------------------ the app's process ends and starts anew

    private boolean processEnded;

    /**
     * The app ended its own process (Process.killProcess, which Robolectric only records): the phone
     * closes it, its screens, services and the phone's dialogs for it gone. A screen the app asked
     * for just before (as its crash handler does) starts in a new process. Returns true if it ended.
     */
    private boolean processEnds() throws Exception {
        if (!org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid())) {
            return false;
        }
        org.robolectric.shadows.ShadowProcess.clearKilledProcesses();
        List<Intent> asked = new ArrayList<>();
        for (ShadowActivity.IntentForResult i; (i = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            asked.add(0, i.intent);
        }
        shadowOf(app).clearNextStartedActivities();
        while (shadowOf(app).getNextStartedService() != null) {
            // requests the dead process made go with it
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.remove(i);
            quietly(() -> e.controller.pause());
            quietly(() -> e.controller.stop());
            quietly(() -> e.controller.destroy());
        }
        for (String s : new ArrayList<>(services.keySet())) {
            stopService(s);
        }
        cameraRequester = permissionRequester = bluetoothRequester = null;
        cameraIntent = permissionIntent = bluetoothIntent = null;
        cameraRequestCode = -1;
        AppProcess.ended();
        processEnded = true;
        message("phone: the app's process ended");
        if (!asked.isEmpty()) {
            startProcessIfEnded();
            for (Intent i : asked) {
                start(i, -1, null);
            }
        }
        return true;
    }

    /** At a launch after the app's process ended, the phone starts a new one (settings and database files kept). */
    private void startProcessIfEnded() throws ReflectiveOperationException {
        if (!processEnded) {
            return;
        }
        processEnded = false;
        Thread.UncaughtExceptionHandler phoneHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null); // a new process has no handler of the app's yet
        AppProcess.start(app);
        appCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(phoneHandler);
    }

    // ------------------------------------------------------------------ misc

    public static String describe(Intent i) {
        StringBuilder b = new StringBuilder("intent");
        if (i.getAction() != null) {
            b.append(" action=").append(i.getAction());
        }
        if (i.getData() != null) {
            b.append(" data=").append(i.getData());
        }
        if (i.getComponent() != null) {
            b.append(" component=").append(i.getComponent().getClassName());
        }
        return b.toString();
    }

    private static Class<?> classForName(String n) {
        try {
            return Class.forName(n);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Real (wall-clock) milliseconds; the app's clock is the phone's and moves only as the phone runs. */
    static long realMs() {
        return Instant.now().toEpochMilli();
    }

    private static void quietly(ThrowingRunnable r) {
        try {
            r.run();
        } catch (Throwable ignored) {
            // tearing down a screen the app left half-made
        }
    }

    public interface ThrowingRunnable {
        void run() throws Exception;
    }

    /** Closes the app's screens and services and takes the host's hooks out. */
    @Override
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            quietly(() -> e.controller.pause());
            quietly(() -> e.controller.stop());
            quietly(() -> e.controller.destroy());
        }
        stack.clear();
        for (String s : new ArrayList<>(services.keySet())) {
            stopService(s);
        }
        quietly(() -> ShadowLooper.shadowMainLooper().idle());
        RxJavaPlugins.setScheduleHandler(null);
        Thread.setDefaultUncaughtExceptionHandler(appCrashHandler);
    }
}
