/*
 * Builds an EditPokemonViewModel from navigation arguments and module factories, then serves as
 * that view model's event handler, turning each request into navigation to a selector screen or a
 * pokemon picker activity. Each selector request stores a one-shot callback in a field. When the
 * destination writes a result into saved state under the matching key, the observer set up in
 * onViewCreated invokes that callback and clears it. Pokemon picks return through onActivityResult
 * instead, which writes the chosen dex and variant straight into the view model and drops moves
 * the new pokemon cannot use. Events start arriving once onActivityCreated subscribes the
 * fragment.
 */
package me.dravomex.showdown.edit

import app.logging.LogDispatcher
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.AppState
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.setupToolbarDefault
import app.metadata.query.PokemonSelectorItem
import app.metadata.query.TypeChart
import hi.ChargedDorroRoDirections
import hi.EditPokemonFragmentArgs
import hi.FastDorroRoDirections
import hi.SelectorDirections
import me.dravomex.extensions.observe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonAtom
import me.dravomex.pokemon.MultiplePokemonSelectorActivity
import me.dravomex.showdown.PvpShowdownModule
import me.pokemate.R
import app.viewmodel.ScopedViewModel
import app.databinding.PokemonEditBindingBase
import app.raid3.toProxySelector
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import alert.support.SelectorDefinition
import app.ui2.BaseBindingFragment

