/*
 * Gson reads and writes each status as its numeric string "0" to "4" through SerializedName, and
 * getValue returns the same number as an int.
 */
package com.valdador.bomi.utils;

import com.google.gson.annotations.SerializedName;

public enum SubscriptionStatus {
    @SerializedName("0")
    Active(0),
    @SerializedName("1")
    OnHold(1),
    @SerializedName("2")
    GracePeriod(2),
    @SerializedName("3")
    FreeTrial(3),
    @SerializedName("4")
    Expired(4);

    private final int mValue;

    SubscriptionStatus(int value) {
        mValue=value;
    }

    public int getValue(){
        return mValue;
    }
}
