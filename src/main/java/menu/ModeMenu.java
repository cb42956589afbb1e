package menu;

import android.content.Context;

/** A contextual mode's menu; its callback hears of item clicks and changes. */
public class ModeMenu {
    public final Context context;
    public int actionFlags;
    public MenuCallback callback;
    public boolean itemUpdatesSuspended;

    public ModeMenu(Context context) {
        this.context = context;
    }

    public void suspendItemUpdates() {
        itemUpdatesSuspended = true;
    }

    public void resumeItemUpdates() {
        itemUpdatesSuspended = false;
    }
}
