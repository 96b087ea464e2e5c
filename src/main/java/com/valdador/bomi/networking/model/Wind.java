/*
 * Gson fills the speed and deg floats from the same-named JSON keys.
 */
package com.valdador.bomi.networking.model;

import com.google.gson.annotations.SerializedName;

public class Wind {
  @SerializedName("speed")
  public float speed;

  @SerializedName("deg")
  public float deg;
}
