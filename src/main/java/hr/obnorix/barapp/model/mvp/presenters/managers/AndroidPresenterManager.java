package hr.obnorix.barapp.model.mvp.presenters.managers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import hr.obnorix.barapp.infrastructure.factories.AppRepoFactory;
import hr.obnorix.barapp.infrastructure.factories.RestRepoFactory;
import hr.obnorix.barapp.infrastructure.factories.SchedulersFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps presenters alive across configuration changes. Only a key string is written to the Bundle,
 * and the presenter object is held in memory here. There is one manager per simple class name.
 */
public final class AndroidPresenterManager {

    //region Constants
    private static final String PRESENTER_KEY = "presenter_key";
    /**
     * Keyed by simple class name. A recreated activity or fragment of the same class therefore
     * gets the same manager, and so do classes sharing a simple name in different packages.
     */
    private static final Map<String, AndroidPresenterManager> MAP_OF_PRESENTER_MANAGERS = new HashMap<>();
    //endregion

    //region Fields
    private final Map<String, WeakReference<IfcPresenter<? extends IfcView>>> savedPresenters = new HashMap<>();
    /**
     * Weak references, so registering a presenter here does not keep it alive. Keys come from
     * presenterBundleKey.
     */
    private final Map<String, WeakReference<IfcPresenter<? extends IfcView>>> presentersToSave = new HashMap<>();
    private final IfcAppRepoFactory appRepoFactory;
    private final IfcRestRepoFactory restRepoFactory;
    private final SchedulersFactory schedulersFactory;
    //endregion

    //region Constructor

    /**
     * Private constructor.
     *
     * @param context Any context.
     */
    private AndroidPresenterManager(Context context) {
        appRepoFactory = new AppRepoFactory(context);
        restRepoFactory = new RestRepoFactory(context);
        schedulersFactory = new SchedulersFactory();
    }
    //endregion

    //region Factory

    /**
     * Factory method. Returns unique presenter manager for class name.
     *
     * @param context Any context.
     * @param obj     Object which needs presenter manager. (Activity, fragment...)
     * @return Presenter manager.
     */
    public static AndroidPresenterManager androidPresenterManager(
            Context context, Object obj) {

        // Every instance of the same class shares one manager.
        return getInstance(context, obj.getClass().getSimpleName());
    }

    private static AndroidPresenterManager getInstance(Context ctx, String key) {

        // Create-if-absent under the lock, so two threads cannot each create a manager for one
        // key.
        synchronized (MAP_OF_PRESENTER_MANAGERS) {
            boolean arePresentersNotCreated = MAP_OF_PRESENTER_MANAGERS.get(key) == null;
            if (arePresentersNotCreated) {
                AndroidPresenterManager manager = new AndroidPresenterManager(ctx);
                MAP_OF_PRESENTER_MANAGERS.put(key, manager);

                return manager;
            }

            return MAP_OF_PRESENTER_MANAGERS.get(key);
        }
    }
    //endregion

    //region Create presenter
    private <P extends IfcPresenter> P newPresenter(Class<? extends P> clazz) {
        try {
            // The presenter class needs a public constructor taking exactly these three factory
            // types. Otherwise the call fails with a RuntimeException.
            Constructor<? extends P> constructor =
                    clazz.getConstructor(IfcAppRepoFactory.class,
                            IfcRestRepoFactory.class,
                            IfcSchedulersFactory.class);

            return constructor.newInstance(
                    appRepoFactory,
                    restRepoFactory,
                    schedulersFactory

            );
        } catch (Exception e) {
            Log.e(getClass().getName(), "", e);
            throw new RuntimeException(e);
        }
    }
    //endregion

    //region Attach presenter
    public <P extends IfcPresenter, V extends IfcView> void attachPresenter(
            P presenter, V view) {
        presenter.attachView(view);
    }

    //endregion

    //region Release all presenters
    public void releaseAll(Object obj) {

        if (presentersToSave != null) {
            presentersToSave.clear();
        }

        if (savedPresenters != null) {
            savedPresenters.clear();
        }

        String key = obj.getClass().getSimpleName();
        // After this call, the next request for this class creates a fresh, empty manager. Nothing
        // saved earlier can be restored after that.
        MAP_OF_PRESENTER_MANAGERS.remove(key);
    }

    //endregion

    //region Presenter factory methods

    protected <P extends IfcPresenter> P recreatePresenter(Bundle state,
                                                           Class<? extends P> clazz,
                                                           Object obj,
                                                           int index) {

        P presenterToReturn;
        // A null state means first creation. A restore gives null when the process was restarted
        // or the weak reference was cleared, and then a new presenter is built.
        if (state == null) {
            presenterToReturn = clazz.cast(newPresenter(clazz));
        } else {
            presenterToReturn = restorePresenter(state, obj, clazz, index);

            //This could happen for example when we restart app,
            // don't have in memory presenter and
            // activity is calling restorePresenter
            if (presenterToReturn == null) {
                presenterToReturn = clazz.cast(newPresenter(clazz));
            }
        }

        return presenterToReturn;
    }

    /**
     * Create and return presenter. If there is saved instance of presenter,
     * that presenter will be restored and returned.
     *
     * @param state Bundle in which presenter could be saved.
     * @param view  IfcView upon which presenter will be created/restored.
     *              Usually
     *              this is context and view, but it can be just view or any other
     *              combination.
     * @param clazz Presenter class
     * @return Presenter object.
     */
    public <
            P extends IfcPresenter,
            V extends IfcView>
    P presenterInstance(Bundle state,
                        V view,
                        Class<? extends P> clazz,
                        int index) {

        // The presenter is attached before it is registered. Registration lets a later
        // savePresenters find it under this owner's key.
        P presenter = recreatePresenter(state, clazz, view, index);
        attachPresenter(presenter, view);

        addPresenter(presenter, view, clazz, index);

        return presenter;
    }

