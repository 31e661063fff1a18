/*
 * Builds a Notification from a JSON object through a NotificationCompat.Builder. The channel id is
 * read first, falling back to "default", because the builder needs it at construction. Then every
 * key of the object is visited in iteration order and dispatched by a switch to the matching
 * builder setter. Simple values are read with the opt getters, names such as priority, visibility,
 * defaults and stream types are mapped to platform constants, and nested styles, intents, extras
 * and the public version go back through the shared JsonDeserializer. Keys without a case are
 * skipped, and build() runs once after the loop.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.json.JsonDeserializer;

import app.util.Dispatchers;

import app.image.BitmapLoader;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationBuilderParser extends Parser<Notification> {
    /**
     * Keys arrive in whatever order the JSONObject yields them, so cases that depend on several
     * keys re-read all of them each time, and the outcome does not hinge on which key comes first.
     * Companion keys such as channelId, soundStreamType and fullScreenIntentHighPriority have no
     * case of their own; they are read only inside the case that needs them.
     */
    @Override
    public Notification parse(Context context, JsonDeserializer jsonDeserializer, JSONObject jsonObject) {
        String channelId = jsonObject.optString("channelId", "default");
        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(context, channelId);
        Iterator<String> keys = jsonObject.keys();
        while(keys.hasNext()) {
            String key = keys.next();
            switch(key) {
                case "contentTitle":
                    notificationCompatBuilder.setContentTitle(jsonObject.optString("contentTitle"));
                    break;
                case "contentText":
                    notificationCompatBuilder.setContentText(jsonObject.optString("contentText"));
                    break;
                case "content":
                    // The nested object must deserialize to RemoteViews, which becomes the custom
                    // content layout.
                    notificationCompatBuilder.setContent((RemoteViews)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("content")));
                    break;
                case "colorString":
                    String colorString = jsonObject.optString("colorString");
                    // parseColor accepts forms such as "#FF0000", "#80FF0000" or a named color and
                    // throws IllegalArgumentException for text it cannot read, which aborts the
                    // whole parse.
                    notificationCompatBuilder.setColor(Color.parseColor(colorString));
                    break;
                case "subText":
                    notificationCompatBuilder.setSubText(jsonObject.optString("subText"));
                    break;
                case "style":
                    // The nested object must deserialize to a NotificationCompat.Style subtype.
                    NotificationCompat.Style style = (NotificationCompat.Style)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("style"));
                    notificationCompatBuilder.setStyle(style);
                    break;
                case "smallIconDrawable":
                case "smallIconLevel":
                    String smallIconDrawable = jsonObject.optString("smallIconDrawable");
                    // Either key lands here and both are re-read, so an object with both calls
                    // setSmallIcon twice with the same arguments. The drawable is looked up by
                    // resource name in the app's own package; getIdentifier returns 0 when no
                    // drawable has that name, and a missing level reads as 0.
                    int smallIconDrawableId = context.getResources().getIdentifier(smallIconDrawable, "drawable", context.getPackageName());
                    notificationCompatBuilder.setSmallIcon(smallIconDrawableId, jsonObject.optInt("smallIconLevel"));
                    break;
                case "largeIconUrl":
                    // The bitmap is loaded inside parse, before build() runs.
                    Bitmap bitmap = BitmapLoader.load(jsonObject.optString("largeIconUrl"));
                    notificationCompatBuilder.setLargeIcon(bitmap);
                    break;
                case "number":
                    notificationCompatBuilder.setNumber(jsonObject.optInt("number"));
                    break;
                case "priority":
                    String priority = jsonObject.optString("priority");
                    // Starts at 0, the value of PRIORITY_DEFAULT, so an empty or unlisted name,
                    // including "PRIORITY_DEFAULT" itself, gives default priority.
                    int priorityNum = 0;
                    if(!TextUtils.isEmpty(priority)) {
                        switch(priority) {
                            case "PRIORITY_HIGH":
                                priorityNum = NotificationCompat.PRIORITY_HIGH;
                                break;
                            case "PRIORITY_LOW":
                                priorityNum = NotificationCompat.PRIORITY_LOW;
                                break;
                            case "PRIORITY_MAX":
                                priorityNum = NotificationCompat.PRIORITY_MAX;
                                break;
                            case "PRIORITY_MIN":
                                priorityNum = NotificationCompat.PRIORITY_MIN;
                                break;
                        }
                    }
                    notificationCompatBuilder.setPriority(priorityNum);
                    break;
                case "when":
                    // setWhen takes milliseconds since the epoch; a value that cannot be read as a
                    // number gives 0.
                    notificationCompatBuilder.setWhen(jsonObject.optLong("when"));
                    break;
                case "usesChronometer":
                    notificationCompatBuilder.setUsesChronometer(jsonObject.optBoolean("usesChronometer"));
                    break;
                case "showWhen":
                    notificationCompatBuilder.setShowWhen(jsonObject.optBoolean("showWhen"));
                    break;
                case "autoCancel":
                    notificationCompatBuilder.setAutoCancel(jsonObject.optBoolean("autoCancel"));
                    break;
                case "ongoing":
                    notificationCompatBuilder.setOngoing(jsonObject.optBoolean("ongoing"));
                    break;
                case "onlyAlertOnce":
                    notificationCompatBuilder.setOnlyAlertOnce(jsonObject.optBoolean("onlyAlertOnce"));
                    break;
                // Example: {"progress": 40, "progressMax": 100} calls setProgress(100, 40, false)
                // twice, the indeterminate flag reading false because its key is absent.
                case "progressIndeterminate":
                case "progress":
                case "progressMax":
                    // Any of the progress keys sets all three values at once
                    notificationCompatBuilder.setProgress(jsonObject.optInt("progressMax"), jsonObject.optInt("progress"), jsonObject.optBoolean("progressIndeterminate"));
                    break;
                case "lightsColorString":
                case "lightsOnMs":
                case "lightsOffMs":
                    // Lights are set only when a color string is present; the on and off durations
                    // are in milliseconds and read as 0 when missing. As with progress, each of
                    // the three keys triggers the same call.
                    String lightsColor = jsonObject.optString("lightsColorString");
                    if(!TextUtils.isEmpty(lightsColor)) {
                        notificationCompatBuilder.setLights(Color.parseColor(lightsColor), jsonObject.optInt("lightsOnMs"), jsonObject.optInt("lightsOffMs"));
                    }
                    break;
                case "sortKey":
                    notificationCompatBuilder.setSortKey(jsonObject.optString("sortKey"));
                    break;
                case "category":
                    notificationCompatBuilder.setCategory(jsonObject.optString("category"));
                    break;
                case "actions":
                    // Every element of the returned array is added in array order.
                    NotificationCompat.Action[] actions = Dispatchers.parseArray(context, jsonDeserializer, jsonObject, "actions", NotificationCompat.Action.class);
                    for(NotificationCompat.Action action: actions) {
                        notificationCompatBuilder.addAction(action);
                    }
                    break;
                case "persons":
                    Uri[] uris = Dispatchers.parseArray(context, jsonDeserializer, jsonObject, "persons", Uri.class);
                    for(Uri uri: uris) {
                        // addPerson takes a string, so each Uri is passed in its string form.
                        notificationCompatBuilder.addPerson(uri.toString());
                    }
                    break;
                case "group":
                    notificationCompatBuilder.setGroup(jsonObject.optString("group"));
                    break;
                case "groupSummary":
                    notificationCompatBuilder.setGroupSummary(jsonObject.optBoolean("groupSummary"));
                    break;
                case "localOnly":
                    notificationCompatBuilder.setLocalOnly(jsonObject.optBoolean("localOnly"));
                    break;
                case "defaults":
                    String defaultsStr = jsonObject.optString("defaults");
                    String[] defaults = defaultsStr.split("\\|");
                    // Example: "DEFAULT_SOUND|DEFAULT_VIBRATE" gives 1 | 2 = 3. DEFAULT_ALL is -1
                    // with every bit set, so OR-ing anything with it stays -1.
                    int defaultsFlag = 0;
                    for(String d: defaults) {
                        switch(d.trim()) {
                            case "DEFAULT_ALL":
                                defaultsFlag = defaultsFlag | NotificationCompat.DEFAULT_ALL;
                                break;
                            case "DEFAULT_SOUND":
                                defaultsFlag = defaultsFlag | NotificationCompat.DEFAULT_SOUND;
                                break;
                            case "DEFAULT_VIBRATE":
                                defaultsFlag = defaultsFlag | NotificationCompat.DEFAULT_VIBRATE;
                                break;
                            case "DEFAULT_LIGHTS":
                                defaultsFlag = defaultsFlag | NotificationCompat.DEFAULT_LIGHTS;
                                break;
                        }
                    }
                    // An empty or wholly unlisted string leaves 0, meaning no defaults.
                    notificationCompatBuilder.setDefaults(defaultsFlag);
                    break;
                case "ticker":
                    notificationCompatBuilder.setTicker(jsonObject.optString("ticker"));
                    break;
                case "visibility":
                    String visibility = jsonObject.optString("visibility");
                    // Starts at 0, which equals VISIBILITY_PRIVATE, so an empty or unlisted name
                    // ends up private.
                    int visibilityNum = 0;
                    if(!TextUtils.isEmpty(visibility)) {
                        switch(visibility) {
                            case "VISIBILITY_PUBLIC":
                                visibilityNum = NotificationCompat.VISIBILITY_PUBLIC;
                                break;
                            case "VISIBILITY_PRIVATE":
                                visibilityNum = NotificationCompat.VISIBILITY_PRIVATE;
                                break;
                            case "VISIBILITY_SECRET":
                                visibilityNum = NotificationCompat.VISIBILITY_SECRET;
                                break;
                        }
                    }
                    notificationCompatBuilder.setVisibility(visibilityNum);
                    break;
                case "publicVersion":
                    // The nested object must deserialize to a Notification, used as the version
                    // shown on a secure lock screen.
                    notificationCompatBuilder.setPublicVersion((Notification)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("publicVersion")));
                    break;
                case "extras":
                    Bundle extras = (Bundle)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("extras"));
                    notificationCompatBuilder.setExtras(extras);
                    break;
                case "vibrate":
                    JSONArray jsonArray = jsonObject.optJSONArray("vibrate");
                    // The value under "vibrate" must be a JSON array; optLong turns entries that
                    // are not numbers into 0. Example: [0, 300, 200, 300] waits 0 ms, vibrates
                    // 300, pauses 200, vibrates 300.
                    long[] vibrationPattern = new long[jsonArray.length()];
                    for(int i = 0; i < jsonArray.length(); i++) {
                        vibrationPattern[i] = jsonArray.optLong(i);
                    }
                    notificationCompatBuilder.setVibrate(vibrationPattern);
                    break;
                case "soundUri":
                    Uri soundUri = (Uri)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("soundUri"));
                    // The stream type is read only here, so soundStreamType without soundUri has
                    // no effect.
                    String streamType = jsonObject.optString("soundStreamType");
                    // -1 is kept for an empty or unlisted name and passed to setSound unchanged.
                    int streamTypeNum = -1;
                    if(!TextUtils.isEmpty(streamType)) {
                        switch(streamType) {
                            case "STREAM_ALARM":
                                streamTypeNum = AudioManager.STREAM_ALARM;
                                break;
                            case "STREAM_NOTIFICATION":
                                streamTypeNum = AudioManager.STREAM_NOTIFICATION;
                                break;
                            case "STREAM_MUSIC":
                                streamTypeNum = AudioManager.STREAM_MUSIC;
                                break;
                            case "STREAM_RING":
                                streamTypeNum = AudioManager.STREAM_RING;
                                break;
                            case "STREAM_SYSTEM":
                                streamTypeNum = AudioManager.STREAM_SYSTEM;
                                break;
                            case "STREAM_VOICE_CALL":
                                streamTypeNum = AudioManager.STREAM_VOICE_CALL;
                                break;
                            case "STREAM_DTMF":
                                streamTypeNum = AudioManager.STREAM_DTMF;
                                break;
                        }
                    }
                    notificationCompatBuilder.setSound(soundUri, streamTypeNum);
                    break;
                case "deleteIntent":
                    // Delete, content and full-screen intents must each deserialize to a
                    // PendingIntent.
                    PendingIntent deleteIntent = (PendingIntent)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("deleteIntent"));
                    notificationCompatBuilder.setDeleteIntent(deleteIntent);
                    break;
                case "contentIntent":
                    PendingIntent contentIntent = (PendingIntent)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("contentIntent"));
                    notificationCompatBuilder.setContentIntent(contentIntent);
                    break;
                case "fullScreenIntent":
                    PendingIntent fullScreenIntent = (PendingIntent)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("fullScreenIntent"));
                    // fullScreenIntentHighPriority reads false when absent.
                    notificationCompatBuilder.setFullScreenIntent(fullScreenIntent, jsonObject.optBoolean("fullScreenIntentHighPriority"));
                    break;
                case "contentInfo":
                    notificationCompatBuilder.setContentInfo(jsonObject.optString("contentInfo"));
                    break;
            }
        }
        // The builder is local to this call, so every parse starts from a fresh builder.
        Notification notification = notificationCompatBuilder.build();
        return notification;
    }
}
