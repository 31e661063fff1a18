/*
 * Turns a JSON object into a PendingIntent that starts an activity. It reads a request code, an
 * optional nested Intent, a '|'-separated flag list and an optional options Bundle, then calls
 * PendingIntent.getActivity with or without the options. Flag names that need a newer platform
 * level are dropped on older devices.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.json.JsonDeserializer;

import org.json.JSONObject;

public class PendingIntentParser extends Parser<PendingIntent> {
    @Override
    public PendingIntent parse(Context context, JsonDeserializer jsonDeserializer, JSONObject jsonObject) {
        // Reads 0 when absent.
        int requestCode = jsonObject.optInt("requestCode");
        // Stays null without an intent key and is passed to getActivity as it is.
        Intent intent = null;
        if(jsonObject.has("intent")) {
            intent = (Intent)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("intent"));
        }
        String flagsStr = jsonObject.optString("flags");
        String[] flags = flagsStr.split("\\|");
        int flag = 0;
        // With no flags key, no name matches, so flag stays 0.
        for (String f1 : flags) {
            switch (f1.trim()) {
                case "FLAG_ONE_SHOT":
                    flag = flag | PendingIntent.FLAG_ONE_SHOT;
                    break;
                case "FLAG_NO_CREATE":
                    flag = flag | PendingIntent.FLAG_NO_CREATE;
                    break;
                case "FLAG_CANCEL_CURRENT":
                    flag = flag | PendingIntent.FLAG_CANCEL_CURRENT;
                    break;
                case "FLAG_UPDATE_CURRENT":
                    flag = flag | PendingIntent.FLAG_UPDATE_CURRENT;
                    break;
                case "FLAG_IMMUTABLE":
                    // FLAG_IMMUTABLE is added only on API 23 (M) or later and FLAG_MUTABLE only on
                    // API 31 (S) or later; on older devices the name is ignored.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        flag = flag | PendingIntent.FLAG_IMMUTABLE;
                    }
                    break;
                case "FLAG_MUTABLE":
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        flag = flag | PendingIntent.FLAG_MUTABLE;
                    }
                    break;
                // Intent fill-in constants are OR'd into the same int as the PendingIntent flags.
                case "FILL_IN_PACKAGE":
                    flag = flag | Intent.FILL_IN_PACKAGE;
                    break;
                case "FILL_IN_SOURCE_BOUNDS":
                    flag = flag | Intent.FILL_IN_SOURCE_BOUNDS;
                    break;
                case "FILL_IN_CLIP_DATA":
                    flag = flag | Intent.FILL_IN_CLIP_DATA;
                    break;
                case "FILL_IN_CATEGORIES":
                    flag = flag | Intent.FILL_IN_CATEGORIES;
                    break;
                case "FILL_IN_COMPONENT":
                    flag = flag | Intent.FILL_IN_COMPONENT;
                    break;
                case "FILL_IN_SELECTOR":
                    flag = flag | Intent.FILL_IN_SELECTOR;
                    break;
                case "FILL_IN_ACTION":
                    flag = flag | Intent.FILL_IN_ACTION;
                    break;
                case "FILL_IN_DATA":
                    flag = flag | Intent.FILL_IN_DATA;
                    break;
            }
        }
        PendingIntent pendingIntent = null;
        // With options present, the five-argument getActivity receives the deserialized Bundle;
        // otherwise the four-argument form is used. With FLAG_NO_CREATE, getActivity returns null
        // when no matching PendingIntent exists.
        if(jsonObject.has("options")) {
            Bundle options = (Bundle)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("options"));
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flag, options);
        }
        else {
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flag);
        }
        return pendingIntent;
    }
}
