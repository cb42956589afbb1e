/*
 * Shows the event rows from the database one at a time, each with its name, date and days
 * remaining, then leaves for another screen once every row has been shown. onCreate fills the
 * three TextViews with the first row and calls updateTextView. That method wires a fade-out
 * listener: each time a fade-out ends, it shows the next row, fades it in and schedules the next
 * fade-out five seconds later. currentIndex, contentList, the date fields and days are shared
 * between onCreate and that listener. When the rows run out, it reads today's prayer times and, if
 * the clock falls in the minute before one of them, opens MainActivity; otherwise it opens
 * VideoActivity or MainActivity depending on the "key_video" preference and the video row count. A
 * receiver that is registered only while the activity is resumed can also jump straight to
 * MainActivity.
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
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.SplitWaktu;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

public class CountdownActivitySecond extends Activity {

    TextView namaEvent, tarikhEvent, countEvent;
    SharedPreferences SPAA;
    String bukanJakima;
    DatabaseHandler db;
    /**
     * Rows are read once in onCreate and then only read again. Each map must supply "content_info"
     * and "content_tarikh_info".
     */
    private ArrayList<HashMap<String, String>> contentList;
    /**
     * Index of the next row to display. It is advanced after every display, so once all rows are
     * shown it equals contentList.size(), and the listener then takes its leaving branch.
     */
    private int currentIndex = 0;
    /**
     * df and format share the pattern "dd-MM-yyyy", so formatting now with df and parsing it back
     * with format yields midnight of today. This keeps the day count independent of the time of
     * day.
     */
    DateFormat df;
    /**
     * Fixed at onCreate, so day counts for every row use the date on which the activity started.
     */
    String currentTime;
    Date today;
    Date currentDate;
    Date eventDate;
    SimpleDateFormat format;
    Calendar cal1;
    Calendar cal2;
    /**
     * Result of daysBetween for the row being shown. If parsing fails, the catch only prints, so
     * the previous value stays; it is initially 0, which shows the "today" label.
     */
    int days = 0;
    String daysToGo;
    String daysToGoToday;
    String bahasaKeya;
    /**
     * Only the exact value "ya" selects the video path. When the key is missing, the value is
     * null, and the constant-first comparison below sends that case to MainActivity.
     */
    String paparVideo;
    // custom timer
    private String waktuSubuhAlarm;
    private String waktuZohorAlarm;
    private String waktuAsarAlarm;
    private String waktuMaghribAlarm;
    private String waktuIsyakAlarm;
    private String waktuSyuruk;
    /**
     * Hour (first*) and minute (second*) parsed from the "H:M" text of each time. These are filled
     * only when the row list is exhausted.
     */
    int firstSubuh;
    int secondSubuh;
    int firstZohor;
    int secondZohor;
    int firstAsar;
    int secondAsar;
    int firstMaghrib;
    int secondMaghrib;
    int firstIsyak;
    int secondIsyak;
    int firstSyuruk;
    int secondSyuruk;

    //This is anonymous since there is only one instance of it
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String waktuSolat = intent.getStringExtra("message");
            // Only this exact message acts; any other message is ignored. On a match, the activity
            // closes and MainActivity opens with "nombor" set to "0", the same target as the timed
            // exits below.
            if(waktuSolat.equals("limaminitsebelumwaktusolat")){
                CountdownActivitySecond.this.finish();
                Intent intentx = new Intent(CountdownActivitySecond.this, MainActivity.class);
                intentx.putExtra("nombor", "0");
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in
                // the task instead of stacking another copy above them.
                intentx.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentx);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
    };

    /**
     * The Handler is created while the activity is constructed on the main thread, so posted
     * runnables run on the UI thread and may touch views. onDestroy drops everything still queued.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utama_countdown);

        // "PaparPref" is a separate preferences file from the default one read on the next lines.
        SharedPreferences PaparPref = getSharedPreferences("PaparPref", MODE_PRIVATE);
        paparVideo = PaparPref.getString("key_video", null);
        SPAA = PreferenceManager.getDefaultSharedPreferences(this);
        bukanJakima = SPAA.getString("calculationKey", "1");
        // Values "1" and "3" select the Malay labels; the default "2" and any other value give the
        // English labels.
        bahasaKeya = SPAA.getString("bahasaKey", "2");
        df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        today = Calendar.getInstance().getTime();  // get current date time with Calendar()
        currentTime = df.format(today);
        currentDate = null;
        eventDate = null;
        format = new SimpleDateFormat("dd-MM-yyyy");
        cal1 = new GregorianCalendar();
        cal2 = new GregorianCalendar();

        namaEvent = (TextView) findViewById(R.id.txt_nama_event);
        tarikhEvent = (TextView) findViewById(R.id.txt_tarikh_event);
        countEvent = (TextView) findViewById(R.id.txt_count_event);

        // get all events
        db = new DatabaseHandler(this);
        // When the list is empty, the first-row block is skipped and the views keep their layout
        // text. updateTextView still runs, so five seconds later the first fade-out ends in the
        // leaving branch.
        final ArrayList<HashMap<String, String>> contentListPrep = db.getAllInfoKuliahDisplay();
        contentList = contentListPrep;
        //Display for first index
        if (currentIndex < contentListPrep.size()) {
            HashMap<String, String> pc = contentListPrep.get(currentIndex); //get hashmap from list
            // Each row must carry a non-null date in "dd-MM-yyyy" form for the parse to succeed.
            String carianx = pc.get("content_tarikh_info").toString();
            try {
                currentDate = format.parse(currentTime);
                cal1.setTime(currentDate);
                eventDate = format.parse(carianx);
                cal2.setTime(eventDate);
                // Both dates are midnights, so the difference is whole days. For example, an event
                // two days ahead gives 172800000 ms, which becomes 2.
                days = daysBetween(cal1.getTime(), cal2.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // pastikan bahasa
            if (bahasaKeya.equals("1") || bahasaKeya.equals("3")) {
                daysToGo = "Hari Lagi";
                daysToGoToday = "Hari Ini";
            } else {
                daysToGo = "days to go";
                daysToGoToday = "Today";
            }

            namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + pc.get("content_info") + "  </font> "));
            tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> " + pc.get("content_tarikh_info") + "  </font> "));

            // Zero means the event date equals today's date; any other value, including a negative
            // one, is printed with the "to go" label.
            if (days==0){
                countEvent.setText(Html.fromHtml(" <font size=\"36\" color=\"#ffffff\">" + daysToGoToday));
            } else{
                countEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + days + "  </font> <font size=\"36\" color=\"#ffffff\">" + daysToGo));
            }

            // type font
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AftaSansThin-Regular.otf");
            namaEvent.setTypeface(font);
            tarikhEvent.setTypeface(font);
            countEvent.setTypeface(font);

            // warna font
            namaEvent.setTextColor(Color.WHITE);
            tarikhEvent.setTextColor(Color.WHITE);
            countEvent.setTextColor(Color.WHITE);
            // Moves the index past the first row, so the first fade-out end shows the second row.
            currentIndex ++;
        }
        updateTextView();
    }

    /**
     * Builds a one-second fade-in and a one-second fade-out, shared by all three views. The
     * display cycles only through the fade-out listener: after a fade-out ends, the next row
     * appears, fades in, and a new fade-out is posted five seconds later. That gives about six
     * seconds per row.
     */
    private void updateTextView() {

        final AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(1000);
        final AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.0f);
        animation2.setDuration(1000);

        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {

                // Rows remain: update the texts and fade them in. Otherwise the list is done and
                // the activity decides where to go next.
                if (currentIndex < contentList.size()) {
                    HashMap<String, String> pc = contentList.get(currentIndex); //get hashmap from list

                    // This repeats the calculation from onCreate for the current row, so
                    // currentTime is still the onCreate date while eventDate and days are
                    // overwritten.
                    String carianx = pc.get("content_tarikh_info").toString();
                    try {
                        currentDate = format.parse(currentTime);
                        cal1.setTime(currentDate);
                        eventDate = format.parse(carianx);
                        cal2.setTime(eventDate);
                        days = daysBetween(cal1.getTime(), cal2.getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // pastikan bahasa
                    if (bahasaKeya.equals("1") || bahasaKeya.equals("3")) {
                        daysToGo = "Hari Lagi";
                        daysToGoToday = "Hari Ini";
                    } else {
                        daysToGo = "days to go";
                        daysToGoToday = "Today";
                    }

                    namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + pc.get("content_info") + "  </font> "));
                    tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> " + pc.get("content_tarikh_info") + "  </font> "));

                    if (days==0){
                        countEvent.setText(Html.fromHtml(" <font size=\"36\" color=\"#ffffff\">" + daysToGoToday));
                    } else{
                        countEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + days + "  </font> <font size=\"36\" color=\"#ffffff\">" + daysToGo));
                    }

                    // type font
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AftaSansThin-Regular.otf");
                    namaEvent.setTypeface(font);
                    tarikhEvent.setTypeface(font);
                    countEvent.setTypeface(font);

                    // warna font
                    namaEvent.setTextColor(Color.WHITE);
                    tarikhEvent.setTextColor(Color.WHITE);
                    countEvent.setTextColor(Color.WHITE);

                    // Texts are replaced while fully faded out, so each new row appears through
                    // this fade-in rather than popping in.
                    namaEvent.startAnimation(animation1);
                    tarikhEvent.startAnimation(animation1);
                    countEvent.startAnimation(animation1);

                    currentIndex++;

                } else {
                    // Blanking the views before leaving means nothing from the last row shows
                    // during the exit transition.
                    namaEvent.setText("");
                    tarikhEvent.setText("");
                    countEvent.setText("");

                    SplitWaktu sw=new SplitWaktu(CountdownActivitySecond.this);
                    // These locals shadow the fields with a fresh current date, so the prayer-time
                    // lookup uses today's date even if midnight has passed since onCreate.
                    DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    Date today = Calendar.getInstance().getTime();
                    String currentTime = df.format(today);
                    String sharedPreferencesSubuh = db.getSubuh(currentTime);
                    String sharedPreferencesZohor = db.getZohor(currentTime);
                    String sharedPreferencesAsar = db.getAsar(currentTime);
                    String sharedPreferencesMaghrib = db.getMaghrib(currentTime);
                    String sharedPreferencesIsyak = db.getIsyak(currentTime);
                    waktuSyuruk = db.getSyuruk(currentTime);

                    waktuSubuhAlarm=sw.waktuDekat(sharedPreferencesSubuh);
                    waktuZohorAlarm=sw.waktuDekat(sharedPreferencesZohor);
                    waktuAsarAlarm=sw.waktuDekat(sharedPreferencesAsar);
                    waktuMaghribAlarm=sw.waktuDekat(sharedPreferencesMaghrib);
                    waktuIsyakAlarm=sw.waktuDekat(sharedPreferencesIsyak);

                    // Each value returned by waktuDekat must split on ":" into at least two
                    // integer parts. Otherwise the array access or parseInt throws here.
                    String[] parts = sw.waktuDekat(waktuSyuruk).split(":");
                    firstSyuruk=Integer.parseInt(parts[0]);
                    secondSyuruk=Integer.parseInt(parts[1]);

                    String[] parts2 = waktuSubuhAlarm.split(":");
                    firstSubuh=Integer.parseInt(parts2[0]);
                    secondSubuh=Integer.parseInt(parts2[1]);

                    String[] parts3 = waktuZohorAlarm.split(":");
                    firstZohor=Integer.parseInt(parts3[0]);
                    secondZohor=Integer.parseInt(parts3[1]);

                    String[] parts4 = waktuAsarAlarm.split(":");
                    firstAsar=Integer.parseInt(parts4[0]);
                    secondAsar=Integer.parseInt(parts4[1]);

                    String[] parts5 = waktuMaghribAlarm.split(":");
                    firstMaghrib=Integer.parseInt(parts5[0]);
                    secondMaghrib=Integer.parseInt(parts5[1]);

                    String[] parts6 = waktuIsyakAlarm.split(":");
                    firstIsyak=Integer.parseInt(parts6[0]);
                    secondIsyak=Integer.parseInt(parts6[1]);

                    // Each cal/cal2…cal5 is today at the prayer's hour and minute with zero
                    // seconds. Each calEmpatBelas* is the same time one minute earlier. Calendar
                    // is lenient by default, so a minute of 0 minus 1 rolls back an hour; for
                    // example, 13:00 gives 12:59.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, firstSubuh);
                    cal.set(Calendar.MINUTE, secondSubuh);
                    cal.set(Calendar.SECOND, 0);
                    // SUBUH
                    Calendar calEmpatBelas = Calendar.getInstance();
                    calEmpatBelas.set(Calendar.HOUR_OF_DAY, firstSubuh);
                    calEmpatBelas.set(Calendar.MINUTE, secondSubuh - 1);
                    calEmpatBelas.set(Calendar.SECOND, 0);
                    // SYURUK
                    Calendar calEmpatBelasSyuruk = Calendar.getInstance();
                    calEmpatBelasSyuruk.set(Calendar.HOUR_OF_DAY, firstSyuruk);
                    calEmpatBelasSyuruk.set(Calendar.MINUTE, secondSyuruk);
                    calEmpatBelasSyuruk.set(Calendar.SECOND, 0);
                    Calendar calEmpatBelasSyurukEmpatBelas = Calendar.getInstance();
                    calEmpatBelasSyurukEmpatBelas.set(Calendar.HOUR_OF_DAY, firstSyuruk);
                    calEmpatBelasSyurukEmpatBelas.set(Calendar.MINUTE, secondSyuruk - 1);
                    calEmpatBelasSyurukEmpatBelas.set(Calendar.SECOND, 0);
                    Calendar cal2 = Calendar.getInstance();
                    cal2.set(Calendar.HOUR_OF_DAY, firstZohor);
                    cal2.set(Calendar.MINUTE, secondZohor);
                    cal2.set(Calendar.SECOND, 0);
                    // ZOHOR
                    Calendar calEmpatBelasZohor = Calendar.getInstance();
                    calEmpatBelasZohor.set(Calendar.HOUR_OF_DAY, firstZohor);
                    calEmpatBelasZohor.set(Calendar.MINUTE, secondZohor - 1);
                    calEmpatBelasZohor.set(Calendar.SECOND, 0);
                    Calendar cal3 = Calendar.getInstance();
                    cal3.set(Calendar.HOUR_OF_DAY, firstAsar);
                    cal3.set(Calendar.MINUTE, secondAsar);
                    cal3.set(Calendar.SECOND, 0);
                    //ASAR
                    Calendar calEmpatBelasAsar = Calendar.getInstance();
                    calEmpatBelasAsar.set(Calendar.HOUR_OF_DAY, firstAsar);
                    calEmpatBelasAsar.set(Calendar.MINUTE, secondAsar - 1);
                    calEmpatBelasAsar.set(Calendar.SECOND, 0);
                    Calendar cal4 = Calendar.getInstance();
                    cal4.set(Calendar.HOUR_OF_DAY, firstMaghrib);
                    cal4.set(Calendar.MINUTE, secondMaghrib);
                    cal4.set(Calendar.SECOND, 0);
                    //MAGHRIB
                    Calendar calEmpatBelasMaghrib = Calendar.getInstance();
                    calEmpatBelasMaghrib.set(Calendar.HOUR_OF_DAY, firstMaghrib);
                    calEmpatBelasMaghrib.set(Calendar.MINUTE, secondMaghrib - 1);
                    calEmpatBelasMaghrib.set(Calendar.SECOND, 0);
                    Calendar cal5 = Calendar.getInstance();
                    cal5.set(Calendar.HOUR_OF_DAY, firstIsyak);
                    cal5.set(Calendar.MINUTE, secondIsyak);
                    cal5.set(Calendar.SECOND, 0);
                    //ISYAK
                    Calendar calEmpatBelasIsyak = Calendar.getInstance();
                    calEmpatBelasIsyak.set(Calendar.HOUR_OF_DAY, firstIsyak);
                    calEmpatBelasIsyak.set(Calendar.MINUTE, secondIsyak - 1);
                    calEmpatBelasIsyak.set(Calendar.SECOND, 0);

                    // The activity is finished before the branch. Every branch below then starts
                    // the next screen, so leaving does not depend on which condition matches.
                    CountdownActivitySecond.this.finish();
                    // within the last minute before a prayer time, go back to the main screen
                    if (System.currentTimeMillis() > calEmpatBelas.getTimeInMillis() && System.currentTimeMillis() < cal.getTimeInMillis()) {
                        finish();
                        Intent intent = new Intent(CountdownActivitySecond.this, MainActivity.class);
                        intent.putExtra("nombor", "0");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                    else if (System.currentTimeMillis() > calEmpatBelasSyurukEmpatBelas.getTimeInMillis() && System.currentTimeMillis() < calEmpatBelasSyuruk.getTimeInMillis()) {
                        finish();
                        Intent intent = new Intent(CountdownActivitySecond.this, MainActivity.class);
                        intent.putExtra("nombor", "0");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                    else if (System.currentTimeMillis() > calEmpatBelasZohor.getTimeInMillis() && System.currentTimeMillis() < cal2.getTimeInMillis()) {
                        finish();
                        Intent intent = new Intent(CountdownActivitySecond.this, MainActivity.class);
                        intent.putExtra("nombor", "0");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                    else if (System.currentTimeMillis() > calEmpatBelasAsar.getTimeInMillis() && System.currentTimeMillis() < cal3.getTimeInMillis()) {
                        finish();
                        Intent intent = new Intent(CountdownActivitySecond.this, MainActivity.class);
                        intent.putExtra("nombor", "0");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                    else if (System.currentTimeMillis() > calEmpatBelasMaghrib.getTimeInMillis() && System.currentTimeMillis() < cal4.getTimeInMillis()) {
                        finish();
                        Intent intent = new Intent(CountdownActivitySecond.this, MainActivity.class);
                        intent.putExtra("nombor", "0");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                    else if (System.currentTimeMillis() > calEmpatBelasIsyak.getTimeInMillis() && System.currentTimeMillis() < cal5.getTimeInMillis()) {
                        finish();
                        Intent intent = new Intent(CountdownActivitySecond.this, MainActivity.class);
                        intent.putExtra("nombor", "0");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        // Outside all prayer windows, the next screen depends on the "key_video"
                        // preference and whether at least one video row exists.
                        if ("ya".equals(paparVideo)) {
                            if (db.getRowCountInfoVideo()>=1){
                                finish();
                                Intent intent = new Intent();
                                intent.setClass(CountdownActivitySecond.this, VideoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("nombor", "0");
                                // Started for a result with request code 1. This is the only exit
                                // that targets VideoActivity.
                                startActivityForResult(intent, 1);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            } else{
                                finish();
                                Intent intent = new Intent(CountdownActivitySecond.this, MainActivity.class);
                                intent.putExtra("nombor", "0");
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }else{
                            finish();
                            Intent intent = new Intent(CountdownActivitySecond.this, MainActivity.class);
                            intent.putExtra("nombor", "0");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    }
                }
                // Waktu menukarkan timerta
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        namaEvent.startAnimation(animation2);
                        tarikhEvent.startAnimation(animation2);
                        countEvent.startAnimation(animation2);
                    }
                }, 5000); //Timerta untuk 5 Saat lama waktu untuk berubah
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationStart(Animation arg0) {
            }
        });

        // Starts the cycle. The first row, already set in onCreate, stays for five seconds before
        // the first fade-out, whose end drives everything else.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                namaEvent.startAnimation(animation2);
                tarikhEvent.startAnimation(animation2);
                countEvent.startAnimation(animation2);
            }
        }, 5000); //Timerta untuk 5 Saat lama waktu untuk berubah

    }

    /**
     * Integer division truncates toward zero, so only whole days count. For example, 47 hours
     * between the dates gives 1. Callers pass midnights, so normally the quotient is exact.
     */
    public int daysBetween(Date day1, Date day2) {
        return (int) ((day2.getTime() - day1.getTime()) / (1000 * 60 * 60 * 24));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable and message on this handler, including the
        // five-second fade-out posts.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregister since the activity is not visible
        unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register mMessageReceiver to receive messages.
        registerReceiver(mMessageReceiver, new IntentFilter("unique_name_lima_minit"));
    }

}
