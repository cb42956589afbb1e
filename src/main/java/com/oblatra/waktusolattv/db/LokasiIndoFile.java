/*
 * Looks up the name paired with the code saved under the downloadTypeIndoKota preference by
 * scanning the comma-separated LokasiIndonesia.txt asset after its header line.
 */
package com.oblatra.waktusolattv.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LokasiIndoFile {

	InputStream input;
	BufferedReader reader;
	String firstColumn;
	String secondColumn;
	TextView label;
	String result;
	String extraLine, namaFile;
	private Context mContext;

	public LokasiIndoFile(Context context) {
		this.mContext = context;
	}

	public String lokasi() {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
		String downCode = sharedPreferences.getString("downloadTypeIndoKota", "NA");
		try {

			InputStream stream = mContext.getAssets().open("LokasiIndonesia.txt");
			reader = new BufferedReader(new InputStreamReader(stream));
			// skip the header line
			reader.readLine();

			String str;
			// Each data line must hold a comma, or test[1] throws an uncaught
			// ArrayIndexOutOfBoundsException; the first line whose first column equals the code
			// wins.
			while ((str = reader.readLine()) != null) {
				String[] test = str.split(",");
				firstColumn = test[0];
				secondColumn = test[1];
				if (firstColumn.equals(downCode)) {
					result = secondColumn;
					break;
				}

			}
		} catch (IOException e) {
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}

		// result is a field, so with no match this returns the value found by an earlier call, or
		// null; a missing preference makes the scan look for the code NA.
		return result;
	}
}
