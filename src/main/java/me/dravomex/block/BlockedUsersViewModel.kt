/*
 * Drives the blocked-users screen. responseState subscribes to the block manager's blocked-users
 * stream and starts a first load when no data has been initialized. It moves delivery to the main
 * scheduler and passes each resource to onStatefulDataChanged, which copies loaded users into
 * profileItems before handing the resource to the base class. Auth changes and retries reload
 * through the same loadBlockedUsers call. Rows built by itemFactory send their clicks back here,
 * where a click becomes either an unblock call on the block manager or an event on the main-looper
 * dispatcher.
 */
package me.dravomex.block

import auth.AuthManager
import app.core2.AppState
import app.dialog.CaptchaAnalytics
import app.dialog.ProfileItemSelectViewModel
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import app.icons.DrawableIds
import app.icons.StringIds
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.raid3.BrideNorUtilsKt
import app.resource.Resource
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.BlockedUsersResponse
import me.dravomex.network.model.ProfileItem
import me.dravomex.repository.DataState
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData

class BlockedUsersViewModel(
    authManager: AuthManager,
    val blockManager: BlockManager,
    val analytics: CaptchaAnalytics,
    val textHelper: TextHelper,
    featureFlags: FeatureFlags,
    logger: Logger2,
) : BaseStatefulDataViewModel<BlockedUsersResponse>(authManager, logger) {
    override val tag = "BlockedUsersViewModel"

    val authRequired = true

    /**
     * Dispatched events run on the main looper's executor, through the BlockedUsersEvents listener
     * that receives them.
     */
    val eventsDispatcher: EventsDispatcher<BlockedUsersEvents> =
        EventsDispatcher(mainThreadExecutor())

    /**
     * Stays null until the first loaded response. Later states that are not loaded keep the last
     * list, because only STATE_LOADED writes here.
     */
    val mutableProfileItems = MutableObservableData<List<ProfileItem>?>(null)
    val profileItems: ObservableData<List<ProfileItem>?> = mutableProfileItems

    // Loads the blocked users the first time the response is collected.
    val responseState: ObservableData<Resource<BlockedUsersResponse>> = blockManager.blockedUsers.doOnBeforeSubscribe {
            // The check runs at subscription time and reads this property's own latest value, so a
            // subscriber that arrives after data exists does not trigger another load.
            if (BrideNorUtilsKt.toDataState(responseState.value) == DataState.STATE_NOT_INITIALIZED) {
                blockManager.loadBlockedUsers()
            }
        }
        .observeOn(mainScheduler)
        .doOnBeforeNext(::onStatefulDataChanged)
        .toStateLiveData()

    /**
     * Each call builds a fresh row view model whose row-click and button-click callbacks both
     * point back to this view model.
     */
    val itemFactory: () -> ProfileItemSelectViewModel = {
        ProfileItemSelectViewModel(
            textHelper,
            onItemClicked = ::onProfileItemClicked,
            onActionButtonClicked = ::onUnblockButtonClicked,
            featureFlags,
        )
    }

    fun logTag(): String {
        return tag
    }

    override fun isAuthRequired(): Boolean {
        return authRequired
    }

    override fun isEmptyResponse(response: BlockedUsersResponse): Boolean {
        return response.blockedUsers.isNullOrEmpty()
    }

    override fun onAuthStateChanged() {
        blockManager.loadBlockedUsers()
    }

    override fun onSignInClicked() {
        eventsDispatcher.dispatchEvent { onAuthenticationRequired() }
    }

    override fun onRetry() {
        blockManager.loadBlockedUsers()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.emptyStateIcon,
            warningMessage = StringResolver.resource(StringIds.emptyTitle),
            headerMessage = StringResolver.resource(StringIds.authRequiredMessage)
        )
    }

    /**
     * Shows the same empty-state screen as onAuthRequired, but without a header message.
     */
    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.emptyStateIcon,
            warningMessage = StringResolver.resource(StringIds.emptyTitle),
            headerMessage = null,
        )
    }

    override fun onStatefulDataChanged(resource: Resource<BlockedUsersResponse>) {
        if (BrideNorUtilsKt.toDataState(resource) == DataState.STATE_LOADED) {
            val response = BrideNorUtilsKt.getValueOrNull(resource)
            // postValue delivers asynchronously. A loaded resource with no value or a null
            // blockedUsers list sets the items back to null.
            mutableProfileItems.mutableLiveData.postValue(response?.blockedUsers)
        }
        // Every resource, loaded or not, reaches the base class after the list update.
        applyStatefulData(resource)
    }

    private fun onProfileItemClicked(item: ProfileItem) {
        logger.error(tag, "Profile item clicked: $item")

        // Ordinal 1 dispatches onProfileSelected, and ordinals 0, 2, 3 and 4 dispatch
        // onUnblockRequested. Any other ordinal dispatches nothing.
        when (AppState.currentApp.ordinal) {
            1 -> {
                eventsDispatcher.dispatchEvent { onProfileSelected(item) }
            }
            0, 2, 3, 4 -> {
                eventsDispatcher.dispatchEvent { onUnblockRequested(item) }
            }
        }
    }

    private fun onUnblockButtonClicked(item: ProfileItem) {
        logger.error(tag, "Unblock button clicked: $item")
        // The event is logged before unblockUser is called, whatever that call then does.
        analytics.analytics.logEvent("pt_user_unblocked")
        blockManager.unblockUser(item.id)
    }

    interface BlockedUsersEvents {
        fun onProfileSelected(profileItem: ProfileItem)
        fun onAuthenticationRequired()
        fun onUnblockRequested(profileItem: ProfileItem)
    }
}
