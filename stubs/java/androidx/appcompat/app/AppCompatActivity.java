// Stand-in for androidx.appcompat's AppCompatActivity: a plain framework Activity whose support
// action bar is the window's own (framework) action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /** Wraps getActionBar(); null, as in AppCompat, when the theme gives the window no action bar. */
    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
