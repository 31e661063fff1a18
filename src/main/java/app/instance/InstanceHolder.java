/*
 * Creates a single shared Instance on first request and hands the same object back afterwards.
 */
package app.instance;

import java.util.Objects;

public class InstanceHolder {
    public static volatile Instance instance = null;

    public interface Instance {
    }

    /**
     * Uses double-checked locking on the class object, and the volatile field makes the newly
     * created instance visible to other threads.
     */
    public static Instance getInstance() {
        if (instance == null) {
            synchronized (InstanceHolder.class) {
                if (instance == null) {
                    instance = new DefaultInstance();
                }
            }
        }
        return instance;
    }

    public static boolean hasInstance() {
        // Calling getInstance first creates the instance if it is missing, so the null check below
        // runs only after that creation.
        Objects.requireNonNull(getInstance());
        return instance != null;
    }
}
