/*
 * Drives a two-list reservation picker for the pokemon given in the navigation arguments: the base
 * class shows the view model's dates in rvReservationDate, and a separate adapter shows daySlots
 * in rvReservationSlot. View-model events open the coupon selector, the reservation confirmation,
 * a subscription dialog, or the subscription packets activity. Results flow back through
 * saved-state keys ("coupon_selector" and popBackToPreviousKey) and through onActivityResult, and
 * are then pushed into the view model. The daySlots observer uses the lateinit slotAdapter, so
 * onContentBindingReady has to have run before onActivityCreated binds it.
 */
package me.dravomex.reservation.schedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.ReservationCalendarBinding
import app.databinding.ReservationCalendarBinding2
import dev.icerock.moko.mvvm.utils.bind
import app.ui.common.observeSavedState
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbar
import reservation.ui.CalendarDateItemViewModel
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import me.dravomex.reservation.ReservationModule
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.subscription.SubscriptionModule
import me.dravomex.subscription.packets.SubscriptionPacketsActivity
import me.dravomex.view.BaseStatefulDataListFragment
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import reservation.ui.ReservationCalendarFragmentArgs
import app.friendship2.ToCouponSelectorDirections as ToCouponSelector
import reservation.ui.ToReservationConfirmation
import subscription.showDialog
import app.ui2.BindingRecyclerAdapter
import app.viewmodel.ScopedViewModel
import app.observable.ObservableData

class ReservationCalendarFragment : BaseStatefulDataListFragment<ReservationCalendarViewModel, ReservationCalendarBinding, ReservationCalendarBinding2, Any, CalendarDateItemViewModel>(), ReservationCalendarViewModel.ViewEvents {
    override fun getViewModelClass(): Class<ReservationCalendarViewModel> = ReservationCalendarViewModel::class.java

    @LayoutRes override fun getLayoutId() = R.layout.fragment_reservation_calendar
    @LayoutRes override fun getContentLayoutId() = R.layout.fragment_reservation_calendar_content
    /**
     * Tells the base list class which RecyclerView holds the dates; the slots use
     * rvReservationSlot instead.
     */
    @IdRes override val recyclerViewId = R.id.rvReservationDate
    private val navArgs by navArgs<ReservationCalendarFragmentArgs>()

    /**
     * Assigned in onContentBindingReady; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var slotAdapter: BindingRecyclerAdapter<Any, ReservationSlotItemViewModel>

    /**
     * The arguments are positional, so their order must match the ReservationCalendarViewModel
     * constructor.
     */
    override fun createViewModel(): ScopedViewModel {
        return ReservationCalendarViewModel(
            navArgs.pokemon,
            ReservationModule.getReservationManager(),
            AndroidDateFormatter(AppContextHolder.context),
            MetadataModule.createTextHelper(),
            ConfigModule.featureFlags,
            SubscriptionModule.getSubscriptionManager(),
            SubscriptionModule.createAnalytics(),
            LocaleInfo(),
            AuthModule.authManager,
            if (AppState.isFirstLaunch)
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            else
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        )
    }

    override fun onViewModelReady() {
        (viewModel as ReservationCalendarViewModel).events.bind(this, this)
    }

    override fun onContentBindingReady() {
        super.onContentBindingReady()

        // The layout lambda ignores its item, so every slot uses item_reservation_slot; the item
        // view models come from reservationSlotItemViewModelFactory.
        slotAdapter = BindingRecyclerAdapter(
            this,
            { R.layout.item_reservation_slot },
            (viewModel as ReservationCalendarViewModel).reservationSlotItemViewModelFactory
        )

        contentBinding.root.findViewById<RecyclerView>(R.id.rvReservationSlot).run {
            // The !! throws a NullPointerException if the content layout has no rvReservationSlot
            // view.
            this!!.adapter = slotAdapter
        }
    }

    override fun createItemSource(viewModel: ReservationCalendarViewModel) = viewModel.datePickerItemViewModelFactory

    /**
     * Because of type erasure the cast is unchecked at runtime, so an element of an unexpected
     * type only fails later, where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getItemsLiveData(viewModel: ReservationCalendarViewModel) = viewModel.dates as ObservableData<List<Any>>

    /**
     * The when has only an else branch, so every date item uses item_date_picker.
     */
    override fun getItemLayoutId(item: Any): Int {
        return when (item as String?) {
            else -> R.layout.item_date_picker
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupToolbar((binding as ReservationCalendarBinding).toolbarArea.root as Toolbar, true)

        (viewModel as ReservationCalendarViewModel).observableResponse.subscribe(this)

        // Each emission of daySlots replaces the slot adapter's whole list through submitList.
        viewModel.daySlots.bind(this) {
            slotAdapter.submitList(it)
        }
    }

    override fun showSubscriptionIntroduction(subscriptionIntroductionDialogViewModel: SubscriptionIntroductionDialogViewModel) {
        context?.let { showDialog(it, viewLifecycleOwner, subscriptionIntroductionDialogViewModel) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2592 is the request code used to open the subscription packets screen
        if (requestCode == 2592 && resultCode == Activity.RESULT_OK) {
            // The == true turns missing data, missing extras or a missing key into false. The key
            // matches the name passed to createIntent in onContinueClicked.
            val subscribed = data?.extras?.getBoolean("subscription_packets") == true
            (viewModel as ReservationCalendarViewModel).onUserSubscribed(subscribed)
        }
        // super is called for every result, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the home/up toolbar item reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same key is passed on to the confirmation screen in navigateToReservation. When a
        // value arrives under it, the entry on the previous back-stack entry is reset to null and
        // this screen navigates up.
        observeSavedState<Unit>(navArgs.popBackToPreviousKey) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(navArgs.popBackToPreviousKey, null)
            findNavController().navigateUp()
        }

        // The "coupon_selector" key matches the one passed in showCouponSelection; a null result
        // becomes an empty coupon list.
        observeSavedState<List<Coupon>>(key = "coupon_selector") { val selectedCoupons = this
            (viewModel as ReservationCalendarViewModel).coupons.value = selectedCoupons ?: emptyList()
        }
    }

    override fun navigateToReservation(
        pokemon: ScheduledPokemonItem,
        slot: ReservationSlotItem,
        selectedCoupons: List<Coupon>
    ) {
        // Coupons are converted to an array for the navigation arguments. popBackToPreviousKey is
        // forwarded so that the confirmation screen can signal the observer set up in
        // onViewCreated.
        navigateFragmentSafely(
            ToReservationConfirmation(
                pokemon,
                slot,
                selectedCoupons.toTypedArray(),
                navArgs.popBackToPreviousKey
            )
        )
    }

    override fun showCouponSelection(selectedCoupons: List<Coupon>, couponType: Coupon.Type) {
        navigateFragmentSafely(
            ToCouponSelector(
                "coupon_selector",
                couponType,
                selectedCoupons.toTypedArray()
            )
        )
    }

    override fun onContinueClicked() {
        // Returns early when detached. Request code 2592 and the "subscription_packets" name both
        // match what onActivityResult checks.
        val context = context ?: return
        startActivityForResult(
            SubscriptionPacketsActivity.createIntent(context, "subscription_packets"),
            2592
        )
    }

    /**
     * Clicking the pokemon field just navigates back up rather than opening a picker here.
     */
    override fun onPokemonFieldClicked() {
        findNavController().navigateUp()
    }

    companion object {
        const val DEFAULT_KEY_INDEX = 0
    }
}
