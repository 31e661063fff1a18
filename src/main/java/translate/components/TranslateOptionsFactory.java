/*
 * Builds an e_2.a_2 from the container's e_2.b_2 and b_2.a_2, which are the types that
 * TranslateSessionFactory and TranslateClientFactory build.
 */
package translate.components;

import di.DependencyContainer;
import di.DependencyFactory;

public final class TranslateOptionsFactory implements DependencyFactory {

    public static final DependencyFactory FACTORY = new TranslateOptionsFactory();

    @Override
    public final Object create(DependencyContainer componentContainer) {
        return new com.google.mlkit.nl.translate.internal.e_2.a_2(
                componentContainer.get(com.google.mlkit.nl.translate.internal.e_2.b_2.class),
                componentContainer.get(com.google.mlkit.nl.translate.internal.b_2.a_2.class));
    }
}
