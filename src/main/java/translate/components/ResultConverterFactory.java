/*
 * Fetches one zzgs.zza from the container and returns a zzhk.zza lambda that forwards every
 * argument to it and returns its result, so each call reuses that same captured delegate.
 */
package translate.components;

import com.google.android.gms.internal.mlkit_translate.zzgs;
import com.google.android.gms.internal.mlkit_translate.zzhk;

import di.DependencyContainer;
import di.DependencyFactory;

public final class ResultConverterFactory implements DependencyFactory {

    public static final DependencyFactory FACTORY = new ResultConverterFactory();

    @Override
    public final Object create(DependencyContainer componentContainer) {
        final zzgs.zza delegate = componentContainer.get(zzgs.zza.class);
        return (zzhk.zza) obj -> delegate.zza(obj);
    }
}
