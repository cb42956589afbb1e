/*
 * Lets the user change the seven stored prayer times of one database row, chosen by the integer in
 * the "Value1" extra. onCreate loads that row through getWaktuSolatEdit and fills one date view
 * and seven time views. Tapping a time view opens a 24-hour picker, and the chosen time is written
 * back into that view as zero-padded HH:mm through checkDigit. Save reads the seven views, writes
 * them to the same row with updateCorrection and closes the screen. The date is shown but never
 * saved, and the Up button leaves without saving.
 */
package com.oblatra.waktusolattv;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.oblatra.waktusolattv.db.DatabaseHandler;

import java.util.Calendar;
import java.util.HashMap;

public class PembetulanTextEdit extends AppCompatActivity {

	/**
	 * tfDate is display only; the seven time views both show the loaded values and are the source
	 * of what Save writes.
	 */
	TextView tfDate, tfMasaImsak, tfMasaSubuh, tfMasaSyuruk, tfMasaZohor, tfMasaAsar, tfMasaMaghrib, tfMasaIsyak;

	/**
	 * Copies of the loaded row's values; each field's name matches the key it is read from in the
	 * returned map.
	 */
	String content_tarikh, content_imsak, content_subuh, content_syuruk, content_zohor, content_asar, content_maghrib, content_isyak;
	
