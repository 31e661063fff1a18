/*
 * Shows a selection dialog of states for the country given in navigation arguments and returns the
 * chosen item to the previous screen. The view model is built from a network-backed
 * `LocationDataSource`, the country id, the shared auth manager and a logger. Its
 * `observableResponse` is bound once the view model is ready. A selection is written to the
 * previous back stack entry's saved state under `args.resultKey` before navigating up.
 */
package me.dravomex.geo

import me.dravomex.network.model.StateResponse
import location.select.LocationSelectionPresenter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.AppState
import app.viewmodel.ScopedViewModel as ViewModel
import location.select.LocationDataSource
import location.select.StateSelectorArgs
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe as bindTo
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.LocationItem
import me.pokemate.R
import network.NetworkFactory
import alert.support.AndroidLogger
import app.selector.SelectorDialogFragment

class StateSelectorDialogFragment : SelectorDialogFragment<StateSelectorViewModel, StateResponse, LocationItem?, LocationSelectionPresenter>() {

    override fun getViewModelClass(): Class<StateSelectorViewModel> = StateSelectorViewModel::class.java

    private val args: StateSelectorArgs by navArgs()

    override fun onViewModelReady() {
        super.onViewModelReady()

        viewModel.observableResponse.bindTo(this)
    }

    override fun onSelected(item: LocationItem?) {
        // A null item is stored as well, and if there is no previous entry nothing is stored but
        // navigation still goes up.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(args.resultKey, item)
        findNavController().navigateUp()
    }

    override fun getItemLayoutId(item: LocationItem): Int {
        // Every item uses the same row layout, whatever the item.
        return R.layout.item_location
    }

    override fun createViewModel(): ViewModel {
        val countryId = args.countryId
        val dataSource = LocationDataSource(
            NetworkFactory.createTradeService(),
            NetworkFactory.createRequestManager())
        val authManager = AuthModule.authManager
        // Crashlytics always receives logs; on first launch an `AndroidLogger` is added in front
        // of it.
        val logger = if (AppState.isFirstLaunch) LogDispatcher(
            AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        ) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        return StateSelectorViewModel(dataSource,
            countryId,
            authManager,
            logger)
    }
}
