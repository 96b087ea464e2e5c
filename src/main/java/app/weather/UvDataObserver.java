/*
 * Observer on the weather screen that turns a UV reading into two labels: the index with one
 * decimal after a bold heading, and advice picked from five bands of the index. A null reading
 * leaves both labels as they are.
 */
package app.weather;

import android.text.Html;

import androidx.lifecycle.Observer;

import com.valdador.bomi.networking.model.WeatherUvData;

import java.util.Locale;

/**
 * Fills the UV index and the sun advice for it from a WeatherUvData.
 */
public final class UvDataObserver implements Observer<WeatherUvData> {
    /**
     * The fragment whose binding holds the two labels that are filled.
     */
    public final WeatherFragment fragment;

    public UvDataObserver(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(WeatherUvData uvData) {
        // UvCallback passes a null body on for an error response; the labels then keep their
        // layout text.
        if (uvData == null) return;
        float uvIndex = uvData.value;
        // Formatted in the default locale, so 7.46 shows as 7.5, or 7,5 where the decimal mark is
        // a comma. Html.fromHtml turns the b tags into bold text.
        fragment.binding.spfText.setText(Html.fromHtml(String.format(Locale.getDefault(), "<b>UV index:</b> %.1f", uvIndex)));
        String advice;
        // The bands are tested from the low end up, and each upper bound is exclusive: 2.9 is low,
        // 3.0 moderate, 7.9 high, 8.0 very high, and 11.0 or more extreme. A NaN value fails every
        // test and gets the extreme advice.
        if (uvIndex < 3) advice = "Low UV. Sunglasses on bright days; SPF 15+ if you burn easily.";
        else if (uvIndex < 6) advice = "Moderate UV. Wear SPF 30+, a hat and sunglasses; seek shade around midday.";
        else if (uvIndex < 8) advice = "High UV. Apply SPF 30+ every 2 hours and reduce time in the sun from 10 to 16.";
        else if (uvIndex < 11) advice = "Very high UV. Apply SPF 50+, cover up and avoid the sun from 10 to 16.";
        else advice = "Extreme UV. Apply SPF 50+ and stay out of the sun from 10 to 16.";
        fragment.binding.adviceText.setText(advice);
    }
}
