/*
 * Searches trainers by name and sends friend requests from the result rows. Each change to
 * searchQuery calls load(), which cancels the previous search, waits 300 ms and then streams the
 * fetch states into the stateful-data base class; onDataLoaded publishes the users into results.
 * Every row made by itemFactory is kept in items and is handed two lists: pendingTrainers, for
 * requests still in flight, and sentRequestTrainers, for requests the server accepted.
 * onAddTrainerClicked changes these lists, pushes them to every row and calls updateButtons on
 * each. Navigation and messages leave through dispatcher as Events, which run on the main looper.
 */
package me.dravomex.friendship.search

import app.util.errorCategory
import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.single.doOnBeforeFinally
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.flatMapObservable
import com.badoo.reaktive.single.singleTimer
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.addCloseableObserver
import app.observable.map
import app.observable.mergeWith
import dev.icerock.moko.resources.desc.StringDesc
import app.logging.Logger2
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format as formatResource
import me.dravomex.extensions.observableSubscribeComputation
import me.dravomex.extensions.singleOnMainThread
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.friendship.FriendshipManager
import me.dravomex.network.model.SearchTrainersItem
import me.dravomex.network.model.SearchTrainersResponse
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.icons.DrawableIds as IconsRes
import app.icons.StringIds as StringRes
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.search.SearchTrainerViewModel

