/*
 * ThreadFactory that leaves thread creation to its delegate but wraps each runnable in a mode 0
 * ContextRunnable. Every new thread therefore sets a fresh ArrayDeque in ErrorMessage.queues
 * before its work starts.
 */
package app.tasks;

import java.util.concurrent.ThreadFactory;

public final class WrappedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;

    public WrappedThreadFactory(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return this.delegate.newThread(new ContextRunnable(runnable, 0));
    }
}
