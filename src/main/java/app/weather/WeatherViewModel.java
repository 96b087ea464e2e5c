/*
 * Keeps one WeatherRepository for each ViewModel instance; WeatherFragment gets the ViewModel
 * through ViewModelFactory and passes the repository to both weather callbacks.
 */
package app.weather;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class WeatherViewModel extends AndroidViewModel {
    public final WeatherRepository repository;

    public WeatherViewModel(@NonNull Application application) {
        super(application);

        this.repository=new WeatherRepository();
    }
}
