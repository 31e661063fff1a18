/*
 * Turns each room update into the host's dashboard: title, description, style, up to three buttons
 * and which sections are visible, all written into observable fields of the base
 * RaidCoordinatorDashboardStateViewModel. onBrideNorUpdated picks exactly one state from the room
 * info and member list, and the buttons it installs call the action methods here. Those actions
 * only ask RaidManager to change the room state or complete the raid; the screen changes when the
 * next update arrives, not from the action itself. Navigation, dialogs and kicks go out through an
 * events dispatcher to a HostStateListener.
 */
package me.dravomex.raid.coordinator.dashboard

import auth.AuthManager
import com.badoo.reaktive.single.doOnAfterFinally
import com.badoo.reaktive.single.doOnBeforeError
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import alert.support.DateFormatting
import alert.support.DialogDefinition
import bridenor.BrideNorMemberViewModel
import app.logging.Logger2
import me.dravomex.app.FeatureFlags
import app.raid3.BrideNorUtilsKt
import me.dravomex.extensions.singleSubscribeComputationObserveMain as applySchedulers
import me.dravomex.extensions.format
import me.dravomex.extensions.joinStrings
import dev.icerock.moko.resources.format as formatPlural
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorResponse
import me.dravomex.network.model.SomethingWentWrongOption
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.utils.TextHelper
import dev.icerock.moko.resources.desc.desc
import app.core.PokemonSearchIndex as PokemonTypeHelper
import app.logging2.ErrorReporter as CrashReportingClient
import app.icons.DrawableIds
import app.icons.PluralIds
import app.icons.StringIds
import app.core2.AppState
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

/**
 * Host-side variant of the dashboard state model; most constructor arguments are passed to the
 * base class, and the settings, clock and flags kept here are used for the expiry, late-guest and
 * setting-up logic.
 */
