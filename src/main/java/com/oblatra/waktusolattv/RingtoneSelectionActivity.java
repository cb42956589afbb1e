/*
 * Lets the user choose three separate system ringtones and stores each one as a URI string in the
 * default SharedPreferences under its own key. Each read-only field opens the system ringtone
 * picker with its own request code, 1, 2 or 3, and onActivityResult maps that code back to the
 * matching save and display helpers. On creation each field shows the stored ringtone's title, or
 * "No ringtone selected" when its key is absent. The action bar's up arrow behaves like back.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.InputType;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

public class RingtoneSelectionActivity extends androidx.appcompat.app.AppCompatActivity {

	/**
	 * Request code 1 and key "selectedRingtone" belong to this field, code 2 and
	 * "selectedRingtoneWaktuSolat" to the WaktuSolat field, and code 3 and
	 * "selectedRingtoneIqamah" to the Iqamah field.
	 */
	private EditText selectedRingtoneTextView;
	private EditText selectedRingtoneTextViewIqamah;
	private EditText selectedRingtoneTextViewWaktuSolat;

	private void displaySelectedRingtone(String ringtoneUri){
        // Resolves the stored URI to a Ringtone and shows its title as seen from the application
        // context.
        Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), Uri.parse(ringtoneUri));
        selectedRingtoneTextView.setText("Selected Ringtone: " + ringtone.getTitle(getApplicationContext()));
  
    }   
	
	private void displaySelectedRingtoneIqamah(String ringtoneUri){
        Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), Uri.parse(ringtoneUri));
        selectedRingtoneTextViewIqamah.setText("Selected Ringtone: " + ringtone.getTitle(getApplicationContext()));
  
    }   

	
	private void displaySelectedRingtoneWaktuSolat(String ringtoneUri){
        Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), Uri.parse(ringtoneUri));
        selectedRingtoneTextViewWaktuSolat.setText("Selected Ringtone: " + ringtone.getTitle(getApplicationContext()));
  
    } 
	
	private void pickRingtone() {
	  // No extras are set on the intent, so the picker runs with its default options; request code
	  // 1 routes the result to the first field.
	  startActivityForResult(new Intent(RingtoneManager.ACTION_RINGTONE_PICKER),1);
	   
	}
	
	private void pickRingtoneWaktuSolat() {
		  startActivityForResult(new Intent(RingtoneManager.ACTION_RINGTONE_PICKER),2);
		   
		}
	
	private void pickRingtoneIqamah() {
		  startActivityForResult(new Intent(RingtoneManager.ACTION_RINGTONE_PICKER),3);
		   
		}

	/**
	 * Each static helper forwards a click on activity a to the matching picker method.
	 */
	static void onRingtoneClick(RingtoneSelectionActivity a, android.view.View view) { a.pickRingtone(); }
	static void onWaktuSolatRingtoneClick(RingtoneSelectionActivity a, android.view.View view) { a.pickRingtoneWaktuSolat(); }
	static void onIqamahRingtoneClick(RingtoneSelectionActivity a, android.view.View view) { a.pickRingtoneIqamah(); }

	private void saveSelectedRingtoneUri(String selectedRingtoneUri){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("selectedRingtone", selectedRingtoneUri);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the getters see the new value immediately.
        editor.apply();  
    }   
	
	
	private void saveSelectedRingtoneUriIqamah(String selectedRingtoneUriIqamah){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("selectedRingtoneIqamah", selectedRingtoneUriIqamah);
        editor.apply();  
    } 
	
	private void saveSelectedRingtoneUriWaktuSolat(String selectedRingtoneUriWaktuSolat){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("selectedRingtoneWaktuSolat", selectedRingtoneUriWaktuSolat);
        editor.apply();  
    } 
	
	private String getSelectedRingtoneUri(){
		String selectedRingtoneUri=null;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A null default lets onCreate tell a ringtone that was never chosen apart from a stored
        // one.
        selectedRingtoneUri = settings.getString("selectedRingtone", null);
        return selectedRingtoneUri;  
    } 
	
	private String getSelectedRingtoneUriIqamah(){
		String selectedRingtoneUriIqamah=null;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        selectedRingtoneUriIqamah = settings.getString("selectedRingtoneIqamah", null);
        return selectedRingtoneUriIqamah;  
    } 
	
	private String getSelectedRingtoneUriWaktuSolat(){
		String selectedRingtoneUriWaktuSolat=null;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        selectedRingtoneUriWaktuSolat = settings.getString("selectedRingtoneWaktuSolat", null);
        return selectedRingtoneUriWaktuSolat;  
    } 

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
  
	   super.onActivityResult(requestCode, resultCode, intent);
	   
	   // Each branch needs both its request code and RESULT_OK, so a cancelled picker changes
	   // nothing.
	   if (requestCode==1 && resultCode== Activity.RESULT_OK)
	   {
	       // A null picked URI skips both the save and the display, leaving the earlier choice
	       // stored and shown.
	       Uri pickedUri = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
	         if (pickedUri != null) {
	            saveSelectedRingtoneUri(pickedUri.toString());
	            displaySelectedRingtone(pickedUri.toString());
	          }
	    }

	  if (requestCode==2 && resultCode== Activity.RESULT_OK)
	  {
		   Uri pickedUri = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			if (pickedUri != null) {
				saveSelectedRingtoneUriWaktuSolat(pickedUri.toString());
				displaySelectedRingtoneWaktuSolat(pickedUri.toString());
			}
	   }
	  
	  if (requestCode==3 && resultCode== Activity.RESULT_OK)
	  {
		   Uri pickedUri = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			if (pickedUri != null) {
				saveSelectedRingtoneUriIqamah(pickedUri.toString());
				displaySelectedRingtoneIqamah(pickedUri.toString());
			}
	   }
  }


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ringtone_selection);
		
        // Enabling the up arrow is what makes android.R.id.home reach onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Notification");
        
        
        
		 TextView alertTextView = (TextView)findViewById(R.id.alertTextView);
		 String htmlText = "Info Notifikasi<br>"
	                + "    *Sesuai untuk kegunaan Bilal supaya tidah terlupa untuk azan dan iqamah. <br>"
	                + "    *Boleh set bunyi yang berlainan untuk 30 saat sebelum azan, semasa masuk waktu dan 30 saat sebelum iqamah.<br>"
	                + "    *Setiap bunyi akan berbunyi selama 5 saat sahaja.";
	  
	         // fromHtml turns each br tag into a line break so the notes show as separate lines.
	         alertTextView.setText(Html.fromHtml(htmlText));

			selectedRingtoneTextView = (EditText) findViewById(R.id.selectedRingtoneTextView);
			selectedRingtoneTextViewWaktuSolat = (EditText) findViewById(R.id.selectedRingtoneTextViewWaktuSolat);
			selectedRingtoneTextViewIqamah= (EditText) findViewById(R.id.selectedRingtoneTextViewIqamah);
			// TYPE_NULL stops the soft keyboard from opening, so each field acts as a button whose
			// click opens its picker.
			selectedRingtoneTextView.setInputType(InputType.TYPE_NULL);
			selectedRingtoneTextViewWaktuSolat.setInputType(InputType.TYPE_NULL);
			selectedRingtoneTextViewIqamah.setInputType(InputType.TYPE_NULL);
			selectedRingtoneTextView.setOnClickListener(view -> pickRingtone());
			// svRingtoneUri is reused in turn for the three keys, and each null result shows the
			// placeholder text instead of a title.
			String svRingtoneUri = getSelectedRingtoneUri();
		
			if(svRingtoneUri!=null){
				displaySelectedRingtone(svRingtoneUri);
		    }else {
			   selectedRingtoneTextView.setText("No ringtone selected");
		    }
			
			selectedRingtoneTextViewWaktuSolat.setOnClickListener(view -> pickRingtoneWaktuSolat());
			svRingtoneUri = getSelectedRingtoneUriWaktuSolat();
	
			if(svRingtoneUri!=null){
				displaySelectedRingtoneWaktuSolat(svRingtoneUri);
			}else {
				selectedRingtoneTextViewWaktuSolat.setText("No ringtone selected");
			}
			
			
			selectedRingtoneTextViewIqamah.setOnClickListener(view -> pickRingtoneIqamah());
			svRingtoneUri = getSelectedRingtoneUriIqamah();
	
			if(svRingtoneUri!=null){
				displaySelectedRingtoneIqamah(svRingtoneUri);
			}else {
				selectedRingtoneTextViewIqamah.setText("No ringtone selected");
			}
		
	    }


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id)
        {
            case android.R.id.home:
                // Handling home as back and returning true consumes the event, so the superclass
                // call is skipped for it.
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
	
}
