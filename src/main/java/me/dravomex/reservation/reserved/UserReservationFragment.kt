/*
 * Displays a list of reservation items from a UserReservationViewModel built out of module
 * singletons, and acts as that view model's event receiver. The generic list base class gets its
 * items from reservationItems, its item view models from itemFactory, and a single item layout.
 * The view model calls back through the ViewEvents overrides below: a confirmation dialog, a
 * toast, or navigation to the auth flow or to the scheduling screen. The displayToolbar navigation
 * argument decides whether the toolbar is set up or hidden.
 */
package me.dravomex.reservation.reserved

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.UserReservationBinding
import app.util.setMessageText
import app.util.setNegativeButtonText as setNegativeButtonTextNoCallback
import app.util.setPositiveButtonText
import app.util.setTitleText
import app.ui.common.navigateFragmentSafely as safeNavigation
import app.ui.common.setupToolbarDefault
import app.ui.common.showToast
import app.databinding.RecyclerBinding4
import app.observable.ObservableData
import me.dravomex.reservation.reservation.UserReservationItemViewModel
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.UserReservationItem
import me.dravomex.reservation.ReservationModule
import me.dravomex.reservation.reservation.UserReservationViewModel
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import app.ui.ToAuthDirections
import app.reservation2.UserReservationFragmentArgs
import text.StringDesc

class UserReservationFragment : BaseStatefulDataListFragment<UserReservationViewModel, UserReservationBinding, RecyclerBinding4, UserReservationItem, UserReservationItemViewModel>(), UserReservationViewModel.ViewEvents {
    override fun getViewModelClass(): Class<UserReservationViewModel> = UserReservationViewModel::class.java

    @LayoutRes override fun getLayoutId() = R.layout.fragment_user_reservation
    @LayoutRes override fun getContentLayoutId() = R.layout.fragment_user_reservation_content
    private val navArgs by navArgs<UserReservationFragmentArgs>()

    /**
     * The logger depends on AppState.isFirstLaunch: when it is true, the dispatcher wraps an
     * AndroidLogger plus a nested crashlytics dispatcher; otherwise it wraps only the crashlytics
     * one.
     */
    override fun createViewModel() = UserReservationViewModel(
        reservationManager = ReservationModule.getReservationManager(),
        analytics = ReservationModule.createAnalytics(),
        authManager = AuthModule.authManager,
        logger = if (AppState.isFirstLaunch)
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        else
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
        dateFormatter = AndroidDateFormatter(AppContextHolder.context),
        textHelper = MetadataModule.createTextHelper()
    )

    /**
     * Registers this fragment, passed as both arguments, with the view model's events so that the
     * ViewEvents overrides in this class get invoked.
     */
    override fun onViewModelReady() {
        (viewModel as UserReservationViewModel).events.bind(this, this)
    }

    /**
     * The when has only an else branch, so every item, whatever its value, gets
     * item_user_reservation; a second item type would need its own branch here.
     */
    override fun getItemLayoutId(item: UserReservationItem): Int {
        return when (item as UserReservationItem) {
            else -> R.layout.item_user_reservation
        }
    }

    override fun getItemsLiveData(viewModel: UserReservationViewModel): ObservableData<List<UserReservationItem>> = viewModel.reservationItems

    override fun createItemSource(viewModel: UserReservationViewModel) = viewModel.itemFactory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With displayToolbar false the toolbar root is set to GONE, so it takes no layout space.
        // In both cases the fragment then subscribes to observableResponse.
        if (navArgs.displayToolbar) {
            setupToolbarDefault(binding.toolbar.root as Toolbar, false)
        } else {
            (binding as UserReservationBinding).toolbar.root.visibility = View.GONE
        }

        (viewModel as UserReservationViewModel).observableResponse.subscribe(this)
    }

    /**
     * Only the positive button runs onPositive; the negative button gets no callback, so it just
     * closes the dialog. If the fragment has no context, no dialog appears and onPositive never
     * runs.
     */
    override fun showCancelConfirmation(
        title: StringDesc,
        message: StringDesc,
        positiveText: StringDesc,
        negativeText: StringDesc,
        onPositive: () -> Unit
    ) {
        context?.let {
            AlertDialog.Builder(it)
                .setTitleText(title)
                .setMessageText(message)
                .setPositiveButtonText(positiveText, onPositive)
                .setNegativeButtonTextNoCallback(negativeText)
                .show()
        }
    }

    /**
     * The toast is skipped silently when the fragment is not attached to a context.
     */
    override fun showMessage(message: StringDesc) {
        context?.let { showToast(message, context = it) }
    }

    override fun navigateToLogin() {
        safeNavigation(ToAuthDirections(false))
    }

    /**
     * ActionOnlyNavDirections carries no arguments, only the to_scheduled_pokemon action id.
     */
    override fun onReserveRoomClicked() {
        safeNavigation(ActionOnlyNavDirections(R.id.to_scheduled_pokemon))
    }
}
