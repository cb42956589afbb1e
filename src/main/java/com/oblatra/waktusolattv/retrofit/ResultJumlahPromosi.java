/*
 * Model for one resultJumlahPromosi entry; Gson fills it and callers read it through getters.
 */
package com.oblatra.waktusolattv.retrofit;

import com.google.gson.annotations.SerializedName;

public class ResultJumlahPromosi {

    public String getId() {
        return id;
    }

    /**
     * getKod returns Kod_Profile and getNama returns nama_status_profile, so these getter names do
     * not match their JSON keys.
     */
    public String getKod() {
        return Kod_Profile;
    }

    public String getMesej() {
        return mesej;
    }

    public String getNama() {
        return nama_status_profile;
    }

    public String getOwner() {
        return owner;
    }

    public String getStatusProfile() {
        return status_profile;
    }

    public String getTajuk() {
        return tajuk;
    }

    public String getTarikh() {
        return tarikh;
    }

    String id;

    String tajuk;

    String mesej;

    String owner;

    String tarikh;

    @SerializedName("Kod_Profile")
    String Kod_Profile;

    @SerializedName("status_profile")
    String status_profile;

    @SerializedName("nama_status_profile")
    String nama_status_profile;
}
