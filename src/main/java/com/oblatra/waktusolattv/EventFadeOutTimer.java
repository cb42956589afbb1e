/*
 * Countdown timer that does nothing on each tick; when it finishes, it posts an
 * EventFadeOutRunnable to the activity's UI thread so both event views fade out.
 */
package com.oblatra.waktusolattv;

import android.os.CountDownTimer;

class EventFadeOutTimer extends CountDownTimer {
	final ScheduleAnimationListener listener;

	@Override
	public void onFinish() {
		listener.mainActivity.runOnUiThread(new EventFadeOutRunnable(this));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// millisUntilFinished    The amount of time until finished.
	}

	public EventFadeOutTimer(ScheduleAnimationListener listener, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.listener = listener;
	}
}
