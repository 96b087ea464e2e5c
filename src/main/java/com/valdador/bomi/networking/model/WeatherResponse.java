package com.valdador.bomi.networking.model;

import f.i.c.y.b;

/**
 * Holds the coordinates, the timezone offset as a long, and the nested Current block.
 */
public class WeatherResponse {
    @b("lat")
    public double lat;
    @b("lon")
    public double lon;
    @b("timezone_offset")
    public long timezone_offset;
    @b("current")
    public Current current;
}
