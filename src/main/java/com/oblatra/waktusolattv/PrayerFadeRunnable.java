/*
 * Starts the prayer listener's fade-out on the event name and date views; PrayerFadeTimer posts it
 * to the UI thread when its countdown ends.
 */
package com.oblatra.waktusolattv;

class PrayerFadeRunnable implements Runnable {
    final PrayerFadeTimer timer;

    public PrayerFadeRunnable(PrayerFadeTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        PrayerTimeAnimListener listener = this.timer.listener;
        listener.mainActivity.namaEvent.startAnimation(listener.fadeOut);
        PrayerTimeAnimListener listener2 = this.timer.listener;
        listener2.mainActivity.tarikhEvent.startAnimation(listener2.fadeOut);
    }
}
