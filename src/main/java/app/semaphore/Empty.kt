package app.semaphore

/**
 * Wraps a lock state marker.
 */
class Empty(val value: Any?) {
    /**
     * Not a data class: two Empty objects wrapping the same value are never equal.
     */
    override fun toString() = "Empty[$value]"
}
