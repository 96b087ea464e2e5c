/*
 * Carries a finished search's results onto the UI thread, where run passes them, with the
 * watcher's fragment, to ProductListFragment.showResults.
 */
package app.home;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import java.util.ArrayList;

public final class ShowResultsRunnable implements Runnable {
    public final SearchTextWatcher task;

    public final ArrayList<ProductListEntity> results;

    public final void run() {
        ProductListFragment.showResults(task.fragment, results);
    }

    public ShowResultsRunnable(SearchTextWatcher task, ArrayList<ProductListEntity> results) {
        this.task = task;
        this.results = results;
    }
}
