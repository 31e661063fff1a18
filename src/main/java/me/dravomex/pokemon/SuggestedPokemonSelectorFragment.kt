/*
 * Shows a sheet for picking Pokémon as one scrolling list: the current selection under a header
 * with a clear-all action, then a nearby list, then a footer leading to the full Pokédex. The view
 * model is built with a maximum count read from the fragment arguments. Its observable values fill
 * the item adapters, while its events call back into this fragment. The fragment passes selection
 * results and navigation requests on to the host context through InteractionListener.
 */
package me.dravomex.pokemon

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import dev.icerock.moko.mvvm.utils.bindNotNull

import me.dravomex.extensions.subscribe
import me.dravomex.metadata.MetadataModule
import me.dravomex.pokemon.selector.SuggestedPokemonSelectorViewModel

import me.pokemate.R

import app.ui.common.showToast as displayMessage
import app.ui.common.setupToolbarDefault
import databinding.RecyclerListBinding
import app.databinding.SuggestedPokemonSelectorBinding
import app.raid3.BrideNorUtilsKt.getIntValue as drawableResId
import app.metadata.query.PokemonSelectorItem as SuggestedPokemonSelectorItem
import resources.MR
import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.resolve
import dev.icerock.moko.resources.desc.StringDesc as UiMessage
import app.ui2.BaseStatefulDataSheetFragment
import app.ui2.BindingRecyclerAdapter
import app.ui2.TextIconListAdapter
import app.ui2.TwoSidedTextItem

internal class SuggestedPokemonSelectorFragment :
    BaseStatefulDataSheetFragment<SuggestedPokemonSelectorViewModel, SuggestedPokemonSelectorBinding, RecyclerListBinding>(),
    SuggestedPokemonSelectorViewModel.SuggestedPokemonSelectorEvents {

    override fun getViewModelClass() = SuggestedPokemonSelectorViewModel::class.java
    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_suggested_pokemon_selector
    @LayoutRes
    override fun getContentLayoutId() = R.layout.bound_recycler_view_no_divider

    @LayoutRes
    private val itemLayout = R.layout.item_raid_pokemon
    /**
     * Falls back to 0 when there are no arguments, and Bundle.getInt also gives 0 when the key is
     * missing, so an absent limit reaches the view model as 0.
     */
    private val maxPokemonCount by lazy { arguments?.getInt("max_pokemon_count") ?: 0 }

    /**
     * Its clear-all action is the only way this header changes the selection.
     */
    private val selectedPokemonHeaderAdapter by lazy {
        TwoSidedTextItem(
            MR.strings.selected_pokemon_list_name.desc(),
            MR.strings.label_clear_all.desc(),
            onActionClick = {
                viewModel.clearSelection()
            }
        )
    }

    /**
     * Reading this lazy value also reads viewModel, so it must not be touched before the view
     * model exists; the suggested adapter shares the same layout and item factory.
     */
    private val selectedPokemonAdapter by lazy {
        BindingRecyclerAdapter(
            this,
            layout = { itemLayout },
            viewModelFactory = viewModel.pokemonItemViewModelFactory
        )
    }

    private val suggestedPokemonHeaderAdapter by lazy {
        // Fixed to true here, unlike the selected header, which follows selectedPokemonVisible.
        TwoSidedTextItem(MR.strings.nearby_pokemon_list_name.desc()).also {
            it.setHasItems(true)
        }
    }

    private val suggestedPokemonAdapter by lazy {
        BindingRecyclerAdapter(
            this,
            layout = { itemLayout },
            viewModelFactory = viewModel.pokemonItemViewModelFactory
        )
    }

    private val seeAllPokemonFooterAdapter by lazy {
        TextIconListAdapter(MR.strings.my_pokedex_button_label.desc(),
            drawableResId(MR.images.icon_arrow_forward),
            viewModel::onSeeAllPokemonClicked).also {
            it.setHasItems(true)
        }
    }

    /**
     * Reads maxPokemonCount, so the arguments must already be set when the view model is created.
     */
    override fun createViewModel() = MetadataModule.createSuggestedPokemonSelectorViewModel(maxPokemonCount)

    override fun onViewModelReady() {
        viewModel.observableSuggestedPokemonList.subscribe(this)
        // The fragment is passed as both arguments, and it implements the events interface that
        // the view model declares.
        viewModel.events.bind(this, this)
    }

    override fun onContentBindingReady() {
        // ConcatAdapter lays out its adapters in the order given, so this order decides the
        // on-screen sections from top to bottom.
        val adapter = ConcatAdapter(
            selectedPokemonHeaderAdapter,
            selectedPokemonAdapter,
            suggestedPokemonHeaderAdapter,
            suggestedPokemonAdapter,
            seeAllPokemonFooterAdapter
        )
        contentBinding.root.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each bound value is observed with the view lifecycle, so updates stop when the view is
        // destroyed.
        viewModel.selectedPokemonVisible.bindNotNull(viewLifecycleOwner){ visible ->
            selectedPokemonHeaderAdapter.setHasItems(visible)
        }
        viewModel.selectedPokemon.bindNotNull(viewLifecycleOwner) {
            selectedPokemonAdapter.submitList(it)
        }
        viewModel.suggestedList.bindNotNull(viewLifecycleOwner) {
            suggestedPokemonAdapter.submitList(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow is reported as handled even when no listener is attached.
            android.R.id.home -> {
                interactionListener?.navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the activity is not an AppCompatActivity, the title is not set.
        setupToolbarDefault(binding.toolbar.root as Toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            MR.strings.select_pokemon_sheet_title.desc().resolve(requireContext())
    }

    override fun showMessage(message: UiMessage) {
        // A null context means the fragment is detached, so the message is dropped.
        val context = context ?: return
        displayMessage(message, context)
    }

    override fun onPokemonsSelected(itemList: List<SuggestedPokemonSelectorItem>) {
        interactionListener?.onPokemonsSelected(itemList)
    }

    /**
     * The "see all" event hands the host the current selection through onSelectedPokemonChanged
     * rather than onPokemonsSelected.
     */
    override fun onSeeAllPokemon(selectedPokemon: List<SuggestedPokemonSelectorItem>){
        interactionListener?.onSelectedPokemonChanged(selectedPokemon)
    }

    // The hosting activity receives the selection callbacks while the fragment is attached.
    private val interactionListener get() = if(isAdded) context as InteractionListener else null

    /**
     * While the fragment is added, the host context must implement this interface, because
     * interactionListener casts it without a type check.
     */
    interface InteractionListener {
        fun navigateUp()
        fun onSelectedPokemonChanged(selectedPokemon: List<SuggestedPokemonSelectorItem>)
        fun onPokemonsSelected(selectedPokemon: List<SuggestedPokemonSelectorItem>)
    }
}
