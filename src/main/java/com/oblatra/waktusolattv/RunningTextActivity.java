/*
 * Lists stored running-text rows and lets the user open one for editing, add a new one, and set a
 * speed value with a seek bar. onCreate and onActivityResult each read the limit and all rows from
 * DatabaseHandler, then run an AsyncTask that fills extra keys into every row map off the UI
 * thread before onPostExecute attaches a LazyAdapterOthersNew or shows an empty message. The New
 * and Edit screens are started with request code 0, so returning from either reaches
 * onActivityResult and rebuilds the list. setupSettingsUi runs on every onStart and writes each
 * seek bar change straight to the database.
 */
package com.oblatra.waktusolattv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.oblatra.waktusolattv.adapter.LazyAdapterOthersNew;
import com.oblatra.waktusolattv.db.DatabaseHandler;

import java.util.ArrayList;
import java.util.HashMap;

import util.HtmlSpanAppender;

@SuppressWarnings("deprecation")
public class RunningTextActivity extends androidx.appcompat.app.AppCompatActivity {

	/**
	 * Map keys for the row maps built below; KEY_PACKAGE is also written as the literal
	 * "packagetext" in onCreate, and KEY_THUMB_URL and KEY_GAMBAR both name the same "thumb_url"
	 * key.
	 */
	public static final String KEY_TITLE = "title";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_ID = "title_id";
    public static final String KEY_PACKAGE = "packagetext";
	static final String KEY_THUMB_URL = "thumb_url";
	
	
	/**
	 * Holds the limit_running text from the last limit row read; it starts empty, so
	 * Integer.parseInt throws NumberFormatException when the limit table returns no rows.
	 */
	String newLimitKuliah;
	/**
	 * Same pattern for speed_running, filled and parsed by setupSettingsUi.
	 */
	String newSpeedKuliah;
	static final String KEY_ARTIST = "artist";
	static final String KEY_GAMBAR = "thumb_url";
	TextView txtInfo;

    /**
     * Shared by both AsyncTasks: onPreExecute stores a new dialog here and onPostExecute dismisses
     * whatever this field holds at that moment.
     */
    private ProgressDialog pDialog;
	
	String xml;
	
	private ArrayList<HashMap<String,String>> data;
	ArrayList<HashMap<String, String>> new_list,new_list_info_limit, new_list_info_speed; 
	
	/**
	 * Replaced with a fresh list by each doInBackground run, then handed to the adapter in
	 * onPostExecute.
	 */
	ArrayList<HashMap<String, String>> rowsList;
	 	
	ListView list;
	LazyAdapterOthersNew adapter;
	int countRunningText;
	int sizeList;
	public RunningTextActivity() {
		
		this.newLimitKuliah = "";
		this.newSpeedKuliah = "";
	}
	SeekBar seekbar;
	
