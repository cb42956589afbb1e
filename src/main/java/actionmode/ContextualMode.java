/*
 * Declares a contextual mode bar as abstract operations, leaving its views, menu and inflater to a
 * subclass. Title and subtitle can each be set from text or from a resource id, and invalidate and
 * finish are also left to the subclass.
 */
package actionmode;

import android.view.MenuInflater;
import android.view.View;

import menu.ModeMenu;

/** A contextual action mode: a bar of title, subtitle, custom view and menu shown over the screen. */
public abstract class ContextualMode {
    /**
     * A plain field, separate from the abstract title-optional getter and setter.
     */
    public boolean titleOptionalHint;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract ModeMenu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitleRes(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOptional(boolean titleOptional);

    public abstract void setTitleRes(int resId);
}
