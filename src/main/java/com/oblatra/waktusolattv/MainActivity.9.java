package com.oblatra.waktusolattv;

import callbacks.ActivityCallback;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.format.Time;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import app.slider.OnSliderClickListener;
import com.glide.slider.library.SliderLayout;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.Hijri;
import com.oblatra.waktusolattv.others.Kongsi;
import com.oblatra.waktusolattv.others.ScrollTextView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import events.EventListener;
import prefs.PreferenceUtil;

/**
 * Prayer-time screen. At the start minute of a prayer it hides the slider and clock and shows azan
 * text, then an iqamah countdown, then calls infoAzan() for that prayer.
 */
public class MainActivity extends Activity implements EventListener, OnSliderClickListener, ActivityCallback {
	SimpleDateFormat format;
	TextView namaA;
	TextClock simpleDigitalClockKedua;
	SliderLayout mDemoSlider;
	ScrollTextView mMarqueeView;
	DatabaseHandler db;
	CountDownTimer yourCountDownTimer;
	String NamaHari, reportDate, reportDateHijri;
	String bahasaKeya;
	String paparSkrinHitam;
	Integer bgKey;
	/**
	 * Shared between timer callbacks. It marks a running timer and also gates the single iqamah
	 * sound in each countdown.
	 */
	boolean isRunning = false;
	SharedPreferences SPA;
	/**
	 * Set to 1 each time masukWaktuSediaUntukIqamah runs.
	 */
	public int sudahMasukWaktuJgnPaparJam = 0;	
	/**
	 * Replaced by the result of Hijri.isToString; only indices 0, 1 and 3 are read.
	 */
	String[] datesHijri = new String[4];
	Boolean switchHijriJakimKey;
	Calendar calHijri;
	private long yourDateMillisHijri;
	String m2dateHijri;
	private TextView hari, tarikh;	

	TextView txt_waktu_imsak, txt_waktu_subuh, txt_waktu_syuruk, txt_waktu_zohor, txt_waktu_asar, txt_waktu_maghrib, txt_waktu_isyak,
			txt_imsak, txt_subuh, txt_syuruk, txt_zohor, txt_asar, txt_maghrib, txt_isyak;

	/**
	 * Hour of each prayer in 24-hour form, compared with Calendar.HOUR_OF_DAY.
	 */
	int firstSubuh, firstZohor, firstAsar, firstMaghrib, firstIsyak;
	/**
	 * Minute of each prayer, compared with Calendar.MINUTE alongside the matching first* hour.
	 */
	int secondSubuh, secondZohor, secondAsar, secondMaghrib, secondIsyak;
	
