/*
 * Shows a floating-window list of coupons of one type for the user to pick, backed by a
 * CouponSelectorViewModel built from the window's Args. Once the view model is ready, its response
 * state is subscribed, and this fragment is registered as its Events observer, so the overridden
 * callbacks handle applied coupons, share requests and coupon-code requests. Applying coupons
 * saves them as the window result and clears the service's fragments.
 */
package me.dravomex.coupon.selector.floatingwindow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import com.safedk.android.utils.Logger
import dev.icerock.moko.mvvm.utils.b
import app.floating.FloatingWindowArgs
import app.floating.FloatingWindowFragmentDirection
import kotlin.collections.toList
import kotlinx.parcelize.Parcelize
import me.dravomex.coupon.CouponModule
import me.dravomex.coupon.selector.CouponSelectorViewModel
import me.dravomex.extensions.observe
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.Coupon
import app.ui2.BaseFloatingStatefulDataListResWindow as BaseStatefulDataListFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import app.ui2.AnyStatefulDataViewModel as BaseStatefulDataViewModel
import me.pokemate.R

class CouponSelectorFloatingWindowFragment(
    service: FloatingWindowService,
    val args: Args
) : BaseStatefulDataListFloatingWindowFragment(service), CouponSelectorViewModel.Events {
    /**
     * Parcelable so the arguments can travel with floating-window navigation; createViewModel
     * copies the previous selection again.
     */
    @Parcelize
    data class Args(
        val couponType: Coupon.Type,
        val previouslySelectedCoupons: List<Coupon>
    ) : FloatingWindowArgs, Parcelable

    override val title: String = "coupon_selector"
    @IdRes
    override val toolbarId: Int = R.id.tbBaseSelector
    override fun setupToolbar(view: View) {
        super.setupToolbar(view)
        (viewModel as CouponSelectorViewModel).contentVisible.b(service) {
        }
    }

    override fun onCouponsApplied(coupons: List<Coupon>?) {
        // A null list becomes an empty ArrayList, so the result bundle always carries a list; it
        // holds the Coupon objects themselves.
        val couponNames = ArrayList(coupons.orEmpty())
        saveResult(1, bundleOf("result_coupon_list" to couponNames))
        service.clearFragments()
    }

    @LayoutRes
    override val recyclerLayoutId: Int = R.layout.bound_recycler_view_no_divider
    @LayoutRes
    override val layoutId: Int = R.layout.fragment_coupon_selector

    override fun findToolbar() {
        super.findToolbar()
        // Runs after super.findToolbar so toolbar is already assigned when the menu is inflated.
        toolbar.inflateMenu(R.menu.menu_coupon_selector)
        // The tapped item is ignored: every menu item leads to onUseCouponCode, and returning true
        // marks the click handled.
        toolbar.setOnMenuItemClickListener {
            onUseCouponCode()
            true
        }
    }

    override fun onShareRequested(url: String) {
        val context = context ?: return
        val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Android rejects starting an activity from a non-Activity context without a new task, and
        // this context may not be an Activity.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivityLogged(context, sendIntent)
    }

    override fun createViewModel() = CouponModule.createCouponSelectorViewModel(
        couponType = args.couponType,
        previouslySelectedCoupons = args.previouslySelectedCoupons.toList()
    )

    override fun onViewModelReady() {
        // Passing this as the observer routes the view model's events into the Events overrides,
        // tied to the service's lifecycle.
        subscribe((viewModel as CouponSelectorViewModel).responseState, service)
        (viewModel as CouponSelectorViewModel).events.observe(service, this)
    }

    /**
     * Each cast assumes the view model is the one from createViewModel; any other type throws
     * ClassCastException.
     */
    override fun createItemSource(viewModel: BaseStatefulDataViewModel) = (viewModel as CouponSelectorViewModel).itemFactory
    override fun getItemLayoutId(item: Any): Int = R.layout.item_coupon_selector
    override fun getItemsLiveData(viewModel: BaseStatefulDataViewModel) = (viewModel as CouponSelectorViewModel).availableCoupons
    override fun onUseCouponCode() {
        // Opens the claim-coupon window with no arguments.
        val direction = FloatingWindowFragmentDirection("claim_coupon", null)
        service.show(direction)
    }

    companion object {
        // Logs the call through SafeDK before starting the activity
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is skipped after the log line, so nothing starts and nothing is
            // thrown.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
