/*
 * Creates a new income record, using the same form layout as the editor with the delete button
 * hidden. onCreate shows the current time as HH:mm and attaches a watcher to the amount field.
 * Save needs only that field to have text; it then stores note and amount with
 * DatabaseHandler.addPendapatan and closes. If the check fails, a toast is shown instead and the
 * form stays open.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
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

public class PendapatanNew extends Activity {
	EditText inputNama;
	EditText tfNota;
	EditText inputPenceramah;
	TextView tfMasa,uid;
	String value1;
	String new_date;
	String new_date_sort;
	int res;
	TextView tfDate;
	Calendar cal;
	private long yourDateMillis;
	ArrayList<HashMap<String, String>> new_list_info_limit;
	String newLimitKuliah = "";
	/**
	 * Zero-pads values up to 9: 3 gives "03", 10 gives "10".
	 */
	public String checkDigit(int number) {
	    return number <= 9 ? "0" + number : String.valueOf(number);
	}
	
	/**
	 * Only the amount field is required; the note may be empty.
	 */
	private boolean checkValidation() {
	    boolean isValid = Validation.hasText(inputNama);
	    
	    return isValid;
	}
	
	
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_pendapatan);
			Button bnSave = (Button)findViewById(R.id.saveBtn);
			Button bnDelete = (Button)findViewById(R.id.deleteBtn);
			// No record exists yet, so there is nothing to delete.
			bnDelete.setVisibility(View.GONE);
			 cal = Calendar.getInstance();
			  yourDateMillis = System.currentTimeMillis();
		      Date todayFromCal = cal.getTime();
		      Time now = new Time();
				now.set(yourDateMillis);
			String mydate = now.format("%d-%m-%Y");
			Date mDate = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
			String strDate = sdf.format(mDate);
			  Date myMasa = new Date();
			  // 24-hour pattern in the default locale, e.g. 14:05. It is only displayed, since
			  // save does not pass it to addPendapatan.
			  SimpleDateFormat sdfMasa = new SimpleDateFormat("HH:mm", Locale.getDefault());
				String strMasa = sdfMasa.format(myMasa);
			inputNama = (EditText)findViewById(R.id.new_text);
	      	
	         // Re-runs Validation.hasText on the amount field after every edit.
	         inputNama.addTextChangedListener(new TextWatcher() {
	            @Override
	            public void onTextChanged(CharSequence s, int start, int before, int count) {}
	            @Override
	            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	            @Override
	            public void afterTextChanged(Editable s) {
	                Validation.hasText(inputNama);
	            }
	        });      
	  		
	      
	         tfNota = (EditText)findViewById(R.id.txtDobValue);
	         tfMasa = (TextView)findViewById(R.id.txtTimeValue);
	         tfMasa.setText(strMasa);
	         
	         
	         bnSave.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						
						if(checkValidation()){
						String nama = inputNama.getText().toString();
						String nota = tfNota.getText().toString();
						DatabaseHandler db = new DatabaseHandler(PendapatanNew.this);
						// Argument order is note first, then amount.
						db.addPendapatan(nota, nama);
						finish();
						}else{
							
							Toast.makeText(PendapatanNew.this, "Form contains error", Toast.LENGTH_LONG).show();
						}
					}
				});
	         
	}

		
	}
