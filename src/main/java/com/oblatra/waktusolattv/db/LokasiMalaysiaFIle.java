package com.oblatra.waktusolattv.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LokasiMalaysiaFIle {

	InputStream input;
	BufferedReader reader;
	String firstColumn;
	String secondColumn;
	TextView label;
	String result;
	String extraLine,namaFile;
	private Context mContext;

	public LokasiMalaysiaFIle(Context context) {
		this.mContext = context;
	}

	/**
	 * Reads preferences and assets through the parameter, not the stored context. Lines are
	 * "code:name" after one header; the saved "downloadType" code is matched. Because result is
	 * a field, a call with no match returns the last found value, or null if none.
	 */
	public String lokasi(Context mContext) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
		String downCode = sharedPreferences.getString("downloadType", "NA");
	
		try {
			InputStream stream = mContext.getAssets().open("LokasiMalaysia.txt");
			reader = new BufferedReader(new InputStreamReader(stream));
			// skip the header line
			reader.readLine();

			String str;
			while ((str = reader.readLine()) != null) {
				// Only the first two fields are used, so a name containing ':' is cut at it. A
				// line without ':' throws ArrayIndexOutOfBoundsException.
				String[] test = str.split(":");
				firstColumn = test[0];
				secondColumn = test[1];
				if (firstColumn.equals(downCode)) {
					result = secondColumn;
					break;
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}
}
