/*
 * Creates a g_2 from the container's zzgs, e_2.a_2 and TranslateModelManager. ModelFactory
 * requests g_2 through a provider, while TranslateOptionsFactory and ModelManagerFactory build the
 * e_2.a_2 and manager objects read here.
 */
package translate.components;

import com.google.android.gms.internal.mlkit_translate.zzgs;

import di.DependencyContainer;
import di.DependencyFactory;
import translation.TranslateModelManager;

public final class TranslatorFactory implements DependencyFactory {

    public static final DependencyFactory FACTORY = new TranslatorFactory();

    @Override
    public final Object create(DependencyContainer componentContainer) {
        return new com.google.mlkit.nl.translate.internal.g_2(componentContainer.get(zzgs.class),
                componentContainer.get(com.google.mlkit.nl.translate.internal.e_2.a_2.class),
                componentContainer.get(TranslateModelManager.class));
    }
}
