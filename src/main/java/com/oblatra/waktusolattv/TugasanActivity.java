/*
 * Lists the stored task rows and opens screens to add or edit them. Rows come from getAllTugasan
 * on the UI thread. An AsyncTask then adds display keys to each row map before a LazyAdapterTabung
 * binds them to the ListView. Tapping a row passes its database id as "Value1" to TugasanEdit, and
 * the add button opens TugasanNew. Both launches use request code 0. onActivityResult runs the
 * same load-and-bind sequence again, so the list reflects adds, edits and deletes. A checkbox
 * stores "ya" or "tidak" under key_tugasan in the PaparPref preferences.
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
import android.widget.TextView;

import com.oblatra.waktusolattv.adapter.LazyAdapterTabung;
import com.oblatra.waktusolattv.db.DatabaseHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class TugasanActivity extends Activity {

	String xml;

	int sizeList;

	private CheckBox paparYa;

	/**
	 * Holds the key_tugasan preference read in onCreate. It is null when nothing has been stored
	 * yet.
	 */
	String paparCountdown;

	int countCountdown;

	/**
	 * Keys added to every row map for the adapter. KEY_PACKAGE carries the database id that row
	 * taps read back.
	 */
	public static final String KEY_ID = "title_id";
	public static final String KEY_TITLE = "title";
	public static final String KEY_DURATION = "duration";
	public static final String KEY_PACKAGE = "packagetext";
	static final String KEY_ARTIST = "artist";
	static final String KEY_THUMB_URL = "thumb_url";

	/**
	 * Same string as KEY_THUMB_URL, so both names address one map entry.
	 */
	static final String KEY_GAMBAR = "thumb_url";

	private ArrayList<HashMap<String, String>> data;
	ArrayList<HashMap<String, String>> rowsList;
	TextView txtInfo;

	String newSpeedKuliah = "", newLimitKuliah = "";

	ArrayList<HashMap<String, String>> new_list_info_speed,
			new_list_info_limit, new_list;

	LazyAdapterTabung adapter;

	private ProgressDialog pDialog;

	ListView list;

	/**
	 * Keeps speed_running from the last row of the speed table. parseInt's result is discarded, so
	 * its only effect is to throw NumberFormatException for non-numeric text. An empty table on
	 * the first call leaves "", which also throws.
	 */
	private void setupSettingsUi() {
		DatabaseHandler apartDb = new DatabaseHandler(this);

		new_list_info_speed = apartDb.getAllInfoSpeed();

		for (int i = 0; i < new_list_info_speed.size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map = new_list_info_speed.get(i);

			newSpeedKuliah = map.get("speed_running")
					.toString();

		}
		
		Integer.parseInt(newSpeedKuliah);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.layout.activity_tugasan);
		Button newBtn = (Button) findViewById(AppResources.id.newBtn);
		
		SharedPreferences prefs = getSharedPreferences("PaparPref", MODE_PRIVATE);
		paparCountdown = prefs.getString("key_tugasan", null);

		
		paparYa = (CheckBox) findViewById(AppResources.id.cb_start_muted);

		// Comparing from the literal side keeps a null preference from throwing; null leaves the
		// box unchecked.
		if ("ya".equals(paparCountdown)) {
			paparYa.setChecked(true);

		} else {
			
			paparYa.setChecked(false);
		}

		txtInfo = (TextView) findViewById(AppResources.id.txtInfo);
		txtInfo.setText("Belum ada apa-apa data.");
		txtInfo.setVisibility(View.GONE);
		DatabaseHandler apartDb = new DatabaseHandler(this);

		// Same last-row rule as in setupSettingsUi. A missing or non-numeric limit_kuliah makes
		// parseInt throw and stops onCreate.
		new_list_info_limit = apartDb.getAllInfoLimit();

		for (int i = 0; i < new_list_info_limit.size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map = new_list_info_limit.get(i);

			newLimitKuliah = map.get("limit_kuliah")
					.toString();

		}
		
		
		Integer.parseInt(newLimitKuliah);
		
	     // Loaded on the UI thread before the task starts, so doInBackground only reshapes rows
	     // and never queries.
	     new_list =  apartDb.getAllTugasan();
		
		newBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(TugasanActivity.this, TugasanNew.class);
					// Request code 0 is never checked; onActivityResult reloads for any return.
					startActivityForResult(intent, 0);
			}

		});

		// Overrides the text set earlier, so this message is the one shown when the list is empty.
		txtInfo = (TextView) findViewById(AppResources.id.txtInfo);
		txtInfo.setText("Empty, Please add some content list.");
		txtInfo.setVisibility(View.GONE);

		// Get ListView object from xml
		list = (ListView) findViewById(AppResources.id.list);
		
		
		 // doInBackground fills rowsList, and onPostExecute reads it on the UI thread after that
		 // step finishes, so the hand-off needs no locking.
		 new AsyncTask<Void,Void,Void>(){
		        
				ProgressDialog p;

				@Override
				protected  Void doInBackground(Void... params) {

				  // passing arrayList to LazyAdapter Class
				  
				  rowsList = new ArrayList<HashMap<String, String>>();
				  
				  
				  // The map taken from new_list is the same object that gets new keys; the freshly
				  // allocated HashMap is discarded. A row at index 2 with id "17" gets title_id
				  // "2" and packagetext "17".
				  for (int i = 0; i < new_list.size(); i++) {
						String xml_id="";
						HashMap<String, String> map = new HashMap<String, String>();
						map = new_list.get(i);
						xml_id = Integer.toString(i);
						
						map.put(KEY_ID, xml_id);
				        map.put(KEY_TITLE, map.get("content_tarikh_info").toString());
				        // A row missing content_jenis, content_info_imam, content_tarikh_info or
				        // id makes toString throw, which ends the background task.
				        map.put(KEY_DURATION, map.get("content_jenis").toString() + " " + map.get("content_info_imam").toString());
				        
				        map.put(KEY_PACKAGE, map.get("id").toString());
				        
				        rowsList.add(map);
					}
					
		    	return null;
		        
		    }
			
			@Override
			protected  void onPostExecute(Void result) {
				   // pDialog is created in onPreExecute, which runs on the UI thread before
				   // doInBackground, so it is set here.
				   pDialog.dismiss();
		           // An empty table shows the txtInfo message instead of the list.
		           if(new_list.size()!=0){
		           try {
		                list.setVisibility(View.VISIBLE);
						txtInfo.setVisibility(View.GONE);
					
	                // Getting adapter by passing data ArrayList
					adapter =new LazyAdapterTabung(TugasanActivity.this,rowsList);
					 
	                list.setAdapter(adapter);
	                
	                list.setOnItemClickListener(new ListView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							
							// Reads the id from the tapped row's packagetext view, which the
							// adapter is expected to fill from KEY_PACKAGE. TugasanEdit parses
							// this text as an int.
							String value1 = ((TextView) view.findViewById(AppResources.id.packagetext)).getText().toString();
							
							Intent intent = new Intent();
							intent.setClass(TugasanActivity.this, TugasanEdit.class);
							intent.putExtra("Value1", value1);
							startActivityForResult(intent, 0);
							
						}
					});
	                
					} catch (Exception e) {
						e.printStackTrace();
					}
		           }else{
		        	  
		                list.setVisibility(View.GONE);
						txtInfo.setVisibility(View.VISIBLE);
						
		           }
		           
			}
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				
				pDialog = new ProgressDialog(TugasanActivity.this);
				pDialog.setMessage("Loading...");
				pDialog.setIndeterminate(false);
				// A dialog that cannot be cancelled blocks input until onPostExecute dismisses it.
				pDialog.setCancelable(false);
				pDialog.show();	
				
			}
		     
		    }.execute();
		

	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, including returns from child screens, so the speed table is re-read
		// each time.
		setupSettingsUi();

	}
	
	
	/**
	 * Casts the clicked view to CheckBox and stores its new state. commit writes synchronously, so
	 * the value is saved before the method returns.
	 */
	public void itemClicked(View v) {
		//code to check if this checkbox is checked!
		

		if(((CheckBox)v).isChecked())
		{
			SharedPreferences setting =getApplicationContext().getSharedPreferences("PaparPref", MODE_PRIVATE);
			SharedPreferences.Editor mmSharedPrefsEdit = setting.edit();
			mmSharedPrefsEdit.putString("key_tugasan", "ya");
			mmSharedPrefsEdit.commit();
		}
		else
		{
			SharedPreferences setting =getApplicationContext().getSharedPreferences("PaparPref", MODE_PRIVATE);
			SharedPreferences.Editor mmSharedPrefsEdit = setting.edit();
			mmSharedPrefsEdit.putString("key_tugasan", "tidak");
			mmSharedPrefsEdit.commit();
			
		}

	}
	
	
	/**
	 * Runs after either child screen closes, whatever the result code, then repeats the
	 * load-and-bind steps from onCreate so additions, edits and deletions appear.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	  super.onActivityResult(requestCode, resultCode, data);
	  
	  			DatabaseHandler apartDb = new DatabaseHandler(this);
		     // Reloaded here so that the background task reshapes the current rows, not the rows
		     // loaded in onCreate.
		     new_list =  apartDb.getAllTugasan();



		     list = (ListView) findViewById(AppResources.id.list);
			
			 new AsyncTask<Void,Void,Void>(){
			        
					ProgressDialog p;

					@Override
					protected  Void doInBackground(Void... params) {

					  // passing arrayList to LazyAdapter Class
					  
					  rowsList = new ArrayList<HashMap<String, String>>();
					  
					  
					  // Rebuilds rowsList from scratch and gives each row its position and
					  // database id, exactly as in onCreate.
					  for (int i = 0; i < new_list.size(); i++) {
							String xml_id="";
							HashMap<String, String> map = new HashMap<String, String>();
							map = new_list.get(i);
							xml_id = Integer.toString(i);
							
							map.put(KEY_ID, xml_id);
					        map.put(KEY_TITLE, map.get("content_tarikh_info").toString());
					        map.put(KEY_DURATION, map.get("content_jenis").toString() + " " + map.get("content_info_imam").toString());
					        
					        map.put(KEY_PACKAGE, map.get("id").toString());
					        
					        rowsList.add(map);
						}
						
			    	return null;
			        
			    }
				
				@Override
				protected  void onPostExecute(Void result) {
					   pDialog.dismiss();
			           // As in onCreate, a list that has become empty after a delete switches to
			           // the txtInfo message.
			           if(new_list.size()!=0){
			           try {
			                list.setVisibility(View.VISIBLE);
							txtInfo.setVisibility(View.GONE);
						
		                // Getting adapter by passing data ArrayList
						adapter =new LazyAdapterTabung(TugasanActivity.this,rowsList);
						 
		                list.setAdapter(adapter);
		                
		                list.setOnItemClickListener(new ListView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								
								String value1 = ((TextView) view.findViewById(AppResources.id.packagetext)).getText().toString();
								
								Intent intent = new Intent();
								intent.setClass(TugasanActivity.this, TugasanEdit.class);
								intent.putExtra("Value1", value1);
								startActivityForResult(intent, 0);
								
							}
						});
		                
						} catch (Exception e) {
							e.printStackTrace();
						}
			           }else{
			        	  
			                list.setVisibility(View.GONE);
							txtInfo.setVisibility(View.VISIBLE);
							
			           }
			           
				}
				
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					
					pDialog = new ProgressDialog(TugasanActivity.this);
					pDialog.setMessage("Loading...");
					pDialog.setIndeterminate(false);
					pDialog.setCancelable(false);
					pDialog.show();	
					
				}
			     
			    }.execute();
	 
	}

	/**
	 * Shows a one-button dialog with an HTML-formatted message. The OK listener does nothing, so
	 * the dialog's default dismiss on button press is its only effect.
	 */
	public void waktukosong() {
		
		AlertDialog.Builder k = new AlertDialog.Builder(
				this);

		
		k.setTitle("Harap Maaf");
		k.setMessage(Html.fromHtml("Hanya  <font size=\"6\" color=\"#FF0000\"><b> 2 </b> </font> Isi Kandungan sahaja dibenarkan.<br><br>Naik taraf versi penuh (365 hari) untuk fungsi penuh aplikasi ini. "));
		k.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
					

					}
				});


		k.show();
		
	}

}
