/*
 * Finds the device's location once and hands the coordinates to the parent fragment. When the view
 * model is created it arms a timeout and dispatches `onRequestLocationPermission` to this fragment
 * through the events dispatcher. The fragment checks or requests fine-location permission and then
 * asks the fused client for high-accuracy updates. Each fix passes through `locationCallback`: an
 * accurate fix cancels the timeout, stops updates and reaches `listener`. A denied permission ends
 * in `onLocationError` with `loadingState` set to false, as the view model's timeout also does,
 * and that lets the empty screen retry.
 */
package me.dravomex.geo

import analytics.core.CompositeAnalyticsService
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.ui.style.appName
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.LocationGetterBinding
import app.viewmodel.ScopedViewModel as ViewModel
import dev.icerock.moko.resources.desc.desc
import location.select.DialogClickListener
import location.select.LocationAnalytics
import app.logging.LogDispatcher
import me.dravomex.extensions.format
import me.dravomex.extensions.resolveText
import ui.text.ResourceStringDesc
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import app.icons.DrawableIds
import app.icons.StringIds
import analytics2.FlurryAnalytics
import app.ui2.BaseBindingFragment

class LocationGetterFragment :
    BaseBindingFragment<LocationGetterViewModel, LocationGetterBinding>(),
    LocationGetterViewModel.LocationEvents {

    companion object {
        private const val ZERO = 0
    }

    /**
     * Set in `onAttach` only when the parent fragment implements `LocationListener`, so otherwise
     * it stays null and coordinates are dropped in `onLocationUpdated`.
     */
    var listener: LocationListener? = null

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_location_getter
    override fun getViewModelClass(): Class<LocationGetterViewModel> = LocationGetterViewModel::class.java

    interface LocationListener {
        fun onLocationReceived(latitude: Double, longitude: Double)
    }

    /**
     * Built on first access with `requireContext()`, so it must first be touched while the
     * fragment is attached.
     */
    val locationClient by lazy { FusedLocationProviderClient(requireContext()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = parentFragment as? LocationListener
    }

    override fun onDetach() {
        listener = null

        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters the callback so fixes no longer reach a destroyed fragment or its view
        // model.
        locationClient.removeLocationUpdates(locationCallback)
    }

    override fun onViewModelReady() {
        // Routes the view model's `LocationEvents` dispatches to this fragment's overrides.
        viewModel.events.bind(this, this)
    }

    /**
     * Runs on the main looper passed in `startLocationUpdates`, so it may read and write view
     * model state directly.
     */
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)

            val model = viewModel
            val latitude = locationResult.lastLocation.latitude
            val longitude = locationResult.lastLocation.longitude
            // The accuracy is truncated before the check, so 100.9 becomes 100 and is accepted.
            val accuracy = locationResult.lastLocation.accuracy.toInt()
            var secondsTaken = ZERO
            // Only fixes accurate to within 100 metres are accepted
            if (accuracy <= 100) {
                // Elapsed time since `lastRequestTime` is divided by 1000 with integer truncation,
                // so a start at 10000 and a fix at 14500 give 4; with no start time recorded it is
                // 0.
                secondsTaken = model.lastRequestTime?.let { ((model.clock.getCurrentTime() - it) / 1000).toInt() } ?: ZERO
                model.logger.error(model.tag, "Location retrieved in $secondsTaken seconds")
                model.tracker.trackLocationRetrieved(secondsTaken)
                // Cancels the pending timeout so it cannot later report an error and clear the
                // loading state after a success.
                model.timeoutDisposable?.dispose()
                // `onLocationError` runs first to remove the location updates, so no further fixes
                // arrive; `onLocationUpdated` then passes the coordinates to the listener.
                model.events.dispatchEvent {
                    onLocationError()
                    onLocationUpdated(latitude, longitude)
                }
            } else {
                model.logger.error(model.tag, "Location received but accuracy not enough: $accuracy")
                // Updates keep running after a rejection, so another fix arrives about 2 seconds
                // later until one is accurate enough or the timeout fires.
                model.tracker.analytics.logEventWithParams("pt_location_rejected", "value" to accuracy)
            }
        }
    }

    /**
     * If the fragment has no context, nothing happens. A granted permission starts updates at
     * once; otherwise a rationale dialog is shown, or the system prompt whose answer arrives in
     * `onRequestPermissionsResult`.
     */
    override fun onRequestLocationPermission() {
        context?.let { context ->
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates()
            } else {
                if (shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )) {
                    AlertDialog.Builder(context)
                        .setTitle(StringIds.locationPermissionTitle.desc().toString(context))
                        .setMessage(StringIds.locationPermissionMessage.format(StringIds.appName().desc()).toString(context))
                        .setPositiveButton(StringIds.locationPermissionButton.desc().toString(context),
                            DialogClickListener(this))
                        .show()
                } else {
                    // 1712 is the request code for the location permission
                    requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1712)
                }
            }
        }
    }

    /**
     * Only the first grant result is checked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty result means the request was cancelled, which is handled like a denial
        if (grantResults.isEmpty() || grantResults[ZERO] == PackageManager.PERMISSION_DENIED) {
            val model = viewModel
            // Same elapsed-seconds calculation as in `locationCallback`, reported here as the
            // error event's value.
            val secondsTaken = model.lastRequestTime?.let { ((model.clock.getCurrentTime() - it) / 1000).toInt() } ?: ZERO
            model.logger.error(model.tag, "Error while getting location")
            model.tracker.analytics.logEventWithParams("pt_location_retrieve_error", "value" to secondsTaken)
            model.events.dispatchEvent { onLocationError() }
            // False makes `displayEmptyScreen` true, showing the retry screen.
            model.loadingState.value = false
        } else {
            startLocationUpdates()
        }
    }

    override fun onLocationError() {
        locationClient.removeLocationUpdates(locationCallback)
    }

    override fun onLocationUpdated(latitude: Double, longitude: Double) {
        listener?.onLocationReceived(latitude, longitude)
    }

    /**
     * Both callers in this class call this only after fine-location permission is granted.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {

        // Asks for high-accuracy fixes every 2000 ms, which is also the fastest rate accepted.
        val request = LocationRequest
            .create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setFastestInterval(2000)
            .setInterval(2000)

        locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        binding.iconView.setImageResource(DrawableIds.iconRes.drawableResId)
        binding.statusText.text = resolveText(context, ResourceStringDesc(StringIds.locationGetterText))
    }

    override fun createViewModel(): ViewModel {
        // Crashlytics always receives logs; on first launch an `AndroidLogger` is added in front
        // of it.
        val logger = if (AppState.isFirstLaunch) LogDispatcher(
            AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        ) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        val clock = AndroidDateFormatter(AppContextHolder.context)
        // Events go to both Firebase analytics and Flurry.
        val analytics = CompositeAnalyticsService(listOf(
            MPFirebaseMultiPlatformModule.analytics,
            FlurryAnalytics()))
        return LocationGetterViewModel(
            logger = logger,
            tracker = LocationAnalytics(analytics = analytics),
            clock = clock)
    }
}
