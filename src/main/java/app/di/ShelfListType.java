/*
 * Gson type token for an ArrayList of ShelfProductEntity, keeping the element type for fromJson.
 */
package app.di;

import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ShelfListType extends TypeToken<ArrayList<ShelfProductEntity>> {
}
