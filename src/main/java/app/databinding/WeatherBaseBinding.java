/*
 * Abstract holder for the weather screen's icon and twelve text views, stored as public final
 * fields for subclasses to read. The constructor forwards the binding arguments to
 * ViewDataBinding, then assigns each view parameter to one field. Parameter names differ from
 * field names: tvBack is kept as accountButton and tvDegrees as temperatureText. Nothing is bound
 * to data here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the weather screen. The twelve TextViews arrive in name order, so a subclass must pass
 * them in that order.
 */
public abstract class WeatherBaseBinding extends ViewDataBinding {
    public final ImageView weatherIcon;
    public final TextView adviceText;
    public final TextView accountButton;
    public final TextView changeCityButton;
    public final TextView cityNameText;
    public final TextView dateText;
    public final TextView temperatureText;
    public final TextView freeTrialText;
    public final TextView humidityText;
    public final TextView pressureText;
    public final TextView spfText;
    public final TextView sunriseText;
    public final TextView sunsetText;

    /**
     * Twelve TextView parameters in a row let a swap compile unnoticed. Each field is decided by
     * argument position, not by the view's id.
     */
    public WeatherBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivIcon, TextView tvAdvice, TextView tvBack, TextView tvChangeCity
            , TextView tvCity, TextView tvDate, TextView tvDegrees, TextView tvFreeTrialEnds
            , TextView tvHumidity, TextView tvPressure, TextView tvSpf, TextView tvSunrise
            , TextView tvSunset) {
        super(bindingComponent, root, localFieldCount);
        this.weatherIcon = ivIcon;
        this.adviceText = tvAdvice;
        this.accountButton = tvBack;
        this.changeCityButton = tvChangeCity;
        this.cityNameText = tvCity;
        this.dateText = tvDate;
        this.temperatureText = tvDegrees;
        this.freeTrialText = tvFreeTrialEnds;
        this.humidityText = tvHumidity;
        this.pressureText = tvPressure;
        this.spfText = tvSpf;
        this.sunriseText = tvSunrise;
        this.sunsetText = tvSunset;
    }
}
