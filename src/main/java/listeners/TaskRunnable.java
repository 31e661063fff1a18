package listeners;

import com.badoo.reaktive.utils.HandleSourceErrorKt;

/**
 * Runs a task in a way chosen by kind. Kind 0 invokes it as androidx's View.postDelayed runnable does, and kind 1 catches any
 * Throwable. Kinds 2 and above invoke it directly, so failures reach the caller.
 */
public final class TaskRunnable implements Runnable {

    public TaskRunnable(final kotlin.jvm.functions.Function0 task, final int kind) {
        this.kind = kind;
        // Every branch stores the task the same way; the kind only matters in run.
        switch (this.kind) {
            case 0 :
                this.task = task;
                break;
            case 1:
                this.task = task;
                break;
            case 2:
                this.task = task;
                break;
            default:
                this.task = task;
                break;
        }
    }

    public final int kind;

    public final kotlin.jvm.functions.Function0 task;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.task.invoke();
                break;
            case 1:
                kotlin.jvm.functions.Function0 task = this.task;

                try {
                    task.invoke();
                } catch (Throwable throwable) {
                    HandleSourceErrorKt.handleReaktiveError(throwable, null);
                }
                break;
            case 2:
                this.task.invoke();
                break;
            default:
                this.task.invoke();
                break;
        }
    }
}
