package com.oblatra.waktusolattv;

import static org.junit.Assert.assertEquals;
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
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class DonationsTest {

    /** Waits for the admin list's loader; returns the list's row count (0 when the empty text shows). */
    private static int rows(Activity admin) {
        ListView list = admin.findViewById(R.id.list);
        TextView info = admin.findViewById(R.id.txtInfo);
        TestEnv.runUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                || info.getVisibility() == View.VISIBLE, 5000);
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getCount() : 0;
    }

    private static String rowText(Activity admin, int position, int id) {
        ListView list = admin.findViewById(R.id.list);
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T openRow(Activity admin, int position, Class<T> edit) {
        ListView list = admin.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return TestEnv.follow(admin, edit);
    }

    /** The child closes; the admin screen gets its result as Android would deliver it. */
    private static void back(Activity admin, Activity child) {
        assertTrue(child.isFinishing());
        Shadows.shadowOf(admin).receiveResult(child.getIntent(), Activity.RESULT_CANCELED, null);
    }

    private static void confirmDelete() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fridayDonationAddEditDeleteShowsInListDisplayAndMainPanel() {
        MainActivity main = TestEnv.startApp();
        AdminTabungJumaatActivity admin = TestEnv.openFromMenu(TestEnv.openMenu(main), AdminTabungJumaatActivity.class);
        assertEquals(0, rows(admin));

        admin.findViewById(R.id.newBtn).performClick();
        TabungJumaatNew add = TestEnv.follow(admin, TabungJumaatNew.class);
        add.findViewById(R.id.txtDobValue).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) add.findViewById(R.id.new_text)).setText("150.00");
        add.findViewById(R.id.saveBtn).performClick();
        back(admin, add);
        assertEquals(1, rows(admin));
        assertEquals("04-12-2026", rowText(admin, 0, R.id.title));
        assertEquals("150.00", rowText(admin, 0, R.id.titleId));

        TabungJumaatEdit edit = openRow(admin, 0, TabungJumaatEdit.class);
        assertEquals("150.00", ((EditText) edit.findViewById(R.id.new_text)).getText().toString());
        ((EditText) edit.findViewById(R.id.new_text)).setText("250.00");
        edit.findViewById(R.id.saveBtn).performClick();
        back(admin, edit);
        assertEquals(1, rows(admin));
        assertEquals("250.00", rowText(admin, 0, R.id.titleId));

        admin.findViewById(R.id.cb_start_muted).performClick();
        assertEquals("ya", admin.getSharedPreferences("PaparPref", 0).getString("key_tabung", null));

        TabungActivity display = Robolectric.buildActivity(TabungActivity.class,
                new Intent(admin, TabungActivity.class).putExtra("nombor", "0")).setup().get();
        String shown = ((TextView) display.findViewById(R.id.tvContent)).getText().toString();
        assertTrue(shown, shown.contains("04-12-2026") && shown.contains("250.00"));

        MainActivity again = TestEnv.startApp();
        TextView date = again.findViewById(R.id.txt_nama_event);
        TextView amount = again.findViewById(R.id.txt_tarikh_event);
        for (int s = 0; s < 120 && !amount.getText().toString().contains("250.00"); s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(date.getText().toString(), date.getText().toString().contains("04-12-2026"));
        assertTrue(amount.getText().toString(), amount.getText().toString().contains("250.00"));

        edit = openRow(admin, 0, TabungJumaatEdit.class);
        edit.findViewById(R.id.deleteBtn).performClick();
        confirmDelete();
        back(admin, edit);
        assertEquals(0, rows(admin));
    }

    @Test
    public void incomeAddEditDeleteShowsInListDisplayAndMainPanel() {
        noteAndAmountJourney(AdminPendapatanActivity.class, PendapatanNew.class, PendapatanEdit.class,
                PendapatanActivity.class, "key_pendapatan");
    }

    @Test
    public void expenseAddEditDeleteShowsInListDisplayAndMainPanel() {
        noteAndAmountJourney(AdminPerbelanjaanActivity.class, PerbelanjaanNew.class, PerbelanjaanEdit.class,
                PerbelanjaanActivity.class, "key_perbelanjaan");
    }

    /** Income and expenses share one form (note, amount): add, edit, show on the display screen and main panel, delete. */
    private static void noteAndAmountJourney(Class<? extends Activity> adminClass, Class<? extends Activity> newClass,
            Class<? extends Activity> editClass, Class<? extends Activity> displayClass, String flag) {
        MainActivity main = TestEnv.startApp();
        Activity admin = TestEnv.openFromMenu(TestEnv.openMenu(main), adminClass);
        assertEquals(0, rows(admin));

        admin.findViewById(R.id.newBtn).performClick();
        Activity add = TestEnv.follow(admin, newClass);
        ((EditText) add.findViewById(R.id.txtDobValue)).setText("Derma Kenduri");
        ((EditText) add.findViewById(R.id.new_text)).setText("150.00");
        add.findViewById(R.id.saveBtn).performClick();
        back(admin, add);
        assertEquals(1, rows(admin));
        assertEquals("Derma Kenduri", rowText(admin, 0, R.id.title));
        assertEquals("150.00", rowText(admin, 0, R.id.titleId));

        Activity edit = openRow(admin, 0, editClass);
        assertEquals("Derma Kenduri", ((EditText) edit.findViewById(R.id.txtDobValue)).getText().toString());
        ((EditText) edit.findViewById(R.id.txtDobValue)).setText("Derma Surau");
        ((EditText) edit.findViewById(R.id.new_text)).setText("250.00");
        edit.findViewById(R.id.saveBtn).performClick();
        back(admin, edit);
        assertEquals(1, rows(admin));
        assertEquals("Derma Surau", rowText(admin, 0, R.id.title));
        assertEquals("250.00", rowText(admin, 0, R.id.titleId));

        admin.findViewById(R.id.cb_start_muted).performClick();
        assertEquals("ya", admin.getSharedPreferences("PaparPref", 0).getString(flag, null));

        Activity display = Robolectric.buildActivity(displayClass,
                new Intent(admin, displayClass).putExtra("nombor", "0")).setup().get();
        String shown = ((TextView) display.findViewById(R.id.tvContent)).getText().toString();
        assertTrue(shown, shown.contains("Derma Surau") && shown.contains("250.00"));

        MainActivity again = TestEnv.startApp();
        TextView note = again.findViewById(R.id.txt_nama_event);
        TextView amount = again.findViewById(R.id.txt_tarikh_event);
        for (int s = 0; s < 120 && !amount.getText().toString().contains("250.00"); s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(note.getText().toString(), note.getText().toString().contains("Derma Surau"));
        assertTrue(amount.getText().toString(), amount.getText().toString().contains("250.00"));

        edit = openRow(admin, 0, editClass);
        edit.findViewById(R.id.deleteBtn).performClick();
        confirmDelete();
        back(admin, edit);
        assertEquals(0, rows(admin));
    }
}
