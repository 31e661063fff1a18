/*
 * Shows a list of transactions and opens the detail screen for a tapped one. The overrides feed
 * the generic stateful list base class: transactions come from getItemsLiveData, per-row
 * TransactionItemViewModel objects come from the factory returned by createItemSource, each row's
 * layout comes from getItemLayoutId, and taps arrive at onItemClicked. createViewModel builds
 * TransactionHistoryViewModel from shared module objects. onViewModelReady, which needs that view
 * model, binds its events to this fragment and subscribes to its observableResponse.
 */
package me.dravomex.coin

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import app.coin.ui.ToTransactionDetailsDirections
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.RecyclerListBinding
import app.databinding.TransactionHistoryBinding2
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.coin.history.TransactionHistoryViewModel
import me.dravomex.coin.history.TransactionItemViewModel
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.TransactionItem
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import app.observable.ObservableData
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.StringResourceMapper

class TransactionHistoryFragment :
    BaseStatefulDataListFragment<TransactionHistoryViewModel, TransactionHistoryBinding2, RecyclerListBinding, TransactionItem, TransactionItemViewModel>(),
    TransactionHistoryViewModel.Listener {

    private val viewModelClass = TransactionHistoryViewModel::class.java
    override fun getViewModelClass(): Class<TransactionHistoryViewModel> = viewModelClass

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_transaction_history

    /**
     * The content layout for the list area, kept apart from the outer screen layout that
     * getLayoutId returns.
     */
    override fun getContentLayoutId() = R.layout.bound_recycler_view_full_divider

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
        // Subscribes this fragment to the view model's response stream through the subscribe
        // extension.
        viewModel.observableResponse.subscribe(this)
    }

    override fun createViewModel(): TransactionHistoryViewModel {
        val authManager = AuthModule.authManager
        val coinManager = CoinModule.getCoinManager()
        // Debug builds log to logcat as well as to the Firebase reporter
        val logger = if (AppState.isDebug) {
            // The crash reporter has its own LogDispatcher, which is nested in the outer one next
            // to the Android logger.
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        val dateFormatter = AndroidDateFormatter(AppContextHolder.context)
        val textHelper = MetadataModule.createTextHelper()
        val featureFlags = ConfigModule.featureFlags
        val stringResourceMapper = StringResourceMapper()
        // The arguments are positional, so their order must match the parameter order of the
        // TransactionHistoryViewModel constructor.
        return TransactionHistoryViewModel(authManager, coinManager, dateFormatter, textHelper, stringResourceMapper, featureFlags, logger)
    }

    override fun getItemsLiveData(viewModel: TransactionHistoryViewModel): ObservableData<List<TransactionItem>> =
        ObservableData(viewModel.transactions.ld())

    /**
     * Returns the view model's factory itself, not a built item, so the caller can create one item
     * view model per row.
     */
    override fun createItemSource(viewModel: TransactionHistoryViewModel): () -> TransactionItemViewModel = viewModel.itemFactory

    /**
     * Every transaction uses the same row layout, whatever its contents.
     */
    override fun getItemLayoutId(item: TransactionItem): Int = R.layout.item_transaction

    override fun onItemClicked(item: TransactionItem) {
        // Passes the tapped item as the navigation argument that TransactionDetailsFragment reads
        // through navArgs.
        navigateFragmentSafely(ToTransactionDetailsDirections(item))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns on options-menu callbacks, so the toolbar's home/up item reaches
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        // The up button pops the back stack and reports the item as handled. Other items fall
        // through to the base class.
        findNavController().navigateUp()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is cast to this screen's binding type to reach its header, whose root view
        // is treated as the toolbar.
        with(binding as TransactionHistoryBinding2) {
            setupToolbarDefault(this.header.root as Toolbar)
        }
    }
}
