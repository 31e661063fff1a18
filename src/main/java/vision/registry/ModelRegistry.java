/*
 * Builds a lookup from remote-model class to the provider of its manager out of a set of entries,
 * which are paired at construction time.
 */
package vision.registry;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import inject.Provider;
import remotemodel.RemoteModelManager;

public class ModelRegistry {
    /**
     * A raw map from each model class to its provider; it is filled only by the constructor.
     */
    public final Map providers = new HashMap();

    @KeepForSdk
    public static class ModelEntry {
        public final Class modelClass;
        public final Provider provider;

        @KeepForSdk
        public <RemoteT extends RemoteModel> ModelEntry(@NonNull Class<RemoteT> cls,
                                                        @NonNull Provider<? extends RemoteModelManager<RemoteT>> provider) {
            modelClass = cls;
            this.provider = provider;
        }
    }

    @KeepForSdk
    public ModelRegistry(@NonNull Set<ModelEntry> set) {
        Iterator<ModelEntry> it = set.iterator();
        while (it.hasNext()) {
            ModelEntry entry = it.next();
            // If two entries share a class, the one iterated later replaces the earlier one, and a
            // set's iteration order decides which provider is kept.
            providers.put(entry.modelClass, entry.provider);
        }
    }
}
