/*
 * Shows the player's PvP match history as a list screen backed by PvpHistoryViewModel. The
 * fragment builds the view model with its dependencies, binds the view model's events to itself so
 * auth and assistant requests arrive as navigation calls, and subscribes to the view model's
 * response once the activity exists, which starts a load. List items come from the view model's
 * listState, each drawn with one row layout and a presenter from the view model's factory. The
 * toolbar's up arrow returns through the navigation controller.
 */
package me.dravomex.battle.history

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.PvpHistoryBinding as FragmentPvpHistoryBinding
import app.databinding.RecyclerListBinding
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.battle.BattleModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.PvpHistoryItem
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import app.observable.ObservableData
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import app.pvp.history.PvpHistoryPresenter
import app.ui.ToAuthDirections
import app.metadata.query.PokemonTypeStyles
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault

class PvpHistoryFragment : BaseStatefulDataListFragment<PvpHistoryViewModel, FragmentPvpHistoryBinding, RecyclerListBinding, PvpHistoryItem, PvpHistoryPresenter>(), PvpHistoryViewModel.PvpHistoryEvents {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_history

    override fun getViewModelClass(): Class<PvpHistoryViewModel> = PvpHistoryViewModel::class.java

    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.fragment_pvp_history_content

    /**
     * Each dependency is passed in here. The logger depends on AppState.isFirstLaunch: on a first
     * launch it combines an AndroidLogger with a Crashlytics dispatcher, and on other launches it
     * uses the Crashlytics dispatcher alone.
     */
    override fun createViewModel(): PvpHistoryViewModel = PvpHistoryViewModel(
        battleManager = BattleModule.battleManager,
        pokemonDefinitions = MetadataModule.pokemonDefinitions,
        historyMapper = PokemonTypeStyles(),
        textHelper = MetadataModule.createTextHelper(),
        dataSource = LocaleInfo(),
        sourceRepository = AndroidDateFormatter(AppContextHolder.context),
        authManager = AuthModule.authManager,
        logger = if (AppState.isFirstLaunch) {
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            )
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
    )

    override fun onViewModelReady() {
        // The fragment is both the lifecycle owner and the PvpHistoryEvents listener, so
        // navigateToAuth and navigateToAssistant from the view model end up in the overrides
        // below.
        viewModel.events.bind(this, this)
    }

    /**
     * listState is declared as a nullable list starting at null, so it is cast here to the list
     * type the base class asks for.
     */
    override fun getItemsLiveData(viewModel: PvpHistoryViewModel): ObservableData<List<PvpHistoryItem>> = viewModel.listState as ObservableData<List<PvpHistoryItem>>

    /**
     * The view model's factory returns a new presenter on each call.
     */
    override fun createItemSource(viewModel: PvpHistoryViewModel): () -> PvpHistoryPresenter = viewModel.itemViewModelFactory

    /**
     * Every history entry uses the same row layout, whatever its content.
     */
    override fun getItemLayoutId(item: PvpHistoryItem): Int {
        return R.layout.item_pvp_history
    }

    override fun navigateToAuth() {
        navigateFragmentSafely(
            ToAuthDirections(false)
        )
    }

    override fun navigateToAssistant() {
        navigateFragmentSafely(
            ActionOnlyNavDirections(R.id.to_pvp_assistant)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarDefault(binding.toolbar.toolbar)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Subscribing fires the view model's doOnBeforeSubscribe hook, so each subscription also
        // starts a history load.
        viewModel.observableResponse.subscribe(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the fragment would not receive onOptionsItemSelected for the toolbar's home
        // button.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) item goes back through the navigation controller and returns true so it
        // counts as handled. Any other item goes to the superclass.
        if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()

            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
