/*
 * Parks the current thread for up to nanos, rejecting negative values, and unparks a given thread
 * through LockSupport.
 */
package threading

import java.util.concurrent.locks.LockSupport

object LockSupportParker : Parker<Thread> {
    override fun park(nanos: Long) {
        require(nanos >= 0)
        LockSupport.parkNanos(nanos)
    }

    override fun unpark(token: Thread) {
        LockSupport.unpark(token)
    }
}
