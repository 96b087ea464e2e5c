/*
 * Gson reads the "3h" key, not a legal Java name, into h3.
 */
package com.valdador.bomi.networking.model;

import com.google.gson.annotations.SerializedName;

public class Rain {
  @SerializedName("3h")
  public float h3;
}
