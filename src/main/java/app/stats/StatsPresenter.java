/*
 * Holds no state or logic, and its nested Callback declares no methods.
 */
package app.stats;

/**
 * Presenter of the stats screen; StatsCallback implements its Callback.
 */
public class StatsPresenter {

    public interface Callback {
    }
}