	/**
	 * Runs for any result from RunningTextNew or RunningTextEdit, since requestCode and resultCode
	 * are not checked, so even a back press from those screens re-reads the database and rebuilds
	 * the list.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent i) {
		super.onActivityResult(requestCode, resultCode, i);

		DatabaseHandler db = new DatabaseHandler(this);
		
		
		this.new_list_info_limit = db.getAllInfoLimit();
		
		// Only the last row's limit_running survives the loop; for rows holding "1" then "3",
		// newLimitKuliah ends as "3".
		for (int bilKuliahTdb = 0; bilKuliahTdb < this.new_list_info_limit
				.size(); bilKuliahTdb++) {
			HashMap infoLimit = new HashMap();

			infoLimit = this.new_list_info_limit.get(bilKuliahTdb);

			this.newLimitKuliah = infoLimit.get("limit_running").toString();
		}
		int limitKuliah = Integer.parseInt(this.newLimitKuliah);
		
		HashMap<String, String> premiumornot = db.getAllPremium();
		  String isMyPremium=premiumornot.get("premiumornot");
		  
		// Re-read here so the task below works on rows saved or deleted by the screen that just
		// closed.
		new_list = db.getAllAnimals();
         for (int i1 =0;i1<new_list.size();i1++)
         { 
        	 HashMap ls = new HashMap();
        	 
        	 ls = new_list.get(i1);
        	 String countItem = (String) ls.get("runningtext");
        	 
         }
		 
		list = (ListView) findViewById(R.id.list);
		// onPreExecute shows the dialog on the UI thread, doInBackground only fills rowsList, and
		// onPostExecute does all view work back on the UI thread.
		new AsyncTask<Void, Void, Void>() {
			ProgressDialog p;
			
            @Override
            protected Void doInBackground(Void... params) {
                rowsList = new ArrayList<HashMap<String, String>>();
                for(int i = 0; i < new_list.size(); i++) {
                // title_id is the row position (0, 1, 2...) as a string, not a database key; the
                // row's database id goes under duration, reaching RunningTextEdit as Value1.
                String index = Integer.toString(i);
                    HashMap<String, String> song = new HashMap<String, String>();
                    // get returns the map held in new_list, so the puts below change those row
                    // maps in place and the HashMap created just above is dropped.
                    song = new_list.get(i);
                 // adding each child node to HashMap key => valueF
                song.put("title_id", index);
				// Replaces duration with the string form of what HtmlSpanAppender.append returns
				// for this row's runningtext, given the row map and its title and id keys.
				song.put("duration",HtmlSpanAppender.append(song.get("runningtext"),song,"title","id").toString());
                song.put(KEY_PACKAGE, "com.oblatra.waktusolatmalaysia");
				
				
				// adding HashList to ArrayList
                rowsList.add(song);
                }
                
                return null;
            }
            
            @Override
            protected void onPostExecute(Void result) {
            	pDialog.dismiss();
            	
            	// Tests new_list rather than rowsList; both have the same size here because each
            	// row is added once.
            	if(new_list.size()!=0)
            	{	
                
         	    	  // An exception while binding is printed and the list is left in whatever
         	    	  // state it had reached.
         	    	  try{
         	    	        list.setVisibility(View.VISIBLE);
         	    	        txtInfo.setVisibility(View.GONE);
              				
      					// Adding menuItems to ListView
         	    	    
         	    	    
         	    	    adapter = new LazyAdapterOthersNew(RunningTextActivity.this, rowsList);
      					list.setAdapter(adapter);
         	    	    
         	    	   list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         						
         						@Override
         						public void onItemClick(AdapterView<?> parent, View view,
         								int position, long id) {
         						// The edit screen receives the text of this row's titleId view,
         						// not the click position; RunningTextEdit passes it to
         						// Integer.parseInt, so that text must be a whole number.
         						TextView aidikontiTxt = (TextView) view.findViewById(R.id.titleId);
         						String aidikonti = aidikontiTxt.getText().toString();
         						Intent i = new Intent();
                     			i.setClass(RunningTextActivity.this, RunningTextEdit.class);
                     			i.putExtra("Value1", aidikonti);
                 				// Request code 0 brings control back to onActivityResult when the
                 				// edit screen closes, which reloads the list.
                 				startActivityForResult(i, 0);
        		
        		
         	    	        	
         	    	        	}
         	    	        });
 					}
         
 					catch (Exception e) {
 						e.printStackTrace();
 					}
            	}
     			else
     			{
     				// No rows: the message set in onCreate takes the list's place.
     				txtInfo.setVisibility(View.VISIBLE);
     				list.setVisibility(View.GONE);
     			}
 				
             }
            
            @Override
             protected void onPreExecute() {
                 super.onPreExecute();
                 // Showing progress dialog
                 
                 pDialog = new ProgressDialog(RunningTextActivity.this);
                  pDialog.setMessage("Loading...");
                  pDialog.setIndeterminate(false);
                 // Not cancelable, so the user cannot dismiss it before onPostExecute does.
                 pDialog.setCancelable(false);
                  pDialog.show();
                  
               }
        }.execute();
		
		
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before every findViewById below, which search this layout.
		setContentView(R.layout.activity_running_text);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Text Bergerak");
		
		Button reportIssueButton = (Button) this.findViewById(R.id.newBtn);
		
		txtInfo = (TextView) findViewById(R.id.txtInfo);
		// This text is replaced further down in onCreate before it can be seen, since txtInfo
		// stays GONE until onPostExecute.
		txtInfo.setText("Belum ada apa-apa data.");

		txtInfo.setVisibility(View.GONE);
		DatabaseHandler db = new DatabaseHandler(RunningTextActivity.this);
		
		this.new_list_info_limit = db.getAllInfoLimit();
		
		for (int bilKuliahTdb = 0; bilKuliahTdb < this.new_list_info_limit
				.size(); bilKuliahTdb++) {
			HashMap infoLimit = new HashMap();

			infoLimit = this.new_list_info_limit.get(bilKuliahTdb);

			this.newLimitKuliah = infoLimit.get("limit_running").toString();
		}
		// Parsing here makes onCreate fail early when the limit table yields no row or non-numeric
		// text.
		int limitKuliah = Integer.parseInt(this.newLimitKuliah);
		
		
		
		
		// Loaded on the UI thread before the task starts, so doInBackground only walks an already
		// filled list.
		new_list = db.getAllAnimals();
         for (int i1 =0;i1<new_list.size();i1++)
         { 
        	 HashMap ls = new HashMap();
        	 
        	 ls = new_list.get(i1);
        	 String countItem = (String) ls.get("runningtext");
        	 
         }
		
		reportIssueButton.setOnClickListener(new View.OnClickListener(){

			
			public void onClick(final View view) {
					Intent i = new Intent();
					i.setClass(RunningTextActivity.this, RunningTextNew.class);
					// Request code 0 routes the return from RunningTextNew to onActivityResult,
					// which rebuilds the list with the new row.
					startActivityForResult(i, 0);
			}
		});
		
		    
		  

				txtInfo = (TextView) findViewById(R.id.txtInfo);
				// This is the message shown when there are no rows; it replaces the one set
				// earlier.
				txtInfo.setText("Empty, Please add some content list.");

				txtInfo.setVisibility(View.GONE);
				list = (ListView) findViewById(R.id.list);
				// Mirrors the task in onActivityResult, so a change to the row keys or click
				// handling has to be made in both places.
				new AsyncTask<Void, Void, Void>() {
					ProgressDialog p;
					
		            @Override
		            protected Void doInBackground(Void... params) {
		                rowsList = new ArrayList<HashMap<String, String>>();
		                for(int i = 0; i < new_list.size(); i++) {
		                String index = Integer.toString(i);
		                    HashMap<String, String> song = new HashMap<String, String>();
		                    song = new_list.get(i);
		                 // adding each child node to HashMap key => valueF
		                song.put("title_id", index);
						song.put("duration",HtmlSpanAppender.append(song.get("runningtext"),song,"title","id").toString());
		                song.put("packagetext", "com.oblatra.waktusolatmalaysia");
						
						
						// adding HashList to ArrayList
		                rowsList.add(song);
		                }
		                
		                return null;
		            }
		            
		            @Override
		            protected void onPostExecute(Void result) {
		            	pDialog.dismiss();
		            	
		            	if(new_list.size()!=0)
		            	{	
		                
		         	    	  try{
		         	    	        list.setVisibility(View.VISIBLE);
		         	    	        txtInfo.setVisibility(View.GONE);
		              				
		      					// Adding menuItems to ListView
		         	    	    adapter = new LazyAdapterOthersNew(RunningTextActivity.this, rowsList);
		      					list.setAdapter(adapter);
		         	    	    
		         	    	   list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		         						
		         						@Override
		         						public void onItemClick(AdapterView<?> parent, View view,
		         								int position, long id) {
		         						TextView aidikontiTxt = (TextView) view.findViewById(R.id.titleId);
		         						String aidikonti = aidikontiTxt.getText().toString();
		         						Intent i = new Intent();
		                     			i.setClass(RunningTextActivity.this, RunningTextEdit.class);
		                     			i.putExtra("Value1", aidikonti);
		                 				startActivityForResult(i, 0);
		        		
		        		
		         	    	        	
		         	    	        	}
		         	    	        });
		 					}
		         
		 					catch (Exception e) {
		 						e.printStackTrace();
		 					}
		            	}
		     			else
		     			{
		     				txtInfo.setVisibility(View.VISIBLE);
		     				list.setVisibility(View.GONE);
		     			}
		 				
		             }
		            
		            @Override
		             protected void onPreExecute() {
		                 super.onPreExecute();
		                 // Showing progress dialog
		                 
		                 pDialog = new ProgressDialog(RunningTextActivity.this);
		                  pDialog.setMessage("Loading...");
		                  pDialog.setIndeterminate(false);
		                 pDialog.setCancelable(false);
		                  pDialog.show();
		                  
		               }
		        }.execute();
				
	}

 
 	/**
 	 * Shows the last stored speed_running value on the seek bar and persists every later change;
 	 * onStart calls it each time the screen becomes visible, and each call replaces the previous
 	 * listener with a new one.
 	 */
 	private void setupSettingsUi() {
 		DatabaseHandler db;
 		db = new DatabaseHandler(this);	
 		// User InterFace
 		new_list_info_speed = db.getAllInfoSpeed();
 		
 		for (int bilKuliahTdb = 0; bilKuliahTdb < this.new_list_info_speed.size(); bilKuliahTdb++) 
 		{
 			HashMap infoSpeed = new HashMap();
 			  
 			infoSpeed = this.new_list_info_speed.get(bilKuliahTdb);
 			   
 			this.newSpeedKuliah = infoSpeed.get("speed_running").toString();
 		}
 				// Needs at least one speed row with numeric text; otherwise newSpeedKuliah stays
 				// empty and parsing throws NumberFormatException.
 				int speedKuliah = Integer.parseInt(this.newSpeedKuliah);
 		
 		seekbar = (SeekBar)findViewById(R.id.seekbar_interval);
 		
 		// SeekBar keeps progress within 0 to 300000, so a stored speed above that shows as 300000
 		// and a negative one as 0, without changing the stored value.
 		seekbar.setMax(300000);
 		// Set before the new listener is attached, so on the first onStart this writes nothing
 		// back; on later calls the listener left from the previous onStart is notified if the
 		// value differs.
 		seekbar.setProgress(speedKuliah);
 		
 		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
 			int progressChangedValue = 0;
 			
 			   // fromUser is not checked, so programmatic changes are stored too; each step of a
 			   // drag calls updateSpeedRun and shows a toast, so dragging from 1000 to 1200 can
 			   // write several values in between.
 			   public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
 			    	progressChangedValue = progress;
 			    	
 			    	String s = Integer.toString(progressChangedValue);
                    db.updateSpeedRun(s);
 			    	
 			    	Toast.makeText(RunningTextActivity.this, "Seek bar progress is :" + progressChangedValue, Toast.LENGTH_SHORT).show();
 			  }

