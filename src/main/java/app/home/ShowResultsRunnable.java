package app.home;

import java.util.ArrayList;

public final class ShowResultsRunnable implements Runnable {
    public final SearchTextWatcher task;

    public final ArrayList results;

    /**
     * Posted with runOnUiThread, so showResults updates views on the UI thread.
     */
    public final void run() {
        SearchTextWatcher task = this.task;

        ArrayList results = this.results;

        ProductListFragment.showResults(task.fragment, results);

    }

    public ShowResultsRunnable(SearchTextWatcher task, ArrayList results) {
        this.task = task;

        this.results = results;
    }
}
