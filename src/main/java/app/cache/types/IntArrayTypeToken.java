package app.cache.types;

import com.google.gson.reflect.TypeToken;

//to pass more information about actual type of the generic
public final class IntArrayTypeToken extends TypeToken<int[]> {
}
