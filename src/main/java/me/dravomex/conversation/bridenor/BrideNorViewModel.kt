package me.dravomex.conversation.bridenor

import app.floating.FloatingWindowAnalytics
import auth.AuthManager
import app.menu.ConversationState
import coins.coinName
import alert.support.DialogDefinition
import common.MemberListHelper
import common.RegistrationForm
import common.Settings
import app.logging2.ErrorReporter
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mediatorOf
import app.core.Dispatcher
import app.disposables.CompositeDisposable
import app.disposables.Disposable
import errors.reasonOf
import app.ui.BrideNorViewState
import app.logging.Logger2 as Logger
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.observeOnMain
import me.dravomex.network.model.CounterInformation
import me.dravomex.network.model.BrideNorInfoResponse
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.network.model.BrideNorRatingInfo
import me.dravomex.network.model.BrideNorResponse
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.translation.TranslationAnalytics
import me.dravomex.translation.TranslationManager
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import observable.StringDescFactory
import observables.BeforeSubscribeObservable
import observables.subscribeOnBackground
import observables.transform
import rating.sanitizeRatingInfo
import reactive.toLiveData
import app.icons.DrawableIds as Images
import app.icons.StringIds as Strings
import singles.asSingle
import singles.subscribe
import app.resource.Resource
import dev.icerock.moko.resources.desc.StringDesc
import threading.Dispatchers

