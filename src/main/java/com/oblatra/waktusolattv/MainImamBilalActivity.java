/*
 * Shows one imam-and-bilal duty row from the database full screen for five seconds, then moves on
 * to the next row or back to MainActivity. onCreate reads the row index from the "nombor" extra,
 * picks that row from DatabaseHandler.getAllTugasanDisplay(), fills four text views from its
 * content_* keys and starts a CountDownTimer. When the timer finishes, the activity relaunches
 * itself with index + 1 while rows remain, and otherwise starts MainActivity with "nombor" set to
 * "0". A broadcast on "unique_name_lima_minit" carrying "limaminitsebelumwaktusolat" cuts the
 * cycle short and returns to MainActivity. The receiver is live only between onResume and onPause,
 * and onStop cancels the timer and finishes the activity.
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
import android.os.Handler;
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

public class MainImamBilalActivity extends Activity {

    SharedPreferences SP;
    SharedPreferences SPA;
    SharedPreferences SPAA;

    String bukanJakima;

    String bahasaKeya;

    TextView namaEvent;
    TextView tarikhEvent;
    TextView countEvent;
    TextView mTextField;

    String newRunningText;

    CountDownTimer yourCountDownTimer;

    String daysToGo;

    String daysToGoToday;

    /**
     * Name of the preferences file opened by getPreferenceObject(); subscription flags are stored
     * there as booleans keyed by item id.
     */
    public static final String PREF_FILE= "MyPref";

    //Staff Preference Item Subcribe value
    static String subscribeItem1ID = "langgan_6_bulan";
    static String subscribeItem1SubcribeValue = "Weekly Subscription : subscribed";
    static String subscribeItem1UnSubcribeValue = "Weekly Subscription : unsubscribed";

    TextView txt_nama_penceramah;
    String paparCuba;
    String nombor;
    /**
     * Index of the row on screen, parsed from the "nombor" extra; onFinish increments it to build
     * the next launch.
     */
    int number;

    /**
     * Rows from DatabaseHandler.getAllTugasanDisplay(), each a HashMap keyed by content_* names;
     * number selects one of them.
     */
    ArrayList<HashMap<String, String>> new_list_info_kuliah;

    String paparTabung;
    String paparCountdown;
    String paparPendapatan;
    String paparPerbelanjaan;
    String paparVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utama_imam_bilal);
        int[] array = {R.drawable.cax};
        ((LinearLayout) findViewById(R.id.l1)).setBackgroundResource(array[new Random().nextInt(1)]);
        SPAA = PreferenceManager.getDefaultSharedPreferences(this);
        bukanJakima = SPAA.getString("calculationKey", "1");
        bahasaKeya = SPAA.getString("bahasaKey", "2");

        SharedPreferences localSharedPreferences = getSharedPreferences("PaparPref", 0);
        paparCuba = localSharedPreferences.getString("key_cuba", null);
        Bundle bundle = getIntent().getExtras();
        // The caller passes the row index as a decimal String under "nombor", and parseInt turns
        // it into number, so "1" selects the second row.
        nombor    = bundle.getString("nombor");
        number = Integer.parseInt(nombor);

        // Db
        DatabaseHandler db = new DatabaseHandler(this);
        new_list_info_kuliah       = db.getAllTugasanDisplay();
        namaEvent = (TextView) findViewById(R.id.txt_nama_event);
        tarikhEvent = (TextView) findViewById(R.id.txt_tarikh_event);
        countEvent = (TextView) findViewById(R.id.txt_count_event);

        txt_nama_penceramah = (TextView) findViewById(R.id.txt_nama_penceramah);

        String currentDate;
        String dateMula;


        currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        DateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar date1 = new GregorianCalendar();
        Calendar date2 = new GregorianCalendar();

        int jumlah_row;
        // A subscribed device, or a key_cuba value of ya, yaSatu, yaDua or yaTiga, cycles through
        // every row; otherwise the cycle stops after at most two rows (5 rows gives 2, 1 row gives
        // 1). jumlah_row is assigned exactly once on each path, which keeps it effectively final
        // so the timer's anonymous class can read it.
        if ((getSubscribeItemValueFromPref(subscribeItem1ID) == true) || (paparCuba.equals("ya")) || (paparCuba.equals("yaSatu")) || (paparCuba.equals("yaDua")) || (paparCuba.equals("yaTiga"))) {
            jumlah_row = new_list_info_kuliah.size();
        } else {
            if(new_list_info_kuliah.size() < 2){
                jumlah_row = new_list_info_kuliah.size();
            }else{
                jumlah_row = 2;
            }
        }


        HashMap<String, String> localHashMap = new HashMap();

        // number must be below the list size, or get throws IndexOutOfBoundsException.
        localHashMap = (HashMap)new_list_info_kuliah.get(number);

        dateMula= localHashMap.get("content_tarikh_info").toString();

