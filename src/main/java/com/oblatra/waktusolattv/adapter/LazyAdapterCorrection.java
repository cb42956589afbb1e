/*
 * Shows one row per entry of a list of string maps, copying an id, a date and seven prayer-time
 * strings (imsak, subuh, syuruk, zohor, asar, maghrib and isyak) into the matching text views.
 * Rows are reused when the list offers one and inflated otherwise. No value is parsed or checked,
 * so a missing key simply shows as empty text.
 */
package com.oblatra.waktusolattv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblatra.waktusolattv.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapterCorrection extends BaseAdapter {

    private Activity activity;
    /**
     * Static, so each new adapter overwrites the inflater used by all instances of this class.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader; 
    private ArrayList<HashMap<String, String>> data;
   
    public LazyAdapterCorrection(
            Activity a,
            ArrayList<HashMap<String, String>> d
    ) {
        activity = a;
        data = d;
       inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       imageLoader = new ImageLoader(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position, not the row map, so row data must be read from the list passed to the
     * constructor.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(
            int position,
            View convertView,
            ViewGroup parent
    ) {
        View vi = convertView;
        // Inflates a row only when no recycled view is supplied, so the lookups below work on
        // either kind of row.
        if (vi == null){
            vi = inflater.inflate(R.layout.list_row_correction, null);
		}

        TextView txtTarikh = vi.findViewById(R.id.txtTarikh);
        TextView txtID = vi.findViewById(R.id.txtID);

        TextView txtImsak = vi.findViewById(R.id.txtImsak);
        TextView txtSubuh = vi.findViewById(R.id.txtSubuh);
        TextView txtZohor = vi.findViewById(R.id.txtZohor);
        TextView txtAsar = vi.findViewById(R.id.txtAsar);
        TextView txtMaghrib = vi.findViewById(R.id.txtMaghrib);
        TextView txtIsyak = vi.findViewById(R.id.txtIsyak);
        TextView txtSyuruk = vi.findViewById(R.id.txtSyuruk);

        HashMap<String, String> content = new HashMap<>();
        // Takes the list's own map for this position, not a copy, so changes made to it appear the
        // next time the row is bound.
        content = data.get(position);

        txtID.setText(content.get("id"));
        txtTarikh.setText(content.get("content_tarikh"));

        txtImsak.setText(content.get("content_imsak"));
        txtSubuh.setText(content.get("content_subuh"));

        txtSyuruk.setText(content.get("content_syuruk"));
        txtZohor.setText(content.get("content_zohor"));
        txtAsar.setText(content.get("content_asar"));

        txtMaghrib.setText(content.get("content_maghrib"));
        txtIsyak.setText(content.get("content_isyak"));

        return vi;
    }

}
