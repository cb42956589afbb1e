/*
 * Checks the main screen at a fixed landscape TV size against the prayer times the local test
 * server gives for today, and reads DatabaseHandler rows back through its getters. Each test
 * starts the app through TestEnv. Expected times come from served(), which asks the same endpoint
 * and reformats the answer as 12-hour text, so no test fixes a clock time. Download counts are
 * read before and after a start, and only the increase is checked. The download tests set the
 * wstv.server.url system property and restore it in finally.
 */
package com.oblatra.waktusolattv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MainScreenTest {
    /**
     * served() picks the "result" array for this path and the "resultIndo" array for any other
     * path.
     */
    private static final String MY = "/box_malaysia_hijri_two_month_v3_05102023.php";
    private static final String ID = "/box_indonesia_hijri_two_month_v3_05102023.php";

    @Test
    public void freshInstallShowsTodaysTimesForTheDefaultZone() throws Exception {
        MainActivity main = TestEnv.startApp();
        // A fresh install uses zone WLY01, and the screen shows its times in h:mm a form, such as
        // 5:58 AM.
        assertEquals(served(MY, "WLY01", "Subuh"), text(main, R.id.txt_subuh));
        assertEquals(served(MY, "WLY01", "Isyak"), text(main, R.id.txt_isyak));
    }

    @Test
    public void offlineWithNoTimesShowsTheNoDataDialogAndYesLoadsOnceOnline() throws Exception {
        // The active network is saved before being cleared so the same object can be restored
        // later; with no active network the app treats itself as offline.
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        Shadows.shadowOf(net).setActiveNetworkInfo(null);
        MainActivity main = TestEnv.startApp();
        // With no stored times the Subuh field shows 12:00 AM, and the wait below uses that text
        // as its marker for not loaded yet.
        assertEquals("12:00 AM", text(main, R.id.txt_subuh));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Harap Maaf", Shadows.shadowOf(dialog).getTitle().toString());
        // The network has to be back before the positive button is pressed, or the retry it starts
        // would fail again.
        Shadows.shadowOf(net).setActiveNetworkInfo(online);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to 15000 ms for the Subuh field to leave 12:00 AM, then compares it with the
        // server's value.
        TestEnv.runUntil(() -> !text(main, R.id.txt_subuh).equals("12:00 AM"), 15000);
        assertEquals(served(MY, "WLY01", "Subuh"), text(main, R.id.txt_subuh));
    }

    @Test
    public void aRefusedDownloadEndsTheWaitAndAFailedOneOffersTheNoDataDialog() throws Exception {
        String base = TestEnv.server().url();
        try {
            System.setProperty("wstv.server.url", base + "gone/"); // the server answers 404
            TestEnv.startApp();
            // get() throws if no ProgressDialog was shown, so a start that skips the loading
            // dialog fails here.
            Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get();
            // The 404 answer must close the loading dialog within 5 s.
            assertTrue(TestEnv.runUntil(() -> !loading.isShowing(), 5000));
            int port;
            // Binding port 0 makes the system pick a free port, and closing the socket at once
            // leaves that port with no listener, so the app's connection is refused.
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            System.setProperty("wstv.server.url", "http://localhost:" + port + "/"); // nothing answers
            TestEnv.startApp();
            // String.valueOf keeps a null title from throwing while the wait polls.
            assertTrue(TestEnv.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "Harap Maaf".equals(String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())), 5000));
        } finally {
            // Restores the base URL so later tests reach the working server.
            System.setProperty("wstv.server.url", base);
        }
    }

    @Test
    public void indonesianCityDownloadsItsTimesAndLabel() throws Exception {
        // commit() writes at once, so the app reads these keys on its first start.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("calculationKey", "9").putString("downloadTypeIndo", "PRO1")
                .putString("downloadTypeIndoKota", "IND3").commit();
        int downloads = TestEnv.server().requests(ID);
        MainActivity main = TestEnv.startApp();
        // The start must fetch the Indonesian path exactly once.
        assertEquals(downloads + 1, TestEnv.server().requests(ID));
        assertEquals(served(ID, "IND3", "subuh"), text(main, R.id.txt_subuh));
        // dataShare holds the city label taken from the download.
        assertEquals("Kab. Aceh Besar", main.dataShare);
        // The database records the zone code of the downloaded times.
        assertEquals("IND3", new com.oblatra.waktusolattv.db.DatabaseHandler(main).getUpdateWaktuSolat());
    }

    @Test
    public void databaseRowsReadBackThroughTheirGetters() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // Arguments are positional: getSubuh returns the second time given, 06:00, and getIsyak
        // the seventh, 20:35; the date string is the lookup key.
        db.addContentPre("WLY01", "01-03-2025", "1 Ramadan 1446", "05:50", "06:00", "07:10", "13:20", "16:30", "19:25", "20:35", "2025-03-01");
        assertEquals("06:00", db.getSubuh("01-03-2025"));
        assertEquals("20:35", db.getIsyak("01-03-2025"));
        assertEquals("1 Ramadan 1446", db.getHari("01-03-2025"));
        // getAllInfo maps the first argument to "nama", the second to "alamat" and the sixth to
        // "waktu_jumaat".
        db.addInfo("Masjid Ujian", "Jalan 1", "Azan", "Iqamah", "Solat", "Khutbah");
        HashMap<String, String> info = db.getAllInfo();
        assertEquals("Masjid Ujian", info.get("nama"));
        assertEquals("Jalan 1", info.get("alamat"));
        assertEquals("Khutbah", info.get("waktu_jumaat"));
        db.addUpdateWaktuSolat("KDH01", "01-03-2025");
        assertEquals("KDH01", db.getUpdateWaktuSolat());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Today's time asked straight from the server stand-in, as the main screen shows it (12-hour). */
    private static String served(String path, String kod, String field) throws Exception {
        LocalDate today = LocalDate.now();
        // url() ends with a slash, so the path's leading slash is dropped to avoid a double slash;
        // Tarikh is today in ISO form, such as 2025-03-01.
        URL url = new URL(TestEnv.server().url() + path.substring(1) + "?Tarikh=" + today + "&Kod=" + kod);
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            // Only the first row of the array is read.
            JsonElement row = new JsonParser().parse(in).getAsJsonObject()
                    .getAsJsonArray(path.equals(MY) ? "result" : "resultIndo").get(0);
            // A value such as 05:58 becomes 5:58 AM; Locale.US keeps the AM/PM marker in English.
            return LocalTime.parse(row.getAsJsonObject().get(field).getAsString())
                    .format(DateTimeFormatter.ofPattern("h:mm a", Locale.US));
        }
    }
}
