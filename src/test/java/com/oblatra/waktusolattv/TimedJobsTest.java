package com.oblatra.waktusolattv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.util.DataSource;

/** Azan → iqamah → prayer in progress, and the scheduled restarts; the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class TimedJobsTest {
    static final List<DataSource> sounds = TestEnv.sounds;
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        sounds.clear();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        RxJavaPlugins.reset();
    }

    /**
     * The app reads the JDK's clock (Calendar.getInstance) for the hour and day, and Robolectric's clock
     * (System.currentTimeMillis, timers) for the rest. This makes the JDK's clock read `at` from now on (by
     * moving the default time zone): before the start, a day and hour of the test's choosing; later, where
     * the looper's clock has got to. (Its name is never the machine's zone's: TestEnv.startApp would take it
     * for the machine's and set 10 o'clock.)
     */
    static void jdkClockAt(Calendar at) {
        long shown = at.getTimeInMillis() + at.getTimeZone().getOffset(at.getTimeInMillis());
        String id = "UTC".equals(System.getProperty("user.timezone")) ? "Etc/UTC" : "UTC";
        TimeZone.setDefault(new SimpleTimeZone((int) (shown - new Date().getTime()), id));
    }

    /** Both clocks at `at`: Robolectric's brought up to the real time (it stands still while the test runs), the JDK's as above. */
    static void clocksAt(Calendar at) {
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        jdkClockAt(at);
    }

    /** Today (as the JDK's clock reads) at hh:mm:ss, plus days. */
    static Calendar today(int days, int hh, int mm, int ss) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hh);
        c.set(Calendar.MINUTE, mm);
        c.set(Calendar.SECOND, ss);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Sets today's stored time of one prayer ("zohor", "asar", ...) through the app's own correction writer. */
    static void setPrayer(Context context, String prayer, String hhmm) {
        DatabaseHandler db = new DatabaseHandler(context);
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        for (HashMap<String, String> row : db.getWaktuSolat()) {
            if (!today.equals(row.get("content_tarikh"))) continue;
            row.put("content_" + prayer, hhmm);
            db.updateCorrection(Integer.parseInt(row.get("id")), row.get("content_imsak"), row.get("content_subuh"),
                    row.get("content_syuruk"), row.get("content_zohor"), row.get("content_asar"),
                    row.get("content_maghrib"), row.get("content_isyak"));
            return;
        }
        throw new AssertionError("no stored times for " + today);
    }

    static void prefs(String name, String... keyValues) {
        Context app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences.Editor e = (name == null
                ? android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                : app.getSharedPreferences(name, Context.MODE_PRIVATE)).edit();
        for (int i = 0; i < keyValues.length; i += 2) e.putString(keyValues[i], keyValues[i + 1]);
        e.commit();
    }

    static DataSource sound(int raw) {
        return DataSource.toDataSource("android.resource://com.oblatra.waktusolattv/" + raw);
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static void idle(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Runs the looper a second at a time until the condition holds (at most 20 s). */
    static void idleUntil(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) idle(1);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void azanThenIqamahThenPrayerInProgressOnTheBlackScreen() {
        jdkClockAt(today(0, 15, 58, 0));
        prefs("PaparPref", "key_skrin_hitam", "ya");
        prefs(null, "ringtoneAzanKey", "7", "alertKey", "10", "ringtoneIqamahKey", "4");
        MainActivity main = TestEnv.startApp();
        setPrayer(main, "asar", "16:00");
        clocksAt(today(0, 15, 58, 0));

        idle(5); // the slider's first change (speed_banner 5000 ms) reaches page 1, inside Asar's window
        assertEquals(View.GONE, main.findViewById(R.id.slider).getVisibility());
        assertTrue(text(main, R.id.txt_namaa), text(main, R.id.txt_namaa).matches("(?s)Masuk Waktu Azan\\s*00:01:\\d\\d"));
        idle(60); // last minute: blinking, and the azan sound (ringtoneAzanKey 7)
        assertEquals(List.of(sound(R.raw.intro)), sounds);
        assertTrue(text(main, R.id.txt_namaa).contains("00:00:5"));
        int shown = main.findViewById(R.id.txt_namaa).getVisibility();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNotEquals(shown, main.findViewById(R.id.txt_namaa).getVisibility());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        idle(49);
        jdkClockAt(today(0, 16, 0, 1)); // the clock reaches Asar as the countdown ends
        idleUntil(() -> text(main, R.id.txt_namaa).startsWith("Menunggu Iqamah"));
        assertTrue(text(main, R.id.txt_namaa), text(main, R.id.txt_namaa).matches("(?s)Menunggu Iqamah\\s*00:0[01]:\\d\\d"));
        assertEquals(sound(R.raw.alarm_b), sounds.get(1)); // alertKey 10
        idle(32);
        assertEquals(sound(R.raw.eagle), sounds.get(2)); // ringtoneIqamahKey 4, half a minute before iqamah

        idle(30); // iqamah: prayer in progress, black screen
        assertEquals(View.INVISIBLE, main.findViewById(R.id.txt_nama).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.card_waktusolat).getVisibility());
        assertEquals("Solat Sedang Berlangsung", text(main, R.id.txt_namaa)); // under the black screen
        idle(55); // reminderasrKeyDuration "0": one minute, then the normal screen
        assertEquals(View.INVISIBLE, main.findViewById(R.id.txt_nama).getVisibility());
        idleUntil(() -> main.findViewById(R.id.slider).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_nama).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.slider).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.txt_namaa).getVisibility());
    }

    @Test
    public void fridayZohorShowsTheKhutbahText() {
        Calendar c = today(0, 12, 58, 30);
        c.add(Calendar.DAY_OF_MONTH, (Calendar.FRIDAY - c.get(Calendar.DAY_OF_WEEK) + 7) % 7);
        jdkClockAt(c);
        prefs(null, "reminderjumaatKey", "5");
        MainActivity main = TestEnv.startApp();
        setPrayer(main, "zohor", "13:00");
        c.add(Calendar.SECOND, -30);
        clocksAt(c); // Friday 12:58
        idle(5);
        assertTrue(text(main, R.id.txt_namaa).startsWith("Masuk Waktu Azan"));
        idle(110);
        c.add(Calendar.SECOND, 121);
        jdkClockAt(c); // 13:00:01 as the azan countdown ends
        idleUntil(() -> text(main, R.id.txt_namaa).startsWith("Khutbah"));
        assertEquals("Khutbah Jumaat", text(main, R.id.txt_namaa));
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_namaa).getVisibility());
        idle(290); // reminderjumaatKey 5: five minutes, then the normal screen
        assertEquals("Khutbah Jumaat", text(main, R.id.txt_namaa));
        idle(20);
        assertEquals(View.VISIBLE, main.findViewById(R.id.slider).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.txt_namaa).getVisibility());
    }

    @Test
    public void prayerTimerRestartsTheScreenThroughSplashBack() {
        TestScheduler rx = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> rx);
        jdkClockAt(today(0, 10, 0, 0));
        MainActivity first = TestEnv.startApp();
        // A second start, as after any restart, schedules from the stored times (the first had none yet).
        setPrayer(first, "zohor", "13:00");
        clocksAt(today(0, 10, 0, 0));
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(main).getNextStartedActivity();

        rx.advanceTimeBy(TimeUnit.HOURS.toMillis(3) - TimeUnit.MINUTES.toMillis(6) + TimeUnit.SECONDS.toMillis(57), TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());
        rx.advanceTimeBy(3, TimeUnit.SECONDS); // 12:54:59, five minutes and a second before Zohor
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
        Intent restart = Shadows.shadowOf(main).peekNextStartedActivity();
        assertEquals("0", restart.getStringExtra("nombor"));
        SplashBackActivity splash = TestEnv.follow(main, SplashBackActivity.class);
        assertTrue(TestEnv.runUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null, 3000));
        MainActivity again = TestEnv.follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(text(again, R.id.txt_zohor).contains("1:00"));
    }

    @Test
    public void windowsBeforeAPrayerOpenFiveMinutesBeforeAndCloseAMinuteAfter() {
        jdkClockAt(today(0, 12, 58, 0));
        MainActivity main = TestEnv.startApp();
        TextView namaA = main.findViewById(R.id.txt_namaa);
        String[][] cases = {
                // stored Zohor, Syuruk → azan shown?
                {"13:04", "07:00", "no"},  // six minutes ahead: not yet
                {"12:56", "07:00", "no"},  // two minutes past: over
                {"13:20", "13:01", "no"},  // the window before Syuruk shows nothing
                {"13:02", "07:00", "yes"}, // 13:02 - 5 rolls back into the hour before: 12:57
        };
        for (String[] c : cases) {
            setPrayer(main, "zohor", c[0]);
            setPrayer(main, "syuruk", c[1]);
            // the slider comes round to page 1 again (6 built-in slides at 5 s)
            for (int i = 0; i < 6 && namaA.getVisibility() != View.VISIBLE; i++) idle(5);
            assertEquals(c[0] + " " + c[1], c[2].equals("yes"), namaA.getVisibility() == View.VISIBLE);
        }
        assertTrue(namaA.getText().toString().startsWith("Masuk Waktu Azan"));
    }

    @Test
    public void theDayChangesAtMidnight() {
        TestScheduler rx = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> rx);
        jdkClockAt(today(0, 23, 59, 30));
        String tomorrow = today(1, 0, 0, 0).getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH).toUpperCase(Locale.ROOT);
        // A first start: no times stored yet when the timers are set, so each prayer's (00:00 - 5:01) is
        // already past today and must go to tomorrow, not fire now.
        MainActivity main = TestEnv.startApp();
        rx.advanceTimeBy(28, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());
        rx.advanceTimeBy(3, TimeUnit.SECONDS); // midnight
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
        jdkClockAt(today(1, 0, 0, 5));
        SplashBackActivity splash = TestEnv.follow(main, SplashBackActivity.class);
        assertTrue(TestEnv.runUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null, 3000));
        MainActivity next = TestEnv.follow(splash, MainActivity.class);
        // the new day's name (the date beside it follows Robolectric's clock, which this test leaves at today)
        assertTrue(text(next, R.id.tarikhToday), text(next, R.id.tarikhToday).startsWith(tomorrow));
    }
}
