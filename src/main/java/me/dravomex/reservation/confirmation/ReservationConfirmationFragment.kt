package me.dravomex.reservation.confirmation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.AppState
import app.databinding.ReservationConfirmationBinding
import app.friendship2.ToCouponSelectorDirections as ToCouponSelector
import app.logging.LogDispatcher
import app.reservation.nav.ReservationConfirmationFragmentArgs
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.setupToolbar
import app.ui.common.showToast
import app.ui2.BaseBindingFragment
import app.viewmodel.ScopedViewModel
import alert.support.AndroidLogger
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.Coupon
import me.dravomex.reservation.ReservationModule
import me.pokemate.R

/**
 * The reservation confirmation (`to_reservation_confirmation`, from the calendar): the slot chosen with its coupons,
 * the terms, and the book button. A confirmed booking hands the return key back to the calendar, which then closes
 * too; the coupon cell opens the coupon selector, whose choice comes back under "coupon_selector" as on the calendar.
 */
class ReservationConfirmationFragment : BaseBindingFragment<ReservationConfirmationViewModel, ReservationConfirmationBinding>(),
    ReservationConfirmationViewModel.Navigation {
    override fun getViewModelClass(): Class<ReservationConfirmationViewModel> = ReservationConfirmationViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_reservation_confirmation

    private val args by navArgs<ReservationConfirmationFragmentArgs>()

    override fun createViewModel(): ScopedViewModel = ReservationConfirmationViewModel(
        args,
        ReservationModule.getReservationManager(),
        MetadataModule.createTextHelper(),
        ConfigModule.featureFlags,
        AuthModule.authManager,
        if (AppState.isFirstLaunch)
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        else
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
    )

    override fun onViewModelReady() {
        viewModel.navigator.bind(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSavedState<List<Coupon>>(key = "coupon_selector") { val selectedCoupons = this
            viewModel.couponSelection.coupons.value = selectedCoupons ?: emptyList()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar(binding.footerBinding.root as Toolbar, true)
        viewModel.observableResponse.subscribe(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            findNavController().navigateUp()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun showCouponSelection(coupons: List<Coupon>, type: Coupon.Type) {
        navigateFragmentSafely(ToCouponSelector("coupon_selector", type, coupons.toTypedArray()))
    }

    override fun showError(message: StringDesc) {
        val context = context ?: return
        showToast(message, context)
    }

    // The key arrives at the calendar's entry, which then closes too; set to null, as the calendar itself hands it on
    // (its observer takes no value).
    override fun onReservationConfirmed(popBackToPreviousKey: String) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set<Any>(popBackToPreviousKey, null)
        findNavController().navigateUp()
    }
}
