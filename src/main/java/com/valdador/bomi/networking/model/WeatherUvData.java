package com.valdador.bomi.networking.model;

import f.i.c.y.b;

/**
 * date is a long, while lat, lon and value are floats.
 */
public class WeatherUvData {
    @b("lat")
    public float lat;
    @b("lon")
    public float lon;
    @b("date")
    public long date;
    @b("value")
    public float value;
}
