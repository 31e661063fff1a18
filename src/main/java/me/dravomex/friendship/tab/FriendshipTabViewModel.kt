package me.dravomex.friendship.tab

import branding.appName
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.plus
import flows.CollectingFlow
import flows.asFlow
import flows.mapFlow
import logging.Logger
import me.dravomex.extensions.format
import me.dravomex.friendship.FriendshipManager
import me.dravomex.network.model.FriendshipRequestListResponse
import me.dravomex.repository.StatefulData
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import observable.toStateLiveData
import app.icons.StringIds
import session.AuthManager
import threading.mainThreadExecutor

/**
 * Exposes the friendship request state, a requests tab title carrying the incoming count, and
 * one-off UI events.
 */
class FriendshipTabViewModel(
    authManager: AuthManager,
    logger: Logger,
    val friendshipManager: FriendshipManager
) : BaseStatefulDataViewModel<FriendshipRequestListResponse>(authManager, logger) {
    /**
     * Events are delivered on the main thread.
     */
    val events = EventsDispatcher<FriendshipTabEvents>(mainThreadExecutor())
    override val tag = "FriendshipTabViewModel"
    override val isAuthRequired: Boolean
        get() = false

    interface FriendshipTabEvents {
        fun showMessage(message: StringDesc)
        fun showFloatingWindow()
        fun openSearchTrainers()
    }

    val toolbarTitle = MutableLiveData<StringDesc>(StringIds.friendshipRequests.desc())

    /**
     * Requests load here only while the state is Empty, so already present data is not refetched.
     */
    val observableResponse: LiveData<StatefulData<FriendshipRequestListResponse>> = CollectingFlow(
        {
            if (observableResponse.value is StatefulData.Empty) {
                friendshipManager.loadFriendshipRequests()
            }
        },
        friendshipManager.friendshipRequests.asFlow()
    ).mapFlow(this::onDataStateChanged).toStateLiveData()

    /**
     * No response is treated as empty, even one with zero requests.
     */
    override fun isEmptyResponse(response: FriendshipRequestListResponse) = false

    override fun updateTitle(response: FriendshipRequestListResponse) {
        // Only incoming (recipient) requests count, and a null list counts as 0. For example, 3
        // gives the title followed by "(3)", and 0 leaves the plain title.
        val numberOfFriendshipRequests = response.friendshipRequests?.recipient?.size ?: 0
        toolbarTitle.value = StringIds.friendshipRequests.desc().let {
            if (numberOfFriendshipRequests == 0) {
                it
            } else {
                it.plus("(".desc()).plus(numberOfFriendshipRequests.toString().desc()).plus(")".desc())
            }
        }
    }

    override fun onRetry() {
        friendshipManager.loadFriendshipRequests()
    }

    override fun onAuthStateChanged() {
        friendshipManager.loadFriendshipRequests()
    }

    fun onSearchFriendsIconClicked() {
        logger.debug(tag, "Search Friends icon clicked")
        events.dispatchEvent { openSearchTrainers() }
    }

    fun onShowAsFloatingWindowIconClicked() {
        events.dispatchEvent { showFloatingWindow() }
    }

    fun onFloatingWindowPermissionDenied() {
        // The permission message is formatted with the app name.
        events.dispatchEvent {
            showMessage(StringIds.floatingWindowPermissionDenied.format(StringIds.appName().desc()))
        }
    }
}
