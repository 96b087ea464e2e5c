// Stand-in for play-services-maps' LatLng (com.google.android.gms.maps.model), which the build
// does not serve: a latitude/longitude pair in degrees, as returned by the Places stand-in.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
