/*
 * Process-wide singleton that creates startup components listed in manifest meta-data.
 * discoverComponents gathers every Initializer class whose key maps to the marker string, then
 * initializes each one. initializeComponent builds a component only after its dependencies, depth
 * first, and caches results by class in initializedComponents so each is created at most once.
 * Later requests return the cached object, and a failure during creation is rethrown wrapped in
 * StartupException.
 */
package app.startup;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.meldetra.pty.mivi.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object LOCK = new Object();
    /**
     * Volatile so the double-checked locking in getInstance never exposes a partly built instance.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet pendingClasses;
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        // Only the application context is kept, so the static instance does not hold the caller's
        // context.
        this.appContext = context.getApplicationContext();
        this.pendingClasses = new HashSet();
        this.initializedComponents = new HashMap();
    }

    /**
     * The first caller's context wins, and contexts passed later are ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        // Meta-data keys whose value equals this marker string name initializer classes.
        String marker = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One path set is shared across the whole discovery pass.
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    if (marker.equals(bundle.getString(key, null))) {
                        // A key naming an absent class raises ClassNotFoundException, which
                        // becomes StartupException. Classes that are not Initializers are skipped
                        // without error.
                        Class cls = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.pendingClasses.add(cls);
                        }
                    }
                }
                // pendingClasses is a field, so a second call also walks classes found earlier.
                // Those come back from the cache without being recreated.
                Iterator it = this.pendingClasses.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * The path set holds classes now being created, so meeting one again means a dependency cycle.
     * It is removed only on success. Calls are serialized, so a component asked for by two
     * threads at once is created once.
     */
    public final synchronized Object initializeComponent(Class cls, HashSet initializing) {
        boolean enabled = androidx.tracing.Trace.isEnabled();
        try {
            if (enabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            // For A depending on B and B on A: A enters the set, then B, and B's request for A
            // finds A already there and throws. That throw reaches A's try block and is rethrown
            // as StartupException.
            if (initializing.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            HashMap components = this.initializedComponents;
            if (!components.containsKey(cls)) {
                initializing.add(cls);
                try {
                    // Each initializer class needs a no-argument constructor, and failure to
                    // create one is wrapped below.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(null).newInstance(null);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            // Dependencies already in the cache are skipped without a recursive
                            // call.
                            if (!components.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    Object component = initializer.create(this.appContext);
                    // Removed from the path only after create succeeds, so a failed class stays in
                    // the set.
                    initializing.remove(cls);
                    components.put(cls, component);
                    return component;
                } catch (Throwable failure) {
                    throw new StartupException(failure);
                }
            }
            // A class already built is returned from the cache without being created again.
            return components.get(cls);
        } finally {
            // The section is closed on success and on failure alike.
            Trace.endSection();
        }
    }
}
