/*
 * Holds no state or methods; WeatherViewModel creates one, which is passed to the weather
 * callbacks.
 */
package app.weather;

public class WeatherRepository {
    public WeatherRepository() {
    }
}
