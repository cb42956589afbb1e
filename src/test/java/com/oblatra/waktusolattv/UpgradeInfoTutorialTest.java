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
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: the upgrade screen and its trial, the info screen, the tutorial list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class UpgradeInfoTutorialTest {

    private static final TimeZone ZONE = TimeZone.getDefault();

    /** The trial ignores the date (GAPS H), so the tests run at local noon, away from midnight. */
    @Before
    public void noon() {
        int utcHour = java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
    }

    @After
    public void unpaid() throws Exception {
        owned().clear();
        TimeZone.setDefault(ZONE);
    }

    @Test
    public void upgradeShowsPlansUnavailableAndTheTrialUnmasksTheMainScreen() {
        TestEnv.server().setNotice("Notis langganan", "Pemberitahuan langganan");
        MainActivity main = TestEnv.startApp();
        assertEquals("----", text(main, R.id.txt_waktu_zohor));
        MainMenu menu = TestEnv.openMenu(main);
        UpgradeActivity up = TestEnv.openFromMenu(menu, UpgradeActivity.class);
        assertTrue(TestEnv.runUntil(() -> text(up, R.id.txtInfoBanner).contains("Notis langganan")
                && text(up, R.id.txt_infob).contains("Pemberitahuan langganan"), 5000));
        assertTrue(text(up, R.id.s1), text(up, R.id.s1).contains("unsubscribed"));
        Button plan3 = up.findViewById(R.id.newBtn3Bulan);
        assertEquals("3 bulan", plan3.getText().toString()); // the store gave no price
        plan3.performClick();
        assertTrue(TestEnv.runUntil(() -> "Purchase Item langgan_3_bulan not Found".equals(ShadowToast.getTextOfLatestToast()), 2000));

        ((CheckBox) up.findViewById(R.id.cb_start_muted)).performClick();
        MainActivity back = backToMain(main, up, menu);
        assertEquals(back.txtzohor, text(back, R.id.txt_waktu_zohor));
        assertEquals(back.txtisyak, text(back, R.id.txt_waktu_isyak));

        trialStartedMinutesAgo(back, 31);
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS); // the next slide re-checks the trial
        assertEquals("----", text(back, R.id.txt_waktu_zohor));
        assertEquals("----", text(back, R.id.txt_waktu_isyak));
        assertEquals("00-00-0000 00:00", back.getSharedPreferences("PaparPref", Activity.MODE_PRIVATE).getString("key_cuba", null));
    }

    @Test
    public void trialIsRefusedWhenPaidHoldsInsideThirtyMinutesAndStopsOnUncheck() {
        MainActivity main = TestEnv.startApp();
        MainMenu menu = TestEnv.openMenu(main);
        UpgradeActivity up = TestEnv.openFromMenu(menu, UpgradeActivity.class);
        CheckBox cuba = up.findViewById(R.id.cb_start_muted);
        SharedPreferences paid = up.getSharedPreferences(UpgradeActivity.PREF_FILE, Activity.MODE_PRIVATE);
        paid.edit().putBoolean("langgan_6_bulan", true).commit();
        cuba.performClick(); // while subscribed the box clears itself and no trial starts
        assertFalse(cuba.isChecked());
        assertEquals("00-00-0000 00:00", up.getSharedPreferences("PaparPref", Activity.MODE_PRIVATE).getString("key_cuba", null));
        paid.edit().putBoolean("langgan_6_bulan", false).commit();
        cuba.performClick();
        MainActivity back = backToMain(main, up, menu);
        trialStartedMinutesAgo(back, 29);
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertEquals(back.txtasar, text(back, R.id.txt_waktu_asar));

        menu = TestEnv.openMenu(back);
        up = TestEnv.openFromMenu(menu, UpgradeActivity.class);
        cuba = up.findViewById(R.id.cb_start_muted);
        assertTrue(cuba.isChecked());
        cuba.performClick();
        back = backToMain(back, up, menu);
        assertEquals("----", text(back, R.id.txt_waktu_asar));
    }

    @Test
    public void purchaseRefusedBySignatureGrantsNothing() throws Exception {
        MainMenu menu = TestEnv.openMenu(TestEnv.startApp());
        owned().add(new Purchase("{\"productId\":\"langgan_3_bulan\",\"purchaseState\":1,\"purchaseToken\":\"t1\",\"acknowledged\":false}", "c2lnbmF0dXJl"));
        UpgradeActivity up = TestEnv.openFromMenu(menu, UpgradeActivity.class);
        assertTrue(TestEnv.runUntil(() -> "Error : Invalid Purchase".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertFalse(up.getSubscribeItemValueFromPref("langgan_3_bulan"));
        assertTrue(text(up, R.id.s1).contains("unsubscribed"));

        assertFalse(Security.verifyPurchase(UpgradeActivity.base64Key, "", "c2lnbmF0dXJl"));
        try {
            Security.verifyPurchase(UpgradeActivity.base64Key, "{}", "c2lnbmF0dXJl");
            throw new AssertionError("the placeholder key decoded");
        } catch (IOException expected) {
        }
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
    public void tutorialListShowsPageOneLoadsPageTwoOnScrollAndOpensAnEntry() {
        TutorialAplikasiActivity tut = TestEnv.openFromMenu(TestEnv.openMenu(TestEnv.startApp()), TutorialAplikasiActivity.class);
        RecyclerView rv = tut.findViewById(R.id.main_recycler);
        assertTrue(TestEnv.runUntil(() -> rows(rv) == 12, 5000)); // 11 entries and the loading footer
        assertEquals("Memilih zon waktu solat", text(row(rv, 0), R.id.txtArab));
        scrollToEnd(rv);
        assertTrue(TestEnv.runUntil(() -> rows(rv) == 23, 5000));
        assertEquals("Senarai nama imam dan bilal", text(row(rv, 10), R.id.txtArab));

        row(rv, 1).findViewById(R.id.layoutContact).performClick();
        Intent open = Shadows.shadowOf(tut).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(TestEnv.server().url() + "tutorial_page.php?id=2", open.getDataString());
    }

    @Test
    public void lastTutorialPageStopsLoading() {
        TutorialAplikasiActivity tut = TestEnv.openFromMenu(TestEnv.openMenu(TestEnv.startApp()), TutorialAplikasiActivity.class);
        RecyclerView rv = tut.findViewById(R.id.main_recycler);
        assertTrue(TestEnv.runUntil(() -> rows(rv) == 12, 5000));
        scrollToEnd(rv);
        assertTrue(TestEnv.runUntil(() -> rows(rv) == 23, 5000));
        scrollToEnd(rv);
        assertTrue(TestEnv.runUntil(() -> rows(rv) == 25, 5000)); // page 3 of 3: no footer
        scrollToEnd(rv);
        TestEnv.runUntil(() -> false, 1500);
        assertEquals(25, rows(rv));
        assertEquals("Video", text(row(rv, 18), R.id.txtArab));
    }

    // ---- helpers

    /** Closes the upgrade screen and the menu; the main screen restarts as the app does after the menu. */
    private static MainActivity backToMain(MainActivity main, Activity screen, MainMenu menu) {
        screen.finish();
        menu.finish();
        Shadows.shadowOf(main).receiveResult(menu.getIntent(), Activity.RESULT_CANCELED, null);
        SplashBackActivity splash = TestEnv.follow(main, SplashBackActivity.class);
        TestEnv.runUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null, 5000);
        MainActivity back = TestEnv.follow(splash, MainActivity.class);
        TextView subuh = back.findViewById(R.id.txt_subuh);
        TestEnv.runUntil(() -> subuh.getText().toString().matches(".*\\d:\\d\\d.*"), 15000);
        return back;
    }

    /** Moves the stored trial start back (the wall clock can't be moved for the app's own code). */
    private static void trialStartedMinutesAgo(Activity a, int minutes) {
        String start = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date(System.currentTimeMillis() - minutes * 60_000L));
        a.getSharedPreferences("PaparPref", Activity.MODE_PRIVATE).edit().putString("key_cuba", start).commit();
    }

    private static void scrollToEnd(RecyclerView rv) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // lays the new rows out
        rv.scrollTo(0, rv.getChildAt(0).getHeight());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS); // the list waits a second before asking
    }

    private static int rows(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    private static android.view.View row(RecyclerView rv, int i) {
        return ((android.view.ViewGroup) rv.getChildAt(0)).getChildAt(i);
    }

    private static String text(Object parent, int id) {
        TextView v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((android.view.View) parent).findViewById(id);
        return v.getText().toString();
    }

    /** The billing stand-in's test-only list of owned purchases (empty = unpaid). */
    @SuppressWarnings("unchecked")
    private static List<Purchase> owned() throws Exception {
        Field f = BillingClient.class.getDeclaredField("ownedForTests");
        f.setAccessible(true);
        return (List<Purchase>) f.get(null);
    }
}
