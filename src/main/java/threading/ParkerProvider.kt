/*
 * Returns the calling thread's override parker when one is set, otherwise LockSupportParker.
 */
package threading

object ParkerProvider {
    val overrideParker: ThreadLocal<Parker<Thread>> = ThreadLocal()

    fun current(): Parker<Thread> = overrideParker.get() ?: LockSupportParker
}
