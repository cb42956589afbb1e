/*
 * Adapts a ResultCallback so that its result, together with the stored MainActivity, reaches one
 * of eight static timer dispatch methods chosen by mode. Modes 0 through 6 each select one method,
 * and any other value, such as 7 or -1, falls through to the Zohor dispatch after the switch.
 */
package com.oblatra.waktusolattv;

import callback.ResultCallback;

public final class MainResultCallback implements ResultCallback {
    public final int mode;
    public final MainActivity activity;

    public MainResultCallback(final MainActivity activity, final int n) {
        this.mode = n;
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object o) {
        // Every branch casts the result to Long, so a callback fed any other type throws
        // ClassCastException before dispatching.
        switch (mode) {
            case 0: {
                MainActivity.dispatchTextViewUpdateTimer(this.activity, (Long) o);
                return;
            }
            case 1: {
                MainActivity.dispatchSubuhTimer(this.activity, (Long) o);
                return;
            }
            case 2: {
                MainActivity.dispatchIsyakTimer(this.activity, (Long) o);
                return;
            }
            case 3: {
                MainActivity.dispatchAsarTimer(this.activity, (Long) o);
                return;
            }
            case 4: {
                MainActivity.dispatchSyurukTimer(this.activity, (Long) o);
                return;
            }
            case 5: {
                MainActivity.dispatchMaghribTimer(this.activity, (Long) o);
                return;
            }
            case 6: {
                MainActivity.dispatchMidnightTimer(this.activity, (Long) o);
                return;
            }
        }
        MainActivity.dispatchZohorTimer(this.activity, (Long) o);

    }
}
