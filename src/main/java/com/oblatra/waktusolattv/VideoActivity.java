/*
 * Plays one video from the list returned by getAllInfoGambarVideo, choosing it by the index in the
 * "nombor" extra. The video plays muted, with no on-screen controls. A CountDownTimer runs for the
 * video's length. When it finishes, it works out today's prayer times through SplitWaktu. If the
 * current time falls in the five minutes before one of them, it returns to MainActivity. Otherwise
 * it starts this activity again with the next index, or returns to MainActivity after the last
 * video. The timer is restarted in onResume and cancelled in onPause, onStop and onDestroy. A
 * broadcast receiver registered in onResume can also jump to MainActivity early.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.oblatra.waktusolattv.adapter.LazyAdapterTabung;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.SplitWaktu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class VideoActivity extends Activity {
	ArrayList<HashMap<String, String>> rowsList;
	/**
	 * Each first* field holds an hour and each second* field a minute. They are parsed in onFinish
	 * from "hour:minute" text.
	 */
	int firstSyuruk, firstSubuh, firstZohor, firstAsar, firstMaghrib,
			firstIsyak, secondSyuruk, secondSubuh, secondZohor, secondAsar,
			secondMaghrib, secondIsyak;
	/**
	 * These hold the strings returned by SplitWaktu.waktuDekat for each prayer. onFinish splits
	 * them on ':' to get the hour and minute.
	 */
	private String waktuSyuruk, waktuSubuhAlarm, waktuZohorAlarm,
			waktuAsarAlarm, waktuMaghribAlarm, waktuIsyakAlarm;
	String paparVideo, paparCuba, paparJadual, paparTugasan, paparCountdown,
			paparPendapatan, paparPerbelanjaan, paparTabung;
	/**
	 * Created in onCreate, started in onResume, and cancelled in onPause, onStop, onDestroy and
	 * the broadcast receiver.
	 */
	CountDownTimer yourCountDownTimer;

	TextView mNamaMasjid, mTitle, txtInfo;
	SeekBar seekbar;
	String xml;
	private ArrayList<HashMap<String, String>> data;
	static final String KEY_THUMB_URL = "thumb_url";
	public static final String KEY_ID = "title_id";
	public static final String KEY_TITLE = "title";
	public static final String KEY_DURATION = "duration";
	public static final String KEY_ARTIST = "artist";
	public static final String KEY_PACKAGE = "packagetext";
	static final String KEY_GAMBAR = "thumb_url";

	static String subscribeItem1SubcribeValue = "Weekly Subscription : subscribed";
	static String subscribeItem1UnSubcribeValue = "Weekly Subscription : unsubscribed";
	static String subscribeItem1ID = "langgan_3_bulan";

	int countJumlahJadual, countJumlahTugasan, countJumlahCountdown;
	private ProgressDialog pDialog;

	/**
	 * Name of the preferences file read by getPreferenceObject.
	 */
	public static final String PREF_FILE = "MyPref";
	String nombor;
	ListView list;
	LazyAdapterTabung adapter;
	
	String newRunningText;
	
	int sizeList;
	
	Handler handler;
	Runnable runnable;

	String newSpeedKuliah = "";
	
	String newLimitKuliah = "";

	ArrayList<HashMap<String, String>> new_list;
	ArrayList<HashMap<String, String>> new_list_info_speed;
	ArrayList<HashMap<String, String>> new_list_info_limit;

	private MediaPlayer mp;

	// Get the object of SharedPreferecnce.
	private SharedPreferences getPreferenceObject() {
		return getApplicationContext().getSharedPreferences(PREF_FILE,
				MODE_PRIVATE);

	}

	/**
	 * Returns false for any item that has never been stored.
	 */
	public boolean getSubscribeItemValueFromPref(String itemName) {
		return getPreferenceObject().getBoolean(itemName, false);
	}

	/**
	 * Index of the current video in new_list. onFinish increments it to pick the next video.
	 */
	int number;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_utama_video);

		if (mp!=null&&mp.isPlaying()) {
            mp.stop();
            mp.release();
            mp = null;
        }

		// Getting whole data from the intent.
		Intent i = getIntent();

		// Getting listitem index
		nombor = i.getExtras().getString("nombor");
		// The caller must pass "nombor" as a decimal string, for example "0" for the first video.
		// Any other text makes parseInt throw NumberFormatException.
		number = Integer.parseInt(nombor);

		SharedPreferences prefs = getSharedPreferences("PaparPref",
				Context.MODE_PRIVATE);

		paparCuba = prefs.getString("key_cuba", null);
		paparJadual = prefs.getString("key_jadual", null);
		paparTugasan = prefs.getString("key_tugasan", null);

		// Getting video information from database
		DatabaseHandler db = new DatabaseHandler(VideoActivity.this);

		// Each row is expected to hold the video location under "key_storage".
		new_list = db.getAllInfoGambarVideo();

		countJumlahJadual = db.getRowCountAllJadualKuliahDisplay();
		countJumlahTugasan = db.getRowCountAllTugasanDisplay();

		// Total number of videos. onFinish compares it with number to decide whether another video
		// follows.
		int jumlah_row = new_list.size();

		HashMap<String, String> map = new HashMap<String, String>();

		// get throws IndexOutOfBoundsException when number is not below the list size, which
		// includes an empty list.
		map = new_list.get(number);

		for (int q = 0; q < jumlah_row; q++) {

			map.get("key_storage");

		}

		map.get("key_storage");

		final VideoView vidView = (VideoView) findViewById(R.id.videoView1);

		MediaController vidControl = new MediaController(this);

		vidControl.setAnchorView(vidView);

		// The same Uri feeds both the VideoView and the MediaPlayer used below to read the
		// duration.
		Uri vidUri = Uri.parse(map.get("key_storage"));

		vidView.setMediaController(vidControl);

		vidView.setVideoURI(vidUri);

		vidView.requestFocus();

		// The controller is detached again, so playback shows no controls.
		vidView.setMediaController(null);

		vidView.start();

		// This mp parameter hides the field of the same name. It is the VideoView's own player,
		// muted here before playback starts.
		vidView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				// Play the video muted.
				mp.setVolume(0, 0);
				mp.start();

			}
		});

		vidUri.toString();

		// The timer runs for the length of the video.
		mp = MediaPlayer.create(this, vidUri);
		int duration = mp.getDuration();
		mp.release();
		
		

		// The interval equals the total time, so onFinish is the only callback doing work. It
		// fires about duration ms after start, for example 90000 ms for a 90-second video. The
		// timer starts at construction, and onResume cancels and restarts it from the full
		// duration.
		yourCountDownTimer = new CountDownTimer(duration, duration) {
		     @Override
		     public void onTick(long millisUntilFinished) {
		     }

		     @SuppressWarnings("deprecation")
			@Override
		     public void onFinish() {	      
		    	 
		    	// Tunjuk wajtu solat dekat dengan skrin
					SplitWaktu splitWaktu = new SplitWaktu(VideoActivity.this);

					// The date key is built as day-month-year with two-digit day and month, in the
					// default locale. It is used to look up today's row for each prayer.
					SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy",
							Locale.getDefault());
					String formattedDate = df.format(Calendar.getInstance()
							.getTime());

					String waktuSubuh = db.getSubuh(formattedDate);
					String waktuZohor = db.getZohor(formattedDate);
					String waktuAsar = db.getAsar(formattedDate);
					String waktuMaghrib = db.getMaghrib(formattedDate);
					String waktuIsyak = db.getIsyak(formattedDate);
					waktuSyuruk = db.getSyuruk(formattedDate);

					waktuSubuhAlarm = splitWaktu.waktuDekat(waktuSubuh);
					waktuZohorAlarm = splitWaktu.waktuDekat(waktuZohor);
					waktuAsarAlarm = splitWaktu.waktuDekat(waktuAsar);
					waktuMaghribAlarm = splitWaktu.waktuDekat(waktuMaghrib);
					waktuIsyakAlarm = splitWaktu.waktuDekat(waktuIsyak);

					// +++++++++++++++++++++++++++++++++++++++++++++++//
					// Get Syuruk Time Entery
					String aa = splitWaktu.waktuDekat(waktuSyuruk);
					// waktuDekat's result is split on ':', with the hour at index 0 and the minute
					// at index 1. For example, "13:15" gives firstSyuruk 13 and secondSyuruk 15.
					// Text without ':' makes ac[1] throw ArrayIndexOutOfBoundsException.
					String[] ac = aa.split(":");
					firstSyuruk = Integer.parseInt(ac[0]);
					secondSyuruk = Integer.parseInt(ac[1]);
					// +++++++++++++++++++++++++++++++++++++++++++++++//

					String help = waktuSubuhAlarm;
					String[] separated = help.split(":");
					firstSubuh = Integer.parseInt(separated[0]);
					secondSubuh = Integer.parseInt(separated[1]);

					String helpZohor = waktuZohorAlarm;
					String[] separatedZohor = helpZohor.split(":");
					firstZohor = Integer.parseInt(separatedZohor[0]);
					secondZohor = Integer.parseInt(separatedZohor[1]);

					String helpAsar = waktuAsarAlarm;
					String[] separatedAsar = helpAsar.split(":");
					firstAsar = Integer.parseInt(separatedAsar[0]);
					secondAsar = Integer.parseInt(separatedAsar[1]);

					String helpMaghrib = waktuMaghribAlarm;
					String[] separatedMaghrib = helpMaghrib.split(":");
					firstMaghrib = Integer.parseInt(separatedMaghrib[0]);
					secondMaghrib = Integer.parseInt(separatedMaghrib[1]);

					String helpIsyak = waktuIsyakAlarm;
					String[] separatedIsyak = helpIsyak.split(":");
					firstIsyak = Integer.parseInt(separatedIsyak[0]);
					secondIsyak = Integer.parseInt(separatedIsyak[1]);

					// Today's prayer times and the moments five minutes before them.
					Calendar calSubuh = Calendar.getInstance();
					// Calendar.getInstance starts from the current moment. Only the hour, minute
					// and second are overwritten, so the date stays today.
					calSubuh.set(Calendar.HOUR_OF_DAY, firstSubuh);
					calSubuh.set(Calendar.MINUTE, secondSubuh);
					calSubuh.set(Calendar.SECOND, 0);

					// Subtracting 5 can give a negative minute. Calendar is lenient by default and
					// rolls it back into the previous hour. For example, a prayer at 5:02 sets
					// minute -3, which resolves to 4:57.
					Calendar calKurangLimaMinitBeforeSubuh = Calendar.getInstance();
					calKurangLimaMinitBeforeSubuh.set(Calendar.HOUR_OF_DAY,
							firstSubuh);
					calKurangLimaMinitBeforeSubuh.set(Calendar.MINUTE,
							secondSubuh - 5);
					calKurangLimaMinitBeforeSubuh.set(Calendar.SECOND, 0);

					Calendar calSyuruk = Calendar.getInstance();
					calSyuruk.set(Calendar.HOUR_OF_DAY, firstSyuruk);
					calSyuruk.set(Calendar.MINUTE, secondSyuruk);
					calSyuruk.set(Calendar.SECOND, 0);

					Calendar calKurangLimaMinitBeforeSyuruk = Calendar.getInstance();
					calKurangLimaMinitBeforeSyuruk.set(Calendar.HOUR_OF_DAY,
							firstSyuruk);
					calKurangLimaMinitBeforeSyuruk.set(Calendar.MINUTE,
							secondSyuruk - 5);
					calKurangLimaMinitBeforeSyuruk.set(Calendar.SECOND, 0);

					Calendar calZohor = Calendar.getInstance();
					calZohor.set(Calendar.HOUR_OF_DAY, firstZohor);
					calZohor.set(Calendar.MINUTE, secondZohor);
					calZohor.set(Calendar.SECOND, 0);

					Calendar calKurangLimaMinitBeforeZohor = Calendar.getInstance();
					calKurangLimaMinitBeforeZohor.set(Calendar.HOUR_OF_DAY,
							firstZohor);
					calKurangLimaMinitBeforeZohor.set(Calendar.MINUTE,
							secondZohor - 5);
					calKurangLimaMinitBeforeZohor.set(Calendar.SECOND, 0);

					Calendar calAsar = Calendar.getInstance();
					calAsar.set(Calendar.HOUR_OF_DAY, firstAsar);
					calAsar.set(Calendar.MINUTE, secondAsar);
					calAsar.set(Calendar.SECOND, 0);

					Calendar calKurangLimaMinitBeforeAsar = Calendar.getInstance();
					calKurangLimaMinitBeforeAsar.set(Calendar.HOUR_OF_DAY,
							firstAsar);
					calKurangLimaMinitBeforeAsar.set(Calendar.MINUTE,
							secondAsar - 5);
					calKurangLimaMinitBeforeAsar.set(Calendar.SECOND, 0);

					Calendar calMaghrib = Calendar.getInstance();
					calMaghrib.set(Calendar.HOUR_OF_DAY, firstMaghrib);
					calMaghrib.set(Calendar.MINUTE, secondMaghrib);
					calMaghrib.set(Calendar.SECOND, 0);

					Calendar calKurangLimaMinitBeforeMaghrib = Calendar.getInstance();
					calKurangLimaMinitBeforeMaghrib.set(Calendar.HOUR_OF_DAY,
							firstMaghrib);
					calKurangLimaMinitBeforeMaghrib.set(Calendar.MINUTE,
							secondMaghrib - 5);
					calKurangLimaMinitBeforeMaghrib.set(Calendar.SECOND, 0);

					Calendar calIsyak = Calendar.getInstance();
					calIsyak.set(Calendar.HOUR_OF_DAY, firstIsyak);
					calIsyak.set(Calendar.MINUTE, secondIsyak);
					calIsyak.set(Calendar.SECOND, 0);

					Calendar calKurangLimaMinitBeforeIsyak = Calendar.getInstance();
					calKurangLimaMinitBeforeIsyak.set(Calendar.HOUR_OF_DAY,
							firstIsyak);
					calKurangLimaMinitBeforeIsyak.set(Calendar.MINUTE,
							secondIsyak - 5);
					calKurangLimaMinitBeforeIsyak.set(Calendar.SECOND, 0);

					

					// finish only schedules the close. The code below keeps running and can still
					// start the next screen.
					finish();
					Intent newPage;
					// Within five minutes before a prayer time, go back to the main screen.
					if (System.currentTimeMillis() > calKurangLimaMinitBeforeSubuh
							.getTimeInMillis()
							&& System.currentTimeMillis() < calSubuh
									.getTimeInMillis()) {

						finish();
						newPage = new Intent(VideoActivity.this,
								MainActivity.class);

					} else if (System.currentTimeMillis() > calKurangLimaMinitBeforeSyuruk
							.getTimeInMillis()
							&& System.currentTimeMillis() < calSyuruk
									.getTimeInMillis()) {

						finish();
						newPage = new Intent(VideoActivity.this,
								MainActivity.class);

					} else if (System.currentTimeMillis() > calKurangLimaMinitBeforeZohor
							.getTimeInMillis()
							&& System.currentTimeMillis() < calZohor
									.getTimeInMillis()) {

						finish();
						newPage = new Intent(VideoActivity.this,
								MainActivity.class);

					} else if (System.currentTimeMillis() > calKurangLimaMinitBeforeAsar
							.getTimeInMillis()
							&& System.currentTimeMillis() < calAsar
									.getTimeInMillis()) {

						finish();
						newPage = new Intent(VideoActivity.this,
								MainActivity.class);

					} else if (System.currentTimeMillis() > calKurangLimaMinitBeforeMaghrib
							.getTimeInMillis()
							&& System.currentTimeMillis() < calMaghrib
									.getTimeInMillis()) {

						finish();
						newPage = new Intent(VideoActivity.this,
								MainActivity.class);

					} else if (System.currentTimeMillis() > calKurangLimaMinitBeforeIsyak
							.getTimeInMillis()
							&& System.currentTimeMillis() < calIsyak
									.getTimeInMillis()) {

						finish();
						newPage = new Intent(VideoActivity.this,
								MainActivity.class);

					} else {
						finish();
						// With three videos, index 0 or 1 moves on to the next index, and index 2
						// falls to the else branch and goes to MainActivity.
						if (number < jumlah_row - 1) {
							// Play the next video.
							number = number + 1;
							newPage = new Intent(VideoActivity.this,
									VideoActivity.class);

							newPage.putExtra("nombor", String.valueOf(number));
							newPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(newPage);
							overridePendingTransition(R.anim.fade_in,
									R.anim.fade_out);
							// This branch has already started its own intent, so it returns before
							// the shared start below.
							return;

						} else {

							finish();

							newPage = new Intent(VideoActivity.this,
									MainActivity.class);

						}

					}

					// Every path that reaches here opens MainActivity and passes "0" as nombor.
					newPage.putExtra("nombor", "0");
					// FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity
					// rather than stacking a new copy on top.
					newPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(newPage);
					overridePendingTransition(R.anim.fade_in,
							R.anim.fade_out);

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
	  // Unregistration pairs with the registration in onResume, so each onPause must follow an
	  // onResume.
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
		
		registerReceiver(mMessageReceiver, new IntentFilter(
				"unique_name_lima_minit"));
		// Cancel then start restarts the countdown from the full duration, whatever time was left
		// before the pause.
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
		// Finishing when stopped means a hidden video screen is not kept to resume later.
		finish();
	}
	
	// Five minutes before a prayer time, return to the main screen.
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@SuppressWarnings("deprecation")
		@Override
		public void onReceive(Context context, Intent intent) {
			// Get extra data included in the Intent
			String message = intent.getStringExtra("message");
			// Only this exact message triggers the jump. Any other value is ignored.
			if(message.equals("limaminitsebelumwaktusolat")){
				// Cancelling first stops onFinish from also launching a screen after this one
				// does.
				yourCountDownTimer.cancel();
				
				Intent newPage = new Intent(VideoActivity.this, MainActivity.class);
		
				newPage.putExtra("nombor", "0");
				newPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(newPage);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				
				finish();
		
			}
				
		}};
}
