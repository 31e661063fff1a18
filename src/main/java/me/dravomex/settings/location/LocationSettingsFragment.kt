/*
 * Hosts the location settings screen by swapping one child fragment in vgContainer between a view
 * of the saved location and a location picker, driven by the view model's state. The child
 * UserLocationFragment asks for a new location through onLocationRequested, which switches the
 * state to LOCATION_GETTER. LocationGetterFragment reports back through onLocationReceived, which
 * saves the coordinates through the profile repository and then, after success or error, switches
 * the state back to USER_LOCATION. Failures go to the crash reporter and analytics, and a rejected
 * save also shows a toast that is dispatched through the view model's events.
 */
package me.dravomex.settings.location

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import app.navigation.SettingsAnalytics
import com.badoo.reaktive.single.doOnAfterTerminate
import app.ui.common.setupToolbarDefault
import dev.icerock.moko.mvvm.utils.bind
import me.dravomex.extensions.singleSubscribeComputationObserveMain as subscribeOnComputation
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.geo.LocationGetterFragment
import me.dravomex.profile.ProfileModule
import me.pokemate.R
import analytics2.FlurryAnalytics
import app.icons.StringIds
import app.viewmodel.ScopedViewModel
import app.databinding.IncludedToolbarContentBinding
import ui.text.ResourceStringDesc
import ui.text.StringDesc
import app.ui2.BaseBindingFragment
import com.badoo.reaktive.single.subscribe as subscribeBy
import app.util.errorCategory

class LocationSettingsFragment : BaseBindingFragment<LocationSettingsViewModel, IncludedToolbarContentBinding>(), LocationGetterFragment.LocationListener, UserLocationFragment.LocationCallback2, LocationSettingsViewModel.ViewEvents {
    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_location_settings
    override fun getViewModelClass(): Class<LocationSettingsViewModel> = LocationSettingsViewModel::class.java

    override fun createViewModel(): ScopedViewModel {
        // The view model gets the profile manager, the crash reporter and a SettingsAnalytics
        // wrapping a composite built from Firebase analytics and Flurry; onLocationReceived later
        // reads these same fields back.
        return LocationSettingsViewModel(
            profileManager = ProfileModule.getProfileManager(),
            firebaseCrashlytics = MPFirebaseMultiPlatformModule.crashlytics,
            analytics = SettingsAnalytics(
                CompositeAnalyticsService(
                    listOf<AnalyticsService>(
                        MPFirebaseMultiPlatformModule.analytics,
                        FlurryAnalytics()
                    )
                )
            )
        )
    }

    override fun onViewModelReady() {
        // Registers this fragment as the receiver of the view model's showToast events, tied to
        // its lifecycle.
        viewModel.events.bind(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed so that the toolbar's home (up) button reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupContent()
    }

    private fun setupToolbar() {
        setupToolbarDefault(binding.includedToolbar.root as Toolbar)
    }

    private fun setupContent() {
        // Every state value, including the initial USER_LOCATION, replaces the child in
        // vgContainer with a new fragment, so the picker and the saved-location view are never
        // shown together; state!! assumes the observable never emits null.
        viewModel.state.bind(this) { state ->
            val fragment = when(state!!) {
                LocationSettingsViewModel.State.USER_LOCATION -> UserLocationFragment()
                LocationSettingsViewModel.State.LOCATION_GETTER -> LocationGetterFragment()
            }
            childFragmentManager.beginTransaction().replace(R.id.vgContainer, fragment).commit()
        }
    }

    override fun showToast(message: StringDesc) {
        // The context is null once the fragment is detached, and then no toast is shown; the cast
        // assumes every message is a ResourceStringDesc.
        context?.also { context ->
            Toast.makeText(context, (message as ResourceStringDesc).resolve(context), Toast.LENGTH_LONG).show()
        }
    }

    override fun onLocationReceived(latitude: Double, longitude: Double) {
        with(viewModel) {
            // The save runs through the imported subscribeOnComputation helper, and
            // doOnAfterTerminate switches back to the saved-location view whether the save
            // succeeds or fails.
            profileManager.getRepository(0).updateUserLocation(latitude, longitude)
                .subscribeOnComputation()
                .doOnAfterTerminate { state.value = LocationSettingsViewModel.State.USER_LOCATION }
                .subscribeBy(
                    onError = { error ->
                        firebaseCrashlytics.recordError(error)
                        analytics.locationSettingsSaveFailed(errorCategory(error))
                    },
                    onSuccess = { response ->
                        if (response.isSuccess == true) {
                            analytics.analytics.logEvent("pt_location_settings_saved")
                        } else {
                            // Reached when isSuccess is false or null, so a response with a
                            // missing flag also counts as a failed save; the toast reuses the
                            // JOINING_TEAM_FAILED string.
                            analytics.locationSettingsSaveFailed(reason = "server_error")
                            events.dispatchEvent { showToast(ResourceStringDesc(StringIds.JOINING_TEAM_FAILED)) }
                        }
                    }
                )
        }
    }

    override fun onLocationRequested() {
        // Called by UserLocationFragment through LocationCallback2; the state change makes
        // setupContent swap in LocationGetterFragment.
        viewModel.state.value = LocationSettingsViewModel.State.LOCATION_GETTER
    }
}
