/*
 * Shows the weather for the city saved by CityPickerFragment. onViewCreated reads the city name
 * and coordinates from preferences, shows a free-trial banner when the subscription is a free
 * trial, fills in the city and today's date, and attaches the change-city and account buttons.
 * With a network connection it then starts two independent requests, current weather and UV index,
 * and each feeds its own LiveData that an observer turns into views. Without a connection it shows
 * an error dialog instead.
 */
package app.weather;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.networking.model.WeatherResponse;
import com.valdador.bomi.networking.model.WeatherUvData;
import com.valdador.bomi.utils.DateUtils;
import com.valdador.bomi.utils.SubscriptionType;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.billing.UiUtils;
import app.billing.ViewModelFactory;
import app.databinding.WeatherBaseBinding;
import app.di.PrefsStore;
import app.di.UserSession;
import app.reminder.AppHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherFragment extends Fragment {
    public double latitude,longitude;
    public String cityName;
    public final PrefsStore preferences = MainApp.getInstance().preferences;
    public MainActivity activity;
    public WeatherViewModel viewModel;
    public WeatherBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = (MainActivity) getActivity();

        ViewModelProvider.Factory factory = new ViewModelFactory();
        this.viewModel = new ViewModelProvider(this, factory).get(WeatherViewModel.class);

        this.binding = DataBindingUtil.inflate(inflater, R.layout.view_spf, container, false);
        binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try{
            this.cityName=preferences.getValue("city_name","");
            // If a key is empty or not numeric, parseDouble throws and the trace is printed. The
            // remaining fields keep their earlier values (0.0 on a new fragment), and the requests
            // below still run with them.
            this.latitude=Double.parseDouble(preferences.getValue("city_lat",""));
            this.longitude=Double.parseDouble(preferences.getValue("city_lon",""));
        }catch(Exception e){
            e.printStackTrace();
        }

        // Any other subscription type leaves freeTrialText with the visibility it has in the
        // layout.
        if(UserSession.getInstance().subscriptionData.getType() == SubscriptionType.FreeTrial){
            String expDate=DateUtils.formatExpirationDate(UserSession.getInstance().subscriptionData.getExpiration());

            // The expiration date is inserted into the free_trial_ends string and rendered as
            // HTML, so markup in that resource shows as styling.
            binding.freeTrialText.setText(Html.fromHtml(String.format(getString(R.string.free_trial_ends),expDate)));
            binding.freeTrialText.setVisibility(View.VISIBLE);
        }

        binding.cityNameText.setText(this.cityName);
        // Formats the current device time as abbreviated weekday, two-digit day and abbreviated
        // month in the default locale.
        binding.dateText.setText(new SimpleDateFormat("E, dd MMM", Locale.getDefault()).format(new Date()));

        binding.changeCityButton.setOnClickListener(new ResetCityClickListener(this));
        binding.accountButton.setOnClickListener(new WeatherNavClickListener(this));

        if(AppHelper.isNetworkConnected()){
            MutableLiveData<WeatherResponse> weatherLiveData = new MutableLiveData<>();
            // Units are metric, and every block except current conditions is excluded, so
            // WeatherResponseObserver reads only the current section and the timezone offset.
            AppHelper.getWeatherService().getOneCall(latitude, longitude, MainApp.getInstance().getString(R.string.open_weather_key), "metric", "minutely,hourly,daily,alerts").enqueue(new WeatherCallback(this.viewModel.repository, weatherLiveData));
            // Both observers use the view lifecycle owner, so a response that arrives after the
            // view is destroyed never reaches the binding.
            weatherLiveData.observe(getViewLifecycleOwner(), new WeatherResponseObserver(this));


            MutableLiveData<WeatherUvData> uvLiveData = new MutableLiveData<>();
            AppHelper.getWeatherService().getUvIndex(MainApp.getInstance().getString(R.string.open_weather_key), latitude, longitude).enqueue(new UvCallback(this.viewModel.repository, uvLiveData));
            uvLiveData.observe(getViewLifecycleOwner(), new UvDataObserver(this));


        }else{
            UiUtils.showDialog(activity,"",getString(R.string.internet_connection_error), SweetAlertDialog.ERROR_TYPE);
        }



    }
}
