/*
 * Lets the user pick a clan's location on a Google map and shows the choice as a filled circle
 * whose center and radius follow the view model's selectedCoordinateData and radiusMetersData. The
 * fragment builds its own view model with remote config, analytics, formatters and a logger, then
 * binds the view model's events to itself so the view model can drive navigation, prompts and
 * location tracking. When the view model calls showLoading, the fragment either asks for fine
 * location permission or starts fused location updates every two seconds, each forwarded to
 * viewModel.onLocationUpdated until hideLoading. The locationRequested flag lets onPause stop
 * updates and onResume restart them.
 */
package me.dravomex.clan.create

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import analytics.core.CompositeAnalyticsService
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.CreateClanLocationBinding
import extensions.setupToolbarDefault
import extensions.showDialog
import extensions.showToast
import analytics2.FlurryAnalytics
import location.select.LocationAnalytics
import logging.AppLogger
import app.logging.Logger2
import maps.MapReadyCallback
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.LocaleInfo
import alert.support.LocationStatus
import alert.support.NotificationPermissions
import text.StringDesc
import app.ui2.BaseBindingFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.safedk.android.utils.Logger
import dev.icerock.moko.mvvm.utils.bindNotNull
import me.dravomex.clan.ClanConfig
import me.dravomex.clan.create.location.CreateClanLocationViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.ClanLocation
import me.dravomex.permission.PermissionAnalytics
import me.dravomex.utils.PermissionUtils
import me.pokemate.R

/**
 * Acts as the view for CreateClanLocationViewModel, so the view model's events arrive as calls on
 * this fragment once onViewModelReady has bound them.
 */