// Set the date
        Date tarikhMula;
        Date tarikhKini;


        // Both dates are parsed as dd-MM-yyyy; a content_tarikh_info in another format throws
        // ParseException, which is caught and printed so the views below still get filled.
        try {
            tarikhKini = myFormat.parse(currentDate);
            date1.setTime(tarikhKini); // your calendar date
            tarikhMula = myFormat.parse(dateMula);
            date2.setTime(tarikhMula); // your calendar date


            daysBetween(date1.getTime(), date2.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // bahasaKey "1" or "3" selects the Malay labels; any other value, including the default
        // "2", selects English.
        if (bahasaKeya.equals("1") || (bahasaKeya.equals("3"))){
            daysToGo = "Hari Lagi";
            daysToGoToday = "Hari Ini";
        }else{
            daysToGo = "days to go";
            daysToGoToday = "Today";
        }

        // Slots map row keys to views: slots 0 and 4 fill namaEvent, 2 and 3 fill
        // txt_nama_penceramah, 5 fills tarikhEvent and 1 fills countEvent.
        Object[] arrayOfObject = new Object[6];

        arrayOfObject[0]=localHashMap.get("content_info_tugasan_dua").toString();
        arrayOfObject[1]=localHashMap.get("content_jenis").toString();
        arrayOfObject[2]=localHashMap.get("content_info_tugasan_satu").toString();
        arrayOfObject[3]=localHashMap.get("content_info_imam");
        arrayOfObject[4]=localHashMap.get("content_info_bilal");
        arrayOfObject[5]=localHashMap.get("content_tarikh_info");

        namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + arrayOfObject[0] + " : " + arrayOfObject[4] + "  </font> "));
        txt_nama_penceramah.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + arrayOfObject[2] + " : " + arrayOfObject[3] + "  </font> "));
        tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> " + arrayOfObject[5] + "  </font> "));
        countEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + arrayOfObject[1] + "  </font> "));
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AftaSansThin-Regular.otf");

        namaEvent.setTypeface(typeface);
        tarikhEvent.setTypeface(typeface);
        countEvent.setTypeface(typeface);



        namaEvent.setTextColor(Color.WHITE);
        tarikhEvent.setTextColor(Color.WHITE);
        countEvent.setTextColor(Color.WHITE);

        Handler handler = new Handler();
        // The duration and the interval are both 5000 ms and onTick is empty, so only onFinish
        // matters, five seconds after start or after onResume restarts the timer.
        yourCountDownTimer = new CountDownTimer(1000 * 5, 1000 * 5) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                finish();
                Intent mainIntent;
                // With jumlah_row 2, number 0 relaunches this activity with "1"; number 1 fails
                // the test, so MainActivity starts with "0".
                if (number < jumlah_row - 1) {
                    number = number + 1;
                    mainIntent = new Intent(MainImamBilalActivity.this,MainImamBilalActivity.class);
                    mainIntent.putExtra("nombor", String.valueOf(number));

                } else {

                    mainIntent = new Intent(MainImamBilalActivity.this,MainActivity.class);
                    mainIntent.putExtra("nombor", "0" );

                }

                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();

            }

        }.start();

    }

    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Whole days from d1 to d2: the millisecond difference is integer-divided by 86,400,000,
     * truncating toward zero, so +36 hours gives 1 and -36 hours gives -1.
     */
    public int daysBetween(Date d1, Date d2){
        return (int)( (d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Reads a boolean from the MyPref file and returns false when the key was never written.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * The activity only acts on "limaminitsebelumwaktusolat". It cancels the timer first so that
     * onFinish cannot launch another screen once control passes to MainActivity at index "0".
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String messageprayerTime = intent.getStringExtra("message");

            if (messageprayerTime.equals("limaminitsebelumwaktusolat")) {
                yourCountDownTimer.cancel();
                finish();
                Intent mainIntent = new Intent(MainImamBilalActivity.this, MainActivity.class);
                mainIntent.putExtra("nombor", "0" );
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        yourCountDownTimer.cancel();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling and finishing when hidden stops a background copy from firing onFinish later
        // and relaunching the cycle.
        yourCountDownTimer.cancel();
        finish();

    }

    @Override
    public void onRestart() {
        super.onRestart();
    }


    @Override
    public void onResume() {

        super.onResume();

        SharedPreferences localSharedPreferences = getSharedPreferences("PaparPref", 0);
        paparTabung = localSharedPreferences.getString("key_tabung", null);
        paparCountdown= localSharedPreferences.getString("key_countdown", null);
        paparPendapatan = localSharedPreferences.getString("key_pendapatan", null);
        paparPerbelanjaan = localSharedPreferences.getString("key_perbelanjaan", null);
        paparVideo = localSharedPreferences.getString("key_video", null);

        // Registered here and unregistered in onPause, so the receiver only hears broadcasts while
        // the activity is in the foreground.
        registerReceiver(mMessageReceiver, new IntentFilter("unique_name_lima_minit"));

        // Cancel and then start resets the countdown, so each resume gives the row a full five
        // seconds.
        yourCountDownTimer.cancel();
        yourCountDownTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with registerReceiver in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(mMessageReceiver);

        yourCountDownTimer.cancel();

    }

}
