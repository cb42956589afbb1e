/*
 * Shows one lecture-schedule entry full screen, chosen by the "nombor" index in the starting
 * Intent. After five seconds it restarts itself with the next index until the allowed row count is
 * reached, then hands over to MainImamBilalActivity or MainActivity. onCreate reads the rows from
 * DatabaseHandler, fills the text views and builds the timer. onResume loads the display flags,
 * registers the receiver and restarts the timer, while onPause, onStop and onDestroy cancel it. A
 * "limaminitsebelumwaktusolat" broadcast cuts the cycle short and jumps straight to MainActivity.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatra.waktusolattv.db.DatabaseHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class MainJadualKuliahActivity extends Activity{
	SharedPreferences SP;
	SharedPreferences SPA;
	SharedPreferences SPAA;

	String paparCountdown,paparPerbelanjaan,paparPendapatan,paparTabung,paparVideo,paparJadual,paparCuba,paparTugasan;
	int number,countJumlahJadual;
	String nombor,bahasaKeya,daysToGo,daysToGoToday;
	ArrayList<HashMap<String, String>> new_list_info_kuliah;
	String bukanJakima,newRunningText;
	TextView namaEvent,tarikhEvent,countEvent,txt_nama_penceramah,mTextField;
	CountDownTimer yourCountDownTimer;

	/**
	 * Name of the private preferences file holding the purchase flags that
	 * getSubscribeItemValueFromPref reads.
	 */
	public static final String PREF_FILE= "MyPref";
	static  String subscribeItem1ID="langgan_6_bulan";
	static  String subscribeItem1SubcribeValue="Weekly Subscription : subscribed";
	static  String subscribeItem1UnSubcribeValue="Weekly Subscription : unsubscribed";
	private SharedPreferences getPreferenceObject() {
		return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
	}
	/**
	 * Whole days from d1 to d2, found by integer division of the millisecond gap by 86,400,000 and
	 * so truncated toward zero; for example, 36 hours apart gives 1, and d2 before d1 gives a
	 * negative count.
	 */
	public int daysBetween(Date d1, Date d2){
		return (int)( (d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
	}	
	/**
	 * A key that was never stored reads as false, so a missing purchase flag counts as not
	 * subscribed.
	 */
	public boolean getSubscribeItemValueFromPref(String itemKey) {
		return getPreferenceObject().getBoolean(itemKey, false);
	}	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_utama_jadual_kuliah);
		
		int [] images = {
				R.drawable.e_cleanup};
		Random r = new Random();

		final LinearLayout ll = (LinearLayout) findViewById(R.id.l1);
		// nextInt(1) always returns 0, so the array's single drawable is always the background;
		// the bound, not the array length, limits which entries can be picked.
		ll.setBackgroundResource(images[r.nextInt(1)]);		
		
        SPAA = PreferenceManager.getDefaultSharedPreferences(this);
        bukanJakima = SPAA.getString("calculationKey", "1");
		bahasaKeya=SPAA.getString("bahasaKey", "2");	
		SharedPreferences SP = getSharedPreferences("PaparPref", Context.MODE_PRIVATE);
		paparCuba = SP.getString("key_cuba", null);

		Bundle extras = getIntent().getExtras(); 
		// The starting Intent must carry "nombor" as a decimal string that is a valid index into
		// new_list_info_kuliah, because get(number) below uses it directly.
		nombor=extras.getString("nombor");
		number=Integer.parseInt(nombor);

		final int jumlah_row;
	       //SQlite        
	        DatabaseHandler dbLoc = new DatabaseHandler(this);
	        new_list_info_kuliah = dbLoc.getAllJadualKuliahDisplay();
	        // This count, not the lecture list size, decides at the end of the cycle whether
	        // MainImamBilalActivity comes next.
	        countJumlahJadual = dbLoc.getRowCountAllTugasanDisplay();

	        namaEvent= (TextView) this.findViewById(R.id.txt_nama_event);
	        tarikhEvent= (TextView) this.findViewById(R.id.txt_tarikh_event);
	        countEvent= (TextView) this.findViewById(R.id.txt_count_event);
	        txt_nama_penceramah= (TextView) this.findViewById(R.id.txt_nama_penceramah);   

			SimpleDateFormat timeFormat00 = new SimpleDateFormat("dd-MM-yyyy",Locale.getDefault());
			Calendar calendar00 = Calendar.getInstance();
			String dateToday=timeFormat00.format( calendar00.getTime());
			
	        DateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
	        Calendar c11 = new GregorianCalendar();
	        Calendar c21 = new GregorianCalendar();

	        // without a subscription or trial only the first two entries are shown
	        if (getSubscribeItemValueFromPref(subscribeItem1ID) || paparCuba.equals("ya") || paparCuba.equals("yaSatu") || paparCuba.equals("yaDua") || paparCuba.equals("yaTiga")) {			        	
	        	jumlah_row=new_list_info_kuliah.size();
	        }else{
	        	// Example: five stored entries give jumlah_row 5 with the subscription or a trial
	        	// flag, and 2 without; a single entry gives 1 either way.
	        	if (new_list_info_kuliah.size()<2){
	        	jumlah_row=new_list_info_kuliah.size();
	        	}else{
	        		jumlah_row=2;
	        	}
	        }
	        HashMap<String, String> map = new HashMap<String, String>();
	  	      map = new_list_info_kuliah.get(number);
	          
				// The row's date must be in dd-MM-yyyy form to parse below; a parse failure is
				// caught and only printed, and the display still goes ahead.
				String tarikhBil = map.get("content_tarikh_info").toString();

					try {
						c11.setTime(sdf1.parse(dateToday));
						c21.setTime(sdf1.parse(tarikhBil));
						daysBetween (c11.getTime(),c21.getTime());
					} catch (Exception e) {  
						e.printStackTrace();  
					}			
		// set labels by language
			if (bahasaKeya.equals("1") || bahasaKeya.equals("3")){
				// Values 1 and 3 select the Malay labels; the default "2" read in onCreate, and
				// any other value, select the English ones.
				daysToGo="Hari Lagi";
				daysToGoToday="Hari Ini";
			}else{
				daysToGo="days to go";
				daysToGoToday="Today";
			}	
		 	
			// Each field is wrapped in a font tag and passed through Html.fromHtml, so markup
			// characters in stored text are interpreted rather than shown literally.
			String title = "<font size=\"36\" color=\"#FFFFFF\"> " + map.get("content_info") + "  </font> ";
			namaEvent.setText(Html.fromHtml(title));
		    String title1 = "<font size=\"36\" color=\"#FFFFFF\"> " + map.get("content_info_penceramah") + "  </font> ";
			txt_nama_penceramah.setText(Html.fromHtml(title1));
		    String title2 = "<font size=\"36\" color=\"#FFFFFFF\"> " + map.get("content_tarikh_info") + "  </font> ";
			tarikhEvent.setText(Html.fromHtml(title2));
			countEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + map.get("content_masa_info").toString() + "  </font> "));
	        
			Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/AftaSansThin-Regular.otf");
			namaEvent.setTypeface(myTypeface);
			tarikhEvent.setTypeface(myTypeface);
			countEvent.setTypeface(myTypeface);
			
			namaEvent.setTextColor(Color.WHITE);
			tarikhEvent.setTextColor(Color.WHITE);
			countEvent.setTextColor(Color.WHITE);    


			// start timer
	        yourCountDownTimer = new CountDownTimer(5000, 5000) {

				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					// The timer fires once, after 5000 ms. The cycle advances by replacing this
					// activity with a fresh copy of itself or with the next screen, not by
					// updating views. Example: with jumlah_row 2, index 0 relaunches with "1", and
					// index 1 moves on.
					finish();
					Intent i;
					if (number < jumlah_row-1) {
						number=number+1;
						i = new Intent(MainJadualKuliahActivity.this,MainJadualKuliahActivity.class);
						i.putExtra("nombor",String.valueOf(number));

					} else {
						// paparTugasan is loaded in onResume, which runs before the timer is
						// restarted. The value "ya" together with at least one counted row leads
						// to MainImamBilalActivity; anything else returns to MainActivity at index
						// 0.
						if (paparTugasan.equals("ya")){
							if (countJumlahJadual>0){
								i= new Intent(MainJadualKuliahActivity.this,MainImamBilalActivity.class);
								i.putExtra("nombor","0");
							}else{
								i= new Intent(MainJadualKuliahActivity.this,MainActivity.class);
								i.putExtra("nombor","0");
							}
						}else{
							i= new Intent(MainJadualKuliahActivity.this,MainActivity.class);
							i.putExtra("nombor","0");
						}
					}
					// FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of the
					// target, so repeated steps do not pile up on the back stack.
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
			};
	        // call timer method
	        yourCountDownTimer.start();	        		
			
	} 
	
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Get extra data included in the Intent
			
			String message = intent.getStringExtra("message");
			
			// Only this message value triggers a jump. The timer is cancelled first so that its
			// onFinish cannot launch a second screen after this switch to MainActivity.
			if (message.equals("limaminitsebelumwaktusolat")){
				yourCountDownTimer.cancel();
				finish();
				Intent i= null;
				i = new Intent(MainJadualKuliahActivity.this, MainActivity.class);
				i.putExtra("nombor","0");
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}					
		}
	};	
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    yourCountDownTimer.cancel();
	}

	@Override
	public void onPause() {
	    super.onPause();
	    // Pairs with registerReceiver in onResume, so the receiver is registered only while the
	    // activity is in the foreground.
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
		// The display flags are re-read from the PaparPref file on every resume, so changes made
		// on other screens take effect on return.
		SharedPreferences mPrefs = getSharedPreferences("PaparPref", Context.MODE_PRIVATE);
	    paparTabung = mPrefs.getString("key_tabung", null);
	    paparCountdown = mPrefs.getString("key_countdown", null);
	    paparPendapatan = mPrefs.getString("key_pendapatan", null);
	    paparPerbelanjaan = mPrefs.getString("key_perbelanjaan", null);
	    paparVideo = mPrefs.getString("key_video", null);
	    paparJadual = mPrefs.getString("key_jadual", null);
	    paparTugasan = mPrefs.getString("key_tugasan", null);

		
	    registerReceiver(mMessageReceiver, new IntentFilter("unique_name_lima_minit"));
	    // Restart the timer cancelled in onPause; cancel first so only one countdown runs.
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
	    // Finishing on stop means that leaving the screen ends this entry instead of resuming it
	    // later.
	    yourCountDownTimer.cancel();
	    finish();
	 }		

}
