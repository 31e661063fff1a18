/*
 * Phantom reference that pairs a tracked object with a cleanup Runnable and a Set. The JVM
 * enqueues it on the given queue once that object becomes phantom-reachable, and whoever polls the
 * queue reads the stored action and set.
 */
package app.tasks;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference implements Cleanable.Action {
    public final Runnable cleanupAction;
    public final Set references;

    public CleanupReference(Object obj, ReferenceQueue referenceQueue, Set set, Runnable runnable) {
        super(obj, referenceQueue);
        this.references = set;
        this.cleanupAction = runnable;
    }
}
