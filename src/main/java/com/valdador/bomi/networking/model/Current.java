package com.valdador.bomi.networking.model;

import f.i.c.y.b;

import java.util.ArrayList;

/**
 * "current" block of WeatherResponse. Every number is a double.
 */
public class Current {
    @b("dt")
    public double dt;
    @b("sunrise")
    public double sunrise;
    @b("sunset")
    public double sunset;
    @b("temp")
    public double temp;
    @b("feels_like")
    public double feels_like;
    @b("pressure")
    public double pressure;
    @b("humidity")
    public double humidity;
    @b("weather")
    public ArrayList<Weather> weather = new ArrayList<>();
}
