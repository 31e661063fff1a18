/*
 * Drives the guest's view of a raid room dashboard. Each room update passed to onBrideNorUpdated
 * picks one state by a fixed priority (host completed, error, expiry, the guest's own status, raid
 * in progress, then waiting) and fills the base class's observable fields and buttons for that
 * state. Button handlers send room-state changes through RaidManager on the computation scheduler
 * and observe on main, disabling buttons while a request runs. One-off UI actions go out through
 * events. A per-state countdown, and the time the user left the app during a raid, feed back into
 * later updates by reloading the room. guestStatus and brideNorStatus, saved from the last update,
 * steer the click and lifecycle handlers between updates.
 */
package me.dravomex.raid.coordinator.dashboard

import app.raid3.BrideNorUtilsKt
import app.icons.PluralIds
import app.icons.DrawableIds
import app.icons.StringIds
import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeComplete
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.single.doOnAfterFinally
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.subscribe
import app.logging2.ErrorReporter as CrashReporter
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.StringDesc
import app.observable.MutableObservableData
import dev.icerock.moko.resources.format as formatPlural
import app.logging.Logger2 as Logger
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.joinStrings
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorResponse
import me.dravomex.network.model.SomethingWentWrongOption
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownObservable
import app.core.PokemonSearchIndex as PokemonTypeHelper
import bridenor.GuestPreferences as RaidCoordinatorStorage
import alert.support.DateFormatting as DateUtils
import alert.support.DialogDefinition
import app.ui.style.pokemonGoName
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import me.dravomex.extensions.singleSubscribeComputationObserveMain

/**
 * Passes the shared dependencies on to the base view model and keeps its own references for the
 * guest-only logic below.
 */
