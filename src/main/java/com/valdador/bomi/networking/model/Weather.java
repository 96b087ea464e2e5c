/*
 * One entry of Current.weather: a numeric id plus main, description and icon strings, bound by the
 * annotated keys.
 */
package com.valdador.bomi.networking.model;

import com.google.gson.annotations.SerializedName;

public class Weather {
    @SerializedName("id")
    public int id;
    @SerializedName("main")
    public String main;
    @SerializedName("description")
    public String description;
    @SerializedName("icon")
    public String icon;
}
