/*
 * Holds the action bar's views and contextual-mode state as public fields that other code fills
 * in. Its one method swaps visibility between the contextual bar and the toolbar.
 */
package app.actionbar;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import actionmode.ActionCallback;
import actionmode.ContextualMode;
import widget.ToolbarWrapper;

/** The action bar's views and its contextual mode state. */
public class ActionBarDelegate {
    public Context context;
    public ActionModeImpl actionMode;
    public ContextualMode pendingMode;
    public ActionCallback pendingCallback;
    public boolean deferFinish;
    public boolean hideOnContentScroll;
    public boolean translateContent;
    public ActionBarContextView contextView;
    public Object decorToolbar;
    public ActionBarOverlayLayout overlayLayout;
    public ActionBarContainer containerView;
    public View contentView;
    public Animator currentAnimation;

    /** Shows the contextual mode's bar in place of the toolbar, or the toolbar again. */
    public void setActionModeShown(boolean shown) {
        // The two views always get opposite visibility. decorToolbar must be a ToolbarWrapper or
        // the cast throws ClassCastException, and contextView must be set, or a
        // NullPointerException follows.
        contextView.setVisibility(shown ? View.VISIBLE : View.GONE);
        ((ToolbarWrapper) decorToolbar).toolbarView.setVisibility(shown ? View.GONE : View.VISIBLE);
    }
}
