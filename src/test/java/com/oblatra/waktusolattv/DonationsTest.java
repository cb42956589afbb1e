/*
 * Walks the admin screens for tabung, pendapatan and perbelanjaan through their New, Edit and
 * delete steps, then checks the same rows on the main screen's panel and on the display screens.
 * The helpers read an admin list only after its "Loading..." dialog closes. They hand a closed
 * child's result back to the admin screen through its shadow, which makes the list reload.
 * noteAndAmountJourney serves both note-and-amount tables, with the admin, new and edit classes
 * and the PaparPref flag passed in. The last two tests start the display screens directly with
 * "nombor" set to "0", then read their text or the screen they start next.
 */
package com.oblatra.waktusolattv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import java.util.concurrent.TimeUnit;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class DonationsTest {

    /** Waits for the admin list's loader (its "Loading..." dialog closes); the list's row count, 0 when the empty text shows. */
    private static int rows(Activity admin) {
        ListView list = admin.findViewById(R.id.list);
        // The latest dialog is taken to be the loader's. runUntil polls for up to 5000 ms, and the
        // assert fails if the dialog is still showing.
        assertTrue(TestEnv.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        // When the list is not visible its adapter is not read, so an empty table counts as 0.
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getCount() : 0;
    }

    private static String rowText(Activity admin, int position, int id) {
        ListView list = admin.findViewById(R.id.list);
        // Each row is rendered fresh from the adapter, with no view to reuse, and one TextView is
        // read from it.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T openRow(Activity admin, int position, Class<T> edit) {
        ListView list = admin.findViewById(R.id.list);
        // Clicks the position with id equal to position; the caller then follows the edit form
        // this starts.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return TestEnv.follow(admin, edit);
    }

    /** The child closes; the admin screen gets its result as Android would deliver it. */
    private static void back(Activity admin, Activity child) {
        assertTrue(child.isFinishing());
        // The admin gets the child's own intent with RESULT_CANCELED and no data. The later
        // rows(admin) calls show this is enough to reload the list.
        Shadows.shadowOf(admin).receiveResult(child.getIntent(), Activity.RESULT_CANCELED, null);
    }

    private static void confirmDelete() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the latest alert, the delete confirmation; the looper is then
        // idled so the delete and the form's finish run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fridayDonationAddEditDeleteShowsInListAndMainPanel() {
        MainActivity main = TestEnv.startApp();
        AdminTabungJumaatActivity admin = TestEnv.openFromMenu(TestEnv.openMenu(main), AdminTabungJumaatActivity.class);
        // The database starts with no tabung rows, so the list shows its empty text.
        assertEquals(0, rows(admin));

        admin.findViewById(R.id.newBtn).performClick();
        TabungJumaatNew add = TestEnv.follow(admin, TabungJumaatNew.class);
        add.findViewById(R.id.txtDobValue).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in updateDate, so 11 is December and the row shows "04-12-2026".
        picker.updateDate(2026, 11, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) add.findViewById(R.id.new_text)).setText("150.00");
        add.findViewById(R.id.saveBtn).performClick();
        // The save finishes the form; back asserts that and delivers the result.
        back(admin, add);
        assertEquals(1, rows(admin));
        assertEquals("04-12-2026", rowText(admin, 0, R.id.title));
        assertEquals("150.00", rowText(admin, 0, R.id.titleId));

        // Row 0 is the only row, and its edit form is prefilled with the stored amount.
        TabungJumaatEdit edit = openRow(admin, 0, TabungJumaatEdit.class);
        assertEquals("150.00", ((EditText) edit.findViewById(R.id.new_text)).getText().toString());
        ((EditText) edit.findViewById(R.id.new_text)).setText("250.00");
        edit.findViewById(R.id.saveBtn).performClick();
        back(admin, edit);
        assertEquals(1, rows(admin));
        assertEquals("250.00", rowText(admin, 0, R.id.titleId));
        // The note is checked in the database, since the list is read only for its date and
        // amount.
        assertEquals("Kutipan Desember 2021", new DatabaseHandler(admin).getAllTabung().get(0).get("tabung_nota"));

        // The checkbox stores "ya" under key_tabung in PaparPref, which lets the main rotation
        // show the tabung panel.
        admin.findViewById(R.id.cb_start_muted).performClick();
        assertEquals("ya", admin.getSharedPreferences("PaparPref", 0).getString("key_tabung", null));

        // A new MainActivity is started, while the admin screen stays in place for the delete
        // below.
        mainPanelShows("04-12-2026", "250.00");

        edit = openRow(admin, 0, TabungJumaatEdit.class);
        // Delete opens a confirmation alert, which confirmDelete accepts.
        edit.findViewById(R.id.deleteBtn).performClick();
        confirmDelete();
        back(admin, edit);
        assertEquals(0, rows(admin));
    }

    @Test
    public void incomeAddEditDeleteShowsInListAndMainPanel() {
        noteAndAmountJourney(AdminPendapatanActivity.class, PendapatanNew.class, PendapatanEdit.class, "key_pendapatan");
    }

    @Test
    public void expenseAddEditDeleteShowsInListAndMainPanel() {
        noteAndAmountJourney(AdminPerbelanjaanActivity.class, PerbelanjaanNew.class, PerbelanjaanEdit.class, "key_perbelanjaan");
    }

    /** The main screen started again: its rotation comes to the panel showing both texts. */
    private static void mainPanelShows(String name, String amount) {
        // The loop steps the looper one second at a time, at most 120 times, and stops once the
        // lower field holds the amount. If the amount never appears, the asserts below fail with
        // the field's text as the message.
        MainActivity again = TestEnv.startApp();
        TextView top = again.findViewById(R.id.txt_nama_event);
        TextView below = again.findViewById(R.id.txt_tarikh_event);
        for (int s = 0; s < 120 && !below.getText().toString().contains(amount); s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(top.getText().toString(), top.getText().toString().contains(name));
        assertTrue(below.getText().toString(), below.getText().toString().contains(amount));
    }

    /** Income and expenses share one form (note, amount): add, edit, show on the main panel, delete. */
    private static void noteAndAmountJourney(Class<? extends Activity> adminClass, Class<? extends Activity> newClass,
            Class<? extends Activity> editClass, String flag) {
        MainActivity main = TestEnv.startApp();
        Activity admin = TestEnv.openFromMenu(TestEnv.openMenu(main), adminClass);
        assertEquals(0, rows(admin));

        admin.findViewById(R.id.newBtn).performClick();
        // On these forms txtDobValue is a typed note, not a date field as on the tabung form.
        Activity add = TestEnv.follow(admin, newClass);
        ((EditText) add.findViewById(R.id.txtDobValue)).setText("Derma Kenduri");
        ((EditText) add.findViewById(R.id.new_text)).setText("150.00");
        add.findViewById(R.id.saveBtn).performClick();
        back(admin, add);
        assertEquals(1, rows(admin));
        assertEquals("Derma Kenduri", rowText(admin, 0, R.id.title));
        assertEquals("150.00", rowText(admin, 0, R.id.titleId));

        Activity edit = openRow(admin, 0, editClass);
        // The edit form shows the stored note in the same field.
        assertEquals("Derma Kenduri", ((EditText) edit.findViewById(R.id.txtDobValue)).getText().toString());
        ((EditText) edit.findViewById(R.id.txtDobValue)).setText("Derma Surau");
        ((EditText) edit.findViewById(R.id.new_text)).setText("250.00");
        edit.findViewById(R.id.saveBtn).performClick();
        back(admin, edit);
        assertEquals(1, rows(admin));
        assertEquals("Derma Surau", rowText(admin, 0, R.id.title));
        assertEquals("250.00", rowText(admin, 0, R.id.titleId));

        admin.findViewById(R.id.cb_start_muted).performClick();
        // flag is key_pendapatan or key_perbelanjaan, whichever the caller passed.
        assertEquals("ya", admin.getSharedPreferences("PaparPref", 0).getString(flag, null));

        mainPanelShows("Derma Surau", "250.00");

        // The row is opened again, because the edit form above has finished.
        edit = openRow(admin, 0, editClass);
        edit.findViewById(R.id.deleteBtn).performClick();
        confirmDelete();
        back(admin, edit);
        assertEquals(0, rows(admin));
    }

    @Test
    public void amountAndNoteAreCheckedWithAMessageBeforeSaving() {
        MainActivity main = TestEnv.startApp();
        Activity admin = TestEnv.openFromMenu(TestEnv.openMenu(main), AdminPendapatanActivity.class);
        assertEquals(0, rows(admin));
        admin.findViewById(R.id.newBtn).performClick();
        Activity add = TestEnv.follow(admin, PendapatanNew.class);
        EditText amount = add.findViewById(R.id.new_text);
        // Blanks alone count as empty: the field gets "required" and a toast reports the form.
        amount.setText("   ");
        add.findViewById(R.id.saveBtn).performClick();
        assertEquals("required", String.valueOf(amount.getError()));
        assertEquals("Form contains error", ShadowToast.getTextOfLatestToast());
        // "50 " fails the length rule with its own error, and the form stays open.
        amount.setText("50 ");
        add.findViewById(R.id.saveBtn).performClick();
        assertEquals("text more than 4 characters", String.valueOf(amount.getError()));
        assertFalse(add.isFinishing());
        // "50.00" passes both rules, and the save finishes the form.
        amount.setText("50.00");
        add.findViewById(R.id.saveBtn).performClick();
        back(admin, add);
        assertEquals(1, rows(admin));

        Activity edit = openRow(admin, 0, PendapatanEdit.class);
        // On the edit form the note is the txt_penceramah field.
        EditText note = edit.findViewById(R.id.txt_penceramah);
        note.setText("");
        ((EditText) edit.findViewById(R.id.new_text)).setText("99.00");
        edit.findViewById(R.id.saveBtn).performClick();
        assertEquals("required", String.valueOf(note.getError()));
        assertFalse(edit.isFinishing());
        // The refused save leaves the stored amount at "50.00", not "99.00".
        assertEquals("50.00", new DatabaseHandler(edit).getAllPendapatan().get(0).get("tabung_jumlah"));
    }

    @Test
    public void displayScreensShowTwoNewestRowsUntilPaid() {
        MainActivity main = TestEnv.startApp();
        DatabaseHandler db = new DatabaseHandler(main);
        for (String n : new String[]{"1", "2", "3"}) {
            // n = "1" gives the date "01-12-2026" and the amount "111.00"; n = "3" gives
            // "03-12-2026" and "333.00".
            db.addTabung("0" + n + "-12-2026", "Kutipan", n + n + n + ".00");
            db.addPendapatan("Nota " + n, n + n + n + ".00");
            db.addPerbelanjaan("Nota " + n, n + n + n + ".00");
        }
        for (boolean paid : new boolean[]{false, true}) {
            // Each screen is checked first with langgan_6_bulan false, then with it true.
            main.getSharedPreferences("MyPref", 0).edit().putBoolean("langgan_6_bulan", paid).commit();
            for (Class<? extends Activity> screen : java.util.Arrays.asList(
                    TabungActivity.class, PendapatanActivity.class, PerbelanjaanActivity.class)) {
                // Started directly, as the chain starts them, with "nombor" = "0".
                Activity display = Robolectric.buildActivity(screen,
                        new Intent(main, screen).putExtra("nombor", "0")).setup().get();
                String shown = ((TextView) display.findViewById(R.id.tvContent)).getText().toString();
                // 333.00 and 222.00 show in both passes; 111.00 shows exactly when paid is true.
                assertTrue(screen.getSimpleName() + ": " + shown, shown.contains("333.00") && shown.contains("222.00")
                        && shown.contains("111.00") == paid);
            }
        }
    }

    @Test
    public void displayChainSkipsEmptyTablesInItsOrder() {
        MainActivity main = TestEnv.startApp();
        // All three display flags are on, but at first only the perbelanjaan table holds a row.
        main.getSharedPreferences("PaparPref", 0).edit().putString("key_tabung", "ya")
                .putString("key_pendapatan", "ya").putString("key_perbelanjaan", "ya").commit();
        DatabaseHandler db = new DatabaseHandler(main);
        db.addPerbelanjaan("Bil elektrik", "300.00");
        // Tabung and pendapatan are empty, so the tabung screen hands straight to perbelanjaan.
        assertEquals(PerbelanjaanActivity.class, handsOnTo(TabungActivity.class));
        db.addPendapatan("Derma", "100.00");
        assertEquals(PendapatanActivity.class, handsOnTo(TabungActivity.class));
        assertEquals(PerbelanjaanActivity.class, handsOnTo(PendapatanActivity.class));
        // The last display screen hands back to MainActivity.
        assertEquals(MainActivity.class, handsOnTo(PerbelanjaanActivity.class));
    }

    /** Starts a display screen as the chain does and runs its timer out: the screen it starts next. */
    private static Class<?> handsOnTo(Class<? extends Activity> screen) {
        Activity display = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("nombor", "0")).setup().get();
        // 20 s on the looper is taken as long enough for a display screen's timer to run out and
        // start the next screen.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(display).getNextStartedActivity();
        // The next screen must get "nombor" = "0" again.
        assertEquals("0", next.getStringExtra("nombor"));
        try {
            // The started class is resolved by name, so the tests compare Class objects.
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
