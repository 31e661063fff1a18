/*
 * Backs a screen listing the friendship requests a user has received (pending) and sent (waiting
 * for a response), and runs accept, deny and withdraw actions on them. The response stream from
 * FriendshipManager is observed on the main scheduler, loaded on first subscription when nothing
 * is held yet, passed to onStatefulDataChanged, and then split by onDataLoaded into two observable
 * lists whose sizes feed the section titles. Row view models come from the two factories, which
 * register each one so that every row can be given the lists of requests whose call is still
 * running. Each action adds its item to such a list before the call and removes it in finally. On
 * success it drops the item from the local list; on failure it logs analytics and sends a message
 * through events.
 */
package me.dravomex.friendship.request

import app.util.errorCategory
import alert.support.DialogDefinition
import auth.AuthManager
import com.badoo.reaktive.single.doOnBeforeFinally
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.map
import app.friends.FriendRequestActionsViewModel
import app.friends.FriendRequestListViewModel
import app.icons.DrawableIds
import app.icons.StringIds
import app.logging.Logger2 as Logger
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.extensions.singleOnMainThread
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.friendship.FriendshipManager
import me.dravomex.network.model.FriendshipRequestAction
import me.dravomex.network.model.FriendshipRequestItem
import me.dravomex.network.model.FriendshipRequestListResponse
import app.resource.Resource as StatefulData
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import recognition.toStateLiveData
import com.badoo.reaktive.observable.doOnBeforeSubscribe as doOnSubscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import text.StringDesc
import me.dravomex.extensions.format as formatCount

/**
 * Screen state comes from BaseStatefulDataViewModel, whose hooks (onDataLoaded, onEmptyResponse,
 * onAuthRequired, onRetry, onAuthStateChanged) are overridden below; the row actions send their
 * results to the view only through events.
 */
