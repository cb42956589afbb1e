// Stand-in for androidx.appcompat's AppCompatActivity: a plain framework Activity whose support
// action bar is the window's own (framework) action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /** Wraps getActionBar(); when the window has no action bar the wrapper's calls do nothing. */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
