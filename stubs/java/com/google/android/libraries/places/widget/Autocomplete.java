// Stand-in for Google Places' old Autocomplete API (com.google.android.libraries.places): builds
// the Intent that opens AutocompleteActivity and reads the Place or the error Status from its
// result Intent.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    static final String EXTRA_FIELDS = "places_fields";
    static final String EXTRA_PLACE = "places_place";
    static final String EXTRA_STATUS = "places_status";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }

    public static class IntentBuilder {
        private final List<Place.Field> fields;

        /**
         * The mode is ignored in this stub; the library uses it to choose between fullscreen and
         * overlay display.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public Intent build(Context context) {
            String[] names = new String[fields.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = fields.get(i).name();
            }
            return new Intent(context, AutocompleteActivity.class).putExtra(EXTRA_FIELDS, names);
        }
    }
}
