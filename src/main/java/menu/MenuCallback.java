/*
 * Declares the two calls a ModeMenu's callback receives: item clicks and menu changes.
 */
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemClicked(ModeMenu menu, MenuItem item);

    void onMenuChanged(ModeMenu menu);
}
