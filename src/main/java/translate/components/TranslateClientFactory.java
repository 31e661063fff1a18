/*
 * Builds a b_2.a_2 from six container dependencies passed in this order: the SdkContext, the
 * Context, c_2.a_2, f_2, the model a_2 and the PreferenceStore. TranslateStoreFactory and
 * TranslateRunnerFactory build objects of the c_2.a_2 and f_2 types requested here.
 */
package translate.components;

import android.content.Context;

import app.tasks.PreferenceStore;
import app.tasks.SdkContext;

import di.DependencyContainer;
import di.DependencyFactory;

public final class TranslateClientFactory implements DependencyFactory {

    public static final DependencyFactory FACTORY = new TranslateClientFactory();

    @Override
    public final Object create(DependencyContainer componentContainer) {
        return new com.google.mlkit.nl.translate.internal.b_2.a_2(componentContainer.get(SdkContext.class),
                componentContainer.get(Context.class),
                componentContainer.get(com.google.mlkit.nl.translate.internal.c_2.a_2.class),
                componentContainer.get(com.google.mlkit.nl.translate.internal.f_2.class),
                componentContainer.get(com.google.mlkit.common.sdkinternal.model.a_2.class),
                componentContainer.get(PreferenceStore.class));
    }
}
