// Stand-in for Google Play services' location request (see FusedLocationProviderClient.kt): the
// priority and the intervals, in milliseconds.
package com.google.android.gms.location

class LocationRequest private constructor() {
    internal var priorityValue: Int = PRIORITY_BALANCED_POWER_ACCURACY
    internal var intervalMillis: Long = 3_600_000L
    internal var fastestIntervalMillis: Long = 600_000L

    fun setPriority(priority: Int): LocationRequest = apply { priorityValue = priority }
    /**
     * A negative interval is kept as given here, but the real setInterval throws
     * IllegalArgumentException for it.
     */
    fun setInterval(millis: Long): LocationRequest = apply { intervalMillis = millis }
    fun setFastestInterval(millis: Long): LocationRequest = apply { fastestIntervalMillis = millis }

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create(): LocationRequest = LocationRequest()
    }
}
