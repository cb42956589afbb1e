/*
 * Shows the rows from getAllPendapatan as a white, vertically scrolling HTML list of note and
 * amount pairs under two titles read from the database, then leaves on a timer. onCreate builds
 * the text and starts a CountDownTimer whose length grows with the number of rows listed. onResume
 * reloads the "PaparPref" flags and restarts that timer, and its onFinish uses those flags to pick
 * the next screen. Unless the subscription flag in "MyPref" is true or "key_cuba" holds a trial
 * value, only the first two rows are listed. While the screen is resumed, a broadcast carrying one
 * set message cancels the timer and returns to MainActivity.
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

import com.oblatra.waktusolattv.adapter.LazyAdapterPendapatan;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.VerticalScrollingTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class PendapatanActivity extends Activity {

    /**
     * Mode 0 is Context.MODE_PRIVATE, applied to the "MyPref" file.
     */
    private SharedPreferences getPreferenceObject() {
 	    return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * A missing key reads as false, so the item counts as subscribed only once true has been
     * stored under it.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

	int sizeList;
	VerticalScrollingTextView tvContent;
	SeekBar seekbar;
	TextView txtInfo;

	String xml;
	ArrayList<HashMap<String, String>> new_list;
	ArrayList<HashMap<String, String>> rowsList;
	ListView list;
	LazyAdapterPendapatan adapter;
	private ProgressDialog pDialog;	
	ArrayList<HashMap<String, String>> new_list_info_speed;
	ArrayList<HashMap<String, String>> new_list_info_limit;
	/**
	 * Created once in onCreate; onResume restarts it, and onPause, onStop, onDestroy and the
	 * receiver cancel this same instance.
	 */
	CountDownTimer yourCountDownTimer;
	TextView mTitle, mNamaMasjid;
	String newSpeedKuliah = "", newLimitKuliah = "", newInfoKuliahText = "";

	private ArrayList<HashMap<String, String>> data;

	Handler handler;
	Runnable runnable;

	public static final String PREF_FILE = "MyPref";
	static String subscribeItem1ID = "langgan_6_bulan", subscribeItem1SubcribeValue = "Weekly Subscription : subscribed", subscribeItem1UnSubcribeValue = "Weekly Subscription : unsubscribed";

	public static final String KEY_ID = "title_id";
	public static final String KEY_TITLE = "title";
	public static final String KEY_DURATION = "duration";
	static final String KEY_THUMB_URL = "thumb_url";

	public static final String KEY_PACKAGE = "packagetext";
	public static final String KEY_ARTIST = "artist";
	static final String KEY_GAMBAR = "thumb_url";

	int countJumlahTugasan, countJumlahJadual;

	/**
	 * Screen flags from "PaparPref": onCreate reads key_cuba, key_jadual and key_tugasan, onResume
	 * reads the rest and rereads jadual and tugasan; onFinish tests them with "ya".equals, so null
	 * means the screen is skipped.
	 */
	String paparTabung, paparCuba, paparCountdown, paparPendapatan, paparPerbelanjaan, paparVideo, paparJadual, paparTugasan;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_utama_pendapatan);

		final Typeface custom_font_uara = Typeface.createFromAsset(getAssets(),
				"fonts/AftaSansThin-Regular.otf");

		LinearLayout widgetsColor = (LinearLayout) findViewById(R.id.l1);
		int number = 0;
		Random rnd = new Random();
		number = rnd.nextInt(1);
		widgetsColor.setBackgroundResource(R.drawable.j_cleanup);
		
		txtInfo = (TextView) findViewById(R.id.txtInfo);
		txtInfo.setText("Belum ada apa-apa data.");
		txtInfo.setVisibility(View.GONE);

		SharedPreferences mPrefsValue = getSharedPreferences("PaparPref", Context.MODE_PRIVATE);
		paparCuba = mPrefsValue.getString("key_cuba", null);
		paparJadual = mPrefsValue.getString("key_jadual", null);
		paparTugasan = mPrefsValue.getString("key_tugasan", null);

		DatabaseHandler db = new DatabaseHandler(this);		

		new_list_info_limit = db.getAllInfoLimit();

		countJumlahJadual = db.getRowCountAllJadualKuliahDisplay();
		countJumlahTugasan = db.getRowCountAllTugasanDisplay();

		HashMap<String, String> infoMasjidHash = db.getAllInfo();
		HashMap<String, String> infoTabungHash = db.getAllInfoDua();        

		String paparNamaMasjid = infoMasjidHash.get("nama");
		String paparTajukTabung = infoTabungHash.get("title_pendapatan");

		mTitle = (TextView)findViewById(R.id.txt_title);
		mTitle.setTypeface(custom_font_uara);
		mTitle.setTextColor(Color.WHITE);
		mTitle.setText(paparTajukTabung);

		mNamaMasjid = (TextView)findViewById(R.id.txt_title_nama_masjid);
		mNamaMasjid.setTypeface(custom_font_uara);
		mNamaMasjid.setTextColor(Color.WHITE);
		mNamaMasjid.setText(paparNamaMasjid);

		// Each pass overwrites newLimitKuliah, so only the last row's "limit_kuliah" value
		// remains.
		for (int i = 0; i < new_list_info_limit.size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();		
			map = new_list_info_limit.get(i);
			newLimitKuliah = map.get("limit_kuliah").toString();
		}
		if (!newLimitKuliah.isEmpty()) {
			Integer.parseInt(newLimitKuliah);
		}

		new_list = db.getAllPendapatan();

		txtInfo = (TextView) findViewById(R.id.txtInfo);
		txtInfo.setText("Maaf, Tiada Data.");
		txtInfo.setVisibility(View.GONE);

		Boolean UserVerified = getSubscribeItemValueFromPref(subscribeItem1ID);

		// Timer length in milliseconds: 2000 as a base, plus 3000 for each row that ends up
		// listed.
		int c=2000;

		// The subscription flag is tested first, and because of short-circuiting the trial values
		// are compared only when it is false; any of the four trial strings unlocks the full list.
		if (UserVerified || paparCuba.equals("ya") || paparCuba.equals("yaSatu") || paparCuba.equals("yaDua") || paparCuba.equals("yaTiga")) {
			
			for (int i = 0; i < new_list.size(); i++) {                

				HashMap<String, String> map = new HashMap<String, String>();
				map = new_list.get(i);

				String a = map.get("tabung_nota");
				String b = map.get("tabung_jumlah");
				// Calling getClass makes a row that lacks either key throw NullPointerException
				// here, before any HTML is appended.
				a.getClass(); b.getClass();

				c=c+3000;   

		    	// Each row adds the note on one line, the amount in bold on the next, then a blank
		    	// line.
		    	newInfoKuliahText = newInfoKuliahText
					+ "<font size=\"6\" color=\"#FFFFFF\">" + map.get("tabung_nota").toString() + "<br>"
					+ "<font size=\"6\" color=\"#FFFFFF\"><b>"+ map.get("tabung_jumlah").toString() + "</b></font><br><br>";
			}

		} else {

				// without a subscription or trial only the first two entries are shown
				for (int i = 0; i < new_list.size(); i++) {                

					// Stops before the third row, so at most two rows are listed and c reaches at
					// most 8000.
					if(i==2){ break; }

					HashMap<String, String> map = new HashMap<String, String>();
					map = new_list.get(i);

					String a = map.get("tabung_nota");
					String b = map.get("tabung_jumlah");
					a.getClass(); b.getClass();

					c=c+3000;   

			    	newInfoKuliahText = newInfoKuliahText
					+ "<font size=\"6\" color=\"#FFFFFF\">" + map.get("tabung_nota").toString() + "<br>"
					+ "<font size=\"6\" color=\"#FFFFFF\"><b>"+ map.get("tabung_jumlah").toString() + "</b></font><br><br>";
			}

		}

		tvContent = (VerticalScrollingTextView) findViewById(R.id.tvContent);
		// Html.fromHtml turns the built markup into styled text; with no rows the string stays
		// empty.
		tvContent.setText(Html.fromHtml(newInfoKuliahText));
		tvContent.setMovementMethod(new ScrollingMovementMethod());

		tvContent.setSpeed(15);
		tvContent.scroll();
		tvContent.setVisibility(View.VISIBLE);
		tvContent.setTextColor(Color.WHITE);

		// Sets a floor on display time: 0 rows gives 2000 and then 7000, 2 rows gives 8000 and
		// then 13000, and 3 rows gives 11000, which is left as is.
		if(c<10000){
			c=c+5000;
		}
		
		// Passing c as both the total and the tick interval means only onFinish does work, after c
		// milliseconds.
		yourCountDownTimer = new CountDownTimer(c,c) {
			public void onTick(long millisUntilFinished) {    
			}

			public void onFinish() {

				finish();

				// Checks run in a fixed order: the expense screen, then video, then schedule, then
				// duty list, and finally MainActivity.
				if("ya".equals(paparPerbelanjaan)){

					Intent i = new Intent();
					i.setClass(PendapatanActivity.this, PerbelanjaanActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("nombor", "0");
					startActivityForResult(i, 1);
					finish();

				} else {
					if("ya".equals(paparVideo)){

						// db is the DatabaseHandler created in onCreate, captured by this timer;
						// with no video rows the video screen is skipped for MainActivity.
						int countL = db.getRowCountInfoVideo();

						if(countL>=1){

							Intent i = new Intent();
							i.setClass(PendapatanActivity.this, VideoActivity.class);
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							i.putExtra("nombor", "0");
							startActivityForResult(i, 1);
							finish();

						} else {
							Intent i = new Intent(PendapatanActivity.this, MainActivity.class);
							i.putExtra("nombor", "0");
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(i);
					    	finish();
						}

					} else {
						// The schedule and duty screens also need their row counts, taken once in
						// onCreate, to be above zero.
						if("ya".equals(paparJadual) && countJumlahJadual > 0){
							Intent i = new Intent(PendapatanActivity.this, MainJadualKuliahActivity.class);
							i.putExtra("nombor", "0");
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(i);
							finish();
						} else {
							if("ya".equals(paparTugasan) && countJumlahTugasan > 0){
								Intent i = new Intent(PendapatanActivity.this, MainImamBilalActivity.class);
								i.putExtra("nombor", "0");
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
								finish();
							} else {
								Intent i = new Intent(PendapatanActivity.this, MainActivity.class);
								i.putExtra("nombor", "0");
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
						    	finish();
							}
						}
					}

		    	}                        

			}
		}.start(); 

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        yourCountDownTimer.cancel();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with registerReceiver in onResume, so the receiver listens only while the screen
		// is resumed.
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

		SharedPreferences mPrefsValue = getSharedPreferences("PaparPref", Context.MODE_PRIVATE);
		// Read here so every resume uses current values; paparPerbelanjaan and paparVideo are set
		// nowhere else.
		paparTabung = mPrefsValue.getString("key_tabung", null);
		paparCountdown = mPrefsValue.getString("key_countdown", null);

		paparPendapatan = mPrefsValue.getString("key_pendapatan", null);
		paparPerbelanjaan = mPrefsValue.getString("key_perbelanjaan", null);
		paparVideo = mPrefsValue.getString("key_video", null);
		paparJadual = mPrefsValue.getString("key_jadual", null);
		paparTugasan = mPrefsValue.getString("key_tugasan", null);

		registerReceiver(mMessageReceiver, new IntentFilter("unique_name_lima_minit"));
		// Cancel then start restarts the countdown from the full c, so each resume gets the whole
		// display time again.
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
		// Finishing on stop keeps this screen from staying in the back stack once it is hidden.
		finish();
	}

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		  // Get extra data included in the Intent
		  String message = intent.getStringExtra("message");
		  // Only this exact message acts; any other message is ignored and the timer keeps
		  // running.
		  if(message.equals("limaminitsebelumwaktusolat")){
			  
			  yourCountDownTimer.cancel();
			  Intent i = new Intent(PendapatanActivity.this, MainActivity.class);
			  i.putExtra("nombor", "0");
			  i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			  startActivity(i);
			  finish();

		  }
		}
    };

}
