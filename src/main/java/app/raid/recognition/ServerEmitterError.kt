package app.raid.recognition

import com.badoo.reaktive.single.SingleEmitter

/**
 * Forwards a failure of the server recognition chain to the downstream [emitter].
 */
internal class ServerEmitterError(
    private val emitter: SingleEmitter<RecognitionResult>,
) : (Throwable) -> Unit {

    /**
     * Forwards the error unchanged to the emitter.
     */
    override fun invoke(error: Throwable) {
        emitter.onError(error)
    }
}
