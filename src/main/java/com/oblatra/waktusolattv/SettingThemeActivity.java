/*
 * Shows the general theme settings built from R.xml.prefs_theme_general, with a custom toolbar
 * placed above the standard preference list. onCreate first calls prepareLayout, which moves the
 * existing content view into the preferences_new layout and sets up mToolBar, then
 * buildLegacyPreferences, which uses that toolbar and loads the preference XML. It then shows the
 * current "antaramukaKey" choice as a word in that preference's summary. A listener refreshes the
 * summary on any change to the default preferences file and is removed again in onDestroy.
 * Pressing back reports RESULT_OK to the caller.
 */
package com.oblatra.waktusolattv;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.oblatra.waktusolattv.others.ConnectionDetector;

public class SettingThemeActivity extends PreferenceActivity{

	ListPreference mcalculationKey;
	ListPreference antaramukaPref;
	ListPreference hijriPref;

	ListPreference indoPref;
	ListPreference indoPrefKota;

	ListPreference reminderfajrPref;
	ListPreference reminderdhuhrPref;
	ListPreference reminderjumaatPref;
	ListPreference reminderishaaPref;
	ListPreference reminderasrPref;
	ListPreference remindermaghribPref;
	String strKod_asal;
	String strKodIndo_asal;
	ListPreference reminderfajrPrefDuration;
	ListPreference reminderdhuhrPrefDuration;
	ListPreference reminderishaaPrefDuration;
	ListPreference reminderasrPrefDuration;
	ListPreference remindermaghribPrefDuration;
	/**
	 * Kept in a field because SharedPreferences holds registered listeners only weakly, and the
	 * same instance is needed to unregister in onDestroy.
	 */
	SharedPreferences.OnSharedPreferenceChangeListener listener;
ListPreference mCheckBoxPref;
	ListPreference alertPref;
	ListPreference zonMalaysiaPref;
	ListPreference bahasaPref;

	ConnectionDetector cd;	// net detector
Boolean isInternetPresent = false;

	Preference testIndo;
	PreferenceCategory mCategory;
	private ProgressDialog pDialog;

	private Toolbar mToolBar;



	/**
	 * Relies on mToolBar having been assigned by prepareLayout; called first it would throw a
	 * NullPointerException. Replaces the title set in prepareLayout with "Settings".
	 */
	private void buildLegacyPreferences()
	{
		mToolBar.setTitle("Settings");
		mToolBar.setTitleTextColor(Color.WHITE);

		// Load the preferences
		addPreferencesFromResource(R.xml.prefs_theme_general);
	}

	

	private void prepareLayout() {
		// Get the content view
		ViewGroup mContainer = (ViewGroup) findViewById(android.R.id.content);
		// The existing content view must leave mContainer before it can be added to mLayout, since
		// a view can have only one parent.
		View mContent = mContainer.getChildAt(0);

		// Inflate the preferences layout
		LinearLayout mLayout = (LinearLayout) View.inflate(this, R.layout.preferences_new, null);
		// Remove all views from content view
		mContainer.removeAllViews();

		// add content view to the layout
		mLayout.addView(mContent);

		// add layout to container
		mContainer.addView(mLayout);

    	// The arrow drawable is tinted white and then used as the toolbar's navigation icon.
    	Drawable drawable1=getResources().getDrawable(R.drawable.arrow);
    	drawable1.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);


		// Finish preparing toolbar
		mToolBar = (Toolbar) mLayout.findViewById(R.id.toolbar);
		mToolBar.setTitle(getTitle());
		mToolBar.setNavigationIcon(drawable1);
		// Tapping the navigation icon closes the screen without going through onBackPressed, so no
		// RESULT_OK is set on this path.
		mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		})
;
	}

	private void restartActivity() {
	    Intent intent = getIntent();
	    finish();
	    startActivity(intent);
	}
	

	
	@Override
	  public void onBackPressed()
	  {
		// An empty result intent is set so the starting activity receives RESULT_OK when the user
		// leaves with the back key.
		setResult(RESULT_OK, new Intent());
		super.onBackPressed();
	    }
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Order matters: prepareLayout creates mToolBar, which buildLegacyPreferences then uses.
		prepareLayout();
		buildLegacyPreferences();


		final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
		// Falls back to "1" when the key has never been saved, which gives the summary "Satu".
		String antaramuka = sharedPrefs.getString("antaramukaKey","1");
		String calculation = sharedPrefs.getString("calculationKey","1");

		getPreferenceScreen();
		antaramukaPref =(ListPreference) findPreference("antaramukaKey");				
		
		String aktifAntaramuka = "Satu";
		
		// Maps the stored values "1" to "5" onto the words Satu to Lima; any other value keeps the
		// default, e.g. "7" shows Satu.
		if (antaramuka.equals("1"))
		{
			aktifAntaramuka="Satu";
		}else if (antaramuka.equals("2")) 
		{
			aktifAntaramuka="Dua";
		}else if (antaramuka.equals("3")) 
		{
			aktifAntaramuka="Tiga";
		}else if (antaramuka.equals("4")) 
		{
			aktifAntaramuka="Empat";
		}else if (antaramuka.equals("5")) 
		{
			aktifAntaramuka="Lima";
		}
		
		antaramukaPref = (ListPreference)findPreference("antaramukaKey");
		antaramukaPref.setSummary(aktifAntaramuka);
		    
		listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		    // Fires for every changed key, not only "antaramukaKey", and rereads the value from
		    // the default preferences instead of using the key argument.
		    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		    	final SharedPreferences sharedPrefs1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				String antaramuka = sharedPrefs1.getString("antaramukaKey","1");
				
				String aktifAntaramuka = "Satu";
				
				if (antaramuka.equals("1"))
				{
					aktifAntaramuka="Satu";
				}else if (antaramuka.equals("2")) 
				{
					aktifAntaramuka="Dua";
				}else if (antaramuka.equals("3")) 
				{
					aktifAntaramuka="Tiga";
				}else if (antaramuka.equals("4")) 
				{
					aktifAntaramuka="Empat";
				}else if (antaramuka.equals("5")) 
				{
					aktifAntaramuka="Lima";
				}
				
				antaramukaPref = (ListPreference)findPreference("antaramukaKey");
				antaramukaPref.setSummary(aktifAntaramuka);

		    }
		    };
		    // This name matches the file used by PreferenceManager.getDefaultSharedPreferences, so
		    // the listener sees changes made on the preference screen.
		    SharedPreferences mSharedPref =
		    		getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
		    mSharedPref.registerOnSharedPreferenceChangeListener(listener);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Unregistering here stops the listener from calling findPreference after the activity is
		// gone.
		getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE)
				.unregisterOnSharedPreferenceChangeListener(listener);
		super.onDestroy();
	}

	public void onPause() {
	    super.onPause();
	    
	}
}
