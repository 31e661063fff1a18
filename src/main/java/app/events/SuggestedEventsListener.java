/*
 * On an enabled report, queues work on the SUGGEST_EVENT model that turns on SuggestedEvents at
 * most once.
 */
package app.events;

import com.facebook.appevents.ml.Model;
import com.facebook.internal.FeatureManager;

import java.util.concurrent.atomic.AtomicBoolean;

import suggestions.SuggestedEvents;

public final class SuggestedEventsListener implements FeatureManager.b_2 {
    @Override
    public void a(boolean isEnabled) {
        if (isEnabled) {
            // ModelLoadTask attaches this listener only after it finds this key, so get is
            // expected to find the model.
            Model model = ModelRegistry.models.get("SUGGEST_EVENT");
            model.a(new Runnable() {
                @Override
                public void run() {
                    // Locking on the class makes the flag check and the flag set one step, so
                    // overlapping runs of this block call enable() only once.
                    synchronized (SuggestedEvents.class) {
                        AtomicBoolean enabled = SuggestedEvents.enabled;
                        if (!enabled.get()) {
                            enabled.set(true);
                            SuggestedEvents.enable();
                        }
                    }
                }
            });
        }
    }
}
