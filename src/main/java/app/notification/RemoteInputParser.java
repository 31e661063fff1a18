/*
 * Builds a RemoteInput keyed by resultKey, applying free-form input, label, choices and extras
 * only when their keys are present, then returns the built input.
 */
package app.notification;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import app.json.JsonDeserializer;

import app.util.Dispatchers;

import org.json.JSONObject;

public class RemoteInputParser extends Parser<RemoteInput> {
    @Override
    public RemoteInput parse(Context context, JsonDeserializer jsonDeserializer, JSONObject jsonObject) {
        RemoteInput.Builder remoteInputBuilder = new RemoteInput.Builder(jsonObject.optString("resultKey"));
        if(jsonObject.has("allowFreeFormInput")) {
            remoteInputBuilder.setAllowFreeFormInput(jsonObject.optBoolean("allowFreeFormInput"));
        }
        if(jsonObject.has("label")) {
            remoteInputBuilder.setLabel(jsonObject.optString("label"));
        }
        if(jsonObject.has("choices")) {
            // Choices come back from the shared array helper as a CharSequence array and are set
            // as given.
            CharSequence[] choices = Dispatchers.parseArray(context, jsonDeserializer, jsonObject, "choices", CharSequence.class);
            remoteInputBuilder.setChoices(choices);
        }
        if(jsonObject.has("extras")) {
            Bundle extras = (Bundle)jsonDeserializer.deserialize(context, jsonObject.optJSONObject("extras"));
            // addExtras merges into the builder's extras.
            remoteInputBuilder.addExtras(extras);
        }
        return remoteInputBuilder.build();
    }
}
