/*
 * Drives a friends screen that also lists three groups of friendship trackers: active trackers,
 * requests received, and requests sent. Responses from friendshipManager.friendList reach the base
 * class's onStatefulDataChanged, and onDataLoaded copies the response's lists into mutable
 * holders. Derived values built with mediatorOf combine those holders with filterQuery into
 * filtered lists and visibility flags for headers, empty messages and spacers. User actions go out
 * through the events dispatcher. Tracker interaction requests are sent with
 * registerFriendshipTrackerInteraction, and while one is in flight its tracker id sits in
 * trackerIds, which is pushed to every tracker item built by the item factory.
 */
package me.dravomex.friendship.friendslist

import app.friendship.toAnalyticsFriendshipType
import android.os.Parcelable
import auth.AuthManager
import com.badoo.reaktive.single.doOnBeforeFinally
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.map
import app.observable.mediatorOf
import friend.view.FriendViewModel
import app.logging.Logger2 as Logger
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.ifNotNullOrEmpty
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.friendship.FriendshipConfig
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.tracker.CreateFriendshipTrackerViewModel
import me.dravomex.friendship.tracker.FriendshipTrackerItemViewModel
import me.dravomex.network.model.FriendInfo
import me.dravomex.network.model.FriendListResponse
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerPlanType
import me.dravomex.network.model.FriendshipTrackerRequestItem
import me.dravomex.network.model.FriendshipTrackerType
import me.dravomex.network.model.FriendshipTrackerUserInfo
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.Disposable as b_2
import dev.icerock.moko.resources.desc.desc
import ui.text.e_2
import recognition.toLiveDataWithDefault
import recognition.toStateLiveData
import app.icons.DrawableIds
import app.icons.StringIds
import app.resource.Resource
import alert.support.CountryProvider
import alert.support.DateFormatting
import alert.support.DialogDefinition
import alert.support.SelectorDefinition
import app.friendship4.TrackerRequestItemViewModel
import app.friendship4.TrackerRequestUserItemViewModel
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe as doOnSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import me.dravomex.extensions.singleOnMainThread
import app.observable.MutableObservableData as MutableLiveData
import me.dravomex.network.model.FriendshipTrackerInteractionDayItem
import me.dravomex.repository.StatefulData

/**
 * authManager and logger go only to the base class; config, dateUtils and localeUtils are used
 * while properties are initialised and inside the item factories, and are not kept as fields.
 */
