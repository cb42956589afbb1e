package com.oblatra.waktusolattv.others;

import android.content.Context;
import android.graphics.Color;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * ListPreference for the colours screen: the chosen #AARRGGBB value is stored as an int, as
 * MainActivity reads it, and the stored int is shown as the chosen entry.
 */
public class MyListPrefWarna extends ListPreference {

	public MyListPrefWarna(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean persistString(String value) {
		return persistInt(Color.parseColor(value));
	}

	@Override
	protected String getPersistedString(String defaultReturnValue) {
		if (!getSharedPreferences().contains(getKey())) return defaultReturnValue;
		return String.format("#%08X", getPersistedInt(0));
	}
}
