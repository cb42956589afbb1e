/*
 * Forwards a list item click, with all its arguments, to the static click handler of one of three
 * activities, picked by the mode given at construction. Mode 0 targets AdminBannerActivity, mode 1
 * AdminVideoNewActivity, and any other value TarikhPentingActivity. The stored activity must be of
 * that class, or the cast fails.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

public final class ItemClickRouter implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Activity activity;

    public ItemClickRouter(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                AdminBannerActivity.LoadDataTask.onItemClick((AdminBannerActivity) activity, parent, view, position, id);
                return;
            case 1:
                AdminVideoNewActivity.LoadDataTask.openEditFromItem((AdminVideoNewActivity) activity, parent, view, position, id);
                return;
            default:
                TarikhPentingActivity.LoadDataTask.onItemClick((TarikhPentingActivity) activity, parent, view, position, id);
                return;
        }
    }
}
