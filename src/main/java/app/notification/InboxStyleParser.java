/*
 * Turns a JSON object into an InboxStyle, setting the big content title and summary only when
 * present and adding one line for each element of the lines array.
 */
package app.notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import org.json.JSONArray;
import org.json.JSONObject;

import app.json.JsonDeserializer;

public class InboxStyleParser extends StyleParser {

    @Override
    public Object parse(Context context, JsonDeserializer jsonDeserializer, JSONObject json) {
        // parse casts the result of createStyle, so an override must return an InboxStyle.
        NotificationCompat.InboxStyle style = (NotificationCompat.InboxStyle) createStyle(json);
        if(json.has("bigContentTitle")){
            style.setBigContentTitle(json.optString("bigContentTitle"));
        }
        if(json.has("summaryText")){
            style.setSummaryText(json.optString("summaryText"));
        }
        if(json.has("lines")){
            // lines must be a JSON array, or optJSONArray returns null and length() throws.
            JSONArray array = json.optJSONArray("lines");
            for(int i = 0; i < array.length(); i ++){
                // Lines are added in array order, and non-string elements are added in their
                // string form.
                style.addLine(array.optString(i));
            }
        }
        return style;
    }

    public NotificationCompat.Style createStyle(JSONObject json) {
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        return style;
    }
}
