package com.oblatra.waktusolattv;

import Z0.f_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;
import com.glide.slider.library.SliderLayout;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.Kongsi;
import com.oblatra.waktusolattv.others.StretchVideoView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import q0.o_2;

@SuppressLint("SetTextI18n")
public class MainActivity extends Activity  implements o_2,
        X0.c_2, f_2{

    /**
     * This holds the most recently created activity and is overwritten on every onCreate.
     */
    private static MainActivity instance;

    DatabaseHandler db;
    SliderLayout mDemoSlider,bannerSlider;
    ArrayList<HashMap<String, String>> new_list_info_gambar;
    TextView txtName,txtAlamat;
    SimpleDateFormat format;
    SharedPreferences SPA;

    private static MediaPlayer mps;
    static Handler handlerSound;

    TextView namaA,namaEvent,tarikhEvent,countEvent;
    TextClock simpleDigitalClock,simpleDigitalClockKedua;

    StretchVideoView videoView ;
    RelativeLayout lVideo,l4;

    String paparCuba;

    public int sudahMasukWaktuJgnPaparJam=0;

    private CountDownTimer countDownTimer;
    CountDownTimer yourCountDownTimer;
    CountDownTimer yourCountDownTimera;
    private Handler blinkHandler;

    static String subscribeItem1ID,subscribeItem2ID,subscribeItem3ID;

    Handler handler;
    Handler handlera = new Handler();
    boolean isRunning = false;

    public native String msia();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;

        // Get Android ID
        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        // The flag is reset on every creation, so a recreated activity starts with the clock
        // display allowed.
        sudahMasukWaktuJgnPaparJam=0;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SPA = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        int warnaTitle = SPA.getInt("warnaTitle", getResources().getColor(R.color.color_kamal)) ;
        int warnaDate = SPA.getInt("warnaDate", getResources().getColor(R.color.color_kamal)) ;

        String antaramukaKey = SPA.getString("antaramukaKey", "1");
        int layoutId;

        // antaramukaKey "2" to "5" pick alternate layouts, and "1" or any unknown value falls back
        // to activity_utama_main. Every layout must contain all the view ids looked up below,
        // because each result is dereferenced right away.
        if(!antaramukaKey.equals("1")) {
            if(antaramukaKey.equals("2")) {
                layoutId = R.layout.activity_second;
            }else if(antaramukaKey.equals("3")) {
                layoutId = R.layout.activity_third;
            }else if(antaramukaKey.equals("4")) {
                layoutId = R.layout.activity_utama_kiri;
            }else if(antaramukaKey.equals("5")) {
                layoutId = R.layout.activity_utama_kanan;
            }else {
                layoutId = R.layout.activity_utama_main;
            }
        }else {
            layoutId = R.layout.activity_utama_main;
        }

        setContentView(layoutId);

        namaA = findViewById(R.id.txt_namaa);
        namaEvent = findViewById(R.id.txt_nama_event);
        tarikhEvent = findViewById(R.id.txt_tarikh_event);
        countEvent = findViewById(R.id.txt_count_event);
        videoView = findViewById(R.id.videoView1);
        lVideo = findViewById(R.id.lVideo);
        l4 = findViewById(R.id.l4);

        // All event, countdown and video views start hidden on every layout.
        namaA.setVisibility(View.GONE);
        namaEvent.setVisibility(View.GONE);
        tarikhEvent.setVisibility(View.GONE);
        countEvent.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        lVideo.setVisibility(View.GONE);
        l4.setVisibility(View.GONE);

        db = new DatabaseHandler(this);

        DatabaseHandler info = new DatabaseHandler(this);
        HashMap<String, String> map = info.getAllInfo();
        HashMap<String, String> mapo = info.getAllRunning();
        new_list_info_gambar = info.getAllInfoGambar();

        String nama = map.get("nama");
        String alamat = map.get("alamat");
        String runtext = mapo.get("runningtext");

        txtName = (TextView)findViewById(R.id.txt_nama);
        txtName.setText(nama);
        txtName.setTextColor(warnaTitle);

        txtAlamat = (TextView)findViewById(R.id.txt_alamat);
        txtAlamat.setText(alamat);
        txtAlamat.setTextColor(warnaDate);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        boolean checkBoxHijri = sharedPref.getBoolean("switchHijriKey", false);
        boolean checkBoxImsakWaktu = sharedPref.getBoolean("switchImsakSyurukKey", false);

        simpleDigitalClock = findViewById(R.id.simpleDigitalClock);
        simpleDigitalClock.setTextColor(warnaDate);

        // The switchHijriKey preference picks the clock format. True gives 24-hour time with
        // seconds, and false gives 12-hour time with seconds and AM/PM.
        if (checkBoxHijri) {
            simpleDigitalClock.setFormat12Hour(null); // Set 12-hour format to null to disable it
            simpleDigitalClock.setFormat24Hour("HH:mm:ss"); // Set the 24-hour format
        } else {
            simpleDigitalClock.setFormat12Hour("hh:mm:ss a"); // Set the 12-hour format
            simpleDigitalClock.setFormat24Hour(null); // Set 24-hour format to null to disable it
        }

        simpleDigitalClockKedua = findViewById(R.id.simpleDigitalClockKedua);
        simpleDigitalClockKedua.setVisibility(View.GONE);

        paparCuba = getSharedPreferences("PaparPref", 0).getString("key_cuba", null);

        if (!getSubscribeItemValueFromPref(subscribeItem1ID) && !getSubscribeItemValueFromPref(subscribeItem2ID)
                && !getSubscribeItemValueFromPref(subscribeItem3ID)) {
            paparCuba.equals("00-00-0000 00:00");
        }

        setupSettingsUi();

        processUtama(0);
    }

    public void onClick(View v) {
        // The repeating task is stopped before the menu opens. It is restarted only when the menu
        // returns with request code 1.
        stopRepeatingTask();
        Intent in = new Intent();
        in.setClass(MainActivity.this, MainMenu.class);
        startActivityForResult(in, 0);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        final Kongsi kongsi = new Kongsi();
        // D-pad, ENTER and MENU keys only show a toast with the key code. Every other key,
        // including BACK, opens the exit confirmation.
        if((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) ||
                (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) ||
                (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) ||
                (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) ||
                (keyCode == KeyEvent.KEYCODE_DPAD_UP) ||
                (keyCode == KeyEvent.KEYCODE_ENTER) ||
                (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) ||
                (keyCode == KeyEvent.KEYCODE_MENU)) {

            Toast.makeText(getApplicationContext(), "keyCode 1 "+keyCode, Toast.LENGTH_LONG).show();

        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

            // The dialog cannot be dismissed by BACK or by touching outside it, only by its two
            // buttons.
            builder.setCancelable(false);
            builder.setTitle("Exit ?");
            builder.setMessage(Html.fromHtml("<font color='#212121'>Are you sure want to exit ? </b></font><br>"));

            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        }
        // Returning true without calling super consumes every key-up. BACK therefore never
        // finishes the activity directly; only YES in the dialog does.
        return true;

    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onActivityResult(int responsecode, int resultcode, Intent intent) {
        super.onActivityResult(responsecode, resultcode, intent);
        // Request code 0 (the menu) finishes this activity and restarts it through
        // SplashBackActivity. Code 1 resumes the repeating task, and code 120 rebuilds the screen
        // with the saved layout and colours.
        if (responsecode == 0) {
            finish();
            startActivity(new Intent(MainActivity.this, SplashBackActivity.class));
        }else if (responsecode == 1) {
            startRepeatingTask();
        }else if (responsecode == 120) {
            SPA = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);

            int warnaTitle = 0;
            int warnaDate = 0;


            // The default colour here is color_4, unlike color_kamal in onCreate. With no saved
            // colour, the two paths colour the title and date differently.
            warnaTitle = SPA.getInt("warnaTitle", getResources().getColor(R.color.color_4)) ;
            warnaDate = SPA.getInt("warnaDate", getResources().getColor(R.color.color_4)) ;

            String antaramukaKey = SPA.getString("antaramukaKey", "1");
            int layoutId;
            if(!antaramukaKey.equals("1")) {
                if(antaramukaKey.equals("2")) {
                    layoutId = R.layout.activity_second;
                }else if(antaramukaKey.equals("3")) {
                    layoutId = R.layout.activity_third;
                }else if(antaramukaKey.equals("4")) {
                    layoutId = R.layout.activity_utama_kiri;
                }else if(antaramukaKey.equals("5")) {
                    layoutId = R.layout.activity_utama_kanan;
                }else {
                    layoutId = R.layout.activity_utama_main;
                }
            }else {
                layoutId = R.layout.activity_utama_main;
            }

            // setContentView replaces the whole view tree, so every view reference used afterwards
            // has to be looked up again from the new layout.
            setContentView(layoutId);

            namaA = findViewById(R.id.txt_namaa);
            bannerSlider = (SliderLayout)findViewById(R.id.slider);


            namaA.setVisibility(View.GONE);

            simpleDigitalClockKedua.setVisibility(View.GONE);
            mDemoSlider.setVisibility(View.VISIBLE);

            db = new DatabaseHandler(this);

            DatabaseHandler info = new DatabaseHandler(this);
            HashMap<String, String> map = info.getAllInfo();
            HashMap<String, String> mapo = info.getAllRunning();
            new_list_info_gambar = info.getAllInfoGambar();

            String nama = map.get("nama");
            String alamat = map.get("alamat");
            String runtext = mapo.get("runningtext");

            txtName = (TextView)findViewById(R.id.txt_nama);
            txtName.setText(nama);
            txtName.setTextColor(warnaTitle);

            txtAlamat = (TextView)findViewById(R.id.txt_alamat);
            txtAlamat.setText(alamat);
            txtAlamat.setTextColor(warnaDate);

            simpleDigitalClock = (TextClock)findViewById(R.id.simpleDigitalClock);
            simpleDigitalClock.setTextColor(warnaDate);

            bannerSlider();
            setupSettingsUi();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Timers, handler queues and the media player are all torn down when the screen leaves the
        // foreground, so nothing keeps counting or playing in the background.
        stopRepeatingTask();

        if (videoView != null) {
            videoView.stopPlayback();
        }

        if (yourCountDownTimera != null) {
            yourCountDownTimera.cancel();
        }

        if (yourCountDownTimer != null) {
            yourCountDownTimer.cancel();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        stopRepeatingTask();
        Kongsi kongsi = new Kongsi();
        // Each handler is set to null after its queue is cleared. Any code that posts to one of
        // them later must create it again first.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // Remove all pending callbacks and messages
            handler = null;
        }

        if (blinkHandler != null) {
            blinkHandler.removeCallbacksAndMessages(null); // Remove all pending callbacks and messages
            blinkHandler = null;
        }

        if (handlera != null) {
            handlera.removeCallbacksAndMessages(null); // Remove all pending callbacks and messages
            handlera = null;
        }

        if (handlerSound != null) {
            handlerSound.removeCallbacksAndMessages(null); // Remove all pending callbacks and messages
            handlerSound  = null;
        }

        releaseMediaPlayer();


    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        stopRepeatingTask();
        Kongsi kongsi = new Kongsi();

        if (videoView != null) {
            videoView.stopPlayback();
        }

        if (yourCountDownTimera != null) {
            yourCountDownTimera.cancel();
        }

        if (yourCountDownTimer != null) {
            yourCountDownTimer.cancel();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // Remove all pending callbacks and messages
            handler = null;
        }

        if (blinkHandler != null) {
            blinkHandler.removeCallbacksAndMessages(null); // Remove all pending callbacks and messages
            blinkHandler = null;
        }

        if (handlera != null) {
            handlera.removeCallbacksAndMessages(null); // Remove all pending callbacks and messages
            handlera = null;
        }

        if (handlerSound != null) {
            handlerSound.removeCallbacksAndMessages(null); // Remove all pending callbacks and messages
            handlerSound  = null;
        }

        // Release the MediaPlayer when it is no longer needed.
        if (mps != null) {
            mps.stop();
            mps.release();
            mps = null;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED. An empty result array, which
        // means the request was interrupted, is treated the same as a denial.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Intent in = new Intent();
                in.setClass(MainActivity.this, MainMenu.class);
                // Request code 0 makes the menu's return go through the restart path in
                // onActivityResult.
                startActivityForResult(in, 0);
            } else {
                showToast("Storage permission denied!");
            }
        }
    }

    @SuppressLint("HandlerLeak")
    public void masukWaktuSolatUntukAzan(String mydate, Calendar calendara){

        DatabaseHandler info = new DatabaseHandler(this);
        HashMap<String, String> mapi = info.getAllInfo();
        String azan = mapi.get("azan");

        mDemoSlider.d();

        if (isRunning) {
            yourCountDownTimer.cancel();
            isRunning = false;
        }

        Calendar calendar = calendara;

        // The delay is measured once against the wall clock when the method is called. A later
        // change to the device clock does not move the countdown.
        long currentTimeMillis = System.currentTimeMillis();
        long targetTimeMillis = calendar.getTimeInMillis();
        long delayMillis = targetTimeMillis - currentTimeMillis;

        // If the target time has already passed, delayMillis is zero or negative and
        // CountDownTimer calls onFinish at once, so the azan countdown is skipped and the iqamah
        // stage starts immediately.
        CountDownTimer countDownTimer = new CountDownTimer(delayMillis, 1000) {
            private boolean hasStarted = false;

            @Override
            public void onTick(long millisUntilFinished) {

                // Minutes are not reduced modulo 60, and the hour field is always the literal
                // "00". For example, 125000 ms left gives 2 minutes and 125 - 120 = 5 seconds,
                // shown as "00:02:05", but a 90-minute wait shows "00:90:00".
                namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\">" + azan + "</font>" + "<br>" +
                        String.format("00:" + "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));

                // Check if the countdown timer is 60 seconds or less
                if (millisUntilFinished <= 60000) {
                    // It's within the last minute, so start blinking the text
                    // The hasStarted flag prevents it from starting multiple times
                    if (!hasStarted) {
                        startBlinkingText();
                        hasStarted = true;
                        SharedPreferences sharedPreferences = y1.a_2.l(getApplicationContext());
                        // The ringtone preference is stored as a string and parsed with
                        // Integer.valueOf, so a non-numeric value throws NumberFormatException
                        // here. The default is "8".
                        String destValue = sharedPreferences.getString("ringtoneAzanKey", "8");
                        if (destValue != null) {
                            playSound(MainActivity.this,Integer.valueOf(destValue));
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                namaA.setText("");
                stopBlinkingText();
                isRunning=false;
                // The iqamah stage starts only when this countdown ends, and it receives the same
                // mydate that was passed in.
                masukWaktuSediaUntukIqamah(mydate);
            }
        };
        countDownTimer.start();
    }

    public void masukWaktuSolatUntukAzan2(String mydate, Calendar calendara){

        DatabaseHandler info = new DatabaseHandler(this);
        HashMap<String, String> mapi = info.getAllInfo();
        String azan = mapi.get("azan");

        mDemoSlider.d();

        if (isRunning) {
            yourCountDownTimer.cancel();
            isRunning = false;
        }

        Calendar calendar = calendara;

        long currentTimeMillis = System.currentTimeMillis();
        long targetTimeMillis = calendar.getTimeInMillis();
        long delayMillis = targetTimeMillis - currentTimeMillis;

        CountDownTimer countDownTimer = new CountDownTimer(delayMillis, 1000) {
            private boolean hasStarted = false;

            @Override
            public void onTick(long millisUntilFinished) {

                namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\">" + azan + "</font>" + "<br>" +
                        String.format("00:" + "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));

                // Check if the countdown timer is 30 seconds or less
                if (millisUntilFinished <= 30000) {
                    // The isRunning flag makes the sound play only once
                    if (!isRunning) {
                        SharedPreferences sharedPreferences = y1.a_2.l(getApplicationContext());
                        String destValue = sharedPreferences.getString("ringtoneAzanKey", "8");
                        if (destValue != null) {
                            playSound(MainActivity.this,Integer.valueOf(destValue));
                        }
                        isRunning=true;
                    }
                }
            }

            @Override
            public void onFinish() {
                namaA.setText("");
                isRunning=false;
                masukWaktuSediaUntukIqamah(mydate);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,
                               final int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(final int position) {

    }
}
