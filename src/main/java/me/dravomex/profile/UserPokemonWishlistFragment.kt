/*
 * Shows one user's wishlist as a stateful list, on a base list fragment that supplies the loading,
 * content and empty layouts. The user id comes from the fragment arguments. It is passed to the
 * view model created here, together with managers from the app modules and a logger chain. Once
 * the view model is ready, the fragment becomes the receiver of its Events and subscribes to its
 * data response. The view model then asks for navigation through those events, and each one
 * becomes a safeNavigate call.
 */
package me.dravomex.profile

import androidx.annotation.LayoutRes
import app.ui.common.navigateFragmentSafely as safeNavigate
import app.databinding.StatefulDataBinding
import app.databinding.UserPokemonListBinding
import dev.icerock.moko.mvvm.utils.bind
import me.dravomex.publish.PublishedPokemonItemViewModel
import app.observable.ObservableData
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.network.model.PublishedPokemonItem.UserInfo as UserPreview
import me.dravomex.publish.PublishModule
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import app.core2.AppContextHolder
import app.core2.AppState
import app.friendship2.ToConversationDirections as ConversationDirections
import search.ToPokemonBoostDirections as PokemonBoostDirections
import app.navdirections.ToPublishPokemonDirections as PublishPokemonDirections
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger

class UserPokemonWishlistFragment :
    BaseStatefulDataListFragment<UserPokemonWishlistViewModel, StatefulDataBinding, UserPokemonListBinding, PublishedPokemonItem, PublishedPokemonItemViewModel>(),
    UserPokemonWishlistViewModel.Events
{
    override fun getViewModelClass(): Class<UserPokemonWishlistViewModel> = UserPokemonWishlistViewModel::class.java

    @LayoutRes override fun getLayoutId(): Int = R.layout.view_stateful_data
    @LayoutRes override fun getContentLayoutId(): Int = R.layout.fragment_pokemon_list

    // Read on first use, which is when createViewModel runs. requireArguments throws if the
    // fragment has no arguments, and a missing "user_id" key gives 0, which the view model treats
    // as the signed-in user.
    private val userId: Int by lazy { requireArguments().getInt("user_id") }

    override fun createViewModel() = UserPokemonWishlistViewModel(
        userId = userId,
        profileManager = ProfileModule.getProfileManager(),
        searchManager = PublishModule.searchManager,
        textHelper = MetadataModule.createTextHelper(),
        dateFormatter = AndroidDateFormatter(AppContextHolder.context),
        authManager = AuthModule.authManager,
        // The Android logger is only added alongside the error reporter when the flag is set
        logger = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
    )

    override fun onViewModelReady() {
        // Binding with the fragment as both lifecycle owner and listener ties delivery of the view
        // model's main-looper events to this fragment's lifecycle.
        viewModel.events.bind(this, this)
        viewModel.dataResponse.subscribe(this)
    }

    // These three hooks feed the base list: the view model's pokemon list is the data, every row
    // uses the published-item layout, and the view model's itemFactory builds each row's source.
    override fun getItemsLiveData(viewModel: UserPokemonWishlistViewModel) = viewModel.pokemonList as ObservableData<List<PublishedPokemonItem>>
    override fun getItemLayoutId(item: PublishedPokemonItem) = R.layout.item_published_pokemon
    override fun createItemSource(viewModel: UserPokemonWishlistViewModel) = viewModel.itemFactory

    // Reached when the view model dispatches openUserProfile after a tap on another user's item.
    override fun openUserProfile(userPreview: UserPreview) {
        // The profile opens as a conversation with the tapped user, passing their id.
        safeNavigate(ConversationDirections(userPreview.userId, null, null))
    }

    override fun onBoostClicked(item: PublishedPokemonItem) {
        safeNavigate(PokemonBoostDirections(item))
    }

    // Reached both from the empty-list action and from the header button; it opens the publish
    // destination with a false argument.
    override fun openSearch() {
        safeNavigate(PublishPokemonDirections(false))
    }
}