	/**
	 * value1 is the raw extra; res is its parsed row id, used to load the row and again by Save to
	 * update that same row.
	 */
	String value1;
	int res;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_pembetulan);
		
		// Action bar setup for this screen; the title text is passed to setTitle.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Pembetulan");
		
		Button save = (Button) findViewById(R.id.saveBtn);
		// get intent data
        Intent i = getIntent();

        // "Value1" must hold a decimal integer string: "12" gives res 12, while a non-numeric
        // value makes parseInt throw NumberFormatException and onCreate fails.
        value1 = i.getExtras().getString("Value1");
        res = Integer.parseInt(value1);

        DatabaseHandler db = new DatabaseHandler(this);
		// Returns the row's values keyed "content_tarikh", "content_imsak" and so on; a key that
		// is absent gives null from HashMap.get.
		HashMap<String, String> ukuranHashMap = db.getWaktuSolatEdit(res);

		content_tarikh = ukuranHashMap.get("content_tarikh");
		
		content_imsak = ukuranHashMap.get("content_imsak");
		content_subuh = ukuranHashMap.get("content_subuh");
		content_syuruk = ukuranHashMap.get("content_syuruk");
		content_zohor = ukuranHashMap.get("content_zohor");
		content_asar = ukuranHashMap.get("content_asar");
		content_maghrib = ukuranHashMap.get("content_maghrib");
		content_isyak = ukuranHashMap.get("content_isyak");

		tfDate = (TextView)findViewById(R.id.txtDobValue);
		tfDate.setText(content_tarikh);

		tfMasaImsak = (TextView)findViewById(R.id.txtTimeImsak);
		// EDITABLE stores the text as an Editable, so the value read back on Save is whatever the
		// view holds by then.
		tfMasaImsak.setText(content_imsak, TextView.BufferType.EDITABLE);
		// Tapping opens a time picker instead of taking typed input; each of the seven time views
		// repeats this block, changing only the view it writes to.
		tfMasaImsak.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				int hour;
				int minute;
				
				// Get Current Time
				Calendar c = Calendar.getInstance();
				// The picker starts at the device's current hour and minute, not at the time
				// already shown in the field.
				hour = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);

				// The final argument true selects 24-hour mode, so hourOfDay arrives as 0 to 23
				// and the text keeps the HH:mm form.
				TimePickerDialog timePickerDialog = new TimePickerDialog(PembetulanTextEdit.this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert, new TimePickerDialog.OnTimeSetListener() {
					
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						// Picking 5:07 sets the text to "05:07"; only the view changes, and
						// nothing reaches the database until Save.
						String h = checkDigit(hourOfDay);
						String m = checkDigit(minute);
						tfMasaImsak.setText(h + ":" + m);
					}
				}, hour, minute, true);
				timePickerDialog.setTitle("Select Time");
				timePickerDialog.show();
				
			}
		});
		
		tfMasaSubuh = (TextView)findViewById(R.id.txtTimeSubuh);
		tfMasaSubuh.setText(content_subuh, TextView.BufferType.EDITABLE);
		// Same picker flow as the Imsak field, writing into the Subuh view.
		tfMasaSubuh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				int hour;
				int minute;
				
				// Get Current Time
				Calendar c = Calendar.getInstance();
				hour = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);

				TimePickerDialog timePickerDialog = new TimePickerDialog(PembetulanTextEdit.this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert, new TimePickerDialog.OnTimeSetListener() {
					
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						String h = checkDigit(hourOfDay);
						String m = checkDigit(minute);
						tfMasaSubuh.setText(h + ":" + m);
					}
				}, hour, minute, true);
				timePickerDialog.setTitle("Select Time");
				timePickerDialog.show();
				
			}
		});

		tfMasaSyuruk = (TextView)findViewById(R.id.txtTimeSyuruk);
		tfMasaSyuruk.setText(content_syuruk, TextView.BufferType.EDITABLE);
		// Same picker flow, writing into the Syuruk view.
		tfMasaSyuruk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				int hour;
				int minute;
				
				// Get Current Time
				Calendar c = Calendar.getInstance();
				hour = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);

				TimePickerDialog timePickerDialog = new TimePickerDialog(PembetulanTextEdit.this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert, new TimePickerDialog.OnTimeSetListener() {
					
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						String h = checkDigit(hourOfDay);
						String m = checkDigit(minute);
						tfMasaSyuruk.setText(h + ":" + m);
					}
				}, hour, minute, true);
				timePickerDialog.setTitle("Select Time");
				timePickerDialog.show();
				
			}
		});

		tfMasaZohor = (TextView)findViewById(R.id.txtTimeZohor);
		tfMasaZohor.setText(content_zohor, TextView.BufferType.EDITABLE);
		// Same picker flow, writing into the Zohor view.
		tfMasaZohor.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				int hour;
				int minute;
				
				// Get Current Time
				Calendar c = Calendar.getInstance();
				hour = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);

				TimePickerDialog timePickerDialog = new TimePickerDialog(PembetulanTextEdit.this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert, new TimePickerDialog.OnTimeSetListener() {
					
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						String h = checkDigit(hourOfDay);
						String m = checkDigit(minute);
						tfMasaZohor.setText(h + ":" + m);
					}
				}, hour, minute, true);
				timePickerDialog.setTitle("Select Time");
				timePickerDialog.show();
				
			}
		});

		tfMasaAsar = (TextView)findViewById(R.id.txtTimeAsar);
		tfMasaAsar.setText(content_asar, TextView.BufferType.EDITABLE);
		// Same picker flow, writing into the Asar view.
		tfMasaAsar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				int hour;
				int minute;
				
				// Get Current Time
				Calendar c = Calendar.getInstance();
				hour = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);

				TimePickerDialog timePickerDialog = new TimePickerDialog(PembetulanTextEdit.this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert, new TimePickerDialog.OnTimeSetListener() {
					
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						String h = checkDigit(hourOfDay);
						String m = checkDigit(minute);
						tfMasaAsar.setText(h + ":" + m);
					}
				}, hour, minute, true);
				timePickerDialog.setTitle("Select Time");
				timePickerDialog.show();
				
			}
		});

		tfMasaMaghrib = (TextView)findViewById(R.id.txtTimeMaghrib);
		tfMasaMaghrib.setText(content_maghrib, TextView.BufferType.EDITABLE);
		// Same picker flow, writing into the Maghrib view.
		tfMasaMaghrib.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				int hour;
				int minute;
				
				// Get Current Time
				Calendar c = Calendar.getInstance();
				hour = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);

				TimePickerDialog timePickerDialog = new TimePickerDialog(PembetulanTextEdit.this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert, new TimePickerDialog.OnTimeSetListener() {
					
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						String h = checkDigit(hourOfDay);
						String m = checkDigit(minute);
						tfMasaMaghrib.setText(h + ":" + m);
					}
				}, hour, minute, true);
				timePickerDialog.setTitle("Select Time");
				timePickerDialog.show();
				
			}
		});

		tfMasaIsyak = (TextView)findViewById(R.id.txtTimeIsyak);
		tfMasaIsyak.setText(content_isyak, TextView.BufferType.EDITABLE);
		// Same picker flow, writing into the Isyak view.
		tfMasaIsyak.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				int hour;
				int minute;
				
				// Get Current Time
				Calendar c = Calendar.getInstance();
				hour = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);

				TimePickerDialog timePickerDialog = new TimePickerDialog(PembetulanTextEdit.this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert, new TimePickerDialog.OnTimeSetListener() {
					
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						String h = checkDigit(hourOfDay);
						String m = checkDigit(minute);
						tfMasaIsyak.setText(h + ":" + m);
					}
				}, hour, minute, true);
				timePickerDialog.setTitle("Select Time");
				timePickerDialog.show();
				
			}
		});

		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each value is the loaded time if the field was left alone, or the last picked
				// time.
				String masaImsak = tfMasaImsak.getText().toString();
				String masaSubuh = tfMasaSubuh.getText().toString();
				String masaSyuruk = tfMasaSyuruk.getText().toString();
				String masaZohor = tfMasaZohor.getText().toString();
				String masaAsar = tfMasaAsar.getText().toString();
				String masaMaghrib = tfMasaMaghrib.getText().toString();
				String masaIsyak = tfMasaIsyak.getText().toString();
				
				// updateCorrection gets the row id and the seven times in fixed order, Imsak
				// through Isyak; the date is not passed, so it stays as stored.
				DatabaseHandler helper = new DatabaseHandler(getApplicationContext());
				helper.updateCorrection(
						res, masaImsak, masaSubuh,
						masaSyuruk, masaZohor,
						masaAsar, masaMaghrib,
						masaIsyak);

				// Closes the screen right after the update; no result is set for the caller.
				finish();
			}
		});


	}

	/**
	 * Zero-pads hours and minutes to two digits: 0 to 9 get a leading "0" (9 gives "09"), and 10
	 * and above are kept as they are (23 gives "23").
	 */
	public String checkDigit(int number){
	    return number<=9?"0"+number:String.valueOf(number);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	     // android.R.id.home is the Up arrow enabled in onCreate; it acts like Back, so unsaved
	     // picks are dropped, and every other item goes to the superclass.
	     switch (item.getItemId()) {
	         // Respond to the action bar's Up/Home button
	         case android.R.id.home:
	             onBackPressed();
	             return true;
	     }
	     return super.onOptionsItemSelected(item);
	}

}
