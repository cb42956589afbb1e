/*
 * On the UI thread, starts the listener's fadeOut animation on namaEvent and tarikhEvent, reaching
 * both through the timer.
 */
package com.oblatra.waktusolattv;

class EventFadeOutRunnable implements Runnable
{
	final EventFadeOutTimer timer;

	@Override
	public void run()
	{
		timer.listener.mainActivity.namaEvent.startAnimation(timer.listener.fadeOut);
		timer.listener.mainActivity.tarikhEvent.startAnimation(timer.listener.fadeOut);
	}

	public EventFadeOutRunnable(EventFadeOutTimer timer)
	{
		this.timer = timer;
	}
}
