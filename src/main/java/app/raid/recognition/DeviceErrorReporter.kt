package app.raid.recognition

/**
 * Reports every on-device recognition failure to the crash reporter.
 */
internal class DeviceErrorReporter(
    private val recogniser: RaidRecogniser,
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        // Wraps the cause in DeviceRaidRecognitionError before reporting, and rethrows nothing.
        recogniser.firebaseCrashlytics.recordError(DeviceRaidRecognitionError(t))
    }
}
