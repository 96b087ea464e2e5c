package app.tasks;

import android.os.Handler;

import androidx.lifecycle.Observer;

/**
 * Schedules an app data upload five seconds after a change is signalled.
 */
public final class DelayedSyncObserver implements Observer {

    public static final DelayedSyncObserver instance = new DelayedSyncObserver();

    @Override
    public void onChanged(Object t) {
        // Only a true value schedules an upload, 5000 ms later, on the calling thread's looper.
        if ((boolean) t) new Handler().postDelayed(ApplicationDataUploadTask.instance, 5000);
    }
}
