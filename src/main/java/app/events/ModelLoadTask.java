/*
 * Loads model descriptions into ModelRegistry's shared map and then attaches feature listeners for
 * the models that are present. Fresh JSON from fetchModelsJson is cached in preferences under
 * "models". If the fetch returns null, the cached copy is parsed instead. SuggestedEventsListener
 * and AddressDetectionListener later read their models back from the same map.
 */
package app.events;

import com.facebook.appevents.ml.Model;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.w_2;

import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ModelLoadTask implements Runnable {
    @Override
    public void run() {
        // Any exception here, such as a cached string that will not parse, ends the task quietly
        // and attaches no listeners.
        try {
            JSONObject responseJson = ModelRegistry.fetchModelsJson();
            if (responseJson != null) {
                ModelRegistry.preferences.edit().putString("models", responseJson.toString()).apply();
            } else {
                // Fall back to the models cached by an earlier run
                responseJson = new JSONObject(ModelRegistry.preferences.getString("models", ""));
            }

            Iterator<String> keys = responseJson.keys();

            // A malformed entry stops the loop, but models already put stay in the map and the
            // feature checks below still run.
            try {
                while (keys.hasNext()) {
                    String modelName = keys.next();
                    JSONObject modelInfo = responseJson.getJSONObject(modelName);

                    Model model = ModelRegistry.parseModel(modelInfo);

                    // Entries that parseModel rejects are skipped, which leaves any earlier value
                    // under that name in place.
                    if (model == null) {
                        continue;
                    }
                    ModelRegistry.models.put(modelName, model);
                }
            } catch (JSONException ignored) {
            }

            ConcurrentMap<String, Model> modelMap;

            modelMap = ModelRegistry.models;

            if (modelMap.containsKey("SUGGEST_EVENT")) {
                Locale locale = w_2.o();
                // A null locale counts as English. Otherwise the language code must contain "en",
                // so "en" passes and "fr" does not.
                if (locale == null || locale.getLanguage().contains("en")) {
                    FeatureManager.a(FeatureManager.Feature.SuggestedEvents, new SuggestedEventsListener());
                }
            }

            if (modelMap.containsKey("DATA_DETECTION_ADDRESS")) {
                FeatureManager.a(FeatureManager.Feature.PIIFiltering, new AddressDetectionListener());
            }
        } catch (Exception ignored) {
        }

    }
}
