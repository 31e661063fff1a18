/*
 * Hosts the edit-email screen. The current email arrives as a navigation argument and is passed,
 * with the profile manager, a settings analytics wrapper and a logger, to the EditEmailViewModel
 * this fragment builds. The view model answers through ViewEvents, asking for a toast or for the
 * screen to close. Those calls reach this fragment only after onViewModelReady binds the
 * dispatcher.
 */
package me.dravomex.settings.account

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import alert.support.AndroidLogger
import app.core2.AppState
import app.databinding.EditEmailBinding
import app.logging.LogDispatcher
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.profile.ProfileModule
import me.dravomex.settings.account.edit_email.EditEmailViewModel
import me.pokemate.R
import navargs.EditEmailArgs
import ui.text.e_2
import app.navigation.SettingsAnalytics
import app.ui2.BaseBindingFragment
import app.ui.common.setupToolbarDefault
import app.ui.common.showToast
import app.viewmodel.ScopedViewModel

class EditEmailFragment : BaseBindingFragment<EditEmailViewModel, EditEmailBinding>(),
    EditEmailViewModel.ViewEvents {

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_edit_email

    override fun getViewModelClass() = EditEmailViewModel::class.java

    /**
     * This is resolved lazily from the fragment arguments the first time createViewModel reads it,
     * so the arguments must be present by then.
     */
    private val emailArgs by navArgs<EditEmailArgs>()

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
    }

    override fun createViewModel(): ScopedViewModel {
        return EditEmailViewModel(
            ProfileModule.getProfileManager(),
            SettingsAnalytics(
                CompositeAnalyticsService(
                    listOf(
                        MPFirebaseMultiPlatformModule.analytics,
                        FlurryAnalytics()
                    )
                )
            ),
            emailArgs.email,
            if (AppState.isFirstLaunch) {
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                )
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )
    }

    override fun showMessage(message: e_2) {
        // A message that arrives while the fragment has no context is dropped instead of shown.
        context?.let {
            showToast(message, it)
        }
    }

    override fun finish() {
        // Closing pops this screen off the navigation back stack, the same as pressing up.
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This lets the toolbar's home button reach onOptionsItemSelected below.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarDefault(binding.toolbar.root as Toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