class SearchTrainersViewModel(
    private val friendshipManager: FriendshipManager,
    private val friendshipAnalytics: FriendshipAnalytics,
    featureFlags: FeatureFlags,
    authManager: AuthManager,
    logger: Logger2,
): BaseStatefulDataViewModel<SearchTrainersResponse>(authManager, logger) {
    /**
     * Used as the log tag, for example in onTrainerClicked.
     */
    override val tag = "SearchTrainersViewModel"

    /**
     * The executor is built on the main looper, so each Events handler runs on the main thread.
     */
    val dispatcher = EventsDispatcher<Events>(createExecutorOnMainLooper())

    /**
     * Implemented by the screen that listens to dispatcher; every user-facing outcome of this
     * class goes out through these calls.
     */
    interface Events {
        fun openUrl(url: String)
        fun openTrainerProfile(trainerId: Int)
        fun showMessage(message: StringDesc)
        fun onAuthenticationRequired()
    }

    override fun isAuthRequired() = true
    /**
     * Trainers whose request is still in flight. An item is added when the request subscribes and
     * removed when it ends, whatever the outcome.
     */
    private val pendingTrainers = mutableListOf<SearchTrainersItem>()
    /**
     * Trainers whose request the server reported as successful. This list only grows: neither a
     * new query nor an auth change clears it.
     */
    private val sentRequestTrainers = mutableListOf<SearchTrainersItem>()

    /**
     * Holds the single pending search, so that load() can dispose it before it starts another.
     */
    private var searchJob: Disposable? = null

    /**
     * Stays null until the first response arrives, and is not cleared when the query is emptied.
     */
    val results = MutableObservableData<List<SearchTrainersItem>?>(null)
    /**
     * A null or empty value means no search: load() returns without fetching.
     */
    val searchQuery = MutableObservableData<String?>(null)

    val clearSearchQueryIconVisible: ObservableData<Boolean>
    val inviteFriendsItemVisible: ObservableData<Boolean>
    val resultsTitleVisible: ObservableData<Boolean>
    val contentVisible2: ObservableData<Boolean>

    /**
     * Every row created by itemFactory. Rows are never removed, so each keeps getting list updates
     * for the life of this view model.
     */
    private val items = mutableListOf<SearchTrainerViewModel>()

    init {
        // With "ash" the clear icon and content show and the invite item hides; with null or ""
        // the reverse holds.
        clearSearchQueryIconVisible = searchQuery.map { !it.isNullOrEmpty() }
        inviteFriendsItemVisible = searchQuery.map { it.isNullOrEmpty() }
        // Recomputed when either source changes. For example, query "ash" with one user gives
        // true; query "" with stale results gives false.
        resultsTitleVisible = searchQuery.mergeWith(
            results
        ) { query, list -> !query.isNullOrEmpty() && !list.isNullOrEmpty() }
        contentVisible2 = searchQuery.map { !it.isNullOrEmpty() }
    }

    /**
     * Each new row is registered in items and then given both lists, so it starts with the current
     * button state. The callbacks use !!, so a null item throws.
     */
    val itemFactory: () -> SearchTrainerViewModel = {
        SearchTrainerViewModel(
            { onTrainerClicked(it!!) },
            { onAddTrainerClicked(it!!) },
            featureFlags,
        ).also {
            items.add(it)
            it.friends = pendingTrainers
            it.updateButtons()
            // `sentRequestTrainers` is handed to a row when it is created here; the success
            // branch below adds to the list and refreshes existing rows.
            it.pendingRequests = sentRequestTrainers
            it.updateButtons()
        }
    }

    /**
     * Every change to searchQuery starts a new debounced load; the observer is closed in
     * onCleared.
     */
    private var searchQueryObserver = searchQuery.addCloseableObserver {
        load()
    }

    /**
     * Disposing the search first stops any timer or fetch still pending, so applyStatefulData is
     * not called after the view model is cleared.
     */
    override fun onCleared() {
        searchJob?.dispose()
        searchQueryObserver?.close()
        super.onCleared()
    }

    /**
     * Both a null users list and an empty one count as an empty response.
     */
    override fun isEmptyResponse(response: SearchTrainersResponse): Boolean =
        response.users.isNullOrEmpty()

    /**
     * With the query set to null, load() disposes the pending search and returns without fetching;
     * results keeps its last value.
     */
    override fun onAuthStateChanged() {
        searchQuery.value = null
        load()
    }

    override fun onSignInClicked() {
        dispatcher.dispatchEvent { onAuthenticationRequired() }
    }

    /**
     * Publishing here also updates resultsTitleVisible, which merges results with searchQuery.
     */
    override fun onDataLoaded(data: SearchTrainersResponse) {
        results.value = data.users
    }

    /**
     * Opens the same install URL as onInviteFriendsClicked.
     */
    override fun onEmptyResponseAction() {
        dispatcher.dispatchEvent { openUrl("https://trainers.example/app/install") }
    }

    override fun onRetry() {
        load()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            headerImage = IconsRes.ic_pokeball_gray_round,
            headerMessage = StringResolver.resource(StringRes.auth_title),
            warningMessage = StringResolver.resource(StringRes.auth_message),
            mainButtonTitle = StringResolver.resource(StringRes.auth_button)
        )
    }

    /**
     * The warning text is a format resource whose argument is the primaryColor string resource.
     */
    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerImage = IconsRes.ic_pokeball_gray_round,
            headerMessage = StringResolver.resource(StringRes.empty_title),
            warningMessage = formatResource(
                StringRes.empty_message,
                StringResolver.resource(StringRes.primaryColor),
            ),
            mainButtonTitle = StringResolver.resource(StringRes.empty_button)
        )
    }

    /**
     * Cancels first, then checks the query, so even an empty query stops a search that is still
     * pending.
     */
    fun load() {
        searchJob?.dispose()
        // Only null and "" are rejected; a query of spaces still reaches the server.
        val query = searchQuery.value?.takeIf { it.isNotEmpty() } ?: return
        // debounces query changes: the previous pending search is disposed above
        searchJob = singleTimer(300, computationScheduler)
            .singleOnMainThread()
            .flatMapObservable {
                // fetchStateful is resolved inside the request handler's scope, which is why the
                // call is wrapped in with().
                with(friendshipManager.requestHandler) {
                    friendshipManager.repository.searchTrainers(query).fetchStateful()
                }.observableSubscribeComputation()
            }.subscribe {
                // Each state the fetch emits is passed to the base class, which decides between
                // data, empty and error handling.
                applyStatefulData(it)
            }
    }

    fun onInviteFriendsClicked() {
        dispatcher.dispatchEvent { openUrl("https://trainers.example/app/install") }
    }

    private fun onTrainerClicked(item: SearchTrainersItem) {
        // Logged at error level, although the click is not an error.
        logger.error(tag, "Trainer clicked: $item")
        // Only the trainer's id is passed to the screen.
        dispatcher.dispatchEvent { openTrainerProfile(item.id) }
    }

    private fun onAddTrainerClicked(item: SearchTrainersItem) {
        val trainerId = item.id
        friendshipManager.repository.sendFriendshipRequest(trainerId)
            .singleSubscribeComputation()
            .singleOnMainThread()
            .doOnBeforeSubscribe {
                // This runs when the request is subscribed and before the call goes out, so every
                // row shows the pending state at once. If the same trainer is tapped twice, it is
                // added twice.
                pendingTrainers.add(item)
                items.forEach {
                    it.friends = pendingTrainers
                    it.updateButtons()
                }
            }
            .doOnBeforeFinally {
                // Runs on success, on error and on dispose, before the outcome reaches subscribe.
                // remove() drops one occurrence, so a trainer added twice stays pending until both
                // requests end.
                pendingTrainers.remove(item)
                items.forEach {
                    it.friends = pendingTrainers
                    it.updateButtons()
                }
            }
            .subscribe(
                onSuccess = {
                    if (it.isSuccess) {
                        // Success is logged directly on the analytics object; failures go through
                        // the typed helper methods.
                        friendshipAnalytics.analytics.logEvent("pt_friendship_request_sent")
                        // The item is already gone from pendingTrainers here, so the rows move
                        // from pending to sent.
                        sentRequestTrainers.add(item)
                        items.forEach { row ->
                            row.pendingRequests = sentRequestTrainers
                            row.updateButtons()
                        }
                        dispatcher.dispatchEvent {
                            showMessage(
                                formatResource(
                                    StringRes.friend_request_sent_message,
                                    item.username.orEmpty()
                                )
                            )
                        }
                    } else {
                        // Each resultCode maps to one failure reason for analytics. Codes 3 and 4
                        // show a message naming the user; codes 1, 2, 5, 6 and 7 show the generic
                        // error.
                        when (it.resultCode) {
                            1 -> {
                                // Failure — validation error
                                friendshipAnalytics.logFriendshipRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.ValidationError)
                                dispatcher.dispatchEvent {
                                    showMessage(
                                        StringResolver.resource(
                                            StringRes.error_message
                                        )
                                    )
                                }
                            }

                            2 -> {
                                // Failure — user does not exist
                                friendshipAnalytics.logFriendshipRequestSendFailure(
                                    FriendshipAnalytics.FriendshipRequestSendFailureReason.UserNotExists
                                )
                                dispatcher.dispatchEvent {
                                    showMessage(
                                        StringResolver.resource(
                                            StringRes.error_message
                                        )
                                    )
                                }
                            }

                            3 -> {
                                // Failure — already friends
                                friendshipAnalytics.logFriendshipRequestSendFailure(
                                    FriendshipAnalytics.FriendshipRequestSendFailureReason.AlreadyFriends
                                )
                                dispatcher.dispatchEvent {
                                    showMessage(
                                        formatResource(
                                            StringRes.already_friends_message,
                                            item.username.orEmpty()
                                        )
                                    )
                                }
                            }

                            4 -> {
                                // Failure — already exists
                                friendshipAnalytics.logFriendshipRequestSendFailure(
                                    FriendshipAnalytics.FriendshipRequestSendFailureReason.RequestAlreadyExists
                                )
                                dispatcher.dispatchEvent {
                                    showMessage(
                                        formatResource(
                                            StringRes.request_already_exists_message,
                                            item.username.orEmpty()
                                        )
                                    )
                                }
                            }

                            5 -> {
                                // Failure — denied before
                                friendshipAnalytics.logFriendshipRequestSendFailure(
                                    FriendshipAnalytics.FriendshipRequestSendFailureReason.DeniedBefore
                                )
                                dispatcher.dispatchEvent {
                                    showMessage(
                                        StringResolver.resource(
                                            StringRes.error_message
                                        )
                                    )
                                }
                            }

                            6 -> {
                                // Failure — blocked by them
                                friendshipAnalytics.logFriendshipRequestSendFailure(
                                    FriendshipAnalytics.FriendshipRequestSendFailureReason.BlockedByUser
                                )
                                dispatcher.dispatchEvent {
                                    showMessage(
                                        StringResolver.resource(
                                            StringRes.error_message
                                        )
                                    )
                                }
                            }

                            7 -> {
                                // Failure — blocked by us
                                friendshipAnalytics.logFriendshipRequestSendFailure(
                                    FriendshipAnalytics.FriendshipRequestSendFailureReason.BlockedUser
                                )
                                dispatcher.dispatchEvent {
                                    showMessage(
                                        StringResolver.resource(
                                            StringRes.error_message
                                        )
                                    )
                                }
                            }

                            else -> {
                                // For any other code, the server's own message is shown as raw
                                // text if there is one; otherwise the generic error is shown.
                                if (it.message != null) {
                                    friendshipAnalytics.logFriendshipRequestSendFailure(
                                        FriendshipAnalytics.FriendshipRequestSendFailureReason.ServerErrorWithMessage
                                    )
                                    dispatcher.dispatchEvent {
                                        showMessage(StringResolver.raw(it.message))
                                    }
                                } else {
                                    friendshipAnalytics.logFriendshipRequestSendFailure(
                                        FriendshipAnalytics.FriendshipRequestSendFailureReason.ServerError
                                    )
                                    dispatcher.dispatchEvent {
                                        showMessage(
                                            StringResolver.resource(
                                                StringRes.error_message
                                            )
                                        )
                                    }
                                }
                            }

                        }
                    }
                }, onError = {
                    friendshipAnalytics.logFriendshipRequestSendFailed(errorCategory(it))
                    dispatcher.dispatchEvent {
                        showMessage(StringResolver.resource(StringRes.error_message))
                    }
                }
            )
        // Runs right after subscribe returns. By then doOnBeforeSubscribe has already run, so this
        // pushes the pending list to the rows again.
        items.forEach {
            it.friends = pendingTrainers
            it.updateButtons()
        }
    }
}
