/*
 * Boots the app the way a device's launcher would and records what it shows as time passes. The
 * local server and the clocks are set up first. The launcher activity is then found by querying
 * the package for MAIN/LAUNCHER, and each simulated second lets the main looper run. Whenever the
 * current screen starts another activity, that activity replaces it, and the screen in front is
 * captured every fifth second.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (run by ./start, left out of `mvn test`): launches the launcher activity as Android's launcher
 * does, lets the main looper run for -Dstart.seconds, and saves screenshots to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // This comes first so the app's network calls reach the local server and Robolectric's
        // clock starts at the real time.
        TestEnv.server();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // The first match is taken; an empty list would throw IndexOutOfBoundsException.
        String name = found.get(0).activityInfo.name;
        launch.setClassName(RuntimeEnvironment.getApplication(), name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Defaults to 20 seconds when -Dstart.seconds is not given.
        int seconds = Integer.getInteger("start.seconds", 20);
        File dir = new File("target/screens");
        for (int s = 1; s <= seconds; s++) {
            // The condition is never true, so this pumps the looper for one real second and lets
            // background answers arrive.
            TestEnv.runUntil(() -> false, 1000);
            // Then Robolectric's clock moves one second so the app's timers fire.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // Android would start it: the screen it names comes to the front.
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            // With 20 seconds this captures at 5, 10, 15 and 20; with 7 seconds it captures at 5
            // and 7.
            if (s % 5 == 0 || s == seconds) {
                // The %03d pads the second to three digits, for example screen-005.png.
                TestEnv.screenshot(activity.getWindow().getDecorView(), 960, 540, new File(dir, String.format("screen-%03d.png", s)));
            }
        }
        System.out.println("Screenshots in " + dir.getAbsolutePath());
    }
}
