package com.oblatra.waktusolattv;

import X0.e_2;

import Z0.f_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import com.glide.slider.library.SliderLayout;
import com.oblatra.waktusolattv.adapter.LazyAdapterPrayer;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.ConnectionDetector;
import com.oblatra.waktusolattv.others.ScrollTextView;
import com.oblatra.waktusolattv.others.StretchVideoView;
import com.oblatra.waktusolattv.others.VerticalScrollingTextView;
import com.oblatra.waktusolattv.retrofit.Result;
import com.oblatra.waktusolattv.retrofit.ResultIndo;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import q0.o_2;

public class MainActivity extends Activity implements o_2, X0.c_2, f_2 {

    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final int INTERVAL = 60000; // 1 minute
    public static final String KEY_DURATION = "duration";
    private long yourDateMillisHijri;
    private k2.a_2 compositeDisposable = new k2.a_2();

    TextView txtName, txtAlamat, txt_waktu_subuh, txt_waktu_syuruk, txt_waktu_zohor, txt_waktu_asar, tarikhEvent, txt_waktu_maghrib, txt_waktu_isyak, txt_waktu_imsak;
    TextView namaA, namaEvent;


    TextClock simpleDigitalClock;
    TextClock simpleDigitalClockKedua;
    TextView txt_subuh, txt_syuruk, txt_zohor, txt_asar, txt_maghrib, txt_isyak, txt_imsak;
    RelativeLayout relativeLayout_subuh, relativeLayout_syuruk, relativeLayout_zohor, relativeLayout_asar, relativeLayout_maghrib, relativeLayout_isyak, relativeLayout_imsak;

    String KodKawasan;
    private String Kod;
    boolean azansubuhUpdates;
    boolean azanzohorUpdates;
    boolean azanasarUpdates;
    boolean azanmaghribUpdates;
    boolean azanisyakUpdates;
    int firstSubuh;
    int secondSubuh;
    int firstSyuruk;
    int secondSyuruk;
    int firstZohor;
    int secondZohor;
    int firstAsar;
    int secondAsar;
    int firstMaghrib;
    int secondMaghrib;
    int firstIsyak;
    int secondIsyak;
    String waktuIsyakContent;
    String waktuIsyakAlarm;
    RelativeLayout lVideo;
    RelativeLayout l4;
    String statusSubuh, statusZohor, statusMaghrib, statusAsar, statusIsyak;
    String currentTime;
    SimpleDateFormat format;
    String newRunningText = "";
    String newInfoKuliahText = "";
    String newInfoKuliahTextRunning = "";
    String newSpeedKuliah = "";
    String newSpeedRun = "";
    String newSpeedBanner = "";
    LazyAdapterPrayer adapter;
    AlertDialog alertDialog;
    boolean isRunning = false;
    boolean isRunningAzan = false;

    static Handler handlerSound;
    private static MainActivity instance;
    private static MediaPlayer mps;
    DateFormat df;
    Date today;
    Date d1;
    Date d2;
    Handler handler;
    TextView countEvent;
    int countJumlahJadual, countJumlahTugasan, countJumlahCountdownTabung, countJumlahCountdown;
    ScrollTextView mMarqueeView;
    TextView scrollingText;
    VerticalScrollingTextView tvContent;
    private TextView hari;
    private TextView tarikh;
    private String Tarikh;
    String NamaHari, m2date, m2dateHijri;
    private String waktuKuliah, waktuKuliahAMPM, waktuHari, waktuSubuh, waktuZohor, waktuAsar, waktuMaghrib, waktuIsyak, waktuImsak, waktuSubuhContent,
            waktuSyurukContent, waktuZohorContent, waktuAsarContent, waktuImsakContent;
    String waktuMaghribContent, waktuSubuhAlarm, waktuZohorAlarm, waktuAsarAlarm, waktuMaghribAlarm, waktuSyuruk;
    private String waktuSubuhAMPM, waktuZohorAMPM, waktuAsarAMPM, waktuImsakAMPM, waktuSyurukAMPM;
    String waktuMaghribAMPM, waktuIsyakAMPM;
    Calendar cal, cal1, cal2, calHijri;

