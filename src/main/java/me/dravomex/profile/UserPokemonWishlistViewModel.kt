/*
 * Narrows the shared user pokemon list view model to a wishlist. It hides items marked isOwned and
 * turns taps and empty responses into Events for the hosting fragment. Those events run on the
 * main looper and reach the fragment only after it binds.
 */
package me.dravomex.profile

import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import app.logging.Logger2 as Logger
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.network.model.PublishedPokemonItem.UserInfo as UserPreview
import me.dravomex.utils.TextHelper
import dev.icerock.moko.resources.desc.desc as stringDesc
import app.icons.DrawableIds as Images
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
    val events: EventsDispatcher<Events> = EventsDispatcher(mainThreadExecutor())

    private val emptyTitle = Strings.you_havent_uploaded_any_pokemon_yet.stringDesc()
    private val emptyIconRes: Int = Images.ic_sad.drawableResId

    /**
     * Despite its name, getEmptyTitleRes returns the icon id, while the title string is exposed
     * through emptyState.
     */
    override fun getEmptyTitleRes(): Int = emptyIconRes
    override val emptyState: StringDesc get() = emptyTitle

    override fun isDisplayable(item: PublishedPokemonItem): Boolean = !item.isOwned

    override fun onEmptyResponseAction() {
        events.dispatchEvent { openSearch() }
    }

    override fun onPokemonItemClicked(item: PublishedPokemonItem) {
        // A tap opens a profile only on another user's list: with userId 7 and signed-in id 42 the
        // item's userInfo is sent, while userId 0 or 42 does nothing. An item without userInfo is
        // ignored.
        val userIdVal = userId
        if (userIdVal != 0 && authProvider.currentUserId() != userIdVal) {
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
        // Example: userId 0 with signed-in 42 resolves to 42 and shows the own-wishlist screen
        // with its header image; userId 7 shows only the warning about that user.
        if (authProvider.currentUserId() == userIdVal) {
            emptyScreenViewModel.show(
                headerImage = Images.charmander,
                warningMessage = Strings.your_wishlist_is_empty.stringDesc(),
                headerMessage = Strings.you_havent_uploaded_any_pokemon_yet.stringDesc(),
            )
        } else {
            emptyScreenViewModel.show(
                warningMessage = Strings.the_user_hasnt_uploaded_any_pokemon_yet.stringDesc()
            )
        }
    }
}
