/*
 * Exposes a fixed Feature array as an OptionalModuleApi so it can be handed to code that accepts
 * that interface.
 */
package app.tasks;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.mlkit.common.sdkinternal.OptionalModuleUtils;

public final class OptionalFeatures implements OptionalModuleApi {
    public final Feature[] features;

    public OptionalFeatures(Feature[] featureArr) {
        this.features = featureArr;
    }

    @Override // com.google.android.gms.common.api.OptionalModuleApi
    public final Feature[] getOptionalFeatures() {
        // Returns the very array given to the constructor, without copying, so later changes to
        // that array by its owner show through here.
        Feature[] features = this.features;
        Feature[] unused = OptionalModuleUtils.EMPTY_FEATURES;
        return features;
    }
}
