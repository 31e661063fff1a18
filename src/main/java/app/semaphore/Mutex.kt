/*
 * Locking contract in which both lock and unlock take an owner value.
 */
package app.semaphore

interface Mutex {
    suspend fun lock(owner: Any?)

    fun unlock(owner: Any?)
}
