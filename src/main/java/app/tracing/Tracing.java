package app.tracing;

import android.os.Trace;

public final class Tracing {
    /** True while the system is capturing a trace. */
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
