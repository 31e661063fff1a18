/*
 * Sends each log call either to every Logger2 in a target array or, when built around an
 * ErrorReporter, as one formatted line to that reporter. Each constructor sets exactly one of
 * targets and crashlytics and leaves the other null, and every log method chooses its path by
 * testing targets.
 */
package app.logging

import app.logging2.ErrorReporter
import app.storage.ImageUploader

class LogDispatcher : Logger2 {

    private val targets: Array<Logger2>?

    private val crashlytics: ErrorReporter?

    constructor(vararg targets: Logger2) {
        // The spread copies the vararg into a non-null array. Zero targets gives an empty array,
        // so every call is dropped and the reporter is never used.
        this.targets = arrayOf(*targets)
        this.crashlytics = null
    }

    constructor(crashlytics: ErrorReporter) {
        this.targets = null
        this.crashlytics = crashlytics
    }

    /** Logs to the logger the image storage reports through. */
    constructor(storage: ImageUploader) : this(storage.client)

    override fun error(tag: String, message: String, t: Throwable?) {
        // forEach returns Unit, so the elvis branch runs only when targets is null, which is
        // reporter mode.
        targets?.forEach { it.error(tag, message, t) }
            ?: logToCrashlytics("E", tag, message, t)
    }

    override fun verbose(tag: String, message: String, t: Throwable?) {
        targets?.forEach { it.verbose(tag, message, t) }
            ?: logToCrashlytics("V", tag, message, t)
    }

    override fun debug(tag: String, message: String, t: Throwable?) {
        targets?.forEach { it.debug(tag, message, t) }
            ?: logToCrashlytics("D", tag, message, t)
    }

    override fun info(tag: String, message: String, t: Throwable?) {
        targets?.forEach { it.info(tag, message, t) }
            ?: logToCrashlytics("I", tag, message, t)
    }

    /**
     * Requires a dispatcher built from an ErrorReporter; one built from targets has a null
     * crashlytics, and the !! throws.
     */
    fun logToCrashlytics(level: String, tag: String, message: String, throwable: Throwable?) {
        // For example, ("E", "Net", "timeout", null) logs "[E] Net: timeout " with a trailing
        // space, because a null throwable becomes "".
        crashlytics!!.logMessage("[$level] $tag: $message ${throwable ?: ""}")
    }

}

/** A LogDispatcher over an array of targets, the form several screens call the vararg constructor in. */
fun LogDispatcher(targets: Array<Logger2>): LogDispatcher = LogDispatcher(*targets)
