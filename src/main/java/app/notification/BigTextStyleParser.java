/*
 * Turns a JSON object into a BigTextStyle, setting the big content title and summary text only
 * when their keys are present.
 */
package app.notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import org.json.JSONObject;

import app.json.JsonDeserializer;

public class BigTextStyleParser extends StyleParser {

    @Override
    public Object parse(Context context, JsonDeserializer jsonDeserializer, JSONObject json) {
        // parse casts the result of createStyle, so an override must return a BigTextStyle.
        NotificationCompat.BigTextStyle style = (NotificationCompat.BigTextStyle) createStyle(json);
        if(json.has("bigContentTitle")){
            style.setBigContentTitle(json.optString("bigContentTitle"));
        }
        if(json.has("summaryText")){
            style.setSummaryText(json.optString("summaryText"));
        }
        return style;
    }

    /**
     * Each call returns a new empty style for parse to fill in.
     */
    public NotificationCompat.Style createStyle(JSONObject json) {
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        return style;
    }
}
