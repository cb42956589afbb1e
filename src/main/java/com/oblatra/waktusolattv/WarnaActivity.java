/*
 * Shows the warna_fragment layout, and nothing else: it reads no data and sets no handlers.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.os.Bundle;

public class WarnaActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.warna_fragment);

	}
}
