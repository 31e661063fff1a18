/*
 * Turns a SingleEmitter of any type into a function that hands a Throwable to its onError.
 */
package me.dravomex.recognition

import kotlin.jvm.internal.FunctionReferenceImpl
import com.badoo.reaktive.single.SingleEmitter as u_2

@Suppress("FunctionName")
class DeviceObserverErrorReference(receiver: Any?) : FunctionReferenceImpl(1,
    receiver,
    u_2::class.java,
    "onError",
    "onError(Ljava/lang/Throwable;)V",
    0), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A non-Throwable argument makes this cast throw before the emitter is called.
        val p1 = p1 as Throwable
        val receiver = receiver as u_2<*>
        return receiver.onError(p1)
    }
}