	/**
	 * Acts only when waktu is exactly "Subuh", "Zohor", "Asar", "Maghrib" or "Isyak"
	 * (case-sensitive) and the clock is in that prayer's stored hour and minute. Any other call
	 * only clears namaA, sets the flag and may cancel a running timer.
	 */
	public void masukWaktuSediaUntukIqamah(final String waktu) {
		sudahMasukWaktuJgnPaparJam = 1;
		namaA.setText("");
		Calendar c = Calendar.getInstance();
		int currentHour24hour = c.get(Calendar.HOUR_OF_DAY);
		c.get(Calendar.HOUR);
		int currentMinute = c.get(Calendar.MINUTE);
		// get selected ringtone
		PreferenceManager.getDefaultSharedPreferences(this).getString("alertKey", "3");
		SPA = PreferenceManager.getDefaultSharedPreferences(this);
		// warna latar dan warna nama solat yang masuk
		bgKey = SPA.getInt("bgKeya", getResources().getColor(R.color.textColorPrimary));
		Integer kesanDolknyaPaparNama = SPA.getInt("warnaNamaSolatMasuk", getResources().getColor(R.color.color_1));
		// if running, cancel countdowntimer
		if (isRunning) {
			// Stops a chain that is still counting, so two timers do not both write into namaA.
			if (yourCountDownTimer != null) {
				yourCountDownTimer.cancel();
				yourCountDownTimer = null;
			}
			isRunning = false;
		}
		// teks azan, iqamat dan jumaat dari database
		HashMap<String, String> map = new DatabaseHandler(this).getAllInfo();
		String info_azan = map.get("azan");
		String info_tunggu_iqamat = map.get("iqamat");
		String info_sedang_solat = map.get("sedang_solat");
		String info_waktu_jumaat = map.get("waktu_jumaat");

		SPA = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
		// subuh
		if (waktu.equals("Subuh")) {
			// mengira subuh alert awal
			final Calendar c1 = Calendar.getInstance();
			c1.set(Calendar.HOUR_OF_DAY, firstSubuh);
			c1.set(Calendar.MINUTE, secondSubuh);
			c1.set(Calendar.SECOND, 0);
			c1.set(Calendar.MILLISECOND, 0);
			// subuh
			if ((currentHour24hour == firstSubuh) && (currentMinute == secondSubuh)) {
				// alert khas untuk subuh
				String newMessageAlert2 = PreferenceUtil.getPreferences(getApplicationContext()).getString("alertKey", "3");
				if (newMessageAlert2 != null) {
					// Integer.valueOf throws NumberFormatException if the stored ringtone value is
					// not numeric. Subuh's default is "3"; the other prayers use "2".
					playSound(this, Integer.valueOf(newMessageAlert2));
				} else {
					// This bundled alarm on the music stream plays only when the preference lookup
					// returns null.
					MediaPlayer mp = MediaPlayer.create(this, R.raw.alarm_a);
					mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mp.start();
				}
				mDemoSlider.d();
				String kinaKeluarSubuh = SPA.getString("reminderfajrKey", "0");
				Integer.parseInt(kinaKeluarSubuh);
				// A CountDownTimer built with 0 ms calls onFinish() straight from start() and
				// never calls onTick(), so the iqamah countdown below begins in the same call that
				// starts this one.
				yourCountDownTimer = new CountDownTimer(0, 1000) {
					public void onTick(long millisUntilFinished) {
						namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
								"#FFFFFF" + "\">" + info_azan + "</font><br>"));
						// kena letak tick
						isRunning = true;
					}

					public void onFinish() {
						isRunning = false;
						// cari dalam SPofa
						String kinaKeluarSubuh = SPA.getString("reminderfajrKey", "0");
						// set time
						Integer kinaKeluarSubuhA;
						// 100000 ms (1 min 40 s) is kept for any stored value not listed below. A
						// value that is not a number makes parseInt throw NumberFormatException.
						int countDownIn2 = 100000;
						kinaKeluarSubuhA = Integer.parseInt(kinaKeluarSubuh);
						// Stored minutes become milliseconds at 60000 per minute, for example 5 →
						// 300000 and 30 → 1800000. 0 and 1 both give one minute.
						if (kinaKeluarSubuhA == 5) {
							kinaKeluarSubuhA = 300000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 6) {
							kinaKeluarSubuhA = 360000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 7) {
							kinaKeluarSubuhA = 420000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 8) {
							kinaKeluarSubuhA = 480000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 9) {
							kinaKeluarSubuhA = 540000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 10) {
							kinaKeluarSubuhA = 600000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 15) {
							kinaKeluarSubuhA = 900000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 20) {
							kinaKeluarSubuhA = 1200000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 30) {
							kinaKeluarSubuhA = 1800000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 0 || kinaKeluarSubuhA == 1) {
							kinaKeluarSubuhA = 60000;
							countDownIn2 = kinaKeluarSubuhA;
						}
						// CountDownTimer callbacks run on the looper of the thread that created
						// the timer, which lets them update namaA directly.
						yourCountDownTimer = new CountDownTimer(countDownIn2, 1000) {
							public void onTick(long millisUntilFinished) {
								namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
										"#FFFFFF" + "\">" + info_tunggu_iqamat + "</font><br>" + String.format("00:%02d:%02d",
										TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
										TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
								// tick sekali sahaja
								// 30000 > 1/2 minute 
								if ((millisUntilFinished <= 30000) && (isRunning == false)) {
									// alert khas untuk iqamat
									String newMessageAlertIqamah = PreferenceUtil.getPreferences(getApplicationContext()).getString("ringtoneIqamahKey", "6");
									if (newMessageAlertIqamah != null) {
										// With 1 s ticks, the first tick at or under 30000 ms
										// lands between 30000 and 29000, which is inside this
										// 25000 floor. The latch is still set when no sound plays.
										if (millisUntilFinished >= 25000) {
											playSound(MainActivity.this, Integer.valueOf(newMessageAlertIqamah));
										}
									}
									isRunning = true;
								}
							}

							public void onFinish() {
								//info azan
								infoAzan("subuh");
								isRunning = false;

							}
						}.start();
					}
				}.start();
				// hide clock
				simpleDigitalClockKedua.setVisibility(View.GONE);
				// hide slider
				mDemoSlider.setVisibility(View.GONE);
				namaA.setVisibility(View.VISIBLE);
				
				// Only the prayer that has started gets the warnaNamaSolatMasuk colour, on both
				// its time and its name. Every other row, Imsak and Syuruk included, is set back
				// to white.
				txt_waktu_imsak.setTextColor(Color.WHITE);
				txt_waktu_subuh.setTextColor(kesanDolknyaPaparNama);
				txt_waktu_syuruk.setTextColor(Color.WHITE);
				txt_waktu_zohor.setTextColor(Color.WHITE);
				txt_waktu_asar.setTextColor(Color.WHITE);
				txt_waktu_maghrib.setTextColor(Color.WHITE);
				txt_waktu_isyak.setTextColor(Color.WHITE);
				txt_imsak.setTextColor(Color.WHITE);
				txt_subuh.setTextColor(kesanDolknyaPaparNama);
				txt_syuruk.setTextColor(Color.WHITE);
				txt_zohor.setTextColor(Color.WHITE);
				txt_asar.setTextColor(Color.WHITE);
				txt_maghrib.setTextColor(Color.WHITE);
				txt_isyak.setTextColor(Color.WHITE);
				
			}
		}
		// zuhur
		if (waktu.equals("Zohor")) {
			// mengira zuhor alert awal
			final Calendar c2 = Calendar.getInstance();
			c2.set(Calendar.HOUR_OF_DAY, firstZohor);
			c2.set(Calendar.MINUTE, secondZohor);
			c2.set(Calendar.SECOND, 0);
			c2.set(Calendar.MILLISECOND, 0);
			// zohor
			if ((currentHour24hour == firstZohor) && (currentMinute == secondZohor)) {
				// alert khas untuk zohor
				String newMessageAlert2 = PreferenceUtil.getPreferences(getApplicationContext()).getString("alertKey", "2");
				if (newMessageAlert2 != null) {
					playSound(this, Integer.valueOf(newMessageAlert2));
				} else {
					MediaPlayer mp = MediaPlayer.create(this, R.raw.alarm_a);
					mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mp.start();
				}
				mDemoSlider.d();
				// cari khatib untuk zohor of jumaat
				Calendar calendar = Calendar.getInstance();
				// English locale, so the comparison with "Friday" holds whatever the device
				// language is.
				String jumaatalerttxt = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
				// if bukan jumaat, alert iqamat biasa
				if (jumaatalerttxt.equals("Friday") == false) {
					// Weekday Zohor follows the same azan-then-iqamah chain as Subuh.
					String kinaKeluarZohor = SPA.getString("reminderdhuhrKey", "0");
					Integer.parseInt(kinaKeluarZohor);
					yourCountDownTimer = new CountDownTimer(0, 1000) {
						public void onTick(long millisUntilFinished) {
							namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
									"#FFFFFF" + "\">" + info_azan + "</font><br>"));
							// kena letak tick
							isRunning = true;
						}

						public void onFinish() {
							isRunning = false;
							// cari dalam SPofa
							String kinaKeluarZohor = SPA.getString("reminderdhuhrKey", "0");
							// set time
							Integer kinaKeluarZohorA;
							int countDownIn2 = 100000;
							kinaKeluarZohorA = Integer.parseInt(kinaKeluarZohor);
							// Same minute-to-millisecond mapping as Subuh; unlisted values keep
							// 100000 ms.
							if (kinaKeluarZohorA == 5) {
								kinaKeluarZohorA = 300000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 6) {
								kinaKeluarZohorA = 360000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 7) {
								kinaKeluarZohorA = 420000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 8) {
								kinaKeluarZohorA = 480000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 9) {
								kinaKeluarZohorA = 540000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 10) {
								kinaKeluarZohorA = 600000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 15) {
								kinaKeluarZohorA = 900000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 20) {
								kinaKeluarZohorA = 1200000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 30) {
								kinaKeluarZohorA = 1800000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 0 || kinaKeluarZohorA == 1) {
								kinaKeluarZohorA = 60000;
								countDownIn2 = kinaKeluarZohorA;
							}
							yourCountDownTimer = new CountDownTimer(countDownIn2, 1000) {
								public void onTick(long millisUntilFinished) {
									namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
											"#FFFFFF" + "\">" + info_tunggu_iqamat + "</font><br>" + String.format("00:%02d:%02d",
											TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
											TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
									// tick sekali sahaja
									// 30000 > 1/2 minute
									if ((millisUntilFinished <= 30000) && (isRunning == false)) {
										// alert khas untuk iqamat
										String newMessageAlertIqamah = PreferenceUtil.getPreferences(getApplicationContext()).getString("ringtoneIqamahKey", "6");
										if (newMessageAlertIqamah != null) {
											if (millisUntilFinished >= 25000) {
												playSound(MainActivity.this, Integer.valueOf(newMessageAlertIqamah));
											}
										}
										isRunning = true;
									}
									new Kongsi();
								}

								public void onFinish() {
									// info azan
									infoAzan("zohor");
									isRunning = false;
								}
							}.start();
						}
					}.start();
					// hide clock
					simpleDigitalClockKedua.setVisibility(View.GONE);
					// hide slider
					mDemoSlider.setVisibility(View.GONE);
					namaA.setVisibility(View.VISIBLE);
				} else {
					// jumaat
					String ui = PreferenceManager.getDefaultSharedPreferences(this).getString("antaramukaKey", "1");
					final LinearLayout cardWaktuSolat;
						// Layouts "1", "3", "4" and "5" hold the times in card_waktusolat and
						// colour Utama and MainLocationa. Every other value uses timeWidget and
						// linear_satua.
						if (ui.equals("1")||ui.equals("3")||ui.equals("4")||ui.equals("5")){
							cardWaktuSolat=(LinearLayout)findViewById(R.id.card_waktusolat);
						}else{
							cardWaktuSolat=(LinearLayout)findViewById(R.id.timeWidget);
						}
					final TextView txt_nama = (TextView) findViewById(R.id.txt_nama);
					final TextView tarikhToday = (TextView) findViewById(R.id.tarikhToday);
					final TextView txt_alamat = (TextView) findViewById(R.id.txt_alamat);
					final ScrollTextView mMarqueeView = (ScrollTextView) findViewById(R.id.mMarqueeView);
					
					String kinaKeluarkKhatib = SPA.getString("reminderjumaatKey", "0");
					// set time
					Integer KeluarKhatibConvert = Integer.parseInt(kinaKeluarkKhatib);
					kinaKeluarkKhatib = SPA.getString("reminderjumaatKey", "0");
					KeluarKhatibConvert = Integer.parseInt(kinaKeluarkKhatib);
					// tempoh dalam milisaat
					int countdownKhatib = 100000;
					// Friday has its own scale, up to 120 → 7200000 ms (2 h), and none of the 6 to
					// 9 minute steps. Unlisted values keep 100000 ms.
					if (KeluarKhatibConvert == 0 || KeluarKhatibConvert == 1) {
						KeluarKhatibConvert = 60000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 5) {
						KeluarKhatibConvert = 300000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 10) {
						KeluarKhatibConvert = 600000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 15) {
						KeluarKhatibConvert = 900000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 20) {
						KeluarKhatibConvert = 1200000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 30) {
						KeluarKhatibConvert = 1800000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 40) {
						KeluarKhatibConvert = 2400000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 50) {
						KeluarKhatibConvert = 3000000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 60) {
						KeluarKhatibConvert = 3600000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 90) {
						KeluarKhatibConvert = 5400000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 120) {
						KeluarKhatibConvert = 7200000;
						countdownKhatib = KeluarKhatibConvert;
					}
					// auto exist
					yourCountDownTimer = new CountDownTimer(countdownKhatib, 1000) {
						public void onTick(long millisUntilFinished) {
							namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
									"#FFFFFF" + "\">" + info_waktu_jumaat + "</font>"));
							// kena letak tick
							isRunning = true;
						}

						public void onFinish() {
							yourCountDownTimer.cancel();
							isRunning = false;
							// papar semula skrin biasa
							mDemoSlider.c();
							mDemoSlider.setVisibility(View.VISIBLE);
							namaA.setVisibility(View.GONE);
							simpleDigitalClockKedua.setVisibility(View.GONE);
							txt_nama.setVisibility(View.VISIBLE);
							tarikhToday.setVisibility(View.VISIBLE);
							mMarqueeView.setVisibility(View.VISIBLE);
							cardWaktuSolat.setVisibility(View.VISIBLE);
							// This uses the same layout choice as the hide step, so the views
							// darkened there are the ones restored with bgKey.
							if (ui.equals("1")||ui.equals("3")||ui.equals("4")||ui.equals("5")) {
								View Utamaid = (LinearLayout) findViewById(R.id.Utama);
								View MainLocationaid = (RelativeLayout)findViewById(R.id.MainLocationa);
								Utamaid.setBackgroundColor(bgKey);
								MainLocationaid.setBackgroundColor(bgKey);
							}else{
								RelativeLayout RlReiakaid = (RelativeLayout)findViewById(R.id.linear_satua);
								RlReiakaid.setBackgroundColor(bgKey);
							}
						}
					}.start();
					// hide clock
					simpleDigitalClockKedua.setVisibility(View.GONE);
					// hide slider
					mDemoSlider.setVisibility(View.GONE);
					// guna hanya 'wait until prayer ends'
					if (paparSkrinHitam.equals("ya")) {
						// INVISIBLE keeps each view's space, so the layout does not shift while
						// blank, and onFinish makes them VISIBLE again. namaA is GONE, so no
						// Friday text shows in this mode.
						txt_nama.setVisibility(View.INVISIBLE);
						tarikhToday.setVisibility(View.INVISIBLE);
						txt_alamat.setVisibility(View.INVISIBLE);
						mMarqueeView.setVisibility(View.INVISIBLE);
						namaA.setVisibility(View.GONE);
						cardWaktuSolat.setVisibility(View.INVISIBLE);
						if (ui.equals("1")||ui.equals("3")||ui.equals("4")||ui.equals("5")) {
							View Utamaid = (LinearLayout) findViewById(R.id.Utama);
							View MainLocationaid = (RelativeLayout)findViewById(R.id.MainLocationa);
							// Backgrounds go to textColorPrimary only while blank; onFinish puts
							// bgKey back.
							Utamaid.setBackgroundColor(getResources().getColor(R.color.textColorPrimary));
							MainLocationaid.setBackgroundColor(getResources().getColor(R.color.textColorPrimary));
						}else{
							RelativeLayout RlReiakaid = (RelativeLayout)findViewById(R.id.linear_satua);
							RlReiakaid.setBackgroundColor(getResources().getColor(R.color.textColorPrimary));
						}
						
					} else {
						// show teks jumaat
						namaA.setVisibility(View.VISIBLE);
					}
				}

				// This colouring runs on Fridays too, after either branch.
				txt_waktu_imsak.setTextColor(Color.WHITE);
				txt_waktu_subuh.setTextColor(Color.WHITE);
				txt_waktu_syuruk.setTextColor(Color.WHITE);
				txt_waktu_zohor.setTextColor(kesanDolknyaPaparNama);
				txt_waktu_asar.setTextColor(Color.WHITE);
				txt_waktu_maghrib.setTextColor(Color.WHITE);
				txt_waktu_isyak.setTextColor(Color.WHITE);
				txt_imsak.setTextColor(Color.WHITE);
				txt_subuh.setTextColor(Color.WHITE);
				txt_syuruk.setTextColor(Color.WHITE);
				txt_zohor.setTextColor(kesanDolknyaPaparNama);
				txt_asar.setTextColor(Color.WHITE);
				txt_maghrib.setTextColor(Color.WHITE);
				txt_isyak.setTextColor(Color.WHITE);
			}
		}
		// asar
		if (waktu.equals("Asar")) {
			// mengira alert awal
			final Calendar c4 = Calendar.getInstance();
			c4.set(Calendar.HOUR_OF_DAY, firstAsar);
			c4.set(Calendar.MINUTE, secondAsar);
			c4.set(Calendar.SECOND, 0);
			c4.set(Calendar.MILLISECOND, 0);
			if ((currentHour24hour == firstAsar) && (currentMinute == secondAsar)) {
				// alert khas untuk asar
				String newMessageAlert2 = PreferenceUtil.getPreferences(getApplicationContext()).getString("alertKey", "2");
				if (newMessageAlert2 != null) {
					playSound(this, Integer.valueOf(newMessageAlert2));
				} else {
					MediaPlayer mp = MediaPlayer.create(this, R.raw.alarm_a);
					mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mp.start();
				}
				String kinaKeluarkAsar = SPA.getString("reminderasrKey", "0");
				Integer.parseInt(kinaKeluarkAsar);
				mDemoSlider.d();
				yourCountDownTimer = new CountDownTimer(0, 1000) {
					public void onTick(long millisUntilFinished) {
						namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
								"#FFFFFF" + "\">" + info_azan + "</font><br>"));
						// kena letak tick
						isRunning = true;
					}

					public void onFinish() {
						isRunning = false;
						// cari dalam SPofa
						String kinaKeluarkAsar = SPA.getString("reminderasrKey", "0");
						// set time
						Integer kinaKeluarkAsarA;
						int countdownAsar2 = 100000;
						kinaKeluarkAsarA = Integer.parseInt(kinaKeluarkAsar);
						// Same mapping as Subuh; unlisted values keep 100000 ms.
						if (kinaKeluarkAsarA == 5) {
							kinaKeluarkAsarA = 300000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 6) {
							kinaKeluarkAsarA = 360000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 7) {
							kinaKeluarkAsarA = 420000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 8) {
							kinaKeluarkAsarA = 480000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 9) {
							kinaKeluarkAsarA = 540000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 10) {
							kinaKeluarkAsarA = 600000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 15) {
							kinaKeluarkAsarA = 900000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 20) {
							kinaKeluarkAsarA = 1200000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 30) {
							kinaKeluarkAsarA = 1800000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 0 || kinaKeluarkAsarA == 1) {
							kinaKeluarkAsarA = 60000;
							countdownAsar2 = kinaKeluarkAsarA;
						}
						yourCountDownTimer = new CountDownTimer(countdownAsar2, 1000) {
							public void onTick(long millisUntilFinished) {
								namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
										"#FFFFFF" + "\">" + info_tunggu_iqamat + "</font><br>" + String.format("00:%02d:%02d",
										TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
										TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
								// tick sekali sahaja
								// 30000 > 1/2 minute 
								if ((millisUntilFinished <= 30000) && (isRunning == false)) {
									// alert khas untuk iqamat
									String newMessageAlertIqamah = PreferenceUtil.getPreferences(getApplicationContext()).getString("ringtoneIqamahKey", "6");
									if (newMessageAlertIqamah != null) {
										if (millisUntilFinished >= 25000) {
											playSound(MainActivity.this, Integer.valueOf(newMessageAlertIqamah));
										}
									}
									isRunning = true;
								}
							}

							public void onFinish() {
								//info azan
								infoAzan("asar");
								isRunning = false;
							}
						}.start();
					}
				}.start();
				// hide clock
				simpleDigitalClockKedua.setVisibility(View.GONE);
				// hide slider
				mDemoSlider.setVisibility(View.GONE);
				namaA.setVisibility(View.VISIBLE);

				
				txt_waktu_imsak.setTextColor(Color.WHITE);
				txt_waktu_subuh.setTextColor(Color.WHITE);
				txt_waktu_syuruk.setTextColor(Color.WHITE);
				txt_waktu_zohor.setTextColor(Color.WHITE);
				txt_waktu_asar.setTextColor(kesanDolknyaPaparNama);
				txt_waktu_maghrib.setTextColor(Color.WHITE);
				txt_waktu_isyak.setTextColor(Color.WHITE);
				txt_imsak.setTextColor(Color.WHITE);
				txt_subuh.setTextColor(Color.WHITE);
				txt_syuruk.setTextColor(Color.WHITE);
				txt_zohor.setTextColor(Color.WHITE);
				txt_asar.setTextColor(kesanDolknyaPaparNama);
				txt_maghrib.setTextColor(Color.WHITE);
				txt_isyak.setTextColor(Color.WHITE);
			}
		}
		// maghrib
		if (waktu.equals("Maghrib")) {
			// mengira alert awal
			final Calendar c5 = Calendar.getInstance();
			c5.set(Calendar.HOUR_OF_DAY, firstMaghrib);
			c5.set(Calendar.MINUTE, secondMaghrib);
			c5.set(Calendar.SECOND, 0);
			c5.set(Calendar.MILLISECOND, 0);
			if ((currentHour24hour == firstMaghrib) && (currentMinute == secondMaghrib)) {
				// alert khas untuk maghrib
				String newMessageAlert2 = PreferenceUtil.getPreferences(getApplicationContext()).getString("alertKey", "2");
				if (newMessageAlert2 != null) {
					playSound(this, Integer.valueOf(newMessageAlert2));
				} else {
					MediaPlayer mp = MediaPlayer.create(this, R.raw.alarm_a);
					mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mp.start();
				}
				mDemoSlider.d();
				
				// tarikh hijri untuk hari esok
				String hijriAlert = SPA.getString("hijriKey", "0");
				// calculate
				calHijri = Calendar.getInstance();// creates calendar
				// 86400 × 1000 = 86,400,000 ms is one day, which fits in int arithmetic (below
				// 2,147,483,647), so the Hijri part shown after Maghrib is for the next day.
				yourDateMillisHijri = System.currentTimeMillis() + (86400 * 1000);
				calHijri.add(Calendar.DATE, 1);
				calHijri.getTime();
				Time t = new Time();
				t.set(yourDateMillisHijri);
				// Time formats in the local zone as day-month-year, with day and month zero-padded
				// to two digits.
				reportDateHijri = t.format("%d-%m-%Y");
				// The format always gives three dash-separated parts, so indices 0 to 2 exist.
				String[] parts = reportDateHijri.split("-");
				String hari = parts[0];
				String bulan = parts[1];
				String tahun = parts[2];
				// Drops leading zeros but keeps the last digit, so "07" → "7" and "00" → "0".
				hari = hari.replaceFirst("^0+(?!$)", "");
				bulan = bulan.replaceFirst("^0+(?!$)", "");
				tahun = tahun.replaceFirst("^0+(?!$)", "");
				int dd = Integer.parseInt(hari);
				int mm = Integer.parseInt(bulan);
				int yy = Integer.parseInt(tahun);
				Hijri hijri = new Hijri();
				// hijriKey must be numeric or parseInt throws.
				datesHijri = hijri.isToString(yy, mm, dd, Integer.parseInt(hijriAlert), bahasaKeya);
				m2dateHijri = datesHijri[0] + " " + datesHijri[1] + " " + datesHijri[3];
				tarikh = (TextView) findViewById(R.id.tarikhToday);
				// switchHijriJakimKey must be non-null, or unboxing throws. When true, the Hijri
				// text comes from the database lookup keyed by the "dd-mm-YYYY" string. The
				// Gregorian part stays today's reportDate in both branches.
				if (switchHijriJakimKey) {
					tarikh.setText(NamaHari.toUpperCase() + ", " + reportDate + " / " + db.getHari(reportDateHijri).toUpperCase());
				} else {
					tarikh.setText(NamaHari.toUpperCase() + ", " + reportDate + " / " + m2dateHijri.toUpperCase());
				}
				String kinaKeluarkMaghrib = SPA.getString("remindermaghribKey", "0");
				Integer.parseInt(kinaKeluarkMaghrib);
				yourCountDownTimer = new CountDownTimer(0, 1000) {
					public void onTick(long millisUntilFinished) {
						namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
								"#FFFFFF" + "\">" + info_azan + "</font><br>"));
						// kena letak tick
						isRunning = true;
					}

					public void onFinish() {
						isRunning = false;
						// cari dalam SPofa
						String kinaKeluarkMaghrib = SPA.getString("remindermaghribKey", "0");
						// set time
						Integer kinaKeluarkMaghribA;
						int countDownIn9 = 100000;
						kinaKeluarkMaghribA = Integer.parseInt(kinaKeluarkMaghrib);
						// Same mapping as Subuh; unlisted values keep 100000 ms.
						if (kinaKeluarkMaghribA == 5) {
							kinaKeluarkMaghribA = 300000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 6) {
							kinaKeluarkMaghribA = 360000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 7) {
							kinaKeluarkMaghribA = 420000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 8) {
							kinaKeluarkMaghribA = 480000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 9) {
							kinaKeluarkMaghribA = 540000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 10) {
							kinaKeluarkMaghribA = 600000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 15) {
							kinaKeluarkMaghribA = 900000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 20) {
							kinaKeluarkMaghribA = 1200000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 30) {
							kinaKeluarkMaghribA = 1800000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 0 || kinaKeluarkMaghribA == 1) {
							kinaKeluarkMaghribA = 60000;
							countDownIn9 = kinaKeluarkMaghribA;
						}
						yourCountDownTimer = new CountDownTimer(countDownIn9, 1000) {
							public void onTick(long millisUntilFinished) {
								namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
										"#FFFFFF" + "\">" + info_tunggu_iqamat + "</font><br>" + String.format("00:%02d:%02d",
										TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
										TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
								// tick sekali sahaja
								// 30000 > 1/2 minute
								if ((millisUntilFinished <= 30000) && (isRunning == false)) {
									// alert khas untuk iqamat
									String newMessageAlertIqamah = PreferenceUtil.getPreferences(getApplicationContext()).getString("ringtoneIqamahKey", "5");
									if (newMessageAlertIqamah != null) {
										if (millisUntilFinished >= 25000) {
											playSound(MainActivity.this, Integer.valueOf(newMessageAlertIqamah));
										}
									}
									isRunning = true;
								}
							}

							public void onFinish() {
								//info azan
								infoAzan("maghrib");
								isRunning = false;
							}
						}.start();
					}
				}.start();
				// hide clock
				simpleDigitalClockKedua.setVisibility(View.GONE);
				// hide slider
				mDemoSlider.setVisibility(View.GONE);
				namaA.setVisibility(View.VISIBLE);
				
				txt_waktu_imsak.setTextColor(Color.WHITE);
				txt_waktu_subuh.setTextColor(Color.WHITE);
				txt_waktu_syuruk.setTextColor(Color.WHITE);
				txt_waktu_zohor.setTextColor(Color.WHITE);
				txt_waktu_asar.setTextColor(Color.WHITE);
				txt_waktu_maghrib.setTextColor(kesanDolknyaPaparNama);
				txt_waktu_isyak.setTextColor(Color.WHITE);
				txt_imsak.setTextColor(Color.WHITE);
				txt_subuh.setTextColor(Color.WHITE);
				txt_syuruk.setTextColor(Color.WHITE);
				txt_zohor.setTextColor(Color.WHITE);
				txt_asar.setTextColor(Color.WHITE);
				txt_maghrib.setTextColor(kesanDolknyaPaparNama);
				txt_isyak.setTextColor(Color.WHITE);
			}
		}
		// isyak
		if (waktu.equals("Isyak")) {
			// mengira alert awal
			final Calendar c6 = Calendar.getInstance();
			c6.set(Calendar.HOUR_OF_DAY, firstIsyak);
			c6.set(Calendar.MINUTE, secondIsyak);
			c6.set(Calendar.SECOND, 0);
			c6.set(Calendar.MILLISECOND, 0);
			if ((currentHour24hour == firstIsyak) && (currentMinute == secondIsyak)) {
				// alert khas untuk isyak
				String newMessageAlert2 = PreferenceUtil.getPreferences(getApplicationContext()).getString("alertKey", "2");
				if (newMessageAlert2 != null) {
					playSound(this, Integer.valueOf(newMessageAlert2));
				} else {
					MediaPlayer mp = MediaPlayer.create(this, R.raw.alarm_a);
					mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mp.start();
				}
				mDemoSlider.d();
				
				// tarikh hijri untuk hari esok
				String hijriAlert = SPA.getString("hijriKey", "0");
				SPA.getInt("warnaDate", R.color.color_4);
				SPA.getInt("warnaNamaSolatMasuk", R.color.color_1);
				// calculate
				calHijri = Calendar.getInstance();// creates calendar
				// Same next-day Hijri refresh as Maghrib: 86,400,000 ms ahead in local time.
				yourDateMillisHijri = System.currentTimeMillis() + (86400 * 1000);
				calHijri.add(Calendar.DATE, 1);
				calHijri.getTime();
				Time t = new Time();
				t.set(yourDateMillisHijri);
				reportDateHijri = t.format("%d-%m-%Y");
				String[] parts = reportDateHijri.split("-");
				String hari = parts[0];
				String bulan = parts[1];
				String tahun = parts[2];
				hari = hari.replaceFirst("^0+(?!$)", "");
				bulan = bulan.replaceFirst("^0+(?!$)", "");
				tahun = tahun.replaceFirst("^0+(?!$)", "");
				int dd = Integer.parseInt(hari);
				int mm = Integer.parseInt(bulan);
				int yy = Integer.parseInt(tahun);
				Hijri hijri = new Hijri();
				datesHijri = hijri.isToString(yy, mm, dd, Integer.parseInt(hijriAlert), bahasaKeya);
				m2dateHijri = datesHijri[0] + " " + datesHijri[1] + " " + datesHijri[3];
				tarikh = (TextView) findViewById(R.id.tarikhToday);
				// The same non-null rule on switchHijriJakimKey applies as for Maghrib.
				if (switchHijriJakimKey) {
					tarikh.setText(NamaHari.toUpperCase() + ", " + reportDate + " / " + db.getHari(reportDateHijri).toUpperCase());
				} else {
					tarikh.setText(NamaHari.toUpperCase() + ", " + reportDate + " / " + m2dateHijri.toUpperCase());
				}
				String kinaKeluarkIsyak = SPA.getString("reminderisyaaKey", "0");
				Integer.parseInt(kinaKeluarkIsyak);
				yourCountDownTimer = new CountDownTimer(0, 1000) {
					public void onTick(long millisUntilFinished) {
						namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
								"#FFFFFF" + "\">" + info_azan + "</font><br>"));
						// kena letak tick
						isRunning = true;
					}

					public void onFinish() {
						isRunning = false;
						// cari dalam SPofa
						String kinaKeluarkIsyaa = SPA.getString("reminderisyaaKey", "0");
						// set time
						Integer kinaKeluarkIsyaaA;
						int countdownMaghrib1 = 100000;
						kinaKeluarkIsyaaA = Integer.parseInt(kinaKeluarkIsyaa);
						// Same mapping as Subuh; unlisted values keep 100000 ms.
						if (kinaKeluarkIsyaaA == 5) {
							kinaKeluarkIsyaaA = 300000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 6) {
							kinaKeluarkIsyaaA = 360000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 7) {
							kinaKeluarkIsyaaA = 420000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 8) {
							kinaKeluarkIsyaaA = 480000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 9) {
							kinaKeluarkIsyaaA = 540000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 10) {
							kinaKeluarkIsyaaA = 600000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 15) {
							kinaKeluarkIsyaaA = 900000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 20) {
							kinaKeluarkIsyaaA = 1200000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 30) {
							kinaKeluarkIsyaaA = 1800000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 0 || kinaKeluarkIsyaaA == 1) {
							kinaKeluarkIsyaaA = 60000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						}
						yourCountDownTimer = new CountDownTimer(countdownMaghrib1, 1000) {
							public void onTick(long millisUntilFinished) {
								namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
										"#FFFFFF" + "\">" + info_tunggu_iqamat + "</font><br>" + String.format("00:%02d:%02d",
										TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
										TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
								// tick sekali sahaja
								// 30000 > 1/2 minute
								if ((millisUntilFinished <= 30000) && (isRunning == false)) {
									// alert khas untuk iqamat
									String newMessageAlertIqamah = PreferenceUtil.getPreferences(getApplicationContext()).getString("ringtoneIqamahKey", null);
									if (newMessageAlertIqamah != null) {
										if (millisUntilFinished >= 25000) {
											playSound(MainActivity.this, Integer.valueOf(newMessageAlertIqamah));
										}
									}
									isRunning = true;
								}
							}

							public void onFinish() {
								//info azan
								infoAzan("isyak");
								isRunning = false;
							}
						}.start();
					}
				}.start();
				// hide clock
				simpleDigitalClockKedua.setVisibility(View.GONE);
				// hide slider
				mDemoSlider.setVisibility(View.GONE);
				namaA.setVisibility(View.VISIBLE);

				
				// Only Isyak's time and name get the highlight colour; all other rows are white.
				txt_waktu_imsak.setTextColor(Color.WHITE);
				txt_waktu_subuh.setTextColor(Color.WHITE);
				txt_waktu_syuruk.setTextColor(Color.WHITE);
				txt_waktu_zohor.setTextColor(Color.WHITE);
				txt_waktu_asar.setTextColor(Color.WHITE);
				txt_waktu_maghrib.setTextColor(Color.WHITE);
				txt_waktu_isyak.setTextColor(kesanDolknyaPaparNama);
				txt_imsak.setTextColor(Color.WHITE);
				txt_subuh.setTextColor(Color.WHITE);
				txt_syuruk.setTextColor(Color.WHITE);
				txt_zohor.setTextColor(Color.WHITE);
 				txt_asar.setTextColor(Color.WHITE);
				txt_maghrib.setTextColor(Color.WHITE);
				txt_isyak.setTextColor(kesanDolknyaPaparNama);
			}
		}
	}

}
