/*
 * Feeds a ListView from a list of string maps, one map per row, inflating list_row_tabung and
 * copying four map values into its text views. The adapter keeps the caller's list rather than a
 * copy, so getCount follows later changes to it, and the caller must notify the adapter after
 * making them. getView reuses the recycled row when one is passed, applies a font from the assets
 * to three of the labels, then sets the text from the map at that position.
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

import com.oblatra.waktusolattv.AppResources;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapterTabung extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Static, so every instance shares one inflater, and each constructor call replaces it with
     * one taken from its own activity.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader; 
    
    public LazyAdapterTabung(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader=new ImageLoader(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position itself as an Integer, not the row map; the map stays reachable only
     * through the list passed to the constructor.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(AppResources.layout.list_row_tabung, null);

        Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/AftaSansThin-Regular.otf");

        TextView title = (TextView)vi.findViewById(AppResources.id.title); // title
        TextView titleCaption = (TextView)vi.findViewById(AppResources.id.titleId);
        TextView artist = (TextView)vi.findViewById(AppResources.id.logtime);
        TextView packagetext = (TextView)vi.findViewById(AppResources.id.packagetext);
        ImageView thumb_image=(ImageView)vi.findViewById(AppResources.id.list_image); // thumb image
        
        title.setTypeface(myTypeface);
        titleCaption.setTypeface(myTypeface);
        artist.setTypeface(myTypeface);

        HashMap<String, String> song = new HashMap<String, String>();
        song = data.get(position);
        
        // Setting all values in listview
        title.setText(song.get("title"));
        // Map keys do not follow view names: "duration" fills the titleId label and "artist" fills
        // the logtime label.
        titleCaption.setText(song.get("duration"));
        packagetext.setText(song.get("packagetext"));
        artist.setText(song.get("artist"));
        
        return vi;
    }
}
