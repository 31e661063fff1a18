package listeners;

import androidx.core.view.ViewKt;

import l0.s_2;

/**
 * Runs a task in a way chosen by kind. Kind 0 goes through ViewKt.a, and kind 1 catches any
 * Throwable. Kinds 2 and above invoke it directly, so failures reach the caller.
 */
public final class TaskRunnable implements Runnable {

    public TaskRunnable(final ob.a_2 task, final int kind) {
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

    public final ob.a_2 task;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewKt.a(this.task);
                break;
            case 1:
                ob.a_2 task = this.task;

                try {
                    task.invoke();
                } catch (Throwable throwable) {
                    s_2.l(throwable, null);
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
