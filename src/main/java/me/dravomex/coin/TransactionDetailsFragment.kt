/*
 * Shows one transaction, starting from the item passed as a navigation argument, and lets the user
 * go on to request a refund. createViewModel hands that item to TransactionDetailViewModel as its
 * first value. onViewModelReady then binds the view model's events to this fragment, which is how
 * onRefundRequested gets called. The refund screen is given a result key, and a TransactionItem
 * saved under that key is written by onViewCreated into the view model's transactionItem, so the
 * details show the returned item.
 */
package me.dravomex.coin

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coin.ui.ToRequestRefundDirections
import app.coin.ui.TransactionDetailsFragmentArgs
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.TransactionDetailBindingBase
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.setupToolbarDefault
import app.logging.LogDispatcher
import me.dravomex.coin.history.TransactionDetailViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.TransactionItem
import me.pokemate.R
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.StringResourceMapper
import app.ui2.BaseBindingFragment

class TransactionDetailsFragment : BaseBindingFragment<TransactionDetailViewModel, TransactionDetailBindingBase>(),
    TransactionDetailViewModel.Listener {

    private val viewModelClass = TransactionDetailViewModel::class.java
    override fun getViewModelClass(): Class<TransactionDetailViewModel> = viewModelClass

    override fun getLayoutId() = R.layout.fragment_transaction_details

    /**
     * Read lazily from the fragment's arguments. createViewModel and onRefundRequested both read
     * transactionItem from it, so neither may run before the arguments are set.
     */
    private val navArgs: TransactionDetailsFragmentArgs
        by navArgs()

    override fun onViewModelReady() {
        // Passes this fragment twice, so the view model's events reach this fragment's Listener
        // methods, onRefundRequested among them.
        viewModel.events.bind(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns on options-menu callbacks, so the toolbar's home/up item reaches
        // onOptionsItemSelected below.
        setHasOptionsMenu(true)
    }

    /**
     * The up button pops the navigation back stack and reports the item as handled. Any other item
     * falls through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        findNavController().navigateUp()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarDefault(binding.toolbarContent.root as Toolbar)

        observeSavedState<TransactionItem>(KEY_TRANSACTION_ITEM) {
            // A null result is ignored, so the shown item stays. The live data is cast to
            // MutableLiveData so this fragment can set its value directly.
            if (this != null) (viewModel.transactionItem.ld() as MutableLiveData<TransactionItem>).value = this
        }
    }

    override fun onRefundRequested() {
        // Sends KEY_TRANSACTION_ITEM with the item, so a result saved under that key is picked up
        // by the observer in onViewCreated.
        navigateFragmentSafely(ToRequestRefundDirections(KEY_TRANSACTION_ITEM, navArgs.transactionItem))
    }

    override fun createViewModel(): TransactionDetailViewModel {
        val billingManager = CoinModule.createBillingManager()
        val dateFormatter = AndroidDateFormatter(AppContextHolder.context)
        val textHelper = MetadataModule.createTextHelper()
        val stringResourceMapper = StringResourceMapper()
        // Debug builds log to logcat as well as to the Firebase reporter
        val logger = if (AppState.isDebug) {
            // The crash reporter has its own LogDispatcher, which is nested in the outer one next
            // to the Android logger.
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }

        return TransactionDetailViewModel(
            initialTransactionItem = navArgs.transactionItem,
            coinManager = CoinModule.getCoinManager(),
            refundAnalytics = billingManager,
            dateFormatter = dateFormatter,
            textHelper = textHelper,
            iconResolver = stringResourceMapper,
            logger = logger,
        )
    }

    companion object {

        /**
         * The one key used both for the refund navigation and for reading the result back from
         * saved state.
         */
        private const val KEY_TRANSACTION_ITEM = "transaction_item"
    }
}
