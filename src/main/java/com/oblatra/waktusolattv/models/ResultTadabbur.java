/*
 * Gson model for one entry of a results list, each field bound to the JSON key named in its
 * annotation and exposed through getters only. Gson fills the fields by reflection through the
 * implicit no-argument constructor, which the list adapter also calls to make its all-null loading
 * placeholder.
 */
package com.oblatra.waktusolattv.models;

import com.google.gson.annotations.SerializedName;

public class ResultTadabbur {

    @SerializedName("id")
    String id;

    @SerializedName("template")
    String template;

    /**
     * Gson matches keys case-sensitively, so capitalised keys such as Kod and Tarikh must appear
     * exactly so in the JSON.
     */
    @SerializedName("Kod")
    String Kod;

    @SerializedName("Tarikh")
    String Tarikh;

    @SerializedName("ulang")
    String ulang;

    @SerializedName("Tadabbur_Id")
    String Tadabbur_Id;

    @SerializedName("malay")
    String malay;

    @SerializedName("arab")
    String arab;

    @SerializedName("owner")
    String owner;

    @SerializedName("today")
    String today;

    @SerializedName("mesej")
    String mesej;

    @SerializedName("indo")
    String indo;

    @SerializedName("ayat")
    String ayat;

    @SerializedName("tarikh_berikutnya")
    String tarikh_berikutnya;

    @SerializedName("Tadabbur_En")
    String Tadabbur_En;

    /**
     * The list adapter reads only tajuk and mesej, using them as the row title and as text plus
     * link.
     */
    @SerializedName("tajuk")
    String tajuk;

    public String getArab() {
        return arab;
    }

    public String getAyat() {
        return ayat;
    }

    public String getId() {
        return id;
    }

    public String getIndo() {
        return indo;
    }

    public String getKod() {
        return Kod;
    }

    public String getMalay() {
        return malay;
    }

    public String getMesej() {
        return mesej;
    }

    public String getOwner() {
        return owner;
    }

    public String getTadabbur_En() {
        return Tadabbur_En;
    }

    public String getTadabbur_Id() {
        return Tadabbur_Id;
    }

    public String getTajuk() {
        return tajuk;
    }

    public String getTarikh() {
        return Tarikh;
    }

    public String getTarikh_berikutnya() {
        return tarikh_berikutnya;
    }

    public String getTemplate() {
        return template;
    }

    public String getToday() {
        return today;
    }

    public String getUlang() {
        return ulang;
    }
}
