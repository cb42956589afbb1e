/*
 * Holds one record from Value's result list as raw strings. Gson fills each field from the JSON
 * key named in its @SerializedName annotation, and the getters return the values unchanged,
 * without parsing any date or time.
 */
package com.oblatra.waktusolattv.retrofit;

import com.google.gson.annotations.SerializedName;

public class Result {

    public String getAsar() {
        return Asar;
    }

    public String getDhuha() {
        return Dhuha;
    }

    public String getHari() {
        return Hari;
    }

    public String getImsak() {
        return Imsak;
    }

    public String getIsyak() {
        return Isyak;
    }

    public String getKod() {
        return Kod;
    }

    public String getMaghrib() {
        return Maghrib;
    }

    public String getName() {
        return name;
    }

    public String getSubuh() {
        return Subuh;
    }

    public String getTarikhServer() {
        return Tarikh_Server;
    }

    public String getTarikh() {
        return Tarikh;
    }

    public String getTerbit() {
        return Terbit;
    }

    public String getZohor() {
        return Zohor;
    }

    /**
     * Gson matches keys case-sensitively, so a response that uses lowercase keys such as tarikh
     * leaves these fields null; ResultIndo is the model that reads lowercase keys.
     */
    @SerializedName("Tarikh")
    String Tarikh;

    @SerializedName("Hari")
    String Hari;

    @SerializedName("Imsak")
    String Imsak;

    @SerializedName("Subuh")
    String Subuh;

    @SerializedName("Terbit")
    String Terbit;

    @SerializedName("Dhuha")
    String Dhuha;

    @SerializedName("Zohor")
    String Zohor;

    @SerializedName("Asar")
    String Asar;

    @SerializedName("Maghrib")
    String Maghrib;

    @SerializedName("Isyak")
    String Isyak;

    @SerializedName("Kod")
    String Kod;

    @SerializedName("name")
    String name;

    /**
     * Returned by getTarikhServer, whose name drops the underscore. A missing key leaves it null.
     */
    @SerializedName("Tarikh_Server")
    String Tarikh_Server;
}
