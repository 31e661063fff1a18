/*
 * Storage variant of the pokemon list: only owned items are displayed, and user actions are
 * forwarded as events to a listener on the main thread. The empty screen differs between one's own
 * storage, which gets an icon and an action button, and another user's.
 */
package me.dravomex.profile

import alert.support.DateFormatting
import app.icons.DrawableIds
import app.icons.StringIds
import app.logging.Logger2
import app.observable.StringResolver
import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.utils.TextHelper
import search.TradeRequestSearcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import dev.icerock.moko.resources.desc.ResourceStringDesc

class UserPokemonStorageViewModel(
    userId: Int,
    profileManager: ProfileManager,
    searchManager: TradeRequestSearcher,
    resourceProvider: DateFormatting,
    textHelper: TextHelper,
    authManager: AuthManager,
    logger: Logger2
) : UserPokemonListViewModel(
    userId,
    profileManager,
    searchManager,
    resourceProvider,
    textHelper,
    authManager,
    logger
) {

    interface Events {
        fun onEmptyButtonClicked()
        fun onBoostIconClicked(pokemon: PublishedPokemonItem)
        fun onPokemonItemClicked(pokemon: PublishedPokemonItem)
    }

    override val tag: String = "UserPokemonStorageViewModel"

    /**
     * Events run on the main looper, so listeners may touch views directly.
     */
    val events: EventsDispatcher<Events> = EventsDispatcher(mainThreadExecutor())

    override fun onEmptyResponseAction() {
        events.dispatchEvent {
            onEmptyButtonClicked()
        }
    }

    override val emptyState: ResourceStringDesc = StringResolver.resource(StringIds.storageEmptyAction)

    override fun getEmptyTitleRes(): Int = DrawableIds.storageEmptyTitleIcon.drawableResId

    override fun onBoostIconClicked(pokemon: PublishedPokemonItem) {
        events.dispatchEvent {
            onBoostIconClicked(pokemon)
        }
    }

    override fun onHeaderButtonClicked() {
        events.dispatchEvent {
            onEmptyButtonClicked()
        }
    }

    override fun onPokemonItemClicked(pokemon: PublishedPokemonItem) {
        // An id of 0 means one's own storage, so clicks are ignored there; with userId 7, viewer
        // 42 or a signed-out viewer gets the event, while viewer 7 does not.
        if (userId != 0 && authProvider.currentUserId() != userId) {
            events.dispatchEvent {
                onPokemonItemClicked(pokemon)
            }
        }
    }

    override fun isDisplayable(item: PublishedPokemonItem): Boolean = item.isOwned

    override fun onEmptyResponse() {

        // Resolves as resolveUserId does; when signed out with id 0 this gives 0, which differs
        // from the null current id, so the other-user screen is shown.
        val userId = if (userId != 0) userId else authProvider.currentUserId() ?: 0

        if (authProvider.currentUserId() != userId) {
            emptyScreenViewModel.show(
                warningMessage = StringResolver.resource(StringIds.otherStorageEmptyTitle)
            )
        } else {
            // Only the own-storage screen offers a button, labelled with the same text as
            // emptyState.
            emptyScreenViewModel.show(
                headerImage = DrawableIds.ownStorageEmptyIcon,
                warningMessage = StringResolver.resource(StringIds.ownStorageEmptyTitle),
                mainButtonTitle = StringResolver.resource(StringIds.storageEmptyAction)
            )
        }
    }

}
