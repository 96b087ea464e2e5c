// Stand-in for Google Places' old Autocomplete API (com.google.android.libraries.places): the
// small table of cities the stand-in autocomplete screen searches (id, name, latitude,
// longitude in degrees). The weather stand-in's places.json (stubs/server/resources) holds each of them with the
// same coordinates and its own time zone: a city added here goes there too.
package com.google.android.libraries.places.widget;

final class KnownPlaces {
    static final Object[][] CITIES = {
            {"amsterdam", "Amsterdam", 52.3676, 4.9041},
            {"athens", "Athens", 37.9838, 23.7275},
            {"barcelona", "Barcelona", 41.3874, 2.1686},
            {"berlin", "Berlin", 52.5200, 13.4050},
            {"bucharest", "Bucharest", 44.4268, 26.1025},
            {"cluj-napoca", "Cluj-Napoca", 46.7712, 23.6236},
            {"lisbon", "Lisbon", 38.7223, -9.1393},
            {"london", "London", 51.5072, -0.1276},
            {"madrid", "Madrid", 40.4168, -3.7038},
            {"new-york", "New York", 40.7128, -74.0060},
            {"paris", "Paris", 48.8566, 2.3522},
            {"rome", "Rome", 41.9028, 12.4964},
            {"sydney", "Sydney", -33.8688, 151.2093},
            {"tokyo", "Tokyo", 35.6762, 139.6503},
            {"vienna", "Vienna", 48.2082, 16.3738},
    };

    private KnownPlaces() {
    }
}
