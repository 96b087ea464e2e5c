/*
 * Wraps one string under the JSON key "ValidationInfo"; with no getter, the value is reachable
 * only through serialization.
 */
package com.valdador.bomi.networking.model;

import com.google.gson.annotations.SerializedName;

public  class ValidationInfo {
    @SerializedName("ValidationInfo")
    private  String ValidationInfo;

    public ValidationInfo() {
    }

    public ValidationInfo(String validationInfo) {
        this.ValidationInfo = validationInfo;
    }
}
