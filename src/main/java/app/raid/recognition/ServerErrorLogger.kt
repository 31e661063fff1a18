package app.raid.recognition

/**
 * Logs a failure of the server recognition request.
 */
internal class ServerErrorLogger(
    private val recogniser: RaidRecogniser,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Logs at debug level with the throwable attached. The error still flows on to the next
        // operator.
        recogniser.logger.debug(
            tag = TAG,
            message = "error",
            t = error,
        )
    }
}
