/*
 * Gson model for the current-conditions block of a weather reply, reached through
 * WeatherResponse.current; each field is bound by the JSON key in its annotation.
 */
package com.valdador.bomi.networking.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Current {
    @SerializedName("dt")
    public double dt;
    @SerializedName("sunrise")
    public double sunrise;
    @SerializedName("sunset")
    public double sunset;
    @SerializedName("temp")
    public double temp;
    @SerializedName("feels_like")
    public double feels_like;
    @SerializedName("pressure")
    public double pressure;
    @SerializedName("humidity")
    public double humidity;
    @SerializedName("weather")
    public ArrayList<Weather> weather = new ArrayList<>();
}
