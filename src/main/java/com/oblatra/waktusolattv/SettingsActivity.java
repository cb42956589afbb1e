/*
 * Builds and runs the settings screen: the preference list is wrapped in a toolbar layout, the
 * preferences are inflated from XML, and each stored choice is turned into a readable summary. The
 * stored calculationKey decides which location lists the waktu_solat category holds: the
 * downloadType list for "1", the Indonesian province and city lists for "9", and neither for "10".
 * onCreate reads every stored value once and then registers a SharedPreferences listener. On each
 * later change, that listener redoes the same summary work, plays a preview of a newly chosen
 * sound through playSound, and, for a new Indonesian province, reloads the city list and may reset
 * the stored city. strKodIndo_asal is the state the two share: it holds the last province seen, so
 * the city is reset only on a real province change, and the listener is unregistered again in
 * onDestroy.
 */
package com.oblatra.waktusolattv;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.db.LokasiIndoFile;
import com.oblatra.waktusolattv.others.ConnectionDetector;
import com.oblatra.waktusolattv.others.MyListPrefIndo;

/**
 * Applied to the whole class because it is built on the deprecated android.preference API:
 * PreferenceActivity, addPreferencesFromResource, findPreference and the android.preference
 * widgets.
 */
@SuppressWarnings("deprecation")
public class SettingsActivity extends PreferenceActivity {

	/**
	 * Handles into the inflated prefs_general hierarchy, all assigned by findPreference in
	 * onCreate. mcalculationKey, mCheckBoxPref, indoPref and indoPrefKota are the handles moved in
	 * and out of mCategory when the calculation method changes. mCheckBoxPref is bound to the
	 * downloadType key, indoPref to downloadTypeIndo and indoPrefKota to downloadTypeIndoKota.
	 */
	ListPreference ringtoneAzanPref, ringtoneIqamahPref, mcalculationKey,remindermaghribPrefDuration, reminderfajrPrefDuration, hijriPref, reminderishaaPrefDuration, reminderasrPrefDuration,
				   indoPref,indoPrefKota,reminderdhuhrPrefDuration, reminderasrPref, reminderishaaPref, reminderdhuhrPref, remindermaghribPref,
			       reminderfajrPref, reminderjumaatPref, alertPref, antaramukaPref, bahasaPref, zonMalaysiaPref, mCheckBoxPref;
	/**
	 * Bound to switchHijriKey. onCreate reads that key's stored boolean straight from
	 * SharedPreferences, not through this handle.
	 */
	SwitchPreference switchHijriPref;
	/**
	 * Kept in a field rather than a local for two reasons. SharedPreferences holds registered
	 * listeners only weakly, so a local could be collected while the screen is still open.
	 * onDestroy must also pass this very same instance to unregister it.
	 */
	SharedPreferences.OnSharedPreferenceChangeListener listener;
	/**
	 * The waktu_solat category. Which location lists it contains depends on calculationKey, and
	 * that membership is rebuilt in onCreate and again on every pass of the listener.
	 */
	PreferenceCategory mCategory;
	/**
	 * The clearDataSolat entry. It is used only as a clickable action that empties the stored
	 * prayer data.
	 */
	PreferenceScreen clearData;
	Preference testIndo;
	/**
	 * strKodIndo_asal holds the last province code seen. It is read from downloadTypeIndo in
	 * onCreate and overwritten after each handled province change. It must stay in step with the
	 * stored value, or the city reset rule compares against the wrong province. strKod_asal is the
	 * downloadType value as read in onCreate.
	 */
	String strKod_asal,strKodIndo_asal;
	private ProgressDialog pDialog;
	/**
	 * cd is created anew by the calculation-method branches. isInternetPresent receives the result
	 * of cd.isConnectingToInternet in the branches that call it.
	 */
	ConnectionDetector cd;
    Boolean isInternetPresent = false;
   	private static MediaPlayer mps;
    /**
     * If this player is playing, it is stopped and released at the top of every preference change.
     * playSound does not store its players here: each call keeps its own player in a local holder
     * and its own timer ends it.
     */
    private MediaPlayer mp;
    
    /**
     * Created by prepareLayout from the preferences_new layout. buildLegacyPreferences
     * dereferences it, so prepareLayout has to run first.
     */
    private Toolbar mToolBar;
	
	/**
	 * Titles the toolbar and inflates prefs_general into this activity's preference screen. Every
	 * findPreference call in onCreate depends on this having run. It must come after
	 * prepareLayout, because mToolBar is still null before that.
	 */
	@SuppressWarnings("deprecation")
	private void buildLegacyPreferences() {
		// Replaces the title that prepareLayout copied from getTitle(). 0xffffffff is opaque white
		// written as ARGB.
		mToolBar.setTitle("Settings");
		mToolBar.setTitleTextColor(0xffffffff);
		// prefs_general is the source of every key looked up in onCreate. A key absent from it
		// makes findPreference return null, and the later setSummary call on that handle then
		// fails.
		addPreferencesFromResource(AppResources.xml.prefs_general);
	}
	
	
    /**
     * Method utama yang memainkan bunyi
     * @param id berdasarkan kepada pilihan user
     */
    private void playSound (int id) {
	    // A one-element array, so the delayed Runnable can both read and clear the player. A
	    // captured local must be effectively final: the array reference is, while its single slot
	    // can still change.
	    final MediaPlayer [] holder = new MediaPlayer[] {
		    null
	    };
	    // Maps the id to one raw sound resource. Ids 1 and 3 to 13 each have their own case; 2 and
	    // any other number take the default, alarm_a. The ids match the stored alert and ringtone
	    // values, so a stored "6" arrives here as 6 and plays the wave resource.
	    int sound;
	    switch (id) {
	    // Written first but still only a fallback, because a Java switch jumps to the matching
	    // case wherever it sits. Its break keeps it from running on into case 1.
	    default:
            sound = AppResources.raw.alarm_a;
            break;
        case 1:
            sound = AppResources.raw.silence;
            break;
	    case 3:
		    sound = AppResources.raw.tiger;
	        break;
	    case 7:
	    	sound = AppResources.raw.intro;
	        break;
	    case 8:
	    	sound = AppResources.raw.countdown;
	        break;
	    case 4:
	    	sound = AppResources.raw.eagle;
	        break;
	    case 5:
	    	sound = AppResources.raw.bird;
	        break;
	    case 6:
	    	sound = AppResources.raw.wave;
	        break;
	    case 9:
	    	sound = AppResources.raw.ringing;
	        break;
	    case 10:
		    sound = AppResources.raw.alarm_b;
	        break;
	    case 11:
	    	sound = AppResources.raw.alarm_d_quick;
	        break;
	    case 12:
	    	sound = AppResources.raw.alarm_e;
	        break;
	    case 13:
	    	sound = AppResources.raw.alarm_f_bunyi;
	        break;
	    }
	    // Memainkan bunyi berdasarkan sumber
	    try {
	    // MediaPlayer.create returns null when the resource cannot be prepared. start then throws
	    // a NullPointerException, which the catch absorbs. holder[0] stays null in that case, so
	    // the timer below finds nothing to stop.
	    holder[0] = MediaPlayer.create(SettingsActivity.this, sound);
	    holder[0].start();
	    } catch (Exception e) {
	    	// A failed preview is only logged. The preference change that triggered it has already
	    	// been stored, so nothing else is undone.
	    	e.printStackTrace();
	    }
	    // hentikan bunyi selepas 15 saat
	    new Handler().postDelayed(new Runnable() {
		    public void run() {
		    	// Guards against a player that was never created. After release, the slot is
		    	// cleared so the same player is never stopped or released a second time.
		    	if(holder[0] != null) {
		    		// stop is also a valid call after playback has finished on its own, so a clip
		    		// shorter than the delay reaches this line without error.
		    		holder[0].stop();
		    		holder[0].release();
		    		holder[0] = null;
		    	 }
		    }
	    }, 15000);
    }

    /**
     * Moves the preference content into the preferences_new layout, which provides the toolbar,
     * and makes the toolbar arrow close the screen. It relies on super.onCreate having already
     * placed the preference list under android.R.id.content. It must run before
     * buildLegacyPreferences, which uses mToolBar.
     */
    private void prepareLayout(){

		ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
		// The first child of the content frame is the view built by super.onCreate. It is moved
		// into the new layout, not copied.
		View content = root.getChildAt(0);
		LinearLayout toolbarContainer = (LinearLayout) View.inflate(this, AppResources.layout.preferences_new, null);

		// The content view must be detached from root before the addView below. Adding a view that
		// still has a parent throws IllegalStateException.
		root.removeAllViews();
		toolbarContainer.addView(content);
		root.addView(toolbarContainer);
		// The back arrow drawable is tinted white. SRC_ATOP keeps the drawable's own alpha outline
		// and replaces only its colour.
		Drawable upArrow = getResources().getDrawable(AppResources.drawable.arrow);
		upArrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);

		// The preferences_new layout must contain an id named toolbar. Without it mToolBar is null
		// and the calls that follow fail.
		mToolBar = (Toolbar) toolbarContainer.findViewById(AppResources.id.toolbar);
		mToolBar.setTitle(getTitle());
		mToolBar.setNavigationIcon(upArrow);
		// The arrow closes the screen with finish() directly. Unlike the back key, it sets no
		// RESULT_OK first.
		mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * Relaunches the screen with its own intent: first finish, then start. The new instance runs
	 * onCreate, which rebuilds every summary and the category membership from the stored values.
	 */
	private void restartActivity() {
		Intent intent = getIntent();
		finish();
		startActivity(intent);
	}
	
	/**
	 * Sets RESULT_OK with an empty intent before super.onBackPressed finishes the activity. A
	 * result must be set before finishing to reach a caller that started this screen for a result.
	 */
	@Override
	public void onBackPressed() {
	    Intent quoteWidget = new Intent();
	    setResult(RESULT_OK, quoteWidget);
	    super.onBackPressed();
	}

