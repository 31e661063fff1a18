package deferred

/** A value that DeferredProvider hands out; its callers read no members of it. */
interface DeferredValue<T>
