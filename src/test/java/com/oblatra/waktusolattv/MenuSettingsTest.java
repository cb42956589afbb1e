package com.oblatra.waktusolattv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MenuSettingsTest {

    /** Back from the screen and the menu: MainActivity.onActivityResult(0) restarts the main screen via SplashBack. */
    private static MainActivity backToMain(MainActivity main, MainMenu menu, Activity screen) {
        screen.onBackPressed();
        menu.onBackPressed();
        main.onActivityResult(0, Activity.RESULT_CANCELED, null);
        SplashBackActivity splash = TestEnv.follow(main, SplashBackActivity.class);
        TestEnv.runUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null, 5000);
        MainActivity again = TestEnv.follow(splash, MainActivity.class);
        TextView subuh = again.findViewById(R.id.txt_subuh);
        TestEnv.runUntil(() -> subuh.getText().toString().matches(".*\\d:\\d\\d.*"), 15000);
        return again;
    }

    /** Taps the preference's row, then the entry holding the value in its dialog (switches just toggle). */
    private static void choose(PreferenceActivity screen, String key, String value) {
        Preference pref = screen.findPreference(key);
        ListView rows = screen.getListView();
        ListAdapter adapter = rows.getAdapter();
        int pos = 0;
        while (adapter.getItem(pos) != pref) pos++;
        rows.performItemClick(null, pos, pos);
        if (value == null) return;
        int at = Arrays.asList(((ListPreference) pref).getEntryValues()).indexOf(value);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, at, at);
        TestEnv.runUntil(() -> true, 0);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void menuOpensEveryScreen() {
        MainMenu menu = TestEnv.openMenu(TestEnv.startApp());
        for (Class<? extends Activity> screen : Arrays.asList(SettingsActivity.class, AntaramukaActivity.class,
                SettingThemeActivity.class, UmumActivity.class, WarnaActivity.class, RunningTextActivity.class,
                JadualKuliahActivity.class, SenaraiMasaSolatActivity.class, SenaraiNamaActivity.class,
                TugasanActivity.class, TarikhPentingActivity.class, PembetulanActivity.class,
                AdminTabungJumaatActivity.class, AdminPendapatanActivity.class, AdminPerbelanjaanActivity.class,
                AdminBannerActivity.class, AdminVideoNewActivity.class, CreateBannerActivity.class,
                UpgradeActivity.class, SplashScreenActivity.class, TutorialAplikasiActivity.class,
                TutorialUnlockActivity.class, RingtoneSelectionActivity.class, ContentFromPhoneActivity.class)) {
            assertFalse(screen.getSimpleName(), TestEnv.openFromMenu(menu, screen).isFinishing());
        }
    }

    @Test
    public void anotherZoneDownloadsThatZonesTimes() {
        MainActivity main = TestEnv.startApp();
        String before = text(main, R.id.txt_subuh);
        MainMenu menu = TestEnv.openMenu(main);
        SettingsActivity settings = TestEnv.openFromMenu(menu, SettingsActivity.class);
        choose(settings, "downloadType", "SBH07");
        main = backToMain(main, menu, settings);
        MainActivity shown = main;
        TestEnv.runUntil(() -> !text(shown, R.id.txt_subuh).equals(before), 15000);
        assertNotEquals(before, text(main, R.id.txt_subuh));
        DatabaseHandler db = new DatabaseHandler(main);
        assertEquals("SBH07", db.getUpdateWaktuSolat());
    }

    @Test
    public void twentyFourHourClockAndHijriOffsetShowOnMain() {
        MainActivity main = TestEnv.startApp();
        assertTrue(text(main, R.id.txt_subuh).endsWith("AM"));
        MainMenu menu = TestEnv.openMenu(main);
        SettingsActivity settings = TestEnv.openFromMenu(menu, SettingsActivity.class);
        choose(settings, "switchHijriKey", null);
        choose(settings, "switchHijriJakimKey", null);
        choose(settings, "hijriKey", "1");
        main = backToMain(main, menu, settings);
        assertFalse(text(main, R.id.txt_subuh), text(main, R.id.txt_subuh).contains("AM"));
        assertEquals("HH:mm:ss", ((android.widget.TextClock) main.findViewById(R.id.simpleDigitalClock)).getFormat24Hour());
        java.util.Calendar now = java.util.Calendar.getInstance();
        String[] plusOne = new com.oblatra.waktusolattv.others.Hijri().isToString(now.get(java.util.Calendar.YEAR),
                now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH), 1, "2");
        String header = text(main, R.id.tarikhToday);
        assertTrue(header, header.endsWith((plusOne[0] + " " + plusOne[1] + " " + plusOne[3]).toUpperCase()));
    }

    @Test
    public void iqamahMinutesAndDurationsAreStored() {
        MainActivity main = TestEnv.startApp();
        MainMenu menu = TestEnv.openMenu(main);
        SettingsActivity settings = TestEnv.openFromMenu(menu, SettingsActivity.class);
        choose(settings, "reminderfajrKey", "10");
        choose(settings, "reminderjumaatKey", "40");
        choose(settings, "remindermaghribKeyDuration", "15");
        backToMain(main, menu, settings);
        assertEquals("10", prefs().getString("reminderfajrKey", null));
        assertEquals("40", prefs().getString("reminderjumaatKey", null));
        assertEquals("15", prefs().getString("remindermaghribKeyDuration", null));
    }

    @Test
    public void layoutThreeShowsActivityThird() {
        MainActivity main = TestEnv.startApp();
        MainMenu menu = TestEnv.openMenu(main);
        AntaramukaActivity screen = TestEnv.openFromMenu(menu, AntaramukaActivity.class);
        screen.findViewById(R.id.radioButton3).performClick();
        main = backToMain(main, menu, screen);
        assertEquals(0xFF0D1B3E, ((ColorDrawable) main.findViewById(R.id.Utama).getBackground()).getColor());
    }

    @Test
    public void themeScreenChoosesLayoutThree() {
        MainActivity main = TestEnv.startApp();
        MainMenu menu = TestEnv.openMenu(main);
        SettingThemeActivity screen = TestEnv.openFromMenu(menu, SettingThemeActivity.class);
        choose(screen, "antaramukaKey", "3");
        main = backToMain(main, menu, screen);
        assertEquals(0xFF0D1B3E, ((ColorDrawable) main.findViewById(R.id.Utama).getBackground()).getColor());
    }

    @Test
    public void blackScreenCheckboxIsStored() {
        MainActivity main = TestEnv.startApp();
        MainMenu menu = TestEnv.openMenu(main);
        AntaramukaActivity screen = TestEnv.openFromMenu(menu, AntaramukaActivity.class);
        SharedPreferences papar = main.getSharedPreferences("PaparPref", Context.MODE_PRIVATE);
        boolean was = ((android.widget.CheckBox) screen.findViewById(R.id.cb_skrin_hitam)).isChecked();
        screen.findViewById(R.id.cb_skrin_hitam).performClick();
        assertEquals(was ? "tidak" : "ya", papar.getString("key_skrin_hitam", null));
        screen.findViewById(R.id.cb_skrin_hitam).performClick();
        assertEquals(was ? "ya" : "tidak", papar.getString("key_skrin_hitam", null));
    }

    @Test
    public void newMosqueNameShowsInHeader() {
        MainActivity main = TestEnv.startApp();
        MainMenu menu = TestEnv.openMenu(main);
        UmumActivity screen = TestEnv.openFromMenu(menu, UmumActivity.class);
        ((EditText) screen.findViewById(R.id.edit_nama)).setText("Masjid Al-Falah");
        screen.findViewById(R.id.addBtn).performClick();
        assertTrue(screen.isFinishing());
        main = backToMain(main, menu, screen);
        assertEquals("Masjid Al-Falah", text(main, R.id.txt_nama));
    }
}
