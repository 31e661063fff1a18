/*
 * Adapts an ErrorCallback receiver into a one-argument function that forwards a Throwable to its
 * onError.
 */
package me.dravomex.recognition

import kotlin.jvm.internal.FunctionReferenceImpl
import com.badoo.reaktive.base.ErrorCallback
import com.badoo.reaktive.base.ErrorCallback as d_2

@Suppress("FunctionName")
class CloudEmitterErrorReference(receiver: Any?) : FunctionReferenceImpl(1,
    receiver,
    d_2::class.java,
    "onError",
    "onError(Ljava/lang/Throwable;)V",
    0), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val p1 = p1 as Throwable
        // A receiver that is not an ErrorCallback makes this cast throw before onError is reached.
        val receiver = receiver as ErrorCallback
        return receiver.onError(p1)
    }
}
