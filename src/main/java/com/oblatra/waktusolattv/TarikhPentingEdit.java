/*
 * Edits or deletes one important-date row, identified by the id passed in the Value1 extra from
 * the list screen. onCreate loads the row into two text fields and two picker-driven labels. Save
 * validates both text fields and updates the row with a recomputed sort value. Delete asks for
 * confirmation, removes the row and lowers the stored limit_kuliah by one. Both actions finish the
 * screen, so the list screen reloads in onActivityResult.
 */
package com.oblatra.waktusolattv;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.Validation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class TarikhPentingEdit extends AppCompatActivity {
	EditText inputNama;
	EditText inputPenceramah;
    TextView tfDate;
	TextView tfMasa;
	TextView uid;
	String value1;
	/**
	 * Integer row id parsed from Value1. It is used for the load, the update and the delete.
	 */
	int res;
	String new_date ;
	String new_date_sort_a ;
	/**
	 * Stays null until a date is picked. Save uses that null to decide whether to keep the stored
	 * sort value in new_date_sort_a.
	 */
	String new_date_sort ;
	ArrayList<HashMap<String, String>> new_list_info_limit ;

	String newLimitKuliah = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_tarikh_penting);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Tarikh Penting");

		//Get value yang dihantar dari label value1
		Bundle extras 			= getIntent().getExtras();
		value1                  = extras.getString("Value1");
		// Requires the extras bundle to be present and Value1 to hold only digits.
		res                     = Integer.parseInt(value1);

		Button btnSave = (Button) findViewById(R.id.saveBtn);
		Button btnDelete = (Button) findViewById(R.id.deleteBtn);

		DatabaseHandler db = new DatabaseHandler(TarikhPentingEdit.this);

		// Dapatkan senarai tarikh sedia ada
		HashMap<String, String> map_kuliah = db.getAllInfoKuliahEdit(res);
		String content_isi   = map_kuliah.get("content_info");
		new_date = map_kuliah.get("content_tarikh_info");
		String content_sort_date_a = map_kuliah.get("content_masa_info");
		String content_penceramah_a = map_kuliah.get("content_info_penceramah");
		new_date_sort_a = map_kuliah.get("content_tarikh_masa");

		inputNama 	    = (EditText) findViewById(R.id.new_text);
		inputNama.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) { }

			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			public void afterTextChanged(Editable s) {
				// Re-runs the same check that checkValidation uses after every edit of the field.
				Validation.hasText(inputNama);
			}
		});

		inputNama.setText(content_isi, TextView.BufferType.EDITABLE);
		inputPenceramah	 = (EditText) findViewById(R.id.txt_penceramah);
		inputPenceramah.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) { }

			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			public void afterTextChanged(Editable s) {
				Validation.hasText(inputPenceramah);
			}
		});

		// The speaker field starts with the stored speaker.
		inputPenceramah.setText(content_penceramah_a, TextView.BufferType.EDITABLE);

		tfDate = (TextView) findViewById(R.id.txtDobValue);
		tfDate.setText(new_date, TextView.BufferType.EDITABLE);
		tfDate.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {

				// Get Current Date
				final Calendar c = Calendar.getInstance();
				// The picker opens on today's date, not on the stored date.
				int mYear = c.get(Calendar.YEAR);
				int mMonth = c.get(Calendar.MONTH);
				int mDay = c.get(Calendar.DAY_OF_MONTH);
				int mHour = c.get(Calendar.HOUR_OF_DAY);
				int mMinute = c.get(Calendar.MINUTE);


				DatePickerDialog datePickerDialog = new DatePickerDialog(TarikhPentingEdit.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

								// DatePicker months are zero-based, hence the +1. For example,
								// monthOfYear 2 and day 7 in year Y give "07-03-Y" for display and
								// "Y-03-07" for sorting.
								String month = checkDigit(monthOfYear + 1);
								String day = checkDigit(dayOfMonth);


								new_date = day + "-" + month + "-" + year;
								new_date_sort = year + "-" + month + "-" + day;
								tfDate.setText(new_date);
							}
						}, mYear, mMonth, mDay);
				datePickerDialog.show();
			}
		});

		tfMasa = (TextView) findViewById(R.id.txtTimeValue);
		tfMasa.setText(content_sort_date_a, TextView.BufferType.EDITABLE);

		tfMasa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Calendar c = Calendar.getInstance();
				int mHour = c.get(Calendar.HOUR_OF_DAY);
				int mMinute = c.get(Calendar.MINUTE);

				// Launch Time Picker Dialog
				TimePickerDialog tpd = new TimePickerDialog(TarikhPentingEdit.this,
						new TimePickerDialog.OnTimeSetListener() {

							@Override
							public void onTimeSet(TimePicker view, int hourOfDay,
												  int minute) {
								// Display Selected time in textbox
								String hour = checkDigit(hourOfDay);
								String min = checkDigit(minute);
								// Uses the 24-hour format (the true argument), padded to two
								// digits; for example 9 and 5 become "09:05".
								tfMasa.setText(hour + ":" + min);
							}
						}, mHour, mMinute, true);
				tpd.setTitle("Select Time");
				tpd.show();
			}
		});
			// This shows the stored time, so a save without picking a time keeps it.
			tfMasa.setText(content_sort_date_a);

   // Delete button listener
	 
		btnDelete.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View viewClicked) {

				DatabaseHandler db2 = new DatabaseHandler(TarikhPentingEdit.this);

				// Dapatkan senarai had kuliah
				new_list_info_limit = db2.getAllInfoLimit();

				for (int i = 0; i < new_list_info_limit.size(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();

					map = new_list_info_limit.get(i);

					newLimitKuliah = map.get("limit_kuliah").toString();

				}
				final int limitKuliah = Integer.parseInt(newLimitKuliah);

					AlertDialog.Builder alertDialog = new AlertDialog.Builder(TarikhPentingEdit.this);

					// Setting Dialog Title
					alertDialog.setTitle("Padam ?");
					// Setting Dialog Message
					alertDialog.setMessage("Tekan YES sekiranya anda ingin padam");
					// On pressing YES button
					alertDialog.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									
									DatabaseHandler db = new DatabaseHandler(getApplicationContext());
									db.deleteInfoKuliah(res);
									// kurangkan limit
									int limit_tolak = limitKuliah - 1;

									String newLimitValue = Integer.toString(limit_tolak);

									db.updateLimitKuliah(newLimitValue);
									// close this activity 
									finish();
								}
							});
					// on pressing cancel button
					alertDialog.setNegativeButton("NO",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
								}
							});
					// Showing Alert Message
					alertDialog.show();

			}
		});
		
		
		
