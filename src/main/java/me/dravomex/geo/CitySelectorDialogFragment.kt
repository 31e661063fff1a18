/*
 * Shows a dialog for picking a city within the country and state given in the navigation
 * arguments, and hands the choice back to the screen that opened it. createViewModel builds a
 * CitySelectorViewModel around a new GeoRepository over freshly created network services. Once the
 * base class reports the view model ready, the fragment subscribes to the view model's response
 * stream, and that subscription starts the city load. A pick is written into the previous
 * back-stack entry's saved state under the caller's result key, and then the dialog closes.
 */
package me.dravomex.geo

import me.dravomex.network.model.CityResponse
import location.select.LocationSelectionPresenter
import alert.support.AndroidLogger
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.AppState
import app.logging.LogDispatcher
import app.selector.SelectorDialogFragment
import app.viewmodel.ScopedViewModel
import location.select.CitySelectorArgs
import location.select.LocationDataSource as GeoRepository
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.LocationItem
import me.pokemate.R
import network.NetworkFactory

class CitySelectorDialogFragment : SelectorDialogFragment<CitySelectorViewModel, CityResponse, LocationItem?, LocationSelectionPresenter>() {

    val args by navArgs<CitySelectorArgs>()

    override fun onSelected(item: LocationItem?) {
        with (findNavController()) {
            // The item may be null and is stored as is; if there is no previous entry the result
            // is dropped, and navigation still goes up.
            previousBackStackEntry?.savedStateHandle?.set(args.resultKey, item)
            // Navigating up after storing means the result is already in the entry's saved state
            // when that screen resumes.
            navigateUp()
        }
    }

    override fun createViewModel(): ScopedViewModel =
        CitySelectorViewModel(
            repository = GeoRepository(NetworkFactory.createTradeService(), NetworkFactory.createRequestManager()),
            countryId = args.countryId,
            stateId = args.stateId,
            authManager = AuthModule.authManager,
            logger = if (AppState.isDebug) {
                // In debug builds logs reach both the Android logger and a nested dispatcher for
                // Crashlytics; release builds send them only to Crashlytics.
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )

    override fun getViewModelClass(): Class<CitySelectorViewModel> = CitySelectorViewModel::class.java

    /**
     * The cast relies on viewModel holding the instance returned by createViewModel.
     */
    override fun onViewModelReady() {
        super.onViewModelReady()

        (viewModel as CitySelectorViewModel).observableResponse.subscribe(this)
    }

    override fun getItemLayoutId(item: LocationItem): Int = R.layout.item_location
}
