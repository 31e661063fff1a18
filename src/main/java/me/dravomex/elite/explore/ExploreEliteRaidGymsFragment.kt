/*
 * Shows elite-raid gyms on a map and in a horizontally snapping list of preview cards. It feeds
 * map viewport changes and device location into the view model, and carries out the view events
 * that the view model sends back. Each emission of the view model's gyms list goes to two places:
 * the cluster manager, which only receives gyms not seen before (tracked in shownGymIds), and the
 * preview adapter. Location updates start at once if fine location is already granted, or after
 * the permission result arrives. They stop in hideLoading and in onDestroy.
 */
package me.dravomex.elite.explore

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.PagerSnapHelper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import dev.icerock.moko.mvvm.utils.bind

import app.core2.AppContextHolder
import app.core2.AppState
import app.ui2.BaseBindingFragment
import app.ui2.BindingRecyclerAdapter
import app.ui.common.navigateFragmentSafely as navigateSafely
import app.ui.common.showDialog
import app.ui.common.showToast
import app.ui.ToAuthDirections
import app.nav.elite.ToTorbeTecDirections
import app.databinding.ExploreEliteRaidGymsBinding
import app.elite.raid.EliteRaidGymItemPresenter
import maps.MapReadyCallback
import app.util.createClanLogoMarker
import app.logging.LogDispatcher
import alert.support.AndroidLogger
import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import alert.support.NotificationPermissions
import dev.icerock.moko.resources.desc.StringDesc as UiText
import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import location.select.LocationAnalytics
import alert.support.DialogDefinition

import me.pokemate.R
import me.dravomex.auth.AuthModule
import me.dravomex.clan.ClanLogo
import me.dravomex.elite.EliteRaidConfig
import me.dravomex.elite.EliteRaidModule
import me.dravomex.elite.info.TorbeTecViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.model.Coordinate
import me.dravomex.network.model.SearchEliteRaidGymItem
import me.dravomex.permission.PermissionAnalytics
import me.dravomex.utils.PermissionUtils

/**
 * Implements the view model's ViewEvents so that onViewModelReady can bind this fragment as the
 * handler of the view model's events.
 */
