package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.format.Time;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import com.glide.slider.library.SliderLayout;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.ScrollTextView;
import com.oblatra.waktusolattv.others.StretchVideoView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import lifecycle.LifecycleListener;
import playback.PlaybackListener;
import app.slider.OnSliderClickListener;

/**
 * Activity that shows the prayer times and switches between the slider, video and info panels; it
 * also receives lifecycle, slider-click and playback callbacks.
 */
public class MainActivity extends Activity implements LifecycleListener, OnSliderClickListener, PlaybackListener {

    /*
     * =========================================================================
     * VARIABLES
     * =========================================================================
     */
    public int sudahMasukWaktuJgnPaparJam = 0;
    SharedPreferences SPA;
    int countJumlahCountdown, countJumlahCountdownTabung, CountPendapatan, CountPerbelanjaan, countJumlahJadual, countJumlahTugasan;
    String paparTabung, paparCountdown, paparPendapatan, paparPerbelanjaan, paparVideo, paparSkrinHitam, paparCuba, paparTugasan, paparJadual;
    int currentIndexJumaat = 0, currentIndexPendapatan = 0, currentIndexPerbelanjaan = 0;
    String txtzohor, txtasar, txtmaghrib, txtisyak;
    /**
     * Static, so these values are shared by every instance and survive the activity being
     * recreated while the process lives.
     */
    static String ya_saya_subscribe, subscribeItem1ID, subscribeItem2ID, subscribeItem3ID;
    private long yourDateMillis;
    private int currentIndex = 0, currentVideoIndex = 0;
    private boolean shouldContinuePlayback = true;
    private String waktuSubuh;

    /*
     * =========================================================================
     * FIND VIEW DECLARATIONS
     * =========================================================================
     */
    TextView txt_waktu_subuh, txt_waktu_syuruk, txt_waktu_zohor, txt_waktu_asar, txt_waktu_maghrib, txt_waktu_isyak;
    TextView txt_waktu_imsak;
    TextView txt_imsak, txt_subuh, txt_syuruk, txt_zohor, txt_asar, txt_maghrib, txt_isyak;
    AlertDialog alertDialog;
    RelativeLayout lVideo;
    TextView namaEvent, tarikhEvent, countEvent, namaA;
    RelativeLayout l4;
    SliderLayout bannerSlider;
    ScrollTextView mMarqueeView;
    ArrayList<HashMap<String, String>> videoList;
    SliderLayout mDemoSlider;
    StretchVideoView videoView;
    DatabaseHandler db;
    Calendar cal;
    String reportDate;
    TextClock simpleDigitalClockKedua;

