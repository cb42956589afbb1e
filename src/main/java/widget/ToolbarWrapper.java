package widget;

import android.view.View;

/** The screen's toolbar as the action bar sees it. */
public class ToolbarWrapper {
    public final View toolbarView;

    public ToolbarWrapper(View toolbarView) {
        this.toolbarView = toolbarView;
    }
}
