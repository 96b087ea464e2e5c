/*
 * Gson type token for an ArrayList of RoutineEntity, keeping the element type for fromJson.
 */
package app.di;

import com.valdador.bomi.persistance.db.entity.RoutineEntity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class RoutineListType extends TypeToken<ArrayList<RoutineEntity>> {
}