    String reportDateHijri;
    String reportDate;
    StretchVideoView videoView;
    SliderLayout bannerSlider;
    ImageView bannerSlider2;

    public static final String KEY_ID = "title_id";
    public static final String KEY_ID_UTAMA = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_ARTIST = "artist";
    public static final String KEY_PACKAGE = "packagetext";
    public static final String KEY_SONG = "song";
    public static final String KEY_THUMB_URL = "thumb_url";
    /**
     * Same key string as KEY_THUMB_URL, so both constants read and write one map entry.
     */
    public static final String KEY_GAMBAR = "thumb_url";
    public static final String KEY_HIGHLIGHT = "highlight_status";
    public static final String KEY_TARIKH_TAMAT = "content_tarikh_tamat";
    public static final String KEY_TARIKH_MULA = "content_tarikh_mula";
    public static final String KEY_KEDUDUKAN = "content_kedudukan";
    Integer bgKey;
    String dataa;
    DatabaseHandler db;
    String dataShare;
    String daysToGo, daysToGoToday;
    int CountPendapatan, CountPerbelanjaan;
    Boolean switchImsakSyurukKey, switchHijriKey, switchHijriJakimKey;
    SliderLayout mDemoSlider;
    CountDownTimer yourCountDownTimer;
    CountDownTimer yourCountDownTimera;
    String txtisyak, txtimsak, txtasar;
    String txtsubuh, txtterbit, txtzohor, txtmaghrib;
    // Connection detector class
    ConnectionDetector cd;
    Timer timer;
    // Internet Connection detector
    Boolean isInternetPresent = false;
    String TAG = "MainActivity";
    private List<Result> results = new ArrayList<>();
    private List<ResultIndo> resultsIndo = new ArrayList<>();
    public int sudahMasukWaktuJgnPaparJam = 0;
    private int currentIndex = 0;
    int currentIndexJumaat = 0;
    int currentIndexPendapatan = 0;
    int currentIndexPerbelanjaan = 0;
    int days = 0;
    private int currentVideoIndex = 0;
    private boolean shouldContinuePlayback = true;
    Handler handlera = new Handler();
    SharedPreferences SP, SPA, SPAA;
    String paparCountdown, paparVideo, paparAdmin, paparCuba, paparJadual, paparTugasan, paparTabung, paparPendapatan, paparPerbelanjaan, paparSkrinHitam, bukanJakima;
    TextView subscribeItem1Text;
    TextView subscribeItem2Text;
    private boolean isBlinking = false;
    private Handler blinkHandler;
    /**
     * Toggles namaA every 500 ms, a full on-off cycle per second, and reposts itself indefinitely.
     * It stops only when removed from blinkHandler, which must be set before the first post, as
     * must namaA.
     */
    private final Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            if (namaA.getVisibility() == View.VISIBLE) {
                namaA.setVisibility(View.INVISIBLE);
            } else {
                namaA.setVisibility(View.VISIBLE);
            }
            blinkHandler.postDelayed(this, 500); // 500 milliseconds blink interval
        }
    };

    private q0.c_2 billingClient;

    int newSpeedBannerInt;
    public static final String PREF_FILE = "MyPref";


    ArrayList<HashMap<String, String>> videoList;
    ArrayList<HashMap<String, String>> new_list;
    ArrayList<HashMap<String, String>> songsList;
    ArrayList<HashMap<String, String>> new_list_info_gambar;
    ArrayList<HashMap<String, String>> new_list_info_kuliah;
    ArrayList<HashMap<String, String>> new_list_info_speed;
    ArrayList<HashMap<String, String>> new_list_info_speed_banner;

    ArrayList<HashMap<String, String>> contentListJumaat, contentListPendapatan, contentListPerbelanjaan;
    String[] datesHijri = new String[4];
    String[] dates = new String[4];

    private ArrayList<HashMap<String, String>> contentList;

    private CountDownTimer countDownTimer;

    private ProgressDialog pDialog_json;
    private ProgressDialog pDialog_update;
    private ProgressDialog pDialog;

    private String hijriServer;
    String bahasaKeya;
    private long yourDateMillis;

    static {
        // Runs once when the class is first loaded, before any activity instance exists. If
        // native-lib cannot be found, loading fails with UnsatisfiedLinkError and the class cannot
        // be used.
        System.loadLibrary("native-lib");
    }

    static String ya_saya_subscribe;
    static String subscribeItem1SubcribeValue = "Weekly Subscription : subscribed";
    static String subscribeItem1UnSubcribeValue = "Weekly Subscription : unsubscribed";

    static String base64Key = "YOUR_PLAY_LICENSE_PUBLIC_KEY";
    static String subscribeItem1ID = "langgan_3_bulan";
    static String subscribeItem2ID = "langgan_6_bulan";
    static String subscribeItem3ID = "langgan_12_bulan";

    /**
     * This list is built from the three ID fields above, so it must stay below them. Static fields
     * initialize in textual order, and moving it up would add three nulls.
     */
    public static ArrayList<String> subcribeItemIDs = new ArrayList<String>() {{
        add(subscribeItem1ID);
        add(subscribeItem2ID);
        add(subscribeItem3ID);
    }};

    // Entry points through which MainResultCallback runs the timer handlers
    public static void dispatchAsarTimer(MainActivity activity, Long l) {
        // The helper's result is thrown so the compiler treats this path as ending; the same
        // pattern repeats in every dispatch method below.
        try {
            activity.onAsarTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void dispatchIsyakTimer(MainActivity activity, Long l) {
        try {
            activity.onIsyakTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void dispatchSyurukTimer(MainActivity activity, Long l) {
        try {
            activity.onSyurukTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void dispatchTextViewUpdateTimer(MainActivity activity, Long l) {
        try {
            activity.onTextViewUpdateTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void dispatchMaghribTimer(MainActivity activity, Long l) {
        try {
            activity.onMaghribTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void dispatchMidnightTimer(MainActivity activity, Long l) {
        try {
            activity.onMidnightTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void dispatchSubuhTimer(MainActivity activity, Long l) {
        try {
            activity.onSubuhTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void dispatchZohorTimer(MainActivity activity, Long l) {
        try {
            activity.onZohorTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The eight schedulers share this shape and differ only in the number passed to
     * MainResultCallback. Each keeps its observer in compositeDisposable.
     */
    private void scheduleSubuh(int lel, long millis) {
        q2.a_2 observer = new q2.a_2(new MainResultCallback(this, 1));
        y1.a_2.z(millis, TimeUnit.MILLISECONDS).p(j2.b_2.a()).v(observer);
        compositeDisposable.d(observer);
    }

    private void scheduleZohor(int lel, long millis) {
        q2.a_2 observer = new q2.a_2(new MainResultCallback(this, 7));
        y1.a_2.z(millis, TimeUnit.MILLISECONDS).p(j2.b_2.a()).v(observer);
        compositeDisposable.d(observer);
    }

    private void scheduleAsar(int lel, long millis) {
        q2.a_2 observer = new q2.a_2(new MainResultCallback(this, 3));
        y1.a_2.z(millis, TimeUnit.MILLISECONDS).p(j2.b_2.a()).v(observer);
        compositeDisposable.d(observer);
    }

    private void scheduleMaghrib(int lel, long millis) {
        q2.a_2 observer = new q2.a_2(new MainResultCallback(this, 5));
        y1.a_2.z(millis, TimeUnit.MILLISECONDS).p(j2.b_2.a()).v(observer);
        compositeDisposable.d(observer);
    }

    private void scheduleIsyak(int lel, long millis) {
        q2.a_2 observer = new q2.a_2(new MainResultCallback(this, 2));
        y1.a_2.z(millis, TimeUnit.MILLISECONDS).p(j2.b_2.a()).v(observer);
        compositeDisposable.d(observer);
    }

    private void scheduleSyuruk(int lel, long millis) {
        q2.a_2 observer = new q2.a_2(new MainResultCallback(this, 4));
        y1.a_2.z(millis, TimeUnit.MILLISECONDS).p(j2.b_2.a()).v(observer);
        compositeDisposable.d(observer);
    }

    private void scheduleMidnight(int lel, long millis) {
        q2.a_2 observer = new q2.a_2(new MainResultCallback(this, 6));
        y1.a_2.z(millis, TimeUnit.MILLISECONDS).p(j2.b_2.a()).v(observer);
        compositeDisposable.d(observer);
    }

    private void scheduleTextViewUpdate_a(int lel, long millis) {
        q2.a_2 observer = new q2.a_2(new MainResultCallback(this, 0));
        y1.a_2.z(millis, TimeUnit.MILLISECONDS).p(j2.b_2.a()).v(observer);
        compositeDisposable.d(observer);

    }

    public void bannerSlider() {
        currentIndex = 0;
        newSpeedBanner = "";

        new_list_info_gambar = new DatabaseHandler(MainActivity.this).getAllInfoGambar();

        // Speed rows come from the db field, so db must already be assigned before this method is
        // called. The images above use a fresh DatabaseHandler instead.
        new_list_info_speed_banner = db.getAllInfoSpeed();
        for (int i = 0; i < new_list_info_speed_banner.size(); i++) {

            HashMap<String, String> map = new HashMap<>();

            newSpeedBanner = new_list_info_speed_banner.get(i).get("speed_banner").toString();
        }

        // newSpeedBanner holds only the last row's speed_banner. With no speed rows it stays ""
        // and parseInt throws NumberFormatException, so at least one numeric row must exist before
        // this runs.
        newSpeedBannerInt = Integer.parseInt(newSpeedBanner);


        // sliding view

        ArrayList<String> listUrl = new ArrayList<>();
        mDemoSlider = findViewById(AppResources.id.slider);
        // paparCuba is refreshed from PaparPref on every call, and is null when key_cuba has never
        // been saved.
        paparCuba = getSharedPreferences("PaparPref", MODE_PRIVATE).getString("key_cuba", null);


        for (int i = 0; i < new_list_info_gambar.size(); i++) {

            HashMap<String, String> map = new HashMap<>();

            map = new_list_info_gambar.get(i);

            String testString = map.toString();


            // Every stored image row must carry key_content, otherwise calling toString on the
            // missing value throws NullPointerException.
            listUrl.add(map.get("key_content").toString());

        }
        // Fall back to the built-in images when fewer than four are stored
        int indoSize = new_list_info_gambar.size();

        // Built-in images are appended after the stored ones rather than replacing them. Two
        // stored images give eight slides, and four or more stored images add none.
        if (indoSize < 4) {
            listUrl.add(String.valueOf(getUrlDrawable(AppResources.drawable.a)));
            listUrl.add(String.valueOf(getUrlDrawable(AppResources.drawable.c)));
            listUrl.add(String.valueOf(getUrlDrawable(AppResources.drawable.d)));
            listUrl.add(String.valueOf(getUrlDrawable(AppResources.drawable.l)));
            listUrl.add(String.valueOf(getUrlDrawable(AppResources.drawable.n)));
            listUrl.add(String.valueOf(getUrlDrawable(AppResources.drawable.b)));


        }


        for (int i = 0; i < listUrl.size(); i++) {
            X0.d_2 textSlide = new e_2();
            textSlide.e = false;
            textSlide.a = this;
            // Stored entries hold key_content text, while built-in ones hold the String.valueOf
            // form of getUrlDrawable, so both kinds reach the slide as plain strings.
            textSlide.b = (String) listUrl.get(i);
            textSlide.e = false;
            textSlide.c = this;

            Bundle b1 = new Bundle();

            // Add the slide to the slider's adapter and refresh it
            U0.b_2 p1 = mDemoSlider.h;
            textSlide.d = p1;
            p1.b.add(textSlide);
            synchronized (p1) {
            }
            p1.a.notifyChanged();

        }

        mDemoSlider.setPresetTransformer(U0.g_2.Fade);
        mDemoSlider.setPresetIndicator(U0.f_2.Center_Bottom);
        // The parsed speed_banner value goes to the slider unchanged as its duration, so a stored
        // "4000" becomes 4000.
        mDemoSlider.setDuration(newSpeedBannerInt);

        // Register this activity as page change listener of the slider's pager
        ArrayList pageChangeListeners = mDemoSlider.g.V;
        // The check keeps a single registration when bannerSlider runs more than once, since a
        // duplicate entry would deliver every page change to this activity twice.
        if (!pageChangeListeners.contains(this)) {
            pageChangeListeners.add(this);
        }


        mDemoSlider.q = false;

        mDemoSlider.c();

    }

}
