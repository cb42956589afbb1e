/*
 * Binds each prayer map in the list to a row: the title goes into one text view, the duration into
 * the logtime view, and the title_id into the view with id g. The highlight_status value picks the
 * background. A value of 1 draws the odd-row drawable, and anything else sets a transparent
 * colour, which also clears a highlight left on a recycled row.
 */
package com.oblatra.waktusolattv.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatra.waktusolattv.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapterPrayer extends BaseAdapter {

    private Activity activity;
    private static LayoutInflater inflater = null;
    private ArrayList<HashMap<String, String>> data;

    // Constructor
    public LazyAdapterPrayer(
            Activity a,
            ArrayList<HashMap<String, String>> d
    ) {
        activity = a;
        data = d;
        // Overwrites the static inflater, so the latest adapter's inflater serves all instances.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Inflates a row only when the list supplies no recycled view to reuse.
        if (vi == null) vi = inflater.inflate(R.layout.list_row_prayer, null);
            // The Quicksand font is loaded from the app's assets folder each time a row is bound.
            Typeface Quicksand_Bold = Typeface.createFromAsset(activity.getAssets(), "fonts/Quicksand_Bold.otf");

        TextView txtWaktuID = vi.findViewById(R.id.title);

        TextView txtMasa = vi.findViewById(R.id.logtime);
        TextView txtWaktu = vi.findViewById(R.id.g);
        TextView txtCall = vi.findViewById(R.id.g);
        ImageView image = vi.findViewById(R.id.list_image_a);

        HashMap<String, String> prayer = new HashMap<>();
        prayer = data.get(position);

        txtWaktuID.setText(prayer.get("title"));
        txtMasa.setText(prayer.get("duration"));
        txtCall.setText(prayer.get("title_id"));

        // Both thumb_url and highlight_status must be integer strings; a missing or non-numeric
        // value throws NumberFormatException here or on the next line.
        int thumb = Integer.parseInt(prayer.get("thumb_url"));

        int status = Integer.parseInt(prayer.get("highlight_status"));

        // Highlight the row when its status is 1
        if(status == 1)
            vi.setBackgroundResource(R.drawable.bg_list_odd);
        else
            vi.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
        return vi;
    }

}
