/*
 * Lets the user pick Pokémon from a full list, up to a maximum count, while showing the current
 * picks above that list. The view model is built from Args. Once it is ready, its streams feed
 * four adapters chained in one list: the selected header, the selected items, the all-Pokémon
 * header and the full list. Events come back through SelectorEvents, and a finished selection is
 * saved as this window's result. The item adapters read viewModel() when first built.
 */
package me.dravomex.pokemon.floatingwindow

import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerListBinding3
import dev.icerock.moko.mvvm.utils.b
import app.floating.FloatingWindowArgs
import kotlinx.parcelize.Parcelize
import me.dravomex.extensions.observe
import me.dravomex.extensions.subscribe
import me.dravomex.metadata.MetadataModule
import me.dravomex.pokemon.selector.AllPokemonSelectorViewModel
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import app.metadata.query.PokemonSelectorItem
import resources.resource
import app.icons.StringIds
import text.UiText
import toast.showToast
import app.ui2.BaseFloatingStatefulDataResWindow as BaseFloatingStatefulDataWindow
import app.ui2.BindingRecyclerAdapter
import app.ui2.TwoSidedTextItem

internal class AllPokemonSelectorFloatingWindowFragment(
    service: FloatingWindowService,
    private val args: Args
) : BaseFloatingStatefulDataWindow(service), AllPokemonSelectorViewModel.SelectorEvents {

    /**
     * The cast throws if the base holds another type; createViewModel is what supplies this one.
     */
    private fun viewModel() = viewModel as AllPokemonSelectorViewModel

    /**
     * Parcelable so the arguments can travel with the floating window; leaving out
     * filterPvpShowdownPokemon gives false.
     */
    @Parcelize
    data class Args(
        val maxItemCount: Int,
        val alreadySelectedPokemon: List<PokemonSelectorItem>,
        val filterPvpShowdownPokemon: Boolean = false
    ) : FloatingWindowArgs
    {
        /** The form the suggested Pokémon window opens this window with: what it has selected so far. */
        constructor(maxItemCount: Int, selectedPokemon: List<PokemonSelectorItem>) : this(maxItemCount, selectedPokemon, false)
    }
    override fun getLayoutRes(): Int = R.layout.fragment_all_pokemon_selector
    override fun fragmentTag(): String = "all_pokemon_selector"
    override val toolbarId: Int = R.id.tbBaseSelector
    override fun onItemsSelected(item: List<PokemonSelectorItem>) {
        // The result goes under request code 1, wrapped in an ArrayList so bundleOf can store it
        // as a serializable value.
        saveResult(
            1,
            bundleOf("result_raid_pokemon_list" to ArrayList(item))
        )
        // Closes just this selector, once a result is saved, back to the window beneath.
        floatingWindowService.clearFragments()
    }
    override fun showMessage(message: UiText) {
        // The context is null once the window is detached, and then no toast is shown.
        context?.let { message.showToast(it) }
    }
    override fun createViewModel() = MetadataModule.createAllPokemonSelectorViewModel(
        args.maxItemCount,
        args.alreadySelectedPokemon,
        args.filterPvpShowdownPokemon
    )

    /**
     * Every stream is bound to the service as its lifecycle owner, so updates stop with the
     * window. The selected header shows only while selected items exist.
     */
    override fun onViewModelReady() {
        subscribe(viewModel().responseData, floatingWindowService)
        viewModel().events.observe(floatingWindowService, this)
        viewModel().selectedPokemonVisible.b(floatingWindowService) {
            selectedPokemonHeaderAdapter.value.setHasItems(it)
        }
        viewModel().filteredSelectedItems.b(floatingWindowService) {
            selectedPokemonAdapter.value.submitList(it)
        }
        viewModel().filteredItems.b(floatingWindowService) {
            allPokemonAdapter.value.submitList(it)
        }
    }

    override fun getContentLayoutId(): Int = recyclerViewLayoutRes
    override fun onContentBindingReady() {
        // The order here is the on-screen order: the selected section first, then the full list.
        val adapter = ConcatAdapter(
            selectedPokemonHeaderAdapter.value,
            selectedPokemonAdapter.value,
            allPokemonHeaderAdapter.value,
            allPokemonAdapter.value
        )
        (contentBinding as RecyclerListBinding3).root.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
    }

    @get:LayoutRes
    private val recyclerViewLayoutRes = R.layout.bound_recycler_view_no_divider

    @get:LayoutRes
    private val itemLayoutRes = R.layout.item_raid_pokemon

    private val selectedPokemonHeaderAdapter = lazy {
        TwoSidedTextItem(
            leftTextRes = StringIds.selectedPokemonTitle.resource(),
            rightTextRes = StringIds.clearSelectedPokemon.resource()
        ) {
            // The header's right-hand text acts as the clear button.
            viewModel().clearSelection()
        }
    }
    private val selectedPokemonAdapter = lazy {
        // This list and the full list share one layout and item factory, but each needs its own
        // instance because each receives its own submitList.
        BindingRecyclerAdapter(
            service,
            { itemLayoutRes },
            viewModel().itemFactory
        )
    }
    private val allPokemonHeaderAdapter = lazy {
        TwoSidedTextItem(
            leftTextRes = StringIds.allPokemonTitle.resource()
        ).apply {
            // The all-Pokémon header is always visible, unlike the selected header.
            setHasItems(true)
        }
    }
    private val allPokemonAdapter = lazy {
        BindingRecyclerAdapter(
            service,
            { itemLayoutRes },
            viewModel().itemFactory
        )
    }

}
