/*
 * Gson model with temperature, its min and max, pressure and humidity as floats, bound by the
 * annotated JSON keys.
 */
package com.valdador.bomi.networking.model;

import com.google.gson.annotations.SerializedName;

public class Main {
    @SerializedName("temp")
    public float temp;
    @SerializedName("temp_min")
    public float temp_min;
    @SerializedName("temp_max")
    public float temp_max;
    @SerializedName("pressure")
    public float pressure;
    @SerializedName("humidity")
    public float humidity;
}
