/*
 * Opens each settings screen from the main menu, changes it the way a user would, then returns and
 * checks what the main screen shows or what preferences hold. backToMain repeats the app's return
 * path: back from the screen and the menu, the main screen's result callback, SplashBackActivity,
 * a new MainActivity, then a wait until Subuh shows a time. choose clicks a preference row and,
 * for list preferences, the matching entry in the dialog it opens. Timed tests move the clock and
 * idle the looper through TimedJobsTest helpers, and the default time zone is restored after each
 * test. Server request counts and the sound log are read before and after a change, so only the
 * difference is checked.
 */
package com.oblatra.waktusolattv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.db.LokasiIndoFile;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MenuSettingsTest {

    /** Back from the screen and the menu: MainActivity.onActivityResult(0) restarts the main screen via SplashBack. */
    static MainActivity backToMain(MainActivity main, MainMenu menu, Activity screen) {
        // The screen is closed before the menu, and both before the result callback, in the order
        // a user pressing back would follow.
        screen.onBackPressed();
        menu.onBackPressed();
        // Request code 0 makes the main screen start SplashBackActivity, which TestEnv.follow then
        // opens.
        main.onActivityResult(0, Activity.RESULT_CANCELED, null);
        SplashBackActivity splash = TestEnv.follow(main, SplashBackActivity.class);
        // SplashBack starts the next MainActivity only after some delay, so this waits up to 5 s
        // for a pending start.
        TestEnv.runUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null, 5000);
        MainActivity again = TestEnv.follow(splash, MainActivity.class);
        TextView subuh = again.findViewById(R.id.txt_subuh);
        // Matches text such as 5:58 AM or 17:58; the 15 s limit leaves room for a new download to
        // finish.
        TestEnv.runUntil(() -> subuh.getText().toString().matches(".*\\d:\\d\\d.*"), 15000);
        return again;
    }

    private static void choose(PreferenceActivity screen, String key, String value) {
        // Screens that are a PreferenceActivity use their own list; fragment-based screens call
        // the overload below with the fragment's list.
        choose(screen.findPreference(key), screen.getListView(), value);
    }

    /** Taps the preference's row, then the entry holding the value in its dialog (switches just toggle). */
    private static void choose(Preference pref, ListView rows, String value) {
        // The row is found by object identity, so the preference must already be in the adapter,
        // or the scan runs past its end.
        ListAdapter adapter = rows.getAdapter();
        int pos = 0;
        while (adapter.getItem(pos) != pref) pos++;
        // The click opens the list dialog of a ListPreference, or toggles a switch at once.
        rows.performItemClick(null, pos, pos);
        // Callers pass null for switches, which have no dialog.
        if (value == null) return;
        // The index of the value in the entry values is its row in the dialog; for values
        // {"1","3"}, choosing "3" clicks row 1.
        int at = Arrays.asList(((ListPreference) pref).getEntryValues()).indexOf(value);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, at, at);
        // The list posts its dismiss to the dialog's window, which Robolectric never attaches.
        if (dialog.isShowing()) dialog.dismiss();
        TestEnv.runUntil(() -> true, 0);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** activity_third alone sets the mosque name in 32sp (mdpi: 32px); the colours are repainted at run time. */
    private static boolean isActivityThird(MainActivity main) {
        // At mdpi, 32sp is exactly 32 px, so an exact float comparison is enough.
        return ((TextView) main.findViewById(R.id.txt_nama)).getTextSize() == 32f;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * JUnit makes a new instance for each test, so this holds the zone as it was before that test
     * body ran.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void coloursChosenInColoursDrawTheMosqueNameAndTheCurrentPrayer() {
        // Fixes the clock at 14:30 today, so Zohor is the current prayer and Asar the next.
        TimedJobsTest.jdkClockAt(TimedJobsTest.today(0, 14, 30, 0)); // between Zohor and Asar
        MainActivity main = TestEnv.startApp();
        MainMenu menu = TestEnv.openMenu(main);
        WarnaActivity colours = TestEnv.openFromMenu(menu, WarnaActivity.class);
        // This screen holds its preferences in a fragment tagged "warna", so rows are clicked
        // through the fragment's list.
        PreferenceFragment fragment = (PreferenceFragment) colours.getFragmentManager().findFragmentByTag("warna");
        choose(fragment.findPreference("warnaTitle"), fragment.getListView(), "#FF81D4FA");
        choose(fragment.findPreference("warnaNamaSolatMasuk"), fragment.getListView(), "#FFFFAB40");
        main = backToMain(main, menu, colours);
        assertEquals(0xFF81D4FA, ((TextView) main.findViewById(R.id.txt_nama)).getCurrentTextColor());
        // Only the current prayer takes the chosen colour; the next one, Asar, stays white.
        assertEquals(0xFFFFAB40, ((TextView) main.findViewById(R.id.txt_zohor)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.txt_asar)).getCurrentTextColor());
    }

    @Test
    public void anotherZoneDownloadsThatZonesTimesOnce() {
        MainActivity main = TestEnv.startApp();
        String before = text(main, R.id.txt_subuh);
        // The Malaysian two-month path, counted before and after the zone change.
        String path = "/box_malaysia_hijri_two_month_v3_05102023.php";
        int downloads = TestEnv.server().requests(path);
        MainMenu menu = TestEnv.openMenu(main);
        SettingsActivity settings = TestEnv.openFromMenu(menu, SettingsActivity.class);
        choose(settings, "downloadType", "SBH07");
        // The summary starts with the chosen code and then the zone name.
        assertTrue(settings.findPreference("downloadType").getSummary().toString().startsWith("SBH07 - Kota Kinabalu"));
        main = backToMain(main, menu, settings);
        // A copy that does not change, so the lambda below can capture it.
        MainActivity shown = main;
        TestEnv.runUntil(() -> !text(shown, R.id.txt_subuh).equals(before), 15000);
        assertNotEquals(before, text(main, R.id.txt_subuh));
        assertEquals(downloads + 1, TestEnv.server().requests(path));
        assertTrue(main.dataShare, main.dataShare.startsWith("Kota Kinabalu, Ranau"));
        DatabaseHandler db = new DatabaseHandler(main);
        assertEquals("SBH07", db.getUpdateWaktuSolat());
        // The zone is recorded with the times: the next start does not download again.
        TestEnv.startApp();
        // For 1 s, no further request may reach the path.
        assertFalse(TestEnv.runUntil(() -> TestEnv.server().requests(path) > downloads + 1, 1000));
    }

    @Test
    public void twentyFourHourClockAndHijriOffsetShowOnMainAndIqamahMinutesAreStored() {
        MainActivity main = TestEnv.startApp();
        assertTrue(text(main, R.id.txt_subuh).endsWith("AM"));
        MainMenu menu = TestEnv.openMenu(main);
        SettingsActivity settings = TestEnv.openFromMenu(menu, SettingsActivity.class);
        // A null value toggles the switch without a dialog.
        choose(settings, "switchHijriKey", null);
        choose(settings, "switchHijriJakimKey", null);
        // Sets a Hijri offset of 1 day; the header check below computes the date with the same
        // offset.
        choose(settings, "hijriKey", "1");
        choose(settings, "reminderfajrKey", "10");
        choose(settings, "reminderjumaatKey", "40");
        choose(settings, "remindermaghribKeyDuration", "15");
        main = backToMain(main, menu, settings);
        assertEquals("10", prefs().getString("reminderfajrKey", null));
        assertEquals("40", prefs().getString("reminderjumaatKey", null));
        assertEquals("15", prefs().getString("remindermaghribKeyDuration", null));
        // The message shows the text that was found if it still has AM.
        assertFalse(text(main, R.id.txt_subuh), text(main, R.id.txt_subuh).contains("AM"));
        assertEquals("HH:mm:ss", ((android.widget.TextClock) main.findViewById(R.id.simpleDigitalClock)).getFormat24Hour());
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Today's Hijri date with offset 1 and the same "2" argument; the header must end with
        // parts 0, 1 and 3 joined by spaces and upper-cased.
        String[] plusOne = new com.oblatra.waktusolattv.others.Hijri().isToString(now.get(java.util.Calendar.YEAR),
                now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH), 1, "2");
        String header = text(main, R.id.tarikhToday);
        assertTrue(header, header.endsWith((plusOne[0] + " " + plusOne[1] + " " + plusOne[3]).toUpperCase()));
    }

    @Test
    public void layoutThreeShowsActivityThirdAndBlackScreenBoxIsStored() {
        MainActivity main = TestEnv.startApp();
        MainMenu menu = TestEnv.openMenu(main);
        AntaramukaActivity screen = TestEnv.openFromMenu(menu, AntaramukaActivity.class);
        screen.findViewById(R.id.radioButton3).performClick();
        // PaparPref is its own preferences file, apart from the default one.
        SharedPreferences papar = main.getSharedPreferences("PaparPref", Context.MODE_PRIVATE);
        // Starting from the box's current state lets two clicks check that each click writes its
        // value, in both directions.
        boolean was = ((android.widget.CheckBox) screen.findViewById(R.id.cb_skrin_hitam)).isChecked();
        screen.findViewById(R.id.cb_skrin_hitam).performClick();
        assertEquals(was ? "tidak" : "ya", papar.getString("key_skrin_hitam", null));
        screen.findViewById(R.id.cb_skrin_hitam).performClick();
        assertEquals(was ? "ya" : "tidak", papar.getString("key_skrin_hitam", null));
        main = backToMain(main, menu, screen);
        // Radio button 3 was clicked above, so after the restart the main screen uses
        // activity_third.
        assertTrue(isActivityThird(main));
    }

    @Test
    public void themeScreenChoosesLayoutThree() {
        MainActivity main = TestEnv.startApp();
        MainMenu menu = TestEnv.openMenu(main);
        SettingThemeActivity screen = TestEnv.openFromMenu(menu, SettingThemeActivity.class);
        choose(screen, "antaramukaKey", "3");
        main = backToMain(main, menu, screen);
        assertTrue(isActivityThird(main));
    }

    @Test
    public void newMosqueNameShowsInHeader() {
        MainActivity main = TestEnv.startApp();
        MainMenu menu = TestEnv.openMenu(main);
        UmumActivity screen = TestEnv.openFromMenu(menu, UmumActivity.class);
        ((EditText) screen.findViewById(R.id.edit_nama)).setText("Masjid Al-Falah");
        screen.findViewById(R.id.addBtn).performClick();
        // Saving the name closes the screen before the back path starts.
        assertTrue(screen.isFinishing());
        main = backToMain(main, menu, screen);
        assertEquals("Masjid Al-Falah", text(main, R.id.txt_nama));
    }

    @Test
    public void ringtonePickersStoreTheThreeChoices() {
        MainActivity main = TestEnv.startApp();
        MainMenu menu = TestEnv.openMenu(main);
        RingtoneSelectionActivity screen = TestEnv.openFromMenu(menu, RingtoneSelectionActivity.class);
        // The two arrays are parallel: each clickable view stores its URI under the key at the
        // same index.
        int[] fields = {R.id.selectedRingtoneTextView, R.id.selectedRingtoneTextViewWaktuSolat, R.id.selectedRingtoneTextViewIqamah};
        String[] keys = {"selectedRingtone", "selectedRingtoneWaktuSolat", "selectedRingtoneIqamah"};
        for (int i = 0; i < 3; i++) {
            screen.findViewById(fields[i]).performClick();
            // The click must start the system ringtone picker for a result; the intent is read so
            // the result can be sent back to it.
            Intent picker = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
            Uri picked = Uri.parse("content://media/internal/audio/media/" + (i + 1));
            // The sound the picker hands back is playable (Robolectric's media player knows it).
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, picked), new ShadowMediaPlayer.MediaInfo(5000, 0));
            Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
            // The picked URI is stored as a string under the matching key.
            assertEquals(picked.toString(), prefs().getString(keys[i], null));
            assertTrue(text(screen, fields[i]).startsWith("Selected Ringtone: "));
        }
    }

    @Test
    public void plainScreensShowTheirLayoutsAndPages() throws Exception {
        MainMenu menu = TestEnv.openMenu(TestEnv.startApp());
        WarnaActivity warna = TestEnv.openFromMenu(menu, WarnaActivity.class);
        ViewGroup content = warna.findViewById(android.R.id.content);
        // The screen's first child view begins with the "Warna" title text.
        assertEquals("Warna", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
        TutorialUnlockActivity unlock = TestEnv.openFromMenu(menu, TutorialUnlockActivity.class);
        WebView page = unlock.findViewById(R.id.activity_webview_webview);
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        assertEquals("file:///android_asset/infonamasolat.html", url);
        // Opening the asset shows it exists; read() above 0 means its first byte is there and
        // nonzero.
        assertTrue(unlock.getAssets().open(url.substring("file:///android_asset/".length())).read() > 0);
        TutorialActivity jamak = TestEnv.openFromMenu(menu, TutorialActivity.class);
        assertEquals("file:///android_asset/solatsunatjamaqasar_malay.html", Shadows.shadowOf((WebView) jamak.findViewById(R.id.activity_webview_webview)).getLastLoadedUrl());
    }

    @Test
    public void eachOfferedPrayerDurationKeepsThePrayerScreenThatLong() {
        // Turns on the black screen box, so the mosque name is hidden for the length of the prayer
        // screen.
        TimedJobsTest.prefs("PaparPref", "key_skrin_hitam", "ya");
        MainActivity main = TestEnv.startApp();
        SettingsActivity settings = TestEnv.openFromMenu(TestEnv.openMenu(main), SettingsActivity.class);
        // Maghrib's offered durations are checked equal to the other three prayers' lists, so
        // looping over one list covers them all.
        CharSequence[] offered = ((ListPreference) settings.findPreference("remindermaghribKeyDuration")).getEntryValues();
        for (String key : new String[]{"reminderfajrKeyDuration", "reminderdhuhrKeyDuration", "reminderasrKeyDuration"})
            assertEquals(Arrays.asList(offered), Arrays.asList(((ListPreference) settings.findPreference(key)).getEntryValues()));
        View name = main.findViewById(R.id.txt_nama);
        for (CharSequence minutes : offered) {
            choose(settings, "remindermaghribKeyDuration", minutes.toString());
            // Calls infoAzan directly, as the app does when Maghrib's iqamah countdown ends.
            main.infoAzan("maghrib"); // as Maghrib's iqamah countdown ends
            // For 10 minutes it idles 599 s and the name is still hidden, then 2 s more (601 s)
            // and it shows again; a value of 0 is waited as one minute, 59 s then 61 s.
            TimedJobsTest.idle(Math.max(1, Integer.parseInt(minutes.toString())) * 60 - 1);
            assertEquals(minutes + " minutes", View.INVISIBLE, name.getVisibility());
            TimedJobsTest.idle(2);
            assertEquals(View.VISIBLE, name.getVisibility());
        }
    }

    @Test
    public void languagePicksTheLabelStrings() {
        MainActivity main = TestEnv.startApp();
        assertEquals(main.getString(R.string.txtsubuh_english), text(main, R.id.txt_waktu_subuh));
        // Each case holds the bahasaKey value, the expected Subuh label and the expected first
        // entry of the main menu.
        Object[][] cases = {{"1", R.string.txtsubuh_malay, R.string.pref_waktu_solat_my}, {"3", R.string.txtsubuh_indo, R.string.pref_waktu_solat_id}};
        for (Object[] c : cases) {
            MainMenu menu = TestEnv.openMenu(main);
            SettingsActivity settings = TestEnv.openFromMenu(menu, SettingsActivity.class);
            choose(settings, "bahasaKey", (String) c[0]);
            main = backToMain(main, menu, settings);
            assertEquals(main.getString((Integer) c[1]), text(main, R.id.txt_waktu_subuh));
            // The menu's content view has a ListView as its first child; its first item is the
            // prayer times entry.
            ListView entries = (ListView) ((ViewGroup) TestEnv.openMenu(main).findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(main.getString((Integer) c[2]), entries.getAdapter().getItem(0));
        }
    }

    @Test
    public void aChosenAlertSoundPlaysOnceAndOtherChangesPlayNone() {
        SettingsActivity settings = TestEnv.openFromMenu(TestEnv.openMenu(TestEnv.startApp()), SettingsActivity.class);
        // The sound log is cleared so only sounds made by these two changes are counted.
        TestEnv.sounds.clear();
        // Choosing alert sound 10 must play alarm_b exactly once.
        choose(settings, "alertKey", "10");
        assertEquals(List.of(TimedJobsTest.sound(R.raw.alarm_b)), TestEnv.sounds);
        choose(settings, "bahasaKey", "1");
        // A language change adds no sound, so the log keeps its one entry.
        assertEquals(1, TestEnv.sounds.size());
    }

    @Test
    public void provinceResetsCityToOneOfItsOwnCities() {
        SettingsActivity settings = TestEnv.openFromMenu(TestEnv.openMenu(TestEnv.startApp()), SettingsActivity.class);
        // Calculation 9 selects the Indonesian province and city preferences used below.
        choose(settings, "calculationKey", "9");
        ListPreference province = (ListPreference) settings.findPreference("downloadTypeIndo");
        ListPreference city = (ListPreference) settings.findPreference("downloadTypeIndoKota");
        for (CharSequence pro : province.getEntryValues()) {
            // Choosing a province must reset the city preference and open the city list dialog by
            // itself.
            choose(settings, "downloadTypeIndo", pro.toString());
            String now = prefs().getString("downloadTypeIndoKota", null);
            AlertDialog cityList = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(pro + ": the city list opens by itself", cityList.isShowing()
                    && cityList.getListView().getCount() == city.getEntries().length);
            cityList.dismiss();
            List<CharSequence> cities = Arrays.asList(city.getEntryValues());
            assertEquals(pro + ": one value per city name", city.getEntries().length, cities.size());
            // Every city code is IND followed by digits.
            for (CharSequence code : cities) assertTrue(pro + " lists " + code, code.toString().matches("IND\\d+"));
            assertTrue(pro + " resets to " + now, cities.contains(now));
            // The city that was reset to must have a name in the location file.
            assertNotNull(pro + ": " + now + " named in LokasiIndonesia.txt", new LokasiIndoFile(settings).lokasi());
        }
        // (The main screen downloading the Indonesian city's times: MainScreenTest.)
    }
}
