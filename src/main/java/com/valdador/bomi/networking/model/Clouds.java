/*
 * Gson maps the JSON object's "all" key onto one float field.
 */
package com.valdador.bomi.networking.model;

import com.google.gson.annotations.SerializedName;

public class Clouds {
  @SerializedName("all")
  public float all;
}
