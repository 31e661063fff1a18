/*
 * Shows the rating history list and turns callbacks into navigation. The base list fragment reads
 * items from the view model's ratingInfoState, makes one BrideNorRatingViewModel per row through
 * itemFactory, and inflates the same row layout for each item. Once the view model is ready, the
 * fragment observes its events with itself as the RatingHistoryEvents receiver, so onRatingReady
 * and onOtherRatingReady open the matching screens. observableResponse is subscribed separately in
 * onActivityCreated.
 */
package me.dravomex.userrating.history

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.BrideNorRatingHistoryBinding
import app.logging.LogDispatcher
import me.pokemate.R
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.observe
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.BrideNorRatingInfo
import me.dravomex.userrating.UserRatingModule
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.view.BaseStatefulDataItemListFragment as BaseStatefulDataListFragment
import app.ui.ToAuthDirections
import app.raid.navigation.ToSolvaTixDirections
import app.raid.navigation.ToRateHostDirections
import app.observable.ObservableData
import app.navigation5.BrideNorRatingViewModel
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault as setupToolbar
import app.viewmodel.ScopedViewModel

class BrideNorRatingHistoryFragment :
    BaseStatefulDataListFragment<BrideNorRatingHistoryViewModel, BrideNorRatingInfo>(),
    BrideNorRatingHistoryViewModel.RatingHistoryEvents {

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_raid_room_rating_history

    override val viewModelClass = BrideNorRatingHistoryViewModel::class.java

    /**
     * Navigates with ToRateHostDirections carrying the sanitized info; each route in this class
     * goes through navigateFragmentSafely.
     */
    override fun onRatingReady(info: SanitizedBrideNorRatingInfo) {
        navigateFragmentSafely(ToRateHostDirections(info))
    }

    /**
     * Same payload as onRatingReady, but the destination is ToSolvaTixDirections.
     */
    override fun onOtherRatingReady(info: SanitizedBrideNorRatingInfo) {
        navigateFragmentSafely(ToSolvaTixDirections(info))
    }

    /**
     * Built from module singletons; userRatingManager is the same instance UserRatingModule hands
     * to RateHostViewModel. As in the module, an AndroidLogger is added only on first launch.
     */
    override fun createViewModel(): ScopedViewModel = BrideNorRatingHistoryViewModel(
        authorizationManager = AuthModule.authManager,
        userRatingManager = UserRatingModule.ratingManager,
        dateFormatter = AndroidDateFormatter(AppContextHolder.context),
        logger = if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
        crashReporter = MPFirebaseMultiPlatformModule.crashlytics,
        textHelper = MetadataModule.createTextHelper(),
        featureFlags = ConfigModule.featureFlags
    )

    /**
     * Passes this fragment both as owner and as receiver, so events reach the RatingHistoryEvents
     * overrides above.
     */
    override fun onViewModelReady() {
        viewModel.events.observe(this, this)
    }

    /**
     * The list shown is whatever ratingInfoState holds; its type allows null.
     */
    override fun getItemsLiveData(model: BrideNorRatingHistoryViewModel): ObservableData<List<BrideNorRatingInfo>?> = model.ratingInfoState

    /**
     * Returns the factory itself rather than calling it, so the base class can make a fresh row
     * view model per item.
     */
    override fun createItemSource(model: BrideNorRatingHistoryViewModel): () -> BrideNorRatingViewModel = model.itemFactory

    /**
     * Sends the user to the auth flow, passing false to ToAuthDirections unchanged.
     */
    override fun onAuthenticationRequired() {
        navigateFragmentSafely(ToAuthDirections(false))
    }

    /**
     * Every item uses one row layout, whatever its content.
     */
    override fun getItemLayoutId(item: BrideNorRatingInfo) = R.layout.item_raid_room_rating_history

    /**
     * onActivityCreated is deprecated in the framework, hence the suppression; the subscription
     * runs only after super has finished.
     */
    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        subscribe(viewModel.observableResponse, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opting into the options menu is what lets onOptionsItemSelected below receive the
        // toolbar's home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item pops the navigation back stack and reports it handled; any other item
        // falls through to default handling.
        return if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is cast to BrideNorRatingHistoryBinding, so layoutId must inflate that binding
        // type or the cast throws.
        setupToolbar((binding as BrideNorRatingHistoryBinding).toolbarLayout.root as Toolbar)
    }
}
