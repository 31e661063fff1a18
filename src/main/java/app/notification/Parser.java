/*
 * Contract for turning a JSON object into a T, using a context and a deserializer.
 */
package app.notification;

import android.content.Context;

import org.json.JSONObject;

import app.json.JsonDeserializer;

public abstract class Parser<T> {
    public abstract T parse(Context context, JsonDeserializer jsonDeserializer, JSONObject json);
}
