/*
 * Gson model for one page of the response: a total under jumlah, a page number under page and the
 * ResultTadabbur entries under results.
 */
package com.oblatra.waktusolattv.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopRatedMoviesTadabbur {

    @SerializedName("jumlah")
    @Expose
    private Integer jumlah;

    @SerializedName("page")
    @Expose
    private Integer page;

    /**
     * Stays null when the JSON has no results key, so callers must check before passing it to the
     * adapter's addAll.
     */
    @SerializedName("results")
    @Expose
    private List<ResultTadabbur> results = null;

    public Integer getJumlah() {
        return jumlah;
    }

    public Integer getPage() {
        return page;
    }

    public List<ResultTadabbur> getResults() {
        return results;
    }

    public void setJumlah(Integer jumlah) {
        this.jumlah = jumlah;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setResults(List<ResultTadabbur> results) {
        this.results = results;
    }

}
