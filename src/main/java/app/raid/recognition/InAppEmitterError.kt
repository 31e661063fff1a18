package app.raid.recognition

import com.badoo.reaktive.single.SingleEmitter

/**
 * Forwards a failure of the in-app recognition chain to the downstream [emitter].
 */
internal class InAppEmitterError(
    private val emitter: SingleEmitter<RecognitionResult>,
) : (Throwable) -> Unit {

    /**
     * Forwards the error unchanged to the emitter.
     */
    override fun invoke(error: Throwable) {
        emitter.onError(error)
    }
}
