/*
 * Turns a SingleEmitter of RecognitionResult into a function that emits its argument through
 * onSuccess.
 */
package me.dravomex.recognition

import kotlin.jvm.internal.FunctionReferenceImpl
import app.recognition.RecognitionResult
import com.badoo.reaktive.single.SingleEmitter as u_2

@Suppress("FunctionName")
class DeviceObserverSuccessReference(receiver: Any?) : FunctionReferenceImpl(1,
    receiver,
    u_2::class.java,
    "onSuccess",
    "onSuccess(Ljava/lang/Object;)V",
    0), (Any?) -> Any? {
    /**
     * The result is the Unit from onSuccess, returned as Any? to fit the function type.
     */
    override fun invoke(p1: Any?): Any? {
        val p1 = p1 as RecognitionResult
        val receiver = receiver as u_2<RecognitionResult>
        return receiver.onSuccess(p1)
    }
}
