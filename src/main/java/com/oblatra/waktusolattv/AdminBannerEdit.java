/*
 * Edits one banner record whose id, title, two dd-MM-yyyy dates and position arrive as intent
 * extras, and writes changes through DatabaseHandler. A date picked in either DatePickerDialog, or
 * the far-off date set by the checkbox, is written to the database at once, keyed by bannerID. The
 * save button writes only the chosen position and closes; delete asks for confirmation first. The
 * delete and save handlers read editPosisi, which onCreate assigns only after registering them, so
 * they depend on clicks arriving after onCreate has finished.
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

public class AdminBannerEdit extends Activity {


    /**
     * Both fields hold dates as dd-MM-yyyy; tfDateTamat is package-visible because the static
     * handleTarikhTamatCheck reaches it through the activity instance.
     */
    TextView tfDate,tfDateTamat;
    TextView uid;
        EditText inputNama, inputPenceramah;
    Button editPosisi;
    TextView txtNamaFile;
    private CheckBox checkBoxTarikhTamat;

    String value1;
    /**
     * Filled from the extras in onCreate; bannerID must be an integer string, since it is parsed
     * there and again on each date write, and a non-numeric or null value makes Integer.parseInt
     * throw NumberFormatException.
     */
    String bannerID,title,tarikhMula,tarikhTamat,posisi;
    ArrayList<HashMap<String, String>> new_list_info_limit;
    String newLimitKuliah = "";
    String new_date_sort,new_date_sort_a;
    /**
     * Integer form of bannerID, parsed once in onCreate and passed to the delete and position
     * updates.
     */
    int res;
    // Preference stuff
    private static final String PREFERENCES_NAME = "myPreferences";
    private static final String KEY_ADA_TARIKH_TAMAT = "adaTarikhTamat";

    private SharedPreferences sharedPreferences;


    /**
     * Zero-pads a day or month to two digits for the date strings: 7 becomes "07", while 12 stays
     * "12"; callers only pass 1 to 31.
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Both Validation.hasText checks always run, and the result is true only when inputNama and
     * inputPenceramah both have text.
     */
    private boolean checkValidation() {
        boolean validate = true;
        boolean validName = Validation.hasText(inputNama);

        if (!validName)
            validate = false;

        if (!Validation.hasText(inputPenceramah))
            validate = false;

        return validate;
    }

    /**
     * Static helper that gets the activity passed as a; it needs a.bannerID to parse as an integer
     * because the new date is stored immediately. Unchecking writes nothing and leaves the last
     * date in the field and the database.
     */
    static void handleTarikhTamatCheck(AdminBannerEdit a, SimpleDateFormat dateFormatter, DatabaseHandler db, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // End date 20 years and 4 days from today
            Calendar calendar = Calendar.getInstance();
            // Years are added before days, so the result is the date twenty years on, moved
            // forward four more days, formatted with the caller's dd-MM-yyyy formatter.
            calendar.add(Calendar.YEAR, 20);
            calendar.add(Calendar.DAY_OF_YEAR, 4);
            String endDate = dateFormatter.format(calendar.getTime());
            a.tfDateTamat.setText(endDate);
            db.updateInfoBannerTarikhTamat(endDate, Integer.parseInt(a.bannerID));
        }
        // Reached in both branches, so the field is shown whether the box is checked or not.
        a.tfDateTamat.setVisibility(View.VISIBLE);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_banner);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bannerID = extras.getString("banner_id");
            title = extras.getString("title");
            tarikhMula = extras.getString("tarikhMula");
            tarikhTamat = extras.getString("tarikhTamat");
            posisi = extras.getString("posisi");
            // Parsed only when extras exist; without extras bannerID stays null and res keeps its
            // default 0.
            res = Integer.parseInt(bannerID);

        }

        Button butSave = (Button) findViewById(R.id.saveBtn);
        Button butDelete = (Button) findViewById(R.id.deleteBtn);



        // One handler instance shared by the date listeners, the checkbox and save; the delete
        // confirmation creates its own.
        final DatabaseHandler db = new DatabaseHandler(this);
        txtNamaFile = (TextView) findViewById(R.id.txtNamaFile);
        txtNamaFile.setText(title);
        tfDate = (TextView) findViewById(R.id.txtDobValue);
        tfDate.setText(tarikhMula, TextView.BufferType.EDITABLE);

        // The picker opens at today's date, not at the date already shown in the field.
        tfDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(AdminBannerEdit.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, so picking day 5 in March gives
                                // monthOfYear 2, month "03", day "05", and a string "05-03-"
                                // followed by the year.
                                String month = checkDigit(monthOfYear + 1);
                                String day = checkDigit(dayOfMonth);
                                // Display Selected date in TextView
                                tarikhMula = day + "-" + month + "-" + year;
                                tfDate.setText(tarikhMula);
                                // Stored as soon as a date is picked, so pressing save later is
                                // not needed for the date and does not write it again.
                                db.updateInfoBannerTarikhMula(tarikhMula,Integer.parseInt(bannerID));
                            }
                        }, mYear, mMonth, mDay);
                long date = System.currentTimeMillis();
                // The current time is the lower bound, so days before today cannot be chosen.
                dpd.getDatePicker().setMinDate(date);
                dpd.show();
            }
        });

        tfDateTamat = (TextView) findViewById(R.id.txtDobValueTamat);
        tfDateTamat.setText(tarikhTamat, TextView.BufferType.EDITABLE);

        tfDateTamat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(AdminBannerEdit.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Same dd-MM-yyyy construction as the tfDate picker, so both
                                // stored dates share one format.
                                String month = checkDigit(monthOfYear + 1);
                                String day = checkDigit(dayOfMonth);
                                // Display Selected date in TextView
                                tarikhTamat = day + "-" + month + "-" + year;
                                tfDateTamat.setText(tarikhTamat);
                                db.updateInfoBannerTarikhTamat(tarikhTamat,Integer.parseInt(bannerID));
                            }
                        }, mYear, mMonth, mDay);
                // The lower bound is the latest tarikhMula, including one just picked above, so
                // the second date cannot precede the first; if parsing throws ParseException it is
                // printed and the picker opens without a lower bound.
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date1 = null;
                try {
                    date1 = format.parse(tarikhMula);

                    long date = date1.getTime();
                    dpd.getDatePicker().setMinDate(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dpd.show();
            }
        });


        // pilih kalender ui semak
        checkBoxTarikhTamat = (CheckBox) findViewById(R.id.checkBoxTarikhTamat);
        String dateChosen = tfDateTamat.getText().toString();
        // Same pattern as the pickers so the checkbox-made date matches the stored format.
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        // When checked, set a far-off end date and store it; the end date field is shown either way.
        checkBoxTarikhTamat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                handleTarikhTamatCheck(AdminBannerEdit.this, dateFormatter, db, buttonView, isChecked);
            }
        });


        // delete function
        butDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Captured when delete is pressed, before the dialog shows; it must parse as an
                // integer, which holds for values set from the posisi extra or from
                // showNumberSelectionDialog.
                String posisi_baru = editPosisi.getText().toString();


                AlertDialog.Builder builder = new AlertDialog.Builder(AdminBannerEdit.this);
                builder.setTitle("Padam ?");
                builder.setMessage("Tekan YES sekiranya anda ingin padam");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Built with the application context, and finish() follows right after the
                        // delete so the screen closes once the record is gone.
                        DatabaseHandler db = new DatabaseHandler(
                                getApplicationContext());
                        db.deleteInfoBanner(res,Integer.parseInt(posisi_baru));
                        finish();
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                builder.show();

            }

        });
        // update
        butSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                String muku = tfDate.getText().toString();
                String tarikhAkhir = tfDateTamat.getText().toString();
                String posisi_baru = editPosisi.getText().toString();


                tfDate = (TextView) findViewById(R.id.txtDobValue);

                // Only the position goes to the database here; both dates were already written
                // when they were picked.
                db.updateInfoBanner(posisi_baru,res);

                finish();

            }
        });


        // Declared Here
        editPosisi = (Button) findViewById(R.id.editPosisi);
        // Starts at the position from the extras; showNumberSelectionDialog can change it before
        // save or delete reads it.
        editPosisi.setText(posisi);

        editPosisi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showNumberSelectionDialog();
            }
        });

    }
    /**
     * Offers the numbers 1 to totalBanner as text, e.g. three banners give "1", "2", "3" and
     * tapping index 1 shows "2"; a count of zero gives an empty list. The choice only changes the
     * button text and is stored when save is pressed.
     */
    private void showNumberSelectionDialog() {
        DatabaseHandler db = new DatabaseHandler(AdminBannerEdit.this);
        int totalBanner = db.totalBanner();
        final String[] numbers = new String[totalBanner];

        for (int i = 0; i < totalBanner; i++) {
            numbers[i] = String.valueOf(i + 1);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(AdminBannerEdit.this);
        builder.setTitle("Select a Number");
        builder.setItems(numbers, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editPosisi.setText(numbers[which]);
            }
        });
        builder.show();
    }
}
