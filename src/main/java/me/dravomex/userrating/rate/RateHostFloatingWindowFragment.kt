package me.dravomex.userrating.rate

import alerts.buildDialog
import alerts.showToast
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.databinding.RateHostBinding
import app.databinding.TipOptionBinding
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
import util.createAndShow

class RateHostFloatingWindowFragment(service: FloatingWindowService, val args: Args) : BaseFloatingBindingFragment(service),
    RateHostViewModel.RateHostEvents {
    @IdRes
    override val toolbarId: Int = R.id.tbRateHost
    @LayoutRes
    override val layoutRes: Int = R.layout.fragment_rate_host
    override val title: String = "rate_host"

    /**
     * Every emission rebuilds the tip options from scratch: the container is cleared, then one
     * view is inflated per item. A null list leaves it empty.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        (viewModel as RateHostViewModel).rateUserViewModel.tipItemViewModelList.bind(service) { items ->
            (binding as RateHostBinding).hostInfo.tipOptionsContainer.removeAllViews()
            items?.forEach { item ->
                TipOptionBinding.inflate(
                    LayoutInflater.from(context),
                    (binding as RateHostBinding).hostInfo.tipOptionsContainer,
                    true
                ).apply {
                    // The service is the lifecycle owner because this floating window has no
                    // activity; executePendingBindings applies the item at once.
                    lifecycleOwner = service
                    viewModel = item
                    executePendingBindings()
                }
            }
        }
    }

    override fun createViewModel(): ScopedViewModel {
        return UserRatingModule.createRateHostViewModel(args.brideNorRatingInfo, isEditable = true)
    }

    override fun onViewModelReady() {
        (viewModel as RateHostViewModel).events.bind(service, this)
    }

    /**
     * Context is null once the view is detached; the message is then dropped.
     */
    override fun showMessage(message: StringDesc) {
        context?.let { context ->
            showToast(message, context)
        }
    }

    /**
     * As with messages, a dialog is silently skipped without a context.
     */
    override fun showDialog(dialog: DialogDefinition) {
        context?.let { context ->
            buildDialog(dialog, context).createAndShow()
        }
    }

    /**
     * The window is closed through finish(), so success needs no feedback here.
     */
    override fun showSuccess() {
        // No UI on success
    }

    override fun finish() {
        // This stops the whole floating window service, not just this view.
        service.stopSelf()
    }

    @Parcelize
    data class Args(val brideNorRatingInfo: SanitizedBrideNorRatingInfo) : FloatingWindowArgs
}
