package com.oblatra.waktusolattv;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * The colour settings that warna_fragment holds, loaded from res/xml/warna.xml.
 */
public class WarnaFragment extends PreferenceFragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Load the preferences
		addPreferencesFromResource(R.xml.warna);
	}
}
