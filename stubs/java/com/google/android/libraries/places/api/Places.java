// Stand-in for Google Places' old Autocomplete API (com.google.android.libraries.places), which
// no registry serves: remembers the API key and hands out a client.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        // This stub has no initialization check; the real Places throws when it has not been
        // initialized.
        return new PlacesClient() {
        };
    }
}
