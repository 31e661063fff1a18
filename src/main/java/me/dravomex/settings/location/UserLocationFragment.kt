/*
 * Shows the user's stored location on a Google map inside a stateful data sheet and marks it with
 * an accuracy circle. The view model publishes the loaded coordinate, and the fragment moves the
 * camera and places or moves the circle both when that coordinate changes and when the map
 * finishes loading, because either can come first. Requests to pick a new location travel from the
 * view model's events to onLocationRequested and on to the parent through LocationCallback2. That
 * callback is looked up on attach and cleared on detach.
 */
package me.dravomex.settings.location

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import app.logging.LogDispatcher
import app.core2.AppState
import dev.icerock.moko.mvvm.utils.bind
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.profile.ProfileModule
import me.pokemate.R
import app.viewmodel.ScopedViewModel
import app.databinding.UserLocationBinding as IncludedToolbarContentBinding
import app.databinding.StatefulDataBinding
import alert.support.AndroidLogger
import app.ui2.BaseStatefulDataSheetFragment

class UserLocationFragment :
    BaseStatefulDataSheetFragment<UserLocationViewModel, StatefulDataBinding, IncludedToolbarContentBinding>(),
        UserLocationViewModel.LocationListener {

    override fun getViewModelClass(): Class<UserLocationViewModel> = UserLocationViewModel::class.java

    var map: GoogleMap? = null
    var callback: LocationCallback2? = null
    var accuracyCircle: Circle? = null

    override fun createViewModel(): ScopedViewModel {
        // The logger wraps crashlytics in a LogDispatcher; on the app's first launch an
        // AndroidLogger is added in front of it.
        return UserLocationViewModel(profileManager = ProfileModule.getProfileManager(), authManager = AuthModule.authManager, logger = if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
    }

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
        // map stays null until getMapAsync returns, so a coordinate that arrives earlier moves
        // nothing here and only reaches the map through the map-loaded callback.
        viewModel.coordinate.bind(this) { coordinate ->
            if (coordinate != null) {
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(coordinate.latitude, coordinate.longitude), INITIAL_ZOOM));

                val latLng = LatLng(coordinate.latitude, coordinate.longitude)
                if (accuracyCircle == null) {
                    addAccuracyCircle(latLng)
                } else {
                    // Moving the existing circle instead of adding another keeps a single circle
                    // when the coordinate changes.
                    accuracyCircle?.center = latLng
                }
            }
        }
    }

    @LayoutRes
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_user_location
    }

    override fun onContentBindingReady() {
        (childFragmentManager.findFragmentById(R.id.vgMapContainer) as SupportMapFragment)
                .getMapAsync { googleMap ->
                    map = googleMap
                    // Covers a coordinate that arrived before the map was ready; the
                    // accuracyCircle check avoids drawing a second circle when the observer
                    // already drew one.
                    googleMap.setOnMapLoadedCallback {
                        viewModel.coordinate.value?.let { coordinate ->
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(coordinate.latitude, coordinate.longitude), INITIAL_ZOOM))
                            if (accuracyCircle == null) {
                                addAccuracyCircle(LatLng(coordinate.latitude, coordinate.longitude))
                            }
                        }
                    }
                }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.responseState.subscribe(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves callback null when the parent does not implement LocationCallback2,
        // and requests are then silently dropped.
        callback = parentFragment as? LocationCallback2
    }

    override fun onDetach() {
        // Cleared before super so a detached fragment no longer forwards requests to its former
        // parent.
        callback = null
        super.onDetach()
    }

    override fun onLocationRequested() {
        callback?.onLocationRequested()
    }

    private fun addAccuracyCircle(latLng: LatLng) {
        val colorAccent = ContextCompat.getColor(requireContext(), R.color.colorAccent)
        // An alpha of 85 out of 255 gives a fill of the accent colour that is about one third
        // opaque.
        val fillColor = Color.argb(85, Color.red(colorAccent), Color.green(colorAccent), Color.blue(colorAccent))
        // The radius is 500 metres; addCircle is skipped and the field stays null if the map is
        // not ready yet.
        accuracyCircle = map?.addCircle(CircleOptions()
                .center(latLng)
                .radius(500.0)
                .strokeWidth(resources.getDimension(R.dimen.region_stroke_width))
                .strokeColor(colorAccent)
                .fillColor(fillColor))
    }

    companion object {
        /**
         * The same zoom is used for both camera moves.
         */
        private const val INITIAL_ZOOM = 14f
    }

    /**
     * Implemented by LocationSettingsFragment, which switches to the location picker.
     */
    interface LocationCallback2 {
        fun onLocationRequested()
    }
}
