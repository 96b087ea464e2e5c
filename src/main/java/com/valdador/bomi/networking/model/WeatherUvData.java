/*
 * UV reading: float coordinates, a long date and a float value, each mapped from its annotated
 * JSON key.
 */
package com.valdador.bomi.networking.model;

import com.google.gson.annotations.SerializedName;

public class WeatherUvData {
    @SerializedName("lat")
    public float lat;
    @SerializedName("lon")
    public float lon;
    @SerializedName("date")
    public long date;
    @SerializedName("value")
    public float value;
}
