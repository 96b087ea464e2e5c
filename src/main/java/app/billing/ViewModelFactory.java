/*
 * Builds the app's ViewModels for a ViewModelProvider by testing the requested class against each
 * known type in turn; the login, weather and sign-up models receive the MainApp instance.
 */
package app.billing;

import com.valdador.bomi.application.MainApp;

import app.home.ProductListViewModel;
import app.ui.login.LoginViewModel;
import app.ui.productdetail.ProductDetailViewModel;
import app.register.SignUpViewModel;
import app.ui.shelf.ShelfViewModel;
import app.ui.shelf.ShelfListViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fábrica de los ViewModels de la aplicación.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * isAssignableFrom matches when the requested class is the listed class or a supertype of it,
     * and the first match wins, so asking for ViewModel.class itself returns a
     * ProductListViewModel.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Crea el ViewModel pedido según su clase:
        if (modelClass.isAssignableFrom(ProductListViewModel.class)) {
            return (T) new ProductListViewModel();
        }
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(MainApp.getInstance());
        }
        if (modelClass.isAssignableFrom(app.weather.WeatherViewModel.class)) {
            return (T) new app.weather.WeatherViewModel(MainApp.getInstance());
        }
        if (modelClass.isAssignableFrom(ProductDetailViewModel.class)) {
            return (T) new ProductDetailViewModel();
        }
        if (modelClass.isAssignableFrom(ShelfListViewModel.class)) {
            return (T) new ShelfListViewModel();
        }
        if (modelClass.isAssignableFrom(ShelfViewModel.class)) {
            return (T) new ShelfViewModel();
        }
        if (modelClass.isAssignableFrom(SignUpViewModel.class)) {
            return (T) new SignUpViewModel(MainApp.getInstance());
        }
        // Any class that matches none of the seven checks is rejected here.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