    /**
     * Create and return presenter. If there is saved instance of presenter,
     * that presenter will be restored and returned.
     *
     * @param state Bundle in which presenter could be saved.
     * @param ctx   Ctx from which presenter will be created/restored.
     * @param view  IfcView to which presenter will be attached.
     * @param clazz Presenter class
     * @return Presenter object.
     */
    public <
            P extends IfcPresenter,
            V extends IfcView>
    P presenterInstance(Bundle state,
                        Context ctx,
                        V view,
                        Class<? extends P> clazz,
                        int index) {

        // The key is built from ctx's class, while the view attached can be a different object.
        P presenter = recreatePresenter(state, clazz, ctx, index);
        attachPresenter(presenter, view);
        addPresenter(presenter, ctx, clazz, index);
        return presenter;
    }
    //endregion

    //region Save/restore presenters when configuration changes

    /**
     * Helper method for creating bundle key based on presenter context.
     *
     * @param contextName Name of context from which presenter is instantiated.
     * @return Key.
     */
    private String presenterBundleKey(String contextName, int index) {
        // For example, "MainActivity" with index 2 gives "presenter_key_ctx_MainActivity_id_2".
        // The index separates several presenters of one owner.
        return PRESENTER_KEY + "_ctx_" + contextName + "_id_" + index;
    }

    /**
     * This method is intended to verify if presenter was created on
     * given context.
     *
     * @param contextName Name of context.
     * @return True if presenter was created from given context.
     */
    private boolean keyFromContext(String contextName, String key) {
        // This is a substring test on the whole key, not an exact match on the class name.
        return key.contains(contextName);
    }

    /**
     * Method returns presenter map value to be stored in Bundle. Value
     * consists of presenter's class simple name and it's hash code.
     *
     * @param presenter Presenter.
     * @return String representing value for presenter in Bundle.
     */
    private String presenterMapValue(IfcPresenter<? extends IfcView> presenter) {
        // Gives e.g. "UploadListPresenter@" followed by the hash code. Two presenters with the
        // same class and hash code would share one entry.
        return presenter.getClass().getSimpleName() + "@" + presenter.hashCode();
    }

    public <P extends IfcPresenter> void addPresenter(P presenter,
                                                      Object obj, Class<? extends P> clazz,
                                                      int index) {

        String className = obj.getClass().getSimpleName();

        //This key holds key which will retrieve right presenter from
        // state bundle
        String key = presenterBundleKey(className, index);
        presentersToSave.put(key,
                new WeakReference<>(clazz.cast(presenter)));
    }

    public <P extends IfcPresenter> P restorePresenter(
            Bundle state,
            Object obj,
            Class<? extends P> clazz,
            int index) {
        String className = obj.getClass().getSimpleName();

        //This key holds mapping of presenter key inside bundle and
        // presenter itself
        String presenterMapKey =
                presenterBundleKey(className, index);

        // This is the value written by savePresenter, or null when nothing was saved under this
        // key.
        String presenterKey = state.getString(presenterMapKey);

        P presenter = null;
        if (savedPresenters.containsKey(presenterKey)) {
            Log.d("#DFG#", "presenterKey: " + presenterKey);
            Log.d("#DFG#", "presenterIndex: " + index);

            // The weak reference may already be cleared, which gives null. The entry is removed,
            // so a presenter is restored at most once.
            presenter = clazz.cast(savedPresenters.get(presenterKey).get());
            savedPresenters.remove(presenterKey);
        }

        return presenter;
    }

    /**
     * Store presenter state.
     *
     * @param state     Bundle where presenter should be stored.
     * @param presenter Presenter to be stored.
     * @param key       Key used as a part of key for storing presenter to
     *                  bundle.
     */

    public void savePresenter(Bundle state,
                              IfcPresenter<? extends IfcView> presenter,
                              String key) {
        // Only the string goes into the Bundle. The presenter survives only while this manager and
        // its process do.
        String presenterKey = presenterMapValue(presenter);

        //This is map (holder) for retained presenters.
        savedPresenters.put(presenterKey, new WeakReference<>(presenter));

        //This is saving string to bundle
        state.putString(key, presenterKey);
    }

    /**
     * Save presenter inside instance state on configuration changes.
     *
     * @param state Bundle where presenter should be stored.
     * @param obj   Context from which presenter was created.
     */
    public void savePresenters(Bundle state, Object obj) {
        List<String> toOut = new ArrayList<>();
        String className = obj.getClass().getSimpleName();

        //We need to iterate this way to get right key for saving in bundle.
        for (Map.Entry<String, WeakReference<IfcPresenter<? extends IfcView>>> entry : presentersToSave
                .entrySet()) {

            String presenterMapKey = entry.getKey();

            //Filter for destination bundle, only presenters created from
            //the given context are fetched from `presentersToSave`
            if (keyFromContext(className, presenterMapKey)) {
                // If a presenter was collected, its key is removed from the Bundle so a restore
                // does not look for it.
                if (entry.getValue().get() != null) {
                    //This map stores presenter key inside bundle and actual
                    // presenter
                    savePresenter(
                            state,
                            entry.getValue().get(),
                            presenterMapKey);

                    toOut.add(presenterMapKey);
                } else {
                    //Presenter is null, so it's need to clean bundle from
                    //presenterMapKey
                    state.remove(presenterMapKey);
                }
            }

        }
    }
    //endregion
}
