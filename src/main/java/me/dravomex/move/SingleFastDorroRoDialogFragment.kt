/*
 * Shows a dialog for picking one fast move. createViewModel builds the view model from navigation
 * arguments and module-level providers. Events from the view model are bound to this fragment,
 * which also acts as their listener. After a pick, the move is written into the previous back
 * stack entry's saved state under resultKey, and the dialog closes.
 */
package me.dravomex.move

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.AppState
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.MoveItem
import me.pokemate.R
import app.dorroro.SingleFastDorroRoArgs
import app.selector.BaseMultipleSelectorDialogFragment
import app.selector.SingleMoveSelectorDialogFragment
import alert.support.AndroidLogger
import alert.support.LocaleInfo

class SingleFastDorroRoDialogFragment : SingleMoveSelectorDialogFragment<SingleFastDorroRoViewModel, SingleFastDorroRoItemViewModel>(), SingleFastDorroRoViewModel.MaxSelectionListener {
    override val viewModelClass = SingleFastDorroRoViewModel::class.java
    private val navArgs by navArgs<SingleFastDorroRoArgs>()

    override fun createViewModel(): SingleFastDorroRoViewModel {
        val selectedFastMove = pokemonDorroRoArgs.selectedFastMove
        val pokemon = pokemonDorroRoArgs.pokemon
        val pokemonDefinitions =
                MetadataModule.getPokemonDefinitions()
        val pokemonInfoProvider = MetadataModule.createPokemonInfoProvider()
        // On first launch, logs go to both the Android logger and Crashlytics. Otherwise they go
        // only to Crashlytics.
        val logger = if(AppState.isFirstLaunch)
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value))
        else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value)
        }
        val textHelper =
            MetadataModule.createTextHelper()
        return SingleFastDorroRoViewModel(
            selectedFastMove,
            pokemon,
            pokemonDefinitions,
            pokemonInfoProvider,
            textHelper,
            LocaleInfo(),
            AuthModule.getAuthManager(),
            logger
        )
    }

    override fun onViewModelReady() {
        // The fragment is both the lifecycle owner and the listener, so view model events arrive
        // at its callback methods.
        viewModel.events.bind(this, this)
    }

    override fun itemLayoutRes(item: MoveItem): Int {
        return R.layout.item_single_fast_move_selector
    }

    override fun onMoveSelected(item: MoveItem) {
        // The result is written before navigateUp so the caller can read it under resultKey when
        // it returns. If there is no previous entry, nothing is stored, but the dialog still
        // closes.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(pokemonDorroRoArgs.resultKey, item)
        findNavController().navigateUp()
    }

    /**
     * The navigation arguments are read through this getter, and createViewModel depends on them.
     */
    private val pokemonDorroRoArgs: SingleFastDorroRoArgs get() = navArgs

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This ties the view model's response stream to the fragment once the activity exists.
        viewModel.observableResponse.subscribe(this)
    }
}
