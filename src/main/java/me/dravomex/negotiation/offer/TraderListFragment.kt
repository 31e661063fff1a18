/*
 * Shows the trader list screen and turns its view model's events into navigation. The fragment
 * builds TraderListViewModel from module-level managers. It hands the view model's traders to the
 * generic list base class, with items made by itemFactory. Once the view model is ready, it
 * registers itself as the listener for the view model's events. Subscribing to responseFlow after
 * the activity is created starts the first load and drives the loaded, empty and auth-required
 * states. The displayToolbar navigation argument decides whether the empty-state toolbar is set up
 * or hidden.
 */
package me.dravomex.negotiation.offer

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.core2.AppContextHolder as AppContext
import app.core2.AppState as AppEnvironment
import core.isFeatureEnabled
import app.databinding.TraderListBinding
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.negotiation.NegotiationModule
import me.dravomex.network.model.TraderItem
import me.dravomex.network.model.TraderListResponse
import me.dravomex.network.model.UserPreview
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import dev.icerock.moko.resources.desc.ResourceStringDesc
import app.observable.ObservableData
import app.databinding.ListItemDividerBinding
import app.ui.ToAuthDirections
import app.ui.ToProfileDirections
import app.navdirections.ToPublishPokemonDirections
import app.navdirections.ToTradeOfferListDirections
import app.navargs.ToUserProfileDirections
import app.navdirections.TraderItemViewModel
import app.navdirections.TraderListFragmentArgs
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import app.icons.StringIds
import app.ui.common.navigateFragmentSafely
import app.ui.common.setActivityTitle
import app.ui.common.setupToolbar

class TraderListFragment : BaseStatefulDataListFragment<TraderListViewModel, TraderListBinding, ListItemDividerBinding, Any, TraderItemViewModel>(),
    TraderListViewModel.EventsListener {
    private val navArgs by navArgs<TraderListFragmentArgs>()
    override fun getViewModelClass(): Class<TraderListViewModel> = TraderListViewModel::class.java
    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_trader_list

    override fun createViewModel() = TraderListViewModel(
        authManager = AuthModule.authManager,
        logger = when {
            // In debug builds, logging goes to Android logging and also to a nested dispatcher
            // that reports to crashlytics. In other builds, only crashlytics receives log output.
            AppEnvironment.isDebug -> LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            else -> LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        },
        negotiationManager = NegotiationModule.negotiationManager,
        dateUtils = AndroidDateFormatter(AppContext.context),
        featureFlags = ConfigModule.featureFlags,
    )

    /**
     * The cast widens the element type so the generic base list accepts it. The value may still be
     * null before the first loaded response arrives.
     */
    override fun getItemsLiveData(viewModel: TraderListViewModel) = viewModel.traders as ObservableData<List<Any>>
    override fun createItemSource(viewModel: TraderListViewModel) = viewModel.itemFactory
    override fun getItemLayoutId(item: Any) = R.layout.item_trader

    override fun onViewModelReady() {
        // Binding this fragment as both lifecycle owner and listener lets the view model's
        // dispatched events reach the callbacks below.
        viewModel.eventsDispatcher.bind(this, this)
    }

    override fun onTraderItemClicked(item: TraderItem) {
        // The other user's id and the trader item's id are passed, in that order, to the trade
        // offer list. otherUser must be non-null for this call.
        navigateFragmentSafely(ToTradeOfferListDirections(item.otherUser!!.id, item.id))
    }

    override fun onTraderItemUserClicked(user: UserPreview) {
        // Both destinations take only the user id. The profile feature switch alone picks which
        // profile screen opens.
        val navDirections: NavDirections = if (isFeatureEnabled(AppEnvironment.profileFeature)) ToProfileDirections(user.id)
            else ToUserProfileDirections(user.id)
        navigateFragmentSafely(navDirections)
    }

    override fun onAuthenticationRequired() {
        // Reached when the user presses the sign-in button on the auth-required empty screen.
        navigateFragmentSafely(ToAuthDirections(false))
    }

    override fun onEmptyResponseAction() {
        // Reached from the main button of the empty-response screen, and opens publishing with its
        // flag set to true.
        navigateFragmentSafely(ToPublishPokemonDirections(true))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This subscription runs responseFlow's before-subscribe hook, which loads the list if no
        // state exists yet. Every later emission updates the list and empty-state views.
        viewModel.responseFlow.subscribe(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar sits inside the empty-state binding. When displayToolbar is false, the
        // toolbar is hidden, so no back button or title is set.
        if (navArgs.displayToolbar) {
            val toolbar = binding.emptyState.toolbar
            setupToolbar(toolbar, showBackButton = false)
            activity?.setActivityTitle(ResourceStringDesc(StringIds.traderListTitle))
        } else {
            binding.emptyState.toolbar.visibility = View.GONE
        }
    }
}
