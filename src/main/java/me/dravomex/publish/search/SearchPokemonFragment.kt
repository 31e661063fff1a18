package me.dravomex.publish.search

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.SearchPokemonBinding
import app.databinding.ListItemDividerBinding
import app.logging.LogDispatcher
import app.observable.ObservableData
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import me.dravomex.auth.AuthModule
import me.dravomex.block.BlockModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.profile.ProfileModule
import me.dravomex.publish.PublishModule
import me.dravomex.publish.PublishedPokemonItemViewModel
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import search.SearchPokemonFragmentArgs
import search.ToPokemonBoostDirections
import app.navargs.ToUserProfileDirections
import app.ui.common.navigateFragmentSafely

/**
 * A search page of the trade tabs: the published Pokémon of the storage search (storage true) or of
 * the trade search, as SearchPokemonViewModel loads them. Its layout is the search's own: the filter header
 * (title and filter icon, shown in PokeZone, whose zone tools open the trade tab) above the stateful list.
 */
class SearchPokemonFragment :
    BaseStatefulDataListFragment<SearchPokemonViewModel, SearchPokemonBinding, ListItemDividerBinding, PublishedPokemonItem, PublishedPokemonItemViewModel>(),
    SearchPokemonViewModel.ViewEvents {

    override fun getLayoutId() = R.layout.fragment_search_pokemon

    override fun getViewModelClass(): Class<SearchPokemonViewModel> = SearchPokemonViewModel::class.java

    override fun createViewModel() = SearchPokemonViewModel(
        pokemonStorage = SearchPokemonFragmentArgs.fromBundle(requireArguments()).storage,
        searchManager = PublishModule.searchManager,
        profileManager = ProfileModule.getProfileManager(),
        analytics = BlockModule.createModule(),
        authManager = AuthModule.authManager,
        logger = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        },
        dateUtils = AndroidDateFormatter(AppContextHolder.context),
        textHelper = MetadataModule.createTextHelper()
    )

    @Suppress("UNCHECKED_CAST")
    override fun getItemsLiveData(viewModel: SearchPokemonViewModel) =
        viewModel.pokemons as ObservableData<List<PublishedPokemonItem>>

    override fun createItemSource(viewModel: SearchPokemonViewModel) = viewModel.itemFactory

    override fun getItemLayoutId(item: PublishedPokemonItem) = R.layout.item_published_pokemon

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing the state starts the first search (responseState's doOnBeforeSubscribe).
        viewModel.responseState.liveData.observe(viewLifecycleOwner) {}
        // The rows' taps (onPrimaryAction/onSecondaryAction) come back here as the view model's events.
        viewModel.events.bind(viewLifecycleOwner, this)
    }

    /** A trade search row: the profile of the trainer who published the Pokémon, with their Pokémon to offer for. */
    override fun showUserProfile(user: PublishedPokemonItem.UserInfo) {
        navigateFragmentSafely(ToUserProfileDirections(user.userId))
    }

    override fun showBoostDialog(pokemon: PublishedPokemonItem) {
        navigateFragmentSafely(ToPokemonBoostDirections(pokemon))
    }

    // No destination in the build shows a published Pokémon's details: this event opens nothing.
    override fun showPokemonDetails(pokemon: PublishedPokemonItem) = Unit

    override fun openFilter() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_search_pokemon_filter))
    }

    companion object {
        fun newInstance(storage: Boolean) = SearchPokemonFragment().apply {
            arguments = bundleOf("storage" to storage)
        }
    }
}