// Save button listener
		btnSave.setOnClickListener(new View.OnClickListener() { 
			
			public void onClick(View view) {
				// Saves only when both text fields have text; otherwise a toast reports the error
				// and the screen stays open.
				if (checkValidation()){ //checking before send our database
					//perkataan EditText dirubah ke String
				String nama 	 = inputNama.getText().toString();
                String tarikh    = tfDate.getText().toString();
				String masa    = tfMasa.getText().toString();
				String penceramah    = inputPenceramah.getText().toString();
					
				DatabaseHandler db = new DatabaseHandler(getApplicationContext());

				String date_sort;
				// If no date was picked, the stored sort value is saved unchanged, so a new time
				// alone does not reach it. Otherwise the value is built as yyyy-MM-dd plus the
				// time and ":00".
				if(new_date_sort==null){
					date_sort = new_date_sort_a;
					new_date_sort = date_sort;
				}else{
					// For example, picking a date and a time of "09:05" gives "Y-03-07 09:05:00".
					date_sort = (new_date_sort + " " + masa + ":00");
				}
					
 
				// The displayed date string goes in unchanged as the date column, alongside the
				// separate sort value.
				db.updateInfoKuliah(nama, tarikh, masa, penceramah, res, date_sort);
				finish();
				}else {
					Toast.makeText(TarikhPentingEdit.this, "Form contains error", Toast.LENGTH_LONG).show();
				}
			}

		});  // end button save listener
	


	}  //On create state finish

	/**
	 * Pads 0 to 9 to two digits ("7" becomes "07"); 10 and above are returned as they are.
	 */
	public String checkDigit(int number) {
		return number <= 9 ? "0" + number : String
				.valueOf(number);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true; 
		}
		
		return super.onOptionsItemSelected(item);	
	}
	
	// Validation
	private boolean checkValidation() {
		// Both checks run before either result is tested, so each empty field gets its check, not
		// just the first one.
		boolean getInputNama = Validation.hasText(inputNama);

		boolean getInputPenceramah = Validation.hasText(inputPenceramah);

		if (!getInputNama)
			return false;

		if (!getInputPenceramah)
			return false;

		return true;
	}
	
}
