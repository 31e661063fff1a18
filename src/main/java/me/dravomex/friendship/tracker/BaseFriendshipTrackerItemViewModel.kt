/*
 * Holds the observable state for one friendship tracker row, for subclasses to bind through
 * Bindable2. updateFromInfo pushes a FriendshipTrackerInfo into the mutable fields, and the map,
 * mediatorOf and ifNotNull fields then recompute the badge colours, text, progress label and icon
 * from them. Subclasses decide the bound type T and what onClick does.
 */
package me.dravomex.friendship.tracker

import alert.support.Bindable2
import alert.support.CountryProvider
import alert.support.DateFormatting
import me.dravomex.app.App
import app.core2.AppState
import app.icons.DrawableIds
import app.icons.StringIds
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.map
import app.observable.mediatorOf
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerPlanType
import me.dravomex.network.model.FriendshipTrackerType
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc as resolveStringDesc

abstract class BaseFriendshipTrackerItemViewModel<T>(
  private val resourceProvider: DateFormatting,
  localeUtils: CountryProvider,
  private val featureFlags: FeatureFlags
) : Bindable2<T> {

  @JvmField val trackerType = MutableObservableData<FriendshipTrackerType?>(null)

  @JvmField val trainerName = MutableObservableData<String?>(null)
  @JvmField val friendshipValue = MutableObservableData<StringDesc?>(null)
  @JvmField val hasFriendshipValue = friendshipValue.ifNotNull()

  @JvmField val isUserFlagged = MutableObservableData(false)

  @JvmField val alertColor = MutableObservableData("#F34E43")

  /**
   * A null or unrecognised type gives no colour, and hasType is false, so a row without a type
   * carries no badge styling.
   */
  @JvmField val typeBackgroundColor = trackerType.map { type ->
    when (type) {
      FriendshipTrackerType.Personal -> "#D6F5FF"
      FriendshipTrackerType.Collaborative -> "#E3DFFB"
      else -> null
    }
  }
  @JvmField val typeTextColor = trackerType.map { type ->
    when (type) {
      FriendshipTrackerType.Personal -> "#0A91C2"
      // This `when` has no else branch, so each App value needs its own colour here, or the code
      // will not compile.
      FriendshipTrackerType.Collaborative -> when (AppState.currentApp) {
        App.PokeZone -> "#4F62C7"
        App.PriveZo -> "#138592"
        App.PokeRaid, App.PokeBattle -> "#395FAA"
        App.PokeMate -> "#6B58D5"
      }
      else -> null
    }
  }
  @JvmField val typeText = trackerType.map { type ->
    when (type) {
      FriendshipTrackerType.Personal -> StringIds.personal.resolveStringDesc()
      FriendshipTrackerType.Collaborative -> StringIds.team.resolveStringDesc()
      else -> null
    }
  }

  @JvmField val hasType = trackerType.ifNotNull()

  @JvmField val planValue = MutableObservableData<Int?>(null)

  @JvmField val currentProgress = MutableObservableData<Int?>(null)

  @JvmField val isLuckyPlan = MutableObservableData(false)

  /**
   * A lucky plan always shows the lucky label, whatever the counts are. Otherwise both numbers
   * must be present: progress 3 with plan 7 formats both values, while a null in either gives null
   * and hasProgressText turns false.
   */
  @JvmField val trackerProgressText = mediatorOf(currentProgress, planValue, isLuckyPlan) { progress, plan, isLucky ->
    when {
      isLucky == true -> StringIds.lucky.resolveStringDesc()
      progress == null || plan == null -> null
      else -> format(
        StringIds.friendship_plan_duration,
        localeUtils.getCountryName(progress),
        localeUtils.getCountryName(plan)
      )
    }
  }

  @JvmField val hasProgressText = trackerProgressText.ifNotNull()

  @JvmField val isInteractionAllowed = MutableObservableData(false)
  @JvmField val isInteractive = MutableObservableData(false)

  /**
   * The tracker type picks the icon family, and isInteractive picks send or view within it. A null
   * type yields null and skips drawableResId.
   */
  @JvmField val interactionIcon = mediatorOf(trackerType, isInteractive) { type, isInteractive ->
    when (type) {
      FriendshipTrackerType.Personal -> if (isInteractive == true) {
        DrawableIds.tracker_personal_send
      } else {
        DrawableIds.tracker_personal_view
      }
      FriendshipTrackerType.Collaborative -> if (isInteractive == true) {
        DrawableIds.tracker_collab_send
      } else {
        DrawableIds.tracker_collab_view
      }
      else -> null
    }?.drawableResId
  }

  private val featureEnabledState = MutableObservableData(false)
  @JvmField val featureEnabled: ObservableData<Boolean> = featureEnabledState

  fun updateFromInfo(info: FriendshipTrackerInfo?) {
    // The raw type is matched against each enum's key, and any unknown or missing key clears the
    // type.
    val type = when (info?.type) {
      FriendshipTrackerType.Personal.key -> FriendshipTrackerType.Personal
      FriendshipTrackerType.Collaborative.key -> FriendshipTrackerType.Collaborative
      else -> null
    }
    trackerType.value = type

    trainerName.value = info?.user?.username

    // A level of zero or below counts as absent, so no friendship text is shown and
    // hasFriendshipValue is false.
    val friendshipLevel = info?.user?.level?.takeIf { it > 0 }
    friendshipValue.value = friendshipLevel?.let { format(StringIds.friendship_level, it) }

    isUserFlagged.value = info?.user?.verified ?: false

    planValue.value = info?.plan?.targetInteractionDay

    currentProgress.value = info?.interactionDay
    val plan = info?.plan
    // This reads hasProgressText, so it must come after currentProgress and planValue are
    // assigned. Interaction also needs an "active" status and a plan that is not Lucky.
    isInteractionAllowed.value = hasProgressText.value == true &&
      info?.status == "active" &&
      plan?.type != FriendshipTrackerPlanType.Lucky

    isInteractive.value = info?.interactive ?: false

    // Only an explicit true enables the feature. A missing user or a null flag disables it.
    if (info?.user?.isSubscribed == true) {
      featureEnabledState.value = true
    } else {
      featureEnabledState.value = false
    }

    isLuckyPlan.value = plan?.type == FriendshipTrackerPlanType.Lucky
  }

  /**
   * Each subclass supplies the row's click behaviour.
   */
  abstract fun onClick(): Unit?
}
