/*
 * Backs a list of banner rows, each a HashMap of string fields, by inflating a row layout and
 * copying the map's title, duration, id, start date, end date and kedudukan values into its text
 * views. Every row shows the same built-in image. The end-date text turns red when that date
 * parses as earlier than now and green otherwise. The adapter keeps a reference to the caller's
 * list, so reorderItems moves entries inside that same list and redraws.
 */
package com.oblatra.waktusolattv.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatra.waktusolattv.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class LazyAdapterAdminBanner extends BaseAdapter {

    private Activity activity;
    /**
     * Static, so each new adapter replaces the inflater that every instance of this class uses.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader;
    private ArrayList<HashMap<String, String>> data;

    public LazyAdapterAdminBanner(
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
     * Returns the position itself, not the map, so callers needing row data must index the list
     * they passed in.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(
            final int position,
            final View convertView,
            final ViewGroup parent
    ) {
        View vi = convertView;
        // Reuses a recycled row when the list offers one, and inflates a new row only otherwise.
        if (vi == null){
            vi = inflater.inflate(R.layout.list_row_admin_banner, null);
        }

        TextView title = vi.findViewById(R.id.title);
        TextView titleId = vi.findViewById(R.id.titleId);
        TextView packagetext = vi.findViewById(R.id.packagetext);
        TextView txtTarikhMula = vi.findViewById(R.id.txtTarikhMula);
        TextView txtTarikhTamat = vi.findViewById(R.id.txtTarikhTamat);
        TextView txtKedudukan = vi.findViewById(R.id.txtKedudukan);
        ImageView thumb_image = vi.findViewById(R.id.list_image);

        HashMap<String, String> mItems = data.get(position);

        title.setText(mItems.get("title"));
        titleId.setText(mItems.get("duration"));
        packagetext.setText(mItems.get("id"));
        txtTarikhMula.setText(mItems.get("content_tarikh_mula"));
        txtTarikhTamat.setText(mItems.get("content_tarikh_tamat"));
        txtKedudukan.setText(mItems.get("content_kedudukan"));

        thumb_image.setImageResource(R.drawable.wstva);

        // The end date must be in day-month-year form and parses to midnight at the start of that
        // day in the default time zone. A banner whose end date is today therefore already counts
        // as before now and shows red.
        String targetDate = mItems.get("content_tarikh_tamat");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        try {
            Date date = sdf.parse(targetDate);
            Date currentDate = new Date();
            if (date != null && date.before(currentDate)) {
                txtTarikhTamat.setTextColor(Color.RED);
            } else {
                txtTarikhTamat.setTextColor(Color.GREEN);
            }
        } catch (ParseException e) {
            String ss = e.getMessage();
            // Text that does not match the day-month-year pattern, such as an empty string, leaves
            // the colour green.
            txtTarikhTamat.setTextColor(Color.GREEN);
        }

        String Path = mItems.get("duration");
        return vi;
    }

    /**
     * Moves the entry at fromPosition to toPosition by swapping it with each neighbour in turn, so
     * the entries in between shift by one. For example, moving 0 to 2 in [A,B,C] swaps 0 with 1,
     * then 1 with 2, giving [B,C,A]. Equal positions change nothing but still trigger a redraw,
     * and out-of-range positions throw IndexOutOfBoundsException from Collections.swap.
     */
    public void reorderItems(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        notifyDataSetChanged();
    }

}
