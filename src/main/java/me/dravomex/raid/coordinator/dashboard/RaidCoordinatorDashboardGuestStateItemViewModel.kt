/*
 * Turns one guest member item into observable display fields for a guest slot on the dashboard.
 * bind sets presence, name and highlighting, then picks exactly one of three states: Ready for a
 * userState of "added_host" or "raid_completed", Delaying once the join time plus the configured
 * countdown has passed, and otherwise Loading. displayAvatar recomputes from isHighlighted and
 * hasMember, so it is true only for a present, subscribed member.
 */
package me.dravomex.raid.coordinator.dashboard

import androidx.lifecycle.MutableLiveData
import alert.support.Bindable2
import alert.support.DateFormatting
import app.observable.mergeWith
import app.icons.DrawableIds
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.RaidConfig
import app.observable.MutableObservableData
import app.observable.ObservableData

open class RaidCoordinatorDashboardGuestStateItemViewModel(
    val raidConfig: RaidConfig,
    val dateUtils: DateFormatting,
    val featureFlags: FeatureFlags
) : Bindable2<BrideNorMemberItem> {
    var member: BrideNorMemberItem? = null

    val displayName = MutableObservableData<String?>(null)

    val isSubscribed = MutableObservableData(false)

    val hasMember = MutableObservableData(false)

    val isEmpty = MutableObservableData(true)

    val showSpinner = MutableObservableData(false)

    val isDelayed = MutableObservableData(false)

    val messageResId = MutableObservableData(DrawableIds.guestReady.drawableResId)

    val isHighlighted = MutableObservableData(false)

    /**
     * Re-evaluated whenever either source changes, so clearing the member also hides the avatar
     * even if the subscribed flag stays set.
     */
    val displayAvatar: ObservableData<Boolean> = isHighlighted.mergeWith(hasMember) { highlighted, hasMember ->
        highlighted && hasMember
    }

    val state = MutableObservableData(State.Loading)

    override fun bind(model: BrideNorMemberItem?) {
        member = model
        hasMember.value = model != null
        isEmpty.value = member == null
        displayName.value = member?.username

        // getCurrentTime is compared in milliseconds against a join timestamp in seconds, which is
        // why the sum below is multiplied by 1000.
        val currentTime = dateUtils.getCurrentTime()
        val modelJoinedAt = member?.joinTimestampSeconds
        when {
            // Checked first, so a guest in either finished state stays Ready even after the
            // countdown has expired.
            member?.userState == "added_host" || member?.userState == "raid_completed" -> {
                isDelayed.value = true
                showSpinner.value = false
                messageResId.value = DrawableIds.guestReady.drawableResId
                (state.liveData as MutableLiveData<State>).value = State.Ready
                isHighlighted.value = (model?.isSubscribed == true)
            }
            // For example, a guest who joined at 1000 s with a 60 s countdown has a deadline of
            // 1_060_000 ms: a current time of 1_060_001 gives Delaying, while exactly 1_060_000
            // stays Loading because the comparison is strict.
            modelJoinedAt != null && (((modelJoinedAt + raidConfig.getGuestStateCountdownSeconds()) * 1000L) < currentTime) -> {
                isDelayed.value = true
                showSpinner.value = false
                messageResId.value = DrawableIds.guestDelaying.drawableResId
                (state.liveData as MutableLiveData<State>).value = State.Delaying
                isHighlighted.value = (model?.isSubscribed == true)
            }
            else -> {
                isDelayed.value = false
                // A null model also lands in this branch: it shows no spinner, isEmpty is true and
                // the state is Loading. messageResId keeps whatever value a previous bind left.
                showSpinner.value = member != null
                (state.liveData as MutableLiveData<State>).value = State.Loading
                isHighlighted.value = (model?.isSubscribed == true)
            }
        }
    }

    enum class State { Ready, Loading, Delaying }
}
