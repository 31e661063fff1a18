/*
 * Runs one ML Kit callable as a Runnable and settles a TaskCompletionSource with its outcome. The
 * initializer's setup runs first, then the callable. The cancellation token is checked before
 * setup, after setup and after the call, and whenever it is set the token source is cancelled
 * instead of recording a result or an error. Runtime failures are wrapped in MlKitException with
 * code 13, and every exception caught ends on the completion source unless cancellation was
 * requested.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CancellableInitTask implements Runnable {
    public final TaskCompletionSource completionSource;
    public final Callable callable;
    public final CancellationToken cancellationToken;
    public final CancellationTokenSource cancellationSource;
    public final com.google.mlkit.common.sdkinternal.b_2 initializer;

    public CancellableInitTask(com.google.mlkit.common.sdkinternal.b_2 initializer, CancellationToken cancellationToken, CancellationTokenSource cancellationSource, Callable callable, TaskCompletionSource completionSource) {
        this.initializer = initializer;
        this.cancellationToken = cancellationToken;
        this.cancellationSource = cancellationSource;
        this.callable = callable;
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        com.google.mlkit.common.sdkinternal.b_2 initializer = this.initializer;
        CancellationToken token = this.cancellationToken;
        CancellationTokenSource source = this.cancellationSource;
        Callable task = this.callable;
        TaskCompletionSource completion = this.completionSource;
        // This check sits outside the try, so a null initializer escapes run() as
        // NullPointerException and never reaches the completion source.
        Objects.requireNonNull(initializer);
        // An early cancel skips both setup and the call.
        if (token.isCancellationRequested()) {
            source.cancel();
            return;
        }
        try {
            Object obj;
            try {
                // one-time setup of the initializer before the first task
                if (!initializer.c.get()) {
                    initializer.c();
                    initializer.c.set(true);
                }
                // Checked again after setup, so a cancel that arrives during setup keeps the
                // callable from running.
                if (token.isCancellationRequested()) {
                    source.cancel();
                    return;
                }
                obj = task.call();
            } catch (RuntimeException e) {
                // Only RuntimeException is wrapped. Checked exceptions thrown by call() skip this
                // catch and reach the outer one unchanged.
                throw new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e);
            }
            // A cancel that arrives while the call runs discards the computed result.
            if (token.isCancellationRequested()) {
                source.cancel();
            } else {
                completion.setResult(obj);
            }
        } catch (Exception e) {
            if (token.isCancellationRequested()) {
                source.cancel();
            } else {
                completion.setException(e);
            }
        }
    }
}