class RaidCoordinatorDashboardGuestStateViewModel(
    val raidId: Int,
    val raidManager: RaidManager,
    private val raidConfig: RaidConfig,
    val raidCoordinatorStorage: RaidCoordinatorStorage,
    private val dateUtils: DateUtils,
    private val authManager: AuthManager,
    private val textHelper: TextHelper,
    pokemonTypeHelper: PokemonTypeHelper,
    val firebaseCrashlytics: CrashReporter,
    private val featureFlags: FeatureFlags,
    logger: Logger
) : RaidCoordinatorDashboardStateViewModel(
    raidId, raidManager, raidConfig, dateUtils, textHelper, pokemonTypeHelper, featureFlags, logger
) {

    /**
     * Wall-clock millis at the moment the user left the app while the host state was
     * raid_in_progress, and null otherwise. onInfoAreaCountdownFinished does nothing while it is
     * null.
     */
    private var raidInProgressSinceMillis: Long? = null
    /**
     * Set only in onInfoAreaCountdownFinished and kept until that runs again. When true, the
     * in-progress state makes completing the raid the primary action.
     */
    private var isRaidInProgressPastGrace = false
    /**
     * The current user's userState from the latest update. It is null when the user is not among
     * the members.
     */
    private var guestStatus: String? = null
    /**
     * The room's hostState from the latest update, used to decide whether leaving the app or a
     * finished countdown belongs to a raid in progress.
     */
    private var brideNorStatus: String? = null
    /**
     * Set on the first will_send_request update even when no host friendship code is available. As
     * a result, showHostJoined fires at most once per view model and is never retried.
     */
    private var hasShownJoinedMessage = false
    /**
     * Subscription of the waiting-window timer. It is disposed at the start of every update and in
     * onCleared, so at most one countdown drives stateTimerText.
     */
    private var countdownDisposable: Disposable? = null

    /**
     * Actions the guest screen performs. The dispatcher's executor runs them on the main looper.
     */
    interface GuestStateEvents : DashboardEventSink {
        fun showRatingScreen2(rating: SanitizedBrideNorRatingInfo)
        fun showDialog(dialog: DialogDefinition)
        override fun showSomethingWentWrongOptions(options: List<SomethingWentWrongOption>)
        fun showWelsaLixDialog()
        override fun showEmptyState()
        fun showCloseRoomMessage()
        fun showHostJoined(welsaLix: String)
        fun openPokemonGo()

        /** The state card's header: the guest just joined, and the host's friendship code beneath. */
        fun setHeader(header: StringDesc, subHeader: StringDesc)
    }

    override val tag: String = "GuestStateViewModel"

    override val events = EventsDispatcher<GuestStateEvents>(createExecutorOnMainLooper())

    /** The guest's events, as the dashboard names them. */
    val eventsDispatcher get() = events

    /**
     * Whether the state's buttons take taps, as the request handlers name it: false while a request runs (the
     * handlers set it as the inline requests set [buttonsEnabled]).
     */
    val loadingState get() = buttonsEnabled

    /** Raised once the guest has told the server the host is added (added_host). */
    val addedHostFlag = MutableObservableData(false)

    /**
     * The header is set once at construction; room updates never change it.
     */
    init {
        headerTitle.value = StringIds.guest_header_title.desc()
        headerSubtitle.value = StringIds.guest_header_subtitle.desc()
        imageResource.value = DrawableIds.guest_header_image
    }

    /**
     * Rebuilds the state card from one room update. The order of the when branches is the
     * priority, and the first match wins. Most branches reset the flags they don't use, so a field
     * left over from the previous state does not stay visible.
     */
    override fun onBrideNorUpdated(
        brideNor: BrideNorResponse,
        info: BrideNorInfo
    ) {
        // Clear any previously set countdowns
        countdownDisposable?.dispose()

        // Get the current user's own entry in this room, if present.
        val guest = brideNor.members?.firstOrNull { it.id == authManager.userId }

        // Get the host's data, if present
        val host = brideNor.members?.firstOrNull { it.isOwner == true }

        // The room counts as expired once its expiry time (in seconds) has passed.
        val expiresAt = info.activeUntilTimestampSeconds
        // The expiry is in seconds and the clock is in millis. For example, activeUntil 1,700
        // becomes 1,700,000 ms, and the room counts as expired once the clock passes that. A null
        // expiry never expires.
        val isRoomExpired = expiresAt != null && expiresAt * 1000L < dateUtils.getCurrentTime()

        guestStatus = guest?.userState
        brideNorStatus = info.hostState

        // Handle the logic for all possible states.
        when {
            // Checked first, so a raid the host completed shows success even when info also
            // reports an error or the room has expired.
            brideNorStatus == "raid_completed" -> {
                prepareRaidCompletedState(info)
            }
            // Only an explicit true counts as an error; null or false falls through to the next
            // branch.
            info.hasError == true -> { // Check for errors
                stateStyle.value = StateStyle.Error

                title.value = StringIds.error_title.desc()
                description.value = StringIds.error_subtitle.desc()

                // The host can still be rated, or the given rating still shown, in the error
                // state.
                prepareRateHostArea(info)

                memberListVisible.value = false
                stateTimerText.value = null
                guestNextStepTitle.value = null
                showLocalNotificationOption.value = false
                hideSecondaryButton()
                eventsVisible.value = false
                hostInfoVisible.value = false
                infoAreaButtonVisible.value = false
                showEventsErrorMessage.value = false
                battleTimerVisible.value = false
                guestLists.value = false
            }
            // Check if the room expired while the raid was not in progress.
            isRoomExpired && info.hostState != "raid_in_progress" -> {
                // Reached when the room has expired while the host state is anything other than
                // raid_in_progress, whatever the guest's own status is.
                prepareInactiveState(info)
            }
            // guest is non-null here, because a null guest makes userState null, which fails the
            // comparison.
            guest?.userState == "will_send_request" -> {
                // A missing timestamp counts as 0. That puts the deadline a few seconds after the
                // epoch, so the countdown-expired branch is chosen.
                val statusUpdatedAt = guest.statusUpdatedAt ?: 0L
                // The window closes countdown seconds after the guest's last status change. For
                // example, 60 s plus statusUpdatedAt 1,000 s gives a deadline of 1,060,000 ms, and
                // a clock of 1,030,000 ms shows the timer.
                if ((raidConfig.getGuestStateCountdownSeconds() + statusUpdatedAt) * 1000L > dateUtils.getCurrentTime()) {
                    stateStyle.value = StateStyle.Normal

                    title.value = StringIds.joining_title.desc()
                    description.value = StringIds.joining_subtitle.desc()

                    showLocalNotificationOption.value = false

                    // Show the timer
                    prepareTimer(guest)
                } else {
                    // stop timer
                    stateTimerText.value = null
                    timerStyle.value = StateTimerStyle.Normal

                    stateStyle.value = StateStyle.Warning

                    title.value = StringIds.countdown_expired_title.desc()

                    description.value = StringIds.countdown_expired_subtitle.format(StringIds.pokemonGoName().desc())

                    // Remove the next step title
                    guestNextStepTitle.value = null
                    // Once the window has passed, the guest is offered a local notification
                    // instead of a timer.
                    showLocalNotificationOption.value = true
                }

                // Notify once about the host's friendship code.
                if (!hasShownJoinedMessage) {
                    // Raised before the host lookup, so a missing host or code still uses up the
                    // single notice.
                    hasShownJoinedMessage = true
                    host?.welsaLix?.let { welsaLix ->
                        events.dispatchEvent { showHostJoined(welsaLix) }
                    }
                }

                // Launching the game from this state also reports adding_host to the server.
                setPrimaryButton(
                    StringIds.launch_game_button.format(StringIds.pokemonGoName().desc()),
                    DrawableIds.open_game_icon
                ) { notifyAndDecideLaunchingPokemonGo() }

                guestNextStepTitle.value = StringIds.just_joined_next_step.desc()

                // Show Host info
                updateHostInfo(host, HostInfoPosition.Top)

                // guestLists is true only in the two waiting-window guest states.
                guestLists.value = true

                hideSecondaryButton()

                eventsVisible.value = false

                memberListVisible.value = false

                infoAreaButtonVisible.value = false

                showEventsErrorMessage.value = false

                battleTimerVisible.value = false
            }
            // Uses the same countdown window as will_send_request, measured from the guest's
            // latest status change.
            guest?.userState == "adding_host" -> {
                val statusUpdatedAt = guest.statusUpdatedAt ?: 0L
                if ((raidConfig.getGuestStateCountdownSeconds() + statusUpdatedAt) * 1000L > dateUtils.getCurrentTime()) {
                    stateStyle.value = StateStyle.Normal

                    title.value = StringIds.adding_host_title.desc()
                    description.value = StringIds.adding_host_subtitle.desc()

                    showLocalNotificationOption.value = false

                    // Show the timer
                    prepareTimer(guest)
                } else {
                    // stop timer
                    stateTimerText.value = null
                    timerStyle.value = StateTimerStyle.Normal

                    stateStyle.value = StateStyle.Warning

                    title.value = StringIds.countdown_expired_title.desc()

                    description.value = StringIds.countdown_expired_subtitle.format(StringIds.pokemonGoName().desc())

                    showLocalNotificationOption.value = true
                }

                // The host card moves to the bottom below the events in this state, unlike the top
                // position used while the guest is still to send the request.
                setPrimaryButton(StringIds.adding_host_button.desc(), null, GuestWentToPokemonGoStateRef(this))
                eventsVisible.value = true

                // The host's information is shown in the bottom card.
                updateHostInfo(host, HostInfoPosition.Bottom)

                guestLists.value = true
                guestNextStepTitle.value = null
                hideSecondaryButton()

                memberListVisible.value = false

                infoAreaButtonVisible.value = false

                showEventsErrorMessage.value = false

                battleTimerVisible.value = false

                showRateRaidHost.value = false
            }
            // Checked after the guest's active states and before the host's in-progress state, so
            // a guest who has completed sees success even while others still raid.
            guest?.userState == "raid_completed" -> {
                prepareRaidCompletedState(info)
            }
            // Reached by a guest with any other status, or one not in the member list.
            info.hostState == "raid_in_progress" -> {
                // The raid is in progress.
                stateStyle.value = StateStyle.Normal

                // Past the grace period, completing the raid becomes the primary button and
                // opening the game the secondary; before it, the two are the other way round.
                if (isRaidInProgressPastGrace) {
                    title.value = StringIds.raid_in_progress_late_title.desc()
                    description.value = StringIds.raid_in_progress_late_subtitle.desc()

                    setPrimaryButton(StringIds.raid_in_progress_late_button.desc(), null) { completeTheRaidAndRate() }
                    setSecondaryButton(StringIds.open_game_button.desc(), DrawableIds.open_game_secondary_icon) {
                        returnToPokemonGo()
                    }
                } else {
                    title.value = StringIds.raid_in_progress_title.desc()
                    description.value = StringIds.raid_in_progress_subtitle.desc()

                    setPrimaryButton(StringIds.open_game_button.desc(), DrawableIds.open_game_icon) { returnToPokemonGo() }
                    setSecondaryButton(StringIds.raid_in_progress_secondary_button.desc(), null) {
                        completeTheRaidAndRate()
                    }
                }

                eventsVisible.value = true
                memberListVisible.value = false
                guestNextStepTitle.value = null
                showLocalNotificationOption.value = false
                stateTimerText.value = null
                hostInfoVisible.value = false
                infoAreaButtonVisible.value = false
                showEventsErrorMessage.value = false
                battleTimerVisible.value = false
                showRateRaidHost.value = false
                guestLists.value = false
            }
            isRoomExpired -> {
                // Check if the room expired for some reason.
                prepareInactiveState(info)
            }
            else -> {
                // The room is active and the host is waiting.
                stateStyle.value = StateStyle.Normal

                // A missing guestCount counts as zero guests.
                val guestCount = info.guestCount ?: 0
                val hasNoGuests = guestCount == 0

                // The empty state needs no guests and every member to be the host or already added
                // or completed. For example, count 0 with [host, A added_host] is empty. Null
                // members give false, and an empty list gives true.
                val showUserListEmptyState =
                    hasNoGuests && ((brideNor.members?.all {
                        it.isOwner == true || it.userState in arrayOf("added_host", "raid_completed")
                    }) == true)

                memberListVisible.value = !showUserListEmptyState

                // The invite-sending title wins over the member-based titles. Member list
                // visibility still follows showUserListEmptyState.
                if (info.hostState == "sending_raid_invites") {
                    title.value = StringIds.sending_invites_title.desc()
                    description.value = StringIds.sending_invites_subtitle.desc()
                } else if (showUserListEmptyState) {
                    title.value = StringIds.no_guests_title.desc()
                    description.value = StringIds.no_guests_subtitle.desc()
                } else if (hasNoGuests) {
                    // Members that are neither the host nor already added or done.
                    val waitingMembers = brideNor.members?.filter {
                        it.isOwner != true && it.userState !in arrayOf("added_host", "raid_completed")
                    } ?: emptyList()
                    // The count is passed both to choose the plural and to fill it in. For
                    // example, [host, B will_send_request] gives a count of 1 and the names "B".
                    title.value = PluralIds.waiting_guests_title.formatPlural(waitingMembers.size, waitingMembers.size)
                    // Members without a username join the list as empty strings.
                    val names = waitingMembers.map { it.username ?: "" }
                    description.value = StringIds.waiting_guests_subtitle.format(names.joinStrings())
                } else {
                    title.value = PluralIds.added_guests_title.formatPlural(guestCount, guestCount)
                    description.value = StringIds.added_guests_subtitle.desc()
                }

                setPrimaryButton(StringIds.open_game_button.desc(), DrawableIds.open_game_icon) { returnToPokemonGo() }

                eventsVisible.value = true

                prepareMemberList(brideNor)
                updateRaidInfo(info)

                // Shown only with guests, an unlocked room and an explicit false for either
                // notification; a null for either does not count.
                showEventsErrorMessage.value = guestCount != 0 && info.isLocked != true &&
                    (info.hostNotified == false || info.guestsNotified == false)

                hostInfoVisible.value = false
                stateTimerText.value = null
                showLocalNotificationOption.value = false
                guestNextStepTitle.value = null
                hideSecondaryButton()
                showRateRaidHost.value = false
                guestLists.value = false
            }
        }
    }

    /**
     * The info area button shows the friendship-code dialog whatever the current state is.
     */
    override fun onInfoAreaButtonClicked() {
        events.dispatchEvent {
            showWelsaLixDialog()
        }
    }

    /**
     * The list is built inside the dispatched lambda, so guestStatus is read when the event runs.
     * need_more_time is always offered.
     */
    override fun onSomethingWentWrongButtonClicked() {
        // The invalid friendship code option only applies while the host is adding the guest.
        events.dispatchEvent {

            val somethingWentWrongOptions = listOfNotNull(
                SomethingWentWrongOption("need_more_time"),
                if (guestStatus == "adding_host") SomethingWentWrongOption("invalid_friendship_code") else null,
            )

            showSomethingWentWrongOptions(somethingWentWrongOptions)
        }
    }

    override fun onUserLeftTheApplication() {
        // Leaving the app before sending the request moves the guest to adding_host. Errors are
        // ignored, and the buttons are re-enabled either way.
        if (guestStatus == "will_send_request") {
            raidManager.setRoomState(raidId, "adding_host")
                .singleSubscribeComputationObserveMain()
                .doOnBeforeSubscribe { buttonsEnabled.value = false }
                .doOnAfterFinally { buttonsEnabled.value = true }
                .subscribe(
                    onError = {},
                    onSuccess = {}
                )
        }

        // Overwritten on every leave, so returning during any other host state clears the pending
        // grace check.
        raidInProgressSinceMillis =
            if (brideNorStatus == "raid_in_progress") dateUtils.getCurrentTime() else null
    }

    override fun onInfoAreaCountdownFinished() {
        // For example, leaving at 100,000 ms and finishing at 106,000 ms gives 105,000 < 106,000,
        // so the grace period has passed. Finishing at 104,000 ms keeps it false.
        raidInProgressSinceMillis?.let { battleStartedTimestampMillis ->
            // Allow a short grace period before treating the raid as still in progress.
            isRaidInProgressPastGrace =
                brideNorStatus == "raid_in_progress" && battleStartedTimestampMillis + 5000L < dateUtils.getCurrentTime()

            // The room is reloaded only when a leave during a raid was recorded.
            reloadBrideNor()
        }
    }

    /**
     * The countdown is disposed before the base class clears its own state.
     */
    override fun onCleared() {
        // Disposing the countdown stops its completion from calling reloadBrideNor after the view
        // model is cleared.
        countdownDisposable?.dispose()

        super.onCleared()
    }

    /**
     * openPokemonGo is dispatched right after the request is subscribed, without waiting for the
     * server. A failed state change is dropped silently.
     */
    fun notifyAndDecideLaunchingPokemonGo() {
        raidManager.setRoomState(raidId, "adding_host")
            .singleSubscribeComputationObserveMain()
            .doOnBeforeSubscribe(ReturnToPokemonGoOnSubscribe(this))
            .doOnAfterFinally { buttonsEnabled.value = true }
            .subscribe(
                onError = {},
                onSuccess = {}
            )
        events.dispatchEvent { openPokemonGo() }
    }

    /**
     * A null player hides the card and clears every field to null or false.
     */
    fun updateHostInfo(player: BrideNorMemberItem?, position: HostInfoPosition) {
        hostInfoVisible.value = player != null
        hostInfoLayoutPosition.value = position

        hostWelsaLix.value = textHelper.formatWelsaLix(player?.welsaLix)
            ?.let { it.desc() }
        userLevelText.value = player?.level?.let { StringIds.number_format.format(it.toInt()) }
        userRatingText.value =
            player?.let { BrideNorUtilsKt.getMemberScore(it) }?.let { StringIds.rating_format.format(it.toDouble()) }
        userNameText.value = player?.username

        // The You label needs both the player's own-user mark and the wait-list flag.
        showYouLabel.value = (player?.isCurrentUser ?: false) && featureFlags.isWaitListEnabled
        showRecentlyVerifiedLabel.value = player?.let { BrideNorUtilsKt.isVerifiedItem(it) } ?: false
    }

    private fun prepareRateHostArea(info: BrideNorInfo) {
        // Only an explicit false shows the rate button. A null hostRateInfo, or an isHostRated
        // that is true or null, hides the primary button and shows the given rating (0 when
        // absent). showRateRaidHost is true only when a rating exists.
        if (info.hostRateInfo?.isHostRated == false) {
            setPrimaryButton(StringIds.rate_host_button.desc(), null) { fetchAndShowRatingScreen() }
            showRateRaidHost.value = false
        } else {
            hidePrimaryButton()
            currentRatingText.value = info.hostRateInfo?.givenRating ?: 0
            showRateRaidHost.value = info.hostRateInfo?.givenRating != null
        }
    }

    // Counts down to the end of the guest's waiting window and reloads the room when it ends.
    private fun prepareTimer(member: BrideNorMemberItem) {
        // The window is checked again with a fresh clock. A window that closed after the caller's
        // check clears the timer instead of counting toward a past deadline.
        val now = dateUtils.getCurrentTime()
        val statusUpdatedAt = member.statusUpdatedAt
            ?.takeIf { (raidConfig.getGuestStateCountdownSeconds() + it) * 1000L > now }
        if (statusUpdatedAt != null) {
            // Counts from now to the window's end in millis. Each value is shown as a number and
            // switches to the warning style once it reaches the remote threshold or less.
            // Completion reloads the room unless the countdown was disposed first.
            countdownDisposable = countDownObservable(
                now,
                1000L * (raidConfig.getGuestStateCountdownSeconds() + statusUpdatedAt)
            )
                .subscribeOn(computationScheduler).observeOn(mainScheduler)
                .doOnBeforeComplete { reloadBrideNor() }
                .subscribe(onNext = { secondsLeft ->
                    stateTimerText.value = StringIds.number_format.format(secondsLeft)
                    timerStyle.value =
                        if (secondsLeft <= raidConfig.remoteConfig.getLong("guest_state_countdown_seconds_warning")) {
                            StateTimerStyle.Warning
                        } else {
                            StateTimerStyle.Normal
                        }
                })
        } else {
            stateTimerText.value = null
            timerStyle.value = StateTimerStyle.Normal
        }
    }

    /**
     * Shared by the host-completed and guest-completed branches. The primary button becomes
     * rate-host or is hidden, depending on the rating info.
     */
    private fun prepareRaidCompletedState(info: BrideNorInfo) {
        stateStyle.value = StateStyle.Success

        title.value = StringIds.raid_completed_title.desc()
        description.value = StringIds.raid_completed_subtitle.desc()

        prepareRateHostArea(info)

        guestNextStepTitle.value = null
        showLocalNotificationOption.value = false
        memberListVisible.value = false
        stateTimerText.value = null
        hideSecondaryButton()
        eventsVisible.value = false
        hostInfoVisible.value = false
        infoAreaButtonVisible.value = false
        showEventsErrorMessage.value = false
        battleTimerVisible.value = false
        guestLists.value = false
    }

    /**
     * Shared by both expired-room branches. It offers the same rating area as the completed state,
     * under an inactive style.
     */
    private fun prepareInactiveState(info: BrideNorInfo) {
        stateStyle.value = StateStyle.Inactive

        title.value = StringIds.raid_inactive_title.desc()
        description.value = StringIds.raid_inactive_subtitle.desc()

        prepareRateHostArea(info)

        memberListVisible.value = false
        stateTimerText.value = null
        guestNextStepTitle.value = null
        showLocalNotificationOption.value = false
        hideSecondaryButton()
        eventsVisible.value = false
        hostInfoVisible.value = false
        infoAreaButtonVisible.value = false
        showEventsErrorMessage.value = false
        battleTimerVisible.value = false
        guestLists.value = false
    }

    /**
     * Errors are dropped, so a failed fetch shows nothing.
     */
    fun fetchAndShowRatingScreen() {
        raidManager.getBrideNorRating(raidId)
            .singleSubscribeComputationObserveMain()
            .doOnBeforeSubscribe(FetchAndShowRatingOnSubscribe(this))
            .doOnAfterFinally(FetchAndShowRatingOnStart(this))
            .subscribe(
                onError = {},
                onSuccess = FetchAndShowRatingOnSuccess(this)
            )
    }

    /**
     * Two requests run in sequence: the rating screen is fetched only after the completed state is
     * accepted. A failure leaves the card as it was until the next update.
     */
    fun completeTheRaidAndRate() {
        raidManager.setRoomState(raidId, "raid_completed")
            .singleSubscribeComputationObserveMain()
            .doOnBeforeSubscribe(CompleteTheRaidAndRateOnSubscribe(this))
            .doOnAfterFinally(CompleteTheRaidAndRateOnStart(this))
            .subscribe(
                onError = {},
                onSuccess = { fetchAndShowRatingScreen() }
            )
    }

    /**
     * Opens the game only; unlike notifyAndDecideLaunchingPokemonGo, it sends nothing to the
     * server.
     */
    fun returnToPokemonGo() {
        events.dispatchEvent { openPokemonGo() }
    }
}
