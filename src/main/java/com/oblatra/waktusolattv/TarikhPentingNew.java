/*
 * Creates one new dated entry from a form that has a name field and a date field. The date
 * defaults to today, and the date picker can replace it. The picker callback and the default both
 * write the shared field new_date_sort, which holds a year-first key. On save, the code reads the
 * limit_kuliah counter, writes it back one higher, and then inserts the record. The record gets
 * the displayed date, the fixed time "11:20" and the sort key with " 11:20:00" appended. The
 * delete button in the shared layout is hidden because there is nothing to delete yet.
 */
package com.oblatra.waktusolattv;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import actionbar.BaseActionBarActivity;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.Validation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class TarikhPentingNew extends BaseActionBarActivity {

	EditText inputNama, inputPenceramah;
	String new_date,new_date_sort;
	TextView tfMasa,tfDate,uid;
	Calendar cal;
	private long yourDateMillis;
	int res;
	String value1, newLimitKuliah = "";
	ArrayList<HashMap<String, String>> new_list_info_limit;

	/**
	 * Values above 9 go through String.valueOf, so 12 gives "12". Values of 9 or less, including 0
	 * and negatives, go through padLeft with "0".
	 */
	public String checkDigit(int number) {
		return number <= 9 ? StringPadding.HtmlSpanAppender.padLeft(number, "0") : String
				.valueOf(number);
	}

	/**
	 * Only the name field is required. The date always has text because onCreate fills it with
	 * today.
	 */
	private boolean checkValidation() {
		boolean ret = true;

		if (!Validation.hasText(inputNama))
			ret = false;

		return ret;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.layout.activity_edit_tarikh_penting);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Tarikh Penting");

		Button saveBtn = (Button) findViewById(AppResources.id.saveBtn);
		Button deleteBtn = (Button) findViewById(AppResources.id.deleteBtn);

		// The layout is shared with an edit screen, and a record that is not yet saved has nothing
		// to delete.
		deleteBtn.setVisibility(View.GONE);


		cal = Calendar.getInstance();
		yourDateMillis = System.currentTimeMillis();
		cal.getTime();
		final Time myDate2 = new Time();
		myDate2.set(yourDateMillis);
		myDate2.format("%d-%m-%Y");
        Date todayDate =  new Date();
        // Shown in the same day-month-year order that the picker callback writes, so both sources
        // look alike in tfDate.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String date = dateFormat.format(todayDate);
		// sort key for the default date, in the form the date picker writes
		new_date_sort = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(todayDate);

		Date timeNow =  new Date();
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm",Locale.getDefault());
        dateFormat2.format(timeNow);


		// Get Refferences of Views

		inputNama = (EditText) findViewById(AppResources.id.new_text);

		// Runs Validation.hasText after every edit. The boolean is dropped here, so any visible
		// effect comes from hasText itself.
		inputNama.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				Validation.hasText(inputNama);

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});

		tfDate = (TextView) findViewById(AppResources.id.txtDobValue);
		tfDate.setText(date, TextView.BufferType.EDITABLE);

		tfDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog always opens on the current date, not on whatever date tfDate already
				// shows.
				Calendar c = Calendar.getInstance();
				int mYear = c.get(Calendar.YEAR); // current year
				int mMonth = c.get(Calendar.MONTH); // current month
				int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
				int mHour = c.get(Calendar.HOUR_OF_DAY); // current hour
				int mMinute = c.get(Calendar.MINUTE); // current minute

				// date picker dialog
				DatePickerDialog datePickerDialog = new DatePickerDialog(
						TarikhPentingNew.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {
								// DatePicker months are zero-based, so the third month arrives as
								// 2 and becomes 3 before padding.
								String mon = checkDigit(monthOfYear + 1);
								String day = checkDigit(dayOfMonth);
								// set day of month , month and year value in
								// the edit text
								new_date = day + "-" + mon + "-" + year;
								// Year-first order makes plain string comparison match date order.
								// It overwrites the default key set in onCreate.
								new_date_sort = year + "-" + mon + "-" + day;
								
								tfDate.setText(new_date);

							}
						}, mYear, mMonth, mDay);
					
					datePickerDialog.show();
				}
			});
		
		tfMasa = (TextView) findViewById(AppResources.id.txtTimeValue);
		// The time is not user-editable here; save uses the same literal.
		tfMasa.setText("11:20");

		saveBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (checkValidation()) {

					String get_nama = inputNama.getText().toString();
					String get_tarikh = tfDate.getText().toString();
					String get_masa = "11:20";
					DatabaseHandler apartDb = new DatabaseHandler(TarikhPentingNew.this);
					
					 // Only the last row's limit_kuliah survives the loop. With no rows,
					 // newLimitKuliah stays "" and parseInt below throws NumberFormatException.
					 new_list_info_limit = apartDb.getAllInfoLimit();
			  	      
				   for (int i = 0; i < new_list_info_limit.size(); i++) {
					   HashMap<String, String> map = new HashMap<String, String>();
					    map = new_list_info_limit.get(i);
					 
					    newLimitKuliah = map.get("limit_kuliah").toString();
					   }
				   
				   // The stored counter string is incremented by one, so "4" becomes "5".
				   // Non-numeric text throws before anything is written.
				   String limitKul =Integer.toString(Integer.parseInt(newLimitKuliah)+1);
				   
				   apartDb.updateLimitKuliah(limitKul);
				   
					// The counter is updated before the insert, so a failure in addInfoKuliah
					// leaves the counter already raised. The sort key is the default or picked
					// date plus the fixed time.
					apartDb.addInfoKuliah("0",get_tarikh,get_masa,"Tiada",get_nama,new_date_sort+" 11:20:00");

					// Closing returns to the launching screen, which can then reload its list.
					finish();

				} else {
					Toast.makeText(TarikhPentingNew.this,
							"Form contains error", Toast.LENGTH_LONG).show();
				}

			}
		});

	}


	/**
	 * The action-bar home arrow behaves like the back key. All other items go to the base class.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
