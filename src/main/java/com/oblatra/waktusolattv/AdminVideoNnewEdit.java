/*
 * Edits one stored video entry, identified by the "banner_id" extra, showing the title, start
 * date, end date and position passed in the launching intent. Date choices go to the
 * DatabaseHandler as soon as a picker dialog is confirmed. The save button writes only the
 * position, and the delete button removes the entry after a confirmation dialog. The end date
 * picker parses the current start date string for its minimum, so start dates are kept in the
 * "dd-MM-yyyy" form that checkDigit helps build. A checkbox can instead set the end date to about
 * twenty years ahead.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.Validation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Expects the launching intent to carry "banner_id" as an integer string, because several handlers
 * parse it and res holds the parsed value used by save and delete.
 */
public class AdminVideoNnewEdit extends Activity {

    TextView txtNamaFile;
    EditText inputNama, inputPenceramah;

    String title;

    String value1;
    TextView uid, tfDate;
    private CheckBox checkBoxTarikhTamat;
    TextView tfDateTamat;
    Button editPosisi;
    /**
     * Position as passed in and shown on editPosisi; save and delete read the edited value back
     * from that button, not from this field.
     */
    String posisi;

    /**
     * Dates are dd-MM-yyyy strings, and tarikhMula is replaced whenever a start date is picked,
     * which changes the end picker's minimum.
     */
    String tarikhMula, tarikhTamat, bannerID;
    private SharedPreferences sharedPreferences;
    private static final String PREFERENCES_NAME = "myPreferences";
    private static final String KEY_ADA_TARIKH_TAMAT = "adaTarikhTamat";
    ArrayList<HashMap<String, String>> new_list_info_limit;
    String newLimitKuliah = "";
    /**
     * Parsed banner_id, set only when extras exist; it stays 0 otherwise.
     */
    int res;
    String new_date_sort_a, new_date_sort;

    /**
     * Zero-pads to two digits for the date strings: 7 gives "07" and 12 gives "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Returns true only if both inputNama and inputPenceramah pass Validation.hasText, and the
     * second check still runs after the first fails.
     */
    private boolean checkValidation() {
        boolean ret = true;
        if (!Validation.hasText(inputNama)) ret = false;
        if (!Validation.hasText(inputPenceramah)) ret = false;
        return ret;
    }

    /**
     * Static entry point that forwards to the instance method on a, so code holding only the
     * activity reference can apply the checkbox logic.
     */
    static void handleTarikhTamatCheck(AdminVideoNnewEdit a, SimpleDateFormat simpleDateFormat, DatabaseHandler db, CompoundButton buttonView, boolean isChecked) {
        a.applyTarikhTamat(simpleDateFormat, db, buttonView, isChecked);
    }

