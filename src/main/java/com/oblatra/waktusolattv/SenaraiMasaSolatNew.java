/*
 * Collects one text entry. If Validation.hasText accepts the field, it stores the text with
 * addSenaraiMasaSolat and finishes, and the calling list then reloads in its onActivityResult;
 * otherwise it shows a toast and stays open.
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

public class SenaraiMasaSolatNew extends Activity {

	EditText inputNama;
	String nama;
	ArrayList<HashMap<String, String>> new_list_info_limit;
	String newLimitKuliah="";
	private boolean checkValidation()
    {
		boolean ret = true;

		if(!Validation.hasText(inputNama)) ret = false;

		return ret;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_senarai_nama);
				
		View saveView = (Button)findViewById(R.id.saveBtn);		
		
		inputNama =(EditText)findViewById(R.id.new_text);
		
		inputNama.addTextChangedListener(new TextWatcher()
    	{
			@Override
			public void afterTextChanged(Editable s) 
			{
			    // The result is ignored; only the check on Save decides whether the text is
			    // stored.
			    Validation.hasText(inputNama);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
    	});
		/**
    	 * Save data   
    	 */
		saveView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkValidation()){	
					String newNama = inputNama.getText().toString();
					DatabaseHandler newWaktuSolat = new DatabaseHandler(SenaraiMasaSolatNew.this);
					// No key is passed, unlike in the edit screen; the text is added as a new row.
					newWaktuSolat.addSenaraiMasaSolat(newNama);
					
					finish();
					
				}else {
		    		Toast toast = Toast.makeText(SenaraiMasaSolatNew.this, "Form contains error", Toast.LENGTH_LONG);
					toast.show();
		    	}
				// Runs after either branch, including after finish, because finish does not end
				// this method.
				nama = inputNama.getText().toString(); 
			}
		});
		
		
	}
	

}
