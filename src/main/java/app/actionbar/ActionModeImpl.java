/*
 * Implements a contextual action mode on top of a shared ActionBarDelegate. Title, subtitle,
 * custom view and the title-optional setting are written to and read from the delegate's
 * contextView, while menu events flow from the ModeMenu back into this object and on to the
 * ActionCallback. The mode counts as active only while host.actionMode points at it, so finish and
 * invalidate return early once that is no longer true. finish either hands the destroy call to the
 * callback at once or, when the delegate defers finishing, parks it in pendingMode and
 * pendingCallback for AnimatorEndAction to deliver when the hide transition ends.
 */
package app.actionbar;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

import actionmode.ActionCallback;
import actionmode.ContextualMode;
import actionmode.ModeMenuInflater;
import menu.MenuCallback;
import menu.ModeMenu;
import widget.ContextMenuPresenter;
import widget.ToolbarWrapper;
import wrapper.CallbackWrapper;

public final class ActionModeImpl extends ContextualMode implements MenuCallback {
    /**
     * Set to null by finish; onMenuItemClicked and onMenuChanged check for null, so after finish a
     * click returns false and a menu change does nothing.
     */
    public ActionCallback callback;
    /**
     * Held weakly, so getCustomView can return null after the view has been garbage-collected,
     * even though setCustomView was called.
     */
    public WeakReference customViewRef;
    public final Context context;
    public final ActionBarDelegate host;
    public final ModeMenu menu;

    public ActionModeImpl(ActionBarDelegate wSActionBar, Context context, CallbackWrapper callbackWrapper) {
        this.host = wSActionBar;
        this.context = context;
        this.callback = callbackWrapper;
        ModeMenu modeMenu = new ModeMenu(context);
        modeMenu.actionFlags = 1;
        this.menu = modeMenu;
        // Registering this mode as the menu's MenuCallback routes the menu's clicks to
        // onMenuItemClicked and its changes to onMenuChanged.
        modeMenu.callback = this;
    }

    @Override
    public final void finish() {
        ActionBarDelegate wSActionBar = this.host;
        // Only the mode the delegate currently holds may finish. Because actionMode is cleared at
        // the end, a repeated call returns here and the callback is not destroyed twice.
        if (wSActionBar.actionMode != this) {
            return;
        }
        // While finishing is deferred, the delegate keeps this mode and its callback for later.
        if (wSActionBar.deferFinish) {
            wSActionBar.pendingMode = this;
            wSActionBar.pendingCallback = this.callback;
        } else {
            this.callback.onDestroyMode(this);
        }
        // From here on, menu events during the hide transition reach no callback; a deferred
        // destroy still reaches it through pendingCallback.
        this.callback = null;
        wSActionBar.setActionModeShown(false);
        ActionBarContextView actionBarContextView = wSActionBar.contextView;
        if (actionBarContextView.q == null) {
            actionBarContextView.removeAllViews();
            actionBarContextView.r = null;
            actionBarContextView.i_3 = null;
        }
        ((ToolbarWrapper) wSActionBar.decorToolbar).toolbarView.sendAccessibilityEvent(32);
        wSActionBar.overlayLayout.setHideOnContentScrollEnabled(wSActionBar.hideOnContentScroll);
        // With actionMode cleared, later finish and invalidate calls on this object return at
        // their first check.
        wSActionBar.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final ModeMenu getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ModeMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.host.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.host.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.host.actionMode != this) {
            return;
        }
        ModeMenu modeMenu = this.menu;
        // Item updates stay suspended while the callback prepares the menu, and the finally block
        // resumes them even if onPrepareMode throws.
        modeMenu.suspendItemUpdates();
        try {
            this.callback.onPrepareMode(this, modeMenu);
        } finally {
            modeMenu.resumeItemUpdates();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.host.contextView.x;
    }

    @Override
    public final void setCustomView(View view) {
        this.host.contextView.setCustomView(view);
        // getCustomView reads only this weak reference, not the view held by contextView.
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.host.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setSubtitleRes(int i) {
        // The resource id is resolved through the delegate's context, not this mode's context, and
        // the string then follows the same path as setSubtitle.
        setSubtitle(this.host.context.getResources().getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.host.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // The flag is kept on the mode and also sent to contextView, but isTitleOptional reads it
        // back from contextView, not from this field.
        this.titleOptionalHint = z;
        this.host.contextView.setTitleOptional(z);
    }

    @Override
    public final void setTitleRes(int i) {
        setTitle(this.host.context.getResources().getString(i));
    }

    @Override
    public final boolean onMenuItemClicked(ModeMenu modeMenu, MenuItem menuItem) {
        // Returns false once finish has cleared the callback.
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            return actionCallback.onModeItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void onMenuChanged(ModeMenu modeMenu) {
        if (this.callback == null) {
            return;
        }
        // invalidate runs onPrepareMode again; after that, any presenter the context view holds is
        // asked to refresh so the shown items follow the changed menu.
        invalidate();
        ContextMenuPresenter presenter = this.host.contextView.j;
        if (presenter != null) {
            presenter.refresh();
        }
    }
}
