package com.valdador.bomi.networking.model;

import f.i.c.y.b;

/**
 * There is no getter. The value is set only through the constructor.
 */
public  class ValidationInfo {
    @b("ValidationInfo")
    private  String ValidationInfo;

    public ValidationInfo() {
    }

    public ValidationInfo(String validationInfo) {
        this.ValidationInfo = validationInfo;
    }
}
