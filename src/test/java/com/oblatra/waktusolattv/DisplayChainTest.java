/*
 * Drives MainActivity's display rotation under Robolectric with the clock fixed at 10:00 today. It
 * steps the main looper in whole seconds through idle and reads which views are visible and what
 * the event panel says. Each test seeds its database rows and "PaparPref" flags before
 * TestEnv.startApp, so the rotation finds them when it builds its slides and panels. The day, vis
 * and panel helpers turn dates and views into plain strings for the assertions. setUp saves the
 * default time zone and tearDown puts it back, so a zone change made during one test cannot reach
 * the next.
 */
package com.oblatra.waktusolattv;

import static com.oblatra.waktusolattv.TimedJobsTest.idle;
import static com.oblatra.waktusolattv.TimedJobsTest.jdkClockAt;
import static com.oblatra.waktusolattv.TimedJobsTest.prefs;
import static com.oblatra.waktusolattv.TimedJobsTest.text;
import static com.oblatra.waktusolattv.TimedJobsTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.glide.slider.library.SliderLayout;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.StretchVideoView;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The rotation, the lecture/duty screens on the TV (the licence mask: UpgradeInfoTutorialTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class DisplayChainTest {
    /**
     * The default zone as it was before the test: set in setUp, restored in tearDown.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Formats the date `days` from today, at midnight, in the default locale. With the clock
     * fixed, day(-1, "dd-MM-yyyy") gives yesterday, and day(2, "yyyy-MM-dd") gives the day after
     * tomorrow in the form passed as the lecture rows' last argument.
     */
    static String day(int days, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(today(days, 0, 0, 0).getTime());
    }

    static String vis(MainActivity m, int id) {
        View v = m.findViewById(id);
        // Any visibility other than VISIBLE or GONE, that is INVISIBLE, maps to "I".
        return v.getVisibility() == View.VISIBLE ? "V" : v.getVisibility() == View.GONE ? "G" : "I";
    }

    /** A stored banner: a red picture file, shown from today. */
    static void storeBanner(DatabaseHandler db) throws Exception {
        // The file sits in the app's files directory, so the path stored in the database names a
        // file the slider can decode.
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "red.png");
        // A 16 by 9 bitmap filled with red, so the first slide can later be recognised as this
        // file by its pixel (0, 0).
        Bitmap red = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        db.addInfoBanner(png.getPath(), png.getPath());
    }

    @Test
    public void rotationRunsBannersPanelsAndVideoThenBackToTheSlider() throws Exception {
        // Fixed at 10:00 today, so yesterday's tabung row lies in the past and the lecture two
        // days ahead at 20:00 reads "2 days to go".
        jdkClockAt(today(0, 10, 0, 0));
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        storeBanner(db);
        db.addRunning("Selamat datang ke masjid");
        db.addTabung(day(-1, "dd-MM-yyyy"), "Kutipan", "RM 100");
        db.addInfoKuliah("Kuliah", day(2, "dd-MM-yyyy"), "20:00", "Ustaz A", "Kuliah Maghrib", day(2, "yyyy-MM-dd") + " 20:00");
        db.addPendapatan("Derma", "RM 50");
        db.addPerbelanjaan("Elektrik", "RM 20");
        db.addInfoVideo("a.mp4", "/sdcard/a.mp4");
        db.addInfoVideo("b.mp4", "/sdcard/b.mp4");
        db.updateInfoVideoTarikhTamat(day(-1, "dd-MM-yyyy"), 2); // b.mp4's window has closed
        // Every panel flag is "ya", so each stage runs. key_jadual and key_tugasan stay unset, so
        // the rotation ends back on the slider in MainActivity rather than handing on to the
        // lecture or duty screens.
        prefs("PaparPref", "key_tabung", "ya", "key_countdown", "ya", "key_pendapatan", "ya", "key_perbelanjaan", "ya", "key_video", "ya");
        MainActivity main = TestEnv.startApp();

        SliderLayout slider = main.findViewById(R.id.slider);
        assertEquals(7, slider.getSliderImageCount()); // the stored banner and the six built-in ones
        ImageView first = (ImageView) slider.getChildAt(0);
        assertEquals(Color.RED, ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(0, 0));
        assertTrue(text(main, R.id.mMarqueeView).contains("Selamat datang ke masjid"));
        View marquee = main.findViewById(R.id.mMarqueeView);
        // The screenshots go to a screens folder beside the directory named by java.library.path.
        // All three calls use this one file, and the last is decoded below.
        File shot = new File(new File(System.getProperty("java.library.path")).getParentFile(), "screens/rotation.png");
        TestEnv.screenshot(main.getWindow().getDecorView(), 960, 540, shot); // the text moves as it is drawn
        // The offset is read after the first screenshot. The second screenshot, one idle second
        // later, must leave scrollX larger.
        int x = marquee.getScrollX();
        idle(1);
        TestEnv.screenshot(main.getWindow().getDecorView(), 960, 540, shot);
        assertTrue(x + " -> " + marquee.getScrollX(), marquee.getScrollX() > x); // the running text moves left

        idle(35); // to the last slide (6 changes at speed_banner 5000 ms), and its 5 s
        // After 35 s the slider is gone and the first panel, the tabung row, has taken its place.
        assertEquals("G", vis(main, R.id.slider));
        // The three fields hold the date, the amount and the label "Tabung Jumaat"; the note
        // "Kutipan" does not appear.
        assertEquals(day(-1, "dd-MM-yyyy") + "|RM 100|Tabung Jumaat", panel(main));
        idle(5); // speed_kuliah 5000 ms per panel
        // The lecture panel puts its title first, its date second and the countdown third.
        assertEquals("Kuliah Maghrib|" + day(2, "dd-MM-yyyy") + "|2 days to go", panel(main));
        idle(5);
        assertEquals("Derma|RM 50|Pendapatan", panel(main));
        idle(5);
        assertEquals("Elektrik|RM 20|Perbelanjaan", panel(main));
        idle(5);
        // After the fourth panel's 5 s the video stage starts: lVideo shows while l4 and the
        // slider are gone.
        assertEquals("V", vis(main, R.id.lVideo));
        assertEquals("G", vis(main, R.id.l4));
        assertEquals("G", vis(main, R.id.slider));
        StretchVideoView video = main.findViewById(R.id.videoView1);
        // Only a.mp4 is loaded, since b.mp4's end date was set to yesterday.
        assertEquals("/sdcard/a.mp4", Shadows.shadowOf(video).getVideoPath());
        // The shadow VideoView does not play, so the test fires its completion listener itself to
        // end a.mp4.
        Shadows.shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals("V", vis(main, R.id.slider)); // b.mp4 is out of its window: back to the slider
        TestEnv.screenshot(main.getWindow().getDecorView(), 960, 540, shot);
        assertNotEquals(Color.BLACK, BitmapFactory.decodeFile(shot.getPath()).getPixel(480, 230)); // not the video's box
        // One finished rotation raised "counter" in the "counterStat" preferences from 0 to 1.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("counterStat", 0).getInt("counter", 0));
    }

    /**
     * Joins the three event fields with "|", strips whitespace on both sides of each bar, then
     * trims the ends. So " RM 100 " in a field compares as "RM 100", while spaces inside a field
     * stay.
     */
    static String panel(MainActivity m) {
        return (text(m, R.id.txt_nama_event) + "|" + text(m, R.id.txt_tarikh_event) + "|" + text(m, R.id.txt_count_event)).replaceAll("\\s*\\|\\s*", "|").trim();
    }

    @Test
    public void fiftyCyclesRestartTheAppThroughSplashBack() {
        jdkClockAt(today(0, 10, 0, 0));
        // Starting at 49, this rotation is the fiftieth, the one that makes MainActivity finish
        // and go through SplashBackActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("counterStat", 0).edit().putInt("counter", 49).commit();
        MainActivity main = TestEnv.startApp();
        idle(29); // 6 slides: the last at 25 s, and its 5 s
        assertFalse(main.isFinishing());
        // At 31 s the cycle has ended and MainActivity is finishing.
        idle(2);
        assertTrue(main.isFinishing());
        TestEnv.follow(main, SplashBackActivity.class);
        // The default is -1, so a missing key fails instead of passing as 0; the counter must be
        // back at 0 after the restart.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("counterStat", 0).getInt("counter", -1));
    }

    @Test
    public void lectureScheduleAndDutyRosterJoinTheRotation() throws Exception {
        jdkClockAt(today(0, 10, 0, 0));
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // Three lectures on the next three days and one duty tomorrow, each with a sort key in
        // yyyy-MM-dd HH:mm form.
        db.addJadualKuliah("Kuliah", day(1, "dd-MM-yyyy"), "20:00", "Ustaz A", "Kuliah Tafsir", day(1, "yyyy-MM-dd") + " 20:00");
        db.addJadualKuliah("Kuliah", day(2, "dd-MM-yyyy"), "20:00", "Ustaz B", "Kuliah Fiqh", day(2, "yyyy-MM-dd") + " 20:00");
        db.addJadualKuliah("Kuliah", day(3, "dd-MM-yyyy"), "20:00", "Ustaz C", "Kuliah Hadis", day(3, "yyyy-MM-dd") + " 20:00");
        db.addTugasan("Maghrib", day(1, "dd-MM-yyyy"), "19:20", "Imam", "Ahmad", "Bilal", "Bakar", day(1, "yyyy-MM-dd") + " 19:20");
        prefs("PaparPref", "key_jadual", "ya", "key_tugasan", "ya");
        MainActivity main = TestEnv.startApp();
        // The six built-in slides end at 30 s; a second later the rotation has started the lecture
        // screen with the nearest lecture.
        idle(31);
        MainJadualKuliahActivity lecture = TestEnv.follow(main, MainJadualKuliahActivity.class);
        assertEquals("Kuliah Tafsir", ((TextView) lecture.findViewById(R.id.txt_nama_event)).getText().toString().trim());
        Instrumentation overlay = new Instrumentation(); // paused under a dialog, then back, without stopping
        // Pausing and resuming must leave the screen's 5 s timer running, since the next lecture
        // screen is expected 5 s later.
        overlay.callActivityOnPause(lecture);
        overlay.callActivityOnResume(lecture);
        idle(5);
        // Each lecture row has its own MainJadualKuliahActivity, started by the one before it.
        lecture = TestEnv.follow(lecture, MainJadualKuliahActivity.class);
        assertEquals("Kuliah Fiqh", ((TextView) lecture.findViewById(R.id.txt_nama_event)).getText().toString().trim());
        idle(5); // unpaid and no trial: two rows, then the duty roster
        MainImamBilalActivity duty = TestEnv.follow(lecture, MainImamBilalActivity.class);
        String shown = "";
        // The four fields are joined into one string, which also serves as the assertion's
        // message.
        for (int id : new int[]{R.id.txt_nama_event, R.id.txt_nama_penceramah, R.id.txt_tarikh_event, R.id.txt_count_event})
            shown += ((TextView) duty.findViewById(id)).getText() + "|";
        assertTrue(shown, shown.contains("Ahmad") && shown.contains("Bakar") && shown.contains(day(1, "dd-MM-yyyy")));
        idle(5);
        TestEnv.follow(duty, MainActivity.class);
    }

    @Test
    public void lectureScheduleEndsARotationThatShowedPanels() throws Exception {
        jdkClockAt(today(0, 10, 0, 0));
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.addTabung(day(-1, "dd-MM-yyyy"), "Kutipan", "RM 100");
        db.addJadualKuliah("Kuliah", day(1, "dd-MM-yyyy"), "20:00", "Ustaz A", "Kuliah Tafsir", day(1, "yyyy-MM-dd") + " 20:00");
        prefs("PaparPref", "key_tabung", "ya", "key_jadual", "ya");
        MainActivity main = TestEnv.startApp();
        // With a tabung row and key_tabung set, the panel still comes first after the slides,
        // before the lecture screen.
        idle(31);
        assertEquals(day(-1, "dd-MM-yyyy") + "|RM 100|Tabung Jumaat", panel(main));
        idle(5);
        // The lecture screen follows the panel's 5 s.
        TestEnv.follow(main, MainJadualKuliahActivity.class);
    }
}
