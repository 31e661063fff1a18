package app.raid.recognition

/**
 * Reported when the processed result lacks the gym name, duration or duration box of a raid.
 */
internal class NonRecognisedRaidException : Exception()
