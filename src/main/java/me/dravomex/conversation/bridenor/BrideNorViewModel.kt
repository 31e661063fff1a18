/*
 * Runs one chat room screen, picked by roomId. It observes the room and room-info streams from
 * raidManager and turns each loaded response into observable flags for the UI. User actions become
 * raidManager calls, and their results come back as BrideNorEvent calls dispatched on the main
 * looper. Each room emission passes through onStatefulDataChanged before observers see it. The
 * current user counts as host or guest on each load, by whether their member entry has isOwner
 * set. On success, leave, close and the rating request all end in finishAndShowRatingDialog.
 * onCleared disposes the subscriptions held in fields and in disposables.
 */
package me.dravomex.conversation.bridenor

import app.floating.FloatingWindowAnalytics
import auth.AuthManager
import app.menu.ConversationState
import app.ui.style.currencyName
import alert.support.DialogDefinition
import alert.support.StringResourceMapper as MemberListHelper
import alert.support.DateFormatting
import alert.support.CountryProvider
import app.logging2.ErrorReporter
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import app.observable.mediatorOf
import app.core.PokemonSearchIndex as Dispatcher
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.plusAssign
import app.util.errorCategory
import app.ui.BrideNorViewState
import app.logging.Logger2 as Logger
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import com.badoo.reaktive.single.observeOn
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
import app.observable.StringResolver as StringDescFactory
import observables.BeforeSubscribeObservable
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.observable.observeOn
import app.raid3.BrideNorUtilsKt
import recognition.toStateLiveData as toLiveData
import app.icons.DrawableIds as Images
import resources.Strings
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.observable.subscribe
import app.resource.Resource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import com.badoo.reaktive.single.doOnAfterFinally
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

/**
 * showFirstTimeHint and showTranslateHint are read only by init and are not stored. useInviteLink
 * decides whether onInviteClicked copies the invite link or shares it.
 */
