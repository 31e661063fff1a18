package me.dravomex.profile.trainer

import app.dialog.CaptchaAnalytics
import auth.AuthManager
import branding.appNameResource
import com.badoo.reaktive.single.subscribe
import config.currentApp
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
import errors.errorDescription
import recognition.h_2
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
import res.MR
import app.resource.Resource
import u0.q_2
import u0.s1_2
import u0.v_2
import alert.support.CountryProvider
import alert.support.DialogDefinition
import alert.support.ToggleState
import w0.a0_2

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
    authManager: AuthManager,
    logger: Logger2,
) : BaseStatefulDataViewModel<UserProfileResponse>(authManager, logger) {

    override val logTag: String = "ProfileViewModel"

    var isPrivateProfile = false
    var isBlocked = false
    var isVerified = false
    var hasSubscription = false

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
    }

    /**
     * Events are delivered through the main executor.
     */
    val events = EventsDispatcher<ProfileEvents>(createExecutorOnMainLooper())

    var profileNote: String? = null
    var friendshipRequestId: String? = null

    val userName = MutableLiveData<String?>(null)
    val displayName = MutableLiveData<String?>(null)
    val isSubscribedData: LiveData<Boolean> = MutableLiveData(isOwnProfile)

    /**
     * The own profile starts without the loading indicator, while other profiles start in the
     * loading state.
     */
    val isLoading = MediatorLiveData(!isOwnProfile)
    val levelLabel = MutableLiveData<StringDesc?>(null)
    val isFriend = MutableLiveData(false)
    val showBadge = MutableLiveData(false)
    val weightLabel = MutableLiveData<StringDesc>(MR.strings.value_unknown.desc())
    val heightLabel = MutableLiveData<StringDesc>(MR.strings.value_unknown.desc())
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
            // Reordering the App enum changes this result, and an entry past ordinal 4 throws
            // while the view model is being built. The value is also false unless this is the own
            // profile.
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
     * Set once from the getter at construction and not recomputed here.
     */
    val friendFeaturesAvailable = MediatorLiveData(canUseFriendFeatures)
    val friendshipStatus = MutableLiveData<FriendshipStatus?>(null)
    val friendshipStatusButtonTitle = friendshipStatus.map { friendshipStatus ->
        when (friendshipStatus) {
            FriendshipStatus.NotFriends -> {
                MR.strings.friendship_add_friend.desc()
            }
            FriendshipStatus.Friends -> {
                MR.strings.friendship_friends.desc()
            }
            FriendshipStatus.RequestSent -> {
                MR.strings.friendship_request_sent.desc()
            }
            FriendshipStatus.PendingResponse -> {
                MR.strings.friendship_pending_response.desc()
            }
            else -> {
                null
            }
        }?.let {
            // Drops the title while friend features are unavailable, which always includes the own
            // profile. An unknown or null status also yields null.
            if (canUseFriendFeatures) {
                it
            } else null
        }
    }

    val isPrivateProfileData = MutableLiveData(false)

    val displayAddFriendButton = friendshipStatus.map {
        it == FriendshipStatus.NotFriends && canUseFriendFeatures
    }

    val displayFriendOptionButton = friendshipStatus.map {
        it == FriendshipStatus.Friends && canUseFriendFeatures
    }

    /**
     * A sent request and a received one share a single pending button.
     */
    val displayPendingRequestButton = friendshipStatus.map {
        ((it == FriendshipStatus.RequestSent) || (it == FriendshipStatus.PendingResponse)) && canUseFriendFeatures
    }

    var followerText = MutableLiveData<StringDesc?>(null)
    var titleText = MutableLiveData<StringDesc?>(null)
    val isSubscribed = MutableLiveData(false)
    val hasSubscriptionData = isSubscribed.inverted()
    val showPremiumButton = isSubscribed.inverted()
    var subscriptionLabel = MutableLiveData<StringDesc>(MR.strings.subscription_default_title.desc())
    var isSubscriptionVisible = MutableLiveData(false)

    /**
     * White toolbar buttons for subscribers, black otherwise.
     */
    val toolbarButtonColor = isSubscribed.map {
        if (it) {
            "#FFFFFF"
        } else {
            "#000000"
        }
    }

    val observableResponse: LiveData<Resource<UserProfileResponse>> = h_2.v(
        q_2.b(
            v_2({ _ ->
                // Retry loading when the profile source emits while nothing was loaded yet
                if (this.observableResponse.value is Resource.ResourceEmpty) {
                    reloadProfile()
                }
            }, s1_2.a(profileManager.repository(userId).profileState)),
            { state -> toResource(state) }
        )
    )

    /**
     * The own profile, including the 0 placeholder, needs a signed-in user. Other profiles can be
     * viewed without one.
     */
    override fun requiresAuthentication(): Boolean = userId == authManager.currentUserId() || userId == 0

    override fun isEmptyResponse(data: UserProfileResponse?): Boolean = data?.profile == null

    override fun onRefresh() = reloadProfile()

    override fun onDataLoaded(data: UserProfileResponse) {
        val profile = data.profile
        // A response without a profile resets every field so nothing from a previous load stays on
        // screen. The secondary-info and stats flags become true, matching the loaded case where
        // the about text or level is missing. The owner keeps the friend and trainer actions.
        if (profile == null) {
            logger.log(logTag, "DATA COULDNT LOADED")
            displayName.value = null
            userName.value = null
            levelLabel.value = null
            isFriend.value = false
            weightLabel.value = MR.strings.value_unknown.desc()
            heightLabel.value = MR.strings.value_unknown.desc()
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
        logger.log(logTag, "DATA LOADED")
        logger.log(logTag, data.profile.toString())
        displayName.value = textHelper.formatText(profile.about)
        userName.value = profile.userName
        // A level of 0 is treated like a missing one and leaves the label null.
        levelLabel.value = profile.level?.takeIf { it != 0 }?.let { MR.strings.level_format.formatted(it) }
        isFriend.value = profile.isFriendOfCurrentUser()
        isPrivateProfile = profile.isPrivate
        isBlocked = profile.isBlocked
        // Shown as private only when another user's private profile is viewed by a non-friend. The
        // owner always sees their own profile as open.
        isPrivateProfileData.value =
            isPrivateProfile && !isOwnProfile && profile.friendshipStatus != FriendshipStatus.Friends
        profileNote = profile.note
        friendshipRequestId = profile.friendshipRequestId
        friendshipStatus.value = profile.friendshipStatus
        val weight = profile.weight
        weightLabel.value = if (weight != null) {
            textHelper.formatNumber(weight, 2, false).desc()
        } else {
            MR.strings.value_unknown.desc()
        }
        val height = profile.height
        heightLabel.value = if (height != null) {
            textHelper.formatNumber(height, 2, false).desc()
        } else {
            MR.strings.value_unknown.desc()
        }
        showBadge.value = profile.hasBadge()
        statusText.value = textHelper.formatLocation(profile.city, profile.region, profile.country)
        // Must follow the statusText assignment. An empty or null location hides the status.
        hasStatus.value = !statusText.value.isNullOrEmpty()
        // True when there is no about text, or when a private profile is viewed by someone who is
        // not a friend.
        showSecondaryInfo.value = profile.about.isNullOrEmpty() ||
            (!isOwnProfile && profile.isPrivate && profile.friendshipStatus != FriendshipStatus.Friends)
        // Same rule as above, with a level of 0 or null in place of missing about text.
        showStatsSection.value = (profile.level ?: 0) == 0 ||
            (!isOwnProfile && profile.isPrivate && profile.friendshipStatus != FriendshipStatus.Friends)
        showFriendActions.value = isOwnProfile || isPrivateProfile || !profile.about.isNullOrEmpty()
        showTrainerAction.value = isOwnProfile || isPrivateProfile || (profile.level ?: 0) != 0
        isPokeZone.value = currentApp == App.PokeZone
        isVerified = profile.isVerified
        // Reads showBadge and isFriend as set earlier in this method, so these two lines must stay
        // after those assignments.
        showMessageButton.value = showBadge.value && isOwnProfile
        showRequestButton.value = !isFriend.value && !showBadge.value && isOwnProfile
        // Depends on userName having been set earlier in this method. A null name is formatted as
        // an empty string.
        titleText.value = MR.strings.title_text_format.formatted(userName.value ?: "")
        followerText.value = MR.strings.follower_text_format.formatted(userName.value ?: "")
        isSubscribed.value = profile.subscriptionInfo?.isActive == true
        // Uses the response-level subscription info, while isSubscribed above uses the profile's
        // own, so the two can differ.
        hasSubscription = data.subscriptionInfo?.isActive == true
        // Other users' subscription titles are never shown, and those profiles get the default
        // label.
        subscriptionLabel.value = if (isOwnProfile) {
            profile.subscriptionInfo?.title?.desc() ?: MR.strings.subscription_default_title.desc()
        } else {
            MR.strings.subscription_default_title.desc()
        }
        isSubscriptionVisible.value = currentApp.supportsSubscriptions()
    }

    override fun onRetry() = reloadProfile()

    override fun prepareAuthenticationRequiredScreen() {
        stateScreen.configure(
            title = MR.strings.authentication_required_title.formatted(MR.strings.appNameResource().desc()),
            message = MR.strings.authentication_required_message.desc(),
            buttonTitle = MR.strings.sign_in.desc(),
            onButtonClick = { events.dispatchEvent { routeToLogin() } }
        )
    }

    override fun prepareEmptyResponseScreen() {
        stateScreen.configure(
            title = MR.strings.empty_profile_title.desc(),
            message = MR.strings.empty_profile_message.desc(),
            buttonTitle = MR.strings.go_back.desc(),
            onButtonClick = { events.dispatchEvent { finish() } }
        )
    }

    fun displayMessageScreen() {
        // Opens the chat only when a loaded value with a profile is present; otherwise the call
        // does nothing.
        val resource = observableResponse.value
        if (resource !is Resource.ResourceWithValue) {
            return
        }
        events.dispatchEvent { resource.value.profile?.let { openChat(it) } }
    }

    /**
     * This is a getter for the same initialization-order reason. friendshipStatusButtonTitle and
     * the display* mappings read it only when a new status arrives, so they do not react to a
     * later change of the flag by themselves.
     */
    val canUseFriendFeatures: Boolean
        get() = (featureFlags.isFriendshipEnabled() || currentApp.supportsFriendships()) && !isOwnProfile

    /**
     * Computed on every read instead of stored, so the initializers above it (isSubscribedData,
     * isLoading, showMessageOnlyForFriends) can call it during construction. A stored val declared
     * here would still read false at that point. A userId of 0 stands for the signed-in user.
     */
    val isOwnProfile: Boolean
        get() = userId == 0 || userId == authManager.currentUserId()

    /**
     * Replaces the 0 placeholder with the signed-in user's id. When that id is null, the friend
     * actions below return without doing anything.
     */
    val optionUserId: Int?
        get() = if (userId == 0) authManager.currentUserId() else userId

    fun reloadProfile() = profileManager.loadProfile(userId)

    fun onAcceptFriendshipClicked() {
        val dispatchUserId = optionUserId ?: return
        // Accepting needs both a target user and the request id from the last loaded profile, and
        // the click is ignored without either. A successful accept reloads the profile so the new
        // status is shown.
        val requestId = friendshipRequestId ?: return
        a0_2.a(profileManager.acceptFriendshipRequest(requestId, dispatchUserId)).subscribe(
            onError = { events.dispatchEvent { showConnectionError() } },
            onSuccess = { reloadProfile() }
        )
    }

    fun onAddFriendClicked() {
        val dispatchUserId = optionUserId ?: return
        a0_2.a(profileManager.addFriend(dispatchUserId)).subscribe(
            onError = {
                friendshipAnalytics.trackRequestError(it.errorDescription())
                events.dispatchEvent { showConnectionError() }
            },
            onSuccess = { response ->
                if (response.isSuccess) {
                    friendshipAnalytics.analytics.logEvent("pt_friendship_request_sent")
                    events.dispatchEvent { showFriendRequestSent(userName.value ?: "") }
                } else {
                    // Codes 1 to 7 each record their own analytics reason but show the same
                    // generic failure. Any other code shows the server's message when present and
                    // a generic server error otherwise.
                    when (response.errorCode) {
                        1 -> {
                            friendshipAnalytics.trackRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.ValidationError)
                            events.dispatchEvent { showRequestFailed() }
                        }
                        2 -> {
                            friendshipAnalytics.trackRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.UserNotExists)
                            events.dispatchEvent { showRequestFailed() }
                        }
                        3 -> {
                            friendshipAnalytics.trackRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.AlreadyFriends)
                            events.dispatchEvent { showRequestFailed() }
                        }
                        4 -> {
                            friendshipAnalytics.trackRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.RequestAlreadyExists)
                            events.dispatchEvent { showRequestFailed() }
                        }
                        5 -> {
                            friendshipAnalytics.trackRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.DeniedBefore)
                            events.dispatchEvent { showRequestFailed() }
                        }
                        6 -> {
                            friendshipAnalytics.trackRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.BlockedByUser)
                            events.dispatchEvent { showRequestFailed() }
                        }
                        7 -> {
                            friendshipAnalytics.trackRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.BlockedUser)
                            events.dispatchEvent { showRequestFailed() }
                        }
                        else -> {
                            val message = response.message
                            if (message != null) {
                                friendshipAnalytics.trackRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.ServerErrorWithMessage)
                                events.dispatchEvent { showErrorMessage(message) }
                            } else {
                                friendshipAnalytics.trackRequestSendFailure(FriendshipAnalytics.FriendshipRequestSendFailureReason.ServerError)
                                events.dispatchEvent { showServerError() }
                            }
                        }
                    }
                }
            }
        )
    }

    fun onFriendshipStatusButtonClicked() {
        // Checked in order: login first, then app-level friendship support, then the feature flag.
        // When none applies, the click has no effect.
        if (!authManager.isLoggedIn()) {
            events.dispatchEvent { routeToLogin() }
        } else if (currentApp.supportsFriendships()) {
            // A null status means no profile has been loaded yet, so there is nothing to act on.
            val friendshipStatus = friendshipStatus.value ?: return
            when (friendshipStatus) {
                FriendshipStatus.NotFriends -> onAddFriendClicked()
                FriendshipStatus.RequestSent -> events.dispatchEvent {
                    showDialog(
                        DialogDefinition(
                            title = MR.strings.request_sent_dialog_title.formatted(userName.value ?: ""),
                            message = MR.strings.request_sent_dialog_message.formatted(userName.value ?: ""),
                            positiveButtonTitle = MR.strings.request_sent_dialog_action.desc(),
                            negativeButtonTitle = MR.strings.cancel.desc(),
                            onPositiveClick = { reloadProfile() },
                            onNegativeClick = {}
                        )
                    )
                }
                FriendshipStatus.PendingResponse -> events.dispatchEvent {
                    showDialog(
                        DialogDefinition(
                            title = MR.strings.pending_request_dialog_title.formatted(userName.value ?: ""),
                            message = MR.strings.pending_request_dialog_message.desc(),
                            positiveButtonTitle = MR.strings.accept.desc(),
                            neutralButtonTitle = MR.strings.decline.desc(),
                            negativeButtonTitle = MR.strings.cancel.desc(),
                            onPositiveClick = { onAcceptFriendshipClicked() },
                            onNeutralClick = { reloadProfile() },
                            onNegativeClick = {}
                        )
                    )
                }
                FriendshipStatus.Friends -> events.dispatchEvent {
                    showDialog(
                        DialogDefinition(
                            title = MR.strings.friends_dialog_title.formatted(userName.value ?: ""),
                            message = MR.strings.friends_dialog_message.formatted(friendshipStatus),
                            positiveButtonTitle = MR.strings.friends_dialog_action.desc(),
                            negativeButtonTitle = MR.strings.cancel.desc(),
                            onPositiveClick = { reloadProfile() }
                        )
                    )
                }
                else -> {}
            }
        } else if (featureFlags.isFriendshipEnabled()) {
            // Both variants open the subscription screen. Only the title and button text depend on
            // the toggle state.
            if (authState.isEnabled()) {
                events.dispatchEvent {
                    showDialog(
                        DialogDefinition(
                            title = MR.strings.feature_dialog_title_enabled.formatted(MR.strings.feature_name.desc()),
                            message = MR.strings.feature_dialog_message.formatted(MR.strings.feature_name.desc()),
                            positiveButtonTitle = MR.strings.feature_dialog_action_enabled.formatted(MR.strings.feature_name.desc()),
                            negativeButtonTitle = MR.strings.cancel.desc(),
                            onPositiveClick = { events.dispatchEvent { openSubscription() } },
                            onNegativeClick = {}
                        )
                    )
                }
            } else {
                events.dispatchEvent {
                    showDialog(
                        DialogDefinition(
                            title = MR.strings.feature_dialog_title_disabled.formatted(MR.strings.feature_name.desc()),
                            message = MR.strings.feature_dialog_message.formatted(MR.strings.feature_name.desc()),
                            positiveButtonTitle = MR.strings.feature_dialog_action_disabled.formatted(MR.strings.feature_name.desc()),
                            negativeButtonTitle = MR.strings.cancel.desc(),
                            onPositiveClick = { events.dispatchEvent { openSubscription() } },
                            onNegativeClick = {}
                        )
                    )
                }
            }
        }
    }

}
