/*
 * Shows feedback as a dialog: createViewModel builds the view model from a wrapped trade service
 * and a crash reporter, and the fragment then receives its events, showing messages as toasts and
 * dismissing itself on finish.
 */
package app.feedback

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import alert.support.AndroidLogger
import me.dravomex.feedback.FeedbackViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import app.databinding.FeedbackBinding
import app.logging.LogDispatcher
import app.core2.AppState
import app.ui.common.showToast
import app.viewmodel.ScopedViewModel
import dev.icerock.moko.resources.desc.StringDesc
import app.ui2.BindingFragment
import network.NetworkFactory

class FeedbackFragment : BindingFragment<FeedbackViewModel, FeedbackBinding>(), FeedbackViewModel.FeedbackEvents {

    @LayoutRes
    val layoutRes = R.layout.fragment_feedback

    override fun getViewModelClass() = FeedbackViewModel::class.java

    override fun getLayoutId(): Int
        = layoutRes

    override fun createViewModel(): ScopedViewModel {

        // Trade Service
        val service = TradeServiceHolder(NetworkFactory.createTradeService())

        val crashlytics = MPFirebaseMultiPlatformModule.crashlytics

        // Also log to the Android logger when the flag is set
        val crashReporter = if (AppState.isFirstLaunch) {
            // On first launch the dispatcher gets the Android logger plus a nested crashlytics
            // dispatcher; otherwise it gets crashlytics only.
            LogDispatcher(AndroidLogger(), LogDispatcher(crashlytics))
        } else {
            LogDispatcher(crashlytics)
        }

        return FeedbackViewModel(null, service, crashlytics, crashReporter)
    }

    override fun onViewModelReady() {
        // Registers this fragment for the model's events, so showMessage and finish below are
        // called from the view model.
        viewModel.events.bind(this, this)
    }

    override fun showMessage(message: StringDesc) {
        // A message that arrives while the fragment has no context is dropped.
        val context = context ?: return
        showToast(message, context)
    }

    override fun finish() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Hides the dialog's title bar; Android requires this before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onResume() {
        super.onResume()

        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // Stretches the dialog to full width with content height each time the fragment
            // resumes.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
