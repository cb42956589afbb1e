/*
 * Steps through the entries of the activity's contentListPendapatan, one per animation end, and
 * when they run out decides what the screen shows next. For each list entry, its tabung_nota and
 * tabung_jumlah values go into namaEvent and tarikhEvent, the views fade in,
 * currentIndexPendapatan advances and an EventFadeTimer built with this listener starts. After the
 * last entry, today's prayer times are read from the activity's database, split into hour and
 * minute fields on the activity, and compared with the clock. A window around Subuh, Zohor, Asar,
 * Maghrib or Isyak switches to the prayer display. Otherwise the expense view, the video or
 * endRotation follows.
 */
package com.oblatra.waktusolattv;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.oblatra.waktusolattv.others.SplitWaktu;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Holds the activity, typeface, both fade animations and a speed value as final fields set once by
 * the constructor; all UI and data state it reads or changes lives on mainActivity.
 */
class EventAnimListener implements AnimationListener
	{
		final MainActivity mainActivity;
		final Typeface tfaaz;
		final AlphaAnimation fadeIn;
		/**
		 * Passed unchanged as both numeric arguments of each EventFadeTimer this listener starts.
		 */
		final int newSpeedKuliahInt;
		final AlphaAnimation fadeOut;

		public EventAnimListener(MainActivity mainActivity, Typeface tfaaz, AlphaAnimation fadeIn, int newSpeedKuliahInt, AlphaAnimation fadeOut) {
			this.mainActivity = mainActivity;
			this.tfaaz = tfaaz;
			this.fadeIn = fadeIn;
			this.newSpeedKuliahInt = newSpeedKuliahInt;
			this.fadeOut = fadeOut;
		}

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {}

		/**
		 * Either shows the next list entry or, once currentIndexPendapatan has reached the list
		 * size, checks whether a prayer time is near. An empty list goes straight to the second
		 * branch.
		 */
		@Override
		public void onAnimationEnd(Animation animation) {
			int checkValue = mainActivity.currentIndexPendapatan;
			checkValue = mainActivity.contentListPendapatan.size();
			if (mainActivity.currentIndexPendapatan < mainActivity.contentListPendapatan.size()){
				// Each entry is a map keyed by name; a missing key makes get return null, which
				// the string concatenation renders as the text null.
				HashMap<String, String> kerja_mapPendapatan = mainActivity.contentListPendapatan.get(mainActivity.currentIndexPendapatan);
				mainActivity.namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> "+kerja_mapPendapatan.get("tabung_nota")+"  </font> "));
				mainActivity.tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> "+kerja_mapPendapatan.get("tabung_jumlah")+"  </font> "));
				// Typeface and white colour are reapplied for every entry, including countEvent,
				// which gets no new text here.
				mainActivity.namaEvent.setTypeface(tfaaz);
				mainActivity.tarikhEvent.setTypeface(tfaaz);
				mainActivity.countEvent.setTypeface(tfaaz);
				mainActivity.namaEvent.setTextColor(Color.WHITE);
				mainActivity.tarikhEvent.setTextColor(Color.WHITE);
				mainActivity.countEvent.setTextColor(Color.WHITE);
				// The same fadeIn instance starts on both views, so they fade in together.
				mainActivity.namaEvent.startAnimation(fadeIn);
				mainActivity.tarikhEvent.startAnimation(fadeIn);
				// Incremented only after the entry is shown: with three entries, successive calls
				// show indices 0, 1 and 2, and the fourth call falls to the else branch.
				mainActivity.currentIndexPendapatan++;
				// A fresh EventFadeTimer is started for each entry, given this listener and
				// newSpeedKuliahInt for both numeric arguments.
				new EventFadeTimer(this, newSpeedKuliahInt, newSpeedKuliahInt).start();
			}
			else
			{
				// Reads key_cuba from the PaparPref preferences into the activity's paparCuba
				// field; it is null when the key was never written.
				SharedPreferences mainfab = mainActivity.getSharedPreferences(
						"PaparPref", Context.MODE_PRIVATE);
				mainActivity.paparCuba = mainfab.getString("key_cuba", null);
				String paparCuba = mainActivity.paparCuba;
				Editor editorSitAna = mainfab.edit();
				SplitWaktu splitWaktu = new SplitWaktu(mainActivity);

				// Two-digit day and month plus four-digit year; this string is the lookup key for
				// every prayer-time query below.
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
				Calendar cal = Calendar.getInstance();
				String currentDateTime = dateFormat.format(cal.getTime()); // Find todays date

				// All six getters use the same date key, so every time comes from the same day's
				// record.
				String mSubuh = mainActivity.db.getSubuh(currentDateTime);
				String mZohor = mainActivity.db.getZohor(currentDateTime);
				String mAsar = mainActivity.db.getAsar(currentDateTime);
				String mMaghrib = mainActivity.db.getMaghrib(currentDateTime);
				String mIsyak = mainActivity.db.getIsyak(currentDateTime);
				mainActivity.waktuSyuruk = mainActivity.db.getSyuruk(currentDateTime);

				// Each time string passes through SplitWaktu.waktuDekat and is stored on the
				// activity; the parsing below relies on the result holding hour and minute
				// separated by a colon.
				mainActivity.waktuSubuhAlarm = splitWaktu.waktuDekat(mSubuh);
				mainActivity.waktuZohorAlarm = splitWaktu.waktuDekat(mZohor);
				mainActivity.waktuAsarAlarm = splitWaktu.waktuDekat(mAsar);
				mainActivity.waktuMaghribAlarm = splitWaktu.waktuDekat(mMaghrib);
				mainActivity.waktuIsyakAlarm = splitWaktu.waktuDekat(mIsyak);

				// A result without a colon throws ArrayIndexOutOfBoundsException at index 1, and
				// non-numeric parts throw NumberFormatException, ending this callback.
				String aSyuruk = splitWaktu.waktuDekat(mainActivity.waktuSyuruk);
				String[] parts1Syuruk = aSyuruk.split(":");
				String part1Syuruk = parts1Syuruk[0];
				String part1Syrk = part1Syuruk;
				mainActivity.firstSyuruk = Integer.parseInt(part1Syrk);
				String part2Syuruk = parts1Syuruk[1];
				String part2syrk = part2Syuruk;
				mainActivity.secondSyuruk = Integer.parseInt(part2syrk);

				// Same rule for all five prayers: the part before the colon becomes the first
				// field, used as the hour of day, and the part after it the second field, used as
				// the minute.
				String[] parts1 = mainActivity.waktuSubuhAlarm.split(":");
				String part1 = parts1[0];
				String part3 = part1;
				mainActivity.firstSubuh = Integer.parseInt(part3);
				String part2 = parts1[1];
				String part4 = part2;
				mainActivity.secondSubuh = Integer.parseInt(part4);
				String[] parts2 = mainActivity.waktuZohorAlarm.split(":");
				String part5 = parts2[0];
				mainActivity.firstZohor = Integer.parseInt(part5);
				String part6 = parts2[1];
				mainActivity.secondZohor = Integer.parseInt(part6);
				String[] parts3 = mainActivity.waktuAsarAlarm.split(":");
				String part7 = parts3[0];
				mainActivity.firstAsar = Integer.parseInt(part7);
				String part8 = parts3[1];
				mainActivity.secondAsar = Integer.parseInt(part8);
				String[] parts4 = mainActivity.waktuMaghribAlarm.split(":");
				String part9 = parts4[0];
				mainActivity.firstMaghrib = Integer.parseInt(part9);
				String part10 = parts4[1];
				mainActivity.secondMaghrib = Integer.parseInt(part10);
				String[] parts5 = mainActivity.waktuIsyakAlarm.split(":");
				String part11 = parts5[0];
				mainActivity.firstIsyak = Integer.parseInt(part11);
				String part12 = parts5[1];
				mainActivity.secondIsyak = Integer.parseInt(part12);


				// Three calendars per prayer, all on today's date: the MinusLima one is the prayer
				// minute plus one, the plain one the exact minute, the PlusLima one five minutes
				// earlier. For Subuh at 5 and 50 this gives 05:51:00, 05:50:00 and 05:45:00.
				Calendar subuhMinusLima = Calendar.getInstance();
				subuhMinusLima.set(Calendar.HOUR_OF_DAY, mainActivity.firstSubuh);
				subuhMinusLima.set(Calendar.MINUTE, mainActivity.secondSubuh + 1);
				subuhMinusLima.set(Calendar.SECOND, 0);

				Calendar subuh = Calendar.getInstance();
				subuh.set(Calendar.HOUR_OF_DAY, mainActivity.firstSubuh);
				subuh.set(Calendar.MINUTE, mainActivity.secondSubuh);
				subuh.set(Calendar.SECOND, 0);

				Calendar subuhPlusLima = Calendar.getInstance();
				subuhPlusLima.set(Calendar.HOUR_OF_DAY, mainActivity.firstSubuh);
				// Calendar is lenient by default, so out-of-range minutes roll into the
				// neighbouring hour: minute 2 minus 5 becomes minute 57 of the previous hour, and
				// 59 plus 1 becomes the next hour's minute 0.
				subuhPlusLima.set(Calendar.MINUTE, mainActivity.secondSubuh - 5);
				subuhPlusLima.set(Calendar.SECOND, 0);

				Calendar syuruk = Calendar.getInstance();
				syuruk.set(Calendar.HOUR_OF_DAY, mainActivity.firstSyuruk);
				syuruk.set(Calendar.MINUTE, mainActivity.secondSyuruk + 1);
				syuruk.set(Calendar.SECOND, 0);

				Calendar syurukPlusLima = Calendar.getInstance();
				syurukPlusLima.set(Calendar.HOUR_OF_DAY, mainActivity.firstSyuruk);
				syurukPlusLima.set(Calendar.MINUTE, mainActivity.secondSyuruk - 5);
				syurukPlusLima.set(Calendar.SECOND, 0);

				Calendar zohorMinusLima = Calendar.getInstance();
				zohorMinusLima.set(Calendar.HOUR_OF_DAY, mainActivity.firstZohor);
				zohorMinusLima.set(Calendar.MINUTE, mainActivity.secondZohor + 1);
				zohorMinusLima.set(Calendar.SECOND, 0);

				Calendar zohor = Calendar.getInstance();
				zohor.set(Calendar.HOUR_OF_DAY, mainActivity.firstZohor);
				zohor.set(Calendar.MINUTE, mainActivity.secondZohor);
				zohor.set(Calendar.SECOND, 0);

				Calendar zohorPlusLima = Calendar.getInstance();
				zohorPlusLima.set(Calendar.HOUR_OF_DAY, mainActivity.firstZohor);
				zohorPlusLima.set(Calendar.MINUTE, mainActivity.secondZohor - 5);
				zohorPlusLima.set(Calendar.SECOND, 0);

				Calendar asarMinusLima = Calendar.getInstance();
				asarMinusLima.set(Calendar.HOUR_OF_DAY, mainActivity.firstAsar);
				asarMinusLima.set(Calendar.MINUTE, mainActivity.secondAsar + 1);
				asarMinusLima.set(Calendar.SECOND, 0);

				Calendar asar = Calendar.getInstance();
				asar.set(Calendar.HOUR_OF_DAY, mainActivity.firstAsar);
				asar.set(Calendar.MINUTE, mainActivity.secondAsar);
				asar.set(Calendar.SECOND, 0);

				Calendar asarPlusLima = Calendar.getInstance();
				asarPlusLima.set(Calendar.HOUR_OF_DAY, mainActivity.firstAsar);
				asarPlusLima.set(Calendar.MINUTE, mainActivity.secondAsar - 5);
				asarPlusLima.set(Calendar.SECOND, 0);



				Calendar maghribMinusLima = Calendar.getInstance();
				maghribMinusLima.set(Calendar.HOUR_OF_DAY, mainActivity.firstMaghrib);
				maghribMinusLima.set(Calendar.MINUTE, mainActivity.secondMaghrib + 1);
				maghribMinusLima.set(Calendar.SECOND, 0);

				Calendar maghrib = Calendar.getInstance();
				maghrib.set(Calendar.HOUR_OF_DAY, mainActivity.firstMaghrib);
				maghrib.set(Calendar.MINUTE, mainActivity.secondMaghrib);
				maghrib.set(Calendar.SECOND, 0);

				Calendar maghribPlusLima = Calendar.getInstance();
				maghribPlusLima.set(Calendar.HOUR_OF_DAY, mainActivity.firstMaghrib);
				maghribPlusLima.set(Calendar.MINUTE, mainActivity.secondMaghrib - 5);
				maghribPlusLima.set(Calendar.SECOND, 0);

				Calendar isyakMinusLima = Calendar.getInstance();
				isyakMinusLima.set(Calendar.HOUR_OF_DAY, mainActivity.firstIsyak);
				isyakMinusLima.set(Calendar.MINUTE, mainActivity.secondIsyak + 1);
				isyakMinusLima.set(Calendar.SECOND, 0);

				Calendar isyak = Calendar.getInstance();
				isyak.set(Calendar.HOUR_OF_DAY, mainActivity.firstIsyak);
				isyak.set(Calendar.MINUTE, mainActivity.secondIsyak);
				isyak.set(Calendar.SECOND, 0);

				Calendar isyakPlusLima = Calendar.getInstance();
				isyakPlusLima.set(Calendar.HOUR_OF_DAY, mainActivity.firstIsyak);
				isyakPlusLima.set(Calendar.MINUTE,(mainActivity.secondIsyak - 5));
				isyakPlusLima.set(Calendar.SECOND, 0);



				// Windows are tested in the order Subuh, Zohor, Asar, Maghrib, Isyak, and the
				// first match wins. Both bounds are strict: with Subuh at 05:50, exactly 05:45:00
				// and 05:51:00 do not match.
				if (System.currentTimeMillis() > subuhPlusLima.getTimeInMillis() && System.currentTimeMillis() < subuhMinusLima.getTimeInMillis()) {
					//papar waktu subuh
					if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
						// Runs only while sudahMasukWaktuJgnPaparJam is 0: slider, video, its
						// layout, the three event views and the second clock are hidden, and namaA
						// is shown.
						mainActivity.mDemoSlider.setVisibility(View.GONE);
						mainActivity.videoView.setVisibility(View.GONE);
						mainActivity.lVideo.setVisibility(View.GONE);
						mainActivity.namaEvent.setVisibility(View.GONE);
						mainActivity.tarikhEvent.setVisibility(View.GONE);
						mainActivity.countEvent.setVisibility(View.GONE);
						mainActivity.namaA.setVisibility(View.VISIBLE);
						mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);
						// Receives the exact prayer-time calendar, not a window bound.
						mainActivity.masukWaktuSolatUntukAzan("Subuh", subuh);
					}
					// namaA text is set whether or not the flag is 0; for Subuh, Zohor and Asar it
					// is emptied.
					mainActivity.namaA.setText(Html.fromHtml(""));
				} else if (System.currentTimeMillis() > zohorPlusLima.getTimeInMillis() && System.currentTimeMillis() < zohorMinusLima.getTimeInMillis()) {
					//papar waktu zuhur
					if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
						// Only this branch stops the slider's auto cycle before hiding it.
						mainActivity.mDemoSlider.stopAutoCycle();
						mainActivity.mDemoSlider.setVisibility(View.GONE);
						mainActivity.videoView.setVisibility(View.GONE);
						mainActivity.lVideo.setVisibility(View.GONE);
						mainActivity.namaEvent.setVisibility(View.GONE);
						mainActivity.tarikhEvent.setVisibility(View.GONE);
						mainActivity.countEvent.setVisibility(View.GONE);
						mainActivity.namaA.setVisibility(View.VISIBLE);
						mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);
						mainActivity.masukWaktuSolatUntukAzan("Zohor", zohor);
					}
					mainActivity.namaA.setText(Html.fromHtml(""));
				} else if (System.currentTimeMillis() > asarPlusLima.getTimeInMillis() && System.currentTimeMillis() < asarMinusLima.getTimeInMillis()) {
					//papar waktu asar
					if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
						mainActivity.mDemoSlider.setVisibility(View.GONE);
						mainActivity.videoView.setVisibility(View.GONE);
						mainActivity.lVideo.setVisibility(View.GONE);
						mainActivity.namaEvent.setVisibility(View.GONE);
						mainActivity.tarikhEvent.setVisibility(View.GONE);
						mainActivity.countEvent.setVisibility(View.GONE);
						mainActivity.namaA.setVisibility(View.VISIBLE);
						mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);
						mainActivity.masukWaktuSolatUntukAzan("Asar", asar);
					}
					mainActivity.namaA.setText(Html.fromHtml(""));
				} else if (System.currentTimeMillis() > maghribPlusLima.getTimeInMillis() && System.currentTimeMillis() < maghribMinusLima.getTimeInMillis()) {
					//papar waktu maghrib
					if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
						mainActivity.mDemoSlider.setVisibility(View.GONE);
						mainActivity.videoView.setVisibility(View.GONE);
						mainActivity.lVideo.setVisibility(View.GONE);
						mainActivity.namaEvent.setVisibility(View.GONE);
						mainActivity.tarikhEvent.setVisibility(View.GONE);
						mainActivity.countEvent.setVisibility(View.GONE);
						mainActivity.namaA.setVisibility(View.VISIBLE);
						mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);
						mainActivity.masukWaktuSolatUntukAzan("Maghrib", maghrib);
					}
					// Maghrib and Isyak show txtmaghrib or txtisyak on one line, with the content
					// and AMPM fields after a line break.
					mainActivity.namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\"> " + mainActivity.txtmaghrib + " </font><br> " + mainActivity.waktuMaghribContent + " " + mainActivity.waktuMaghribAMPM + ""));

				} else if (System.currentTimeMillis() > isyakPlusLima.getTimeInMillis() && System.currentTimeMillis() < isyakMinusLima.getTimeInMillis()) {
					//papar waktu isyak
					if (mainActivity.sudahMasukWaktuJgnPaparJam == 0) {
						mainActivity.mDemoSlider.setVisibility(View.GONE);
						mainActivity.videoView.setVisibility(View.GONE);
						mainActivity.lVideo.setVisibility(View.GONE);
						mainActivity.namaEvent.setVisibility(View.GONE);
						mainActivity.tarikhEvent.setVisibility(View.GONE);
						mainActivity.countEvent.setVisibility(View.GONE);
						mainActivity.namaA.setVisibility(View.VISIBLE);
						mainActivity.simpleDigitalClockKedua.setVisibility(View.GONE);
						mainActivity.masukWaktuSolatUntukAzan("Isyak", isyak);
					}
					mainActivity.namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\"> " + mainActivity.txtisyak + " </font><br> " + mainActivity.waktuIsyakContent + " " + mainActivity.waktuIsyakAMPM + ""));

				}
				else if (mainActivity.paparPerbelanjaan.equals("ya") && mainActivity.CountPerbelanjaan > 0)
				{
					// Fallback priority: expenses first if enabled and CountPerbelanjaan > 0, then
					// video if enabled and at least one video row exists, otherwise endRotation().
					// paparPerbelanjaan and paparVideo must be non-null for equals to be called.
					mainActivity.paparPerbelanjaan();
				}
				else if (mainActivity.paparVideo.equals("ya") && mainActivity.db.getRowCountInfoVideo() >= 1)
				{
					// Reached only when no prayer window matches and the expense branch was not
					// taken.
					mainActivity.video();
				}
				else
				{
					// Reached when no window matches, the expense view is off or its count is zero
					// or less, and video is off or has no rows.
					mainActivity.endRotation();
				}

			}
		}
	}