class ExploreEliteRaidGymsFragment :
    BaseBindingFragment<ExploreEliteRaidGymsViewModel, ExploreEliteRaidGymsBinding>(),
    ExploreEliteRaidGymsViewModel.ViewEvents {

    override fun getViewModelClass() = ExploreEliteRaidGymsViewModel::class.java
    override fun getLayoutId(): Int = R.layout.fragment_explore_elite_raid_gyms

    var mapFragment: SupportMapFragment? = null

    // Map and cluster manager are set once the map is ready.
    var map: GoogleMap? = null
    var clusterManager: ClusterManager<GymClusterItem>? = null
    private val permissionUtilsLazy: Lazy<PermissionUtils> = lazy {
        NotificationPermissions(AppContextHolder.context)
    }
    /**
     * Created on first access through requireContext, so that first access must happen while the
     * fragment is attached to a context.
     */
    private val locationProviderClientLazy: Lazy<FusedLocationProviderClient> = lazy {
        FusedLocationProviderClient(requireContext())
    }
    private val locationProviderClient: FusedLocationProviderClient
        get() = locationProviderClientLazy.value
    /**
     * Delivered on the main looper passed in startLocationUpdates. Only the result's last location
     * is forwarded, not every location in the batch.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            viewModel.onLocationUpdated(
                locationResult.lastLocation.latitude,
                locationResult.lastLocation.longitude
            )
        }
    }

    /**
     * Lazy because the factory comes from viewModel, which must exist before the adapter is built.
     * The adapter is first touched in onViewCreated.
     */
    private val previewCardAdapterLazy: Lazy<BindingRecyclerAdapter<Any, EliteRaidGymItemPresenter>> =
        lazy {
            BindingRecyclerAdapter(
                lifecycleOwner = this,
                layout = { R.layout.view_elite_raid_gym_search_preview },
                viewModelFactory = viewModel.previewItemFactory,
            )
        }
    private val previewAdapter: BindingRecyclerAdapter<Any, EliteRaidGymItemPresenter>
        get() = previewCardAdapterLazy.value

    /**
     * The gym's location must be non-null, because the `!!` throws while the item is being
     * constructed. The LatLng is computed once and reused on every getPosition call.
     */
    class GymClusterItem constructor(val gymItem: SearchEliteRaidGymItem) : ClusterItem {
        private val latLng = LatLng(gymItem.location!!.latitude, gymItem.location!!.longitude)

        override fun getPosition(): LatLng {
            return latLng
        }

        override fun getTitle(): String? = null

        override fun getSnippet(): String? = null

        override fun getZIndex(): Float? = null
    }

    /**
     * Inner so it can reach markerBitmapLazy, which means every unclustered gym marker draws the
     * same bitmap.
     */
    inner class GymClusterRenderer constructor(
        context: Context?,
        googleMap: GoogleMap,
        clusterManager: ClusterManager<GymClusterItem>,
    ) : DefaultClusterRenderer<GymClusterItem>(
        context,
        googleMap,
        clusterManager
    ) {
        override fun onBeforeClusterItemRendered(item: GymClusterItem, markerOptions: MarkerOptions) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerBitmapLazy.value))
        }

        override fun onClusterItemRendered(clusterItem: GymClusterItem, marker: Marker) {
            // Tagging the marker with the gym id lets code that holds a Marker find the gym it
            // belongs to.
            marker.tag = clusterItem.gymItem.id
        }
    }

    // Ids of gyms already added to the cluster manager.
    private val shownGymIds: MutableList<String> = mutableListOf()
    /**
     * Built once on first render and then shared by every marker. It needs an attached context.
     */
    private val markerBitmapLazy: Lazy<Bitmap> = lazy {
        ClanLogo.EggLogo.createClanLogoMarker(
            context = requireContext(),
            ownershipColor = ContextCompat.getColor(requireContext(), R.color.eliteRaid)
        )
    }

    /**
     * The location and permission trackers each get their own composite that reports to both
     * Firebase and Flurry. In debug builds the logger also writes to the Android log besides
     * Crashlytics; otherwise it writes only to Crashlytics.
     */
    override fun createViewModel(): ExploreEliteRaidGymsViewModel =
        ExploreEliteRaidGymsViewModel(
            eliteRaidManager = EliteRaidModule.provideEliteRaidManager(),
            config = EliteRaidConfig(
                remoteConfig = MPFirebaseMultiPlatformModule.remoteConfig,
                firebaseCrashlytics = MPFirebaseMultiPlatformModule.crashlytics
            ),
            crashlytics = MPFirebaseMultiPlatformModule.crashlytics,
            locationTracker = LocationAnalytics(
                CompositeAnalyticsService(
                    listOf<AnalyticsService>(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics())
                )
            ),
            permissionAnalytics = PermissionAnalytics(
                CompositeAnalyticsService(
                    listOf<AnalyticsService>(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics())
                )
            ),
            dateFormatter = AndroidDateFormatter(AppContextHolder.context),
            localeInfo = LocaleInfo(),
            authManager = AuthModule.authManager,
            logger = if (AppState.isDebug) {
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
        // Observed with the fragment's own lifecycle, not the view's, so the map items survive
        // view recreation along with shownGymIds. Items are only ever added, never removed. For
        // example, [A,B] then [B,C] adds A and B, then only C, and A stays on the map.
        viewModel.gyms.bind(this) {
            it?.let {
                for (gym in it) {
                    if (!shownGymIds.contains(gym.id)) {
                        // While the map is not ready the manager is null, so the gym is not
                        // recorded as shown and will be added on a later emission.
                        clusterManager?.let { manager ->
                            manager.addItem(GymClusterItem(gym))
                            shownGymIds.add(gym.id)
                        }
                    }
                }
            }
            // Re-clusters on every emission, even when nothing new was added.
            clusterManager?.cluster()
        }
    }

    /**
     * The permission check happens in the callers: requestLocation checks first, and
     * onRequestPermissionsResult calls this only on grant. Updates arrive every 2000 ms at high
     * accuracy.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        locationProviderClient.requestLocationUpdates(
            LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setFastestInterval(2000L)
                .setInterval(2000L),
            locationCallback,
            Looper.getMainLooper()
        )
    }

    override fun requestLocation() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            startLocationUpdates()
        } else {
            // The result returns through onRequestPermissionsResult, which does not look at the
            // request code.
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1712
            )
        }
    }

    override fun moveCamera(latitude: Double, longitude: Double, zoom: Float) {
        // Does nothing until the map has been set.
        map?.run { animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom)) }
    }

    override fun openTorbeTec(gymId: String, source: TorbeTecViewModel.NavigationSource) {
        navigateSafely(ToTorbeTecDirections(gymId, null, source))
    }

    override fun openSettings() {
        // Returns silently when the fragment is detached. The intent opens this app's own details
        // page in system settings.
        val context = context ?: return
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            setData(Uri.fromParts("package", context.packageName, null))
        })
    }

    override fun selectMarker(index: Int) {
        // Lists of at most 50 cards animate to the index. Longer lists jump straight there, so no
        // long scroll animation runs across many cards.
        if (previewAdapter.itemCount <= 50) {
            binding.gymList.smoothScrollToPosition(index)
        } else {
            binding.gymList.scrollToPosition(index)
        }
    }

    override fun showDialog(dialog: DialogDefinition) {
        val context = context ?: return
        showDialog(dialog, context)
    }

    override fun openPublish() {
        navigateSafely(ActionOnlyNavDirections(R.id.to_create_elite_raid))
    }

    override fun confirmPublish() {
        navigateSafely(ToAuthDirections(toLogin = false))
    }

    override fun showError(message: UiText) {
        val context = context ?: return
        showToast(message, context)
    }

    override fun hideLoading() {
        // Hiding the loading state also ends location tracking, so the position is followed only
        // until loading completes.
        locationProviderClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Passes all four corners of the visible region, not a bounding box, because a tilted map
     * shows a trapezoid. "Near" corners are the bottom of the screen and "far" corners are the
     * top.
     */
    fun onMapChanged(map: GoogleMap) {
        val bounds = map.projection.visibleRegion
        viewModel.onMapChanged(
            bL = Coordinate(bounds.nearLeft.latitude, bounds.nearLeft.longitude),
            bR = Coordinate(bounds.nearRight.latitude, bounds.nearRight.longitude),
            tL = Coordinate(bounds.farLeft.latitude, bounds.farLeft.longitude),
            tR = Coordinate(bounds.farRight.latitude, bounds.farRight.longitude)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guarded so that getMapAsync runs once per fragment instance. The cast throws if the
        // container holds no SupportMapFragment.
        if (mapFragment == null) {
            mapFragment =
                childFragmentManager.findFragmentById(R.id.vgMapContainer) as SupportMapFragment
            mapFragment?.let { it.getMapAsync(MapReadyCallback(this)) }
        }
        // Bound to the view lifecycle, so each recreated view gets exactly one observer feeding
        // its adapter.
        viewModel.gyms.bind(viewLifecycleOwner) {
            previewAdapter.submitList(it)
        }
        binding.gymList.adapter = previewAdapter
        // Snaps the list so that exactly one preview card settles in view after a fling.
        PagerSnapHelper().attachToRecyclerView(binding.gymList)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An interrupted request delivers no results.
        if (grantResults.isEmpty()) return
        // Only the first result is read because exactly one permission is requested.
        val permission = PermissionAnalytics.Permission.FineLocation
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // After a denial, a rationale flag of true means the user can still be asked again, so
            // this counts as a denial. False means further requests are suppressed, so it counts
            // as blocked and settings are the only way back.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                viewModel.onLocationPermissionDenied()
                viewModel.permissionAnalytics.reportPermissionDenied(PermissionAnalytics.Screen.ExploreGyms, permission)
            } else {
                viewModel.permissionAnalytics.reportPermissionBlocked(PermissionAnalytics.Screen.ExploreGyms, permission)
                viewModel.onLocationPermissionBlocked()
            }
        } else {
            viewModel.permissionAnalytics.reportPermissionGranted(PermissionAnalytics.Screen.ExploreGyms, permission)
            viewModel.onLocationPermissionGranted()
            startLocationUpdates()
        }
    }

    override fun onDestroy() {
        // Stops updates that may still be running if hideLoading was never called, so the callback
        // does not outlive the fragment.
        locationProviderClient.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }
}
