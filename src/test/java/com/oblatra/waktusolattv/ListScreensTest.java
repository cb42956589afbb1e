/*
 * Runs each list screen through its New and Edit forms, its picker screens and its delete
 * confirmation. It then checks the list rows, the stored rows and what the main screen or a chain
 * screen shows. The helpers at the end do the driving: openNew and rowOpens start a child and
 * follow it, while save and delete tap a button and call back. back hands the result to the list
 * screen and waits for its progress dialog before the next read. rowTexts renders every adapter
 * row and joins one field per row, each followed by "|", so "A|B|" is two rows in that order. The
 * last database tests call DatabaseHandler directly to check the sort by content_tarikh_masa and
 * which rows the display queries keep.
 */
package com.oblatra.waktusolattv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The list screens (running text, names, labels, lectures, duties, important dates, corrections). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class ListScreensTest {

    @Test
    public void runningTextAddEditDeleteAndSpeedShowOnMain() {
        MainActivity main = TestEnv.startApp();
        RunningTextActivity screen = TestEnv.openFromMenu(TestEnv.openMenu(main), RunningTextActivity.class);
        // Each add goes through the New form and back, so rows appear in the order they were
        // added.
        add(screen, RunningTextNew.class, "Selamat datang");
        add(screen, RunningTextNew.class, "Jaga kebersihan");
        assertEquals("Selamat datang|Jaga kebersihan|", rowTitles(screen));
        // Deleting row 0 leaves "Jaga kebersihan" alone at position 0, which the edit below opens.
        delete(screen, 0, RunningTextEdit.class);
        RunningTextEdit edit = rowOpens(screen, 0, RunningTextEdit.class);
        assertEquals("Jaga kebersihan", text(edit, R.id.new_text));
        type(edit, R.id.new_text, "Matikan telefon");
        save(screen, edit, R.id.saveBtn);
        assertEquals("Matikan telefon|", rowTitles(screen));
        ((SeekBar) screen.findViewById(R.id.seekbar_interval)).setProgress(30000);
        // The seekbar's new progress is written straight to the first speed row as text.
        assertEquals("30000", new DatabaseHandler(screen).getAllInfoSpeed().get(0).get("speed_running"));

        // A second MainActivity reads the rows again. Its marquee must carry the edited text and
        // nothing of the deleted one.
        String marquee = text(TestEnv.startApp(), R.id.mMarqueeView);
        assertTrue(marquee, marquee.contains("Matikan telefon") && !marquee.contains("Selamat"));
    }

    @Test
    public void namesAndPrayerLabelsAddEditDelete() {
        MainActivity main = TestEnv.startApp();
        SenaraiNamaActivity names = TestEnv.openFromMenu(TestEnv.openMenu(main), SenaraiNamaActivity.class);
        add(names, SenaraiNamaNew.class, "Ustaz Ali");
        add(names, SenaraiNamaNew.class, "Ustaz Abu");
        // Removes "Ustaz Ali", so "Ustaz Abu" moves to row 0.
        delete(names, 0, SenaraiNamaEdit.class);
        SenaraiNamaEdit edit = rowOpens(names, 0, SenaraiNamaEdit.class);
        type(edit, R.id.new_text, "Ustaz Abu Bakar");
        save(names, edit, R.id.saveBtn);
        assertEquals("Ustaz Abu Bakar|", rowTitles(names));

        SenaraiMasaSolatActivity labels = TestEnv.openFromMenu(TestEnv.openMenu(main), SenaraiMasaSolatActivity.class);
        add(labels, SenaraiMasaSolatNew.class, "Selepas Subuh");
        add(labels, SenaraiMasaSolatNew.class, "Selepas Maghrib");
        delete(labels, 0, SenaraiMasaSolatEdit.class);
        assertEquals("Selepas Maghrib|", rowTitles(labels));
        // (The pickers that offer these rows: the lecture and duty tests.)
    }

    @Test
    public void lectureScheduleSortsByDateKeepsKeyOnEditAndShowsInChain() {
        MainActivity main = TestEnv.startApp();
        DatabaseHandler db = new DatabaseHandler(main);
        // The pickers list these rows, and pick takes row 0, so the lecture gets "Ustaz Ali" and
        // "Selepas Maghrib".
        db.addSenaraiNama("Ustaz Ali");
        db.addSenaraiMasaSolat("Selepas Maghrib");
        JadualKuliahActivity screen = TestEnv.openFromMenu(TestEnv.openMenu(main), JadualKuliahActivity.class);
        screen.findViewById(R.id.cb_start_muted).performClick();
        assertEquals("ya", screen.getSharedPreferences("PaparPref", 0).getString("key_jadual", null));
        // Tafsir is added first for tomorrow, Fiqh second for today. The list shows Fiqh first, so
        // it is ordered by date, not by insertion.
        addLecture(screen, "Tafsir", 1);
        addLecture(screen, "Fiqh", 0);
        assertEquals("Fiqh|Tafsir|", rowTexts(screen, R.id.titleId));
        // The key of row 1 (Tafsir) is read before the edit, to show that the edit keeps it.
        String key = db.getAllJadualKuliah().get(1).get("content_tarikh_masa");

        JadualKuliahEdit edit = rowOpens(screen, 1, JadualKuliahEdit.class);
        type(edit, R.id.new_text, "Tafsir Al-Quran");
        save(screen, edit, R.id.saveBtn);
        assertEquals("Fiqh|Tafsir Al-Quran|", rowTexts(screen, R.id.titleId));
        assertEquals(key, db.getAllJadualKuliah().get(1).get("content_tarikh_masa"));
        // Removes Fiqh, today's row.
        delete(screen, 0, JadualKuliahEdit.class);
        assertEquals("Tafsir Al-Quran|", rowTexts(screen, R.id.titleId));

        // Started with "nombor" = "0", the chain screen shows the first lecture from today on:
        // Tafsir, tomorrow.
        MainJadualKuliahActivity chain = Robolectric.buildActivity(MainJadualKuliahActivity.class,
                new Intent(main, MainJadualKuliahActivity.class).putExtra("nombor", "0")).setup().get();
        assertEquals("Tafsir Al-Quran", text(chain, R.id.txt_nama_event).trim());
        assertEquals("Ustaz Ali", text(chain, R.id.txt_nama_penceramah).trim());
        // The picked time label is shown in the count field.
        assertEquals("Selepas Maghrib", text(chain, R.id.txt_count_event).trim());
    }

    @Test
    public void dutyRosterWithImamAndBilalPickersShowsInChain() {
        MainActivity main = TestEnv.startApp();
        DatabaseHandler db = new DatabaseHandler(main);
        db.addSenaraiNama("Ustaz Ali");
        db.addSenaraiNama("Ustaz Abu");
        TugasanActivity screen = TestEnv.openFromMenu(TestEnv.openMenu(main), TugasanActivity.class);
        screen.findViewById(R.id.cb_start_muted).performClick();
        assertEquals("ya", screen.getSharedPreferences("PaparPref", 0).getString("key_tugasan", null));
        // Subuh is added two days ahead, then Jumaat one day ahead, so the list order (Jumaat
        // first) again follows the date.
        for (int days = 2; days >= 1; days--) {
            TugasanNew form = openNew(screen, TugasanNew.class);
            type(form, R.id.txt_nama_solat, days == 1 ? "Jumaat" : "Subuh");
            type(form, R.id.txt_tugasan_satu, "Imam");
            type(form, R.id.txt_tugasan_dua, "Bilal");
            // Row 0 of the imam picker is "Ustaz Ali"; row 1 of the bilal picker is "Ustaz Abu",
            // the second name added.
            pick(form, R.id.txt_imam, SelectNamaActivity.class, 0);
            assertEquals("", text(form, R.id.txt_bilal)); // not the lecture form's time pick
            pick(form, R.id.txt_bilal, SelectNamaBilalActivity.class, 1);
            pickDate(form, R.id.txtDobValue, days);
            save(screen, form, R.id.saveBtn);
        }
        // A row title is the prayer name followed by the imam.
        assertEquals("Jumaat Ustaz Ali|Subuh Ustaz Ali|", rowTexts(screen, R.id.titleId));
        // The key of the Jumaat row, held to compare after the edit.
        String key = db.getAllTugasan().get(0).get("content_tarikh_masa");
        TugasanEdit edit = rowOpens(screen, 0, TugasanEdit.class);
        type(edit, R.id.txt_nama_solat, "Jumaat Pertama");
        save(screen, edit, R.id.saveBtn);
        assertEquals(key, db.getAllTugasan().get(0).get("content_tarikh_masa"));
        // Row 1 is Subuh.
        delete(screen, 1, TugasanEdit.class);
        assertEquals("Jumaat Pertama Ustaz Ali|", rowTexts(screen, R.id.titleId));

        MainImamBilalActivity chain = Robolectric.buildActivity(MainImamBilalActivity.class,
                new Intent(main, MainImamBilalActivity.class).putExtra("nombor", "0")).setup().get();
        // The chain screen puts the typed duty label before each picked name: "Bilal : Ustaz Abu"
        // first, then the imam, then the prayer name.
        assertEquals("Bilal : Ustaz Abu", text(chain, R.id.txt_nama_event).trim());
        assertEquals("Imam : Ustaz Ali", text(chain, R.id.txt_nama_penceramah).trim());
        assertEquals("Jumaat Pertama", text(chain, R.id.txt_count_event).trim());
    }

    @Test
    public void importantDatesAddImportEditDeleteAll() {
        MainActivity main = TestEnv.startApp();
        DatabaseHandler db = new DatabaseHandler(main);
        TarikhPentingActivity screen = TestEnv.openFromMenu(TestEnv.openMenu(main), TarikhPentingActivity.class);
        screen.findViewById(R.id.cb_start_muted).performClick();
        assertEquals("ya", screen.getSharedPreferences("PaparPref", 0).getString("key_countdown", null));
        ((SeekBar) screen.findViewById(R.id.seekbar_interval)).setProgress(8000);
        // The seekbar here writes speed_kuliah, the per-panel time the rotation uses.
        assertEquals("8000", db.getAllInfoSpeed().get(0).get("speed_kuliah"));

        TarikhPentingNew form = openNew(screen, TarikhPentingNew.class);
        type(form, R.id.new_text, "Mesyuarat AJK");
        pickDate(form, R.id.txtDobValue, 3);
        save(screen, form, R.id.saveBtn);
        assertEquals("Mesyuarat AJK|", rowTexts(screen, R.id.titleId));

        // The button loads a list of dates into an alert; runUntil waits up to 10 s for its
        // listView to appear.
        screen.findViewById(R.id.btnOpenDialog).performClick();
        assertTrue(TestEnv.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listView) != null, 10000));
        AlertDialog choose = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListView items = choose.findViewById(R.id.listView);
        assertTrue(items.getCount() >= 3);
        // Items 0 and 2 are checked. The text after " - " in each item is what the list row is
        // expected to show.
        items.setItemChecked(0, true);
        items.setItemChecked(2, true);
        // split(" - ")[1] is the part between the first and second " - ".
        String first = ((String) items.getItemAtPosition(0)).split(" - ")[1];
        String third = ((String) items.getItemAtPosition(2)).split(" - ")[1];
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The import runs behind a progress dialog. The wait's result is not asserted; the row
        // count below checks the outcome.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestEnv.runUntil(() -> !loading.isShowing(), 5000);
        String rows = rowTexts(screen, R.id.titleId);
        // Two imported rows plus the typed one.
        assertEquals(rows, 3, rows.split("\\|").length);
        assertTrue(rows, rows.contains(first) && rows.contains(third) && rows.contains("Mesyuarat AJK"));
        List<String> keys = new ArrayList<>();
        for (HashMap<String, String> r : db.getAllInfoKuliah()) keys.add(r.get("content_tarikh_masa"));
        List<String> sorted = new ArrayList<>(keys);
        Collections.sort(sorted);
        // The keys, in the order getAllInfoKuliah returns them, equal their sorted copy. Since
        // they are yyyy-MM-dd HH:mm:ss text, string order is date order.
        assertEquals(sorted, keys);

        // Imported rows can sort before or after the typed one, so its position is found by its
        // title.
        int mine = Arrays.asList(rows.split("\\|")).indexOf("Mesyuarat AJK");
        // The key is read before the edit, which must keep it.
        String key = db.getAllInfoKuliah().get(mine).get("content_tarikh_masa");
        TarikhPentingEdit edit = rowOpens(screen, mine, TarikhPentingEdit.class);
        type(edit, R.id.new_text, "Mesyuarat Agung");
        save(screen, edit, R.id.saveBtn);
        assertEquals("Mesyuarat Agung", db.getAllInfoKuliah().get(mine).get("content_info"));
        assertEquals("11:20", db.getAllInfoKuliah().get(mine).get("content_masa_info")); // the stored time is kept
        assertEquals(key, db.getAllInfoKuliah().get(mine).get("content_tarikh_masa"));

        // Delete all, confirmed by yes, then the reload's progress dialog. Afterwards the table is
        // empty and the txtInfo empty text shows.
        screen.findViewById(R.id.newBtnDeleteAll).performClick();
        yes();
        Dialog reloading = ShadowDialog.getLatestDialog();
        TestEnv.runUntil(() -> !reloading.isShowing(), 5000);
        assertEquals(0, db.getAllInfoKuliah().size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtInfo).getVisibility());
    }

    @Test
    public void correctionChangesTheTimeOnTheMainScreen() {
        MainActivity main = TestEnv.startApp();
        PembetulanActivity screen = TestEnv.openFromMenu(TestEnv.openMenu(main), PembetulanActivity.class);
        // Today's row is found by its dd-MM-yyyy date in the txtTarikh column, so the corrections
        // list is taken to hold one.
        String today = new java.text.SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        int row = Arrays.asList(rowTexts(screen, R.id.txtTarikh).split("\\|")).indexOf(today);
        PembetulanTextEdit edit = rowOpens(screen, row, PembetulanTextEdit.class);
        edit.findViewById(R.id.txtTimeSubuh).performClick();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time 5:01, stored and listed as "05:01".
        clock.updateTime(5, 1);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        save(screen, edit, R.id.saveBtn);
        assertEquals("05:01", rowTexts(screen, R.id.txtSubuh).split("\\|")[row]);

        String subuh = text(TestEnv.startApp(), R.id.txt_subuh);
        // contains("5:01") accepts both "05:01" and "5:01" on the main screen.
        assertTrue(subuh, subuh.contains("5:01"));
    }

    @Test
    public void listsSortByDateAcrossMonthsAndYears() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // The keys cross a year end and a month start, and are added out of order.
        String[] keys = {"2027-01-05 01:00:00", "2026-12-30 01:00:00", "2027-01-04 23:00:00", "2026-02-01 01:00:00"};
        for (String k : keys) {
            // Rebuilds dd-MM-yyyy from the key: "2027-01-05 01:00:00" gives "05-01-2027". Sorted
            // as text, these dates would run 01-02-2026, 04-01-2027, 05-01-2027, 30-12-2026, so
            // the expected order matches the key, not this text.
            String dmy = k.substring(8, 10) + "-" + k.substring(5, 7) + "-" + k.substring(0, 4);
            db.addJadualKuliah("1", dmy, "Selepas Maghrib", "Ustaz Ali", "Kuliah " + k, k);
            db.addTugasan("Jumaat", dmy, "00", "Imam", "Ustaz Ali", "Bilal", "Ustaz Abu", k);
            db.addInfoKuliah("0", dmy, "11:20", "Tiada", "Tarikh " + k, k);
        }
        // The expected order is ascending by key, with 2027-01-04 23:00 before 2027-01-05 01:00.
        String expected = "[2026-02-01 01:00:00, 2026-12-30 01:00:00, 2027-01-04 23:00:00, 2027-01-05 01:00:00]";
        assertEquals(expected, keysOf(db.getAllJadualKuliah()));
        assertEquals(expected, keysOf(db.getAllTugasan()));
        assertEquals(expected, keysOf(db.getAllInfoKuliah()));
    }

    @Test
    public void displayQueriesKeepTodayAndLaterAndCountsMatch() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // Lectures and duties compare with SQLite's DATE('now') (UTC); important dates with its 'localtime',
        // the machine's zone (which TimeZone.setDefault does not move).
        java.time.LocalDate utc = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        // user.timezone is read so that the date follows the machine's zone even when the default
        // TimeZone has been changed.
        java.time.LocalDate local = java.time.LocalDate.now(java.util.TimeZone.getTimeZone(System.getProperty("user.timezone")).toZoneId());
        // For each table, rows for yesterday (d = -1), today and tomorrow; the display queries
        // must keep only d = 0 and d = 1.
        for (int d = -1; d <= 1; d++) {
            // Only the key and the field joined below are checked, so the other columns are "x".
            db.addJadualKuliah("1", "x", "x", "x", "J" + d, utc.plusDays(d) + " 01:00:00");
            db.addTugasan("T" + d, "x", "00", "x", "x", "x", "x", utc.plusDays(d) + " 01:00:00");
            db.addInfoKuliah("0", "x", "11:20", "Tiada", "I" + d, local.plusDays(d) + " 11:20:00");
        }
        assertEquals("J0|J1|", join(db.getAllJadualKuliahDisplay(), "content_info"));
        assertEquals("T0|T1|", join(db.getAllTugasanDisplay(), "content_jenis"));
        assertEquals("I0|I1|", join(db.getAllInfoKuliahDisplay(), "content_info"));
        // The row counts agree with the lists: two each.
        assertEquals(2, db.getRowCountAllJadualKuliahDisplay());
        assertEquals(2, db.getRowCountAllTugasanDisplay());
        assertEquals(2, db.getRowCountAllInfoKuliahDisplay());
    }

    @Test
    public void lectureFormRefusesUnpickedSpeakerAndTime() {
        // (Typed text's rules, Validation.hasText, are checked on DonationsTest's income form.)
        JadualKuliahNew lecture = Robolectric.buildActivity(JadualKuliahNew.class).setup().get();
        type(lecture, R.id.new_text, "Tafsir");
        // The title is typed, but no speaker or time is picked.
        lecture.findViewById(R.id.saveBtn).performClick();
        assertEquals("required", String.valueOf(((TextView) lecture.findViewById(R.id.txt_penceramah)).getError()));
        assertEquals("required", String.valueOf(((TextView) lecture.findViewById(R.id.tfMasa)).getError()));
        assertFalse(lecture.isFinishing());
        // The refused save stored nothing.
        assertEquals(0, new DatabaseHandler(lecture).getAllJadualKuliah().size());
    }

    /**
     * Keys in row order, printed by List.toString as "[a, b, ...]".
     */
    private static String keysOf(List<HashMap<String, String>> rows) {
        List<String> keys = new ArrayList<>();
        for (HashMap<String, String> r : rows) keys.add(r.get("content_tarikh_masa"));
        return keys.toString();
    }

    private static String join(List<HashMap<String, String>> rows, String key) {
        StringBuilder sb = new StringBuilder();
        // Each value is followed by "|", so two rows give "a|b|" and none gives "".
        for (HashMap<String, String> r : rows) sb.append(r.get(key)).append('|');
        return sb.toString();
    }

    /** JadualKuliahNew: title typed, speaker and time picked, date picked daysAhead from today. */
    private static void addLecture(JadualKuliahActivity screen, String title, int daysAhead) {
        JadualKuliahNew form = openNew(screen, JadualKuliahNew.class);
        type(form, R.id.new_text, title);
        pick(form, R.id.txt_penceramah, SelectNamaActivity.class, 0);
        pick(form, R.id.tfMasa, SelectMasaSolatActivity.class, 0);
        pickDate(form, R.id.txtDobValue, daysAhead);
        save(screen, form, R.id.saveBtn);
    }

    private static void pickDate(Activity form, int field, int daysAhead) {
        form.findViewById(field).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Today comes from Calendar.getInstance, plus daysAhead; add rolls across month and year
        // ends. Calendar and updateDate both count months from 0, so the month passes straight
        // through.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysAhead);
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so the date listener writes the field before the save.
        ShadowLooper.idleMainLooper();
    }

    private static String rowTexts(Activity a, int id) {
        ListView l = list(a);
        StringBuilder sb = new StringBuilder();
        // Each row is rendered fresh, with no view to reuse, and one field is read; an empty list
        // gives "".
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            sb.append(((TextView) l.getAdapter().getView(i, null, l).findViewById(id)).getText()).append('|');
        return sb.toString();
    }

    // ---- driving helpers ----

    private static ListView list(Activity a) {
        ListView l = a.findViewById(R.id.list);
        // Waits up to 5 s for the list screen's loader to set an adapter; the result is not
        // asserted.
        TestEnv.runUntil(() -> l.getAdapter() != null, 5000);
        return l;
    }

    /** Back from a child screen (as Android hands the result): the list screen reloads behind its progress dialog. */
    private static void back(Activity screen, Activity child) {
        assertTrue(child.isFinishing());
        Shadows.shadowOf(screen).receiveResult(child.getIntent(), Activity.RESULT_CANCELED, null);
        // The latest dialog is taken to be the reload's progress dialog. When there is none the
        // wait is skipped, and the wait's result is not asserted.
        Dialog loading = ShadowDialog.getLatestDialog();
        if (loading != null) TestEnv.runUntil(() -> !loading.isShowing(), 5000);
    }

    /** Taps the list row at pos; returns the screen that the tap started (or the list's own screen if null). */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T rowOpens(Activity screen, int pos, Class<T> opened) {
        ListView l = list(screen);
        l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
        // A null class means the tap ends the screen itself, as a picker does, so the list's own
        // screen is returned for back.
        return opened == null ? (T) screen : TestEnv.follow(screen, opened);
    }

    private static <T extends Activity> T openNew(Activity screen, Class<T> form) {
        screen.findViewById(R.id.newBtn).performClick();
        return TestEnv.follow(screen, form);
    }

    /** Adds one row through a list screen's New screen (its text in new_text) and comes back. */
    private static void add(Activity screen, Class<? extends Activity> form, String value) {
        Activity add = openNew(screen, form);
        type(add, R.id.new_text, value);
        save(screen, add, R.id.saveBtn);
    }

    private static void save(Activity screen, Activity form, int button) {
        form.findViewById(button).performClick();
        back(screen, form);
    }

    /** Opens the row's edit screen, taps Delete, confirms YES, comes back. */
    private static void delete(Activity screen, int pos, Class<? extends Activity> editor) {
        Activity edit = rowOpens(screen, pos, editor);
        edit.findViewById(R.id.deleteBtn).performClick();
        yes();
        back(screen, edit);
    }

    /** Taps a picker field, picks the row, and hands the result back to the caller. */
    private static void pick(Activity caller, int field, Class<? extends Activity> picker, int row) {
        caller.findViewById(field).performClick();
        // The picker is followed from the caller and its row tapped; back then delivers its result
        // to the caller.
        Activity p = rowOpens(TestEnv.follow(caller, picker), row, null);
        back(caller, p);
    }

    /**
     * Taps YES on the latest alert, a delete confirmation, then idles the looper so the work it
     * queued runs.
     */
    private static void yes() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String rowTitles(Activity a) {
        return rowTexts(a, R.id.title);
    }
}
