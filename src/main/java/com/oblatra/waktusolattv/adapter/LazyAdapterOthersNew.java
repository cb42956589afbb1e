/*
 * Binds each map in the list to a row showing its title in Roboto, its duration and its
 * packagetext, with a fixed icon. The title_id value must be an integer string. When it equals 11,
 * the duration text is made visible, and a missing or non-numeric value makes parseInt throw
 * NumberFormatException.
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

public class LazyAdapterOthersNew extends BaseAdapter {

    private Activity activity;
    /**
     * Static, so the most recently built adapter supplies the inflater for every instance.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader; 
    private ArrayList<HashMap<String, String>> data;

    public LazyAdapterOthersNew(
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
        if (vi == null) {
            vi = inflater.inflate(R.layout.list_row_others_new, null);
        }
            // The Roboto font is looked up in the app's assets folder each time a row is bound.
            Typeface Roboto = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");

        TextView title = vi.findViewById(R.id.title);
        title.setTypeface(Roboto);

        TextView titleId = vi.findViewById(R.id.titleId);
        TextView packagetext = vi.findViewById(R.id.packagetext);

        ImageView thumb_image = vi.findViewById(R.id.list_image);

        HashMap<String, String> item_rules = new HashMap<>();
        item_rules = data.get(position);

        title.setText(item_rules.get("title"));
        titleId.setText(item_rules.get("duration"));
        packagetext.setText(item_rules.get("packagetext"));

        // A missing title_id makes parseInt receive null, which throws NumberFormatException just
        // as non-numeric text does.
        int title_id = Integer.parseInt(item_rules.get("title_id"));
        // Only an id of 11 sets the duration view to visible; any other id leaves its visibility
        // as the layout or an earlier bind left it.
        if(title_id == 11){
            titleId.setVisibility(View.VISIBLE);
        }

        // Every title_id takes the default branch, so each row gets the same icon whatever its id.
        switch (title_id) {
            default:
                thumb_image.setImageResource(R.drawable.baseline_linear_scale_24);
        }

        return vi;
    }

}
