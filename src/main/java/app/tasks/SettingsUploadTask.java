package app.tasks;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.networking.model.ApplicationData;

import app.di.DataRepository;
import app.di.LoggingCallback;
import app.reminder.AppHelper;

public final class SettingsUploadTask implements Runnable {
    public static final SettingsUploadTask instance = new SettingsUploadTask();

    @Override
    public void run() {
        DataRepository repository = MainApp.getInstance().getRepository();
        // Serialized when the task runs, so a delayed run uploads the state current at that
        // moment.
        // A user whose log-in brought no application data has none yet: a new one then.
        if (MainApp.getInstance().appData == null) MainApp.getInstance().appData = new ApplicationData();
        String appData = MainApp.getInstance().appData.serialize();
        AppHelper.getLiveService().setApplicationData(appData).enqueue(new LoggingCallback(repository));
    }
}
