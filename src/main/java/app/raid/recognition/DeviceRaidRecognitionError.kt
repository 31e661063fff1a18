package app.raid.recognition

/**
 * Wraps the cause of an on-device recognition failure for the crash reporter.
 */
internal class DeviceRaidRecognitionError(cause: Throwable) : Exception(cause)
