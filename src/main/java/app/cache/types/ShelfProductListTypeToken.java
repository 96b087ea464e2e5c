package app.cache.types;

import com.google.gson.reflect.TypeToken;

import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import java.util.ArrayList;

//to pass more information about actual type of the generic
public final class ShelfProductListTypeToken extends TypeToken<ArrayList<ShelfProductEntity>> {
}
