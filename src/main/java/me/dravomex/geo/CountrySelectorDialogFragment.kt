/*
 * Shows a dialog for picking a country and returns the choice to the screen that opened it.
 * createViewModel passes the navigation argument's mode into a CountrySelectorViewModel, and that
 * mode decides which country list is fetched. After the base class reports the view model ready,
 * the fragment subscribes to the response stream, and the subscription triggers the load. A
 * selection is stored in the previous back-stack entry's saved state under args.resultKey, and
 * then the dialog navigates up.
 */
package me.dravomex.geo

import alert.support.AndroidLogger
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.AppState
import app.logging.LogDispatcher
import app.selector.SelectorDialogFragment
import app.viewmodel.ScopedViewModel
import location.select.CountrySelectorArgs
import location.select.LocationDataSource as GeoRepository
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.LocationItem
import me.pokemate.R
import network.NetworkFactory
import me.dravomex.network.model.CountryResponse
import location.select.LocationSelectionPresenter

class CountrySelectorDialogFragment : SelectorDialogFragment<CountrySelectorViewModel, CountryResponse, LocationItem?, LocationSelectionPresenter>() {

    private val args by navArgs<CountrySelectorArgs>()

    override fun onSelected(item: LocationItem?) {
        with (findNavController()) {
            // A null item is stored unchanged; without a previous entry nothing is stored, but the
            // dialog still closes.
            previousBackStackEntry?.savedStateHandle?.set(args.resultKey, item)
            // Storing before navigating up makes the result available as soon as the caller
            // resumes.
            navigateUp()
        }
    }

    override fun createViewModel(): ScopedViewModel =
        CountrySelectorViewModel(
            mode = args.mode,
            repository = GeoRepository(NetworkFactory.createTradeService(), NetworkFactory.createRequestManager()),
            authManager = AuthModule.authManager,
            logger = if (AppState.isDebug) {
                // Debug builds log to Android and to Crashlytics through a nested dispatcher;
                // release builds log only to Crashlytics.
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )

    override fun getViewModelClass(): Class<CountrySelectorViewModel> = CountrySelectorViewModel::class.java

    /**
     * The cast assumes viewModel is the CountrySelectorViewModel built by createViewModel.
     */
    override fun onViewModelReady() {
        super.onViewModelReady()

        (viewModel as CountrySelectorViewModel).observableResponse.subscribe(this)
    }

    override fun getItemLayoutId(item: LocationItem): Int = R.layout.item_location
}
