/*
 * Hosts the two-step clan creation flow in a single container. It swaps a location fragment or a
 * details fragment into vgContainer whenever the matching visibility flag on the view model turns
 * true. The child fragments report back through their InteractionListener interfaces. A chosen
 * location stores the details params and moves the state to ClanDetails, a dismissed details step
 * moves it back to ClanLocation, and a created clan is handed to the view model. The view model's
 * events then call finish or openClan to leave the flow.
 */
package me.dravomex.clan.create

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import config.AppConfig
import app.databinding.SingleFrameBinding2
import dev.icerock.moko.mvvm.utils.bindNotNull
import app.ui.common.UiExtensions
import app.logging.LogDispatcher
import logging.Logger
import me.dravomex.clan.create.details.CreateClanDetailsViewModel
import me.dravomex.clan.info.ClanInfoViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.ClanLocation
import app.clan2.ToClanInfoDirections
import alert.support.AndroidLogger
import app.ui2.BaseBindingFragment
import app.viewmodel.ScopedViewModel

class CreateClanFragment : BaseBindingFragment<CreateClanViewModel, SingleFrameBinding2>(), CreateClanViewModel.CreateClanListener,
    CreateClanLocationFragment.InteractionListener, CreateClanDetailsFragment.InteractionListener {
    override fun getViewModelClass(): Class<CreateClanViewModel> = CreateClanViewModel::class.java

    override fun getLayoutId(): Int = me.pokemate.R.layout.fragment_container

    override fun createViewModel(): ScopedViewModel {
        // When the flag is set, the support logger is added next to the Firebase one
        val logger = if (AppConfig.isDebug) {
            LogDispatcher(arrayOf<Logger>(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value)))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value)
        }
        return CreateClanViewModel(logger)
    }

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)

        // Each true value replaces whatever step is in the container, and a false value leaves it
        // unchanged.
        viewModel.clanLocationVisible.bindNotNull(this) {
            if (it) {
                childFragmentManager.beginTransaction()
                    .replace(me.pokemate.R.id.vgContainer, CreateClanLocationFragment())
                    .commit()
            }
        }

        viewModel.clanDetailsVisible.bindNotNull(this) {
            if (it) {
                childFragmentManager.beginTransaction()
                    .replace(
                        me.pokemate.R.id.vgContainer, CreateClanDetailsFragment().apply {
                            // The label is needed because inside apply, this is the new details
                            // fragment, which has its own viewModel.
                            arguments = bundleOf("params" to this@CreateClanFragment.viewModel.clanDetailsScreenParams)
                        }
                    )
                    .commit()
            }
        }
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    override fun onDetailsAction(event: CreateClanDetailsViewModel.NavigationEvent) = with(viewModel) {
        when (event) {
            is CreateClanDetailsViewModel.NavigationEvent.ClanCreated -> onClanCreated(event)
            // Backing out of the details step returns the flow to location selection.
            CreateClanDetailsViewModel.NavigationEvent.Dismissed -> {
                state.value = CreateClanViewModel.State.ClanLocation
            }
        }
    }

    /**
     * Opens clan info for the new clan id with Invite as the navigation source, passing null as
     * the second argument.
     */
    override fun openClan(clanId: String) {
        ToClanInfoDirections(
            clanId,
            null,
            ClanInfoViewModel.NavigationSource.Invite
        ).let { UiExtensions.navigateFragmentSafely(this, it) }
    }

    /**
     * location may be null, and that null is carried into Params unchanged.
     */
    override fun onLocationSelected(location: ClanLocation?) {
        viewModel.apply {
            // Params are set before the state so they are in place when the details fragment's
            // arguments are built from clanDetailsScreenParams.
            clanDetailsScreenParams = CreateClanDetailsViewModel.Params(location)
            state.value = CreateClanViewModel.State.ClanDetails
        }
    }

    companion object {
        /**
         * JvmField exposes defaultIndex to Java code as a plain static field rather than through a
         * getter.
         */
        @JvmField
        val defaultIndex = 0
    }
}
