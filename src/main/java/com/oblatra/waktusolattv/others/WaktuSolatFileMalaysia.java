/*
 * Reads one prayer time from a comma-separated asset file. The file name comes from shared
 * preferences: the zone value when calculationKey is "1", the downloadTypeIndo value when it is
 * "9". Each data row is matched on its date column. For "9" the first column must also equal the
 * stored city. The column indexed by the solat argument is then returned.
 */
package com.oblatra.waktusolattv.others;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class WaktuSolatFileMalaysia {

	TextView text;
	String line_kamal;
	String line0, line1, line2, namaFile;
	BufferedReader reader;
	InputStream in;
	private Context mContext;

	public WaktuSolatFileMalaysia(Context context){
		this.mContext = context;
	}

	public String waktuSolat(String YearMonthDay,String solat) {

		String zon,indo,cara,kota;
		int solatInt;		
		
		//get set up
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		zon = prefs.getString("downloadTypeZon", "NA");
		indo = prefs.getString("downloadTypeIndo", "NA");
		cara = prefs.getString("calculationKey", "1");
		kota = prefs.getString("downloadTypeIndoKota", "NA");
		// solat is a column index: "3" returns strings[3] of the matched row, and a non-numeric
		// value throws NumberFormatException.
		solatInt = Integer.parseInt(solat);

		if(cara.equals("1")){
			namaFile = zon;
		}else if(cara.equals("9")){
			namaFile = indo;
		}

		try {
			InputStream stream = mContext.getAssets().open(namaFile + ".txt");
			reader = new BufferedReader(new InputStreamReader(stream));
			// This first line is read and discarded before the loop, so row one is treated as a
			// header.
			String line = reader.readLine();

			while ((line = reader.readLine()) != null) {
				String[] strings = line.split(",");
				line0 = strings[0];
				line1 = strings[1];
				line2 = strings[solatInt];
				//find date
				if(cara.equals("1")){				
					if (line1.equals(YearMonthDay)) {
						line_kamal = line2;
						break;
					}else if(line1.equals(YearMonthDay)){
					}else{
						// A row with a different date sets "00:00", so when nothing matches and
						// the last row's date differs, the result is "00:00".
						line_kamal ="00:00";
					}
				}else if(cara.equals("9")){
					//find lock
					if (line1.equals(YearMonthDay) && line0.equals(kota)) {
						line_kamal = line2;
						break;
					}else if(line1.equals(YearMonthDay)){
					}else{
						line_kamal ="00:00";
					}
				}				
			}

		}//end try
		catch (IOException e) {
			// If the file can't be opened or read and downloadTypeIndo is "ID023", calculationKey
			// is changed to "5" and line_kamal is returned unchanged. Otherwise the result is
			// "00:00".
			if(cara.equals("9") && indo.equals("ID023")){
				PreferenceManager.getDefaultSharedPreferences(mContext)
				.edit()
				.putString("calculationKey", "5")
				.commit();
			}else{
				line_kamal ="00:00";
			}
		}
		finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ignored) {
				}
			}
		}

		return line_kamal;
	}//end waktuSolat()

}//end class
