package app.raid.recognition

import com.badoo.reaktive.single.SingleEmitter

/**
 * Forwards the server [RecognitionResult] to the downstream [emitter].
 */
internal class ServerEmitterSuccess(
    private val emitter: SingleEmitter<RecognitionResult>,
) : (RecognitionResult) -> Unit {

    /**
     * Forwards the result unchanged to the emitter.
     */
    override fun invoke(result: RecognitionResult) {
        emitter.onSuccess(result)
    }
}
