/*
 * Reports location as enabled when the GPS provider or the network provider is on.
 */
package alert.support

import android.content.Context
import android.location.LocationManager

class LocationStatus(private val context: Context) : Enableable {

    override fun isEnabled(): Boolean {
        val locationService = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        var isGPSEnabled = false
        var isNetworkEnabled = false

        // Each provider check has its own try. A failure on one counts as disabled without hiding
        // the other's result.
        try { isGPSEnabled = locationService.isProviderEnabled(LocationManager.GPS_PROVIDER) } catch (ignored: Exception) { }
        try { isNetworkEnabled = locationService.isProviderEnabled(LocationManager.NETWORK_PROVIDER) } catch (ignored: Exception) { }

        return isGPSEnabled || isNetworkEnabled
    }
}