    /*
     * =========================================================================
     * ON RESUME
     * =========================================================================
     */
    @Override
    public void onResume() {
        super.onResume();
        sudahMasukWaktuJgnPaparJam = 0;

        SharedPreferences SPs = getSharedPreferences("PaparPref", MODE_PRIVATE);
        paparTabung = SPs.getString("key_tabung", null);
        paparCountdown = SPs.getString("key_countdown", null);
        paparPendapatan = SPs.getString("key_pendapatan", null);
        paparPerbelanjaan = SPs.getString("key_perbelanjaan", null);
        paparVideo = SPs.getString("key_video", null);
        paparSkrinHitam = SPs.getString("key_skrin_hitam", null);
        paparCuba = SPs.getString("key_cuba", null);
        paparTugasan = SPs.getString("key_tugasan", null);
        paparJadual = SPs.getString("key_jadual", null);

        SharedPreferences getPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        getPrefs.getInt("warnaTitle", getResources().getColor(R.color.color_4));
        getPrefs.getInt("warnaRunningText", getResources().getColor(R.color.color_4));
        getPrefs.getInt("warnaDate", getResources().getColor(R.color.color_kamal));
        getPrefs.getInt("warnaInfoKuliahDateTime", getResources().getColor(R.color.color_4));
        getPrefs.getString("hijriKey", "0");

        cal = Calendar.getInstance();

        yourDateMillis = System.currentTimeMillis();
        cal.getTime();
        Time tm1 = new Time();
        tm1.set(yourDateMillis);
        // Time.format pads the day and month to two digits, giving a dd-mm-yyyy string that the
        // dialogs also show as the date with no data.
        reportDate = tm1.format("%d-%m-%Y");
        Date date = new Date();
        new SimpleDateFormat("dd-MM-yyyy").format(date);
        // The format has exactly two hyphens, so the split always yields three parts: day, month
        // and year.
        String[] items = reportDate.split("-");
        String hari = items[0];
        String bulan = items[1];
        String tahun = items[2];
        // The regex strips leading zeros but keeps a lone zero: "07" becomes "7" and "00" becomes
        // "0", so parseInt always gets at least one digit.
        Integer.parseInt(hari.replaceFirst("^0+(?!$)", ""));
        Integer.parseInt(bulan.replaceFirst("^0+(?!$)", ""));
        Integer.parseInt(tahun.replaceFirst("^0+(?!$)", ""));

        SPs.edit();

        bannerSlider();

        // Without a subscription and with the trial unset, hide the prayer times
        if (!getSubscribeItemValueFromPref(subscribeItem1ID) && !getSubscribeItemValueFromPref(subscribeItem2ID)
                && !getSubscribeItemValueFromPref(subscribeItem3ID) && paparCuba.equals("00-00-0000 00:00")) {
            txt_waktu_zohor.setText("----");
            txt_waktu_asar.setText("----");
            txt_waktu_maghrib.setText("----");
            txt_waktu_isyak.setText("----");
        } else {
            txt_waktu_zohor.setText(txtzohor);
            txt_waktu_asar.setText(txtasar);
            txt_waktu_maghrib.setText(txtmaghrib);
            txt_waktu_isyak.setText(txtisyak);
        }

        // The counts are read from the database again on every resume, so rows added while the
        // activity was paused are picked up.
        countJumlahCountdown = db.getRowCountAllInfoKuliahDisplay();
        countJumlahCountdownTabung = db.getRowCountTabung();
        CountPendapatan = db.getRowCountPendapatan();
        CountPerbelanjaan = db.getRowCountPerbelanjaan();

        countJumlahJadual = db.getRowCountAllJadualKuliahDisplay();
        countJumlahTugasan = db.getRowCountAllTugasanDisplay();

        mMarqueeView.resumeScroll();
    }

    /*
     * =========================================================================
     * ON START / ON STOP
     * =========================================================================
     */
    @Override
    public void onStart() {
        super.onStart();

        // Only the first subscription item decides this flag; it is set to "betul" or "tidak" on
        // every start.
        ya_saya_subscribe = getSubscribeItemValueFromPref(subscribeItem1ID) ? "betul" : "tidak";

        scheduleWork();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDemoSlider.d();
        super.onStop();
    }

