/*
 * Shows a selector dialog of fast moves and returns the picked move to the screen that opened it.
 * createViewModel assembles the view model from a metadata provider, a text helper, locale info,
 * the shared auth manager and a logger chain. Once onViewModelReady subscribes the fragment to the
 * response stream, the view model starts loading. onSelected writes the chosen item into the
 * previous back stack entry's saved state under the result key from the navigation arguments, then
 * pops the dialog.
 */
package me.dravomex.move

import alert.support.AndroidLogger
import alert.support.LocaleInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.AppState
import app.logging.LogDispatcher
import app.dorroro.MoveItemObserver
import app.dorroro.FastDorroRoArgs
import app.selector.SelectorDialogFragment
import app.viewmodel.ScopedViewModel
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.MoveItem
import me.pokemate.R

/**
 * Dialog fragment for selecting a fast move. Returns the selected MoveItem
 * via SavedStateHandle using [FastDorroRoArgs.resultKey].
 */
class FastDorroRoDialogFragment :
    SelectorDialogFragment<FastDorroRoViewModel, List<MoveItem>, MoveItem?, MoveItemObserver>() {

    override fun getViewModelClass() = FastDorroRoViewModel::class.java

    private val navArgs: FastDorroRoArgs by navArgs()

    override fun onSelected(item: MoveItem?) {
        val navController = findNavController()
        // The result is set before navigateUp so the caller can read it as it resumes. If no
        // previous entry exists, nothing is stored but the dialog still closes.
        navController.previousBackStackEntry?.savedStateHandle
            ?.set(navArgs.resultKey, item)
        navController.navigateUp()
    }

    override fun createViewModel(): ScopedViewModel {
        val pokemonInfoProvider = MetadataModule.createPokemonInfoProvider()
        // Local logging is only added on top of the Firebase one when the flag is set
        val logger = if (AppState.isDebug) {
            // In this branch messages reach both the Android logger and a nested dispatcher that
            // forwards to crashlytics.
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
            )
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        val textHelper = MetadataModule.createTextHelper()
        val authManager = AuthModule.authManager
        return FastDorroRoViewModel(
            repository        = pokemonInfoProvider,
            textHelper        = textHelper,
            countryProvider   = LocaleInfo(),
            authManager       = authManager,
            logger2           = logger,
        )
    }

    override fun onViewModelReady() {
        super.onViewModelReady()
        // This subscription triggers loadItems through doOnBeforeSubscribe, so loading begins only
        // after the view model is ready.
        viewModel.observableResponse.subscribe(this)
    }

    /**
     * All rows share one move layout.
     */
    override fun getItemLayoutId(item: MoveItem) = R.layout.item_move
}
