/*
 * Cancels a task posted on an Android handler through the DisposableHandle interface.
 */
package app.handler;

import kotlinx.coroutines.android.HandlerContext;

import coroutines.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext handler;
    public final Runnable task;

    public HandlerDisposable(HandlerContext handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        // Removes pending posts of this same Runnable instance; a task that already ran is
        // unaffected.
        handler.handler.removeCallbacks(task);
    }
}
