/*
 * Edits or deletes one stored row whose integer key arrives as the Value1 extra. onCreate parses
 * the key, loads that row through getAllSenaraiMasaSolatEdit and puts its runningtext into the
 * input. Save checks the field with Validation.hasText and writes the text back with
 * updateSenaraiMasaSolat, while Delete asks for confirmation before calling
 * deleteSenaraiMasaSolat. Both paths end in finish, which returns to the list screen, and its
 * onActivityResult reloads the list.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class SenaraiMasaSolatEdit extends Activity {

	EditText inputNama;
	/**
	 * Row key parsed from Value1, used for the load, the update and the delete.
	 */
	int res;
		ArrayList<HashMap<String, String>> new_list_info_limit;
		String newLimitKuliah="";
	TextView uid;
	String value1;
	/**
	 * True only when Validation.hasText accepts the input field.
	 */
	private boolean checkValidation()
    {
		boolean ret = true;

		if(!Validation.hasText(inputNama)) ret = false;

		return ret;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edit_senarai_nama);
		
		Bundle objetobundle = this.getIntent().getExtras();
		value1 = objetobundle.getString("Value1");
		// Value1 must be a decimal integer string: "2" gives 2, and anything else throws
		// NumberFormatException.
		res = Integer.parseInt(value1);
   
		View saveView = (Button)findViewById(R.id.saveBtn);
		View deleteView = (Button)findViewById(R.id.deleteBtn);
		
		String couresName; 
		
		DatabaseHandler edit_nama = new DatabaseHandler(this);
		HashMap<String, String> all_nama = edit_nama.getAllSenaraiMasaSolatEdit(res);
		couresName = all_nama.get("runningtext");
		
		inputNama =(EditText)findViewById(R.id.new_text);
		
		inputNama.addTextChangedListener(new TextWatcher()
    	{
			@Override
			public void afterTextChanged(Editable s) 
			{
			    // The result is ignored here; whether Save writes anything is decided only by
			    // checkValidation.
			    Validation.hasText(inputNama);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
    	});
    	
		// Set after the watcher is registered, so the watcher also runs once for the loaded text.
		inputNama.setText(couresName, TextView.BufferType.EDITABLE);
		
		
		/**
		 * Save data   
		 */
		saveView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When the check fails, the screen stays open with a toast and nothing is written.
				if(checkValidation()){	
					
					String newNama = inputNama.getText().toString();
					
					DatabaseHandler updateRunningText = new DatabaseHandler(getApplicationContext());
					updateRunningText.updateSenaraiMasaSolat(newNama,res);
					
					// Closing the screen here makes the calling list reload in its
					// onActivityResult.
					finish();
					
				}else {
		    		Toast toast = Toast.makeText(SenaraiMasaSolatEdit.this, "Form contains error", Toast.LENGTH_LONG);
					toast.show();
		    	}
				
			}
		});
		
	
		/*
		 * Delete item
		 */
		deleteView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DatabaseHandler database = new DatabaseHandler(SenaraiMasaSolatEdit.this);
				AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(SenaraiMasaSolatEdit.this);
    	    	
    	    	// Setting Dialog Title
				alertDialog2.setTitle("Padam ?");

	            // Setting Dialog Message
				alertDialog2.setMessage("tekan YES sekiranya anda ingin padam");

	            // On pressing YES button
				alertDialog2.setPositiveButton("YES", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog,int which) {
				DatabaseHandler deleteContact = new DatabaseHandler(getApplicationContext());
				// Deletes by the same key used to load the row, then closes the screen.
				deleteContact.deleteSenaraiMasaSolat(res);

				finish();
	            }
				});

	            // on pressing NO button
				alertDialog2.setNegativeButton("NO", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            // NO only closes the dialog and leaves the edit screen open.
	            dialog.cancel();
	            }
				});
				alertDialog2.show(); 	
			}
		});
		
	}
	

}
