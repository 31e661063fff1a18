/*
 * Produces a String from a JSON object according to a mode fixed at construction: either null or
 * the object's value field.
 */
package app.notification;

import android.content.Context;

import app.json.JsonDeserializer;

import org.json.JSONObject;

public class StringValueParser extends Parser<String> {
    /**
     * Never changes after the constructor and is read only inside parse.
     */
    public final int mode;
    public StringValueParser(int m) {
        mode = m;
    }
    @Override
    public String parse(Context context, JsonDeserializer jsonDeserializer, JSONObject jsonObject) {
        // Mode 0 yields null; any other mode reads the "value" field
        switch(mode) {
            case 0:
                return null;
            default:
                return jsonObject.optString("value");
        }
    }
}
