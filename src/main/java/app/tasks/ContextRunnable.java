package app.tasks;

import java.util.ArrayDeque;
import java.util.Deque;

public final class ContextRunnable implements Runnable {
    // 0 installs a fresh queue for the thread before running the delegate;
    // any other value passes the delegate with the thread's queue to ErrorMessage.drainQueue.
    public final int mode;
    public final Runnable delegate;

    public ContextRunnable(Runnable delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                Runnable runnable = this.delegate;
                // A new empty queue replaces any the thread already had, so the delegate starts
                // from an empty queue regardless of earlier work on this thread.
                ErrorMessage.queues.set(new ArrayDeque());
                runnable.run();
                return;
            }
            default: {
                Runnable runnable = this.delegate;
                ErrorMessage.drainQueue((Deque) ErrorMessage.queues.get(), runnable);
                return;
            }
        }
    }
}
