/*
 * Gson type token that keeps the full generic type, an ArrayList of CompletedRoutineEntity, so
 * fromJson can build typed elements.
 */
package app.di;

import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CompletedRoutineListType extends TypeToken<ArrayList<CompletedRoutineEntity>> {
}
