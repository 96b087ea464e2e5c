/*
 * Opens the full-screen Places autocomplete activity for the city picker. Only the ID, name and
 * coordinates are requested, and the result comes back to CityPickerFragment.onActivityResult
 * under request code 1.
 */
package app.weather;

import android.content.Intent;
import android.view.View;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;
import java.util.List;

public final class PlaceSearchClickListener implements View.OnClickListener {
    public final CityPickerFragment fragment;

    public PlaceSearchClickListener(CityPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(fragment.activity);
        // Started from the fragment rather than the activity, so the result is delivered to the
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, 1);
    }
}
