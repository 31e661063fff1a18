/*
 * Hosts the feedback screen. It builds a FeedbackViewModel from a FeedbackRepository over the
 * trade service, the Crashlytics error reporter and a log dispatcher, and serves as that model's
 * FeedbackEvents listener. Once the model is ready, its events are bound to this fragment. Send
 * notices then show as toasts, and a finish request navigates up. The options menu is turned on so
 * the toolbar's up button also navigates up.
 */
package me.dravomex.feedback

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import app.ui.common.setupToolbarDefault
import app.core2.AppState
import app.databinding.FeedbackBinding
import app.feedback.TradeServiceHolder as FeedbackRepository
import app.logging.LogDispatcher
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import network.NetworkFactory
import app.viewmodel.ScopedViewModel as a_2
import ui.text.e_2
import alert.support.AndroidLogger
import app.ui2.BaseBindingFragment

class FeedbackFragment : BaseBindingFragment<FeedbackViewModel, FeedbackBinding>(),
    FeedbackViewModel.FeedbackEvents {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_feedback

    override fun getViewModelClass(): Class<FeedbackViewModel> = FeedbackViewModel::class.java

    override fun showMessage(message: e_2) {
        Toast.makeText(requireContext(), message.toString(requireContext()), Toast.LENGTH_LONG)
            .show()
    }

    /**
     * The user name is passed as null, so the view model never appends a simulation ID line.
     */
    override fun createViewModel(): a_2 =
        FeedbackViewModel(
            null,
            FeedbackRepository(NetworkFactory.createTradeService()),
            MPFirebaseMultiPlatformModule.crashlytics,
            if (AppState.isFirstLaunch) {
                // On first launch the dispatcher also gets an AndroidLogger beside a nested
                // Crashlytics dispatcher; later launches use Crashlytics alone.
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // The cast assumes the root of the bound toolbar layout is a Toolbar.
        setupToolbarDefault(binding.viewBoundToolbar.root as Toolbar)
    }
}
