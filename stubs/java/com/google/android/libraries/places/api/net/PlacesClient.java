// Stand-in for Google Places' old Autocomplete API (com.google.android.libraries.places): the
// client type. The app only keeps it, so it has no members.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
