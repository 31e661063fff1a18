/*
 * Abstracts timed parking and waking so a thread-local substitute can replace LockSupport.
 */
package threading

interface Parker<T> {
    fun park(nanos: Long)
    fun unpark(token: T)
}
