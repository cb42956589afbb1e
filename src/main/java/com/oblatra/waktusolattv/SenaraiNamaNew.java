/*
 * Collects one line of text and stores it as a new running-text entry. The save button writes
 * through DatabaseHandler.addSenaraiNama only when Validation.hasText accepts the field, then
 * closes the screen; otherwise it shows an error toast and stays open. A text watcher reruns the
 * same check on each edit.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.Validation;

import java.util.ArrayList;
import java.util.HashMap;

public class SenaraiNamaNew extends Activity {

    String nama;
    EditText inputNama;
    String newLimitKuliah = "";
    ArrayList<HashMap<String, String>> new_list_info_limit;

    /**
     * Returns false only when Validation.hasText rejects the field.
     */
    private boolean checkValidation() {
        boolean ret = true;

        if (!Validation.hasText(inputNama)) ret = false;

        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_senarai_nama);

        Button saveBtn = (Button) findViewById(R.id.saveBtn); // save
        inputNama = (EditText) findViewById(R.id.new_text);
        inputNama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the check on every edit; its result is not used here.
                Validation.hasText(inputNama);

            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (checkValidation()) {
                    // This local copy shadows the field nama and is the text that gets stored.
                    String nama = inputNama.getText().toString();

                    DatabaseHandler db = new DatabaseHandler(SenaraiNamaNew.this);
                    db.addSenaraiNama(nama);

                    finish();

                } else {
                    Toast.makeText(SenaraiNamaNew.this, "Form contains error", Toast.LENGTH_LONG).show();
                }
                // Runs after either branch, so the field nama holds the current text even when
                // validation failed.
                nama = inputNama.getText().toString();
            }
        });

    }
}
