/*
 * Presents the same form layout as the edit screen for a new record, hides the delete button and
 * shows the current time in tfMasa. Only inputNama is required: it is checked after each edit and
 * again on save. When the check passes, the inputNama and note text are inserted through
 * DatabaseHandler.addPerbelanjaan and the activity closes; when it fails, a toast is shown and
 * nothing is written.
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

public class PerbelanjaanNew extends Activity {

	TextView tfDate,tfMasa,uid;
	EditText tfNota;
	ArrayList<HashMap<String, String>> new_list_info_limit;
	
	String new_date,new_date_sort;
	String value1;
	Calendar cal;
	EditText inputNama,inputPenceramah;
	String newLimitKuliah= "";
	
	private long yourDateMillis;
	
	
	
	int res;
	
	/**
	 * Prefixes "0" to values up to 9, so 5 becomes "05" and 10 stays "10".
	 */
	public String checkDigit(int number) {
		return number<=9?"0"+number:String.valueOf(number);
	}
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_pendapatan);
		
		Button saveNew = (Button) findViewById(R.id.saveBtn);
		Button deleteNew = (Button) findViewById(R.id.deleteBtn);
		// GONE removes the button from the layout entirely, because there is no stored row to
		// delete yet.
		deleteNew.setVisibility(View.GONE);
		
		//set datevalue
		cal = Calendar.getInstance();
		
       	yourDateMillis = System.currentTimeMillis();
       	
		Date currentDate = cal.getTime();
		Time time = new Time();
		time.set(yourDateMillis);
		String new_date = time.format("%d-%m-%Y");
		
		final Date dateMain = new Date();
	    final String prevDigit = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(dateMain);
	    
	    final Date dateMasa = new Date();
	    // Uses a 24-hour clock in the default locale, so a quarter past two in the afternoon shows
	    // as "14:15".
	    final String new_masa = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(dateMasa);
	    
	     inputNama = (EditText) findViewById(R.id.new_text);
		 inputNama.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					// The result is discarded here; the call only re-runs hasText on inputNama as
					// the user types.
					checkValidation();
				}
			});
		 
		 
		//Nota
	     tfNota = (EditText) findViewById(R.id.txtDobValue);
	     
		//Masa
		tfMasa = (TextView) findViewById(R.id.txtTimeValue);
		tfMasa.setText(new_masa);
		
	     
	 	
		saveNew.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
		
				
				if (checkValidation()){
					
					String inputLima = inputNama.getText().toString();
		        	String inputDua = tfNota.getText().toString();
					
					DatabaseHandler db = new DatabaseHandler(PerbelanjaanNew.this); 
					// Note text goes first and inputNama text second, matching the parameter order
					// of addPerbelanjaan.
					db.addPerbelanjaan(inputDua,inputLima);
				    
		        	
					
					PerbelanjaanNew.this.finish();
				
						
						
					
				}else{
					Toast.makeText(PerbelanjaanNew.this, "Form contains error", Toast.LENGTH_LONG).show();
				}
			}
		});
		
	}

	/**
	 * Only inputNama is required, so an empty note is accepted.
	 */
	private boolean checkValidation() {
		boolean ret = true;
		
		
		
		
		if (!Validation.hasText(inputNama))
			ret = false;

		return ret;
    }
	
}
