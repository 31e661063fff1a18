/*
 * Shows a searchable dialog listing a Pokémon's events and hands the chosen event back to the
 * previous navigation destination. Its view model is built from the navigation args: the dex value
 * and a metadata provider. Subscribing to the view model's response stream in onViewModelReady is
 * what starts the event fetch. Selecting an item writes it into the previous back-stack entry's
 * saved state under resultKey, then closes the dialog.
 */
package me.dravomex.pokemon

import app.ui.pokemon.PokemonEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import auth.AuthManager
import app.core2.AppState
import app.selector.SelectorDialogFragment
import app.logging.LogDispatcher
import app.logging.Logger2
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.PokemonEvent
import me.pokemate.R
import provider.PokemonInfoProvider
import app.ui.pokemon.PokemonEventSelectorDialogFragmentArgs
import alert.support.AndroidLogger

class PokemonEventSelectorDialogFragment : SelectorDialogFragment<PokemonEventSelectorViewModel, List<PokemonEvent>, PokemonEvent?, PokemonEventObserver>() {

    override fun getViewModelClass(): Class<PokemonEventSelectorViewModel> =
        PokemonEventSelectorViewModel::class.java

    private val navArgs by navArgs<PokemonEventSelectorDialogFragmentArgs>()

    /**
     * The result is stored before navigateUp() so the previous destination finds it when it
     * resumes. If there is no previous entry, nothing is stored but the dialog still closes.
     */
    override fun onSelected(item: PokemonEvent?) {
        // Navigate
        findNavController().previousBackStackEntry?.savedStateHandle?.set(navArgs.resultKey, item)
        findNavController().navigateUp()
    }

    override fun createViewModel(): PokemonEventSelectorViewModel {
        // The dex arg becomes the view model's limit constructor argument.
        val dex: Int = navArgs.dex
        val repository: PokemonInfoProvider = MetadataModule.createPokemonInfoProvider()
        // Logs go to both Android and Crashlytics on first launch, and only to Crashlytics
        // afterwards.
        val logger: Logger2 = if (AppState.isFirstLaunch)
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        else
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        val authManager: AuthManager = AuthModule.authManager

        return PokemonEventSelectorViewModel(dex, repository, authManager, logger)
    }

    override fun onViewModelReady() {
        super.onViewModelReady()
        // Subscribing runs the stream's doOnBeforeSubscribe hook, which triggers fetchEvents.
        viewModel
            .responseStream
            .subscribe(this)
    }

    override fun getItemLayoutId(item: PokemonEvent): Int {
        return R.layout.item_pokemon_event
    }
}
