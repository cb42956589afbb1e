/*
 * Edits or deletes one running-text row chosen in RunningTextActivity. onCreate parses the Value1
 * extra to an int, loads that row's runningtext into the field, and wires Save to updateRunning
 * and Delete to a confirmation dialog that calls deleteRunning and lowers the stored limit by one.
 * Save and a confirmed delete both finish the screen, returning control to the caller's
 * onActivityResult, which reloads the list.
 */
package com.oblatra.waktusolattv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.Validation;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("deprecation")
public class RunningTextEdit extends androidx.appcompat.app.AppCompatActivity {
	EditText inputNama;
	String newLimitKuliah;
	/**
	 * value1 is the raw Value1 extra and res its integer form; a missing extras bundle or
	 * non-numeric text stops onCreate with an exception.
	 */
	String value1;
	int res;
	TextView uid;

	ArrayList<HashMap<String, String>> new_list_info_limit;

	public RunningTextEdit() {

		this.newLimitKuliah = "";
	}

	private boolean checkValidation() {
		// Validation Class will check the error and display the error on
		// respected fields. (Returns true if everything is fine)
		boolean ret = Validation.hasText(inputNama);

		return ret;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_running_text);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Text Bergerak ");

		Bundle bd = getIntent().getExtras();
		this.value1 = bd.getString("Value1");
		this.res = Integer.parseInt(this.value1);

		Button reportIssueButton = (Button) this.findViewById(R.id.saveBtn);
		Button deleteButton = (Button) this.findViewById(R.id.deleteBtn);
		DatabaseHandler db = new DatabaseHandler(this);

		// res is the row's database id from RunningTextActivity and is used as the key for load,
		// update and delete alike.
		HashMap<String, String> categoryPref = db.getAllRunningEdit(res);
		// The loaded runningtext becomes the field's starting text further down.
		String answer = (String) categoryPref.get("runningtext");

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
				if (!Validation.hasText(RunningTextEdit.this.inputNama))
					ret = false;
			}
		});
		this.inputNama.setText(answer, TextView.BufferType.EDITABLE);

		reportIssueButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View view) {

				// Nothing is written unless the field passes Validation.hasText; on failure a
				// toast appears and the screen stays open.
				if (RunningTextEdit.this.checkValidation()) {

					String nama = RunningTextEdit.this.inputNama.getText()
							.toString();
					DatabaseHandler db = new DatabaseHandler(
							getApplicationContext());
					// Only the text of the row keyed by res is updated; unlike Delete, the limit
					// value is left as it is.
					db.updateRunning(nama, res);

					finish();

				} else {
					Toast.makeText(RunningTextEdit.this,
							"Form contains error", Toast.LENGTH_LONG).show();
				}

			}
		});

		deleteButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View view) {

				DatabaseHandler db = new DatabaseHandler(
						RunningTextEdit.this);
				// The limit is read when Delete is pressed, before the dialog opens, and the YES
				// handler uses that captured value.
				RunningTextEdit.this.new_list_info_limit = db
						.getAllInfoLimit();

				for (int bilKuliahTdb = 0; bilKuliahTdb < RunningTextEdit.this.new_list_info_limit
						.size(); bilKuliahTdb++) {
					HashMap infoLimit = new HashMap();

					infoLimit = RunningTextEdit.this.new_list_info_limit
							.get(bilKuliahTdb);

					RunningTextEdit.this.newLimitKuliah = infoLimit.get(
							"limit_running").toString();
				}
				int limitKuliahTdb = Integer
						.parseInt(RunningTextEdit.this.newLimitKuliah);

				android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(
						RunningTextEdit.this);

				// Setting Dialog Title
				alertDialog.setTitle("Padam ?");

				// Setting Dialog Message
				alertDialog.setMessage("tekan YES sekiranya anda ingin padam");

				// Setting Positive "Yes" Button
				alertDialog.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								
								DatabaseHandler db1 = new DatabaseHandler(getApplicationContext());						
								db1.deleteRunning(RunningTextEdit.this.res);
								
								// The new limit is the value read earlier minus one, so "3"
								// becomes "2"; the row is deleted first, then the limit is
								// written.
								int Latest_Limit_No = (limitKuliahTdb - 1);
								String LatestLimit = Integer
										.toString(Latest_Limit_No);
								db1.updateLimitRun(LatestLimit);
								finish();
							}
						});

				// Setting Negative "NO" Button
				alertDialog.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// NO only closes the dialog; nothing is deleted and the screen
								// stays open.
								dialog.cancel();
							}
						});

				// Showing Alert Message
				alertDialog.show();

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
