package alert.support

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import app.core2.AppContextHolder
import me.dravomex.model.Coordinate

/**
 * The device's last known position, from the first enabled provider (as LocationStatus checks
 * them) that has one; null when none has. Callers ask only once the location permission is
 * granted.
 */
class LastLocationProvider {

    @SuppressLint("MissingPermission")
    fun lastKnownLocation(): Coordinate? {
        val locationManager = AppContextHolder.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.getProviders(true)
            .firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) }
            ?.let { Coordinate(it.latitude, it.longitude) }
    }
}
