/*
 * Builds a NotificationCompat.Action from a JSON object. The icon is looked up by drawable
 * resource name, and the nested intent, extras and remote inputs go back through the shared
 * JsonDeserializer and Dispatchers, so each nested object must decode to the type cast here.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import app.util.Dispatchers;

import org.json.JSONObject;

import app.json.JsonDeserializer;

public class ActionParser extends Parser {

    @Override
    public Object parse(Context context, final JsonDeserializer jsonDeserializer, JSONObject json) {
        int icon = 0;
        if (json.has("iconDrawable")) {
            String resourceName = json.optString("iconDrawable");
            // getIdentifier returns 0 when no drawable has that name, so an unknown name gives the
            // same icon as a missing key.
            icon = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
        }
        PendingIntent intent = null;
        if (json.has("intent")) {
            // Without the intent key the action is built with a null intent, and a decoded value
            // that is not a PendingIntent throws ClassCastException.
            intent = (PendingIntent) jsonDeserializer.deserialize(context, json.optJSONObject("intent"));
        }
        // optString gives an empty title when the title key is absent.
        NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(icon, json.optString("title"), intent);
        if (json.has("extras")) {
            builder.addExtras((Bundle) jsonDeserializer.deserialize(context, json.optJSONObject("extras")));
        }
        if (json.has("remoteInputs")) {
            // Each remote input in the returned array is added to the builder in array order.
            RemoteInput[] remoteInputs = Dispatchers.parseArray(context, jsonDeserializer, json, "remoteInputs", RemoteInput.class);
            for (RemoteInput remoteInput : remoteInputs) {
                builder.addRemoteInput(remoteInput);
            }
        }
        return builder.build();
    }
}
