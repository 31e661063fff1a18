package me.dravomex.profile

import authentication.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import drawables.getIntValue
import executors.Dispatchers
import logging.Logger
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.network.model.UserPreview
import me.dravomex.utils.TextHelper
import observable.stringDesc
import resources.Images
import resources.Strings
import search.TradeRequestSearcher
import alert.support.DateFormatting
import text.StringDesc

class UserPokemonWishlistViewModel(
    userId: Int,
    profileManager: ProfileManager,
    searchManager: TradeRequestSearcher,
    dateFormatter: DateFormatting,
    textHelper: TextHelper,
    authManager: AuthManager,
    logger: Logger,
) : UserPokemonListViewModel(userId, profileManager, searchManager, dateFormatter, textHelper, authManager, logger) {

    interface Events {
        fun openUserProfile(userPreview: UserPreview)
        fun onBoostClicked(item: PublishedPokemonItem)
        fun openSearch()
    }

    override val tag: String = "UserPokemonWishlistViewModel"
    /**
     * Events are dispatched on the main dispatcher, so handlers may navigate directly.
     */
    val events: EventsDispatcher<Events> = EventsDispatcher(Dispatchers.main)

    private val emptyTitle = Strings.you_havent_uploaded_any_pokemon_yet.stringDesc()
    private val emptyIconRes: Int = Images.ic_sad.getIntValue()

    override fun getEmptyTitleRes(): Int = emptyIconRes
    override fun getEmptyState(): StringDesc = emptyTitle

    /**
     * Items with isOwned set are never shown in the wishlist.
     */
    override fun isDisplayable(item: PublishedPokemonItem): Boolean = !item.isOwned

    override fun onEmptyResponseMainButtonClicked() {
        events.dispatchEvent { openSearch() }
    }

    override fun onPokemonItemClicked(item: PublishedPokemonItem) {
        val userIdVal = userId
        // The profile opens only for a non-zero id that differs from the signed-in user. With
        // nobody signed in, currentUserId() is null, so any non-zero id passes.
        if (userIdVal != 0 && authProvider.currentUserId() != userIdVal) {
            // Items without userInfo do nothing on click.
            item.userInfo?.let { events.dispatchEvent { openUserProfile(it) } }
        }
    }

    override fun onBoostIconClicked(item: PublishedPokemonItem) {
        events.dispatchEvent { onBoostClicked(item) }
    }

    override fun onHeaderButtonClicked() {
        events.dispatchEvent { openSearch() }
    }

    override fun onEmptyResponse() {
        // A user id of 0 stands for the signed-in user
        val userIdVal = if (userId == 0) authProvider.currentUserId() ?: 0 else userId
        // When nobody is signed in and userId is 0, userIdVal is 0 and null == 0 is false, so the
        // other-user text is shown.
        if (authProvider.currentUserId() == userIdVal) {
            emptyScreenViewModel.update(
                icon = Images.charmander,
                title = Strings.your_wishlist_is_empty.stringDesc(),
                description = Strings.you_havent_uploaded_any_pokemon_yet.stringDesc(),
            )
        } else {
            // Only the title is replaced here; no icon or description is passed.
            emptyScreenViewModel.update(
                title = Strings.the_user_hasnt_uploaded_any_pokemon_yet.stringDesc()
            )
        }
    }
}
