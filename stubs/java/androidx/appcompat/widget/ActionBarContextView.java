// Stand-in for androidx.appcompat's ActionBarContextView (the bar shown during a contextual
// action mode), under the obfuscated field names app.actionbar.ActionModeImpl reads: q = the
// custom view, r = the title layout, i_3 = the close button, x = title optional, j = the menu
// presenter. Shows the title and subtitle in a vertical LinearLayout, or the custom view instead.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import widget.ContextMenuPresenter;

public class ActionBarContextView extends LinearLayout {
    public View q;
    public View r;
    public View i_3;
    public boolean x;
    public ContextMenuPresenter j;
    private CharSequence title;
    private CharSequence subtitle;

    public ActionBarContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        showTitle();
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        showTitle();
    }

    /** Replaces the title layout by the given view (null brings the title back). */
    public void setCustomView(View view) {
        if (q != null) removeView(q);
        q = view;
        if (view != null) {
            if (r != null) removeView(r);
            r = null;
            addView(view);
        } else {
            showTitle();
        }
    }

    public void setTitleOptional(boolean titleOptional) {
        x = titleOptional;
        requestLayout();
    }

    private void showTitle() {
        if (q != null) return;
        if (r == null) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(VERTICAL);
            layout.addView(new TextView(getContext()));
            layout.addView(new TextView(getContext()));
            r = layout;
            addView(layout);
        }
        LinearLayout layout = (LinearLayout) r;
        ((TextView) layout.getChildAt(0)).setText(title);
        TextView sub = (TextView) layout.getChildAt(1);
        sub.setText(subtitle);
        sub.setVisibility(subtitle == null || subtitle.length() == 0 ? GONE : VISIBLE);
    }
}
