// Stand-in for Google Play services' location result (see FusedLocationProviderClient.kt): the
// fixes of one delivery, the newest last.
package com.google.android.gms.location

import android.location.Location

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location get() = locations.last()
}
