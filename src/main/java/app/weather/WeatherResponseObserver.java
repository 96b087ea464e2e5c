/*
 * Fills the weather screen from a current-weather response: the temperature, pressure, humidity,
 * sunrise and sunset text, then the icon of the first weather condition, loaded with Glide.
 */
package app.weather;

import android.text.Html;

import com.bumptech.glide.Glide;
import com.valdador.bomi.networking.model.WeatherResponse;
import com.valdador.bomi.utils.DateUtils;

import androidx.lifecycle.Observer;

import java.util.Locale;

public final class WeatherResponseObserver implements Observer<WeatherResponse> {
    public final WeatherFragment fragment;

    public WeatherResponseObserver(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(WeatherResponse weatherResponse) {
        // The int casts truncate toward zero, so 21.7 shows as 21 and -3.9 as -3.
        fragment.binding.temperatureText.setText(String.format(Locale.getDefault(),"%s ℃ (feels like %s ℃)",(int)weatherResponse.current.temp,(int)weatherResponse.current.feels_like));
        fragment.binding.pressureText.setText(Html.fromHtml(String.format("<b>Pressure:</b> %s hPa",weatherResponse.current.pressure)));
        // %% writes a literal percent sign after the humidity value.
        fragment.binding.humidityText.setText(Html.fromHtml(String.format("<b>Humidity:</b> %s %% ",weatherResponse.current.humidity)));
        fragment.binding.sunriseText.setText(Html.fromHtml(String.format("<b>Sunrise:</b> %s", DateUtils.formatTimeOfDay((long) weatherResponse.current.sunrise, weatherResponse.timezone_offset))));
        fragment.binding.sunsetText.setText(Html.fromHtml(String.format("<b>Sunset:</b> %s",DateUtils.formatTimeOfDay((long) weatherResponse.current.sunset, weatherResponse.timezone_offset))));

        // Only the first condition's icon is shown; with a null or empty list, the icon view keeps
        // whatever it held before.
        if(weatherResponse.current.weather!=null && !weatherResponse.current.weather.isEmpty()){
            String icon = weatherResponse.current.weather.get(0).icon;

            String imageUrl=String.format(Locale.getDefault(),"https://openweathermap.org/img/wn/%s@2x.png",icon);
            // The "server_base_url" setting, when set, replaces the icon host, as it does the weather host.
            String serverBaseUrl = fragment.preferences.getValue("server_base_url", "");
            // With a setting value S, the default scheme and host are swapped for S, so the result
            // is S followed by img/wn/ and the icon file name.
            if (!serverBaseUrl.isEmpty()) imageUrl = imageUrl.replace("https://openweathermap.org/", serverBaseUrl);
            // Glide.with(fragment) ties the load to the fragment's lifecycle.
            Glide.with(fragment).load(imageUrl).into(fragment.binding.weatherIcon);
        }
    }
}
