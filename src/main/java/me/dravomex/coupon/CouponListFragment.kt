/*
 * Shows the user's coupons as a stateful data list screen, built on a CouponListViewModel that the
 * fragment creates itself from the shared coupon manager. The view model's coupon LiveData feeds
 * both the list rows and the empty-text visibility. After the view model is ready, its events are
 * bound to this fragment, so the navigation, dialog and URL overrides here are how the view model
 * acts on the screen. The options menu is turned on in onCreate, and its history item is routed
 * back through the view model instead of navigating directly.
 */
package me.dravomex.coupon

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.safedk.android.utils.Logger
import app.core2.AppContextHolder
import app.core2.AppState
import app.binding.ToPromotedUsersDirections as ToPromotedUsersAction
import app.coupon.ToUserReservation as ToUserReservationAction
import app.databinding.CouponListBinding
import app.databinding.ListEmptyBinding
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.coupon.couponList.CouponListViewModel
import me.dravomex.coupon.couponList.CouponListItemViewModel
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.view.BaseStatefulDataListFragment
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import app.observable.ObservableData
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.ui.common.showDialog
import app.viewmodel.ScopedViewModel

/**
 * Items are typed as Any, so the list data and the row factory below have to be cast to fit this
 * base class.
 */
class CouponListFragment : BaseStatefulDataListFragment<CouponListViewModel, CouponListBinding, ListEmptyBinding, Any, CouponListItemViewModel>(), CouponListViewModel.CouponListEvents {
    override fun getViewModelClass() = CouponListViewModel::class.java
    override fun getLayoutId() = me.pokemate.R.layout.fragment_coupon_list
    override fun getContentLayoutId() = me.pokemate.R.layout.fragment_coupon_list_content

    /**
     * Every row uses the same layout whatever the item, so the list has a single view type.
     */
    override fun getItemLayoutId(item: Any): Int {
        return me.pokemate.R.layout.item_coupon_list
    }

    /**
     * The cast is unchecked: it only relabels the coupon LiveData as a List<Any> source to match
     * the base class item type.
     */
    override fun getItemsLiveData(viewModel: CouponListViewModel) = ObservableData(viewModel.couponsData.ld()) as ObservableData<List<Any>>

    override fun createItemSource(viewModel: CouponListViewModel) =
        (viewModel as CouponListViewModel).itemViewModelFactory

    /**
     * Called only because onCreate sets setHasOptionsMenu(true); this menu supplies the
     * couponHistory item handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(me.pokemate.R.menu.menu_coupon, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding as CouponListBinding
        // The toolbar is the root view of the footer binding, so that root must be a Toolbar or
        // this cast fails.
        setupToolbarDefault(
            toolbar = binding.footer.root as Toolbar,
        )

        // The empty text above the list shows only while the list is empty.
        viewModel.couponsData.ld().observe(viewLifecycleOwner) { coupons ->
            contentBinding.emptyText.visibility = if (coupons.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each of these event handlers passes an argument-less action id to navigateFragmentSafely.
     */
    override fun openCreateBrideNor() {
        navigateFragmentSafely(ActionOnlyNavDirections(me.pokemate.R.id.to_create_raid_room))
    }

    override fun openClaimNewCoupon() {
        navigateFragmentSafely(ActionOnlyNavDirections(me.pokemate.R.id.to_claim_coupon))
    }

    override fun openAutoJoin() {
        navigateFragmentSafely(ActionOnlyNavDirections(me.pokemate.R.id.to_auto_join))
    }

    override fun openRemoveAds() {
        navigateFragmentSafely(ActionOnlyNavDirections(me.pokemate.R.id.to_remove_ads))
    }

    override fun openHistory() {
        navigateFragmentSafely(ActionOnlyNavDirections(me.pokemate.R.id.to_coupon_history))
    }

    override fun openCouponGuide() {
        // The reservation direction takes true as its only argument.
        val action = ToUserReservationAction(true)
        navigateFragmentSafely(action)
    }

    override fun openCouponInfo() {
        // The destination depends on the ordinal of AppState.currentApp. For example, 0 opens
        // community, and 2 gives ToPromotedUsersAction with the toolbar shown and no back button.
        // Ordinal 4 throws IllegalStateException before any navigation, and any other value throws
        // NoWhenBranchMatchedException.
        val navDirection = when (AppState.currentApp.ordinal) {
            0 -> ActionOnlyNavDirections(me.pokemate.R.id.to_community)
            1,
            2,
            3 -> ToPromotedUsersAction(
                displayToolbar = true,
                displayBackButton = false,
            )
            4 -> throw IllegalStateException("Promoted users not supported")
            else -> throw NoWhenBranchMatchedException()
        }

        navigateFragmentSafely(navDirection)
    }

    override fun onViewModelReady() {
            val viewModel = viewModel as CouponListViewModel

        // Handing this fragment to the view model's events is what makes the CouponListEvents
        // overrides in this class get called.
        viewModel.events.bind(this, this)
        viewModel.observableResponse.subscribe(this)
    }

    /**
     * The view model is built by hand: shared coupon manager, a date formatter on the app context,
     * the auth manager and a logger. CouponModule repeats the same logger choice in its factories.
     */
    override fun createViewModel(): ScopedViewModel {
                val repository = CouponModule.getCouponManager()

        val dateFormatter = AndroidDateFormatter(AppContextHolder.context)
        val authManager = AuthModule.authManager

        // On first launch AndroidLogger is put in front of a nested Crashlytics dispatcher; later
        // launches log through Crashlytics only.
        val logger = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        }
        else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }

        return CouponListViewModel(repository, dateFormatter, authManager, logger)
    }

    override fun showDialog(dialog: DialogDefinition) {
        // requireContext throws if the fragment is no longer attached when the view model asks for
        // a dialog.
        showDialog(dialog, requireContext())
    }

    override fun openUrl(url: String) {
        val uri = Uri.parse(url)
        // The URL is not checked here. If no app can handle the view intent, startActivity throws
        // ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivityLogged(this, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the options menu callbacks above and below are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

            val viewModel = viewModel as CouponListViewModel
        viewModel.observableResponse.subscribe(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both handled items return true; any other id is left to the superclass.
            android.R.id.home -> {
                findNavController().navigateUp()
            }
            me.pokemate.R.id.couponHistory -> {
                            val viewModel = viewModel as CouponListViewModel

                // The logger and tag belong to the view model, so this line goes through the
                // logger chosen in createViewModel.
                viewModel.logger.debug(viewModel.logTag, "Coupon History clicked")

                viewModel.onHistoryButtonClicked()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    companion object {
        @JvmStatic
        fun startActivityLogged(fragment: Fragment, intent: Intent?) {
            // The fixed debug line is written before the null check, so it is logged even when
            // nothing is started; a null intent returns silently.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
