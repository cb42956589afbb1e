/*
 * Lets the user edit or delete one stored income record whose integer key arrives as the "Value1"
 * Intent extra. onCreate parses that key into res, loads the record with
 * DatabaseHandler.getAllPendapatanEdit, fills the amount and note fields from it, and wires the
 * two buttons. Save needs text in both the amount field and the txt_penceramah field, which starts
 * as "Tiada", then writes note and amount back with updatePendapatan and closes. Delete asks for
 * confirmation in a dialog and, on YES, removes the record with deletePendapatan and closes.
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

public class PendapatanEdit extends Activity {
	EditText inputPenceramah;
	EditText inputNama;
	EditText tfNota;
	String value1;
	int res;
	TextView tfDate,tfMasa;
	
	TextView uid;
	ArrayList<HashMap<String, String>> new_list_info_limit;
	String newLimitKuliah = "";
	String new_date_sort,new_date_sort_a;
	String new_date;
	/**
	 * Pads values up to 9 with a leading zero so they print as two digits: 7 gives "07", 12 gives
	 * "12".
	 */
	public String checkDigit(int number) {
	    return number <= 9 ? "0" + number : String.valueOf(number);
	}
	
	/**
	 * Both Validation.hasText calls always run, so each field is checked even when the first
	 * fails; the form is valid only if both pass.
	 */
	private boolean checkValidation() {
	    boolean isValid = Validation.hasText(inputNama);
	    if (!Validation.hasText(inputPenceramah)) {
	        isValid = false;
	    }
	    return isValid;
	}
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_pendapatan);
			Intent intent = getIntent();
	    	// Precondition: the starting Intent carries extras with a "Value1" string holding a
	    	// decimal integer. With no extras getExtras() returns null, and a non-numeric value
	    	// makes parseInt throw NumberFormatException.
	    	value1 = intent.getExtras().getString("Value1");
	    	
			// res is the record key used for loading, saving and deleting.
			res = Integer.parseInt(value1);
			
			
			Button bnSave = (Button)findViewById(R.id.saveBtn);
			Button bnDelete = (Button)findViewById(R.id.deleteBtn);
			
			DatabaseHandler db = new DatabaseHandler(this);
	  		// The map is keyed by column name: tabung_jumlah fills the amount field, tabung_nota
	  		// fills the note field, and id is kept as the fallback for new_date_sort on save.
	  		HashMap<String, String> hashMap = db.getAllPendapatanEdit(res);
	  		
	  		String jumlah = hashMap.get("tabung_jumlah");
	  		String nota = hashMap.get("tabung_nota");
	  		new_date_sort_a = hashMap.get("id");
	  		
	  		inputNama = (EditText)findViewById(R.id.new_text);
	  		      	
	         // Re-runs Validation.hasText on the amount field after every edit.
	         inputNama.addTextChangedListener(new TextWatcher() {
	            @Override
	            public void onTextChanged(CharSequence s, int start, int before, int count) {}
	            @Override
	            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	            @Override
	            public void afterTextChanged(Editable s) {
	                Validation.hasText(inputNama);
	            }
	        });      
	  		 // Set after the watcher is attached, so the watcher also runs once for the loaded
	  		 // amount.
	  		 inputNama.setText(jumlah, TextView.BufferType.EDITABLE);
	         
	         inputPenceramah = (EditText)findViewById(R.id.txt_penceramah);
	         inputPenceramah.addTextChangedListener(new TextWatcher() {
	            @Override
	            public void onTextChanged(CharSequence s, int start, int before, int count) {}
	            @Override
	            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	            @Override
	            public void afterTextChanged(Editable s) {
	                Validation.hasText(inputPenceramah);
	            }
	        });     
	         // Not loaded from the record: the field always starts as "Tiada", and on save its
	         // text only takes part in validation.
	         inputPenceramah.setText("Tiada", TextView.BufferType.EDITABLE);
	         tfNota = (EditText)findViewById(R.id.txtDobValue);
	         tfNota.setText(nota, TextView.BufferType.EDITABLE);
	         
	         bnDelete.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					
					DatabaseHandler db = new DatabaseHandler(PendapatanEdit.this);
					new_list_info_limit = db.getAllInfoLimit();
					for(int i=0;i < new_list_info_limit.size();i++){
					 
					 	     HashMap<String,String> map = new HashMap<String,String>();
					 	     map=new_list_info_limit.get(i);
					 	     // The loop keeps the limit_kuliah value of the last row returned by
					 	     // getAllInfoLimit. Parsing it needs a decimal integer there,
					 	     // otherwise NumberFormatException is thrown before the dialog opens.
					 	     newLimitKuliah = map.get("limit_kuliah").toString();
					 }
					int countHadAkhir = Integer.parseInt(newLimitKuliah);
					 
					AlertDialog.Builder builder = new AlertDialog.Builder(PendapatanEdit.this);
		        	builder.setTitle("Padam ?");
		        	builder.setMessage("Tekan YES sekiranya anda ingin padam");
					// YES deletes the record keyed by res and closes the editor. NO only dismisses
					// the dialog and leaves the form open.
					builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							DatabaseHandler db_delete = new DatabaseHandler(getApplicationContext());
							db_delete.deletePendapatan(res);
							
							finish();
						}
					});
					
					builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							
						}
					});
					builder.show();
				}
			        });
	         
	   	 bnSave.setOnClickListener(new View.OnClickListener(){
	 	    	
				@Override
				public void onClick(View v) {
					// If the check fails, nothing is written: a toast is shown and the form stays
					// open for correction.
					if(checkValidation()){
						String nama = inputNama.getText().toString();
						String not = tfNota.getText().toString();
						String kate = inputPenceramah.getText().toString();
						
						DatabaseHandler db = new DatabaseHandler(
								getApplicationContext());
						// Falls back to the loaded record id when no other value has been set.
						if(new_date_sort == null){
							new_date_sort = new_date_sort_a;
						}
						// Arguments go in the order note, record key, amount. finish() then
						// returns to the previous screen.
						db.updatePendapatan(not,res,nama);
						finish();
					}else{
						
						Toast.makeText(PendapatanEdit.this, "Form contains error", Toast.LENGTH_LONG).show();
					}
					}
				});
		
           
		}

		
	}
