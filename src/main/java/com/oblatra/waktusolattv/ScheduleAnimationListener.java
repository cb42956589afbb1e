/*
 * Runs an event ticker on MainActivity and then decides whether the screen switches to a
 * prayer-time display, reading and writing the activity's fields directly. Each time an animation
 * calls back, it shows the next contentListPerbelanjaan row (tabung_nota and tabung_jumlah) with
 * fadeIn, advances currentIndexPerbelanjaan, and after newSpeedKuliahInt ms starts fadeOut on the
 * same views. Once the index reaches the list size, it loads today's times from mainActivity.db,
 * stores their hours and minutes on the activity, and tests whether the clock lies between five
 * minutes before and one minute after Subuh, Zohor, Asar, Maghrib or Isyak. Inside a window it
 * hides the slider, video and event views and calls masukWaktuSolatUntukAzan. Outside every window
 * it plays video or calls endRotation.
 */
package com.oblatra.waktusolattv;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.oblatra.waktusolattv.others.SplitWaktu;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

class ScheduleAnimationListener implements Animation.AnimationListener {
    final MainActivity mainActivity;
    final Typeface typeface;
    final AlphaAnimation fadeIn;
    /**
     * Milliseconds each row stays after its fade-in, used as the CountDownTimer duration before
     * fadeOut starts.
     */
    final int newSpeedKuliahInt;
    final AlphaAnimation fadeOut;
    public void onAnimationEnd(Animation paramAnimation) {
        // currentIndexPerbelanjaan counts rows already shown. While it is below the list size,
        // this call shows one row and returns, so the prayer-time check runs only on the call
        // after the last row.
        if (mainActivity.currentIndexPerbelanjaan< mainActivity.contentListPerbelanjaan.size())
        {
            // Values are cast to String; a row lacking tabung_nota or tabung_jumlah puts the text
            // "null" into the view.
            HashMap hashMap = (HashMap) mainActivity.contentListPerbelanjaan.get(mainActivity.currentIndexPerbelanjaan);
            Object[] arrayOfObject = new Object[2];
            arrayOfObject[0] = (String) hashMap.get("tabung_nota");
            arrayOfObject[1] = (String) hashMap.get("tabung_jumlah");
            mainActivity.namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + ((String)arrayOfObject[0]) + "  </font> "));
            mainActivity.tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> " + ((String)arrayOfObject[1]) + "  </font> "));
            // Typeface and white colour are reapplied on every row, countEvent included even
            // though its text is not changed here.
            mainActivity.namaEvent.setTypeface(this.typeface);
            mainActivity.tarikhEvent.setTypeface(this.typeface);
            mainActivity.countEvent.setTypeface(this.typeface);
            mainActivity.namaEvent.setTextColor(Color.WHITE);
            mainActivity.tarikhEvent.setTextColor(Color.WHITE);
            mainActivity.countEvent.setTextColor(Color.WHITE);
            mainActivity.namaEvent.startAnimation(this.fadeIn);
            mainActivity.tarikhEvent.startAnimation(this.fadeIn);
            // The index advances before the timer starts, so the next callback takes the following
            // row; with 3 rows, indexes 0, 1 and 2 are shown and the fourth call falls through.
            mainActivity.currentIndexPerbelanjaan = (1 + mainActivity.currentIndexPerbelanjaan);
            // The interval equals the duration, so onFinish fires once after newSpeedKuliahInt ms.
            // The ticker continues only if fadeOut carries a listener that calls back here when it
            // ends.
            new CountDownTimer(this.newSpeedKuliahInt, this.newSpeedKuliahInt)
            {
                public void onFinish()
                {
                    ScheduleAnimationListener.this.mainActivity.namaEvent.startAnimation(ScheduleAnimationListener.this.fadeOut);
                    ScheduleAnimationListener.this.mainActivity.tarikhEvent.startAnimation(ScheduleAnimationListener.this.fadeOut);
                }

                public void onTick(long paramAnonymousLong)
                {
                }
            }
                    .start();
            return;
        }
        SharedPreferences localSharedPreferences = this.mainActivity.getSharedPreferences("PaparPref", 0);
        // Refreshes mainActivity.paparCuba from PaparPref key_cuba, which is null when the key is
        // absent.
        this.mainActivity.paparCuba = localSharedPreferences.getString("key_cuba", null);
        localSharedPreferences.edit();
        SplitWaktu pecahanMasa = new SplitWaktu(this.mainActivity);
        // Today's date as dd-MM-yyyy is the lookup key for every prayer-time query on
        // mainActivity.db.
        String str6 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        String waktuSubuh = this.mainActivity.db.getSubuh(str6);
        String waktuZohor = this.mainActivity.db.getZohor(str6);
        String waktuAsar = this.mainActivity.db.getAsar(str6);
        String waktuMaghrib = this.mainActivity.db.getMaghrib(str6);
        String waktuIsyak = this.mainActivity.db.getIsyak(str6);

        // waktuSyuruk is stored as the raw db string, while the other five are stored only after
        // passing through waktuDekat.
        this.mainActivity.waktuSyuruk = this.mainActivity.db.getSyuruk(str6);
        // The results of SplitWaktu.waktuDekat, not the raw db strings, are what gets split into
        // hours and minutes below.
        this.mainActivity.waktuSubuhAlarm = pecahanMasa.waktuDekat(waktuSubuh);
        this.mainActivity.waktuZohorAlarm = pecahanMasa.waktuDekat(waktuZohor);
        this.mainActivity.waktuAsarAlarm = pecahanMasa.waktuDekat(waktuAsar);
        this.mainActivity.waktuMaghribAlarm = pecahanMasa.waktuDekat(waktuMaghrib);
        this.mainActivity.waktuIsyakAlarm = pecahanMasa.waktuDekat(waktuIsyak);
        // Each time string must split on ':' into at least two integer parts, so "13:05" yields
        // hour 13 and minute 5. A string without a colon throws ArrayIndexOutOfBoundsException,
        // and a part that is not a number throws NumberFormatException.
        String[] arrayOfString5 = pecahanMasa.waktuDekat(this.mainActivity.waktuSyuruk).split(":");

        this.mainActivity.firstSyuruk = Integer.parseInt(arrayOfString5[0]);
        this.mainActivity.secondSyuruk = Integer.parseInt(arrayOfString5[1]);
        // arrayOfString5 is reused for Subuh once the Syuruk parts have been read.
        arrayOfString5 = this.mainActivity.waktuSubuhAlarm.split(":");
        this.mainActivity.firstSubuh = Integer.parseInt(arrayOfString5[0]);
        this.mainActivity.secondSubuh = Integer.parseInt(arrayOfString5[1]);
        String[] arrayOfString6 = this.mainActivity.waktuZohorAlarm.split(":");
        this.mainActivity.firstZohor = Integer.parseInt(arrayOfString6[0]);
        this.mainActivity.secondZohor = Integer.parseInt(arrayOfString6[1]);
        String[] arrayOfString7 = this.mainActivity.waktuAsarAlarm.split(":");
        this.mainActivity.firstAsar = Integer.parseInt(arrayOfString7[0]);
        this.mainActivity.secondAsar = Integer.parseInt(arrayOfString7[1]);
        String[] arrayOfString8 = this.mainActivity.waktuMaghribAlarm.split(":");
        this.mainActivity.firstMaghrib= Integer.parseInt(arrayOfString8[0]);
        this.mainActivity.secondMaghrib = Integer.parseInt(arrayOfString8[1]);
        String[] arrayOfString9 = this.mainActivity.waktuIsyakAlarm.split(":");
        this.mainActivity.firstIsyak = Integer.parseInt(arrayOfString9[0]);
        this.mainActivity.secondIsyak = Integer.parseInt(arrayOfString9[1]);
        Calendar now = Calendar.getInstance();
        // Lead-in in minutes before each prayer time; each window opens this many minutes early.
        int minutes = 5;

        // now marks one minute after Subuh, the closing edge of the Subuh window.
        now.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstSubuh);
        now.set(Calendar.MINUTE, this.mainActivity.secondSubuh +1);
        now.set(Calendar.SECOND, 0);

        // The *Tamat calendars hold the exact prayer time and are what masukWaktuSolatUntukAzan
        // receives; the *Mula calendars mark one minute after it.
        Calendar subuhTamat = Calendar.getInstance();
        subuhTamat.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstSubuh);
        subuhTamat.set(Calendar.MINUTE, this.mainActivity.secondSubuh);
        subuhTamat.set(Calendar.SECOND, 0);

        // Get Subuh weak 5 minit
        Calendar subuhTamatWeak = Calendar.getInstance();
        subuhTamatWeak.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstSubuh);
        // Calendar.getInstance() is lenient, so an out-of-range minute rolls into the hour: Subuh
        // at 06:02 gives minute -3, stored as 05:57.
        subuhTamatWeak.set(Calendar.MINUTE, this.mainActivity.secondSubuh - minutes);
        subuhTamatWeak.set(Calendar.SECOND, 0);

        Calendar syurukMula = Calendar.getInstance();
        syurukMula.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstSyuruk);
        syurukMula.set(Calendar.MINUTE, this.mainActivity.secondSyuruk + 1);
        syurukMula.set(Calendar.SECOND, 0);

        Calendar syurukTamat = Calendar.getInstance();
        syurukTamat.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstSyuruk);
        syurukTamat.set(Calendar.MINUTE, this.mainActivity.secondSyuruk - minutes);
        syurukTamat.set(Calendar.SECOND, 0);

        Calendar zohorMula = Calendar.getInstance();
        zohorMula.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstZohor);
        // A +1 at minute 59 rolls forward the same way, so Zohor at 12:59 closes its window at
        // 13:00.
        zohorMula.set(Calendar.MINUTE, this.mainActivity.secondZohor + 1);
        zohorMula.set(Calendar.SECOND, 0);

        Calendar zohorTamat = Calendar.getInstance();
        zohorTamat.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstZohor);
        zohorTamat.set(Calendar.MINUTE, this.mainActivity.secondZohor);
        zohorTamat.set(Calendar.SECOND, 0);

        // Get Weak 5 Minit
        Calendar zohorTamatweak = Calendar.getInstance();
        zohorTamatweak.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstZohor);
        zohorTamatweak.set(Calendar.MINUTE, this.mainActivity.secondZohor - minutes);
        zohorTamatweak.set(Calendar.SECOND, 0);

        Calendar asarMula = Calendar.getInstance();
        asarMula.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstAsar);
        asarMula.set(Calendar.MINUTE, this.mainActivity.secondAsar + 1);
        asarMula.set(Calendar.SECOND, 0);

        Calendar asarTamat = Calendar.getInstance();
        asarTamat.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstAsar);
        asarTamat.set(Calendar.MINUTE, this.mainActivity.secondAsar);
        asarTamat.set(Calendar.SECOND, 0);

        // Get Weak 5 Minit from asar start
        Calendar asarTamatusa = Calendar.getInstance();
        asarTamatusa.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstAsar);
        asarTamatusa.set(Calendar.MINUTE, this.mainActivity.secondAsar - minutes);
        asarTamatusa.set(Calendar.SECOND, 0);

        Calendar maghribMula = Calendar.getInstance();
        maghribMula.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstMaghrib);
        maghribMula.set(Calendar.MINUTE, this.mainActivity.secondMaghrib + 1);
        maghribMula.set(Calendar.SECOND, 0);

        Calendar maghribTamat = Calendar.getInstance();
        maghribTamat.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstMaghrib);
        maghribTamat.set(Calendar.MINUTE, this.mainActivity.secondMaghrib);
        maghribTamat.set(Calendar.SECOND, 0);

        // Get Weak 5 Minit from maghrib start
        Calendar maghribTamatlagi = Calendar.getInstance();
        maghribTamatlagi.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstMaghrib);
        maghribTamatlagi.set(Calendar.MINUTE, this.mainActivity.secondMaghrib - minutes);
        maghribTamatlagi.set(Calendar.SECOND, 0);

        Calendar isyakMula = Calendar.getInstance();
        isyakMula.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstIsyak);
        isyakMula.set(Calendar.MINUTE, this.mainActivity.secondIsyak + 1);
        isyakMula.set(Calendar.SECOND, 0);

        Calendar isyakTamat = Calendar.getInstance();
        isyakTamat.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstIsyak);
        isyakTamat.set(Calendar.MINUTE, this.mainActivity.secondIsyak);
        isyakTamat.set(Calendar.SECOND, 0);

        // Get Weak 5 Minit from isyak start
        Calendar isyakTamatlagi = Calendar.getInstance();
        isyakTamatlagi.set(Calendar.HOUR_OF_DAY, this.mainActivity.firstIsyak);
        isyakTamatlagi.set(Calendar.MINUTE, this.mainActivity.secondIsyak - minutes);
        isyakTamatlagi.set(Calendar.SECOND, 0);


        // Check CurrentTime
        if ((System.currentTimeMillis() > subuhTamatWeak.getTimeInMillis()) &&
                (System.currentTimeMillis() < now.getTimeInMillis()) ) {

            // The window test is strict at both ends, so Subuh at 05:50 matches after 05:45:00 and
            // before 05:51:00. Branches are checked in prayer order and only the first match acts.
            // The views are switched and masukWaktuSolatUntukAzan is called only while
            // sudahMasukWaktuJgnPaparJam is 0; the namaA text is set in either case.
            if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
                mainActivity.mDemoSlider.setVisibility(View.GONE);
                mainActivity.videoView.setVisibility(View.GONE);
                mainActivity.lVideo.setVisibility(View.GONE);
                mainActivity.namaEvent.setVisibility(View.GONE);
                mainActivity.tarikhEvent.setVisibility(View.GONE);
                mainActivity.countEvent.setVisibility(View.GONE);

                mainActivity.namaA.setVisibility(View.VISIBLE);
                mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);

                // Passes the exact Subuh time, not either edge of the window.
                mainActivity.masukWaktuSolatUntukAzan("Subuh",subuhTamat);

            }
            // Subuh, Zohor and Asar clear namaA, while the Maghrib and Isyak branches fill it with
            // the prayer label and its time.
            mainActivity.namaA.setText(Html.fromHtml(""));

        } else if ((System.currentTimeMillis() > zohorTamatweak.getTimeInMillis()) &&
                (System.currentTimeMillis() < zohorMula.getTimeInMillis()) ) {

            if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
                // Only the Zohor branch also stops the slider's auto-cycle before hiding it.
                mainActivity.mDemoSlider.stopAutoCycle();
                mainActivity.mDemoSlider.setVisibility(View.GONE);
                mainActivity.videoView.setVisibility(View.GONE);
                mainActivity.lVideo.setVisibility(View.GONE);
                mainActivity.namaEvent.setVisibility(View.GONE);
                mainActivity.tarikhEvent.setVisibility(View.GONE);
                mainActivity.countEvent.setVisibility(View.GONE);

                mainActivity.namaA.setVisibility(View.VISIBLE);
                mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);

                mainActivity.masukWaktuSolatUntukAzan("Zohor",zohorTamat);

            }
            mainActivity.namaA.setText(Html.fromHtml(""));

        } else if ((System.currentTimeMillis() > asarTamatusa.getTimeInMillis()) &&
                (System.currentTimeMillis() < asarMula.getTimeInMillis()) ) {

            if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
                mainActivity.mDemoSlider.setVisibility(View.GONE);
                mainActivity.videoView.setVisibility(View.GONE);
                mainActivity.lVideo.setVisibility(View.GONE);
                mainActivity.namaEvent.setVisibility(View.GONE);
                mainActivity.tarikhEvent.setVisibility(View.GONE);
                mainActivity.countEvent.setVisibility(View.GONE);

                mainActivity.namaA.setVisibility(View.VISIBLE);
                mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);

                mainActivity.masukWaktuSolatUntukAzan("Asar",asarTamat);

            }
            mainActivity.namaA.setText(Html.fromHtml(""));

        } else if ((System.currentTimeMillis() > maghribTamatlagi.getTimeInMillis()) &&
                (System.currentTimeMillis() < maghribMula.getTimeInMillis()) ) {

            if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
                mainActivity.mDemoSlider.setVisibility(View.GONE);
                mainActivity.videoView.setVisibility(View.GONE);
                mainActivity.lVideo.setVisibility(View.GONE);
                mainActivity.namaEvent.setVisibility(View.GONE);
                mainActivity.tarikhEvent.setVisibility(View.GONE);
                mainActivity.countEvent.setVisibility(View.GONE);

                mainActivity.namaA.setVisibility(View.VISIBLE);
                mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);

                mainActivity.masukWaktuSolatUntukAzan("Maghrib",maghribTamat);

            }
            // The label, time and AM/PM text come from txtmaghrib, waktuMaghribContent and
            // waktuMaghribAMPM on mainActivity, with a line break between label and time.
            mainActivity.namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\"> " + mainActivity.txtmaghrib + " </font><br> " + mainActivity.waktuMaghribContent + " " + mainActivity.waktuMaghribAMPM + ""));

        } else if ((System.currentTimeMillis() > isyakTamatlagi.getTimeInMillis()) &&
                (System.currentTimeMillis() < isyakMula.getTimeInMillis()) ) {

            if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
                mainActivity.mDemoSlider.setVisibility(View.GONE);
                mainActivity.videoView.setVisibility(View.GONE);
                mainActivity.lVideo.setVisibility(View.GONE);
                mainActivity.namaEvent.setVisibility(View.GONE);
                mainActivity.tarikhEvent.setVisibility(View.GONE);
                mainActivity.countEvent.setVisibility(View.GONE);

                mainActivity.namaA.setVisibility(View.VISIBLE);
                mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);

                mainActivity.masukWaktuSolatUntukAzan("Isyak",isyakTamat);

            }
            // Same layout as Maghrib, using the Isyak label, time and AM/PM fields.
            mainActivity.namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\"> " + mainActivity.txtisyak + " </font><br> " + mainActivity.waktuIsyakContent + " " + mainActivity.waktuIsyakAMPM + ""));

        } else {
            // Outside every window, video plays only when "ya" is set and the db holds at least
            // one video row. Otherwise endRotation() is called.
            if ((mainActivity.paparVideo.equals("ya")) && (mainActivity.db.getRowCountInfoVideo() >= 1)) {
                mainActivity.video();

            } else {
                // Also reached when paparVideo is any value other than "ya"; paparVideo must be
                // non-null here, because equals is called on it.
                mainActivity.endRotation();

            }
        }
    }

    /**
     * Start and repeat need no work; only the end of an animation drives the sequence.
     */
    public void onAnimationRepeat(Animation paramAnimation)
    {
    }

    public void onAnimationStart(Animation paramAnimation)
    {
    }

    /**
     * Takes the activity whose fields are read and changed, the typeface for the event views, the
     * two fade animations and the per-row hold time in ms.
     */
    public ScheduleAnimationListener(MainActivity mainActivity, Typeface typeface, AlphaAnimation fadeIn, int newSpeedKuliahInt, AlphaAnimation fadeOut){

        this.mainActivity=mainActivity;
        this.typeface=typeface;
        this.fadeIn=fadeIn;
        this.newSpeedKuliahInt=newSpeedKuliahInt;
        this.fadeOut=fadeOut;
    }
}
