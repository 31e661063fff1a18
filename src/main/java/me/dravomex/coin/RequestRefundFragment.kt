/*
 * Hosts the refund request sheet and acts as the listener for a RequestRefundViewModel built for
 * the transaction passed in the navigation arguments. Reason picking makes a round trip through a
 * selector destination: showReasonPicker stores the callback and navigates with SELECTOR_KEY, and
 * the selection comes back through the saved state observed in onViewCreated. On success, the
 * refunded item is written to the previous back-stack entry under navArgs.resultKey before
 * navigating up. The window's soft input mode is switched to pan while the fragment exists and
 * restored in onDestroy.
 */
package me.dravomex.coin

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coin.ui.RequestRefundFragmentArgs
import nav.directions.ToSelectorDirections
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.removeSavedState
import app.ui.common.setupToolbarDefault
import app.ui.common.showToast
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.RequestRefundBinding4 as RequestRefundBinding
import app.databinding.RequestRefundBindingBase
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.coin.history.RequestRefundViewModel
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.TransactionItem
import me.pokemate.R
import selectors.toProxySelector
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.SelectorDefinition
import alert.support.StringResourceMapper
import text.DisplayText
import app.ui2.BaseStatefulDataSheetFragment
import app.viewmodel.ScopedViewModel

class RequestRefundFragment : BaseStatefulDataSheetFragment<RequestRefundViewModel, RequestRefundBinding, RequestRefundBindingBase>(), RequestRefundViewModel.RequestRefundViewModelListener {
    private val navArgs: RequestRefundFragmentArgs by navArgs()
    /**
     * Set only by showReasonPicker. While it is null, a returned selection is dropped by the safe
     * call.
     */
    private var selectorCallback: ((Parcelable) -> Unit)? = null
    private var savedSoftInputMode: Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_request_refund
    override fun getViewModelClass(): Class<RequestRefundViewModel> = RequestRefundViewModel::class.java
    override fun getContentLayoutId(): Int = R.layout.fragment_request_refund_content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before changing the mode so onDestroy can restore it. Falls back to ADJUST_RESIZE
        // when there is no activity or window.
        savedSoftInputMode = activity?.window?.attributes?.softInputMode ?: WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        activity?.window?.setSoftInputMode(savedSoftInputMode)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow pops this destination, and returning true marks the item as
            // handled.
            android.R.id.home -> {
                findNavController().navigateUp()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarDefault(binding.toolbar.root as Toolbar)
        // Receives the Parcelable that the selector stores under SELECTOR_KEY; inside the block,
        // this is that value.
        observeSavedState<Parcelable>(SELECTOR_KEY) { val selected = this
            selectorCallback?.invoke(selected)
            // Clears the entry once handed on, so the saved state holds a selection only until it
            // has been delivered.
            this@RequestRefundFragment.removeSavedState<Parcelable>(SELECTOR_KEY)
        }
    }

    override fun onViewModelReady() {
        viewModel.observableResponse.subscribe(this)
        viewModel.eventsDispatcher.bind(this, this)
    }

    override fun onRefundCompleted(transactionItem: TransactionItem) {
        // Despite its name, this is the entry below this one, the screen that opened the sheet. If
        // there is none, the item is not stored, but navigation up still happens.
        val currentBackStackEntry = findNavController().previousBackStackEntry
        currentBackStackEntry?.savedStateHandle?.set(navArgs.resultKey, transactionItem)
        findNavController().navigateUp()
    }

    override fun showReasonPicker(selectorDefinition: SelectorDefinition, onSelectionCallback: (Parcelable) -> Unit) {
        // When detached from a context, nothing is stored and no navigation takes place.
        val localContext = context ?: return
        selectorCallback = onSelectionCallback
        // toProxySelector needs a Context to turn the definition into the selector argument, and
        // SELECTOR_KEY must match the key observed in onViewCreated.
        navigateFragmentSafely(ToSelectorDirections(SELECTOR_KEY, selectorDefinition.toProxySelector(localContext)))
    }

    override fun dismissSelection() {
        // The safe cast yields null when no activity or service is available, and then the
        // keyboard is left as it is.
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.let {
            val view = activity?.window?.decorView?.windowToken
            it.hideSoftInputFromWindow(view, 0)
        }
    }

    override fun showMessage(message: DisplayText) {
        // No toast is shown while the fragment is detached.
        val localContext = context ?: return
        showToast(message, localContext)
    }

    override fun createViewModel(): ScopedViewModel {
        // Arguments are positional and must follow the view model constructor's order. On first
        // launch, logs go to AndroidLogger and also to a nested dispatcher for Crashlytics;
        // otherwise they go to Crashlytics only.
        return RequestRefundViewModel(
            navArgs.transactionItem,
            CoinModule.getCoinManager(),
            AndroidDateFormatter(AppContextHolder.context),
            MetadataModule.createTextHelper(),
            StringResourceMapper(),
            CoinModule.createBillingManager(),
            AuthModule.authManager,
            if (AppState.isFirstLaunch)
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        )
    }

    companion object {
        /**
         * Shared by the selector navigation and the saved-state observer, so both sides must use
         * this same key.
         */
        const val SELECTOR_KEY: String = "selector"
    }
}
