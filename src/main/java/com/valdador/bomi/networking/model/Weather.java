package com.valdador.bomi.networking.model;

import f.i.c.y.b;

/**
 * One entry of the list in Current.weather.
 */
public class Weather {
    @b("id")
    public int id;
    @b("main")
    public String main;
    @b("description")
    public String description;
    @b("icon")
    public String icon;
}