    /**
     * The order of calls matters. super.onCreate creates the content view, prepareLayout wraps it,
     * and buildLegacyPreferences inflates the preferences. Only after that can the lookups, city
     * entries and summaries below be set up. The change listener is registered last, once every
     * handle it uses has been assigned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		prepareLayout();
		buildLegacyPreferences();

		// The default preferences file is the one the preference XML saves into. It is also the
		// file the listener is registered on at the end of onCreate.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		// Defaults used when nothing is stored: language "2" (English), method "1", alert "7",
		// azan "8", iqamah "9", Hijri offset "0", and "0" for every reminder. The listener reads
		// with the same defaults, so on a fresh install both show the same labels.
		String bahasa = preferences.getString("bahasaKey", "2");
		String calculationKey = preferences.getString("calculationKey", "1");
        strKod_asal= preferences.getString("downloadType", "NA");
        preferences.getString("downloadTypeZon", "NA");
		// Holds the stored province, or "NA" when none has been chosen yet. The listener later
		// compares each new province choice against it.
		strKodIndo_asal= preferences.getString("downloadTypeIndo", "NA");
		preferences.getString("downloadTypeIndoKota", "NA");
		preferences.getString("juricticKey", "1");
        String lokasikey = preferences.getString("latitudeKey", "1");
		// The alert, azan and iqamah values are the strings "1" to "13". The listener passes the
		// same numbers on to playSound as its ids.
		String alertKey = preferences.getString("alertKey", "7");
		String ringtoneAzanKey = preferences.getString("ringtoneAzanKey", "8");
		String ringtoneIqamahKey = preferences.getString("ringtoneIqamahKey", "9");
		String hijriKey = preferences.getString("hijriKey", "0");
		String reminderjumaatKeyKey = preferences.getString("reminderjumaatKey", "0");
		String reminderfajrKeyKey = preferences.getString("reminderfajrKey", "0");
		String reminderdhuhrKeyKey = preferences.getString("reminderdhuhrKey", "0");
		String reminderasrKeyKey = preferences.getString("reminderasrKey", "0");
		String remindermaghribKeyKey = preferences.getString("remindermaghribKey", "0");
		String reminderisyaaKeyKey = preferences.getString("reminderisyaaKey", "0");
		// Read as a boolean. switchHijriKey is the only key on these lines stored that way.
		boolean switchHijriKey = preferences.getBoolean("switchHijriKey", false);
		
		// The duration keys are separate from the reminder keys above. They share the same "0"
		// default and a similar label table.
		String reminderfajrKeyKeyDuration = preferences.getString("reminderfajrKeyDuration", "0");
    	String reminderdhuhrKeyKeyDuration = preferences.getString("reminderdhuhrKeyDuration", "0");
    	String reminderasrKeyKeyDuration = preferences.getString("reminderasrKeyDuration", "0");
    	String remindermaghribKeyKeyDuration = preferences.getString("remindermaghribKeyDuration", "0");
    	String reminderisyaaKeyKeyDuration = preferences.getString("reminderisyaaKeyDuration", "0");
		
		getPreferenceScreen();

		// waktu solat
		mcalculationKey = (ListPreference) findPreference("calculationKey");
		mCheckBoxPref = (ListPreference) findPreference("downloadType");
		zonMalaysiaPref = (ListPreference) findPreference("downloadTypeZon");
		indoPref = (ListPreference) findPreference("downloadTypeIndo");
		indoPrefKota = (ListPreference) findPreference("downloadTypeIndoKota");
		// The category whose children the calculation-method branches below add and remove.
		mCategory = (PreferenceCategory) findPreference("waktu_solat");
		alertPref = (ListPreference) findPreference("alertKey");
		ringtoneAzanPref = (ListPreference) findPreference("ringtoneAzanKey");
		ringtoneIqamahPref = (ListPreference) findPreference("ringtoneIqamahKey");
		hijriPref = (ListPreference) findPreference("hijriKey");
		switchHijriPref = (SwitchPreference) findPreference("switchHijriKey");
		clearData = (PreferenceScreen) findPreference("clearDataSolat");
		reminderjumaatPref = (ListPreference) findPreference("reminderjumaatKey");
		reminderfajrPref = (ListPreference) findPreference("reminderfajrKey");
		reminderdhuhrPref = (ListPreference) findPreference("reminderdhuhrKey");
		reminderasrPref = (ListPreference) findPreference("reminderasrKey");
		remindermaghribPref = (ListPreference) findPreference("remindermaghribKey");
		reminderishaaPref = (ListPreference) findPreference("reminderishaaKey");
		
		reminderfajrPrefDuration = (ListPreference) findPreference("reminderfajrKeyDuration");
		reminderdhuhrPrefDuration = (ListPreference) findPreference("reminderdhuhrKeyDuration");
		reminderasrPrefDuration = (ListPreference) findPreference("reminderasrKeyDuration");
		remindermaghribPrefDuration = (ListPreference) findPreference("remindermaghribKeyDuration");
		reminderishaaPrefDuration = (ListPreference) findPreference("reminderishaaKeyDuration");
		
		// One DatabaseHandler for this activity instance. The click listener below captures it and
		// keeps it for as long as the screen lives.
		final DatabaseHandler db = new DatabaseHandler(this);
		
		// atur semula db
		clearData.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				
				db.deleteContent(); // buang semua data solat
				// This handler only deletes and shows the toast. Nothing here starts a download.
				Toast.makeText(SettingsActivity.this, "Ok, Data baru akan dimuatturun :)", Toast.LENGTH_SHORT).show();
	            
				// Returning true tells the framework the click has been handled, so it does no
				// further click processing.
				return true;
			}
		});

		ListPreference zon_jajarPref = (ListPreference) findPreference("downloadTypeZon");
		// The city list. The chain below fills it with the cities of the stored province.
		ListPreference indo_jajarPref = (ListPreference) findPreference("downloadTypeIndoKota");
		
		      // Fills the city list from the stored province, so that opening it shows the
		      // matching cities. PRO1 to PRO33 each select their own pair of arrays. PRO34, the
		      // "NA" default and any other value reach the final else and get the Yogyakarta pair.
		      // Entries and entry values are paired by index, so each Array/Values pair must have
		      // the same length and order.
		      if (strKodIndo_asal.equals("PRO1")) { // aceh
		    	  // Example: a stored PRO1 gives the city list the Acheh labels, with the codes
		    	  // from AchehValues as its stored values.
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.AchehArray));
		    	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.AchehValues));
		      } else if (strKodIndo_asal.equals("PRO2")) { // bali
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.BaliArray));
		    	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.BaliValues));
		      } else if (strKodIndo_asal.equals("PRO3")) { // Bangka Belitung
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.BangkaBelitungArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.BangkaBelitungValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO4")) { // Banten
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.BantenArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.BantenValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO5")) { // Bengkulu
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.BengkuluArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.BengkuluValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO6")) { // DKI Jakarta
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.DkiJakartaArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.DkiJakartaValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO7")) { // Gorontalo
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.GorontaloArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.GorontaloValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO8")) { // Jambi
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.JambiArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.JambiValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO9")) { // Jawa Barat
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.JawaBaratArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.JawaBaratValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO10")) { // Jawa Tengah
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.JawaTengahArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.JawaTengahValues));
		    	 
		      } else if (strKodIndo_asal.equals("PRO11")) { // Jawa Timur
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.JawaTimurArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.JawaTimurValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO12")) { // Kalimantan Barat
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.KalimantanBaratArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.KalimantanBaratValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO13")) { // Kalimantan Selatan
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.KalimantanSelatanArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.KalimantanSelatanValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO14")) { // Kalimantan Tengah
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.KalimantanTengahArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.KalimantanTengahValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO15")) { // Kalimantan Timur
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.KalimantanTimurArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.KalimantanTimurValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO16")) { // Utara Kalimantan
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.KalimantanUtaraArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.KalimantanUtaraValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO17")) { // Kepulauan Riau
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.KepulauanRiauArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.KepulauanRiauValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO18")) { // Lampung
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.LampungArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.LampungValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO19")) { // Maluku
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.MalukuArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.MalukuValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO20")) { // Maluku Utara
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.MalukuUtaraArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.MalukuUtaraValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO21")) { // NTB
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.NtbArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.NtbValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO22")) { // Ntt
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.NttArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.NttValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO23")) { // Papua
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.PapuaArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.PapuaValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO24")) { // Papua Barat
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.PapuaBaratArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.PapuaBaratValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO25")) { // RIAU
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.RiauArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.RiauValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO26")) { // Sulawesi Barat
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.SulawesiBaratArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.SulawesiBaratValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO27")) { // Sulawesi Selatan
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.SulawesiSelatanArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.SulawesiSelatanValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO28")) { // Sulawesi Tengah
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.SulawesiTengahArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.SulawesiTengahValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO29")) { // Sulawesi Tenggara
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.SulawesiTenggaraArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.SulawesiTenggaraValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO30")) { // Sulawesi Utara
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.SulawesiUtaraArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.SulawesiUtaraValues));
		    	  
		      } else if (strKodIndo_asal.equals("PRO31")) { // Sumatera Barat
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.SumateraBaratArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.SumateraBaratValues));
		    	
		      } else if (strKodIndo_asal.equals("PRO32")) { // Sumatera Selatan
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.SumateraSelatanArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.SumateraSelatanValues));
		      } else if (strKodIndo_asal.equals("PRO33")) { // Sumatera Utara
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.SumateraUtaraArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.SumateraUtaraValues));
		    	  
		      } else { // Yogyakarta (PRO34 dan lain-lain)
		    	  // Also reached on first use, while downloadTypeIndo still holds "NA". The city
		    	  // list then offers the Yogyakarta entries until a province is chosen.
		    	  indo_jajarPref.setEntries(getResources().getStringArray(AppResources.array.YogyakartaArray));
		      	  indo_jajarPref.setEntryValues(getResources().getStringArray(AppResources.array.YogyakartaValues));
		    	 
		      }

			// Language summary. "1" gives Malay, "2" gives English, and anything else gives
			// Indonesian, each followed by the prayer names in that language. With the default "2"
			// the summary starts "English (Imsak, Fajr".
			String describeBhs;

			if (bahasa.equals("1"))
				describeBhs = "Malay (Imsak, Subuh, Syuruk, Zohor, Asar, Maghrib, Isyak)";
			else if (bahasa.equals("2"))
				describeBhs = "English (Imsak, Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isya)";
			else
				describeBhs = "Indonesian (Imsak, Shubuh, Dzohor, Ashar, Maghrib, Isya)";
			// bahasaKey gets its summary here whatever the calculation method. The listener later
			// replaces it with the language name alone.
			ListPreference bhasa = (ListPreference) findPreference("bahasaKey");
			bhasa.setSummary(describeBhs);

			if (!lokasikey.equals("1") && !lokasikey.equals("2") && !lokasikey.equals("3")) {
				lokasikey.equals("4");
			}

			// Starts at "Ringing", so any value outside "1" to "13" keeps that label. The default
			// "7" gives "Intro". Both "9" and the fallback read "Ringing", so the summary alone
			// cannot tell them apart.
			String describeAlertKey = "Ringing";

			if (alertKey.equals("1"))
				describeAlertKey = "Senyap";
			else if (alertKey.equals("2"))
				describeAlertKey = "Tet Tet";
			else if (alertKey.equals("3"))
				describeAlertKey = "Tiger";
			else if (alertKey.equals("4"))
				describeAlertKey = "Eagle";
			else if (alertKey.equals("5"))
				describeAlertKey = "Bird";
			else if (alertKey.equals("6"))
				describeAlertKey = "Wave";
			else if (alertKey.equals("7"))
				describeAlertKey = "Intro";
			else if (alertKey.equals("8"))
				describeAlertKey = "Countdown";
			else if (alertKey.equals("9"))
				describeAlertKey = "Ringing";
			else if (alertKey.equals("10"))
				describeAlertKey = "Beduk";
			else if (alertKey.equals("11"))
				describeAlertKey = "Beep Beep";
			else if (alertKey.equals("12"))
				describeAlertKey = "Bird Notification";
			else if (alertKey.equals("13"))
				describeAlertKey = "Call To Attention";

			
			// The same label table for the azan sound. The default "8" gives "Countdown", and "1"
			// gives "Senyap".
			String describeRingtoneAzanKey = "Ringing";

			if (ringtoneAzanKey.equals("1"))
				describeRingtoneAzanKey = "Senyap";
			else if (ringtoneAzanKey.equals("2"))
				describeRingtoneAzanKey = "Tet Tet";
			else if (ringtoneAzanKey.equals("3"))
				describeRingtoneAzanKey = "Tiger";
			else if (ringtoneAzanKey.equals("4"))
				describeRingtoneAzanKey = "Eagle";
			else if (ringtoneAzanKey.equals("5"))
				describeRingtoneAzanKey = "Bird";
			else if (ringtoneAzanKey.equals("6"))
				describeRingtoneAzanKey = "Wave";
			else if (ringtoneAzanKey.equals("7"))
				describeRingtoneAzanKey = "Intro";
			else if (ringtoneAzanKey.equals("8"))
				describeRingtoneAzanKey = "Countdown";
			else if (ringtoneAzanKey.equals("9"))
				describeRingtoneAzanKey = "Ringing";
			else if (ringtoneAzanKey.equals("10"))
				describeRingtoneAzanKey = "Beduk";
			else if (ringtoneAzanKey.equals("11"))
				describeRingtoneAzanKey = "Beep Beep";
			else if (ringtoneAzanKey.equals("12"))
				describeRingtoneAzanKey = "Bird Notification";
			else if (ringtoneAzanKey.equals("13"))
				describeRingtoneAzanKey = "Call To Attention";
			
			// The same table again for iqamah. The default "9" gives "Ringing", the same text an
			// unknown value shows.
			String describeRingtoneIqamahKey = "Ringing";

			if (ringtoneIqamahKey.equals("1"))
				describeRingtoneIqamahKey = "Senyap";
			else if (ringtoneIqamahKey.equals("2"))
				describeRingtoneIqamahKey = "Tet Tet";
			else if (ringtoneIqamahKey.equals("3"))
				describeRingtoneIqamahKey = "Tiger";
			else if (ringtoneIqamahKey.equals("4"))
				describeRingtoneIqamahKey = "Eagle";
			else if (ringtoneIqamahKey.equals("5"))
				describeRingtoneIqamahKey = "Bird";
			else if (ringtoneIqamahKey.equals("6"))
				describeRingtoneIqamahKey = "Wave";
			else if (ringtoneIqamahKey.equals("7"))
				describeRingtoneIqamahKey = "Intro";
			else if (ringtoneIqamahKey.equals("8"))
				describeRingtoneIqamahKey = "Countdown";
			else if (ringtoneIqamahKey.equals("9"))
				describeRingtoneIqamahKey = "Ringing";
			else if (ringtoneIqamahKey.equals("10"))
				describeRingtoneIqamahKey = "Beduk";
			else if (ringtoneIqamahKey.equals("11"))
				describeRingtoneIqamahKey = "Beep Beep";
			else if (ringtoneIqamahKey.equals("12"))
				describeRingtoneIqamahKey = "Bird Notification";
			else if (ringtoneIqamahKey.equals("13"))
				describeRingtoneIqamahKey = "Call To Attention";
			
			
			

			// Hijri offset label. The values "-2" to "2" give "-2 Hari" to "+2 Hari"; any other
			// value keeps "0 Hari". Example: "1" gives "+1 Hari", and "3" falls back to "0 Hari".
			String descHijri = "0 Hari";

			if (hijriKey.equals("-2"))
				descHijri = "-2 Hari";
			else if (hijriKey.equals("-1"))
				descHijri = "-1 Hari";
			else if (hijriKey.equals("0"))
				descHijri = "0 Hari";
			else if (hijriKey.equals("1"))
				descHijri = "+1 Hari";
			else if (hijriKey.equals("2"))
				descHijri = "+2 Hari";
			


			// Jumaat reminder label. The stored "0" is shown as "1 minit", as is any value not
			// listed. Accepted values are 5, 10, 15, 20, 30, 40, 50, 60, 90 and 120.
			String descRemindjumaat = "1 minit";

			if (reminderjumaatKeyKey.equals("0"))
				descRemindjumaat = "1 minit";
			else if (reminderjumaatKeyKey.equals("5"))
				descRemindjumaat = "5 minit";
			else if (reminderjumaatKeyKey.equals("10"))
				descRemindjumaat = "10 minit";
			else if (reminderjumaatKeyKey.equals("15"))
				descRemindjumaat = "15 minit";
			else if (reminderjumaatKeyKey.equals("20"))
				descRemindjumaat = "20 minit";
			else if (reminderjumaatKeyKey.equals("30"))
				descRemindjumaat = "30 minit";
			else if (reminderjumaatKeyKey.equals("40"))
				descRemindjumaat = "40 minit";
			else if (reminderjumaatKeyKey.equals("50"))
				descRemindjumaat = "50 minit";
			else if (reminderjumaatKeyKey.equals("60"))
				descRemindjumaat = "60 minit";
			else if (reminderjumaatKeyKey.equals("90"))
				descRemindjumaat = "90 minit";
			else if (reminderjumaatKeyKey.equals("120"))
				descRemindjumaat = "120 minit";
			
			// Fajr reminder label over 0, 5 to 10, 15, 20 and 30. A value such as "40", which the
			// Jumaat table accepts, would show "1 minit" here.
			String descReminderfajrKeyKey = "1 minit";

			if (reminderfajrKeyKey.equals("0"))
				descReminderfajrKeyKey = "1 minit";
			else if (reminderfajrKeyKey.equals("5"))
				descReminderfajrKeyKey = "5 minit";
			else if (reminderfajrKeyKey.equals("6"))
				descReminderfajrKeyKey = "6 minit";
			else if (reminderfajrKeyKey.equals("7"))
				descReminderfajrKeyKey = "7 minit";
			else if (reminderfajrKeyKey.equals("8"))
				descReminderfajrKeyKey = "8 minit";
			else if (reminderfajrKeyKey.equals("9"))
				descReminderfajrKeyKey = "9 minit";
			else if (reminderfajrKeyKey.equals("10"))
				descReminderfajrKeyKey = "10 minit";
			else if (reminderfajrKeyKey.equals("15"))
				descReminderfajrKeyKey = "15 minit";
			else if (reminderfajrKeyKey.equals("20"))
				descReminderfajrKeyKey = "20 minit";
			else if (reminderfajrKeyKey.equals("30"))
				descReminderfajrKeyKey = "30 minit";

			
			// Dhuhr uses the same ten values and labels as Fajr. Example: "8" gives "8 minit".
			String descReminderdhuhrKeyKey = "1 minit";

			if (reminderdhuhrKeyKey.equals("0"))
				descReminderdhuhrKeyKey = "1 minit";
			else if (reminderdhuhrKeyKey.equals("5"))
				descReminderdhuhrKeyKey = "5 minit";
			else if (reminderdhuhrKeyKey.equals("6"))
				descReminderdhuhrKeyKey = "6 minit";
			else if (reminderdhuhrKeyKey.equals("7"))
				descReminderdhuhrKeyKey = "7 minit";
			else if (reminderdhuhrKeyKey.equals("8"))
				descReminderdhuhrKeyKey = "8 minit";
			else if (reminderdhuhrKeyKey.equals("9"))
				descReminderdhuhrKeyKey = "9 minit";
			else if (reminderdhuhrKeyKey.equals("10"))
				descReminderdhuhrKeyKey = "10 minit";
			else if (reminderdhuhrKeyKey.equals("15"))
				descReminderdhuhrKeyKey = "15 minit";
			else if (reminderdhuhrKeyKey.equals("20"))
				descReminderdhuhrKeyKey = "20 minit";
			else if (reminderdhuhrKeyKey.equals("30"))
				descReminderdhuhrKeyKey = "30 minit";

			// Asr uses the same table. Example: "15" gives "15 minit", while "0" and any unlisted
			// value give "1 minit".
			String descReminderasrKeyKey = "1 minit";

			if (reminderasrKeyKey.equals("0"))
				descReminderasrKeyKey = "1 minit";
			else if (reminderasrKeyKey.equals("5"))
				descReminderasrKeyKey = "5 minit";
			else if (reminderasrKeyKey.equals("6"))
				descReminderasrKeyKey = "6 minit";
			else if (reminderasrKeyKey.equals("7"))
				descReminderasrKeyKey = "7 minit";
			else if (reminderasrKeyKey.equals("8"))
				descReminderasrKeyKey = "8 minit";
			else if (reminderasrKeyKey.equals("9"))
				descReminderasrKeyKey = "9 minit";
			else if (reminderasrKeyKey.equals("10"))
				descReminderasrKeyKey = "10 minit";
			else if (reminderasrKeyKey.equals("15"))
				descReminderasrKeyKey = "15 minit";
			else if (reminderasrKeyKey.equals("20"))
				descReminderasrKeyKey = "20 minit";
			else if (reminderasrKeyKey.equals("30"))
				descReminderasrKeyKey = "30 minit";
			
			// Maghrib uses the same ten-value table. There is no entry for values above 30.
			String descRemindermaghribKeyKey = "1 minit";

			if (remindermaghribKeyKey.equals("0"))
				descRemindermaghribKeyKey = "1 minit";
			else if (remindermaghribKeyKey.equals("5"))
				descRemindermaghribKeyKey = "5 minit";
			else if (remindermaghribKeyKey.equals("6"))
				descRemindermaghribKeyKey = "6 minit";
			else if (remindermaghribKeyKey.equals("7"))
				descRemindermaghribKeyKey = "7 minit";
			else if (remindermaghribKeyKey.equals("8"))
				descRemindermaghribKeyKey = "8 minit";
			else if (remindermaghribKeyKey.equals("9"))
				descRemindermaghribKeyKey = "9 minit";
			else if (remindermaghribKeyKey.equals("10"))
				descRemindermaghribKeyKey = "10 minit";
			else if (remindermaghribKeyKey.equals("15"))
				descRemindermaghribKeyKey = "15 minit";
			else if (remindermaghribKeyKey.equals("20"))
				descRemindermaghribKeyKey = "20 minit";
			else if (remindermaghribKeyKey.equals("30"))
				descRemindermaghribKeyKey = "30 minit";
			
			
			// Isyak reminder label, read from reminderisyaaKey, the spelling also used where its
			// summary is set below. It uses the short ten-value table, without 40 to 120.
			String descReminderishaaKeyKey = "1 minit";

			if (reminderisyaaKeyKey.equals("0"))
				descReminderishaaKeyKey = "1 minit";
			else if (reminderisyaaKeyKey.equals("5"))
				descReminderishaaKeyKey = "5 minit";
			else if (reminderisyaaKeyKey.equals("6"))
				descReminderishaaKeyKey = "6 minit";
			else if (reminderisyaaKeyKey.equals("7"))
				descReminderishaaKeyKey = "7 minit";
			else if (reminderisyaaKeyKey.equals("8"))
				descReminderishaaKeyKey = "8 minit";
			else if (reminderisyaaKeyKey.equals("9"))
				descReminderishaaKeyKey = "9 minit";
			else if (reminderisyaaKeyKey.equals("10"))
				descReminderishaaKeyKey = "10 minit";
			else if (reminderisyaaKeyKey.equals("15"))
				descReminderishaaKeyKey = "15 minit";
			else if (reminderisyaaKeyKey.equals("20"))
				descReminderishaaKeyKey = "20 minit";
			else if (reminderisyaaKeyKey.equals("30"))
				descReminderishaaKeyKey = "30 minit";
			
			
			
			// Duration labels for each prayer, built the same way from the Duration keys. For
			// Fajr, "0" shows "1 minit" and "30" shows "30 minit".
			String ReminderfajrKeyKeyDuration = "1 minit";

			if (reminderfajrKeyKeyDuration.equals("0"))
				ReminderfajrKeyKeyDuration = "1 minit";
			else if (reminderfajrKeyKeyDuration.equals("5"))
				ReminderfajrKeyKeyDuration = "5 minit";
			else if (reminderfajrKeyKeyDuration.equals("6"))
				ReminderfajrKeyKeyDuration = "6 minit";
			else if (reminderfajrKeyKeyDuration.equals("7"))
				ReminderfajrKeyKeyDuration = "7 minit";
			else if (reminderfajrKeyKeyDuration.equals("8"))
				ReminderfajrKeyKeyDuration = "8 minit";
			else if (reminderfajrKeyKeyDuration.equals("9"))
				ReminderfajrKeyKeyDuration = "9 minit";
			else if (reminderfajrKeyKeyDuration.equals("10"))
				ReminderfajrKeyKeyDuration = "10 minit";
			else if (reminderfajrKeyKeyDuration.equals("15"))
				ReminderfajrKeyKeyDuration = "15 minit";
			else if (reminderfajrKeyKeyDuration.equals("20"))
				ReminderfajrKeyKeyDuration = "20 minit";
			else if (reminderfajrKeyKeyDuration.equals("30"))
				ReminderfajrKeyKeyDuration = "30 minit";

			
			// Dhuhr duration uses the same ten values as the Fajr duration.
			String ReminderdhuhrKeyKeyDuration = "1 minit";

			if (reminderdhuhrKeyKeyDuration.equals("0"))
				ReminderdhuhrKeyKeyDuration = "1 minit";
			else if (reminderdhuhrKeyKeyDuration.equals("5"))
				ReminderdhuhrKeyKeyDuration = "5 minit";
			else if (reminderdhuhrKeyKeyDuration.equals("6"))
				ReminderdhuhrKeyKeyDuration = "6 minit";
			else if (reminderdhuhrKeyKeyDuration.equals("7"))
				ReminderdhuhrKeyKeyDuration = "7 minit";
			else if (reminderdhuhrKeyKeyDuration.equals("8"))
				ReminderdhuhrKeyKeyDuration = "8 minit";
			else if (reminderdhuhrKeyKeyDuration.equals("9"))
				ReminderdhuhrKeyKeyDuration = "9 minit";
			else if (reminderdhuhrKeyKeyDuration.equals("10"))
				ReminderdhuhrKeyKeyDuration = "10 minit";
			else if (reminderdhuhrKeyKeyDuration.equals("15"))
				ReminderdhuhrKeyKeyDuration = "15 minit";
			else if (reminderdhuhrKeyKeyDuration.equals("20"))
				ReminderdhuhrKeyKeyDuration = "20 minit";
			else if (reminderdhuhrKeyKeyDuration.equals("30"))
				ReminderdhuhrKeyKeyDuration = "30 minit";

			// Asr duration uses the same ten values.
			String ReminderasrKeyKeyDuration = "1 minit";

			if (reminderasrKeyKeyDuration.equals("0"))
				ReminderasrKeyKeyDuration = "1 minit";
			else if (reminderasrKeyKeyDuration.equals("5"))
				ReminderasrKeyKeyDuration = "5 minit";
			else if (reminderasrKeyKeyDuration.equals("6"))
				ReminderasrKeyKeyDuration = "6 minit";
			else if (reminderasrKeyKeyDuration.equals("7"))
				ReminderasrKeyKeyDuration = "7 minit";
			else if (reminderasrKeyKeyDuration.equals("8"))
				ReminderasrKeyKeyDuration = "8 minit";
			else if (reminderasrKeyKeyDuration.equals("9"))
				ReminderasrKeyKeyDuration = "9 minit";
			else if (reminderasrKeyKeyDuration.equals("10"))
				ReminderasrKeyKeyDuration = "10 minit";
			else if (reminderasrKeyKeyDuration.equals("15"))
				ReminderasrKeyKeyDuration = "15 minit";
			else if (reminderasrKeyKeyDuration.equals("20"))
				ReminderasrKeyKeyDuration = "20 minit";
			else if (reminderasrKeyKeyDuration.equals("30"))
				ReminderasrKeyKeyDuration = "30 minit";
			
			// Maghrib duration uses the same ten values. An unlisted value such as "45" shows "1
			// minit".
			String RemindermaghribKeyKeyDuration = "1 minit";

			if (remindermaghribKeyKeyDuration.equals("0"))
				RemindermaghribKeyKeyDuration = "1 minit";
			else if (remindermaghribKeyKeyDuration.equals("5"))
				RemindermaghribKeyKeyDuration = "5 minit";
			else if (remindermaghribKeyKeyDuration.equals("6"))
				RemindermaghribKeyKeyDuration = "6 minit";
			else if (remindermaghribKeyKeyDuration.equals("7"))
				RemindermaghribKeyKeyDuration = "7 minit";
			else if (remindermaghribKeyKeyDuration.equals("8"))
				RemindermaghribKeyKeyDuration = "8 minit";
			else if (remindermaghribKeyKeyDuration.equals("9"))
				RemindermaghribKeyKeyDuration = "9 minit";
			else if (remindermaghribKeyKeyDuration.equals("10"))
				RemindermaghribKeyKeyDuration = "10 minit";
			else if (remindermaghribKeyKeyDuration.equals("15"))
				RemindermaghribKeyKeyDuration = "15 minit";
			else if (remindermaghribKeyKeyDuration.equals("20"))
				RemindermaghribKeyKeyDuration = "20 minit";
			else if (remindermaghribKeyKeyDuration.equals("30"))
				RemindermaghribKeyKeyDuration = "30 minit";
			
			
			// The Isyak duration table differs from the others. It skips 6 to 9 and adds 40, 50,
			// 60, 90 and 120, so a stored "7" shows "1 minit" while "90" shows "90 minit".
			String ReminderishaaKeyKeyDuration = "1 minit";

			if (reminderisyaaKeyKeyDuration.equals("0"))
				ReminderishaaKeyKeyDuration = "1 minit";
			else if (reminderisyaaKeyKeyDuration.equals("5"))
				ReminderishaaKeyKeyDuration = "5 minit";
			else if (reminderisyaaKeyKeyDuration.equals("10"))
				ReminderishaaKeyKeyDuration = "10 minit";
			else if (reminderisyaaKeyKeyDuration.equals("15"))
				ReminderishaaKeyKeyDuration = "15 minit";
			else if (reminderisyaaKeyKeyDuration.equals("20"))
				ReminderishaaKeyKeyDuration = "20 minit";
			else if (reminderisyaaKeyKeyDuration.equals("30"))
				ReminderishaaKeyKeyDuration = "30 minit";
			else if (reminderisyaaKeyKeyDuration.equals("40"))
				ReminderishaaKeyKeyDuration = "40 minit";
			else if (reminderisyaaKeyKeyDuration.equals("50"))
				ReminderishaaKeyKeyDuration = "50 minit";
			else if (reminderisyaaKeyKeyDuration.equals("60"))
				ReminderishaaKeyKeyDuration = "60 minit";
			else if (reminderisyaaKeyKeyDuration.equals("90"))
				ReminderishaaKeyKeyDuration = "90 minit";
			else if (reminderisyaaKeyKeyDuration.equals("120"))
				ReminderishaaKeyKeyDuration = "120 minit";
			
			
			// Method label. It stays null for any value outside "1" to "10". It is used only
			// inside the branches for "1", "9" and "10", where it is always set.
			String describe = null;
			if (calculationKey.equals("1")) {
				describe = "Malaysia, Brunei, Singapore";
			} else if (calculationKey.equals("2")) {
				describe = "Ithna Ashari";
			} else if (calculationKey.equals("3")) {
				describe = "University of Islamic Sciences, Karachi";
			} else if (calculationKey.equals("4")) {
				describe = "Islamic Society of North America (ISNA)";
			} else if (calculationKey.equals("5")) {
				describe = "Muslim World League (MWL)";
			} else if (calculationKey.equals("6")) {
				describe = "Umm al-Qura, Makkah";
			} else if (calculationKey.equals("7")) {
				describe = "Egyptian General Authority of Survey";
			} else if (calculationKey.equals("8")) {
				describe = "Institute of Geophysics, University of Tehran";
			} else if (calculationKey.equals("9")) {
				describe = "Indonesia";
			} else if (calculationKey.equals("10")) {
				describe = "Manual";
			}
			
			
			// Only the methods "1", "9" and "10" have a branch. For "2" to "8", no summary below
			// is set and the category keeps the membership the XML gave it.
			if (calculationKey.equals("1")) { // kem. agama
				
				// Samples the connection state into isInternetPresent when the screen opens under
				// method "1".
				cd = new ConnectionDetector(SettingsActivity.this);
				isInternetPresent = cd.isConnectingToInternet();
				// Method "1" shows the downloadType list and hides the Indonesian province and
				// city lists.
				mCategory.addPreference(mCheckBoxPref);		
				mCategory.removePreference(indoPref);
				mCategory.removePreference(indoPrefKota);
				
				// These lookups use the same keys as the handles above and return the same
				// preference objects, so each summary lands on the visible entry.
				ListPreference calculationKeyPref = (ListPreference) findPreference("calculationKey");
				calculationKeyPref.setSummary(describe);
				ListPreference alertKeyPref = (ListPreference) findPreference("alertKey");
				// The alert, azan and iqamah lists get the labels built above, for example "Intro"
				// for the default alert "7".
				alertKeyPref.setSummary(describeAlertKey);
				ListPreference ringtoneAzanKeyPref = (ListPreference) findPreference("ringtoneAzanKey");
				ringtoneAzanKeyPref.setSummary(describeRingtoneAzanKey);
				ListPreference ringtoneIqamahKeyPref = (ListPreference) findPreference("ringtoneIqamahKey");
				ringtoneIqamahKeyPref.setSummary(describeRingtoneIqamahKey);
				
				if(!switchHijriKey) {
					ListPreference hijriKeyPref = (ListPreference) findPreference("hijriKey");
					hijriKeyPref.setSummary(descHijri);
				}

				
				ListPreference hijriKeyPref = (ListPreference) findPreference("hijriKey");
				hijriKeyPref.setSummary(descHijri);
				
				
				// Reminder summaries for Jumaat and the five prayers, one list each.
				ListPreference isyaPref_jumaat = (ListPreference) findPreference("reminderjumaatKey");
				isyaPref_jumaat.setSummary(descRemindjumaat);
				
				ListPreference isyaPref_fajr = (ListPreference) findPreference("reminderfajrKey");
				isyaPref_fajr.setSummary(descReminderfajrKeyKey);
				
				ListPreference isyaPref_dhuhr = (ListPreference) findPreference("reminderdhuhrKey");
				isyaPref_dhuhr.setSummary(descReminderdhuhrKeyKey);
				
				ListPreference isyaPref_asr = (ListPreference) findPreference("reminderasrKey");
				isyaPref_asr.setSummary(descReminderasrKeyKey);
				
				ListPreference isyaPref_maghrib = (ListPreference) findPreference("remindermaghribKey");
				isyaPref_maghrib.setSummary(descRemindermaghribKeyKey);
				
				ListPreference isyaPref_isyaa = (ListPreference) findPreference("reminderisyaaKey");
				isyaPref_isyaa.setSummary(descReminderishaaKeyKey);
				

				// Duration summaries for the five prayers.
				ListPreference isyaPref_fajr_duration = (ListPreference) findPreference("reminderfajrKeyDuration");
				isyaPref_fajr_duration.setSummary(ReminderfajrKeyKeyDuration);
				
				ListPreference isyaPref_dhuhr_durationn = (ListPreference) findPreference("reminderdhuhrKeyDuration");
				isyaPref_dhuhr_durationn.setSummary(ReminderdhuhrKeyKeyDuration);
				
				ListPreference isyaPref_asr_duration = (ListPreference) findPreference("reminderasrKeyDuration");
				isyaPref_asr_duration.setSummary(ReminderasrKeyKeyDuration);
				
				ListPreference isyaPref_maghrib_duration = (ListPreference) findPreference("remindermaghribKeyDuration");
				isyaPref_maghrib_duration.setSummary(RemindermaghribKeyKeyDuration);
				
				ListPreference isyaPref_isyaa_duration = (ListPreference) findPreference("reminderisyaaKeyDuration");
				isyaPref_isyaa_duration.setSummary(ReminderishaaKeyKeyDuration);
				
				
				
				
			} else if (calculationKey.equals("9")){
				// Method "9" covers the Indonesian location lists. It also samples the connection
				// when the screen opens.
				cd = new ConnectionDetector(SettingsActivity.this);
				isInternetPresent = cd.isConnectingToInternet();
				
				// Shows the province list, the city list and the method list, and hides
				// downloadType.
				mCategory.addPreference(indoPref);
				mCategory.addPreference(indoPrefKota);
				mCategory.addPreference(mcalculationKey);
				mCategory.removePreference(mCheckBoxPref);
				
				
				// The same summary writes as for method "1". Here describe is "Indonesia".
				ListPreference calculationKeyPref = (ListPreference) findPreference("calculationKey");
				calculationKeyPref.setSummary(describe);
				ListPreference alertKeyPref = (ListPreference) findPreference("alertKey");
				alertKeyPref.setSummary(describeAlertKey);
				
				ListPreference ringtoneAzanKeyPref = (ListPreference) findPreference("ringtoneAzanKey");
				ringtoneAzanKeyPref.setSummary(describeRingtoneAzanKey);
				ListPreference ringtoneIqamahKeyPref = (ListPreference) findPreference("ringtoneIqamahKey");
				ringtoneIqamahKeyPref.setSummary(describeRingtoneIqamahKey);
				

				
				ListPreference hijriKeyPref = (ListPreference) findPreference("hijriKey");
				hijriKeyPref.setSummary(descHijri);
				
				
				ListPreference isyaPref_jumaat = (ListPreference) findPreference("reminderjumaatKey");
				isyaPref_jumaat.setSummary(descRemindjumaat);
				
				ListPreference isyaPref_fajr = (ListPreference) findPreference("reminderfajrKey");
				isyaPref_fajr.setSummary(descReminderfajrKeyKey);
				
				ListPreference isyaPref_dhuhr = (ListPreference) findPreference("reminderdhuhrKey");
				isyaPref_dhuhr.setSummary(descReminderdhuhrKeyKey);
				
				ListPreference isyaPref_asr = (ListPreference) findPreference("reminderasrKey");
				isyaPref_asr.setSummary(descReminderasrKeyKey);
				
				ListPreference isyaPref_maghrib = (ListPreference) findPreference("remindermaghribKey");
				isyaPref_maghrib.setSummary(descRemindermaghribKeyKey);
				
				ListPreference isyaPref_isyaa = (ListPreference) findPreference("reminderisyaaKey");
				isyaPref_isyaa.setSummary(descReminderishaaKeyKey);
				

				ListPreference isyaPref_fajr_duration = (ListPreference) findPreference("reminderfajrKeyDuration");
				isyaPref_fajr_duration.setSummary(ReminderfajrKeyKeyDuration);
				
				ListPreference isyaPref_dhuhr_durationn = (ListPreference) findPreference("reminderdhuhrKeyDuration");
				isyaPref_dhuhr_durationn.setSummary(ReminderdhuhrKeyKeyDuration);
				
				ListPreference isyaPref_asr_duration = (ListPreference) findPreference("reminderasrKeyDuration");
				isyaPref_asr_duration.setSummary(ReminderasrKeyKeyDuration);
				
				ListPreference isyaPref_maghrib_duration = (ListPreference) findPreference("remindermaghribKeyDuration");
				isyaPref_maghrib_duration.setSummary(RemindermaghribKeyKeyDuration);
				
				ListPreference isyaPref_isyaa_duration = (ListPreference) findPreference("reminderisyaaKeyDuration");
				isyaPref_isyaa_duration.setSummary(ReminderishaaKeyKeyDuration);
				
				
			} else if (calculationKey.equals("10")){
				
				// Method "10" keeps the method list and hides all three location lists. This
				// branch does not sample the connection in onCreate.
				mCategory.addPreference(mcalculationKey);
				mCategory.removePreference(indoPref);
				mCategory.removePreference(indoPrefKota);
				mCategory.removePreference(mCheckBoxPref);
				
				// Summaries as in the other branches. Here describe is "Manual".
				ListPreference calculationKeyPref = (ListPreference) findPreference("calculationKey");
				calculationKeyPref.setSummary(describe);
				ListPreference alertKeyPref = (ListPreference) findPreference("alertKey");
				alertKeyPref.setSummary(describeAlertKey);
				ListPreference ringtoneAzanKeyPref = (ListPreference) findPreference("ringtoneAzanKey");
				ringtoneAzanKeyPref.setSummary(describeRingtoneAzanKey);
				ListPreference ringtoneIqamahKeyPref = (ListPreference) findPreference("ringtoneIqamahKey");
				ringtoneIqamahKeyPref.setSummary(describeRingtoneIqamahKey);
				
			
				ListPreference hijriKeyPref = (ListPreference) findPreference("hijriKey");
				hijriKeyPref.setSummary(descHijri);
				
				
				ListPreference isyaPref_jumaat = (ListPreference) findPreference("reminderjumaatKey");
				isyaPref_jumaat.setSummary(descRemindjumaat);
				
				ListPreference isyaPref_fajr = (ListPreference) findPreference("reminderfajrKey");
				isyaPref_fajr.setSummary(descReminderfajrKeyKey);
				
				ListPreference isyaPref_dhuhr = (ListPreference) findPreference("reminderdhuhrKey");
				isyaPref_dhuhr.setSummary(descReminderdhuhrKeyKey);
				
				ListPreference isyaPref_asr = (ListPreference) findPreference("reminderasrKey");
				isyaPref_asr.setSummary(descReminderasrKeyKey);
				
				ListPreference isyaPref_maghrib = (ListPreference) findPreference("remindermaghribKey");
				isyaPref_maghrib.setSummary(descRemindermaghribKeyKey);
				
				ListPreference isyaPref_isyaa = (ListPreference) findPreference("reminderisyaaKey");
				isyaPref_isyaa.setSummary(descReminderishaaKeyKey);
				

				ListPreference isyaPref_fajr_duration = (ListPreference) findPreference("reminderfajrKeyDuration");
				isyaPref_fajr_duration.setSummary(ReminderfajrKeyKeyDuration);
				
				ListPreference isyaPref_dhuhr_durationn = (ListPreference) findPreference("reminderdhuhrKeyDuration");
				isyaPref_dhuhr_durationn.setSummary(ReminderdhuhrKeyKeyDuration);
				
				ListPreference isyaPref_asr_duration = (ListPreference) findPreference("reminderasrKeyDuration");
				isyaPref_asr_duration.setSummary(ReminderasrKeyKeyDuration);
				
				ListPreference isyaPref_maghrib_duration = (ListPreference) findPreference("remindermaghribKeyDuration");
				isyaPref_maghrib_duration.setSummary(RemindermaghribKeyKeyDuration);
				
				ListPreference isyaPref_isyaa_duration = (ListPreference) findPreference("reminderisyaaKeyDuration");
				isyaPref_isyaa_duration.setSummary(ReminderishaaKeyKeyDuration);
				
				
			}
			
			
		// Runs after any stored preference changes, with the changed key in paramString. Each pass
		// reads everything again and rebuilds the summaries for methods "1", "9" and "10". It
		// plays a preview only when the changed key is one of the three sound keys. It reloads the
		// city list only for a province change under method "9".
		listener = new SharedPreferences.OnSharedPreferenceChangeListener() {	
			
			@Override
			public void onSharedPreferenceChanged(SharedPreferences paramSharedPreferences, String paramString) {
				
				// Stops and frees mp only while it is playing, then sets it to null so this check
				// still holds on the next pass.
				if (mp != null) {
					if (mp.isPlaying()) {
						mp.stop();
						mp.release();
						mp = null;
					}
				}
				
				// Reads fresh values rather than using the listener argument. Both refer to the
				// default file this listener is registered on.
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				String bahasa = prefs.getString("bahasaKey", "2");
				String calculationKey = prefs.getString("calculationKey", "1");
		        prefs.getString("downloadType", "NA");
		        prefs.getString("downloadTypeZon", "NA");
				// The new province code. It is compared against strKodIndo_asal in the province
				// block further down.
				String downloadTypeIndo = prefs.getString("downloadTypeIndo", "NA");
				prefs.getString("downloadTypeIndoKota", "NA");
				
				// The same defaults as in onCreate, so a missing key gives the same labels here as
				// when the screen opened.
				String alertKey = prefs.getString("alertKey", "7");
				String ringtoneAzanKey = prefs.getString("ringtoneAzanKey", "8");
				String ringtoneIqamahKey = prefs.getString("ringtoneIqamahKey", "9");
				
				String hijriKey = prefs.getString("hijriKey", "0");
				String reminderjumaatKey = prefs.getString("reminderjumaatKey", "0");
				String reminderfajrKey = prefs.getString("reminderfajrKey", "0");
				String reminderdhuhrKey = prefs.getString("reminderdhuhrKey", "0");
				String reminderasrKey = prefs.getString("reminderasrKey", "0");
				String remindermaghribKey = prefs.getString("remindermaghribKey", "0");
				String reminderisyaaKey = prefs.getString("reminderisyaaKey", "0");
				
				String reminderfajrKeyDuration = prefs.getString("reminderfajrKeyDuration", "0");
		    	String reminderdhuhrKeyDuration = prefs.getString("reminderdhuhrKeyDuration", "0");
		    	String reminderasrKeyDuration = prefs.getString("reminderasrKeyDuration", "0");
		    	String remindermaghribKeyDuration = prefs.getString("remindermaghribKeyDuration", "0");
		    	String reminderisyaaKeyDuration = prefs.getString("reminderisyaaKeyDuration", "0");
				
				
				
				
				// Shorter language labels than in onCreate: only the language name, with no prayer
				// list.
				String describeBhs;
				
				// Declared early and filled by the Hijri block further down.
				String descHijri = "0 Hari";
				if (bahasa.equals("1"))
					describeBhs = "Malay";
				else if (bahasa.equals("2"))
					describeBhs = "English";
				else
					describeBhs = "Indonesian";
				// Set on every pass, whichever key changed and whatever the method.
				ListPreference bhasa = (ListPreference) findPreference("bahasaKey");
				bhasa.setSummary(describeBhs);
				
				
				// Jumaat label, from the same table as in onCreate.
				String descRemindjumaat = "1 minit";

				if (reminderjumaatKey.equals("0"))
					descRemindjumaat = "1 minit";
				else if (reminderjumaatKey.equals("5"))
					descRemindjumaat = "5 minit";
				else if (reminderjumaatKey.equals("10"))
					descRemindjumaat = "10 minit";
				else if (reminderjumaatKey.equals("15"))
					descRemindjumaat = "15 minit";
				else if (reminderjumaatKey.equals("20"))
					descRemindjumaat = "20 minit";
				else if (reminderjumaatKey.equals("30"))
					descRemindjumaat = "30 minit";
				else if (reminderjumaatKey.equals("40"))
					descRemindjumaat = "40 minit";
				else if (reminderjumaatKey.equals("50"))
					descRemindjumaat = "50 minit";
				else if (reminderjumaatKey.equals("60"))
					descRemindjumaat = "60 minit";
				else if (reminderjumaatKey.equals("90"))
					descRemindjumaat = "90 minit";
				else if (reminderjumaatKey.equals("120"))
					descRemindjumaat = "120 minit";
				
				
				// Builds the alert summary. The sound for a new choice is played only in the
				// alertKey block below.
				String describeAlertKey = "Ringing";
				
				// Example: alertKey "11" gives "Beep Beep", while an empty or unknown value keeps
				// "Ringing".
				if (alertKey.equals("1")) {
					describeAlertKey = "Senyap";
				} else if (alertKey.equals("2")) {
					describeAlertKey = "Tet Tet";
				} else if (alertKey.equals("3")) {
					describeAlertKey = "Tiger";
				} else if (alertKey.equals("4")) {
					describeAlertKey = "Eagle";
				} else if (alertKey.equals("5")) {
					describeAlertKey = "Bird";
				} else if (alertKey.equals("6")) {
					describeAlertKey = "Wave";
				} else if (alertKey.equals("7")) {
					describeAlertKey = "Intro";
				} else if (alertKey.equals("8")) {
					describeAlertKey = "Countdown";
				} else if (alertKey.equals("9")) {
					describeAlertKey = "Ringing";
				} else if (alertKey.equals("10")) {
					describeAlertKey = "Beduk";
				} else if (alertKey.equals("11")) {
					describeAlertKey = "Beep Beep";
				}else if (alertKey.equals("12")) {
					describeAlertKey = "Bird Notification";
				}else if (alertKey.equals("13")) {
					describeAlertKey = "Call To Attention";
				} 
				
				// Plays a preview only when alertKey itself changed. Changes to other keys never
				// reach this block.
				if (paramString.equals("alertKey")) {
					// First step: "1" to "13" become 0 to 12, and anything else stays -1.
					int what = -1;
					switch(alertKey){
					case "1":
				    	what = 0;
						break;
					case "2":
						what = 1;
						break;
					case "3":
						what = 2;
						break;
					case "4":
						what = 3;
						break;
					case "5":
						what = 4;
						break;
					case "6":
						what = 5;
						break;
					case "7":
						what = 6;
						break;
					case "8":
						what = 7;
						break;
					case "9":
						what = 8;
						break;
					case "10":
						what = 9;
						break;
					case "11":
						what = 10;
						break;
					case "12":
						what = 11;
						break;
					case "13":
						what = 12;
						break;
					}
					
					// The second step adds one back. There is no case 2, but sound already starts
					// at 3, which is 2 plus 1. So every key n from "1" to "13" ends as id n, and
					// an unknown key (-1) ends as 3. Example: "5" becomes 4, then 5, which plays
					// the bird resource.
					int sound = 3;
			        switch (what) {
			        case 0:
			        	sound = 1;
			            break;
			        case 1:
			        	sound = 2;
			            break;
			        case 3:
			        	sound = 4;
			            break;
			        case 4:
			        	sound = 5;
			            break;
			        case 5:
			        	sound = 6;
			            break;
			        case 6:
			        	sound = 7;
			            break;
			        case 7:
			        	sound = 8;
			            break;
			        case 8:
			        	sound = 9;
			            break;
			        case 9:
			        	sound = 10;
			            break;
			        case 10:
			        	sound = 11;
			            break;
			        case 11:
			        	sound = 12;
			            break;
			        case 12:
			        	sound = 13;
			            break;
			        }
			        // Each call starts its own player, and its own timer stops it after 15 s.
			        playSound(sound);
			    }
				
				
				// Azan preview. The stored value maps straight to the same id; "3" and any unknown
				// value share the default case and give 3.
				if (paramString.equals("ringtoneAzanKey")) {
					int what = 3;
					// If no string is available, the null check leaves what at its starting value
					// of 3.
					if (ringtoneAzanKey != null) {
						switch(ringtoneAzanKey){
						case "1":
							what = 1;
							break;
						case "2":
							what = 2;
							break;
						case "4":
							what = 4;
							break;
						case "5":
							what = 5;
							break;
						case "6":
							what = 6;
							break;
						case "7":
							what = 7;
							break;
						case "8":
							what = 8;
							break;
						case "9":
							what = 9;
							break;
						case "10":
							what = 10;
							break;
						case "11":
							what = 11;
							break;
						case "12":
							what = 12;
							break;
						case "13":
							what = 13;
							break;
						case "3":
						default:
							what = 3;
							break;
						}
					}
					
					// Plays even for "1", whose id selects the silence resource.
					playSound(what);
			    }
				
				// Iqamah preview, with the same direct mapping. The separate "3" case and the
				// default both give 3.
				if (paramString.equals("ringtoneIqamahKey")) {
					int what = 3;
					if (ringtoneIqamahKey != null) {
						switch(ringtoneIqamahKey){
						case "1":
							what = 1;
							break;
						case "2":
							what = 2;
							break;
						case "3":
							what = 3;
							break;
						case "4":
							what = 4;
							break;
						case "5":
							what = 5;
							break;
						case "6":
							what = 6;
							break;
						case "7":
							what = 7;
							break;
						case "8":
							what = 8;
							break;
						case "9":
							what = 9;
							break;
						case "10":
							what = 10;
							break;
						case "11":
							what = 11;
							break;
						case "12":
							what = 12;
							break;
						case "13":
							what = 13;
							break;
						default:
							what = 3;
							break;

						}
					}
					
					playSound(what);
			    }
				

				// The azan label is rebuilt from the fresh value on every pass, not only when the
				// azan key is the one that changed.
				String describeRingtoneAzanKey = "Ringing";
				if (ringtoneAzanKey.equals("1")) {
					describeRingtoneAzanKey = "Senyap";
				} else if (ringtoneAzanKey.equals("2")) {
					describeRingtoneAzanKey = "Tet Tet";
				} else if (ringtoneAzanKey.equals("3")) {
					describeRingtoneAzanKey = "Tiger";
				} else if (ringtoneAzanKey.equals("4")) {
					describeRingtoneAzanKey = "Eagle";
				} else if (ringtoneAzanKey.equals("5")) {
					describeRingtoneAzanKey = "Bird";
				} else if (ringtoneAzanKey.equals("6")) {
					describeRingtoneAzanKey = "Wave";
				} else if (ringtoneAzanKey.equals("7")) {
					describeRingtoneAzanKey = "Intro";
				} else if (ringtoneAzanKey.equals("8")) {
					describeRingtoneAzanKey = "Countdown";
				} else if (ringtoneAzanKey.equals("9")) {
					describeRingtoneAzanKey = "Ringing";
				} else if (ringtoneAzanKey.equals("10")) {
					describeRingtoneAzanKey = "Beduk";
				} else if (ringtoneAzanKey.equals("11")) {
					describeRingtoneAzanKey = "Beep Beep";
				}else if (ringtoneAzanKey.equals("12")) {
					describeRingtoneAzanKey = "Bird Notification";
				}else if (ringtoneAzanKey.equals("13")) {
					describeRingtoneAzanKey = "Call To Attention";
				}
				
				
				// Iqamah label, from the same thirteen-value table.
				String describeRingtoneIqamahKey = "Ringing";
				if (ringtoneIqamahKey.equals("1")) {
					describeRingtoneIqamahKey = "Senyap";
				} else if (ringtoneIqamahKey.equals("2")) {
					describeRingtoneIqamahKey = "Tet Tet";
				} else if (ringtoneIqamahKey.equals("3")) {
					describeRingtoneIqamahKey = "Tiger";
				} else if (ringtoneIqamahKey.equals("4")) {
					describeRingtoneIqamahKey = "Eagle";
				} else if (ringtoneIqamahKey.equals("5")) {
					describeRingtoneIqamahKey = "Bird";
				} else if (ringtoneIqamahKey.equals("6")) {
					describeRingtoneIqamahKey = "Wave";
				} else if (ringtoneIqamahKey.equals("7")) {
					describeRingtoneIqamahKey = "Intro";
				} else if (ringtoneIqamahKey.equals("8")) {
					describeRingtoneIqamahKey = "Countdown";
				} else if (ringtoneIqamahKey.equals("9")) {
					describeRingtoneIqamahKey = "Ringing";
				} else if (ringtoneIqamahKey.equals("10")) {
					describeRingtoneIqamahKey = "Beduk";
				} else if (ringtoneIqamahKey.equals("11")) {
					describeRingtoneIqamahKey = "Beep Beep";
				} else if (ringtoneIqamahKey.equals("12")) {
					describeRingtoneIqamahKey = "Bird Notification";
				}else if (ringtoneIqamahKey.equals("13")) {
					describeRingtoneIqamahKey = "Call To Attention";
				}
				
				

				// Fills the descHijri declared above. Any value outside "-2" to "2" keeps "0
				// Hari".
				if (hijriKey.equals("-2"))
					descHijri = "-2 Hari";
				else if (hijriKey.equals("-1"))
					descHijri = "-1 Hari";
				else if (hijriKey.equals("0"))
					descHijri = "0 Hari";
				else if (hijriKey.equals("1"))
					descHijri = "+1 Hari";
				else if (hijriKey.equals("2"))
					descHijri = "+2 Hari";
				
				
														
				// Reminder labels as in onCreate, built from the freshly read keys.
				String descReminderfajrKeyKey = "1 minit";

				if (reminderfajrKey.equals("0"))
					descReminderfajrKeyKey = "1 minit";
				else if (reminderfajrKey.equals("5"))
					descReminderfajrKeyKey = "5 minit";
				else if (reminderfajrKey.equals("6"))
					descReminderfajrKeyKey = "6 minit";
				else if (reminderfajrKey.equals("7"))
					descReminderfajrKeyKey = "7 minit";
				else if (reminderfajrKey.equals("8"))
					descReminderfajrKeyKey = "8 minit";
				else if (reminderfajrKey.equals("9"))
					descReminderfajrKeyKey = "9 minit";
				else if (reminderfajrKey.equals("10"))
					descReminderfajrKeyKey = "10 minit";
				else if (reminderfajrKey.equals("15"))
					descReminderfajrKeyKey = "15 minit";
				else if (reminderfajrKey.equals("20"))
					descReminderfajrKeyKey = "20 minit";
				else if (reminderfajrKey.equals("30"))
					descReminderfajrKeyKey = "30 minit";

				
				String descReminderdhuhrKeyKey = "1 minit";

				if (reminderdhuhrKey.equals("0"))
					descReminderdhuhrKeyKey = "1 minit";
				else if (reminderdhuhrKey.equals("5"))
					descReminderdhuhrKeyKey = "5 minit";
				else if (reminderdhuhrKey.equals("6"))
					descReminderdhuhrKeyKey = "6 minit";
				else if (reminderdhuhrKey.equals("7"))
					descReminderdhuhrKeyKey = "7 minit";
				else if (reminderdhuhrKey.equals("8"))
					descReminderdhuhrKeyKey = "8 minit";
				else if (reminderdhuhrKey.equals("9"))
					descReminderdhuhrKeyKey = "9 minit";
				else if (reminderdhuhrKey.equals("10"))
					descReminderdhuhrKeyKey = "10 minit";
				else if (reminderdhuhrKey.equals("15"))
					descReminderdhuhrKeyKey = "15 minit";
				else if (reminderdhuhrKey.equals("20"))
					descReminderdhuhrKeyKey = "20 minit";
				else if (reminderdhuhrKey.equals("30"))
					descReminderdhuhrKeyKey = "30 minit";

				
				String descReminderasrKeyKey = "1 minit";

				if (reminderasrKey.equals("0"))
					descReminderasrKeyKey = "1 minit";
				else if (reminderasrKey.equals("5"))
					descReminderasrKeyKey = "5 minit";
				else if (reminderasrKey.equals("6"))
					descReminderasrKeyKey = "6 minit";
				else if (reminderasrKey.equals("7"))
					descReminderasrKeyKey = "7 minit";
				else if (reminderasrKey.equals("8"))
					descReminderasrKeyKey = "8 minit";
				else if (reminderasrKey.equals("9"))
					descReminderasrKeyKey = "9 minit";
				else if (reminderasrKey.equals("10"))
					descReminderasrKeyKey = "10 minit";
				else if (reminderasrKey.equals("15"))
					descReminderasrKeyKey = "15 minit";
				else if (reminderasrKey.equals("20"))
					descReminderasrKeyKey = "20 minit";
				else if (reminderasrKey.equals("30"))
					descReminderasrKeyKey = "30 minit";
			
				String descRemindermaghribKeyKey = "1 minit";

				if (remindermaghribKey.equals("0"))
					descRemindermaghribKeyKey = "1 minit";
				else if (remindermaghribKey.equals("5"))
					descRemindermaghribKeyKey = "5 minit";
				else if (remindermaghribKey.equals("6"))
					descRemindermaghribKeyKey = "6 minit";
				else if (remindermaghribKey.equals("7"))
					descRemindermaghribKeyKey = "7 minit";
				else if (remindermaghribKey.equals("8"))
					descRemindermaghribKeyKey = "8 minit";
				else if (remindermaghribKey.equals("9"))
					descRemindermaghribKeyKey = "9 minit";
				else if (remindermaghribKey.equals("10"))
					descRemindermaghribKeyKey = "10 minit";
				else if (remindermaghribKey.equals("15"))
					descRemindermaghribKeyKey = "15 minit";
				else if (remindermaghribKey.equals("20"))
					descRemindermaghribKeyKey = "20 minit";
				else if (remindermaghribKey.equals("30"))
					descRemindermaghribKeyKey = "30 minit";
			
			
				// The Isyak reminder uses the short ten-value table here as well.
				String descReminderishaaKeyKey = "1 minit";

				if (reminderisyaaKey.equals("0"))
					descReminderishaaKeyKey = "1 minit";
				else if (reminderisyaaKey.equals("5"))
					descReminderishaaKeyKey = "5 minit";
				else if (reminderisyaaKey.equals("6"))
					descReminderishaaKeyKey = "6 minit";
				else if (reminderisyaaKey.equals("7"))
					descReminderishaaKeyKey = "7 minit";
				else if (reminderisyaaKey.equals("8"))
					descReminderishaaKeyKey = "8 minit";
				else if (reminderisyaaKey.equals("9"))
					descReminderishaaKeyKey = "9 minit";
				else if (reminderisyaaKey.equals("10"))
					descReminderishaaKeyKey = "10 minit";
				else if (reminderisyaaKey.equals("15"))
					descReminderishaaKeyKey = "15 minit";
				else if (reminderisyaaKey.equals("20"))
					descReminderishaaKeyKey = "20 minit";
				else if (reminderisyaaKey.equals("30"))
					descReminderishaaKeyKey = "30 minit";
				
				
				
				// Duration labels, from the same tables as in onCreate.
				String ReminderfajrKeyKeyDuration = "1 minit";
				
				if (reminderfajrKeyDuration.equals("0"))
					ReminderfajrKeyKeyDuration = "1 minit";
				else if (reminderfajrKeyDuration.equals("5"))
					ReminderfajrKeyKeyDuration = "5 minit";
				else if (reminderfajrKeyDuration.equals("6"))
					ReminderfajrKeyKeyDuration = "6 minit";
				else if (reminderfajrKeyDuration.equals("7"))
					ReminderfajrKeyKeyDuration = "7 minit";
				else if (reminderfajrKeyDuration.equals("8"))
					ReminderfajrKeyKeyDuration = "8 minit";
				else if (reminderfajrKeyDuration.equals("9"))
					ReminderfajrKeyKeyDuration = "9 minit";
				else if (reminderfajrKeyDuration.equals("10"))
					ReminderfajrKeyKeyDuration = "10 minit";
				else if (reminderfajrKeyDuration.equals("15"))
					ReminderfajrKeyKeyDuration = "15 minit";
				else if (reminderfajrKeyDuration.equals("20"))
					ReminderfajrKeyKeyDuration = "20 minit";
				else if (reminderfajrKeyDuration.equals("30"))
					ReminderfajrKeyKeyDuration = "30 minit";

				
				String ReminderdhuhrKeyKeyDuration = "1 minit";
				
				if (reminderdhuhrKeyDuration.equals("0"))
					ReminderdhuhrKeyKeyDuration = "1 minit";
				else if (reminderdhuhrKeyDuration.equals("5"))
					ReminderdhuhrKeyKeyDuration = "5 minit";
				else if (reminderdhuhrKeyDuration.equals("6"))
					ReminderdhuhrKeyKeyDuration = "6 minit";
				else if (reminderdhuhrKeyDuration.equals("7"))
					ReminderdhuhrKeyKeyDuration = "7 minit";
				else if (reminderdhuhrKeyDuration.equals("8"))
					ReminderdhuhrKeyKeyDuration = "8 minit";
				else if (reminderdhuhrKeyDuration.equals("9"))
					ReminderdhuhrKeyKeyDuration = "9 minit";
				else if (reminderdhuhrKeyDuration.equals("10"))
					ReminderdhuhrKeyKeyDuration = "10 minit";
				else if (reminderdhuhrKeyDuration.equals("15"))
					ReminderdhuhrKeyKeyDuration = "15 minit";
				else if (reminderdhuhrKeyDuration.equals("20"))
					ReminderdhuhrKeyKeyDuration = "20 minit";
				else if (reminderdhuhrKeyDuration.equals("30"))
					ReminderdhuhrKeyKeyDuration = "30 minit";

				String ReminderasrKeyKeyDuration = "1 minit";

				if (reminderasrKeyDuration.equals("0"))
					ReminderasrKeyKeyDuration = "1 minit";
				else if (reminderasrKeyDuration.equals("5"))
					ReminderasrKeyKeyDuration = "5 minit";
				else if (reminderasrKeyDuration.equals("6"))
					ReminderasrKeyKeyDuration = "6 minit";
				else if (reminderasrKeyDuration.equals("7"))
					ReminderasrKeyKeyDuration = "7 minit";
				else if (reminderasrKeyDuration.equals("8"))
					ReminderasrKeyKeyDuration = "8 minit";
				else if (reminderasrKeyDuration.equals("9"))
					ReminderasrKeyKeyDuration = "9 minit";
				else if (reminderasrKeyDuration.equals("10"))
					ReminderasrKeyKeyDuration = "10 minit";
				else if (reminderasrKeyDuration.equals("15"))
					ReminderasrKeyKeyDuration = "15 minit";
				else if (reminderasrKeyDuration.equals("20"))
					ReminderasrKeyKeyDuration = "20 minit";
				else if (reminderasrKeyDuration.equals("30"))
					ReminderasrKeyKeyDuration = "30 minit";
				
				String RemindermaghribKeyKeyDuration = "1 minit";
				
				if (remindermaghribKeyDuration.equals("0"))
					RemindermaghribKeyKeyDuration = "1 minit";
				else if (remindermaghribKeyDuration.equals("5"))
					RemindermaghribKeyKeyDuration = "5 minit";
				else if (remindermaghribKeyDuration.equals("6"))
					RemindermaghribKeyKeyDuration = "6 minit";
				else if (remindermaghribKeyDuration.equals("7"))
					RemindermaghribKeyKeyDuration = "7 minit";
				else if (remindermaghribKeyDuration.equals("8"))
					RemindermaghribKeyKeyDuration = "8 minit";
				else if (remindermaghribKeyDuration.equals("9"))
					RemindermaghribKeyKeyDuration = "9 minit";
				else if (remindermaghribKeyDuration.equals("10"))
					RemindermaghribKeyKeyDuration = "10 minit";
				else if (remindermaghribKeyDuration.equals("15"))
					RemindermaghribKeyKeyDuration = "15 minit";
				else if (remindermaghribKeyDuration.equals("20"))
					RemindermaghribKeyKeyDuration = "20 minit";
				else if (remindermaghribKeyDuration.equals("30"))
					RemindermaghribKeyKeyDuration = "30 minit";
				
				
				// The longer Isyak duration table, with 40 to 120 and without 6 to 9.
				String ReminderishaaKeyKeyDuration = "1 minit";

				if (reminderisyaaKeyDuration.equals("0"))
					ReminderishaaKeyKeyDuration = "1 minit";
				else if (reminderisyaaKeyDuration.equals("5"))
					ReminderishaaKeyKeyDuration = "5 minit";
				else if (reminderisyaaKeyDuration.equals("10"))
					ReminderishaaKeyKeyDuration = "10 minit";
				else if (reminderisyaaKeyDuration.equals("15"))
					ReminderishaaKeyKeyDuration = "15 minit";
				else if (reminderisyaaKeyDuration.equals("20"))
					ReminderishaaKeyKeyDuration = "20 minit";
				else if (reminderisyaaKeyDuration.equals("30"))
					ReminderishaaKeyKeyDuration = "30 minit";
				else if (reminderisyaaKeyDuration.equals("40"))
					ReminderishaaKeyKeyDuration = "40 minit";
				else if (reminderisyaaKeyDuration.equals("50"))
					ReminderishaaKeyKeyDuration = "50 minit";
				else if (reminderisyaaKeyDuration.equals("60"))
					ReminderishaaKeyKeyDuration = "60 minit";
				else if (reminderisyaaKeyDuration.equals("90"))
					ReminderishaaKeyKeyDuration = "90 minit";
				else if (reminderisyaaKeyDuration.equals("120"))
					ReminderishaaKeyKeyDuration = "120 minit";
				
				
				
				// Method label again. It is null for values outside "1" to "10", but used only in
				// the three branches, which always set it.
				String describePermohonan = null;
				if (calculationKey.equals("1")) {
					describePermohonan = "Malaysia, Brunei, Singapore";
				} else if (calculationKey.equals("2")) {
					describePermohonan = "Ithna Ashari";
				} else if (calculationKey.equals("3")) {
					describePermohonan = "University of Islamic Sciences, Karachi";
				} else if (calculationKey.equals("4")) {
					describePermohonan = "Islamic Society of North America (ISNA)";
				} else if (calculationKey.equals("5")) {
					describePermohonan = "Muslim World League (MWL)";
				} else if (calculationKey.equals("6")) {
					describePermohonan = "Umm al-Qura, Makkah";
				} else if (calculationKey.equals("7")) {
					describePermohonan = "Egyptian General Authority of Survey";
				} else if (calculationKey.equals("8")) {
					describePermohonan = "Institute of Geophysics, University of Tehran";
				} else if (calculationKey.equals("9")) {
					describePermohonan = "Indonesia";
				} else if (calculationKey.equals("10")) {
					describePermohonan = "Manual";
				}
				
					
				// Looked up before the branches below change which preferences mCategory holds.
				ListPreference isyaPref_Indon_Propinsi = (ListPreference) findPreference("downloadTypeZon");
				// Every city change listener below captures this handle under the name
				// lokasiZonIndo.
				ListPreference isyaPref_Indon_Propinsi_Kota = (ListPreference) findPreference("downloadTypeIndoKota");
				
			    
				// Method "1" shows downloadType, hides the Indonesian lists and refreshes all
				// summaries. cd is created here without sampling the connection.
				if (calculationKey.equals("1")) { // kem. agama
					
					cd = new ConnectionDetector(SettingsActivity.this);
					
					// Adding downloadType back makes it visible again after a switch from method
					// "9" or "10".
					mCategory.addPreference(mCheckBoxPref);	
					mCategory.removePreference(indoPref);
					mCategory.removePreference(indoPrefKota);
					
					
					// The same summary writes as in onCreate, using describePermohonan.
					ListPreference calculationKeyPref = (ListPreference) findPreference("calculationKey");
					calculationKeyPref.setSummary(describePermohonan);
					ListPreference alertKeyPref = (ListPreference) findPreference("alertKey");
					alertKeyPref.setSummary(describeAlertKey);
					
					ListPreference ringtoneAzanKeyPref = (ListPreference) findPreference("ringtoneAzanKey");
					ringtoneAzanKeyPref.setSummary(describeRingtoneAzanKey);
					ListPreference ringtoneIqamahKeyPref = (ListPreference) findPreference("ringtoneIqamahKey");
					ringtoneIqamahKeyPref.setSummary(describeRingtoneIqamahKey);
					
					
					ListPreference hijriKeyPref = (ListPreference) findPreference("hijriKey");
					hijriKeyPref.setSummary(descHijri);
										
					ListPreference isyaPref_jumaat = (ListPreference) findPreference("reminderjumaatKey");
					isyaPref_jumaat.setSummary(descRemindjumaat);
					
					ListPreference isyaPref_fajr = (ListPreference) findPreference("reminderfajrKey");
					isyaPref_fajr.setSummary(descReminderfajrKeyKey);
					
					ListPreference isyaPref_dhuhr = (ListPreference) findPreference("reminderdhuhrKey");
					isyaPref_dhuhr.setSummary(descReminderdhuhrKeyKey);
					
					ListPreference isyaPref_asr = (ListPreference) findPreference("reminderasrKey");
					isyaPref_asr.setSummary(descReminderasrKeyKey);
					
					ListPreference isyaPref_maghrib = (ListPreference) findPreference("remindermaghribKey");
					isyaPref_maghrib.setSummary(descRemindermaghribKeyKey);
					
					ListPreference isyaPref_isyaa = (ListPreference) findPreference("reminderisyaaKey");
					isyaPref_isyaa.setSummary(descReminderishaaKeyKey);
					

					ListPreference isyaPref_fajr_duration = (ListPreference) findPreference("reminderfajrKeyDuration");
					isyaPref_fajr_duration.setSummary(ReminderfajrKeyKeyDuration);
					
					ListPreference isyaPref_dhuhr_durationn = (ListPreference) findPreference("reminderdhuhrKeyDuration");
					isyaPref_dhuhr_durationn.setSummary(ReminderdhuhrKeyKeyDuration);
					
					ListPreference isyaPref_asr_duration = (ListPreference) findPreference("reminderasrKeyDuration");
					isyaPref_asr_duration.setSummary(ReminderasrKeyKeyDuration);
					
					ListPreference isyaPref_maghrib_duration = (ListPreference) findPreference("remindermaghribKeyDuration");
					isyaPref_maghrib_duration.setSummary(RemindermaghribKeyKeyDuration);
					
					ListPreference isyaPref_isyaa_duration = (ListPreference) findPreference("reminderisyaaKeyDuration");
					isyaPref_isyaa_duration.setSummary(ReminderishaaKeyKeyDuration);
										
					
				} else if (calculationKey.equals("9")){
					// Method "9" samples the connection and shows the Indonesian lists. When the
					// province itself changed, it also reloads the city list.
					cd = new ConnectionDetector(SettingsActivity.this);
					
					isInternetPresent = cd.isConnectingToInternet();
					
					// Re-adding these puts them back in the hierarchy, so the MyListPrefIndo
					// lookup further down can find the city list.
					mCategory.addPreference(indoPref);
					mCategory.addPreference(indoPrefKota);
					mCategory.addPreference(mcalculationKey);				     
					mCategory.removePreference(mCheckBoxPref);
					
							
					
					// Summary writes identical to those for method "1".
					ListPreference calculationKeyPref = (ListPreference) findPreference("calculationKey");
					calculationKeyPref.setSummary(describePermohonan);
					ListPreference alertKeyPref = (ListPreference) findPreference("alertKey");
					alertKeyPref.setSummary(describeAlertKey);
					
					ListPreference ringtoneAzanKeyPref = (ListPreference) findPreference("ringtoneAzanKey");
					ringtoneAzanKeyPref.setSummary(describeRingtoneAzanKey);
					ListPreference ringtoneIqamahKeyPref = (ListPreference) findPreference("ringtoneIqamahKey");
					ringtoneIqamahKeyPref.setSummary(describeRingtoneIqamahKey);
					
					ListPreference hijriKeyPref = (ListPreference) findPreference("hijriKey");
					hijriKeyPref.setSummary(descHijri);
										
					ListPreference isyaPref_jumaat = (ListPreference) findPreference("reminderjumaatKey");
					isyaPref_jumaat.setSummary(descRemindjumaat);
					
					ListPreference isyaPref_fajr = (ListPreference) findPreference("reminderfajrKey");
					isyaPref_fajr.setSummary(descReminderfajrKeyKey);
					
					ListPreference isyaPref_dhuhr = (ListPreference) findPreference("reminderdhuhrKey");
					isyaPref_dhuhr.setSummary(descReminderdhuhrKeyKey);
					
					ListPreference isyaPref_asr = (ListPreference) findPreference("reminderasrKey");
					isyaPref_asr.setSummary(descReminderasrKeyKey);
					
					ListPreference isyaPref_maghrib = (ListPreference) findPreference("remindermaghribKey");
					isyaPref_maghrib.setSummary(descRemindermaghribKeyKey);
					
					ListPreference isyaPref_isyaa = (ListPreference) findPreference("reminderisyaaKey");
					isyaPref_isyaa.setSummary(descReminderishaaKeyKey);
					

					ListPreference isyaPref_fajr_duration = (ListPreference) findPreference("reminderfajrKeyDuration");
					isyaPref_fajr_duration.setSummary(ReminderfajrKeyKeyDuration);
					
					ListPreference isyaPref_dhuhr_durationn = (ListPreference) findPreference("reminderdhuhrKeyDuration");
					isyaPref_dhuhr_durationn.setSummary(ReminderdhuhrKeyKeyDuration);
					
					ListPreference isyaPref_asr_duration = (ListPreference) findPreference("reminderasrKeyDuration");
					isyaPref_asr_duration.setSummary(ReminderasrKeyKeyDuration);
					
					ListPreference isyaPref_maghrib_duration = (ListPreference) findPreference("remindermaghribKeyDuration");
					isyaPref_maghrib_duration.setSummary(RemindermaghribKeyKeyDuration);
					
					ListPreference isyaPref_isyaa_duration = (ListPreference) findPreference("reminderisyaaKeyDuration");
					isyaPref_isyaa_duration.setSummary(ReminderishaaKeyKeyDuration);
					
							    	          
					// Province handling runs only for a change of downloadTypeIndo, and only while
					// method "9" is the stored method.
					if (paramString.equals("downloadTypeIndo")) {
						
						// An editor on the default file, the same file this listener watches.
						SharedPreferences getPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				        SharedPreferences.Editor prefsEditor = getPrefs.edit();		        
				        
				        
				        	 // Each of the 33 matched codes does the same work. It resets the city
				        	 // when needed, loads its own array pair into the city list, refreshes
				        	 // the city summary, installs a change listener and calls show(). The
				        	 // final else does the same with the Yogyakarta pair.
				        	 if(downloadTypeIndo.equals("PRO1")) { // aceh
				        		 // Compared with the province chosen before this change. Only a
				        		 // choice different from that province resets the stored city, to
				        		 // a fixed code taken from the new province's list. Choosing the
				        		 // same province again leaves the city as it is.
				        		 if(!strKodIndo_asal.equals("PRO1")) {
				        			 // Example: going from PRO2 to PRO1 stores IND10 as the city.
				        			 // Choosing PRO1 again while it is already strKodIndo_asal
				        			 // leaves the city unchanged.
				        			 prefsEditor.putString("downloadTypeIndoKota", "IND10");
				        		 }
				        		 
								// The Acheh labels and codes, applied to the city preference
								// below.
								CharSequence[] entries = getResources().getStringArray(AppResources.array.AchehArray);
				                CharSequence[] entryValues = getResources().getStringArray(AppResources.array.AchehValues);
				   				
				   				// commit stores the reset city synchronously, before the list and
				   				// summary are refreshed below. When the city value did change, the
				   				// commit also calls this listener for downloadTypeIndoKota. That
				   				// pass only rebuilds the summaries, because the province block
				   				// needs downloadTypeIndo.
				   				prefsEditor.commit();
				   			 	
				   				// Cast to MyListPrefIndo because show(), called below, is declared
				   				// there and not on ListPreference. The XML must declare the city
				   				// key with that class.
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				// The city summary text comes from LokasiIndoFile.lokasi(), on an
				   				// instance created afresh for each province change.
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				// The same object as the city list above. Naming it again gives
				   				// the anonymous listener a local it can capture.
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				// A preference holds only one change listener, so each province
				   				// change replaces the one installed before.
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	// setValue stores the new city before getEntry reads it.
				   				    	// The change listener runs before the preference saves the
				   				    	// value itself, so without this line the summary would
				   				    	// show the previous city.
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        // Returning true lets the preference accept and store the
				   				        // value as well.
				   				        return true;
				   				    }
				   				});
								
								// Any exception from show() is dropped, so the rest of the handler
								// still runs, including the update of strKodIndo_asal.
								try {
									listPreference.show();
								}catch (Exception e) {
								}
								
				        		  
				         } else if(downloadTypeIndo.equals("PRO2")) { // Bali
				        	 // Bali: moving in from any other province stores IND24 as the city.
				        	 if(!strKodIndo_asal.equals("PRO2")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND24");
			        		 }
				        	 
				   			// Bali labels and codes; each label is paired with the code at the
				   			// same index.
				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.BaliArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.BaliValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				// The summary shows the text from lokasi() until a city is picked.
				   				// The listener below then switches it to the picked entry's label.
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO3")) { // Bangka Belitung
				        	 // Bangka Belitung: the reset city is IND33 when the province is new.
				        	 if(!strKodIndo_asal.equals("PRO3")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND33");
			        		 }
				        	 
				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.BangkaBelitungArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.BangkaBelitungValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO4")) { // Banten
				        	 // Banten: a new choice resets the city to IND40.
				        	 if(!strKodIndo_asal.equals("PRO4")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND40");
			        		 }
				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.BantenArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.BantenValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO5")) { // Bengkulu
				        	 // Bengkulu: the reset code is IND48.
				        	 if(!strKodIndo_asal.equals("PRO5")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND48");
			        		 }
				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.BengkuluArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.BengkuluValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO6")) { // DKI Jakarta
				        	 // DKI Jakarta: the reset code is IND58. Picking DKI Jakarta twice in
				        	 // a row keeps whatever city was chosen after the first pick.
				        	 if(!strKodIndo_asal.equals("PRO6")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND58");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.DkiJakartaArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.DkiJakartaValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
									
									
									
									try {
										listPreference.show();
									}catch (Exception e) {
									}
				        	
				         } else if(downloadTypeIndo.equals("PRO7")) { // Gorontalo
				        	 // Gorontalo: the reset code is IND63.
				        	 if(!strKodIndo_asal.equals("PRO7")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND63");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.GorontaloArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.GorontaloValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO8")) { // Jambi
				        	 // Jambi: the reset code is IND69.
				        	 if(!strKodIndo_asal.equals("PRO8")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND69");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.JambiArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.JambiValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
										
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO9")) { // Jawa Barat
				        	 // Jawa Barat: the reset code is IND80.
				        	 if(!strKodIndo_asal.equals("PRO9")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND80");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.JawaBaratArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.JawaBaratValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO10")) { // Jawa Tengah
				        	 // Jawa Tengah: the reset code is IND107.
				        	 if(!strKodIndo_asal.equals("PRO10")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND107");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.JawaTengahArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.JawaTengahValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
									
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO11")) { // Jawa Timur
				        	 // Jawa Timur: the reset code is IND142.
				        	 if(!strKodIndo_asal.equals("PRO11")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND142");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.JawaTimurArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.JawaTimurValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
									
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO12")) { // Kalimantan Barat
				        	 // Kalimantan Barat: the reset code is IND180.
				        	 if(!strKodIndo_asal.equals("PRO12")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND180");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.KalimantanBaratArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.KalimantanBaratValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO13")) { // Kalimantan Selatan
				        	 // Kalimantan Selatan: the reset code is IND194.
				        	 if(!strKodIndo_asal.equals("PRO13")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND194");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.KalimantanSelatanArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.KalimantanSelatanValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO14")) { // Kalimantan Tengah
				        	 // Kalimantan Tengah: the reset code is IND207.
				        	 if(!strKodIndo_asal.equals("PRO14")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND207");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.KalimantanTengahArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.KalimantanTengahValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
									
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO15")) { // Kalimantan Timur
				        	 // Kalimantan Timur: the reset code is IND221.
				        	 if(!strKodIndo_asal.equals("PRO15")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND221");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.KalimantanTimurArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.KalimantanTimurValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO16")) { // Kalimantan utara
				        	 // Kalimantan Utara: the reset code is IND233.
				        	 if(!strKodIndo_asal.equals("PRO16")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND233");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.KalimantanUtaraArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.KalimantanUtaraValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
									
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO17")) { // Kepulauan Riau
				        	 // Kepulauan Riau: the reset code is IND236.
				        	 if(!strKodIndo_asal.equals("PRO17")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND236");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.KepulauanRiauArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.KepulauanRiauValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
									
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO18")) { // Lampung
				        	 // Lampung: the reset code is IND248.
				        	 if(!strKodIndo_asal.equals("PRO18")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND248");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.LampungArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.LampungValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
									
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO19")) { // Maluku
				        	 // Maluku: the reset code is IND263.
				        	 if(!strKodIndo_asal.equals("PRO19")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND263");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.MalukuArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.MalukuValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
									
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO20")) { // Maluku Utara
				        	 // Maluku Utara: the reset code is IND274.
				        	 if(!strKodIndo_asal.equals("PRO20")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND274");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.MalukuUtaraArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.MalukuUtaraValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO21")) { // NTB
				        	 // NTB: the reset code is IND284.
				        	 if(!strKodIndo_asal.equals("PRO21")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND284");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.NtbArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.NtbValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO22")) { // NTT
				        	 // NTT: the reset code is IND294.
				        	 if(!strKodIndo_asal.equals("PRO22")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND294");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.NttArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.NttValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO23")) { // Papua
				        	 // Papua: the reset code is IND316.
				        	 if(!strKodIndo_asal.equals("PRO23")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND316");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.PapuaArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.PapuaValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
									
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO24")) { // Papua Barat
				        	 // Papua Barat: the reset code is IND346.
				        	 if(!strKodIndo_asal.equals("PRO24")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND346");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.PapuaBaratArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.PapuaBaratValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO25")) { // RIAU
				        	 // Riau: the reset code is IND359.
				        	 if(!strKodIndo_asal.equals("PRO25")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND359");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.RiauArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.RiauValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO26")) { // Sulawesi Barat
				        	 // Sulawesi Barat: the reset code is IND371.
				        	 if(!strKodIndo_asal.equals("PRO26")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND371");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.SulawesiBaratArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.SulawesiBaratValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO27")) { // Sulawesi Selatan
				        	 // Sulawesi Selatan: the reset code is IND377.
				        	 if(!strKodIndo_asal.equals("PRO27")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND377");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.SulawesiSelatanArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.SulawesiSelatanValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO28")) { // Sulawesi tengah
				        	 // Sulawesi Tengah: the reset code is IND401.
				        	 if(!strKodIndo_asal.equals("PRO28")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND401");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.SulawesiTengahArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.SulawesiTengahValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
									
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO29")) { // Sulawesi tenggara
				        	 // Sulawesi Tenggara: the reset code is IND414.
				        	 if(!strKodIndo_asal.equals("PRO29")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND414");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.SulawesiTenggaraArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.SulawesiTenggaraValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
									
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO30")) { // Sulawesi utara
				        	 // Sulawesi Utara: the reset code is IND428.
				        	 if(!strKodIndo_asal.equals("PRO30")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND428");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.SulawesiUtaraArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.SulawesiUtaraValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO31")) { // Sumatera barat
				        	 // Sumatera Barat: the reset code is IND443.
				        	 if(!strKodIndo_asal.equals("PRO31")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND443");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.SumateraBaratArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.SumateraBaratValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else if(downloadTypeIndo.equals("PRO32")) { // Sumatera Selatan
				        	 // Sumatera Selatan: the reset code is IND462.
				        	 if(!strKodIndo_asal.equals("PRO32")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND462");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.SumateraSelatanArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.SumateraSelatanValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         }  else if(downloadTypeIndo.equals("PRO33")) { // Sumatera Utara
				        	 // Sumatera Utara: the reset code is IND478.
				        	 if(!strKodIndo_asal.equals("PRO33")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND478");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.SumateraUtaraArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.SumateraUtaraValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         } else { // Yogyakarta (PRO34 dan lain-lain)
				        	 // This else also catches codes other than PRO34, such as "NA". Only
				        	 // an exact PRO34 arriving from another province resets the city, to
				        	 // IND511. Any other value loads the Yogyakarta lists and keeps the
				        	 // stored city.
				        	 if(downloadTypeIndo.equals("PRO34") && !strKodIndo_asal.equals("PRO34")) {
			        			 prefsEditor.putString("downloadTypeIndoKota", "IND511");
			        		 }

				   			CharSequence[] entries = getResources().getStringArray(AppResources.array.YogyakartaArray);
				            CharSequence[] entryValues = getResources().getStringArray(AppResources.array.YogyakartaValues);
				   				
				   				prefsEditor.commit();
				   			 	
				   				MyListPrefIndo listPreference = (MyListPrefIndo)findPreference("downloadTypeIndoKota");
				   				listPreference.setEntries(entries);
				   				listPreference.setEntryValues(entryValues);
				   				
				   			    	
				   				String lokasi = new LokasiIndoFile(SettingsActivity.this).lokasi();
				   				ListPreference lokasiZonIndo = isyaPref_Indon_Propinsi_Kota;
				   				
				   				lokasiZonIndo.setSummary(lokasi);
				   				lokasiZonIndo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				   					
				   				    @Override
				   				    public boolean onPreferenceChange(Preference preference, Object newValue) {
				   				    	lokasiZonIndo.setValue(newValue.toString());
				   				    	preference.setSummary(lokasiZonIndo.getEntry());
				   				    	
				   				        return true;
				   				    }
				   				});
								
									
								try {
									listPreference.show();
								}catch (Exception e) {
								}
				        	
				         }
				        
				        // Recorded after every handled province change, matched or not, so the
				        // next change is compared with this one. Example: choosing PRO5 and then
				        // PRO5 again resets the city only the first time.
				        strKodIndo_asal = downloadTypeIndo;
					}
					
					
					
				} else if (calculationKey.equals("10")){
					
					// Method "10" samples the connection and hides the three location lists.
					cd = new ConnectionDetector(SettingsActivity.this);
					
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {		
					} 
					
					
					// This branch only removes lists; the method list stays where it already is.
					mCategory.removePreference(indoPref);
					mCategory.removePreference(indoPrefKota);
					mCategory.removePreference(mCheckBoxPref);
					
							
					
					// Summaries as for the other methods, with describePermohonan set to "Manual".
					ListPreference calculationKeyPref = (ListPreference) findPreference("calculationKey");
					calculationKeyPref.setSummary(describePermohonan);
					ListPreference alertKeyPref = (ListPreference) findPreference("alertKey");
					alertKeyPref.setSummary(describeAlertKey);
					
					ListPreference ringtoneAzanKeyPref = (ListPreference) findPreference("ringtoneAzanKey");
					ringtoneAzanKeyPref.setSummary(describeRingtoneAzanKey);
					ListPreference ringtoneIqamahKeyPref = (ListPreference) findPreference("ringtoneIqamahKey");
					ringtoneIqamahKeyPref.setSummary(describeRingtoneIqamahKey);
					
					
					
					ListPreference hijriKeyPref = (ListPreference) findPreference("hijriKey");
					hijriKeyPref.setSummary(descHijri);
										
					ListPreference isyaPref_jumaat = (ListPreference) findPreference("reminderjumaatKey");
					isyaPref_jumaat.setSummary(descRemindjumaat);
					
					ListPreference isyaPref_fajr = (ListPreference) findPreference("reminderfajrKey");
					isyaPref_fajr.setSummary(descReminderfajrKeyKey);
					
					ListPreference isyaPref_dhuhr = (ListPreference) findPreference("reminderdhuhrKey");
					isyaPref_dhuhr.setSummary(descReminderdhuhrKeyKey);
					
					ListPreference isyaPref_asr = (ListPreference) findPreference("reminderasrKey");
					isyaPref_asr.setSummary(descReminderasrKeyKey);
					
					ListPreference isyaPref_maghrib = (ListPreference) findPreference("remindermaghribKey");
					isyaPref_maghrib.setSummary(descRemindermaghribKeyKey);
					
					ListPreference isyaPref_isyaa = (ListPreference) findPreference("reminderisyaaKey");
					isyaPref_isyaa.setSummary(descReminderishaaKeyKey);
					
					
					ListPreference isyaPref_fajr_duration = (ListPreference) findPreference("reminderfajrKeyDuration");
					isyaPref_fajr_duration.setSummary(ReminderfajrKeyKeyDuration);
					
					ListPreference isyaPref_dhuhr_durationn = (ListPreference) findPreference("reminderdhuhrKeyDuration");
					isyaPref_dhuhr_durationn.setSummary(ReminderdhuhrKeyKeyDuration);
					
					ListPreference isyaPref_asr_duration = (ListPreference) findPreference("reminderasrKeyDuration");
					isyaPref_asr_duration.setSummary(ReminderasrKeyKeyDuration);
					
					ListPreference isyaPref_maghrib_duration = (ListPreference) findPreference("remindermaghribKeyDuration");
					isyaPref_maghrib_duration.setSummary(RemindermaghribKeyKeyDuration);
					
					ListPreference isyaPref_isyaa_duration = (ListPreference) findPreference("reminderisyaaKeyDuration");
					isyaPref_isyaa_duration.setSummary(ReminderishaaKeyKeyDuration);
					
					
					
				}
				
			}
		};
        // Registered on the file named packageName_preferences in mode 0 (MODE_PRIVATE), which is
        // the file getDefaultSharedPreferences opens. Preference writes from this screen therefore
        // reach the listener.
        getSharedPreferences(getPackageName() + "_preferences", 0).registerOnSharedPreferenceChangeListener(listener);
    }
    
    
    /**
     * The home item closes the screen directly. Any other item goes to the default handling.
     */
    @Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int n = item.getItemId();
		if (n == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Adds nothing to the default pause. A preview started by playSound keeps playing until its
	 * own timer stops it.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Unregistered with the same file name, mode and listener instance used at registration,
		// so later changes to the file no longer reach this finished screen.
		getSharedPreferences(getPackageName() + "_preferences", 0).unregisterOnSharedPreferenceChangeListener(listener);
		super.onDestroy();
	}

}
