package app.di;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Writes the app data from the login response into the local database: shelf products, then
 * routines, then completed repetitions, each read from its own JSON key.
 */
public final class SyncTask implements Runnable {
    public final UserSession session;
    public final Gson gson;
    public final JSONObject twig;

    public SyncTask(UserSession session, Gson gson, JSONObject appData) {
        this.session = session;
        this.gson = gson;
        this.twig = appData;
    }

    @Override
    public final void run() {
        // The TypeToken subclass gives Gson the list's element type, which it cannot infer from
        // the raw ArrayList.
        ArrayList shelfProducts = (ArrayList) this.gson.fromJson(this.twig.optString("shelf", "[]"), new ShelfListType(this.session).getType());
        DataRepository productRepository = MainApp.getInstance().getRepository();
        productRepository.database.getProductDao().insertShelfProducts(shelfProducts);
        ArrayList routines = (ArrayList) this.gson.fromJson(this.twig.optString("routines", "[]"), new RoutineListType(this.session).getType());
        DataRepository routineRepository = MainApp.getInstance().getRepository();
        routineRepository.saveRoutines(routines);

        // Repetitions are added one at a time through the repository, so dataChanged is posted
        // once per item.
        Iterator iterator = ((ArrayList) this.gson.fromJson(this.twig.optString("repetitions", "[]"), new CompletedRoutineListType(this.session).getType())).iterator();
        while (iterator.hasNext()) {
            CompletedRoutineEntity completedRoutineEntity = (CompletedRoutineEntity) iterator.next();
            DataRepository repetitionRepository = MainApp.getInstance().getRepository();
            repetitionRepository.addCompletedRoutine(completedRoutineEntity);
        }

    }
}
