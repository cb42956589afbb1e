package com.oblatra.waktusolattv.others;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * ListPreference whose dialog can be opened from code, so the city list opens by itself once a
 * new province has filled it.
 */
public class MyListPrefIndo extends ListPreference {

	public MyListPrefIndo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show() {
		showDialog(null);
	}
}