class RaidCoordinatorDashboardHostStateViewModel(
    val raidId: Int,
    val raidManager: RaidManager,
    private val raidConfig: RaidConfig,
    private val dateUtils: DateFormatting,
    authManager: AuthManager,
    textHelper: TextHelper,
    pokemonTypeHelper: PokemonTypeHelper,
    val firebaseCrashlytics: CrashReportingClient,
    val raidAnalytics: RaidAnalytics,
    private val featureFlags: FeatureFlags,
    logger: Logger2
) : RaidCoordinatorDashboardStateViewModel(raidId, raidManager, raidConfig, dateUtils, textHelper, pokemonTypeHelper, featureFlags, logger) {


    override val tag: String = "HostStateViewModel"
    /**
     * Events are run on an executor bound to the main looper, so listener callbacks happen on the
     * main thread whichever thread dispatches them.
     */
    override val events = EventsDispatcher<HostStateListener>(createExecutorOnMainLooper())

    /** The events, as the nudge names them. */
    val eventDispatcher get() = events

    /**
     * Overwritten on every onBrideNorUpdated call, before the state is chosen, and stays null
     * until the first update or while the info lacks these values.
     */
    var raidBossId : Int? = null
    var raidBossLevel : Int? = null

    init {
        // Runs once at construction, so the role label reads as host before any room data has
        // arrived.
        roleLabel.value = StringIds.hostLabel.desc()
    }

    /**
     * Adds host-only callbacks to DashboardEventSink; the three override declarations restate
     * members the sink already defines.
     */
    interface HostStateListener: DashboardEventSink {
        fun showRatingScreen(sanitizedBrideNorRatingInfo: SanitizedBrideNorRatingInfo)
        fun showDialog(data: DialogDefinition)
        override fun showSomethingWentWrongOptions(somethingWentWrongOptions: List<SomethingWentWrongOption>)
        fun showWelsaLixDialog()
        fun onKick(member : BrideNorMemberItem)
        override fun showEmptyState()
        override fun onLeaveRequested()

        /** The setting-up buttons: share the room's invite, move the room up in the list, and open the game. */
        fun shareRoom()
        fun moveUpRoom()
        fun openPokemonGo()
    }

    /** Raised while the host's rating loads: the state's buttons are disabled meanwhile. */
    val ratingLoading = RatingLoadingFlag(buttonsEnabled)

    /**
     * These three hand the dispatcher a ready-made event object rather than a lambda, unlike the
     * other dispatches in this class.
     */
    fun onShareButtonClicked() = eventDispatcher.dispatchEvent(OnShareButtonClicked)

    fun onMoveUpButtonClicked() = eventDispatcher.dispatchEvent(OnMoveUpButtonClicked)

    fun onReturnToPokemonGoButtonClicked() = eventDispatcher.dispatchEvent(OnReturnToPokemonGoButtonClicked)

    /**
     * Requests the sending_raid_invites state without applySchedulers; success and error are both
     * ignored, so nothing is shown to the host here.
     */
    override fun onInfoAreaButtonClicked() {
        raidManager.setRoomState(raidId, "sending_raid_invites")
            .subscribe(
                onError = {},
                onSuccess = {}
            )
    }


    override fun onSomethingWentWrongButtonClicked() {
        // Used by the secondary button in the in-progress and sending-invites states.
        events.dispatchEvent { showEmptyState() }
    }

    /**
     * Requests sending_raid_invites, then opens the game only if the reply reports isSuccess. A
     * failed call shows the generic error through doOnBeforeError, and a reply without isSuccess
     * shows the same message, so the host sees one error on either path. Used by the lock and
     * action buttons in the setting-up, room-full and all-ready states.
     */
    fun onLockTheRoomAndLaunchPokemonGoButtonClicked() {
        raidManager.setRoomState(raidId, "sending_raid_invites")
            .applySchedulers()
            .doOnBeforeError { events.dispatchEvent { showMessage(StringIds.errorGeneric.desc()) } }
            .subscribe(
                onError = {},
                onSuccess = {
                    if (it.isSuccess) ReturnToPokemonGoReference(this).invoke()
                    else events.dispatchEvent { showMessage(StringIds.errorGeneric.desc()) }
                }
            )
    }

    /**
     * Primary action in the sending_raid_invites state; moves the room to raid_in_progress, which
     * the next update shows as the in-progress state.
     */
    fun onRaidInvitesSentButtonClicked() {
        raidManager.setRoomState(raidId, "raid_in_progress")
            .subscribe(
                onError = {},
                onSuccess = {}
            )
    }

    /**
     * Primary action in the in-progress state; the result is ignored, and the completed view
     * appears only once an update reports raid_completed.
     */
    fun onRaidBossBeatenButtonClicked() {
        raidManager.completeRaid(raidId)
            .subscribe(
                onError = {},
                onSuccess = {}
            )
    }

    // No action for the host.
    override fun onGuestPrimaryActionClicked() {
    }

    // No action for the host.
    override fun onGuestSecondaryActionClicked() {
    }

    /**
     * Branches are tested in order and the first match wins: completed, closed, expired, in
     * progress, sending invites, all guests ready, room full, host alone, and otherwise open
     * slots. Every branch sets the title and the visibility flags it needs itself, so no leftovers
     * from the previous state remain visible.
     */
    override fun onBrideNorUpdated(brideNor: BrideNorResponse, info: BrideNorInfo) {

        // all on an empty list is true and a null list gives true, so a room with no members is
        // treated as the host being alone.
        val allHosts = brideNor.members?.all { it.isOwner == true } ?: true
        // The expiry time is in seconds and is multiplied by 1000 before comparing with
        // getCurrentTime; for example 1_700 becomes 1_700_000 and counts as expired once the
        // current time passes that. A null expiry never expires.
        val isExpired = run {
            val expiresAt = info.activeUntilTimestampSeconds
            expiresAt != null && expiresAt * 1000 < dateUtils.getCurrentTime()
        }
        // A null remainingInvite counts as 0, so missing invite data makes the room count as full.
        val isRoomFull = (info.remainingInvite ?: 0) == 0
        // True only when the room is full and every member is the owner or is in added_host or
        // raid_completed; a null member list gives false.
        val allGuestsReady = run {
            isRoomFull && (brideNor.members?.all { it.isOwner == true || it.userState in arrayOf("added_host", "raid_completed" ) } ?: false)
        }

        raidBossId = info.dex
        raidBossLevel = info.tier

        // True only when guestRateInfo is present and reports isGuestsRated as false; missing
        // rating info means no rate button.
        val showRateScreen = (info.guestRateInfo?.isGuestsRated == false)

        when {

            // --------------------------------------------------
            // Raid is completed
            // --------------------------------------------------
            info.hostState == "raid_completed" -> {
                // The three terminal states (completed, cancelled, expired) differ only in style
                // and texts: each hides every section and button and shows the rate button only
                // while the guests are unrated.
                stateStyle.value = StateStyle.Success
                this.title.value = StringIds.raidCompletedTitle.desc()
                this.description.value = StringIds.raidCompletedDescription.desc()

                // If the user hasn't rated yet, offer a button that fetches the rating info.
                if (showRateScreen)
                    setPrimaryButton(StringIds.rateButton.desc(), null) { fetchAndShowRatingScreen() }
                else
                    hidePrimaryButton()

                inProgressInfo.value = null
                this.settingUpVisible.value = false
                this.hideSecondaryButton()
                this.raidStartedVisible.value = false
                this.guestListVisible.value = false
                this.hostInfoVisible.value = false
                this.memberListVisible.value = false
                this.hideColoredButton()
                this.guestsJoinedVisible.value = false
            }

            // --------------------------------------------------
            // Raid is cancelled
            // --------------------------------------------------
            info.isClosed == true -> {
                // Checked after raid_completed, so a room that is both closed and completed is
                // shown as completed.
                stateStyle.value = StateStyle.Error
                this.title.value = StringIds.raidCancelledTitle.desc()
                this.description.value = StringIds.raidCancelledDescription.desc()

                if (showRateScreen)
                    setPrimaryButton(StringIds.rateButton.desc(), null) { fetchAndShowRatingScreen() }
                else
                    hidePrimaryButton()

                inProgressInfo.value = null
                this.settingUpVisible.value = false
                this.hideSecondaryButton()
                this.raidStartedVisible.value = false
                this.guestListVisible.value = false
                this.hostInfoVisible.value = false
                this.memberListVisible.value = false
                this.hideColoredButton()
                this.guestsJoinedVisible.value = false
            }

            // --------------------------------------------------
            // Raid is expired
            // --------------------------------------------------
            isExpired && info.hostState != "raid_in_progress" -> {
                // An expired room still in raid_in_progress skips this branch and falls through to
                // the in-progress view.
                stateStyle.value = StateStyle.Inactive
                this.title.value = StringIds.raidExpiredTitle.desc()
                this.description.value = StringIds.raidExpiredDescription.desc()

                // If the user hasn't rated yet, offer a button that fetches the rating info.
                if (showRateScreen)
                    setPrimaryButton(StringIds.rateButton.desc(), null) { fetchAndShowRatingScreen() }
                else
                    hidePrimaryButton()

                inProgressInfo.value = null
                this.settingUpVisible.value = false
                this.hideSecondaryButton()
                this.raidStartedVisible.value = false
                this.guestListVisible.value = false
                this.hostInfoVisible.value = false
                this.memberListVisible.value = false
                this.hideColoredButton()
                this.guestsJoinedVisible.value = false
            }

            // --------------------------------------------------
            // Raid is in progress
            // --------------------------------------------------
            info.hostState == "raid_in_progress" -> {
                stateStyle.value = StateStyle.Normal
                this.title.value = StringIds.raidInProgressTitle.desc()
                this.description.value = StringIds.raidInProgressDescription.desc()

                // The primary button completes the raid and the secondary opens the
                // something-went-wrong flow.
                setPrimaryButton(StringIds.raidInProgressButton.desc(), DrawableIds.raidInProgressIcon) {
                    onRaidBossBeatenButtonClicked()
                }
                setSecondaryButton(StringIds.raidSecondaryButton.desc(), null) {
                    onSomethingWentWrongButtonClicked()
                }

                showInProgressInfo(info)

                raidStartedVisible.value = true
                this.settingUpVisible.value = false
                this.hostInfoVisible.value = false
                this.memberListVisible.value = false
                this.hideColoredButton()
                this.guestsJoinedVisible.value = false
            }

            // --------------------------------------------------
            // User is sending raid invites to participants
            // --------------------------------------------------
            info.hostState == "sending_raid_invites" -> {
                stateStyle.value = StateStyle.Normal
                this.title.value = StringIds.sendingInvitesTitle.desc()
                this.description.value = StringIds.sendingInvitesDescription.desc()

                // raidStartedVisible is set here as well as in the in-progress state; only the
                // texts and the primary action differ between the two.
                setPrimaryButton(StringIds.sendingInvitesButton.desc(), null) {
                    onRaidInvitesSentButtonClicked()
                }
                setSecondaryButton(StringIds.raidSecondaryButton.desc(), null) {
                    onSomethingWentWrongButtonClicked()
                }

                this.settingUpVisible.value = false
                this.raidStartedVisible.value = true
                this.hostInfoVisible.value = false
                this.memberListVisible.value = false
                this.hideColoredButton()
                this.guestListVisible.value = false
                this.guestsJoinedVisible.value = false
            }

            // --------------------------------------------------
            // All guests are ready
            // --------------------------------------------------
            allGuestsReady -> {
                // Only reached when the room is full and no guest is pending, so it always wins
                // over the plain room-full branch.
                stateStyle.value = StateStyle.Normal

                this.title.value = StringIds.allGuestsReadyTitle.desc()
                this.description.value = StringIds.allGuestsReadyDescription.desc()

                setPrimaryButton(StringIds.allGuestsReadyButton.desc(), null) {
                    onLockTheRoomAndLaunchPokemonGoButtonClicked()
                }

                hideSecondaryButton()
                prepareMemberList(brideNor)
                // The colored button uses a fixed color and asks the listener to leave the room
                // instead of locking it.
                setColoredButton(StringIds.allGuestsReadyWarningButton.desc(), "#B00020") {
                    events.dispatchEvent { onLeaveRequested() }
                }

                this.raidStartedVisible.value = false
                this.guestListVisible.value = false
                this.guestsJoinedVisible.value = false
            }

            // --------------------------------------------------
            // Room is full
            // --------------------------------------------------
            isRoomFull -> {

                stateStyle.value = StateStyle.Normal
                // Non-owner members not yet in added_host or raid_completed. Example: owner, one
                // added_host and one adding_host member give a list of one, so the title uses the
                // plural form for 1 and the description names that single user; a null username is
                // written as an empty string.
                val kickHint = brideNor
                    .members
                    .orEmpty()
                    .filterNot { it.isOwner == true || it.userState in arrayOf("added_host", "raid_completed" ) }
                this.title.value = PluralIds.pendingGuests.formatPlural(kickHint.size, kickHint.size)
                this.description.value = StringIds.roomFullDescription
                    .format(kickHint.map { it.username ?: "" }.joinStrings())

                prepareMemberList(brideNor)
                prepareLateGuestList(brideNor)

                // Button color depends on the current theme
                val color = when (AppState.currentApp.ordinal) {
                    0 -> "#4F62C7"
                    1 -> "#138592"
                    2 -> "#395FAA"
                    3 -> "#6B58D5"
                    4 -> "#395FAA"
                    else -> throw NoWhenBranchMatchedException()
                }
                setColoredButton(StringIds.roomFullButton.desc(), color) {
                    onLockTheRoomAndLaunchPokemonGoButtonClicked()
                }

                // Here the lock action lives on the colored button, so the primary and secondary
                // buttons are hidden.
                this.memberListVisible.value = true
                this.hidePrimaryButton()
                this.hideSecondaryButton()
                this.raidStartedVisible.value = false
                this.guestListVisible.value = false
                this.guestsJoinedVisible.value = false
            }

            // --------------------------------------------------
            // User is alone in the room
            // --------------------------------------------------
            allHosts -> {
                // The style, description and buttons come from
                // prepareRaidSettingUpHeaderAndButtons; only the title and section visibility are
                // set here.
                this.title.value = StringIds.aloneInRoomTitle.desc()
                this.prepareRaidSettingUpHeaderAndButtons(info)

                this.hostInfoVisible.value = false
                this.guestsJoinedVisible.value = false
                this.memberListVisible.value = false
                this.guestListVisible.value = false
                this.raidStartedVisible.value = false
                this.hideColoredButton()
            }

            else -> {

                // A null remainingInvite shows 0 open slots. Members whose isOwner is false or
                // null count as joined guests, so with 4 members, one an owner, the text uses the
                // plural form for 3.
                val emptySlots = info.remainingInvite ?: 0
                val guestsJoined = brideNor.members?.count { it.isOwner != true } ?: 0

                this.title.value = PluralIds.openSlots.formatPlural(emptySlots, emptySlots)
                this.prepareRaidSettingUpHeaderAndButtons(info)
                prepareMemberList(brideNor)
                prepareLateGuestList(brideNor)

                this.guestsJoinedVisible.value = true
                this.guestsJoinedText.value = PluralIds.guestsJoined.formatPlural(guestsJoined, guestsJoined)
                this.memberListVisible.value = true
                this.guestListVisible.value = false
                this.raidStartedVisible.value = false
                this.hideColoredButton()
            }

        }

    }

    /**
     * Rebuilds the list from scratch on each call; a guest is late when its join time plus the
     * configured threshold, in seconds, has passed and it is still in will_send_request or
     * adding_host.
     */
    fun prepareLateGuestList(response: BrideNorResponse) {
        lateGuests.clear()
        // Members with a null isOwner or a null join time are skipped, so only members explicitly
        // marked as non-owners can be listed.
        response.members?.forEach {
            val now = dateUtils.getCurrentTime()
            val joinedAt = it.joinTimestampSeconds
            if (it.isOwner == false && joinedAt != null) {
                // Example: a threshold of 300 and a join time of 1_000 give 1_300_000, so the
                // guest is late once the current time passes that value.
                if ((raidConfig.lateGuestThresholdSeconds() + joinedAt) * 1000L < now
                    && listOf(
                        "will_send_request",
                        "adding_host"
                    ).contains(it.userState)
                ) {
                    // Each entry gets a kick callback that forwards the member to the listener's
                    // onKick, and is bound to its member right after creation.
                    lateGuests.add(

                        BrideNorMemberViewModel(

                            { member -> events.dispatchEvent { onKick(member) } },
                            LateGuestNudgeReference(this),
                            featureFlags

                        ).apply { bind(it) })

                }
            }
        }
        lateGuestItems.value = lateGuests

    }


    /**
     * doOnAfterFinally re-enables the buttons after both success and failure; a failure shows
     * nothing else, and a success is handed to FetchAndShowRatingScreenSuccess.
     */
    fun fetchAndShowRatingScreen() {
        // Fetch the rating info from the server and show the rating screen.
        raidManager.getBrideNorRating(raidId)
            .applySchedulers()
            .doOnBeforeSubscribe { FetchAndShowRatingScreenLoading(this)() }
            .doOnAfterFinally { buttonsEnabled.value = true }
            .subscribe(
                onError = {},
                onSuccess = FetchAndShowRatingScreenSuccess(this)
            )
    }

    /**
     * hostWaiting takes precedence over hostReady for the texts and buttons, but the style is
     * Error whenever hostReady is false. Example: hostWaiting true and hostReady false give the
     * Error style with the waiting text and the lock button. A null hostReady counts as ready.
     */
    fun prepareRaidSettingUpHeaderAndButtons(info: BrideNorInfo) {
        stateStyle.value = if (info.hostReady == false) {
            StateStyle.Error
        } else {
            StateStyle.Normal
        }

        if (info.hostWaiting == true){

            this.description.value = StringIds.settingUpWaitingDescription.desc()
            setPrimaryButton(StringIds.settingUpActionButton.desc(), DrawableIds.settingUpActionIcon) {
                onLockTheRoomAndLaunchPokemonGoButtonClicked()
            }

            hideSecondaryButton()

        } else if (info.hostReady == false) {
            this.description.value = StringIds.settingUpNotReadyDescription.desc()
            setPrimaryButton(StringIds.settingUpMainButton.desc(), DrawableIds.settingUpMainIcon) {
                // When the host is not ready, only the button that opens the dialog is offered;
                // the lock action becomes available as the secondary button once hostReady is not
                // false.
                events.dispatchEvent { showWelsaLixDialog() }
            }
            hideSecondaryButton()

        } else {

            this.description.value = StringIds.settingUpDescription.desc()
            setPrimaryButton(StringIds.settingUpMainButton.desc(), DrawableIds.settingUpMainIcon) {
                events.dispatchEvent { showWelsaLixDialog() }
            }
            setSecondaryButton(StringIds.settingUpActionButton.desc(), DrawableIds.settingUpSecondaryIcon) {
                onLockTheRoomAndLaunchPokemonGoButtonClicked()
            }

        }

        // Set on every path, so the setting-up section shows for both the alone and the open-slots
        // states that call this.
        settingUpVisible.value = true
    }



}
