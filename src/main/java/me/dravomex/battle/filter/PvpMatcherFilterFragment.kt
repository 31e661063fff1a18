/*
 * Hosts the PvP room filter screen. It builds its view model from a battle manager and a logger,
 * binds itself as the view model's Events listener, and carries out the navigation the view model
 * asks for. Pickers open by navigating to a selector destination, and the chosen value comes back
 * through the saved state key "selector". That value is handed to the callback stored when the
 * picker was opened. The toolbar menu adds a reset action that clears the current room filter,
 * reloads the rooms and closes the screen.
 */
package me.dravomex.battle.filter

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import app.core2.AppState
import app.databinding.PvpMatcherFilterBindingBase
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.removeSavedState
import app.ui.common.setupToolbarDefault
import app.logging.LogDispatcher
import me.dravomex.battle.BattleModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import nav.directions.ToSelectorDirections
import app.raid3.BrideNorUtilsKt
import alert.support.AndroidLogger
import alert.support.SelectorDefinition
import app.ui2.BaseBindingFragment

class PvpMatcherFilterFragment : BaseBindingFragment<PvpMatcherFilterViewModel, PvpMatcherFilterBindingBase>(),
        PvpMatcherFilterViewModel.Events {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_matcher_filter
    override fun getViewModelClass() = PvpMatcherFilterViewModel::class.java

    /**
     * Both branches send logs to the same crash reporter; they differ only in whether an
     * AndroidLogger is chained in front of it.
     */
    override fun createViewModel(): PvpMatcherFilterViewModel {
        val battleManager = BattleModule.provideBattleManager()
        // With the flag set, logs go to logcat as well as to the crash reporter
        val logger = if (AppState.isFirstLaunch) {
            val crashlytics = MPFirebaseMultiPlatformModule.crashlytics
            LogDispatcher(AndroidLogger(), LogDispatcher(crashlytics))
        } else {
            val crashlytics = MPFirebaseMultiPlatformModule.crashlytics
            LogDispatcher(crashlytics)
        }
        return PvpMatcherFilterViewModel(battleManager, logger)
    }

    override fun onViewModelReady() {
        // The fragment serves as both the lifecycle owner and the Events listener for the
        // dispatcher.
        viewModel.events.bind(this, this)
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    /**
     * Holds only the callback of the most recently opened picker, so opening another one replaces
     * it. The field lives in this instance alone, and while it is null a returned value is
     * ignored.
     */
    private var resultCallback: ((Parcelable) -> Unit)? = null

    override fun showSelector(selector: SelectorDefinition, callback: (Parcelable) -> Unit) {
        // If the fragment is not attached there is no context, so nothing is stored and no picker
        // opens.
        val context = context ?: return
        resultCallback = callback

        // The definition is turned into a proxy built with the context. The route carries the
        // "selector" key that onViewCreated listens on for the result.
        val proxy = BrideNorUtilsKt.toProxySelector(selector, context)
        val action = ToSelectorDirections("selector", proxy)

        navigateFragmentSafely(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_reset -> {
                val battleManager = viewModel.battleManager
                // Pushing null drops the room filter before the rooms are reloaded. The dispatched
                // event then only closes the screen.
                battleManager.currentRoom.onNext(null)
                battleManager.loadActivePvpRooms()
                viewModel.events.dispatchEvent(OnResetButtonClicked)
                true
            }
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pvp_matcher_filter, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar.toolbar
        setupToolbarDefault(toolbar)
        // The entry is removed right after use, so the same result is not delivered again to a
        // later callback.
        observeSavedState<Parcelable>("selector") {
            resultCallback?.invoke(this)
            removeSavedState<Parcelable>("selector")
        }
    }
}
