/*
 * Lists the stored fund entries from DatabaseHandler.getAllTabung and opens TabungJumaatNew or
 * TabungJumaatEdit to add or change one. onCreate sets the checkbox from the key_tabung preference
 * and reads the limit table, the entries and their row count. A background task then decorates
 * each entry map, and the UI-thread step shows the list or the empty message. Any return from the
 * add or edit screen lands in onActivityResult, which reloads the tables and repeats the task.
 * onStart reads the speed table each time, and itemClicked saves the checkbox state.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.oblatra.waktusolattv.adapter.LazyAdapterTabung;
import com.oblatra.waktusolattv.db.DatabaseHandler;

import java.util.ArrayList;
import java.util.HashMap;

import util.HtmlSpanAppender;

public class AdminTabungJumaatActivity extends Activity  {

	ListView list;
    LazyAdapterTabung adapter;
    /**
     * The adapter's data; each task creates a new list holding the same map objects that new_list
     * holds.
     */
    ArrayList <HashMap<String, String>> rowsList;
    /**
     * Set before every task; doInBackground walks it and onPostExecute tests its size for the
     * empty case.
     */
    ArrayList<HashMap<String, String>> new_list;
    ArrayList<HashMap<String, String>> new_list_info_speed;
    /**
     * After the read loop this keeps the whole table, but only the last row's limit_kuliah is
     * parsed.
     */
    ArrayList<HashMap<String, String>> new_list_info_limit;

    static final String KEY_THUMB_URL = "thumb_url";  
    static final String KEY_ARTIST = "artist";
    /**
     * Equal to KEY_THUMB_URL, so both keys name one entry in a row map.
     */
    static final String KEY_GAMBAR = "thumb_url";
    public static final String KEY_TITLE = "title";
    /**
     * Carries the entry's index as text, for example "0" for the first entry and "4" for the
     * fifth.
     */
    public static final String KEY_ID = "title_id";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_PACKAGE = "packagetext";

    /**
     * Created in each onPreExecute and dismissed in onPostExecute, with one field serving both
     * tasks.
     */
    private ProgressDialog pDialog;
    private ArrayList<HashMap<String, String>> data;
    int sizeList;
    String xml;
    TextView txtInfo;
    SeekBar seekbar;
    
    /**
     * A table with no rows leaves the value at "", and parsing "" raises NumberFormatException.
     */
    String newSpeedKuliah="";
    String newLimitKuliah="";
    
    String paparTabung;
    private CheckBox paparYa;
    /**
     * Set once in onCreate from getRowCountTabung; onActivityResult does not refresh it, so it
     * keeps the count from when the screen was created.
     */
    int countJumlahTabung;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_tabung_jumaat);
        
        Button btnNew = (Button) findViewById(R.id.newBtn);
        
        // getString returns null when the key was never saved, leaving the checkbox unchecked.
        SharedPreferences settings =  getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    	paparTabung = settings.getString("key_tabung", null);
    	paparYa = (CheckBox) findViewById(R.id.cb_start_muted);
    	// Only the exact string "ya" checks the box; null, "tidak" or anything else unchecks it.
    	if("ya".equals(paparTabung)){
    		paparYa.setChecked(true);
    	}else{
    		paparYa.setChecked(false);
    	}
        
        txtInfo = (TextView) findViewById(R.id.txtInfo);
        txtInfo.setText("Belum ada apa-apa data.");
        txtInfo.setVisibility(View.GONE); 
        
        DatabaseHandler db2 = new DatabaseHandler(this);
        
        new_list_info_limit = db2.getAllInfoLimit();
        for(int iS=0;iS< new_list_info_limit.size();iS++) {
             
            HashMap<String, String> map = new HashMap<String, String>();
           // Every row replaces the previous value; if limit_kuliah is absent, get returns null
           // and toString throws NullPointerException.
           newLimitKuliah = new_list_info_limit .get(iS).get("limit_kuliah").toString();
        }
        // An empty table or a non-integer value makes this throw, ending onCreate before the
        // entries are shown.
        int limitkuliah = Integer.parseInt(newLimitKuliah);
        
        // Get all of the entries from the database and create the item list
        new_list = db2.getAllTabung();
        
        // Count the stored entries
        countJumlahTabung = db2.getRowCountTabung();
        
        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent();
                intent.setClass(AdminTabungJumaatActivity.this, TabungJumaatNew.class);
                // Started with request code 0, the same as the edit screen, so onActivityResult
                // treats both returns alike and reloads.
                startActivityForResult(intent, 0);
            }
        });  

		 
        txtInfo = (TextView) findViewById(R.id.txtInfo);
        // Replaces the earlier text, so the English message is what appears when no entries exist.
        txtInfo.setText("Empty, Please add some content list.");
        txtInfo.setVisibility(View.GONE); 
		 
        list =(ListView)findViewById(R.id.list);
        
        // Runs after new_list, list and txtInfo are assigned, as the task reads all three.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The non-cancelable dialog keeps the user from interacting until the rows are
                // ready.
                pDialog = new ProgressDialog(AdminTabungJumaatActivity.this);
                pDialog.setMessage("Loading...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(false);
                pDialog.show();
            }
            
            @Override
            protected Void doInBackground(Void... params) {
		    	// This runs off the UI thread and only builds rowsList. Views are touched only in
		    	// onPostExecute, on the UI thread.
		    	rowsList = new ArrayList <HashMap<String, String>>();
		    	
				// looping through all stored entries
				for(int i=0;i< new_list.size();i++) {
					final String id = Integer.toString(i);
					HashMap<String, String> map = new HashMap<String, String>();
					// new_list's own map is taken, so the puts that follow modify the entries in
					// new_list as well, and the fresh HashMap above is discarded immediately.
					map = new_list.get(i);
					
					// adding each display value to HashMap key => value
					map.put(KEY_ID, id);
	                // Unlike the expense screen, the first argument here is the content_tarikh
	                // value; the call also receives the map, KEY_TITLE and "tabung_jumlah", and
	                // its result is cast to String.
	                String jumlah = (String)HtmlSpanAppender.putAndGet(map.get("content_tarikh"), map, KEY_TITLE , "tabung_jumlah" );
	                // The chained call gets the previous string, the map, KEY_DURATION and "id";
	                // its String result becomes KEY_PACKAGE, and any other type raises
	                // ClassCastException in the background.
	                map.put(KEY_PACKAGE, ((String)HtmlSpanAppender.putAndGet(jumlah, map, KEY_DURATION , "id")).toString());

					// adding HashList to ArrayList
					rowsList.add(map);
					
				} 
			 
		        return null;
		    }
            
            @Override
            protected void onPostExecute(Void args) {
		    	 pDialog.dismiss();
		    	 
		    	 // With zero entries the list is hidden and txtInfo shown; otherwise a new adapter
		    	 // is built.
		    	 if(new_list.size() == 0){
		    		 txtInfo.setVisibility(View.VISIBLE);  
		    		 list.setVisibility(View.GONE); 
		    	 }
		    	 else{
		    		 try {
			    		 list.setVisibility(View.VISIBLE); 
			    		 txtInfo.setVisibility(View.GONE);  
				    	 
				    	 
					        // Each run builds a new adapter over the rowsList just created.
					        adapter = new LazyAdapterTabung(AdminTabungJumaatActivity.this, rowsList);
					        
					        list.setAdapter(adapter);
					        
							list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									// The "Value1" extra is the text shown in the clicked row's
									// packagetext view, not its position or id.
									TextView job_id = (TextView) view.findViewById( R.id.packagetext );
									
					                String serinotaText = job_id.getText().toString();
					                
					                Intent intent;
					                intent = new Intent();
					                intent.setClass(AdminTabungJumaatActivity.this, TabungJumaatEdit.class);
					                intent.putExtra("Value1", serinotaText);
					                startActivityForResult(intent, 0);
								}
							});
					        
				        } catch (Exception e) {
					        // Exceptions from setting up the adapter are printed only, after the
					        // list has already been shown and txtInfo hidden.
					        e.printStackTrace();
				        }
			    	 
		    	 }
		    }
        }.execute();
        
		
    }
    
   
	/**
	 * Reads all speed rows, keeps the last speed_running and parses it into a local, so a missing
	 * key or non-numeric value throws here on every start.
	 */
	private void setupSettingsUi() {
	    DatabaseHandler db2 = new DatabaseHandler(this);
	        
        new_list_info_speed = db2.getAllInfoSpeed();
        for(int iS=0;iS< new_list_info_speed.size();iS++) {
             
            HashMap<String, String> map = new HashMap<String, String>();
           newSpeedKuliah = new_list_info_speed .get(iS).get("speed_running").toString();
        }
        int speedkuliah = Integer.parseInt(newSpeedKuliah);

	}
    
    
   //simpan checkbox. 
   private static final String PREFS_NAME = "PaparPref";
    
    
    /**
     * Casts the view to CheckBox and writes "ya" when checked or "tidak" otherwise under
     * key_tabung in PaparPref; commit finishes the write before returning, and onCreate reads the
     * value back.
     */
    public void itemClicked(View v) {
		//code to check if this checkbox is checked!
		CheckBox checkBox = (CheckBox)v;
		
		if(checkBox.isChecked()){
			SharedPreferences settings =  getApplicationContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("key_tabung", "ya");
			editor.commit();
		}
		else{
			SharedPreferences settings =  getApplicationContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("key_tabung", "tidak");
			editor.commit();
		}
	}
    
    
    @Override
	public void onStart() {
		super.onStart();
         
		// Runs after onCreate and again whenever the activity restarts, so the speed table is
		// re-read each time.
		setupSettingsUi();
	}
    
  
    /**
     * Ignores requestCode and resultCode, so a cancelled add or edit still triggers a full reload.
     */
    @Override
	public void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		DatabaseHandler db2 = new DatabaseHandler(this);
        
        new_list_info_limit = db2.getAllInfoLimit();
        for(int iS=0;iS< new_list_info_limit.size();iS++) {
             
            HashMap<String, String> map = new HashMap<String, String>();
           newLimitKuliah = new_list_info_limit .get(iS).get("limit_kuliah").toString();
        }
        // newLimitKuliah may keep its value from onCreate, so an empty table throws here only if
        // no row was ever read.
        int limitkuliah = Integer.parseInt(newLimitKuliah);
        
        HashMap<String, String> isi1 = db2.getAllPremium();
		// Reads premiumornot from the map returned by getAllPremium into a local string.
		String string1 = isi1.get("premiumornot");
		
    	// Reassigned before execute because doInBackground reads the field directly.
    	new_list = db2.getAllTabung(); 
		 
        list =(ListView)findViewById(R.id.list);
        
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pDialog = new ProgressDialog(AdminTabungJumaatActivity.this);
                pDialog.setMessage("Loading...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(false);
                pDialog.show();
            }
            
            @Override
            protected Void doInBackground(Void... params) {
		    	// A new list rather than a cleared one, so the old adapter keeps its data until it
		    	// is replaced.
		    	rowsList = new ArrayList <HashMap<String, String>>();
		    	
				// looping through all stored entries
				for(int i=0;i< new_list.size();i++) {
					final String id = Integer.toString(i);
					HashMap<String, String> map = new HashMap<String, String>();
					map = new_list.get(i);
					
					// adding each display value to HashMap key => value
					map.put(KEY_ID, id);
	                String jumlah = (String)HtmlSpanAppender.putAndGet(map.get("content_tarikh"), map, KEY_TITLE , "tabung_jumlah" );
	                map.put(KEY_PACKAGE, ((String)HtmlSpanAppender.putAndGet(jumlah, map, KEY_DURATION , "id")).toString());

					// adding HashList to ArrayList
					rowsList.add(map);
					
				} 
			 
		        return null;
		    }
            
            @Override
            protected void onPostExecute(Void args) {
		    	 pDialog.dismiss();
		    	 
		    	 if(new_list.size() == 0){
		    		 txtInfo.setVisibility(View.VISIBLE);  
		    		 list.setVisibility(View.GONE); 
		    	 }
		    	 else{
		    		 try {
			    		 list.setVisibility(View.VISIBLE); 
			    		 txtInfo.setVisibility(View.GONE);  
				    	 
				    	 
					        adapter = new LazyAdapterTabung(AdminTabungJumaatActivity.this, rowsList);
					        
					        list.setAdapter(adapter);
					        
							list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									TextView job_id = (TextView) view.findViewById( R.id.packagetext );
									
					                String serinotaText = job_id.getText().toString();
					                
					                Intent intent;
					                intent = new Intent();
					                intent.setClass(AdminTabungJumaatActivity.this, TabungJumaatEdit.class);
					                intent.putExtra("Value1", serinotaText);
					                startActivityForResult(intent, 0);
								}
							});
					        
				        } catch (Exception e) {
					        e.printStackTrace();
				        }
			    	 
		    	 }
		    }
        }.execute();
        
	}
		   
	    	  /**
	    	   * Builds and shows an alert whose OK button has an empty handler; tapping it just
	    	   * closes the dialog, as AlertDialog buttons do by default.
	    	   */
	    	  public void waktukosong(){   
	   		   
	    	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	    builder.setTitle("Harap Maaf");
	    	    // The message is parsed by Html.fromHtml, so its font, bold and line-break tags
	    	    // render as styled text.
	    	    builder.setMessage( Html.fromHtml("Hanya  <font size=\"6\" color=\"#FF0000\"><b> 2 </b> </font> Isi Kandungan sahaja dibenarkan.<br><br>Naik taraf versi penuh (365 hari) untuk fungsi penuh aplikasi ini. "));
	    	    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	    	     
	    	    @Override
	    	    public void onClick(DialogInterface dialog, int which) {
	    	   }
	    	  });
	    	  builder.show();
	    }
   
}
