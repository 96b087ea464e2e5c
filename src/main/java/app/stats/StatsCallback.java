/*
 * Implements StatsPresenter.Callback with no members of its own and keeps no state.
 */
package app.stats;

public class StatsCallback implements StatsPresenter.Callback {

    public StatsCallback(StatsPresenter presenter) {
    }
}
