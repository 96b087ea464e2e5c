/*
 * Runs the product search as the list's search bar changes, waiting until typing pauses. The
 * search runs on a timer thread, and the results go back to the UI thread through
 * ShowResultsRunnable.
 */
package app.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SearchTextWatcher implements TextWatcher {
    public final ProductListFragment fragment;

    public Timer timer;

    public SearchTextWatcher(ProductListFragment fragment) {
        this.fragment = fragment;
        this.timer = new Timer();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    // Debounces typing: the search runs 500 ms after the last change
    public void afterTextChanged(final Editable editable) {
        // A cancelled Timer cannot schedule again, so each edit drops the pending search and
        // creates a fresh timer.
        this.timer.cancel();
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            public void run() {
                // The editable is read when the timer fires, so the search uses the text as it is
                // then.
                ArrayList<ProductListEntity> results = ProductListFragment.search(fragment, editable.toString());
                fragment.activity.runOnUiThread(new ShowResultsRunnable(SearchTextWatcher.this, results));
            }
        }, 500L);
    }
}
