/*
 * Drives the display rotation each time an animation it listens to ends. While contentListJumaat
 * has unshown items, each call fades one item into the event views and starts a PrayerFadeTimer,
 * which later fades them out through this listener's fadeOut and mainActivity fields. Once the
 * list is used up, the call reads today's prayer times from the database and tests whether the
 * clock is inside a prayer window. Inside a window it switches the screen and calls
 * masukWaktuSolatUntukAzan; outside one it hands off to the next content type. All state that
 * carries between calls, such as currentIndexJumaat and the parsed hours and minutes, lives on
 * MainActivity.
 */
package com.oblatra.waktusolattv;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.oblatra.waktusolattv.others.SplitWaktu;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

class PrayerTimeAnimListener implements Animation.AnimationListener {
	/**
	 * Activity whose views, fields and database this listener reads and writes; the fade timers
	 * reach it through this field.
	 */
	final MainActivity mainActivity;
	final Typeface typeface;
	/**
	 * Started on namaEvent and tarikhEvent for each list item shown.
	 */
	final AlphaAnimation fadeIn;
	/**
	 * Milliseconds between an item's fade-in and the start of its fade-out, passed to
	 * PrayerFadeTimer as both its length and its interval.
	 */
	final int speedKuliah;
	/**
	 * Not started in this class; PrayerFadeRunnable reads it back through the timer's listener.
	 */
	final AlphaAnimation fadeOut;

