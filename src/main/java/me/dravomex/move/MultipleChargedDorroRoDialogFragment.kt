/*
 * Lets the user pick several charged moves for one Pokémon in a dialog and hands the picked list
 * back to the screen that opened it. The view model is built from the navigation arguments and
 * shared module singletons. Its events are bound to the fragment, which implements the view
 * model's callbacks. When moves are confirmed, the list is written to the previous back stack
 * entry's saved state under the caller's result key, and the dialog pops itself.
 */
package me.dravomex.move

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.showToast
import app.core2.AppState
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.MoveItem
import me.pokemate.R
import app.dorroro.MultipleChargedDorroRoArgs
import app.selector.BaseMultipleSelectorDialogFragment
import app.metadata.query.PokemonTypeStyles
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import text.DisplayText

class MultipleChargedDorroRoDialogFragment :
    BaseMultipleSelectorDialogFragment<MultipleChargedDorroRoViewModel, List<MoveItem>, MoveItem, MultipleChargedDorroRoItemViewModel>(),
    MultipleChargedDorroRoViewModel.Callbacks {
    /**
     * Reads args, so it must run only once the fragment's navigation arguments are attached.
     */
    override fun createViewModel() = MultipleChargedDorroRoViewModel(
        skillTypeHelper = PokemonTypeStyles(),
        localeProvider = MetadataModule.createPokemonInfoProvider(),
        localeUtils = LocaleInfo(),
        pokemon = args.selectedPokemon,
        definitions = MetadataModule.getPokemonDefinitions(),
        selectedMoves = args.selectedMoves.toList(),
        authManager = AuthModule.authManager,
        // With the flag set, messages also go to the device log
        logDispatcher = if (AppState.isFirstLaunch) {
            // The outer dispatcher wraps the device logger and a second dispatcher, so each
            // message reaches both.
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            )
        } else {
            // Otherwise only Crashlytics receives messages.
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
    )

    override val viewModelClass: Class<MultipleChargedDorroRoViewModel> =
        MultipleChargedDorroRoViewModel::class.java

    override fun onViewModelReady() {
        // The fragment fills both parameters, which routes showMessage and onMovesConfirmed from
        // the view model back here.
        viewModel.events.bind(this, this)
    }

    override fun showMessage(message: DisplayText) {
        // If the fragment is detached and context is null, the message is dropped without a toast.
        context?.let { message.showToast(it) }
    }

    override fun onMovesConfirmed(moves: List<MoveItem>) {
        // With no previous entry the result is stored nowhere, yet the next line still closes the
        // dialog.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(args.resultKey, moves)
        findNavController().navigateUp()
    }

    override fun getItemLayoutRes(item: MoveItem): Int = R.layout.item_multiple_charged_move_selector
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super so the view model exists before the subscription.
        viewModel.responseObservable.subscribe(this)
    }

    /**
     * Resolved lazily from the fragment's arguments on first access.
     */
    val args by navArgs<MultipleChargedDorroRoArgs>()
}
