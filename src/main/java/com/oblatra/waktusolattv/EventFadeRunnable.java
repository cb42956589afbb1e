/*
 * Starts the timer listener's fade-out animation on the event name and date views, reading both
 * the views and the animation through the timer's listener.
 */
package com.oblatra.waktusolattv;

class EventFadeRunnable implements Runnable {
    final EventFadeTimer timer;

    public EventFadeRunnable(EventFadeTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        EventAnimListener listener = this.timer.listener;
        listener.mainActivity.namaEvent.startAnimation(listener.fadeOut);
        EventAnimListener listener2 = this.timer.listener;
        listener2.mainActivity.tarikhEvent.startAnimation(listener2.fadeOut);
    }
}
