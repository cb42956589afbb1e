/*
 * Declares Retrofit GET endpoints, each resolved against the client's base URL. Every argument is
 * sent as a query parameter, and all four responses are parsed from JSON into the same Value
 * envelope.
 */
package com.oblatra.waktusolattv.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RegisterAPI {

    /**
     * Retrofit leaves out a query parameter whose argument is null, so a null tarikh, kod or nama
     * sends no Tarikh, Kod or name key.
     */
    @GET("box_malaysia_hijri_two_month_v3_05102023.php")
    Call<Value> wsmview(@Query("Tarikh") String tarikh,
                        @Query("Kod") String kod,
                        @Query("name") String nama);

    @GET("status_wstv.php")
    Call<Value> wsmLed(@Query("Tarikh") String tarikh,
                       @Query("Kod") String kod);

    @GET("jumlah_template.php")
    Call<Value> wsmJumlahTemplate(@Query("id") String id,
                                  @Query("nama") String nama);

    @GET("box_indonesia_hijri_two_month_v3_05102023.php")
    Call<Value> wsmindonesia(@Query("Tarikh") String tarikh,
                             @Query("Kod") String kod,
                             @Query("name") String name);

}
