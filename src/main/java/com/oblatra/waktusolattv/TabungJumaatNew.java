/*
 * Adds a new row through addTabung, using the edit screen's layout with the delete button hidden.
 * The date field starts at today's date as dd-MM-yyyy, and a date picker can replace it. On save,
 * only the name field is validated, and its text is stored together with the date field text and a
 * fixed note before the screen finishes.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.DatePickerDialog;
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

public class TabungJumaatNew extends Activity {

	EditText inputPenceramah;
	EditText inputNama;
	TextView uid;
	String new_date;
	String new_date_sort;

	TextView tfDate;
	TextView tfMasa;
	int res;
	Calendar cal;
	private long yourDateMillis;
	ArrayList<HashMap<String, String>> new_list_info_limit;
	String newLimitKuliah = "";
	String value1;

	/**
	 * Pads single digits with a leading zero, e.g. 4 → "04", so the date parts stay two characters
	 * wide.
	 */
	public String checkDigit(int number) {
		return number <= 9 ? "0" + number : String.valueOf(number);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.layout.activity_newedit_tabung_jumaat);

		Button saveBtn = (Button) findViewById(AppResources.id.saveBtn);

		Button deleteBtn = (Button) findViewById(AppResources.id.deleteBtn);
		// A new entry has no stored row yet, so there is nothing to delete.
		deleteBtn.setVisibility(View.GONE);
		cal = Calendar.getInstance();
		yourDateMillis = System.currentTimeMillis();
		cal.getTime();

		Time today = new Time();
		today.set(yourDateMillis);
		today.format("%d-%m-%Y");

		String pattern = "dd-MM-yyyy";
		SimpleDateFormat format = new SimpleDateFormat(pattern,
				Locale.getDefault());
		// Formats today's date with the device default locale, e.g. day 4 of month 7 in year Y →
		// "04-07-Y".
		String tarikhHariIni = format.format(new Date());

		SimpleDateFormat format4 = new SimpleDateFormat("HH:mm",
				Locale.getDefault());
		format4.format(new Date());

		inputNama = (EditText) findViewById(AppResources.id.new_text);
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
				Validation.hasText(inputNama);
			}
		});

		tfDate = (TextView) findViewById(AppResources.id.txtDobValue);
		tfDate.setText(tarikhHariIni, TextView.BufferType.EDITABLE);

		tfDate.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Calendar mcurrentDate = Calendar.getInstance();
				int theYear = mcurrentDate.get(Calendar.YEAR);
				int theMonth = mcurrentDate.get(Calendar.MONTH);
				int theDate = mcurrentDate.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog mDatePicker = new DatePickerDialog(
						TabungJumaatNew.this,
						new DatePickerDialog.OnDateSetListener() {

							public void onDateSet(DatePicker datepicker,
									int selectedyear, int selectedmonth,
									int selectedday) {

								// DatePicker months are zero-based, so one is added before
								// padding: index 11 becomes "12".
								selectedmonth = selectedmonth + 1;
								String selectItem = "" + checkDigit(selectedmonth)
										+ "";

								String selectTarikh = ""
										+ checkDigit(selectedday) + "";

								new_date = "" + selectTarikh + "" + "-" + ""
										+ selectItem + "" + "-"
										+ String.valueOf(selectedyear);

								new_date_sort = String.valueOf(selectedyear)
										+ "-" + selectItem + "" + "-"
										+ selectTarikh + "";

								tfDate.setText(new_date);
							}
						}, theYear, theMonth, theDate);

				mDatePicker.show();

			}
		});

		tfMasa = (TextView) findViewById(AppResources.id.txtTimeValue);
		// The time field is set to a fixed "11:20", has no picker attached in this class and is
		// not passed to addTabung.
		tfMasa.setText("11:20");

		saveBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (checkValidation()) {

					String namaTugasan = inputNama.getText().toString();
					String datajumaatItem = tfDate.getText().toString();

					DatabaseHandler db = new DatabaseHandler(
							TabungJumaatNew.this);

					// The middle argument is a fixed literal, so every row added here carries the
					// same note, whatever the chosen date.
					db.addTabung(datajumaatItem, "Kutipan Desember 2021",
							namaTugasan);

					finish();

				} else {
					Toast.makeText(TabungJumaatNew.this, "Form contains error",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Only the name field is checked; inputPenceramah is never bound in this class.
	 */
	private boolean checkValidation() {
		boolean ret = true;

		if (!Validation.hasText(inputNama))
			ret = false;

		return ret;
	}
}
