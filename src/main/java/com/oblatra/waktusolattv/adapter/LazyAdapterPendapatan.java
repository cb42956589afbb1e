/*
 * Binds a list of string maps to rows that show the duration, packagetext and artist values,
 * drawing the title, duration and artist text in the AftaSansThin font from the app assets. Each
 * bind fills the title text and then hides it, so the title never appears. The row layout is
 * reused when the list supplies a recycled view.
 */
package com.oblatra.waktusolattv.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatra.waktusolattv.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapterPendapatan extends BaseAdapter {

    private Activity activity;
    /**
     * Static, so creating another adapter replaces the inflater that every instance uses.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader;

    private ArrayList<HashMap<String, String>> data;
    Animation scaleUp;

   public LazyAdapterPendapatan(
           Activity a,
           ArrayList<HashMap<String, String>> d
   ) {
        activity = a;
        data = d;
       inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       imageLoader = new ImageLoader(activity.getApplicationContext());
       scaleUp = AnimationUtils.loadAnimation(activity,R.anim.scale_up_fast);
   }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position rather than the map, so callers must look rows up in the list they
     * supplied.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    private int mLastPosition = 0;

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Inflates a new row only when no recycled view is offered.
        if (vi == null) vi = inflater.inflate(R.layout.list_row_pendapatan, null);

        // The font is created from the app's assets folder on every call, once for each row that
        // is bound.
        Typeface AftaSansThin = Typeface.createFromAsset(activity.getAssets(),"fonts/AftaSansThin-Regular.otf");

        TextView title = vi.findViewById(R.id.title);
        TextView titleId = vi.findViewById(R.id.titleId);
        TextView logtime = vi.findViewById(R.id.logtime);

        TextView packagetext = vi.findViewById(R.id.packagetext);

        ImageView thumb_image = vi.findViewById(R.id.list_image);

        title.setTypeface(AftaSansThin);
        titleId.setTypeface(AftaSansThin);
        logtime.setTypeface(AftaSansThin);

        HashMap<String, String> song = new HashMap<>();
        song = data.get(position);

        title.setText(song.get("title"));
        titleId.setText(song.get("duration"));
        packagetext.setText(song.get("packagetext"));
        // The artist value is shown in the logtime view.
        logtime.setText(song.get("artist"));

        // Set after the text is filled, so the title stays gone even when a recycled row had it
        // visible.
        title.setVisibility(View.GONE);

return vi;
    }

}
