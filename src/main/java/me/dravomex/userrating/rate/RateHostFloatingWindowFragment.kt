/*
 * Shows the rate-host screen in a floating window hosted by a FloatingWindowService instead of an
 * activity. The view model is built from the rating info passed in Args, in editable mode, and its
 * events are routed back to this class. Each time its list of tip items changes, the tip rows are
 * rebuilt. Messages and dialogs appear only while a context is attached, and finishing stops the
 * hosting service.
 */
package me.dravomex.userrating.rate

import app.ui.common.buildDialog
import app.ui.common.showToast
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.databinding.RateHostBinding
import app.databinding.TipOptionBinding
import androidx.databinding.DataBindingUtil
import dev.icerock.moko.mvvm.utils.bind
import alert.support.DialogDefinition
import app.floating.FloatingWindowArgs
import kotlinx.parcelize.Parcelize
import me.dravomex.userrating.UserRatingModule
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import app.viewmodel.ScopedViewModel
import text.StringDesc
import app.ui2.BaseFloatingBindingFragment
import app.util.createAndShow

class RateHostFloatingWindowFragment(service: FloatingWindowService, val args: Args) : BaseFloatingBindingFragment<RateHostViewModel, RateHostBinding>(service),
    RateHostViewModel.RateHostEvents {
    @IdRes
    override val toolbarId: Int = R.id.tbRateHost
    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_rate_host
    override val title: String = "rate_host"

    /**
     * On each emission of the tip list, the container is cleared and one row is inflated per item.
     * Because attachToRoot is true, each row is added directly, so the container always matches
     * the latest list. A null list leaves it empty.
     */
    override fun markViewCreated() {
        super.markViewCreated()
        (viewModel as RateHostViewModel).rateUserViewModel.tipItemViewModelList.bind(service) { items ->
            binding.hostInfo.contentLayout.removeAllViews()
            items?.forEach { item ->
                DataBindingUtil.inflate<TipOptionBinding>(
                    LayoutInflater.from(context), R.layout.item_tip_option,
                    binding.hostInfo.contentLayout,
                    true
                ).apply {
                    // Setting the service as lifecycle owner lets the row's bindings follow the
                    // window's lifecycle. executePendingBindings then applies the item at once
                    // rather than on a later frame.
                    lifecycleOwner = service
                    setViewModel(item)
                    executePendingBindings()
                }
            }
        }
    }

    override fun createViewModel(): RateHostViewModel {
        return UserRatingModule.createRateHostViewModel(args.brideNorRatingInfo, isEditable = true)
    }

    override fun onViewModelReady() {
        (viewModel as RateHostViewModel).events.bind(service, this)
    }

    override fun showMessage(message: StringDesc) {
        context?.let { context ->
            showToast(message, context)
        }
    }

    override fun showDialog(dialog: DialogDefinition) {
        context?.let { context ->
            buildDialog(dialog, context).createAndShow()
        }
    }

    override fun showSuccess() {
        // No UI on success
    }

    /**
     * Closing this window means stopping the service that hosts it.
     */
    override fun finish() {
        service.stopSelf()
    }

    /**
     * Args is Parcelize so it can travel as the floating window's arguments.
     */
    @Parcelize
    data class Args(val brideNorRatingInfo: SanitizedBrideNorRatingInfo) : FloatingWindowArgs
}
