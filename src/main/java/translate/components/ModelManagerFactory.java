/*
 * Creates a TranslateModelManager from the container's Context and model a_2, then hands a
 * ModelManagerRunnable for that manager to the manager's own executor before returning it.
 */
package translate.components;

import android.content.Context;

import di.DependencyContainer;
import di.DependencyFactory;
import manager.ModelManagerBase;
import runnables.ModelManagerRunnable;
import translation.TranslateModelManager;

public final class ModelManagerFactory implements DependencyFactory {

    public static final DependencyFactory FACTORY = new ModelManagerFactory();

    @Override
    public final Object create(DependencyContainer componentContainer) {
        ModelManagerBase modelManager =
                new TranslateModelManager(
                        componentContainer.get(Context.class),
                        componentContainer.get(com.google.mlkit.common.sdkinternal.model.a_2.class));
        // execute only hands the runnable to the executor, so depending on that executor the
        // manager may be returned while the runnable is still pending.
        modelManager.executor.execute(new ModelManagerRunnable(modelManager));
        return modelManager;
    }
}
