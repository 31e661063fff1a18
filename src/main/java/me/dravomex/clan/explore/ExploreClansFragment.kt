/*
 * Shows clans on a map and keeps a card slider and a search result list in step with the view
 * model. Each clan the view model sends becomes a cluster item with a logo marker and a hidden
 * radius circle. Rendered markers carry the clan id as their tag, which lets
 * updateCircleVisibility show only the circles of markers in view. This class never assigns the
 * map or the cluster manager, so every map step is null-safe and does nothing until they are set.
 * Once location permission is granted, fused location fixes go to the view model until hideLoading
 * or onDestroy removes the callback.
 */
package me.dravomex.clan.explore

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.mvvm.utils.bindNotNull
import analytics.core.CompositeAnalyticsService
import clan.ui.ClanInfoPresenter
import clan.ui.ClanSearchPresenter
import clans.SearchFocusListener
import app.clan.channel.ToClanInfoDirections
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.IconTitleBinding as DialogClanDownloadPokemateBinding
import app.databinding.ExploreClansBinding as FragmentExploreClansBinding
import app.databinding.ExploreClansBinding3 as ViewExploreClanSearchBarBinding
import analytics2.FlurryAnalytics
import location.select.LocationAnalytics
import app.logging.LogDispatcher
import maps.MapReadyCallback
import dev.icerock.moko.resources.desc.StringDesc as DisplayText
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.NotificationPermissions
import alert.support.PackageChecker
import app.icons.StringIds
import app.observable.StringResolver
import app.ui2.BaseBindingFragment
import app.ui2.BindingRecyclerAdapter
import app.util.createClanLogoMarker
import app.util.dpToPixels
import app.util.setNeutralButtonText
import app.util.setPositiveButtonText
import app.ui.common.focusAndShowKeyboard
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.ui.common.showDialog
import app.ui.common.showToast
import app.viewmodel.ScopedViewModel
import me.pokemate.R
import me.dravomex.alert.AlertModule
import me.dravomex.app.ConfigModule
import me.dravomex.clan.ClanColor
import me.dravomex.clan.ClanLogo
import me.dravomex.clan.ClanModule
import me.dravomex.clan.info.ClanInfoViewModel
import me.dravomex.extensions.format
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.model.Coordinate
import me.dravomex.network.model.SearchClanItem
import me.dravomex.permission.PermissionAnalytics
import me.dravomex.utils.PermissionUtils

/**
 * The Explore Clans screen shows clans on a map and in a slider, and can also list clans searched by name.
 */