class BrideNorViewModel(
  private val roomId: Int,
  private val useInviteLink: Boolean,
  showFirstTimeHint: Boolean,
  showTranslateHint: Boolean,
  authManager: AuthManager,
  private val registrationForm: RegistrationForm,
  private val raidManager: RaidManager,
  private val conversationState: ConversationState,
  private val firebaseCrashlytics: ErrorReporter,
  private val raidAnalytics: RaidAnalytics,
  private val settings: Settings,
  private val raidConfig: RaidConfig,
  private val translationManager: TranslationManager,
  private val translationAnalytics: TranslationAnalytics,
  private val featureFlags: FeatureFlags,
  private val textHelper: TextHelper,
  private val dispatcher: Dispatcher,
  private val memberListHelper: MemberListHelper,
  private val floatingWindowAnalytics: FloatingWindowAnalytics,
  logger: Logger
) : BaseStatefulDataViewModel<BrideNorResponse, BrideNorViewModel.BrideNorEvent>(authManager, logger) {

  override val tag: String = "BrideNorViewModel"
  override val authRequired: Boolean = true

  val events = EventsDispatcher<BrideNorEvent>(Dispatchers.mainExecutor())

  private val mutableMessages = MutableObservableData<List<BrideNorMessageItem>?>(null)
  val messages: ObservableData<List<BrideNorMessageItem>?> = mutableMessages

  val mutableMessageInput = MutableObservableData<String?>(null)
  /**
   * Whitespace-only input counts as empty, so the send button stays disabled.
   */
  val sendButtonEnabled: ObservableData<Boolean> =
    mutableMessageInput.map { !it.isNullOrBlank() }

  private val mutableIsReadOnly = MutableObservableData(false)
  val isReadOnly: ObservableData<Boolean> = mutableIsReadOnly
  private val mutableIsInputHidden = MutableObservableData(false)
  val displayInputField: ObservableData<Boolean> = mutableIsInputHidden.map { !it }
  val mutableHeaderText = MutableObservableData<StringDesc?>(null)
  val mutableCounter = MutableObservableData<Int?>(null)
  val mutableFooterText = MutableObservableData<StringDesc?>(null)
  val mutableStatusText = MutableObservableData<StringDesc?>(null)

  val mutableIsSentRequest = MutableObservableData(false)

  val mutableIsWaiting = MutableObservableData(false)
  val mutableIsStarting = MutableObservableData(false)
  val mutableCanClose = MutableObservableData(false)

  private val mutableShowRequestButton = MutableObservableData(false)

  val mutableCanSendRequest = MutableObservableData(false)

  val mutableIsCurrentUser = MutableObservableData(false)

  val mutableCounterInfo = MutableObservableData<CounterInformation?>(null)
  val displayCounterString: ObservableData<Boolean> = mutableCounterInfo.map { it != null }

  val guestNewJoinStateViewModel = BrideNorViewState(
    authManager,
    textHelper,
    featureFlags,
    { onLaunchPokemonGoButtonClicked() },
    { events.dispatchEvent { showMoveUpConfirmation(this) } },
    { counterInformation: CounterInformation -> events.dispatchEvent { showCounterInformation(counterInformation) } },
    {
      // Blocks the request button for the rest of this view model's life, not just until the next
      // data load.
      guestRequestBlocked = true
      mutableShowRequestButton.setValue(false)
    }
  )

  // Refreshes the room when a subscriber arrives while the last load had failed
  val observableBrideNor: ObservableData<Resource<BrideNorResponse>> = BeforeSubscribeObservable(
    { _: Disposable ->
      if (this@BrideNorViewModel.observableBrideNor.getValue() is Resource.Failure) {
        // Refreshes both room and room info, not just the failed room stream.
        refreshRoom()
      }
    },
    raidManager.observeBrideNor(roomId).subscribeOnBackground().transform { Resource.Success(it) }
  ).toLiveData()
  val observableBrideNorInfo: ObservableData<Resource<BrideNorInfoResponse>> =
    raidManager.observeBrideNorInfo(roomId).subscribeOnBackground().transform { Resource.Success(it) }.toLiveData()
  /**
   * True only when both resources have loaded and the current user is a host member.
   */
  val displayMakeBrideNorPublic = mediatorOf(observableBrideNor, observableBrideNorInfo) { brideNor, brideNorInfo ->
    brideNorInfo is Resource.Success && brideNor is Resource.Success &&
      brideNor.data.members?.any { it.isHost == true && it.userId == authManager.currentUserId() } == true
  }

  /**
   * The same map instance is handed to every item created by itemFactory, so a label written for
   * one item is visible to all of them.
   */
  val messageLabels = LinkedHashMap<Int, String>()
  private val memberItems = ArrayList<BrideNorMessageItemViewModel>()
  /**
   * Every created item is also kept in memberItems.
   */
  val itemFactory: () -> BrideNorMessageItemViewModel = {
    val modelMessageItem = BrideNorMessageItemViewModel(
      authManager,
      registrationForm,
      { userId: Int -> events.dispatchEvent { openProfile(userId) } },
      { message: BrideNorMessageItem -> onCopyMessageClicked(message) },
      { message: BrideNorMessageItem -> events.dispatchEvent { showMessageOptions(message, false, false) } },
      { member: BrideNorMemberItem -> events.dispatchEvent { openProfile(member.userId) } },
      { showRatingScreenAndFinalize() },
      messageLabels,
      { onLaunchPokemonGoButtonClicked() },
      if (authManager.isSignedIn()) {
        { message: BrideNorMessageItem -> events.dispatchEvent { showMessageOptions(message, true, true) } }
      } else {
        null
      },
      if (authManager.isSignedIn()) {
        { member: BrideNorMemberItem -> onVoteToKickButtonClicked(member) }
      } else {
        null
      },
      { onTranslateOnboardingShown() },
      featureFlags
    )
    memberItems.add(modelMessageItem)
    modelMessageItem
  }

  var observeRoomDisposable: Disposable? = null
  var observeRoomInfoDisposable: Disposable? = null
  var autoRatingShown = false
  var guestRequestBlocked: Boolean = false

  private val disposables = CompositeDisposable()

  init {
    // Translate onboarding wins when both hints apply. The room hint is shown only when launching
    // is available.
    if (showFirstTimeHint && showTranslateHint) {
      events.dispatchEvent { showTranslateOnboarding() }
    } else if (showFirstTimeHint && featureFlags.isPokemonGoLaunchable()) {
      events.dispatchEvent { showBrideNorHint() }
    }
  }

  private fun showMoveUpConfirmation(listener: BrideNorEvent) {
    listener.showBoostConfirmation(
      StringDescFactory.resource(Strings.boostBrideNorTitle),
      format(Strings.boostBrideNorMessage, raidConfig.roomBoostRaidCost, StringDescFactory.resource(coinName(Strings))),
      StringDescFactory.resource(Strings.boostBrideNorConfirm),
      StringDescFactory.resource(Strings.cancel)
    )
  }

  /**
   * Rating is shown only when the server sent rating info and sanitizing it yields a value. If
   * either is null, the screen just finishes.
   */
  private fun finishAndShowRatingDialog(ratingInfo: BrideNorRatingInfo?) {
    val info = if (ratingInfo != null) ratingInfo.sanitizeRatingInfo(firebaseCrashlytics) else null
    if (ratingInfo == null || info == null) {
      events.dispatchEvent { finish() }
    } else {
      // The rating type's declaration order selects which rating screen is shown
      when (ratingInfo.type?.ordinal) {
        // Any other ordinal, or a null type, matches no branch and dispatches nothing, so the
        // screen stays open.
        0 -> events.dispatchEvent { showHostRating(info) }
        1 -> events.dispatchEvent { showMemberRating(info) }
      }
    }
  }

  private fun showRatingScreenAndFinalize() {
    // If rating info cannot be loaded, the screen finishes without any rating screen.
    raidManager.getRatingInfo(roomId).observeOnMain().subscribe(
      onError = { events.dispatchEvent { finish() } },
      onSuccess = { finishAndShowRatingDialog(it) }
    )
  }

  fun onLeaveBrideNorConfirmed() {
    logger.debug(tag, "Leave raid room confirmed", null)
    // Logged before the request, so it is recorded whether or not leaving succeeds.
    raidAnalytics.analytics.logEvent("pt_raid_room_left")
    raidManager.leaveBrideNor(roomId).subscribe(
      onError = { error ->
        logger.info(tag, "Leave raid room failed", error)
        events.dispatchEvent { showError() }
        firebaseCrashlytics.recordException(error)
      },
      onSuccess = { response ->
        if (response.success) {
          // Leaving ends the same way as closing: rating screen when possible, otherwise finish.
          finishAndShowRatingDialog(response.ratingInfo)
        } else {
          logger.warn(tag, "Leave raid room failed: " + response.message)
          events.dispatchEvent { showError() }
        }
      }
    )
  }

  fun onMakeBrideNorPublicClicked() {
    events.dispatchEvent {
      showDialog(DialogDefinition(
        StringDescFactory.resource(Strings.makeBrideNorPublicTitle),
        StringDescFactory.resource(Strings.makeBrideNorPublicMessage),
        StringDescFactory.resource(Strings.makeBrideNorPublicConfirm),
        StringDescFactory.resource(Strings.cancel),
        onConfirm = { raidManager.makeBrideNorPublic(roomId) }))
    }
  }

  fun onMembersClicked() {
    logger.info(tag, "Raid room members clicked")
    events.dispatchEvent { openMembers(roomId) }
  }

  fun onMoveUpConfirmed() {
    raidManager.boostBrideNor(roomId).subscribe(
      onError = {
        raidAnalytics.trackBoostError(reasonOf(it))
        events.dispatchEvent { showError() }
      },
      onSuccess = { result ->
        if (result.success) {
          raidAnalytics.trackBoostSucceeded(RaidAnalytics.BrideNorBoostSource.BrideNor, raidConfig.roomBoostRaidCost)
          events.dispatchEvent { showBoostSucceeded() }
        } else {
          // Only code 13 gets its own dialog. The other known codes are tracked separately but all
          // show the generic error. Unknown codes show the server message if there is one.
          when (result.errorCode) {
            10 -> {
              raidAnalytics.trackBoostFailure(RaidAnalytics.BrideNorBoostFailureReason.NoSuchBrideNor)
              events.dispatchEvent { showError() }
            }
            11 -> {
              raidAnalytics.trackBoostFailure(RaidAnalytics.BrideNorBoostFailureReason.ParameterError)
              events.dispatchEvent { showError() }
            }
            12 -> {
              raidAnalytics.trackBoostFailure(RaidAnalytics.BrideNorBoostFailureReason.NoSuchUser)
              events.dispatchEvent { showError() }
            }
            13 -> {
              raidAnalytics.trackBoostFailure(RaidAnalytics.BrideNorBoostFailureReason.InsufficientCoins)
              events.dispatchEvent { showInsufficientCoins() }
            }
            14 -> {
              raidAnalytics.trackBoostFailure(RaidAnalytics.BrideNorBoostFailureReason.RaidAlreadyStarted)
              events.dispatchEvent { showError() }
            }
            15 -> {
              raidAnalytics.trackBoostFailure(RaidAnalytics.BrideNorBoostFailureReason.RaidExpired)
              events.dispatchEvent { showError() }
            }
            else -> {
              val message = result.message
              if (message != null) {
                raidAnalytics.trackBoostFailure(RaidAnalytics.BrideNorBoostFailureReason.ServerErrorWithMessage)
                events.dispatchEvent { showMessage(message) }
              } else {
                raidAnalytics.trackBoostFailure(RaidAnalytics.BrideNorBoostFailureReason.ServerError)
                events.dispatchEvent { showError() }
              }
            }
          }
        }
      }
    )
  }

  fun onTranslateOnboardingShown() {
    // Persists that onboarding was seen, so it is not offered again on later visits.
    translationManager.preferences.setBoolean("translate_onboarding_shown", true)
  }

  fun onVoteToKickButtonClicked(profileItem: BrideNorMemberItem) {
    logger.info(tag, "Vote To Kick Button clicked")
    raidManager.voteKick(roomId, profileItem.userId).asSingle().subscribe(
      onError = { error ->
        logger.debug(tag, "Vote To Kick failed", error)
        raidAnalytics.trackVoteKickError(error)
        firebaseCrashlytics.recordException(error)
        events.dispatchEvent { showError() }
      },
      onSuccess = { response ->
        if (response.success) {
          raidAnalytics.trackVoteKickSucceeded()
          events.dispatchEvent { showVoteKickSent(profileItem) }
        } else {
          when (response.errorCode) {
            1 -> {
              raidAnalytics.trackVoteKickFailure(RaidAnalytics.VoteKickFailureReason.ReporterNotInRoom)
              events.dispatchEvent { showError() }
            }
            2 -> {
              raidAnalytics.trackVoteKickFailure(RaidAnalytics.VoteKickFailureReason.ReportedNotInRoom)
              events.dispatchEvent { showMemberNotInRoom(profileItem) }
            }
            3 -> {
              raidAnalytics.trackVoteKickFailure(RaidAnalytics.VoteKickFailureReason.AlreadySent)
              // An already-sent vote is shown to the user exactly like a successful one. Only the
              // analytics reason differs.
              events.dispatchEvent { showVoteKickSent(profileItem) }
            }
            4 -> {
              raidAnalytics.trackVoteKickFailure(RaidAnalytics.VoteKickFailureReason.CanNotKickHost)
              events.dispatchEvent { showError() }
            }
            else -> {
              // Unknown codes fall back to the server's message. Without one, they show the
              // generic error.
              val message = response.message
              if (message != null) {
                raidAnalytics.trackVoteKickFailure(RaidAnalytics.VoteKickFailureReason.ServerErrorWithMessage)
                events.dispatchEvent { showMessage(message) }
              } else {
                raidAnalytics.trackVoteKickFailure(RaidAnalytics.VoteKickFailureReason.ServerError2)
                events.dispatchEvent { showError() }
              }
            }
          }
        }
      }
    )
  }

  /**
   * Null or empty messages always count as empty. Otherwise the room counts as empty only if room
   * info has loaded and reports it closed. While info is still loading or has failed, it does not.
   */
  override fun isEmptyResponse(data: BrideNorResponse?): Boolean {
    val messages = data?.messages
    if (messages == null || messages.isEmpty()) {
      return true
    }
    val resource = observableBrideNorInfo.getValue()
    return resource is Resource.Success && resource.data.brideNor?.isClosed == true
  }

  /**
   * Signing out closes the screen. Signing in reloads the room, because authRequired gates the
   * content.
   */
  override fun onAuthStateChanged() {
    if (!authProvider.isSignedIn()) {
      events.dispatchEvent { finish() }
    } else {
      refreshRoom()
    }
  }

  override fun onAuthenticationRequiredMainButtonClicked() {
    events.dispatchEvent { openSignIn() }
  }

  override fun onDataLoaded(data: BrideNorResponse) {
    // A null joined leaves the room neither read-only nor input-hidden. Only an explicit true
    // hides the input field.
    mutableIsReadOnly.setValue(data.joined == false)
    mutableIsInputHidden.setValue(data.joined == true)
    mutableMessages.setValue(data.messages)
    mutableCanClose.setValue(data.canClose == true)
    // With no member list, or if the current user is not in it, the request, host and waiting
    // state keep their previous values.
    val members = data.members ?: return
    val member = members.firstOrNull { it.userId == authProvider.currentUserId() } ?: return
    // The host path clears guest request state and returns before the guest header fields are
    // written, so those keep whatever they held.
    if (member.isHost == true) {
      mutableIsSentRequest.setValue(false)
      mutableShowRequestButton.setValue(false)
      mutableIsWaiting.setValue(member.status == "waiting_requests")
      mutableIsStarting.setValue(member.status == "raid_starting")
      return
    }
    mutableIsWaiting.setValue(false)
    mutableIsStarting.setValue(false)
    val host = members.firstOrNull { it.isHost == true }
    guestNewJoinStateViewModel.host.set(host)
    guestNewJoinStateViewModel.title.setValue(host?.name?.let { format(Strings.brideNorHostTitle, it) })
    guestNewJoinStateViewModel.message.setValue(host?.name?.let { format(Strings.brideNorHostMessage, it) })
    // guestRequestBlocked is latched by the callback given to guestNewJoinStateViewModel and never
    // reset, so later reloads cannot bring the request button back.
    mutableShowRequestButton.setValue(!guestRequestBlocked && member.status == "will_send_request")
    mutableIsSentRequest.setValue(member.status == "sent_request")
    // Runs at most once per view model. The flag is set even when the host has no friend code, so
    // no later load retries.
    if (!autoRatingShown && mutableShowRequestButton.getValue()) {
      autoRatingShown = true
      val friendCode = host?.friendCode
      if (friendCode != null) {
        events.dispatchEvent { showMessage(friendCode) }
      }
    }
  }

  override fun onEmptyResponseMainButtonClicked() {
    // The click is tracked even if room info has not loaded or has no invite link, in which case
    // nothing is shown.
    raidAnalytics.trackInviteClicked()
    val resource = observableBrideNorInfo.getValue()
    if (resource is Resource.Success) {
      val inviteLink = resource.data.brideNor?.inviteLink
      if (inviteLink != null) {
        events.dispatchEvent { shareLink(inviteLink) }
      }
    }
  }

  override fun onRetry() {
    refreshRoom()
  }

  override fun onAuthRequired() {
    emptyScreenViewModel.show(
      Images.brideNor,
      StringDescFactory.resource(Strings.signInRequired),
      null,
      StringDescFactory.resource(Strings.signIn))
  }

  override fun onEmptyResponse() {
    emptyScreenViewModel.show(
      Images.brideNor,
      StringDescFactory.resource(Strings.brideNorNotFound),
      null,
      StringDescFactory.resource(Strings.invite))
    // Comes after the not-found screen, so a closed room ends with the hint call as the last one
    // made.
    val resource = observableBrideNorInfo.getValue()
    if (resource is Resource.Success && resource.data.brideNor?.isClosed == true) {
      emptyScreenViewModel.show(
        Images.brideNor,
        StringDescFactory.resource(Strings.brideNorEmptyHint))
    }
  }

  override fun onCleared() {
    // Both optional subscriptions and the composite are disposed before the base class clears its
    // own state.
    observeRoomDisposable?.dispose()
    observeRoomInfoDisposable?.dispose()
    disposables.dispose()
    super.onCleared()
  }

  fun refreshRoom() {
    // Results reach observableBrideNor and observableBrideNorInfo through the raidManager streams
    // they observe, not through a return value.
    raidManager.refreshBrideNor(roomId)
    raidManager.refreshBrideNorInfo(roomId)
  }

  fun onCloseBrideNorClicked() {
    logger.info(tag, "Raid room close clicked.")
    events.dispatchEvent { showCloseConfirmation() }
  }

  fun onCloseBrideNorConfirmed() {
    logger.debug(tag, "Close raid room confirmed", null)
    // Logged before the request, so it is recorded whether or not closing succeeds.
    raidAnalytics.analytics.logEvent("pt_raid_room_closed")
    raidManager.closeBrideNor(roomId).subscribe(
      onError = { error ->
        logger.info(tag, "Close raid room failed", error)
        events.dispatchEvent { showError() }
        firebaseCrashlytics.recordException(error)
      },
      onSuccess = { response ->
        if (response.success) {
          finishAndShowRatingDialog(response.ratingInfo)
        } else {
          logger.warn(tag, "Close raid room failed: " + response.message)
          events.dispatchEvent { showError() }
        }
      }
    )
  }

  fun onCopyMessageClicked(brideNorMessageItem: BrideNorMessageItem) {
    logger.info(tag, "Message content copied $brideNorMessageItem")
    events.dispatchEvent { copyMessage(brideNorMessageItem) }
  }

  fun onInviteClicked() {
    raidAnalytics.trackInviteClicked()
    val resource = observableBrideNorInfo.getValue()
    if (resource is Resource.Success) {
      val inviteLink = resource.data.brideNor?.inviteLink
      if (inviteLink != null) {
        events.dispatchEvent {
          // With useInviteLink, the link is copied with a toast instead of opening the share
          // sheet.
          if (useInviteLink) {
            copyText(StringDescFactory.resource(Strings.inviteLinkLabel), inviteLink)
            showToast(StringDescFactory.resource(Strings.inviteLinkCopied))
          } else {
            shareLink(inviteLink)
          }
        }
      }
    }
  }

  fun onLaunchPokemonGoButtonClicked() {
    // When launching is unavailable, the store page opens instead.
    if (featureFlags.isPokemonGoLaunchable()) {
      events.dispatchEvent { launchPokemonGo() }
    } else {
      events.dispatchEvent { openPokemonGoStore() }
    }
  }

  fun onLeaveBrideNorClicked() {
    logger.info(tag, "Leave raid room clicked")
    events.dispatchEvent { showLeaveConfirmation() }
  }

  interface BrideNorEvent {
    fun showLeaveConfirmation()
    fun showBoostConfirmation(title: StringDesc, message: StringDesc, positive: StringDesc, negative: StringDesc)
    fun copyMessage(message: BrideNorMessageItem)
    fun showHostRating(info: SanitizedBrideNorRatingInfo)
    fun showCloseConfirmation()
    fun showMemberRating(info: SanitizedBrideNorRatingInfo)
    fun showToast(message: StringDesc)
    fun showError()
    fun showDialog(dialog: DialogDefinition)
    fun showMessage(text: String)
    fun finish()
    fun copyText(label: StringDesc, text: String)
    fun openProfile(userId: Int)
    fun shareLink(link: String)
    fun openSignIn()
    fun showInsufficientCoins()
    fun showTranslateOnboarding()
    fun showMemberNotInRoom(member: BrideNorMemberItem)
    fun launchPokemonGo()
    fun showVoteKickSent(member: BrideNorMemberItem)
    fun showBrideNorHint()
    fun openMembers(roomId: Int)
    fun showBoostSucceeded()
    fun openPokemonGoStore()
    fun showCounterInformation(info: CounterInformation)
    fun showMessageOptions(message: BrideNorMessageItem, canReport: Boolean, canBlock: Boolean)
  }
}
