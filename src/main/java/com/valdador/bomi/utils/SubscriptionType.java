/*
 * Gson maps each subscription type to its numeric string "0" to "4", and getValue gives the
 * matching int code for comparisons.
 */
package com.valdador.bomi.utils;

import com.google.gson.annotations.SerializedName;

public enum SubscriptionType {

    @SerializedName("0")
    Monthly(0),
    @SerializedName("1")
    Yearly(1),
    @SerializedName("2")
    Lifetime(2),
    @SerializedName("3")
    Custom(3),
    @SerializedName("4")
    FreeTrial(4);

    private final int mValue;


    SubscriptionType(int mValue) {
        this.mValue = mValue;
    }

    public int getValue() {
        return mValue;
    }
}
