package com.oblatra.waktusolattv;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import com.oblatra.waktusolattv.standin.ApiExampleRedirect;
import com.oblatra.waktusolattv.standin.StandInServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** Test harness: one server stand-in per JVM, the native-lib stand-in pointed at it, and looper helpers. */
public final class TestEnv {
    private static StandInServer server;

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

    static boolean onMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
