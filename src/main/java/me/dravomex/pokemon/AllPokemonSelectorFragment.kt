/*
 * Shows a list of Pokémon for the user to choose from. Fragment arguments (preselected items, a
 * maximum count and a PvP filter flag) build the view model through MetadataModule. Four adapters
 * are chained in one ConcatAdapter, and the view model's live lists feed the two item adapters.
 * Selection results and messages come back through SelectorEvents, while the chosen items and
 * up-navigation are forwarded to the hosting context's InteractionListener.
 */
package me.dravomex.pokemon

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.setupToolbarDefault
import app.databinding.AllPokemonSelectorBinding
import databinding.RecyclerListBinding
import dev.icerock.moko.mvvm.utils.bindNotNull
import me.dravomex.extensions.subscribe
import me.dravomex.metadata.MetadataModule
import me.dravomex.pokemon.selector.AllPokemonSelectorViewModel
import me.pokemate.R
import app.metadata.query.PokemonSelectorItem
import app.observable.StringResolver
import app.icons.StringIds
import text.DisplayText
import text.LocalizedText
import me.dravomex.extensions.resolve
import app.ui2.BaseStatefulDataSheetFragment
import app.ui2.BindingRecyclerAdapter
import app.ui2.TwoSidedTextItem

class AllPokemonSelectorFragment
    : BaseStatefulDataSheetFragment<AllPokemonSelectorViewModel, AllPokemonSelectorBinding, RecyclerListBinding>(), AllPokemonSelectorViewModel.SelectorEvents {

    // With no arguments or no key, the preselection is an empty list. It is read only once, when
    // the view model is created.
    private val selectedPokemonList: List<PokemonSelectorItem> by lazy {
        arguments?.getParcelableArrayList("selected_pokemon_list") ?: emptyList()
    }

    // Defaults to 0 without arguments. Bundle.getInt also returns 0 for an absent key, so both
    // cases pass 0 as the limit.
    private val maxPokemonCount: Int by lazy {
        arguments?.getInt("max_pokemon_count") ?: 0
    }

    // Is false when the arguments or the key are absent, which matches getBoolean's default.
    private val filterPvpShowdownPokemon: Boolean by lazy {
        arguments?.getBoolean("filter_pvp_showdown_pokemon") ?: false
    }

    // Header for the selected section; its callback resets the view model's selection. Whether it
    // shows is driven by selectedPokemonVisible in onActivityCreated.
    private val selectedPokemonHeaderAdapter by lazy {
        TwoSidedTextItem(
            StringResolver.resource(StringIds.selectedPokemonHeader),
            StringResolver.resource(StringIds.clearSelection)
        ) { viewModel.clearSelection() }
    }

    // Both item adapters share the view model's item factory and the same row layout. The layout
    // is read through a lambda, so the value is fetched on demand after construction.
    private val selectedPokemonAdapter by lazy {
        BindingRecyclerAdapter(this, { itemLayout }, viewModel.itemFactory)
    }

    // Marked as having items once at creation and never changed afterwards, unlike the
    // selected-section header.
    private val allPokemonHeaderAdapter by lazy {
        TwoSidedTextItem(StringResolver.resource(StringIds.allPokemonHeader)).apply {
            setHasItems(true)
        }
    }

    private val allPokemonAdapter by lazy {
        BindingRecyclerAdapter(this, { itemLayout }, viewModel.itemFactory)
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_all_pokemon_selector

    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.bound_recycler_view_no_divider

    // This is a plain val set during construction. The adapters above read it only lazily through
    // lambdas, so declaring it after them still gives them the initialized value.
    @LayoutRes
    private val itemLayout: Int = R.layout.item_raid_pokemon

    override fun getViewModelClass(): Class<AllPokemonSelectorViewModel> = AllPokemonSelectorViewModel::class.java

    // This is the only place the lazy argument fields are read, so the arguments must already be
    // set when the view model is created.
    override fun createViewModel() =
            MetadataModule.createAllPokemonSelectorViewModel(maxPokemonCount, selectedPokemonList, filterPvpShowdownPokemon)

    // Passes this fragment as both lifecycle owner and listener, so onItemsSelected and
    // showMessage receive the view model's events.
    override fun onViewModelReady() {
        viewModel.responseData.subscribe(this)
        viewModel.events.bind(this, this)
    }

    override fun onContentBindingReady() {
        // The argument order fixes the section order in the list: selected header, selected items,
        // all header, then all items.
        val adapter = ConcatAdapter(
            selectedPokemonHeaderAdapter,
            selectedPokemonAdapter,
            allPokemonHeaderAdapter,
            allPokemonAdapter
        )
        // The !! requires the content layout to contain R.id.recyclerView; if the view is missing,
        // this throws.
        contentBinding.root.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bindings use viewLifecycleOwner, so updates stop when the view is destroyed. bindNotNull
        // skips null values, which leaves the last submitted list in place.
        viewModel.selectedPokemonVisible.bindNotNull(viewLifecycleOwner) {
            selectedPokemonHeaderAdapter.setHasItems(it)
        }

        viewModel.filteredSelectedItems.bindNotNull(viewLifecycleOwner) {
            selectedPokemonAdapter.submitList(it)
        }

        viewModel.filteredItems.bindNotNull(viewLifecycleOwner) {
            allPokemonAdapter.submitList(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onOptionsItemSelected would not receive the home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                // Home returns true and so consumes the event even when the fragment is not added
                // and no listener is present.
                android.R.id.home -> {
                    Log.d("AllPokemonSF", "home clicked")
                    interactionListener?.navigateUp()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarDefault(binding.toolbar.root as Toolbar)

        (activity as? AppCompatActivity)?.supportActionBar?.title = StringResolver.resource(StringIds.pokemonSelectorTitle).resolve(requireContext())
    }

    override fun onItemsSelected(item: List<PokemonSelectorItem>) {
        interactionListener?.onPokemonsSelected2(item)
    }

    // The message is resolved as LocalizedText against the current context and shown as a long
    // toast.
    override fun showMessage(message: DisplayText) {
        Toast.makeText(requireContext(), (message as LocalizedText).resolve(requireContext()), Toast.LENGTH_LONG).show()
    }

    // Null while the fragment is not added, so callers' ?. calls do nothing then. When the
    // fragment is added, the hosting context must implement InteractionListener, otherwise the
    // cast throws.
    private val interactionListener
        get() = if (isAdded) {
            context as InteractionListener
        } else null

    // The host context implements this. onPokemonsSelected2 receives the selection from the view
    // model, and navigateUp handles the toolbar's home item.
    interface InteractionListener {
        fun onPokemonsSelected2(items: List<PokemonSelectorItem>)
        fun navigateUp()
    }
}
