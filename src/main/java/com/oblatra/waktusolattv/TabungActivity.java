/*
 * Shows the rows from getAllTabung as a scrolling block of HTML text, then after a computed delay
 * opens the next screen, chosen from the "PaparPref" flags and the database row counts. onCreate
 * reads the database, builds the text and creates one CountDownTimer whose single onFinish picks
 * the next activity. onResume reloads the flags that onFinish reads and restarts that timer, while
 * onPause, onStop and onDestroy cancel it. A receiver registered in onResume and unregistered in
 * onPause can end the wait early and go straight to MainActivity.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.ProgressDialog;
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
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.oblatra.waktusolattv.adapter.LazyAdapterTabung;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.VerticalScrollingTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class TabungActivity extends Activity {
	LazyAdapterTabung adapter;
	ArrayList<HashMap<String, String>> rowsList;
	SeekBar seekbar;
	VerticalScrollingTextView tvContent;
	private ProgressDialog pDialog;
	private ArrayList<HashMap<String, String>> data;
	ListView list;
	String xml;
	Runnable runnable;
	Handler handler;
	ArrayList<HashMap<String, String>> new_list;
	ArrayList<HashMap<String, String>> new_list_info_speed;
	ArrayList<HashMap<String, String>> new_list_info_limit;
	int countJumlahCountdownTabung;
	int countJumlahCountdown;
	int countJumlahJadual;
	int countJumlahTugasan;
	int CountPendapatan;
	int CountPerbelanjaan;
	static final String KEY_THUMB_URL = "thumb_url";
	public static final String KEY_ID = "title_id";
	public static final String KEY_TITLE = "title";
	public static final String KEY_DURATION = "duration";
	public static final String KEY_ARTIST = "artist";
	public static final String KEY_PACKAGE = "packagetext";
	static final String KEY_GAMBAR = "thumb_url";

	TextView mNamaMasjid;
	TextView txtInfo;
	TextView mTitle;

	String paparTabung;
	String paparCuba;
	String paparCountdown;
	String paparPendapatan;
	String paparPerbelanjaan;
	String paparVideo;
	String paparJadual;
	String paparTugasan;

	String newSpeedKuliah = "";
	String newLimitKuliah = "";
	String newInfoKuliahText = "";

	CountDownTimer yourCountDownTimer;
	static String subscribeItem1SubcribeValue = "Weekly Subscription : subscribed";
	static String subscribeItem1UnSubcribeValue = "Weekly Subscription : unsubscribed";
	static String subscribeItem1ID = "langgan_6_bulan";

	public static final String PREF_FILE = "MyPref";

	/**
	 * Opens the "MyPref" file in private mode (0) through the application context, so subscription
	 * state is kept apart from the "PaparPref" display flags.
	 */
	private SharedPreferences getPreferenceObject() {
		return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
	}

	/**
	 * Returns the stored boolean for the item id, or false when the key was never written.
	 */
	public boolean getSubscribeItemValueFromPref(String itemID) {
		SharedPreferences prefs = getPreferenceObject();
		return prefs.getBoolean(itemID, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.layout.activity_utama_tabung);

		Typeface tfBebas = Typeface.createFromAsset(getAssets(),
				"fonts/AftaSansThin-Regular.otf");

		LinearLayout mainlayout = (LinearLayout) findViewById(AppResources.id.l1);

		Random rand = new Random();
		rand.nextInt(5);

		mainlayout.setBackgroundResource(AppResources.drawable.cax);

		txtInfo = (TextView) findViewById(AppResources.id.txtInfo);
		txtInfo.setText("Belum ada apa-apa data.");
		txtInfo.setVisibility(View.GONE);
		// This handler is also captured by the timer's onFinish, which runs the video row count
		// only when the timer fires.
		DatabaseHandler db = new DatabaseHandler(this);
		new_list_info_limit = db.getAllInfoLimit();

		// These counts are taken once here; onFinish uses them to skip a screen whose table has no
		// rows.
		countJumlahCountdown = db.getRowCountAllInfoKuliahDisplay();

		CountPendapatan = db.getRowCountPendapatan();
		CountPerbelanjaan = db.getRowCountPerbelanjaan();

		countJumlahJadual = db.getRowCountAllJadualKuliahDisplay();
		countJumlahTugasan = db.getRowCountAllTugasanDisplay();

		HashMap<String, String> map = db.getAllInfo();
		HashMap<String, String> map1 = db.getAllInfoDua();

		String nama = map.get("nama");
		String title_jumaat = map1.get("title_jumaat");

		mTitle = (TextView) findViewById(AppResources.id.txt_title);
		mTitle.setTypeface(tfBebas);
		mTitle.setTextColor(Color.WHITE);
		mTitle.setText(title_jumaat);

		mNamaMasjid = (TextView) findViewById(AppResources.id.txt_title_nama_masjid);
		mNamaMasjid.setTypeface(tfBebas);
		mNamaMasjid.setTextColor(Color.WHITE);
		mNamaMasjid.setText(nama);

		// Each pass overwrites newLimitKuliah, so after the loop it holds the last row's
		// limit_kuliah. With no rows it stays "", and the parse below needs at least one row with
		// a numeric value.
		for (int ir = 0; ir < new_list_info_limit.size(); ir++) {
			HashMap<String, String> data = new HashMap<String, String>();
			data = new_list_info_limit.get(ir);

			newLimitKuliah = new_list_info_limit.get(ir).get("limit_kuliah")
					.toString();
		}

		int edit = Integer.parseInt(newLimitKuliah);

		SharedPreferences pref2 = this.getSharedPreferences("PaparPref",
				MODE_PRIVATE);
		// key_cuba is read here because the row-limit check below runs before onResume has loaded
		// the flags.
		paparCuba = pref2.getString("key_cuba", null);

		new_list = db.getAllTabung();

		txtInfo = (TextView) findViewById(AppResources.id.txtInfo);
		txtInfo.setText("Maaf, Tiada Data.");
		txtInfo.setVisibility(View.GONE);

		String textKandungan = "";
		String textKandunganSave = "";
		// totalkan is the display time in milliseconds: a 2000 ms base plus 3000 ms for each row
		// added to the text.
		int totalkan = 2000;

		// The full list is shown when the subscription flag is true or key_cuba holds one of the
		// four listed values. Otherwise the else branch caps the list at two rows.
		if (getSubscribeItemValueFromPref(subscribeItem1ID) != false
				|| paparCuba.equals("ya") || paparCuba.equals("yaSatu")
				|| paparCuba.equals("yaDua") || paparCuba.equals("yaTiga")) {

			for (int ic = 0; ic < new_list.size(); ic++) {
				HashMap<String, String> data = new HashMap<String, String>();
				data = new_list.get(ic);

				String textKandungan6 = new_list.get(ic).get("tabung_nota")
						.toString();
				String textKandungan5 = new_list.get(ic).get("tabung_jumlah")
						.toString();

				totalkan = totalkan + 3000;

				// Each row adds its content_tarikh and its bold tabung_jumlah as white HTML,
				// followed by a blank line that separates the entries.
				textKandunganSave += "<font size=\"6\" color=\"#FFFFFF\">"
						+ new_list.get(ic).get("content_tarikh").toString()
						+ "<br>" + "<font size=\"6\" color=\"#FFFFFF\">"
						+ "<b>" + new_list.get(ic).get("tabung_jumlah").toString()
						+ "</b></font><br>" + "<br>";
			}

		} else {
			// Without a subscription or trial only the first two entries are shown
			int ty = 2;

			// ty becomes min(2, size): an empty list adds no text and leaves totalkan at 2000.
			if (new_list.size() < 2) {
				ty = new_list.size();
			}

			for (int ic = 0; ic < ty; ic++) {
				HashMap<String, String> data = new HashMap<String, String>();
				data = new_list.get(ic);

				totalkan = totalkan + 3000;

				textKandunganSave += "<font size=\"6\" color=\"#FFFFFF\">"
						+ new_list.get(ic).get("content_tarikh").toString()
						+ "<br>" + "<font size=\"6\" color=\"#FFFFFF\">"
						+ "<b>" + new_list.get(ic).get("tabung_jumlah").toString()
						+ "</b></font><br>" + "<br>";
			}
		}
		textKandungan = textKandunganSave;

		tvContent = (VerticalScrollingTextView) findViewById(AppResources.id.tvContent);
		// Html.fromHtml turns the accumulated tags into styled spans; with no rows the view is
		// given empty text.
		tvContent.setText(Html.fromHtml(textKandungan));

		tvContent.setMovementMethod(new ScrollingMovementMethod());
		tvContent.setSpeed(15);
		tvContent.scroll();
		tvContent.setVisibility(View.VISIBLE);
		tvContent.setTextColor(Color.WHITE);

		// Short lists get 5 s more. Empty list: 2000 → 7000. Two rows: 8000 → 13000. Three rows:
		// 11000, which is left as is.
		if (totalkan < (10 * 1000)) {
			totalkan = totalkan + (5 * 1000);
		}

		// The tick interval equals the total, so onTick does nothing useful and onFinish runs once
		// after totalkan ms.
		yourCountDownTimer = new CountDownTimer(totalkan, totalkan) {

			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				int nilaikuliahkeluarKuliah = countJumlahCountdown;

				// The papar flags are the ones loaded by the most recent onResume, read when the
				// timer fires rather than when it was created.
				String bpaparCountdown = paparCountdown;

				finish();

				// Branches are tried in a fixed order: countdown, pendapatan, perbelanjaan, video,
				// jadual, tugasan, then MainActivity. Each needs its flag equal to "ya" and,
				// except video, a row count above zero.
				if (bpaparCountdown.equals("ya")
						&& nilaikuliahkeluarKuliah > 0) {
					Intent i0 = new Intent(TabungActivity.this,
							CountdownActivity.class);
					i0.putExtra("nombor", "" + 0);
					// CLEAR_TOP removes any activities above an existing instance of the target in
					// the task instead of stacking a new copy.
					i0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i0);
				} else {

					if (paparPendapatan.equals("ya") && CountPendapatan > 0) {
						Intent i2 = new Intent();
						i2.setClass(TabungActivity.this,
								PendapatanActivity.class);

						i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i2.putExtra("nombor", "" + 0);
						// Request code 1 is passed, but this activity is finishing, so it will not
						// be the one that receives a result.
						startActivityForResult(i2, 1);
					}

					else if (paparPerbelanjaan.equals("ya")
							&& CountPerbelanjaan > 0) {
						Intent i2 = new Intent();
						i2.setClass(TabungActivity.this,
								PerbelanjaanActivity.class);

						i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i2.putExtra("nombor", "" + 0);
						startActivityForResult(i2, 1);
					}

					else if (paparVideo.equals("ya")) {
						// Video rows are counted only now; with none, the screen falls back to
						// MainActivity instead of VideoActivity.
						int nilaivideoBaru = db.getRowCountInfoVideo();

						if (nilaivideoBaru < 1) {
							Intent i0 = new Intent(TabungActivity.this,
									MainActivity.class);
							i0.putExtra("nombor", "" + 0);
							i0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(i0);

						} else {
							Intent i2 = new Intent();
							i2.setClass(TabungActivity.this, VideoActivity.class);
							i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							i2.putExtra("nombor", "" + 0);
							startActivityForResult(i2, 1);

						}
					}

					else if (paparJadual.equals("ya") && countJumlahJadual > 0) {
						Intent i2 = new Intent(TabungActivity.this,
								MainJadualKuliahActivity.class);
						i2.putExtra("nombor", "" + 0);
						i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i2);
					}

					else if (paparTugasan.equals("ya") && countJumlahTugasan > 0) {
						Intent i2 = new Intent(TabungActivity.this,
								MainImamBilalActivity.class);
						i2.putExtra("nombor", "" + 0);
						i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i2);
					}

					else {

						Intent i0 = new Intent(TabungActivity.this,
								MainActivity.class);
						i0.putExtra("nombor", "" + 0);
						i0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i0);

					}
				}

				finish();
			}
		}.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling here stops a timer still pending on a destroyed activity from starting
		// another screen.
		yourCountDownTimer.cancel();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregistering here pairs with the registration in onResume, so each pause/resume cycle
		// registers the receiver exactly once.
		unregisterReceiver(mMessageReceiver);
		yourCountDownTimer.cancel();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();

		SharedPreferences pref = this.getSharedPreferences("PaparPref",
				MODE_PRIVATE);
		// All flags are reloaded on every resume, so settings changed on other screens apply to
		// the next hand-off.
		paparTabung = pref.getString("key_tabung", null);
		paparCountdown = pref.getString("key_countdown", null);
		paparPendapatan = pref.getString("key_pendapatan", null);
		paparPerbelanjaan = pref.getString("key_perbelanjaan", null);
		paparVideo = pref.getString("key_video", null);
		paparCuba = pref.getString("key_cuba", null);
		paparJadual = pref.getString("key_jadual", null);
		paparTugasan = pref.getString("key_tugasan", null);

		// registering our receiver
		this.registerReceiver(mMessageReceiver, new IntentFilter(
				"unique_name_lima_minit"));

		// Restarts the hand-off timer that onPause cancelled; cancelling first keeps a single run.
		yourCountDownTimer.cancel();
		yourCountDownTimer.start();

	}

	// Returns to the main screen when the five-minutes-before-prayer broadcast arrives
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String msg_for_me = intent.getStringExtra("message");
			// Any other message value is ignored, and the timer keeps running.
			if (msg_for_me.equals("limaminitsebelumwaktusolat")) {
				// The timer is cancelled first so that its onFinish cannot open a second screen
				// after this jump to MainActivity.
				yourCountDownTimer.cancel();

				Intent i0 = new Intent(TabungActivity.this, MainActivity.class);
				i0.putExtra("nombor", "" + 0);
				i0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i0);
				finish();
			}
		}
	};

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();

		// Leaving the foreground both stops the timer and finishes the activity, so returning to
		// this screen needs a new instance.
		yourCountDownTimer.cancel();
		finish();
	}
}
