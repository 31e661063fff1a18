/*
 * Creates a c_2.a_2 from the container's zzgs; the client, JNI, runner and implementation
 * factories all request this type.
 */
package translate.components;

import com.google.android.gms.internal.mlkit_translate.zzgs;

import di.DependencyContainer;
import di.DependencyFactory;

public final class TranslateStoreFactory implements DependencyFactory {

    public static final DependencyFactory FACTORY = new TranslateStoreFactory();

    @Override
    public final Object create(DependencyContainer componentContainer) {
        return new com.google.mlkit.nl.translate.internal.c_2.a_2(
                componentContainer.get(zzgs.class));
    }
}
