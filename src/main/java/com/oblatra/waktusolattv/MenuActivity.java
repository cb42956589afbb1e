/*
 * Activity that only inflates the activity_menu layout, with no code of its own handling its
 * views.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.os.Bundle;

public class MenuActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);      
    }
}
