/*
 * Runs cleanup when an ActionBarDelegate animation ends, and the mode given at construction
 * chooses which cleanup. Mode 0 resets the content translation when translateContent is set and a
 * content view exists, then hides the container, stops its transitioning and clears
 * currentAnimation. It then delivers any destroy that ActionModeImpl.finish deferred through
 * pendingMode and pendingCallback, and asks the overlay layout to apply insets again. Every other
 * mode only clears currentAnimation and requests a new layout of the container.
 */
package app.actionbar;

import android.view.View;

import java.util.WeakHashMap;

import actionmode.ActionCallback;
import compat.ViewRegistry;
import util.PreferenceUtil;

public final class AnimatorEndAction extends PreferenceUtil {
    public final int mode;
    public final ActionBarDelegate host;

    public AnimatorEndAction(ActionBarDelegate wSActionBar, int i) {
        super(0);
        this.mode = i;
        this.host = wSActionBar;
    }

    @Override
    public final void onTransitionEnd() {
        ActionBarDelegate wSActionBar = this.host;
        switch (this.mode) {
            case 0:
                View view;
                if (wSActionBar.translateContent && (view = wSActionBar.contentView) != null) {
                    view.setTranslationY(0.0f);
                    wSActionBar.containerView.setTranslationY(0.0f);
                }
                wSActionBar.containerView.setVisibility(8);
                wSActionBar.containerView.setTransitioning(false);
                wSActionBar.currentAnimation = null;
                // The pending pair is cleared right after the callback runs, so each deferred
                // destroy is delivered once.
                ActionCallback callback = wSActionBar.pendingCallback;
                if (callback != null) {
                    callback.onDestroyMode(wSActionBar.pendingMode);
                    wSActionBar.pendingMode = null;
                    wSActionBar.pendingCallback = null;
                }
                view = wSActionBar.overlayLayout;
                if (view != null) {
                    WeakHashMap weakHashMap = ViewRegistry.viewMap;
                    view.requestApplyInsets();
                    return;
                }
                return;
            default:
                wSActionBar.currentAnimation = null;
                wSActionBar.containerView.requestLayout();
                return;
        }
    }
}
