/*
 * Hands tasks to their executors one after another. A running flag guarded by lock marks that a
 * task has been handed off. While it is set, new submissions wait in a FIFO queue as
 * QueuedRunnable pairs, and queued tasks are handed off only from scheduleNext. Each task is
 * wrapped in a ReleasingRunnable built with this instance, and scheduleNext either starts the next
 * queued task on its own executor or clears the flag when the queue is empty.
 */
package app.tasks;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import app.billing.ReleasingRunnable;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

@KeepForSdk
public class SerialExecutor {
    @GuardedBy("lock")
    public boolean running;
    public final Object lock = new Object();
    @GuardedBy("lock")
    public final Queue queue = new ArrayDeque();
    public final AtomicReference reference = new AtomicReference();

    @KeepForSdk
    public void execute(@NonNull final Executor executor, @NonNull Runnable runnable) {
        synchronized (this.lock) {
            if (this.running) {
                this.queue.add(new QueuedRunnable(executor, runnable));
                return;
            }
            // The flag is claimed inside the lock, but the delegate executor is called after the
            // lock is released, so a slow or rejecting executor never runs while the lock is held.
            this.running = true;
        }
        ReleasingRunnable releasingRunnable = new ReleasingRunnable(this, runnable);
        try {
            executor.execute(releasingRunnable);
        } catch (RejectedExecutionException unused) {
            scheduleNext();
        }
    }

    // Runs the next queued task, or marks the executor idle when nothing is queued.
    public final void scheduleNext() {
        QueuedRunnable next;
        synchronized (this.lock) {
            if (this.queue.isEmpty()) {
                this.running = false;
                return;
            }
            // Removed under the lock, so each queued task is handed off at most once, in
            // submission order.
            next = (QueuedRunnable) this.queue.remove();
        }
        ReleasingRunnable releasingRunnable = new ReleasingRunnable(this, next.runnable);
        try {
            next.executor.execute(releasingRunnable);
        } catch (RejectedExecutionException unused) {
            scheduleNext();
        }
    }
}
