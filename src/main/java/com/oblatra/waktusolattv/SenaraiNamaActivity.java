/*
 * Shows the rows returned by DatabaseHandler.getAllSenaraiNamaAnimal in a ListView, links each row
 * to SenaraiNamaEdit and offers a button for SenaraiNamaNew. onCreate reads the rows on the UI
 * thread. An AsyncTask then adds title_id, duration and package entries to each row map in the
 * background and binds the result through LazyAdapterOthersNew, or shows the empty message when
 * there are no rows. Both child screens are started with request code 0, and onActivityResult
 * repeats the read, build and bind so their changes appear. The task and the lifecycle methods
 * share new_list, rowsList, pDialog, list and txtInfo.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.oblatra.waktusolattv.adapter.LazyAdapterOthersNew;
import com.oblatra.waktusolattv.db.DatabaseHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class SenaraiNamaActivity extends Activity {
	static final String KEY_THUMB_URL = "thumb_url";
	/**
	 * Maps as read from the database; the build loop writes its extra keys into these same
	 * objects, not into copies.
	 */
	ArrayList<HashMap<String, String>> new_list;
	public static final String KEY_TITLE = "title";
	static final String KEY_ARTIST = "artist";
	static final String KEY_GAMBAR = "thumb_url";
	public static final String KEY_PACKAGE = "packagetext";
	public static final String KEY_DURATION = "duration";
	public static final String KEY_ID = "title_id";
	String xml;
	ListView list;
	LazyAdapterOthersNew adapter;
	/**
	 * Each onPreExecute assigns a new dialog here, and that task's onPostExecute dismisses
	 * whatever this field holds when it runs.
	 */
	private ProgressDialog pDialog;
	/**
	 * Replaced on each build and given to a new adapter, so reloading never duplicates rows.
	 */
	ArrayList<HashMap<String, String>> rowsList;
	ArrayList<HashMap<String, String>> new_list_info_speed;
	ArrayList<HashMap<String, String>> new_list_info_limit;
	private ArrayList<HashMap<String, String>> data;
	int countRunningText;
	int sizeList;
	String newSpeedKuliah="";
	String newLimitKuliah="";
	SeekBar seekbar;
	/**
	 * Shown only when the database returned no rows; the list is hidden in that case.
	 */
	TextView txtInfo;
	
	
	/**
	 * Runs whenever SenaraiNamaNew or SenaraiNamaEdit returns; no request or result code is
	 * checked, so even a cancelled child screen triggers a full reload.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		DatabaseHandler edit_nama = new DatabaseHandler(this);
		
		// Reads the table again to pick up whatever the child screen changed.
		new_list = edit_nama.getAllSenaraiNamaAnimal();
		for (int i = 0; i < new_list.size(); i++) {
			HashMap<String, String> map  = new HashMap<String, String>();
			String runningtext = new_list.get(i).get("runningtext").toString();
	
		}
		list=(ListView)findViewById(R.id.list);
		{
			// A fresh task instance, because an AsyncTask can be executed only once; its steps
			// match the task started in onCreate.
			new AsyncTask<Void, Void, Void>() 
	        {
	        	ProgressDialog progress;
	        	
	             @Override
	             public Void doInBackground(Void... unused) {
	            	 rowsList = new ArrayList<HashMap<String, String>>();
	            		    for (int i = 0; i < new_list.size(); i++) {
	            		        // title_id is the row's position as text: the first row gets "0"
	            		        // and the fifth gets "4".
	            		        String key = Integer.toString(i);
	            		    	HashMap<String, String> map  = new HashMap<String, String>();
	            		    	// reuse the row read from the database
	            		    	map = new_list.get(i);
	            		        
	            		    	map.put("title_id", key);
	            		        // The return value of util.MapEntries.update, given the row's
	            		        // runningtext, the row map, KEY_TITLE and "id", is cast to String
	            		        // and kept as the row's duration.
	            		        String duration = (String) util.MapEntries.update(map.get("runningtext"), map, KEY_TITLE, "id");
	            		        map.put(KEY_DURATION,duration.toString());
	            		        map.put(KEY_PACKAGE, "com.oblatra.waktusolattv");
	            		        // adding HashList to ArrayList
	            		        rowsList.add(map);
	            		    }
	            		   
	        			return null;
	                 
	            	
	             }

	             @Override
	             public void onPostExecute(Void result) {
	          	
            		// Dismisses the dialog before choosing between the list and the empty message,
            		// so it closes in both cases.
            		pDialog.dismiss();
	 	        	// new_list and rowsList have the same size here, so zero rows selects the
	 	        	// empty message.
	 	        	if(new_list.size() != 0)
	 				{
	                     try
	                     {
	                    	// Any exception in this block is only printed, so the screen keeps
	                    	// whatever visibility and adapter state it had reached.
	                    	list.setVisibility(View.VISIBLE);
	             			txtInfo.setVisibility(View.GONE);
	           				// A new adapter over the rebuilt rowsList replaces the previous one.
	           				adapter = new LazyAdapterOthersNew(SenaraiNamaActivity.this, rowsList);
	           				list.setAdapter(adapter);
	           				
	       					// A click sends the text of the clicked row's titleId view as the
	       					// Value1 extra to SenaraiNamaEdit.
	       					list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	       				        @Override
	       				        public void onItemClick(AdapterView<?> parent, View view,
	       				                int position, long id) {
	       				        	// getting values from selected ListItem
	       					        String name = ((TextView) view.findViewById(R.id.titleId)).getText().toString();
	       				        	Intent in = new Intent();
	       				       		in.setClass(SenaraiNamaActivity.this, SenaraiNamaEdit.class);
	       							in.putExtra("Value1", name);
	       							// Uses request code 0, so closing the edit screen reloads this
	       							// list through onActivityResult.
	       							startActivityForResult(in,0);
	       							
	       				        }
	       				});
	       					
	                     }catch(Exception e){
	                     	e.printStackTrace();
	                     }
	        		}else {
	 	       			// No rows: the empty message replaces the list.
	 	       			txtInfo.setVisibility(View.VISIBLE);
	        			list.setVisibility(View.GONE);
	        		}
	             }

	             // Runs on the UI thread before the build; the dialog is not cancelable, so it
	             // stays up until onPostExecute dismisses it.
	             @Override
	             public void onPreExecute() {
	                 super.onPreExecute();
	                 pDialog = new ProgressDialog(SenaraiNamaActivity.this);
		             pDialog.setMessage("Loading...");
		             pDialog.setIndeterminate(false);
		             pDialog.setCancelable(false);
		             pDialog.show();
	                     
	             }
	             
	         }.execute(); 

		}
		
	}
	
	/**
	 * Sets the layout first, since every findViewById below depends on it, then does the first
	 * load.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_senarai_nama);
		
		Button iconNew = (Button) findViewById(R.id.newBtn);
		// The text and visibility set here are set again below, before the task can show the
		// message.
		txtInfo= (TextView) findViewById(R.id.txtInfo);
		txtInfo.setText("Belum ada apa-apa data.");
		txtInfo.setVisibility(View.GONE);		
		
		//membaca list semua nama
		DatabaseHandler edit_nama = new DatabaseHandler(this);
		// The first read happens on the UI thread; only the map building runs in the background.
		new_list = edit_nama.getAllSenaraiNamaAnimal();
		for (int i = 0; i < new_list.size(); i++) {
			HashMap<String, String> map  = new HashMap<String, String>();
			String runningtext = new_list.get(i).get("runningtext").toString();
	
		}
				
		/**
		 * Ini dialog untuk user masukkan data
		 */
		iconNew.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent in = new Intent();
				in.setClass(SenaraiNamaActivity.this, SenaraiNamaNew.class);
				// Uses request code 0; the added row appears when onActivityResult reloads after
				// SenaraiNamaNew finishes.
				startActivityForResult(in,0);
				
			}
		});
		
		txtInfo= (TextView) findViewById(R.id.txtInfo);
		// This is the message actually shown for an empty table, because it replaces the earlier
		// text.
		txtInfo.setText("Empty, Please add some content list.");
		txtInfo.setVisibility(View.GONE);
		
		list=(ListView)findViewById(R.id.list);
		{
			// First build and bind of the rows read above.
			new AsyncTask<Void, Void, Void>() 
	        {
	        	ProgressDialog progress;
	        	
	             @Override
	             public Void doInBackground(Void... unused) {
	            	 rowsList = new ArrayList<HashMap<String, String>>();
	            		    for (int i = 0; i < new_list.size(); i++) {
	            		        String key = Integer.toString(i);
	            		    	HashMap<String, String> map  = new HashMap<String, String>();
	            		    	// reuse the row read from the database
	            		    	map = new_list.get(i);
	            		        
	            		    	map.put("title_id", key);
	            		        String duration = (String) util.MapEntries.update(map.get("runningtext"), map, KEY_TITLE, "id");
	            		        map.put(KEY_DURATION,duration.toString());
	            		        map.put(KEY_PACKAGE, "com.oblatra.waktusolattv");
	            		        // adding HashList to ArrayList
	            		        rowsList.add(map);
	            		    }
	            		   
	        			return null;
	                 
	            	
	             }

	             @Override
	             public void onPostExecute(Void result) {
	          	
            		pDialog.dismiss();
	 	        	if(new_list.size() != 0)
	 				{
	                     try
	                     {
	                    	list.setVisibility(View.VISIBLE);
	             			txtInfo.setVisibility(View.GONE);
	           				adapter = new LazyAdapterOthersNew(SenaraiNamaActivity.this, rowsList);
	           				list.setAdapter(adapter);
	           				
	       					list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	       				        @Override
	       				        public void onItemClick(AdapterView<?> parent, View view,
	       				                int position, long id) {
	       				        	// getting values from selected ListItem
	       					        String name = ((TextView) view.findViewById(R.id.titleId)).getText().toString();
	       				        	Intent in = new Intent();
	       				       		in.setClass(SenaraiNamaActivity.this, SenaraiNamaEdit.class);
	       							in.putExtra("Value1", name);
	       							startActivityForResult(in,0);
	       							
	       				        }
	       				});
	       					
	                     }catch(Exception e){
	                     	e.printStackTrace();
	                     }
	        		}else {
	 	       			txtInfo.setVisibility(View.VISIBLE);
	        			list.setVisibility(View.GONE);
	        		}
	             }

	             @Override
	             public void onPreExecute() {
	                 super.onPreExecute();
	                 pDialog = new ProgressDialog(SenaraiNamaActivity.this);
		             pDialog.setMessage("Loading...");
		             pDialog.setIndeterminate(false);
		             pDialog.setCancelable(false);
		             pDialog.show();
	                     
	             }
	             
	         }.execute(); 

		}
		
	}
	
	/**
	 * Only calls the superclass; loading is done in onCreate and onActivityResult.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

}
