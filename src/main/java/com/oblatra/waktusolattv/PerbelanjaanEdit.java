/*
 * Loads one record by the id passed in the "Value1" extra, fills the form with its stored values
 * and lets the user update or delete that record. onCreate reads the row through
 * DatabaseHandler.getAllPerbelanjaanEdit, attaches text watchers to the two required fields, then
 * wires the save and delete buttons. Both handlers act on the parsed id held in res and finish the
 * activity after writing. Save writes only when checkValidation passes and otherwise shows a
 * toast; delete writes only after the user confirms in a dialog.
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

public class PerbelanjaanEdit extends Activity  {

	
	String new_date,new_date_sort;
	TextView tfDate,tfMasa,uid;
	EditText tfNota;
	ArrayList<HashMap<String, String>> new_list_info_limit;
	String value1,new_date_sort_a;EditText inputNama,inputPenceramah;
	String newLimitKuliah= "";
	
	
	int res;
	
	/**
	 * Pads to two digits by prefixing "0" to any value up to 9, for example 7 gives "07" and 12
	 * gives "12"; negative values also get the prefix.
	 */
	public String checkDigit(int number) {
		return number<=9?"0"+number:String.valueOf(number);
	}
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_pendapatan);
		
		// The launching intent must carry a "Value1" extra holding a decimal integer, because
		// parseInt throws NumberFormatException for anything else, and res is the row id used by
		// both update and delete.
		value1 = this.getIntent().getExtras().getString("Value1");
		res = Integer.parseInt(value1);
		
		Button saveNew = (Button) findViewById(R.id.saveBtn);
		Button deleteNew = (Button) findViewById(R.id.deleteBtn);
		
		
		DatabaseHandler pdb = new DatabaseHandler(this);
		//passed intent value 
		HashMap<String, String> map = pdb.getAllPerbelanjaanEdit(res);
		// Column "tabung_jumlah" fills inputNama and "tabung_nota" fills tfNota, while "id" is
		// kept in new_date_sort_a.
		String getLama = map.get("tabung_jumlah");
		String getNota = map.get("tabung_nota");
		new_date_sort_a = map.get("id");
		

	     inputNama = (EditText) findViewById(R.id.new_text);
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
					// Re-runs the check after every edit; the boolean result is discarded here, so
					// any visible effect comes from hasText itself.
					Validation.hasText(inputNama);
				}
			});
		 // The watcher is attached before setText, so it fires once for the loaded value as well.
		 inputNama.setText(getLama, TextView.BufferType.EDITABLE);
		 //Nama Penceramah
		 inputPenceramah = (EditText) findViewById(R.id.txt_penceramah);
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
		 // Pre-filling "Tiada" means the second required check in checkValidation passes unless
		 // the user clears this field.
		 inputPenceramah.setText("Tiada", TextView.BufferType.EDITABLE);
		 


		 
		//Nota
	     tfNota = (EditText) findViewById(R.id.txtDobValue);
	     tfNota.setText(getNota, TextView.BufferType.EDITABLE);

	    
	     
	    
	     
	     //menu delete
	     
	     deleteNew.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					
					// proses check current bil kuliah
					
					DatabaseHandler dbpdb = new DatabaseHandler(PerbelanjaanEdit.this);
					// The loop overwrites newLimitKuliah on each row, leaving the "limit_kuliah"
					// value of the last row; an empty list leaves the previous value, initially
					// "".
					new_list_info_limit = dbpdb.getAllInfoLimit();
					for(int i=0; i<new_list_info_limit.size(); i++){
				    	new HashMap<String, String>();
				    	HashMap<String, String> map = new_list_info_limit.get(i);	
				    	
				    	newLimitKuliah = map.get("limit_kuliah").toString();
				    	
					}
					
					// parseInt throws NumberFormatException when that value is not an integer, for
					// example "" when no rows were read, which ends the click before the dialog is
					// built.
					Integer.parseInt(newLimitKuliah);
					
					// Show confirmation box
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(PerbelanjaanEdit.this);
			 		alertDialog.setTitle("Padam ?"); 
			 		alertDialog.setMessage("Tekan YES sekiranya anda ingin padam"); 
			 		//Tekan YES
			 		alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() { 
			 			public void onClick(DialogInterface dialog,int which) { 
							
			 			DatabaseHandler db = new DatabaseHandler(getApplicationContext());
				          	// Deletes by the same id that loaded the form, then finish returns to
				          	// the previous screen.
				          	db.deletePerbelanjaan(res);
							PerbelanjaanEdit.this.finish();
						  } 
			 			});
			 		
			 		//Tekan NO
			 		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() { 
			 			public void onClick(DialogInterface dialog, int which) { 
			 			// Cancelling only dismisses the dialog; the record is left as it was.
			 			dialog.cancel(); 
						} 
					}); 
			 		// Showing Alert Message 
			 		alertDialog.show(); 
					
					
				}
		 });
	     
	 	
		saveNew.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (checkValidation()){
					
					String new_text = inputNama.getText().toString();
					String tfNota_edit = tfNota.getText().toString();
					String tfPenceramah_edit = inputPenceramah.getText().toString();
					
					
					DatabaseHandler db = new DatabaseHandler(getApplicationContext()); 
					
					if (new_date_sort==null){
						new_date_sort = new_date_sort_a;
					}
					
					// The argument order is note, id, then the inputNama text, which must match
					// the parameter order of updatePerbelanjaan.
					db.updatePerbelanjaan(tfNota_edit, res,new_text );
					
					PerbelanjaanEdit.this.finish();
				
						
						
					
				}else{
					Toast.makeText(PerbelanjaanEdit.this, "Form contains error", Toast.LENGTH_LONG).show();
				}
			}
		});
		
	}

	/**
	 * Both checks always run because neither returns early, so with both fields empty hasText is
	 * still called on each and the result is false.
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
