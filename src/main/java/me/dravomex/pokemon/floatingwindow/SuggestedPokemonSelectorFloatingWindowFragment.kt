/*
 * Shows a floating picker with the selected Pokémon and a list of suggested Pokémon, all in one
 * RecyclerView. That list is built from five adapters joined in a fixed order: the selected
 * header, the selected items, the suggested header, the suggested items and a see-all footer. The
 * view model is created from Args.maxItemCount, and onViewCreated sends its three values into the
 * matching adapters. Once the view model is ready, this window is bound as the view model's event
 * receiver. Each event either opens the full selector, passing on the limit and the current
 * selection, or sets a result holding the chosen list and closes the window.
 */
package me.dravomex.pokemon.floatingwindow

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import common.showToast
import databinding.RecyclerListBinding
import dev.icerock.moko.mvvm.utils.b
import app.floating.FloatingWindowArgs
import app.floating.FloatingWindowFragmentDirection
import app.icons.DrawableIds
import app.icons.StringIds
import me.dravomex.extensions.subscribe
import me.dravomex.metadata.MetadataModule
import me.dravomex.pokemon.selector.SuggestedPokemonSelectorViewModel
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import app.observable.StringResolver
import app.metadata.query.PokemonSelectorItem
import resources.getIntValue
import text.LocalizedText
import app.ui2.BaseFloatingStatefulDataBindingWindow as BaseFloatingStatefulDataWindow
import app.ui2.BindingRecyclerAdapter
import app.ui2.TextIconListAdapter
import app.ui2.TwoSidedTextItem

internal class SuggestedPokemonSelectorFloatingWindowFragment(
    service: FloatingWindowService,
    private val args: Args
) : BaseFloatingStatefulDataWindow<SuggestedPokemonSelectorViewModel, RecyclerListBinding>(service),
    SuggestedPokemonSelectorViewModel.SuggestedPokemonSelectorEvents {

    /**
     * Args carries only maxItemCount through a Parcel, so writeToParcel and createFromParcel must
     * keep writing and reading the same single int.
     */
    data class Args(val maxItemCount: Int) : FloatingWindowArgs {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeInt(maxItemCount)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
        }

        class ArgsCreator : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Args(maxItemCount = readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<Args>(size)
        }
    }

    override val toolbarId = R.id.tbSuggestedPokemon
    override val title = "suggested_pokemon_selector"
    /**
     * The same limit given to this window is handed to the view model, and later forwarded when
     * opening the full selector.
     */
    override fun createViewModel() = MetadataModule.createSuggestedPokemonSelectorViewModel(args.maxItemCount)
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The selected header's hasItems follows selectedPokemonVisible, so that header is toggled
        // independently of the selected list's contents.
        viewModel.selectedPokemonVisible.b(service) {
            selectedPokemonHeaderAdapter.hasItems = it
        }

        viewModel.selectedPokemon.b(service) {
            selectedPokemonAdapter.submitList(it)
        }

        viewModel.suggestedList.b(service) {
            suggestedPokemonAdapter.submitList(it)
        }
    }

    // SuggestedPokemonSelectorEvents implementation:

    override fun showMessage(message: LocalizedText) {
        // If the window has no context at that moment, the message is dropped without a toast.
        val context = context ?: return
        showToast(message, context)
    }

    /**
     * Event binding happens here rather than in onViewCreated, so events are only routed once the
     * view model exists.
     */
    override fun onViewModelReady() {
        viewModel.events.bind(service, this)
        viewModel.observableSuggestedPokemonList.subscribe(service)
    }

    override fun onSeeAllPokemon(selectedPokemon: List<PokemonSelectorItem>) {
        val args = AllPokemonSelectorFloatingWindowFragment.Args(
            maxItemCount = args.maxItemCount,
            selectedPokemon = selectedPokemon
        )

        // The full selector opens under the "all_pokemon_selector" direction with this window's
        // windowId, taking the current selection as its starting state.
        service.openFragment(FloatingWindowFragmentDirection("all_pokemon_selector", args), windowId)
    }

    override fun onPokemonsSelected(itemList: List<PokemonSelectorItem>) {
        // The list is copied into an ArrayList for the bundle, and the result is set with code 1
        // before closing, so it is stored before the window goes away.
        setResult(1, bundleOf("result_raid_pokemon_list" to ArrayList(itemList)))
        service.closeFragment()
    }

    // UI:

    @LayoutRes
    override val layoutId = R.layout.fragment_suggested_pokemon_selector

    @LayoutRes
    override val contentLayoutId = R.layout.bound_recycler_view_no_divider

    override fun onContentBindingReady() {
        // The argument order here is the on-screen order of sections; the !! throws if the content
        // layout has no recyclerView.
        contentBinding.root.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter =
            ConcatAdapter(
                selectedPokemonHeaderAdapter,
                selectedPokemonAdapter,
                suggestedPokemonHeaderAdapter,
                suggestedPokemonAdapter,
                seeAllPokemonFooterAdapter
            )
    }

    /**
     * Being lazy, this reads viewModel only on first use rather than at construction; both item
     * adapters share the same factory and itemLayoutRes.
     */
    private val selectedPokemonAdapter by lazy {
        BindingRecyclerAdapter(
            service,
            { itemLayoutRes },
            viewModel.pokemonItemViewModelFactory
        )
    }

    private val selectedPokemonHeaderAdapter by lazy {
        TwoSidedTextItem(
            title = StringResolver.fromResource(StringIds.selectedPokemonTitle),
            textEnd = StringResolver.fromResource(StringIds.clear),
            onTextEndClicked = { viewModel.clearSelection() }
        )
    }

    private val suggestedPokemonAdapter by lazy {
        BindingRecyclerAdapter(
            service,
            { itemLayoutRes },
            viewModel.pokemonItemViewModelFactory
        )
    }

    /**
     * Unlike the selected header, hasItems is set true once here and never changed by this class.
     */
    private val suggestedPokemonHeaderAdapter by lazy {
        TwoSidedTextItem(
            title = StringResolver.fromResource(StringIds.suggestedPokemonTitle)
        ).apply {
            hasItems = true
        }
    }

    /**
     * A footer click is forwarded straight to the view model, which decides whether to raise
     * onSeeAllPokemon.
     */
    private val seeAllPokemonFooterAdapter by lazy {
        TextIconListAdapter(
            text = StringResolver.fromResource(StringIds.seeAllPokemon),
            iconResId = DrawableIds.icon.getIntValue(),
            onClick = viewModel::onSeeAllPokemonClicked
        ).apply {
            hasItems = true
        }
    }

    /**
     * The adapters' lambdas read this field when they are called, not when they are created.
     */
    @LayoutRes
    private val itemLayoutRes: Int = R.layout.item_raid_pokemon

}