	/**
	 * Each call does one of two things. While currentIndexJumaat is below the list size, it shows
	 * one item and returns; otherwise it resets the index and runs the prayer-time check. Example:
	 * a three-item list takes three calls to show, and the fourth call runs the check.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// Three calendars per prayer are built below: the minute minus five, the exact minute and
		// the minute plus one, all on today's date at second zero.
		Calendar kalendar;
		Calendar kalendarDua;
		Calendar kalendarTiga;
		Calendar kalendarEmpat;
		Calendar kalendarLima;
		Calendar kalendarEnam;
		Calendar kalendarTuju;
		Calendar kalendarDelapan;
		Calendar kalendarSembilan;
		Calendar kalendarSepuluh;
		Calendar kalendarSebelas;
		Calendar kalendarDuaBelas;
		Calendar kalendarTigaBelas;
		Calendar kalendarEmpatBelas;
		Calendar kalendarTujuhBelas;
		Calendar kalendarLapanBelas;
		Calendar kalendarDuapuluh;

		// Replaced with a fresh main-looper Handler on every call, before either branch runs.
		mainActivity.handlera = new Handler(Looper.getMainLooper());
		if (mainActivity.currentIndexJumaat < mainActivity.contentListJumaat.size()) {
			// Items are string maps behind an unchecked cast; a missing content_tarikh or
			// tabung_jumlah key is concatenated into the view as the text null.
			HashMap<String, String> itemJumaat = (HashMap<String, String>) mainActivity.contentListJumaat.get(mainActivity.currentIndexJumaat);
			mainActivity.namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> "+ (String) itemJumaat.get("content_tarikh") +"  </font> "));
			mainActivity.tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> "+ (String) itemJumaat.get("tabung_jumlah") +"  </font> "));

			// countEvent gets the same typeface and colour, although only namaEvent and
			// tarikhEvent are faded in here.
			mainActivity.namaEvent.setTypeface(typeface);
			mainActivity.tarikhEvent.setTypeface(typeface);
			mainActivity.countEvent.setTypeface(typeface);
			mainActivity.namaEvent.setTextColor(Color.WHITE);
			mainActivity.tarikhEvent.setTextColor(Color.WHITE);
			mainActivity.countEvent.setTextColor(Color.WHITE);
			mainActivity.namaEvent.startAnimation(fadeIn);
			mainActivity.tarikhEvent.startAnimation(fadeIn);
			// Advanced before the timer starts, so the next call shows the following item.
			mainActivity.currentIndexJumaat++;

			// The timer starts fadeOut after speedKuliah ms; if this listener is attached to that
			// animation, its end calls this method again for the next item. With speedKuliah at
			// 5000, each item shows for about 5 s. The return keeps the prayer check from running
			// until the list is used up.
			new PrayerFadeTimer(this, speedKuliah, speedKuliah).start();
			return;
		}
		// Reset so the next pass starts from the first item; an empty list reaches here on every
		// call.
		mainActivity.currentIndexJumaat = 0;

		// key_cuba is read into paparCuba, which becomes null when the key is absent.
		SharedPreferences sharedpreferences5 = mainActivity.getSharedPreferences("PaparPref", mainActivity.MODE_PRIVATE);
		mainActivity.paparCuba = sharedpreferences5.getString("key_cuba", null);
		sharedpreferences5.edit();

		SplitWaktu splitWaktu = new SplitWaktu(mainActivity);

		// The zero-padded day-month-year string is the key for all six database lookups below.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
		Calendar c = Calendar.getInstance();
		String formattedDate = sdf.format(c.getTime());

		String waktuSubuh = mainActivity.db.getSubuh(formattedDate);
		String waktuZohor = mainActivity.db.getZohor(formattedDate);
		String waktuAsar = mainActivity.db.getAsar(formattedDate);
		String waktuMaghrib = mainActivity.db.getMaghrib(formattedDate);
		String waktuIsyak = mainActivity.db.getIsyak(formattedDate);
		mainActivity.waktuSyuruk = mainActivity.db.getSyuruk(formattedDate);
		// Each database time goes through SplitWaktu.waktuDekat, and the results stored on the
		// activity are the ones split on ':' below.
		mainActivity.waktuSubuhAlarm = splitWaktu.waktuDekat(waktuSubuh);
		mainActivity.waktuZohorAlarm = splitWaktu.waktuDekat(waktuZohor);
		mainActivity.waktuAsarAlarm = splitWaktu.waktuDekat(waktuAsar);
		mainActivity.waktuMaghribAlarm = splitWaktu.waktuDekat(waktuMaghrib);
		mainActivity.waktuIsyakAlarm = splitWaktu.waktuDekat(waktuIsyak);
		// Each result needs an hour part and a minute part separated by ':', or indexing throws
		// ArrayIndexOutOfBoundsException. Non-numeric parts throw NumberFormatException. Only the
		// first two parts are read.
		String[] parts0 = (splitWaktu.waktuDekat(mainActivity.waktuSyuruk)).split(":");
		mainActivity.firstSyuruk = Integer.parseInt(parts0[0]);
		mainActivity.secondSyuruk = Integer.parseInt(parts0[1]);
		String[] parts1 = mainActivity.waktuSubuhAlarm.split(":");
		mainActivity.firstSubuh = Integer.parseInt(parts1[0]);
		mainActivity.secondSubuh = Integer.parseInt(parts1[1]);
		String[] parts2 = mainActivity.waktuZohorAlarm.split(":");
		mainActivity.firstZohor = Integer.parseInt(parts2[0]);
		mainActivity.secondZohor = Integer.parseInt(parts2[1]);
		String[] parts3 = mainActivity.waktuAsarAlarm.split(":");
		mainActivity.firstAsar = Integer.parseInt(parts3[0]);
		mainActivity.secondAsar = Integer.parseInt(parts3[1]);
		String[] parts4 = mainActivity.waktuMaghribAlarm.split(":");
		mainActivity.firstMaghrib = Integer.parseInt(parts4[0]);
		mainActivity.secondMaghrib = Integer.parseInt(parts4[1]);
		String[] parts5 = mainActivity.waktuIsyakAlarm.split(":");
		mainActivity.firstIsyak = Integer.parseInt(parts5[0]);
		mainActivity.secondIsyak = Integer.parseInt(parts5[1]);


		// Calendar.getInstance is lenient by default, so out-of-range minutes roll into the hour.
		// Subuh at 6:03 puts the minus-five bound at 5:58, and minute 59 plus one becomes minute 0
		// of the next hour. MILLISECOND keeps its current value.
		kalendar  = Calendar.getInstance();
		kalendar.set(Calendar.HOUR_OF_DAY,mainActivity.firstSubuh);
		kalendar.set(Calendar.MINUTE,mainActivity.secondSubuh + 1);
		kalendar.set(Calendar.SECOND,0);

		kalendarDua  = Calendar.getInstance();
		kalendarDua.set(Calendar.HOUR_OF_DAY,mainActivity.firstSubuh);
		kalendarDua.set(Calendar.MINUTE,mainActivity.secondSubuh);
		kalendarDua.set(Calendar.SECOND,0);

		kalendarDuapuluh  = Calendar.getInstance();
		kalendarDuapuluh.set(Calendar.HOUR_OF_DAY,mainActivity.firstSubuh);
		kalendarDuapuluh.set(Calendar.MINUTE,mainActivity.secondSubuh - 5);
		kalendarDuapuluh.set(Calendar.SECOND,0);

		kalendarTiga  = Calendar.getInstance();
		kalendarTiga.set(Calendar.HOUR_OF_DAY,mainActivity.firstSyuruk);
		kalendarTiga.set(Calendar.MINUTE,mainActivity.secondSyuruk + 1);
		kalendarTiga.set(Calendar.SECOND,0);

		kalendarEmpat  = Calendar.getInstance();
		kalendarEmpat.set(Calendar.HOUR_OF_DAY,mainActivity.firstSyuruk);
		kalendarEmpat.set(Calendar.MINUTE,mainActivity.secondSyuruk - 5);
		kalendarEmpat.set(Calendar.SECOND,0);

		kalendarLima  = Calendar.getInstance();
		kalendarLima.set(Calendar.HOUR_OF_DAY,mainActivity.firstZohor);
		kalendarLima.set(Calendar.MINUTE,mainActivity.secondZohor + 1);
		kalendarLima.set(Calendar.SECOND,0);

		kalendarTuju = Calendar.getInstance();
		kalendarTuju.set(Calendar.HOUR_OF_DAY,mainActivity.firstZohor);
		kalendarTuju.set(Calendar.MINUTE,mainActivity.secondZohor);
		kalendarTuju.set(Calendar.SECOND,0);

		kalendarEnam  = Calendar.getInstance();
		kalendarEnam.set(Calendar.HOUR_OF_DAY,mainActivity.firstZohor);
		kalendarEnam.set(Calendar.MINUTE,mainActivity.secondZohor - 5);
		kalendarEnam.set(Calendar.SECOND,0);

		kalendarDuaBelas  = Calendar.getInstance();
		kalendarDuaBelas.set(Calendar.HOUR_OF_DAY,mainActivity.firstAsar);
		kalendarDuaBelas.set(Calendar.MINUTE,mainActivity.secondAsar + 1);
		kalendarDuaBelas.set(Calendar.SECOND,0);

		kalendarDelapan = Calendar.getInstance();
		kalendarDelapan.set(Calendar.HOUR_OF_DAY,mainActivity.firstAsar);
		kalendarDelapan.set(Calendar.MINUTE,mainActivity.secondAsar);
		kalendarDelapan.set(Calendar.SECOND,0);

		kalendarTujuhBelas  = Calendar.getInstance();
		kalendarTujuhBelas.set(Calendar.HOUR_OF_DAY,mainActivity.firstAsar);
		kalendarTujuhBelas.set(Calendar.MINUTE,mainActivity.secondAsar - 5);
		kalendarTujuhBelas.set(Calendar.SECOND,0);

		kalendarTigaBelas  = Calendar.getInstance();
		kalendarTigaBelas.set(Calendar.HOUR_OF_DAY,mainActivity.firstMaghrib);
		kalendarTigaBelas.set(Calendar.MINUTE,mainActivity.secondMaghrib + 1);
		kalendarTigaBelas.set(Calendar.SECOND,0);

		kalendarSembilan = Calendar.getInstance();
		kalendarSembilan.set(Calendar.HOUR_OF_DAY,mainActivity.firstMaghrib);
		kalendarSembilan.set(Calendar.MINUTE,mainActivity.secondMaghrib);
		kalendarSembilan.set(Calendar.SECOND,0);

		kalendarEmpatBelas  = Calendar.getInstance();
		kalendarEmpatBelas.set(Calendar.HOUR_OF_DAY,mainActivity.firstMaghrib);
		kalendarEmpatBelas.set(Calendar.MINUTE,mainActivity.secondMaghrib - 5);
		kalendarEmpatBelas.set(Calendar.SECOND,0);

		kalendarSebelas  = Calendar.getInstance();
		kalendarSebelas.set(Calendar.HOUR_OF_DAY,mainActivity.firstIsyak);
		kalendarSebelas.set(Calendar.MINUTE,mainActivity.secondIsyak + 1);
		kalendarSebelas.set(Calendar.SECOND,0);

		kalendarSepuluh = Calendar.getInstance();
		kalendarSepuluh.set(Calendar.HOUR_OF_DAY,mainActivity.firstIsyak);
		kalendarSepuluh.set(Calendar.MINUTE,mainActivity.secondIsyak);
		kalendarSepuluh.set(Calendar.SECOND,0);

		kalendarLapanBelas  = Calendar.getInstance();
		kalendarLapanBelas.set(Calendar.HOUR_OF_DAY,mainActivity.firstIsyak);
		kalendarLapanBelas.set(Calendar.MINUTE,mainActivity.secondIsyak - 5);
		kalendarLapanBelas.set(Calendar.SECOND,0);


		// Each prayer window runs from five minutes before the prayer time until one minute after it
		if ((System.currentTimeMillis()>kalendarDuapuluh.getTimeInMillis()) && (System.currentTimeMillis()<kalendar.getTimeInMillis())) {
			// Both bounds are strict, and windows are tested in the order Subuh, Zohor, Asar,
			// Maghrib, Isyak, so the first match wins. With the flag at zero, media and event
			// views are hidden, namaA is shown and masukWaktuSolatUntukAzan gets the exact-minute
			// calendar. With a non-zero flag, only namaA's text is set.
			if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
				mainActivity.mDemoSlider.setVisibility(View.GONE);
				mainActivity.videoView.setVisibility(View.GONE);
				mainActivity.lVideo.setVisibility(View.GONE);
				mainActivity.namaEvent.setVisibility(View.GONE);
				mainActivity.tarikhEvent.setVisibility(View.GONE);
				mainActivity.countEvent.setVisibility(View.GONE);
				mainActivity.namaA.setVisibility(View.VISIBLE);
				mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);
				mainActivity.masukWaktuSolatUntukAzan("Subuh",kalendarDua);
			}
			// Subuh, Zohor and Asar clear namaA to empty text, while Maghrib and Isyak fill it
			// with their label and time fields.
			mainActivity.namaA.setText(Html.fromHtml(""));
		}else if ((System.currentTimeMillis()>kalendarEnam.getTimeInMillis()) && (System.currentTimeMillis()<kalendarLima.getTimeInMillis())) {
			// Zohor example: 13:02 gives a window from 12:57:00 to 13:03:00 with both ends
			// excluded, and kalendarTuju at 13:02:00 is passed on. Only this branch also stops the
			// slider's auto cycle before hiding it.
			if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
				mainActivity.mDemoSlider.stopAutoCycle();
				mainActivity.mDemoSlider.setVisibility(View.GONE);
				mainActivity.videoView.setVisibility(View.GONE);
				mainActivity.lVideo.setVisibility(View.GONE);
				mainActivity.namaEvent.setVisibility(View.GONE);
				mainActivity.tarikhEvent.setVisibility(View.GONE);
				mainActivity.countEvent.setVisibility(View.GONE);
				mainActivity.namaA.setVisibility(View.VISIBLE);
				mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);
				mainActivity.masukWaktuSolatUntukAzan("Zohor", kalendarTuju);
			}
			mainActivity.namaA.setText(Html.fromHtml(""));
		}else if ((System.currentTimeMillis()>kalendarTujuhBelas.getTimeInMillis()) && (System.currentTimeMillis()<kalendarDuaBelas.getTimeInMillis())) {
			if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
				mainActivity.mDemoSlider.setVisibility(View.GONE);
				mainActivity.videoView.setVisibility(View.GONE);
				mainActivity.lVideo.setVisibility(View.GONE);
				mainActivity.namaEvent.setVisibility(View.GONE);
				mainActivity.tarikhEvent.setVisibility(View.GONE);
				mainActivity.countEvent.setVisibility(View.GONE);
				mainActivity.namaA.setVisibility(View.VISIBLE);
				mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);
				mainActivity.masukWaktuSolatUntukAzan("Asar", kalendarDelapan);
			}
			mainActivity.namaA.setText(Html.fromHtml(""));
		}else if ((System.currentTimeMillis()>kalendarEmpatBelas.getTimeInMillis()) && (System.currentTimeMillis()<kalendarTigaBelas.getTimeInMillis())) {
			if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
				mainActivity.mDemoSlider.setVisibility(View.GONE);
				mainActivity.videoView.setVisibility(View.GONE);
				mainActivity.lVideo.setVisibility(View.GONE);
				mainActivity.namaEvent.setVisibility(View.GONE);
				mainActivity.tarikhEvent.setVisibility(View.GONE);
				mainActivity.countEvent.setVisibility(View.GONE);
				mainActivity.namaA.setVisibility(View.VISIBLE);
				mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);
				mainActivity.masukWaktuSolatUntukAzan("Maghrib", kalendarSembilan);
			}
			// The label, time and AM/PM text come from activity fields; a null field is
			// concatenated as the text null.
			mainActivity.namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\"> "+ mainActivity.txtmaghrib +" </font><br> " + mainActivity.waktuMaghribContent + " " + mainActivity.waktuMaghribAMPM + ""));
		} else if ((System.currentTimeMillis()>kalendarLapanBelas.getTimeInMillis()) && (System.currentTimeMillis()<kalendarSebelas.getTimeInMillis())) {
			if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
				mainActivity.mDemoSlider.setVisibility(View.GONE);
				mainActivity.videoView.setVisibility(View.GONE);
				mainActivity.lVideo.setVisibility(View.GONE);
				mainActivity.namaEvent.setVisibility(View.GONE);
				mainActivity.tarikhEvent.setVisibility(View.GONE);
				mainActivity.countEvent.setVisibility(View.GONE);
				mainActivity.namaA.setVisibility(View.VISIBLE);
				mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);
				mainActivity.masukWaktuSolatUntukAzan("Isyak", kalendarSepuluh);
			}
			mainActivity.namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\"> "+ mainActivity.txtisyak +" </font><br> " + mainActivity.waktuIsyakContent + " " + mainActivity.waktuIsyakAMPM + ""));
		}else{
			// Outside every window the fallback order is fixed: countdown, then pendapatan,
			// perbelanjaan, video, and finally endRotation(). Each flag string must be non-null because
			// equals is called on it. A flag of "ya" is not enough on its own; the matching count
			// must be positive, or at least one video row must exist.
			if(mainActivity.paparCountdown.equals("ya") && mainActivity.countJumlahCountdown > 0){
				mainActivity.paparCountdown();
			}else if(mainActivity.paparPendapatan.equals("ya") && mainActivity.CountPendapatan > 0){
				mainActivity.paparPendapatan();
			}else if(mainActivity.paparPerbelanjaan.equals("ya") && mainActivity.CountPerbelanjaan > 0){
				mainActivity.paparPerbelanjaan();
			}else if(mainActivity.paparVideo.equals("ya") && mainActivity.db.getRowCountInfoVideo() >= 1){
				mainActivity.video();
			}else{
				// Reached when no window matches and no content type qualifies, including when no
				// flag equals ya.
				mainActivity.endRotation();
			}
		}
	}

   /**
    * Stores the given references directly; the animations, typeface and speed are all supplied by
    * the caller.
    */
   public PrayerTimeAnimListener(MainActivity mainActivity, Typeface typeface, AlphaAnimation fadeIn, int speedKuliah, AlphaAnimation fadeOut) {
       this.mainActivity = mainActivity;
       this.typeface = typeface;
       this.fadeIn = fadeIn;
       this.speedKuliah = speedKuliah;
       this.fadeOut = fadeOut;
   }

   /**
    * Only the end of an animation does work here; repeat and start are ignored.
    */
   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
