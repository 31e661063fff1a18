package app.util;

import android.content.Context;

import java.lang.reflect.Array;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.json.JsonDeserializer;

/**
 * Reads a JSON array of object descriptions under one key, each built by the deserializer; a
 * missing key gives an empty result.
 */
public final class Dispatchers {
    private Dispatchers() {}

    @SuppressWarnings("unchecked")
    public static <T> T[] parseArray(Context context, JsonDeserializer deserializer, JSONObject json, String key, Class<T> type) {
        ArrayList<T> list = parseArrayList(context, deserializer, json, key, type);
        return list.toArray((T[]) Array.newInstance(type, list.size()));
    }

    public static <T> ArrayList<T> parseArrayList(Context context, JsonDeserializer deserializer, JSONObject json, String key, Class<T> type) {
        JSONArray array = json.optJSONArray(key);
        ArrayList<T> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(type.cast(deserializer.deserialize(context, array.optJSONObject(i))));
        }
        return list;
    }
}
