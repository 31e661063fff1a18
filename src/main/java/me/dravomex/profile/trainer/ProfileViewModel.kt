/*
 * Runs one user's profile screen. It listens to ProfileManager's profile stream for userId, moves
 * each state to the main thread and passes it to the base class's onStatefulDataChanged. The
 * profile data is then copied into the LiveData fields the screen binds to. Button taps become
 * friendship, block and report actions, or events sent to the screen through the EventsDispatcher.
 * Most actions end by calling reloadProfile, so their results come back through the same stream
 * and not as return values. A userId of 0 stands for the signed-in user everywhere in this class.
 */
package me.dravomex.profile.trainer

import app.dialog.CaptchaAnalytics
import auth.AuthManager
import app.ui.style.appName
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.subscribe
import app.core2.AppState.currentApp
import config.supportsFriendships
import config.supportsMessaging
import config.supportsSubscriptions
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MediatorLiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import core.toReason as errorDescription
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.app.App
import me.dravomex.app.FeatureFlags
import me.dravomex.block.BlockManager
import me.dravomex.extensions.formatted
import me.dravomex.extensions.inverted
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.network.model.FriendshipStatus
import me.dravomex.network.model.UserProfile
import me.dravomex.network.model.UserProfileResponse
import me.dravomex.profile.ProfileManager
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import profileutils.hasBadge
import profileutils.isFriendOfCurrentUser
import app.icons.StringIds
import app.resource.Resource
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import app.observable.ObservableData
import alert.support.CountryProvider
import alert.support.DialogDefinition
import alert.support.ToggleState
import com.badoo.reaktive.single.threadLocal

/**
 * userId may be 0, which means the current user. The plain vals are read by the getters below,
 * such as isOwnProfile and canUseFriendFeatures. Those getters run during field initialization, so
 * they depend only on constructor properties.
 */
