/*
 * Backs a screen that lists the user's joined and pending clans. Clan state from ClanStore is
 * observed on the main scheduler, and each new state is handed to onStatefulDataChanged. Loaded
 * data is split into the joinedClans and pendingClans holders, and the titles and visibility flags
 * are mapped from those. Item view models built by the two factories send clicks back here. Every
 * user action becomes a ViewEvents call through the main-looper dispatcher, and login changes
 * refresh the create-button text and reload the clans.
 */
package me.dravomex.clan.list

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.ObservableData as LiveData
import app.observable.MutableObservableData as MutableLiveData
import app.observable.map
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import me.dravomex.extensions.format
import me.dravomex.network.model.UserClanListResponse
import me.dravomex.network.model.UserJoinedClanItem
import me.dravomex.network.model.UserPendingClanItem
import app.resource.Resource as StatefulData
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.clan.ClanPreviewPrefs
import app.clan.ClanStore
import app.clan4.JoinedClanViewModel
import app.clan4.PendingClanItemViewModel
import app.icons.StringIds
import app.logging.Logger2 as Logger
import app.ui.style.toPrimaryColor
import recognition.toStateLiveData
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler

class UserClanListViewModel(
    private val clanManager: ClanStore,
    private val previewStore: ClanPreviewPrefs,
    authManager: AuthManager,
    logger: Logger
) : BaseStatefulDataViewModel<UserClanListResponse>(authManager, logger) {

    override val tag: String = "UserClanListViewModel"

    interface ViewEvents {
        fun openClanChannel(clanId: String, channelId: String)
        fun openExploreClans()
        fun showMessage(message: StringDesc)
        fun openLoginScreen()
        fun openPendingClan(clanId: String)
        fun showAsFloatingWindow()
        fun openCreateClanScreen()
    }

    /**
     * Events run on an executor created for the main looper, so ViewEvents implementations are
     * invoked there.
     */
    val events = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    val joinedClans = MutableLiveData<List<UserJoinedClanItem>?>(null)

    /**
     * A null list counts as zero, so before any load the title is formatted with 0; with three
     * joined clans it is formatted with 3.
     */
    val joinedClansTitle = joinedClans.map {
        StringIds.joinedClansTitle.format(it?.size ?: 0)
    }

    
    /**
     * The initial label is chosen from the login state at construction, and onAuthStateChanged
     * recomputes it with the same two branches, so the two places must stay in step.
     */
    val createClanButtonText = MutableLiveData<StringDesc>(
        if (!authManager.isLoggedIn()) {
            StringIds.loginRequired.desc()
        } else {
            (StringIds.createClanButton.format(StringIds.toPrimaryColor().desc()))
        }
    )
    /**
     * Read-only view of the same holder, so the label can only be changed from inside this class.
     */
    val createClanButtonLabel: LiveData<StringDesc> = createClanButtonText

    /**
     * True both before the first load, when the list is still null, and when the user has no
     * joined clans.
     */
    val displayEmptyJoinedClansMessage: LiveData<Boolean> = joinedClans.map { it.isNullOrEmpty() }

    val pendingClans = MutableLiveData<List<UserPendingClanItem>?>(null)
    val pendingClansTitle = pendingClans.map {
        (StringIds.pendingClansTitle.format(it?.size ?: 0))
    }
    /**
     * Hidden for a null list and for an empty one alike.
     */
    val displayPendingClansTitle: LiveData<Boolean> = pendingClans.map {
        !it.isNullOrEmpty()
    }

    /**
     * Each call builds a fresh item view model that shares authManager and previewStore; its
     * clicks come back to onJoinedClanClicked.
     */
    val userJoinedClanItemViewModelFactory: () -> JoinedClanViewModel = {
        JoinedClanViewModel(
            authManager,
            previewStore,
            ::onJoinedClanClicked
        )
    }
    val userPendingClanItemViewModelFactory: () -> PendingClanItemViewModel = {
        PendingClanItemViewModel(::onPendingClanClicked)
    }

    /**
     * Tells the base class that this screen does not require a logged-in user.
     */
    override fun isAuthRequired(): Boolean = false

    // Loads the user's clans when the data becomes active and nothing was loaded yet
    val observableResponse: LiveData<StatefulData<UserClanListResponse>> = clanManager.userClansState.doOnBeforeSubscribe {
            // A load is triggered only while the state is ResourceEmpty, so resubscribing after
            // data or an error is present does not refetch; onRetry and onAuthStateChanged load
            // explicitly instead.
            if (observableResponse.value == StatefulData.ResourceEmpty) {
                clanManager.loadUserClans()
            }
        }.observeOn(mainScheduler)
        .doOnBeforeNext(::onStatefulDataChanged)
        .toStateLiveData()

    override fun isEmptyResponse(response: UserClanListResponse): Boolean {
        return response == null
    }

    /**
     * Publishes both lists first. Then, for each joined clan that has both a channel id and a last
     * message id, it stores that id under a per-channel key if previewStore has none yet. Clans
     * missing either value are skipped.
     */
    override fun onDataLoaded(response: UserClanListResponse) {
        this.joinedClans.value = response.joinedClans
        this.pendingClans.value = response.pendingClans
        response.joinedClans?.forEach { joinedClan ->
            val channelId = joinedClan.messageInfo?.channelId
            val firstMessageId = joinedClan.messageInfo?.lastMessageData?.id
            if (channelId != null && firstMessageId != null) {
                // The first preview message id of a channel is stored only once
                val savedFirstMessageId = previewStore.getFirstPreviewMessageId(channelId)
                if (savedFirstMessageId == null) {
                    previewStore.preferences.putString(
                        "clan__first_preview_message_id_$channelId",
                        firstMessageId
                    )
                }
            }
        }
    }

    override fun onRetry() {
        clanManager.loadUserClans()
    }

    /**
     * Recomputes the button label for the new login state, then reloads the clan list.
     */
    override fun onAuthStateChanged() {
        createClanButtonText.value = if (!authProvider.isLoggedIn()) {
            StringIds.loginRequired.desc()
        } else {
            (StringIds.createClanButton.format(StringIds.toPrimaryColor().desc()))
        }
        clanManager.loadUserClans()
    }

    /**
     * A clan without a channel id dispatches nothing, because openClanChannel needs one.
     */
    fun onJoinedClanClicked(clan: UserJoinedClanItem) {
        clan.messageInfo?.channelId?.let {
            events.dispatchEvent {
                openClanChannel(clan.id, it)
            }
        }
    }

    fun onPendingClanClicked(clan: UserPendingClanItem) {
        events.dispatchEvent {
            openPendingClan(clan.clanId)
        }
    }

    /**
     * Login is checked when the dispatched event runs, not when the button label was last set.
     */
    fun onCreateClanButtonClicked() {
        events.dispatchEvent {
            if (authProvider.isLoggedIn()) {
                openCreateClanScreen()
            } else {
                openLoginScreen()
            }
        }
    }

    fun onExploreClansButtonClicked() {
        events.dispatchEvent {
            openExploreClans()
        }
    }

    fun onFloatingWindowPermissionDenied() {
        events.dispatchEvent {
            showMessage(
                StringIds.floatingWindowPermissionDenied.format(
                    StringIds.toPrimaryColor().desc()
                )
            )
        }
    }

    fun onShowAsFloatingWindowButtonClicked() {
        events.dispatchEvent {
            showAsFloatingWindow()
        }
    }
}