    /*
     * =========================================================================
     * DIALOGS FOR ADMIN
     * =========================================================================
     */
    public void paparPemberitahuanAdmin() {
        SharedPreferences SPremote = this.getApplicationContext().getSharedPreferences("PaparPref", MODE_PRIVATE);
        // commit() writes synchronously, so key_admin is stored before the dialog appears.
        SharedPreferences.Editor mark = SPremote.edit();
        mark.putString("key_admin", "ya");
        mark.commit();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Info");

        builder.setMessage(Html.fromHtml("1 . <font size=\"6\" color=\"#FF0000\"><b>Klik kanan </b> </font>pada remote anda untuk kemaskini<br>2 . Ruangan admin hanya boleh di akses pada paparan waktu solat dan banner sahaja. "));

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The repeating task starts only after the user confirms the dialog.
                startRepeatingTask();
            }
        });

        builder.show();
    }

    /*
     * =========================================================================
     * REPEAT TASK
     * =========================================================================
     */
    public void startRepeatingTask() {
        SPA = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        String tarikhPenting = SPA.getString("tarikhPentingKey", "5");
        // Throws NumberFormatException if the stored value is not a plain integer; the default "5"
        // always parses.
        Integer.parseInt(tarikhPenting);
    }

    public void stopRepeatingTask() {
        mDemoSlider.d();
    }

    /**
     * Resets every rotation index, video index included, and sets shouldContinuePlayback to false.
     */
    public void tes() {
        currentIndex = 0;
        currentIndexJumaat = 0;
        currentIndexPendapatan = 0;
        currentIndexPerbelanjaan = 0;
        currentVideoIndex = 0;
        shouldContinuePlayback = false;

        mDemoSlider.c();
        mDemoSlider.setVisibility(View.VISIBLE);
    }

    /*
     * =========================================================================
     * UPDATE WORK
     * =========================================================================
     */
    public void updateAsarWork() {
        // finish() only schedules teardown, so the startActivity below still runs; the splash
        // screen gets "0" as nombor and CLEAR_TOP drops any activities above an existing instance
        // of it.
        finish();
        final Intent intent = new Intent(MainActivity.this, SplashBackActivity.class);
        intent.putExtra("nombor", "0");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void updateMidnightWork() {
        finish();
        final Intent intent = new Intent(MainActivity.this, SplashBackActivity.class);
        intent.putExtra("nombor", "0");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void updateSubuhWork() {
        finish();
        final Intent intent = new Intent(MainActivity.this, SplashBackActivity.class);
        intent.putExtra("nombor", "0");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Sets every prayer label and time to white, so no prayer stays highlighted.
     */
    public void updateSyurukWork() {
        txt_waktu_imsak.setTextColor(Color.WHITE);
        txt_waktu_subuh.setTextColor(Color.WHITE);
        txt_waktu_syuruk.setTextColor(Color.WHITE);
        txt_waktu_zohor.setTextColor(Color.WHITE);
        txt_waktu_asar.setTextColor(Color.WHITE);
        txt_waktu_maghrib.setTextColor(Color.WHITE);
        txt_waktu_isyak.setTextColor(Color.WHITE);
        txt_imsak.setTextColor(Color.WHITE);
        txt_subuh.setTextColor(Color.WHITE);
        txt_syuruk.setTextColor(Color.WHITE);
        txt_zohor.setTextColor(Color.WHITE);
        txt_asar.setTextColor(Color.WHITE);
        txt_maghrib.setTextColor(Color.WHITE);
        txt_isyak.setTextColor(Color.WHITE);
    }

    public void updateTextView1() {
        finish();
        final Intent intent = new Intent(MainActivity.this, SplashBackActivity.class);
        intent.putExtra("nombor", "0");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /*
     * =========================================================================
     * VIDEO METHODS
     * =========================================================================
     */
    public void video() {
        // Resets the panel indices but not currentVideoIndex, so playback continues from the last
        // video instead of the first.
        currentIndex = 0;
        currentIndexJumaat = 0;
        currentIndexPendapatan = 0;
        currentIndexPerbelanjaan = 0;

        namaA.setVisibility(View.GONE);

        namaEvent.setVisibility(View.GONE);
        tarikhEvent.setVisibility(View.GONE);
        countEvent.setVisibility(View.GONE);
        l4.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        lVideo.setVisibility(View.VISIBLE);
        simpleDigitalClockKedua.setVisibility(View.GONE);
        mDemoSlider.d();
        mDemoSlider.setVisibility(View.GONE);

        // Opens a new handler so the video list is reloaded from the database on each call.
        DatabaseHandler dbvideo = new DatabaseHandler(this);
        videoList = dbvideo.getAllInfoVideo();

        playVideo(currentVideoIndex);
    }

    /**
     * Hides the panels like video() does, then hands playback to VideoActivity instead of playing
     * here.
     */
    public void video2() {
        currentIndex = 0;
        namaA.setVisibility(View.GONE);

        namaEvent.setVisibility(View.GONE);
        tarikhEvent.setVisibility(View.GONE);
        countEvent.setVisibility(View.GONE);
        l4.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        lVideo.setVisibility(View.VISIBLE);
        simpleDigitalClockKedua.setVisibility(View.GONE);
        mDemoSlider.d();
        mDemoSlider.setVisibility(View.GONE);
        finish();
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, VideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("nombor", "0");
        startActivityForResult(intent, 1);
        // Must follow the activity start, because the transition applies to the activity change
        // just requested.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /*
     * =========================================================================
     * WAKTU KOSONG DIALOGS
     * =========================================================================
     */
    public void waktukosong() {
        // "--:--" marks a day with no downloaded Subuh time; waktuSubuh must be non-null, and the
        // dialog appears only for that marker.
        if (waktuSubuh.equals("--:--")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

            builder.setTitle("Harap Maaf");
            builder.setMessage(Html.fromHtml("Tiada data waktu solat pada tarikh <font size=\"6\" color=\"#FF0000\"><b>" + reportDate + "</b> </font> . <br><br>1 . Sila buat sambungan internet untuk muat turun data waktu solat.<br>2 . Atau betulkan tarikh dan waktu di bahagian Setting Android Box. <br><br><b>Settings > More Settings > Date & time </b> "));

            builder.setPositiveButton("YES", (new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Reruns the main process so the times are loaded again once the internet or
                    // the clock has been corrected.
                    processUtama(0);
                }
            }));

            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
        }
    }

    /**
     * Both buttons run processUtama(0), so today's data loads whichever the user picks.
     */
    public void waktukosongKemaskini() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        builder.setTitle("PERHATIAN");
        builder.setMessage(Html.fromHtml("Aplikasi yang anda gunakan adalah versi lama. Sila kemaskini aplikasi di Google PLay.<br><br>Data waktu solat pada hari ini sahaja ada pada versi ini. (Perlu muat turun data setiap hari) <br><br>Sila Kemaskini aplikasi untuk memuatturun data waktu solat selama 30 hari seperti biasa. "));

        builder.setPositiveButton("Kemaskini Kemudian", (new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                processUtama(0);
            }
        }));

        // The update action sits on the negative button; only it opens the store page.
        builder.setNegativeButton("Kemaskini Sekarang", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                processUtama(0);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // If no app handles market: URIs, startActivity throws ActivityNotFoundException.
                intent.setData(Uri.parse("market://details?id=com.oblatra.waktusolattv"));
                startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * Same flow as waktukosongKemaskini, with the texts in Indonesian.
     */
    public void waktukosongKemaskiniIndo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        builder.setTitle("PERHATIAN");
        builder.setMessage(Html.fromHtml("Aplikasi yang Anda gunakan adalah versi lama. Silakan perbarui aplikasi di Google Play.<br><br>Data waktu shalat hanya tersedia untuk hari ini dalam versi ini. (Perlu mengunduh data setiap hari) <br><br>Silakan perbarui aplikasi untuk mengunduh data waktu shalat selama 30 hari seperti biasa."));

        builder.setPositiveButton("Perbarui Nanti", (new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                processUtama(0);
            }
        }));
        builder.setNegativeButton("Perbarui Sekarang", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                processUtama(0);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.oblatra.waktusolattv"));
                startActivity(intent);
            }
        });
        builder.show();
    }

    /*
     * =========================================================================
     * MANUAL WAKTU KOSONG DIALOGS
     * =========================================================================
     */
    public void waktukosongManual(String state) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Only state "a" builds and shows the dialog asking the user to enter today's times by
        // hand.
        if (state.equals("a")) {
            builder.setTitle("Harap Maaf");
            builder.setMessage(Html.fromHtml("Tiada data waktu solat pada tarikh <font size=\"6\" color=\"#FF0000\"><b>" + reportDate + "</b> </font> . <br><br>1 . Sila pergi ke bahagian <font size=\"6\" color=\"#000000\"><b>Menu > Pembetulan waktu solat </b> </font>dan masukkan waktu solat hari ini dan seterusnya."));

            builder.setPositiveButton("OK", (new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }));

            builder.create().show();
        } else {
            Dialog dialog = builder.create();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public void waktukosongManualTutup() {
        // Null check covers the case where alertDialog was never assigned.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /*
     * =========================================================================
     * INNER CLASS: IMAGE GETTER
     * =========================================================================
     */
    public class ImageGetter implements Html.ImageGetter {

        /**
         * Private, so only MainActivity can create one; as an inner class it needs a MainActivity
         * instance for getResources().
         */
        private ImageGetter() {
        }

        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            int id;
            // Looks in the app's own drawables first, then in the framework's "android" package;
            // getIdentifier returns 0 when the name is not found.
            id = getResources().getIdentifier(source, "drawable", getPackageName());
            if (id == 0)
                id = getResources().getIdentifier(source, "drawable", "android");
            // Returns null when neither package has a drawable with this name.
            if (id == 0)
                return null;
            else {
                drawable = getResources().getDrawable(id);
            }
            // Html draws the image inside these bounds; without them the drawable's bounds are
            // empty and it takes no space.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    }
}
