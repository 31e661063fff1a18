/*
 * Wraps a delegate Executor so that a submission failure also settles the shared task state. When
 * the delegate throws a RuntimeException on accepting a runnable, the token source is cancelled if
 * cancellation was already requested; otherwise the exception is set on the completion source. The
 * exception is then rethrown to the caller of execute.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class CancellableExecutor implements Executor {
    public final CancellationTokenSource cancellationSource;
    public final CancellationToken cancellationToken;
    public final TaskCompletionSource completionSource;
    public final Executor delegate;

    public CancellableExecutor(Executor executor, CancellationToken cancellationToken, CancellationTokenSource cancellationSource, TaskCompletionSource completionSource) {
        this.delegate = executor;
        this.cancellationToken = cancellationToken;
        this.cancellationSource = cancellationSource;
        this.completionSource = completionSource;
    }

    @Override
    public final void execute(Runnable runnable) {
        Executor executor = this.delegate;
        CancellationToken token = this.cancellationToken;
        CancellationTokenSource source = this.cancellationSource;
        TaskCompletionSource completion = this.completionSource;
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // Checking the token first means a cancelled task ends cancelled, not failed, even
            // when the rejection happens after the cancel request.
            if (token.isCancellationRequested()) {
                source.cancel();
            } else {
                completion.setException(e);
            }
            // Rethrown after the task state is settled, so both the task's listeners and the
            // submitting caller see the failure.
            throw e;
        }
    }
}