class YourFriendsListViewModel(
    authManager: AuthManager,
    val friendshipManager: FriendshipManager,
    config: FriendshipConfig,
    val textHelper: TextHelper,
    dateUtils: DateFormatting,
    localeUtils: CountryProvider,
    val featureFlags: FeatureFlags,
    val analytics: FriendshipAnalytics,
    logger: Logger,
) : BaseStatefulDataViewModel<FriendListResponse>(authManager, logger) {

  override val tag: String = "YourFriendsListViewModel"

  /**
   * Paired with onAuthRequired below, which fills the empty screen with the sign-in title,
   * description and button.
   */
  override fun isAuthRequired(): Boolean = true

  /**
   * Holds the observer registration made by onFriendshipTrackerRequestOpened; it is closed before
   * being replaced and in onCleared, so at most one such observer is attached at a time.
   */
  var pendingSubscription: b_2? = null

  /**
   * Events are run by an executor on the main looper, so implementations of Events can touch views
   * directly.
   */
  @JvmField val events = EventsDispatcher<Events>(createExecutorOnMainLooper())

  // Search
  @JvmField val filterQuery = MutableObservableData<String?>(null)
  /**
   * True only for a non-null, non-empty query: null and "" both hide the clear button.
   */
  @JvmField val displayClearFilterQueryButton = filterQuery.map { query -> !query.isNullOrEmpty() }

  // Friendship Trackers
  val friendshipTrackers = MutableLiveData<List<FriendshipTrackerInfo>?>(null)
  /**
   * Only with the flag on is this a live filter; otherwise it is a separate holder that nothing in
   * this class writes, so it stays null. The filter matches usernames case-insensitively as
   * substrings, e.g. query "An" keeps "anna"; a null query passes the list through, and any
   * non-null query drops trackers whose user or username is null.
   */
  val filteredFriendshipTrackers =
      when {
        featureFlags.isFloatingWindowEnabled() ->
            mediatorOf(friendshipTrackers, filterQuery) { trackers, query ->
              if (query == null) trackers
              else
                  trackers?.filter {
                    it.user?.username?.lowercase()?.contains(query.lowercase()) == true
                  }
            }
        else -> MutableLiveData<List<FriendshipTrackerInfo>?>(null)
      }
  /**
   * With the flag on, the title shows when there is no query, or when the query still leaves
   * matches; e.g. query "zz" with no matching trackers hides it.
   */
  val displayFriendshipTrackersTitle =
      mediatorOf(filterQuery, filteredFriendshipTrackers) { query, trackers ->
        featureFlags.isFloatingWindowEnabled() &&
            (query.isNullOrEmpty() || !trackers.isNullOrEmpty())
      }
  /**
   * Reads the unfiltered list on purpose, so the message means "no trackers at all" and appears
   * only while no query is typed.
   */
  val displayFriendshipTrackerEmptyMessage =
      mediatorOf(filterQuery, friendshipTrackers) { query, trackers ->
        featureFlags.isFloatingWindowEnabled() && query.isNullOrEmpty() && trackers.isNullOrEmpty()
      }
  /**
   * Starts as null until the config's tutorial URL emits.
   */
  val friendshipTrackerHelpHeader = config.observableFriendshipTrackerTutorialUrl.toLiveDataWithDefault(null)

  /**
   * The help header is shown only together with the empty message and only when a non-empty URL is
   * known.
   */
  val displayFriendshipTrackerHelpHeader =
      mediatorOf(displayFriendshipTrackerEmptyMessage, friendshipTrackerHelpHeader) {
          isEmptyMessageVisible,
          helpHeaderUrl ->
        isEmptyMessageVisible && !helpHeaderUrl.isNullOrEmpty()
      }

  // Friendship Trackers Waiting for response
  val friendshipTrackersWaitingForResponse = MutableLiveData<List<FriendshipTrackerRequestItem>?>(null)
  /**
   * Same flag rule as filteredFriendshipTrackers, but matching goes through filterRequestsByQuery,
   * which looks at the username nested in each request's tracker.
   */
  val filteredFriendshipTrackersWaitingForResponse =
      when {
        featureFlags.isFloatingWindowEnabled() ->
            mediatorOf(friendshipTrackersWaitingForResponse, filterQuery) { requestItems, query ->
              requestItems?.filterRequestsByQuery(query)
            }
        else -> MutableLiveData<List<FriendshipTrackerRequestItem>?>(null)
      }
  val friendshipTrackersWaitingForResponseNotEmpty =
      filteredFriendshipTrackersWaitingForResponse.ifNotNullOrEmpty()
  /**
   * Spacer above received requests, shown only when such requests match and the tracker title is
   * visible above them.
   */
  val displayFriendshipTrackersWaitingForResponseEmptySpace =
      mediatorOf(
          friendshipTrackersWaitingForResponseNotEmpty,
          displayFriendshipTrackersTitle,
      ) { isNotEmpty, isTitleVisible ->
        featureFlags.isFloatingWindowEnabled() && isNotEmpty && isTitleVisible
      }

  // Friendship Trackers Pending Requests
  val friendshipTrackersPendingRequest = MutableLiveData<List<FriendshipTrackerRequestItem>?>(null)
  val filteredFriendshipTrackersPendingRequest =
      when {
        featureFlags.isFloatingWindowEnabled() ->
            mediatorOf(friendshipTrackersPendingRequest, filterQuery) { requestItems, query ->
              requestItems?.filterRequestsByQuery(query)
            }
        else -> MutableLiveData<List<FriendshipTrackerRequestItem>?>(null)
      }
  val friendshipTrackersPendingRequestNotEmpty =
      filteredFriendshipTrackersPendingRequest.ifNotNullOrEmpty()
  /**
   * Spacer above sent requests: they must match, and something must sit above them, either the
   * tracker title or received requests.
   */
  val displayFriendshipTrackersPendingRequestEmptySpace =
      mediatorOf(
          friendshipTrackersPendingRequestNotEmpty,
          displayFriendshipTrackersTitle,
          friendshipTrackersWaitingForResponseNotEmpty,
      ) {
          isNotEmpty,
        isTitleVisible,
        isWaitingForResponseNotEmpty ->
        featureFlags.isFloatingWindowEnabled() &&
            isNotEmpty &&
            (isTitleVisible || isWaitingForResponseNotEmpty)
      }

  // Friends
  val friends = MutableLiveData<List<FriendInfo>?>(null)
  /**
   * Unlike the tracker lists, this filter does not depend on the feature flag; a non-null query
   * drops friends with no username.
   */
  val filteredFriends =
      mediatorOf(friends, filterQuery) { friendList, query ->
        if (query == null) friendList
        else
            friendList?.filter {
              it.username?.lowercase()?.contains(query.lowercase()) == true
            }
      }
  /**
   * Shown with no query, or when the query still matches at least one friend.
   */
  val displayAllFriendsTitle =
      mediatorOf(filterQuery, filteredFriends) { query, friendList ->
        query.isNullOrEmpty() || !friendList.isNullOrEmpty()
      }
  /**
   * Uses the unfiltered list, so it marks an account with no friends, and only while no query is
   * typed.
   */
  val displayAllFriendsEmptyMessage =
      mediatorOf(filterQuery, friends) { query, friendList ->
        query.isNullOrEmpty() && friendList.isNullOrEmpty()
      }

  /**
   * Spacer before the all-friends section, needed only when the flag is on, its title shows, and
   * some tracker section is above it.
   */
  val displayAllFriendsEmptySpace =
      mediatorOf(
          displayAllFriendsTitle,
          displayFriendshipTrackersTitle,
          friendshipTrackersWaitingForResponseNotEmpty,
          friendshipTrackersPendingRequestNotEmpty,
      ) {
          isAllFriendsTitleVisible,
        isTrackerTitleVisible,
        isWaitingForResponseNotEmpty,
        isPendingRequestNotEmpty ->
        featureFlags.isFloatingWindowEnabled() &&
            isAllFriendsTitleVisible &&
            (isTrackerTitleVisible || isWaitingForResponseNotEmpty || isPendingRequestNotEmpty)
      }

  /**
   * The no-results screen needs a non-empty query and all four filtered lists empty or null; with
   * the flag off the three tracker lists stay null, so the friends list alone decides.
   */
  val displayFilterResultEmptyScreen =
      mediatorOf(
          filterQuery,
          filteredFriends,
          filteredFriendshipTrackers,
          filteredFriendshipTrackersWaitingForResponse,
          filteredFriendshipTrackersPendingRequest,
      ) { query, friendList, trackers, waitingForResponse, pendingRequest ->
        !query.isNullOrEmpty() &&
            friendList.isNullOrEmpty() &&
            trackers.isNullOrEmpty() &&
            waitingForResponse.isNullOrEmpty() &&
            pendingRequest.isNullOrEmpty()
      }

  // Reloads the friend list when subscribing while no data has been requested yet
  val observableResponse: ObservableData<Resource<FriendListResponse>> =
              friendshipManager.friendList.observeOn(mainScheduler).doOnBeforeNext { onStatefulDataChanged(it) }
          .doOnSubscribe {
                // This check reads the property being initialised, so it relies on the
                // subscription happening after the initializer has assigned observableResponse.
                if (observableResponse.value is Resource.ResourceEmpty) {
                  friendshipManager.loadFriendList()
                }
              }
          .toStateLiveData()

  /**
   * Each call builds a fresh FriendViewModel whose profile and toast callbacks are routed through
   * events.
   */
  val friendItemFactory = {
    FriendViewModel(
        { userId: Int -> events.dispatchEvent { openUserProfile(userId) } },
        { message: String -> events.dispatchEvent { showToast(message) } },
        textHelper,
        featureFlags,
    )
  }

  /**
   * Ids of trackers with an interaction request in flight; overlapping requests for one tracker
   * add the id twice, and List.remove takes out one occurrence per finished request.
   */
  val trackerIds = mutableListOf<String>()
  /**
   * Items are only ever added here; every setSelectedDays broadcast reaches all of them.
   */
  val trackerItems = mutableListOf<FriendshipTrackerItemViewModel>()

  val friendshipTrackerItemFactory = {
    FriendshipTrackerItemViewModel(
            ::onUserAvatarClicked,
            ::onFriendshipTrackerInteractionClicked,
            dateUtils,
            localeUtils,
            featureFlags,
        )
        .also {
          // Registering first lets later broadcasts reach this item, and seeding it with the
          // current ids makes a newly built row show requests already in flight.
          trackerItems.add(it)
          it.setSelectedDays(trackerIds)
        }
  }

  /**
   * Rows for requests received by this account; the action button opens the reply flow.
   */
  val friendshipTrackerWaitingForResponseItemFactory = {
    TrackerRequestUserItemViewModel(
        ::onUserAvatarClicked,
        { request: FriendshipTrackerRequestItem -> onFriendshipTrackerReplyClicked(request) },
        dateUtils,
        localeUtils,
        featureFlags,
    )
  }

  /**
   * Rows for requests this account sent; the action button starts a withdrawal.
   */
  val friendshipTrackerPendingRequestItemFactory = {
    TrackerRequestItemViewModel(
        ::onUserAvatarClicked,
        { request: FriendshipTrackerRequestItem ->
          onFriendshipTrackerWithdrawClicked(request)
        },
        dateUtils,
        localeUtils,
        featureFlags,
    )
  }

  /**
   * A null query returns the same list; any other query keeps only requests whose tracker user's
   * username contains it, ignoring case, so requests without a tracker, user or username are
   * dropped.
   */
  fun List<FriendshipTrackerRequestItem>.filterRequestsByQuery(query: String?) =
      if (query == null) this
      else
          filter {
            it.friendshipTracker
                ?.user
                ?.username
                ?.lowercase()
                ?.contains(query.lowercase()) == true
          }

  /**
   * The picker's upper value is 90 for a Lucky plan, otherwise the plan's targetInteractionDay, or
   * 1 with no plan; e.g. target 30 and day null opens the picker at 30. The first callback deletes
   * the chosen day as a collaborative interaction, the second records it as a personal one.
   */
  fun onDaySelectorClicked(tracker: FriendshipTrackerInfo, day: Int?) {
    val plan = tracker.plan
    val maxDays =
        if (plan?.type == FriendshipTrackerPlanType.Lucky) {
          90
        } else {
          plan?.targetInteractionDay ?: 1
        }
    events.dispatchEvent {
      showDaySelector(
          day ?: maxDays,
          tracker,
          { selectedTracker, selectedDay ->
            updateCollaborativeInteraction(selectedTracker, false, true, selectedDay)
          },
          { selectedTracker, selectedDay, reset ->
            updatePersonalInteraction(selectedTracker, true, selectedDay, reset)
          },
      )
    }
  }

  /**
   * Opens the tracker only when its plan type is set, is not Lucky, and upgradeInfo exists;
   * otherwise the click does nothing.
   */
  fun onUpgradePlanClicked(tracker: FriendshipTrackerInfo) {
    if (tracker.plan?.type?.name != null &&
        tracker.plan.type != FriendshipTrackerPlanType.Lucky &&
        tracker.upgradeInfo != null) {
      events.dispatchEvent { onTrackerClicked(tracker) }
    }
  }

  /**
   * A user without an id cannot be opened, so the click is ignored.
   */
  fun onUserAvatarClicked(user: FriendshipTrackerUserInfo) {
    val userId = user.userId
    if (userId != null) {
      events.dispatchEvent { openUserProfile(userId) }
    }
  }

  /**
   * The id sent is the day when deleting (with no day nothing is sent at all), 0 when canInteract,
   * else 1; e.g. deleting day 5 sends 5. isDelete fills both the third and fifth arguments.
   */
  fun updateCollaborativeInteraction(
      tracker: FriendshipTrackerInfo,
      canInteract: Boolean,
      isDelete: Boolean = false,
      day: Int? = null,
      reset: (() -> Unit)? = null
  ) {
    val interactionId =
        when {
          isDelete -> day ?: return
          canInteract -> 0
          else -> 1
        }
    // The analytics plan type comes from comparing tracker.type with the Collaborative key; any
    // other value counts as Personal.
    val analyticsPlanType =
        if (tracker.type == FriendshipTrackerType.Collaborative.key) {
          FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType.Collaborative
        } else {
          FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType.Personal
        }
    val analyticsFriendshipType = tracker.plan?.type?.toAnalyticsFriendshipType()
    friendshipManager
        .registerFriendshipTrackerInteraction(
            tracker.trackerId, interactionId, isDelete, canInteract, isDelete)
        .singleOnMainThread()
        .doOnBeforeSubscribe {
          // Marked in flight just before subscribing, and every row is refreshed so the tracker
          // shows as busy.
          trackerIds.add(tracker.trackerId)
          trackerItems.forEach { it.setSelectedDays(trackerIds) }
        }
        .doOnBeforeFinally {
          // Finally runs on success, error or disposal: reset runs first, then the id is removed
          // and every row is refreshed again.
          reset?.invoke()
          trackerIds.remove(tracker.trackerId)
          trackerItems.forEach { it.setSelectedDays(trackerIds) }
        }
        .subscribe(
            onError = {
              analytics.trackFriendshipTrackerInteractionError(
                  analyticsPlanType, analyticsFriendshipType)
            },
            onSuccess = {
              analytics.trackFriendshipTrackerInteraction(
                  tracker.trackerId, analyticsPlanType, analyticsFriendshipType, interactionId, isDelete)
            })
  }

  /**
   * The response counts as empty only when friends, active trackers, received requests and sent
   * requests are all null or empty; the cast to a nullable type lets the safe-call chains treat
   * missing data as empty.
   */
  override fun isEmptyResponse(data: FriendListResponse): Boolean {
    val response = data as FriendListResponse?
    return response?.friendList.isNullOrEmpty() &&
        response?.friendshipTrackers?.active.isNullOrEmpty() &&
        response?.friendshipTrackers?.waitingForResponse?.recipient.isNullOrEmpty() &&
        response?.friendshipTrackers?.waitingForResponse?.requester.isNullOrEmpty()
  }

  /**
   * Clears the query before reloading so a filter typed under the previous account does not hide
   * the new account's list.
   */
  override fun onAuthStateChanged() {
    filterQuery.value = null
    friendshipManager.loadFriendList()
  }

  override fun onSignInClicked() =
      events.dispatchEvent { navigateToLogin() }

  /**
   * Null lists are stored as null, which the derived values treat like empty lists.
   */
  override fun onDataLoaded(data: FriendListResponse) {
    data as FriendListResponse
    friends.value = data.friendList
    friendshipTrackers.value = data.friendshipTrackers?.active
    friendshipTrackersWaitingForResponse.value = data.friendshipTrackers?.waitingForResponse?.recipient
    friendshipTrackersPendingRequest.value = data.friendshipTrackers?.waitingForResponse?.requester
  }

  override fun onEmptyResponseAction() {
    events.dispatchEvent { showEmptyState() }
  }

  override fun onRetry() = friendshipManager.loadFriendList()

  override fun onAuthRequired() {
    emptyScreenViewModel.updateState(
        brideNorHeader = DrawableIds.friendsPlaceholder,
        joinStatus = StringIds.authRequiredTitle.desc(),
        brideNorState = StringIds.authRequiredDescription.desc(),
        rateInfo = StringIds.authRequiredButton.desc(),
    )
  }

  /**
   * The secondary button appears only with the feature flag on; lastNavigation dismisses the
   * screen through events.
   */
  override fun onEmptyResponse() {
    emptyScreenViewModel.updateState(
        brideNorHeader = DrawableIds.friendsPlaceholder,
        joinStatus = StringIds.emptyFriendsTitle.desc(),
        brideNorState = StringIds.emptyFriendsDescription.desc(),
        rateInfo = StringIds.emptyFriendsButton.desc(),
        paymentInfo =
            if (featureFlags.isFloatingWindowEnabled()) StringIds.emptyFriendsSecondaryButton.desc()
            else null,
        lastNavigation = { events.dispatchEvent { dismiss() } },
    )
  }

  /**
   * Detaches the request observer before the base class clears its own state.
   */
  override fun onCleared() {
    pendingSubscription?.close()
    super.onCleared()
  }

  /**
   * With canInteract the chosen day is sent, and a missing day returns without a request;
   * otherwise day 1 is sent. canInteract also goes to the request's last argument and to
   * analytics.
   */
  fun updatePersonalInteraction(
      tracker: FriendshipTrackerInfo,
      canInteract: Boolean,
      day: Int?,
      reset: () -> Unit
  ) {
    val dayValue =
        if (canInteract) {
          day ?: return
        } else {
          1
        }
    val analyticsPlanType =
        if (tracker.type == FriendshipTrackerType.Collaborative.key) {
          FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType.Collaborative
        } else {
          FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType.Personal
        }
    val analyticsFriendshipType = tracker.plan?.type?.toAnalyticsFriendshipType()
    friendshipManager
        .registerFriendshipTrackerInteraction(tracker.trackerId, dayValue, false, false, canInteract)
        .singleOnMainThread()
        .doOnBeforeSubscribe {
          trackerIds.add(tracker.trackerId)
          trackerItems.forEach { it.setSelectedDays(trackerIds) }
        }
        .doOnBeforeFinally {
          reset()
          trackerIds.remove(tracker.trackerId)
          trackerItems.forEach { it.setSelectedDays(trackerIds) }
        }
        .subscribe(
            onError = {
              analytics.trackFriendshipTrackerInteractionError(
                  analyticsPlanType, analyticsFriendshipType)
            },
            onSuccess = {
              analytics.trackFriendshipTrackerInteraction(
                  tracker.trackerId, analyticsPlanType, analyticsFriendshipType, dayValue, canInteract)
            })
  }

  /** The events under the name the tracker handlers dispatch through. */
  val eventsDispatcher: EventsDispatcher<Events> get() = events

  /** A tracker row's interaction button: options for a collaborative tracker, today's interaction for a personal one. */
  fun onFriendshipTrackerInteractionClicked(info: FriendshipTrackerInfo) =
      FriendshipTrackerItemInteractionClickedReference(this).invoke(info)

  /** A tracker request sent to this trainer: the reply dialog. */
  fun onFriendshipTrackerReplyClicked(item: FriendshipTrackerRequestItem) = WaitingReplyClickedReference(this).invoke(item)

  /** A tracker request this trainer sent: withdraw it after a confirmation. */
  fun onFriendshipTrackerWithdrawClicked(item: FriendshipTrackerRequestItem) =
      PendingRequestWithdrawClickedReference(this).invoke(item)

  /**
   * A tracker request named from outside the list (the friendship tab's tracker id, from a notification): its
   * reply dialog opens once the requests sent to this trainer have loaded.
   */
  fun onFriendshipTrackerRequestOpened(friendshipTrackerId: String) {
    // Closing first means a second call replaces the earlier handler rather than adding another.
    pendingSubscription?.close()
    val handler = FriendshipTrackerReplyClickHandler(this, friendshipTrackerId)
    // The registration removes the handler from the received-requests holder when closed, whether
    // by the next call or by onCleared.
    pendingSubscription = b_2 { friendshipTrackersWaitingForResponse.removeObserver(handler) }
    friendshipTrackersWaitingForResponse.observe(handler)
  }

  /** The day picked in the interaction-day picker is recorded as the tracker's interaction day. */
  fun onInteractionDaySelected(info: FriendshipTrackerInfo, item: FriendshipTrackerInteractionDayItem) =
      onUpdateCollaborativeInteractionsDoneClicked(info, true, item.day)

  /**
   * The cast is unchecked: callers must pass data that holds a FriendListResponse.
   */
  fun onDataStateChanged(response: StatefulData<*>) {
    @Suppress("UNCHECKED_CAST")
    onStatefulDataChanged(response as Resource<FriendListResponse>)
  }

  /**
   * Records an interaction: without [isManualUpdate], today's (the day after the last one); with it, [day], and
   * without a day the interaction-day picker opens first. The answer goes to the tracker type's result handler.
   */
  fun onUpdateCollaborativeInteractionsDoneClicked(
      info: FriendshipTrackerInfo,
      isManualUpdate: Boolean,
      day: Int? = null,
      reset: (() -> Unit)? = null,
  ) {
    // A manual update without a day opens the picker instead, its upper value 90 for Lucky plans
    // and otherwise targetInteractionDay or 1, e.g. 21 for a 21-day target.
    if (isManualUpdate && day == null) {
      val maxDays = if (info.plan?.type == FriendshipTrackerPlanType.Lucky) 90 else info.plan?.targetInteractionDay ?: 1
      events.dispatchEvent(DaySelectorClickedLambda(info.interactionDay, maxDays, this, info))
      return
    }
    // Without a day the next one is used: interactionDay 4 gives 5, and a null interactionDay
    // gives 1.
    val newInteractionDay = day ?: ((info.interactionDay ?: 0) + 1)
    // Unlike the methods above, the plan type here comes from info.isCollaborative, which also
    // picks the success handler below.
    val planType =
        if (info.isCollaborative) FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType.Collaborative
        else FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType.Personal
    val friendshipType = info.plan?.type?.toAnalyticsFriendshipType()
    friendshipManager
        .registerFriendshipTrackerInteraction(info.trackerId, newInteractionDay, false, false, isManualUpdate)
        .singleOnMainThread()
        .doOnBeforeSubscribe {
          // Same in-flight marking as the other interaction requests, made just before
          // subscribing.
          trackerIds.add(info.trackerId)
          trackerItems.forEach { it.setSelectedDays(trackerIds) }
        }
        .doOnBeforeFinally(UpdatePersonalInteraction2(reset, this, info))
        .subscribe(
            onError = UpdatePersonalInteraction3(friendshipType, this, planType),
            onSuccess =
                if (info.isCollaborative)
                    UpdateCollaborativeInteraction4(isManualUpdate, friendshipType, info, newInteractionDay, this, planType)
                else UpdatePersonalInteractionCallback(isManualUpdate, friendshipType, newInteractionDay, info, this, planType))
  }

  /** The personal tracker's form: a completed day is recorded as that day, otherwise today's interaction. */
  @JvmName("updatePersonalInteractionOf")
  fun updatePersonalInteraction(
      tracker: FriendshipTrackerInfo,
      isCompleted: Boolean,
      day: Int?,
      markFinished: (() -> Unit)?,
  ) = onUpdateCollaborativeInteractionsDoneClicked(tracker, isCompleted && day != null, if (isCompleted) day else null, markFinished)

  /** Approves a tracker request sent to this trainer (its reply dialog's positive button). */
  fun approveFriendshipTrackerRequest(friendshipTrackerRequestId: String) {
    // Results arrive on the main thread; the outcome goes to the approval handlers built with this
    // view model.
    friendshipManager
        .approveFriendshipTrackerRequest(friendshipTrackerRequestId)
        .singleOnMainThread()
        .subscribe(onError = RequestApprovedErrorLambda(this), onSuccess = FriendshipTrackerRequestApprovedHandler(this))
  }

  /**
   * Rejection counterpart of approveFriendshipTrackerRequest: the same main-thread delivery, with
   * its own error and success handlers.
   */
  fun rejectFriendshipTrackerRequest(friendshipTrackerRequestId: String) {
    friendshipManager
        .rejectFriendshipTrackerRequest(friendshipTrackerRequestId)
        .singleOnMainThread()
        .subscribe(onError = FriendshipTrackerRequestRejectedErrorHandler(this), onSuccess = FriendshipTrackerRequestRejectedHandler(this))
  }

  /**
   * Implemented by the screen; each call reaches it through events, on the main looper.
   */
  interface Events {
    fun startForResult(
        request: SelectorDefinition,
        onResult: (Parcelable) -> Unit,
    )

    fun showFriendItemWithSource(
        friendshipId: String,
        headerTitle: e_2,
        headerSubtitle: e_2,
        primaryButton: e_2?,
        secondaryButton: e_2?,
        screenSourceName: String?
    )

    fun openUserProfile(userId: Int)

    fun showToast(message: String)

    fun navigateToLogin()

    fun openCreateFriendshipTracker(source: CreateFriendshipTrackerViewModel.Source)

    /**
     * day is the picker's starting value; the last callback also passes a reset function, which
     * updatePersonalInteraction runs once its request finishes.
     */
    fun showDaySelector(
        day: Int?,
        plan: FriendshipTrackerInfo,
        onAnswered: (FriendshipTrackerInfo, Int?) -> Unit,
        onBadgedCancelled: ((FriendshipTrackerInfo, Int?, () -> Unit) -> Unit)?,
    )

    fun setTrackerInteraction(
        isLoading: Boolean,
        enabled: Boolean,
        plan: FriendshipTrackerInfo,
        onAnswered: (FriendshipTrackerInfo) -> Unit,
        onBadgedCancelled: (FriendshipTrackerInfo, Boolean) -> Unit,
    )

    fun showEmptyState()

    fun onTrackerClicked(tracker: FriendshipTrackerInfo)

    fun showFriendshipTrackerMenu(definition: DialogDefinition)

    fun showFriendProfile(userId: e_2)

    fun openFriendshipTrackerMenu(
        userId: e_2,
        trackerId: e_2,
        plan: FriendshipTrackerInfo,
        onSuccess: (FriendshipTrackerInfo) -> Unit,
    )

    fun dismiss()

    fun openHelp(url: String)

    /** The interaction options of a tracker: today's interaction, a chosen day ([updateDefinition] with true), or a screenshot ([infoDefinition]). */
    fun showInteractionOptions(
        isLuckyPlan: Boolean,
        isCollaborative: Boolean,
        info: FriendshipTrackerInfo,
        infoDefinition: (FriendshipTrackerInfo) -> Unit,
        updateDefinition: (FriendshipTrackerInfo, Boolean) -> Unit,
    )

    fun selectScreenshot(info: FriendshipTrackerInfo)

    fun <T : Parcelable> showSelector(definition: SelectorDefinition, onSelected: (T) -> Unit)

    /**
     * The default forwards to showFriendshipTrackerMenu, so implementers need not override both.
     */
    fun showDialog(definition: DialogDefinition) = showFriendshipTrackerMenu(definition)

    /** A tracker request sent to this trainer, to approve or reject. */
    fun showReplyDialog(id: String, title: e_2, subTitle: e_2, body: String, requestCost: e_2, requestDays: e_2)

    /** After the approval dialog: the friend list is loaded again. */
    fun finishRequestApproval()
  }
}
