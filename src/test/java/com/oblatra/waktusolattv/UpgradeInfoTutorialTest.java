/*
 * Drives the upgrade, info and tutorial screens through the main menu against the local server. It
 * checks which prayer names the licence hides, how the trial checkbox and its stored start time
 * behave, how a purchase with a bad signature is handled, and how the tutorial list loads its
 * pages. Each test starts with TestEnv.startApp and opens screens with TestEnv.openMenu and
 * openFromMenu. Tests that go back to the main screen do so with MenuSettingsTest.backToMain. The
 * purchase list is a static field read by reflection and shared across tests.
 */
package com.oblatra.waktusolattv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The upgrade screen and its trial, the info screen, the tutorial list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class UpgradeInfoTutorialTest {

    // The trial ignores the date (GAPS H): TestEnv.startApp's 10 o'clock keeps it away from midnight.
    @After
    public void unpaid() throws Exception {
        // Clearing the static list after every test stops a purchase added in one test from making
        // the next test look paid.
        owned().clear();
    }

    @Test
    public void upgradeShowsPlansUnavailableAndTheTrialUnmasksTheMainScreen() {
        // The notice is set before the screen opens so that its request gets these texts.
        TestEnv.server().setNotice("Notis langganan", "Pemberitahuan langganan");
        MainActivity main = TestEnv.startApp();
        // Before any trial or payment, each of the four names reads "----", each followed by a
        // bar.
        assertEquals("----|----|----|----|", masked(main));
        // Subuh is not one of the masked names, so it shows its real text.
        assertFalse(text(main, R.id.txt_waktu_subuh).contains("-"));
        MainMenu menu = TestEnv.openMenu(main);
        UpgradeActivity up = TestEnv.openFromMenu(menu, UpgradeActivity.class);
        // The texts arrive from a background request, so this polls for up to five seconds.
        assertTrue(TestEnv.runUntil(() -> text(up, R.id.txtInfoBanner).contains("Notis langganan")
                && text(up, R.id.txt_infob).contains("Pemberitahuan langganan"), 5000));
        assertTrue(text(up, R.id.s1), text(up, R.id.s1).contains("unsubscribed"));
        Button plan3 = up.findViewById(R.id.newBtn3Bulan);
        assertEquals("3 bulan", plan3.getText().toString()); // the store gave no price
        plan3.performClick();
        // The toast is posted later, so it is polled for.
        assertTrue(TestEnv.runUntil(() -> "Purchase Item langgan_3_bulan not Found".equals(ShadowToast.getTextOfLatestToast()), 2000));

        ((CheckBox) up.findViewById(R.id.cb_start_muted)).performClick();
        MainActivity back = MenuSettingsTest.backToMain(main, menu, up);
        // While the trial runs, the four names equal the values the activity holds in its own
        // fields.
        assertEquals(back.txtzohor + "|" + back.txtasar + "|" + back.txtmaghrib + "|" + back.txtisyak + "|", masked(back));

        // 31 minutes is just past the thirty-minute trial; the second test uses 29, which is just
        // inside it.
        trialStartedMinutesAgo(back, 31);
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS); // the next slide re-checks the trial
        // The trial has run out, so the names are masked again.
        assertEquals("----|----|----|----|", masked(back));
        // The stored start goes back to the value it holds when no trial has started.
        assertEquals("00-00-0000 00:00", back.getSharedPreferences("PaparPref", Activity.MODE_PRIVATE).getString("key_cuba", null));
    }

    @Test
    public void trialIsRefusedWhenPaidHoldsInsideThirtyMinutesAndStopsOnUncheck() {
        MainActivity main = TestEnv.startApp();
        MainMenu menu = TestEnv.openMenu(main);
        UpgradeActivity up = TestEnv.openFromMenu(menu, UpgradeActivity.class);
        CheckBox cuba = up.findViewById(R.id.cb_start_muted);
        // PREF_FILE holds one boolean per product id; setting langgan_6_bulan to true makes the
        // screen treat the user as subscribed.
        SharedPreferences paid = up.getSharedPreferences(UpgradeActivity.PREF_FILE, Activity.MODE_PRIVATE);
        paid.edit().putBoolean("langgan_6_bulan", true).commit();
        cuba.performClick(); // while subscribed the box clears itself and no trial starts
        assertFalse(cuba.isChecked());
        // The start time is unchanged, so no trial began.
        assertEquals("00-00-0000 00:00", up.getSharedPreferences("PaparPref", Activity.MODE_PRIVATE).getString("key_cuba", null));
        // The subscription is cleared so that the next click can start a trial.
        paid.edit().putBoolean("langgan_6_bulan", false).commit();
        cuba.performClick();
        MainActivity back = MenuSettingsTest.backToMain(main, menu, up);
        trialStartedMinutesAgo(back, 29);
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertEquals(back.txtasar, text(back, R.id.txt_waktu_asar));

        menu = TestEnv.openMenu(back);
        up = TestEnv.openFromMenu(menu, UpgradeActivity.class);
        cuba = up.findViewById(R.id.cb_start_muted);
        // The reopened screen shows the running trial as a checked box.
        assertTrue(cuba.isChecked());
        cuba.performClick();
        back = MenuSettingsTest.backToMain(back, menu, up);
        // Unchecking ends the trial at once: the name is masked without waiting for a slide to
        // re-check.
        assertEquals("----", text(back, R.id.txt_waktu_asar));
    }

    @Test
    public void purchaseRefusedBySignatureGrantsNothing() throws Exception {
        MainMenu menu = TestEnv.openMenu(TestEnv.startApp());
        // An unacknowledged purchase in state 1 whose signature does not pass the app's check.
        owned().add(new Purchase("{\"productId\":\"langgan_3_bulan\",\"purchaseState\":1,\"purchaseToken\":\"t1\",\"acknowledged\":false}", "c2lnbmF0dXJl"));
        UpgradeActivity up = TestEnv.openFromMenu(menu, UpgradeActivity.class);
        assertTrue(TestEnv.runUntil(() -> "Error : Invalid Purchase".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // The refused purchase is not saved as a subscription.
        assertFalse(up.getSubscribeItemValueFromPref("langgan_3_bulan"));
        assertTrue(text(up, R.id.s1).contains("unsubscribed"));
    }

    @Test
    public void infoScreenShowsDeviceAppAndServerNotice() {
        TestEnv.server().setNotice("Notis info ujian", null);
        SplashScreenActivity info = TestEnv.openFromMenu(TestEnv.openMenu(TestEnv.startApp()), SplashScreenActivity.class);
        String details = text(info, R.id.tv_displayInfo);
        assertTrue(details, details.contains("Model: " + Build.MODEL) && details.contains("App Version: 7.0.0"));
        assertTrue(TestEnv.runUntil(() -> text(info, R.id.txt_infob).contains("Notis info ujian"), 5000));
    }

    @Test
    public void tutorialListLoadsPagesOnScrollUntilTheLastAndOpensAnEntry() {
        TutorialAplikasiActivity tut = TestEnv.openFromMenu(TestEnv.openMenu(TestEnv.startApp()), TutorialAplikasiActivity.class);
        RecyclerView rv = tut.findViewById(R.id.main_recycler);
        // Page one holds 11 entries, plus a footer row while more pages remain.
        assertTrue(TestEnv.runUntil(() -> rows(rv) == 12, 5000)); // 11 entries and the loading footer
        assertEquals("Memilih zon waktu solat", text(row(rv, 0), R.id.txtArab));
        scrollToEnd(rv);
        // Page two adds 11 entries: 22 entries and the footer make 23 rows.
        assertTrue(TestEnv.runUntil(() -> rows(rv) == 23, 5000));
        assertEquals("Senarai nama imam dan bilal", text(row(rv, 10), R.id.txtArab));
        scrollToEnd(rv);
        // Page three adds 3 entries, making 25 rows with no footer.
        assertTrue(TestEnv.runUntil(() -> rows(rv) == 25, 5000)); // page 3 of 3: no footer
        scrollToEnd(rv);
        TestEnv.runUntil(() -> false, 1000);
        // One more scroll past the last page asks for nothing further, so the count stays at 25.
        assertEquals(25, rows(rv));
        assertEquals("Video", text(row(rv, 18), R.id.txtArab));

        row(rv, 1).findViewById(R.id.layoutContact).performClick();
        Intent open = Shadows.shadowOf(tut).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The second entry opens the server's tutorial page with id 2.
        assertEquals(TestEnv.server().url() + "tutorial_page.php?id=2", open.getDataString());
    }

    // ---- helpers

    /** Moves the stored trial start back (the wall clock can't be moved for the app's own code). */
    private static void trialStartedMinutesAgo(Activity a, int minutes) {
        // The long literal keeps the product from overflowing int; the pattern matches the stored
        // "dd-MM-yyyy HH:mm" form.
        String start = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date(System.currentTimeMillis() - minutes * 60_000L));
        a.getSharedPreferences("PaparPref", Activity.MODE_PRIVATE).edit().putString("key_cuba", start).commit();
    }

    private static void scrollToEnd(RecyclerView rv) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // lays the new rows out
        // Scrolls down by the full height of the recycler's first child view.
        rv.scrollTo(0, rv.getChildAt(0).getHeight());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS); // the list waits a second before asking
    }

    /** The four prayer names the licence masks. */
    private static String masked(Activity a) {
        String names = "";
        for (int id : new int[] {R.id.txt_waktu_zohor, R.id.txt_waktu_asar, R.id.txt_waktu_maghrib, R.id.txt_waktu_isyak})
            names += text(a, id) + "|";
        return names;
    }

    private static int rows(RecyclerView rv) {
        // While more pages remain, the count includes the footer row.
        return rv.getAdapter().getItemCount();
    }

    private static android.view.View row(RecyclerView rv, int i) {
        return ((android.view.ViewGroup) rv.getChildAt(0)).getChildAt(i);
    }

    private static String text(Object parent, int id) {
        // Accepts an Activity or a View; anything else fails the cast.
        TextView v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((android.view.View) parent).findViewById(id);
        return v.getText().toString();
    }

    /** The billing stand-in's test-only list of owned purchases (empty = unpaid). */
    @SuppressWarnings("unchecked")
    private static List<Purchase> owned() throws Exception {
        Field f = BillingClient.class.getDeclaredField("ownedForTests");
        f.setAccessible(true);
        // The field is static, so get is given null.
        return (List<Purchase>) f.get(null);
    }
}
