package app.tasks;

import android.content.Context;

import app.component.ComponentContainer;
import app.component.ComponentFactory;

/**
 * Builds a new ContextHolder from the container's Context on every create call.
 */
public final class ContextComponentFactory implements ComponentFactory {
    public static final ContextComponentFactory INSTANCE = new ContextComponentFactory();

    @Override // app.component.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return new ContextHolder(componentContainer.get(Context.class));
    }
}