/** Edits a PvP showdown pokemon and hands selector results back to [EditPokemonViewModel]. */
class PvpShowdownEditPokemonFragment :
    BaseBindingFragment<EditPokemonViewModel, PokemonEditBindingBase>(),
    EditPokemonViewModel.EditEvents {

    /**
     * Supplies the league and pokemon index passed into the view model constructor.
     */
    private val args: EditPokemonFragmentArgs by navArgs()

    override fun getLayoutId() = R.layout.fragment_pvp_showdown_edit_pokemon
    override fun getViewModelClass(): Class<EditPokemonViewModel> = EditPokemonViewModel::class.java

    /**
     * Storage, manager and analytics come from PvpShowdownModule; the logger chain depends on
     * AppState.isFirstLaunch.
     */
    override fun createViewModel(): ScopedViewModel = PvpShowdownModule.let {
        EditPokemonViewModel(
            args.league,
            args.pokemonIndex,
            it.createStorage(),
            it.getPvpShowdownManager(),
            MetadataModule.getPokemonDefinitions(),
            TypeChart(),
            LocaleInfo(),
            it.createAnalytics(),
            MetadataModule.createTextHelper(),
            if (AppState.isFirstLaunch) {
                // On first launch the outer dispatcher wraps an Android logger plus a nested
                // Crashlytics dispatcher; otherwise only the Crashlytics dispatcher is built.
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.firebaseCrashlytics)
                )
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.firebaseCrashlytics)
            }
        )
    }

    /**
     * Each field holds at most one pending request. A second request of the same kind made before
     * a result arrives replaces the earlier callback, so only the latest caller hears back.
     */
    private var selectorCallback: ((Parcelable) -> Unit)? = null
    private var fastMoveCallback: ((MoveItem) -> Unit)? = null
    private var chargedMovesCallback: ((List<MoveItem>) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = binding.tbPvpShowdownEditPokemon.toolbar
        setupToolbarDefault(toolbar)

        // Clearing right after invoking makes the callback one-shot; a result with no pending
        // callback is dropped by the null-safe call.
        observeSavedState<Parcelable>(SELECTOR_MEMBER_NAME) {
            selectorCallback?.invoke(this)
            selectorCallback = null
        }
        observeSavedState<MoveItem>(FAST_MOVE_SELECTOR_MEMBER_NAME) {
            fastMoveCallback?.invoke(this)
            fastMoveCallback = null
        }
        observeSavedState<List<MoveItem>>(CHARGED_MOVE_SELECTOR_MEMBER_NAME) {
            // A null charged-move result reaches the callback as an empty list, so it never
            // receives null.
            chargedMovesCallback?.invoke(this ?: emptyList())
            chargedMovesCallback = null
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing this fragment as the observer routes view model events to the EditEvents
        // overrides below.
        viewModel.events.observe(this, this)
    }

    override fun showSelector(selectorDef: SelectorDefinition, callback: (Parcelable) -> Unit) {
        // With no attached context, no callback is stored and no navigation happens, so the caller
        // never gets a result.
        context?.let {
            selectorCallback = callback
            navigateFragmentSafely(
                SelectorDirections(
                    SELECTOR_MEMBER_NAME,
                    selectorDef.toProxySelector(it)
                )
            )
        }
    }

    override fun pickFastMove(
        item: MoveItem?,
        atom: PokemonAtom?,
        callback: (MoveItem) -> Unit,
    ) {
        fastMoveCallback = callback
        // The key tells the destination where to write its result, which the matching saved-state
        // observer then reads.
        navigateFragmentSafely(FastDorroRoDirections(FAST_MOVE_SELECTOR_MEMBER_NAME, item, atom))
    }

    override fun pickChargedMoves(
        chargedMoves: List<MoveItem>,
        atom: PokemonAtom?,
        callback: (List<MoveItem>) -> Unit,
    ) {
        chargedMovesCallback = callback
        // The list is converted to an array for the direction's argument.
        navigateFragmentSafely(ChargedDorroRoDirections(CHARGED_MOVE_SELECTOR_MEMBER_NAME, chargedMoves.toTypedArray(), atom))
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    override fun sendPokemonSelection(pokemonIndex: Int, selection: PokemonSelectorItem?) {
        // A null selection sends an empty list; otherwise the list holds just that one item.
        context?.run {
            startActivityForResult(
                    MultiplePokemonSelectorActivity.newIntent(
                            this,
                            false,
                            pokemonIndex,
                            arrayListOf<PokemonSelectorItem>().apply { selection?.let(::add) },
                            true,
                            EXTRA_POKEMON
                    ),
                    REQUEST_CODE_PICK_POKEMON
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == REQUEST_CODE_PICK_POKEMON && resultCode == Activity.RESULT_OK) {
            // Only the first returned item is used. A missing extra leaves pokemon null, which
            // clears the id and resets the form to 0 below.
            val pokemon = intent?.extras?.getParcelableArrayList<PokemonSelectorItem>(EXTRA_POKEMON)?.get(0)
            viewModel.run {
                pokemonId.value = pokemon?.dex
                pokemonForm.value = pokemon?.variant ?: 0
                // Keep the chosen moves only if the new pokemon can still learn them
                pokemonId.value?.let { id ->
                    if (fastMoveId.value != null) {
                        // For example, if fastMoveId is 5 and the new pokemon's fast moves lack id
                        // 5, find returns null and the move is cleared.
                        fastMoveId.value = pokemonDefinitions.getFastMoves(
                            id,
                            pokemonForm.value
                        )?.find { it.id == fastMoveId.value }?.id
                    }
                    if (chargedMove1Id.value != null) {
                        // Both charged moves are checked against this one list, and each is kept
                        // or cleared on its own.
                        val pickedMoves = pokemonDefinitions.getChargedMoves(
                            id,
                            pokemonForm.value
                        )
                        chargedMove1Id.value = pickedMoves?.find { it.id == chargedMove1Id.value }?.id
                        chargedMove2Id.value = pickedMoves?.find { it.id == chargedMove2Id.value }?.id
                    }
                } ?: run {
                    // With no pokemon chosen, no move can stay valid, so all three are cleared.
                    fastMoveId.value = null
                    chargedMove1Id.value = null
                    chargedMove2Id.value = null
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the toolbar's home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's Up button leaves the screen the same way finish does.
                findNavController().navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to pick out results from the pokemon picker; EXTRA_POKEMON
         * is both passed to the picker and read back from its result.
         */
        private const val REQUEST_CODE_PICK_POKEMON = 25
        private const val EXTRA_POKEMON = "pokemon"
        /**
         * These keys are shared by the navigation directions and the saved-state observers, so
         * each pair must match for a result to reach its callback.
         */
        private const val CHARGED_MOVE_SELECTOR_MEMBER_NAME = "charged_move_selector"
        private const val FAST_MOVE_SELECTOR_MEMBER_NAME = "fast_move_selector"
        private const val SELECTOR_MEMBER_NAME = "selector"
    }
}
