package app.tasks;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Each thread's queue of tasks waiting to run on it (ContextRunnable installs and drains it).
 */
public final class ErrorMessage {
    public static final ThreadLocal<Deque> queues = ThreadLocal.withInitial(ArrayDeque::new);

    private ErrorMessage() {
    }

    // Queues the task; the first caller on the thread runs it and every task queued meanwhile, in order,
    // so a task started from inside another runs after it instead of nesting.
    public static void drainQueue(Deque queue, Runnable runnable) {
        queue.add(runnable);
        if (queue.size() > 1) {
            return;
        }
        try {
            while (!queue.isEmpty()) {
                ((Runnable) queue.peek()).run();
                queue.poll();
            }
        } finally {
            queue.clear();
        }
    }
}
