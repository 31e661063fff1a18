/*
 * Runs the details step of clan creation. It builds a CreateClanDetailsViewModel from the
 * parcelable "params" argument, the clan manager, analytics, the crashlytics instance and a
 * logger. Once the view model is ready, its events are bound back to this fragment. Navigation
 * events go to the parent fragment, messages appear as toasts, and the toolbar's home button
 * navigates up.
 */
package me.dravomex.clan.create

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.findNavController
import config.AppConfig
import app.databinding.CreateClanDetailsBinding
import app.ui.common.showToast
import app.ui.common.setupToolbarDefault
import app.logging.LogDispatcher
import app.logging.Logger2 as Logger
import me.dravomex.clan.ClanModule
import me.dravomex.clan.create.details.CreateClanDetailsViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import dev.icerock.moko.resources.desc.StringDesc as UserMessage
import alert.support.AndroidLogger
import app.ui2.BaseBindingFragment
import app.viewmodel.ScopedViewModel

class CreateClanDetailsFragment : BaseBindingFragment<CreateClanDetailsViewModel, CreateClanDetailsBinding>(),
    CreateClanDetailsViewModel.View2 {
    interface InteractionListener {
        fun onDetailsAction(event: CreateClanDetailsViewModel.NavigationEvent)
    }

    override fun getViewModelClass(): Class<CreateClanDetailsViewModel> = CreateClanDetailsViewModel::class.java

    override fun getLayoutId(): Int = me.pokemate.R.layout.fragment_create_clan_details

    override fun createViewModel(): ScopedViewModel {
        // Reading params here triggers the lazy below, so the arguments must already hold a
        // non-null "params" entry or this call throws.
        val screenParams = params.value
        val repository = ClanModule.clanManager
        val analytics = ClanModule.createAnalytics()
        val crashlytics = MPFirebaseMultiPlatformModule.crashlytics.value
        // The same crashlytics instance is passed both as the firebase argument and as the sink
        // inside the logger.
        val firebase = crashlytics
        // When the flag is set, the support logger is added next to the Firebase one
        val logger = if (AppConfig.isDebug) {
            LogDispatcher(AndroidLogger(), LogDispatcher(crashlytics))
        } else {
            LogDispatcher(crashlytics)
        }
        return CreateClanDetailsViewModel(screenParams, repository, analytics, firebase, logger)
    }

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
    }

    /**
     * Lazy, so the arguments are read only on first use. requireArguments throws when no arguments
     * were set, and the !! throws when the "params" key is absent or null.
     */
    private val params: Lazy<CreateClanDetailsViewModel.Params> = lazy { requireArguments().getParcelable<CreateClanDetailsViewModel.Params>("params")!! }

    /**
     * The parent fragment must implement InteractionListener or this cast throws;
     * CreateClanFragment, which hosts this screen, does.
     */
    override fun navigate(event: CreateClanDetailsViewModel.NavigationEvent) {
        (parentFragment as InteractionListener).onDetailsAction(event)
    }

    override fun showMessage(message: UserMessage) {
        // When the fragment is detached, context is null and the message is silently dropped.
        context?.let { showToast(message, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not be called for the toolbar's home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarDefault(binding.sectionLayout.toolbar)
    }
}
