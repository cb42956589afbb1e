/*
 * Collects a new tugasan record through a form and stores it with DatabaseHandler.addTugasan. The
 * imam and bilal fields are not typed in: tapping them starts SelectNamaActivity or
 * SelectNamaBilalActivity, and onActivityResult copies the key_mesej and key_bilal values from the
 * MyTemplatePref preferences into both fields, which is why onCreate clears those keys first. The
 * date field starts at today and can be changed with a date picker, which also updates
 * new_date_sort, the year-first form stored with the record. Saving runs checkValidation over five
 * fields and then either inserts and finishes the activity or shows a toast.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class TugasanNew extends Activity {

	EditText inputPenceramah, txt_tugasan_satu, txt_nama_solat, txt_tugasan_dua;
	TextView uid, txt_bilal, tfDate, tfMasa, txt_imam;
    Calendar cal;
    int res;
    
    String value1;
    ArrayList<HashMap<String, String>> rowsList;
    String new_date;
    /**
     * Year-first date (yyyy-MM-dd) written with the record; onCreate sets it to today and
     * onDateSet replaces it together with the text of tfDate, so the two stay in step.
     */
    String new_date_sort;
    /**
     * Values of 10 and over become their plain decimal string, so 12 gives "12"; values up to 9,
     * negatives included, are handed to StringPadding.HtmlSpanAppender.prefix with "0". onDateSet
     * relies on it for the month and day parts.
     */
    public String checkDigit(int number){
        return number<=9?StringPadding.HtmlSpanAppender.prefix(number, "0"):String.valueOf(number);
    }
    
    private long yourDateMillis;
    
    
    ArrayList<HashMap<String, String>> new_list;
    ArrayList<HashMap<String, String>> new_list_info_limit;
    String newLimitKuliah = "";
    
    /**
     * Every check runs even after one fails, because ret is only set to false and there is no
     * early return; the result is true only when all five fields pass.
     */
    private boolean checkValidation() {
        boolean ret = true;
 
        if (!Validation.hasText(txt_tugasan_satu))
           ret = false;
        if (!Validation.hasText(txt_tugasan_dua))
           ret = false;
        if (!Validation.hasText(txt_nama_solat))
           ret = false;
        if (!Validation.hasTextTextView(txt_imam))
            ret = false;
        if (!Validation.hasTextTextView(txt_bilal))
            ret = false;
        return ret;
    }
    

    /**
     * Loads each row of getAllInfoKuliah into rowsList, then shows a dialog of the birds string
     * array that cannot be cancelled by tapping outside; neither the item listener nor Close does
     * anything beyond the dialog's own dismissal.
     */
    public void kategoriAlert(){
        rowsList = new ArrayList<HashMap<String, String>>();
        DatabaseHandler db = new DatabaseHandler(TugasanNew.this);
        new_list = db.getAllInfoKuliah();
        for (int i=0; i<new_list.size();i++){
            String num = Integer.toString(i);
            HashMap<String, String> map = new HashMap<String, String>();
            // The row map itself replaces the new one, so rowsList shares the same map objects as
            // new_list.
            map = new_list.get(i);
            // adding HashList to ArrayList
            rowsList.add(map);
        }

        final String[] animals = getResources().getStringArray(AppResources.array.birds);
        final String[] dbCategories = getResources().getStringArray(AppResources.array.birds);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Please select");
        builder.setCancelable(false);
        builder.setItems(animals, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNeutralButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {  
            }  
        });  
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    @Override  
    public void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);  
        
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyTemplatePref", Context.MODE_PRIVATE);
        String myStringValue = prefs.getString("key_mesej", null);
        String myStringValue2 = prefs.getString("key_bilal", null);
        myStringValue = prefs.getString("key_mesej", null);
        myStringValue2 = prefs.getString("key_bilal", null);
        
        txt_imam.setText(myStringValue);
        txt_bilal.setText(myStringValue2);
        
        
    }
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_new_tugasan);
        // picks left by another form (the lecture schedule shares these keys) must not land here
        getApplicationContext().getSharedPreferences("MyTemplatePref", Context.MODE_PRIVATE).edit().remove("key_mesej").remove("key_bilal").commit();
        Button saveBtn = (Button) findViewById(AppResources.id.saveBtn);
        Button deleteBtn = (Button) findViewById(AppResources.id.deleteBtn);
        // The form only creates records, so the delete button is hidden.
        deleteBtn.setVisibility(View.GONE);
        
        cal = Calendar.getInstance();
        
        yourDateMillis = System.currentTimeMillis();
        cal.getTime();
        
        
        
		Time now = new Time();
		now.set(yourDateMillis);
		String date2 = now.format("%d-%m-%Y");
		
        Date dNow = new Date( );
        SimpleDateFormat ft = new SimpleDateFormat ("dd-MM-yyyy", Locale.getDefault());
     
        Date dNow2 = new Date( );
        SimpleDateFormat ft2 = new SimpleDateFormat ("HH:mm", Locale.getDefault());
        String todayDateString = ft.format(dNow);
        String currentTimeStamp = ft2.format(dNow2);
        // sort date used when the user saves without picking a date
        new_date_sort = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dNow);
        
     // Add Text Change Listener to EditText
        txt_nama_solat = (EditText) findViewById(AppResources.id.txt_nama_solat);
        // Each watcher re-runs its field's check after every edit. The boolean result is dropped,
        // so only what Validation does to the field itself matters here.
        txt_nama_solat.addTextChangedListener(new TextWatcher() {
           public void onTextChanged(CharSequence s, int start, int before,int count) {}
           public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {}
           public void afterTextChanged(Editable s) {
               Validation.hasText(txt_nama_solat);
           }
        });
        // Add Text Change Listener to EditText
        txt_tugasan_satu = (EditText) findViewById(AppResources.id.txt_tugasan_satu);
        txt_tugasan_satu.addTextChangedListener(new TextWatcher() {
           public void onTextChanged(CharSequence s, int start, int before,int count) {}
           public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {}
           public void afterTextChanged(Editable s) {
               Validation.hasText(txt_tugasan_satu);
           }
        });
        // Add Text Change Listener to EditText
        txt_tugasan_dua = (EditText) findViewById(AppResources.id.txt_tugasan_dua);
        txt_tugasan_dua.addTextChangedListener(new TextWatcher() {
           public void onTextChanged(CharSequence s, int start, int before,int count) {}
           public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {}
           public void afterTextChanged(Editable s) {
               Validation.hasText(txt_tugasan_dua);
           }
        });
        txt_imam = (TextView) findViewById(AppResources.id.txt_imam);
        txt_imam.addTextChangedListener(new TextWatcher() {
           public void onTextChanged(CharSequence s, int start, int before,int count) {}
           public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {}
           public void afterTextChanged(Editable s) {
               Validation.hasTextTextView(txt_imam);
           }
        });
        txt_bilal = (TextView) findViewById(AppResources.id.txt_bilal);
        txt_bilal.addTextChangedListener(new TextWatcher() {
           public void onTextChanged(CharSequence s, int start, int before,int count) {}
           public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {}
           public void afterTextChanged(Editable s) {
               Validation.hasTextTextView(txt_bilal);
           }
        });
        
        // GET DATE DATEPICKER
        tfDate = (TextView) findViewById(AppResources.id.txtDobValue);
        // Starts at today in dd-MM-yyyy. new_date stays null until a date is picked, and the save
        // path reads this text rather than new_date.
        tfDate.setText(todayDateString, TextView.BufferType.EDITABLE);
        
        tfDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A fresh Calendar on every tap, so the picker always opens on today, not on the
                // date picked before.
                Calendar cal = Calendar.getInstance();
                 
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int min = cal.get(Calendar.MINUTE);
                  
                DatePickerDialog datePickerDialog = new DatePickerDialog( TugasanNew.this, new DatePickerDialog.OnDateSetListener() {  
                    @Override  
                    public void onDateSet(DatePicker view, int year,
                        int monthOfYear, int dayOfMonth) { 
                    	 // monthOfYear counts from 0, hence the +1: for monthOfYear 11 and
                    	 // dayOfMonth 25 the parts are "12" and "25", giving new_date "25-12-"
                    	 // plus the year and new_date_sort the year plus "-12-25".
                    	 String month = checkDigit(monthOfYear + 1);
    	                 String day = checkDigit(dayOfMonth);
    	                 new_date = day + "-" + month + "-" + String.valueOf(year);
    	                 new_date_sort = String.valueOf(year) + "-" + month + "-" + day;
    	                 tfDate.setText(new_date);
                    }  
                }, year, month, day);
                datePickerDialog.show();
            }
        });
        // tutup SELECT DATE PICKER
        
        // SELECT IMAM
        
        txt_imam = (TextView) findViewById(AppResources.id.txt_imam);
        txt_imam.setOnClickListener( new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent();
            	intent.setClass(TugasanNew.this, SelectNamaActivity.class);
            	// Both pickers use the same request code, and onActivityResult does not tell them
            	// apart.
            	int requestCode = 9;
            	startActivityForResult(intent, requestCode);
            }
        });
        
        // mula select bilal
        
        txt_bilal = (TextView) findViewById(AppResources.id.txt_bilal);
        txt_bilal.setOnClickListener( new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent();
            	intent.setClass(TugasanNew.this, SelectNamaBilalActivity.class);
            	int requestCode = 9;
            	startActivityForResult(intent, requestCode);
            }
        });
        

        
        saveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	// validate user information
            	if (checkValidation ()) {
 			// All five values are read only after checkValidation has passed; the date is the
 			// displayed text in tfDate, not new_date.
 			String y = txt_nama_solat.getText().toString();
 			String x = txt_tugasan_satu.getText().toString();
 			String t = txt_imam.getText().toString();
 			String p = txt_tugasan_dua.getText().toString();
 			String i = txt_bilal.getText().toString();
 			String o = tfDate.getText().toString();
 			String p2 = "00";
 			// The stored timestamp is built from new_date_sort and " 01:00:00" through
 			// StringPadding.HtmlSpanAppender.concat, so each record gets the same time of day.
 			String p3 = StringPadding.HtmlSpanAppender.concat(new StringBuilder(), new_date_sort, " 01:00:00");
 			 DatabaseHandler db = new DatabaseHandler(TugasanNew.this);
 			 // Argument order matters: nama solat, display date, the fixed "00", tugasan satu,
 			 // imam, tugasan dua, bilal, then the sortable timestamp.
 			 db.addTugasan(y,o,p2, x, t, p , i, p3);
 			 // The form closes only after a successful validation and insert; on failure it stays
 			 // open with the entered values.
 			 finish();
            	} else
        			Toast.makeText(TugasanNew.this, "Form contains error", Toast.LENGTH_LONG).show();
            }
        });

	}
	
}
