/*
 * Carries one resultMenu entry of flag and info strings that Gson binds by key. The values stay
 * strings, so whatever a flag means is decided by the code that reads it. Only flag_overlay and
 * flag_wstv have setters, which lets code outside this package overwrite those two values after
 * parsing; the other fields can only be read from there.
 */
package com.oblatra.waktusolattv.retrofit;

import com.google.gson.annotations.SerializedName;

public class ResultMenu {

    public String getFlag_community_id() {
        return flag_community_id;
    }

    public String getFlag_community_my() {
        return flag_community_my;
    }

    public String getFlag_iklaneka_my() {
        return flag_iklaneka_my;
    }

    public String getFlag_info_id() {
        return flag_info_id;
    }

    public String getFlag_info_my() {
        return flag_info_my;
    }

    public String getFlag_menu_id() {
        return flag_menu_id;
    }

    public String getFlag_menu_my() {
        return flag_menu_my;
    }

    public String getFlag_overlay() {
        return flag_overlay;
    }

    public String getFlag_wstv() {
        return flag_wstv;
    }

    public String getInfo_id() {
        return info_id;
    }

    public String getInfo_my() {
        return info_my;
    }

    /**
     * Replaces the parsed value in this object only; nothing here sends it back to the server.
     */
    public void setFlag_overlay(String flag_overlay) {
        this.flag_overlay = flag_overlay;
    }

    public void setFlag_wstv(String flag_wstv) {
        this.flag_wstv = flag_wstv;
    }

    /**
     * A field stays null when its key is absent from the response, so readers must allow for null
     * as well as any string value.
     */
    @SerializedName("flag_info_my")
    String flag_info_my;

    @SerializedName("flag_info_id")
    String flag_info_id;

    @SerializedName("flag_menu_my")
    String flag_menu_my;

    @SerializedName("flag_menu_id")
    String flag_menu_id;

    @SerializedName("flag_wstv")
    String flag_wstv;

    @SerializedName("flag_overlay")
    String flag_overlay;

    @SerializedName("info_id")
    String info_id;

    @SerializedName("info_my")
    String info_my;

    @SerializedName("flag_community_my")
    String flag_community_my;

    @SerializedName("flag_community_id")
    String flag_community_id;

    @SerializedName("flag_iklaneka_my")
    String flag_iklaneka_my;
}
