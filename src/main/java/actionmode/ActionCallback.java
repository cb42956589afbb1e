/*
 * Receives a contextual mode's calls: preparing its menu, handling an item click, and its
 * destruction.
 */
package actionmode;

import android.view.MenuItem;

import menu.ModeMenu;

public interface ActionCallback {
    void onDestroyMode(ContextualMode mode);

    void onPrepareMode(ContextualMode mode, ModeMenu menu);

    boolean onModeItemClicked(ContextualMode mode, MenuItem item);
}
