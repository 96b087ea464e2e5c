/*
 * Carries a value string and a timestamp. serialize builds that value from the current user
 * session and the stored UV city, fills both fields and returns the value. The two-argument
 * constructor and the setters carry the fields otherwise.
 */
package com.valdador.bomi.networking.model;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.utils.DateUtils;

import app.di.UserSession;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationData {
    public ApplicationData() {
    }

    private  String value;
    private  String date;

    public String getDate() {
        return date;
    }

    public String getValue() {
        return value;
    }


    /**
     * Builds a double-encoded payload: each session list becomes a Gson JSON string, those strings
     * and the uvIndex object go into an inner object, and that object's text becomes the string
     * under "Value", e.g. {"Value":"{\"shelf\":\"[...]\",...}"}. The subscription key is left out
     * when no subscription data is set.
     */
    public String serialize() {
        JSONObject bomiDataObject = new JSONObject();
        Gson gson = new Gson();
        try {
            JSONObject valueObject = new JSONObject();
            valueObject.put("shelf", gson.toJson(UserSession.getInstance().shelfProducts));
            valueObject.put("routines", gson.toJson(UserSession.getInstance().routines));
            valueObject.put("repetitions", gson.toJson(UserSession.getInstance().repetitions));
            valueObject.put("wishlist", gson.toJson(UserSession.getInstance().wishlistProducts));
            if (UserSession.getInstance().subscriptionData != null)
                valueObject.put("subscription", gson.toJson(UserSession.getInstance().subscriptionData));
            JSONObject uvObject = new JSONObject();
            uvObject.put("city_name", MainApp.getInstance().preferences.getValue("city_name", ""));
            uvObject.put("city_lat", MainApp.getInstance().preferences.getValue("city_lat", ""));
            uvObject.put("city_lon", MainApp.getInstance().preferences.getValue("city_lon", ""));
            valueObject.put("uvIndex", uvObject);
            bomiDataObject.put("Value", valueObject.toString());
            this.date = DateUtils.getCurrentUtcTimestamp();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.value = bomiDataObject.toString();
        return this.value;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ApplicationData(String value, String date) {
        this.value = value;
        this.date = date;
    }

}
