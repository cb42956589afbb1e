/*
 * Routes a CompoundButton check change to the static handler of one of two activities, passing
 * along the date format and database handler supplied at construction. Mode 0 goes to
 * AdminBannerEdit, and every other mode value goes to AdminVideoNnewEdit. The stored activity must
 * match the mode, or the cast throws ClassCastException.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.widget.CompoundButton;

import com.oblatra.waktusolattv.db.DatabaseHandler;

import java.text.SimpleDateFormat;

public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Activity activity;
    public final SimpleDateFormat dateFormat;
    public final DatabaseHandler handler;

    public CheckedChangeRouter(Activity activity, SimpleDateFormat dateFormat, DatabaseHandler handler, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dateFormat = dateFormat;
        this.handler = handler;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only 0 is tested here, so 1, 2 or any other int all take the default branch.
        switch (mode) {
            case 0:
                SimpleDateFormat format = this.dateFormat;
                DatabaseHandler databaseHandler = handler;
                AdminBannerEdit.handleTarikhTamatCheck((AdminBannerEdit) activity, format, databaseHandler, button, isChecked);
                return;
            default:
                SimpleDateFormat format2 = this.dateFormat;
                DatabaseHandler databaseHandler2 = handler;
                AdminVideoNnewEdit.handleTarikhTamatCheck((AdminVideoNnewEdit) activity, format2, databaseHandler2, button, isChecked);
                return;
        }
    }
}