class ExploreClansFragment :
    BaseBindingFragment<ExploreClansViewModel, FragmentExploreClansBinding>(),
    ExploreClansViewModel.Events {

    companion object {
        /**
         * Passed to requestPermissions; onRequestPermissionsResult does not compare it and treats
         * any result as the location one.
         */
        private const val LOCATION_UPDATES_REQUEST_CODE = 1712
        /**
         * Milliseconds, used as both the normal and the fastest interval, so fixes arrive about
         * every 2 s.
         */
        private const val LOCATION_REQUEST_INTERVAL = 2000L
    }

    // region Components

    private var mapFragment: SupportMapFragment? = null
    /**
     * Never assigned in this class; null means every camera move and circle call is skipped.
     */
    var googleMap: GoogleMap? = null

    /**
     * Needed before clans can be added: while null, onViewModelReady records no clan ids, so those
     * clans are added on a later emission.
     */
    var clusterManager: ClusterManager<ClanClusterItem>? = null

    /**
     * Inflated in onViewCreated only when the activity has a support action bar;
     * onActivityCreated, onResume, moveMapTo and the loading observer read it, and reading it
     * before then throws.
     */
    private lateinit var searchBarBinding: ViewExploreClanSearchBarBinding

    // endregion

    // region BaseBindingFragment

    override fun getViewModelClass(): Class<ExploreClansViewModel> =
        ExploreClansViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_explore_clans

    // endregion

    // region Variables

    private val permissionUtils: PermissionUtils by lazy {
        NotificationPermissions(AppContextHolder.context)
    }
    private val locationProviderClient by lazy {
        // Lazy because requireContext throws until the fragment is attached.
        FusedLocationProviderClient(requireContext())
    }
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // Forwards only the latest fix's coordinates; accuracy and time are dropped.
            viewModel.onLocationUpdated(
                latitude = locationResult.lastLocation.latitude,
                longitude = locationResult.lastLocation.longitude
            )
        }
    }
    private val previewCardAdapter: BindingRecyclerAdapter<SearchClanItem, ClanSearchPresenter> by lazy {
        // Lazy so the view model exists when its item factory is read; fed from mapClans and shown
        // in clansList.
        BindingRecyclerAdapter(
            lifecycleOwner = this,
            layout = { R.layout.view_clan_search_preview },
            viewModelFactory = viewModel.clanPreviewItemViewModelFactory
        )
    }
    private val searchResultAdapter: BindingRecyclerAdapter<SearchClanItem, ClanInfoPresenter> by lazy {
        // Fed from searchResults and shown in featuredList.
        BindingRecyclerAdapter(
            lifecycleOwner = this,
            layout = { R.layout.item_clan_search_result },
            viewModelFactory = viewModel.clanSearchResultItemViewModelFactory
        )
    }
    /**
     * Marker bitmaps keyed on clan color and logo, so clans that share both reuse one bitmap.
     */
    private val logoCache = mutableMapOf<String, Bitmap>()
    /**
     * Map circles keyed by clan id; updateCircleVisibility matches these keys against marker tags.
     */
    private val circles = mutableMapOf<String, Circle>()
    /**
     * Ids already on the map; the mapClans observer only adds clans missing here, so a clan that
     * shows up again is never added twice.
     */
    private val addedClanIds = mutableListOf<String>()

    private val mainLooperHandler by lazy { Handler(Looper.getMainLooper()) }
    private val crashlytics by lazy { MPFirebaseMultiPlatformModule.crashlytics }

    // endregion

    // region Component Callbacks

    class ClanClusterItem(val item: SearchClanItem) : ClusterItem {
        /**
         * Requires a non-null location; wrapping a clan without one throws here.
         */
        private val latLng: LatLng = LatLng(item.location!!.latitude, item.location!!.longitude)

        override fun getPosition(): LatLng = latLng
        override fun getSnippet(): String? = null
        override fun getTitle(): String? = null
        override fun getZIndex(): Float? = null
    }

    /**
     * Renders each clan marker with the clan's logo on the clan's color.
     */
    inner class ClanClusterRenderer(
        val context: Context,
        map: GoogleMap,
        clusterManager: ClusterManager<ClanClusterItem>
    ) :
        DefaultClusterRenderer<ClanClusterItem>(context, map, clusterManager) {

        /**
         * Inner class so the renderer shares the fragment's logoCache across all markers.
         */
        override fun onBeforeClusterItemRendered(
            clusterItem: ClanClusterItem,
            markerOptions: MarkerOptions
        ) {
            val bitmapDescriptor =
                logoCache.getOrPut(clusterItem.item.color + clusterItem.item.logo) {
                    // Built only on a cache miss; a null clan color falls back to the primary clan
                    // color.
                    ClanLogo.findByKey(clusterItem.item.logo).createClanLogoMarker(
                        context = context,
                        ownershipColor = Color.parseColor(clusterItem.item.color ?: ClanColor.Primary.hex)
                    )
                }

            markerOptions.apply {
                // The cached bitmap replaces the default marker icon.
                icon(BitmapDescriptorFactory.fromBitmap(bitmapDescriptor))
            }
        }

        override fun onClusterItemRendered(clusterItem: ClanClusterItem, marker: Marker) {
            // The clan id links the marker to its circle
            marker.tag = clusterItem.item.id
        }
    }

    // endregion

    // region Events

    override fun openSettings() {
        // Returns quietly when the fragment is detached.
        val context = context ?: return
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a package URI such as package:<packageName>, which opens this app's system
        // details page.
        val uri = Uri.fromParts("package", context.packageName, null)
        settingsIntent.data = uri
        startActivity(settingsIntent)
    }

    override fun openClanScreen(clanId: String, source: ClanInfoViewModel.NavigationSource) {
        // Passing no second argument leaves it out of the clan info navigation.
        navigateFragmentSafely(ToClanInfoDirections(clanId, null, source))
    }

    override fun openPokeMateDownload(url: String) {
        val downloadLink = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )
        startActivity(downloadLink)
    }

    override fun openDeepLink(deepLink: String) {
        // Parsing or starting the activity may fail, for example when no app handles the link; the
        // error is recorded and the screen stays as it is.
        try {
            val uri = Uri.parse(deepLink)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            crashlytics.recordError(e)
        }
    }

    override fun moveMapTo(latitude: Double, longitude: Double, zoom: Float) {
        // Hide the keyboard (if on screen)
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
            hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
        }
        // Clearing focus keeps the search bar from holding focus after the map moves.
        searchBarBinding.input.clearFocus()

        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(latitude, longitude), zoom
            )
        )
    }

    override fun showMessage(message: DisplayText) {
        val context = context ?: return
        message.showToast(context)
    }

    override fun showDialog(dialog: DialogDefinition) {
        val context = context ?: return
        showDialog(dialog, context)
    }

    override fun finish() {
        // Pops this screen off the navigation back stack.
        findNavController().navigateUp()
    }

    // endregion

    // region BaseBindingFragment Callbacks

    override fun createViewModel(): ScopedViewModel =
        ExploreClansViewModel(
            clanManager = ClanModule.clanManager,
            hookAnalytics = AlertModule.createHookAnalytics(),
            preferences = AlertModule.createHookStorage(),
            crashlytics = MPFirebaseMultiPlatformModule.crashlytics,
            locationTracker = LocationAnalytics(
                analytics = CompositeAnalyticsService(
                    availableServices = listOf(
                        MPFirebaseMultiPlatformModule.analytics,
                        FlurryAnalytics()
                    )
                )
            ),
            pokeMateChecker = PackageChecker(AppContextHolder.context),
            permissionAnalytics = PermissionAnalytics(
                tracker = CompositeAnalyticsService(
                    availableServices = listOf(
                        MPFirebaseMultiPlatformModule.analytics,
                        FlurryAnalytics()
                    )
                )
            ),
            clock = AndroidDateFormatter(AppContextHolder.context),
            featureFlags = ConfigModule.featureFlags,
            logger = if (AppState.isFirstLaunch)
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                ) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        )

    override fun onViewModelReady() {
        // Routes the view model's events to this fragment's Events implementation.
        viewModel.events.bind(this, this)

        // Add-only: clans missing from a later list keep their markers and circles.
        viewModel.mapClans.bind(this) {
            it?.forEach { clan ->
                if (!addedClanIds.contains(clan.id)) {
                    clusterManager?.let { manager ->
                        manager.addItem(
                            ClanClusterItem(clan)
                        )
                        addCircle(clan)
                        addedClanIds.add(clan.id)
                    }
                }
            }
            // Re-clusters once after the batch, not once per added item.
            clusterManager?.cluster()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected never sees the home button.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated has inflated searchBarBinding, so the lateinit is set by now.
        searchBarBinding.viewModel = viewModel
        searchBarBinding.executePendingBindings()

        // Focus changes go to SearchFocusListener, which gets this fragment.
        searchBarBinding.input.onFocusChangeListener =
            SearchFocusListener(this)
    }

    override fun onDestroy() {
        // Stops fixes so the callback no longer reaches the view model after the fragment is gone.
        locationProviderClient.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An interrupted request delivers no results
        if (grantResults.isEmpty()) return
        // Only one permission is requested, so only the first result is read.
        when {
            grantResults[0] == PackageManager.PERMISSION_DENIED -> {
                when {
                    // True means the user may still be asked again, so this is a plain denial.
                    // False after a denial means the system will not ask again, which counts as
                    // blocked.
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                        viewModel.onLocationPermissionDenied()
                    }
                    else -> {
                        viewModel.onLocationPermissionBlocked()
                    }
                }
            }
            else -> {
                viewModel.apply {
                    permissionAnalytics.reportPermissionGranted(
                        screen = PermissionAnalytics.Screen.ExploreClans,
                        permission = PermissionAnalytics.Permission.FineLocation
                    )
                    // The view model is told before updates start, so it is ready when the first
                    // fix arrives.
                    startGettingLocationUpdates()
                }

                startLocationUpdates()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes to the view model, which decides whether to leave; returning
        // true consumes the event.
        if (item.itemId == android.R.id.home) {
            viewModel.onBackButtonClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Puts focus and the keyboard back on a search already in progress when the screen
        // resumes.
        if (!searchBarBinding.input.text.isNullOrBlank()) {
            focusAndShowKeyboard(searchBarBinding.input)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarDefault(
            toolbar = binding.includedLayout.toolbar
        )
        (activity as? AppCompatActivity)?.supportActionBar?.run {
            // DISPLAY_SHOW_CUSTOM is needed so the action bar shows the inflated search bar as its
            // custom view.
            displayOptions = displayOptions or ActionBar.DISPLAY_SHOW_CUSTOM
            searchBarBinding = ViewExploreClanSearchBarBinding.inflate(layoutInflater)
            searchBarBinding.lifecycleOwner = this@ExploreClansFragment
            setCustomView(
                searchBarBinding.root,
                ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        // When loading ends, focus and the keyboard leave the search field so the results are not
        // covered.
        viewModel.isLoading.bindNotNull(viewLifecycleOwner) { isLoading ->
            if (!isLoading) {
                searchBarBinding.input.clearFocus()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
                    hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
                }
            }
        }

        // Looks up the map fragment and asks for the map only once per fragment instance, even
        // when the view is created again.
        if (mapFragment == null) {
            mapFragment =
                childFragmentManager.findFragmentById(R.id.vgMapContainer) as SupportMapFragment
            mapFragment?.getMapAsync(
                MapReadyCallback(this)
            )
        }
        // This second mapClans observer follows the view lifecycle and only refreshes the slider;
        // the map items come from the one in onViewModelReady.
        viewModel.mapClans.bind(viewLifecycleOwner) {
            previewCardAdapter.submitList(it)
        }
        binding.clansList.let { clansList ->
            clansList.adapter = previewCardAdapter
            // Makes the slider stop on one card at a time.
            PagerSnapHelper().attachToRecyclerView(clansList)
        }
        viewModel.searchResults.bind(viewLifecycleOwner) {
            searchResultAdapter.submitList(it)
        }
        binding.featuredList.let { featuredList ->
            featuredList.adapter = searchResultAdapter
        }
    }

    override fun selectMarker(position: Int) {
        // Up to 50 cards scroll smoothly to the target; longer lists jump straight to it.
        if (previewCardAdapter.itemCount <= 50) {
            binding.clansList.smoothScrollToPosition(position)
        } else {
            binding.clansList.scrollToPosition(position)
        }
    }

    override fun hideLoading() {
        // Location fixes stop here, not only in onDestroy.
        locationProviderClient.removeLocationUpdates(locationCallback)
    }

    override fun showDownloadDialog() {
        context?.run {
            val inflater = LayoutInflater.from(this)
            val binding: DialogClanDownloadPokemateBinding = DialogClanDownloadPokemateBinding.inflate(inflater)
            binding.lifecycleOwner = this@ExploreClansFragment
            // The positive button label is the download prompt formatted with the app name; only
            // that button calls the view model.
            AlertDialog.Builder(this)
                .setView(binding.root)
                .setPositiveButtonText(
                    text = StringIds.downloadPrompt.format(
                        StringResolver.resource(StringIds.pokeMateName)
                    )
                ) {
                    viewModel.onInstallPokeMateButtonClicked()
                }
                .setNeutralButtonText(
                    text = StringResolver.resource(StringIds.later)
                )
                .show()
        }
    }

    override fun requestLocationPermission() {
        if (permissionUtils.hasNotificationPermission()) {
            startLocationUpdates()
        } else {
            // The answer comes back through onRequestPermissionsResult.
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                LOCATION_UPDATES_REQUEST_CODE
            )
        }
    }

    // endregion

    // region Callbacks

    private fun addCircle(clinItem: SearchClanItem) {
        // A null clan color falls back to the primary clan color, the same fallback the marker
        // uses.
        val colorAsInt = Color.parseColor(clinItem.color ?: ClanColor.Primary.hex)
        // Alpha 76 of 255 is about 30% opacity for the edge and 51 is 20% for the fill. For
        // example, #FF0000 gives stroke argb(76, 255, 0, 0).
        val strokeColor = Color.argb(
            76,
            Color.red(colorAsInt),
            Color.green(colorAsInt),
            Color.blue(colorAsInt)
        )
        val fillColor = Color.argb(
            51,
            Color.red(colorAsInt),
            Color.green(colorAsInt),
            Color.blue(colorAsInt)
        )

        // Google Maps circle radii are in metres, so the clan radius is multiplied by 1000; a
        // radius of 2 gives 2000 m. Circles start hidden until updateCircleVisibility shows them.
        googleMap?.addCircle(
            CircleOptions()
                .center(
                    LatLng(
                        clinItem.location!!.latitude,
                        clinItem.location!!.longitude
                    )
                )
                .radius((clinItem.location!!.radius * 1000).toDouble())
                .fillColor(fillColor)
                .strokeWidth(2.dpToPixels(requireContext()).toFloat())
                .strokeColor(strokeColor)
                .visible(false)
        )?.let { mapCircle ->
            circles[clinItem.id] = mapCircle
        }
    }

    /**
     * Sends the four corners of the current viewport to the view model as Coordinates.
     */
    fun observeVisibleRegion(googleMap: GoogleMap) {
        googleMap.projection.visibleRegion.apply {
            viewModel.onMapChanged(
                nearLeft = Coordinate(
                    latitude = nearLeft.latitude,
                    longitude = nearLeft.longitude
                ),
                nearRight = Coordinate(
                    latitude = nearRight.latitude,
                    longitude = nearRight.longitude
                ),
                farLeft = Coordinate(
                    latitude = farLeft.latitude,
                    longitude = farLeft.longitude
                ),
                farRight = Coordinate(
                    latitude = farRight.latitude,
                    longitude = farRight.longitude
                )
            )
        }
    }

    /**
     * Two passes. The first hides shown circles whose clan has no single marker on the map. The
     * second shows or hides the circle of each rendered marker, depending on whether its center
     * lies inside the visible bounds.
     */
    fun updateCircleVisibility() {
        // Hide visible circles whose clan marker is not shown any more
        circles.filter {
            it.value.isVisible
        }.forEach { (clanItemId, circle) ->
            val marker = clusterManager?.markerCollection?.markers?.find { it.tag == clanItemId }
            if (marker == null) {
                circle.isVisible = false
            }
        }

        clusterManager?.markerCollection?.markers?.forEach { visibleMarker ->
            val clanItemId = visibleMarker.tag as? String ?: return@forEach
            googleMap?.projection?.visibleRegion?.let { visibleRegion ->
                circles[clanItemId]?.let { circle ->
                    circle.isVisible = visibleRegion.latLngBounds.contains(circle.center)
                }
            }
        }
    }

    /**
     * No permission check is made here; callers start updates only after the request path in
     * requestLocationPermission or a granted result.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // High accuracy, with fixes delivered on the main looper so locationCallback can reach the
        // view model directly.
        locationProviderClient.requestLocationUpdates(
            LocationRequest
                .create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setFastestInterval(LOCATION_REQUEST_INTERVAL)
                .setInterval(LOCATION_REQUEST_INTERVAL),
            locationCallback,
            Looper.getMainLooper()
        )
    }

    // endregion
}
