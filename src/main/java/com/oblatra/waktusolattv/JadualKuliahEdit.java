/*
 * Edits or deletes one lecture-schedule row whose id arrives as the "Value1" string extra.
 * onCreate loads the row through DatabaseHandler.getAllJadualKuliahEdit, fills the name, speaker,
 * time and date fields, and wires three handlers. The date picker rewrites the shown date and a
 * yyyy-MM-dd sort key. Save writes all fields back under the same id. Delete asks for
 * confirmation, then removes the row and lowers the stored limit_kuliah count by one.
 * new_date_sort stays null until a date is picked, and that decides which key Save writes.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.Validation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class JadualKuliahEdit extends Activity
{

    EditText inputNama;
    EditText inputPenceramah;
    EditText tfMasa;
    TextView uid, tfDate;
    /**
     * new_date is the dd-MM-yyyy text shown in the date field; new_date_sort is set only by the
     * picker and is null otherwise; new_date_sort_a keeps the key loaded from the row's
     * content_tarikh_masa column.
     */
    String new_date, new_date_sort, new_date_sort_a, new_masa;
    String value1;
    /**
     * Row id parsed in onCreate and used for the load, the update and the delete, so every write
     * targets the row that was opened.
     */
    int res;

    ArrayList<HashMap<String, String>> new_list_info_limit;

    /**
     * Holds the limit_kuliah text read when Delete is tapped; it is parsed into the count that the
     * confirm handler lowers.
     */
    String newLimitKuliah = "";

    /**
     * Pads one-digit numbers with a leading zero so picked days and months have two digits: 3
     * gives "03", while 12 stays "12".
     */
    public String checkDigit(int number)
    {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Runs all three checks without stopping at the first failure, so Validation.hasText is called
     * on every field; the form is valid only when each check returns true.
     */
    private boolean checkValidation()
    {
        boolean ret = true;

        if (!Validation.hasText(inputNama)) ret = false;
        if (!Validation.hasText(inputPenceramah)) ret = false;
        if (!Validation.hasText(tfMasa)) ret = false;

        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_jadual_kuliah);

        value1 = getIntent().getExtras().getString("Value1");
        // Integer.parseInt throws NumberFormatException if the extra is not a whole number.
        res = Integer.parseInt(value1);

        Button btnSave = (Button)findViewById(R.id.saveBtn);
        Button btnDelete = (Button)findViewById(R.id.deleteBtn);

        DatabaseHandler dbKuliah = new DatabaseHandler(this);
        HashMap<String, String> currKuliah = dbKuliah.getAllJadualKuliahEdit(res);

        String str_currInfo = currKuliah.get("content_info");
        new_date = currKuliah.get("content_tarikh_info");
        String str_currMasa = currKuliah.get("content_masa_info");
        String str_currPenceramah = currKuliah.get("content_info_penceramah");
        new_date_sort_a = currKuliah.get("content_tarikh_masa");

        inputNama = (EditText) findViewById(R.id.new_text);
        inputNama.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s)
            {
                Validation.hasText(inputNama);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });
        // The watcher is attached before setText, so it already runs once on the loaded name.
        inputNama.setText(str_currInfo, TextView.BufferType.EDITABLE);

        inputPenceramah = (EditText) findViewById(R.id.txt_penceramah);
        inputPenceramah.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                Validation.hasText(inputPenceramah);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });
        inputPenceramah.setText(str_currPenceramah, TextView.BufferType.EDITABLE);

        tfDate = (TextView) findViewById(R.id.txtDobValue);
        // The stored display date is shown unchanged, and Save stores whatever this field shows as
        // the date column, separately from the sort key.
        tfDate.setText(new_date, TextView.BufferType.EDITABLE);
        tfDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The picker opens on today's date, not on the row's stored date.
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                int mHour = mcurrentDate.get(Calendar.HOUR_OF_DAY);
                int mMinute = mcurrentDate.get(Calendar.MINUTE);

                DatePickerDialog mDatePicker = new DatePickerDialog(JadualKuliahEdit.this, new DatePickerDialog.OnDateSetListener()
                {
                    public void onDateSet(DatePicker datePicker, int selectedyear, int selectedmonth, int selectedday)
                    {
                        // DatePicker months count from 0, hence the +1. Day 5 with month index 2
                        // gives d "05" and m "03", so new_date becomes "05-03-" plus the year, and
                        // new_date_sort becomes the year plus "-03-05".
                        String m = checkDigit(selectedmonth + 1);
                        String d = checkDigit(selectedday);
                        new_date = d + "-" + m + "-" + selectedyear;
                        new_date_sort = String.valueOf(selectedyear) + "-" + m + "-" + d;
                        tfDate.setText(new_date);
                    }
                }, mYear, mMonth, mDay);

                mDatePicker.show();
            }
        });

        tfMasa = (EditText) findViewById(R.id.tfMasa);
        tfMasa.setText(str_currMasa, TextView.BufferType.EDITABLE);

        btnDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DatabaseHandler db = new DatabaseHandler(JadualKuliahEdit.this);
                new_list_info_limit = db.getAllInfoLimit();

                // Each pass overwrites newLimitKuliah, so the value from the last row returned by
                // getAllInfoLimit is the one used.
                for (int i = 0; i < new_list_info_limit.size(); i++)
                {
                    HashMap<String, String> map = new HashMap<String, String>();

                    map = new_list_info_limit.get(i);

                    newLimitKuliah = map.get("limit_kuliah").toString();
                }

                // The count is read and parsed when Delete is tapped, before the user confirms;
                // the confirm handler writes this snapshot minus one.
                final int limitKuliah = Integer.parseInt(newLimitKuliah);

                final AlertDialog.Builder alert = new AlertDialog.Builder(JadualKuliahEdit.this);
                alert.setTitle("Padam ?");
                alert.setMessage("Tekan YES sekiranya anda ingin padam");
                alert.setPositiveButton("YES", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        DatabaseHandler db = new DatabaseHandler(getApplicationContext());

                        db.deleteJadualKuliah(res);

                        // After the row is removed, the count is stored one lower; for example, a
                        // snapshot of 4 is written back as "3".
                        db.updateLimitKuliah(Integer.toString(limitKuliah-1));

                        // The screen closes only after both writes; NO merely closes the dialog
                        // and leaves the row and the count untouched.
                        JadualKuliahEdit.this.finish();
                    }
                });

                alert.setNegativeButton("NO", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.show();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (checkValidation())
                {
                    String new_name_value = inputNama.getText().toString();
                    String date_value = tfDate.getText().toString();
                    String masa_value = tfMasa.getText().toString();
                    String penceramah_value = inputPenceramah.getText().toString();

                    DatabaseHandler db = new DatabaseHandler(getApplicationContext());

                    // A null key means no date was picked on this screen, so the key loaded with
                    // the row is reused.
                    if (new_date_sort==null)
                    {
                        new_date_sort = new_date_sort_a;
                        // The stored key already ends in " 01:00:00", so it is passed unchanged.
                        db.updateJadualKuliah(new_name_value, date_value, masa_value, penceramah_value, res, new_date_sort);
                    }
                    else
                    {
                        // A picked date gets the fixed " 01:00:00" suffix, giving the year plus
                        // "-03-05 01:00:00". The time part of the key never reflects the masa
                        // field.
                        db.updateJadualKuliah(new_name_value, date_value, masa_value, penceramah_value, res, new_date_sort + " " + "01:00:00");
                    }

                    JadualKuliahEdit.this.finish();
                }
                else
                {
                    // Reached when any of the three fields is empty; nothing is written and the
                    // screen stays open.
                    Toast.makeText(JadualKuliahEdit.this, "Form contains error", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
