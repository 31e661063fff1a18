/*
 * Turns a JSON object into a BigPictureStyle, setting the title, summary, large icon and picture
 * only for the keys that are present. Bitmaps are fetched from the given URL strings through
 * BitmapLoader.
 */
package app.notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.image.BitmapLoader;

import org.json.JSONObject;

import app.json.JsonDeserializer;

public class BigPictureStyleParser extends StyleParser {
    @Override
    public Object parse(Context context, JsonDeserializer jsonDeserializer, JSONObject json) {
        // parse casts whatever createStyle returns, so an override must still return a
        // BigPictureStyle.
        NotificationCompat.BigPictureStyle style = (NotificationCompat.BigPictureStyle) createStyle(json);
        if(json.has("bigContentTitle")){
            style.setBigContentTitle(json.optString("bigContentTitle"));
        }
        if(json.has("summaryText")){
            style.setSummaryText(json.optString("summaryText"));
        }
        if(json.has("bigLargeIconUrl")){
            // The icon is fetched only when its URL key exists; otherwise the style keeps its
            // default.
            style.bigLargeIcon(BitmapLoader.load(json.optString("bigLargeIconUrl")));
        }
        if(json.has("bigPictureUrl")){
            style.bigPicture(BitmapLoader.load(json.optString("bigPictureUrl")));
        }
        return style;
    }

    /**
     * Returns a new empty style on each call, which parse then fills in.
     */
    public NotificationCompat.Style createStyle(JSONObject json) {
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        return style;
    }
}
