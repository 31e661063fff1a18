// Stand-in for Google Play services' fused location client (the served play-services-location 21
// no longer has the Context constructor and the non-null lastLocation the code uses, and none runs
// without Google Play services): updates come from the platform LocationManager's GPS and network
// providers, at the request's interval, on the given looper.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

class FusedLocationProviderClient(context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper) {
        removeLocationUpdates(callback)
        val listener = LocationListener { location: Location -> callback.onLocationResult(LocationResult(listOf(location))) }
        listeners[callback] = listener
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (locationManager.allProviders.contains(provider)) {
                locationManager.requestLocationUpdates(provider, request.intervalMillis, 0f, listener, looper)
            }
        }
    }

    fun removeLocationUpdates(callback: LocationCallback) {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
    }
}
