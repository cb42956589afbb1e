package app.adapter;

import android.database.DataSetObservable;

import java.util.ArrayList;

/** Holds the listed sliders; observers hear when the list changes. */
public class SliderAdapter {
    public ArrayList sliders = new ArrayList();
    public DataSetObservable observable = new DataSetObservable();
}
