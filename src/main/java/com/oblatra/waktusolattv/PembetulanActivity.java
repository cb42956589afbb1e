/*
 * Lists the stored prayer-time rows from DatabaseHandler.getWaktuSolat so that one can be picked
 * for correction. onCreate and onActivityResult do the same work: they load the rows, build
 * rowsList on a background thread behind a blocking progress dialog, then bind a
 * LazyAdapterCorrection to the ListView. Tapping a row reads its id from the row's txtID view and
 * opens PembetulanTextEdit for a result. When that screen returns, the list is reloaded from the
 * database so the edits show. The action-bar home button acts as Back.
 */
package com.oblatra.waktusolattv;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblatra.waktusolattv.adapter.LazyAdapterCorrection;
import com.oblatra.waktusolattv.db.DatabaseHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class PembetulanActivity extends AppCompatActivity {

	static final String KEY_SONG = "song";
	/**
	 * Column keys matching those in the maps returned by getWaktuSolat; the copy loop writes each
	 * row back under these names before it reaches the adapter.
	 */
	public static final String KEY_ID = "id";	
	public static final String KEY_CODE = "content_code";
	public static final String KEY_TARIKH = "content_tarikh";
	public static final String KEY_HARI = "content_hari";
	public static final String KEY_IMSAK = "content_imsak";
	public static final String KEY_SUBUH = "content_subuh";
	public static final String KEY_SYURUK = "content_syuruk";
	public static final String KEY_ZOHOR = "content_zohor";
	public static final String KEY_ASAR = "content_asar";
	public static final String KEY_MAGHRIB = "content_maghrib";
	public static final String KEY_ISYAK = "content_isyak";	
	String xml ,newSpeedKuliah="";
	ArrayList<HashMap<String, String>> rowsList,new_list_info_speed;
	
	ArrayList<HashMap<String, String>> new_list;

	static final String URL = "http://www.sample-host.example/android_connect/sms_category_xml.php";
	
	int sizeList;
	private TextView infoLokasi;
	
	LazyAdapterCorrection adapter;
	private ArrayList<HashMap<String, String>> data;
	ListView list;
	SeekBar seekbar;
	TextView txtInfo;
	// Progress Dialog
    private ProgressDialog pDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pembetulan);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Pembetulan");
		
		//SQlite        
		        DatabaseHandler dbLoc = new DatabaseHandler(this);
		        // new_list is read here on the main thread and then iterated on the worker thread,
		        // so it must not be replaced while the task runs.
		        new_list = dbLoc.getWaktuSolat();

				list=(ListView)findViewById(R.id.list);		
				
				// onPreExecute and onPostExecute run on the UI thread and doInBackground on a
				// worker thread. The dialog cannot be cancelled, so the screen stays blocked until
				// onPostExecute dismisses it.
				new AsyncTask<Void, Void, Void>() {
					ProgressDialog progressDialog;

					@Override
					public void onPreExecute() {
						super.onPreExecute();
						 pDialog = new ProgressDialog(PembetulanActivity.this);
						 pDialog.setMessage("Loading...");
						 pDialog.setIndeterminate(false);
						 pDialog.setCancelable(false);
						 pDialog.show();		        
					}

					@Override
					public Void doInBackground(Void... params) {
						
						// A new list is built on each run, so rowsList holds only the rows of the
						// latest query.
						rowsList = new ArrayList<HashMap<String, String>>();
					    for (int i = 0; i < new_list.size(); i++) {					    
							  int m = i;
		          				    String number = Integer.toString(m);
		          	// fetch from sql            
		          	HashMap<String, String> map1 = new HashMap<String, String>();
		          	// map1 is the same map object held in new_list, so the puts below change the
		          	// query result in place. Because each key equals the one it reads, the values
		          	// stay the same. Every row must contain content_isyak, since toString is
		          	// called on it.
		          	map1 = new_list.get(i);
		          // write each column back under its key
		           map1.put(KEY_ID, map1.get("id"));
		           map1.put(KEY_CODE, map1.get("content_code"));
		           map1.put(KEY_TARIKH, map1.get("content_tarikh"));
		           map1.put(KEY_HARI, map1.get("content_hari"));
		           map1.put(KEY_IMSAK, map1.get("content_imsak"));
		           map1.put(KEY_SUBUH, map1.get("content_subuh"));
		           map1.put(KEY_SYURUK, map1.get("content_syuruk"));
		           map1.put(KEY_ZOHOR, map1.get("content_zohor"));           
		           map1.put(KEY_ASAR, map1.get("content_asar"));
		           map1.put(KEY_MAGHRIB, map1.get("content_maghrib"));
		           map1.put(KEY_ISYAK, map1.get("content_isyak").toString());
		          
		           // adding HashList to ArrayList
		           rowsList.add(map1);			    
					    
					 }
					return null;
				}
				
		        @Override
		        public void onPostExecute(Void result) {
		            // Dismiss the progress dialog
		        	pDialog.dismiss();
		        	
		  		    // An empty result leaves the ListView without an adapter, so nothing is shown
		  		    // and no row can be tapped.
		  		    if (new_list.size() !=0){
						try {
							  adapter=new LazyAdapterCorrection(PembetulanActivity.this, rowsList);
				              list.setAdapter(adapter);	
				              // Click event for single list row
				              list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
							  @Override
							  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									 // The id comes from the row view's txtID text, not from
									 // position, so this relies on LazyAdapterCorrection filling
									 // that view with the row id.
									 String test123 = ((TextView) view.findViewById(R.id.txtID)).getText().toString();           
							         Intent data = new Intent(); 
							         data.setClass(PembetulanActivity.this, PembetulanTextEdit .class); 
							         data.putExtra("Value1", test123); 
							         // Request code 0. onActivityResult ignores both the code and
							         // the result and reloads the list after every return.
							         startActivityForResult(data, 0);							 
							  	}
				            
				             
				        });
			              
					} catch (Exception e) {
						// A failure while binding the adapter is only printed; the list keeps
						// whatever adapter it had before.
						e.printStackTrace();
						}
		  		  	 
		  		    }        	
		        }      
				}.execute();
				
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Runs on return from PembetulanTextEdit whatever resultCode that screen sets, and repeats the
	// whole onCreate load so corrected times appear. Any change to loading, binding or click
	// handling has to be made in both places.
	super.onActivityResult(requestCode, resultCode, data);
			DatabaseHandler dbLoc = new DatabaseHandler(this);
	        new_list = dbLoc.getWaktuSolat();

	        list=(ListView)findViewById(R.id.list);	        
	        
			new AsyncTask<Void, Void, Void>() {
				ProgressDialog progressDialog;
	
				@Override
				public void onPreExecute() {
					super.onPreExecute();
					 pDialog = new ProgressDialog(PembetulanActivity.this);
					 pDialog.setMessage("Loading...");
					 pDialog.setIndeterminate(false);
					 pDialog.setCancelable(false);
					 pDialog.show();				}
	
				@Override
				public Void doInBackground(Void... params) {
					
					rowsList = new ArrayList<HashMap<String, String>>();
				    for (int i = 0; i < new_list.size(); i++) {					    
						  int m = i;
       				    String number = Integer.toString(m);
       	// fetch from sql            
       	HashMap<String, String> map1 = new HashMap<String, String>();
       	map1 = new_list.get(i);
       // write each column back under its key
        map1.put(KEY_ID, map1.get("id"));
        map1.put(KEY_CODE, map1.get("content_code"));
        map1.put(KEY_TARIKH, map1.get("content_tarikh"));
        map1.put(KEY_HARI, map1.get("content_hari"));
        map1.put(KEY_IMSAK, map1.get("content_imsak"));
        map1.put(KEY_SUBUH, map1.get("content_subuh"));
        map1.put(KEY_SYURUK, map1.get("content_syuruk"));
        map1.put(KEY_ZOHOR, map1.get("content_zohor"));           
        map1.put(KEY_ASAR, map1.get("content_asar"));
        map1.put(KEY_MAGHRIB, map1.get("content_maghrib"));
        map1.put(KEY_ISYAK, map1.get("content_isyak").toString());
       
        // adding HashList to ArrayList
        rowsList.add(map1);			    
	
					 }
					return null;
				}
				
		        @Override
		        public void onPostExecute(Void result) {
		            // Dismiss the progress dialog
		        	pDialog.dismiss();
		        	
		  		    if (new_list.size() !=0){
						try {
							  adapter=new LazyAdapterCorrection(PembetulanActivity.this, rowsList);
				              list.setAdapter(adapter);	
				              // Click event for single list row
				              list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
							  @Override
							  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									 String test123 = ((TextView) view.findViewById(R.id.txtID)).getText().toString();           
							         Intent data = new Intent(); 
							         data.setClass(PembetulanActivity.this, PembetulanTextEdit .class); 
							         data.putExtra("Value1", test123); 
							         startActivityForResult(data, 0);
							  	}
				            
				             
				        });
			              
					} catch (Exception e) {
						e.printStackTrace();
						}
		  		  	 
		  		    }        	
		        }      
				}.execute();
	        
	        
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()){
	        case android.R.id.home:
	            // app icon in action bar clicked; go back
	            this.onBackPressed();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}	
	
	@Override 
	public void onStart() { 
	 super.onStart(); 
	} 

}