class BrideNorViewModel(
  val roomId: Int,
  private val useInviteLink: Boolean,
  showFirstTimeHint: Boolean,
  showTranslateHint: Boolean,
  val authManager: AuthManager,
  val registrationForm: DateFormatting,
  val raidManager: RaidManager,
  val conversationState: ConversationState,
  val firebaseCrashlytics: ErrorReporter,
  val raidAnalytics: RaidAnalytics,
  val settings: CountryProvider,
  private val raidConfig: RaidConfig,
  val translationManager: TranslationManager,
  val translationAnalytics: TranslationAnalytics,
  private val featureFlags: FeatureFlags,
  val textHelper: TextHelper,
  private val dispatcher: Dispatcher,
  private val memberListHelper: MemberListHelper,
  private val floatingWindowAnalytics: FloatingWindowAnalytics,
  logger: Logger
) : BaseStatefulDataViewModel<BrideNorResponse>(authManager, logger) {

  override val tag: String = "BrideNorViewModel"
  override fun isAuthRequired(): Boolean = true

  /**
   * Every dispatchEvent block runs against the bound BrideNorEvent listener on a main-looper
   * executor, so the subscribe callbacks below can dispatch without switching threads first.
   */
  val events = EventsDispatcher<BrideNorEvent>(createExecutorOnMainLooper())

  private val mutableMessages = MutableObservableData<List<BrideNorMessageItem>?>(null)
  val messages: ObservableData<List<BrideNorMessageItem>?> = mutableMessages

  val mutableMessageInput = MutableObservableData<String?>(null)
  /**
   * A null, empty or whitespace-only input disables sending; for example, "  " maps to false.
   * onSendButtonClicked repeats the same check before it sends.
   */
  val sendButtonEnabled: ObservableData<Boolean> =
    mutableMessageInput.map { !it.isNullOrBlank() }

  private val mutableIsReadOnly = MutableObservableData(false)
  val isReadOnly: ObservableData<Boolean> = mutableIsReadOnly
  private val mutableIsInputHidden = MutableObservableData(false)
  /**
   * onDataLoaded sets mutableIsInputHidden from the room's isReadOnly flag, so a read-only room
   * hides the input field as well as marking itself read-only.
   */
  val displayInputField: ObservableData<Boolean> = mutableIsInputHidden.map { !it }
  val mutableHeaderText = MutableObservableData<StringDesc?>(null)
  val mutableCounter = MutableObservableData<Int?>(null)
  val mutableFooterText = MutableObservableData<StringDesc?>(null)
  val mutableStatusText = MutableObservableData<StringDesc?>(null)

  val mutableIsSentRequest = MutableObservableData(false)

  val mutableIsWaiting = MutableObservableData(false)
  val mutableIsStarting = MutableObservableData(false)
  val mutableCanClose = MutableObservableData(false)

  val mutableShowRequestButton = MutableObservableData(false)

  val mutableCanSendRequest = MutableObservableData(false)

  val mutableIsCurrentUser = MutableObservableData(false)

  val mutableCounterInfo = MutableObservableData<CounterInformation?>(null)
  /**
   * The init subscription sets mutableCounterInfo. When no counters entry matches the boss it sets
   * null, which hides the counter string again.
   */
  val displayCounterString: ObservableData<Boolean> = mutableCounterInfo.map { it != null }

  /**
   * The lambdas, in order: launch the game, dispatch the move-up confirmation, show counter info
   * (only while mutableCounterInfo is non-null, otherwise a no-op) and block the join request.
   */
  val guestNewJoinStateViewModel = BrideNorViewState(
    authManager,
    textHelper,
    featureFlags,
    { onLaunchPokemonGoButtonClicked() },
    { events.dispatchEvent { showMoveUpConfirmation(this) } },
    { mutableCounterInfo.value?.let { counterInformation -> events.dispatchEvent { showCounterInformation(counterInformation) } } },
    {
      // guestRequestBlocked is never reset here, so every later onDataLoaded keeps the request
      // button hidden for this view model.
      guestRequestBlocked = true
      mutableShowRequestButton.setValue(false)
    }
  )

  // Refreshes the room when a subscriber arrives while the last load had failed
  val observableBrideNor: ObservableData<Resource<BrideNorResponse>> = BeforeSubscribeObservable(
    { _: Disposable ->
      if (this@BrideNorViewModel.observableBrideNor.value is Resource.ResourceFailure) {
        // The lambda can read observableBrideNor's own value because it runs only when a
        // subscriber arrives, which is after the property has been assigned.
        refreshRoom()
      }
    },
    raidManager.getBrideNorState(roomId).observeOn(mainScheduler).doOnBeforeNext { onStatefulDataChanged(it) }
  ).toLiveData()
  /**
   * isEmptyResponse, onEmptyResponse, onInviteClicked and onEmptyResponseAction read the latest
   * value of this stream directly instead of subscribing to it.
   */
  val observableBrideNorInfo: ObservableData<Resource<BrideNorInfoResponse>> =
    raidManager.getBrideNorInfoState(roomId).toLiveData()
  /**
   * True only when both resources are loaded and a member with isOwner == true has the current
   * user's id. If members is null, any() is skipped, the result is null, and null == true gives
   * false.
   */
  val displayMakeBrideNorPublic = mediatorOf(observableBrideNor, observableBrideNorInfo) { brideNor, brideNorInfo ->
    brideNorInfo is Resource.ResourceLoaded && brideNor is Resource.ResourceLoaded &&
      brideNor.value.members?.any { it.isOwner == true && it.id == authManager.currentUserId() } == true
  }

  /**
   * The same map instance goes to every item that itemFactory builds.
   */
  val messageLabels = LinkedHashMap<Int, String>()
  private val memberItems = ArrayList<BrideNorMessageItemViewModel>()
  /**
   * Each call builds a new item view model whose callbacks dispatch through this view model's
   * events. The message-options and vote-kick lambdas are chosen at call time, so login state when
   * the item is created decides whether they exist. The vote-kick lambda finds the sender among
   * the loaded members and does nothing if the room is not loaded or the sender is not listed.
   */
  val itemFactory: () -> BrideNorMessageItemViewModel = {
    val modelMessageItem = BrideNorMessageItemViewModel(
      authManager,
      registrationForm,
      { userId: Int, _: String? -> events.dispatchEvent { openProfile(userId) } },
      { message: BrideNorMessageItem, _: Boolean, _: Boolean -> onCopyMessageClicked(message) },
      { message: BrideNorMessageItem -> events.dispatchEvent { showMessageOptions(message, false, false) } },
      { member: BrideNorMessageItem -> events.dispatchEvent { openProfile(member.senderId) } },
      { showRatingScreenAndFinalize() },
      messageLabels,
      { onLaunchPokemonGoButtonClicked() },
      if (authManager.isLoggedIn()) {
        { message: BrideNorMessageItem -> events.dispatchEvent { showMessageOptions(message, true, true) } }
      } else {
        // A logged-out user gets no options lambda for other users' messages.
        null
      },
      if (authManager.isLoggedIn()) {
        { message: BrideNorMessageItem -> (observableBrideNor.value as? Resource.ResourceLoaded)?.value?.members?.firstOrNull { it.id == message.senderId }?.let { member -> onVoteToKickButtonClicked(member) } }
      } else {
        // A logged-out user gets no vote-kick lambda.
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
  /**
   * Set the first time onDataLoaded shows the guest request button, so the host's welsaLix message
   * is dispatched at most once.
   */
  var autoRatingShown = false
  var guestRequestBlocked: Boolean = false

  /**
   * Holds the vote-kick and send subscriptions. onCleared disposes them.
   */
  private val disposables = CompositeDisposable()

  /** The states the satellite callbacks of the host, guest and send actions set. */
  val isSending = MutableObservableData(false)
  // The host's buttons: off until the room's members name the current user as its host.
  val startButtonEnabled = MutableObservableData(false)
  /**
   * onDataLoaded sets this flag together with startButtonEnabled: true for the host, false for a
   * guest.
   */
  val reOpenButtonEnabled = MutableObservableData(false)
  val guestMarkCompletedError = MutableObservableData(false)
  val mutableFriendshipButtonEnabled = MutableObservableData(true)
  var friendshipRequestInProgress = false
  val timerState: ObservableData<StringDesc> = MutableObservableData(null)

  /** The toolbar title: the room's name, else its gym's name, once room info has loaded. */
  val title: ObservableData<StringDesc?> = observableBrideNorInfo.map { resource ->
    (resource as? Resource.ResourceLoaded)?.value?.brideNor?.let { info -> (info.roomName ?: info.gymName).desc() }
  }
  /** The host may move the room up while room info says it is not boosted. */
  val canMoveUp: ObservableData<Boolean> = mediatorOf(displayMakeBrideNorPublic, observableBrideNorInfo) { isHost, info ->
    isHost == true && (info as? Resource.ResourceLoaded)?.value?.brideNor?.isBoosted != true
  }
  /** The message input takes text unless the room is read-only. */
  val inputEnabled: ObservableData<Boolean> = isReadOnly.map { it != true }
  /** The raid status icon's drawable id; nothing in the room's data names one yet. */
  val statusIconRes = MutableObservableData<Int?>(null)
  /** The send started from the screen's send button, disposed when another send starts. */
  var sendMessageDisposable: Disposable? = null

  /**
   * The translate hint takes priority. The first-time hint shows only when there is no translate
   * hint and the floating-window flag is on. The counter subscription ignores unloaded or
   * boss-less info. A match needs equal dex and equal variant, with null on either side treated as
   * 0; for example, a boss with dex 3 and variantId null matches an entry with dex 3 and variant 0
   * but not one with variant 1. A null counters list sets null.
   */
  init {
    if (showTranslateHint) {
      events.dispatchEvent { showTranslateOnboarding() }
    } else if (showFirstTimeHint && featureFlags.isFloatingWindowEnabled()) {
      events.dispatchEvent { showBrideNorHint() }
    }
    // The counter link: once room info is in, the raid counters entry of its boss (matched by dex
    // and variant, a missing variant counting as 0), as the room info handler of the raid
    // coordinator picks it.
    observeRoomInfoDisposable = raidManager.getBrideNorInfoState(roomId).observeOn(mainScheduler).subscribe(onNext = { info ->
      (info as? Resource.ResourceLoaded)?.value?.brideNor?.let { boss ->
        mutableCounterInfo.setValue(raidConfig.getRaidCounters()?.firstOrNull { it.dex == boss.dex && (it.variant ?: 0) == (boss.variantId ?: 0) })
      }
    })
  }

  /**
   * Takes the listener as a parameter because it is called inside a dispatchEvent block, where the
   * receiver is the listener. The message is formatted with the current boost cost from raidConfig
   * and the currency name.
   */
  fun showMoveUpConfirmation(listener: BrideNorEvent) {
    listener.showBoostConfirmation(
      StringDescFactory.resource(Strings.boostBrideNorTitle),
      format(Strings.boostBrideNorMessage, raidConfig.getRoomBoostRaidCost(), StringDescFactory.resource(Strings.currencyName())),
      StringDescFactory.resource(Strings.boostBrideNorConfirm),
      StringDescFactory.resource(Strings.cancel)
    )
  }

  /**
   * The screen finishes when either the raw info or its sanitized form is null. When the type is
   * null or its ordinal is anything other than 0 or 1, nothing is dispatched and the screen stays
   * open.
   */
  fun finishAndShowRatingDialog(ratingInfo: BrideNorRatingInfo?) {
    val info = if (ratingInfo != null) BrideNorUtilsKt.sanitizeRatingInfo(ratingInfo, firebaseCrashlytics, null) else null
    if (ratingInfo == null || info == null) {
      events.dispatchEvent { finish() }
    } else {
      // The rating type's declaration order selects which rating screen is shown
      when (ratingInfo.type?.ordinal) {
        0 -> events.dispatchEvent { showHostRating(info) }
        1 -> events.dispatchEvent { showMemberRating(info) }
      }
    }
  }

  /**
   * On error the screen finishes without a rating. A successful result, even a null one, goes to
   * finishAndShowRatingDialog, which decides between finish and a rating screen.
   */
  fun showRatingScreenAndFinalize() {
    raidManager.getBrideNorRating(roomId).observeOn(mainScheduler).subscribe(
      onError = { events.dispatchEvent { finish() } },
      onSuccess = { finishAndShowRatingDialog(it) }
    )
  }

  /**
   * The log and analytics event are recorded before the request, so they happen even when leaving
   * fails. A transport error and a response with success false both end in showError; only the
   * transport error is sent to the error reporter.
   */
  fun onLeaveBrideNorConfirmed() {
    logger.debug(tag, "Leave raid room confirmed", null)
    raidAnalytics.analytics.logEvent("pt_raid_room_left")
    raidManager.leaveBrideNor(roomId).subscribe(
      onError = { error ->
        logger.info(tag, "Leave raid room failed", error)
        events.dispatchEvent { showError() }
        firebaseCrashlytics.recordError(error)
      },
      onSuccess = { response ->
        if (response.success) {
          finishAndShowRatingDialog(response.ratingOptions)
        } else {
          logger.error(tag, "Leave raid room failed: " + response.message)
          events.dispatchEvent { showError() }
        }
      }
    )
  }

  /**
   * The dialog's positive action is an object built from this view model. Nothing changes until
   * the user confirms.
   */
  fun onMakeBrideNorPublicClicked() {
    events.dispatchEvent {
      showDialog(DialogDefinition(
        StringDescFactory.resource(Strings.makeBrideNorPublicTitle),
        StringDescFactory.resource(Strings.makeBrideNorPublicMessage),
        StringDescFactory.resource(Strings.makeBrideNorPublicConfirm),
        StringDescFactory.resource(Strings.cancel),
        onPositiveButtonClicked = BrideNorViewModelOnMakeBrideNorPublicClicked11(this@BrideNorViewModel)))
    }
  }

  fun onMembersClicked() {
    logger.info(tag, "Raid room members clicked", null)
    events.dispatchEvent { openMembers(roomId) }
  }

  /**
   * A failed result is mapped by resultCode. For example, code 13 logs InsufficientCoins and shows
   * the insufficient-coins screen instead of the generic error. Codes 10, 11, 12, 14 and 15 log
   * their named reasons and show the generic error. Any other code shows the server's message when
   * there is one.
   */
  fun onMoveUpConfirmed() {
    raidManager.boostBrideNor(roomId).subscribe(
      onError = {
        raidAnalytics.onBrideNorBoostFailed(errorCategory(it))
        events.dispatchEvent { showError() }
      },
      onSuccess = { result ->
        if (result.isSuccess) {
          // The cost is read from raidConfig when the success arrives, not when the boost was
          // confirmed.
          raidAnalytics.onBrideNorBoosted(RaidAnalytics.BrideNorBoostSource.BrideNor, raidConfig.getRoomBoostRaidCost())
          events.dispatchEvent { showBoostSucceeded() }
        } else {
          when (result.resultCode) {
            10 -> {
              raidAnalytics.onBrideNorBoostFailedWithReason(RaidAnalytics.BrideNorBoostFailureReason.NoSuchBrideNor)
              events.dispatchEvent { showError() }
            }
            11 -> {
              raidAnalytics.onBrideNorBoostFailedWithReason(RaidAnalytics.BrideNorBoostFailureReason.ParameterError)
              events.dispatchEvent { showError() }
            }
            12 -> {
              raidAnalytics.onBrideNorBoostFailedWithReason(RaidAnalytics.BrideNorBoostFailureReason.NoSuchUser)
              events.dispatchEvent { showError() }
            }
            13 -> {
              raidAnalytics.onBrideNorBoostFailedWithReason(RaidAnalytics.BrideNorBoostFailureReason.InsufficientCoins)
              events.dispatchEvent { showInsufficientCoins() }
            }
            14 -> {
              raidAnalytics.onBrideNorBoostFailedWithReason(RaidAnalytics.BrideNorBoostFailureReason.RaidAlreadyStarted)
              events.dispatchEvent { showError() }
            }
            15 -> {
              raidAnalytics.onBrideNorBoostFailedWithReason(RaidAnalytics.BrideNorBoostFailureReason.RaidExpired)
              events.dispatchEvent { showError() }
            }
            else -> {
              val message = result.message
              if (message != null) {
                raidAnalytics.onBrideNorBoostFailedWithReason(RaidAnalytics.BrideNorBoostFailureReason.ServerErrorWithMessage)
                events.dispatchEvent { showMessage(message) }
              } else {
                raidAnalytics.onBrideNorBoostFailedWithReason(RaidAnalytics.BrideNorBoostFailureReason.ServerError)
                events.dispatchEvent { showError() }
              }
            }
          }
        }
      }
    )
  }

  /**
   * Message items call this through their onboarding lambda. The flag is stored under this key in
   * the translation model store.
   */
  fun onTranslateOnboardingShown() {
    translationManager.modelStore.putBoolean("translate_onboarding_shown", true)
  }

  /**
   * The subscription goes into disposables, so it is cancelled with the view model. Result code 3
   * (already sent) shows the same vote-kick-sent confirmation as a success. Code 2 names the
   * member who is not in the room. Codes 1 and 4 show the generic error.
   */
  fun onVoteToKickButtonClicked(profileItem: BrideNorMemberItem) {
    logger.info(tag, "Vote To Kick Button clicked", null)
    disposables += raidManager.voteKickPlayer(roomId, profileItem.id).subscribe(
      onError = { error ->
        logger.debug(tag, "Vote To Kick failed", error)
        raidAnalytics.onVoteKickFailedWithException(error)
        firebaseCrashlytics.recordError(error)
        events.dispatchEvent { showError() }
      },
      onSuccess = { response ->
        if (response.success) {
          raidAnalytics.onVoteKickSucceeded()
          events.dispatchEvent { showVoteKickSent(profileItem) }
        } else {
          when (response.resultCode) {
            1 -> {
              raidAnalytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.ReporterNotInRoom)
              events.dispatchEvent { showError() }
            }
            2 -> {
              raidAnalytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.ReportedNotInRoom)
              events.dispatchEvent { showMemberNotInRoom(profileItem) }
            }
            3 -> {
              raidAnalytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.AlreadySent)
              events.dispatchEvent { showVoteKickSent(profileItem) }
            }
            4 -> {
              raidAnalytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.CanNotKickHost)
              events.dispatchEvent { showError() }
            }
            else -> {
              val message = response.message
              if (message != null) {
                raidAnalytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.ServerErrorWithMessage)
                events.dispatchEvent { showMessage(message) }
              } else {
                raidAnalytics.onVoteKickFailedWithReason(RaidAnalytics.VoteKickFailureReason.ServerError)
                events.dispatchEvent { showError() }
              }
            }
          }
        }
      }
    )
  }

  /**
   * A response with null or no messages counts as empty. Otherwise it counts as empty only if room
   * info has already loaded and reports the room closed. For example, five messages while room
   * info is still loading gives false.
   */
  override fun isEmptyResponse(data: BrideNorResponse): Boolean {
    val messages = data?.messages
    if (messages == null || messages.isEmpty()) {
      return true
    }
    val resource = observableBrideNorInfo.value
    return resource is Resource.ResourceLoaded && resource.value.brideNor?.isClosed == true
  }

  /**
   * Signing out closes the screen. Signing in reloads both the room and its info.
   */
  override fun onAuthStateChanged() {
    if (!authProvider.isLoggedIn()) {
      events.dispatchEvent { finish() }
    } else {
      refreshRoom()
    }
  }

  override fun onSignInClicked() {
    events.dispatchEvent { openSignIn() }
  }

  /**
   * The read-only flag drives both isReadOnly and the input field's visibility, and messages and
   * canClose are published before any member check.
   */
  override fun onDataLoaded(data: BrideNorResponse) {
    mutableIsReadOnly.setValue(data.isReadOnly == true)
    mutableIsInputHidden.setValue(data.isReadOnly == true)
    mutableMessages.setValue(data.messages)
    mutableCanClose.setValue(data.canClose == true)
    // With no members list, or when the current user is not in it, the method returns early and
    // the host and guest flags keep their last values.
    val members = data.members ?: return
    val member = members.firstOrNull { it.id == authProvider.currentUserId() } ?: return
    // Host branch: the host buttons are enabled, guest request state is cleared, and the waiting
    // and starting flags follow the host's userState.
    if (member.isOwner == true) {
      startButtonEnabled.setValue(true)
      reOpenButtonEnabled.setValue(true)
      mutableIsSentRequest.setValue(false)
      mutableShowRequestButton.setValue(false)
      mutableIsWaiting.setValue(member.userState == "waiting_requests")
      mutableIsStarting.setValue(member.userState == "raid_starting")
      return
    }
    // Guest branch: the host flags are cleared and the guest join view gets the host entry and
    // texts built from the host's username, or null texts when there is no host or username.
    mutableIsWaiting.setValue(false)
    mutableIsStarting.setValue(false)
    startButtonEnabled.setValue(false)
    reOpenButtonEnabled.setValue(false)
    val host = members.firstOrNull { it.isOwner == true }
    guestNewJoinStateViewModel.host.set(host)
    guestNewJoinStateViewModel.title.setValue(host?.username?.let { format(Strings.brideNorHostTitle, it) })
    guestNewJoinStateViewModel.message.setValue(host?.username?.let { format(Strings.brideNorHostMessage, it) })
    // The request button shows only while the guest is not blocked and their userState is
    // "will_send_request"; "sent_request" sets the sent flag instead.
    mutableShowRequestButton.setValue(!guestRequestBlocked && member.userState == "will_send_request")
    mutableIsSentRequest.setValue(member.userState == "sent_request")
    // autoRatingShown is set before the welsaLix null check, so a host without one is never
    // retried on later loads.
    if (!autoRatingShown && mutableShowRequestButton.value == true) {
      autoRatingShown = true
      val friendCode = host?.welsaLix
      if (friendCode != null) {
        events.dispatchEvent { showMessage(friendCode) }
      }
    }
  }

  /**
   * The share analytics event is logged even when room info is not loaded or has no invite link,
   * in which case nothing is shared.
   */
  override fun onEmptyResponseAction() {
    raidAnalytics.onRaidShared()
    val resource = observableBrideNorInfo.value
    if (resource is Resource.ResourceLoaded) {
      val inviteLink = resource.value.brideNor?.inviteLink
      if (inviteLink != null) {
        events.dispatchEvent { shareLink(inviteLink) }
      }
    }
  }

  override fun onRetry() {
    refreshRoom()
  }

  /**
   * The empty screen prompts the user to sign in, with a sign-in action.
   */
  override fun onAuthRequired() {
    emptyScreenViewModel.show(
      Images.brideNor,
      StringDescFactory.resource(Strings.signInRequired),
      null,
      StringDescFactory.resource(Strings.signIn))
  }

  /**
   * The not-found screen with an invite action is always shown first. If room info then reports
   * the room closed, show is called again with only the image and hint text.
   */
  override fun onEmptyResponse() {
    emptyScreenViewModel.show(
      Images.brideNor,
      StringDescFactory.resource(Strings.brideNorNotFound),
      null,
      StringDescFactory.resource(Strings.invite))
    val resource = observableBrideNorInfo.value
    if (resource is Resource.ResourceLoaded && resource.value.brideNor?.isClosed == true) {
      emptyScreenViewModel.show(
        Images.brideNor,
        StringDescFactory.resource(Strings.brideNorEmptyHint))
    }
  }

  /**
   * Both field subscriptions and the composite are disposed before the base class clears.
   */
  override fun onCleared() {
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

  /**
   * This only asks for confirmation; onCloseBrideNorConfirmed does the closing.
   */
  fun onCloseBrideNorClicked() {
    logger.info(tag, "Raid room close clicked.", null)
    events.dispatchEvent { showCloseConfirmation() }
  }

  /**
   * Same flow as leaving: on success the rating dialog is built from response.ratingOptions. A
   * failed response is logged with its message and shows the generic error; a transport error is
   * also sent to the error reporter.
   */
  fun onCloseBrideNorConfirmed() {
    logger.debug(tag, "Close raid room confirmed", null)
    raidAnalytics.analytics.logEvent("pt_raid_room_closed")
    raidManager.closeBrideNor(roomId).subscribe(
      onError = { error ->
        logger.info(tag, "Close raid room failed", error)
        events.dispatchEvent { showError() }
        firebaseCrashlytics.recordError(error)
      },
      onSuccess = { response ->
        if (response.success) {
          finishAndShowRatingDialog(response.ratingOptions)
        } else {
          logger.error(tag, "Close raid room failed: " + response.message)
          events.dispatchEvent { showError() }
        }
      }
    )
  }

  /**
   * The log line embeds the whole item through its string form.
   */
  fun onCopyMessageClicked(brideNorMessageItem: BrideNorMessageItem) {
    logger.info(tag, "Message content copied $brideNorMessageItem", null)
    events.dispatchEvent { copyMessage(brideNorMessageItem) }
  }

  /** A long click on the user's own or a system message (OnMessageLongClicked1): no kick or report applies, so it copies. */
  fun handleLongClickedMessage(brideNorMessageItem: BrideNorMessageItem) = onCopyMessageClicked(brideNorMessageItem)

  /**
   * The share analytics event is logged before the checks. With useInviteLink the link is copied
   * under a label and a toast confirms it; otherwise it is shared. Nothing is dispatched when room
   * info is not loaded or has no link.
   */
  fun onInviteClicked() {
    raidAnalytics.onRaidShared()
    val resource = observableBrideNorInfo.value
    if (resource is Resource.ResourceLoaded) {
      val inviteLink = resource.value.brideNor?.inviteLink
      if (inviteLink != null) {
        events.dispatchEvent {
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

  /**
   * The floating-window flag decides between launching the game and opening its store page.
   */
  fun onLaunchPokemonGoButtonClicked() {
    if (featureFlags.isFloatingWindowEnabled()) {
      events.dispatchEvent { launchPokemonGo() }
    } else {
      events.dispatchEvent { openPokemonGoStore() }
    }
  }

  /**
   * Sends the typed message to the room; OnSendButtonClicked11-13 mark sending, report a failure
   * and clear the input.
   */
  fun onSendButtonClicked() {
    // Same guard as sendButtonEnabled, so a blank input never reaches raidManager.
    val message = mutableMessageInput.value
    if (message.isNullOrBlank()) return
    OnSendButtonClicked11(this).invoke()
    // isSending is reset in doOnAfterFinally, so it clears after both success and error. The
    // subscription is held in disposables, so clearing the view model cancels it.
    disposables.add(
      raidManager.sendMessage(roomId, message).observeOn(mainScheduler)
        .doOnAfterFinally { isSending.setValue(false) }
        .subscribe(onError = OnSendButtonClicked12(this), onSuccess = OnSendButtonClicked13(this))
    )
  }

  fun isFloatingWindowEnabled(): Boolean = featureFlags.isFloatingWindowEnabled()

  fun onShowAsFloatingWindowClicked() {
    // These dispatch prebuilt event objects instead of inline blocks.
    events.dispatchEvent(BrideNorViewModelOnShowAsFloatingWindowClicked1)
  }

  fun onFloatingWindowPermissionGranted() {
    events.dispatchEvent(FloatingWindowGrantedEvent.INSTANCE)
  }

  fun onFloatingWindowPermissionDenied() {
    events.dispatchEvent(FloatingWindowDeniedEvent.INSTANCE)
  }

  fun onEarnMoreCoinsButtonClicked() {
    events.dispatchEvent(EarnMoreCoinsClickedEvent.INSTANCE)
  }

  fun onMoveUpActionClicked() {
    // The event object is built from this view model.
    events.dispatchEvent(OnMoveUpActionClicked1(this))
  }

  fun onLeaveBrideNorClicked() {
    logger.info(tag, "Leave raid room clicked", null)
    events.dispatchEvent { showLeaveConfirmation() }
  }

  /**
   * The screen-side actions that this view model triggers. Here they are called only through
   * events.dispatchEvent, so they run on the main looper.
   */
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
    fun showMessageOptions(message: BrideNorMessageItem, displayKick: Boolean, displayReport: Boolean)
    fun reportMember(member: BrideNorMemberItem)
    fun kickMember(member: BrideNorMemberItem)
    fun showAsFloatingWindow()
    fun startFloatingWindow()
    fun updateMessage(message: BrideNorMessageItem)
    fun openUrl(url: String)
    fun openCoinStore()
    fun handleInput(input: String)
    fun hideInputField()
    fun showInputField()
  }
}
