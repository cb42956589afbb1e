/*
 * Declares one Retrofit GET endpoint that sends page and emel as query parameters and parses the
 * JSON reply into TopRatedMoviesTadabbur.
 */
package com.oblatra.waktusolattv.retrofit;

import com.oblatra.waktusolattv.models.TopRatedMoviesTadabbur;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TemplateMainApi {
    /**
     * page is an int, so it is always sent; emel is left out when it is null.
     */
    @GET("tutorial_video_waktu_solat_tv.php")
    Call<TopRatedMoviesTadabbur> getTopRatedMovies(
            @Query("page") int page,
            @Query("emel") String emel
    );
}
