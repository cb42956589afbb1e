package com.oblatra.waktusolattv.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the tutorial list service; its base URL comes from the native library.
 */
public class AlMathuratApi {

    static {
        System.loadLibrary("native-lib");
    }

    // base URL of the tutorial service (ends with "/"), supplied by the native library
    public static native String baseUrl();

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
