package app.logging

/**
 * Only error and debug default the throwable to null; verbose and info require it to be passed.
 */
interface Logger2 {

    fun error(tag: String, message: String, t: Throwable? = null)

    fun verbose(tag: String, message: String, t: Throwable?)

    fun debug(tag: String, message: String, t: Throwable? = null)

    fun info(tag: String, message: String, t: Throwable?)

    /**
     * The static call form `Logger.info(logger, tag, message)`: logs through the given logger with
     * no throwable.
     */
    companion object {
        fun info(logger: Logger2, tag: String, message: String) = logger.info(tag, message, null)

        fun error(logger: Logger2, tag: String, message: String) = logger.error(tag, message)
    }
}
