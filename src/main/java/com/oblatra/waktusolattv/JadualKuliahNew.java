/*
 * Creates a new lecture-schedule row. The date field starts at today and can be changed with a
 * date picker, which also rewrites a yyyy-MM-dd sort key. The time and speaker fields are filled
 * by opening SelectMasaSolatActivity and SelectNamaActivity; onActivityResult then copies the
 * SharedPreferences keys key_bilal and key_mesej into those fields. onCreate clears those two keys
 * first, and Save inserts the row through DatabaseHandler.addJadualKuliah only when all three
 * fields have text.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.Validation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class JadualKuliahNew extends Activity
{
    EditText txt_nama_solat;

    /**
     * txt_penceramah and inputPenceramah are bound to the same view (R.id.txt_penceramah), and so
     * are tfMasa and inputMasa (R.id.tfMasa), so text set through one field is what the watcher
     * and validation on the other see.
     */
    TextView txt_penceramah, tfMasa;

    EditText inputNama;
    TextView inputPenceramah, inputMasa;

    TextView uid, tfDate;

    /**
     * new_date_sort is set in onCreate to today's key and overwritten by each pick, so Save never
     * sees it null; new_date is set only by the picker.
     */
    String new_date, new_date_sort;

    ArrayList<HashMap<String, String>> rowsList;

    private long yourDateMillis;

    Calendar cal;

    String value1;
    int res;

    ArrayList<HashMap<String, String>> new_list;
    ArrayList<HashMap<String, String>> new_list_info_limit;

    String newLimitKuliah = "";

    /**
     * Pads 0 to 9 with a leading zero, so 7 becomes "07" while 11 stays "11", giving two-digit
     * days and months.
     */
    public String checkDigit(int number)
    {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * All three checks run even after one fails. The time and speaker fields are TextViews filled
     * from the selection screens, which is why they use hasTextTextView rather than hasText.
     */
    private boolean checkValidation()
    {
        boolean ret = true;

        if (!Validation.hasText(inputNama)) ret = false;
        if (!Validation.hasTextTextView(tfMasa)) ret = false;
        if (!Validation.hasTextTextView(inputPenceramah)) ret = false;

        return ret;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Both selection screens use request code 9, and the request code, result code and intent
        // are all ignored. Each return reloads both fields from "MyTemplatePref", which onCreate
        // cleared, so only picks made on this screen land; a missing key leaves the field empty.
        super.onActivityResult(requestCode, resultCode, data);

        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyTemplatePref", 0); // 0 - for private mode

        pref.getString("key_mesej", null);
        pref.getString("key_bilal", null);

        String message_s = pref.getString("key_mesej", null); // getting String
        String bilal_s = pref.getString("key_bilal", null); // getting String

        // key_mesej goes to the speaker field and key_bilal to the time field; the watchers on
        // these views run validation as the text changes.
        txt_penceramah.setText(message_s);
        tfMasa.setText(bilal_s);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_jadual_kuliah);
        // picks left by another form (the duty roster shares these keys) must not land here
        getApplicationContext().getSharedPreferences("MyTemplatePref", 0).edit().remove("key_mesej").remove("key_bilal").commit();

        Button btnSave = (Button) findViewById(R.id.saveBtn);
        Button btnDelete = (Button)findViewById(R.id.deleteBtn);

        // No row exists yet, so the Delete button is hidden.
        btnDelete.setVisibility(View.GONE);

        cal = Calendar.getInstance();

        yourDateMillis = System.currentTimeMillis();

        Date yourDate = cal.getTime();

        Time t = new Time();
        t.set(yourDateMillis);
        String dateFormatted = t.format("%d-%m-%Y");

        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // strDate is the dd-MM-yyyy text first shown in the date field, and it is saved as the
        // date column unless a date is picked.
        String strDate = dateFormat.format(date);
        // sort key for the date shown by default, in the same form the date picker produces
        new_date_sort = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);

        Date date_time = new Date();
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",Locale.getDefault());
        String province_time = timeFormat.format(date_time);

        inputNama = (EditText) findViewById(R.id.new_text);
        inputNama.addTextChangedListener(new TextWatcher()
        {
            @Override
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

        inputPenceramah = (TextView) findViewById(R.id.txt_penceramah);
        inputPenceramah.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                Validation.hasTextTextView(inputPenceramah);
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

        inputMasa = (TextView) findViewById(R.id.tfMasa);
        inputMasa.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                Validation.hasTextTextView(inputMasa);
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

        tfDate = (TextView) findViewById(R.id.txtDobValue);
        // The default text matches the picker's display format, so Save stores the same form
        // whether or not the picker was used.
        tfDate.setText(strDate, TextView.BufferType.EDITABLE);
        tfDate.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The picker always opens on today's date.
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                int mHour = mcurrentDate.get(Calendar.HOUR_OF_DAY);
                int mMinute = mcurrentDate.get(Calendar.MINUTE);

                DatePickerDialog mDatePicker = new DatePickerDialog(JadualKuliahNew.this, new DatePickerDialog.OnDateSetListener()
                {
                    public void onDateSet(DatePicker datePicker, int selectedyear, int selectedmonth, int selectedday)
                    {
                        // DatePicker months start at 0. Month index 11 with day 9 gives m "12" and
                        // d "09", so new_date becomes "09-12-" plus the year and new_date_sort
                        // becomes the year plus "-12-09", the same shape as the default key set in
                        // onCreate.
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

        tfMasa = (TextView) findViewById(R.id.tfMasa);
        // Tapping the time field opens SelectMasaSolatActivity; its choice reaches this field only
        // through onActivityResult.
        tfMasa.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent();
                i.setClass(JadualKuliahNew.this, SelectMasaSolatActivity.class);
                startActivityForResult(i, 9);
            }
        });

        txt_penceramah = (TextView) findViewById(R.id.txt_penceramah);
        // Tapping the speaker field opens SelectNamaActivity, which returns its choice the same
        // way as the time field.
        txt_penceramah.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent();
                i.setClass(JadualKuliahNew.this, SelectNamaActivity.class);
                startActivityForResult(i, 9);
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
                    // The speaker text is read through txt_penceramah, the same view that
                    // checkValidation checked as inputPenceramah.
                    String penceramah_value = txt_penceramah.getText().toString();

                    DatabaseHandler db = new DatabaseHandler(JadualKuliahNew.this);

                    // The sort key gets a fixed " 01:00:00" time, so a key ending "-12-09" is
                    // stored ending "-12-09 01:00:00", the same suffix the edit screen adds. In
                    // yyyy-MM-dd form, text order matches date order.
                    db.addJadualKuliah("1", date_value, masa_value, penceramah_value, new_name_value, new_date_sort + " " + "01:00:00");

                    JadualKuliahNew.this.finish();
                }
                else
                {
                    // Shown when any field lacks text; no row is added and the screen stays open.
                    Toast.makeText(JadualKuliahNew.this, "Form contains error", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
