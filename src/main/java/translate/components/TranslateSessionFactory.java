/*
 * Creates a new e_2.b_2 without reading the container; TranslateOptionsFactory requests this type
 * from the container.
 */
package translate.components;

import di.DependencyContainer;
import di.DependencyFactory;

public final class TranslateSessionFactory implements DependencyFactory {

    public static final DependencyFactory FACTORY = new TranslateSessionFactory();

    @Override
    public final Object create(DependencyContainer componentContainer) {
        return new com.google.mlkit.nl.translate.internal.e_2.b_2();
    }
}
