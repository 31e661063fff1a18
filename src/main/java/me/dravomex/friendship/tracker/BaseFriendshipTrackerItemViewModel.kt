package me.dravomex.friendship.tracker

import alert.support.Bindable2
import alert.support.CountryProvider
import alert.support.DateFormatting
import app.core2.App
import app.core2.AppState
import app.icons.DrawableIds
import app.icons.StringIds
import app.logging.LogParam
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.resolveStringDesc
import app.raid3.getIntValue
import dev.icerock.moko.mvvm.livedata.a
import dev.icerock.moko.mvvm.livedata.c
import dev.icerock.moko.mvvm.livedata.d
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerPlanType
import me.dravomex.network.model.FriendshipTrackerType
import ui.text.StringDesc

abstract class BaseFriendshipTrackerItemViewModel<T>(
  private val resourceProvider: DateFormatting,
  localeUtils: CountryProvider,
  private val featureFlags: FeatureFlags
) : Bindable2<T> {

  val trackerType = MutableObservableData<FriendshipTrackerType?>(null)

  val trainerName = MutableObservableData<String?>(null)
  val friendshipValue = MutableObservableData<StringDesc?>(null)
  val hasFriendshipValue = friendshipValue.ifNotNull()

  val isUserFlagged = MutableObservableData(false)

  val alertColor = MutableObservableData("#F34E43")

  val typeBackgroundColor = trackerType.a { type ->
    when (type) {
      FriendshipTrackerType.Personal -> "#D6F5FF"
      FriendshipTrackerType.Collaborative -> "#E3DFFB"
      else -> null
    }
  }
  val typeTextColor = trackerType.a { type ->
    when (type) {
      FriendshipTrackerType.Personal -> "#0A91C2"
      // This when covers every App value, so adding one needs a colour here.
      FriendshipTrackerType.Collaborative -> when (AppState.currentApp) {
        App.INSTINCT -> "#4F62C7"
        App.FREEDOM -> "#138592"
        App.MYSTIC, App.INSTINCT_SLANG -> "#395FAA"
        App.VALOR -> "#6B58D5"
      }
      else -> null
    }
  }
  val typeText = trackerType.a { type ->
    when (type) {
      FriendshipTrackerType.Personal -> StringIds.personal.resolveStringDesc()
      FriendshipTrackerType.Collaborative -> StringIds.team.resolveStringDesc()
      else -> null
    }
  }

  val hasType = trackerType.ifNotNull()

  val planValue = MutableObservableData<Int?>(null)

  val currentProgress = MutableObservableData<Int?>(null)

  val isLuckyPlan = MutableObservableData(false)

  val trackerProgressText = c(currentProgress, planValue, isLuckyPlan) { progress, plan, isLucky ->
    when {
      // A Lucky plan shows its label even when progress or plan is null.
      isLucky == true -> StringIds.lucky.resolveStringDesc()
      progress == null || plan == null -> null
      else -> format(
        StringIds.friendship_plan_duration,
        localeUtils.getCountryName(progress),
        localeUtils.getCountryName(plan)
      )
    }
  }

  val hasProgressText = trackerProgressText.ifNotNull()

  val isInteractionAllowed = MutableObservableData(false)
  val isInteractive = MutableObservableData(false)

  val interactionIcon = d(trackerType, isInteractive) { type, isInteractive ->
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
    }?.getIntValue()
  }

  private val featureEnabledState = MutableObservableData(false)
  val featureEnabled: ObservableData<Boolean> = featureEnabledState

  /**
   * A null info resets every field to null or false.
   */
  fun updateFromInfo(info: FriendshipTrackerInfo?) {
    // An unknown or missing type key clears trackerType, so the colours, label and icon derived
    // from it all become null.
    val type = when (info?.type) {
      FriendshipTrackerType.Personal.key -> FriendshipTrackerType.Personal
      FriendshipTrackerType.Collaborative.key -> FriendshipTrackerType.Collaborative
      else -> null
    }
    trackerType.value = type

    trainerName.value = info?.user?.username

    // A level of zero or below counts as absent, leaving friendshipValue null and
    // hasFriendshipValue false.
    val friendshipLevel = info?.user?.level?.takeIf { it > 0 }
    friendshipValue.value = friendshipLevel?.let { format(StringIds.friendship_level, it) }

    // A missing user or verified value leaves the flag off.
    isUserFlagged.value = info?.user?.verified ?: false

    planValue.value = info?.plan?.targetInteractionDay

    currentProgress.value = info?.interactionDay
    val plan = info?.plan
    // Reads hasProgressText, which derives from planValue and currentProgress, so both are
    // assigned above first. A Lucky plan never allows interaction.
    isInteractionAllowed.value = hasProgressText.value == true &&
      info?.status == "active" &&
      plan?.type != FriendshipTrackerPlanType.Lucky

    isInteractive.value = info?.interactive ?: false

    // Only an explicit true subscription enables the feature; null counts as false.
    if (info?.user?.isSubscribed == true) {
      featureEnabledState.value = true
    } else {
      featureEnabledState.value = false
    }

    isLuckyPlan.value = plan?.type == FriendshipTrackerPlanType.Lucky
  }

  abstract val trackerSource: LogParam.FriendshipTrackerSource?
}
