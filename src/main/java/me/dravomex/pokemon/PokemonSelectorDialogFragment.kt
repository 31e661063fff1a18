/*
 * Shows a searchable dialog of Pokémon and hands the chosen one back to the previous navigation
 * destination. It builds its view model from a metadata provider, a LocaleInfo, the shared auth
 * manager and a logger chosen by first-launch state. Subscribing to the view model's
 * observableResponse in onViewModelReady starts delivering data to the list. Selecting an item
 * writes it into the previous back-stack entry's saved state under resultKey, then closes the
 * dialog.
 */
package me.dravomex.pokemon

import app.ui.pokemon.PokemonSelectionObserver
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
import me.pokemate.R
import app.model.PokemonItem
import provider.PokemonInfoProvider
import app.ui.pokemon.PokemonSelectorDialogFragmentArgs
import alert.support.AndroidLogger
import alert.support.LocaleInfo

class PokemonSelectorDialogFragment : SelectorDialogFragment<PokemonSelectorViewModel, List<PokemonItem>, PokemonItem?, PokemonSelectionObserver>() {

    override fun getViewModelClass(): Class<PokemonSelectorViewModel> =
        PokemonSelectorViewModel::class.java

    private val navArgs by navArgs<PokemonSelectorDialogFragmentArgs>()

    /**
     * The item is set before navigateUp() so the caller sees it on return. A missing previous
     * entry skips the write but still closes the dialog.
     */
    override fun onSelected(item: PokemonItem?) {
        // Navigate
        findNavController().previousBackStackEntry?.savedStateHandle?.set(navArgs.resultKey, item)
        findNavController().navigateUp()
    }

    override fun createViewModel(): PokemonSelectorViewModel {
        val repository: PokemonInfoProvider = MetadataModule.createPokemonInfoProvider()
        // On first launch, logs go to the Android logger and to Crashlytics. Otherwise they go to
        // Crashlytics only.
        val logger: Logger2 = if (AppState.isFirstLaunch)
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        else
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        val authManager: AuthManager = AuthModule.authManager

        return PokemonSelectorViewModel(repository, LocaleInfo(), authManager, logger)
    }

    override fun onViewModelReady() {
        super.onViewModelReady()
        // The dialog begins showing data only after this subscription, which comes after the base
        // setup in super.onViewModelReady().
        viewModel
            .observableResponse
            .subscribe(this)
    }

    /**
     * Every row uses the same item layout, whatever the Pokémon.
     */
    override fun getItemLayoutId(item: PokemonItem): Int {
        return R.layout.item_pokemon
    }
}
