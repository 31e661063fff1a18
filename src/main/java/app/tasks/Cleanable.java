package app.tasks;

/** Holds the Action type that CleanupReference implements; its callers call no members. */
public final class Cleanable {
    private Cleanable() {
    }

    public interface Action {
    }
}
