/*
 * Keeps a shared free list of up to five PooledObject instances, linked through next and guarded
 * by poolLock. obtain pops the head of the list or allocates a new instance when the list is
 * empty, and recycle pushes the caller back onto the head when room remains.
 */
package app.cache;

import com.facebook.common.memory.PooledByteBuffer;

public class PooledObject {
    public static final Object poolLock = new Object();
    public static int poolSize;
    public static PooledObject pool;
    public PooledByteBuffer buffer;
    public PooledObject next;

    public PooledObject() {
    }

    public static PooledObject obtain() {
        PooledObject poolableFileInputStream;
        synchronized (poolLock) {
            poolableFileInputStream = pool;
            if (poolableFileInputStream != null) {
                pool = poolableFileInputStream.next;
                // Detaching next keeps the returned instance from still linking into the rest of
                // the pool.
                poolableFileInputStream.next = null;
                poolSize--;
            } else {
                poolableFileInputStream = new PooledObject();
            }
        }
        return poolableFileInputStream;
    }

    public void recycle() {
        synchronized (poolLock) {
            // Once five are held, a further recycled instance is not linked in and is left for
            // garbage collection.
            int i = poolSize;
            // The pool keeps at most five instances
            if (i < 5) {
                poolSize = i + 1;
                PooledObject poolableFileInputStream = pool;
                if (poolableFileInputStream != null) {
                    this.next = poolableFileInputStream;
                }
                pool = this;
            }
        }
    }
}
