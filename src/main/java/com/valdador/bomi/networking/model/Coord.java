/*
 * Gson fills the lat and lon floats from the same-named JSON keys.
 */
package com.valdador.bomi.networking.model;

import com.google.gson.annotations.SerializedName;

public class Coord {
  @SerializedName("lat")
  public float lat;

  @SerializedName("lon")
  public float lon;
}
