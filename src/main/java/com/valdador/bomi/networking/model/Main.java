package com.valdador.bomi.networking.model;

import f.i.c.y.b;

/**
 * Its fields are floats, unlike the doubles in Current.
 */
public class Main {
    @b("temp")
    public float temp;
    @b("temp_min")
    public float temp_min;
    @b("temp_max")
    public float temp_max;
    @b("pressure")
    public float pressure;
    @b("humidity")
    public float humidity;
}
