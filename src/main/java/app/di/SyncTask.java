/*
 * Copies user application data from a JSON object into the local database when run; UserSession
 * starts it on AsyncTask's executor. The shelf, routines and repetitions fields are read as JSON
 * text, with an empty array when a field is absent, and Gson builds entity lists through the
 * matching type tokens. Shelf products go to the product DAO in a single call, routines through
 * the repository, and each repetition separately through addCompletedRoutine, which posts
 * dataChanged once per item.
 */
package app.di;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class SyncTask implements Runnable {
    public final Gson gson;
    public final JSONObject appData;

    public SyncTask(Gson gson, JSONObject appData) {
        this.gson = gson;
        this.appData = appData;
    }

    @Override
    public final void run() {
        ArrayList shelfProducts = this.gson.fromJson(this.appData.optString("shelf", "[]"), new ShelfListType().getType());
        MainApp.getInstance().getRepository().database.getProductDao().insertShelfProducts(shelfProducts);
        ArrayList routines = this.gson.fromJson(this.appData.optString("routines", "[]"), new RoutineListType().getType());
        MainApp.getInstance().getRepository().saveRoutines(routines);

        Iterator iterator = ((ArrayList) this.gson.fromJson(this.appData.optString("repetitions", "[]"), new CompletedRoutineListType().getType())).iterator();
        while (iterator.hasNext()) {
            CompletedRoutineEntity completedRoutineEntity = (CompletedRoutineEntity) iterator.next();
            MainApp.getInstance().getRepository().addCompletedRoutine(completedRoutineEntity);
        }

    }
}
