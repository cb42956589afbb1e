/*
 * Lets the user edit nine settings: the name, the address and seven labels or times. The values
 * are read from two DatabaseHandler maps, getAllInfo and getAllInfoDua. Each field is placed in an
 * EditText whose TextWatcher re-runs that field's check on every edit. Pressing save runs all
 * checks, writes the values back through updateInfo and updateInfoDua, and closes the screen. If
 * any check fails, a toast is shown and nothing is written.
 */
package com.oblatra.waktusolattv;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.TVServer;
import com.oblatra.waktusolattv.others.Validation;

import java.util.HashMap;

public class UmumActivity extends AppCompatActivity {

	/**
	 * inputNama and inputAlamat are checked with Validation.hasText. The other seven fields are
	 * checked with Validation.hasTextLimit, both here and in checkValidation.
	 */
	EditText inputNama, inputAzan, inputIqamah, inputSedangSolat, inputWaktuJumaat, inputTitleJumaat, inputTitlePendapatan, inputTitlePerbelanjaan,inputAlamat;

	private TVServer server;

	// Runs every check so each field shows its own error state.
	private boolean checkValidation() {
		// rasa and data start true. Each step below turns false when its check fails and otherwise
		// keeps the previous result, so one failure sticks. For example, if inputNama fails, data
		// becomes false, and later passing checks still leave it false. Every check is still
		// called, because none of them is skipped by short-circuiting.
		boolean rasa = true;
		boolean data = true;
		
		rasa = !Validation.hasText(inputNama) ? false : data;
		data = rasa;
		rasa = !Validation.hasText(inputAlamat) ? false : data;
		data = rasa;
		rasa = !Validation.hasTextLimit(inputAzan) ? false : data;
		data = rasa;
		rasa = !Validation.hasTextLimit(inputIqamah) ? false : data;
		data = rasa;
		rasa = !Validation.hasTextLimit(inputSedangSolat) ? false : data;
		data = rasa;
		rasa = !Validation.hasTextLimit(inputWaktuJumaat) ? false : data;
		data = rasa;
		rasa = !Validation.hasTextLimit(inputTitleJumaat) ? false : data;
		data = rasa;
		rasa = !Validation.hasTextLimit(inputTitlePendapatan) ? false : data;
		data = rasa;
		rasa = !Validation.hasTextLimit(inputTitlePerbelanjaan) ? false : data;
		data = rasa;

		// The result is true only if all nine checks passed.
		return data;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_umum);

		// Values are loaded once, when the screen is created. The first map supplies nama, alamat,
		// azan, iqamat, sedang_solat and waktu_jumaat. The second map supplies the three title_
		// keys.
		DatabaseHandler db = new DatabaseHandler(UmumActivity.this);
		HashMap<String, String> main = db.getAllInfo();
		HashMap<String, String> main2 = db.getAllInfoDua();
		
		// HashMap.get returns null for any key missing from the loaded row.
		String datNombor = main.get("nama");
		String datAddress = main.get("alamat");
		String getTitleAzan = main.get("azan");
		String getTitleIqamat = main.get("iqamat");
		String getSedangSolat = main.get("sedang_solat");
		String getJumaat = main.get("waktu_jumaat");
		String getTitleJumaat = main2.get("title_jumaat");
		String getTitlePendapatan = main2.get("title_pendapatan");
		String getTitlePerbelanjaan = main2.get("title_perbelanjaan");

		Button save = (Button) findViewById(R.id.addBtn);

