package com.oblatra.waktusolattv;

import timer.TimerCallbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import app.slider.OnSliderClickListener;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.ScrollTextView;
import com.oblatra.waktusolattv.others.SplitWaktu;
import com.oblatra.waktusolattv.others.StretchVideoView;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import schedule.ScheduleCallbacks;

/**
 * Display activity that shows the lecture list, the three title loops and the video in turn. They
 * all share the namaEvent, tarikhEvent and countEvent views.
 */
public class MainActivity extends Activity implements ScheduleCallbacks, OnSliderClickListener, TimerCallbacks {
	
	TextClock simpleDigitalClockKedua;

	TextView namaEvent;
	TextView tarikhEvent;
	TextView namaA;
	TextView countEvent;
	
	int CountPendapatan;
	int CountPerbelanjaan;
	String paparPendapatan;
	String paparPerbelanjaan;
	String paparVideo;
	
	RelativeLayout lVideo;
	
	ScrollTextView mMarqueeView;
	String newRunningText = "";
	String newInfoKuliahText = "";
	String newInfoKuliahTextRunning = "";
	String newSpeedKuliah = "";
	String newSpeedRun = "";
	String currentTime, daysToGo,daysToGoToday;
	SimpleDateFormat format; 
	Date d1 = null;  
	Date d2 = null; 
	
	private String waktuKuliah;
	private String waktuKuliahAMPM;
	
	ArrayList<HashMap<String, String>> new_list_info_speed;
	ArrayList<HashMap<String, String>> new_list_info_kuliah;
	
	private ProgressDialog pDialog_update;
	
	SharedPreferences SPA;
	
	ArrayList<HashMap<String, String>> new_list;
	
	DatabaseHandler db;
	
	private ArrayList<HashMap<String, String>> contentList;
	
	/**
	 * Position of the next lecture entry in contentList to display.
	 */
	private int currentIndex = 0;
	
	Handler handlera= new Handler();
	
	Calendar cal1;
	Calendar cal2;
	
	/**
	 * Last computed day difference. It is a field, so it carries over between items.
	 */
	int days = 0;
	
	StretchVideoView videoView;
	
	private Handler blinkHandler;
	private boolean isBlinking = false;
	
	static String base64Key;
	String bahasaKeya;
	
	private void setupSettingsUi() {
		
		SplitWaktu splitWaktu = new SplitWaktu(this);		
		
		// These fields are reset first so that a repeat call rebuilds the text instead of
		// appending to the previous run.
		newRunningText = ""; newInfoKuliahTextRunning = "";newInfoKuliahText = "";
		
        DatabaseHandler dbHandler = new DatabaseHandler(this);
        
        new_list_info_speed = dbHandler.getAllInfoSpeed();
        new_list_info_kuliah = dbHandler.getAllInfoKuliahDisplay();
        new_list = dbHandler.getAllAnimals();
        
        for ( int i = 0; i < new_list.size(); i++) {
            HashMap<String,String> map= new HashMap<String, String>();
            map= new_list.get(i);
            // The dot separator follows every item, the last one included, so the marquee also
            // shows a dot where the text wraps back to the start.
            newRunningText = newRunningText + map.get("runningtext").toString()+"          <font size=\"30\" color=\"#FFC107\"> <strong>.</strong>   </font>        ";
        }
        
        // Only the last speed row survives this loop. Both speeds are later parsed as integers and
        // used as millisecond delays or scroll durations.
        for ( int i = 0; i < new_list_info_speed.size(); i++) {
            HashMap<String,String> map= new HashMap<String, String>();
            map= new_list_info_speed.get(i);
            newSpeedKuliah  = map.get("speed_kuliah").toString();
            newSpeedRun  = map.get("speed_running").toString();
        }
		
		SPA = PreferenceManager.getDefaultSharedPreferences(this);
		
		// Colours are stored as ARGB ints and fall back to color_4 when the preference was never
		// set.
		int paparanWarna = SPA.getInt("warnaRunningText", getResources().getColor(R.color.color_4));
        int infoKuliahColorDateTime = SPA.getInt("warnaInfoKuliahDateTime", getResources().getColor(R.color.color_4));
        int infoKuliahColorTajuk = SPA.getInt("warnaInfoKuliahTajuk", getResources().getColor(R.color.color_4));
        
        for ( int i = 0; i < new_list_info_kuliah.size(); i++) {
            HashMap<String,String> map= new HashMap<String, String>();
            map= new_list_info_kuliah.get(i);
			
			waktuKuliah = splitWaktu.waktu(map.get("content_masa_info").toString());
			waktuKuliahAMPM = splitWaktu.waktuAMPM(map.get("content_masa_info").toString());
			
			String waktuKuliahFinal = waktuKuliah + " " + waktuKuliahAMPM;
			
			newInfoKuliahText = newInfoKuliahText +"<font size=\"6\" color="+infoKuliahColorDateTime+">"+map.get("content_tarikh_info").toString()+"<br>"+"<font size=\"6\" color="+infoKuliahColorDateTime+">"+"<b>"+map.get("content_info").toString()+"</b>"+"</font><br><br>";
            newInfoKuliahTextRunning = newInfoKuliahTextRunning + "<font size=\"6\" color=\"#FFC107\">" +map.get("content_tarikh_info").toString()+"   "+"("+waktuKuliahFinal+")"+"</font>"+" <font size=\"6\" color='#ffffff'>" +map.get("content_info").toString()+"       "+map.get("content_info_penceramah").toString()+ "</font>           .     "+ "     ";
			
        }
		
		int kelajuanKuliah = Integer.parseInt(newSpeedKuliah);
		int kelajuanRunning = Integer.parseInt(newSpeedRun);
		
		mMarqueeView = findViewById(R.id.mMarqueeView);
		mMarqueeView.setText(Html.fromHtml(newRunningText));
		
        mMarqueeView.setRndDuration(kelajuanRunning);
		mMarqueeView.setSelected(true);
		mMarqueeView.startScroll();
		mMarqueeView.setTextColor(paparanWarna);
	
    }
	
