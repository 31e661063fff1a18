/*
 * Creates a TranslatorImpl.a_2 from seven container dependencies. Only e_2.a_2 is taken as a
 * provider rather than an instance, as ModelFactory does for g_2. The other six are fetched
 * directly with get: the JNI object, the store, the runner, the executor provider, the model
 * manager and the resource guard factory. The first three are the types built by
 * TranslateJniFactory, TranslateStoreFactory and TranslateRunnerFactory.
 */
package translate.components;

import com.google.mlkit.nl.translate.TranslatorImpl;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import app.tasks.ExecutorProvider;
import app.tasks.ResourceGuard;

import di.DependencyContainer;
import di.DependencyFactory;
import translation.TranslateModelManager;

public final class TranslatorImplFactory implements DependencyFactory {

    public static final DependencyFactory FACTORY = new TranslatorImplFactory();

    @Override
    public final Object create(DependencyContainer componentContainer) {
        return new TranslatorImpl.a_2(
                componentContainer.getProvider(com.google.mlkit.nl.translate.internal.e_2.a_2.class),
                componentContainer.get(TranslateJni.a_2.class),
                componentContainer.get(com.google.mlkit.nl.translate.internal.c_2.a_2.class),
                componentContainer.get(com.google.mlkit.nl.translate.internal.f_2.class),
                componentContainer.get(ExecutorProvider.class),
                componentContainer.get(TranslateModelManager.class),
                componentContainer.get(ResourceGuard.Factory.class));
    }
}
