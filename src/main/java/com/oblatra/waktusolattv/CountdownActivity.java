/*
 * Shows one entry from the info list, chosen by the zero-based "nombor" extra, as a full-screen
 * slide with its text, its date and the whole days left until that date, then hands off after five
 * seconds. Everything after that delay happens in the CountDownTimer's onFinish. It reads six
 * times for today from DatabaseHandler, passes each through SplitWaktu.waktuDekat, and builds a
 * one-minute window ending at each time. If the clock is inside any window it opens MainActivity.
 * Otherwise it relaunches itself with the next index, and after the last entry it opens
 * VideoActivity or MainActivity. A local broadcast received while resumed also jumps to
 * MainActivity.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.SplitWaktu;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class CountdownActivity extends Activity {
	String nombor,daysToGo,daysToGoToday,bahasaKeya,paparTabung,paparCuba,paparTugasan,paparCountdown,bukanJakima,paparJadual,paparVideo,paparPendapatan,paparPerbelanjaan;
	TextView namaEvent, tarikhEvent, countEvent,mTextField;
	CountDownTimer yourCountDownTimer;
	SharedPreferences SP,SPA,SPAA;
	/**
	 * The first value of each pair is the hour and the second is the minute. They are parsed in
	 * onFinish from the "H:M" strings and fed straight into HOUR_OF_DAY and MINUTE.
	 */
	int firstSubuh, secondSubuh,firstZohor, secondZohor,firstAsar, secondAsar,firstMaghrib, 
	secondMaghrib,firstIsyak, secondIsyak,firstSyuruk, secondSyuruk;
	int countJumlahTugasan,countJumlahJadual;
	/**
	 * Index into new_list_info_kuliah. onFinish increments it and passes it as a string to the
	 * next instance of this activity.
	 */
	int number;
	/**
	 * Each map is read through the keys "content_info" for the title and "content_tarikh_info" for
	 * a dd-MM-yyyy date.
	 */
	ArrayList<HashMap<String, String>> new_list_info_kuliah;
	private String waktuSyuruk, waktuSubuhAlarm, waktuZohorAlarm, waktuAsarAlarm,
	waktuMaghribAlarm, waktuIsyakAlarm;
	String newRunningText;
	/**
	 * Name of the preferences file opened by getPreferenceObject.
	 */
	public static final String PREF_FILE = "MyPref";



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_utama_countdown);

		// Background table
		LinearLayout l1 = (LinearLayout) findViewById(R.id.l1);
		// One of these three drawables is picked per launch, so consecutive slides can show
		// different backgrounds.
		int[] colors = { R.drawable.cax,
				R.drawable.e_cleanup,
				R.drawable.m_cleanup };

		Random r = new Random();
		// nextInt(colors.length) returns 0..2, which is always a valid index into colors.
		int randomNumber = r.nextInt(colors.length);
		l1.setBackgroundResource(colors[randomNumber]);

		SPAA = PreferenceManager.getDefaultSharedPreferences(CountdownActivity.this);
		// When the key is absent, bahasaKey defaults to "2", which selects the English labels
		// below.
		bukanJakima = SPAA.getString("calculationKey", "1");
		bahasaKeya = SPAA.getString("bahasaKey", "2");

		// The same PaparPref file is reread in onResume. paparVideo is loaded only there, before
		// the timer can fire.
		SharedPreferences prefs3 = getSharedPreferences("PaparPref", MODE_PRIVATE);
		paparCuba = prefs3.getString("key_cuba", null);
		paparJadual = prefs3.getString("key_jadual", null);
		paparTugasan = prefs3.getString("key_tugasan", null);

		Bundle extras = getIntent().getExtras();
		// The launching intent must carry "nombor" as a decimal string, or parseInt throws
		// NumberFormatException.
		nombor = extras.getString("nombor");
		number = Integer.parseInt(nombor);
		// Declared final so the timer callback can reuse the same handler for the time queries.
		final DatabaseHandler db = new DatabaseHandler(CountdownActivity.this);
		new_list_info_kuliah = db.getAllInfoKuliahDisplay();
		countJumlahJadual = db.getRowCountAllJadualKuliahDisplay();
		countJumlahTugasan = db.getRowCountAllTugasanDisplay();

		namaEvent = (TextView) findViewById(R.id.txt_nama_event);
		tarikhEvent = (TextView) findViewById(R.id.txt_tarikh_event);
		countEvent = (TextView) findViewById(R.id.txt_count_event);


		String dateString = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
		DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		Calendar calendar = new GregorianCalendar();
		Calendar calendar2 = new GregorianCalendar();
		// Captured here and used in onFinish to decide whether another entry follows the current
		// one.
		int jumlah_row = new_list_info_kuliah.size();
		int days = 0;
		HashMap<String, String> map1 = new HashMap<String, String>();

		// The list must hold more than number entries, or get throws IndexOutOfBoundsException.
		map1 = new_list_info_kuliah.get(number);

		String tarikh_event = map1.get("content_tarikh_info").toString();

		// Both strings are parsed with the same pattern, so both Calendars sit at local midnight.
		// If parsing fails, days stays 0 and the "today" label is shown.
		try {
			calendar.setTime(format.parse(dateString));
			calendar2.setTime(format.parse(tarikh_event));
			// An entry three days ahead gives 259,200,000 ms / 86,400,000 = 3. Past dates give
			// negative counts.
			days = daysBetween(calendar.getTime(), calendar2.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The values "1" and "3" both select the Malay labels, and any other value selects
		// English.
		if (bahasaKeya.equals("1") || bahasaKeya.equals("3")) {
			daysToGo = "Hari Lagi";
			daysToGoToday = "Hari Ini";
		} else {
			daysToGo = "days to go";
			daysToGoToday = "Today";
		}

		namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> "
				+ map1.get("content_info")
				+ "  </font> "));                
		tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> "
				+ map1.get("content_tarikh_info")
				+ "  </font> "));    

		// Zero covers both an event dated today and a failed date parse.
		if (days == 0) {
			countEvent.setText(Html.fromHtml(" <font size=\"36\" color=\"#ffffff\">"
					+ daysToGoToday + ""));    
		} else {
			countEvent
			.setText(Html
					.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> "
							+ days
							+ "  </font> <font size=\"36\" color=\"#ffffff\">"
							+ daysToGo + ""));				
		}

		Typeface myTypeFace = Typeface.createFromAsset(getAssets(), "fonts/AftaSansThin-Regular.otf");
		namaEvent.setTypeface(myTypeFace);
		tarikhEvent.setTypeface(myTypeFace);
		countEvent.setTypeface(myTypeFace);
		namaEvent.setTextColor(Color.WHITE);
		tarikhEvent.setTextColor(Color.WHITE);
		countEvent.setTextColor(Color.WHITE);

		String tajuk1 = map1.get("content_info");
		int length = tajuk1.length();
		Handler handler1 = new Handler();

		//timer
		yourCountDownTimer = new CountDownTimer(5000, 5000) {

			public void onTick(long millisUntilFinished) {

			}

			public void onFinish() {

				SplitWaktu s = new SplitWaktu(CountdownActivity.this);
				// The date is recomputed when the timer fires, so the times are queried for the
				// current day even if the activity was created just before midnight.
				String dateString = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
				String waktuSubuh = db.getSubuh(dateString);
				String waktuZohor = db.getZohor(dateString);
				String waktuAsar = db.getAsar(dateString);
				String waktuMaghrib = db.getMaghrib(dateString);
				String waktuIsyak = db.getIsyak(dateString);
				String[] separated;

				waktuSyuruk = db.getSyuruk(dateString);

				waktuSubuhAlarm = s.waktuDekat(waktuSubuh);
				waktuZohorAlarm = s.waktuDekat(waktuZohor);
				waktuAsarAlarm = s.waktuDekat(waktuAsar);
				waktuMaghribAlarm = s.waktuDekat(waktuMaghrib);
				waktuIsyakAlarm = s.waktuDekat(waktuIsyak);

				// waktuDekat must return a string with at least two colon-separated integers, or
				// parseInt or the array access throws.
				separated = s.waktuDekat(waktuSyuruk).split(":");
				firstSyuruk = Integer.parseInt(separated[0]);
				secondSyuruk = Integer.parseInt(separated[1]);

				separated = waktuSubuhAlarm.split(":");
				firstSubuh = Integer.parseInt(separated[0]);
				secondSubuh = Integer.parseInt(separated[1]);

				separated = waktuZohorAlarm.split(":");
				firstZohor = Integer.parseInt(separated[0]);
				secondZohor = Integer.parseInt(separated[1]);

				separated = waktuAsarAlarm.split(":");
				firstAsar = Integer.parseInt(separated[0]);
				secondAsar = Integer.parseInt(separated[1]);

				separated = waktuMaghribAlarm.split(":");
				firstMaghrib = Integer.parseInt(separated[0]);
				secondMaghrib = Integer.parseInt(separated[1]);

				separated = waktuIsyakAlarm.split(":");
				firstIsyak = Integer.parseInt(separated[0]);
				secondIsyak = Integer.parseInt(separated[1]);

				Calendar calSubuh = Calendar.getInstance();
				calSubuh.set(Calendar.HOUR_OF_DAY, firstSubuh);
				calSubuh.set(Calendar.MINUTE, secondSubuh);
				calSubuh.set(Calendar.SECOND, 00);

				// Each window opens one minute before its time. For 13:05 the window starts at
				// 13:04. For 13:00, minute -1 is rolled by the lenient Calendar to 12:59.
				Calendar calSubuhLimaMinit = Calendar.getInstance();
				calSubuhLimaMinit.set(Calendar.HOUR_OF_DAY, firstSubuh);
				calSubuhLimaMinit.set(Calendar.MINUTE, secondSubuh - 1);
				calSubuhLimaMinit.set(Calendar.SECOND, 00);

				Calendar calSyuruk = Calendar.getInstance();
				calSyuruk.set(Calendar.HOUR_OF_DAY, firstSyuruk);
				calSyuruk.set(Calendar.MINUTE, secondSyuruk);
				calSyuruk.set(Calendar.SECOND, 00);

				Calendar calSyurukLimaMinit = Calendar.getInstance();
				calSyurukLimaMinit.set(Calendar.HOUR_OF_DAY, firstSyuruk);
				calSyurukLimaMinit.set(Calendar.MINUTE, secondSyuruk - 1);
				calSyurukLimaMinit.set(Calendar.SECOND, 00);

				Calendar calZohor = Calendar.getInstance();
				calZohor.set(Calendar.HOUR_OF_DAY, firstZohor);
				calZohor.set(Calendar.MINUTE, secondZohor);
				calZohor.set(Calendar.SECOND, 00);

				Calendar calZohorLimaMinit = Calendar.getInstance();
				calZohorLimaMinit.set(Calendar.HOUR_OF_DAY, firstZohor);
				calZohorLimaMinit.set(Calendar.MINUTE, secondZohor - 1);
				calZohorLimaMinit.set(Calendar.SECOND, 00);

				Calendar calAsar = Calendar.getInstance();
				calAsar.set(Calendar.HOUR_OF_DAY, firstAsar);
				calAsar.set(Calendar.MINUTE, secondAsar);
				calAsar.set(Calendar.SECOND, 00);

				Calendar calAsarLimaMinit = Calendar.getInstance();
				calAsarLimaMinit.set(Calendar.HOUR_OF_DAY, firstAsar);
				calAsarLimaMinit.set(Calendar.MINUTE, secondAsar - 1);
				calAsarLimaMinit.set(Calendar.SECOND, 00);

				Calendar calMaghrib = Calendar.getInstance();
				calMaghrib.set(Calendar.HOUR_OF_DAY, firstMaghrib);
				calMaghrib.set(Calendar.MINUTE, secondMaghrib);
				calMaghrib.set(Calendar.SECOND, 00);

				Calendar calMaghribLimaMinit = Calendar.getInstance();
				calMaghribLimaMinit.set(Calendar.HOUR_OF_DAY, firstMaghrib);
				calMaghribLimaMinit.set(Calendar.MINUTE, secondMaghrib - 1);
				calMaghribLimaMinit.set(Calendar.SECOND, 00);

				Calendar calIsyak = Calendar.getInstance();
				calIsyak.set(Calendar.HOUR_OF_DAY, firstIsyak);
				calIsyak.set(Calendar.MINUTE, secondIsyak);
				calIsyak.set(Calendar.SECOND, 00);

				Calendar calIsyakLimaMinit = Calendar.getInstance();
				calIsyakLimaMinit.set(Calendar.HOUR_OF_DAY, firstIsyak);
				calIsyakLimaMinit.set(Calendar.MINUTE, secondIsyak - 1);
				calIsyakLimaMinit.set(Calendar.SECOND, 00);

				// Calling finish only marks the activity for closing, so the method keeps running
				// and can still start the next activity.
				CountdownActivity.this.finish();
				Intent intentLimaMinit;
				//subuh, syuruk,zohor, asar,maghrib,isyak

				if (System.currentTimeMillis() > calSubuhLimaMinit
						.getTimeInMillis()
						&& System.currentTimeMillis() < calSubuh
						.getTimeInMillis()) {
					CountdownActivity.this.finish();
					intentLimaMinit = new Intent(
							CountdownActivity.this, MainActivity.class);
				}
				else if (System.currentTimeMillis() > calSyurukLimaMinit
						.getTimeInMillis()
						&& System.currentTimeMillis() < calSyuruk
						.getTimeInMillis()) {
					CountdownActivity.this.finish();
					intentLimaMinit = new Intent(
							CountdownActivity.this, MainActivity.class);
				} else if (System.currentTimeMillis() > calZohorLimaMinit
						.getTimeInMillis()
						&& System.currentTimeMillis() < calZohor
						.getTimeInMillis()) {
					CountdownActivity.this.finish();
					intentLimaMinit = new Intent(
							CountdownActivity.this, MainActivity.class);
				}

				else if (System.currentTimeMillis() > calAsarLimaMinit
						.getTimeInMillis()
						&& System.currentTimeMillis() < calAsar
						.getTimeInMillis()) {
					CountdownActivity.this.finish();
					intentLimaMinit = new Intent(
							CountdownActivity.this, MainActivity.class);
				}

				else if (System.currentTimeMillis() > calMaghribLimaMinit
						.getTimeInMillis()
						&& System.currentTimeMillis() < calMaghrib
						.getTimeInMillis()) {
					CountdownActivity.this.finish();
					intentLimaMinit = new Intent(
							CountdownActivity.this, MainActivity.class);
				}

				else if (System.currentTimeMillis() > calIsyakLimaMinit
						.getTimeInMillis()
						&& System.currentTimeMillis() < calIsyak
						.getTimeInMillis()) {
					CountdownActivity.this.finish();
					intentLimaMinit = new Intent(
							CountdownActivity.this, MainActivity.class);
				}
				else {
					// Outside every window, the slideshow advances.
					CountdownActivity.this.finish();
					// With four entries, index 2 relaunches with 3. Index 3 is the last entry and
					// falls through to the video or MainActivity choice.
					if (number < jumlah_row - 1) {
						number = number + 1;
						intentLimaMinit = new Intent(
								CountdownActivity.this, CountdownActivity.class);
						intentLimaMinit.putExtra("nombor",String.valueOf(number));
						intentLimaMinit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// The early return skips the shared launch at the end, which would
						// otherwise start a second activity.
						startActivity(intentLimaMinit);
						CountdownActivity.this.finish();
						return;
					}

					// Only the exact value "ya" for key_video enables the video step. A null or
					// any other value goes to MainActivity.
					if("ya".equals(paparVideo)){
						if (db.getRowCountInfoVideo() >= 1) {
							CountdownActivity.this.finish();
							intentLimaMinit = new Intent();
							intentLimaMinit.setClass(CountdownActivity.this, VideoActivity.class);
							intentLimaMinit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intentLimaMinit.putExtra("nombor","0");
							// VideoActivity is started with index "0". The return stops the common
							// tail from also starting MainActivity.
							startActivityForResult(intentLimaMinit, 1);
							CountdownActivity.this.finish();
							return;
						} else {
							CountdownActivity.this.finish();
							intentLimaMinit = new Intent(CountdownActivity.this, MainActivity.class);
						}

					} else {
						CountdownActivity.this.finish();
						intentLimaMinit = new Intent(CountdownActivity.this, MainActivity.class);
					}
				}

				// Every branch that reaches this point has assigned a MainActivity intent, and it
				// always starts from index "0".
				intentLimaMinit.putExtra("nombor", "0");
				intentLimaMinit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentLimaMinit);
				CountdownActivity.this.finish();
			}
		}.start();                

	}

	/**
	 * Returns whole days from d1 to d2. Integer division truncates toward zero, and the result is
	 * negative when d2 is earlier.
	 */
	public int daysBetween(Date d1, Date d2) {
		return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
	}

	static String subscribeItem1ID = "langgan_3_bulan";
	static String subscribeItem1SubcribeValue = "Weekly Subscription : subscribed";
	static String subscribeItem1UnSubcribeValue = "Weekly Subscription : unsubscribed";

	/**
	 * Mode 0 is MODE_PRIVATE. The file is opened through the application context rather than the
	 * activity.
	 */
	private SharedPreferences getPreferenceObject() {
		return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
	}

	/**
	 * Returns false when the key has never been stored.
	 */
	public boolean getSubscribeItemValueFromPref(String pref) {
		SharedPreferences pref1 = getPreferenceObject();
		return pref1.getBoolean(pref, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling prevents onFinish from firing after the activity is gone and starting another
		// screen.
		yourCountDownTimer.cancel();        
	}

	@Override
	public void onPause() {
		super.onPause();
		// This unregister pairs with the registerReceiver call in onResume, so the receiver only
		// listens while the activity is in the foreground.
		unregisterReceiver(mMessageReceiver);
		yourCountDownTimer.cancel();                  
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		// The flags are reread on each resume, so changes made elsewhere apply to the next timer
		// run.
		super.onResume();
		SharedPreferences prefs = getSharedPreferences("PaparPref", MODE_PRIVATE);
		paparTabung = prefs.getString("key_tabung", null);
		paparCountdown = prefs.getString("key_countdown", null);
		paparPendapatan = prefs.getString("key_pendapatan", null);
		paparPerbelanjaan = prefs.getString("key_perbelanjaan", null);
		paparVideo = prefs.getString("key_video", null);
		paparJadual = prefs.getString("key_jadual", null);
		paparTugasan = prefs.getString("key_tugasan", null);
		registerReceiver(mMessageReceiver, new IntentFilter("unique_name_lima_minit"));
		// Cancelling before starting makes the countdown restart from the full five seconds
		// instead of continuing a partial run.
		yourCountDownTimer.cancel();
		yourCountDownTimer.start();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		yourCountDownTimer.cancel();
		// Leaving the screen ends this instance rather than keeping it for a later return.
		CountdownActivity.this.finish();     
	}

	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// Only the message "limaminitsebelumwaktusolat" triggers a jump, and any other message
			// is ignored.
			String extraInfo = intent.getStringExtra("message");
			if(extraInfo.equals("limaminitsebelumwaktusolat")){
				// The timer is cancelled first so its onFinish cannot launch a second activity
				// after this jump.
				yourCountDownTimer.cancel();
				CountdownActivity.this.finish();

				Intent intent3 = new Intent(CountdownActivity.this, MainActivity.class);
				intent3.putExtra("nombor","0");
				intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent3);
			}
		}
	};

}
