package app.tasks;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

/**
 * Builds a new SharedPrefManager from the container's Context on every create call.
 */
public final class ContextComponentFactory implements ComponentFactory {
    public static final ContextComponentFactory INSTANCE = new ContextComponentFactory();

    @Override // app.component.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return new SharedPrefManager(componentContainer.get(Context.class));
    }
}