    /**
     * When checked, the end date becomes today plus 20 years and 4 days, is shown, and is written
     * to the database at once. When unchecked, nothing is changed or cleared. The end field is
     * made visible in both cases.
     */
    private void applyTarikhTamat(SimpleDateFormat simpleDateFormat, DatabaseHandler db, CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            // Add 20 years and 4 days to the current date
            Calendar calendar = Calendar.getInstance();
            // Years are added first, so the 4 days count from the date twenty years ahead; with
            // the formatter passed from onCreate the text comes out as dd-MM-yyyy.
            calendar.add(Calendar.YEAR, 20);
            calendar.add(Calendar.DAY_OF_YEAR, 4);

            // Format the date
            String formattedDate = simpleDateFormat.format(calendar.getTime());

            // Update the end date text field
            tfDateTamat.setText(formattedDate);
            // bannerID must parse as an int here, because the write happens on the check itself
            // rather than on save.
            db.updateInfoVideoTarikhTamat(formattedDate, Integer.parseInt(bannerID));

        }
        tfDateTamat.setVisibility(View.VISIBLE);
    }

    private void showNumberSelectionDialog() {
        DatabaseHandler db = new DatabaseHandler(this);
        // The list length follows the current video count, so with no videos the dialog shows no
        // items.
        int count = db.totalVideo();
        // One entry per video position, numbered from 1
        final String[] numbers = new String[count];
        // With 3 videos the items are "1", "2" and "3", and tapping the second sets the button
        // text to "2".
        for (int i = 0; i < count; i++) {
            numbers[i] = String.valueOf(i + 1);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select a Number");
        builder.setItems(numbers, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only the button text changes here; the position reaches the database when save
                // or delete reads it back.
                editPosisi.setText(numbers[which]);
            }
        });
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video);

        // Without extras, bannerID stays null and res stays 0, and the later parseInt calls on
        // bannerID cannot succeed.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bannerID = extras.getString("banner_id");
            title = extras.getString("title");
            tarikhMula = extras.getString("tarikhMula");
            tarikhTamat = extras.getString("tarikhTamat");
            posisi = extras.getString("posisi");
            res = Integer.parseInt(bannerID);

        }

        // SUBMIT BUTTON
        Button saveBtn = findViewById(R.id.saveBtn);
        Button deleteBtn = findViewById(R.id.deleteBtn);
        // One handler is shared by both date pickers, the end-date checkbox and the save button.
        DatabaseHandler db = new DatabaseHandler(this);

        txtNamaFile = findViewById(R.id.txtNamaFile);
        txtNamaFile.setText(title);

        // TARIKH MULA - CALENDER POPUP
        tfDate = findViewById(R.id.txtDobValue);
        tfDate.setText(tarikhMula, TextView.BufferType.EDITABLE);

        tfDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date rather than on the stored start date.
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                // Create the DatePickerDialog
                DatePickerDialog mDatePicker = new DatePickerDialog(AdminVideoNnewEdit.this,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                                // DatePicker months are zero-based, so month index 2 becomes "03".
                                // The result is dd-MM-yyyy, matching the parser used for the end
                                // picker's minimum.
                                String month = checkDigit(selectedmonth + 1);
                                String day = checkDigit(selectedday);

                                // Update the start date with the selected date
                                tarikhMula = day + "-" + month + "-" + selectedyear;

                                // Show the start date in the text field
                                tfDate.setText(tarikhMula);
                                // The start date is saved immediately on selection, not by the
                                // save button.
                                db.updateInfoVideoTarikhMula(tarikhMula, Integer.parseInt(bannerID));
                            }
                        }, mYear, mMonth, mDay);

                // Days before today cannot be picked as a start date.
                mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
                mDatePicker.show();
            }
        });

        // TARIKH TAMAT - CALENDER POPUP
        tfDateTamat = findViewById(R.id.txtDobValueTamat);
        tfDateTamat.setText(tarikhTamat, TextView.BufferType.EDITABLE);

        tfDateTamat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                // Create the DatePickerDialog
                DatePickerDialog mDatePicker = new DatePickerDialog(AdminVideoNnewEdit.this,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                                String month = checkDigit(selectedmonth + 1);
                                String day = checkDigit(selectedday);

                                // Update the end date with the selected date
                                tarikhTamat = day + "-" + month + "-" + selectedyear;

                                // Show the end date in the text field
                                tfDateTamat.setText(tarikhTamat);
                                // The end date is also saved immediately on selection.
                                db.updateInfoVideoTarikhTamat(tarikhTamat, Integer.parseInt(bannerID));
                            }
                        }, mYear, mMonth, mDay);

                try {
                    // Use SimpleDateFormat to parse the date string
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    // tarikhMula is parsed each time the picker opens, so a newly picked start
                    // date raises the minimum end date. If it doesn't parse, the exception is
                    // printed and the picker opens with no minimum.
                    Date date = formatter.parse(tarikhMula);
                    // Get the time in milliseconds
                    long timeInMillis = date.getTime();
                    mDatePicker.getDatePicker().setMinDate(timeInMillis);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                mDatePicker.show();
            }
        });

        checkBoxTarikhTamat = findViewById(R.id.checkBoxTarikhTamat);
        String dateString = tfDateTamat.getText().toString();

        // This formatter and the shared handler are captured by the checkbox listener below and
        // reused on every check change.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        // Set the listener
        checkBoxTarikhTamat.setOnCheckedChangeListener((buttonView, isChecked) -> applyTarikhTamat(sdf, db, buttonView, isChecked));

        // DELETE BUTTON
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Read when delete is tapped, before the confirmation, and passed with res to
                // deleteInfoVideo; it must hold an integer when YES is pressed.
                String posisi_baru = editPosisi.getText().toString();

                AlertDialog.Builder builder = new AlertDialog.Builder(AdminVideoNnewEdit.this);
                builder.setTitle("Padam ?");
                builder.setMessage("Tekan YES sekiranya anda ingin padam");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
                        // The entry is removed and the activity closed only on YES; NO just
                        // cancels the dialog.
                        db.deleteInfoVideo(res, Integer.parseInt(posisi_baru));
                        finish();
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                AlertDialog dialog = builder.show();
            }
        });

        //EDIT BUTTON
        saveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the position is written on save. The date strings read here are not passed
                // on, because the pickers and the checkbox store dates themselves.
                String tarikhMulaG = tfDate.getText().toString();
                String tarikhTamatG = tfDateTamat.getText().toString();
                String posisi_baru = editPosisi.getText().toString();
                tfDate = findViewById(R.id.txtDobValue);
                db.updateInfoVideo(posisi_baru, res);
                finish();
            }
        });

        // DROPDOWN
        editPosisi = findViewById(R.id.editPosisi);
        // editPosisi is assigned at the end of onCreate, which works because the delete and save
        // handlers read it only on click, after this runs.
        editPosisi.setText(posisi);

        editPosisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberSelectionDialog();
            }
        });

    }
}
