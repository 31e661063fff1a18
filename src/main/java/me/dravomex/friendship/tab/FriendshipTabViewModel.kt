/*
 * Exposes the friendship request stream from FriendshipManager as state live data observed on the
 * main scheduler, and builds the requests tab title from the number of received requests. Each
 * emission passes through onStatefulDataChanged before it reaches observers. Menu clicks and
 * permission results become FriendshipTabEvents dispatched on the main looper, while retries and
 * auth changes ask the manager to reload.
 */
package me.dravomex.friendship.tab

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.plus
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import app.logging.Logger2 as Logger
import app.observable.ObservableData
import app.resource.Resource
import me.dravomex.extensions.format
import me.dravomex.friendship.FriendshipManager
import me.dravomex.network.model.FriendshipRequestListResponse
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData
import app.icons.StringIds
import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor

class FriendshipTabViewModel(
    authManager: AuthManager,
    logger: Logger,
    val friendshipManager: FriendshipManager
) : BaseStatefulDataViewModel<FriendshipRequestListResponse>(authManager, logger) {
    /**
     * Delivers events on the main thread to whatever listener the fragment binds.
     */
    val events = EventsDispatcher<FriendshipTabEvents>(mainThreadExecutor())
    override val tag = "FriendshipTabViewModel"
    override fun isAuthRequired(): Boolean = false

    interface FriendshipTabEvents {
        fun showMessage(message: StringDesc)
        fun showFloatingWindow()
        fun openSearchTrainers()
    }

    /**
     * Holds the plain requests label until the first response arrives.
     */
    val toolbarTitle = MutableLiveData<StringDesc>(StringIds.friendshipRequests.desc())

    /**
     * Each emission goes first to onStatefulDataChanged and then into the state live data.
     */
    val observableResponse: ObservableData<Resource<FriendshipRequestListResponse>> =
        friendshipManager.friendshipRequests.observeOn(mainScheduler).doOnBeforeSubscribe {
            // Loads only when no resource has been received yet, so subscribing again after data
            // exists does not start a fetch.
            if (observableResponse.value is Resource.ResourceEmpty) {
                friendshipManager.loadFriendshipRequests()
            }
        }.doOnBeforeNext(this::onStatefulDataChanged).toStateLiveData()

    /**
     * No response is treated as empty, so zero requests still count as loaded data.
     */
    override fun isEmptyResponse(response: FriendshipRequestListResponse) = false

    override fun onDataLoaded(response: FriendshipRequestListResponse) {
        // Counts only received requests; a missing list or section counts as zero.
        val numberOfFriendshipRequests = response.friendshipRequests?.received?.size ?: 0
        toolbarTitle.value = StringIds.friendshipRequests.desc().let {
            // For example, 3 received requests give the label followed by "(3)" with no space,
            // while 0 keeps the bare label.
            if (numberOfFriendshipRequests == 0) {
                it
            } else {
                it.plus("(".desc()).plus(numberOfFriendshipRequests.toString().desc()).plus(")".desc())
            }
        }
    }

    override fun onRetry() {
        // A retry asks the manager for a fresh load, and the result comes back through
        // observableResponse.
        friendshipManager.loadFriendshipRequests()
    }

    override fun onAuthStateChanged() {
        // Reloads after a login or logout so the list matches the current account.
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
        events.dispatchEvent {
            // The denial message has the app name filled into its format string.
            showMessage(StringIds.floatingWindowPermissionDenied.format(StringIds.appName.desc()))
        }
    }
}
