package app.billing;

import app.tasks.SerialExecutor;

/**
 * Runs one task of a SerialExecutor, then lets the executor start the next queued one.
 */
public final class ReleasingRunnable implements Runnable {
    public final SerialExecutor executor;
    public final Runnable runnable;

    public ReleasingRunnable(SerialExecutor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            this.runnable.run();
        } finally {
            this.executor.scheduleNext();
        }
    }
}
