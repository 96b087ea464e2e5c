/*
 * Top-level weather reply: coordinates, a timezone offset as a long, and the Current block nested
 * under "current".
 */
package com.valdador.bomi.networking.model;

import com.google.gson.annotations.SerializedName;

public class WeatherResponse {
    @SerializedName("lat")
    public double lat;
    @SerializedName("lon")
    public double lon;
    @SerializedName("timezone_offset")
    public long timezone_offset;
    @SerializedName("current")
    public Current current;
}
