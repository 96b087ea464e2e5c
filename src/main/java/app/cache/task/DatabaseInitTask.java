/*
 * A task that gets the AppDatabase instance with the given executors, then marks the database as
 * created through its isDatabaseCreated value.
 */
package app.cache.task;

import android.content.Context;

import com.valdador.bomi.persistance.db.AppDatabase;

public final class DatabaseInitTask implements Runnable {

    public final Context context;
    public final AppExecutors appExecutors;

    public DatabaseInitTask(Context context, AppExecutors appExecutors) {
        this.context = context;
        this.appExecutors = appExecutors;
    }

    @Override
    public final void run() {
        // postValue can be called from a worker thread, which is where this task may run.
        AppDatabase.getInstance(context, appExecutors).isDatabaseCreated.postValue(Boolean.TRUE);
    }
}
