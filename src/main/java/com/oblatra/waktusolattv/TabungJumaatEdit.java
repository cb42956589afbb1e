/*
 * Edits or deletes one row read by getAllTabungEdit, chosen by the integer id passed in the
 * "Value1" extra. onCreate fills the form from that row and wires a date picker and a time picker
 * that rewrite their text fields. It also wires a delete button that asks for confirmation before
 * deleteTabungJumaat, and a save button that validates before updateTabungJumaat; both paths
 * finish the activity.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.Validation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class TabungJumaatEdit extends Activity {

	EditText inputPenceramah;
	EditText inputNama;
	TextView uid;
	String new_date;
	String new_date_sort;
	String new_date_sort_a;

	TextView tfDate;
	TextView tfMasa;
	ArrayList<HashMap<String, String>> new_list_info_limit;
	String newLimitKuliah = "";
	String value1;
	int res;

	/**
	 * Pads single digits with a leading zero so dates and times keep two-digit parts: 7 → "07", 12
	 * → "12".
	 */
	public String checkDigit(int number) {
		return number <= 9 ? "0" + number : String.valueOf(number);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.layout.activity_newedit_tabung_jumaat);

		// The intent must carry extras with a numeric "Value1". A missing extras bundle or a
		// non-numeric string throws before the form is built.
		value1 = getIntent().getExtras().getString("Value1");
		res = Integer.parseInt(value1);

		Button saveBtn = (Button) findViewById(AppResources.id.saveBtn);
		Button deleteBtn = (Button) findViewById(AppResources.id.deleteBtn);

		DatabaseHandler db = new DatabaseHandler(this);
		HashMap<String, String> map = db.getAllTabungEdit(res);

		String jumlah_pot_d = map.get("tabung_jumlah");
		new_date = map.get("content_tarikh");
		String times_jumaat = map.get("tabung_nota");
		// new_date_sort_a holds the row's "id" value and only serves as the fallback for
		// new_date_sort when no date is picked.
		new_date_sort_a = map.get("id");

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
				// The boolean result is ignored here; the fields are checked again in
				// checkValidation when saving.
				Validation.hasText(inputNama);
			}
		});
		inputNama.setText(jumlah_pot_d, TextView.BufferType.EDITABLE);

		inputPenceramah = (EditText) findViewById(AppResources.id.txt_penceramah);
		inputPenceramah.addTextChangedListener(new TextWatcher() {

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
				Validation.hasText(inputPenceramah);
			}
		});
		// The field is prefilled with "Tiada", so its check in checkValidation passes unless the
		// user clears it.
		inputPenceramah.setText("Tiada", TextView.BufferType.EDITABLE);

		tfDate = (TextView) findViewById(AppResources.id.txtDobValue);
		tfDate.setText(new_date, TextView.BufferType.EDITABLE);

		tfDate.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// The picker opens on today's date, not on the date stored in the row.
				Calendar mcurrentDate = Calendar.getInstance();
				int theYear = mcurrentDate.get(Calendar.YEAR);
				int theMonth = mcurrentDate.get(Calendar.MONTH);
				int theDate = mcurrentDate.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog mDatePicker = new DatePickerDialog(
						TabungJumaatEdit.this,
						new DatePickerDialog.OnDateSetListener() {

							public void onDateSet(DatePicker datepicker,
									int selectedyear, int selectedmonth,
									int selectedday) {

								// DatePicker months are zero-based. Day 5, month index 2 and year
								// Y give new_date "05-03-Y" and new_date_sort "Y-03-05".
								selectedmonth = selectedmonth + 1;
								String selectItem = "" + checkDigit(selectedmonth)
										+ "";

								String selectTarikh = "" + checkDigit(selectedday)
										+ "";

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
		tfMasa.setText(times_jumaat, TextView.BufferType.EDITABLE);

		tfMasa.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Calendar mcurrentTime = Calendar.getInstance();
				int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
				int minute = mcurrentTime.get(Calendar.MINUTE);
				TimePickerDialog mTimePicker;
				mTimePicker = new TimePickerDialog(TabungJumaatEdit.this,
						new TimePickerDialog.OnTimeSetListener() {
							@Override
							public void onTimeSet(TimePicker timePicker,
									int selectedHour, int selectedMinute) {

								String selectMasaItemJam = "" + checkDigit(selectedHour)
										+ "";

								String selectMasaItemMin = ""
										+ checkDigit(selectedMinute) + "";

								tfMasa.setText(selectMasaItemJam + ":"
										+ selectMasaItemMin);

							}
						}, hour, minute, true);// Yes 24 hour time
				mTimePicker.setTitle("Select Time");
				mTimePicker.show();

			}
		});
		// This overwrites the row's tabung_nota set just above, so the time field always opens
		// showing "10:20".
		tfMasa.setText("10:20");

		deleteBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				DatabaseHandler dbl2 = new DatabaseHandler(
						TabungJumaatEdit.this);

				new_list_info_limit = dbl2.getAllInfoLimit();

				for (int ir = 0; ir < new_list_info_limit.size(); ir++) {
					HashMap<String, String> data = new HashMap<String, String>();
					data = new_list_info_limit.get(ir);

					newLimitKuliah = new_list_info_limit.get(ir)
							.get("limit_kuliah").toString();
				}

				int edit = Integer.parseInt(newLimitKuliah);

				AlertDialog.Builder builder = new AlertDialog.Builder(
						TabungJumaatEdit.this);
				builder.setTitle("Padam ?");
				builder.setMessage("Tekan YES sekiranya anda ingin padam");
				builder.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								DatabaseHandler db = new DatabaseHandler(
										getApplicationContext());
								// The row is removed by the same id passed in "Value1", and the
								// screen closes at once with no further prompt.
								db.deleteTabungJumaat(res);
								finish();

							}
						});

				{

					builder.setNegativeButton("NO",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// NO only dismisses the dialog, leaving the row and the screen
									// unchanged.
									dialog.cancel();
								}
							});

					builder.show();

				}
			}
		});

		saveBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (checkValidation()) {

					String namaTugasan = inputNama.getText().toString();
					String datajumaatItem = tfDate.getText().toString();
					String masaJumaatItem = tfMasa.getText().toString();
					String penceramahJumaatItem = inputPenceramah.getText()
							.toString();

					DatabaseHandler db = new DatabaseHandler(
							getApplicationContext());

					if (new_date_sort == null) {
						new_date_sort = new_date_sort_a;
					}
					// Passes the loaded note, the date field text, the row id and the inputNama
					// text; the time and speaker values are not passed.
					db.updateTabungJumaat(times_jumaat, datajumaatItem, res,
							namaTugasan);

					// Finishing returns to the calling screen, which must reload its own list to
					// show the change.
					finish();

				} else {
					Toast.makeText(TabungJumaatEdit.this,
							"Form contains error", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Both checks always run, even after the first one fails, and the form is valid only if both
	 * fields pass hasText.
	 */
	private boolean checkValidation() {
		boolean ret = true;

		if (!Validation.hasText(inputNama))
			ret = false;

		if (!Validation.hasText(inputPenceramah))
			ret = false;

		return ret;
	}
}
