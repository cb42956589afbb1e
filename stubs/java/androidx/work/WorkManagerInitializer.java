// Stand-in for androidx.work's WorkManagerInitializer (an App Startup component): builds the
// work controller for the app, as app.startup.StartupManager calls it.
package androidx.work;

import android.content.Context;

import app.startup.StartupComponent;
import app.work.WorkController;

public class WorkManagerInitializer implements StartupComponent {
    public WorkController create(Context context) {
        return new WorkController();
    }
}
