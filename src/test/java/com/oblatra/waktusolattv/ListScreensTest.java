package com.oblatra.waktusolattv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class ListScreensTest {

    @Test
    public void runningTextAddEditDeleteAndSpeedShowOnMain() {
        MainActivity main = TestEnv.startApp();
        RunningTextActivity screen = TestEnv.openFromMenu(TestEnv.openMenu(main), RunningTextActivity.class);
        add(screen, RunningTextNew.class, "Selamat datang");
        add(screen, RunningTextNew.class, "Jaga kebersihan");
        assertEquals("Selamat datang|Jaga kebersihan|", rowTitles(screen));
        delete(screen, 0, RunningTextEdit.class);
        RunningTextEdit edit = rowOpens(screen, 0, RunningTextEdit.class);
        assertEquals("Jaga kebersihan", text(edit, R.id.new_text));
        type(edit, R.id.new_text, "Matikan telefon");
        save(screen, edit, R.id.saveBtn);
        assertEquals("Matikan telefon|", rowTitles(screen));
        ((SeekBar) screen.findViewById(R.id.seekbar_interval)).setProgress(30000);
        assertEquals("30000", new DatabaseHandler(screen).getAllInfoSpeed().get(0).get("speed_running"));

        String marquee = text(TestEnv.startApp(), R.id.mMarqueeView);
        assertTrue(marquee, marquee.contains("Matikan telefon") && !marquee.contains("Selamat"));
    }

    @Test
    public void namesAndPrayerLabelsFeedThePickers() {
        MainActivity main = TestEnv.startApp();
        SenaraiNamaActivity names = TestEnv.openFromMenu(TestEnv.openMenu(main), SenaraiNamaActivity.class);
        add(names, SenaraiNamaNew.class, "Ustaz Ali");
        add(names, SenaraiNamaNew.class, "Ustaz Abu");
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

        JadualKuliahNew lecture = openNew(TestEnv.openFromMenu(TestEnv.openMenu(main), JadualKuliahActivity.class), JadualKuliahNew.class);
        pick(lecture, R.id.txt_penceramah, SelectNamaActivity.class, 0);
        pick(lecture, R.id.tfMasa, SelectMasaSolatActivity.class, 0);
        assertEquals("Ustaz Abu Bakar", text(lecture, R.id.txt_penceramah));
        assertEquals("Selepas Maghrib", text(lecture, R.id.tfMasa));
        TugasanNew duty = openNew(TestEnv.openFromMenu(TestEnv.openMenu(main), TugasanActivity.class), TugasanNew.class);
        pick(duty, R.id.txt_bilal, SelectNamaBilalActivity.class, 0);
        assertEquals("Ustaz Abu Bakar", text(duty, R.id.txt_bilal));
    }

    // ---- driving helpers ----

    private static ListView list(Activity a) {
        ListView l = a.findViewById(R.id.list);
        TestEnv.runUntil(() -> l.getAdapter() != null, 5000);
        return l;
    }

    /** Back from a child screen (as Android hands the result): the list screen reloads behind its progress dialog. */
    private static void back(Activity screen, Activity child) {
        assertTrue(child.isFinishing());
        Shadows.shadowOf(screen).receiveResult(child.getIntent(), Activity.RESULT_CANCELED, null);
        Dialog loading = ShadowDialog.getLatestDialog();
        if (loading != null) TestEnv.runUntil(() -> !loading.isShowing(), 5000);
    }

    /** Taps the list row at pos; returns the screen that the tap started (or the list's own screen if null). */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T rowOpens(Activity screen, int pos, Class<T> opened) {
        ListView l = list(screen);
        l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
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
        Activity p = rowOpens(TestEnv.follow(caller, picker), row, null);
        back(caller, p);
    }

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
        ListView l = list(a);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            sb.append(((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.title)).getText()).append('|');
        return sb.toString();
    }
}
