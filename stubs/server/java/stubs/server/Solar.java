/*
 * Part of the stand-in for the weather service (OpenWeather 2.5 onecall / uvi, see StandInServer): sun times
 * and clear-sky UV index from latitude, longitude and date, by the sunrise equation (NOAA / Wikipedia form).
 */
package stubs.server;

final class Solar {

    /** Sun times (unix seconds) and declination (degrees) of the local solar day that holds a moment. */
    record Sun(long sunrise, long noon, long sunset, double declination) { }

    private Solar() { }

    static Sun sun(double lat, double lon, long epochSeconds) {
        long day = Math.floorDiv(epochSeconds + Math.round(lon / 15 * 3600), 86400L); // local day, days since 1970
        double jStar = day - 10957 + 0.0008 - lon / 360;                                  // days since J2000 noon
        double m = (357.5291 + 0.98560028 * jStar) % 360;
        double c = 1.9148 * sin(m) + 0.02 * sin(2 * m) + 0.0003 * sin(3 * m);
        double lambda = (m + c + 180 + 102.9372) % 360;
        double transit = 2451545.0 + jStar + 0.0053 * sin(m) - 0.0069 * sin(2 * lambda);   // Julian date
        double decl = Math.toDegrees(Math.asin(sin(lambda) * sin(23.4397)));
        double cosW = (sin(-0.833) - sin(lat) * sin(decl)) / (cos(lat) * cos(decl));
        double w = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosW))));               // polar day / night clamp
        return new Sun(unix(transit - w / 360), unix(transit), unix(transit + w / 360), decl);
    }

    /** Clear-sky UV index (Madronich: 12.5 * cos(zenith)^2.42) at a moment. */
    static double uvIndex(double lat, double lon, long epochSeconds) {
        Sun s = sun(lat, lon, epochSeconds);
        double hourAngle = 360.0 * (epochSeconds - s.noon()) / 86400;
        double cosZenith = sin(lat) * sin(s.declination()) + cos(lat) * cos(s.declination()) * cos(hourAngle);
        return cosZenith <= 0 ? 0 : Math.round(12.5 * Math.pow(cosZenith, 2.42) * 100) / 100.0;
    }

    private static long unix(double julianDate) {
        return Math.round((julianDate - 2440587.5) * 86400);
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }
}
