/*
 * Builds an Android Intent from a JSON object by checking a fixed set of keys one after another
 * and applying each key that is present. Plain values such as the action, class name, package and
 * type are read directly. Nested objects for clip data, component, data URI, selector, source
 * bounds and extras go back through the shared JsonDeserializer and are cast to the type Intent
 * expects. A '|'-separated flag list becomes one int bitmask, and absent keys leave the Intent at
 * its defaults.
 */
package app.notification;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import app.json.JsonDeserializer;

import org.json.JSONObject;

public class IntentParser extends Parser<Intent> {
    /**
     * Keys are checked in a fixed order, and that order decides the result wherever two keys write
     * the same Intent field.
     */
    @Override
    public Intent parse(Context context, JsonDeserializer jsonDeserializer, JSONObject jsonObject) {
        Intent intent = new Intent();
        if(jsonObject.has("action")) {
            intent.setAction(jsonObject.optString("action"));
        }
        if(jsonObject.has("className")) {
            // setClassName resolves the name against this context's package.
            intent.setClassName(context, jsonObject.optString("className"));
        }
        if(jsonObject.has("clipData")) {
            // Each nested object must deserialize to exactly the type cast here, or a
            // ClassCastException ends the whole parse.
            intent.setClipData((ClipData)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("clipData")));
        }
        // Both className and component set the Intent's component, so when both keys exist the
        // component, applied later, replaces the class name.
        if(jsonObject.has("component")) {
            intent.setComponent((ComponentName)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("component")));
        }
        // setData clears any type and setType clears any data, so when both keys exist the
        // combined setters are used; calling the two single setters in turn would lose whichever
        // ran first.
        if(jsonObject.has("data")) {
            Uri data = (Uri)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("data"));
            if(jsonObject.has("type")) {
                String type = jsonObject.optString("type");
                // normalizeData true picks the normalizing variant, which stores the URI and MIME
                // type in their normalized forms; false or an absent key keeps the values exactly
                // as given.
                if(jsonObject.has("normalizeData")) {
                    if(jsonObject.optBoolean("normalizeData")) {
                        intent.setDataAndTypeAndNormalize(data, type);
                    }
                    else {
                        intent.setDataAndType(data, type);
                    }
                }
                else {
                    intent.setDataAndType(data, type);
                }
            }
            else {
                // Same choice as above, for data that has no type.
                if(jsonObject.has("normalizeData")) {
                    if(jsonObject.optBoolean("normalizeData")) {
                        intent.setDataAndNormalize(data);
                    }
                    else {
                        intent.setData(data);
                    }
                }
                else {
                    intent.setData(data);
                }
            }
        }
        else if(jsonObject.has("type")) {
            // Reached only without a data key, so a lone type is set with nothing left to clear.
            intent.setType(jsonObject.optString("type"));
        }
        if(jsonObject.has("flags")) {
            // Flag names are separated by '|'; unknown names are ignored
            String flagsStr = jsonObject.optString("flags");
            // The pipe is escaped because split takes a regular expression. Example:
            // "FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP" splits into two names whose
            // spaces trim() removes, and both bits are OR'd into flag.
            String[] flags = flagsStr.split("\\|");
            // Starts at 0, so a flags string with no recognised name yields 0.
            int flag = 0;
            for(String f1: flags) {
                switch(f1.trim()) {
                    case "FLAG_ACTIVITY_REORDER_TO_FRONT":
                        flag = flag | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
                        break;
                    case "FLAG_ACTIVITY_BROUGHT_TO_FRONT":
                        flag = flag | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
                        break;
                    case "FLAG_GRANT_PREFIX_URI_PERMISSION":
                        flag = flag | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION;
                        break;
                    case "FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY":
                        flag = flag | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
                        break;
                    case "FLAG_ACTIVITY_CLEAR_TASK":
                        flag = flag | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                        break;
                    case "FLAG_GRANT_WRITE_URI_PERMISSION":
                        flag = flag | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                        break;
                    case "FLAG_ACTIVITY_CLEAR_TOP":
                        flag = flag | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                        break;
                    case "FLAG_ACTIVITY_FORWARD_RESULT":
                        flag = flag | Intent.FLAG_ACTIVITY_FORWARD_RESULT;
                        break;
                    case "FLAG_DEBUG_LOG_RESOLUTION":
                        flag = flag | Intent.FLAG_DEBUG_LOG_RESOLUTION;
                        break;
                    case "FLAG_ACTIVITY_NO_HISTORY":
                        flag = flag | Intent.FLAG_ACTIVITY_NO_HISTORY;
                        break;
                    case "FLAG_GRANT_READ_URI_PERMISSION":
                        flag = flag | Intent.FLAG_GRANT_READ_URI_PERMISSION;
                        break;
                    case "FLAG_ACTIVITY_TASK_ON_HOME":
                        flag = flag | Intent.FLAG_ACTIVITY_TASK_ON_HOME;
                        break;
                    case "FLAG_ACTIVITY_PREVIOUS_IS_TOP":
                        flag = flag | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP;
                        break;
                    case "FLAG_ACTIVITY_MULTIPLE_TASK":
                        flag = flag | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
                        break;
                    case "FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS":
                        flag = flag | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
                        break;
                    case "FLAG_ACTIVITY_SINGLE_TOP":
                        flag = flag | Intent.FLAG_ACTIVITY_SINGLE_TOP;
                        break;
                    case "FLAG_FROM_BACKGROUND":
                        flag = flag | Intent.FLAG_FROM_BACKGROUND;
                        break;
                    case "FLAG_RECEIVER_REGISTERED_ONLY":
                        flag = flag | Intent.FLAG_RECEIVER_REGISTERED_ONLY;
                        break;
                    case "FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET":
                        flag = flag | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
                        break;
                    case "FLAG_ACTIVITY_NO_USER_ACTION":
                        flag = flag | Intent.FLAG_ACTIVITY_NO_USER_ACTION;
                        break;
                    case "FLAG_ACTIVITY_RESET_TASK_IF_NEEDED":
                        flag = flag | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;
                        break;
                    case "FLAG_ACTIVITY_NEW_TASK":
                        flag = flag | Intent.FLAG_ACTIVITY_NEW_TASK;
                        break;
                    case "FLAG_ACTIVITY_NO_ANIMATION":
                        flag = flag | Intent.FLAG_ACTIVITY_NO_ANIMATION;
                        break;
                    case "FLAG_GRANT_PERSISTABLE_URI_PERMISSION":
                        flag = flag | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION;
                        break;
                    case "FLAG_ACTIVITY_NEW_DOCUMENT":
                        flag = flag | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
                        break;
                }
            }
            // setFlags replaces rather than adds, so the Intent ends up holding exactly the bits
            // collected above.
            intent.setFlags(flag);
        }
        if(jsonObject.has("packageName")) {
            // setPackage limits which app the Intent can resolve to.
            intent.setPackage(jsonObject.optString("packageName"));
        }
        if(jsonObject.has("selector")) {
            intent.setSelector((Intent)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("selector")));
        }
        if(jsonObject.has("sourceBounds")) {
            intent.setSourceBounds((Rect)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("sourceBounds")));
        }
        if(jsonObject.has("extras")) {
            // putExtras merges the bundle's entries into the Intent's existing extras.
            intent.putExtras((Bundle)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("extras")));
        }
        return intent;
    }
}
