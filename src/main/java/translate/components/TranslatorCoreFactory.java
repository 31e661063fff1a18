/*
 * Creates an f_2.a_2 from the container's zzhx, the same input type that TranslateRunnerFactory
 * passes first to f_2.
 */
package translate.components;

import com.google.android.gms.internal.mlkit_translate.zzhx;

import di.DependencyContainer;
import di.DependencyFactory;

public final class TranslatorCoreFactory implements DependencyFactory {

    public static final DependencyFactory FACTORY = new TranslatorCoreFactory();

    @Override
    public final Object create(DependencyContainer componentContainer) {
        return new com.google.mlkit.nl.translate.internal.f_2.a_2(componentContainer.get(zzhx.class));
    }
}
