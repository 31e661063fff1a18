/*
 * Backs the clan detail screen. It asks the clan store for one clan's state and turns each loaded
 * response into observable fields the view binds to. One-off view actions go through the events
 * dispatcher. Subscribing to observableResponse triggers reload(), and each new state reaches
 * onStatefulDataChanged on the main scheduler before it reaches the LiveData. Member and
 * join-request rows are built by the two factories, whose callbacks route back into this model's
 * click handlers. Kicking and leaving call the store, observe on the main thread, and report
 * failures to the error reporter and the view.
 */
package me.dravomex.clan.info

import android.os.Parcelable

import auth.AuthManager

import com.badoo.reaktive.single.subscribe

import recognition.toStateLiveData

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.ObservableData as LiveData
import app.observable.MutableObservableData as MutableLiveData
import app.observable.map
import app.observable.mergeWith
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.desc.StringDesc

import alert.support.DialogDefinition

import clan.ClanJoinRequestViewModel
import clan.ClanMemberViewModel

import kotlinx.parcelize.Parcelize

import app.logging.Logger2 as Logger

import me.dravomex.app.FeatureFlags
import me.dravomex.clan.ClanAnalytics
import me.dravomex.clan.ClanColor
import me.dravomex.clan.ClanLogo
import app.clan.ClanStore as ClanManager
import me.dravomex.extensions.format
import me.dravomex.extensions.mapStringToVisibility
import me.dravomex.network.model.ClanJoinRequestItem
import me.dravomex.network.model.ClanMemberItem
import me.dravomex.network.model.ClanResponse
import me.dravomex.viewmodel.BaseStatefulDataViewModel

import app.logging2.ErrorReporter

import resources.Strings

import me.dravomex.extensions.singleOnMainThread as observeOnMain

import app.resource.Resource as StatefulData

import app.raid3.BrideNorUtilsKt

import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.observable.doOnBeforeSubscribe


/**
 * clanId selects which clan the store loads and acts on; navigationSource decides whether the
 * invite share fires and which analytics join flow applies. featureFlags and authManager are
 * captured by the row factories rather than stored as fields.
 */
