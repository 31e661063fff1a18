/*
 * Lets the user pick several Pokémon for a caller that launched it with an intent from
 * createIntent, and returns the picks as an activity result. The options are read lazily from the
 * launch extras. The view model's displayAllPokemon and displaySuggestedPokemon flags choose which
 * selector fragment fills the single container. The fragments report back through the two
 * InteractionListener interfaces. The view model answers through MultiplePokemonSelectorEvents,
 * whose onPokemonsSelected packs the list under the caller's result key and finishes the activity.
 */
package me.dravomex.pokemon

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.core2.AppState
import app.databinding.FrameBinding
import dev.icerock.moko.mvvm.utils.bindNotNull as b
import app.logging.LogDispatcher
import app.logging.Logger2
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.pokemon.selector.MultiplePokemonSelectorViewModel
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidModule
import me.pokemate.R
import app.metadata.query.PokemonSelectorItem
import alert.support.AndroidLogger
import app.ui2.BaseViewModelActivity

internal class MultiplePokemonSelectorActivity :
    BaseViewModelActivity<MultiplePokemonSelectorViewModel, FrameBinding>(),
    SuggestedPokemonSelectorFragment.InteractionListener,
    AllPokemonSelectorFragment.InteractionListener,
    MultiplePokemonSelectorViewModel.MultiplePokemonSelectorEvents {
    override val layoutId: Int
        get() = R.layout.activity_multiple_pokemon_selector

    override val viewModelClass: Class<MultiplePokemonSelectorViewModel>
        get() = MultiplePokemonSelectorViewModel::class.java

    /**
     * Defaults to 5 when the caller left the extra out, and is passed to whichever selector
     * fragment is shown.
     */
    private val maxPokemonCount by lazy {
        intent.getIntExtra(EXTRA_MAX_SELECTABLE_ITEM_COUNT, 5)
    }

    private val filterPvpShowdownPokemon by lazy {
        intent.getBooleanExtra(EXTRA_FILTER_PVP_SHOWDOWN_POKEMON, false)
    }

    /**
     * Becomes an empty list when the extra is absent, so the view model always gets a non-null
     * starting selection.
     */
    private val alreadySelectedPokemon by lazy {
        intent.getParcelableArrayListExtra<PokemonSelectorItem>(EXTRA_ALREADY_SELECTED_POKEMON).orEmpty()
    }

    /**
     * Key the caller chose in createIntent, under which the selected list is put into the result
     * intent.
     */
    private val resultKey: String? by lazy {
        intent.getStringExtra(KEY_RESULT)
    }

    override fun onPokemonsSelected2(pokemons: List<PokemonSelectorItem>) {
        viewModel.onPokemonSelected(pokemons)
    }

    override fun navigateUp() {
        viewModel.onPokemonSelectionCancelled()
    }

    /**
     * The shared list is cleared and refilled in place before screenMode changes, so whatever
     * reacts to the mode change reads the new selection. The all-pokemon fragment copies this list
     * into its arguments when it is built.
     */
    override fun onSelectedPokemonChanged(pokemonList: List<PokemonSelectorItem>) {
        viewModel.pokemonList.clear()
        viewModel.pokemonList.addAll(pokemonList)
        viewModel.screenMode.value = "screen_all"
    }

    /**
     * Called back by the view model through the events binding. The list is copied into an
     * ArrayList because the parcelable-list extra takes that type. The result is set before
     * finish() so the caller receives RESULT_OK with the data.
     */
    override fun onPokemonsSelected(pokemonList: List<PokemonSelectorItem>) {
        val resultIntent = Intent()
        resultIntent.putParcelableArrayListExtra(resultKey, ArrayList(pokemonList))

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * The suggested-pokemon flag defaults to false, and the raid config comes from the shared
     * RaidModule rather than from the intent.
     */
    override fun createViewModel(): MultiplePokemonSelectorViewModel {
        val showSuggestedPokemon: Boolean = intent.getBooleanExtra(EXTRA_SHOW_SUGGESTED_POKEMON, false)
        val alreadySelectedPokemon: List<PokemonSelectorItem> = alreadySelectedPokemon
        val config: RaidConfig = RaidModule.raidConfig
        val logger: Logger2 = createLogger()
        return MultiplePokemonSelectorViewModel(showSuggestedPokemon, alreadySelectedPokemon, config, logger)
    }

    override fun onViewModelCreated() {
        // Binds the view model's events to this activity, so its callbacks reach the
        // MultiplePokemonSelectorEvents methods here.
        viewModel.events.bind(this, this)

        // Each time a flag becomes true, a fresh fragment replaces whatever the container holds. A
        // false value leaves the current fragment in place.
        viewModel.displayAllPokemon.b(this) { displayAllPokemon ->
            if (displayAllPokemon) {
                val fragment = AllPokemonSelectorFragment()
                // ArrayList(...) takes a snapshot, so later edits to viewModel.pokemonList do not
                // change the arguments this fragment was built with.
                fragment.arguments = bundleOf(
                    "selected_pokemon_list" to ArrayList(viewModel.pokemonList),
                    "max_pokemon_count" to maxPokemonCount,
                    "filter_pvp_showdown_pokemon" to filterPvpShowdownPokemon
                )
                changeFragment(fragment, R.id.vg_fragment_container)
            }
        }

        viewModel.displaySuggestedPokemon.b(this) { displayAllPokemon ->
            if (displayAllPokemon) {
                val fragment = SuggestedPokemonSelectorFragment()
                // The suggested screen gets only the selection limit, not the current selection or
                // the showdown filter.
                fragment.arguments = bundleOf(
                    "max_pokemon_count" to maxPokemonCount
                )
                changeFragment(fragment, R.id.vg_fragment_container)
            }
        }
    }

    /**
     * replace() removes any fragment already in frameId, so only one selector is shown at a time.
     * commit() runs the transaction asynchronously.
     */
    private fun changeFragment(fragment: Fragment, frameId: Int) {
        supportFragmentManager.beginTransaction()
            .replace(frameId, fragment)
            .commit()
    }

    private fun createLogger(): Logger2 {
        // On first launch, log output goes to the Android logger as well as Crashlytics. Otherwise
        // it goes to Crashlytics alone.
        return if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
    }

    companion object {
        private const val EXTRA_SHOW_SUGGESTED_POKEMON = "show_suggested_pokemon"
        private const val EXTRA_MAX_SELECTABLE_ITEM_COUNT = "max_selectable_item_count"
        private const val EXTRA_ALREADY_SELECTED_POKEMON = "already_selected_pokemon"
        private const val EXTRA_FILTER_PVP_SHOWDOWN_POKEMON = "filter_pvp_showdown_pokemon"
        private const val KEY_RESULT = "result"

        /** [createIntent] under the name the showdown edit screen calls. */
        fun newIntent(
            context: Context,
            isShowSuggestedPokemon: Boolean,
            maxSelectableItemCount: Int,
            alreadySelectedPokemon: ArrayList<PokemonSelectorItem>,
            isFilteredPVPShowdownPokemon: Boolean,
            resultKey: String
        ): Intent = createIntent(context, isShowSuggestedPokemon, maxSelectableItemCount, alreadySelectedPokemon, isFilteredPVPShowdownPokemon, resultKey)

        /**
         * The extras written here use the same keys the lazy properties above read. The defaults
         * give an empty starting selection and no showdown filter.
         */
        fun createIntent(
            context: Context,
            isShowSuggestedPokemon: Boolean,
            maxSelectableItemCount: Int,
            alreadySelectedPokemon: ArrayList<PokemonSelectorItem> = arrayListOf(),
            isFilteredPVPShowdownPokemon: Boolean = false,
            resultKey: String
        ): Intent {
            return Intent(context, MultiplePokemonSelectorActivity::class.java)
                .putExtra(EXTRA_SHOW_SUGGESTED_POKEMON, isShowSuggestedPokemon)
                .putExtra(EXTRA_MAX_SELECTABLE_ITEM_COUNT, maxSelectableItemCount)
                .putExtra(EXTRA_ALREADY_SELECTED_POKEMON, alreadySelectedPokemon)
                .putExtra(EXTRA_FILTER_PVP_SHOWDOWN_POKEMON, isFilteredPVPShowdownPokemon)
                .putExtra(KEY_RESULT, resultKey)
        }
    }
}
