/*
 * Loads one gym through EliteRaidManager and spreads each loaded response into the observables the
 * screen binds: name, description, members with their count title, and membership. Subscribing to
 * observableResponse starts the fetch, and every state passes through onStatefulDataChanged on the
 * main scheduler before the screen sees it. Join and leave are server calls whose result codes
 * become analytics fail reasons and messages; leaving first asks for confirmation in a dialog.
 * Every UI action goes out through events, so it runs on the main looper against whatever
 * GymEvents listener is attached.
 */
package me.dravomex.elite.info

import android.os.Parcelable

import auth.AuthManager

import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler

import recognition.toStateLiveData

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import app.observable.ObservableData as LiveData
import app.observable.MutableObservableData as MutableLiveData
import app.observable.map

import alert.support.DialogDefinition
import app.logging.Logger2 as Logger
import app.logging2.ErrorReporter
import app.icons.StringIds as Strings
import app.resource.Resource as StatefulData
import app.torbetec.nav.GymMemberViewModel

import kotlinx.parcelize.Parcelize

import me.dravomex.app.FeatureFlags
import me.dravomex.elite.EliteRaidAnalytics
import me.dravomex.elite.EliteRaidManager
import me.dravomex.extensions.format
import me.dravomex.extensions.mapStringToVisibility
import me.dravomex.extensions.singleOnMainThread as observeOnMain
import me.dravomex.network.model.GymLocation
import me.dravomex.network.model.GymMemberItem
import me.dravomex.network.model.GymResponse
import me.dravomex.viewmodel.BaseStatefulDataViewModel

/**
 * Gym info screen: the gym's name, description and members, joining it and leaving it. Sign-in is
 * needed only to join.
 */
