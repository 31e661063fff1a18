package me.dravomex.profile

import androidx.annotation.LayoutRes
import fragments.safeNavigate
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.network.model.UserPreview
import me.dravomex.publish.PublishModule
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import app.core2.AppContextHolder
import app.core2.AppState
import app.profile.ConversationDirections
import app.profile.PokemonBoostDirections
import app.profile.PublishPokemonDirections
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger

class UserPokemonWishlistFragment :
    BaseStatefulDataListFragment<UserPokemonWishlistViewModel, PublishedPokemonItem>(),
    UserPokemonWishlistViewModel.Events
{
    override val viewModelClass: Class<UserPokemonWishlistViewModel> = UserPokemonWishlistViewModel::class.java

    @LayoutRes override val layoutRes: Int = R.layout.view_stateful_data
    @LayoutRes override val listLayoutRes: Int = R.layout.fragment_pokemon_list

    // Bundle.getInt returns 0 when "user_id" is absent, and the view model treats a user id of 0
    // as the signed-in user.
    private val userId: Int by lazy { requireArguments().getInt("user_id") }

    // Each dependency comes from its shared module, so this fragment builds no services of its
    // own.
    override fun createViewModel() = UserPokemonWishlistViewModel(
        userId = userId,
        profileManager = ProfileModule.profileManager,
        searchManager = PublishModule.searchManager,
        textHelper = MetadataModule.createTextHelper(),
        dateFormatter = AndroidDateFormatter(AppContextHolder.context),
        authManager = AuthModule.authManager,
        // The Android logger is only added alongside the error reporter when the flag is set
        logger = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.errorReporter))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.errorReporter)
        }
    )

    override fun onViewModelReady() {
        // The fragment is both the lifecycle owner and the Events listener, so events are only
        // delivered while it is alive.
        viewModel.events.bind(this, this)
        // Data is subscribed after events are bound so that no event raised by the first data
        // update is missed.
        viewModel.data.subscribe(this)
    }

    override fun getListDataSource(viewModel: UserPokemonWishlistViewModel) = viewModel.displayedPokemon
    override fun getItemLayoutRes(item: PublishedPokemonItem) = R.layout.item_published_pokemon
    override fun getStateSource(viewModel: UserPokemonWishlistViewModel) = viewModel.itemFactory

    override fun openUserProfile(userPreview: UserPreview) {
        // The profile opens as a conversation with the tapped user, passing their id and name.
        safeNavigate(ConversationDirections(targetUserId = userPreview.userId, userName = userPreview.username))
    }

    override fun onBoostClicked(item: PublishedPokemonItem) {
        safeNavigate(PokemonBoostDirections(item))
    }

    override fun openSearch() {
        safeNavigate(PublishPokemonDirections(false))
    }
}