class FriendshipRequestsViewModel(
    private val friendshipManager: FriendshipManager,
    private val analytics: FriendshipAnalytics,
    private val featureFlags: FeatureFlags,
    authManager: AuthManager,
    logger: Logger,
) : BaseStatefulDataViewModel<FriendshipRequestListResponse>(
    authProvider = authManager,
    logger = logger,
) {

    /*
        Events and event holders for communication with view model clients.
     */

    interface FriendshipRequestsViewModelEvents {
        /**
         * Receives the userId of the tapped row, from onRequestClicked.
         */
        fun openRequestDetails(userId: Int)

        /**
         * Carries success texts that include the username, generic error texts, or a raw server
         * message.
         */
        fun showMessage(message: StringDesc)

        /**
         * Dispatched from the sign-in button of the screen built in onAuthRequired.
         */
        fun showAuthenticationRequiredScreen()

        /**
         * Used to ask for confirmation before a withdrawal; the call runs only from the dialog's
         * positive button.
         */
        fun showDialog(dialog: DialogDefinition)

        /**
         * Dispatched from the main button of the screen built in onEmptyResponse.
         */
        fun showEmptyResponseScreen()
    }

    /**
     * Events run on the main looper, so view callbacks can touch UI even when dispatched from a
     * Reaktive callback.
     */
    val events = EventsDispatcher<FriendshipRequestsViewModelEvents>(createExecutorOnMainLooper())

    /**
     * Prefix for this class's debug logging, as in onRequestClicked.
     */
    override val tag = "FriendshipRequestsVM"

    /**
     * Marks this data as needing a signed-in user; onAuthRequired builds the screen shown when
     * there is none.
     */
    override fun isAuthRequired(): Boolean = true

    /*
        Requests with a running accept, deny or withdraw call, shared with all created request view models
        so their action buttons can be disabled.
     */

    private val acceptedRequests = mutableListOf<FriendshipRequestItem>()
    /**
     * Items with a deny call running; handed to each pending row as sentRequests.
     */
    private val deniedRequests = mutableListOf<FriendshipRequestItem>()
    /**
     * Items with a withdraw call running; handed to each waiting row as pendingRequests.
     */
    private val withdrawnRequests = mutableListOf<FriendshipRequestItem>()

    /*
        Observables.
     */

    private val _pendingRequests = MutableObservableData<List<FriendshipRequestItem>?>(value = null)

    /**
     * Sent requests still waiting for the other user. It is null until the first onDataLoaded;
     * after that it is always a list, possibly empty.
     */
    private val _waitingRequests = MutableObservableData<List<FriendshipRequestItem>?>(value = null)

    /**
     * Read-only view of the received requests, replaced on each load and filtered after a
     * successful accept or deny.
     */
    val pendingRequestsState: ObservableData<List<FriendshipRequestItem>?> = _pendingRequests

    /**
     * Read-only view of the sent requests, replaced on each load and filtered after a successful
     * withdrawal.
     */
    val waitingRequestsState: ObservableData<List<FriendshipRequestItem>?> = _waitingRequests

    /**
     * Recomputed whenever the pending list changes; a null list counts as 0, so before loading the
     * title is formatted with 0, and with 3 received requests it is formatted with 3.
     */
    val pendingRequestsTitle = _pendingRequests.map {
        StringIds.pendingRequestsTitle.formatCount(it?.size ?: 0)
    }

    /**
     * Same counting as the pending title, applied to the sent list; it shrinks by one after each
     * successful withdrawal.
     */
    val waitingForResponseTitle = _waitingRequests.map {
        StringIds.waitingRequestsTitle.formatCount(it?.size ?: 0)
    }

    /**
     * Created view models, kept so the request lists can be updated in all of them.
     */
    private val pendingViewModels: MutableList<FriendRequestActionsViewModel> = mutableListOf()

    /**
     * Each call builds a new row view model wired to this class's accept, deny and click handlers
     * and registers it in pendingViewModels. A row created while a call is running therefore
     * starts with its buttons already in the right state.
     */
    val pendingFriendshipRequestViewModelFactory: () -> FriendRequestActionsViewModel = {
        FriendRequestActionsViewModel(
            ::onAcceptFriendshipRequestButtonClicked,
            ::onDenyFriendshipRequestButtonClicked,
            ::onRequestClicked,
            featureFlags = featureFlags,
        ).also { viewModel ->
            pendingViewModels.add(viewModel)

            // Initialize the viewModel with the current accepted and denied requests.
            viewModel.pendingRequests = acceptedRequests
            // updateButtons runs after each assignment, so the row re-reads its state before the
            // next list is set.
            viewModel.updateButtons()
            viewModel.sentRequests = deniedRequests
            // After this, a row created mid-call reflects both the accepted and the denied
            // in-flight items.
            viewModel.updateButtons()
        }
    }

    /**
     * Created view models, kept so the request lists can be updated in all of them.
     */
    private val waitingViewModels: MutableList<FriendRequestListViewModel> = mutableListOf()

    /**
     * Builds a row for a sent request, wired to withdraw and click handlers, and registers it in
     * waitingViewModels so later withdrawals update it too.
     */
    val waitingForResponseFriendshipRequestViewModelFactory: () -> FriendRequestListViewModel = {
        FriendRequestListViewModel(
            ::onWithdrawFriendshipRequestButtonClicked,
            ::onRequestClicked,
            featureFlags = featureFlags,
        ).also { viewModel ->
            waitingViewModels.add(viewModel)

            // Initialize the viewModel with the current withdrawn requests.
            viewModel.pendingRequests = withdrawnRequests
            // Makes a row built while a withdrawal is running show that item's buttons as busy.
            viewModel.updateButtons()
        }
    }

    /*
        Response handling.
     */

    val observableResponse: ObservableData<StatefulData<FriendshipRequestListResponse>> =
        friendshipManager.friendshipRequests
            .observeOn(mainScheduler)
            .doOnSubscribe {
                // A load starts only when the held state is ResourceEmpty, so subscribing again
                // after data has arrived shows what is held without a new request.
                if (observableResponse.value is StatefulData.ResourceEmpty) {
                    // The result arrives through friendshipRequests, which this chain already
                    // observes.
                    friendshipManager.loadFriendshipRequests()
                }
            }
            .doOnBeforeNext(::onStatefulDataChanged)
            .toStateLiveData()

    /**
     * Turns the empty screen into a sign-in prompt; the button only dispatches an event, and
     * signing in is left to the view.
     */
    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.icon_login,
            headerMessage = StringResolver.resource(StringIds.authRequiredTitle),
            warningMessage = StringResolver.resource(StringIds.authRequiredMessage),
            mainButtonTitle = StringResolver.resource(StringIds.signInButton),
            mainButtonClick = { events.dispatchEvent { showAuthenticationRequiredScreen() } },
        )
    }

    /**
     * Splits one response into the two lists that the sections and their titles observe.
     */
    override fun onDataLoaded(data: FriendshipRequestListResponse) {
        // A missing friendshipRequests object or a missing received list both become an empty
        // list, so the section shows zero rather than staying in its null, not-loaded state.
        val pendingRequests = data.friendshipRequests?.received.orEmpty()

        // Replacing the whole value drops any local filtering done by earlier successful actions.
        _pendingRequests.value = pendingRequests

        // Sent requests use the same null-to-empty rule.
        val sentRequests = data.friendshipRequests?.sent.orEmpty()

        _waitingRequests.value = sentRequests
    }

    /**
     * Shown when isEmptyResponse holds, that is, when there are no received and no sent requests.
     */
    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.icon_friends,
            headerMessage = StringResolver.resource(StringIds.emptyResponseTitle),
            warningMessage = StringResolver.resource(StringIds.emptyResponseMessage),
            mainButtonTitle = StringResolver.resource(StringIds.emptyResponseButton),
            mainButtonClick = { events.dispatchEvent { showEmptyResponseScreen() } },
        )
    }

    /**
     * Retrying only starts a reload; the result comes back through observableResponse.
     */
    override fun onRetry() {
        friendshipManager.loadFriendshipRequests()
    }

    /**
     * Empty only if both lists are null or empty. For example, no received requests and one sent
     * request gives false. A null friendshipRequests makes both checks pass, so it counts as
     * empty.
     */
    override fun isEmptyResponse(data: FriendshipRequestListResponse): Boolean {
        val friendshipRequests = data.friendshipRequests

        return friendshipRequests?.received.isNullOrEmpty() &&
                friendshipRequests?.sent.isNullOrEmpty()
    }

    /**
     * Reloads on any sign-in or sign-out, since the lists belong to the current user.
     */
    override fun onAuthStateChanged() {
        friendshipManager.loadFriendshipRequests()
    }

    /*
        ViewModel's callbacks into its owner / client.
     */

    private fun onRequestClicked(request: FriendshipRequestItem) {
        // Logs the whole item through its string form.
        logger.debug(tag, "Friendship Request clicked: $request", null)

        // Taken before dispatching, so the event lambda captures only the id.
        val clickUserId = request.userId

        // The view decides how to open the user's details.
        events.dispatchEvent { openRequestDetails(clickUserId) }
    }

    /**
     * Accepts a received request. While the call runs, the item sits in acceptedRequests so every
     * pending row can disable its buttons. On success it leaves the pending list; on failure a
     * message is chosen by result code.
     */
    private fun onAcceptFriendshipRequestButtonClicked(item: FriendshipRequestItem) {
        val renewFriendshipRequestItem = item
        // The id is what is sent to the server; the item is kept for the in-flight list, the
        // success text and the list filtering.
        val renewFriendshipRequestId = item.friendshipRequestId

        // Without a subscribe call, nothing runs until subscribe at the end of this chain; the
        // finally step runs on success, error and disposal alike.
        friendshipManager
            .acceptFriendshipRequest(renewFriendshipRequestId)
            // answered on the main thread: the clean-up and the answer set the rows' and the list's LiveData
            .singleOnMainThread()
            .doOnBeforeSubscribe {
                // Disable the request's action buttons while the call is running.
                acceptedRequests.add(renewFriendshipRequestItem)

                // Update all viewModels.
                pendingViewModels.forEach { viewModel ->
                    viewModel.pendingRequests = acceptedRequests
                    // Every registered row is updated, not just the tapped one, so the same
                    // request shown elsewhere is also locked.
                    viewModel.updateButtons()
                }
            }
            .doOnBeforeFinally {
                // remove drops one equal entry; if the same item was tapped twice, one entry
                // remains until the second call also finishes.
                acceptedRequests.remove(renewFriendshipRequestItem)
                // Such reset should also be done in all viewModels.
                pendingViewModels.forEach { viewModel ->
                    viewModel.pendingRequests = acceptedRequests
                    // Rows re-read the list after the removal, so buttons turn back on whether the
                    // call succeeded or failed.
                    viewModel.updateButtons()
                }
            }
            .subscribe(
                onError = {
                    analytics.logFriendshipAcceptFailed(errorCategory(it))

                    events.dispatchEvent {
                        // Shown for transport or other errors, after logging the error's category.
                        showMessage(
                            message = StringResolver.resource(StringIds.acceptGenericError)
                        )
                    }
                },
                onSuccess = { response ->
                    if (response.isSuccess) {
                        // Logged only when the server reports success, not for failed result
                        // codes.
                        analytics.analytics.logEvent("pt_friendship_request_accepted")

                        events.dispatchEvent {
                            showMessage(
                                message = StringIds.acceptSuccessFormat.format(
                                    renewFriendshipRequestItem.username.orEmpty()
                                )
                            )
                        }

                        // Removes every entry equal to the accepted item; if the list was still
                        // null it stays null. The pending title recount follows from this change.
                        _pendingRequests.value =
                            _pendingRequests.value?.filter { it != renewFriendshipRequestItem }
                    } else {
                        // Result code 1 is logged as a validation error, 2 as a request that no
                        // longer exists, 3 as an invalid action; any other code is logged as a
                        // server error.
                        when (response.resultCode) {
                            // The user sees the generic accept error, while analytics records the
                            // validation reason.
                            1 -> {
                                analytics.logFriendshipAcceptFailure(
                                    reason = FriendshipAnalytics.FriendshipAcceptFailureReason.ValidationError,
                                )

                                events.dispatchEvent {
                                    showMessage(
                                        message = StringResolver.resource(StringIds.acceptGenericError)
                                    )
                                }
                            }
                            // Uses the shared not-exists text, the same one deny and withdraw
                            // show.
                            2 -> {
                                analytics.logFriendshipAcceptFailure(
                                    reason = FriendshipAnalytics.FriendshipAcceptFailureReason.FriendshipRequestNotExists,
                                )

                                events.dispatchEvent {
                                    showMessage(
                                        message = StringResolver.resource(StringIds.requestNotExists)
                                    )
                                }
                            }
                            // Has its own accept-specific text.
                            3 -> {
                                analytics.logFriendshipAcceptFailure(
                                    reason = FriendshipAnalytics.FriendshipAcceptFailureReason.InvalidAction,
                                )

                                events.dispatchEvent {
                                    showMessage(
                                        message = StringResolver.resource(StringIds.acceptInvalidAction)
                                    )
                                }
                            }
                            else -> {
                                // Any other code: whether the server sent a message decides both
                                // the analytics reason and the text shown.
                                if (response.message == null) {
                                    analytics.logFriendshipAcceptFailure(
                                        reason = FriendshipAnalytics.FriendshipAcceptFailureReason.ServerError,
                                    )

                                    events.dispatchEvent {
                                        showMessage(
                                            message = StringResolver.resource(StringIds.acceptGenericError)
                                        )
                                    }
                                } else {
                                    // The server's message is shown as is, through
                                    // StringResolver.raw, instead of a local resource.
                                    analytics.logFriendshipAcceptFailure(
                                        reason = FriendshipAnalytics.FriendshipAcceptFailureReason.ServerErrorWithMessage,
                                    )

                                    events.dispatchEvent {
                                        showMessage(
                                            message = StringResolver.raw(response.message)
                                        )
                                    }
                                }
                            }
                        }
                    }
                },
            )
    }

    /**
     * Same flow as accept, but it calls the repository directly with a Denied action and tracks
     * the item in deniedRequests. The call is subscribed on the computation scheduler and its
     * results are delivered on the main thread.
     */
    private fun onDenyFriendshipRequestButtonClicked(item: FriendshipRequestItem) {
        val renewFriendshipRequestItem = item
        val renewFriendshipRequestId = item.friendshipRequestId

        // Denial is expressed as a state change on the request, the same call withdraw uses with a
        // different action.
        friendshipManager.repository
            .setFriendshipRequestState(
                friendshipId = renewFriendshipRequestId,
                action = FriendshipRequestAction.Denied,
            )
            .singleSubscribeComputation()
            .singleOnMainThread()
            .doOnBeforeSubscribe {
                // Disable the request's action buttons while the call is running.
                deniedRequests.add(renewFriendshipRequestItem)

                // Update all viewModels.
                pendingViewModels.forEach { viewModel ->
                    viewModel.sentRequests = deniedRequests
                    // deniedRequests reaches rows through their sentRequests property, so it does
                    // not overwrite the accepted list held in pendingRequests.
                    viewModel.updateButtons()
                }
            }
            .doOnBeforeFinally {
                // Runs on success and error alike, so a failed denial still re-enables the
                // buttons.
                deniedRequests.remove(renewFriendshipRequestItem)
                // Such reset should also be done in all viewModels.
                pendingViewModels.forEach { viewModel ->
                    viewModel.sentRequests = deniedRequests
                    viewModel.updateButtons()
                }
            }
            .subscribe(
                onError = {
                    analytics.logFriendshipDenyFailed(errorCategory(it))

                    events.dispatchEvent {
                        // Shows the generic deny error after logging the error's category.
                        showMessage(
                            message = StringResolver.resource(StringIds.denyGenericError)
                        )
                    }
                },
                onSuccess = { response ->
                    if (response.isSuccess) {
                        // Recorded only for a server-reported success.
                        analytics.analytics.logEvent("pt_friendship_request_denied")

                        events.dispatchEvent {
                            showMessage(
                                message = StringIds.denySuccessFormat.format(
                                    renewFriendshipRequestItem.username.orEmpty()
                                )
                            )
                        }

                        // The denied request leaves the pending list just as an accepted one does;
                        // its sent list is not touched.
                        _pendingRequests.value =
                            _pendingRequests.value?.filter { it != renewFriendshipRequestItem }
                    } else {
                        // Uses the same code mapping as accept (1 validation, 2 not exists, 3
                        // invalid action, other server error), with deny reasons and texts.
                        when (response.resultCode) {
                            // Code 1 shows the generic deny error.
                            1 -> {
                                analytics.logFriendshipDenyFailure(
                                    reason = FriendshipAnalytics.FriendshipDenyFailureReason.ValidationError,
                                )

                                events.dispatchEvent {
                                    showMessage(
                                        message = StringResolver.resource(StringIds.denyGenericError)
                                    )
                                }
                            }
                            // Code 2 shows the shared not-exists text.
                            2 -> {
                                analytics.logFriendshipDenyFailure(
                                    reason = FriendshipAnalytics.FriendshipDenyFailureReason.FriendshipRequestNotExists,
                                )

                                events.dispatchEvent {
                                    showMessage(
                                        message = StringResolver.resource(StringIds.requestNotExists)
                                    )
                                }
                            }
                            // Code 3 shows the deny-specific invalid action text.
                            3 -> {
                                analytics.logFriendshipDenyFailure(
                                    reason = FriendshipAnalytics.FriendshipDenyFailureReason.InvalidAction,
                                )

                                events.dispatchEvent {
                                    showMessage(
                                        message = StringResolver.resource(StringIds.denyInvalidAction)
                                    )
                                }
                            }
                            else -> {
                                // Without a server message, the generic deny error is shown.
                                if (response.message == null) {
                                    analytics.logFriendshipDenyFailure(
                                        reason = FriendshipAnalytics.FriendshipDenyFailureReason.ServerError,
                                    )

                                    events.dispatchEvent {
                                        showMessage(
                                            message = StringResolver.resource(StringIds.denyGenericError)
                                        )
                                    }
                                } else {
                                    // With a server message, that text is shown as is.
                                    analytics.logFriendshipDenyFailure(
                                        reason = FriendshipAnalytics.FriendshipDenyFailureReason.ServerErrorWithMessage,
                                    )

                                    events.dispatchEvent {
                                        showMessage(
                                            message = StringResolver.raw(response.message)
                                        )
                                    }
                                }
                            }
                        }
                    }
                },
            )
    }

    /**
     * Withdraws a sent request, but only after the user confirms. Tapping the button just builds
     * the call as a lambda and shows a dialog; nothing is sent and no row changes until the
     * positive button runs it.
     */
    private fun onWithdrawFriendshipRequestButtonClicked(item: FriendshipRequestItem) {
        val renewCancelFriendshipRequestItem = item
        // The id is captured outside the lambda, so a later confirmation still targets the tapped
        // item.
        val renewCancelFriendshipRequestId = item.friendshipRequestId

        // Each confirmation builds and subscribes a new chain, so confirming twice sends two calls
        // and adds the item to withdrawnRequests twice.
        val onConfirmWithdrawalDialogClick: () -> Unit = {
            friendshipManager.repository
                .setFriendshipRequestState(
                    friendshipId = renewCancelFriendshipRequestId,
                    action = FriendshipRequestAction.Withdrawn,
                )
                .singleSubscribeComputation()
                .singleOnMainThread()
                .doOnBeforeSubscribe {
                    // Disable the request's action buttons while the call is running.
                    withdrawnRequests.add(renewCancelFriendshipRequestItem)

                    // Update all viewModels.
                    waitingViewModels.forEach { viewModel ->
                        viewModel.pendingRequests = withdrawnRequests
                        // Only waiting rows are updated; pending rows never read
                        // withdrawnRequests.
                        viewModel.updateButtons()
                    }
                }
                .doOnBeforeFinally {
                    // Unlocks the item's buttons in every waiting row, whatever the outcome.
                    withdrawnRequests.remove(renewCancelFriendshipRequestItem)
                    // Such reset should also be done in all viewModels.
                    waitingViewModels.forEach { viewModel ->
                        viewModel.pendingRequests = withdrawnRequests
                        // Rows re-read the list after the removal, so the buttons turn back on.
                        viewModel.updateButtons()
                    }
                }
                .subscribe(
                    onError = {
                        analytics.logFriendshipWithdrawFailed(errorCategory(it))

                        events.dispatchEvent {
                            // Shows the generic withdraw error after logging the error's category.
                            showMessage(
                                message = StringResolver.resource(StringIds.withdrawGenericError)
                            )
                        }
                    },
                    onSuccess = { response ->
                        if (response.isSuccess) {
                            // Here the list is filtered before the analytics event and message,
                            // unlike accept and deny; the visible result is the same.
                            _waitingRequests.value =
                                _waitingRequests.value?.filter { it != renewCancelFriendshipRequestItem }

                            // Recorded only for a server-reported success.
                            analytics.analytics.logEvent("pt_friendship_request_withdrawn")

                            events.dispatchEvent {
                                showMessage(
                                    message = StringIds.withdrawSuccessFormat.format(
                                        renewCancelFriendshipRequestItem.username.orEmpty()
                                    )
                                )
                            }
                        } else {
                            // Uses the same code mapping as accept and deny, with withdraw reasons
                            // and texts.
                            when (response.resultCode) {
                                // Code 1 shows the generic withdraw error.
                                1 -> {
                                    analytics.logFriendshipWithdrawFailure(
                                        reason = FriendshipAnalytics.FriendshipWithdrawFailureReason.ValidationError,
                                    )

                                    events.dispatchEvent {
                                        showMessage(
                                            message = StringResolver.resource(StringIds.withdrawGenericError)
                                        )
                                    }
                                }
                                // Code 2 shows the shared not-exists text.
                                2 -> {
                                    analytics.logFriendshipWithdrawFailure(
                                        reason = FriendshipAnalytics.FriendshipWithdrawFailureReason.FriendshipRequestNotExists,
                                    )

                                    events.dispatchEvent {
                                        showMessage(
                                            message = StringResolver.resource(StringIds.requestNotExists)
                                        )
                                    }
                                }
                                // Code 3 shows the withdraw-specific invalid action text.
                                3 -> {
                                    analytics.logFriendshipWithdrawFailure(
                                        reason = FriendshipAnalytics.FriendshipWithdrawFailureReason.InvalidAction,
                                    )

                                    events.dispatchEvent {
                                        showMessage(
                                            message = StringResolver.resource(StringIds.withdrawInvalidAction)
                                        )
                                    }
                                }
                                else -> {
                                    // Without a server message, the generic withdraw error is
                                    // shown.
                                    if (response.message == null) {
                                        analytics.logFriendshipWithdrawFailure(
                                            reason = FriendshipAnalytics.FriendshipWithdrawFailureReason.ServerError,
                                        )

                                        events.dispatchEvent {
                                            showMessage(
                                                message = StringResolver.resource(StringIds.withdrawGenericError)
                                            )
                                        }
                                    } else {
                                        // With a server message, that text is shown as is.
                                        analytics.logFriendshipWithdrawFailure(
                                            reason = FriendshipAnalytics.FriendshipWithdrawFailureReason.ServerErrorWithMessage,
                                        )

                                        events.dispatchEvent {
                                            showMessage(
                                                message = StringResolver.raw(response.message)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    },
                )
        }

        // The dialog names the user, falling back to an empty name if username is null; the
        // negative button has no handler here, so declining sends nothing.
        events.dispatchEvent {
            showDialog(
                DialogDefinition(
                    title = StringResolver.resource(StringIds.withdrawConfirmTitle),
                    message = StringIds.withdrawConfirmMessage.format(
                        renewCancelFriendshipRequestItem.username.orEmpty()
                    ),
                    positiveButton = StringResolver.resource(StringIds.withdrawConfirmPositive),
                    negativeButton = StringResolver.resource(StringIds.withdrawConfirmNegative),
                    onPositiveButtonClicked = onConfirmWithdrawalDialogClick
                )
            )
        }
    }
}
