/*
 * Runs one timed screen of a display rotation that shows the stored expense entries as scrolling
 * text. onCreate loads the screen titles and expense rows and builds an HTML text with each row's
 * note and amount. It shows every row when the subscription flag or the key_cuba preference allows
 * it, otherwise at most the first two. It then starts a one-shot CountDownTimer whose length grows
 * by 3000 ms per row shown. When the timer ends, it picks the next screen from the video count,
 * the key_video, key_jadual and key_tugasan preferences and the row counts, and the activity
 * finishes. A broadcast with the message "limaminitsebelumwaktusolat" cuts the rotation short and
 * jumps to MainActivity. onResume rereads the preferences, registers the receiver and restarts the
 * timer; onPause and onStop cancel the timer.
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

@SuppressWarnings("deprecation")
public class PerbelanjaanActivity extends Activity{
	
	
	public static final String PREF_FILE = "MyPref";
	/**
	 * Opens the "MyPref" preference file with mode 0, which is Context.MODE_PRIVATE.
	 */
	private SharedPreferences getPreferenceObject() {
	      return getApplicationContext()
	              .getSharedPreferences(PREF_FILE, 0);
	   }
	   static String subscribeItem1ID = "langgan_6_bulan";
	   static String subscribeItem1SubcribeValue = "Weekly Subscription : subscribed";
	   static String subscribeItem1UnSubcribeValue = "Weekly Subscription : unsubscribed";
	   /**
	    * Returns the boolean stored under the product id, or false if it was never saved.
	    */
	   public boolean getSubscribeItemValueFromPref(String productID) {

		      return getPreferenceObject().getBoolean(productID, false);
		   }
	   int countJumlahJadual,countJumlahTugasan;

	static final String KEY_GAMBAR = "thumb_url";
	static final String KEY_THUMB_URL = "thumb_url";
    
    public static final String KEY_DURATION = "duration";

	  /**
	   * Like onPause, onStop and onResume, this needs the timer that onCreate assigns, because it
	   * dereferences yourCountDownTimer.
	   */
	  @Override
	  public void onDestroy() {
		  super.onDestroy();
		  yourCountDownTimer.cancel();
	  }
		  
		  
	  @Override
		public void onPause() {
			    super.onPause();
			    // Pairs with registerReceiver in onResume; the lifecycle always runs onResume
			    // before onPause, so the receiver is registered here.
			    unregisterReceiver(mMessageReceiver);
			    yourCountDownTimer.cancel(); 
			  }
	  TextView mTitle,mNamaMasjid;
	  String paparCuba,paparJadual,paparTugasan;

		 @Override
		 public void onRestart() {
		    super.onRestart();
		  }

		 @Override
		 public void onResume() {
		 	    super.onResume();
		 	    SharedPreferences shared = getSharedPreferences("PaparPref",
		 				Context.MODE_PRIVATE);
		 		 // Reread on every resume, so changes made elsewhere apply. A key that was never
		 		 // saved yields an empty string for paparVideo, paparJadual and paparTugasan,
		 		 // which onFinish treats as not enabled.
		 		 paparTabung = shared.getString("key_tabung", null);
		 		paparCountdown = shared.getString("key_countdown", null);
		 		paparPendapatan = shared.getString("key_pendapatan", null);
		 		paparPerbelanjaan = shared.getString("key_perbelanjaan", null);
		 		 paparVideo = shared.getString("key_video", "");
		 		paparJadual = shared.getString("key_jadual", "");
		 		paparTugasan = shared.getString("key_tugasan", "");
		 		registerReceiver(mMessageReceiver, new IntentFilter("unique_name_lima_minit"));
		 		// Cancel before start, so each resume runs the timer again from its full delay and
		 		// no earlier run is left going.
		 		yourCountDownTimer.cancel();
		 		yourCountDownTimer.start();
		 	  }
		 String paparVideo;
		 
		   @Override
		   public void onStart() {
		       super.onStart();

		   }
		   
		   @Override
		 	  public void onStop() {
			   super.onStop();
			   yourCountDownTimer.cancel();
			   // Leaving the screen ends the activity, so it is never resumed. The next visit
			   // recreates it and rebuilds the text.
			   finish();
		 	  }
		   private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// Get extra data included in the Intent
					String message = intent.getStringExtra("message");
					
					// Only this exact message acts; any other message for this action is ignored.
					if(message.equals("limaminitsebelumwaktusolat")){
						yourCountDownTimer.cancel();
						Intent intent_satu = new Intent(PerbelanjaanActivity.this,MainActivity.class);
						intent_satu.putExtra("nombor", "0");
						// If MainActivity is already in the task, the activities above it are
						// cleared instead of a new copy being stacked.
						intent_satu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent_satu);
						finish();
					}
				}
			};	
	   String xml;
	   @Override
	  public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      
	    setContentView(R.layout.activity_utama_perbelanjaan);
	  Typeface myTypeFace = Typeface.createFromAsset(getAssets(), "fonts/AftaSansThin-Regular.otf");
	  LinearLayout myLayout = (LinearLayout) findViewById(R.id.l1);
	  
	  Random rand = new Random(); 
		rand.nextInt(5);
		myLayout.setBackgroundResource(R.drawable.m_cleanup);
	  SharedPreferences shared = getSharedPreferences("PaparPref",
				Context.MODE_PRIVATE);
		// key_cuba has no default. Whenever the subscription flag is false, the condition below
		// calls paparCuba.equals, so the key must have been saved by then.
		paparCuba = shared.getString("key_cuba", null);
		paparJadual = shared.getString("key_jadual", null);
		paparTugasan = shared.getString("key_tugasan", null);
	  txtInfo = (TextView)findViewById(R.id.txtInfo);
	  txtInfo.setText("Belum ada apa-apa data."); 
	  txtInfo.setVisibility(View.GONE);
	  
		  DatabaseHandler db = new DatabaseHandler(this);
		  new_list_info_limit = db.getAllInfoLimit();
		  // Row counts for the lecture-schedule and duty screens; onFinish only sends the user to
		  // a screen whose count is above zero.
		  countJumlahJadual = db.getRowCountAllJadualKuliahDisplay();
		  countJumlahTugasan = db.getRowCountAllTugasanDisplay();
		  
		  HashMap<String, String> map_info = db.getAllInfo();
		  HashMap<String, String> map_info_dua = db.getAllInfoDua();
		  final String titleTV = map_info.get("nama");		
		  final String titleTabung = map_info_dua.get("title_perbelanjaan");	
		  
		  mTitle = (TextView)findViewById(R.id.txt_title);
		  mTitle.setTypeface(myTypeFace);
		  mTitle.setTextColor(Color.WHITE);  
		  mTitle.setText(titleTabung);
		  mNamaMasjid = (TextView)findViewById(R.id.txt_title_nama_masjid);
		  mNamaMasjid.setTypeface(myTypeFace);
		  mNamaMasjid.setTextColor(Color.WHITE); 
		  mNamaMasjid.setText(titleTV);
		  
		  // Keeps the limit_kuliah value of the last row. parseInt then needs that value to be a
		  // decimal integer, or onCreate throws NumberFormatException.
		  for(int i=0;i < new_list_info_limit.size();i++){
			 
		 	     HashMap<String,String> map = new HashMap<String,String>();
		 	     map=new_list_info_limit.get(i);
		 	    	newLimitKuliah = map.get("limit_kuliah").toString();
		 }
		  int countHadAkhirKuliah = Integer.parseInt(newLimitKuliah);
		  
		  // Each row must hold non-null tabung_nota and tabung_jumlah, because the loops below
		  // call length() and toString() on them.
		  new_list = db.getAllPerbelanjaan();

			txtInfo = (TextView)findViewById(R.id.txtInfo);
			txtInfo.setText("Maaf, Tiada Data.");
			txtInfo.setVisibility(View.GONE);
			
			
			 boolean valuePref = getSubscribeItemValueFromPref(subscribeItem1ID);
			  // Base display time in ms; each entry shown adds 3000. For example, 3 entries give
			  // 2000 + 9000 = 11000.
			  int countD = 2000;
			  
			  // With the subscription flag, or key_cuba set to "ya", "yaSatu", "yaDua" or
			  // "yaTiga", every row is shown. Otherwise the else branch limits the list.
			  if(valuePref||paparCuba.equals("ya")||paparCuba.equals("yaSatu")||paparCuba.equals("yaDua")||paparCuba.equals("yaTiga")){
				  
				  for(int i=0;i < new_list.size();i++){
						  	     HashMap<String,String> map = new HashMap<String,String>();
						 		   map=new_list.get(i);
						 		  String hadirStr =  map.get("tabung_nota");
									 int hadirInt = hadirStr.length();
									 String jumlahStr =  map.get("tabung_jumlah");
									 int jumlahInt = jumlahStr.length();
									 countD += 3000;
									 // Each entry adds the note on one line, then the amount in
									 // bold, then a blank line. The values go into the markup as
									 // they are.
									 newInfoKuliahText +=  "<font size=\"6\" color=\"#FFFFFF\">" +  map.get("tabung_nota").toString() + "<br>"+"<font size=\"6\" color=\"#FFFFFF\"><b>" + map.get("tabung_jumlah").toString() + "</b></font>" + "<br><br>";
						 	    
						 }
				  
			  }else{
				  
				  // With 0 or 1 rows all of them are shown; with 2 or more, only the first two
				  // are.
				  if(new_list.size()<2){
					  
						 int countBil;
						 
						 countBil=new_list.size();
						 		  
						 for(int j=0;j<countBil;j++){
						   		     HashMap<String,String> map = new HashMap<String,String>();
						 		   map=new_list.get(j);
						 		  
						 		  
						 		  String hadirStr =  map.get("tabung_nota");
										 int hadirInt = hadirStr.length();
										 String jumlahStr =  map.get("tabung_jumlah");
										 int jumlahInt = jumlahStr.length();
										 countD += 3000;
										 newInfoKuliahText +=  "<font size=\"6\" color=\"#FFFFFF\">" +  map.get("tabung_nota").toString() + "<br>"+"<font size=\"6\" color=\"#FFFFFF\"><b>" + map.get("tabung_jumlah").toString() + "</b></font>" + "<br><br>";
							 	    
							 }
					  
				  }else{
					  int countBil;
						 		  
						 countBil = 2;
						  
						 for(int j=0;j<countBil;j++){
						 	     HashMap<String,String> map = new HashMap<String,String>();
						 		   map=new_list.get(j);
						 		  
						 		  
						 		  String hadirStr =  map.get("tabung_nota");
										 int hadirInt = hadirStr.length();
										 String jumlahStr =  map.get("tabung_jumlah");
										 int jumlahInt = jumlahStr.length();
										 countD += 3000;
										 newInfoKuliahText +=  "<font size=\"6\" color=\"#FFFFFF\">" +  map.get("tabung_nota").toString() + "<br>"+"<font size=\"6\" color=\"#FFFFFF\"><b>" + map.get("tabung_jumlah").toString() + "</b></font>" + "<br><br>";
							 	    
							 }
						 
				  }
				  
			  }
			 
			 
			
			 tvContent = (VerticalScrollingTextView) findViewById(R.id.tvContent);
		 		// Html.fromHtml turns the accumulated markup into styled text for the scrolling
		 		// view.
		 		tvContent.setText(Html.fromHtml(newInfoKuliahText));
		        tvContent.setMovementMethod(new ScrollingMovementMethod());
		        tvContent.setSpeed(15);
		        tvContent.scroll();
		        tvContent.setVisibility(View.VISIBLE);
		        tvContent.setTextColor(Color.WHITE);
		       
			  
		        
		        long delayInMilliseconds;
		        // Short lists get 5000 ms extra. For example, 0 rows give 2000 + 5000 = 7000 ms
		        // and 2 rows give 8000 + 5000 = 13000 ms, while 3 rows stay at 11000 ms.
		        if(countD<10000){
		        
		        delayInMilliseconds = countD+5000;
		        
		        }else{
		        	
		        	delayInMilliseconds = countD;
		        }
		        long delay = delayInMilliseconds;
		        
		        // A single tick: the timer only serves to move on after the scrolling text has run
		        yourCountDownTimer = new CountDownTimer(delay, delay) {
		    		
		    		@Override
		    		public void onTick(long millisUntilFinished) {
		    	         
		    	    }

		    		@Override
		    	    public void onFinish() {
		    	    	// Video rows are counted again when the timer ends, using the handler
		    	    	// created in onCreate, so videos added during the display count.
		    	    	int rowCountInfoVideoPut = db.getRowCountInfoVideo();
		    	    	// With no videos and a non-empty lecture schedule, that screen opens even
		    	    	// if key_jadual is not "ya"; the closing finish() then ends this screen.
		    	    	if(rowCountInfoVideoPut < 1&&countJumlahJadual>0){
		    	    		Intent intent = new Intent(PerbelanjaanActivity.this,MainJadualKuliahActivity.class);
							intent.putExtra("nombor", "0");
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
		    			}else{
		    			
		    	    	
		    	    	// Finishing first still lets the next activity start. It removes this
		    	    	// screen from the back stack.
		    	    	finish();
		    	    	// paparVideo comes from onResume with an empty default, so equals never
		    	    	// sees null here.
		    	    	if(paparVideo.equals("ya")){
		  	    		  if(rowCountInfoVideoPut>=1){
		  	    		  
		  	    			  Intent videointent = new Intent();
							   videointent.setClass(PerbelanjaanActivity.this, VideoActivity.class);
							   videointent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							   videointent.putExtra("nombor", "0");
							   // Request code 1; no result handler is defined in this class.
							   startActivityForResult(videointent,1);
		  	    		  }else{
		  	    			 Intent intent;
		  	    		  // Fallback order: the lecture schedule if enabled and not empty, else
		  	    		  // the duty screen if enabled and not empty, else MainActivity.
		  	    		  if(paparJadual.equals("ya")&&countJumlahJadual>0){
		  	    			 intent = new Intent(PerbelanjaanActivity.this,MainJadualKuliahActivity.class);
		  	    		  }else{
		  	    			  if(paparTugasan.equals("ya")&&countJumlahTugasan>0){
		  	    			  intent = new Intent(PerbelanjaanActivity.this,MainImamBilalActivity.class);
		  	    		  }else{
		  	    			intent = new Intent(PerbelanjaanActivity.this,MainActivity.class);
		  	    		  }
		  	    			  
		  	    		  }
		  	    			intent.putExtra("nombor", "0");
		  	    			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		  	    			startActivity(intent);
		  	    			}
		  	    		  
		  	    		  
		  	    		  
		  	    	  }else{
		  	    		// The same fallback order as the no-video branch, used when the video
		  	    		// display is not enabled.
		  	    		Intent intent;
	    	    		  if(paparJadual.equals("ya")&&countJumlahJadual>0){
	    	    			 intent = new Intent(PerbelanjaanActivity.this,MainJadualKuliahActivity.class);
	    	    		  }else{
	    	    			  if(paparTugasan.equals("ya")&&countJumlahTugasan>0){
			  	    			  intent = new Intent(PerbelanjaanActivity.this,MainImamBilalActivity.class);
			  	    		  }else{
			  	    			intent = new Intent(PerbelanjaanActivity.this,MainActivity.class);
			  	    		  }
	    	    		  }
	    	    			intent.putExtra("nombor", "0");
	    	    			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	    			startActivity(intent);
		  	    	  }
		    		}
		    	    	// Runs on every path, so this screen always ends when its timer finishes.
		    	    	finish();
		    		}
		    	 
		    	}.start();
	  
	  
	   }
	   
	   ArrayList<HashMap<String, String>> new_list;
		ArrayList<HashMap<String, String>> new_list_info_speed;
		ArrayList<HashMap<String, String>> new_list_info_limit;
		 TextView txtInfo;
		 String newSpeedKuliah = "";
			String newLimitKuliah = "";
			/**
			 * Starts empty and is only appended to while onCreate builds the HTML text.
			 */
			String newInfoKuliahText = "";
			/**
			 * Assigned in onCreate. onResume, onPause, onStop, onDestroy and the broadcast
			 * receiver all dereference it.
			 */
			CountDownTimer yourCountDownTimer;
	int sizeList;
		public static final String KEY_TITLE = "title";
		public static final String KEY_ARTIST = "artist";
		public static final String KEY_PACKAGE = "packagetext";
		public static final String KEY_ID = "title_id";
		 String paparCountdown,paparTabung,paparPendapatan,paparPerbelanjaan;
		VerticalScrollingTextView tvContent;
		LazyAdapterPendapatan adapter;
		private ArrayList<HashMap<String, String>> data;
		Handler handler;
		ListView list;
		private ProgressDialog pDialog;
		Runnable runnable;
		SeekBar seekbar;
		ArrayList<HashMap<String, String>> rowsList;
		
}
