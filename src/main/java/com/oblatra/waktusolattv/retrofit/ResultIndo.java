/*
 * Plays the same part as Result for the resultIndo list: Gson copies each JSON string into the
 * field bound to its key, and the getters return it unparsed. Unlike Result it has no Hari or name
 * field and carries city and KotaKod instead.
 */
package com.oblatra.waktusolattv.retrofit;

import com.google.gson.annotations.SerializedName;

public class ResultIndo {

    public String getAsar() {
        return asar;
    }

    public String getCity() {
        return city;
    }

    public String getDhuha() {
        return dhuha;
    }

    public String getImsak() {
        return imsak;
    }

    public String getIsyak() {
        return isyak;
    }

    public String getKotaKod() {
        return KotaKod;
    }

    public String getMaghrib() {
        return maghrib;
    }

    public String getSubuh() {
        return subuh;
    }

    public String getTarikh() {
        return tarikh;
    }

    public String getTarikh_Server() {
        return Tarikh_Server;
    }

    public String getTerbit() {
        return terbit;
    }

    public String getZohor() {
        return zohor;
    }

    /**
     * These keys are lowercase, except KotaKod and Tarikh_Server, while Result's keys are
     * capitalised. Because Gson matches keys exactly, the two models cannot be used for each
     * other's responses.
     */
    @SerializedName("tarikh")
    String tarikh;

    @SerializedName("imsak")
    String imsak;

    @SerializedName("subuh")
    String subuh;

    @SerializedName("terbit")
    String terbit;

    @SerializedName("dhuha")
    String dhuha;

    @SerializedName("zohor")
    String zohor;

    @SerializedName("asar")
    String asar;

    @SerializedName("maghrib")
    String maghrib;

    @SerializedName("isyak")
    String isyak;

    @SerializedName("KotaKod")
    String KotaKod;

    @SerializedName("city")
    String city;

    @SerializedName("Tarikh_Server")
    String Tarikh_Server;

}