class ProfileViewModel(
    val textHelper: TextHelper,
    val profileManager: ProfileManager,
    val userId: Int,
    val blockManager: BlockManager,
    val captchaAnalytics: CaptchaAnalytics,
    val friendshipAnalytics: FriendshipAnalytics,
    val authState: ToggleState,
    val featureFlags: FeatureFlags,
    val subscriptionManager: CountryProvider,
    val authManager: AuthManager,
    logger: Logger2,
) : BaseStatefulDataViewModel<UserProfileResponse>(authManager, logger) {

    /**
     * Log tag passed to logger.debug in onDataLoaded.
     */
    override val tag: String = "ProfileViewModel"

    /**
     * Written by onDataLoaded from the loaded profile. It is reset to false when the response
     * carries no user.
     */
    var isPrivateProfile = false
    var isBlocked = false
    /**
     * True only when the profile's verified field is exactly the string "verified".
     */
    var isVerified = false
    /**
     * Comes from requesterSubscriptionInfo, which is the viewer's subscription, not the shown
     * profile's. isSubscribed holds the profile's own subscription.
     */
    var hasSubscription = false

    /**
     * Implemented by the screen. Every call reaches it through events, so each handler runs on the
     * main looper.
     */
    interface ProfileEvents {
        fun showErrorMessage(message: String)
        fun openChat(profile: UserProfile)
        fun showConnectionError()
        fun showServerError()
        fun showRequestFailed()
        fun openFriends(userId: Int)
        fun openReport(userId: Int)
        fun showMessage(message: StringDesc)
        fun routeToLogin()
        fun showDialog(dialog: DialogDefinition)
        fun openProfileEditor(profile: UserProfile)
        fun finish()
        fun copyToClipboard(message: StringDesc, value: String)
        fun showSubscriptionIntroduction(viewModel: SubscriptionIntroductionDialogViewModel)
        fun openSettings()
        fun openSubscription()
        fun showFriendRequestSent(userName: String)

        // The events the screen and the event handlers use
        fun showTitle(url: String)
        fun displayUserBlockConfirmation(nickname: String)
        fun openProfile(profile: UserProfile)
        fun showMessageWithArg(message: StringDesc, arg: String?)
        fun showProfile(profile: UserProfile)
        fun navigateBack()
        fun showSubscriptionIntro(model: SubscriptionIntroductionDialogViewModel)
        fun showLoading()
        fun hideLoading()
        fun showError()
        fun showLevel(level: Int)
        fun showToast(userId: Int)
        fun showRequestSent()
        fun dismissDialog()
    }

    /**
     * The executor posts each dispatched event to the main looper, so a dispatch from a Reaktive
     * callback can touch the UI.
     */
    val events = EventsDispatcher<ProfileEvents>(createExecutorOnMainLooper())

    /**
     * Both are copied from the last loaded profile. onAcceptFriendshipClicked does nothing while
     * friendshipRequestId is null.
     */
    var profileNote: String? = null
    var friendshipRequestId: String? = null

    val userName = MutableLiveData<String?>(null)
    val displayName = MutableLiveData<String?>(null)
    /**
     * Typed as read-only LiveData. Its value is fixed when the object is built: true on the user's
     * own profile.
     */
    val isSubscribedData: LiveData<Boolean> = MutableLiveData(isOwnProfile)

    /**
     * Starts true when viewing someone else and false on the user's own profile. No sources are
     * added to it in this class.
     */
    val isLoading = MediatorLiveData(!isOwnProfile)
    val levelLabel = MutableLiveData<StringDesc?>(null)
    val isFriend = MutableLiveData(false)
    val showBadge = MutableLiveData(false)
    /**
     * weightLabel and heightLabel show value_unknown until onDataLoaded finds a hostRating or
     * guestRating.
     */
    val weightLabel = MutableLiveData<StringDesc>(StringIds.value_unknown.desc())
    val heightLabel = MutableLiveData<StringDesc>(StringIds.value_unknown.desc())
    /**
     * Both flags take the current app's messaging support once, at construction.
     */
    val canSendMessage: LiveData<Boolean> = MutableLiveData(currentApp.supportsMessaging())
    val canSendGift: LiveData<Boolean> = MutableLiveData(currentApp.supportsMessaging())
    val showFriendActions = MutableLiveData(false)
    val showSecondaryInfo = MutableLiveData(false)
    val showMessageButton = MutableLiveData(false)
    val showRequestButton = MutableLiveData(false)
    val showTrainerAction = MutableLiveData(false)
    val isPokeZone = MutableLiveData(false)
    val showStatsSection = MutableLiveData(false)

    // Per-app flag selected by the position of the current app in the App enum
    val showMessageOnlyForFriends: LiveData<Boolean> = MutableLiveData(
        when (currentApp.ordinal) {
            0, 1 -> true
            2 -> false
            3 -> true
            4 -> false
            else -> throw NoWhenBranchMatchedException()
        } && isOwnProfile
    )
    val statusText = MutableLiveData<String?>(null)
    val hasStatus = MutableLiveData(false)
    /**
     * Takes canUseFriendFeatures once, at construction. The getter itself is re-evaluated on every
     * read.
     */
    val friendFeaturesAvailable = MediatorLiveData(canUseFriendFeatures)
    val friendshipStatus = MutableLiveData<FriendshipStatus?>(null)
    /**
     * Maps each status to its button title. Any other status, a null status, or no access to
     * friend features gives null. canUseFriendFeatures is read each time the status changes, so a
     * login change shows only on the next status update.
     */
    val friendshipStatusButtonTitle = friendshipStatus.map { friendshipStatus ->
        when (friendshipStatus) {
            FriendshipStatus.NotFriends -> {
                StringIds.friendship_add_friend.desc()
            }
            FriendshipStatus.Friends -> {
                StringIds.friendship_friends.desc()
            }
            FriendshipStatus.RequestSent -> {
                StringIds.friendship_request_sent.desc()
            }
            FriendshipStatus.PendingResponse -> {
                StringIds.friendship_pending_response.desc()
            }
            else -> {
                null
            }
        }?.let {
            // Hides the title on the user's own profile and when neither the feature flag nor app
            // friendship support allows friend features.
            if (canUseFriendFeatures) {
                it
            } else null
        }
    }

    val isPrivateProfileData = MutableLiveData(false)

    /**
     * Each of the three button flags needs a matching status and canUseFriendFeatures. At most one
     * of them is true for any one status.
     */
    val displayAddFriendButton = friendshipStatus.map {
        it == FriendshipStatus.NotFriends && canUseFriendFeatures
    }

    val displayFriendOptionButton = friendshipStatus.map {
        it == FriendshipStatus.Friends && canUseFriendFeatures
    }

    /**
     * A sent request and a request awaiting this user's answer share one button.
     * onFriendshipStatusButtonClicked tells the two apart.
     */
    val displayPendingRequestButton = friendshipStatus.map {
        ((it == FriendshipStatus.RequestSent) || (it == FriendshipStatus.PendingResponse)) && canUseFriendFeatures
    }

    /**
     * onDataLoaded fills titleText and followerText from the username, or from an empty string
     * when there is none.
     */
    var followerText = MutableLiveData<StringDesc?>(null)
    var titleText = MutableLiveData<StringDesc?>(null)
    val isSubscribed = MutableLiveData(false)
    val hasSubscriptionData = isSubscribed.inverted()
    val showPremiumButton = isSubscribed.inverted()
    /**
     * Shows the profile's translated subscription name only on the user's own profile. Otherwise
     * it shows the default title.
     */
    var subscriptionLabel = MutableLiveData<StringDesc>(StringIds.subscription_default_title.desc())
    var isSubscriptionVisible = MutableLiveData(false)

    /**
     * White hex color while the profile is subscribed, black otherwise.
     */
    val toolbarButtonColor = isSubscribed.map {
        if (it) {
            "#FFFFFF"
        } else {
            "#000000"
        }
    }

    /**
     * Pipeline order: the repository's profileState, then a reload check at subscribe time, then a
     * switch to the main thread, then onStatefulDataChanged before each state reaches the
     * LiveData. Because of observeOn(mainScheduler), every LiveData write in onDataLoaded happens
     * on the main thread.
     */
    val observableResponse: ObservableData<Resource<UserProfileResponse>> = (
        (
            profileManager.getRepository(userId).profileState.doOnBeforeSubscribe {
                // Retry loading when the profile source emits while nothing was loaded yet
                if (this.observableResponse.value is Resource.ResourceEmpty) {
                    // Runs when a subscriber attaches, before any item arrives. A value of
                    // ResourceEmpty at that moment starts a refresh, so a new subscriber does not
                    // wait on an empty state.
                    reloadProfile()
                }
            }.observeOn(mainScheduler).doOnBeforeNext(
            { state -> onStatefulDataChanged(state) })
        )
    ).toStateLiveData()

    /**
     * Only the user's own profile needs sign-in. That is userId 0, or the id of the signed-in
     * user.
     */
    override fun isAuthRequired(): Boolean = userId == authManager.currentUserId() || userId == 0

    /**
     * A response without a user is treated as empty.
     */
    override fun isEmptyResponse(data: UserProfileResponse): Boolean = data.user == null

    fun onRefresh() = reloadProfile()

    /**
     * Copies one response into the screen fields. A null user resets every field to its starting
     * value and returns. Otherwise each field is derived from the profile, and some later fields
     * read values set earlier in this method.
     */
    override fun onDataLoaded(data: UserProfileResponse) {
        val profile = data.user
        // Reset branch: clears what the last profile left behind. showSecondaryInfo and
        // showStatsSection become true, and the friend and trainer actions follow isOwnProfile.
        if (profile == null) {
            logger.debug(tag, "DATA COULDNT LOADED")
            displayName.value = null
            userName.value = null
            levelLabel.value = null
            isFriend.value = false
            weightLabel.value = StringIds.value_unknown.desc()
            heightLabel.value = StringIds.value_unknown.desc()
            showBadge.value = false
            isPrivateProfile = false
            isBlocked = false
            isPrivateProfileData.value = false
            profileNote = null
            friendshipRequestId = null
            friendshipStatus.value = null
            showSecondaryInfo.value = true
            showStatsSection.value = true
            isVerified = false
            showMessageButton.value = false
            showRequestButton.value = false
            followerText.value = null
            titleText.value = null
            showFriendActions.value = isOwnProfile
            showTrainerAction.value = isOwnProfile
            isPokeZone.value = false
            isSubscribed.value = false
            return
        }
        logger.debug(tag, "DATA LOADED")
        logger.debug(tag, data.user.toString())
        displayName.value = textHelper.formatWelsaLix(profile.welsaLix)
        userName.value = profile.username
        // Level 0 and a missing level both give null. Example: level 12 gives level_format
        // formatted with 12.
        levelLabel.value = profile.level?.takeIf { it != 0 }?.let { StringIds.level_format.formatted(it) }
        isFriend.value = profile.isFriendOfCurrentUser()
        isPrivateProfile = profile.isPrivate
        isBlocked = profile.isBlocked
        // Hidden only when the profile is private, belongs to someone else and is not a friend.
        // For example, a private friend's profile stays visible.
        isPrivateProfileData.value =
            isPrivateProfile && !isOwnProfile && profile.friendshipStatus != FriendshipStatus.Friends
        profileNote = profile.description
        friendshipRequestId = profile.friendshipRequestId
        friendshipStatus.value = profile.friendshipStatus
        val weight = profile.hostRating
        weightLabel.value = if (weight != null) {
            textHelper.formatDecimal(weight, 2, false).desc()
        } else {
            StringIds.value_unknown.desc()
        }
        val height = profile.guestRating
        heightLabel.value = if (height != null) {
            textHelper.formatDecimal(height, 2, false).desc()
        } else {
            StringIds.value_unknown.desc()
        }
        showBadge.value = profile.hasBadge()
        statusText.value = textHelper.joinAddress(profile.cityName, profile.stateName, profile.countryName)
        // Must run after statusText is set above. Example: a blank joined address gives hasStatus
        // false.
        hasStatus.value = !statusText.value.isNullOrEmpty()
        // True when welsaLix is empty, or when the profile is hidden by the same private,
        // not-friend rule as isPrivateProfileData.
        showSecondaryInfo.value = profile.welsaLix.isNullOrEmpty() ||
            (!isOwnProfile && profile.isPrivate && profile.friendshipStatus != FriendshipStatus.Friends)
        // Same rule, keyed on level. A null or 0 level makes it true.
        showStatsSection.value = (profile.level ?: 0) == 0 ||
            (!isOwnProfile && profile.isPrivate && profile.friendshipStatus != FriendshipStatus.Friends)
        showFriendActions.value = isOwnProfile || isPrivateProfile || !profile.welsaLix.isNullOrEmpty()
        showTrainerAction.value = isOwnProfile || isPrivateProfile || (profile.level ?: 0) != 0
        isPokeZone.value = currentApp == App.PokeZone
        isVerified = profile.verified == "verified"
        // Reads showBadge and isFriend as set just above, so these lines must stay after them.
        // Both buttons are false on anyone else's profile.
        showMessageButton.value = showBadge.value && isOwnProfile
        showRequestButton.value = !isFriend.value && !showBadge.value && isOwnProfile
        // Reads userName set above. A null username formats with an empty string.
        titleText.value = StringIds.title_text_format.formatted(userName.value ?: "")
        followerText.value = StringIds.follower_text_format.formatted(userName.value ?: "")
        // A missing subscription info counts as not subscribed, through the == true comparison.
        isSubscribed.value = profile.userSubscriptionInfo?.isSubscribed == true
        hasSubscription = data.requesterSubscriptionInfo?.isSubscribed == true
        subscriptionLabel.value = if (isOwnProfile) {
            profile.userSubscriptionInfo?.translatedName?.desc() ?: StringIds.subscription_default_title.desc()
        } else {
            StringIds.subscription_default_title.desc()
        }
        // Depends only on the current app, not on the profile.
        isSubscriptionVisible.value = currentApp.supportsSubscriptions()
    }

    override fun onRetry() = reloadProfile()

    /**
     * Shown when sign-in is required. The button sends the screen to login, and onAuthStateChanged
     * reloads once the auth state changes.
     */
    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            headerMessage = StringIds.authentication_required_title.formatted(StringIds.appName().desc()),
            warningMessage = StringIds.authentication_required_message.desc(),
            mainButtonTitle = StringIds.sign_in.desc(),
            mainButtonClick = { events.dispatchEvent { routeToLogin() } }
        )
    }

    /**
     * The button closes the screen through finish.
     */
    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerMessage = StringIds.empty_profile_title.desc(),
            warningMessage = StringIds.empty_profile_message.desc(),
            mainButtonTitle = StringIds.go_back.desc(),
            mainButtonClick = { events.dispatchEvent { finish() } }
        )
    }

    /**
     * Does nothing until a value has loaded. A loaded response with no user also dispatches
     * nothing.
     */
    fun displayMessageScreen() {
        val resource = observableResponse.value
        if (resource !is Resource.ResourceWithValue) {
            return
        }
        events.dispatchEvent { resource.value.user?.let { openChat(it) } }
    }

    /**
     * Recomputed on each read: either the feature flag or app friendship support is enough. It is
     * always false on the user's own profile.
     */
    val canUseFriendFeatures: Boolean
        get() = (featureFlags.isProfilePokemateEnabled() || currentApp.supportsFriendships()) && !isOwnProfile

    /**
     * userId 0 is an alias for the signed-in user.
     */
    val isOwnProfile: Boolean
        get() = userId == 0 || userId == authManager.currentUserId()

    /**
     * userId is non-null, so a null here can only come from currentUserId when userId is 0. Every
     * caller returns early on null.
     */
    val optionUserId: Int?
        get() = if (userId == 0) authManager.currentUserId() else userId

    /**
     * Returns nothing useful to callers. The refreshed profile arrives through observableResponse.
     */
    fun reloadProfile() = profileManager.refreshProfile(userId)

    /**
     * Needs both the target id and friendshipRequestId, and silently does nothing if either is
     * missing. On success the reload updates friendshipStatus. On error the screen shows a
     * connection error.
     */
    fun onAcceptFriendshipClicked() {
        val dispatchUserId = optionUserId ?: return
        val requestId = friendshipRequestId ?: return
        profileManager.acceptFriendshipRequest(requestId, dispatchUserId).threadLocal().subscribe(
            onError = { events.dispatchEvent { showConnectionError() } },
            onSuccess = { reloadProfile() }
        )
    }

    /**
     * A transport error logs the error text and shows a connection error. A reply that is not a
     * success is split by resultCode. Codes 1 to 7 each log their own analytics reason but show
     * the same request-failed message. Any other code shows the server's message, or a generic
     * server error when there is none.
     */
    fun onAddFriendClicked() {
        val dispatchUserId = optionUserId ?: return
        profileManager.addFriend(dispatchUserId).threadLocal().subscribe(
            onError = {
                friendshipAnalytics.logFriendshipRequestSendFailed(it.errorDescription())
                events.dispatchEvent { showConnectionError() }
            },
            onSuccess = { response ->
                if (response.isSuccess) {
                    // Logged through the raw analytics object by event name, not through a
                    // FriendshipAnalytics helper.
                    friendshipAnalytics.analytics.logEvent("pt_friendship_request_sent")
                    events.dispatchEvent { showFriendRequestSent(userName.value ?: "") }
                } else {
                    when (response.resultCode) {
                        1 -> {
                            friendshipAnalytics.logFriendshipRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.ValidationError)
                            events.dispatchEvent { showRequestFailed() }
                        }
                        2 -> {
                            friendshipAnalytics.logFriendshipRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.UserNotExists)
                            events.dispatchEvent { showRequestFailed() }
                        }
                        3 -> {
                            friendshipAnalytics.logFriendshipRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.AlreadyFriends)
                            events.dispatchEvent { showRequestFailed() }
                        }
                        4 -> {
                            // Example: resultCode 4 logs RequestAlreadyExists and then shows the
                            // generic request-failed event.
                            friendshipAnalytics.logFriendshipRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.RequestAlreadyExists)
                            events.dispatchEvent { showRequestFailed() }
                        }
                        5 -> {
                            friendshipAnalytics.logFriendshipRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.DeniedBefore)
                            events.dispatchEvent { showRequestFailed() }
                        }
                        6 -> {
                            friendshipAnalytics.logFriendshipRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.BlockedByUser)
                            events.dispatchEvent { showRequestFailed() }
                        }
                        7 -> {
                            friendshipAnalytics.logFriendshipRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.BlockedUser)
                            events.dispatchEvent { showRequestFailed() }
                        }
                        else -> {
                            val message = response.message
                            if (message != null) {
                                friendshipAnalytics.logFriendshipRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.ServerErrorWithMessage)
                                events.dispatchEvent { showErrorMessage(message) }
                            } else {
                                friendshipAnalytics.logFriendshipRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.ServerError)
                                events.dispatchEvent { showServerError() }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Checks run in a fixed order. A signed-out user goes to login. Apps with friendship support
     * act on the current status. Otherwise the Pokemate flag shows a subscription dialog. When
     * none of these applies, nothing happens. A null status also does nothing.
     */
    fun onFriendshipStatusButtonClicked() {
        if (!authManager.isLoggedIn()) {
            events.dispatchEvent { routeToLogin() }
        } else if (currentApp.supportsFriendships()) {
            val friendshipStatus = friendshipStatus.value ?: return
            when (friendshipStatus) {
                // Only this branch sends a request. The other statuses open dialogs.
                FriendshipStatus.NotFriends -> onAddFriendClicked()
                // The positive button only reloads the profile. No cancel call is made here.
                FriendshipStatus.RequestSent -> events.dispatchEvent {
                    showDialog(
                        DialogDefinition(
                            title = StringIds.request_sent_dialog_title.formatted(userName.value ?: ""),
                            message = StringIds.request_sent_dialog_message.formatted(userName.value ?: ""),
                            positiveButtonTitle = StringIds.request_sent_dialog_action.desc(),
                            negativeButtonTitle = StringIds.cancel.desc(),
                            onPositiveClick = { reloadProfile() },
                            onNegativeClick = {}
                        )
                    )
                }
                // Accept goes through onAcceptFriendshipClicked. Decline only reloads the profile.
                FriendshipStatus.PendingResponse -> events.dispatchEvent {
                    showDialog(
                        DialogDefinition(
                            title = StringIds.pending_request_dialog_title.formatted(userName.value ?: ""),
                            message = StringIds.pending_request_dialog_message.desc(),
                            positiveButtonTitle = StringIds.accept.desc(),
                            neutralButtonTitle = StringIds.decline.desc(),
                            negativeButtonTitle = StringIds.cancel.desc(),
                            onPositiveClick = { onAcceptFriendshipClicked() },
                            onNeutralClick = { reloadProfile() },
                            onNegativeClick = {}
                        )
                    )
                }
                // No onNegativeClick is passed, so cancel uses whatever DialogDefinition defaults
                // to.
                FriendshipStatus.Friends -> events.dispatchEvent {
                    showDialog(
                        DialogDefinition(
                            title = StringIds.friends_dialog_title.formatted(userName.value ?: ""),
                            message = StringIds.friends_dialog_message.formatted(userName.value ?: ""),
                            positiveButtonTitle = StringIds.friends_dialog_action.desc(),
                            negativeButtonTitle = StringIds.cancel.desc(),
                            onPositiveClick = { reloadProfile() }
                        )
                    )
                }
                else -> {}
            }
        } else if (featureFlags.isProfilePokemateEnabled()) {
            // The toggle state picks the enabled or disabled wording. Both dialogs open the
            // subscription screen on confirm.
            if (authState.isChecked()) {
                events.dispatchEvent {
                    showDialog(
                        DialogDefinition(
                            title = StringIds.feature_dialog_title_enabled.formatted(StringIds.feature_name.desc()),
                            message = StringIds.feature_dialog_message.formatted(StringIds.feature_name.desc()),
                            positiveButtonTitle = StringIds.feature_dialog_action_enabled.formatted(StringIds.feature_name.desc()),
                            negativeButtonTitle = StringIds.cancel.desc(),
                            onPositiveClick = { events.dispatchEvent { openSubscription() } },
                            onNegativeClick = {}
                        )
                    )
                }
            } else {
                events.dispatchEvent {
                    showDialog(
                        DialogDefinition(
                            title = StringIds.feature_dialog_title_disabled.formatted(StringIds.feature_name.desc()),
                            message = StringIds.feature_dialog_message.formatted(StringIds.feature_name.desc()),
                            positiveButtonTitle = StringIds.feature_dialog_action_disabled.formatted(StringIds.feature_name.desc()),
                            negativeButtonTitle = StringIds.cancel.desc(),
                            onPositiveClick = { events.dispatchEvent { openSubscription() } },
                            onNegativeClick = {}
                        )
                    )
                }
            }
        }
    }

    // What the screen, its bindings and the event handlers read
    val eventsDispatcher: EventsDispatcher<ProfileEvents>
        get() = events

    /**
     * Same stream as observableResponse.
     */
    val responseState: ObservableData<Resource<UserProfileResponse>>
        get() = observableResponse

    /**
     * A login or logout changes isOwnProfile-dependent results, so the profile is fetched again.
     */
    override fun onAuthStateChanged() = reloadProfile()

    /** The trainer takes messages from friends only (as the last loaded profile says). */
    val isMessagingRestricted: Boolean
        get() = (observableResponse.value as? Resource.ResourceWithValue)?.value?.user?.messageOnlyByFriends == true

    // The menu actions of the screen

    fun onBlockUserClicked() {
        // No block call happens here. Blocking itself is done by onBlockUserConfirmed.
        eventsDispatcher.dispatchEvent(ProfileViewModelOnBlockUserClicked1(this))
    }

    fun onBlockUserConfirmed() {
        // When the id can't be resolved, this returns before blocking and dispatches nothing. The
        // block call's result is not awaited before the event is sent.
        blockManager.blockUser(optionUserId ?: return)
        eventsDispatcher.dispatchEvent(ProfileViewModelOnBlockUserConfirmed1)
    }

    fun onUnblockUserClicked() {
        // Same early return as blocking. The event is sent right after unblockUser is called.
        blockManager.unblockUser(optionUserId ?: return)
        eventsDispatcher.dispatchEvent(UnblockUserFinish)
    }

    /** Reports the loaded trainer; does nothing before the profile has loaded. */
    fun onReportUserClicked() {
        // Passes the whole loaded resource on, not just the user.
        val resource = observableResponse.value
        if (resource is Resource.ResourceWithValue && resource.value.user != null) {
            eventsDispatcher.dispatchEvent(ReportUserShowProfile(resource))
        }
    }

    fun onShareProfileClicked() {
        eventsDispatcher.dispatchEvent(ShareProfileLinkTitle(this))
    }

    /** Back from the subscription packets: a new subscription shows on the reloaded profile. */
    fun onUserSubscribed(isSubscribed: Boolean) {
        // A false result leaves the current profile as it is.
        if (isSubscribed) reloadProfile()
    }
}