	private void showProgressDialog() {
        // The dialog is built once and reused on later calls. It cannot be cancelled by the user,
        // so only code can close it.
        if (pDialog_update == null) {
            pDialog_update = new ProgressDialog(this);
            pDialog_update.setMessage("Data Waktu Solat Sedang Di Muat Turun");
            pDialog_update.setIndeterminate(false);
            pDialog_update.setCancelable(false);
        }
        pDialog_update.show();
    }
	
	private void showToast(String message) {
	AlertDialog dialog;
	AlertDialog.Builder k_dialog = new AlertDialog.Builder(this);
	// The dialog cannot be dismissed by back or outside touch. Its only exit, OK, opens this
	// package's app details settings page.
	k_dialog.setCancelable(false);
	LayoutInflater inflater = getLayoutInflater();
	k_dialog.setTitle("Mohon Kebenaran");
	k_dialog.setMessage(Html.fromHtml("Aplikasi ini memerlukan kebenaran anda supaya notifikasi masuk waktu solat berjalan lancar."+"<br>"+""+"<br><b>"+"Settings > Apps > Waktu Solat TV"+" > Permission"+" </b>"+""+"<br>"));
	k_dialog.setPositiveButton("OK",
	new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog, int which) {
	Intent i = new Intent();
	i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
	i.setData(Uri.fromParts("package", getPackageName(), null));
	startActivity(i);
	}
	});
	dialog = k_dialog.show();
	}
	
	/**
	 * The isBlinking flag keeps a second post of blinkRunnable from being queued while one is
	 * already active.
	 */
	private void startBlinkingText() {
        if (!isBlinking) {
            blinkHandler = new Handler();
            blinkHandler.post(blinkRunnable);
            isBlinking = true;
        }
    }

    private void stopBlinkingText() {
        if (isBlinking && blinkHandler != null && blinkRunnable != null) {
            blinkHandler.removeCallbacks(blinkRunnable);
			// namaA is forced visible so the label is left shown, whatever state the blink had
			// reached when it was stopped.
			namaA.setVisibility(View.VISIBLE);
            isBlinking = false;
        }
    }
	
	
	private void updateTextView() {
        
        int kelajuanKuliah = Integer.parseInt(newSpeedKuliah);
		
		AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(1000);

        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(1000);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Animation started
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade-out listener drives the lecture list. Each time a fade-out ends, the
                // next item is shown and faded in, and the next fade-out is queued kelajuanKuliah
                // ms later. The loop advances one item per kelajuanKuliah + 1000 ms, since the
                // fade-out itself takes 1000 ms.
                if (currentIndex < contentList.size()) {
					
                    HashMap<String,String> map = contentList.get(currentIndex);
                    String contentEvent = map.get("content_tarikh_info").toString();
					
					String convertToDays = contentEvent;

					
					// If parsing or the calendar step throws, days keeps the value from the
					// previous item. The count shown then belongs to that earlier item. Zero days
					// shows the "today" label instead of a number.
					try {
						d1 = format.parse(currentTime);
						cal1.setTime(d1); 
						
						d2 = format.parse(convertToDays);
						cal2.setTime(d2);
						
						days = daysBetween(cal1.getTime(), cal2.getTime());
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Language codes "1" and "3" pick the Malay labels. Any other value picks the
					// English ones.
					if (bahasaKeya.equals("1") || bahasaKeya.equals("3")) {
						daysToGo = "Hari Lagi";
						daysToGoToday = "Hari Ini";
						
					} else {
						daysToGo = "days to go";
						daysToGoToday = "Today";
					}
					
					String lebarBolehGunaEvent = map.get("content_info").toString(); 
					
					namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + lebarBolehGunaEvent + "  </font> "));
					
					tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> " + map.get("content_tarikh_info").toString() + "  </font> "));
					
					if(days == 0) {
						countEvent.setText(Html.fromHtml(daysToGoToday));
					} else {
						countEvent.setText(Html.fromHtml(days + " " + daysToGo));
					}
					
					Typeface timePrayerFont = Typeface.createFromAsset(getAssets(),"fonts/AftaSansThin-Regular.otf");
					
					namaEvent.setTypeface(timePrayerFont);
					tarikhEvent.setTypeface(timePrayerFont);
					countEvent.setTypeface(timePrayerFont);
					
					namaEvent.setTextColor(Color.WHITE);
					tarikhEvent.setTextColor(Color.WHITE);
					countEvent.setTextColor(Color.WHITE);
					
					namaEvent.startAnimation(fadeInAnimation);
					tarikhEvent.startAnimation(fadeInAnimation);
					countEvent.startAnimation(fadeInAnimation);
                    // The index moves on only after the item has been drawn. It is compared
                    // against contentList.size() on the next fade-out end.
                    currentIndex++;
					
					// The Handler is recreated if the field was cleared, so the next fade-out can
					// still be queued.
					if (handlera == null) {
						handlera = new Handler();
					}
					
					handlera.postDelayed(new Runnable() {
					public void run() {
						
						namaEvent.startAnimation(fadeOutAnimation);
						tarikhEvent.startAnimation(fadeOutAnimation);
						countEvent.startAnimation(fadeOutAnimation);
					}
					}, kelajuanKuliah);
					
                } else {
                    namaEvent.setText("");
					tarikhEvent.setText("");
					countEvent.setText("");
					namaA.setVisibility(View.GONE);
					namaEvent.setVisibility(View.GONE);
					tarikhEvent.setVisibility(View.GONE);
					countEvent.setVisibility(View.GONE);
					videoView.setVisibility(View.GONE);
					lVideo.setVisibility(View.GONE);
					
					simpleDigitalClockKedua.setVisibility(View.GONE);
					
					// Once the list is used up, the next screen is picked in a fixed priority
					// order: income, then spending, then video, and finally tes(). Each of the
					// first three applies only when enabled with "ya" and having data.
					if (paparPendapatan.equals("ya") && CountPendapatan > 0) {
						paparPendapatan();
					} else if (paparPerbelanjaan.equals("ya") && CountPerbelanjaan > 0) {
						paparPerbelanjaan();
					} else if (paparVideo.equals("ya") && db.getRowCountInfoVideo() >= 1) {
						video();
					} else {
						tes();
					}
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Animation repeated
            }
        });
		
		// This first delayed fade-out starts the cycle. The first item only appears after
		// kelajuanKuliah ms plus the 1000 ms fade-out, because its text is set in onAnimationEnd.
		handlera.postDelayed(new Runnable() {
			public void run() {
				namaEvent.startAnimation(fadeOutAnimation);
				tarikhEvent.startAnimation(fadeOutAnimation);
				countEvent.startAnimation(fadeOutAnimation);
			}
		}, kelajuanKuliah);
    }
	
	
	/**
	 * Friday-title loop. It has the same flow as the income and spending variants and differs only
	 * in the title key and the listener used.
	 */
	private void updateTextViewJumaat() {
        
        int kelajuanKuliah = Integer.parseInt(newSpeedKuliah);
		
		HashMap<String, String> dashMaklumat = db.getAllInfo();
        HashMap<String, String> dashMaklumatKedua = db.getAllInfoDua();
        
        String namaMasjid;
        String namaTitleJumaat;
        
        namaMasjid = dashMaklumat.get("nama");
        namaTitleJumaat = dashMaklumatKedua.get("title_jumaat");
		
		AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(1000);

        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(1000);
		
		Typeface timePrayerFont = Typeface.createFromAsset(getAssets(),"fonts/AftaSansThin-Regular.otf");			

		// The title is placed in countEvent at once, so it shows during the first delay before any
		// fade-out has run.
		countEvent.setText(Html.fromHtml(" <font size=\"36\" color=\"#ffffff\">" + namaTitleJumaat));
		countEvent.setGravity(Gravity.CENTER);
		countEvent.setTypeface(timePrayerFont);
		countEvent.setTextColor(Color.WHITE);
        fadeOutAnimation.setAnimationListener(new PrayerTimeAnimListener(this, timePrayerFont, fadeInAnimation, kelajuanKuliah, fadeOutAnimation));

        // Start the countdown timer
        new CountDownTimer(kelajuanKuliah, kelajuanKuliah) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Optional: You can update the UI with the remaining time if needed
            }

            @Override
            public void onFinish() {
                // Animation duration finished
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Start the fade-out animations after the duration
                        namaEvent.startAnimation(fadeOutAnimation);
                        tarikhEvent.startAnimation(fadeOutAnimation);
                    }
                });
            }
        }.start();
    }
	
	private void updateTextViewPendapatan() {
        
        int kelajuanKuliah = Integer.parseInt(newSpeedKuliah);
		
		HashMap<String, String> dashMaklumat = db.getAllInfo();
        HashMap<String, String> dashMaklumatKedua = db.getAllInfoDua();
        
        String namaMasjid;
        String namaTitlePendapatan;
        
        namaMasjid = dashMaklumat.get("nama");
        namaTitlePendapatan = dashMaklumatKedua.get("title_pendapatan");
		
		AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(1000);

        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(1000);
		
		Typeface timePrayerFont = Typeface.createFromAsset(getAssets(),"fonts/AftaSansThin-Regular.otf");			

		countEvent.setText(Html.fromHtml(" <font size=\"36\" color=\"#ffffff\">" + namaTitlePendapatan));
		countEvent.setGravity(Gravity.CENTER);
		countEvent.setTypeface(timePrayerFont);
		countEvent.setTextColor(Color.WHITE);
        fadeOutAnimation.setAnimationListener(new EventAnimListener(this, timePrayerFont, fadeInAnimation, kelajuanKuliah, fadeOutAnimation));

        // Start the countdown timer
        new CountDownTimer(kelajuanKuliah, kelajuanKuliah) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Optional: You can update the UI with the remaining time if needed
            }

            @Override
            public void onFinish() {
                // Animation duration finished
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Start the fade-out animations after the duration
                        namaEvent.startAnimation(fadeOutAnimation);
                        tarikhEvent.startAnimation(fadeOutAnimation);
                    }
                });
            }
        }.start();
    }
	
	private void updateTextViewPerbelanjaan() {
        
        int kelajuanKuliah = Integer.parseInt(newSpeedKuliah);
		
		HashMap<String, String> dashMaklumat = db.getAllInfo();
        HashMap<String, String> dashMaklumatKedua = db.getAllInfoDua();
        
        String namaMasjid;
        String namaTitlePerbelanjaan;
        
        namaMasjid = dashMaklumat.get("nama");
        namaTitlePerbelanjaan = dashMaklumatKedua.get("title_perbelanjaan");
		
		AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(1000);

        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(1000);
		
		Typeface timePrayerFont = Typeface.createFromAsset(getAssets(),"fonts/AftaSansThin-Regular.otf");			

		countEvent.setText(Html.fromHtml(" <font size=\"36\" color=\"#ffffff\">" + namaTitlePerbelanjaan));
		countEvent.setGravity(Gravity.CENTER);
		countEvent.setTypeface(timePrayerFont);
		countEvent.setTextColor(Color.WHITE);
        fadeOutAnimation.setAnimationListener(new SpendingAnimListener(this, timePrayerFont, fadeInAnimation, kelajuanKuliah, fadeOutAnimation));

        // Start the countdown timer
        new CountDownTimer(kelajuanKuliah, kelajuanKuliah) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Optional: You can update the UI with the remaining time if needed
            }

            @Override
            public void onFinish() {
                // Animation duration finished
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Start the fade-out animations after the duration
                        namaEvent.startAnimation(fadeOutAnimation);
                        tarikhEvent.startAnimation(fadeOutAnimation);
                    }
                });
            }
        }.start();
    }
	
	/*
    Checks the signed purchase data against its signature.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        // An IOException counts as a failed check, so callers only ever get true or false.
        try {
            return Security.verifyPurchase(base64Key, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }
	
	/**
	 * Inner, non-static listener, so it reads db and the outer views directly. It is used for the
	 * income-title loop.
	 */
	class EventAnimListener implements Animation.AnimationListener {
        MainActivity mInstance;
		Typeface timePrayerFont;
		long kelajuanKuliah;
		AlphaAnimation fadeInAnimation;
		AlphaAnimation fadeOutAnimation;

        EventAnimListener(MainActivity instance, Typeface TimePrayerFont, AlphaAnimation fadeIn, long speed, AlphaAnimation fadeOut) {
            mInstance = instance;
			timePrayerFont = TimePrayerFont;
			fadeInAnimation = fadeIn;
			kelajuanKuliah = speed;
			fadeOutAnimation = fadeOut;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Animation started
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Animation ended, change the text and start fade-in animation
            HashMap<String, String> dashMaklumat = db.getAllInfo();
            HashMap<String, String> dashMaklumatKedua = db.getAllInfoDua();
            
            String namaMasjid;
            String namaTitlePendapatan;
            
            namaMasjid = dashMaklumat.get("nama");
            namaTitlePendapatan = dashMaklumatKedua.get("title_pendapatan");
			
			// countEvent held the title only for the first round. From here on the title moves
			// into namaEvent, so countEvent is blanked.
			countEvent.setText("");
			
			namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + "Sumbangan Jariyah:" + "</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font size=\"48\" color=\"#FFC107\">" + namaTitlePendapatan + "</font>"));
			
			namaEvent.setGravity(Gravity.CENTER);
			tarikhEvent.setGravity(Gravity.CENTER);
			
			namaEvent.setTypeface(timePrayerFont);
			tarikhEvent.setTypeface(timePrayerFont);
			countEvent.setTypeface(timePrayerFont);
			
			countEvent.setTextColor(Color.WHITE);
			namaEvent.setTextColor(Color.WHITE);
			
			namaEvent.startAnimation(fadeInAnimation);
			tarikhEvent.startAnimation(fadeInAnimation);
			countEvent.startAnimation(fadeInAnimation);
			
			 // Start the countdown timer
			new CountDownTimer(kelajuanKuliah, kelajuanKuliah) {
				@Override
				public void onTick(long millisUntilFinished) {
					// Optional: You can update the UI with the remaining time if needed
				}

				@Override
				public void onFinish() {
					// Animation duration finished
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Start the fade-out animations after the duration
							namaEvent.startAnimation(fadeOutAnimation);
							tarikhEvent.startAnimation(fadeOutAnimation);
						}
					});
				}
			}.start();

        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // Animation repeated
        }
		
    }
			
			/**
			 * Spending-title loop with the "Perbelanjaan:" label. It otherwise matches
			 * EventAnimListener.
			 */
			class SpendingAnimListener implements Animation.AnimationListener {
			MainActivity mInstance;
			Typeface timePrayerFont;
			long kelajuanKuliah;
			AlphaAnimation fadeInAnimation;
			AlphaAnimation fadeOutAnimation;

			SpendingAnimListener(MainActivity instance, Typeface TimePrayerFont, AlphaAnimation fadeIn, long speed, AlphaAnimation fadeOut) {
				mInstance = instance;
				timePrayerFont = TimePrayerFont;
				fadeInAnimation = fadeIn;
				kelajuanKuliah = speed;
				fadeOutAnimation = fadeOut;
			}

			@Override
			public void onAnimationStart(Animation animation) {
				// Animation started
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Animation ended, change the text and start fade-in animation
				HashMap<String, String> dashMaklumat = db.getAllInfo();
				HashMap<String, String> dashMaklumatKedua = db.getAllInfoDua();
				
				String namaMasjid;
				String namaTitlePerbelanjaan;
				
				namaMasjid = dashMaklumat.get("nama");
				namaTitlePerbelanjaan = dashMaklumatKedua.get("title_perbelanjaan");
				
				countEvent.setText("");
				
				namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + "Perbelanjaan:" + "</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font size=\"48\" color=\"#FFC107\">" + namaTitlePerbelanjaan + "</font>"));
				
				namaEvent.setGravity(Gravity.CENTER);
				tarikhEvent.setGravity(Gravity.CENTER);
				
				namaEvent.setTypeface(timePrayerFont);
				tarikhEvent.setTypeface(timePrayerFont);
				countEvent.setTypeface(timePrayerFont);
				
				countEvent.setTextColor(Color.WHITE);
				namaEvent.setTextColor(Color.WHITE);
				
				namaEvent.startAnimation(fadeInAnimation);
				tarikhEvent.startAnimation(fadeInAnimation);
				countEvent.startAnimation(fadeInAnimation);
				
				 // Start the countdown timer
				new CountDownTimer(kelajuanKuliah, kelajuanKuliah) {
					@Override
					public void onTick(long millisUntilFinished) {
						// Optional: You can update the UI with the remaining time if needed
					}

					@Override
					public void onFinish() {
						// Animation duration finished
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Start the fade-out animations after the duration
								namaEvent.startAnimation(fadeOutAnimation);
								tarikhEvent.startAnimation(fadeOutAnimation);
							}
						});
					}
				}.start();

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// Animation repeated
			}
							
			}
			
			/**
			 * Friday-title loop. It shows only the title, with no label before it.
			 */
			class PrayerTimeAnimListener implements Animation.AnimationListener {
			MainActivity mInstance;
			Typeface timePrayerFont;
			long kelajuanKuliah;
			AlphaAnimation fadeInAnimation;
			AlphaAnimation fadeOutAnimation;

			PrayerTimeAnimListener(MainActivity instance, Typeface TimePrayerFont, AlphaAnimation fadeIn, long speed, AlphaAnimation fadeOut) {
				mInstance = instance;
				timePrayerFont = TimePrayerFont;
				fadeInAnimation = fadeIn;
				kelajuanKuliah = speed;
				fadeOutAnimation = fadeOut;
			}

			@Override
			public void onAnimationStart(Animation animation) {
				// Animation started
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Animation ended, change the text and start fade-in animation
				HashMap<String, String> dashMaklumat = db.getAllInfo();
				HashMap<String, String> dashMaklumatKedua = db.getAllInfoDua();
				
				String namaMasjid;
				String namaTitleJumaat;
				
				namaMasjid = dashMaklumat.get("nama");
				namaTitleJumaat = dashMaklumatKedua.get("title_jumaat");
				
				countEvent.setText("");
				
				namaEvent.setText(Html.fromHtml("<font size=\"48\" color=\"#FFC107\">" + namaTitleJumaat + "</font>"));
				
				namaEvent.setGravity(Gravity.CENTER);
				tarikhEvent.setGravity(Gravity.CENTER);
				
				namaEvent.setTypeface(timePrayerFont);
				tarikhEvent.setTypeface(timePrayerFont);
				countEvent.setTypeface(timePrayerFont);
				
				countEvent.setTextColor(Color.WHITE);
				namaEvent.setTextColor(Color.WHITE);
				
				namaEvent.startAnimation(fadeInAnimation);
				tarikhEvent.startAnimation(fadeInAnimation);
				countEvent.startAnimation(fadeInAnimation);
				
				 // Start the countdown timer
				new CountDownTimer(kelajuanKuliah, kelajuanKuliah) {
					@Override
					public void onTick(long millisUntilFinished) {
						// Optional: You can update the UI with the remaining time if needed
					}

					@Override
					public void onFinish() {
						// Animation duration finished
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Start the fade-out animations after the duration
								namaEvent.startAnimation(fadeOutAnimation);
								tarikhEvent.startAnimation(fadeOutAnimation);
							}
						});
					}
				}.start();

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// Animation repeated
			}
							
			}

    /**
     * Whole days from d1 to d2. Integer division truncates toward zero, so 36 hours gives 1 and
     * minus 36 hours gives -1. A 23-hour day across a daylight-saving change gives 0. The divisor
     * 1000*60*60*24 = 86,400,000 still fits in an int.
     */
    public int daysBetween(Date d1, Date d2){
        return (int)((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }
	
}
