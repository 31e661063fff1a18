package app.raid.recognition

import com.badoo.reaktive.single.SingleEmitter

/**
 * Emits [RecognitionResult.Failed] to the downstream [emitter] when on-device
 * recognition for the server path fails.
 */
internal class ServerFallbackEmitter(
    private val emitter: SingleEmitter<RecognitionResult>,
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        // The cause is dropped. Failure surfaces through onSuccess as Failed, not as an error.
        emitter.onSuccess(RecognitionResult.Failed)
    }
}
