/*
 * Shows the user's coupon history as a list through the stateful list fragment base, supplying the
 * view model, layouts, row data and row view models it needs. The view model is built from the
 * coupon manager, a date formatter, the auth manager and a logger. Its events are bound back to
 * this fragment as CouponHistoryEvents, and those events either open a share URL or navigate to
 * the claim coupon screen. The toolbar gets the default setup, and its home button navigates up.
 */
package me.dravomex.coupon

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.safedk.android.utils.Logger
import app.core2.AppContextHolder
import app.core2.AppState
import app.coupon3.CouponViewModel
import app.databinding.CouponHistoryBinding
import app.databinding.RecyclerListBinding
import app.logging.LogDispatcher
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import me.pokemate.R
import me.dravomex.auth.AuthModule
import me.dravomex.coupon.history.CouponHistoryViewModel
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.Coupon
import me.dravomex.view.BaseStatefulDataListFragment
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.ObservableData
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import app.viewmodel.ScopedViewModel

class CouponHistoryFragment :
    BaseStatefulDataListFragment<CouponHistoryViewModel, CouponHistoryBinding, RecyclerListBinding, Coupon, CouponViewModel>(),
    CouponHistoryViewModel.CouponHistoryEvents {

    private val viewModelClass = CouponHistoryViewModel::class.java
    private val layoutId = R.layout.fragment_coupon_history
    private val listLayoutId = R.layout.bound_recycler_view_full_divider

    /**
     * The date formatter uses the application context from AppContextHolder, so it does not depend
     * on this fragment's own context.
     */
    override fun createViewModel(): ScopedViewModel {
        val couponManager = CouponModule.getCouponManager()
        val context = AppContextHolder.context
        val dateFormatter = AndroidDateFormatter(context)
        val auth = AuthModule.authManager

        // The debug logger is only added alongside the Firebase-backed one when the flag is set
        val logger = (if (AppState.isFirstLaunch) {
            // Nests the crashlytics dispatcher inside an outer dispatcher together with the
            // Android logger.
            LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            )
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        })
        return CouponHistoryViewModel(couponManager, dateFormatter, auth, logger)
    }

    override fun getViewModelClass(): Class<CouponHistoryViewModel> = viewModelClass
    override fun getContentLayoutId(): Int = listLayoutId
    override fun getLayoutId(): Int = layoutId

    override fun openShareUrl(url: String) {
        // Opens the URL with ACTION_VIEW, so the system chooses which app handles it.
        safeStartActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onViewModelReady() {
        // Binding routes openShareUrl and onClaimNewCoupon from the view model to this fragment;
        // the response stream is then subscribed with this fragment.
        viewModel.events.bind(this, this)
        viewModel.observableResponse.subscribe(this)
    }

    /**
     * The base list fragment reads its rows from couponsData.
     */
    override fun getItemsLiveData(viewModel: CouponHistoryViewModel): ObservableData<List<Coupon>> =
        viewModel.couponsData

    /**
     * The base fragment gets the view model for each row from this factory.
     */
    override fun createItemSource(viewModel: CouponHistoryViewModel): () -> CouponViewModel =
        viewModel.itemViewModelFactory

    /**
     * Every coupon uses the same row layout, whatever its content.
     */
    override fun getItemLayoutId(item: Coupon): Int = R.layout.item_coupon_history

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.observableResponse.subscribe(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the options menu callbacks, including the home handling below, are not
        // delivered to this fragment.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // The up button is handled by the navigation controller, and the tap is consumed.
        android.R.id.home -> {
            findNavController().navigateUp()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is the root of buttonArea; the cast throws if that root is not a Toolbar.
        setupToolbarDefault(binding.buttonArea.root as Toolbar)
    }

    override fun onClaimNewCoupon() {
        // Uses the safe navigation helper to reach the claim coupon screen.
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_claim_coupon))
    }

    companion object {
        // Logs the call for SafeDK, then starts the activity unless the intent is null
        @JvmStatic
        fun safeStartActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            // A null intent is ignored only after the log line has already been written.
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