 			    public void onStartTrackingTouch(SeekBar seekBar) {
 			    }       

 			    public void onStopTrackingTouch(SeekBar seekBar) {
 			}
 		});
 		}
 
 	
 	/**
 	 * Home maps to the back action and reports the item as handled; other items go to the
 	 * superclass.
 	 */
 	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
       switch(item.getItemId()) {
       case android.R.id.home:
          onBackPressed();
          break;
       default:
          return super.onOptionsItemSelected(item);
       }
       return true;
    }
    
    

 	@Override
 	    public void onStart() {
 	    super.onStart();
 	    // onStart follows onCreate and also runs whenever the activity becomes visible again, so
 	    // the seek bar is re-read from the database on every return.
 	    setupSettingsUi();
 	}
 	/**
 	 * The message is rendered from HTML so the font and bold tags style the number; OK has no
 	 * action of its own, and pressing it just closes the dialog.
 	 */
 	public void waktukosong() {
 		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

 		// Setting Dialog Title
 		alertDialog.setTitle("Harap Maaf");

 		// Setting Dialog Message
 		alertDialog
 				.setMessage(Html
 						.fromHtml("Hanya  <font size=\"6\" color=\"#FF0000\"><b> 2 </b> </font> Isi Kandungan sahaja dibenarkan.<br><br>Naik taraf versi penuh (365 hari) untuk fungsi penuh aplikasi ini. "));

 		// Setting OK Button
 		alertDialog.setPositiveButton("OK",
 				new DialogInterface.OnClickListener() {
 					public void onClick(DialogInterface dialog, int which) {
 					}
 				});

 		// Showing Alert Message
 		alertDialog.show();

 	}
}
