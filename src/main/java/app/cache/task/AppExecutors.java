/*
 * Holds three shared executors: one background thread for disk work, a pool of three threads for
 * network work, and one that hands tasks to the Android main thread.
 */
package app.cache.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    public final Executor diskIO;

    public final Executor networkIO;

    public final Executor mainThread;


    public AppExecutors() {
        // A single thread runs disk tasks one at a time, in the order they were submitted.
        this.diskIO = Executors.newSingleThreadExecutor();
        this.networkIO = Executors.newFixedThreadPool(3);
        this.mainThread = new MainThreadExecutor();
    }

    public static class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }

}
