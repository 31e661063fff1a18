/*
 * Shows a list of coupons the user can pick from and hands the chosen list back to the screen that
 * opened it. The view model is built from the navigation args (coupon type and previously chosen
 * coupons), and its availableCoupons list and itemFactory feed the base list fragment. The
 * fragment receives the view model's Events. Results go back through the previous back stack
 * entry's savedStateHandle under navArgs.resultKey, followed by navigateUp. The toolbar up button
 * returns the original selection unchanged, while onCouponsApplied returns the new one.
 */
package me.dravomex.coupon.selector

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coupon4.CouponSelectorFragmentArgs
import app.databinding.CouponSelectorBinding
import app.databinding.RecyclerListBinding
import app.icons.StringIds
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc as resourceDesc
import me.dravomex.extensions.resolve
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.viewmodel.ScopedViewModel
import com.safedk.android.utils.Logger
import me.dravomex.coupon.CouponModule
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.Coupon
import me.dravomex.view.BaseStatefulDataListFragment
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

class CouponSelectorFragment : BaseStatefulDataListFragment<CouponSelectorViewModel, CouponSelectorBinding, RecyclerListBinding, Any, CouponSelectorItemViewModel>(), CouponSelectorViewModel.Events {
    val navArgs by navArgs<CouponSelectorFragmentArgs>()

    @LayoutRes
    private val boundLayoutRes: Int = R.layout.bound_recycler_view_no_divider

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_coupon_selector

    /**
     * A null previouslySelectedCoupons becomes an empty list, so the view model is always given a
     * list.
     */
    override fun createViewModel(): ScopedViewModel =
        CouponModule.createCouponSelectorViewModel(
            navArgs.couponType,
            navArgs.previouslySelectedCoupons?.toList() ?: emptyList(),
        )

    override fun getViewModelClass(): Class<CouponSelectorViewModel> =
        CouponSelectorViewModel::class.java

    /**
     * The casts here and below assume viewModel is the CouponSelectorViewModel made in
     * createViewModel.
     */
    override fun onViewModelReady() {
        (viewModel as CouponSelectorViewModel).observableResponse.subscribe(this)
        (viewModel as CouponSelectorViewModel).events.bind(this, this)
    }

    override fun getItemsLiveData(model: CouponSelectorViewModel): ObservableData<List<Any>> {
        // Widens the element type to Any to match the item type parameter of the base list
        // fragment.
        return model.availableCoupons as ObservableData<List<Any>>
    }

    override fun getContentLayoutId(): Int = boundLayoutRes

    override fun createItemSource(model: CouponSelectorViewModel) =
        (model as CouponSelectorViewModel).itemFactory

    override fun getItemLayoutId(item: Any) = R.layout.item_coupon_selector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the claim-coupon menu item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button returns the selection the screen was opened with, so the caller sees
            // no change. The result is written before navigateUp, while previousBackStackEntry
            // still refers to the caller.
            android.R.id.home -> {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    navArgs.resultKey,
                    navArgs.previouslySelectedCoupons?.toList() ?: emptyList<Coupon>()
                )
                findNavController().navigateUp()
            }
            R.id.action_claim_coupon -> {
                (viewModel as CouponSelectorViewModel).onUseCouponCodeButtonClicked()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items return true to consume the event; other ids are passed to super.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from a shared string resource. If the activity is not an
        // AppCompatActivity or has no support action bar, no title is set.
        setupToolbarDefault((binding as CouponSelectorBinding).selectorContent.root as Toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            StringIds.couponSelectorTitle.resourceDesc().resolve(requireContext())
    }

    override fun onUseCouponCode() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_claim_coupon))
    }

    /**
     * The list is stored as given, so the caller can receive null rather than an empty list. The
     * write must happen before navigateUp, as in onOptionsItemSelected.
     */
    override fun onCouponsApplied(item: List<Coupon>?) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            navArgs.resultKey,
            item
        )
        findNavController().navigateUp()
    }

    /**
     * The URL is opened with ACTION_VIEW through loggedStartActivity, so the launch is logged
     * first.
     */
    override fun onShareRequested(url: String) {
        loggedStartActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_coupon_selector, menu)
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored
        @JvmStatic
        fun loggedStartActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
