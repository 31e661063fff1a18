/*
 * Shows a list of trade offers on a screen, building a TradeOfferListViewModel from navigation
 * arguments and app-wide modules. The base class drives the list from the view model's items and
 * creates one TradeOfferDetailViewModel per row through the view model's factory. Subscribing to
 * the view model's response in onActivityCreated starts the first load. The view model's events,
 * bound in onViewModelReady, come back through openUserProfile to navigate. The toolbar's title
 * follows the view model's title, and its menu offers up navigation and a profile entry.
 */
package me.dravomex.negotiation.offer

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.icons.DrawableIds
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.TradeOfferListBinding
import app.databinding.RecyclerListBinding
import app.observable.ObservableData
import dev.icerock.moko.mvvm.utils.bind
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.negotiation.NegotiationModule
import me.dravomex.network.model.TradeOfferItem
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import app.navargs.ToUserProfileDirections
import app.navdirections.TradeOfferDetailViewModel
import app.navdirections.TradeOfferListFragmentArgs
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import app.raid3.BrideNorUtilsKt.getIntValue
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault

class TradeOfferListFragment :
    BaseStatefulDataListFragment<TradeOfferListViewModel, TradeOfferListBinding, RecyclerListBinding, TradeOfferItem, TradeOfferDetailViewModel>(),
    TradeOfferListViewModel.UserProfileListener {

    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.bound_recycler_view_full_divider_4dp

    override fun getViewModelClass() = TradeOfferListViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_trade_offer_list

    private val args by navArgs<TradeOfferListFragmentArgs>()

    /**
     * The otherUserId argument is passed as negotiationId, and a tradeOfferListId of -1 becomes a
     * null partnerId, so -1 marks the absence of a value. The two values together key the view
     * model's shared cache entry.
     */
    override fun createViewModel(): TradeOfferListViewModel {
        return TradeOfferListViewModel(
            negotiationId = args.otherUserId,
            partnerId = args.tradeOfferListId.takeUnless { it == -1 },
            authManager = AuthModule.authManager,
            // The console logger is only added next to the Firebase one when the flag is set
            logger = if (AppState.isDebug) {
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            },
            manager = NegotiationModule.negotiationManager,
            textHelper = MetadataModule.createTextHelper(),
            itemHelper = AndroidDateFormatter(context = AppContextHolder.context),
            featureFlags = ConfigModule.featureFlags
        )
    }

    override fun openUserProfile(userId: Int) {
        navigateFragmentSafely(ToUserProfileDirections(userId = userId))
    }

    override fun onViewModelReady() {
        // This fragment serves as both lifecycle owner and listener, so events dispatched by the
        // view model arrive in openUserProfile.
        viewModel.events.bind(this, this)
    }

    override fun getItemsLiveData(viewModel: TradeOfferListViewModel): ObservableData<List<TradeOfferItem>> {
        // Exposes the view model's items LiveData to the base list class in the wrapper type it
        // observes.
        return ObservableData(viewModel.items.ld())
    }

    override fun createItemSource(viewModel: TradeOfferListViewModel): () -> TradeOfferDetailViewModel {
        // Each call of the returned factory registers a new row view model with the list view
        // model, which later pushes loaded data into it.
        return viewModel.itemFactory
    }

    override fun getItemLayoutId(item: TradeOfferItem): Int {
        // Every offer uses the same row layout, whatever the item.
        return R.layout.item_trade_offer
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This subscription starts the first load when the shared cache entry is still empty.
        viewModel.observableTradeOfferListAndInfoResponse.subscribe(this)
        // A null title sets a null toolbar title. Otherwise the string description is resolved
        // against the current context.
        viewModel.title.bind(this) {
            (binding.divider as Toolbar).title = it?.toString(requireContext())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_trade_offer_list, menu)
        // Replaces the menu's own icon for the profile entry with the drawable resolved from the
        // icon id.
        menu.findItem(R.id.userProfile).icon =
            ContextCompat.getDrawable(requireContext(), getIntValue(DrawableIds.icon))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
            }
            R.id.userProfile -> {
                viewModel.onUserProfileClicked()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Both handled cases consume the event, and only other items fall back to the default
        // handling.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The divider binding is cast to Toolbar, so that view in the layout must be a Toolbar or
        // the cast throws.
        setupToolbarDefault(binding.divider as Toolbar)
    }
}
