/*
 * Lets the user pick a city from the Places autocomplete screen and stores its name and
 * coordinates in preferences. PlaceSearchClickListener starts the search with request code 1.
 * onActivityResult receives the chosen place and logs it along with an analytics event, then
 * saveCity stores it and opens WeatherFragment. If all three preference values are already
 * non-empty when the view is created, the picker forwards straight to WeatherFragment;
 * ResetCityClickListener sets them to empty strings so the picker stays shown.
 */
package app.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;

import androidx.databinding.DataBindingUtil;

import app.util.StringHelper;
import app.databinding.SelectLocationBaseBinding;
import app.di.PrefsStore;
import app.logger.Logger;

import java.util.Objects;

public class CityPickerFragment extends Fragment {

    public PlacesClient placesClient;
    public MainActivity activity;

    public SelectLocationBaseBinding binding;
    public final PrefsStore preferences = MainApp.getInstance().preferences;


    /**
     * Writes the three keys that WeatherFragment reads back and ResetCityClickListener clears,
     * then replaces this fragment; lat and lon must be text that Double.parseDouble accepts.
     */
    public final void saveCity(String cityName,String lat,String lon){
        preferences.putValue("city_name",cityName);
        preferences.putValue("city_lat",lat);
        preferences.putValue("city_lon",lon);
        activity.replaceFragment(new WeatherFragment());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 1 is the request code PlaceSearchClickListener passes to startActivityForResult; any
        // other code goes to the superclass.
        if (requestCode == 1) {

            // A cancelled search does nothing.
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = Objects.requireNonNull(data);
                Place place = Autocomplete.getPlaceFromIntent(intent);
                String message = StringHelper.newStringBuilder("Place: ").append(place.getName()).append(", ").append(place.getId()).toString();
                Logger.dispatcher.logObject(message);
                Bundle bundle = StringHelper.bundleOf(
                        "city_name", place.getName()
                );
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MainApp.getInstance().getApplicationContext());
                firebaseAnalytics.logEvent("SelectCity", bundle);
                
                // The coordinates are stored as String.valueOf text, which WeatherFragment parses
                // back. LAT_LNG is among the fields the search requests, and requireNonNull throws
                // if the place still has no coordinates.
                saveCity(place.getName(),String.valueOf(Objects.requireNonNull(place.getLatLng()).latitude),String.valueOf(Objects.requireNonNull(place.getLatLng()).longitude));

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Intent intent = Objects.requireNonNull(data);
                Status status = Autocomplete.getStatusFromIntent(intent);
                Logger.dispatcher.logObject(status);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = (MainActivity) getActivity();

        this.binding = DataBindingUtil.inflate(inflater, R.layout.view_spf_unknown, container, false);
        binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The Places SDK is initialized once per process; later views reuse it and only create a
        // new client.
        if (!Places.isInitialized()) {
            Places.initialize(this.activity, getString(R.string.google_key));
        }
        this.placesClient = Places.createClient(this.activity);

        binding.selectLocationButton.setOnClickListener(new PlaceSearchClickListener(this));
        binding.backText.setOnClickListener(new ChangeCityNavClickListener(this));


        // A missing key reads as an empty string, which the check below treats as no saved city.
        String cityName=preferences.getValue("city_name","");
        String lat=preferences.getValue("city_lat","");
        String lon=preferences.getValue("city_lon","");

        //a city is already saved: go straight to the weather screen
        if(!cityName.isEmpty() && !lat.isEmpty() && !lon.isEmpty()){
            // Writes the same three values back and replaces this fragment with WeatherFragment.
            saveCity(cityName,lat,lon);
        }
    }
}
