/*
 * Registers TranslateModel with the model registry by building a ModelRegistry.ModelEntry that
 * pairs the class with the container's provider for g_2, not with a g_2 instance.
 */
package translate.components;

import di.DependencyContainer;
import di.DependencyFactory;

import vision.registry.ModelRegistry;

public final class ModelFactory implements DependencyFactory {

    public static final DependencyFactory FACTORY = new ModelFactory();

    @Override
    public final Object create(DependencyContainer componentContainer) {
        return new ModelRegistry.ModelEntry(TranslateModel.class,
                componentContainer.getProvider(com.google.mlkit.nl.translate.internal.g_2.class));
    }
}