class TorbeTecViewModel(
  @JvmField val gymId: String,
  @JvmField val navigationSource: NavigationSource,
  @JvmField val eliteRaidManager: EliteRaidManager,
  @JvmField val analytics: EliteRaidAnalytics,
  @JvmField val crashlytics: ErrorReporter,
  featureFlags: FeatureFlags,
  authManager: AuthManager,
  logger: Logger
) : BaseStatefulDataViewModel<GymResponse>(authManager, logger) {

  override val tag = "TorbeTecViewModel"

  /**
   * dispatchEvent runs its block on the main looper against the attached GymEvents listener.
   */
  @JvmField val events = EventsDispatcher<GymEvents>(createExecutorOnMainLooper())

  /** The join button checks the sign-in state through it on each click. */
  @JvmField val session: AuthManager = authManager

  @JvmField val gymName = MutableLiveData<String?>(null)
  /** The gym's chat channel, opened once the user has joined. */
  private var channelId: String? = null
  @JvmField val gymSubtitle = MutableLiveData<String?>(null)
  @JvmField val hasSubtitle: LiveData<Boolean> = gymSubtitle.mapStringToVisibility()

  @JvmField val members = MutableLiveData<List<GymMemberItem>?>(null)
  /**
   * False both for a gym with no member list and for an empty one, so the title hides in both
   * cases.
   */
  @JvmField val displayMembersTitle: LiveData<Boolean> = members.map { !it.isNullOrEmpty() }
  @JvmField val membersTitle = MutableLiveData<StringDesc?>(null)

  /**
   * Set only in onDataLoaded; it stays false until the first response arrives.
   */
  @JvmField val isMember = MutableLiveData(false)
  /** Drives the header's join button, which shows while the user is not a member. */
  @JvmField val isJoined: LiveData<Boolean> = isMember.map { it != true }
  /** False while a join request is running. */
  @JvmField val joinButtonEnabled = MutableLiveData(true)

  /**
   * Each call builds a fresh member row model. A member without a userId opens no profile when
   * clicked, and the third callback does nothing.
   */
  val gymMemberItemFactory: () -> GymMemberViewModel = {
    GymMemberViewModel(
      authManager,
      { member: GymMemberItem -> member.userId?.let { userId -> events.dispatchEvent { openProfile(userId) } } },
      { member: GymMemberItem -> events.dispatchEvent { showMemberActions(member) } },
      { },
      featureFlags
    )
  }

  override fun isAuthRequired(): Boolean = false

  /**
   * reload runs before the subscription attaches, so the fetch it starts lands on the state stream
   * being subscribed. Moving to the main scheduler before doOnBeforeNext makes onDataLoaded set
   * the observables on the main thread.
   */
  val observableResponse: LiveData<StatefulData<GymResponse>> =
    eliteRaidManager.getGymState(gymId).doOnBeforeSubscribe { reload() }.observeOn(mainScheduler)
      .doOnBeforeNext(::onStatefulDataChanged)
      .toStateLiveData()

  /**
   * Signing in or out refetches, so the next loaded response recomputes isMember for the new user.
   */
  override fun onAuthStateChanged() = reload()

  /**
   * A response whose gym is null is reported as empty even when the call itself succeeded.
   */
  override fun isEmptyResponse(response: GymResponse): Boolean = response.gym == null

  override fun onDataLoaded(data: GymResponse) {
    gymName.value = data.gym?.name
    channelId = data.gym?.channelId
    gymSubtitle.value = data.gym?.description
    members.value = data.gym?.members
    // Example: a gym named Central with 3 members formats membersCount with 3 and "Central"; a
    // response without a gym gives 0 and an empty name.
    membersTitle.value = Strings.membersCount.format(data.gym?.members?.size ?: 0, data.gym?.name.orEmpty())
    // Signed out means not a member, even if a listed userId matches. A null member list also
    // gives false.
    isMember.value = authProvider.isLoggedIn() &&
      (data.gym?.members?.any { it.userId == authProvider.userId } ?: false)
  }

  override fun onRetry() = reload()

  fun reload() {
    eliteRaidManager.fetchGym(gymId)
  }

  /** Called when the join is confirmed in the dialog the join button opened. */
  fun onJoinConfirmed() {
    // Worked out once before the call so that every failure branch reports the same flow.
    // PostCreate and Notification2 map to Invalid.
    val flow = toJoinFlow(navigationSource)
    // Both callbacks turn it back on, so after any outcome the button accepts another click.
    joinButtonEnabled.value = false
    eliteRaidManager.joinGym(gymId)
      .observeOnMain()
      .subscribe(
        onError = {
          joinButtonEnabled.value = true
          crashlytics.recordError(it)
          analytics.onGymJoinFailed(flow, EliteRaidAnalytics.GymJoinFailReason.NetworkError)
          events.dispatchEvent { showMessage(Strings.genericError.desc()) }
        },
        onSuccess = { result ->
          joinButtonEnabled.value = true
          when {
            // The chat opens only if the loaded gym had a channelId; otherwise a successful join
            // dispatches nothing.
            result.isSuccess -> channelId?.let { events.dispatchEvent { openGymChat(gymId, it) } }
            // Checked after isSuccess, so a successful result never reaches the code 1 case, which
            // is read as already joined.
            result.resultCode == 1 -> {
              analytics.onGymJoinFailed(flow, EliteRaidAnalytics.GymJoinFailReason.AlreadyJoined)
              events.dispatchEvent { showMessage(Strings.alreadyMember.desc()) }
            }
            // A server message, when present, wins over the generic error text.
            result.message != null -> {
              analytics.onGymJoinFailed(flow, EliteRaidAnalytics.GymJoinFailReason.ServerErrorWithMessage)
              events.dispatchEvent { showMessage(result.message.orEmpty().desc()) }
            }
            else -> {
              analytics.onGymJoinFailed(flow, EliteRaidAnalytics.GymJoinFailReason.ServerError)
              events.dispatchEvent { showMessage(Strings.genericError.desc()) }
            }
          }
        }
      )
  }

  fun onLeaveGymActionClicked() {
    // The name is read at click time, so the dialog keeps it even if a reload changes gymName.
    val name = gymName.value.orEmpty()
    events.dispatchEvent {
      // Only the positive button starts the leave; the neutral Cancel button has no callback here.
      showDialog(
        DialogDefinition(
          Strings.leaveGymTitle.format(name),
          Strings.leaveGymMessage.format(name),
          positiveButton = Strings.leaveGym.desc(),
          neutralButton = Strings.cancel.desc(),
          onPositiveButtonClicked = ::onLeaveConfirmed
        )
      )
    }
  }

  fun onLeaveConfirmed() {
    // The name is captured before the request, so the success toast names the gym as it was before
    // leaving.
    val name = gymName.value.orEmpty()
    eliteRaidManager.leaveGym(gymId)
      .observeOnMain()
      .subscribe(
        onError = {
          crashlytics.recordError(it)
          analytics.onGymLeaveFailed(EliteRaidAnalytics.GymLeaveFailReason.NetworkError)
          events.dispatchEvent { showMessage(Strings.genericError.desc()) }
        },
        onSuccess = { result ->
          when {
            // The toast and onLeaveFinished(true) share one dispatch, so they reach the same
            // listener one after the other.
            result.isSuccess -> events.dispatchEvent {
              showMessage(Strings.gymLeft.format(name))
              onLeaveFinished(true)
            }
            // For leave, code 1 means not a member and code 2 means the gym does not exist, unlike
            // join's code 1.
            result.resultCode == 1 -> {
              analytics.onGymLeaveFailed(EliteRaidAnalytics.GymLeaveFailReason.NotAMember)
              events.dispatchEvent { showMessage(Strings.notGymMember.desc()) }
            }
            result.resultCode == 2 -> {
              analytics.onGymLeaveFailed(EliteRaidAnalytics.GymLeaveFailReason.GymNotExists)
              events.dispatchEvent { showMessage(Strings.gymNotFound.desc()) }
            }
            result.message != null -> {
              analytics.onGymLeaveFailed(EliteRaidAnalytics.GymLeaveFailReason.ServerErrorWithMessage)
              events.dispatchEvent { showMessage(result.message.orEmpty().desc()) }
            }
            else -> {
              analytics.onGymLeaveFailed(EliteRaidAnalytics.GymLeaveFailReason.ServerError)
              events.dispatchEvent { showMessage(Strings.genericError.desc()) }
            }
          }
        }
      )
  }

  /** Shares the gym's link once the gym has loaded. */
  fun shareGym(postCreate: Boolean) {
    app.raid3.BrideNorUtilsKt.getValueOrNull(observableResponse.value)?.gym?.shareLink?.let { link ->
      events.dispatchEvent { shareGymUrl(link) }
    }
  }

  /**
   * The when is exhaustive over the sealed class, so adding a NavigationSource subtype will not
   * compile until it is mapped here.
   */
  fun toJoinFlow(source: NavigationSource): EliteRaidAnalytics.JoinFlow = when (source) {
    NavigationSource.DeepLink -> EliteRaidAnalytics.JoinFlow.DeepLink
    NavigationSource.MapSearch -> EliteRaidAnalytics.JoinFlow.MapSearch
    NavigationSource.PostCreate, NavigationSource.Notification2 -> EliteRaidAnalytics.JoinFlow.Invalid
  }

  /** Where the screen was opened from; Parcelable so it travels in the navigation arguments. */
  sealed class NavigationSource : Parcelable {
    @Parcelize
    object DeepLink : NavigationSource()

    @Parcelize
    object MapSearch : NavigationSource()

    @Parcelize
    object PostCreate : NavigationSource()

    /** Opened from the gym's channel. */
    @Parcelize
    object Notification2 : NavigationSource()
  }

  /**
   * The screen implements this interface; this view model reaches it only through
   * events.dispatchEvent.
   */
  interface GymEvents {
    fun openProfile(userId: Int)
    fun shareGymUrl(url: String)
    fun openGymChat(gymId: String, channelId: String)
    fun showMemberActions(member: GymMemberItem)
    fun onLeaveFinished(successful: Boolean)
    fun showSignIn()
    fun displayJoinConfirmationDialog()
    fun showMessage(message: StringDesc)
    fun openMap(lat: Double, lng: Double)
    fun openDirections(lat: Double, lng: Double)
    fun showDialog(dialog: DialogDefinition)
  }
}