		inputNama = (EditText) findViewById(R.id.edit_nama);
		// The watcher is attached before setText. Filling in the stored value therefore fires
		// afterTextChanged and checks that value straight away. The same order is used for every
		// field below.
		inputNama.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable e) {
				Validation.hasText(inputNama);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});
		
		// BufferType.EDITABLE keeps the loaded text editable for the user.
		inputNama.setText(datNombor, TextView.BufferType.EDITABLE);

		// The seven hasTextLimit fields follow the same pattern: find the view, attach a watcher
		// that checks the field, then load the stored value.
		inputAzan = (EditText) findViewById(R.id.edit_azan);
		inputAzan.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable e) {
				Validation.hasTextLimit(inputAzan);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});
		inputAzan.setText(getTitleAzan, TextView.BufferType.EDITABLE);

		inputIqamah = (EditText) findViewById(R.id.edit_iqamah);
		inputIqamah.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable e) {
				Validation.hasTextLimit(inputIqamah);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});
		inputIqamah.setText(getTitleIqamat, TextView.BufferType.EDITABLE);

		inputSedangSolat = (EditText) findViewById(R.id.edit_sedang_solat);
		inputSedangSolat.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable e) {
				Validation.hasTextLimit(inputSedangSolat);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});
		inputSedangSolat.setText(getSedangSolat, TextView.BufferType.EDITABLE);

		inputWaktuJumaat = (EditText) findViewById(R.id.edit_waktu_jumaat);
		inputWaktuJumaat.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable e) {
				Validation.hasTextLimit(inputWaktuJumaat);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});
		inputWaktuJumaat.setText(getJumaat, TextView.BufferType.EDITABLE);
		
		inputTitleJumaat = (EditText) findViewById(R.id.edit_title_tabung_jumaat);
		inputTitleJumaat.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable e) {
				Validation.hasTextLimit(inputTitleJumaat);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});
		inputTitleJumaat.setText(getTitleJumaat, TextView.BufferType.EDITABLE);

		inputTitlePendapatan = (EditText) findViewById(R.id.edit_title_pendapatan);
		inputTitlePendapatan.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable e) {
				Validation.hasTextLimit(inputTitlePendapatan);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});
		inputTitlePendapatan.setText(getTitlePendapatan, TextView.BufferType.EDITABLE);

		inputTitlePerbelanjaan = (EditText) findViewById(R.id.edit_title_perbelanjaan);
		inputTitlePerbelanjaan.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable e) {
				Validation.hasTextLimit(inputTitlePerbelanjaan);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});
		inputTitlePerbelanjaan.setText(getTitlePerbelanjaan, TextView.BufferType.EDITABLE);

		// The address is wired last on screen, although checkValidation checks it second, right
		// after the name.
		inputAlamat = (EditText) findViewById(R.id.edit_alamat);
		inputAlamat.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable e) {
				Validation.hasText(inputAlamat);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});
		inputAlamat.setText(datAddress, TextView.BufferType.EDITABLE);
		
		
		// Calling an event on the Save Button.
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Values are read from the fields only after every check passes, so invalid text
				// never reaches the database.
				if (checkValidation()) {
					// Extracting the data from UI fields.
					String nNombor = inputNama.getText().toString();
					String nAddress = inputAlamat.getText().toString();
					String nTitleAzan = inputAzan.getText().toString();
					String nTitleIqamat = inputIqamah.getText().toString();
					String nSedangSolat = inputSedangSolat.getText().toString();
					String nJumaat = inputWaktuJumaat.getText().toString();
					String nTitleJumaat = inputTitleJumaat.getText().toString();
					String nTitlePendapatan = inputTitlePendapatan.getText().toString();
					String nTitlePerbelanjaan = inputTitlePerbelanjaan.getText().toString();

					// Update the data.
					DatabaseHandler db = new DatabaseHandler(getApplicationContext());
					
					// The argument order matches the keys read from getAllInfo: name, address,
					// azan, iqamat, sedang_solat, waktu_jumaat.
					db.updateInfo(nNombor, nAddress, nTitleAzan, nTitleIqamat, nSedangSolat, nJumaat);
					
					// The three titles go to the second table, mirroring the getAllInfoDua read in
					// onCreate.
					db.updateInfoDua(nTitleJumaat, nTitlePendapatan, nTitlePerbelanjaan);

					// The screen closes only after both updates have been called.
					finish();
				}

				else {
					// The activity stays open, so the user can correct the fields the checks
					// flagged.
					Toast.makeText(UmumActivity.this, "Form contains error",
							Toast.LENGTH_LONG).show();
				}

			}
		});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	

}
