/*
 * Sends a click on a view to one of three RingtoneSelectionActivity handlers, selected by the mode
 * fixed at construction: 0 and 1 pick the first two, and every other value picks the Iqamah
 * handler. The clicked view is passed through unchanged.
 */
package com.oblatra.waktusolattv;

import android.view.View;

public final class RingtoneClickListener implements View.OnClickListener {
    public final int mode;
    public final RingtoneSelectionActivity activity;

    public RingtoneClickListener(RingtoneSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                RingtoneSelectionActivity.onRingtoneClick(activity, view);
                return;
            case 1:
                RingtoneSelectionActivity.onWaktuSolatRingtoneClick(activity, view);
                return;
            default:
                RingtoneSelectionActivity.onIqamahRingtoneClick(activity, view);
                return;
        }
    }
}
