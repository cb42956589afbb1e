/*
 * Envelope for every RegisterAPI response: Gson fills whichever lists and strings appear in the
 * JSON, and the getters return them as they are.
 */
package com.oblatra.waktusolattv.retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Value {

    public List<Result> getResult() {
        return result;
    }

    public List<ResultIndo> getResultIndo() {
        return resultIndo;
    }

    public String getValue() {
        return value;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultMenu> getResultMenu() {
        return resultMenu;
    }

    public List<ResultJumlahPromosi> getResultJumlahPromosi() {
        return resultJumlahPromosi;
    }

    public String getKemaskiniversi() {
        return kemaskiniversi;
    }

    /**
     * A list whose key is missing stays null rather than empty, so callers must check for null
     * before iterating; which lists are present depends on the response.
     */
    @SerializedName("result")
    List<Result> result;

    @SerializedName("resultIndo")
    List<ResultIndo> resultIndo;

    @SerializedName("resultJumlahPromosi")
    List<ResultJumlahPromosi> resultJumlahPromosi;

    @SerializedName("resultMenu")
    List<ResultMenu> resultMenu;

    @SerializedName("value")
    String value;

    @SerializedName("message")
    String message;

    @SerializedName("kemaskiniversi")
    String kemaskiniversi;
}
