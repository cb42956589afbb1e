package com.oblatra.waktusolattv.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatra.waktusolattv.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class LazyAdapterAdminVideo extends BaseAdapter {

    private Activity activity;
    /**
     * Static, so constructing another adapter replaces the inflater shared by every instance of
     * this class.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader;
    private ArrayList<HashMap<String, String>> data;

    public LazyAdapterAdminVideo(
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
        // Reuses a recycled row when one is given, and inflates a new row only otherwise.
        if (vi == null){
            vi = inflater.inflate(R.layout.list_row_admin_video, null);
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

        String Path = mItems.get("duration");

        // Both Uri.parse and startsWith need a non-null duration value, so every row map must
        // carry that key.
        Uri imageUri = Uri.parse(Path);
        if (Path.startsWith("content://")){
            try {
                // A missing or unreadable URI throws FileNotFoundException, which is an
                // IOException, so the catch below shows the built-in image instead.
                InputStream inputStream = activity.getContentResolver().openInputStream(imageUri);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                thumb_image.setImageBitmap(bitmap);
                inputStream.close();
            } catch (IOException e) {
                String ss = e.getMessage();
                thumb_image.setImageResource(R.drawable.wstva);
            }
        } else {
            // decodeFile returns null for a missing or undecodable file rather than throwing,
            // which is why the result is checked for null.
            Bitmap bitmap = BitmapFactory.decodeFile(Path);
            if (bitmap != null){
                thumb_image.setImageBitmap(bitmap);
            } else {
                thumb_image.setImageResource(R.drawable.wstva);
            }
        }

        // The end date is read as day-month-year at midnight local time, so an end date of today
        // already shows red; text that does not parse shows green.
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
            txtTarikhTamat.setTextColor(Color.GREEN);
        }

        return vi;
    }

    /**
     * Shifts the entry at fromPosition to toPosition one neighbour swap at a time. For example,
     * moving 2 to 0 in [A,B,C] swaps 2 with 1, then 1 with 0, giving [C,A,B]. It then asks the
     * list to redraw.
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
