// Stand-in for Google Play services' location callback (see FusedLocationProviderClient.kt).
package com.google.android.gms.location

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}
