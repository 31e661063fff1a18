package app.raid.recognition

/**
 * Log tag shared by the raid recognition pipeline.
 */
internal const val TAG = "RaidRecogniser"
