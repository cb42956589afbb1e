/*
 * Edits or deletes one task row chosen in the list. The row id arrives as the "Value1" extra. The
 * id's row is loaded with getAllTugasanEdit, and its columns fill five text fields and the date
 * view. The date picker updates the shown date and a year-first sort key. Save validates all five
 * fields, then updates the row by id. The stored time is replaced by "00", and the sort value is
 * rebuilt only if a date was picked. Delete asks for confirmation first. Both paths call finish,
 * so the list screen reloads in its onActivityResult.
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

public class TugasanEdit extends Activity {
	EditText txt_nama_solat, txt_tugasan_satu, txt_tugasan_dua,txt_imam, txt_bilal;
	TextView tfMasa, tfDate, uid;
	EditText inputPenceramah;
	/**
	 * new_date_sort stays null until the picker is used, and save depends on that. new_date_sort_a
	 * holds the row's stored sort value.
	 */
	String new_date, new_date_sort, new_date_sort_a, new_masa;
	int res;
	String value1, newLimitKuliah = "";

	ArrayList<HashMap<String, String>> new_list_info_limit;

	/**
	 * Values above 9 use String.valueOf, so 12 gives "12". Values of 9 or less, including 0, go
	 * through padLeft with "0".
	 */
	public String checkDigit(int number) {
		return number <= 9 ? StringPadding.HtmlSpanAppender.padLeft(number, "0") : String
				.valueOf(number);
	}

	/**
	 * Each check runs even after one fails, so every field's validator is invoked. The imam and
	 * bilal fields use hasTextTextView rather than hasText.
	 */
	private boolean checkValidation() {
		boolean ret = true;

		if (!Validation.hasText(txt_nama_solat))
			ret = false;
		if (!Validation.hasText(txt_tugasan_satu))
			ret = false;
		if (!Validation.hasText(txt_tugasan_dua))
			ret = false;
		if (!Validation.hasTextTextView(txt_imam))
			ret = false;
		if (!Validation.hasTextTextView(txt_bilal))
			ret = false;
		

		return ret;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.layout.activity_edit_tugasan);

		Bundle extras = getIntent().getExtras();
		// Requires a "Value1" extra holding an integer. A missing bundle or extra, or non-numeric
		// text, throws here.
		value1 = extras.getString("Value1");
		res = Integer.parseInt(value1);

		Button saveBtn = (Button) findViewById(AppResources.id.saveBtn);
		Button deleteBtn = (Button) findViewById(AppResources.id.deleteBtn);
		
		DatabaseHandler apartDb = new DatabaseHandler(this);

		HashMap<String, String> map = new HashMap<String, String>();
		// The returned map is keyed by column name. Any value read from it may be null if the
		// column is absent.
		map = apartDb.getAllTugasanEdit(res);

		String new_list_nama_solat = map.get("content_jenis");
		String new_list_date_s = map.get("content_tarikh_info");
		String new_list_masa = map.get("content_masa_info");
		String new_list_tugasan_satu = map.get("content_info_tugasan_satu");
		String new_list_imam = map.get("content_info_imam");
		String new_list_tugasan_dua = map.get("content_info_tugasan_dua");
		String new_list_bilal = map.get("content_info_bilal");
		
		// Kept so that a save without a new date writes back the original sort value unchanged.
		new_date_sort_a = map.get("content_tarikh_masa");

		

		txt_nama_solat = (EditText) findViewById(AppResources.id.txt_nama_solat);

		txt_nama_solat.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				Validation.hasText(txt_nama_solat);

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});

		// The watcher is attached before setText, so loading the stored value also triggers
		// hasText once.
		txt_nama_solat.setText(new_list_nama_solat, TextView.BufferType.EDITABLE);
		
		
		txt_tugasan_satu = (EditText) findViewById(AppResources.id.txt_tugasan_satu);

		txt_tugasan_satu.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				Validation.hasText(txt_tugasan_satu);

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});

		txt_tugasan_satu.setText(new_list_tugasan_satu, TextView.BufferType.EDITABLE);
		
		// The watcher calls hasText, but checkValidation uses hasTextTextView for this field.
		txt_imam = (EditText) findViewById(AppResources.id.txt_imam);

		txt_imam.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				Validation.hasText(txt_imam);

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});

		txt_imam.setText(new_list_imam, TextView.BufferType.EDITABLE);
		
		txt_tugasan_dua = (EditText) findViewById(AppResources.id.txt_tugasan_dua);

		txt_tugasan_dua.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				Validation.hasText(txt_tugasan_dua);

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});

		txt_tugasan_dua.setText(new_list_tugasan_dua, TextView.BufferType.EDITABLE);
		
		// As with the imam field, the watcher and the save check use different validator methods.
		txt_bilal = (EditText) findViewById(AppResources.id.txt_bilal);

		txt_bilal.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				Validation.hasText(txt_bilal);

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});

		txt_bilal.setText(new_list_bilal, TextView.BufferType.EDITABLE);
		

		tfDate = (TextView) findViewById(AppResources.id.txtDobValue);
		tfDate.setText(new_list_date_s, TextView.BufferType.EDITABLE);

		tfDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker opens on today's date, not the stored date shown in tfDate.
				Calendar c = Calendar.getInstance();
				int mYear = c.get(Calendar.YEAR); // current year
				int mMonth = c.get(Calendar.MONTH); // current month
				int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
				int mHour = c.get(Calendar.HOUR_OF_DAY); // current hour
				int mMinute = c.get(Calendar.MINUTE); // current minute

				// date picker dialog
				DatePickerDialog datePickerDialog = new DatePickerDialog(
						TugasanEdit.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {
								// Zero-based DatePicker month: the third month arrives as 2 and
								// becomes 3 before padding.
								String mon = checkDigit(monthOfYear + 1);
								String day = checkDigit(dayOfMonth);
								// set day of month , month and year value in
								// the edit text
								new_date = day + "-" + mon + "-" + year;
								// Year-first so that string order matches date order. Being
								// non-null is also what tells save that a date was picked.
								new_date_sort = year + "-" + mon + "-" + day;
								
								tfDate.setText(new_date);

							}
						}, mYear, mMonth, mDay);
					
					datePickerDialog.show();
				}
			});
		

		deleteBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatabaseHandler db = new DatabaseHandler(TugasanEdit.this);

				AlertDialog.Builder k = new AlertDialog.Builder(
						TugasanEdit.this);

				// Set Custom Title
				k.setTitle("Padam ?");
				// Set Custom content
				k.setMessage("Tekan YES sekiranya anda ingin padam");
				// Set Positive Button
				k.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Deletes by the id parsed in onCreate. finish then hands control
								// back to the list screen, which reloads.
								DatabaseHandler db = new DatabaseHandler(
										getApplicationContext());
								db.deleteTugasan(res);
								finish();
							}
						});
				// Set Negative Button
				k.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Just Cancel the AlertDialog
								dialog.cancel();
							}
						});

				// Show Alert Dialog
				k.show();

			}
		});

		saveBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (checkValidation()) {

					String get_nama_solat = txt_nama_solat.getText().toString();
					
					String get_tugasan_satu = txt_tugasan_satu.getText().toString();
					String get_imam = txt_imam.getText().toString();
					String get_tugasan_dua = txt_tugasan_dua.getText().toString();
					String get_bilal = txt_bilal.getText().toString();
					
					String get_tarikh = tfDate.getText().toString();
					
					// The time column is always overwritten with "00", whatever was stored before.
					String gmasa = "00";

					// keep the stored sort value when no new date was picked
					String new_date_sort_again = new_date_sort != null ? new_date_sort+" 01:00:00" : new_date_sort_a;

					DatabaseHandler apartDb = new DatabaseHandler(
							getApplicationContext());
					// Updates the row with the id parsed from "Value1". The date text is whatever
					// tfDate shows, either stored or newly picked.
					apartDb.updateTugasan(res, get_nama_solat, get_tarikh,
							gmasa, get_tugasan_satu, get_imam, get_tugasan_dua, get_bilal, new_date_sort_again);
					
					finish();

				} else {
					Toast.makeText(TugasanEdit.this,
							"Form contains error", Toast.LENGTH_LONG).show();
				}

			}
		});

	}

}
