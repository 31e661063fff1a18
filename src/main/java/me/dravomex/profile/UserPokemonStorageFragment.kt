/*
 * Shows a user's stored pokemon in the base list fragment, building its view model from module
 * singletons and the user id argument. Once the view model is ready, the fragment listens for the
 * view model's events and turns each into a navigation action: boosting an item, publishing a new
 * one into storage, or offering an item.
 */
package me.dravomex.profile

import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import androidx.annotation.LayoutRes
import app.core2.AppContextHolder
import app.core2.AppState
import app.logging.LogDispatcher
import app.observable.ObservableData
import app.profile.OfferPokemonDirections
import search.ToPokemonBoostDirections as PokemonBoostDirections
import app.navdirections.ToPublishPokemonDirections as PublishPokemonDirections
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.publish.PublishModule
import me.dravomex.publish.PublishedPokemonItemViewModel
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import app.ui.common.navigateFragmentSafely
import app.databinding.StatefulDataBinding
import app.databinding.UserPokemonListBinding
import dev.icerock.moko.mvvm.utils.bind

class UserPokemonStorageFragment :
        BaseStatefulDataListFragment<UserPokemonStorageViewModel, StatefulDataBinding, UserPokemonListBinding, PublishedPokemonItem, PublishedPokemonItemViewModel>(),
        UserPokemonStorageViewModel.Events {

    override fun getViewModelClass(): Class<UserPokemonStorageViewModel> =
            UserPokemonStorageViewModel::class.java

    override fun getLayoutId(): Int = R.layout.view_stateful_data

    override fun createItemSource(model: UserPokemonStorageViewModel): () -> PublishedPokemonItemViewModel =
            model.itemFactory

    /**
     * The cast only adapts the nullable list type declared by the view model to the base
     * fragment's signature; the value itself is unchanged.
     */
    override fun getItemsLiveData(model: UserPokemonStorageViewModel): ObservableData<List<PublishedPokemonItem>> =
            model.pokemonList as ObservableData<List<PublishedPokemonItem>>

    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.fragment_pokemon_list

    override fun getItemLayoutId(item: PublishedPokemonItem): Int = R.layout.item_published_pokemon

    /**
     * Read on first use from the fragment arguments, and requireArguments throws if there are
     * none; a missing key yields 0, which the view model treats as the signed-in user.
     */
    private val userId by lazy {
        requireArguments().getInt("user_id")
    }

    override fun createViewModel(): UserPokemonStorageViewModel {
        return UserPokemonStorageViewModel(
                userId,
                ProfileModule.getProfileManager(),
                PublishModule.searchManager,
                AndroidDateFormatter(AppContextHolder.context),
                MetadataModule.createTextHelper(),
                AuthModule.authManager,
                if (AppState.isFirstLaunch) {
                    // On first launch, logs go to the Android logger as well as Crashlytics;
                    // otherwise they go only to Crashlytics.
                    LogDispatcher(
                            AndroidLogger(),
                            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                    )
                } else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        )
    }

    override fun onViewModelReady() {
        // Events are bound with this fragment as both lifecycle owner and listener, so dispatched
        // events reach the methods below.
        viewModel.events.bind(this, this)
        viewModel.dataResponse.subscribe(this)
    }

    override fun onBoostIconClicked(pokemon: PublishedPokemonItem) {
        navigateFragmentSafely(
                PokemonBoostDirections(
                        pokemon
                )
        )
    }

    /**
     * Reached from both the empty-state button and the header button; opens the publish flow with
     * the item added to storage.
     */
    override fun onEmptyButtonClicked() {
        navigateFragmentSafely(
                PublishPokemonDirections(
                        addToStorage = true
                )
        )
    }

    /**
     * The view model sends this only when another user's storage is being viewed.
     */
    override fun onPokemonItemClicked(pokemon: PublishedPokemonItem) {
        navigateFragmentSafely(
                OfferPokemonDirections(
                                pokemon
                        )
        )
    }

}
