/*
 * Shows a selector dialog of charged moves and hands the chosen move back to the screen that
 * opened it. createViewModel builds the view model from a metadata provider, a text helper, locale
 * info, the shared auth manager and a logger chain. onViewModelReady then subscribes the fragment
 * to the view model's response stream, and that subscription is what starts loading. When an item
 * is picked, onSelected stores it in the previous back stack entry's saved state under the key
 * from the navigation arguments and closes the dialog.
 */
package me.dravomex.move

import alert.support.AndroidLogger
import alert.support.LocaleInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.AppState
import app.logging.LogDispatcher
import app.dorroro.MoveItemObserver
import app.dorroro.ChargedDorroRoArgs
import app.selector.SelectorDialogFragment
import app.viewmodel.ScopedViewModel
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.MoveItem
import me.pokemate.R

/**
 * Dialog fragment for selecting a charged move. Returns the selected MoveItem
 * via SavedStateHandle using [ChargedDorroRoArgs.resultKey].
 */
class ChargedDorroRoDialogFragment :
    SelectorDialogFragment<ChargedDorroRoViewModel, List<MoveItem>, MoveItem?, MoveItemObserver>() {

    override fun getViewModelClass() = ChargedDorroRoViewModel::class.java

    private val navArgs: ChargedDorroRoArgs by navArgs()

    override fun onSelected(item: MoveItem?) {
        val navController = findNavController()
        // The result is stored before navigateUp so the previous destination can read it when it
        // resumes. With no previous entry the result is dropped and the dialog still closes.
        navController.previousBackStackEntry?.savedStateHandle
            ?.set(navArgs.resultKey, item)
        navController.navigateUp()
    }

    override fun createViewModel(): ScopedViewModel {
        val pokemonInfoProvider = MetadataModule.createPokemonInfoProvider()
        // Local logging is only added on top of the Firebase one when the flag is set
        val logger = if (AppState.isDebug) {
            // The debug chain nests a dispatcher for the crashlytics sink inside one that also
            // feeds the Android logger, so each message goes to both.
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
            )
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        val textHelper = MetadataModule.createTextHelper()
        val authManager = AuthModule.authManager
        return ChargedDorroRoViewModel(
            repository        = pokemonInfoProvider,
            textHelper        = textHelper,
            countryProvider   = LocaleInfo(),
            authManager       = authManager,
            logger2           = logger,
        )
    }

    override fun onViewModelReady() {
        super.onViewModelReady()
        // Subscribing here fires loadItems through doOnBeforeSubscribe in the view model, so
        // nothing loads until the view model is ready.
        viewModel.observableResponse.subscribe(this)
    }

    /**
     * Every row uses the same move layout whatever the item.
     */
    override fun getItemLayoutId(item: MoveItem) = R.layout.item_move
}
