/*
 * Runs a full-screen prayer-time display driven by a remote's D-pad. processUtama reads settings
 * and the local database, fills the seven time cells, colours the current prayer and, when stored
 * times are stale, downloads new ones through Retrofit while refreshing subscription flags from
 * the billing client. The banner slider drives onPageSelected: on page 1 it checks whether a
 * prayer is under five minutes away, and on the last page it hands off to a chain of info screens
 * (tabung, countdown, income, spending, video) that finishes in endRotation. Entering a prayer
 * runs masukWaktuSolatUntukAzan, then masukWaktuSediaUntukIqamah, then infoAzan, each a
 * CountDownTimer that starts the next. RxJava timers set by scheduleWork in onStart restart
 * through SplashBackActivity near each prayer and at midnight, and onStop clears them.
 */
package com.oblatra.waktusolattv;

import com.glide.slider.library.slidertypes.DefaultSliderView;

import com.glide.slider.library.tricks.ViewPagerEx;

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
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.oblatra.waktusolattv.db.LokasiIndoFile;
import com.oblatra.waktusolattv.db.LokasiMalaysiaFIle;
import com.oblatra.waktusolattv.others.Hijri;
import com.oblatra.waktusolattv.others.Kongsi;
import com.oblatra.waktusolattv.others.SplitWaktu;
import com.oblatra.waktusolattv.retrofit.RegisterAPI;
import com.oblatra.waktusolattv.retrofit.Value;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import prefs.PreferenceUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * The lint suppression covers the many setText calls in this class whose text is built by string
 * concatenation rather than from resources.
 */
@SuppressLint("SetTextI18n")
public class MainActivity extends Activity implements PurchasesUpdatedListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    /**
     * requestNotificationPermission and onRequestPermissionsResult both use the literal 100 rather
     * than this constant, so a change to the value must be made in those two places as well.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final int INTERVAL = 60000; // 1 minute
    public static final String KEY_DURATION = "duration";
    /**
     * Epoch milliseconds of the present moment plus one day (86,400,000 ms), written when the
     * Maghrib or Isyak period is active so that tomorrow's day-month-year text can be formatted
     * for the Hijri conversion.
     */
    private long yourDateMillisHijri;
    /**
     * Holds the Observable.timer subscriptions made by the schedule methods. onStop clears it,
     * which disposes the pending timers, and scheduleWork in onStart fills it again, so one fresh
     * set of timers exists for each visible period.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The txt_waktu_* views hold prayer names and the txt_* views declared below hold the
     * formatted times; processUtama binds both sets, and the highlight code recolours them
     * together so that a name and its time share one colour.
     */
    TextView txtName, txtAlamat, txt_waktu_subuh, txt_waktu_syuruk, txt_waktu_zohor, txt_waktu_asar, tarikhEvent, txt_waktu_maghrib, txt_waktu_isyak, txt_waktu_imsak;
    TextView namaA, namaEvent;


    TextClock simpleDigitalClock;
    TextClock simpleDigitalClockKedua;
    TextView txt_subuh, txt_syuruk, txt_zohor, txt_asar, txt_maghrib, txt_isyak, txt_imsak;
    RelativeLayout relativeLayout_subuh, relativeLayout_syuruk, relativeLayout_zohor, relativeLayout_asar, relativeLayout_maghrib, relativeLayout_isyak, relativeLayout_imsak;

    /**
     * Zone code sent with the download request; loadDataWaktuSolat chooses it from the calculation
     * method, and loadDataWaktuSolatIndo takes it from the downloadTypeIndoKota preference.
     */
    String KodKawasan;
    private String Kod;
    /**
     * Read in processUtama from the azansubuh to azanisyak preferences, each false when the key is
     * absent.
     */
    boolean azansubuhUpdates;
    boolean azanzohorUpdates;
    boolean azanasarUpdates;
    boolean azanmaghribUpdates;
    boolean azanisyakUpdates;
    /**
     * Hour (first*) and minute (second*) of each prayer, parsed from the text
     * SplitWaktu.waktuDekat returns. processUtama, onPageSelected and playVideo rewrite them;
     * scheduleWork and masukWaktuSediaUntukIqamah read them, so processUtama has to run before
     * either of those.
     */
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
    /**
     * Set to "1" or "0" by processUtama according to which prayer period the clock is in; a date
     * mismatch or a calculation method outside 1, 9 and 10 sets all five to "0".
     */
    String statusSubuh, statusZohor, statusMaghrib, statusAsar, statusIsyak;
    /**
     * currentTime (today as dd-MM-yyyy) and format are assigned in the papar* methods and reused
     * inside updateTextView's animation callback, so one of those methods must run before the
     * callback parses later events.
     */
    String currentTime;
    SimpleDateFormat format;
    /**
     * Speeds arrive as strings from the speed table: setupSettingsUi fills newSpeedKuliah and
     * newSpeedRun, bannerSlider fills newSpeedBanner. Each is parsed with Integer.parseInt where
     * it is used, so an empty string at that point throws NumberFormatException.
     */
    String newRunningText = "";
    String newInfoKuliahText = "";
    String newInfoKuliahTextRunning = "";
    String newSpeedKuliah = "";
    String newSpeedRun = "";
    String newSpeedBanner = "";
    LazyAdapterPrayer adapter;
    AlertDialog alertDialog;
    /**
     * Marks that a prayer countdown is in progress. The azan, iqamah, Friday and infoAzan timers
     * set it from their ticks and clear it when they finish; doSomething and the iqamah sound
     * check test it, and a true value makes new countdowns cancel yourCountDownTimer first.
     */
    boolean isRunning = false;
    boolean isRunningAzan = false;

    /**
     * Posts the 15-second stop for playSound's player; it is static because playSound is static.
     * onPause and onDestroy remove its pending callbacks and null it.
     */
    static Handler handlerSound;
    /**
     * Assigned in onCreate and returned by getInstance; being static, it refers to the most
     * recently created activity of this class.
     */
    private static MainActivity instance;
    /**
     * The alarm player owned by playSound. A new sound releases the previous player first, and
     * releaseMediaPlayer, onDestroy and the 15-second runnable stop, release and null it.
     */
    private static MediaPlayer mps;
    DateFormat df;
    Date today;
    Date d1;
    Date d2;
    Handler handler;
    TextView countEvent;
    /**
     * Row counts refreshed in onResume and read by the rotation chain and endRotation; a count of
     * zero skips that screen even when its papar flag is "ya".
     */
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
    public static final String KEY_GAMBAR = "thumb_url";
    public static final String KEY_HIGHLIGHT = "highlight_status";
    public static final String KEY_TARIKH_TAMAT = "content_tarikh_tamat";
    public static final String KEY_TARIKH_MULA = "content_tarikh_mula";
    public static final String KEY_KEDUDUKAN = "content_kedudukan";
    /**
     * Background colour from the "bgKeya" preference; infoAzan and the Friday countdown put it
     * back after black-screen mode has painted the layouts with textColorPrimary.
     */
    Integer bgKey;
    String dataa;
    DatabaseHandler db;
    String dataShare;
    String daysToGo, daysToGoToday;
    int CountPendapatan, CountPerbelanjaan;
    /**
     * switchHijriKey chooses the 24-hour clock and time format, switchHijriJakimKey chooses the
     * database Hijri text over the computed one, and switchImsakSyurukKey hides the Imsak and
     * Syuruk cells.
     */
    Boolean switchImsakSyurukKey, switchHijriKey, switchHijriJakimKey;
    SliderLayout mDemoSlider;
    /**
     * Holds whichever iqamah, Friday or infoAzan countdown is current, so that a new prayer,
     * onPause or onDestroy can cancel it.
     */
    CountDownTimer yourCountDownTimer;
    /**
     * The one-slide delay started on the last slider page before the hand-off to the info screens;
     * onPause and onDestroy cancel it.
     */
    CountDownTimer yourCountDownTimera;
    String txtisyak, txtimsak, txtasar;
    String txtsubuh, txtterbit, txtzohor, txtmaghrib;
    // Connection detector class
    ConnectionDetector cd;
    Timer timer;
    // Internet Connection detector
    Boolean isInternetPresent = false;
    String TAG = "MainActivity";
    /**
     * Replaced by each successful response before its rows are written into the database by
     * addContentPre.
     */
    private List<Result> results = new ArrayList<>();
    private List<ResultIndo> resultsIndo = new ArrayList<>();
    /**
     * While 0, a prayer window seen by onPageSelected or playVideo hides the content and starts
     * the azan countdown; masukWaktuSediaUntukIqamah sets it to 1 so later pages in the same
     * window do not start a second countdown, and infoAzan's finish and onResume set it back to 0.
     */
    public int sudahMasukWaktuJgnPaparJam = 0;
    /**
     * Position in contentList for the countdown screen: paparCountdown resets it to 0, shows item
     * 0 and moves it to 1, then updateTextView shows each further item until the index reaches the
     * list size.
     */
    private int currentIndex = 0;
    /**
     * These three survive between calls, so repeated visits to the tabung, income and spending
     * screens step through their rows; endRotation and video set all three back to 0.
     */
    int currentIndexJumaat = 0;
    int currentIndexPendapatan = 0;
    int currentIndexPerbelanjaan = 0;
    int days = 0;
    /**
     * Index into videoList, advanced on each completion; only endRotation sets it back to 0, so a
     * later call to video() resumes at the stored position.
     */
    private int currentVideoIndex = 0;
    /**
     * playVideo sets it to true and endRotation sets it to false, so a completion callback that
     * arrives after the rotation has ended does not advance or play anything.
     */
    private boolean shouldContinuePlayback = true;
    /**
     * Runs the fade-out delays of updateTextView. onPause and onDestroy null it, which is why
     * paparCountdown builds a new Handler before it calls updateTextView.
     */
    Handler handlera = new Handler();
    SharedPreferences SP, SPA, SPAA;
    /**
     * Screen flags from the PaparPref file, loaded in onResume. The rotation chain calls equals on
     * them directly, so seedFirstRun writes "tidak" for every missing key to keep them non-null.
     */
    String paparCountdown, paparVideo, paparAdmin, paparCuba, paparJadual, paparTugasan, paparTabung, paparPendapatan, paparPerbelanjaan, paparSkrinHitam, bukanJakima;
    TextView subscribeItem1Text;
    TextView subscribeItem2Text;
    /**
     * Keeps startBlinkingText from posting blinkRunnable a second time while a blink is already
     * running.
     */
    private boolean isBlinking = false;
    private Handler blinkHandler;
    /**
     * Flips namaA between visible and invisible and re-posts itself 500 ms later until
     * stopBlinkingText removes it; a one-minute blink therefore makes 120 flips.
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

    /**
     * Replaced each time processUtama starts a download with a new client; onPurchasesUpdated and
     * handleSusbcriptionPurchases act on whichever client was assigned last.
     */
    private BillingClient billingClient;

    /**
     * Slide duration in milliseconds, parsed from newSpeedBanner in bannerSlider and passed to
     * setDuration.
     */
    int newSpeedBannerInt;
    public static final String PREF_FILE = "MyPref";


    /**
     * Video rows loaded by video(); playVideo reads the key_storage path of the row at
     * currentVideoIndex.
     */
    ArrayList<HashMap<String, String>> videoList;
    ArrayList<HashMap<String, String>> new_list;
    ArrayList<HashMap<String, String>> rowsList;
    ArrayList<HashMap<String, String>> new_list_info_gambar;
    ArrayList<HashMap<String, String>> new_list_info_kuliah;
    ArrayList<HashMap<String, String>> new_list_info_speed;
    ArrayList<HashMap<String, String>> new_list_info_speed_banner;

    /**
     * Rows for the tabung, income and spending screens, reloaded from the database by their papar
     * methods on every call.
     */
    ArrayList<HashMap<String, String>> contentListJumaat, contentListPendapatan, contentListPerbelanjaan;
    /**
     * Filled by Hijri.isToString; the display joins elements 0, 1 and 3 with spaces.
     */
    String[] datesHijri = new String[4];
    String[] dates = new String[4];

    private ArrayList<HashMap<String, String>> contentList;

    /**
     * The azan countdown started by masukWaktuSolatUntukAzan, stored so that onPause and onDestroy
     * can cancel it.
     */
    private CountDownTimer countDownTimer;

    private ProgressDialog pDialog_json;
    /**
     * pDialog_update is the dialog shown during downloads; showProgressDialog creates it once and
     * reuses it, and dismissProgressDialog hides it only while it is showing.
     */
    private ProgressDialog pDialog_update;
    private ProgressDialog pDialog;

    /**
     * Hijri text the database holds for today's date; processUtama shows it instead of the
     * computed date when the server option is on for methods 1, 9 and 10.
     */
    private String hijriServer;
    /**
     * Language key with default "2": "1" selects the _malay strings and "3" the _indo strings, and
     * any other value the _english ones; the countdown screens use "1" or "3" for their
     * non-English day labels.
     */
    String bahasaKeya;
    private long yourDateMillis;

    static {
        // Loads native-lib when the class is initialised; msia, which gives the base URL for both
        // downloads, and isia are native methods and need the library loaded before they are
        // called.
        System.loadLibrary("native-lib");
    }

    /**
     * Either "betul" or "tidak", set in onStart from subscription item 1 alone, and appended to
     * the text both load methods send to the server.
     */
    static String ya_saya_subscribe;
    static String subscribeItem1SubcribeValue = "Weekly Subscription : subscribed";
    static String subscribeItem1UnSubcribeValue = "Weekly Subscription : unsubscribed";

    /**
     * Passed to Security.verifyPurchase for every signature check in verifyValidSignature.
     */
    static String base64Key = "YOUR_PLAY_LICENSE_PUBLIC_KEY";
    /**
     * Product IDs of the three subscriptions; onPageSelected and onResume treat any one of them as
     * enough to show the later prayer names.
     */
    static String subscribeItem1ID = "langgan_3_bulan";
    static String subscribeItem2ID = "langgan_6_bulan";
    static String subscribeItem3ID = "langgan_12_bulan";

    /**
     * Built with an instance initialiser on an anonymous ArrayList subclass. Order matters,
     * because the billing loops keep the last matching ID and use indexOf for positions.
     */
    public static ArrayList<String> subcribeItemIDs = new ArrayList<String>() {{
        add(subscribeItem1ID);
        add(subscribeItem2ID);
        add(subscribeItem3ID);
    }};

    // Entry points through which MainResultCallback runs the timer handlers
    public static void dispatchAsarTimer(MainActivity activity, Long l) {
        // Whatever the handler throws goes through rethrowUnchecked, so Errors keep their type,
        // runtime exceptions pass unchanged and checked ones are wrapped.
        try {
            activity.onAsarTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void dispatchIsyakTimer(MainActivity activity, Long l) {
        // Same wrapping as the Asar entry point; the Isyak handler restarts through
        // updateAsarWork.
        try {
            activity.onIsyakTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void dispatchSyurukTimer(MainActivity activity, Long l) {
        // Syuruk's handler does not restart the activity; it only whitens every name and time
        // through updateSyurukWork.
        try {
            activity.onSyurukTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void dispatchTextViewUpdateTimer(MainActivity activity, Long l) {
        // Runs updateTextView1, which finishes this activity and starts SplashBackActivity.
        try {
            activity.onTextViewUpdateTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void dispatchMaghribTimer(MainActivity activity, Long l) {
        // Maghrib's handler takes the same restart path as Asar.
        try {
            activity.onMaghribTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void dispatchMidnightTimer(MainActivity activity, Long l) {
        // Midnight's handler finishes and restarts through SplashBackActivity, so the new day's
        // rows are read again by processUtama.
        try {
            activity.onMidnightTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void dispatchSubuhTimer(MainActivity activity, Long l) {
        // Subuh's handler restarts through updateSubuhWork.
        try {
            activity.onSubuhTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void dispatchZohorTimer(MainActivity activity, Long l) {
        // Zohor's handler also calls updateAsarWork, which restarts the same way.
        try {
            activity.onZohorTimer(l);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Timer handlers: each runs its update*Work (the text update, updateTextView1); Zohor, Maghrib
    // and Isyak have no update*Work of their own and take Asar's restart.
    void onSubuhTimer(Long l) { updateSubuhWork(); }
    void onZohorTimer(Long l) { updateAsarWork(); }
    void onAsarTimer(Long l) { updateAsarWork(); }
    void onMaghribTimer(Long l) { updateAsarWork(); }
    void onIsyakTimer(Long l) { updateAsarWork(); }
    void onSyurukTimer(Long l) { updateSyurukWork(); }
    void onMidnightTimer(Long l) { updateMidnightWork(); }
    void onTextViewUpdateTimer(Long l) { updateTextView1(); }

    /**
     * Lets callers write throw rethrowUnchecked(t): an Error is thrown from inside, a
     * RuntimeException is returned unchanged, and anything else comes back wrapped in a new
     * RuntimeException that keeps the original as its cause.
     */
    static RuntimeException rethrowUnchecked(Throwable thrown) {
        if (thrown instanceof Error) throw (Error) thrown;
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
    }

    /**
     * The eight schedulers share this shape and differ only in the number passed to
     * MainResultCallback. Each keeps its subscription in compositeDisposable.
     */
    private void scheduleSubuh(int requestCode, long millis) {
        // Observable.timer emits once after millis, and observeOn delivers that emission on the
        // main thread so the handler may touch views; e.g. millis of 600,000 fires ten minutes
        // after scheduling.
        compositeDisposable.add(Observable.timer(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainResultCallback(this, 1)));
    }

    private void scheduleZohor(int requestCode, long millis) {
        // scheduleWork passes the delay to five minutes and one second before Zohor, e.g. 13:09:59
        // for a Zohor time of 13:15.
        compositeDisposable.add(Observable.timer(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainResultCallback(this, 7)));
    }

    private void scheduleAsar(int requestCode, long millis) {
        // Fires at the Asar alarm point that getDelayUntilWaktuSolat computes, 5 min 1 s before
        // the prayer minute.
        compositeDisposable.add(Observable.timer(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainResultCallback(this, 3)));
    }

    private void scheduleMaghrib(int requestCode, long millis) {
        // Fires at the Maghrib alarm point; disposed by onStop along with the other timers.
        compositeDisposable.add(Observable.timer(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainResultCallback(this, 5)));
    }

    private void scheduleIsyak(int requestCode, long millis) {
        // Fires at the Isyak alarm point; the delay can cross midnight when the alarm time has
        // already passed today.
        compositeDisposable.add(Observable.timer(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainResultCallback(this, 2)));
    }

    private void scheduleSyuruk(int requestCode, long millis) {
        // Fires at syuruk itself, because scheduleWork uses getDelayUntil rather than the
        // early-alarm variant for this one.
        compositeDisposable.add(Observable.timer(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainResultCallback(this, 4)));
    }

    private void scheduleMidnight(int requestCode, long millis) {
        // Fires at the next midnight; getDelayUntil(24, 0) gives the milliseconds until the start
        // of the following day.
        compositeDisposable.add(Observable.timer(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainResultCallback(this, 6)));
    }

    private void scheduleTextViewUpdate_a(int requestCode, long millis) {
        // Same timer shape as the others; in the code shown, no caller schedules this one.
        compositeDisposable.add(Observable.timer(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainResultCallback(this, 0)));

    }

    /**
     * Rebuilds the slider from the stored images plus, when fewer than four exist, six bundled
     * drawables; it then sets the slide duration from the speed table, registers this activity for
     * page changes and starts auto-cycling. onResume and the 120 result of onActivityResult call
     * it.
     */
    public void bannerSlider() {
        currentIndex = 0;
        newSpeedBanner = "";

        // db must already be set here because the next statement uses it; onCreate assigns it
        // before onResume calls this method.
        new_list_info_gambar = new DatabaseHandler(MainActivity.this).getAllInfoGambar();

        new_list_info_speed_banner = db.getAllInfoSpeed();
        for (int i = 0; i < new_list_info_speed_banner.size(); i++) {

            HashMap<String, String> map = new HashMap<>();

            // Only the last row's speed_banner survives the loop; rows holding "5000" and then
            // "8000" leave "8000".
            newSpeedBanner = new_list_info_speed_banner.get(i).get("speed_banner").toString();
        }

        // With no speed rows newSpeedBanner stays "" and parseInt throws; seedFirstRun inserts a
        // speed row so that the first run has one.
        newSpeedBannerInt = Integer.parseInt(newSpeedBanner);


        // sliding view

        ArrayList<String> listUrl = new ArrayList<>();
        // mDemoSlider is bound here rather than in onCreate, so onPageSelected, onStop and
        // stopRepeatingTask depend on this method having run at least once.
        mDemoSlider = findViewById(AppResources.id.slider);
        paparCuba = getSharedPreferences("PaparPref", MODE_PRIVATE).getString("key_cuba", null);


        // Each stored image row contributes its key_content value as a slide source, in database
        // order.
        for (int i = 0; i < new_list_info_gambar.size(); i++) {

            HashMap<String, String> map = new HashMap<>();

            map = new_list_info_gambar.get(i);

            String testString = map.toString();


            listUrl.add(map.get("key_content").toString());

        }
        // Fall back to the built-in images when fewer than four are stored
        int indoSize = new_list_info_gambar.size();

        if (indoSize < 4) {
            // With two stored images, listUrl holds those two followed by these six, eight slides
            // in all; with four or more stored, only the stored images are used.
            listUrl.add(String.valueOf(getUrlDrawable(AppResources.drawable.a)));
            listUrl.add(String.valueOf(getUrlDrawable(AppResources.drawable.c)));
            listUrl.add(String.valueOf(getUrlDrawable(AppResources.drawable.d)));
            listUrl.add(String.valueOf(getUrlDrawable(AppResources.drawable.l)));
            listUrl.add(String.valueOf(getUrlDrawable(AppResources.drawable.n)));
            listUrl.add(String.valueOf(getUrlDrawable(AppResources.drawable.b)));


        }


        // Each call rebuilds the slides, so a later call does not append them again.
        mDemoSlider.removeAllSliders();
        // One DefaultSliderView per source, in listUrl order; setProgressBarVisible(false) hides
        // the loading spinner while an image loads.
        for (int i = 0; i < listUrl.size(); i++) {
            DefaultSliderView textSlide = new DefaultSliderView(this);
            textSlide.setProgressBarVisible(false);
            // image() is given either a stored content string or an android.resource URI built by
            // getUrlDrawable.
            textSlide.image((String) listUrl.get(i));
            textSlide.setOnSliderClickListener(this);

            Bundle b1 = new Bundle();

            // Add the slide to the slider's adapter and refresh it
            mDemoSlider.addSlider(textSlide);

        }

        // Fade transitions and a bottom-centre indicator; setDuration takes the per-slide time in
        // milliseconds, e.g. 5000 for five seconds.
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Fade);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setDuration(newSpeedBannerInt);

        // Register this activity as page change listener of the slider's pager
        // Removing first keeps a single registration when bannerSlider runs more than once, since a
        // duplicate entry would deliver every page change to this activity twice.
        mDemoSlider.removeOnPageChangeListener(this);
        mDemoSlider.addOnPageChangeListener(this);


        // Auto-cycling makes onPageSelected run on every page change, which is where the
        // prayer-window check and the info-screen hand-off happen.
        mDemoSlider.startAutoCycle();

    }


    /**
     * Matches each purchase's products against every ID in subcribeItemIDs, so one purchase can
     * mark several items if it holds several of them. Every branch ends in continue, so a
     * purchase is handled once for each matching ID. Preference writes and toasts always run on
     * the UI thread.
     */
    public void handleSusbcriptionPurchases(List<Purchase> purchases) {
        // Outer loop over purchases, inner loop over the three IDs; finalJ copies j because the
        // Runnables and the acknowledgement listener need an effectively final value.
        for(int p = 0; p < purchases.size(); p++) {
            for(int j = 0; j < subcribeItemIDs.size(); j++) {
                // A purchase matches an ID when its product list contains it, so a purchase
                // holding two subscription products is handled twice.
                if(purchases.get(p).getProducts().contains(subcribeItemIDs.get(j))) {
                    final int finalJ = j;
                    // State 1 is the billing library's PURCHASED value.
                    if (purchases.get(p).getPurchaseState() == 1) {
                        // A failed signature check only shows a toast; the stored flag for that ID
                        // is left as it was.
                        if (!verifyValidSignature(purchases.get(p).getOriginalJson(), purchases.get(p).getSignature())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                                }
                            });
                            continue;
                        } else if (!purchases.get(p).isAcknowledged()) {
                            // Purchased but not yet acknowledged: the flag is written only after
                            // acknowledgePurchase reports response code 0 (OK), and then on the UI
                            // thread.
                            String purchaseToken = purchases.get(p).getPurchaseToken();
                            // A null token throws IllegalArgumentException out of both loops, so
                            // the remaining purchases in the list are not handled.
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            } else {
                                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                                billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                                    @Override
                                    public void onAcknowledgePurchaseResponse(BillingResult result) {
                                        // Any other response code leaves the flag untouched, so
                                        // the item keeps counting as not subscribed until a later
                                        // query succeeds.
                                        if (result.getResponseCode() == 0) {
                                            MainActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    saveSubscribeItemValueToPref(subcribeItemIDs.get(finalJ), true);
                                                    Toast.makeText(getApplicationContext(), "Subscribe Item "+subcribeItemIDs.get(finalJ) + " is Subscribed", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }

                                    }
                                });
                                continue;
                            }
                        } else if (!getSubscribeItemValueFromPref(subcribeItemIDs.get(j))) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    saveSubscribeItemValueToPref(subcribeItemIDs.get(finalJ), true);
                                    Toast.makeText(getApplicationContext(), "Subscribe Item " + subcribeItemIDs.get(finalJ) + " is Subscribed.", Toast.LENGTH_SHORT).show();
                                }
                            });
                            continue;
                        } else {
                            continue;
                        }
                    }
                    // State 2 is PENDING: a toast asks the user to finish the transaction, and the
                    // flag is not changed.
                    if (purchases.get(p).getPurchaseState() == 2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Subscribe Item " + subcribeItemIDs.get(finalJ) + " Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                            }
                        });
                        continue;
                    } else if (purchases.get(p).getPurchaseState() != 0) {
                        continue;
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A purchase state of 0 clears the stored flag, so the item counts as not
                                // subscribed afterwards.
                                saveSubscribeItemValueToPref(subcribeItemIDs.get(finalJ), false);
                                Toast.makeText(getApplicationContext(), "Subscribe Item " + subcribeItemIDs.get(finalJ) + " Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                            }
                        });
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Runs on every slide change. First it decides whether the four later prayer names are shown
     * or masked as "----"; on page 1 it checks whether a prayer window is open and starts the azan
     * countdown; on the last page it starts a one-slide timer that hands off to the info-screen
     * chain.
     */
    @Override
    public void onPageSelected(int position) {
        // The trial key is read fresh on each page change so that an expired trial is noticed
        // within one slide.
        SharedPreferences kawen = getSharedPreferences("PaparPref", Context.MODE_PRIVATE);
        String kawenKey = kawen.getString("key_cuba", null);
        SharedPreferences.Editor editor = kawen.edit();

        // Any of the three subscription flags shows the names, and the trial key is not consulted
        // in that case.
        if(getSubscribeItemValueFromPref(subscribeItem1ID) || getSubscribeItemValueFromPref(subscribeItem2ID) || getSubscribeItemValueFromPref(subscribeItem3ID)) {
            txt_waktu_zohor.setText(txtzohor);
            txt_waktu_asar.setText(txtasar);
            txt_waktu_maghrib.setText(txtmaghrib);
            txt_waktu_isyak.setText(txtisyak);
        }
        else if(kawenKey != null && !kawenKey.isEmpty() && !kawenKey.equals("00-00-0000 00:00")){
            String waktuWaktu[] = kawenKey.split(" ");
            String time = "00:00";
            // A value without a space keeps the default "00:00", giving a cut-off of 00:30 today.
            if (waktuWaktu.length >= 2) {
                String date = waktuWaktu[0]; // <-- date
                time = waktuWaktu[1]; // <-- time
            }
            // Only the time part is used: the cut-off is that hour and minute plus 30 on today's
            // date. E.g. 14:10 gives 14:40, and 14:45 gives minute 75, which the lenient Calendar
            // turns into 15:15.
            String jamAndMin[] = time.split(":");
            int jam = Integer.parseInt(jamAndMin[0]);
            int min = Integer.parseInt(jamAndMin[1]);
            Calendar cLejat = Calendar.getInstance();
            cLejat.set(Calendar.HOUR_OF_DAY, jam);
            cLejat.set(Calendar.MINUTE, min+30); //Ini dia untuk bagi lebih kat 30 min
            cLejat.set(Calendar.SECOND, 0);

            // Past the cut-off, the key is reset to "00-00-0000 00:00" and committed, so later
            // pages and onResume mask the names as well.
            if (System.currentTimeMillis() <= cLejat.getTimeInMillis()) {
                txt_waktu_zohor.setText(txtzohor);
                txt_waktu_asar.setText(txtasar);
                txt_waktu_maghrib.setText(txtmaghrib);
                txt_waktu_isyak.setText(txtisyak);
            } else {
                editor.putString("key_cuba", "00-00-0000 00:00");
                editor.commit();
                txt_waktu_zohor.setText("----");
                txt_waktu_asar.setText("----");
                txt_waktu_maghrib.setText("----");
                txt_waktu_isyak.setText("----");
            }
        }
        else{
            // No subscription and no trial: the four later names are masked.
            txt_waktu_zohor.setText("----");
            txt_waktu_asar.setText("----");
            txt_waktu_maghrib.setText("----");
            txt_waktu_isyak.setText("----");
        }

        // getSliderImageCount includes the fallback drawables, so lastItem indexes the final slide
        // of the list built by bannerSlider.
        int noOfPage = mDemoSlider.getSliderImageCount();
        int lastItem = noOfPage - 1;

        // Page 1 re-reads today's times so that the windows below match the current date even
        // after midnight has passed since processUtama ran.
        if(position == 1){

            // SplitWaktu converts each stored time into the hour:minute text parsed below.
            SplitWaktu splitwaktu = new SplitWaktu(MainActivity.this);

            Calendar dateTime = Calendar.getInstance();
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String dateString = sdf1.format(dateTime.getTime());
            // Keys use dd-MM-yyyy, the same format processUtama passes for its alarm times.
            String waktuSubuh = db.getSubuh(dateString);
            String waktuZohor = db.getZohor(dateString);
            String waktuAsar = db.getAsar(dateString);
            String waktuMaghrib = db.getMaghrib(dateString);
            String waktuIsyak = db.getIsyak(dateString);
            // waktuSyuruk is a field, so this also replaces the value processUtama stored.
            waktuSyuruk = db.getSyuruk(dateString);

            waktuSubuhAlarm = splitwaktu.waktuDekat(waktuSubuh);
            waktuZohorAlarm = splitwaktu.waktuDekat(waktuZohor);
            waktuAsarAlarm = splitwaktu.waktuDekat(waktuAsar);
            waktuMaghribAlarm = splitwaktu.waktuDekat(waktuMaghrib);
            waktuIsyakAlarm = splitwaktu.waktuDekat(waktuIsyak);
            String syuruk = splitwaktu.waktuDekat(waktuSyuruk);

            // waktuDekat must return text holding a ':'; a value without one makes the [1] index
            // throw ArrayIndexOutOfBoundsException.
            String divideSyuruk[] = syuruk.split(":");
            firstSyuruk = Integer.parseInt(divideSyuruk[0]);
            secondSyuruk = Integer.parseInt(divideSyuruk[1]);

            String divideSubuh[] = waktuSubuhAlarm.split(":");
            firstSubuh = Integer.parseInt(divideSubuh[0]);
            secondSubuh = Integer.parseInt(divideSubuh[1]);

            String divideZohor[] = waktuZohorAlarm.split(":");
            firstZohor = Integer.parseInt(divideZohor[0]);
            secondZohor = Integer.parseInt(divideZohor[1]);

            String divideAsar[] = waktuAsarAlarm.split(":");
            firstAsar = Integer.parseInt(divideAsar[0]);
            secondAsar = Integer.parseInt(divideAsar[1]);

            String divideMaghrib[] = waktuMaghribAlarm.split(":");
            firstMaghrib = Integer.parseInt(divideMaghrib[0]);
            secondMaghrib = Integer.parseInt(divideMaghrib[1]);

            String divideIsyak[] = waktuIsyakAlarm.split(":");
            firstIsyak = Integer.parseInt(divideIsyak[0]);
            secondIsyak = Integer.parseInt(divideIsyak[1]);

            // For each prayer: one minute after, the exact time, and five minutes before
            Calendar cSubuh = Calendar.getInstance();
            cSubuh.set(Calendar.HOUR_OF_DAY, firstSubuh);
            cSubuh.set(Calendar.MINUTE, secondSubuh + 1);
            cSubuh.set(Calendar.SECOND, 0);


            // cSebenar is the exact Subuh minute that the azan countdown counts down to.
            Calendar cSebenar = Calendar.getInstance();
            cSebenar.set(Calendar.HOUR_OF_DAY, firstSubuh);
            cSebenar.set(Calendar.MINUTE, secondSubuh);
            cSebenar.set(Calendar.SECOND, 0);

            Calendar cLima = Calendar.getInstance();
            cLima.set(Calendar.HOUR_OF_DAY, firstSubuh);
            // Minute minus five may be negative: Subuh at 05:02 gives minute -3, which the lenient
            // Calendar turns into 04:57.
            cLima.set(Calendar.MINUTE, secondSubuh - 5);
            cLima.set(Calendar.SECOND, 0);

            //Waktu Syuruk
            Calendar cSyuruk = Calendar.getInstance();
            cSyuruk.set(Calendar.HOUR_OF_DAY, firstSyuruk);
            cSyuruk.set(Calendar.MINUTE, secondSyuruk + 1);
            cSyuruk.set(Calendar.SECOND, 0);

            // Five minutes before syuruk; together with cSyuruk it bounds the quiet window around
            // sunrise.
            Calendar cSyurukBl = Calendar.getInstance();
            cSyurukBl.set(Calendar.HOUR_OF_DAY, firstSyuruk);
            cSyurukBl.set(Calendar.MINUTE, secondSyuruk - 5);
            cSyurukBl.set(Calendar.SECOND, 0);

            Calendar cZohor = Calendar.getInstance();
            cZohor.set(Calendar.HOUR_OF_DAY, firstZohor);
            cZohor.set(Calendar.MINUTE, secondZohor + 1);
            cZohor.set(Calendar.SECOND, 0);


            Calendar cZohorSebenar = Calendar.getInstance();
            cZohorSebenar.set(Calendar.HOUR_OF_DAY, firstZohor);
            cZohorSebenar.set(Calendar.MINUTE, secondZohor);
            cZohorSebenar.set(Calendar.SECOND, 0);


            Calendar cLimaZohor = Calendar.getInstance();
            cLimaZohor.set(Calendar.HOUR_OF_DAY, firstZohor);
            cLimaZohor.set(Calendar.MINUTE, secondZohor - 5);
            cLimaZohor.set(Calendar.SECOND, 0);


            Calendar cAsar = Calendar.getInstance();
            cAsar.set(Calendar.HOUR_OF_DAY, firstAsar);
            cAsar.set(Calendar.MINUTE, secondAsar + 1);
            cAsar.set(Calendar.SECOND, 0);

            Calendar cAsarSebenar = Calendar.getInstance();
            cAsarSebenar.set(Calendar.HOUR_OF_DAY, firstAsar);
            cAsarSebenar.set(Calendar.MINUTE, secondAsar);
            cAsarSebenar.set(Calendar.SECOND, 0);

            Calendar cLimaAsar = Calendar.getInstance();
            cLimaAsar.set(Calendar.HOUR_OF_DAY, firstAsar);
            cLimaAsar.set(Calendar.MINUTE, secondAsar - 5);
            cLimaAsar.set(Calendar.SECOND, 0);

            Calendar cMaghrib = Calendar.getInstance();
            cMaghrib.set(Calendar.HOUR_OF_DAY, firstMaghrib);
            cMaghrib.set(Calendar.MINUTE, secondMaghrib + 1);
            cMaghrib.set(Calendar.SECOND, 0);

            Calendar cMaghribSebenar = Calendar.getInstance();
            cMaghribSebenar.set(Calendar.HOUR_OF_DAY, firstMaghrib);
            cMaghribSebenar.set(Calendar.MINUTE, secondMaghrib);
            cMaghribSebenar.set(Calendar.SECOND, 0);

            Calendar cLimaMaghrib = Calendar.getInstance();
            cLimaMaghrib.set(Calendar.HOUR_OF_DAY, firstMaghrib);
            cLimaMaghrib.set(Calendar.MINUTE, secondMaghrib - 5);
            cLimaMaghrib.set(Calendar.SECOND, 0);


            Calendar cIsyak = Calendar.getInstance();
            cIsyak.set(Calendar.HOUR_OF_DAY, firstIsyak);
            cIsyak.set(Calendar.MINUTE, secondIsyak + 1);
            cIsyak.set(Calendar.SECOND, 0);

            Calendar cIsyakSebenar = Calendar.getInstance();
            cIsyakSebenar.set(Calendar.HOUR_OF_DAY, firstIsyak);
            cIsyakSebenar.set(Calendar.MINUTE, secondIsyak);
            cIsyakSebenar.set(Calendar.SECOND, 0);


            Calendar cLimaIsyak = Calendar.getInstance();
            cLimaIsyak.set(Calendar.HOUR_OF_DAY, firstIsyak);
            cLimaIsyak.set(Calendar.MINUTE, secondIsyak - 5);
            cLimaIsyak.set(Calendar.SECOND, 0);

            // Branches are tested in order Subuh, syuruk, Zohor, Asar, Maghrib, Isyak, and only
            // the first match runs. Both ends are exclusive: for Subuh at 05:50 the test is true
            // after 05:45:00 and before 05:51:00.
            if(System.currentTimeMillis() > cLima.getTimeInMillis() && System.currentTimeMillis() < cSubuh.getTimeInMillis()){

                // Only the first page change inside a window starts the countdown, because
                // masukWaktuSediaUntukIqamah sets the flag to 1 once the prayer minute arrives.
                if(sudahMasukWaktuJgnPaparJam == 0){
                    mDemoSlider.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    lVideo.setVisibility(View.GONE);
                    namaEvent.setVisibility(View.GONE);
                    tarikhEvent.setVisibility(View.GONE);
                    countEvent.setVisibility(View.GONE);
                    namaA.setVisibility(View.VISIBLE);
                    simpleDigitalClockKedua.setVisibility(View.GONE);
                    masukWaktuSolatUntukAzan("Subuh", cSebenar);


                }
                // The text is cleared on every page change in the window; a running countdown
                // rewrites it on its next one-second tick.
                namaA.setText(Html.fromHtml(""));

            }
            else if(System.currentTimeMillis() > cSyurukBl.getTimeInMillis() && System.currentTimeMillis() < cSyuruk.getTimeInMillis()){
                // Nothing is shown around syuruk
            }
            else if(System.currentTimeMillis() > cLimaZohor.getTimeInMillis() && System.currentTimeMillis() < cZohor.getTimeInMillis()){

                // Reaching this test means the syuruk window did not match, since a match there
                // ends the chain without showing anything.
                if(sudahMasukWaktuJgnPaparJam == 0){
                    // masukWaktuSolatUntukAzan stops auto-cycling itself, so this extra call only
                    // makes the stop happen before the views are hidden.
                    mDemoSlider.stopAutoCycle();
                    mDemoSlider.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    lVideo.setVisibility(View.GONE);
                    namaEvent.setVisibility(View.GONE);
                    tarikhEvent.setVisibility(View.GONE);
                    countEvent.setVisibility(View.GONE);
                    namaA.setVisibility(View.VISIBLE);
                    simpleDigitalClockKedua.setVisibility(View.GONE);
                    masukWaktuSolatUntukAzan("Zohor", cZohorSebenar);


                }
                namaA.setText(Html.fromHtml(""));
            }
            else if (System.currentTimeMillis() > cLimaAsar.getTimeInMillis() && System.currentTimeMillis() < cAsar.getTimeInMillis()){

                // Asar takes the same steps as Subuh: hide the content views, show namaA and count
                // down to the exact minute.
                if(sudahMasukWaktuJgnPaparJam == 0){
                    mDemoSlider.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    lVideo.setVisibility(View.GONE);
                    namaEvent.setVisibility(View.GONE);
                    tarikhEvent.setVisibility(View.GONE);
                    countEvent.setVisibility(View.GONE);
                    namaA.setVisibility(View.VISIBLE);
                    simpleDigitalClockKedua.setVisibility(View.GONE);
                    masukWaktuSolatUntukAzan("Asar", cAsarSebenar);


                }
                namaA.setText(Html.fromHtml(""));
            }
            else if (System.currentTimeMillis() > cLimaMaghrib.getTimeInMillis() && System.currentTimeMillis() < cMaghrib.getTimeInMillis()){

                // Maghrib's window hides the same views as the others before its countdown.
                if(sudahMasukWaktuJgnPaparJam == 0){
                    mDemoSlider.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    lVideo.setVisibility(View.GONE);
                    namaEvent.setVisibility(View.GONE);
                    tarikhEvent.setVisibility(View.GONE);
                    countEvent.setVisibility(View.GONE);
                    namaA.setVisibility(View.VISIBLE);
                    simpleDigitalClockKedua.setVisibility(View.GONE);
                    masukWaktuSolatUntukAzan("Maghrib", cMaghribSebenar);

                }
                // For Maghrib the panel shows the prayer name and its formatted time instead of
                // being cleared.
                namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\"> "+txtmaghrib+" </font><br> "+waktuMaghribContent+" "+waktuMaghribAMPM+""));

            }
            else if (System.currentTimeMillis() > cLimaIsyak.getTimeInMillis() && System.currentTimeMillis() < cIsyak.getTimeInMillis()){

                // Isyak follows the same pattern; its countdown target is cIsyakSebenar.
                if(sudahMasukWaktuJgnPaparJam == 0){
                    mDemoSlider.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    lVideo.setVisibility(View.GONE);
                    namaEvent.setVisibility(View.GONE);
                    tarikhEvent.setVisibility(View.GONE);
                    countEvent.setVisibility(View.GONE);
                    namaA.setVisibility(View.VISIBLE);
                    simpleDigitalClockKedua.setVisibility(View.GONE);
                    masukWaktuSolatUntukAzan("Isyak", cIsyakSebenar);

                }

                // Isyak also shows its name and formatted time in the panel.
                namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\"> "+txtisyak+" </font><br> "+waktuIsyakContent+" "+waktuIsyakAMPM+""));
                        
            }

        }

        // With one slide the only page is 0, so the position-1 check above never matches but this
        // hand-off still runs.
        if(position == lastItem){
            // The hand-off waits one slide duration: "5000" gives a CountDownTimer of 5,000 ms
            // whose tick interval equals its length, so only onFinish matters.
            int lastSpeedBanner = Integer.parseInt(newSpeedBanner);
            long multiLastSpeedBanner = lastSpeedBanner;
            yourCountDownTimera = new CountDownTimer(multiLastSpeedBanner, multiLastSpeedBanner) {
                public void onTick(long millisUntilFinished) { }
                @Override
                public void onFinish() {
                    // counterStat keeps a rotation count across restarts; it is read, increased by
                    // one and committed before the flags are checked.
                    SharedPreferences kawen = getSharedPreferences("counterStat", Context.MODE_PRIVATE);
                    SharedPreferences.Editor kawenEdit  = kawen.edit();
                    int count = kawen.getInt("counter", 0) + 1;
                    kawenEdit.putInt("counter", count).commit();

                    // The trial key is re-read here so that paparCuba reflects any reset that
                    // onPageSelected committed.
                    SharedPreferences kawenn = getSharedPreferences("PaparPref", Context.MODE_PRIVATE);
                    paparCuba = kawenn.getString("key_cuba", null);
                    SharedPreferences.Editor editor = kawenn.edit();

                    // At 50 rotations the activity finishes and SplashBackActivity starts; the
                    // chain below still runs in this same call.
                    if (count >= 50){
                        MainActivity.this.finish();
                        // SplashBackActivity is started after finish() on the same activity, so
                        // the restart replaces this screen.
                        Intent intentToSplashback = new Intent( MainActivity.this, SplashBackActivity.class );
                        MainActivity.this.startActivity(intentToSplashback);
                    }
                    // Only the first enabled item that has content is shown, in this order:
                    // tabung, countdown, pendapatan, perbelanjaan, video, and then endRotation(), which ends every
                    // rotation with jadual, else tugasan, else the slider. Each papar flag must be
                    // non-null before this point, or equals throws.
                    if (paparTabung.equals("ya") && countJumlahCountdownTabung > 0) {
                        paparTabungJumaat();
                    }
                    else if(paparCountdown.equals("ya") && countJumlahCountdown > 0){
                        paparCountdown();
                    }
                    else if(paparPendapatan.equals("ya") && CountPendapatan > 0){
                        paparPendapatan();
                    }
                    else if(paparPerbelanjaan.equals("ya") && CountPerbelanjaan > 0){
                        paparPerbelanjaan();
                    }
                    else if(paparVideo.equals("ya") && db.getRowCountInfoVideo() >= 1){
                        video();
                    }
                    else{
                        endRotation();
                    }

                }

            }.start();
        }

    }

    /**
     * Receives the results of purchase flows: OK with a list goes to handleSusbcriptionPurchases,
     * ITEM_ALREADY_OWNED re-queries the subscriptions, and cancel or error codes show toasts
     * posted to the UI thread.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The listener may be called off the UI thread, which is why every toast below is wrapped
        // in runOnUiThread.
        int responseCode = billingResult.getResponseCode();

        // An OK code with a null list falls through to the final else and shows an error toast.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handleSusbcriptionPurchases(purchases);
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Only subscription products are queried, matching the three IDs in subcribeItemIDs.
            QueryPurchasesParams params = QueryPurchasesParams
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build();

            billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult queryResult, List<Purchase> list) {
                   if(queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                       // An OK query with an empty list changes no stored flag.
                       if(list.size() > 0){
                           handleSusbcriptionPurchases(list);
                       }
                   }else {
                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               Toast.makeText(getApplicationContext(), " Error "
                                               + billingResult.getDebugMessage()
                                       , Toast.LENGTH_SHORT).show();
                           }
                       });
                   }
                }
            });
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancelled flow only shows a toast; the stored flags stay as they were.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Registered as each slide's click listener in bannerSlider; a click does nothing.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    /**
     * First screen of the countdown chain: picks a random background, resets currentIndex, reloads
     * settings and the event list, shows event 0 with its day count, then lets updateTextView step
     * through the rest.
     */
    public void paparCountdown() {
        // pick a random background image
        int[] imageResIds = {R.drawable.cax, R.drawable.e_cleanup, R.drawable.j_cleanup, R.drawable.k_cleanup, R.drawable.m_cleanup};
        // nextInt(5) returns 0 to 4, choosing one of the five backgrounds.
        int randomIndexa = new Random().nextInt(imageResIds.length);

        // l4 is the panel that holds the three event text views.
        RelativeLayout bl = (RelativeLayout) findViewById(R.id.l4);
        bl.setBackgroundResource(imageResIds[randomIndexa]);

        // Resetting here makes a second visit start from the first event again.
        currentIndex = 0;

        // stopRepeatingTask stops the slider's auto-cycle while the countdown screen is up.
        stopRepeatingTask();

        SharedPreferences sharedPreferences = this.getSharedPreferences("PaparPref",
                Context.MODE_PRIVATE);

        // paparVideo is refreshed so the chain's video test uses the current flag.
        paparVideo = sharedPreferences.getString("key_video", null);

        // bukanJakima and bahasaKeya are re-read because settings may have changed since
        // processUtama last ran.
        SPAA = PreferenceManager.getDefaultSharedPreferences(this);
        //mula tetapan
        bukanJakima = SPAA.getString("calculationKey", "1");
        //ini buat bahasa
        bahasaKeya = SPAA.getString("bahasaKey", "2");

        // These fields stay set for updateTextView's callback, which parses each later event
        // against currentTime with format.
        df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        today = Calendar.getInstance().getTime();
        currentTime = df.format(today);

        // Cleared so that a failed parse below leaves null dates rather than those of a previous
        // event.
        d1 = null;
        d2 = null;

        format = new SimpleDateFormat("dd-MM-yyyy");
        cal1 = new GregorianCalendar();
        cal2 = new GregorianCalendar();

        // Only the event panel stays visible; the slider, the prayer panel and the video views are
        // hidden.
        mDemoSlider.setVisibility(View.GONE);
        namaA.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        lVideo.setVisibility(View.GONE);
        namaEvent.setVisibility(View.VISIBLE);
        tarikhEvent.setVisibility(View.VISIBLE);
        countEvent.setVisibility(View.VISIBLE);
        l4.setVisibility(View.VISIBLE);
        simpleDigitalClockKedua.setVisibility(View.GONE);

        // A new DatabaseHandler replaces the field before the list is loaded.
        db = new DatabaseHandler(this);
        contentList = db.getAllInfoKuliahDisplay();

        // An empty list shows nothing; updateTextView's first fade-out then finds index 0 at the
        // end and moves on to the next screen.
        if (currentIndex < contentList.size()) {
            HashMap<String, String> kandungan = contentList.get(currentIndex);

            // content_tarikh_info must be dd-MM-yyyy for the day count; any other shape throws
            // inside the try, and days keeps its earlier value.
            String dates = kandungan.get("content_tarikh_info").toString();

            try {

                d1 = format.parse(currentTime);

                cal1.setTime(d1);
                d2 = format.parse(dates);
                cal2.setTime(d2);
                // Both dates parse to midnight, so an event three days ahead gives 259,200,000 ms
                // / 86,400,000 = 3, and a past event gives a negative count.
                days = daysBetween(cal1.getTime(), cal2.getTime());

            } catch (Exception e) {
                e.printStackTrace();
            }

            // "1" and "3" use the same pair of non-English labels; any other language key uses
            // English.
            if ((bahasaKeya.equals("1")) || (bahasaKeya.equals("3"))) {
                daysToGo = "Hari Lagi";
                daysToGoToday = "Hari Ini";

            } else {
                daysToGo = "days to go";
                daysToGoToday = "Today";

            }

            // The event name and its date are wrapped in a font tag and rendered through
            // Html.fromHtml.
            namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + kandungan.get("content_info") + "  </font> "));
            tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> " + kandungan.get("content_tarikh_info") + "  </font> "));

            // Zero days shows the "today" label instead of "0" followed by the days label.
            if (days == 0) {
                countEvent.setText(Html.fromHtml(daysToGoToday));

            } else {
                countEvent.setText(Html.fromHtml(days + " " + daysToGo));
            }

            // The typeface is loaded from assets on each call and applied to all three event
            // views.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AftaSansThin-Regular.otf");
            namaEvent.setTypeface(font);
            tarikhEvent.setTypeface(font);
            countEvent.setTypeface(font);

            namaEvent.setTextColor(Color.WHITE);
            tarikhEvent.setTextColor(Color.WHITE);
            countEvent.setTextColor(Color.WHITE);

            // Moved to 1 so that updateTextView's first callback shows the second event.
            currentIndex++;

        }

       // onPause may have nulled handlera, so a new Handler is created before updateTextView posts
       // to it.
       handlera = new Handler();
        // updateTextView waits kelajuanKuliah ms, fades out, and on the fade-out's end shows the
        // next event or leaves the chain.
        updateTextView();
    }

    /**
     * Shows one income row per call, with the income title from the second info table in
     * countEvent, then hands the timed fade-out to updateTextViewPendapatan.
     */
    public void paparPendapatan() {

        //ambil profil
        HashMap<String, String> kandungan = db.getAllInfo();
        HashMap<String, String> kandungan2 = db.getAllInfoDua();

        // The name read here is not displayed on this screen.
        String nama = kandungan.get("nama");

        //ini untuk hadir tajuk di depan sekali dan Tabung event
        String gelaranTabung = kandungan2.get("title_pendapatan");

        // Same random background choice as the countdown screen.
        int[] imageResIds = {R.drawable.cax, R.drawable.e_cleanup, R.drawable.j_cleanup, R.drawable.k_cleanup, R.drawable.m_cleanup};
        int randomIndexa = new Random().nextInt(imageResIds.length);

        RelativeLayout bl = (RelativeLayout) findViewById(R.id.l4);
        bl.setBackgroundResource(imageResIds[randomIndexa]);

        // Auto-cycling stops while the income screen is up.
        stopRepeatingTask();

        SharedPreferences sharedPreferences = this.getSharedPreferences("PaparPref",
                Context.MODE_PRIVATE);

        paparVideo = sharedPreferences.getString("key_video", null);

        SPAA = PreferenceManager.getDefaultSharedPreferences(this);
        //mula tetapan
        bukanJakima = SPAA.getString("calculationKey", "1");
        //ini buat bahasa
        bahasaKeya = SPAA.getString("bahasaKey", "2");

        df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        today = Calendar.getInstance().getTime();
        currentTime = df.format(today);

        d1 = null;
        d2 = null;

        format = new SimpleDateFormat("dd-MM-yyyy");
        cal1 = new GregorianCalendar();
        cal2 = new GregorianCalendar();

        // Same view layout as the countdown screen: only the event panel is visible.
        mDemoSlider.setVisibility(View.GONE);
        namaA.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        lVideo.setVisibility(View.GONE);
        namaEvent.setVisibility(View.VISIBLE);
        tarikhEvent.setVisibility(View.VISIBLE);
        countEvent.setVisibility(View.VISIBLE);
        l4.setVisibility(View.VISIBLE);
        simpleDigitalClockKedua.setVisibility(View.GONE);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AftaSansThin-Regular.otf");

        // Rows are reloaded on every call, so newly added income entries appear on the next visit.
        db = new DatabaseHandler(this);
        contentListPendapatan = db.getAllPendapatan();

        //tajuk untuk event tabung
        countEvent.setText(Html.fromHtml(" <font size=\"36\" color=\"#ffffff\">" + gelaranTabung));
        // Centred so the title sits in the middle of the count line.
        countEvent.setGravity(Gravity.CENTER);

        countEvent.setTypeface(font);
        countEvent.setTextColor(Color.WHITE);

        // The total is read here but not used further in this method.
        int totalContent = contentListPendapatan.size();

        // currentIndexPendapatan is not reset here, so each call shows the next row; once past the
        // end, the row views keep their previous text.
        if (currentIndexPendapatan < contentListPendapatan.size()) {
            HashMap<String, String> kandunganTabung = contentListPendapatan.get(currentIndexPendapatan);

            // tabung_nota goes to the name line and tabung_jumlah to the date line.
            namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + kandunganTabung.get("tabung_nota") + "  </font> "));
            tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> " + kandunganTabung.get("tabung_jumlah") + "  </font> "));

            namaEvent.setTypeface(font);
            tarikhEvent.setTypeface(font);

            namaEvent.setTextColor(Color.WHITE);
            tarikhEvent.setTextColor(Color.WHITE);

            // Advances so that the next call shows the following row.
            currentIndexPendapatan++;

        }

       // updateTextViewPendapatan fades the row out after kelajuanKuliah ms through its animation
       // listener.
       updateTextViewPendapatan();
    }

    /**
     * Spending version of paparPendapatan: the title comes from title_perbelanjaan and the rows
     * from getAllPerbelanjaan.
     */
    public void paparPerbelanjaan() {

        //ambil profil
        HashMap<String, String> kandungan = db.getAllInfo();

        HashMap<String, String> kandungan2 = db.getAllInfoDua();
        String nama = kandungan.get("nama");

        //ini untuk hadir tajuk di depan sekali dan Tabung event
        String gelaranTabung = kandungan2.get("title_perbelanjaan");

        int[] imageResIds = {R.drawable.cax, R.drawable.e_cleanup, R.drawable.j_cleanup, R.drawable.k_cleanup, R.drawable.m_cleanup};
        int randomIndexa = new Random().nextInt(imageResIds.length);

        RelativeLayout bl = (RelativeLayout) findViewById(R.id.l4);
        bl.setBackgroundResource(imageResIds[randomIndexa]);

        // currentIndex is reset here, although this screen steps with currentIndexPerbelanjaan.
        currentIndex = 0;

        stopRepeatingTask();

        SharedPreferences sharedPreferences = this.getSharedPreferences("PaparPref",
                Context.MODE_PRIVATE);

        paparVideo = sharedPreferences.getString("key_video", null);

        SPAA = PreferenceManager.getDefaultSharedPreferences(this);
        //mula tetapan
        bukanJakima = SPAA.getString("calculationKey", "1");
        //ini buat bahasa
        bahasaKeya = SPAA.getString("bahasaKey", "2");

        df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        today = Calendar.getInstance().getTime();
        currentTime = df.format(today);

        d1 = null;
        d2 = null;

        format = new SimpleDateFormat("dd-MM-yyyy");
        cal1 = new GregorianCalendar();
        cal2 = new GregorianCalendar();

        mDemoSlider.setVisibility(View.GONE);
        namaA.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        lVideo.setVisibility(View.GONE);
        namaEvent.setVisibility(View.VISIBLE);
        tarikhEvent.setVisibility(View.VISIBLE);
        countEvent.setVisibility(View.VISIBLE);
        l4.setVisibility(View.VISIBLE);
        simpleDigitalClockKedua.setVisibility(View.GONE);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AftaSansThin-Regular.otf");

        db = new DatabaseHandler(this);
        // Reloaded on every call, like the income rows.
        contentListPerbelanjaan = db.getAllPerbelanjaan();

        //tajuk untuk perbelanjaan
        countEvent.setText(Html.fromHtml(" <font size=\"36\" color=\"#ffffff\">" + gelaranTabung));
        countEvent.setGravity(Gravity.CENTER);

        countEvent.setTypeface(font);
        countEvent.setTextColor(Color.WHITE);

        // Steps one row per call and keeps its position until endRotation or video resets it.
        if (currentIndexPerbelanjaan < contentListPerbelanjaan.size()) {
            HashMap<String, String> kandunganTabung = contentListPerbelanjaan.get(currentIndexPerbelanjaan);

            namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + kandunganTabung.get("tabung_nota") + "  </font> "));
            tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> " + kandunganTabung.get("tabung_jumlah") + "  </font> "));

            namaEvent.setTypeface(font);
            tarikhEvent.setTypeface(font);

            namaEvent.setTextColor(Color.WHITE);
            tarikhEvent.setTextColor(Color.WHITE);

            // Advances to the next spending row.
            currentIndexPerbelanjaan++;

        }

       // updateTextViewPerbelanjaan runs the timed fade-out for this screen.
       updateTextViewPerbelanjaan();
    }

    /**
     * Tabung version of the row screens: the title comes from title_jumaat and each row shows its
     * date and amount.
     */
    public void paparTabungJumaat() {

        //ambil profil
        HashMap<String, String> kandungan = db.getAllInfo();

        HashMap<String, String> kandungan2 = db.getAllInfoDua();
        String nama = kandungan.get("nama");

        //ini untuk hadir tajuk di depan sekali dan Tabung event
        String gelaranTabung = kandungan2.get("title_jumaat");

        int[] imageResIds = {R.drawable.cax, R.drawable.e_cleanup, R.drawable.j_cleanup, R.drawable.k_cleanup, R.drawable.m_cleanup};
        int randomIndexa = new Random().nextInt(imageResIds.length);

        RelativeLayout bl = (RelativeLayout) findViewById(R.id.l4);
        bl.setBackgroundResource(imageResIds[randomIndexa]);

        currentIndex = 0;

        stopRepeatingTask();

        SharedPreferences sharedPreferences = this.getSharedPreferences("PaparPref",
                Context.MODE_PRIVATE);

        paparVideo = sharedPreferences.getString("key_video", null);

        SPAA = PreferenceManager.getDefaultSharedPreferences(this);
        //mula tetapan
        bukanJakima = SPAA.getString("calculationKey", "1");
        //ini buat bahasa
        bahasaKeya = SPAA.getString("bahasaKey", "2");

        df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        today = Calendar.getInstance().getTime();
        currentTime = df.format(today);

        d1 = null;
        d2 = null;

        format = new SimpleDateFormat("dd-MM-yyyy");
        cal1 = new GregorianCalendar();
        cal2 = new GregorianCalendar();

        mDemoSlider.setVisibility(View.GONE);
        namaA.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        lVideo.setVisibility(View.GONE);
        namaEvent.setVisibility(View.VISIBLE);
        tarikhEvent.setVisibility(View.VISIBLE);
        countEvent.setVisibility(View.VISIBLE);
        l4.setVisibility(View.VISIBLE);
        simpleDigitalClockKedua.setVisibility(View.GONE);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AftaSansThin-Regular.otf");

        db = new DatabaseHandler(this);
        // getAllTabung supplies the rows, each read by its content_tarikh and tabung_jumlah keys.
        contentListJumaat = db.getAllTabung();

        //tajuk untuk event tabung
        countEvent.setText(Html.fromHtml(" <font size=\"76\" color=\"#ffffff\">" + gelaranTabung));

        // The title uses a larger font size (76) than the income and spending titles.
        countEvent.setTypeface(font);
        countEvent.setTextColor(Color.WHITE);

        // Steps through the tabung rows one per call, like the income screen.
        if (currentIndexJumaat < contentListJumaat.size()) {
            HashMap<String, String> kandunganTabung = contentListJumaat.get(currentIndexJumaat);

            // The row's date fills the name line, unlike the income and spending screens, which
            // show a note there.
            namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + kandunganTabung.get("content_tarikh") + "  </font> "));
            tarikhEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFFF\"> " + kandunganTabung.get("tabung_jumlah") + "  </font> "));

            namaEvent.setTypeface(font);
            tarikhEvent.setTypeface(font);

            namaEvent.setTextColor(Color.WHITE);
            tarikhEvent.setTextColor(Color.WHITE);

            currentIndexJumaat++;

        }

      // updateTextViewJumaat runs the timed fade-out for this screen.
      updateTextViewJumaat();
    }

