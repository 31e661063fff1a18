/*
 * Produces a Uri from a JSON object according to a mode fixed at construction: either null or a
 * parse of its stringValue field.
 */
package app.notification;

import android.content.Context;
import android.net.Uri;

import app.json.JsonDeserializer;

import org.json.JSONObject;

public class UriValueParser extends Parser<Uri> {
    public final int mode;
    public UriValueParser(int m) {
        mode = m;
    }
    @Override
    public Uri parse(Context context, JsonDeserializer jsonDeserializer, JSONObject jsonObject) {
        // Mode 0 yields null; any other mode parses the "stringValue" field
        switch(mode) {
            case 0:
                return null;
            default:
                // Uri.parse does not validate, so malformed text still yields a Uri.
                return Uri.parse(jsonObject.optString("stringValue"));
        }
    }
}
