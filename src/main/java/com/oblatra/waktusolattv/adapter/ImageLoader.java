package com.oblatra.waktusolattv.adapter;

import android.content.Context;

/**
 * Made by each list adapter; the adapters set their row images themselves and call none of its
 * methods.
 */
public class ImageLoader {

    public ImageLoader(Context context) {
    }
}
