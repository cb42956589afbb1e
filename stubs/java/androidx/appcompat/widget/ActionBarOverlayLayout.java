// Stand-in for androidx.appcompat's ActionBarOverlayLayout (the decor layout holding the action
// bar over the content): a FrameLayout that, when hide-on-content-scroll is on, hides its first
// child (the bar) once a nested scroll moves the content down and shows it again on scroll up.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    private boolean hideOnContentScroll;

    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHideOnContentScrollEnabled(boolean enabled) {
        hideOnContentScroll = enabled;
        if (!enabled && getChildCount() > 0) getChildAt(0).setVisibility(VISIBLE);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return hideOnContentScroll && (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (hideOnContentScroll && getChildCount() > 0 && dyConsumed != 0) {
            getChildAt(0).setVisibility(dyConsumed > 0 ? GONE : VISIBLE);
        }
    }
}