class CreateClanLocationFragment :
    BaseBindingFragment<CreateClanLocationViewModel, CreateClanLocationBinding>(),
    CreateClanLocationViewModel.CreateClanLocationView {

    /**
     * Must be implemented by the parent fragment, because onClanLocationSet casts parentFragment
     * to this type and the cast throws otherwise.
     */
    interface InteractionListener {
        fun onLocationSelected(result: ClanLocation?)
    }

    /**
     * Location and permission analytics each get their own composite service, both sending every
     * event to Firebase and Flurry.
     */
    override fun createViewModel(): CreateClanLocationViewModel {
        // 1. Create clan config
        val clanConfig = ClanConfig(
            remoteConfig = MPFirebaseMultiPlatformModule.remoteConfig.value,
            localeInfo = LocaleInfo(),
            errorReporter = MPFirebaseMultiPlatformModule.crashlytics.value
        )

        // 2. Analytics
        val analytics = LocationAnalytics(
            CompositeAnalyticsService(
                listOf(
                    MPFirebaseMultiPlatformModule.analytics.value,
                    FlurryAnalytics()
                )
            )
        )

        // 3. Permission analytics
        val permissionAnalytics = PermissionAnalytics(
            CompositeAnalyticsService(
                listOf(
                    MPFirebaseMultiPlatformModule.analytics.value,
                    FlurryAnalytics()
                )
            )
        )

        // 4. View model
        return CreateClanLocationViewModel(
            clanConfig,
            MPFirebaseMultiPlatformModule.crashlytics.value,
            analytics,
            permissionAnalytics,
            AndroidDateFormatter(AppContextHolder.context),
            NotificationPermissions(AppContextHolder.context),
            LocationStatus(AppContextHolder.context),
            // The Android logger is only added alongside the reporting logger when the flag is set
            if (AppState.isFirstLaunch) {
                AppLogger(
                    arrayOf<Logger2>(
                        AndroidLogger(),
                        AppLogger(MPFirebaseMultiPlatformModule.crashlytics.value)
                    )
                )
            } else {
                AppLogger(MPFirebaseMultiPlatformModule.crashlytics.value)
            }
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_create_clan_location
    override fun getViewModelClass(): Class<CreateClanLocationViewModel> = CreateClanLocationViewModel::class.java

    override fun onViewModelReady() {
        // Registers this fragment as both the lifecycle owner and the listener for the view
        // model's events.
        viewModel.events.bind(this, this)
    }

    /**
     * Opens this app's own details page in system settings, where a blocked permission can be
     * turned back on; does nothing once the fragment is detached.
     */
    override fun showLocationSettingsPrompt() {
        val context = context ?: return

        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                val uri: Uri = Uri.fromParts("package", context.packageName, null)
                data = uri
            }
        startActivitySafely(intent)
    }

    /**
     * Passes the result, which may be null, up to the parent fragment.
     */
    override fun onClanLocationSet(location: ClanLocation?) {
        (parentFragment as InteractionListener).onLocationSelected(location)
    }

    override fun showLocation(latitude: Double, longitude: Double, zoom: Float) {
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
        // Requires radiusMetersData to hold a value, since the !! throws on null; the radius is
        // converted with toInt, so any fraction is dropped.
        updateCircle(latitude, longitude, viewModel.radiusMetersData.value!!.toInt())
    }

    override fun showError(e: StringDesc) {
        val context = context ?: return
        showToast(e, context)
    }

    override fun showDialog(error: DialogDefinition) {
        val context = context ?: return
        showDialog(error, context)
    }

    // A blocked permission's "go to settings": this app's settings page.
    override fun goToSettings() = showLocationSettingsPrompt()

    /**
     * Opens the device-wide location settings rather than this app's settings page.
     */
    override fun showRetryPrompt() {
        startActivitySafely(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Stays null until a map is assigned; every use goes through ?. so camera moves and circle
     * drawing are skipped until then.
     */
    var map: GoogleMap? = null

    /**
     * One circle per fragment: updateCircle creates it on the first call with a map, then only
     * moves and resizes it.
     */
    var circle: Circle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the toolbar's home item would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarDefault(binding.tbClanLocation.toolbar)

        (childFragmentManager.findFragmentById(R.id.vgMapContainer) as SupportMapFragment)
            .getMapAsync(MapReadyCallback(this))

        // The circle is redrawn when either the coordinate or the radius changes; this path needs
        // the radius to be non-null already.
        viewModel.selectedCoordinateData.bindNotNull(this) { coordinate ->
            updateCircle(coordinate.latitude, coordinate.longitude, viewModel.radiusMetersData.value!!.toInt())
        }

        viewModel.radiusMetersData.bindNotNull(this) { meters ->
            val coordinate = viewModel.selectedCoordinateData.value ?: return@bindNotNull
            updateCircle(coordinate.latitude, coordinate.longitude, meters.toInt())
        }
    }

    /**
     * Created on first use in showLoading.
     */
    private val permissionUtils: PermissionUtils by lazy {
        NotificationPermissions(AppContextHolder.context)
    }

    /**
     * True while updates are wanted, even while paused, so onResume knows to restart them; only
     * hideLoading clears it.
     */
    private var locationRequested = false

    /**
     * Lazy because requireContext throws before attach; the first use must happen while the
     * fragment is attached.
     */
    private val locationProviderClient: FusedLocationProviderClient by lazy {
        FusedLocationProviderClient(requireContext())
    }

    private val locationCallback: LocationCallback =
        object : LocationCallback() {
            // Fires on the main looper (see showLoading); each batch forwards only its last
            // location.
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                viewModel.onLocationUpdated(
                    latitude = locationResult.lastLocation.latitude,
                    longitude = locationResult.lastLocation.longitude
                )
            }
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty result means the request was interrupted, so neither denial nor grant is
        // reported.
        if (grantResults.isEmpty()) return
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // After a denial, a true rationale flag means the user may still be asked again; false
            // means "don't ask again" was chosen, which is reported as blocked.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                viewModel.onLocationPermissionDenied()
            } else {
                viewModel.onLocationPermissionBlocked()
            }
        } else {
            viewModel.permissionAnalytics.reportPermissionGranted(
                screen = PermissionAnalytics.Screen.CreateClan,
                permission = PermissionAnalytics.Permission.FineLocation
            )
            // Hands control back to the view model after recording the grant, rather than starting
            // updates directly here.
            viewModel.requestLocation()
        }
    }

    override fun showLoading() {
        // If the check passes, high-accuracy updates start at 2000 ms intervals on the main
        // looper; otherwise the request is logged and the system dialog is shown, whose answer
        // comes back through onRequestPermissionsResult.
        if (permissionUtils.hasNotificationPermission()) {
            locationRequested = true
            locationProviderClient
                .requestLocationUpdates(
                    LocationRequest
                        .create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setFastestInterval(2000)
                        .setInterval(2000),
                    locationCallback,
                    Looper.getMainLooper()
                )
        } else {
            viewModel.permissionAnalytics.reportPermissionRequested(
                screen = PermissionAnalytics.Screen.CreateClan,
                permission = PermissionAnalytics.Permission.FineLocation
            )
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1712
            )
        }
    }

    override fun hideLoading() {
        // Clearing the flag first stops onResume from restarting updates the view model has ended.
        locationRequested = false
        locationProviderClient.removeLocationUpdates(locationCallback)
    }

    override fun onResume() {
        super.onResume()
        // Restarts updates that onPause stopped, running the permission check again in case it
        // changed while away.
        if (locationRequested) showLoading()
    }

    override fun onPause() {
        // Stops updates while off screen but leaves locationRequested set.
        if (locationRequested) locationProviderClient.removeLocationUpdates(locationCallback)
        super.onPause()
    }

    private fun startActivitySafely(intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
        // A null intent is ignored.
        intent ?: return
        startActivity(intent)
    }

    private fun updateCircle(latitude: Double, longitude: Double, radiusMeters: Int) {
        val coordinate = LatLng(latitude, longitude)
        // The fill uses the stroke's RGB with alpha 85 of 255, so the region is tinted in the
        // primary color while the map stays visible underneath.
        if (circle == null) {
            val strokeColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            val shadeColor = Color.argb(
                85,
                Color.red(strokeColor),
                Color.green(strokeColor),
                Color.blue(strokeColor)
            )
            // With no map yet, addCircle is not called and circle stays null, so a later call
            // tries again.
            circle =
                map?.addCircle(
                    CircleOptions()
                        .center(coordinate)
                        .radius(radiusMeters.toDouble())
                        .strokeWidth(resources.getDimension(R.dimen.region_stroke_width))
                        .strokeColor(strokeColor)
                        .fillColor(shadeColor)
                )
        } else {
            // Updating the existing circle in place avoids stacking a new circle on each change.
            circle?.center = coordinate
            circle?.radius = radiusMeters.toDouble()
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
