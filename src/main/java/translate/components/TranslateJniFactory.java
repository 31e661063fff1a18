/*
 * Creates a TranslateJni.a_2 from the container's f_2, model a_2 and c_2.a_2, in that order.
 * TranslateRunnerFactory and TranslateStoreFactory each build an object of the f_2 and c_2.a_2
 * types requested here.
 */
package translate.components;

import com.google.mlkit.nl.translate.internal.TranslateJni;

import di.DependencyContainer;
import di.DependencyFactory;

public final class TranslateJniFactory implements DependencyFactory {

    public static final DependencyFactory FACTORY = new TranslateJniFactory();

    @Override
    public final Object create(DependencyContainer componentContainer) {
        return new TranslateJni.a_2(
                componentContainer.get(com.google.mlkit.nl.translate.internal.f_2.class),
                componentContainer.get(com.google.mlkit.common.sdkinternal.model.a_2.class),
                componentContainer.get(com.google.mlkit.nl.translate.internal.c_2.a_2.class));
    }
}
