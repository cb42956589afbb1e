package com.oblatra.waktusolattv;

import android.graphics.Bitmap;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import android.view.View;
import com.oblatra.waktusolattv.standin.ApiExampleRedirect;
import com.oblatra.waktusolattv.standin.StandInServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** Test harness: one server stand-in per JVM, the native-lib stand-in pointed at it, and looper helpers. */
public final class TestEnv {
    private static StandInServer server;
    /** The sounds played, in order. */
    public static final java.util.List<org.robolectric.shadows.util.DataSource> sounds = new java.util.ArrayList<>();

    static {
        // Retrofit picks its platform once, by the VM's name: as on a device, it then hands answers
        // to the main looper instead of running callbacks on its own threads.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestEnv.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    private TestEnv() {}

    public static synchronized StandInServer server() {
        // Robolectric has no media to decode: each sound "plays" for a second, and is noted in `sounds`.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        // Robolectric's clock starts near 1970; the app reads both it and the JDK's clock.
        long now = new java.util.Date().getTime();
        if (android.os.SystemClock.uptimeMillis() < now - 60_000) android.os.SystemClock.setCurrentTimeMillis(now);
        if (server == null) {
            try {
                server = new StandInServer(0).start();
                ApiExampleRedirect.install(server.url());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs the main looper (and waits for background answers) until the condition holds or the time is up. */
    public static boolean runUntil(BooleanSupplier done, long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return true;
            if (System.nanoTime() > end) return false;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
    }

    /** Draws the view tree at the given size and saves it as a PNG. */
    public static void screenshot(View root, int width, int height, File file) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The app's start: MainActivity launched, run until the day's times show. Unless the test set its
     * own time zone, the JDK's clock reads 10 o'clock local time (same date), away from every prayer's
     * window, so what a test checks does not depend on the hour it runs at.
     */
    public static MainActivity startApp() {
        server();
        if (TimeZone.getDefault().getID().equals(System.getProperty("user.timezone"))) {
            int utcHour = java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour();
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 10 - utcHour)));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView subuh = main.findViewById(R.id.txt_subuh);
        runUntil(() -> subuh.getText().toString().matches(".*\\d:\\d\\d.*"), 15000);
        return main;
    }

    /** The activity that `from` started last, created and resumed as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null
                || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        T shown = Robolectric.buildActivity(expected, next).setup().get();
        ShadowLooper.idleMainLooper();
        return shown;
    }

    /** The remote's centre key on the main screen's clickable view opens the menu. */
    public static MainMenu openMenu(MainActivity main) {
        View root = main.getWindow().getDecorView();
        View clickable = findOnClick(root);
        clickable.performClick();
        return follow(main, MainMenu.class);
    }

    /** Taps the menu entry that opens the given screen. */
    public static <T extends Activity> T openFromMenu(MainMenu menu, Class<T> screen) {
        ListView list = (ListView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            list.performItemClick(null, i, i);
            Intent next = Shadows.shadowOf(menu).peekNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
                return follow(menu, screen);
            }
            Shadows.shadowOf(menu).getNextStartedActivity();
        }
        throw new AssertionError("no menu entry opens " + screen.getSimpleName());
    }

    private static View findOnClick(View v) {
        if (v.hasOnClickListeners() && v.isFocusable()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findOnClick(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
