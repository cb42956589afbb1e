/*
 * Lets the user change or remove one saved running-text entry chosen by the caller. onCreate reads
 * the entry's id from the "Value1" intent extra, loads its "runningtext" value through
 * DatabaseHandler and shows it in the text field. Save checks that the field is not empty with
 * Validation.hasText, writes the text back under the same id and closes the screen. Delete asks
 * for confirmation in a dialog, then removes the row and closes. Both buttons act on the id held
 * in res, which is set in onCreate before either listener can fire.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.Validation;

import java.util.ArrayList;
import java.util.HashMap;

public class SenaraiNamaEdit extends Activity{

    String value1;
    EditText inputNama;
    TextView uid;
    String newLimitKuliah = "";
    ArrayList<HashMap<String, String>> new_list_info_limit;
    /**
     * Numeric row id, parsed once in onCreate and used by the load, update and delete calls.
     */
    int res;

    /**
     * Valid only when Validation.hasText accepts the field, so an empty entry can never be saved.
     */
    private boolean checkValidation() {
        boolean ret = true;

        if (!Validation.hasText(inputNama)) ret = false;

        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_senarai_nama);

        Intent i = getIntent();
        // Get Extra
        Bundle extras=i.getExtras();
        value1=extras.getString("Value1");
        // The id must arrive as a decimal string, e.g. "3" gives res 3; a missing extra or
        // non-numeric text makes onCreate throw here.
        res = Integer.parseInt(value1);

        Button saveBtn = (Button)findViewById(R.id.saveBtn); // save edit
        Button deleteBtn = (Button)findViewById(R.id.deleteBtn); // delete

        DatabaseHandler db = new DatabaseHandler(this);

        HashMap<String, String> data = new HashMap<String, String>();
        data = db.getAllSenaraiNamaEdit(res);
        String numberOf = data.get("runningtext");
        inputNama =(EditText) findViewById(R.id.new_text);
        inputNama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Rechecks the field on each edit; the boolean is dropped, so this call does not
                // block typing or saving.
                Validation.hasText(inputNama);

            }
        });


        // Set after the watcher is attached, so loading the stored text also runs the check once.
        inputNama.setText(numberOf, TextView.BufferType.EDITABLE);
        saveBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v)
            {
                // On failure nothing is written, and the screen stays open with a toast.
                if(checkValidation())
                {
                    String nama = inputNama.getText().toString();

                    DatabaseHandler db = new DatabaseHandler(getApplicationContext());
                    db.updateSenaraiNama(nama,res);

                    finish();

                }else
                {
                    Toast.makeText(SenaraiNamaEdit.this, "Form contains error", Toast.LENGTH_LONG).show();
                }
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v)
            {


        //delete confirmation message
        DatabaseHandler db = new DatabaseHandler(SenaraiNamaEdit.this);
        // Nothing is deleted until YES is pressed; NO cancels the dialog and leaves the row in
        // place.
        AlertDialog.Builder builder = new AlertDialog.Builder(SenaraiNamaEdit.this);
        builder.setTitle("Padam ?");
        builder.setMessage("tekan YES sekiranya anda ingin padam");
        //if yes
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                DatabaseHandler db = new DatabaseHandler(getApplicationContext());
                db.deleteSenaraiNama(res);
                finish();
            }
        });
        //if no
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        //create and show alert box

        builder.show();
            }
        });
    }
    }