class ClanInfoViewModel(
  @JvmField val clanId: String,
  @JvmField val navigationSource: NavigationSource,
  @JvmField val clanManager: ClanManager,
  @JvmField val analytics: ClanAnalytics,
  @JvmField val crashlytics: ErrorReporter,
  featureFlags: FeatureFlags,
  authManager: AuthManager,
  logger: Logger
) : BaseStatefulDataViewModel<ClanResponse>(authManager, logger) {

  override val tag = "ClanInfoViewModel"
  /**
   * Events are executed on the main looper, so view callbacks run on the UI thread even when
   * dispatched from a background callback.
   */
  @JvmField val events = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

  // state fields
  @JvmField val clanName = MutableLiveData<String?>(null)
  /**
   * Starts as the default logo; onDataLoaded can set it to null when the clan has no logo or
   * findByKey finds no match for its key.
   */
  @JvmField val clanLogo = MutableLiveData<ImageResource?>(ClanLogo.default.imageRes)
  @JvmField val clanColor = MutableLiveData(ClanColor.Primary.hex)
  @JvmField val clanTag = MutableLiveData<String?>(null)
  @JvmField val hasTag: LiveData<Boolean> = clanTag.mapStringToVisibility()
  @JvmField val isPublic = MutableLiveData(false)
  @JvmField val isLoading = MutableLiveData(true)
  @JvmField val isJoinPending = MutableLiveData(false)
  @JvmField val canJoin = MutableLiveData(true)

  /**
   * Stays null until data loads, so isOwner is false before then. A member row built by
   * clanMemberItemFactory before that point receives isOwner as false.
   */
  private var ownerId: Int? = null
  /**
   * Set before the share event is dispatched, so later reloads never repeat the invite share for
   * this model instance.
   */
  private var shareShown = false

  @JvmField val joinRequests = MutableLiveData<List<ClanJoinRequestItem>?>(null)
  /**
   * A null list counts as zero, so the title is still formatted before data arrives.
   */
  @JvmField val joinRequestsTitle: LiveData<StringDesc> =
    joinRequests.map { Strings.membersPendingJoinRequests.format(it?.size ?: 0) }
  /**
   * False for both null and empty lists.
   */
  @JvmField val displayJoinRequestsTitle: LiveData<Boolean> = joinRequests.map { !it.isNullOrEmpty() }

  @JvmField val members = MutableLiveData<List<ClanMemberItem>?>(null)
  @JvmField val membersCountText = MutableLiveData<StringDesc?>(null)
  @JvmField val displayMembersTitle: LiveData<Boolean> = members.map { !it.isNullOrEmpty() }

  /**
   * Section titles show only when both lists are non-empty; two join requests with zero members
   * gives true && false, so false.
   */
  @JvmField val showSectionTitles: LiveData<Boolean> = displayJoinRequestsTitle.mergeWith(displayMembersTitle) { a, b -> a && b }

  @JvmField val isCurrentUserMember = MutableLiveData(false)

  /**
   * Handed to every join-request row as its requesterIds.
   */
  val collapsedIds = mutableListOf<String>()

  /**
   * Handed to every join-request row as its ignoredIds.
   */
  val expandedIds = mutableListOf<String>()

  /**
   * Every row the join-request factory builds is appended here, in creation order.
   */
  val joinRequestItems = mutableListOf<ClanJoinRequestViewModel>()

  /** Items factories. */
  val clanMemberItemFactory: () -> ClanMemberViewModel = {
    ClanMemberViewModel(
      isOwner,
      authManager,
      { member: ClanMemberItem -> onClanMemberItemClicked(member) },
      { member: ClanMemberItem -> onActionsButtonClicked(member) },
      { member: ClanMemberItem -> onActionsButtonClicked(member) },
      { dialog: DialogDefinition -> events.dispatchEvent { showDialog(dialog) } },
      featureFlags
    )
  }

  /**
   * Each call builds a row whose accept, deny and click callbacks route to this model's handlers.
   * It records the row, then gives it the shared id lists, calling updateButtonState after each
   * assignment.
   */
  val clanJoinRequestItemViewModelFactory: () -> ClanJoinRequestViewModel = {
    ClanJoinRequestViewModel(
      { joinRequest: ClanJoinRequestItem -> onRequestAcceptButtonClicked(joinRequest) },
      { joinRequest: ClanJoinRequestItem -> onRequestDenyButtonClicked(joinRequest) },
      { joinRequest: ClanJoinRequestItem -> onClanJoinRequestItemClicked(joinRequest) },
      featureFlags
    ).apply {
      joinRequestItems.add(this)
      requesterIds = this@ClanInfoViewModel.collapsedIds
      updateButtonState()
      ignoredIds = this@ClanInfoViewModel.expandedIds
      updateButtonState()
    }
  }

  // data logic methods
  override fun isAuthRequired(): Boolean = false

  /**
   * Every subscription triggers reload(), so binding the view starts a load. Each state is
   * switched to the main scheduler and passed to onStatefulDataChanged before the LiveData sees
   * it.
   */
  val observableResponse: LiveData<StatefulData<ClanResponse>> =
    clanManager.clanState(clanId).doOnBeforeSubscribe { reload() }.observeOn(mainScheduler)
      .doOnBeforeNext(::onStatefulDataChanged)
      .toStateLiveData()

  /** Whether the signed-in user is the clan's admin. */
  val isOwner: Boolean
    get() = authProvider.isLoggedIn() && ownerId == authProvider.userId

  /**
   * Ownership and membership both depend on the signed-in user, so a change of auth reloads the
   * clan rather than recomputing locally.
   */
  override fun onAuthStateChanged() = reload()

  /**
   * A response without a clan counts as empty even if the request itself succeeded.
   */
  override fun isEmptyResponse(response: ClanResponse): Boolean = response.clan == null

  /**
   * Every field has a fallback when clan is null. For example, trainerCount 12 with a null
   * maxTrainerCount formats as (12, 0), and a null canJoin makes isPublic false.
   */
  override fun onDataLoaded(data: ClanResponse) {
    ownerId = data.clan?.adminUserId
    clanName.value = data.clan?.name
    clanLogo.value = data.clan?.logo?.let { ClanLogo.findByKey(it)?.imageRes }
    clanColor.value = data.clan?.color ?: ClanColor.Primary.hex
    clanTag.value = data.clan?.description
    isPublic.value = data.clan?.canJoin ?: false
    // Only the exact status "pending" counts; a null joinStatus or any other value gives false.
    isJoinPending.value = data.clan?.joinStatus?.status == "pending"
    joinRequests.value = data.clan?.joinRequests
    members.value = data.clan?.members
    membersCountText.value =
      Strings.joinCountFormat.format(data.clan?.trainerCount ?: 0, data.clan?.maxTrainerCount ?: 0)
    // A signed-out user is never a member, and a null members list also gives false.
    isCurrentUserMember.value = (
      if (authProvider.isLoggedIn()) {
        data.clan?.members?.any { it.userId == authProvider.userId } ?: false
      } else {
        false
      }
      )
    // Fires only for the Invite source, once per model. If shareLink is null, the event still runs
    // but does nothing, and shareShown stays true.
    if (navigationSource == NavigationSource.Invite && data.clan != null && !shareShown) {
      shareShown = true
      events.dispatchEvent { data.clan?.shareLink?.let { copyIntoShareIntent(it) } }
    }
  }

  // action methods
  override fun onRetry() = reload()

  /**
   * Kicks the trainer out of the clan, banning them when [permanentKick] is set, and reports the outcome.
   */
  fun kickTrainer(item: ClanMemberItem, permanentKick: Boolean) {
    // A member without a userId is ignored. A missing username or clan name becomes an empty
    // string in the messages.
    val userId = item.userId ?: return
    val username = item.username ?: ""
    val clanName = this.clanName.value ?: ""
    // onError covers transport failures and is reported as NetworkError. A delivered result is
    // decoded below by isSuccess and resultCode.
    clanManager.kickTrainer(clanId, userId, permanentKick)
      .observeOnMain()
      .subscribe(
        onError = {
          crashlytics.recordError(it)
          analytics.reportMemberKickFailed(permanentKick, ClanAnalytics.ClanMemberKickFailReason.NetworkError)
          events.dispatchEvent { showError(Strings.kickTrainerFailed.format()) }
        },
        onSuccess = { result ->
          if (result.isSuccess) {
            // Records the kick method: "kick_and_ban" when permanentKick is true, otherwise
            // "kick".
            analytics.analytics.logEventWithParams(
              "pt_clan_member_kicked",
              "method" to if (permanentKick) "kick_and_ban" else "kick"
            )
            // Success is shown through showError too, with the banned or kicked text chosen by
            // permanentKick.
            events.dispatchEvent {
              showError((if (permanentKick) Strings.trainerBanned else Strings.trainerKicked).format(username, clanName))
            }
          } else {
            // Code 1 maps to NotAuthorized, 2 to NotInClan and 3 to InvalidParameters. Any other
            // code, say 7, reports ServerErrorWithMessage and shows the server message if one is
            // present, else ServerError with the generic text. Codes 1 and 3 show the same generic
            // text as message-less failures.
            when (result.resultCode) {
              1 -> {
                analytics.reportMemberKickFailed(permanentKick, ClanAnalytics.ClanMemberKickFailReason.NotAuthorized)
                events.dispatchEvent { showError(Strings.kickTrainerFailedFor.format(username)) }
              }
              2 -> {
                analytics.reportMemberKickFailed(permanentKick, ClanAnalytics.ClanMemberKickFailReason.NotInClan)
                events.dispatchEvent { showError(Strings.trainerNotInClan.format(username, clanName)) }
              }
              3 -> {
                analytics.reportMemberKickFailed(
                  permanentKick,
                  ClanAnalytics.ClanMemberKickFailReason.InvalidParameters
                )
                events.dispatchEvent { showError(Strings.kickTrainerFailedFor.format(username)) }
              }
              else -> {
                if (result.message != null) {
                  analytics.reportMemberKickFailed(
                    permanentKick,
                    ClanAnalytics.ClanMemberKickFailReason.ServerErrorWithMessage
                  )
                  events.dispatchEvent { showError(Strings.kickTrainerFailedWithMessage.format(result.message.orEmpty())) }
                } else {
                  analytics.reportMemberKickFailed(permanentKick, ClanAnalytics.ClanMemberKickFailReason.ServerError)
                  events.dispatchEvent { showError(Strings.kickTrainerFailedFor.format(username)) }
                }
              }
            }
          }
        }
      )
  }

  /**
   * Only asks the store to load; the result arrives through the clanState stream behind
   * observableResponse.
   */
  fun reload() {
    clanManager.loadClan(clanId)
  }

  /** The dispatcher under the name the bound references use. */
  val eventsDispatcher: EventsDispatcher<ViewEvents> get() = events

  /** Accepts a join request; its steps and answer are the reference's (AcceptJoinRequestRef). */
  fun onRequestAcceptButtonClicked(item: ClanJoinRequestItem) {
    AcceptJoinRequestRef(this).invoke(item)
  }

  /** Denies a join request (DenyJoinRequestRef). */
  fun onRequestDenyButtonClicked(item: ClanJoinRequestItem) {
    DenyJoinRequestRef(this).invoke(item)
  }

  /** Opens the requesting trainer's profile (JoinRequestItemClickedRef). */
  fun onClanJoinRequestItemClicked(item: ClanJoinRequestItem) {
    JoinRequestItemClickedRef(this).invoke(item)
  }

  /** Opens the member's profile (MemberItemClickedRef). */
  fun onClanMemberItemClicked(item: ClanMemberItem) {
    MemberItemClickedRef(this).invoke(item)
  }

  /** Shows the member's actions, with the kick for the clan's owner (MemberActionsButtonRef). */
  fun onActionsButtonClicked(item: ClanMemberItem) {
    MemberActionsButtonRef(this).invoke(item)
  }

  /** The member actions' "Profile" (MemberProfileActionRef). */
  fun onProfileActionClicked(item: ClanMemberItem) {
    MemberProfileActionRef(this).invoke(item)
  }

  /** The member actions' "Kick": asks to kick or kick and ban (MemberKickActionRef). */
  fun onKickActionClicked(item: ClanMemberItem) {
    MemberKickActionRef(this).invoke(item)
  }

  /** A new state of the clan, as the state reference (ResourceStateRef) hands it on. */
  @Suppress("UNCHECKED_CAST")
  fun onDataStateChanged(data: StatefulData<*>) {
    onStatefulDataChanged(data as StatefulData<ClanResponse>)
  }

  fun shareClan(permanent: Boolean) {
    // Reads the latest state already delivered. If no value has loaded, or it has no clan or share
    // link, nothing is dispatched.
    BrideNorUtilsKt.getValueOrNull(observableResponse.value)?.clan?.shareLink?.let { link ->
      events.dispatchEvent { copyIntoShareIntent(link) }
    }
  }

  /** Leaves the clan and tells the view once the request has finished. */
  fun onLeaveClanConfirmed() {
    // Errors are recorded and shown as a generic failure; a delivered result is handled by
    // LeaveClanResultHandler.
    clanManager.leaveClan(clanId)
      .observeOnMain()
      .subscribe(
        onError = {
          crashlytics.recordError(it)
          events.dispatchEvent { showError(Strings.leaveClanFailed.format()) }
        },
        onSuccess = LeaveClanResultHandler(this)
      )
  }

  /**
   * Converts the originating NavigationSource to a corresponding ClanJoinFlow; NavigationSources which have no
   * corresponding JoinFlow value will return ClanAnalytics.JoinFlow.Invalid.
   *
   * @param source the NavigationSource to be converted
   * @return the ClanAnalytics.JoinFlow
   */
  fun toJoinFlow(source: NavigationSource): ClanAnalytics.JoinFlow = when (source) {
    is NavigationSource.ShareToken -> ClanAnalytics.JoinFlow.ShareToken
    // ShareToken is a class, so it is matched by type; these objects are matched by equality. The
    // when has no else over a sealed class, so a new source will not compile until it gets a
    // branch here.
    NavigationSource.DeepLink -> ClanAnalytics.JoinFlow.DeepLink
    NavigationSource.MapSearch -> ClanAnalytics.JoinFlow.MapSearch
    NavigationSource.MapSearchFallback -> ClanAnalytics.JoinFlow.MapSearchFallback
    NavigationSource.TextSearch -> ClanAnalytics.JoinFlow.TextSearch
    NavigationSource.Invite, NavigationSource.Unknown, NavigationSource.Other -> ClanAnalytics.JoinFlow.Invalid
  }

  sealed class NavigationSource : Parcelable {

    @Parcelize
    object Unknown : NavigationSource()

    @Parcelize
    object DeepLink : NavigationSource()

    @Parcelize
    object MapSearch : NavigationSource()

    @Parcelize
    object MapSearchFallback : NavigationSource()

    @Parcelize
    object Invite : NavigationSource()

    /**
     * The only source carrying data; each instance holds its own token.
     */
    @Parcelize
    class ShareToken(val token: String) : NavigationSource()

    @Parcelize
    object TextSearch : NavigationSource()

    @Parcelize
    object Other : NavigationSource()
  }

  /**
   * Implemented by the view and invoked through the events dispatcher on the main looper.
   */
  interface ViewEvents {

    fun setLoading(isLoading: Boolean)

    fun showError(message: StringDesc)

    fun onClanLeft()

    fun showDialog(dialog: DialogDefinition)

    fun showMessage(message: Int)

    /**
     * Receives the clan's share link, from both the invite path and shareClan.
     */
    fun copyIntoShareIntent(text: String)

    /**
     * @param member the ClanMemberItem to kick
     * @param permanent whether the trainer is also banned
     */
    fun confirmKick(member: ClanMemberItem, permanent: Boolean)

    /** A dialog, under the name OnDataLoaded3 shows it by. */
    fun showError(dialog: DialogDefinition) = showDialog(dialog)
  }
}
