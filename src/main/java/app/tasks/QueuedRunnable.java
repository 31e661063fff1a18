/*
 * Pairs a task with the executor it must run on, and is held in SerialExecutor's queue until its
 * turn comes.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class QueuedRunnable {
    public final Executor executor;
    public final Runnable runnable;

    public QueuedRunnable(Executor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
