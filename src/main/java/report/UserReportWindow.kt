/*
 * Shows the user report form as a floating window hosted by a FloatingWindowService, backed by a
 * UserReportViewModel built from the report info in its args. During toolbar setup, one radio
 * button per report option is inflated into the reason group, and check changes go to a
 * UserReportCheckListener. Once the view model is ready, its events are bound to this window.
 * Messages then appear as long toasts, and finish clears the service's fragments.
 */
package report

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.databinding.UserReportBinding
import app.floating.FloatingWindowArgs
import dev.icerock.moko.resources.desc.StringDesc
import app.ui2.BaseFloatingBindingFragment
import kotlinx.parcelize.Parcelize
import me.dravomex.extensions.resolve
import me.dravomex.profile.ProfileModule
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportViewModel
import me.dravomex.view.FloatingWindowService
import me.pokemate.R

class UserReportWindow(service: FloatingWindowService,
                       private val args: UserReportArgs
) : BaseFloatingBindingFragment<UserReportViewModel, UserReportBinding>(service), UserReportViewModel.ViewEvents {

  @IdRes
  override val toolbarId: Int = R.id.tbUserReport
  @LayoutRes
  override fun getLayoutId(): Int = R.layout.fragment_user_report
  override val title: String = "user_report"

  override fun setupToolbar(view: View) {
    super.setupToolbar(view)
    for (reportOption in viewModel.reportOptions) {
      (LayoutInflater.from(context).inflate(R.layout.item_user_report_option, binding.reasonGroup, false) as RadioButton).apply {
        text = reportOption.text.resolve(this@UserReportWindow.context!!)
        // The option's order becomes the radio button id, so each option needs a distinct order
        // because the RadioGroup tells checked buttons apart by id.
        id = reportOption.order
        binding.reasonGroup.addView(this)
      }
    }
    binding.reasonGroup.setOnCheckedChangeListener(UserReportCheckListener(this))
  }

  override fun handleEvent(message: StringDesc) {
    // Nothing is shown when the window has no context.
    context?.let {
      Toast.makeText(it, message.resolve(it), Toast.LENGTH_LONG).show()
    }
  }

  override fun createViewModel(): UserReportViewModel =
    ProfileModule.provideUserReportViewModel(args.reportInfo)

  override fun finish() {
    // Closes this window only, back to the one beneath.
    service.clearFragments()
  }

  @Parcelize
  data class UserReportArgs(val reportInfo: UserReportInfo) : FloatingWindowArgs

  companion object {
    /** The window's args under the name the conversation, clan channel and raid room windows use. */
    fun Args(reportInfo: UserReportInfo) = UserReportArgs(reportInfo)
  }

  override fun onViewModelReady() {
    viewModel.events.bind(service, this)
  }

}
