/*
 * Creates an f_2 from four container dependencies: zzhx, f_2.b_2, c_2.a_2 and the model a_2.
 * TranslatorCoreFactory builds f_2.a_2 from the same zzhx type, while this factory reads f_2.b_2.
 */
package translate.components;

import com.google.android.gms.internal.mlkit_translate.zzhx;

import di.DependencyContainer;
import di.DependencyFactory;

public final class TranslateRunnerFactory implements DependencyFactory {

    public static final DependencyFactory FACTORY = new TranslateRunnerFactory();

    @Override
    public final Object create(DependencyContainer componentContainer) {
        return new com.google.mlkit.nl.translate.internal.f_2(
                componentContainer.get(zzhx.class),
                componentContainer.get(com.google.mlkit.nl.translate.internal.f_2.b_2.class),
                componentContainer.get(com.google.mlkit.nl.translate.internal.c_2.a_2.class),
                componentContainer.get(com.google.mlkit.common.sdkinternal.model.a_2.class));
    }
}