/**
 * Builds the main screen for today: applies colours and layout options, computes the Gregorian and
 * Hijri date line, loads today's times and alarm times, formats and highlights them, and finally
 * decides whether to download fresh data. Callers shown pass 0 for today, which goes to
 * HariIniLama as text.
 */
public void processUtama(int today) {
	Kongsi mKongsi= new Kongsi();
	SPA = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
	// Colours are stored as int preferences, with resource colours as defaults when a key is
	// absent.
	bgKey = SPA.getInt("bgKeya", getResources().getColor(AppResources.color.textColorPrimary));
	String antaramuka = SPA.getString("antaramukaKey", "1");
	int color_5 = SPA.getInt("warnaNamaSolatDefault", getResources().getColor(AppResources.color.color_5));
	int warnaNamaSolatMasuk = SPA.getInt("warnaNamaSolatMasuk", getResources().getColor(AppResources.color.color_1));
	
	// Layouts 1, 3, 4 and 5 share the card design, and each of the seven time cells gets the
	// curve_shape background tinted with color_5; layout 2 instead colours two plain containers.
	if(antaramuka.equals("1") || antaramuka.equals("3") || antaramuka.equals("4") || antaramuka.equals("5")){
		LinearLayout linear_latar = (LinearLayout) findViewById(AppResources.id.Utama);
		RelativeLayout bawah = (RelativeLayout) findViewById(AppResources.id.MainLocationa);
		linear_latar.setBackgroundColor(bgKey);
		bawah.setBackgroundColor(bgKey);
		
		relativeLayout_imsak = (RelativeLayout) findViewById(AppResources.id.layout_waktu);
		relativeLayout_imsak.setBackgroundResource(AppResources.drawable.curve_shape);
		// getCurrent() is cast to GradientDrawable, so curve_shape has to stay a shape drawable or
		// this line throws ClassCastException.
		GradientDrawable shapedrawable = (GradientDrawable) relativeLayout_imsak.getBackground().getCurrent();
		shapedrawable.setColor(color_5);
		
		relativeLayout_syuruk = (RelativeLayout) findViewById(AppResources.id.layout_waktu_syuruk);
		relativeLayout_syuruk.setBackgroundResource(AppResources.drawable.curve_shape);
		shapedrawable = (GradientDrawable) relativeLayout_syuruk.getBackground().getCurrent();
		shapedrawable.setColor(color_5);
		
		relativeLayout_subuh = (RelativeLayout) findViewById(AppResources.id.layout_waktu_subuh);
		relativeLayout_subuh.setBackgroundResource(AppResources.drawable.curve_shape);
		shapedrawable = (GradientDrawable) relativeLayout_subuh.getBackground().getCurrent();
		shapedrawable.setColor(color_5);
		
		relativeLayout_zohor = (RelativeLayout) findViewById(AppResources.id.layout_waktu_zohor);
		relativeLayout_zohor.setBackgroundResource(AppResources.drawable.curve_shape);
		shapedrawable = (GradientDrawable) relativeLayout_zohor.getBackground().getCurrent();
		shapedrawable.setColor(color_5);
		
		relativeLayout_asar = (RelativeLayout) findViewById(AppResources.id.layout_waktu_asar);
		relativeLayout_asar.setBackgroundResource(AppResources.drawable.curve_shape);
		shapedrawable = (GradientDrawable) relativeLayout_asar.getBackground().getCurrent();
		shapedrawable.setColor(color_5);
		
		relativeLayout_maghrib = (RelativeLayout) findViewById(AppResources.id.layout_waktu_maghrib);
		relativeLayout_maghrib.setBackgroundResource(AppResources.drawable.curve_shape);
		shapedrawable = (GradientDrawable) relativeLayout_maghrib.getBackground().getCurrent();
		shapedrawable.setColor(color_5);
		
		relativeLayout_isyak = (RelativeLayout) findViewById(AppResources.id.layout_waktu_isyak);
		relativeLayout_isyak.setBackgroundResource(AppResources.drawable.curve_shape);
		shapedrawable = (GradientDrawable) relativeLayout_isyak.getBackground().getCurrent();
		shapedrawable.setColor(color_5);
	}else if(antaramuka.equals("2")){
		// Layout 2 uses a different view tree; its time widget and outer container take color_5
		// and bgKey.
		RelativeLayout bawas = (RelativeLayout) findViewById(AppResources.id.timeWidgeta);
		bawas.setBackgroundColor(color_5);
		RelativeLayout bawo = (RelativeLayout) findViewById(AppResources.id.linear_satua);
		bawo.setBackgroundColor(bgKey);
	}
	
	// The prayer alert switches and the language are re-read on each call, so a settings change
	// takes effect the next time processUtama runs.
	SPAA = PreferenceManager.getDefaultSharedPreferences(this);
	bukanJakima = SPAA.getString("calculationKey", "1");
	azansubuhUpdates = SPAA.getBoolean("azansubuh", false);
	azanzohorUpdates = SPAA.getBoolean("azanzohor", false);
	azanasarUpdates = SPAA.getBoolean("azanasar", false);
	azanmaghribUpdates = SPAA.getBoolean("azanmaghrib", false);
	azanisyakUpdates = SPAA.getBoolean("azanisyak", false);
	bahasaKeya = SPAA.getString("bahasaKey", "2");
	
	// SPA and SPAA both point to the default preferences, so these reads see the same file.
	switchHijriKey = SPA.getBoolean("switchHijriKey",false);
	switchHijriJakimKey = SPA.getBoolean("switchHijriJakimKey",true);
	switchImsakSyurukKey = SPA.getBoolean("switchImsakSyurukKey",false);
	
	// cal and yourDateMillis record the moment this call started; reportDate below is derived from
	// it.
	cal = Calendar.getInstance();
	yourDateMillis = System.currentTimeMillis();
	cal.getTime();
	
	Time now = new Time();
	now.set(yourDateMillis);
	// reportDate is day-month-year with two-digit day and month, the key format used for database
	// lookups.
	reportDate = now.format("%d-%m-%Y");

	// todayDate is formatted separately and later compared with reportDate before any period is
	// highlighted.
	Date date = new Date();
	String todayDate = new SimpleDateFormat("dd-MM-yyyy").format(date);
		
	SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
	// downloadType is the selected Malaysian zone and downloadTypeIndoKota the Indonesian city;
	// each is compared with the stored key to decide on a download.
	String downloadType = SP.getString("downloadType", "NA");
	String downloadTypeIndo = SP.getString("downloadTypeIndo", "NA");
	String downloadTypeIndoKota = SP.getString("downloadTypeIndoKota", "NA");
	// calculationKey selects the data source: "1" and "10" use the Malaysian path, "9" the
	// Indonesian path.
	String calculationKey = SP.getString("calculationKey", "1");
	downloadType = SP.getString("downloadType", "NA");
	
	// Method "1" takes its location text from LokasiMalaysiaFIle and "9" from LokasiIndoFile;
	// other methods leave dataa and dataShare as they were.
	if (calculationKey
			.equals("1")) {
		LokasiMalaysiaFIle aaa = new LokasiMalaysiaFIle(this);
		dataa = aaa.lokasi(this);
		dataShare = dataa;
	} else if (calculationKey
			.equals("9")) {
		LokasiIndoFile bbb = new LokasiIndoFile(this);
		dataa = bbb.lokasi();
		dataShare = dataa;
	}

	// These colours are applied to the date line, the title, the clock and the running text below.
	SharedPreferences globalVar = PreferenceManager.getDefaultSharedPreferences(this);
	int warnaTitle = globalVar.getInt("warnaTitle",getResources().getColor(AppResources.color.color_4));
	int warnaRunningText = globalVar.getInt("warnaRunningText",getResources().getColor(AppResources.color.color_4));
	int splitwarnaColor = globalVar.getInt("warnaDate",getResources().getColor(AppResources.color.color_kamal));
	int splitwarnaColor2 = globalVar.getInt("warnaInfoKuliahDateTime",getResources().getColor(AppResources.color.color_4));
	
	// juriticMethod and latitude are read but not used further here.
	String juriticMethod = globalVar.getString("juricticKey", "1");
	String latitude = globalVar.getString("latitudeKey", "1");
	String hijriKey = globalVar.getString("hijriKey", "0");
	String nilaiSoat_imsak = globalVar.getString("fajrKey", "0");
	String nilaiSoat_syuruk = globalVar.getString("sunriseKey", "0");
	String nilaiSoat_zohor = globalVar.getString("dhuhrKey", "0");
	String nilaiSoat_asar = globalVar.getString("asrKey", "0");
	String nilaiSoat_maghrib = globalVar.getString("maghribKey", "0");
	String nilaiSoat_isyak = globalVar.getString("ishaaKey", "0");
	String bahasaKey = globalVar.getString("bahasaKey", "2");
	
	// offsets are parsed as numbers; a non-numeric value throws here
	Integer.parseInt(nilaiSoat_imsak);
	Integer.parseInt(nilaiSoat_syuruk);
	Integer.parseInt(nilaiSoat_zohor);
	Integer.parseInt(nilaiSoat_asar);
	Integer.parseInt(nilaiSoat_maghrib);
	Integer.parseInt(nilaiSoat_isyak);
	
	// reportDate splits into day, month and year text at index 0, 1 and 2.
	String[] splitTarikh = reportDate.split("-");
	String daya_hari_masehi = splitTarikh[0];
	String daya_bulan_masehi = splitTarikh[1];
	String daya_tahun_masehi = splitTarikh[2];

	// replaceFirst removes leading zeros but keeps a lone "0": "07" becomes "7" and "0" stays "0".
	String hari_masehi =  daya_hari_masehi.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor hari (nombor)
	String bulan_masehi =  daya_bulan_masehi.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor bulan (nombor)
	String tahun_masehi =  daya_tahun_masehi.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor tahun (nombor)
	
	int mhari = Integer.parseInt(hari_masehi); // tukar daripada string ke nombor untuk hari
	int mbulan = Integer.parseInt(bulan_masehi); // tukar daripada string ke nombor untuk bulan
	int mtahun = Integer.parseInt(tahun_masehi); // tukar daripada string ke nombor untuk tahun
	
	// hijriKey is an integer day offset passed to the Hijri converter; a non-numeric value throws
	// NumberFormatException.
	int hijrikey = Integer.parseInt(hijriKey);
	// Hijri.isToString takes year, month, day, the offset and the language key, and its result
	// fills dates.
	dates = new Hijri().isToString(mtahun,mbulan,mhari,hijrikey,bahasaKeya);		
	m2date = dates[0]  + " " +dates[1] + " " +dates[3];    // get Hijriyah date

	// The database Hijri text for today; toUpperCase is called on it below, so a null result would
	// throw when the server option is used.
	hijriServer = db.getHari(reportDate);
	
	// The date line and title are rebound on each call, so a layout set by onActivityResult is
	// picked up.
	tarikh = (TextView) findViewById(AppResources.id.tarikhToday);
	tarikh.setTextColor(splitwarnaColor);
	txtName = (TextView) findViewById(AppResources.id.txt_nama);
	txtName.setTextColor(warnaTitle);
	
	simpleDigitalClock = (TextClock) findViewById(AppResources.id.simpleDigitalClock);
	simpleDigitalClock.setTextColor(splitwarnaColor);
	// The same switchHijriKey that picks the clock format picks waktu24 over waktu for the time
	// texts further down.
	if (switchHijriKey) {
		simpleDigitalClock.setFormat12Hour(null);
		simpleDigitalClock.setFormat24Hour("HH:mm:ss");
	} else {
		simpleDigitalClock.setFormat12Hour("hh:mm:ss a");
		simpleDigitalClock.setFormat24Hour(null);
	}

	// The marquee is rebound here only to apply the running-text colour.
	mMarqueeView = (ScrollTextView) findViewById(AppResources.id.mMarqueeView);
	mMarqueeView.setTextColor(warnaRunningText);
			
	// current is today in the default locale and is used for the alarm-time lookups below.
	SimpleDateFormat sdfe = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
	String current = sdfe.format(Calendar.getInstance().getTime());
	
	final long waktuEsok = System.currentTimeMillis() + (1000*60*60*24);

	Time esok = new Time();
	esok.set(waktuEsok);
	String scurrent = esok.format("%d-%m-%Y");
	
	// SplitWaktu formats times and returns day names through HariIniLama.
	SplitWaktu sw = new SplitWaktu(this);

	// NamaHari is kept in a field because the Maghrib and Isyak code later rebuilds the date line
	// with it.
	NamaHari = sw.HariIniLama(bahasaKey,Integer.toString(today));
	
   ///////// Papar tarikh masehi dan hijrah /////////////
	String masehiHijrah;
    	// With the server option on, methods 1, 9 and 10 show the stored Hijri text; any other
    	// case shows the computed m2date.
    	if (switchHijriJakimKey) {
    		// masehiHijrah keeps the date line without the day name, for Kongsi.
    		if (bukanJakima.equals("1")||bukanJakima.equals("9")||bukanJakima.equals("10")) {
    			tarikh.setText(NamaHari.toUpperCase() + ", " + reportDate + " / " + hijriServer.toUpperCase());
    			masehiHijrah = reportDate + " / " + hijriServer;
    		} else {
    			tarikh.setText(NamaHari.toUpperCase() + ", " + reportDate + " / " + m2date.toUpperCase());
    			masehiHijrah = reportDate + " / " + m2date; 
    		}
	} else {
		// With the server option off, the computed date is shown whatever the method.
		tarikh.setText(NamaHari.toUpperCase() + ", " + reportDate + " / " + m2date.toUpperCase());
		masehiHijrah = reportDate + " / " + m2date;
	}
    	
    	// Methods 1 and 10, and method 9, fill the same fields from the same calls. Any other
    	// method leaves them as they were, and the splits further down need the alarm strings to
    	// be non-null.
    	if (bukanJakima.equals("1")||bukanJakima.equals("10")) {
    		
    		// current and reportDate are both today's dd-MM-yyyy, so the alarm times and the
    		// displayed times come from the same row.
    		String sWaktuSubuh = db.getSubuh(current);
			String sWaktuZohor = db.getZohor(current);
			String sWaktuAsar = db.getAsar(current);
			String sWaktuMaghrib = db.getMaghrib(current);
			String sWaktuIsyak = db.getIsyak(current);
			
  			// The displayed times are kept raw here; SplitWaktu formats them further down.
  			waktuImsak = db.getImsak(reportDate);
  			waktuSubuh = db.getSubuh(reportDate); 			
  			waktuSyuruk = db.getSyuruk(reportDate);
  			waktuZohor = db.getZohor(reportDate); 	
  			waktuAsar = db.getAsar(reportDate);
  			waktuMaghrib = db.getMaghrib(reportDate);  	
  			waktuIsyak = db.getIsyak(reportDate);
  			
  			waktuSubuhAlarm = sw.waktuDekat(sWaktuSubuh); 	
  			waktuZohorAlarm = sw.waktuDekat(sWaktuZohor); 	
  			waktuAsarAlarm = sw.waktuDekat(sWaktuAsar); 	
  			waktuMaghribAlarm = sw.waktuDekat(sWaktuMaghrib); 	
  			waktuIsyakAlarm = sw.waktuDekat(sWaktuIsyak);
  			
  		} else if (bukanJakima.equals("9")) {  		
  			
			// Method 9 reads the same columns because the Indonesian rows are stored through the
			// same addContentPre call.
			String sWaktuSubuh = db.getSubuh(current);
			String sWaktuZohor = db.getZohor(current);
			String sWaktuAsar = db.getAsar(current);
			String sWaktuMaghrib = db.getMaghrib(current);
			String sWaktuIsyak = db.getIsyak(current);
  			
  			// Same displayed-time lookups as methods 1 and 10.
  			waktuImsak = db.getImsak(reportDate);
  			waktuSubuh = db.getSubuh(reportDate); 			
  			waktuSyuruk = db.getSyuruk(reportDate);
  			waktuZohor = db.getZohor(reportDate); 	
  			waktuAsar = db.getAsar(reportDate);
  			waktuMaghrib = db.getMaghrib(reportDate);  	
  			waktuIsyak = db.getIsyak(reportDate);
  			
  			// Alarm strings for method 9, split below in the same way.
  			waktuSubuhAlarm = sw.waktuDekat(sWaktuSubuh); 	
  			waktuZohorAlarm = sw.waktuDekat(sWaktuZohor); 	
  			waktuAsarAlarm = sw.waktuDekat(sWaktuAsar); 	
  			waktuMaghribAlarm = sw.waktuDekat(sWaktuMaghrib); 	
  			waktuIsyakAlarm = sw.waktuDekat(sWaktuIsyak);
	}
  	
  // Re-read from SP, the same default preferences, so the value matches the earlier read unless it
  // changed in between.
  switchHijriKey = SP.getBoolean("switchHijriKey", false);
	// Imsak is formatted only for methods 1, 9 and 10; for others waktuImsakContent keeps its
	// earlier value.
	if (bukanJakima.equals("1")||bukanJakima.equals("9")||bukanJakima.equals("10")) {
		if (switchHijriKey) {
			waktuImsakContent = sw.waktu24(waktuImsak);
		} else {
			waktuImsakContent = sw.waktu(waktuImsak);
		}
	}  
	
		// hide imsak and syuruk when the setting asks for it
		if(switchImsakSyurukKey){
			// Layouts other than 2, 4 and 5 drop the Imsak and Syuruk cards, set side margins on
			// the Subuh card and set the weight sum to 5 for the five remaining cards; 4 and 5 use
			// a bottom margin instead, and layout 2 hides two rows.
			if(!antaramuka.equals("2") && !antaramuka.equals("4") && !antaramuka.equals("5")){
				CardView mVsubuh = (CardView) findViewById(AppResources.id.card_viewSubuh);
				ViewGroup.MarginLayoutParams mParams = (LinearLayout.LayoutParams) mVsubuh.getLayoutParams();
				LinearLayout relativeLayout2 = (LinearLayout) findViewById(AppResources.id.card_waktusolat);
				findViewById(AppResources.id.card_viewImsak).setVisibility(View.GONE);
				findViewById(AppResources.id.card_viewSyuruk).setVisibility(View.GONE);
				mParams.setMargins(15, 0, 5, 0);
				mVsubuh.setLayoutParams(mParams);
				relativeLayout2.setWeightSum((float)5.0);
			}else if(antaramuka.equals("4") || antaramuka.equals("5")){
				CardView mVsubuh = (CardView) findViewById(AppResources.id.card_viewSubuh);
				ViewGroup.MarginLayoutParams mParams = (LinearLayout.LayoutParams) mVsubuh.getLayoutParams();
				LinearLayout relativeLayout2 = (LinearLayout) findViewById(AppResources.id.card_waktusolat);
				findViewById(AppResources.id.card_viewImsak).setVisibility(View.GONE);
				findViewById(AppResources.id.card_viewSyuruk).setVisibility(View.GONE);
				mParams.setMargins(0, 0, 0, 5);
				mVsubuh.setLayoutParams(mParams);
				relativeLayout2.setWeightSum((float)5.0);
			}else if(antaramuka.equals("2")){
				LinearLayout mVimsak = (LinearLayout) findViewById(AppResources.id.linearImsak);
				LinearLayout mVsyuruk = (LinearLayout) findViewById(AppResources.id.linearSyuruk);
				mVimsak.setVisibility(View.GONE);
				mVsyuruk.setVisibility(View.GONE);
			}
			
		}

   // The clock is rebound, but its format was already set above.
   simpleDigitalClock = (TextClock) findViewById(AppResources.id.simpleDigitalClock);
   
   // waktu24 gives 24-hour text and waktu 12-hour text; the 12-hour form later gets the AM/PM
   // suffix from waktuAMPM.
   if(switchHijriKey){   	   		
  		waktuSubuhContent = sw.waktu24(waktuSubuh); 		
  		waktuSyurukContent = sw.waktu24(waktuSyuruk);
  		waktuZohorContent = sw.waktu24(waktuZohor);
  		waktuAsarContent = sw.waktu24(waktuAsar);  		
  		waktuMaghribContent = sw.waktu24(waktuMaghrib); 
  		waktuIsyakContent = sw.waktu24(waktuIsyak);
  	} else {
  		waktuSubuhContent = sw.waktu(waktuSubuh); 		
  		waktuSyurukContent = sw.waktu(waktuSyuruk);
  		waktuZohorContent = sw.waktu(waktuZohor);
  		waktuAsarContent= sw.waktu(waktuAsar);  		
  		waktuMaghribContent = sw.waktu(waktuMaghrib); 
  		waktuIsyakContent = sw.waktu(waktuIsyak);
    }      

  	// Manual method 10: if every time holds a real value, an open "no data" dialog is closed
  	// ("b"); if any holds "--:--", the dialog is shown ("a").
  	if(bukanJakima.equals("10")){
  		// A null time here throws NullPointerException, so the rows for method 10 must exist
  		// before this call.
  		if(!waktuImsak.equals("--:--") && !waktuSubuh.equals("--:--") && !waktuZohor.equals("--:--") 
  		&& !waktuAsar.equals("--:--") && !waktuMaghrib.equals("--:--") && !waktuIsyak.equals("--:--")){
			waktukosongManual("b");
		}else{
			waktukosongManual("a");
		}
  	}
  	
	// The Imsak suffix is computed only for methods that fill waktuImsak.
	if (bukanJakima.equals("1")||bukanJakima.equals("9")||bukanJakima.equals("10")) {
		waktuImsakAMPM = sw.waktuAMPM(waktuImsak); 
	} 
	// waktuAMPM returns the suffix shown after the 12-hour time, e.g. "5:50" followed by its AM/PM
	// text.
	waktuSubuhAMPM = sw.waktuAMPM(waktuSubuh); 
	waktuSyurukAMPM = sw.waktuAMPM(waktuSyuruk); 
	waktuZohorAMPM = sw.waktuAMPM(waktuZohor); 
	waktuAsarAMPM = sw.waktuAMPM(waktuAsar); 
	waktuMaghribAMPM = sw.waktuAMPM(waktuMaghrib); 
	waktuIsyakAMPM = sw.waktuAMPM(waktuIsyak); 

	// The day's raw times, the date line and the location text are handed to Kongsi's setters.
	mKongsi.setWaktuSubuh(waktuSubuh);
	Kongsi.setWaktuZohor(waktuZohor);
	Kongsi.setWaktuAsar(waktuAsar);
	Kongsi.setWaktuMaghrib(waktuMaghrib);
	Kongsi.setWaktuIsyak(waktuIsyak);
	Kongsi.setMasehiHijrah(masehiHijrah);
	Kongsi.setMethodLokasi(dataShare);

	       	String[] tSyuruk = sw.waktuDekat(waktuSyuruk).split(":");
	  		firstSyuruk = Integer.parseInt(tSyuruk[0]);
	  		secondSyuruk = Integer.parseInt(tSyuruk[1]);
	  		String[] tSubuh = waktuSubuhAlarm.split(":");
	  		firstSubuh = Integer.parseInt(tSubuh[0]);
	  		secondSubuh = Integer.parseInt(tSubuh[1]);
	  		String[] timeZohor = waktuZohorAlarm.split(":");
	  		firstZohor = Integer.parseInt(timeZohor[0]);
	  		secondZohor = Integer.parseInt(timeZohor[1]);
	  		String[] timeAsar = waktuAsarAlarm.split(":");
	  		firstAsar = Integer.parseInt(timeAsar[0]);
	  		secondAsar = Integer.parseInt(timeAsar[1]);
	  		String[] timeMaghrib = waktuMaghribAlarm.split(":");
	  		firstMaghrib = Integer.parseInt(timeMaghrib[0]);
	  		secondMaghrib = Integer.parseInt(timeMaghrib[1]);
	  		String[] timeIsyak = waktuIsyakAlarm.split(":");
	  		firstIsyak = Integer.parseInt(timeIsyak[0]);
	  		secondIsyak = Integer.parseInt(timeIsyak[1]);  
	  		
			// These calendars mark the edges of the highlight periods: endTimeSubuh holds Zohor's
			// time, endTimeZohor Asar's, midtimeAsar Maghrib's and endtimeIsyak Isyak's, so each
			// prayer stays highlighted until the next one starts.
			java.util.Calendar endTimeSyuruk = java.util.Calendar.getInstance();
			endTimeSyuruk.set(java.util.Calendar.HOUR_OF_DAY, firstSyuruk);
			endTimeSyuruk.set(java.util.Calendar.MINUTE, secondSyuruk);
			endTimeSyuruk.set(java.util.Calendar.SECOND, 0);
			endTimeSyuruk.set(java.util.Calendar.MILLISECOND, 0);
			// Milliseconds are cleared as well, so the comparisons are exact to the minute.
			java.util.Calendar startTimeSubuh = java.util.Calendar.getInstance();
			startTimeSubuh.set(java.util.Calendar.HOUR_OF_DAY, firstSubuh);
			startTimeSubuh.set(java.util.Calendar.MINUTE, secondSubuh);
			startTimeSubuh.set(java.util.Calendar.SECOND, 0);
			startTimeSubuh.set(java.util.Calendar.MILLISECOND, 0);
			java.util.Calendar endTimeSubuh = java.util.Calendar.getInstance();
			endTimeSubuh.set(java.util.Calendar.HOUR_OF_DAY, firstZohor);
			endTimeSubuh.set(java.util.Calendar.MINUTE, secondZohor);
			endTimeSubuh.set(java.util.Calendar.SECOND, 0);
			endTimeSubuh.set(java.util.Calendar.MILLISECOND, 0);
			java.util.Calendar endTimeZohor = java.util.Calendar.getInstance();
			endTimeZohor.set(java.util.Calendar.HOUR_OF_DAY, firstAsar);
			endTimeZohor.set(java.util.Calendar.MINUTE, secondAsar);
			endTimeZohor.set(java.util.Calendar.SECOND, 0);
			endTimeZohor.set(java.util.Calendar.MILLISECOND, 0);
			java.util.Calendar midtimeAsar = java.util.Calendar.getInstance();
			midtimeAsar.set(java.util.Calendar.HOUR_OF_DAY, firstMaghrib);
			midtimeAsar.set(java.util.Calendar.MINUTE, secondMaghrib);
			midtimeAsar.set(java.util.Calendar.SECOND, 0);
			midtimeAsar.set(java.util.Calendar.MILLISECOND, 0);
			java.util.Calendar endtimeIsyak = java.util.Calendar.getInstance();
			endtimeIsyak.set(java.util.Calendar.HOUR_OF_DAY, firstIsyak);
			endtimeIsyak.set(java.util.Calendar.MINUTE, secondIsyak);
			endtimeIsyak.set(java.util.Calendar.SECOND, 0);
			endtimeIsyak.set(java.util.Calendar.MILLISECOND, 0);
			java.util.Calendar startTimeAlarmSolatIsyak = java.util.Calendar.getInstance();
			startTimeAlarmSolatIsyak.set(java.util.Calendar.HOUR_OF_DAY, 0);
			startTimeAlarmSolatIsyak.set(java.util.Calendar.MINUTE, 1);
			startTimeAlarmSolatIsyak.set(java.util.Calendar.SECOND, 0);
			startTimeAlarmSolatIsyak.set(java.util.Calendar.MILLISECOND, 0);
	        java.util.Calendar endtimeISyah = java.util.Calendar.getInstance();
			endtimeISyah.add(java.util.Calendar.DAY_OF_MONTH, 1);
			endtimeISyah.set(java.util.Calendar.HOUR_OF_DAY, 0);
			endtimeISyah.set(java.util.Calendar.MINUTE, 1);
			endtimeISyah.set(java.util.Calendar.SECOND, 0);
			endtimeISyah.set(java.util.Calendar.MILLISECOND, 0);

			// Check lang Device
			if (bahasaKeya.equals("1")) {
				
				// The seven label strings come from resources named by language; the names for
				// Zohor to Isyak are stored in fields and set on the views later by onResume or
				// onPageSelected.
				txtimsak = getResources().getString(AppResources.string.txtimsak_malay);
				txtsubuh = getResources().getString(AppResources.string.txtsubuh_malay);
				txtterbit = getResources().getString(AppResources.string.txtterbit_malay);
				txtzohor = getResources().getString(AppResources.string.txtzohor_malay);
				txtasar = getResources().getString(AppResources.string.txtasar_malay);
				txtmaghrib = getResources().getString(AppResources.string.txtmaghrib_malay);
				txtisyak = getResources().getString(AppResources.string.txtisyak_malay);
				
			} else if (bahasaKeya.equals("3")) {
				
				// Key "3" picks the _indo resources.
				txtimsak = getResources().getString(AppResources.string.txtimsak_indo);
				txtsubuh = getResources().getString(AppResources.string.txtsubuh_indo);
				txtterbit = getResources().getString(AppResources.string.txtterbit_indo);
				txtzohor = getResources().getString(AppResources.string.txtzohor_indo);
				txtasar = getResources().getString(AppResources.string.txtasar_indo);
				txtmaghrib = getResources().getString(AppResources.string.txtmaghrib_indo);
				txtisyak = getResources().getString(AppResources.string.txtisyak_indo);

			} else {
				txtimsak = getResources().getString(AppResources.string.txtimsak_english);
				txtsubuh = getResources().getString(AppResources.string.txtsubuh_english);
				txtterbit = getResources().getString(AppResources.string.txtterbit_english);
				txtzohor = getResources().getString(AppResources.string.txtzohor_english);
				txtasar = getResources().getString(AppResources.string.txtasar_english);
				txtmaghrib = getResources().getString(AppResources.string.txtmaghrib_english);
				txtisyak = getResources().getString(AppResources.string.txtisyak_english);
			}

			// The views are looked up on each call, so the references match the layout currently
			// set.
			txt_waktu_imsak = (TextView) findViewById(AppResources.id.txt_waktu_imsak);
			txt_waktu_subuh = (TextView) findViewById(AppResources.id.txt_waktu_subuh);
			txt_waktu_syuruk = (TextView) findViewById(AppResources.id.txt_waktu_syuruk);
			txt_waktu_zohor = (TextView) findViewById(AppResources.id.txt_waktu_zohor);
			txt_waktu_asar = (TextView) findViewById(AppResources.id.txt_waktu_asar);
			txt_waktu_maghrib = (TextView) findViewById(AppResources.id.txt_waktu_maghrib);
			txt_waktu_isyak = (TextView) findViewById(AppResources.id.txt_waktu_isyak);
			// waktu
			txt_imsak = (TextView) findViewById(AppResources.id.txt_imsak);
			// The txt_* views receive the formatted times, while the txt_waktu_* views receive the
			// names.
			txt_subuh = (TextView) findViewById(AppResources.id.txt_subuh);
			txt_syuruk = (TextView) findViewById(AppResources.id.txt_syuruk);
			txt_zohor = (TextView) findViewById(AppResources.id.txt_zohor);
			txt_asar = (TextView) findViewById(AppResources.id.txt_asar);
			txt_maghrib = (TextView) findViewById(AppResources.id.txt_maghrib);
			txt_isyak = (TextView) findViewById(AppResources.id.txt_isyak);

			// Only the first three names are set here; Zohor to Isyak are set by onResume or
			// onPageSelected, which may mask them as "----".
			txt_waktu_imsak.setText(txtimsak);
			txt_waktu_imsak.setTextColor(Color.WHITE);
			txt_waktu_subuh.setText(txtsubuh);
			txt_waktu_subuh.setTextColor(Color.WHITE);
			txt_waktu_syuruk.setText(txtterbit);
			txt_waktu_syuruk.setTextColor(Color.WHITE);
			txt_waktu_zohor.setTextColor(Color.WHITE);
			txt_waktu_asar.setTextColor(Color.WHITE);
			txt_waktu_maghrib.setTextColor(Color.WHITE);
			
			// paparCuba is refreshed from PaparPref, but in this method it is only stored.
			SharedPreferences SPcuba = getSharedPreferences("PaparPref", 0);
			paparCuba = SPcuba.getString("key_cuba", null);

			txt_waktu_isyak.setTextColor(Color.WHITE);

			// In 24-hour mode the time stands alone; otherwise the AM/PM suffix is appended after
			// a space.
			if (switchHijriKey) {
				txt_imsak.setText(waktuImsakContent);
				txt_imsak.setTextColor(Color.WHITE);
				txt_subuh.setText(waktuSubuhContent);
				txt_subuh.setTextColor(Color.WHITE);
				txt_syuruk.setText(waktuSyurukContent);
				txt_syuruk.setTextColor(Color.WHITE);
				txt_zohor.setText(waktuZohorContent);
				txt_zohor.setTextColor(Color.WHITE);
				txt_asar.setText(waktuAsarContent);
				txt_asar.setTextColor(Color.WHITE);					
				txt_maghrib.setText(waktuMaghribContent);
				txt_maghrib.setTextColor(Color.WHITE);					
				txt_isyak.setText(waktuIsyakContent);
				txt_isyak.setTextColor(Color.WHITE);

			} else {
				txt_imsak.setText(waktuImsakContent + " "	+ waktuImsakAMPM );
				txt_imsak.setTextColor(Color.WHITE);
				txt_subuh.setText(waktuSubuhContent + " " + waktuSubuhAMPM );
				txt_subuh.setTextColor(Color.WHITE);
				txt_syuruk.setText(waktuSyurukContent + " " + waktuSyurukAMPM );
				txt_syuruk.setTextColor(Color.WHITE);
				txt_zohor.setText(waktuZohorContent + " " + waktuZohorAMPM );
				txt_zohor.setTextColor(Color.WHITE);
				txt_asar.setText(waktuAsarContent + " " + waktuAsarAMPM );
				txt_asar.setTextColor(Color.WHITE);					
				txt_maghrib.setText(waktuMaghribContent + " " + waktuMaghribAMPM);
				txt_maghrib.setTextColor(Color.WHITE);					
				txt_isyak.setText(waktuIsyakContent + " " + waktuIsyakAMPM);
				txt_isyak.setTextColor(Color.WHITE);
			}

			// Highlighting and status flags are computed only for methods 1, 9 and 10.
			if (calculationKey.equals("1")||calculationKey.equals("9")||calculationKey.equals("10")) {

				// Both strings come from the current moment, so they match unless formatting gives
				// different text.
				if (reportDate.equals(todayDate)) {

					// Subuh is highlighted from its time until syuruk, e.g. 05:50 until 07:05;
					// between syuruk and Zohor no period is highlighted.
					if (System.currentTimeMillis() > startTimeSubuh
							.getTimeInMillis()
							&& System.currentTimeMillis() < endTimeSyuruk
									.getTimeInMillis()) {
						// Each matching period whitens every other name and time, so only one pair
						// carries warnaNamaSolatMasuk.
						statusSubuh = "1";
						txt_waktu_imsak.setTextColor(Color.WHITE);
						txt_waktu_subuh.setTextColor(warnaNamaSolatMasuk);
						txt_waktu_syuruk.setTextColor(Color.WHITE);
						txt_waktu_zohor.setTextColor(Color.WHITE);
						txt_waktu_asar.setTextColor(Color.WHITE);
						txt_waktu_maghrib.setTextColor(Color.WHITE);
						txt_waktu_isyak.setTextColor(Color.WHITE);

						txt_imsak.setTextColor(Color.WHITE);
						txt_subuh.setTextColor(warnaNamaSolatMasuk);
						txt_syuruk.setTextColor(Color.WHITE);
						txt_zohor.setTextColor(Color.WHITE);
						txt_asar.setTextColor(Color.WHITE);
						txt_maghrib.setTextColor(Color.WHITE);
						txt_isyak.setTextColor(Color.WHITE);

					} else
						statusSubuh = "0";

					// Zohor is highlighted from its time until Asar's.
					if (System.currentTimeMillis() > endTimeSubuh
							.getTimeInMillis()
							&& System.currentTimeMillis() < endTimeZohor
									.getTimeInMillis()) {
						statusZohor = "1";
						txt_waktu_imsak.setTextColor(Color.WHITE);
						txt_waktu_subuh.setTextColor(Color.WHITE);
						txt_waktu_syuruk.setTextColor(Color.WHITE);
						txt_waktu_zohor.setTextColor(warnaNamaSolatMasuk);
						txt_waktu_asar.setTextColor(Color.WHITE);
						txt_waktu_maghrib.setTextColor(Color.WHITE);
						txt_waktu_isyak.setTextColor(Color.WHITE);

						txt_imsak.setTextColor(Color.WHITE);
						txt_subuh.setTextColor(Color.WHITE);
						txt_syuruk.setTextColor(Color.WHITE);
						txt_zohor.setTextColor(warnaNamaSolatMasuk);
						txt_asar.setTextColor(Color.WHITE);
						txt_maghrib.setTextColor(Color.WHITE);
						txt_isyak.setTextColor(Color.WHITE);
					} else
						statusZohor = "0";

					// Asar is highlighted from its time until Maghrib's.
					if (System.currentTimeMillis() > endTimeZohor
							.getTimeInMillis()
							&& System.currentTimeMillis() < midtimeAsar
									.getTimeInMillis()) {
						statusAsar = "1";
						txt_waktu_imsak.setTextColor(Color.WHITE);
						txt_waktu_subuh.setTextColor(Color.WHITE);
						txt_waktu_syuruk.setTextColor(Color.WHITE);
						txt_waktu_zohor.setTextColor(Color.WHITE);
						txt_waktu_asar.setTextColor(warnaNamaSolatMasuk);
						txt_waktu_maghrib.setTextColor(Color.WHITE);
						txt_waktu_isyak.setTextColor(Color.WHITE);

						txt_imsak.setTextColor(Color.WHITE);
						txt_subuh.setTextColor(Color.WHITE);
						txt_syuruk.setTextColor(Color.WHITE);
						txt_zohor.setTextColor(Color.WHITE);
						txt_asar.setTextColor(warnaNamaSolatMasuk);
						txt_maghrib.setTextColor(Color.WHITE);
						txt_isyak.setTextColor(Color.WHITE);
					} else
						statusAsar = "0";

					// From Maghrib until Isyak, the date line also switches its Hijri part to
					// tomorrow's date, computed from the present moment plus one day with the same
					// offset.
					if (System.currentTimeMillis() > midtimeAsar
							.getTimeInMillis()
							&& System.currentTimeMillis() < endtimeIsyak
									.getTimeInMillis()) {
						// calHijri is moved one day ahead, but the text below is formatted from
						// yourDateMillisHijri.
						calHijri = Calendar.getInstance();
						yourDateMillisHijri = System.currentTimeMillis() + (1000*60*60*24);
						calHijri.add(Calendar.DATE, 1);
						calHijri.getTime();
						Time now2 = new Time();
						now2.set(yourDateMillisHijri);
						// reportDateHijri is tomorrow as dd-MM-yyyy and serves both the converter
						// and the database Hijri lookup.
						reportDateHijri = now2.format("%d-%m-%Y");
						
						// Tomorrow's parts are stripped of leading zeros and parsed, as was done
						// for today.
						String[] splitTarikh2 = reportDateHijri.split("-");
						String daya_hari_masehi2 = splitTarikh2[0];
						String daya_bulan_masehi2 = splitTarikh2[1];
						String daya_tahun_masehi2 = splitTarikh2[2];

						String hari_masehi2 =  daya_hari_masehi2.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor hari (nombor)
						String bulan_masehi2 =  daya_bulan_masehi2.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor bulan (nombor)
						String tahun_masehi2 =  daya_tahun_masehi2.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor tahun (nombor)
						
						int mhari2 = Integer.parseInt(hari_masehi2); // tukar daripada string ke nombor untuk hari
						int mbulan2 = Integer.parseInt(bulan_masehi2); // tukar daripada string ke nombor untuk bulan
						int mtahun2 = Integer.parseInt(tahun_masehi2); // tukar daripada string ke nombor untuk tahun
						
						// The same hijriKey offset applies to tomorrow's conversion.
						int hijrikey2 = Integer.parseInt(hijriKey);
						datesHijri = new Hijri().isToString(mtahun2,mbulan2,mhari2,hijrikey2,bahasaKeya);		
						m2dateHijri = datesHijri[0]  + " " +datesHijri[1] + " " +datesHijri[3];    // get Hijriyah date

						
						tarikh = (TextView) findViewById(AppResources.id.tarikhToday);
						
						// The Gregorian part stays today's reportDate, and only the Hijri part
						// moves forward.
						if (switchHijriJakimKey) {
							tarikh.setText(NamaHari.toUpperCase()+ ", " + reportDate + " / "+ db.getHari(reportDateHijri).toUpperCase());
						} else {
							tarikh.setText(NamaHari.toUpperCase()+ ", "+ reportDate + " / " + m2dateHijri.toUpperCase());
						}
							tarikh.setTextColor(splitwarnaColor);
						// statusMaghrib is set after the date line changes, and then Maghrib's
						// pair is coloured.
						statusMaghrib = "1";
							
						txt_waktu_imsak.setTextColor(Color.WHITE);
						txt_waktu_subuh.setTextColor(Color.WHITE);
						txt_waktu_syuruk.setTextColor(Color.WHITE);
						txt_waktu_zohor.setTextColor(Color.WHITE);
						txt_waktu_asar.setTextColor(Color.WHITE);
						txt_waktu_maghrib.setTextColor(warnaNamaSolatMasuk);
						txt_waktu_isyak.setTextColor(Color.WHITE);

						txt_imsak.setTextColor(Color.WHITE);
						txt_subuh.setTextColor(Color.WHITE);
						txt_syuruk.setTextColor(Color.WHITE);
						txt_zohor.setTextColor(Color.WHITE);
						txt_asar.setTextColor(Color.WHITE);
						txt_maghrib.setTextColor(warnaNamaSolatMasuk);
						txt_isyak.setTextColor(Color.WHITE);
					} else
						statusMaghrib = "0";
					// After Isyak, until midnight, Isyak is highlighted and the Hijri part also
					// shows tomorrow's date.
					if (System.currentTimeMillis() > endtimeIsyak
							.getTimeInMillis()) {
						calHijri = Calendar.getInstance();
						yourDateMillisHijri = System.currentTimeMillis() + (1000*60*60*24);
						calHijri.add(Calendar.DATE, 1);
						calHijri.getTime();
						Time now2 = new Time();
						now2.set(yourDateMillisHijri);
						reportDateHijri = now2.format("%d-%m-%Y");
						
						String[] splitTarikh2 = reportDateHijri.split("-");
						String daya_hari_masehi2 = splitTarikh2[0];
						String daya_bulan_masehi2 = splitTarikh2[1];
						String daya_tahun_masehi2 = splitTarikh2[2];

						String hari_masehi2 =  daya_hari_masehi2.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor hari (nombor)
						String bulan_masehi2 =  daya_bulan_masehi2.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor bulan (nombor)
						String tahun_masehi2 =  daya_tahun_masehi2.replaceFirst("^0+(?!$)", ""); // membuang sifar bagi nombor tahun (nombor)
						
						int mhari2 = Integer.parseInt(hari_masehi2); // tukar daripada string ke nombor untuk hari
						int mbulan2 = Integer.parseInt(bulan_masehi2); // tukar daripada string ke nombor untuk bulan
						int mtahun2 = Integer.parseInt(tahun_masehi2); // tukar daripada string ke nombor untuk tahun
						
						int hijrikey2 = Integer.parseInt(hijriKey);
						datesHijri = new Hijri().isToString(mtahun2,mbulan2,mhari2,hijrikey2,bahasaKeya);		
						m2dateHijri = datesHijri[0]  + " " +datesHijri[1] + " " +datesHijri[3];    // get Hijriyah date

						
						tarikh = (TextView) findViewById(AppResources.id.tarikhToday);
						
						if (switchHijriJakimKey) {
							tarikh.setText(NamaHari.toUpperCase()
									+ ", " + reportDate + " / "
									+ db.getHari(reportDateHijri)
											.toUpperCase());
						} else {
							tarikh.setText(NamaHari.toUpperCase()
									+ ", " + reportDate + " / "
									+ m2dateHijri.toUpperCase());
						}
							tarikh.setTextColor(splitwarnaColor);
						// statusIsyak marks the evening period that runs until the day's calendars
						// reset at midnight.
						statusIsyak = "1";
							
						txt_waktu_imsak.setTextColor(Color.WHITE);
						txt_waktu_subuh.setTextColor(Color.WHITE);
						txt_waktu_syuruk.setTextColor(Color.WHITE);
						txt_waktu_zohor.setTextColor(Color.WHITE);
						txt_waktu_asar.setTextColor(Color.WHITE);
						txt_waktu_maghrib.setTextColor(Color.WHITE);
						txt_waktu_isyak.setTextColor(warnaNamaSolatMasuk);

						txt_imsak.setTextColor(Color.WHITE);
						txt_subuh.setTextColor(Color.WHITE);
						txt_syuruk.setTextColor(Color.WHITE);
						txt_zohor.setTextColor(Color.WHITE);
						txt_asar.setTextColor(Color.WHITE);
						txt_maghrib.setTextColor(Color.WHITE);
						txt_isyak.setTextColor(warnaNamaSolatMasuk);
						
						} else
						statusIsyak = "0";
				} else {
					// When the two date strings differ, every status flag is cleared and no colour
					// changes are made.
					statusSubuh = "0";
					statusZohor = "0";
					statusAsar = "0";
					statusMaghrib = "0";
					statusIsyak = "0";
				}
			} else {
				// Methods other than 1, 9 and 10 get all status flags cleared as well.
				statusSubuh = "0";
				statusZohor = "0";
				statusAsar = "0";
				statusMaghrib = "0";
				statusIsyak = "0";
			}
	
	// Method 9 (Indonesia) decides whether to download fresh times; on a download it also starts a
	// billing connection to refresh the subscription flags.
	if(calculationKey.equals("9")){
		// A fresh DatabaseHandler replaces db before the stored-data checks.
		db = new DatabaseHandler(MainActivity.this); //// sqlite helper
		// getTarikh reports whether rows exist; "notempty" is the only value treated as having
		// data.
		waktuHari = db.getTarikh();
		if (waktuHari.equals("notempty")) {

			// The stored key is the zone or city code saved after the last download.
			String updateWaktuSolatTime = db.getUpdateWaktuSolat(); // waktu untuk update

			// Equal keys mean the stored rows belong to the selected city, so nothing is
			// downloaded.
			if (downloadTypeIndoKota.equals(updateWaktuSolatTime)) {

			} else {
				// Old rows are deleted before the connectivity check, so without a connection the
				// day has no times and waktukosong can show its dialog.
				db.deleteContent();
				// ConnectionDetector decides whether the download and the billing query are tried
				// at all.
				cd = new ConnectionDetector(this);
				isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent) {
					// A new billing client is built for every download, and its connection and
					// purchase query run alongside the download below.
					BillingClient.Builder builder = BillingClient.newBuilder(this);
					// Pending-purchase support is turned on before build(), as the billing builder
					// expects.
					builder.enablePendingPurchases();
					// This activity receives purchase updates through onPurchasesUpdated.
					builder.setListener(this);
					final BillingClient bu =  builder.build();
					// billingClient is set before startConnection so that the setup callback can
					// read it.
					billingClient = bu;
			        // startConnection returns at once; the listener reports setup success or a
			        // later disconnection.
			        bu.startConnection(new BillingClientStateListener() {
			            @Override
			            public void onBillingSetupFinished(BillingResult billingResult) {
			            	// Response code 0 is the billing library's OK.
			            	if (billingResult.getResponseCode() == 0) {
			    				BillingClient c = billingClient;
			    				QueryPurchasesParams.Builder pr = QueryPurchasesParams.newBuilder();
			    				// "subs" is the subscription product type.
			    				pr.setProductType("subs");
			    				c.queryPurchasesAsync(pr.build(),
			    						new PurchasesResponseListener() {
			    							@Override
			    							public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
			    								// On an OK query, purchases are first handled for
			    								// acknowledgement and toasts, then every ID's stored
			    								// flag is reset from this query below.
			    								if (billingResult.getResponseCode() == 0) {
			    									// Process the result.
			    					                if (purchases.size() > 0) {
			    					                    // handleSusbcriptionPurchases posts its own
			    					                    // preference writes to the UI thread, while the loop
			    					                    // below writes directly in this callback.
			    					                    handleSusbcriptionPurchases(purchases);
			    					                }
			    					                
			    					                // purchaseItemIndex collects the positions of IDs
			    					                // found in some purchase, so the final loop can
			    					                // clear the rest.
			    					                ArrayList<Integer> purchaseItemIndex = new ArrayList<>();
			    					                // With purchases, only matched IDs may become true;
			    					                // with none, every ID is set to false.
			    					                if(purchases.size() > 0) {

			    					                    for (int i = 0; i < purchases.size(); i++) {
			    					                        String subscribeItemId = "";

			    					                        // A purchase is matched to a subscription ID when
			    					                        // its product list contains that ID. If several IDs
			    					                        // are contained, the last one in subcribeItemIDs
			    					                        // wins, because later matches overwrite
			    					                        // subscribeItemId. subcribeItemIDs must be filled
			    					                        // before this callback runs.
			    					                        for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                            if (purchases.get(i).getProducts().contains(subcribeItemIDs.get(j))) {
			    					                                subscribeItemId = subcribeItemIDs.get(j);
			    					                            }
			    					                        }
			    					                        // check for item that have been purchase
			    					                        int index = subcribeItemIDs.indexOf(subscribeItemId);

			    					                        if (index > -1) {
			    					                            purchaseItemIndex.add(index);

			    					                            // For a matched ID the preference is stored as true
			    					                            // only when that purchase's state equals 1. Any other
			    					                            // value stores false.
			    					                            if(purchases.get(i).getPurchaseState() == 1) {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), true);
			    					                            } else {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), false);
			    					                            }

			    					                        }

			    					                    }
			    					                    //set other subscription item that is not purchased to false
			    					                    for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                        // An ID that no purchase matched is stored as false,
			    					                        // so a lapsed subscription stops counting.
			    					                        if (purchaseItemIndex.indexOf(j) == -1) {
																saveSubscribeItemValueToPref(subcribeItemIDs.get(j), false);

			    					                        }
			    					                    }
			    					                } else {
			    					                    // there is no purchase
			    					                    for (int i = 0; i < subcribeItemIDs.size(); i++) {
			    					                        saveSubscribeItemValueToPref(subcribeItemIDs.get(i), false);

			    					                    }
			    					                }

			    								} else 
			    								{
			    									// A failed query only shows a toast; the stored
			    									// flags are left unchanged.
			    									runOnUiThread(new Runnable() {
			    			            	            @Override
			    			            	            public void run() {
			    			            	            	Toast.makeText(getApplicationContext(), " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
			    			            	            }
			    			            	        });
			    								}
			    								
			    							}
			    						});
			            	}
			                
			            }
			            @Override
			            public void onBillingServiceDisconnected() {
			            	// A lost connection only shows a toast; no reconnection is attempted
			            	// here.
			            	runOnUiThread(new Runnable() {
		            	            @Override
		            	            public void run() {
		            	            	Toast.makeText(getApplicationContext(), "Service Disconnected ", Toast.LENGTH_SHORT).show();
		            	            }
		            	        });
			            }
			        });

					// The stored key is updated right after the request is enqueued, before any
					// response arrives; the success path calls processUtama again, which then
					// finds the keys equal and does not download a second time.
					loadDataWaktuSolatIndo();
					db.updateUpdateWaktuSolat(downloadTypeIndoKota);
				} else {
					// Offline, waktukosong shows its dialog if the day's Subuh time reads "--:--"
					// or "00:00".
					waktukosong();
				}
			}
		} else {
			// With no rows, a download runs whenever there is a connection, whatever the stored
			// key says.
			String updateWaktuSolatTime = db.getUpdateWaktuSolat(); // waktu untuk update
				// Same connectivity check as the stale-key path above.
				cd = new ConnectionDetector(this);
				isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent) {
					// Another billing client replaces the previous one for this download.
					BillingClient.Builder builder = BillingClient.newBuilder(this);
					builder.enablePendingPurchases();
					builder.setListener(this);
					final BillingClient bu =  builder.build();
					billingClient = bu;
			        bu.startConnection(new BillingClientStateListener() {
			            @Override
			            public void onBillingSetupFinished(BillingResult billingResult) {
			            	if (billingResult.getResponseCode() == 0) {
			    				BillingClient c = billingClient;
			    				QueryPurchasesParams.Builder pr = QueryPurchasesParams.newBuilder();
			    				pr.setProductType("subs");
			    				c.queryPurchasesAsync(pr.build(),
			    						new PurchasesResponseListener() {
			    							@Override
			    							public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
			    								// The query handling below repeats the stale-key
			    								// path above: handle the purchases, then reset each
			    								// ID's flag.
			    								if (billingResult.getResponseCode() == 0) {
			    									// Process the result.
			    					                if (purchases.size() > 0) {
			    					                    // Acknowledgement and toasts for this query's
			    					                    // purchases.
			    					                    handleSusbcriptionPurchases(purchases);
			    					                }
			    					                
			    					                // Positions of the IDs that some purchase contains.
			    					                ArrayList<Integer> purchaseItemIndex = new ArrayList<>();
			    					                if(purchases.size() > 0) {

			    					                    for (int i = 0; i < purchases.size(); i++) {
			    					                        String subscribeItemId = "";

			    					                        for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                            if (purchases.get(i).getProducts().contains(subcribeItemIDs.get(j))) {
			    					                                subscribeItemId = subcribeItemIDs.get(j);
			    					                            }
			    					                        }
			    					                        // check for item that have been purchase
			    					                        int index = subcribeItemIDs.indexOf(subscribeItemId);

			    					                        if (index > -1) {
			    					                            purchaseItemIndex.add(index);

			    					                            // Only PURCHASED (1) stores true; pending or
			    					                            // unspecified purchases store false.
			    					                            if(purchases.get(i).getPurchaseState() == 1) {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), true);
			    					                            } else {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), false);
			    					                            }

			    					                        }

			    					                    }
			    					                    //set other subscription item that is not purchased to false
			    					                    for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                        // IDs without a matching purchase are cleared.
			    					                        if (purchaseItemIndex.indexOf(j) == -1) {
																saveSubscribeItemValueToPref(subcribeItemIDs.get(j), false);

			    					                        }
			    					                    }
			    					                } else {
			    					                    // there is no purchase
			    					                    for (int i = 0; i < subcribeItemIDs.size(); i++) {
			    					                        saveSubscribeItemValueToPref(subcribeItemIDs.get(i), false);

			    					                    }
			    					                }

			    								} else 
			    								{
			    									// Errors are reported with the query's debug
			    									// message.
			    									runOnUiThread(new Runnable() {
			    			            	            @Override
			    			            	            public void run() {
			    			            	            	Toast.makeText(getApplicationContext(), " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
			    			            	            }
			    			            	        });
			    								}
			    								
			    							}
			    						});
			            	}
			                
			            }
			            @Override
			            public void onBillingServiceDisconnected() {
			            	runOnUiThread(new Runnable() {
		            	            @Override
		            	            public void run() {
		            	            	Toast.makeText(getApplicationContext(), "Service Disconnected ", Toast.LENGTH_SHORT).show();
		            	            }
		            	        });
			            }
			        });

					// The Indonesian download runs even though no rows existed, and the city key
					// is stored at once.
					loadDataWaktuSolatIndo();
					db.updateUpdateWaktuSolat(downloadTypeIndoKota);
				} else {
					// Without a connection and without rows, the dialog offers to retry.
					waktukosong();
				}
		}

	} else if (calculationKey.equals("1")||calculationKey.equals("10"))
	{
		
		// Methods 1 and 10 share this path and download through loadDataWaktuSolat.
		db = new DatabaseHandler(MainActivity.this); //// sqlite helper
		// Same row check as for method 9.
		waktuHari = db.getTarikh();
		if (waktuHari.equals("notempty")) {

			// For method 10 the compared and stored key is fixed at "SBH01", the same code
			// loadDataWaktuSolat sends for that method.
			if (calculationKey.equals("10")) {
				downloadType = "SBH01";
			}

			// The stored key is compared with the selected zone, so a zone change triggers a
			// download.
			String updateWaktuSolatTime = db.getUpdateWaktuSolat(); // waktu untuk update

			// Equal keys mean the rows already hold the selected zone's times.
			if (downloadType.equals(updateWaktuSolatTime)) {
				
			} else {
				// Rows are removed before connectivity is known, so an offline box shows the
				// no-data dialog.
				db.deleteContent();
				cd = new ConnectionDetector(this);
				isInternetPresent = cd.isConnectingToInternet();
				// A download needs a connection; the billing refresh starts alongside it.
				if (isInternetPresent) {
					// pDialog_json is built here, while the download itself shows pDialog_update
					// through showProgressDialog.
					pDialog_json = new ProgressDialog(MainActivity.this);
					pDialog_json.setMessage("Please wait...");
					pDialog_json.setCancelable(false);
					
					// A fresh billing client for this download.
					BillingClient.Builder builder = BillingClient.newBuilder(this);
					builder.enablePendingPurchases();
					builder.setListener(this);
					final BillingClient bu =  builder.build();
					billingClient = bu;
			        bu.startConnection(new BillingClientStateListener() {
			            @Override
			            public void onBillingSetupFinished(BillingResult billingResult) {
			            	if (billingResult.getResponseCode() == 0) {
			    				BillingClient c = billingClient;
			    				QueryPurchasesParams.Builder pr = QueryPurchasesParams.newBuilder();
			    				pr.setProductType("subs");
			    				c.queryPurchasesAsync(pr.build(),
			    						new PurchasesResponseListener() {
			    							@Override
			    							public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
			    								// An OK query resets the stored subscription flags
			    								// from the returned purchases.
			    								if (billingResult.getResponseCode() == 0) {
			    									// Process the result.
			    					                if (purchases.size() > 0) {
			    					                    // Purchases are first acknowledged where needed.
			    					                    handleSusbcriptionPurchases(purchases);
			    					                }
			    					                
			    					                ArrayList<Integer> purchaseItemIndex = new ArrayList<>();
			    					                if(purchases.size() > 0) {

			    					                    for (int i = 0; i < purchases.size(); i++) {
			    					                        String subscribeItemId = "";

			    					                        for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                            if (purchases.get(i).getProducts().contains(subcribeItemIDs.get(j))) {
			    					                                subscribeItemId = subcribeItemIDs.get(j);
			    					                            }
			    					                        }
			    					                        // check for item that have been purchase
			    					                        int index = subcribeItemIDs.indexOf(subscribeItemId);

			    					                        if (index > -1) {
			    					                            purchaseItemIndex.add(index);

			    					                            // A matched ID stores true only for state 1.
			    					                            if(purchases.get(i).getPurchaseState() == 1) {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), true);
			    					                            } else {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), false);
			    					                            }

			    					                        }

			    					                    }
			    					                    //set other subscription item that is not purchased to false
			    					                    for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                        // Remaining IDs are set to false.
			    					                        if (purchaseItemIndex.indexOf(j) == -1) {
																saveSubscribeItemValueToPref(subcribeItemIDs.get(j), false);

			    					                        }
			    					                    }
			    					                } else {
			    					                    // there is no purchase
			    					                    for (int i = 0; i < subcribeItemIDs.size(); i++) {
			    					                        saveSubscribeItemValueToPref(subcribeItemIDs.get(i), false);

			    					                    }
			    					                }

			    								} else 
			    								{
			    									runOnUiThread(new Runnable() {
			    			            	            @Override
			    			            	            public void run() {
			    			            	            	Toast.makeText(getApplicationContext(), " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
			    			            	            }
			    			            	        });
			    								}
			    								
			    							}
			    						});
			            	}
			                
			            }
			            @Override
			            public void onBillingServiceDisconnected() {
			            	runOnUiThread(new Runnable() {
		            	            @Override
		            	            public void run() {
		            	            	Toast.makeText(getApplicationContext(), "Service Disconnected ", Toast.LENGTH_SHORT).show();
		            	            }
		            	        });
			            }
			        });

					// loadDataWaktuSolat deletes the rows again, fetches the zone's times and, on
					// success, calls processUtama.
					loadDataWaktuSolat();
					// Storing the key right away keeps the processUtama call after a successful
					// response from downloading again.
					db.updateUpdateWaktuSolat(downloadType);
				} else {
					// Offline after the rows were deleted: the dialog tells the user to connect or
					// to correct the date.
					waktukosong();
				}
			}
		} else {
			// The stored key is read but not compared on this no-rows path.
			String updateWaktuSolatTime = db.getUpdateWaktuSolat(); // waktu untuk update
				cd = new ConnectionDetector(this);
				isInternetPresent = cd.isConnectingToInternet();
				// With a connection, the download always runs when no rows exist.
				if (isInternetPresent) {
					pDialog_json = new ProgressDialog(MainActivity.this);
					pDialog_json.setMessage("Please wait...");
					pDialog_json.setCancelable(false);
					
					// This billing client replaces any earlier one.
					BillingClient.Builder builder = BillingClient.newBuilder(this);
					builder.enablePendingPurchases();
					builder.setListener(this);
					final BillingClient bu =  builder.build();
					billingClient = bu;
			        bu.startConnection(new BillingClientStateListener() {
			            @Override
			            public void onBillingSetupFinished(BillingResult billingResult) {
			            	if (billingResult.getResponseCode() == 0) {
			    				BillingClient c = billingClient;
			    				QueryPurchasesParams.Builder pr = QueryPurchasesParams.newBuilder();
			    				pr.setProductType("subs");
			    				c.queryPurchasesAsync(pr.build(),
			    						new PurchasesResponseListener() {
			    							@Override
			    							public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
			    								// Same flag refresh as the other download paths.
			    								if (billingResult.getResponseCode() == 0) {
			    									// Process the result.
			    					                if (purchases.size() > 0) {
			    					                    handleSusbcriptionPurchases(purchases);
			    					                }
			    					                
			    					                ArrayList<Integer> purchaseItemIndex = new ArrayList<>();
			    					                if(purchases.size() > 0) {

			    					                    for (int i = 0; i < purchases.size(); i++) {
			    					                        String subscribeItemId = "";

			    					                        for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                            if (purchases.get(i).getProducts().contains(subcribeItemIDs.get(j))) {
			    					                                subscribeItemId = subcribeItemIDs.get(j);
			    					                            }
			    					                        }
			    					                        // check for item that have been purchase
			    					                        int index = subcribeItemIDs.indexOf(subscribeItemId);

			    					                        if (index > -1) {
			    					                            purchaseItemIndex.add(index);

			    					                            // Purchased state 1 keeps the ID subscribed.
			    					                            if(purchases.get(i).getPurchaseState() == 1) {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), true);
			    					                            } else {
			    						                            saveSubscribeItemValueToPref(subcribeItemIDs.get(index), false);
			    					                            }

			    					                        }

			    					                    }
			    					                    //set other subscription item that is not purchased to false
			    					                    for (int j = 0; j < subcribeItemIDs.size(); j++) {
			    					                        if (purchaseItemIndex.indexOf(j) == -1) {
																saveSubscribeItemValueToPref(subcribeItemIDs.get(j), false);

			    					                        }
			    					                    }
			    					                } else {
			    					                    // there is no purchase
			    					                    for (int i = 0; i < subcribeItemIDs.size(); i++) {
			    					                        saveSubscribeItemValueToPref(subcribeItemIDs.get(i), false);

			    					                    }
			    					                }

			    								} else 
			    								{
			    									runOnUiThread(new Runnable() {
			    			            	            @Override
			    			            	            public void run() {
			    			            	            	Toast.makeText(getApplicationContext(), " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
			    			            	            }
			    			            	        });
			    								}
			    								
			    							}
			    						});
			            	}
			                
			            }
			            @Override
			            public void onBillingServiceDisconnected() {
			            	runOnUiThread(new Runnable() {
		            	            @Override
		            	            public void run() {
		            	            	Toast.makeText(getApplicationContext(), "Service Disconnected ", Toast.LENGTH_SHORT).show();
		            	            }
		            	        });
			            }
			        });

					// The Malaysian download, followed by storing the zone key.
					loadDataWaktuSolat();
					db.updateUpdateWaktuSolat(downloadType);
				} else {
					// Offline with no rows ends at the no-data dialog.
					waktukosong();
				}
		}
	}
}

        /**
         * Returns the activity recorded by onCreate, or null before the first onCreate.
         */
        public static MainActivity getInstance() {
            return instance;
        }

        /**
         * Dismisses only a dialog that exists and is showing, so the success and failure paths can
         * both call it safely.
         */
        private void dismissProgressDialog() {
            if (pDialog_update != null && pDialog_update.isShowing()) {
                pDialog_update.dismiss();
            }
        }

        /**
         * Delay in milliseconds from now to the next hour:minute. At 08:00, (7, 10) has passed, so
         * a day is added and the result is 23 h 10 min; (24, 0) is read by the lenient Calendar as
         * 00:00 tomorrow, giving the time until midnight.
         */
        private long getDelayUntil(int hour, int minute) {
            java.util.Calendar now = java.util.Calendar.getInstance();
            // Cloning now keeps the date and time zone, so only the fields set below change.
            java.util.Calendar scheduledTime = (java.util.Calendar) now.clone();
            scheduledTime.set(java.util.Calendar.HOUR_OF_DAY, hour);
            scheduledTime.set(java.util.Calendar.MINUTE, minute);
            scheduledTime.set(java.util.Calendar.SECOND, 0);
            scheduledTime.set(java.util.Calendar.MILLISECOND, 0);

            // If already passed, schedule for the next day
            if (now.after(scheduledTime)) {
                // A target equal to now is not moved, so the delay is 0 and the timer fires at
                // once.
                scheduledTime.add(java.util.Calendar.DAY_OF_YEAR, 1);
            }

            // The difference is always non-negative, because the target was moved past now when
            // needed.
            return scheduledTime.getTimeInMillis() - now.getTimeInMillis();
        }

        /**
         * Targets six minutes before the prayer minute, at second 59, which is 5 min 1 s before
         * the prayer; Zohor at 13:15 gives 13:09:59.
         */
        private long getDelayUntilWaktuSolat(int hour, int minute) {
            java.util.Calendar now = java.util.Calendar.getInstance();
            java.util.Calendar scheduledTime = (java.util.Calendar) now.clone();
            scheduledTime.set(java.util.Calendar.HOUR_OF_DAY, hour);
            // A minute below 6 goes negative and the lenient Calendar borrows an hour: 00:03
            // becomes 23:57:59 of the previous day, which the loop below moves forward.
            scheduledTime.set(java.util.Calendar.MINUTE, minute - 6);
            // Second 59 puts the alarm one second before the minute in which the five-minute
            // window of onPageSelected opens.
            scheduledTime.set(java.util.Calendar.SECOND, 59);
            scheduledTime.set(java.util.Calendar.MILLISECOND, 0);

            // If already passed, schedule for the next day (twice when minute - 6 rolled back into yesterday)
            while (now.after(scheduledTime)) {
                // A while loop rather than an if, because the borrowed target can sit a full day
                // behind now.
                scheduledTime.add(java.util.Calendar.DAY_OF_YEAR, 1);
            }

            // The delay to the target, e.g. 5 min 1 s less than the time left until the prayer.
            return scheduledTime.getTimeInMillis() - now.getTimeInMillis();
        }

        /**
         * Returns the text after the last '/' of the URI's path, e.g. a path ending
         * "/clips/intro.mp4" gives "intro.mp4"; a null URI or a path without '/' gives null.
         */
        public static String getFileName(Uri uri) {
            String fileName = null;
            if (uri == null) {
                return null;
            }
            String path = uri.getPath();
            // lastIndexOf finds the final separator, so nested folders are skipped.
            int slash = path.lastIndexOf('/');
            if (slash != -1) {
                fileName = path.substring(slash + 1);
            }
            return fileName;
        }

        /**
         * Collects the full path of each entry in the Downloads folder under external storage; a
         * missing folder or a null listing gives no entries.
         */
        private void getImages() {
            List<String> list = new ArrayList<>();
            String[] names = new String[0];
            // The folder path is built from the external storage root returned by Environment.
            File file = new File(Environment.getExternalStorageDirectory() + "/Downloads");
            if (file.exists()) {
                // File.list returns null on an I/O error or when the path is not a directory;
                // names then stays the empty array.
                String[] listed = file.list();
                if (listed != null) {
                    names = listed;
                }
            }
            // Each name is joined to the folder path with '/'.
            for (int i = 0; i < names.length; i++) {
                list.add(file.getPath() + "/" + names[i]);
            }
        }

        /**
         * Editor for the MyPref file, the same file as PREF_FILE, where subscription and item
         * flags are kept.
         */
        private SharedPreferences.Editor getPreferenceEditObject() {
            return getApplicationContext().getSharedPreferences("MyPref", 0).edit();
        }

        /**
         * MyPref is opened with mode 0, which is MODE_PRIVATE.
         */
        private SharedPreferences getPreferenceObject() {
            return getApplicationContext().getSharedPreferences("MyPref", 0);
        }

        /**
         * Builds an android.resource URI from this package name and a resource id, the form the
         * slider's image loader receives for the bundled slides.
         */
        public static Uri getUrlDrawable(int resId) {
            return Uri.parse("android.resource://com.oblatra.waktusolattv/" + resId);
        }

        /**
         * 0 is PackageManager.PERMISSION_GRANTED, so this is true only when POST_NOTIFICATIONS has
         * been granted.
         */
        private boolean hasNotificationPermission() {
            return ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0;
        }

        /**
         * Downloads the selected zone's times: picks the zone code, clears the table, sends the
         * request with the encoded mosque name, stores the returned rows and calls processUtama
         * again, or on failure shows the no-data dialog.
         */
        private void loadDataWaktuSolat() {
            // The dialog stays up until one of the dismissProgressDialog calls in the callback
            // runs.
            showProgressDialog();
            Date date = new Date();
            // The request date uses yyyy-MM-dd, unlike the dd-MM-yyyy keys used for lookups.
            Tarikh = new SimpleDateFormat("yyyy-MM-dd").format(date);
            String downloadType = SPA.getString("downloadType", "NA");
            String downloadTypeIndo = SPA.getString("downloadTypeIndo", "NA");
            final String bukanJakim = SPA.getString("calculationKey", "1");
            // The mosque name from the info table goes into the request text; seedFirstRun's
            // default "Nama Masjid" is sent as "Nama+Masjid" after URL encoding.
            String nama = (String) db.getAllInfo().get("nama");
            // Pick the zone code according to the selected calculation method
            if (!bukanJakim.equals("1")) {
                // Method 9 sends the Indonesian code; any other method except 1 sends "SBH01" for
                // 10 and "JHR01" otherwise.
                if (bukanJakim.equals("9")) {
                    KodKawasan = downloadTypeIndo;
                } else {
                    // downloadType is overwritten locally, but processUtama stores its own value
                    // after this call returns.
                    downloadType = bukanJakim.equals("10") ? "SBH01" : "JHR01";
                    KodKawasan = downloadType;
                }
            } else {
                KodKawasan = downloadType;
            }
            // The table is cleared again here, so rows only return when the server answers with
            // value "1".
            db.deleteContent();
            String encodedNama;
            // URLEncoder.encode turns spaces into '+' and other reserved characters into %XX
            // sequences.
            try {
                encodedNama = URLEncoder.encode(nama, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform supports, so this catch is not reached
                // with that name.
                throw new RuntimeException(e);
            }
            // A Retrofit instance is built for each call, with the native msia() as base URL and
            // Gson for the JSON body.
            Call<Value> call = new Retrofit.Builder().baseUrl(msia()).addConverterFactory(GsonConverterFactory.create())
                    .build().create(RegisterAPI.class).wsmview(Tarikh, KodKawasan, "7.0.0 " + encodedNama + " " + ya_saya_subscribe);
            // enqueue runs the request off the main thread and delivers the callbacks on Android's
            // main thread.
            call.enqueue(new Callback<Value>() {
                @Override
                public void onFailure(Call<Value> call, Throwable e) {
                    // On failure the dialog closes and waktuSubuh is reloaded so that waktukosong
                    // can test whether the day has any time.
                    MainActivity.this.dismissProgressDialog();
                    // After the table was cleared, this lookup returns what the database gives for
                    // a missing row, which waktukosong checks for "00:00" or "--:--".
                    MainActivity.this.waktuSubuh = MainActivity.this.db.getSubuh(MainActivity.this.reportDate);
                    MainActivity.this.waktukosong();
                }

                @Override
                public void onResponse(Call<Value> call, Response<Value> response) {
                    // A non-2xx response only closes the dialog, leaving the table empty.
                    if (response.isSuccessful()) {
                        String value = response.body().getValue();
                        String kemaskiniversi = response.body().getKemaskiniversi();
                        // value "1" means rows follow; any other value only closes the dialog.
                        if (value.equals("1")) {
                            MainActivity.this.results = response.body().getResult();
                            // Each result becomes one row through addContentPre, in the order the
                            // server sent them.
                            for (int i = 0; i < MainActivity.this.results.size(); i++) {
                                Result result = MainActivity.this.results.get(i);
                                DatabaseHandler db;
                                String kod;
                                String tarikh;
                                String hari;
                                String imsak;
                                String subuh;
                                String terbit;
                                String zohor;
                                String asar;
                                String maghrib;
                                String isyak;
                                String tarikhServer;
                                // For method 10 only the code, date, day and server date are kept,
                                // and every time is stored as "--:--" for manual entry.
                                if (!bukanJakim.equals("10")) {
                                    db = MainActivity.this.db;
                                    kod = result.getKod();
                                    tarikh = result.getTarikh();
                                    hari = result.getHari();
                                    imsak = result.getImsak();
                                    subuh = result.getSubuh();
                                    terbit = result.getTerbit();
                                    zohor = result.getZohor();
                                    asar = result.getAsar();
                                    maghrib = result.getMaghrib();
                                    isyak = result.getIsyak();
                                    tarikhServer = result.getTarikhServer();
                                } else {
                                    // Prayer times are stored blank for this method
                                    db = MainActivity.this.db;
                                    kod = result.getKod();
                                    tarikh = result.getTarikh();
                                    hari = result.getHari();
                                    isyak = "--:--";
                                    tarikhServer = result.getTarikhServer();
                                    imsak = "--:--";
                                    subuh = "--:--";
                                    terbit = "--:--";
                                    zohor = "--:--";
                                    asar = "--:--";
                                    maghrib = "--:--";
                                }
                                // The argument order of addContentPre is code, date, day, then the
                                // seven times from imsak to isyak, then the server date.
                                db.addContentPre(kod, tarikh, hari, imsak, subuh, terbit, zohor, asar, maghrib, isyak,
                                        tarikhServer);
                            }
                            // The dialog closes before processUtama runs so that any dialog it
                            // opens is not covered.
                            MainActivity.this.dismissProgressDialog();
                            // kemaskiniversi "0" redraws with the new rows; any other value shows
                            // the update notice, whose buttons also call processUtama.
                            if (kemaskiniversi.equals("0")) {
                                MainActivity.this.processUtama(0);
                            } else {
                                MainActivity.this.waktukosongKemaskini();
                            }
                        } else {
                            // value other than "1": nothing stored, and no dialog explains the
                            // empty screen.
                            MainActivity.this.dismissProgressDialog();
                        }
                    } else {
                        MainActivity.this.dismissProgressDialog();
                    }
                }
            });
        }

        /**
         * Indonesian version of the download: the city code comes from downloadTypeIndoKota, and
         * the rows come from getResultIndo.
         */
        private void loadDataWaktuSolatIndo() {
            showProgressDialog();
            Date date = new Date();
            // Same yyyy-MM-dd request date as the Malaysian call.
            Tarikh = new SimpleDateFormat("yyyy-MM-dd").format(date);
            SPA.getString("calculationKey", "1");
            String downloadTypeIndoKota = SPA.getString("downloadTypeIndoKota", "NA");
            SPA.getString("downloadTypeIndo", "NA");
            // KodKawasan is always the selected city here; the other two preference reads discard
            // their results.
            KodKawasan = downloadTypeIndoKota;
            String nama = (String) db.getAllInfo().get("nama");
            // Rows are cleared before the request, as in loadDataWaktuSolat.
            db.deleteContent();
            String encodedNama;
            try {
                encodedNama = URLEncoder.encode(nama, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            // Same native base URL, with the wsmindonesia endpoint.
            new Retrofit.Builder().baseUrl(msia()).addConverterFactory(GsonConverterFactory.create()).build()
                    .create(RegisterAPI.class).wsmindonesia(Tarikh, KodKawasan, "7.0.0 " + encodedNama + " " + ya_saya_subscribe)
                    .enqueue(new Callback<Value>() {
                @Override
                public void onFailure(Call<Value> call, Throwable e) {
                    // Failure handling matches the Malaysian loader.
                    MainActivity.this.dismissProgressDialog();
                    MainActivity.this.waktuSubuh = MainActivity.this.db.getSubuh(MainActivity.this.reportDate);
                    MainActivity.this.waktukosong();
                }

                @Override
                public void onResponse(Call<Value> call, Response<Value> response) {
                    if (response.isSuccessful()) {
                        String value = response.body().getValue();
                        String kemaskiniversi = response.body().getKemaskiniversi();
                        // "1" means rows follow; each city row is written through the same
                        // addContentPre.
                        if (value.equals("1")) {
                            MainActivity.this.resultsIndo = response.body().getResultIndo();
                            for (int i = 0; i < MainActivity.this.resultsIndo.size(); i++) {
                                ResultIndo indo = MainActivity.this.resultsIndo.get(i);
                                // getCity is stored in the day column that the Malaysian rows fill
                                // with getHari.
                                MainActivity.this.db.addContentPre(indo.getKotaKod(), indo.getTarikh(), indo.getCity(),
                                        indo.getImsak(), indo.getSubuh(), indo.getTerbit(), indo.getZohor(), indo.getAsar(),
                                        indo.getMaghrib(), indo.getIsyak(), indo.getTarikh_Server());
                            }
                            MainActivity.this.dismissProgressDialog();
                            // "0" redraws; otherwise the Indonesian-language update notice
                            // appears.
                            if (kemaskiniversi.equals("0")) {
                                MainActivity.this.processUtama(0);
                            } else {
                                MainActivity.this.waktukosongKemaskiniIndo();
                            }
                        } else {
                            MainActivity.this.dismissProgressDialog();
                        }
                    } else {
                        MainActivity.this.dismissProgressDialog();
                    }
                }
            });
        }

        /**
         * Maps a ringtone code to a raw sound: 1 is silence, 3 to 13 the listed sounds, and 2 or
         * any unlisted code the default alarm_a. E.g. "8" plays the countdown sound; the sound
         * stops after 15 s.
         */
        private static void playSound(Context context, int sound) {
            // Releasing the previous player first keeps at most one alarm sound playing.
            if (mps != null) {
                mps.release();
            }
            // Default used for code 2 and for any code the switch does not list.
            int soundRes = R.raw.alarm_a;
            switch (sound) {
                case 1:
                    soundRes = R.raw.silence;
                    break;
                case 3:
                    soundRes = R.raw.tiger;
                    break;
                case 4:
                    soundRes = R.raw.eagle;
                    break;
                case 5:
                    soundRes = R.raw.bird;
                    break;
                case 6:
                    soundRes = R.raw.wave;
                    break;
                case 7:
                    soundRes = R.raw.intro;
                    break;
                case 8:
                    soundRes = R.raw.countdown;
                    break;
                case 9:
                    soundRes = R.raw.ringing;
                    break;
                case 10:
                    soundRes = R.raw.alarm_b;
                    break;
                case 11:
                    soundRes = R.raw.alarm_d_quick;
                    break;
                case 12:
                    soundRes = R.raw.alarm_e;
                    break;
                case 13:
                    soundRes = R.raw.alarm_f_bunyi;
                    break;
                default:
                    break;
            }
            // MediaPlayer.create prepares the player, so start() can follow directly.
            mps = MediaPlayer.create(context, soundRes);
            mps.start();
            // started records this call's player so that the delayed stop can tell whether a newer
            // sound has replaced it.
            final MediaPlayer started = mps;
            // Stop the sound after 15 seconds
            handlerSound = new Handler();
            // The handler belongs to the calling thread's looper; onPause and onDestroy remove the
            // pending stop.
            handlerSound.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The identity check skips players already released or replaced by a newer call.
                    if (mps != null && mps == started) {
                        mps.stop();
                        mps.release();
                        mps = null;
                    }
                }
            }, 15000L);
        }

    /**
     * Plays videoList[index] muted; when a video completes it either ends the rotation, hands over
     * to an approaching prayer, or plays the next video.
     */
    private void playVideo(final int index) {
        // Set back to true on each start, undoing endRotation's false for the new run.
        shouldContinuePlayback = true;
        // An index outside the list does nothing, and no completion callback follows.
        if (index >= 0 && index < videoList.size()) {
            // key_storage holds the file path or URI text of the video.
            String videoPath = videoList.get(index).get("key_storage");
            MediaController mediacontroller = new MediaController(this);
            mediacontroller.setAnchorView(videoView);
            // videoView is re-looked up from the layout before it is used.
            videoView = (StretchVideoView) findViewById(R.id.videoView1);

            DisplayMetrics dm = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(dm);

            int screenWidth = videoView.getWidth();
            int screenHeight = videoView.getHeight();
            // The path is set and then the same text is set again as a URI; the last call decides
            // what plays.
            videoView.setVideoPath(videoPath);
            videoView.setMediaController(mediacontroller);
            videoView.setVideoURI(Uri.parse(videoPath));
            videoView.requestFocus();
            videoView.setMediaController(null);
            // Playback starts before the listeners are attached; the prepared listener below still
            // receives the callback.
            videoView.start();
            // The prepared listener is where the volume is set, because the player only exists
            // once preparation is done.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Volume 0 on both channels: videos always play silently.
                    mp.setVolume(0f, 0f);
                    mp.start();
                }
            });
            // The completion listener decides what follows each video.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // False after endRotation, so a late completion does nothing.
                    if (shouldContinuePlayback) {
                        // Advances before the range test, e.g. after the third of three videos the
                        // index becomes 3 and endRotation runs.
                        currentVideoIndex++;

                        // Past the last video endRotation ends the chain; otherwise the prayer
                        // windows are checked before the next video, so an approaching prayer
                        // takes over the screen.
                        if (currentVideoIndex >= videoList.size()) {
                            endRotation();
                        } else {
                            // The trial key is refreshed, but its value is not used in this
                            // callback.
                            SharedPreferences prefsCuba = getSharedPreferences("PaparPref", MODE_PRIVATE);
                            paparCuba = prefsCuba.getString("key_cuba", null);

                            prefsCuba.edit();

                            // SplitWaktu converts today's stored times for the window checks.
                            SplitWaktu alarmWaktu = new SplitWaktu(MainActivity.this);
                            String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
                            String strSubuh = db.getSubuh(currentDate);
                            String strZohor = db.getZohor(currentDate);
                            String strAsar = db.getAsar(currentDate);
                            String strMaghrib = db.getMaghrib(currentDate);
                            String strIsyak = db.getIsyak(currentDate);
                            waktuSyuruk = db.getSyuruk(currentDate);
                            waktuSubuhAlarm = alarmWaktu.waktuDekat(strSubuh);
                            waktuZohorAlarm = alarmWaktu.waktuDekat(strZohor);
                            waktuAsarAlarm = alarmWaktu.waktuDekat(strAsar);
                            waktuMaghribAlarm = alarmWaktu.waktuDekat(strMaghrib);
                            waktuIsyakAlarm = alarmWaktu.waktuDekat(strIsyak);
                            // The same hour and minute parsing as onPageSelected, written back
                            // into the shared fields.
                            String[] day_syuruk = alarmWaktu.waktuDekat(waktuSyuruk).split(":");
                            firstSyuruk = Integer.parseInt(day_syuruk[0]);
                            secondSyuruk = Integer.parseInt(day_syuruk[1]);
                            String[] day_subuh = waktuSubuhAlarm.split(":");
                            firstSubuh = Integer.parseInt(day_subuh[0]);
                            secondSubuh = Integer.parseInt(day_subuh[1]);
                            String[] day_zohor = waktuZohorAlarm.split(":");
                            firstZohor = Integer.parseInt(day_zohor[0]);
                            secondZohor = Integer.parseInt(day_zohor[1]);
                            String[] day_asar = waktuAsarAlarm.split(":");
                            firstAsar = Integer.parseInt(day_asar[0]);
                            secondAsar = Integer.parseInt(day_asar[1]);
                            String[] day_maghrib = waktuMaghribAlarm.split(":");
                            firstMaghrib = Integer.parseInt(day_maghrib[0]);
                            secondMaghrib = Integer.parseInt(day_maghrib[1]);
                            String[] day_isyak = waktuIsyakAlarm.split(":");
                            firstIsyak = Integer.parseInt(day_isyak[0]);
                            secondIsyak = Integer.parseInt(day_isyak[1]);

                            // masaGanggu78, 79 and 80 are Maghrib's one-minute-after, exact and
                            // five-minutes-before times.
                            Calendar masaGanggu78 = Calendar.getInstance();
                            masaGanggu78.set(Calendar.HOUR_OF_DAY, firstMaghrib);
                            masaGanggu78.set(Calendar.MINUTE, (secondMaghrib+1));
                            masaGanggu78.set(Calendar.SECOND, 0);
                            Calendar masaGanggu79 = Calendar.getInstance();
                            masaGanggu79.set(Calendar.HOUR_OF_DAY, firstMaghrib);
                            masaGanggu79.set(Calendar.MINUTE, secondMaghrib);
                            masaGanggu79.set(Calendar.SECOND, 0);
                            Calendar masaGanggu80 = Calendar.getInstance();
                            masaGanggu80.set(Calendar.HOUR_OF_DAY, firstMaghrib);
                            masaGanggu80.set(Calendar.MINUTE, (secondMaghrib-5));
                            masaGanggu80.set(Calendar.SECOND, 0);

                            Calendar masaGanggu81 = Calendar.getInstance();
                            masaGanggu81.set(Calendar.HOUR_OF_DAY, firstIsyak);
                            masaGanggu81.set(Calendar.MINUTE, (secondIsyak+1));
                            masaGanggu81.set(Calendar.SECOND, 0);
                            Calendar masaGanggu82 = Calendar.getInstance();
                            masaGanggu82.set(Calendar.HOUR_OF_DAY, firstIsyak);
                            masaGanggu82.set(Calendar.MINUTE, secondIsyak);
                            masaGanggu82.set(Calendar.SECOND, 0);
                            Calendar masaGanggu87 = Calendar.getInstance();
                            masaGanggu87.set(Calendar.HOUR_OF_DAY, firstIsyak);
                            masaGanggu87.set(Calendar.MINUTE, (secondIsyak-5));
                            masaGanggu87.set(Calendar.SECOND, 0);

                            // The Subuh trio: 07 one minute after, 05 exact and 01 five minutes
                            // before.
                            Calendar masaGanggu07 = Calendar.getInstance();
                            masaGanggu07.set(Calendar.HOUR_OF_DAY, firstSubuh);
                            masaGanggu07.set(Calendar.MINUTE, (secondSubuh+1));
                            masaGanggu07.set(Calendar.SECOND, 0);
                            Calendar masaGanggu05 = Calendar.getInstance();
                            masaGanggu05.set(Calendar.HOUR_OF_DAY, firstSubuh);
                            masaGanggu05.set(Calendar.MINUTE, secondSubuh);
                            masaGanggu05.set(Calendar.SECOND, 0);
                            Calendar masaGanggu01 = Calendar.getInstance();
                            masaGanggu01.set(Calendar.HOUR_OF_DAY, firstSubuh);
                            masaGanggu01.set(Calendar.MINUTE, (secondSubuh-5));
                            masaGanggu01.set(Calendar.SECOND, 0);
                            Calendar masaGanggu03 = Calendar.getInstance();
                            masaGanggu03.set(Calendar.HOUR_OF_DAY, firstSyuruk);
                            masaGanggu03.set(Calendar.MINUTE, (secondSyuruk+1));
                            masaGanggu03.set(Calendar.SECOND, 0);
                            Calendar masaGanggu04 = Calendar.getInstance();
                            masaGanggu04.set(Calendar.HOUR_OF_DAY, firstSyuruk);
                            masaGanggu04.set(Calendar.MINUTE, (secondSyuruk-5));
                            masaGanggu04.set(Calendar.SECOND, 0);
                            Calendar masaGanggu17 = Calendar.getInstance();
                            masaGanggu17.set(Calendar.HOUR_OF_DAY, firstZohor);
                            masaGanggu17.set(Calendar.MINUTE, (secondZohor+1));
                            masaGanggu17.set(Calendar.SECOND, 0);
                            Calendar masaGanggu18 = Calendar.getInstance();
                            masaGanggu18.set(Calendar.HOUR_OF_DAY, firstZohor);
                            masaGanggu18.set(Calendar.MINUTE, secondZohor);
                            masaGanggu18.set(Calendar.SECOND, 0);
                            Calendar masaGanggu19 = Calendar.getInstance();
                            masaGanggu19.set(Calendar.HOUR_OF_DAY, firstZohor);
                            masaGanggu19.set(Calendar.MINUTE, (secondZohor-5));
                            masaGanggu19.set(Calendar.SECOND, 0);
                            Calendar masaGanggu28 = Calendar.getInstance();
                            masaGanggu28.set(Calendar.HOUR_OF_DAY, firstAsar);
                            masaGanggu28.set(Calendar.MINUTE, (secondAsar+1));
                            masaGanggu28.set(Calendar.SECOND, 0);
                            Calendar masaGanggu29 = Calendar.getInstance();
                            masaGanggu29.set(Calendar.HOUR_OF_DAY, firstAsar);
                            masaGanggu29.set(Calendar.MINUTE, secondAsar);
                            masaGanggu29.set(Calendar.SECOND, 0);
                            Calendar masaGanggu38 = Calendar.getInstance();
                            masaGanggu38.set(Calendar.HOUR_OF_DAY, firstAsar);
                            masaGanggu38.set(Calendar.MINUTE, (secondAsar-5));
                            masaGanggu38.set(Calendar.SECOND, 0);

                            // Each prayer window runs from five minutes before until one minute after its time
                            if ((System.currentTimeMillis() > masaGanggu01.getTimeInMillis())
                                    && (System.currentTimeMillis() < masaGanggu07.getTimeInMillis())) {
                                // The flag guard starts the azan countdown only once per window.
                                if (sudahMasukWaktuJgnPaparJam == 0) {
                                    mDemoSlider.setVisibility(View.GONE);
                                    videoView.setVisibility(View.GONE);
                                    lVideo.setVisibility(View.GONE);
                                    namaEvent.setVisibility(View.GONE);
                                    tarikhEvent.setVisibility(View.GONE);
                                    countEvent.setVisibility(View.GONE);
                                    namaA.setVisibility(View.VISIBLE);
                                    simpleDigitalClockKedua.setVisibility(View.GONE);

                                    masukWaktuSolatUntukAzan("Subuh", masaGanggu05);
                                }
                                // The panel text is cleared; the countdown's ticks fill it.
                                namaA.setText(Html.fromHtml(""));
                            }
                            else if ((System.currentTimeMillis() > masaGanggu19.getTimeInMillis())
                                        && (System.currentTimeMillis() < masaGanggu17.getTimeInMillis())) {
                                if (sudahMasukWaktuJgnPaparJam == 0) {
                                    // Only the Zohor branch stops the slider here, and
                                    // masukWaktuSolatUntukAzan stops it in every case.
                                    mDemoSlider.stopAutoCycle();
                                    mDemoSlider.setVisibility(View.GONE);
                                    videoView.setVisibility(View.GONE);
                                    lVideo.setVisibility(View.GONE);
                                    namaEvent.setVisibility(View.GONE);
                                    tarikhEvent.setVisibility(View.GONE);
                                    countEvent.setVisibility(View.GONE);
                                    namaA.setVisibility(View.VISIBLE);
                                    simpleDigitalClockKedua.setVisibility(View.GONE);

                                    masukWaktuSolatUntukAzan("Zohor", masaGanggu18);
                                }
                                namaA.setText(Html.fromHtml(""));
                            }
                            else if ((System.currentTimeMillis() > masaGanggu38.getTimeInMillis())
                                    && (System.currentTimeMillis() < masaGanggu28.getTimeInMillis())) {
                                if (sudahMasukWaktuJgnPaparJam == 0) {
                                    mDemoSlider.setVisibility(View.GONE);
                                    videoView.setVisibility(View.GONE);
                                    lVideo.setVisibility(View.GONE);
                                    namaEvent.setVisibility(View.GONE);
                                    tarikhEvent.setVisibility(View.GONE);
                                    countEvent.setVisibility(View.GONE);
                                    namaA.setVisibility(View.VISIBLE);
                                    simpleDigitalClockKedua.setVisibility(View.GONE);

                                    masukWaktuSolatUntukAzan("Asar", masaGanggu29);
                                }
                                namaA.setText(Html.fromHtml(""));
                            }
                            else if ((System.currentTimeMillis() > masaGanggu80.getTimeInMillis())
                                    && (System.currentTimeMillis() < masaGanggu78.getTimeInMillis())) {
                                if (sudahMasukWaktuJgnPaparJam == 0) {
                                    mDemoSlider.setVisibility(View.GONE);
                                    videoView.setVisibility(View.GONE);
                                    lVideo.setVisibility(View.GONE);
                                    namaEvent.setVisibility(View.GONE);
                                    tarikhEvent.setVisibility(View.GONE);
                                    countEvent.setVisibility(View.GONE);
                                    namaA.setVisibility(View.VISIBLE);
                                    simpleDigitalClockKedua.setVisibility(View.GONE);

                                    masukWaktuSolatUntukAzan("Maghrib", masaGanggu79);
                                }
                                // Maghrib shows its name and formatted time in the panel.
                                namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\"> " + txtmaghrib + " </font><br> " + waktuMaghribContent + " " + waktuMaghribAMPM));
                            }
                            else if ((System.currentTimeMillis() > masaGanggu87.getTimeInMillis())
                                    && (System.currentTimeMillis() < masaGanggu81.getTimeInMillis())) {
                                if (sudahMasukWaktuJgnPaparJam == 0) {
                                    mDemoSlider.setVisibility(View.GONE);
                                    videoView.setVisibility(View.GONE);
                                    lVideo.setVisibility(View.GONE);
                                    namaEvent.setVisibility(View.GONE);
                                    tarikhEvent.setVisibility(View.GONE);
                                    countEvent.setVisibility(View.GONE);
                                    namaA.setVisibility(View.VISIBLE);
                                    simpleDigitalClockKedua.setVisibility(View.GONE);

                                    masukWaktuSolatUntukAzan("Isyak", masaGanggu82);
                                }
                                namaA.setText((Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\"> " + txtisyak + " </font><br> " + waktuIsyakContent + " " + waktuIsyakAMPM + "")));
                            }
                            else {
                                // Outside every window the next video plays; the syuruk window is
                                // not tested here.
                                playVideo(currentVideoIndex);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Stops, releases and nulls the static player when one exists.
     */
    private static void releaseMediaPlayer() {
        if (mps != null) {
            mps.stop();
            mps.release();
            mps = null;
        }
    }

    /**
     * Only API level 33 and above (SDK_INT > 32) request POST_NOTIFICATIONS at run time, with
     * request code 100, which onRequestPermissionsResult matches.
     */
    private void requestNotificationPermission() {
        try {
            // On older versions the call is skipped, because notification posting needs no runtime
            // grant there.
            if (Build.VERSION.SDK_INT > 32) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three save helpers write to MyPref and commit synchronously, so the value is on disk
     * when the call returns.
     */
    private void saveNonConsumableItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    /**
     * Subscription flags are stored under the product ID itself, e.g. key "langgan_3_bulan".
     */
    private void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    /**
     * Counts are stored as ints under their product ID.
     */
    private void saveConsumableItemCountValueToPref(String key, int value) {
        getPreferenceEditObject().putInt(key, value).commit();
    }

    private void scheduleWork() {
        // A DatabaseHandler on the application context reads today's syuruk row.
        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                .format(Calendar.getInstance().getTime());

        // The no-argument SplitWaktu is used here, while the other methods pass this activity.
        SplitWaktu alarmWaktu = new SplitWaktu();

        // Syuruk's time is read straight from the database rather than from the fields.
        String[] day_syuruk = alarmWaktu.waktuDekat(db.getSyuruk(currentDate)).split(":");

        // Syuruk uses the exact minute, e.g. 07:05 fires at 07:05:00 or, if already passed,
        // tomorrow.
        scheduleSyuruk(1, getDelayUntil(Integer.parseInt(day_syuruk[0]), Integer.parseInt(day_syuruk[1])));
        // getDelayUntil(24, 0) fires at the next midnight.
        scheduleMidnight(2, getDelayUntil(24, 0));
        // The five prayers use the early variant, so each restart happens just before that
        // prayer's five-minute window.
        scheduleSubuh(3, getDelayUntilWaktuSolat(firstSubuh, secondSubuh));
        scheduleZohor(4, getDelayUntilWaktuSolat(firstZohor, secondZohor));
        scheduleAsar(5, getDelayUntilWaktuSolat(firstAsar, secondAsar));
        scheduleMaghrib(6, getDelayUntilWaktuSolat(firstMaghrib, secondMaghrib));
        scheduleIsyak(7, getDelayUntilWaktuSolat(firstIsyak, secondIsyak));
    }

    private void scheduleTextViewUpdate(int requestCode, long delayUntil) {
    }

	/**
	 * Builds the scrolling running text from every stored row and reads the lecture and running
	 * speeds; newSpeedKuliah set here is parsed later by updateTextView and the update* methods,
	 * so this must run before them, as onCreate and onActivityResult arrange.
	 */
	private void setupSettingsUi() {
		
		SplitWaktu splitWaktu = new SplitWaktu(this);		
		
		// All three texts are reset, so repeated calls rebuild them instead of appending.
		newRunningText = ""; newInfoKuliahTextRunning = "";newInfoKuliahText = "";
		
        DatabaseHandler dbHandler = new DatabaseHandler(this);
        
        // Speeds, lecture info and running text rows are loaded through a separate
        // DatabaseHandler.
        new_list_info_speed = dbHandler.getAllInfoSpeed();
        new_list_info_kuliah = dbHandler.getAllInfoKuliahDisplay();
        new_list = dbHandler.getAllAnimals();
        
        // Rows are joined in order, each followed by an amber dot separator written in HTML.
        for ( int i = 0; i < new_list.size(); i++) {
            HashMap<String,String> map= new HashMap<String, String>();
            map= new_list.get(i);
            // runningtext must be non-null in each row, since toString is called on it.
            newRunningText = newRunningText + map.get("runningtext").toString()+"          <font size=\"30\" color=\"#FFC107\"> <strong>.</strong>   </font>        ";
        }
        
        // Only the last speed row survives, as in bannerSlider.
        for ( int i = 0; i < new_list_info_speed.size(); i++) {
            HashMap<String,String> map= new HashMap<String, String>();
            map= new_list_info_speed.get(i);
            newSpeedKuliah  = map.get("speed_kuliah").toString();
            newSpeedRun  = map.get("speed_running").toString();
        }
		
		// Colours for the marquee and the lecture text, with color_4 as default.
		SPA = PreferenceManager.getDefaultSharedPreferences(this);
		
		int paparanWarna = SPA.getInt("warnaRunningText", getResources().getColor(R.color.color_4));
        int infoKuliahColorDateTime = SPA.getInt("warnaInfoKuliahDateTime", getResources().getColor(R.color.color_4));
        int infoKuliahColorTajuk = SPA.getInt("warnaInfoKuliahTajuk", getResources().getColor(R.color.color_4));
        
        // Each lecture row adds one block to newInfoKuliahText and one segment to
        // newInfoKuliahTextRunning.
        for ( int i = 0; i < new_list_info_kuliah.size(); i++) {
            HashMap<String,String> map= new HashMap<String, String>();
            map= new_list_info_kuliah.get(i);
			
			waktuKuliah = splitWaktu.waktu(map.get("content_masa_info").toString());
			waktuKuliahAMPM = splitWaktu.waktuAMPM(map.get("content_masa_info").toString());
			
			String waktuKuliahFinal = waktuKuliah + " " + waktuKuliahAMPM;
			
			// The colour is inserted as an int, so the font tag receives a decimal number rather
			// than a #RRGGBB string.
			newInfoKuliahText = newInfoKuliahText +"<font size=\"6\" color="+infoKuliahColorDateTime+">"+map.get("content_tarikh_info").toString()+"<br>"+"<font size=\"6\" color="+infoKuliahColorDateTime+">"+"<b>"+map.get("content_info").toString()+"</b>"+"</font><br><br>";
            // The running form puts the date and time in amber, then the title and speaker in
            // white.
            newInfoKuliahTextRunning = newInfoKuliahTextRunning + "<font size=\"6\" color=\"#FFC107\">" +map.get("content_tarikh_info").toString()+"   "+"("+waktuKuliahFinal+")"+"</font>"+" <font size=\"6\" color='#ffffff'>" +map.get("content_info").toString()+"       "+map.get("content_info_penceramah").toString()+ "</font>           .     "+ "     ";
			
        }
		
		// Both speeds must be numeric; with no speed rows, "" throws NumberFormatException here.
		int kelajuanKuliah = Integer.parseInt(newSpeedKuliah);
		int kelajuanRunning = Integer.parseInt(newSpeedRun);
		
		// The marquee is looked up again so that a layout set by onActivityResult is used.
		mMarqueeView = findViewById(R.id.mMarqueeView);
		mMarqueeView.setText(Html.fromHtml(newRunningText));
		
        // setRndDuration receives the running speed value from the speed table.
        mMarqueeView.setRndDuration(kelajuanRunning);
		mMarqueeView.setSelected(true);
		// startScroll begins the scroll; onResume calls resumeScroll to continue it.
		mMarqueeView.startScroll();
		mMarqueeView.setTextColor(paparanWarna);
	
    }

	/**
	 * The dialog is built only once, then shown again on later downloads; it cannot be cancelled
	 * by the user.
	 */
	private void showProgressDialog() {
        // pDialog_update is tied to this activity's window, so it is built from this.
        if (pDialog_update == null) {
            pDialog_update = new ProgressDialog(this);
            pDialog_update.setMessage("Data Waktu Solat Sedang Di Muat Turun");
            pDialog_update.setIndeterminate(false);
            pDialog_update.setCancelable(false);
        }
        // show() on an already-showing dialog leaves it shown.
        pDialog_update.show();
    }

	/**
	 * The message argument is not shown: the dialog always asks for notification permission, and
	 * OK opens this app's system details screen.
	 */
	private void showToast(String message) {
	AlertDialog dialog;
	AlertDialog.Builder k_dialog = new AlertDialog.Builder(this);
	// setCancelable(false) means back or an outside tap does not close it, leaving OK as the only
	// exit.
	k_dialog.setCancelable(false);
	LayoutInflater inflater = getLayoutInflater();
	k_dialog.setTitle("Mohon Kebenaran");
	// The text tells the user where to grant the permission in Settings.
	k_dialog.setMessage(Html.fromHtml("Aplikasi ini memerlukan kebenaran anda supaya notifikasi masuk waktu solat berjalan lancar."+"<br>"+""+"<br><b>"+"Settings > Apps > Waktu Solat TV"+" > Permission"+" </b>"+""+"<br>"));
	k_dialog.setPositiveButton("OK",
	new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog, int which) {
	// ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI opens this app's details screen.
	Intent i = new Intent();
	i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
	i.setData(Uri.fromParts("package", getPackageName(), null));
	startActivity(i);
	}
	});
	dialog = k_dialog.show();
	}

	/**
	 * Starts the 500 ms blink loop on a new Handler unless one is already running.
	 */
	private void startBlinkingText() {
        // The guard keeps a second countdown from posting the runnable twice, which would double
        // the flip rate.
        if (!isBlinking) {
            blinkHandler = new Handler();
            blinkHandler.post(blinkRunnable);
            isBlinking = true;
        }
    }

    /**
     * Removes the pending flip and leaves namaA visible, whatever state the loop stopped in.
     */
    private void stopBlinkingText() {
        if (isBlinking && blinkHandler != null && blinkRunnable != null) {
            blinkHandler.removeCallbacks(blinkRunnable);
			// Forces visibility so that a blink stopped in its invisible phase does not leave the
			// panel hidden.
			namaA.setVisibility(View.VISIBLE);
            isBlinking = false;
        }
    }

	/**
	 * Loops the countdown events: after kelajuanKuliah ms the three views fade out over 1 s; the
	 * fade-out's end shows the next event, fades it in and schedules another fade-out. With three
	 * events at 20000, each stays about 20 s. Once the index reaches the end, the chain moves on
	 * to income, spending, video or endRotation.
	 */
	private void updateTextView() {
        
        // A non-numeric or empty speed throws here, before any animation starts.
        int kelajuanKuliah = Integer.parseInt(newSpeedKuliah);
		
		// Both animations last 1 s; the same fade-out object is reused for each item, so its
		// listener runs after every fade-out.
		AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(1000);

        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(1000);
        // The listener on the fade-out is what advances the loop; without it the first fade-out
        // would leave the screen blank.
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Animation started
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // contentList was loaded by paparCountdown; an index at or past its size ends the
                // loop.
                if (currentIndex < contentList.size()) {
					
                    HashMap<String,String> map = contentList.get(currentIndex);
                    String contentEvent = map.get("content_tarikh_info").toString();
					
					String convertToDays = contentEvent;

					
					try {
						// Reparsed against currentTime and format from paparCountdown; a parse
						// failure leaves days as it was.
						d1 = format.parse(currentTime);
						cal1.setTime(d1); 
						
						d2 = format.parse(convertToDays);
						cal2.setTime(d2);
						
						// daysBetween gives whole days from today to the event, 0 meaning today.
						days = daysBetween(cal1.getTime(), cal2.getTime());
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// The labels are re-chosen on each item because bahasaKeya can change in
					// between.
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
					
					// 0 shows the "today" label, as in paparCountdown.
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
					
					// The same fade-in object is started on all three views so they appear
					// together.
					namaEvent.startAnimation(fadeInAnimation);
					tarikhEvent.startAnimation(fadeInAnimation);
					countEvent.startAnimation(fadeInAnimation);
                    // Advances before the next fade-out so that its end shows the following item.
                    currentIndex++;
					
					// onPause may have nulled handlera, so a new one is made before posting.
					if (handlera == null) {
						handlera = new Handler();
					}
					
					// The next fade-out waits kelajuanKuliah ms, e.g. 20000 keeps each item up for
					// 20 s.
					handlera.postDelayed(new Runnable() {
					public void run() {
						
						namaEvent.startAnimation(fadeOutAnimation);
						tarikhEvent.startAnimation(fadeOutAnimation);
						countEvent.startAnimation(fadeOutAnimation);
					}
					}, kelajuanKuliah);
					
                } else {
                    // Texts are cleared and the panels hidden before the next screen is chosen.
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
					// order: income, then spending, then video, and finally endRotation(). Each of the
					// first three applies only when enabled with "ya" and having data.
					if (paparPendapatan.equals("ya") && CountPendapatan > 0) {
						paparPendapatan();
					} else if (paparPerbelanjaan.equals("ya") && CountPerbelanjaan > 0) {
						paparPerbelanjaan();
					} else if (paparVideo.equals("ya") && db.getRowCountInfoVideo() >= 1) {
						video();
					} else {
						endRotation();
					}
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Animation repeated
            }
        });
		
		// The first fade-out is posted here; each later one is posted from the listener.
		handlera.postDelayed(new Runnable() {
			public void run() {
				namaEvent.startAnimation(fadeOutAnimation);
				tarikhEvent.startAnimation(fadeOutAnimation);
				countEvent.startAnimation(fadeOutAnimation);
			}
		}, kelajuanKuliah);
    }

	/**
	 * Sets the tabung title in countEvent, then after kelajuanKuliah ms fades out the name and
	 * date views; the listener passed to setAnimationListener decides what follows each fade-out.
	 */
	private void updateTextViewJumaat() {
        
        // Parsed from the lecture speed, shared with the countdown screen.
        int kelajuanKuliah = Integer.parseInt(newSpeedKuliah);
		
		HashMap<String, String> dashMaklumat = db.getAllInfo();
        HashMap<String, String> dashMaklumatKedua = db.getAllInfoDua();
        
        String namaMasjid;
        String namaTitleJumaat;
        
        namaMasjid = dashMaklumat.get("nama");
        // The title is read from the second info table's title_jumaat column.
        namaTitleJumaat = dashMaklumatKedua.get("title_jumaat");
		
		AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(1000);

        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(1000);
		
		Typeface timePrayerFont = Typeface.createFromAsset(getAssets(),"fonts/AftaSansThin-Regular.otf");			

		// The title is set before the first fade-out, so it is visible while the row is shown.
		countEvent.setText(Html.fromHtml(" <font size=\"36\" color=\"#ffffff\">" + namaTitleJumaat));
		countEvent.setGravity(Gravity.CENTER);
		countEvent.setTypeface(timePrayerFont);
		countEvent.setTextColor(Color.WHITE);
        // The fully qualified name refers to the class PrayerTimeAnimListener declared directly in
        // the com.oblatra.waktusolattv package, not to the inner class of the same simple name
        // declared below.
        fadeOutAnimation.setAnimationListener(new com.oblatra.waktusolattv.PrayerTimeAnimListener(this, timePrayerFont, fadeInAnimation, kelajuanKuliah, fadeOutAnimation));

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

	/**
	 * Income version of updateTextViewJumaat, showing the title_pendapatan title.
	 */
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

		// countEvent shows the income title centred, in the AftaSans font.
		countEvent.setText(Html.fromHtml(" <font size=\"36\" color=\"#ffffff\">" + namaTitlePendapatan));
		countEvent.setGravity(Gravity.CENTER);
		countEvent.setTypeface(timePrayerFont);
		countEvent.setTextColor(Color.WHITE);
        // Again the package-level listener is named in full, so the inner EventAnimListener below
        // is not the one created here.
        fadeOutAnimation.setAnimationListener(new com.oblatra.waktusolattv.EventAnimListener(this, timePrayerFont, fadeInAnimation, kelajuanKuliah, fadeOutAnimation));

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

	/**
	 * Spending version, showing the title_perbelanjaan title.
	 */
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
        // ScheduleAnimationListener receives the same five arguments as the other listeners.
        fadeOutAnimation.setAnimationListener(new ScheduleAnimationListener(this, timePrayerFont, fadeInAnimation, kelajuanKuliah, fadeOutAnimation));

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
        // Security.verifyPurchase checks signedData against signature with base64Key; an
        // IOException from it counts as invalid.
        try {
            return Security.verifyPurchase(base64Key, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

	/**
	 * Inner, non-static listener, so it reads db and the outer views directly. It loops the
	 * income title.
	 */
	class EventAnimListener implements Animation.AnimationListener {
        /**
         * The constructor fields below are copied in by the constructor; mInstance holds the
         * activity that was passed in.
         */
        MainActivity mInstance;
		Typeface timePrayerFont;
		long kelajuanKuliah;
		AlphaAnimation fadeInAnimation;
		AlphaAnimation fadeOutAnimation;

        /**
         * Stores the font, both animations and the speed for use when a fade-out ends.
         */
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
            // The second info table supplies title_pendapatan, which is shown large in amber.
            HashMap<String, String> dashMaklumatKedua = db.getAllInfoDua();
            
            String namaMasjid;
            String namaTitlePendapatan;
            
            namaMasjid = dashMaklumat.get("nama");
            namaTitlePendapatan = dashMaklumatKedua.get("title_pendapatan");
			
			// countEvent is emptied, so only the label and title show during this phase.
			countEvent.setText("");
			
			// A fixed label, nine non-breaking spaces, then the title in a larger amber font.
			namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + "Sumbangan Jariyah:" + "</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font size=\"48\" color=\"#FFC107\">" + namaTitlePendapatan + "</font>"));
			
			namaEvent.setGravity(Gravity.CENTER);
			tarikhEvent.setGravity(Gravity.CENTER);
			
			namaEvent.setTypeface(timePrayerFont);
			tarikhEvent.setTypeface(timePrayerFont);
			countEvent.setTypeface(timePrayerFont);
			
			countEvent.setTextColor(Color.WHITE);
			namaEvent.setTextColor(Color.WHITE);
			
			// Fading the three views back in makes the new text appear over 1 s.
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
			 * Same cycle as EventAnimListener, with the title_perbelanjaan title and a different
			 * fixed label.
			 */
			class SpendingAnimListener implements Animation.AnimationListener {
			MainActivity mInstance;
			Typeface timePrayerFont;
			long kelajuanKuliah;
			AlphaAnimation fadeInAnimation;
			AlphaAnimation fadeOutAnimation;

			/**
			 * Copies the font, both animations and the speed into fields for onAnimationEnd.
			 */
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
				
				// countEvent is cleared while the spending label and title show.
				countEvent.setText("");
				
				// The spending label sits before the amber title, separated by non-breaking
				// spaces.
				namaEvent.setText(Html.fromHtml("<font size=\"36\" color=\"#FFFFFF\"> " + "Perbelanjaan:" + "</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font size=\"48\" color=\"#FFC107\">" + namaTitlePerbelanjaan + "</font>"));
				
				namaEvent.setGravity(Gravity.CENTER);
				tarikhEvent.setGravity(Gravity.CENTER);
				
				namaEvent.setTypeface(timePrayerFont);
				tarikhEvent.setTypeface(timePrayerFont);
				countEvent.setTypeface(timePrayerFont);
				
				countEvent.setTextColor(Color.WHITE);
				namaEvent.setTextColor(Color.WHITE);
				
				// Fade-in runs on all three views, then the timer below starts the next fade-out.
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
			 * Same cycle for the tabung title alone, with no label in front.
			 */
			class PrayerTimeAnimListener implements Animation.AnimationListener {
			MainActivity mInstance;
			Typeface timePrayerFont;
			long kelajuanKuliah;
			AlphaAnimation fadeInAnimation;
			AlphaAnimation fadeOutAnimation;

			/**
			 * Stores the same five values as the other inner listeners.
			 */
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
				
				// countEvent is emptied, so only the title remains in view.
				countEvent.setText("");
				
				// Only the title_jumaat text is shown, in the larger amber font.
				namaEvent.setText(Html.fromHtml("<font size=\"48\" color=\"#FFC107\">" + namaTitleJumaat + "</font>"));
				
				namaEvent.setGravity(Gravity.CENTER);
				tarikhEvent.setGravity(Gravity.CENTER);
				
				namaEvent.setTypeface(timePrayerFont);
				tarikhEvent.setTypeface(timePrayerFont);
				countEvent.setTypeface(timePrayerFont);
				
				countEvent.setTextColor(Color.WHITE);
				namaEvent.setTextColor(Color.WHITE);
				
				// The views fade in, and after kelajuanKuliah ms the fade-out starts this listener
				// again.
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
     * Whole days from d1 to d2, truncated toward zero: 36 hours gives 1 and minus 36 hours gives
     * -1. A one-hour clock shift between the dates can make a three-day gap read 2.
     */
    public int daysBetween(Date d1, Date d2){
        // The divisor 1000*60*60*24 is 86,400,000 ms, which fits in an int; the long difference is
        // divided before the cast.
        return (int)((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Shows an info dialog with an inline image and a fixed message, and dismisses it by itself
     * after 10 seconds unless the user pressed OK first.
     */
    public void devidePirate(){

        // Html.fromHtml resolves the img tag through ImageGetter, which looks up
        // info_waktu_solat_tv_small among the drawables.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Info")
                .setMessage(Html.fromHtml(
                        "<p>"
                                +"<img src='info_waktu_solat_tv_small' />"
                                +"<br><br>UNLOCK atau CUBA versi penuh aplikasi ini untuk memaparkan nama waktu solat ZOHOR, ASAR, MAGHRIB dan ISYAK."
                                +"<br><br>paparan ini hilang dalam 10 saat.</p>"
                        ,new MainActivity.ImageGetter(),null));
        // OK has an empty handler; pressing it simply closes the dialog.
        builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert = builder.create();

        // The dialog is shown before the timer starts, so the 10 s count from when it appears.
        alert.show();
        // dismiss the dialog automatically after 10 seconds
        final Handler handler  = new Handler();
        // The runnable checks isShowing so that a dialog already closed is not dismissed again.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (alert.isShowing()) {
                    alert.dismiss();
                }
            }
        };
        // The dismiss listener runs for both OK and the timeout.
        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Removing the runnable on dismiss keeps it from running later against the closed
                // dialog.
                handler.removeCallbacks(runnable);

            }
        });
        // 10,000 ms matches the ten seconds named in the message.
        handler.postDelayed(runnable, 10000);
    }

    /**
     * Opens MenuActivity with request code 1 unless a prayer countdown is running;
     * onActivityResult answers code 1 with startRepeatingTask.
     */
    public void doSomething() {
        // While isRunning is true the menu does not open, so a countdown is not covered by the
        // menu.
        if (!isRunning) {
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, MenuActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Count stored under the product ID in MyPref, 0 when absent.
     */
    public int getConsumableItemCountValueFromPref(String productID) {
        int itemCount = getPreferenceObject().getInt(productID,0);
        return itemCount;
    }

    /**
     * Item flag from MyPref, false when absent.
     */
    public boolean getNonConsumableItemValueFromPref(String productID) {
        boolean purchased = getPreferenceObject().getBoolean(productID,false);
        return purchased;
    }

    /**
     * Subscription flag from MyPref, false until a billing result stores true.
     */
    public boolean getSubscribeItemValueFromPref(String productID){
        boolean subscribed = getPreferenceObject().getBoolean(productID,false);
        return subscribed;
    }

    /**
     * Shows the sedang_solat text for the prayer's configured duration, optionally blacking out
     * the screen, then restores the normal screen and resets sudahMasukWaktuJgnPaparJam. waktu
     * must be a lower-case prayer name such as "subuh".
     */
    public void infoAzan(String waktu){
        // These views are final locals so that the timer's onFinish can show them again.
        final TextView namaLokasi = (TextView) findViewById(R.id.txt_nama);
        final TextView tarikhToday = (TextView) findViewById(R.id.tarikhToday);
        final View txtAlamat = (TextView) findViewById(R.id.txt_alamat);
        final ScrollTextView textBergerak = (ScrollTextView) findViewById(R.id.mMarqueeView);
        SharedPreferences SP1 = PreferenceManager.getDefaultSharedPreferences(this);
        String antaramuka = SP1.getString("antaramukaKey", "1");
        int variableName1;
        // Layouts 1, 3, 4 and 5 keep the prayer cards in card_waktusolat, and layout 2 keeps them
        // in timeWidget.
        if(antaramuka.equals("1") || antaramuka.equals("3") || antaramuka.equals("4") || antaramuka.equals("5")){
            variableName1 = R.id.card_waktusolat;
        }else{
            variableName1 = R.id.timeWidget;
        }
        // A missing container for the current layout would make the setVisibility calls throw.
        final LinearLayout cardWaktuSolat = (LinearLayout)findViewById(variableName1);
        // black screen mode hides everything while the prayer is in progress
        if(paparSkrinHitam!=null) {
            if (paparSkrinHitam.equals("ya")) {
                namaLokasi.setVisibility(View.INVISIBLE);
                tarikhToday.setVisibility(View.INVISIBLE);
                txtAlamat.setVisibility(View.INVISIBLE);
                textBergerak.setVisibility(View.INVISIBLE);
                namaA.setVisibility(View.GONE);
                cardWaktuSolat.setVisibility(View.INVISIBLE);
                if (antaramuka.equals("1") || antaramuka.equals("3") || antaramuka.equals("4") || antaramuka.equals("5")) {
                    LinearLayout utama = (LinearLayout) findViewById(R.id.Utama);
                    RelativeLayout mainLocation = (RelativeLayout) findViewById(R.id.MainLocationa);
                    utama.setBackgroundColor(getResources().getColor(R.color.textColorPrimary));
                    mainLocation.setBackgroundColor(getResources().getColor(R.color.textColorPrimary));
                } else {
                    RelativeLayout r = (RelativeLayout) findViewById(R.id.linear_satua);
                    r.setBackgroundColor(getResources().getColor(R.color.textColorPrimary));
                }
            }
        }
        // A running countdown is cancelled so only one drives namaA.
        if(isRunning){
            yourCountDownTimer.cancel();
            isRunning = false;
        }
        // Stays 0 if waktu matches no branch, in which case the timer finishes at once.
        int miliseconds = 0;
        // A local DatabaseHandler supplies the sedang_solat text.
        DatabaseHandler db = new DatabaseHandler(this);
        HashMap<String, String> allInfo = db.getAllInfo();
        // Each prayer reads its own reminder duration key in minutes: 0 or 1 give 60,000 ms, 5 to
        // 30 give that many minutes, and any other value gives 100,000 ms.
        if(waktu.equals("subuh")){
            String reminderTimeSubuh = null;
            reminderTimeSubuh = SPA.getString("reminderfajrKeyDuration", "0");
            int rT = Integer.parseInt(reminderTimeSubuh);
            // E.g. "15" gives 900,000 ms, fifteen minutes of the sedang_solat text.
            if(rT==0||rT==1) {
                miliseconds = 60000;
            }else if(rT==5){
                miliseconds = 300000;
            }else if(rT==10){
                miliseconds = 600000;
            }else if(rT==15){
                miliseconds = 900000;
            }else if(rT==20){
                miliseconds = 1200000;
            }else if(rT==30){
                miliseconds = 1800000;
            }else{
                // An unlisted value such as "7" falls to 100,000 ms, about 1 min 40 s.
                miliseconds = 100000;
            }

        }else if(waktu.equals("zohor")){
            String reminderTimeZohor = null;
            // Zohor's duration key uses the same table as Subuh's.
            reminderTimeZohor = SPA.getString("reminderdhuhrKeyDuration", "0");
            int rT = Integer.parseInt(reminderTimeZohor);
            if(rT==0||rT==1) {
                miliseconds = 60000;
            }else if(rT==5){
                miliseconds = 300000;
            }else if(rT==10){
                miliseconds = 600000;
            }else if(rT==15){
                miliseconds = 900000;
            }else if(rT==20){
                miliseconds = 1200000;
            }else if(rT==30){
                miliseconds = 1800000;
            }else{
                miliseconds = 100000;
            }
        }else if(waktu.equals("asar")){
            String reminderTimeAsar = null;
            reminderTimeAsar = SPA.getString("reminderasrKeyDuration", "0");
            int rT = Integer.parseInt(reminderTimeAsar);
            if(rT==0||rT==1) {
                miliseconds = 60000;
            }else if(rT==5){
                miliseconds = 300000;
            }else if(rT==10){
                miliseconds = 600000;
            }else if(rT==15){
                miliseconds = 900000;
            }else if(rT==20){
                miliseconds = 1200000;
            }else if(rT==30){
                miliseconds = 1800000;
            }else{
                miliseconds = 100000;
            }
        }else if(waktu.equals("maghrib")){
            String reminderTimeMaghrib = null;
            reminderTimeMaghrib = SPA.getString("remindermaghribKeyDuration", "0");
            int rT = Integer.parseInt(reminderTimeMaghrib);
            if(rT==0||rT==1) {
                miliseconds = 60000;
            }else if(rT==5){
                miliseconds = 300000;
            }else if(rT==10){
                miliseconds = 600000;
            }else if(rT==15){
                miliseconds = 900000;
            }else if(rT==20){
                miliseconds = 1200000;
            }else if(rT==30){
                miliseconds = 1800000;
            }else{
                miliseconds = 100000;
            }
        }else if(waktu.equals("isyak")){
            String reminderTimeIsyaa = null;
            reminderTimeIsyaa = SPA.getString("reminderisyaaKeyDuration", "0");
            // Isyak has longer options: 40, 50, 60, 90 and 120 minutes map to 2,400,000 through
            // 7,200,000 ms.
            int rTi = Integer.parseInt(reminderTimeIsyaa);
            // The test order differs here: 5 comes first and 0 or 1 last, with the same results as
            // the other tables.
            if(rTi==5){
                miliseconds = 300000;
            }else if(rTi==10)
                miliseconds = 600000;
            else if(rTi==15)
                miliseconds = 900000;
            else if(rTi==20)
                miliseconds = 1200000;
            else if(rTi==30)
                miliseconds = 1800000;
            else if(rTi==40)
                miliseconds = 2400000;
            else if(rTi==50)
                miliseconds = 3000000;
            else if(rTi==60)
                miliseconds = 3600000;
            else if(rTi==90)
                miliseconds = 5400000;
            else if(rTi==120)
                miliseconds = 7200000;
            else if(rTi==0||rTi==1)
                miliseconds = 60000;
            else{
                // Unlisted Isyak values also give 100,000 ms.
                miliseconds = 100000;
            }

        }
        // final because the anonymous timer reads it on each tick.
        final String sedang_solat = allInfo.get("sedang_solat");
        // Ticks every second and rewrites the same text; the tick keeps isRunning true throughout.
        yourCountDownTimer = new CountDownTimer(miliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = sedang_solat;
                namaA.setText(Html.fromHtml("<font size=\"6\" color=\"#FFFFFF\">"+text+"</font>"));
                // Setting the flag on each tick means a countdown started elsewhere meanwhile sees
                // it as running.
                isRunning = true;

            }
            @Override
            public void onFinish() {
                // On finish the slider restarts and every hidden view returns, ending the prayer
                // sequence.
                isRunning = false;
                mDemoSlider.startAutoCycle();
                simpleDigitalClockKedua.setVisibility(View.GONE);
                mDemoSlider.setVisibility(View.VISIBLE);
                namaA.setVisibility(View.GONE);
                // Resetting the flag lets the next prayer window start its azan countdown.
                sudahMasukWaktuJgnPaparJam = 0;
                namaLokasi.setVisibility(View.VISIBLE);
                tarikhToday.setVisibility(View.VISIBLE);
                textBergerak.setVisibility(View.VISIBLE);
                cardWaktuSolat.setVisibility(View.VISIBLE);
                // The layout-specific background goes back to bgKey, undoing black-screen mode.
                if (antaramuka.equals("1") || antaramuka.equals("3") || antaramuka.equals("4") || antaramuka.equals("5")) {
                    LinearLayout utama = (LinearLayout) findViewById(R.id.Utama);
                    RelativeLayout mainLocation = (RelativeLayout) findViewById(R.id.MainLocationa);
                    utama.setBackgroundColor(bgKey);
                    mainLocation.setBackgroundColor(bgKey);
                } else {
                    RelativeLayout r = (RelativeLayout) findViewById(R.id.linear_satua);
                    r.setBackgroundColor(bgKey);
                }
            }
        }.start();
    }

    /**
     * Shows a dialog whose body is a WebView loading infonamasolat.html from assets, with a Close
     * button.
     */
    public void infoWaktuSolat(){
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("Info");

        // The WebView is created in code and set as the dialog's view.
        WebView wv=new WebView(this);
        wv.loadUrl("file:///android_asset/infonamasolat.html");
        // Links inside the page load in the same WebView instead of opening another app.
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView that the load was handled here.
                view.loadUrl(url);
                return true;
            }
        });
        b.setView(wv);

        // add a button
        b.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // create and show the alert dialog
        AlertDialog dialog = b.create();
        // create() followed by show() displays the dialog at once.
        dialog.show();
    }

    public native String isia();

	/**
	 * Runs at the prayer minute: plays the azan sound, then starts the iqamah countdown whose end
	 * calls infoAzan; on Friday the Zohor branch shows the Friday text for its own duration
	 * instead. Each branch acts only when the clock's hour and minute equal that prayer's.
	 */
	public void masukWaktuSediaUntukIqamah(final String waktu) {
		// Setting 1 stops onPageSelected and playVideo from starting another azan countdown while
		// this sequence runs.
		sudahMasukWaktuJgnPaparJam = 1;
		namaA.setText("");
		Calendar c = Calendar.getInstance();
		int currentHour24hour = c.get(Calendar.HOUR_OF_DAY);
		c.get(Calendar.HOUR);
		int currentMinute = c.get(Calendar.MINUTE);
		// get selected ringtone
		PreferenceManager.getDefaultSharedPreferences(this).getString("alertKey", "3");
		// bgKey is refreshed so that the Friday restore uses the current background colour.
		SPA = PreferenceManager.getDefaultSharedPreferences(this);
		// warna latar dan warna nama solat yang masuk
		bgKey = SPA.getInt("bgKeya", getResources().getColor(R.color.textColorPrimary));
		// Colour applied to the entered prayer's name and time.
		Integer warnaNamaSolatMasuk = SPA.getInt("warnaNamaSolatMasuk", getResources().getColor(R.color.color_1));
		// if running, cancel countdowntimer
		if (isRunning) {
			if (yourCountDownTimer != null) {
				yourCountDownTimer.cancel();
				yourCountDownTimer = null;
			}
			isRunning = false;
		}
		// teks azan, iqamat dan jumaat dari database
		HashMap<String, String> map = new DatabaseHandler(this).getAllInfo();
		String info_azan = map.get("azan");
		String info_tunggu_iqamat = map.get("iqamat");
		String info_sedang_solat = map.get("sedang_solat");
		String info_waktu_jumaat = map.get("waktu_jumaat");

		SPA = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
		// subuh
		if (waktu.equals("Subuh")) {
			// mengira subuh alert awal
			final Calendar c1 = Calendar.getInstance();
			// c1 is built but the branch compares hour and minute directly.
			c1.set(Calendar.HOUR_OF_DAY, firstSubuh);
			c1.set(Calendar.MINUTE, secondSubuh);
			c1.set(Calendar.SECOND, 0);
			c1.set(Calendar.MILLISECOND, 0);
			// subuh
			if ((currentHour24hour == firstSubuh) && (currentMinute == secondSubuh)) {
				// alert khas untuk subuh
				String newMessageAlert2 = PreferenceUtil.getPreferences(getApplicationContext()).getString("alertKey", "3");
				// Subuh's alert defaults to "3", the other prayers to "2"; the default only
				// applies when the key is absent.
				if (newMessageAlert2 != null) {
					// Integer.valueOf on the stored code; a non-numeric code throws
					// NumberFormatException.
					playSound(this, Integer.valueOf(newMessageAlert2));
				} else {
					MediaPlayer mp = MediaPlayer.create(this, R.raw.alarm_a);
					mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mp.start();
				}
				// The slider stops so it cannot reappear during the countdown.
				mDemoSlider.stopAutoCycle();
				String kinaKeluarSubuh = SPA.getString("reminderfajrKey", "0");
				Integer.parseInt(kinaKeluarSubuh);
				// With a zero duration, start() calls onFinish at once, so the iqamah countdown
				// begins immediately.
				new CountDownTimer(0, 1000) {
					public void onTick(long millisUntilFinished) {
						namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
								"#FFFFFF" + "\">" + info_azan + "</font><br>"));
						// kena letak tick
						isRunning = true;
					}

					public void onFinish() {
						isRunning = false;
						// cari dalam SPofa
						String kinaKeluarSubuh = SPA.getString("reminderfajrKey", "0");
						// set time
						Integer kinaKeluarSubuhA;
						// 100,000 ms stays when the reminder key matches no listed value.
						int countDownIn2 = 100000;
						// Minutes 5 to 10, 15, 20 and 30 map to milliseconds, and 0 or 1 to one
						// minute; e.g. "7" gives 420,000 ms, first shown as about 00:07:00.
						kinaKeluarSubuhA = Integer.parseInt(kinaKeluarSubuh);
						if (kinaKeluarSubuhA == 5) {
							kinaKeluarSubuhA = 300000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 6) {
							kinaKeluarSubuhA = 360000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 7) {
							kinaKeluarSubuhA = 420000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 8) {
							kinaKeluarSubuhA = 480000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 9) {
							kinaKeluarSubuhA = 540000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 10) {
							kinaKeluarSubuhA = 600000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 15) {
							kinaKeluarSubuhA = 900000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 20) {
							kinaKeluarSubuhA = 1200000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 30) {
							kinaKeluarSubuhA = 1800000;
							countDownIn2 = kinaKeluarSubuhA;
						} else if (kinaKeluarSubuhA == 0 || kinaKeluarSubuhA == 1) {
							kinaKeluarSubuhA = 60000;
							countDownIn2 = kinaKeluarSubuhA;
						}
						// Stored in yourCountDownTimer so a new prayer or onPause can cancel it.
						yourCountDownTimer = new CountDownTimer(countDownIn2, 1000) {
							public void onTick(long millisUntilFinished) {
								// Shows minutes, then the seconds left over: 125,000 ms reads
								// 00:02:05, with the leading 00 fixed.
								namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
										"#FFFFFF" + "\">" + info_tunggu_iqamat + "</font><br>" + String.format("00:%02d:%02d",
										TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
										TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
								// tick sekali sahaja
								// 30000 > 1/2 minute 
								if ((millisUntilFinished <= 30000) && (isRunning == false)) {
									// alert khas untuk iqamat
									String newMessageAlertIqamah = PreferenceUtil.getPreferences(getApplicationContext()).getString("ringtoneIqamahKey", "6");
									// Subuh's iqamah sound defaults to code "6".
									if (newMessageAlertIqamah != null) {
										// The 25,000 ms floor limits the sound to a tick between
										// 30 and 25 s before the end, played once because
										// isRunning is set straight after.
										if (millisUntilFinished >= 25000) {
											playSound(MainActivity.this, Integer.valueOf(newMessageAlertIqamah));
										}
									}
									// From here on the test above fails, so the sound is not
									// repeated.
									isRunning = true;
								}
							}

							// At the end of the iqamah countdown, infoAzan shows the sedang_solat
							// text for the configured duration.
							public void onFinish() {
								//info azan
								infoAzan("subuh");
								isRunning = false;

							}
						}.start();
					}
				}.start();
				// hide clock
				simpleDigitalClockKedua.setVisibility(View.GONE);
				// hide slider
				mDemoSlider.setVisibility(View.GONE);
				namaA.setVisibility(View.VISIBLE);
				
				// Subuh's name and time take the entered colour and every other pair turns white.
				txt_waktu_imsak.setTextColor(Color.WHITE);
				txt_waktu_subuh.setTextColor(warnaNamaSolatMasuk);
				txt_waktu_syuruk.setTextColor(Color.WHITE);
				txt_waktu_zohor.setTextColor(Color.WHITE);
				txt_waktu_asar.setTextColor(Color.WHITE);
				txt_waktu_maghrib.setTextColor(Color.WHITE);
				txt_waktu_isyak.setTextColor(Color.WHITE);
				txt_imsak.setTextColor(Color.WHITE);
				txt_subuh.setTextColor(warnaNamaSolatMasuk);
				txt_syuruk.setTextColor(Color.WHITE);
				txt_zohor.setTextColor(Color.WHITE);
				txt_asar.setTextColor(Color.WHITE);
				txt_maghrib.setTextColor(Color.WHITE);
				txt_isyak.setTextColor(Color.WHITE);
				
			}
		}
		// zuhur
		if (waktu.equals("Zohor")) {
			// mengira zuhor alert awal
			final Calendar c2 = Calendar.getInstance();
			// c2 is built but not used for the comparison below.
			c2.set(Calendar.HOUR_OF_DAY, firstZohor);
			c2.set(Calendar.MINUTE, secondZohor);
			c2.set(Calendar.SECOND, 0);
			c2.set(Calendar.MILLISECOND, 0);
			// zohor
			if ((currentHour24hour == firstZohor) && (currentMinute == secondZohor)) {
				// alert khas untuk zohor
				String newMessageAlert2 = PreferenceUtil.getPreferences(getApplicationContext()).getString("alertKey", "2");
				// A code is always returned because of the "2" default, so the else branch needs
				// the key stored as null.
				if (newMessageAlert2 != null) {
					playSound(this, Integer.valueOf(newMessageAlert2));
				} else {
					MediaPlayer mp = MediaPlayer.create(this, R.raw.alarm_a);
					mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mp.start();
				}
				// The slider stops for both the ordinary and the Friday path.
				mDemoSlider.stopAutoCycle();
				// cari khatib untuk zohor of jumaat
				Calendar calendar = Calendar.getInstance();
				// The day name is fetched in English so that the Friday test does not depend on
				// the device locale.
				String jumaatalerttxt = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
				// if bukan jumaat, alert iqamat biasa
				if (jumaatalerttxt.equals("Friday") == false) {
					// On other days Zohor follows the same azan and iqamah steps as Subuh.
					String kinaKeluarZohor = SPA.getString("reminderdhuhrKey", "0");
					Integer.parseInt(kinaKeluarZohor);
					// Zero-duration timer again, so onFinish starts the iqamah countdown at once.
					new CountDownTimer(0, 1000) {
						public void onTick(long millisUntilFinished) {
							namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
									"#FFFFFF" + "\">" + info_azan + "</font><br>"));
							// kena letak tick
							isRunning = true;
						}

						public void onFinish() {
							isRunning = false;
							// cari dalam SPofa
							String kinaKeluarZohor = SPA.getString("reminderdhuhrKey", "0");
							// set time
							Integer kinaKeluarZohorA;
							// Zohor's iqamah durations use the same table as Subuh's.
							int countDownIn2 = 100000;
							kinaKeluarZohorA = Integer.parseInt(kinaKeluarZohor);
							if (kinaKeluarZohorA == 5) {
								kinaKeluarZohorA = 300000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 6) {
								kinaKeluarZohorA = 360000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 7) {
								kinaKeluarZohorA = 420000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 8) {
								kinaKeluarZohorA = 480000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 9) {
								kinaKeluarZohorA = 540000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 10) {
								kinaKeluarZohorA = 600000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 15) {
								kinaKeluarZohorA = 900000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 20) {
								kinaKeluarZohorA = 1200000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 30) {
								kinaKeluarZohorA = 1800000;
								countDownIn2 = kinaKeluarZohorA;
							} else if (kinaKeluarZohorA == 0 || kinaKeluarZohorA == 1) {
								kinaKeluarZohorA = 60000;
								countDownIn2 = kinaKeluarZohorA;
							}
							// Each tick shows the iqamat text with the remaining time.
							yourCountDownTimer = new CountDownTimer(countDownIn2, 1000) {
								public void onTick(long millisUntilFinished) {
									namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
											"#FFFFFF" + "\">" + info_tunggu_iqamat + "</font><br>" + String.format("00:%02d:%02d",
											TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
											TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
									// tick sekali sahaja
									// 30000 > 1/2 minute
									if ((millisUntilFinished <= 30000) && (isRunning == false)) {
										// alert khas untuk iqamat
										String newMessageAlertIqamah = PreferenceUtil.getPreferences(getApplicationContext()).getString("ringtoneIqamahKey", "6");
										if (newMessageAlertIqamah != null) {
											if (millisUntilFinished >= 25000) {
												playSound(MainActivity.this, Integer.valueOf(newMessageAlertIqamah));
											}
										}
										isRunning = true;
									}
								}

								// infoAzan("zohor") then reads the reminderdhuhrKeyDuration value.
								public void onFinish() {
									// info azan
									infoAzan("zohor");
									isRunning = false;
								}
							}.start();
						}
					}.start();
					// hide clock
					simpleDigitalClockKedua.setVisibility(View.GONE);
					// hide slider
					mDemoSlider.setVisibility(View.GONE);
					namaA.setVisibility(View.VISIBLE);
				} else {
					// jumaat
					String ui = PreferenceManager.getDefaultSharedPreferences(this).getString("antaramukaKey", "1");
					// The container that holds the prayer cards for the current layout, hidden in
					// black-screen mode.
					final LinearLayout cardWaktuSolat;
						// Layouts 1, 3, 4 and 5 use card_waktusolat; layout 2 uses timeWidget.
						if (ui.equals("1")||ui.equals("3")||ui.equals("4")||ui.equals("5")){
							cardWaktuSolat=(LinearLayout)findViewById(R.id.card_waktusolat);
						}else{
							cardWaktuSolat=(LinearLayout)findViewById(R.id.timeWidget);
						}
					final TextView txt_nama = (TextView) findViewById(R.id.txt_nama);
					final TextView tarikhToday = (TextView) findViewById(R.id.tarikhToday);
					final TextView txt_alamat = (TextView) findViewById(R.id.txt_alamat);
					final ScrollTextView mMarqueeView = (ScrollTextView) findViewById(R.id.mMarqueeView);
					
					// The Friday duration comes from reminderjumaatKey, in minutes.
					String kinaKeluarkKhatib = SPA.getString("reminderjumaatKey", "0");
					// set time
					Integer KeluarKhatibConvert = Integer.parseInt(kinaKeluarkKhatib);
					// The key is read and parsed a second time with the same result.
					kinaKeluarkKhatib = SPA.getString("reminderjumaatKey", "0");
					KeluarKhatibConvert = Integer.parseInt(kinaKeluarkKhatib);
					// tempoh dalam milisaat
					int countdownKhatib = 100000;
					// 0 or 1 give 60,000 ms and 5 to 120 minutes map to milliseconds; any other
					// value keeps 100,000 ms.
					if (KeluarKhatibConvert == 0 || KeluarKhatibConvert == 1) {
						KeluarKhatibConvert = 60000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 5) {
						KeluarKhatibConvert = 300000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 10) {
						KeluarKhatibConvert = 600000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 15) {
						KeluarKhatibConvert = 900000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 20) {
						KeluarKhatibConvert = 1200000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 30) {
						KeluarKhatibConvert = 1800000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 40) {
						KeluarKhatibConvert = 2400000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 50) {
						KeluarKhatibConvert = 3000000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 60) {
						KeluarKhatibConvert = 3600000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 90) {
						KeluarKhatibConvert = 5400000;
						countdownKhatib = KeluarKhatibConvert;
					} else if (KeluarKhatibConvert == 120) {
						KeluarKhatibConvert = 7200000;
						countdownKhatib = KeluarKhatibConvert;
					}
					// auto exist
					yourCountDownTimer = new CountDownTimer(countdownKhatib, 1000) {
						// Ticks rewrite the waktu_jumaat text each second and keep isRunning true.
						public void onTick(long millisUntilFinished) {
							namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
									"#FFFFFF" + "\">" + info_waktu_jumaat + "</font>"));
							// kena letak tick
							isRunning = true;
						}

						// At the end the normal screen returns, as in infoAzan's finish, but
						// sudahMasukWaktuJgnPaparJam is not reset here.
						public void onFinish() {
							// cancel() inside onFinish has nothing left to stop.
							yourCountDownTimer.cancel();
							isRunning = false;
							// papar semula skrin biasa
							mDemoSlider.startAutoCycle();
							// The slider becomes visible again and auto-cycling restarts.
							mDemoSlider.setVisibility(View.VISIBLE);
							namaA.setVisibility(View.GONE);
							simpleDigitalClockKedua.setVisibility(View.GONE);
							txt_nama.setVisibility(View.VISIBLE);
							tarikhToday.setVisibility(View.VISIBLE);
							mMarqueeView.setVisibility(View.VISIBLE);
							cardWaktuSolat.setVisibility(View.VISIBLE);
							// Backgrounds return to bgKey for the current layout.
							if (ui.equals("1")||ui.equals("3")||ui.equals("4")||ui.equals("5")) {
								View Utamaid = (LinearLayout) findViewById(R.id.Utama);
								View MainLocationaid = (RelativeLayout)findViewById(R.id.MainLocationa);
								Utamaid.setBackgroundColor(bgKey);
								MainLocationaid.setBackgroundColor(bgKey);
							}else{
								RelativeLayout RlReiakaid = (RelativeLayout)findViewById(R.id.linear_satua);
								RlReiakaid.setBackgroundColor(bgKey);
							}
						}
					}.start();
					// hide clock
					simpleDigitalClockKedua.setVisibility(View.GONE);
					// hide slider
					mDemoSlider.setVisibility(View.GONE);
					// guna hanya 'wait until prayer ends'
					if (paparSkrinHitam.equals("ya")) {
						// paparSkrinHitam must be non-null here, since equals is called on it
						// directly; seedFirstRun and onResume make sure of that.
						txt_nama.setVisibility(View.INVISIBLE);
						tarikhToday.setVisibility(View.INVISIBLE);
						txt_alamat.setVisibility(View.INVISIBLE);
						mMarqueeView.setVisibility(View.INVISIBLE);
						namaA.setVisibility(View.GONE);
						cardWaktuSolat.setVisibility(View.INVISIBLE);
						if (ui.equals("1")||ui.equals("3")||ui.equals("4")||ui.equals("5")) {
							View Utamaid = (LinearLayout) findViewById(R.id.Utama);
							View MainLocationaid = (RelativeLayout)findViewById(R.id.MainLocationa);
							Utamaid.setBackgroundColor(getResources().getColor(R.color.textColorPrimary));
							MainLocationaid.setBackgroundColor(getResources().getColor(R.color.textColorPrimary));
						}else{
							RelativeLayout RlReiakaid = (RelativeLayout)findViewById(R.id.linear_satua);
							RlReiakaid.setBackgroundColor(getResources().getColor(R.color.textColorPrimary));
						}
						
					} else {
						// show teks jumaat
						namaA.setVisibility(View.VISIBLE);
					}
				}

				// Whether or not it is Friday, Zohor's name and time take the entered colour.
				txt_waktu_imsak.setTextColor(Color.WHITE);
				txt_waktu_subuh.setTextColor(Color.WHITE);
				txt_waktu_syuruk.setTextColor(Color.WHITE);
				txt_waktu_zohor.setTextColor(warnaNamaSolatMasuk);
				txt_waktu_asar.setTextColor(Color.WHITE);
				txt_waktu_maghrib.setTextColor(Color.WHITE);
				txt_waktu_isyak.setTextColor(Color.WHITE);
				txt_imsak.setTextColor(Color.WHITE);
				txt_subuh.setTextColor(Color.WHITE);
				txt_syuruk.setTextColor(Color.WHITE);
				txt_zohor.setTextColor(warnaNamaSolatMasuk);
				txt_asar.setTextColor(Color.WHITE);
				txt_maghrib.setTextColor(Color.WHITE);
				txt_isyak.setTextColor(Color.WHITE);
			}
		}
		// asar
		if (waktu.equals("Asar")) {
			// mengira alert awal
			final Calendar c4 = Calendar.getInstance();
			// c4 is built for Asar but not used in the test below.
			c4.set(Calendar.HOUR_OF_DAY, firstAsar);
			c4.set(Calendar.MINUTE, secondAsar);
			c4.set(Calendar.SECOND, 0);
			c4.set(Calendar.MILLISECOND, 0);
			// The Asar branch acts only during the Asar minute itself.
			if ((currentHour24hour == firstAsar) && (currentMinute == secondAsar)) {
				// alert khas untuk asar
				String newMessageAlert2 = PreferenceUtil.getPreferences(getApplicationContext()).getString("alertKey", "2");
				if (newMessageAlert2 != null) {
					playSound(this, Integer.valueOf(newMessageAlert2));
				} else {
					MediaPlayer mp = MediaPlayer.create(this, R.raw.alarm_a);
					mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mp.start();
				}
				// The key is parsed once here, only to fail early on a non-numeric value.
				String kinaKeluarkAsar = SPA.getString("reminderasrKey", "0");
				Integer.parseInt(kinaKeluarkAsar);
				mDemoSlider.stopAutoCycle();
				// Zero duration: onFinish runs at once and starts the iqamah countdown.
				new CountDownTimer(0, 1000) {
					public void onTick(long millisUntilFinished) {
						namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
								"#FFFFFF" + "\">" + info_azan + "</font><br>"));
						// kena letak tick
						isRunning = true;
					}

					public void onFinish() {
						isRunning = false;
						// cari dalam SPofa
						String kinaKeluarkAsar = SPA.getString("reminderasrKey", "0");
						// set time
						Integer kinaKeluarkAsarA;
						// 100,000 ms unless reminderasrKey matches a listed value.
						int countdownAsar2 = 100000;
						kinaKeluarkAsarA = Integer.parseInt(kinaKeluarkAsar);
						if (kinaKeluarkAsarA == 5) {
							kinaKeluarkAsarA = 300000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 6) {
							kinaKeluarkAsarA = 360000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 7) {
							kinaKeluarkAsarA = 420000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 8) {
							kinaKeluarkAsarA = 480000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 9) {
							kinaKeluarkAsarA = 540000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 10) {
							kinaKeluarkAsarA = 600000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 15) {
							kinaKeluarkAsarA = 900000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 20) {
							kinaKeluarkAsarA = 1200000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 30) {
							kinaKeluarkAsarA = 1800000;
							countdownAsar2 = kinaKeluarkAsarA;
						} else if (kinaKeluarkAsarA == 0 || kinaKeluarkAsarA == 1) {
							kinaKeluarkAsarA = 60000;
							countdownAsar2 = kinaKeluarkAsarA;
						}
						// Asar's iqamah countdown, cancellable through yourCountDownTimer.
						yourCountDownTimer = new CountDownTimer(countdownAsar2, 1000) {
							public void onTick(long millisUntilFinished) {
								namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
										"#FFFFFF" + "\">" + info_tunggu_iqamat + "</font><br>" + String.format("00:%02d:%02d",
										TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
										TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
								// tick sekali sahaja
								// 30000 > 1/2 minute 
								if ((millisUntilFinished <= 30000) && (isRunning == false)) {
									// alert khas untuk iqamat
									String newMessageAlertIqamah = PreferenceUtil.getPreferences(getApplicationContext()).getString("ringtoneIqamahKey", "6");
									if (newMessageAlertIqamah != null) {
										if (millisUntilFinished >= 25000) {
											playSound(MainActivity.this, Integer.valueOf(newMessageAlertIqamah));
										}
									}
									isRunning = true;
								}
							}

							// infoAzan("asar") follows the iqamah countdown.
							public void onFinish() {
								//info azan
								infoAzan("asar");
								isRunning = false;
							}
						}.start();
					}
				}.start();
				// hide clock
				simpleDigitalClockKedua.setVisibility(View.GONE);
				// hide slider
				mDemoSlider.setVisibility(View.GONE);
				namaA.setVisibility(View.VISIBLE);

				
				// Asar's pair takes the entered colour.
				txt_waktu_imsak.setTextColor(Color.WHITE);
				txt_waktu_subuh.setTextColor(Color.WHITE);
				txt_waktu_syuruk.setTextColor(Color.WHITE);
				txt_waktu_zohor.setTextColor(Color.WHITE);
				txt_waktu_asar.setTextColor(warnaNamaSolatMasuk);
				txt_waktu_maghrib.setTextColor(Color.WHITE);
				txt_waktu_isyak.setTextColor(Color.WHITE);
				txt_imsak.setTextColor(Color.WHITE);
				txt_subuh.setTextColor(Color.WHITE);
				txt_syuruk.setTextColor(Color.WHITE);
				txt_zohor.setTextColor(Color.WHITE);
				txt_asar.setTextColor(warnaNamaSolatMasuk);
				txt_maghrib.setTextColor(Color.WHITE);
				txt_isyak.setTextColor(Color.WHITE);
			}
		}
		// maghrib
		if (waktu.equals("Maghrib")) {
			// mengira alert awal
			final Calendar c5 = Calendar.getInstance();
			// c5 is built for Maghrib but not used in the test below.
			c5.set(Calendar.HOUR_OF_DAY, firstMaghrib);
			c5.set(Calendar.MINUTE, secondMaghrib);
			c5.set(Calendar.SECOND, 0);
			c5.set(Calendar.MILLISECOND, 0);
			// Maghrib acts only during its exact minute.
			if ((currentHour24hour == firstMaghrib) && (currentMinute == secondMaghrib)) {
				// alert khas untuk maghrib
				String newMessageAlert2 = PreferenceUtil.getPreferences(getApplicationContext()).getString("alertKey", "2");
				if (newMessageAlert2 != null) {
					playSound(this, Integer.valueOf(newMessageAlert2));
				} else {
					MediaPlayer mp = MediaPlayer.create(this, R.raw.alarm_a);
					mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mp.start();
				}
				// The slider stops before the date line is rewritten.
				mDemoSlider.stopAutoCycle();
				
				// tarikh hijri untuk hari esok
				String hijriAlert = SPA.getString("hijriKey", "0");
				// calculate
				calHijri = Calendar.getInstance();// creates calendar
				// 86,400 × 1000 is one day in milliseconds; yourDateMillisHijri becomes this time
				// tomorrow.
				yourDateMillisHijri = System.currentTimeMillis() + (86400 * 1000);
				calHijri.add(Calendar.DATE, 1);
				calHijri.getTime();
				Time t = new Time();
				t.set(yourDateMillisHijri);
				// Tomorrow as dd-MM-yyyy, used for both the converter and the database Hijri text.
				reportDateHijri = t.format("%d-%m-%Y");
				String[] parts = reportDateHijri.split("-");
				String hari = parts[0];
				String bulan = parts[1];
				String tahun = parts[2];
				// Leading zeros are removed as elsewhere, and "0" stays "0".
				hari = hari.replaceFirst("^0+(?!$)", "");
				bulan = bulan.replaceFirst("^0+(?!$)", "");
				tahun = tahun.replaceFirst("^0+(?!$)", "");
				int dd = Integer.parseInt(hari);
				int mm = Integer.parseInt(bulan);
				int yy = Integer.parseInt(tahun);
				Hijri hijri = new Hijri();
				// hijriKey supplies the day offset for tomorrow's conversion.
				datesHijri = hijri.isToString(yy, mm, dd, Integer.parseInt(hijriAlert), bahasaKeya);
				m2dateHijri = datesHijri[0] + " " + datesHijri[1] + " " + datesHijri[3];
				tarikh = (TextView) findViewById(R.id.tarikhToday);
				// The date line switches to tomorrow's Hijri date from Maghrib, matching
				// processUtama's evening rule.
				if (switchHijriJakimKey) {
					tarikh.setText(NamaHari.toUpperCase() + ", " + reportDate + " / " + db.getHari(reportDateHijri).toUpperCase());
				} else {
					tarikh.setText(NamaHari.toUpperCase() + ", " + reportDate + " / " + m2dateHijri.toUpperCase());
				}
				// remindermaghribKey is parsed once here so that a bad value throws before the
				// countdown starts.
				String kinaKeluarkMaghrib = SPA.getString("remindermaghribKey", "0");
				Integer.parseInt(kinaKeluarkMaghrib);
				// Zero-duration timer; the iqamah countdown starts from its onFinish at once.
				new CountDownTimer(0, 1000) {
					public void onTick(long millisUntilFinished) {
						namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
								"#FFFFFF" + "\">" + info_azan + "</font><br>"));
						// kena letak tick
						isRunning = true;
					}

					public void onFinish() {
						isRunning = false;
						// cari dalam SPofa
						String kinaKeluarkMaghrib = SPA.getString("remindermaghribKey", "0");
						// set time
						Integer kinaKeluarkMaghribA;
						// 100,000 ms unless remindermaghribKey matches a listed value.
						int countDownIn9 = 100000;
						kinaKeluarkMaghribA = Integer.parseInt(kinaKeluarkMaghrib);
						if (kinaKeluarkMaghribA == 5) {
							kinaKeluarkMaghribA = 300000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 6) {
							kinaKeluarkMaghribA = 360000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 7) {
							kinaKeluarkMaghribA = 420000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 8) {
							kinaKeluarkMaghribA = 480000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 9) {
							kinaKeluarkMaghribA = 540000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 10) {
							kinaKeluarkMaghribA = 600000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 15) {
							kinaKeluarkMaghribA = 900000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 20) {
							kinaKeluarkMaghribA = 1200000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 30) {
							kinaKeluarkMaghribA = 1800000;
							countDownIn9 = kinaKeluarkMaghribA;
						} else if (kinaKeluarkMaghribA == 0 || kinaKeluarkMaghribA == 1) {
							kinaKeluarkMaghribA = 60000;
							countDownIn9 = kinaKeluarkMaghribA;
						}
						// Maghrib's iqamah countdown; its iqamah sound defaults to "5", unlike
						// Subuh's "6".
						yourCountDownTimer = new CountDownTimer(countDownIn9, 1000) {
							public void onTick(long millisUntilFinished) {
								namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
										"#FFFFFF" + "\">" + info_tunggu_iqamat + "</font><br>" + String.format("00:%02d:%02d",
										TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
										TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
								// tick sekali sahaja
								// 30000 > 1/2 minute
								if ((millisUntilFinished <= 30000) && (isRunning == false)) {
									// alert khas untuk iqamat
									String newMessageAlertIqamah = PreferenceUtil.getPreferences(getApplicationContext()).getString("ringtoneIqamahKey", "5");
									// With the default in place a code is always present, so the
									// sound plays between 30 and 25 s left.
									if (newMessageAlertIqamah != null) {
										if (millisUntilFinished >= 25000) {
											playSound(MainActivity.this, Integer.valueOf(newMessageAlertIqamah));
										}
									}
									isRunning = true;
								}
							}

							public void onFinish() {
								//info azan
								infoAzan("maghrib");
								isRunning = false;
							}
						}.start();
					}
				}.start();
				// hide clock
				simpleDigitalClockKedua.setVisibility(View.GONE);
				// hide slider
				mDemoSlider.setVisibility(View.GONE);
				namaA.setVisibility(View.VISIBLE);
				
				// Maghrib's pair takes the entered colour.
				txt_waktu_imsak.setTextColor(Color.WHITE);
				txt_waktu_subuh.setTextColor(Color.WHITE);
				txt_waktu_syuruk.setTextColor(Color.WHITE);
				txt_waktu_zohor.setTextColor(Color.WHITE);
				txt_waktu_asar.setTextColor(Color.WHITE);
				txt_waktu_maghrib.setTextColor(warnaNamaSolatMasuk);
				txt_waktu_isyak.setTextColor(Color.WHITE);
				txt_imsak.setTextColor(Color.WHITE);
				txt_subuh.setTextColor(Color.WHITE);
				txt_syuruk.setTextColor(Color.WHITE);
				txt_zohor.setTextColor(Color.WHITE);
				txt_asar.setTextColor(Color.WHITE);
				txt_maghrib.setTextColor(warnaNamaSolatMasuk);
				txt_isyak.setTextColor(Color.WHITE);
			}
		}
		// isyak
		if (waktu.equals("Isyak")) {
			// mengira alert awal
			final Calendar c6 = Calendar.getInstance();
			// c6 is built for Isyak but not used in the test below.
			c6.set(Calendar.HOUR_OF_DAY, firstIsyak);
			c6.set(Calendar.MINUTE, secondIsyak);
			c6.set(Calendar.SECOND, 0);
			c6.set(Calendar.MILLISECOND, 0);
			// Isyak acts only during its exact minute.
			if ((currentHour24hour == firstIsyak) && (currentMinute == secondIsyak)) {
				// alert khas untuk isyak
				String newMessageAlert2 = PreferenceUtil.getPreferences(getApplicationContext()).getString("alertKey", "2");
				if (newMessageAlert2 != null) {
					playSound(this, Integer.valueOf(newMessageAlert2));
				} else {
					MediaPlayer mp = MediaPlayer.create(this, R.raw.alarm_a);
					mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mp.start();
				}
				mDemoSlider.stopAutoCycle();
				
				// tarikh hijri untuk hari esok
				String hijriAlert = SPA.getString("hijriKey", "0");
				// These two reads are discarded and change nothing.
				SPA.getInt("warnaDate", R.color.color_4);
				SPA.getInt("warnaNamaSolatMasuk", R.color.color_1);
				// calculate
				calHijri = Calendar.getInstance();// creates calendar
				// Tomorrow's date for the Hijri line, computed as in the Maghrib branch.
				yourDateMillisHijri = System.currentTimeMillis() + (86400 * 1000);
				calHijri.add(Calendar.DATE, 1);
				calHijri.getTime();
				Time t = new Time();
				t.set(yourDateMillisHijri);
				reportDateHijri = t.format("%d-%m-%Y");
				String[] parts = reportDateHijri.split("-");
				String hari = parts[0];
				String bulan = parts[1];
				String tahun = parts[2];
				hari = hari.replaceFirst("^0+(?!$)", "");
				bulan = bulan.replaceFirst("^0+(?!$)", "");
				tahun = tahun.replaceFirst("^0+(?!$)", "");
				int dd = Integer.parseInt(hari);
				int mm = Integer.parseInt(bulan);
				int yy = Integer.parseInt(tahun);
				Hijri hijri = new Hijri();
				datesHijri = hijri.isToString(yy, mm, dd, Integer.parseInt(hijriAlert), bahasaKeya);
				m2dateHijri = datesHijri[0] + " " + datesHijri[1] + " " + datesHijri[3];
				tarikh = (TextView) findViewById(R.id.tarikhToday);
				if (switchHijriJakimKey) {
					tarikh.setText(NamaHari.toUpperCase() + ", " + reportDate + " / " + db.getHari(reportDateHijri).toUpperCase());
				} else {
					tarikh.setText(NamaHari.toUpperCase() + ", " + reportDate + " / " + m2dateHijri.toUpperCase());
				}
				// reminderisyaaKey gives the iqamah length for Isyak.
				String kinaKeluarkIsyak = SPA.getString("reminderisyaaKey", "0");
				Integer.parseInt(kinaKeluarkIsyak);
				new CountDownTimer(0, 1000) {
					public void onTick(long millisUntilFinished) {
						namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
								"#FFFFFF" + "\">" + info_azan + "</font><br>"));
						// kena letak tick
						isRunning = true;
					}

					public void onFinish() {
						isRunning = false;
						// cari dalam SPofa
						String kinaKeluarkIsyaa = SPA.getString("reminderisyaaKey", "0");
						// set time
						Integer kinaKeluarkIsyaaA;
						// 100,000 ms unless a listed value matches; the longer Isyak values are
						// only read by infoAzan.
						int countdownMaghrib1 = 100000;
						kinaKeluarkIsyaaA = Integer.parseInt(kinaKeluarkIsyaa);
						if (kinaKeluarkIsyaaA == 5) {
							kinaKeluarkIsyaaA = 300000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 6) {
							kinaKeluarkIsyaaA = 360000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 7) {
							kinaKeluarkIsyaaA = 420000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 8) {
							kinaKeluarkIsyaaA = 480000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 9) {
							kinaKeluarkIsyaaA = 540000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 10) {
							kinaKeluarkIsyaaA = 600000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 15) {
							kinaKeluarkIsyaaA = 900000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 20) {
							kinaKeluarkIsyaaA = 1200000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 30) {
							kinaKeluarkIsyaaA = 1800000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						} else if (kinaKeluarkIsyaaA == 0 || kinaKeluarkIsyaaA == 1) {
							kinaKeluarkIsyaaA = 60000;
							countdownMaghrib1 = kinaKeluarkIsyaaA;
						}
						// Isyak's iqamah countdown, stored for cancellation.
						yourCountDownTimer = new CountDownTimer(countdownMaghrib1, 1000) {
							public void onTick(long millisUntilFinished) {
								namaA.setText(Html.fromHtml("<font size=\"6\" color=\"" +
										"#FFFFFF" + "\">" + info_tunggu_iqamat + "</font><br>" + String.format("00:%02d:%02d",
										TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
										TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
								// tick sekali sahaja
								// 30000 > 1/2 minute
								if ((millisUntilFinished <= 30000) && (isRunning == false)) {
									// alert khas untuk iqamat
									String newMessageAlertIqamah = PreferenceUtil.getPreferences(getApplicationContext()).getString("ringtoneIqamahKey", null);
									// Isyak's ringtone key defaults to null, so no iqamah sound
									// plays unless the key has been stored.
									if (newMessageAlertIqamah != null) {
										if (millisUntilFinished >= 25000) {
											playSound(MainActivity.this, Integer.valueOf(newMessageAlertIqamah));
										}
									}
									isRunning = true;
								}
							}

							public void onFinish() {
								//info azan
								infoAzan("isyak");
								isRunning = false;
							}
						}.start();
					}
				}.start();
				// hide clock
				simpleDigitalClockKedua.setVisibility(View.GONE);
				// hide slider
				mDemoSlider.setVisibility(View.GONE);
				namaA.setVisibility(View.VISIBLE);

				
				// Isyak's pair takes the entered colour.
				txt_waktu_imsak.setTextColor(Color.WHITE);
				txt_waktu_subuh.setTextColor(Color.WHITE);
				txt_waktu_syuruk.setTextColor(Color.WHITE);
				txt_waktu_zohor.setTextColor(Color.WHITE);
				txt_waktu_asar.setTextColor(Color.WHITE);
				txt_waktu_maghrib.setTextColor(Color.WHITE);
				txt_waktu_isyak.setTextColor(warnaNamaSolatMasuk);
				txt_imsak.setTextColor(Color.WHITE);
				txt_subuh.setTextColor(Color.WHITE);
				txt_syuruk.setTextColor(Color.WHITE);
				txt_zohor.setTextColor(Color.WHITE);
 				txt_asar.setTextColor(Color.WHITE);
				txt_maghrib.setTextColor(Color.WHITE);
				txt_isyak.setTextColor(warnaNamaSolatMasuk);
			}
		}
	}

    /**
     * Native method from native-lib whose string both loaders pass to Retrofit as the base URL.
     */
    public native String msia();

    /**
     * First run: gives the settings their XML defaults, each settings table its row 1 and
     * PaparPref its flags, only where still absent, since the screens parse them without checks.
     * Trial off ("00-00-0000 00:00").
     */
    private void seedFirstRun() {
        // With readAgain false, setDefaultValues writes the XML defaults only the first time it
        // runs for this app, leaving later user changes alone.
        PreferenceManager.setDefaultValues(this, R.xml.prefs_general, false);
        // seed is a separate handler used only for the first-run checks.
        DatabaseHandler seed = new DatabaseHandler(this);
        // The info table gets its default texts when it has no rows, so getAllInfo's later lookups
        // find keys such as azan and sedang_solat.
        if (seed.getRowCountInfo() == 0) seed.addInfo("Nama Masjid", "Alamat Masjid", "Masuk Waktu Azan", "Menunggu Iqamah", "Solat Sedang Berlangsung", "Khutbah Jumaat");
        if (seed.getRowCountInfoDua() == 0) seed.addInfoDua("Tabung Jumaat", "Pendapatan", "Perbelanjaan");
        // The speed table gets three default values so that the parseInt calls on speeds have
        // digits to parse.
        if (seed.getRowCountSpeed() == 0) seed.addSpeed("20000", "5000", "5000");
        // The limit table is seeded when getAllInfoLimit returns an empty result.
        if (seed.getAllInfoLimit().isEmpty()) seed.addLimit("0", "0", "0");
        // The update key starts as "0", which differs from any zone code, so the first
        // processUtama with data present still downloads.
        if (seed.getRowCountUpdateWaktuSolat() == 0) seed.addUpdateWaktuSolat("0", new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()));
        if (seed.getRowCountPremium() == 0) seed.addPremium("0");
        // PaparPref holds the trial key and the screen flags read by onResume.
        SharedPreferences papar = getSharedPreferences("PaparPref", MODE_PRIVATE);
        // Each putString reuses the present value when there is one, so only missing keys receive
        // their default.
        SharedPreferences.Editor flags = papar.edit().putString("key_cuba", papar.getString("key_cuba", "00-00-0000 00:00"));
        // Every flag defaults to "tidak", which keeps the rotation chain's equals calls on
        // non-null strings and the screens off.
        for (String key : new String[]{"tabung", "countdown", "pendapatan", "perbelanjaan", "video", "jadual", "tugasan", "skrin_hitam"})
            flags.putString("key_" + key, papar.getString("key_" + key, "tidak"));
        // commit writes synchronously, so onCreate's later reads see the seeded values.
        flags.commit();
    }

    /**
     * Builds the activity: seeds first-run data, picks the layout, binds and hides the content
     * views, sets the title, address and clock, then runs setupSettingsUi and processUtama. The
     * slider is built later, in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Activity requires.
        super.onCreate(savedInstanceState);
        // Seeding runs before any preference or row is read below.
        seedFirstRun();

        // instance is set before any code that might call getInstance.
        instance = this;

        // Get Android ID
        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        // A new activity starts with the azan guard open.
        sudahMasukWaktuJgnPaparJam=0;

        // Fullscreen hides the status bar over the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Title and date colours default to color_kamal here, while onActivityResult uses color_4.
        SPA = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        int warnaTitle = SPA.getInt("warnaTitle", getResources().getColor(R.color.color_kamal)) ;
        int warnaDate = SPA.getInt("warnaDate", getResources().getColor(R.color.color_kamal)) ;

        // antaramukaKey picks the layout: 2, 3, 4 and 5 have their own, and 1 or any other value
        // uses activity_utama_main.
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

        // Every findViewById below depends on this layout; layouts 2 to 5 must contain the ids
        // used here.
        setContentView(layoutId);

        // The panel and event views are bound once here; later methods assume they are non-null.
        namaA = findViewById(R.id.txt_namaa);
        namaEvent = findViewById(R.id.txt_nama_event);
        tarikhEvent = findViewById(R.id.txt_tarikh_event);
        countEvent = findViewById(R.id.txt_count_event);
        videoView = findViewById(R.id.videoView1);
        lVideo = findViewById(R.id.lVideo);
        l4 = findViewById(R.id.l4);

        // Every content panel starts hidden, and the slider becomes the visible content once
        // onResume builds it.
        namaA.setVisibility(View.GONE);
        namaEvent.setVisibility(View.GONE);
        tarikhEvent.setVisibility(View.GONE);
        countEvent.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        lVideo.setVisibility(View.GONE);
        l4.setVisibility(View.GONE);

        // db is set before setupSettingsUi and processUtama, which both rely on it.
        db = new DatabaseHandler(this);

        // A second handler loads the info, running text and image rows for the header.
        DatabaseHandler info = new DatabaseHandler(this);
        HashMap<String, String> map = info.getAllInfo();
        HashMap<String, String> mapo = info.getAllRunning();
        new_list_info_gambar = info.getAllInfoGambar();

        // nama and alamat come from the info row seeded with defaults on first run.
        String nama = map.get("nama");
        String alamat = map.get("alamat");
        String runtext = mapo.get("runningtext");

        // The title takes warnaTitle and the address warnaDate.
        txtName = (TextView)findViewById(R.id.txt_nama);
        txtName.setText(nama);
        txtName.setTextColor(warnaTitle);

        txtAlamat = (TextView)findViewById(R.id.txt_alamat);
        txtAlamat.setText(alamat);
        txtAlamat.setTextColor(warnaDate);

        // The same preferences read again for the clock format and the Imsak/Syuruk switch.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        boolean checkBoxHijri = sharedPref.getBoolean("switchHijriKey", false);
        boolean checkBoxImsakWaktu = sharedPref.getBoolean("switchImsakSyurukKey", false);

        // The clock colour matches the address colour.
        simpleDigitalClock = findViewById(R.id.simpleDigitalClock);
        simpleDigitalClock.setTextColor(warnaDate);

        // The Hijri switch key chooses 24-hour format, the same rule processUtama applies.
        if (checkBoxHijri) {
            simpleDigitalClock.setFormat12Hour(null); // Set 12-hour format to null to disable it
            simpleDigitalClock.setFormat24Hour("HH:mm:ss"); // Set the 24-hour format
        } else {
            simpleDigitalClock.setFormat12Hour("hh:mm:ss a"); // Set the 12-hour format
            simpleDigitalClock.setFormat24Hour(null); // Set 24-hour format to null to disable it
        }

        // The second clock is hidden on start and is only hidden again elsewhere in the code
        // shown.
        simpleDigitalClockKedua = findViewById(R.id.simpleDigitalClockKedua);
        simpleDigitalClockKedua.setVisibility(View.GONE);

        // paparCuba is read here and read again in onResume.
        paparCuba = getSharedPreferences("PaparPref", 0).getString("key_cuba", null);

        // Without any subscription, the trial key is compared with the no-trial value, and the
        // result is discarded.
        if (!getSubscribeItemValueFromPref(subscribeItem1ID) && !getSubscribeItemValueFromPref(subscribeItem2ID)
                && !getSubscribeItemValueFromPref(subscribeItem3ID)) {
            paparCuba.equals("00-00-0000 00:00");
        }

        // setupSettingsUi must precede the countdown screens, because it fills newSpeedKuliah.
        setupSettingsUi();

        // processUtama fills the alarm fields that scheduleWork in onStart needs.
        processUtama(0);
    }

    /**
     * Stops auto-cycling and opens MainMenu with request code 0; when it returns, onActivityResult
     * restarts through SplashBackActivity.
     */
    public void onClick(View v) {
        // The slider stops before the menu covers it.
        stopRepeatingTask();
        Intent in = new Intent();
        // Request code 0 is the one onActivityResult answers by finishing and restarting.
        in.setClass(MainActivity.this, MainMenu.class);
        startActivityForResult(in, 0);
    }

    /**
     * D-pad, enter and menu keys only show a toast with the key code; any other key, e.g. back,
     * opens an exit confirmation.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The listed codes are the navigation keys a TV remote sends.
        if((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) ||
                (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) ||
                (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) ||
                (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) ||
                (keyCode == KeyEvent.KEYCODE_DPAD_UP) ||
                (keyCode == KeyEvent.KEYCODE_ENTER) ||
                (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) ||
                (keyCode == KeyEvent.KEYCODE_MENU)) {

            // The toast shows the raw key code for the key released.
            Toast.makeText(getApplicationContext(), "keyCode 1 "+keyCode, Toast.LENGTH_LONG).show();

        } else {

            // Any other key-up opens the confirmation dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

            // Non-cancellable, so only YES or No closes it.
            builder.setCancelable(false);
            builder.setTitle("Exit ?");
            builder.setMessage(Html.fromHtml("<font color='#212121'>Are you sure want to exit ? </b></font><br>"));

            // YES finishes the activity; No only closes the dialog.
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
        // Returning true marks every key-up as handled, so the system's default back handling does
        // not run.
        return true;

    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Code 0 (MainMenu) restarts through SplashBackActivity, code 1 (MenuActivity) calls
     * startRepeatingTask, and code 120 re-inflates the layout and rebuilds the header, slider and
     * running text.
     */
    @Override
    public void onActivityResult(int responsecode, int resultcode, Intent intent) {
        super.onActivityResult(responsecode, resultcode, intent);
        // Finishing before starting the splash replaces this activity rather than stacking a
        // second copy.
        if (responsecode == 0) {
            // finish() only schedules the close, so the startActivity below still runs.
            finish();
            startActivity(new Intent(MainActivity.this, SplashBackActivity.class));
        }else if (responsecode == 1) {
            startRepeatingTask();
        }else if (responsecode == 120) {
            SPA = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);

            int warnaTitle = 0;
            int warnaDate = 0;


            // Here the colours default to color_4, unlike onCreate's color_kamal.
            warnaTitle = SPA.getInt("warnaTitle", getResources().getColor(R.color.color_4)) ;
            warnaDate = SPA.getInt("warnaDate", getResources().getColor(R.color.color_4)) ;

            String antaramukaKey = SPA.getString("antaramukaKey", "1");
            int layoutId;
            // Same layout choice as onCreate.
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

            // setContentView replaces the view tree, so views bound earlier belong to the old
            // layout until they are looked up again.
            setContentView(layoutId);

            // namaA and bannerSlider are rebound to the new layout.
            namaA = findViewById(R.id.txt_namaa);
            bannerSlider = (SliderLayout)findViewById(R.id.slider);


            namaA.setVisibility(View.GONE);

            simpleDigitalClockKedua.setVisibility(View.GONE);
            mDemoSlider.setVisibility(View.VISIBLE);

            // db is replaced with a new handler.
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

            // bannerSlider rebinds mDemoSlider to the new layout's slider and refills it.
            bannerSlider();
            // setupSettingsUi rebinds the marquee and refills the running text and speeds.
            setupSettingsUi();
        }
    }

    /**
     * Stops playback, cancels every countdown and removes all handler callbacks so nothing fires
     * while the activity is paused.
     */
    @Override
    public void onPause() {
        // The superclass call comes first.
        super.onPause();
        // stopRepeatingTask stops the slider's auto-cycle.
        stopRepeatingTask();

        // Video playback stops, though currentVideoIndex keeps its value.
        if (videoView != null) {
            videoView.stopPlayback();
        }

        // The three CountDownTimer fields are cancelled; a timer kept only in a local variable is
        // not reached here.
        if (yourCountDownTimera != null) {
            yourCountDownTimera.cancel();
        }

        if (yourCountDownTimer != null) {
            yourCountDownTimer.cancel();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Called again with the same effect.
        stopRepeatingTask();
        // Handlers are nulled after clearing, which is why later users such as paparCountdown
        // create new ones.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // Remove all pending callbacks and messages
            handler = null;
        }

        if (blinkHandler != null) {
            blinkHandler.removeCallbacksAndMessages(null); // Remove all pending callbacks and messages
            blinkHandler = null;
        }

        // handlera's pending fade-outs are removed, which stops the countdown screen's loop.
        if (handlera != null) {
            handlera.removeCallbacksAndMessages(null); // Remove all pending callbacks and messages
            handlera = null;
        }

        // The pending 15-second stop is removed, so releaseMediaPlayer below ends the sound
        // instead.
        if (handlerSound != null) {
            handlerSound.removeCallbacksAndMessages(null); // Remove all pending callbacks and messages
            handlerSound  = null;
        }

        // The alarm player is stopped and released now rather than after its 15 seconds.
        releaseMediaPlayer();


    }

    /**
     * Same cleanup as onPause, run again at destruction.
     */
    @Override
    public void onDestroy() {
        // The superclass runs first; the fields below are still valid afterwards.
        super.onDestroy();

        // Stops the slider's auto-cycle one more time.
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

        // Nulling the handlers drops their references to this activity's runnables.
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
            // Same release as releaseMediaPlayer, written out here.
            mps.stop();
            mps.release();
            mps = null;
        }

    }

    /**
     * Answers the notification permission request: a grant opens MainMenu with request code 0, and
     * a refusal shows the dialog that leads to the app settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 matches the code requestNotificationPermission sends.
        if (requestCode == 100) {
            // 0 is PackageManager.PERMISSION_GRANTED; an empty result array, sent when the request
            // is interrupted, counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Intent in = new Intent();
                in.setClass(MainActivity.this, MainMenu.class);
                startActivityForResult(in, 0);
            } else {
                // showToast ignores this text and shows its fixed permission dialog.
                showToast("Storage permission denied!");
            }
        }
    }

    /**
     * Counts down to the exact prayer time with the azan text, blinking and playing the azan
     * ringtone in the last minute, then hands over to masukWaktuSediaUntukIqamah.
     */
    @SuppressLint("HandlerLeak")
    public void masukWaktuSolatUntukAzan(String mydate, Calendar calendara){

        // The azan text comes from the info table.
        DatabaseHandler info = new DatabaseHandler(this);
        HashMap<String, String> mapi = info.getAllInfo();
        String azan = mapi.get("azan");

        // Stops the slider for every prayer, not only Zohor.
        mDemoSlider.stopAutoCycle();

        // A running countdown is cancelled so it cannot keep writing namaA.
        if (isRunning) {
            yourCountDownTimer.cancel();
            isRunning = false;
        }

        // calendara is one of the exact-time calendars built by the window code.
        Calendar calendar = calendara;

        // The delay is taken once; the timer measures the rest.
        long currentTimeMillis = System.currentTimeMillis();
        long targetTimeMillis = calendar.getTimeInMillis();
        // Called at 05:46:30 for 05:50:00, the delay is 210,000 ms, first shown as 00:03:30.
        // Called after the exact time, the delay is negative and start() calls onFinish at once.
        long delayMillis = targetTimeMillis - currentTimeMillis;

        // The timer is kept in countDownTimer so that onPause and onDestroy can cancel it.
        countDownTimer = new CountDownTimer(delayMillis, 1000) {
            // hasStarted belongs to this timer, so each countdown blinks and sounds once.
            private boolean hasStarted = false;

            @Override
            public void onTick(long millisUntilFinished) {

                // Minutes and the seconds left over, e.g. 90,000 ms reads 00:01:30.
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
                        // Blinking starts on the first tick at or under 60,000 ms.
                        startBlinkingText();
                        hasStarted = true;
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        // The azan ringtone defaults to "8", which playSound maps to the countdown
                        // sound.
                        String destValue = sharedPreferences.getString("ringtoneAzanKey", "8");
                        if (destValue != null) {
                            playSound(MainActivity.this,Integer.valueOf(destValue));
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // The text is cleared before the iqamah step writes its own.
                namaA.setText("");
                // stopBlinkingText leaves namaA visible for the iqamah text.
                stopBlinkingText();
                isRunning=false;
                // masukWaktuSediaUntukIqamah acts only when the clock's hour and minute equal the
                // prayer's.
                masukWaktuSediaUntukIqamah(mydate);
            }
        };
        countDownTimer.start();
    }

    /**
     * Variant of masukWaktuSolatUntukAzan with no blinking: the sound plays at 30 s, and the timer
     * is kept in a local variable rather than in countDownTimer.
     */
    public void masukWaktuSolatUntukAzan2(String mydate, Calendar calendara){

        DatabaseHandler info = new DatabaseHandler(this);
        HashMap<String, String> mapi = info.getAllInfo();
        String azan = mapi.get("azan");

        mDemoSlider.stopAutoCycle();

        if (isRunning) {
            yourCountDownTimer.cancel();
            isRunning = false;
        }

        Calendar calendar = calendara;

        long currentTimeMillis = System.currentTimeMillis();
        long targetTimeMillis = calendar.getTimeInMillis();
        long delayMillis = targetTimeMillis - currentTimeMillis;

        // Being local, this timer is not reached by the cancel calls in onPause and onDestroy.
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
                        // The sound plays on the first tick at or under 30 s, guarded by
                        // isRunning.
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        String destValue = sharedPreferences.getString("ringtoneAzanKey", "8");
                        if (destValue != null) {
                            playSound(MainActivity.this,Integer.valueOf(destValue));
                        }
                        // isRunning becomes true here and is cleared in onFinish.
                        isRunning=true;
                    }
                }
            }

            @Override
            public void onFinish() {
                namaA.setText("");
                isRunning=false;
                // As in the first variant, the iqamah step follows at the end.
                masukWaktuSediaUntukIqamah(mydate);
            }
        };
        countDownTimer.start();
    }

    /**
     * Scroll progress events are required by the listener interface and ignored.
     */
    @Override
    public void onPageScrolled(final int position, final float positionOffset,
                               final int positionOffsetPixels) {

    }

    /**
     * Scroll state changes are ignored as well.
     */
    @Override
    public void onPageScrollStateChanged(final int position) {

    }

    /*
     * =========================================================================
     * ON RESUME
     * =========================================================================
     */
    @Override
    public void onResume() {
        // Refreshes the screen flags, the date, the slider and the row counts each time the
        // activity comes to the front.
        super.onResume();
        // A resumed activity may start a new azan countdown.
        sudahMasukWaktuJgnPaparJam = 0;

        // Every papar flag is reloaded, so settings changed in other screens take effect here.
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

        // These reads are discarded; they do not change any view.
        SharedPreferences getPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        getPrefs.getInt("warnaTitle", getResources().getColor(R.color.color_4));
        getPrefs.getInt("warnaRunningText", getResources().getColor(R.color.color_4));
        getPrefs.getInt("warnaDate", getResources().getColor(R.color.color_kamal));
        getPrefs.getInt("warnaInfoKuliahDateTime", getResources().getColor(R.color.color_4));
        getPrefs.getString("hijriKey", "0");

        // cal and reportDate are updated for the resumed moment.
        cal = Calendar.getInstance();

        yourDateMillis = System.currentTimeMillis();
        cal.getTime();
        Time tm1 = new Time();
        tm1.set(yourDateMillis);
        // reportDate changes if the day has turned since processUtama ran, though the displayed
        // times stay as processUtama set them.
        reportDate = tm1.format("%d-%m-%Y");
        Date date = new Date();
        new SimpleDateFormat("dd-MM-yyyy").format(date);
        // The split parts are parsed and the results dropped, so a malformed date throws here.
        String[] items = reportDate.split("-");
        String hari = items[0];
        String bulan = items[1];
        String tahun = items[2];
        Integer.parseInt(hari.replaceFirst("^0+(?!$)", ""));
        Integer.parseInt(bulan.replaceFirst("^0+(?!$)", ""));
        Integer.parseInt(tahun.replaceFirst("^0+(?!$)", ""));

        SPs.edit();

        // bannerSlider removes and re-adds every slide, so each resume rebuilds the slider fully.
        bannerSlider();

        // Without a subscription and with the trial unset, hide the prayer times
        if (!getSubscribeItemValueFromPref(subscribeItem1ID) && !getSubscribeItemValueFromPref(subscribeItem2ID)
                && !getSubscribeItemValueFromPref(subscribeItem3ID) && paparCuba.equals("00-00-0000 00:00")) {
            // Masking happens before the row counts are read, so it applies whatever screens
            // follow.
            txt_waktu_zohor.setText("----");
            txt_waktu_asar.setText("----");
            txt_waktu_maghrib.setText("----");
            txt_waktu_isyak.setText("----");
        } else {
            // With a subscription or a trial key set, the names from processUtama are shown;
            // onPageSelected re-checks the trial's 30-minute cut-off on every page.
            txt_waktu_zohor.setText(txtzohor);
            txt_waktu_asar.setText(txtasar);
            txt_waktu_maghrib.setText(txtmaghrib);
            txt_waktu_isyak.setText(txtisyak);
        }

        // Row counts used by onPageSelected's hand-off and by endRotation.
        countJumlahCountdown = db.getRowCountAllInfoKuliahDisplay();
        countJumlahCountdownTabung = db.getRowCountTabung();
        CountPendapatan = db.getRowCountPendapatan();
        CountPerbelanjaan = db.getRowCountPerbelanjaan();

        // Lecture schedule and duty roster counts decide whether endRotation opens their
        // activities.
        countJumlahJadual = db.getRowCountAllJadualKuliahDisplay();
        countJumlahTugasan = db.getRowCountAllTugasanDisplay();

        // Continues the marquee that setupSettingsUi started.
        mMarqueeView.resumeScroll();
    }

    /*
     * =========================================================================
     * ON START / ON STOP
     * =========================================================================
     */
    @Override
    public void onStart() {
        // The superclass call comes first.
        super.onStart();

        // Only subscription item 1 decides this value.
        ya_saya_subscribe = getSubscribeItemValueFromPref(subscribeItem1ID) ? "betul" : "tidak";

        // scheduleWork fills compositeDisposable again after onStop cleared it.
        scheduleWork();
    }

    /**
     * Stops auto-cycling and disposes every pending RxJava timer, so no restart fires while the
     * activity is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        // mDemoSlider was bound by bannerSlider during onResume.
        mDemoSlider.stopAutoCycle();
        // clear() disposes the timers but keeps the container usable for the next scheduleWork.
        compositeDisposable.clear();
        super.onStop();
    }

    /*
     * =========================================================================
     * DIALOGS FOR ADMIN
     * =========================================================================
     */
    public void paparPemberitahuanAdmin() {
        // Marks key_admin as "ya" in PaparPref, then shows instructions for the remote.
        SharedPreferences SPremote = this.getApplicationContext().getSharedPreferences("PaparPref", MODE_PRIVATE);
        SharedPreferences.Editor mark = SPremote.edit();
        // commit writes the flag synchronously before the dialog appears.
        mark.putString("key_admin", "ya");
        mark.commit();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Info");

        // The message says where the admin area can be reached.
        builder.setMessage(Html.fromHtml("1 . <font size=\"6\" color=\"#FF0000\"><b>Klik kanan </b> </font>pada remote anda untuk kemaskini<br>2 . Ruangan admin hanya boleh di akses pada paparan waktu solat dan banner sahaja. "));

        // OK calls startRepeatingTask.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // startRepeatingTask reads and parses tarikhPentingKey.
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
        // Only reads tarikhPentingKey and parses it; a non-numeric value throws
        // NumberFormatException.
        SPA = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        // The default is "5" when the key is absent.
        String tarikhPenting = SPA.getString("tarikhPentingKey", "5");
        Integer.parseInt(tarikhPenting);
    }

    /**
     * Stops the slider's auto-cycle; mDemoSlider must already be bound by bannerSlider.
     */
    public void stopRepeatingTask() {
        mDemoSlider.stopAutoCycle();
    }

    public void endRotation() {
        // Every index is reset, so the next rotation starts each screen from its first row.
        currentIndex = 0;
        currentIndexJumaat = 0;
        currentIndexPendapatan = 0;
        currentIndexPerbelanjaan = 0;
        // currentVideoIndex is reset only here, so the next video() starts at the first video.
        currentVideoIndex = 0;
        // False stops a pending video completion from playing another video.
        shouldContinuePlayback = false;

        // Every chain of the rotation ends here: the lecture schedule, else the duty roster,
        // else the slider turns again.
        if(paparJadual.equals("ya") && countJumlahJadual > 0){
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward instead of stacking
            // another, and "nombor" is "0".
            startActivity(new Intent(MainActivity.this, MainJadualKuliahActivity.class).putExtra("nombor", "0").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            return;
        }
        if(paparTugasan.equals("ya") && countJumlahTugasan > 0){
            // The duty roster opens when the lecture schedule is off or has no rows.
            startActivity(new Intent(MainActivity.this, MainImamBilalActivity.class).putExtra("nombor", "0").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            return;
        }
        // With neither activity opened, the slider resumes and the rotation starts again.
        mDemoSlider.startAutoCycle();
        mDemoSlider.setVisibility(View.VISIBLE);
    }

    /*
     * =========================================================================
     * UPDATE WORK
     * =========================================================================
     */
    public void updateAsarWork() {
        // Finishes and starts SplashBackActivity; Asar, Zohor, Maghrib and Isyak timers all come
        // here.
        finish();
        // The restart intent carries "nombor" "0" and CLEAR_TOP, as the other restart methods do.
        final Intent intent = new Intent(MainActivity.this, SplashBackActivity.class);
        intent.putExtra("nombor", "0");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The midnight restart is the same finish-and-restart as updateAsarWork.
     */
    public void updateMidnightWork() {
        // finish() before startActivity replaces this screen.
        finish();
        final Intent intent = new Intent(MainActivity.this, SplashBackActivity.class);
        intent.putExtra("nombor", "0");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The Subuh restart, identical in effect to the others.
     */
    public void updateSubuhWork() {
        // The restart leads through SplashBackActivity, after which processUtama reads the day's
        // data again.
        finish();
        final Intent intent = new Intent(MainActivity.this, SplashBackActivity.class);
        intent.putExtra("nombor", "0");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * At syuruk every name and time turns white, clearing the Subuh highlight without a restart.
     */
    public void updateSyurukWork() {
        // The txt_* views must be bound; processUtama binds them.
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

    /**
     * Same finish-and-restart as the update*Work methods.
     */
    public void updateTextView1() {
        // Reached through onTextViewUpdateTimer.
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
        // Shows the video panel, resets the text screens' indices and plays from
        // currentVideoIndex; playVideo's completions continue until endRotation.
        currentIndex = 0;
        currentIndexJumaat = 0;
        currentIndexPendapatan = 0;
        currentIndexPerbelanjaan = 0;

        // Text panels hide so that only the video area shows.
        namaA.setVisibility(View.GONE);

        namaEvent.setVisibility(View.GONE);
        tarikhEvent.setVisibility(View.GONE);
        countEvent.setVisibility(View.GONE);
        l4.setVisibility(View.GONE);
        // The video view and its container become visible.
        videoView.setVisibility(View.VISIBLE);
        lVideo.setVisibility(View.VISIBLE);
        simpleDigitalClockKedua.setVisibility(View.GONE);
        // The slider stops while videos play.
        mDemoSlider.stopAutoCycle();
        mDemoSlider.setVisibility(View.GONE);

        // videoList is reloaded on every call.
        DatabaseHandler dbvideo = new DatabaseHandler(this);
        // getAllInfoGambarVideo supplies the rows read by key_storage.
        videoList = dbvideo.getAllInfoGambarVideo();

        // currentVideoIndex is not reset, so a second visit resumes at the stored video.
        playVideo(currentVideoIndex);
    }

    /**
     * Hides the panels and hands playback to VideoActivity, finishing this activity first.
     */
    public void video2() {
        // Only currentIndex is reset here.
        currentIndex = 0;
        namaA.setVisibility(View.GONE);

        namaEvent.setVisibility(View.GONE);
        tarikhEvent.setVisibility(View.GONE);
        countEvent.setVisibility(View.GONE);
        l4.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        lVideo.setVisibility(View.VISIBLE);
        simpleDigitalClockKedua.setVisibility(View.GONE);
        mDemoSlider.stopAutoCycle();
        mDemoSlider.setVisibility(View.GONE);
        // finish() comes before startActivityForResult, so this activity will not receive that
        // result.
        finish();
        Intent intent = new Intent();
        // VideoActivity receives CLEAR_TOP and "nombor" "0", like the restarts.
        intent.setClass(MainActivity.this, VideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("nombor", "0");
        // Request code 1 is the code onActivityResult answers with startRepeatingTask.
        startActivityForResult(intent, 1);
        // The fade animations apply to the switch into VideoActivity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /*
     * =========================================================================
     * WAKTU KOSONG DIALOGS
     * =========================================================================
     */
    public void waktukosong() {
        // A day with no times reads "00:00" (no row) or "--:--" (the manual method's marker);
        // waktuSubuh must be non-null, and the dialog appears only for those two.
        if (waktuSubuh.matches("--:--|00:00")) {
            // The dialog names reportDate and suggests connecting or correcting the device clock.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

            builder.setTitle("Harap Maaf");
            // reportDate is bolded in red inside the message.
            builder.setMessage(Html.fromHtml("Tiada data waktu solat pada tarikh <font size=\"6\" color=\"#FF0000\"><b>" + reportDate + "</b> </font> . <br><br>1 . Sila buat sambungan internet untuk muat turun data waktu solat.<br>2 . Atau betulkan tarikh dan waktu di bahagian Setting Android Box. <br><br><b>Settings > More Settings > Date & time </b> "));

            // YES reruns processUtama, which downloads again when a connection exists.
            builder.setPositiveButton("YES", (new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    processUtama(0);
                }
            }));

            // NO only closes the dialog.
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
        }
    }

    /**
     * Shown when the server reports kemaskiniversi other than "0": both buttons redraw with the
     * downloaded rows, and the second also opens the store listing through an ACTION_VIEW market
     * URI.
     */
    public void waktukosongKemaskini() {
        // The builder uses this activity as context.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        builder.setTitle("PERHATIAN");
        builder.setMessage(Html.fromHtml("Aplikasi yang anda gunakan adalah versi lama. Sila kemaskini aplikasi di Google PLay.<br><br>Data waktu solat pada hari ini sahaja ada pada versi ini. (Perlu muat turun data setiap hari) <br><br>Sila Kemaskini aplikasi untuk memuatturun data waktu solat selama 30 hari seperti biasa. "));

        // "Kemaskini Kemudian" only redraws with the stored rows.
        builder.setPositiveButton("Kemaskini Kemudian", (new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                processUtama(0);
            }
        }));

        // "Kemaskini Sekarang" redraws and then opens the store listing.
        builder.setNegativeButton("Kemaskini Sekarang", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // processUtama runs before the store opens, so the screen is current on return.
                processUtama(0);
                // ACTION_VIEW on a market URI is handled by the installed store app.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.oblatra.waktusolattv"));
                startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * Indonesian-language copy of waktukosongKemaskini, used after the Indonesian download.
     */
    public void waktukosongKemaskiniIndo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        builder.setTitle("PERHATIAN");
        // Same meaning as the Malaysian notice, in Indonesian wording.
        builder.setMessage(Html.fromHtml("Aplikasi yang Anda gunakan adalah versi lama. Silakan perbarui aplikasi di Google Play.<br><br>Data waktu shalat hanya tersedia untuk hari ini dalam versi ini. (Perlu mengunduh data setiap hari) <br><br>Silakan perbarui aplikasi untuk mengunduh data waktu shalat selama 30 hari seperti biasa."));

        // "Perbarui Nanti" only redraws.
        builder.setPositiveButton("Perbarui Nanti", (new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                processUtama(0);
            }
        }));
        // "Perbarui Sekarang" redraws and opens the store listing.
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
        // State "a" shows the manual-entry dialog and keeps it in alertDialog; any other state
        // closes that dialog if it is showing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // processUtama passes "a" when any of the six times is "--:--" for method 10.
        if (state.equals("a")) {
            // The message directs the user to the menu for manual prayer-time entry.
            builder.setTitle("Harap Maaf");
            builder.setMessage(Html.fromHtml("Tiada data waktu solat pada tarikh <font size=\"6\" color=\"#FF0000\"><b>" + reportDate + "</b> </font> . <br><br>1 . Sila pergi ke bahagian <font size=\"6\" color=\"#000000\"><b>Menu > Pembetulan waktu solat </b> </font>dan masukkan waktu solat hari ini dan seterusnya."));

            builder.setPositiveButton("OK", (new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }));

            // alertDialog is kept so that a later "b" call or waktukosongManualTutup can close it.
            alertDialog = builder.show();
        } else {
            // A null or already-closed dialog is left alone.
            Dialog dialog = alertDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Closes the manual-entry dialog when it is showing; a null field is tolerated.
     */
    public void waktukosongManualTutup() {
        // Same check as the "b" path of waktukosongManual.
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
         * The private constructor still permits devidePirate to create it, since both belong to
         * the same top-level class.
         */
        private ImageGetter() {
        }

        @Override
        public Drawable getDrawable(String source) {
            // drawable stays null if no resource is found.
            Drawable drawable = null;
            int id;
            // The img source is looked up as a drawable name in this app's package first.
            id = getResources().getIdentifier(source, "drawable", getPackageName());
            // Id 0 means not found, so the system "android" package is tried next.
            if (id == 0)
                id = getResources().getIdentifier(source, "drawable", "android");
            // Returning null makes Html.fromHtml show its placeholder in place of the image.
            if (id == 0)
                return null;
            else {
                // getDrawable(int) loads the resource with the current theme's defaults.
                drawable = getResources().getDrawable(id);
            }
            // Bounds must be set for Html to lay out the image; its intrinsic size is used, e.g. a
            // 120 × 40 drawable keeps that size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    }
}
