/*
 * Waits millisInFuture and ignores every tick, then posts an EventFadeRunnable to the activity's
 * UI thread so the event views fade out there.
 */
package com.oblatra.waktusolattv;

import android.os.CountDownTimer;

class EventFadeTimer extends CountDownTimer {
    final EventAnimListener listener;

    public EventFadeTimer(EventAnimListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        listener.mainActivity.runOnUiThread(new EventFadeRunnable(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
