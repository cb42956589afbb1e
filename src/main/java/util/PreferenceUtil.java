/*
 * Sends every animation end to onTransitionEnd, an empty hook that subclasses override, and
 * carries an int kind fixed at construction.
 */
package util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Animation listener whose end runs onTransitionEnd. */
public class PreferenceUtil extends AnimatorListenerAdapter {
    public final int kind;

    public PreferenceUtil(int kind) {
        this.kind = kind;
    }

    public void onTransitionEnd() {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onTransitionEnd();
    }
}
