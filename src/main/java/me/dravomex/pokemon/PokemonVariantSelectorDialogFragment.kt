/*
 * Dialog that lets the user pick one variant of the Pokémon named in its navigation arguments and
 * hands the choice back to the previous screen. It builds its view model from args.dex and
 * module-provided dependencies. Once the view model is ready, the fragment subscribes to its
 * observableResponse, which starts the load. On selection, it stores the variant in the previous
 * back-stack entry's saved state under args.resultKey, then navigates up.
 */
package me.dravomex.pokemon

import app.ui.pokemon.PokemonVariantObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.AppState
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.PokemonVariant
import me.pokemate.R
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import app.selector.SelectorDialogFragment
import app.ui.pokemon.PokemonVariantSelectorDialogFragmentArgs
import app.viewmodel.ScopedViewModel

class PokemonVariantSelectorDialogFragment : SelectorDialogFragment<PokemonVariantSelectorViewModel, List<PokemonVariant>, PokemonVariant?, PokemonVariantObserver>() {

    override fun getViewModelClass(): Class<PokemonVariantSelectorViewModel> = PokemonVariantSelectorViewModel::class.java
    private val args by navArgs<PokemonVariantSelectorDialogFragmentArgs>()

    override fun getItemLayoutId(item: PokemonVariant): Int = R.layout.item_pokemon_variant

    /**
     * On first launch, logs go to the Android logger and also, through a nested dispatcher, to
     * Crashlytics. On later launches they go only to Crashlytics.
     */
    override fun createViewModel(): ScopedViewModel = PokemonVariantSelectorViewModel(
        args.dex,
        MetadataModule.createPokemonInfoProvider(),
        LocaleInfo(),
        AuthModule.authManager,
        if(AppState.isFirstLaunch) {
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            )
        }
        else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
    )

    /**
     * Subscribing here, after the view model exists, triggers loadItems through
     * doOnBeforeSubscribe.
     */
    override fun onViewModelReady() {
        super.onViewModelReady()
        (viewModel as PokemonVariantSelectorViewModel).observableResponse.subscribe(this)
    }

    override fun onSelected(item: PokemonVariant?) {
        val result = item as PokemonVariant
        // If there is no previous entry, the safe calls skip storing the result, but the dialog
        // still navigates up.
        val backStack = findNavController().previousBackStackEntry
        backStack?.savedStateHandle?.set(args.resultKey, result)
        findNavController().navigateUp()
    }
}
