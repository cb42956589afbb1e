/*
 * Builds startup components once each and keeps their results by class. All instances share one
 * static lock, so initialization is serialized across the process. A visiting set that travels
 * down the recursive calls records the classes still being built, and meeting one of them again is
 * reported as a cycle. Each component is created through its no-argument constructor and must be a
 * WorkManagerInitializer, whose create result is stored in the initialized map.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import androidx.work.WorkManagerInitializer;

import app.error.WrappedException;
import app.tracing.Tracing;
import app.work.WorkController;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class StartupManager {

    public static volatile StartupManager instance;
    public static final Object lock = new Object();

    public final Context appContext;
    public final HashSet initializing;
    /**
     * Maps each component class to what its create call returned. A class that has an entry is
     * never built again.
     */
    public final HashMap initialized;

    public StartupManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.initializing = new HashSet();
        this.initialized = new HashMap();
    }

    public final void initialize(Class cls, HashSet visiting) {
        synchronized (lock) {
            boolean tracing = Tracing.isEnabled();
            try {
                if (tracing) {
                    Trace.beginSection(cls.getSimpleName());
                }
                // A class met again while still in visiting means it depends on itself, directly
                // or through other classes.
                if (visiting.contains(cls)) {
                    throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
                }
                if (!this.initialized.containsKey(cls)) {
                    visiting.add(cls);
                    try {
                        StartupComponent component = (StartupComponent) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        ((WorkManagerInitializer) component).getClass();
                        List list = Collections.emptyList();
                        if (!list.isEmpty()) {
                            // Dependencies that are not yet built are built first, using the same
                            // visiting set, so cycles across several classes are caught.
                            for (Class dependency : (List<Class>) list) {
                                if (!this.initialized.containsKey(dependency)) {
                                    initialize(dependency, visiting);
                                }
                            }
                        }
                        Context context = this.appContext;
                        WorkController result = ((WorkManagerInitializer) component).create(context);
                        // The class leaves visiting only after create succeeds, and then it is
                        // recorded as initialized.
                        visiting.remove(cls);
                        this.initialized.put(cls, result);
                    } catch (Throwable error) {
                        // Any failure here is wrapped with code 3. This covers a constructor
                        // error, a failed cast, a create error, or a cycle error thrown by a
                        // nested call.
                        throw new WrappedException(error, 3);
                    }
                } else {
                    this.initialized.get(cls);
                }
            } finally {
                Trace.endSection();
            }
        }
    }
}
