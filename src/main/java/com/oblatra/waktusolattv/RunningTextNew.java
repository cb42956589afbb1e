/*
 * Adds a new running-text row. Save checks the field with Validation.hasText, then reads the last
 * limit_running value, stores it raised by one through updateLimitRun, inserts the text with
 * addRunning and finishes, returning to RunningTextActivity's onActivityResult, which reloads the
 * list.
 */
package com.oblatra.waktusolattv;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.Validation;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("deprecation")
public class RunningTextNew extends androidx.appcompat.app.AppCompatActivity {
	EditText inputNama;
	/**
	 * nama is set from the field after every Save press, whether or not validation passed.
	 */
	String nama, newLimitKuliah;
	ArrayList<HashMap<String, String>> new_list_info_limit;

	public RunningTextNew() {
		this.newLimitKuliah = "";
	}

	private boolean checkValidation() {
		// Validation Class will check the error and display the error on
		// respected fields. (Returns true if everything is fine)
		boolean ret = Validation.hasText(inputNama);

		return ret;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_running_text);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Text Bergerak ");

		Button reportIssueButton = (Button) this.findViewById(R.id.saveBtn);
		this.inputNama = (EditText) this.findViewById(R.id.new_text);
		// Calls Validation.hasText on the field after every change, not only when Save is pressed.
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
				boolean ret = true;
				if (!Validation.hasText(RunningTextNew.this.inputNama))
					ret = false;
			}
		});
		reportIssueButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View view) {

				if (RunningTextNew.this.checkValidation()) {

					String nama = RunningTextNew.this.inputNama.getText()
							.toString();
					DatabaseHandler db = new DatabaseHandler(
							RunningTextNew.this);

					RunningTextNew.this.new_list_info_limit = db
							.getAllInfoLimit();

					// Only the last row's limit_running survives the loop.
					for (int bilKuliahTdb = 0; bilKuliahTdb < RunningTextNew.this.new_list_info_limit
							.size(); bilKuliahTdb++) {
						HashMap infoLimit = new HashMap();

						infoLimit = RunningTextNew.this.new_list_info_limit
								.get(bilKuliahTdb);

						RunningTextNew.this.newLimitKuliah = infoLimit.get(
								"limit_running").toString();
					}
					// Needs a numeric limit row; with none, newLimitKuliah keeps its empty start
					// value and parseInt throws before anything is saved.
					int limitKuliahTdb = Integer
							.parseInt(RunningTextNew.this.newLimitKuliah);
					// A stored limit of "2" is written back as "3"; the limit is written before
					// the row is added, so an exception inside addRunning leaves the count already
					// raised.
					int Latest_Limit_No = (limitKuliahTdb + 1);
					String LatestLimit = Integer.toString(Latest_Limit_No);
					db.updateLimitRun(LatestLimit);
					db.addRunning(nama);

					finish();

				} else {
					Toast.makeText(RunningTextNew.this,
							"Form contains error", Toast.LENGTH_LONG).show();
				}
				// Runs on both branches, and after finish() too, since finish only schedules the
				// close and does not leave this method.
				RunningTextNew.this.nama = RunningTextNew.this.inputNama
						.getText().toString();
			}

		});
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home maps to the back action and reports the item as handled; other items go to the
		// superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
