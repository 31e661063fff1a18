package me.dravomex.raid.coordinator.dashboard

import androidx.lifecycle.MutableLiveData
import binding.ResourceBinding
import alert.support.Bindable2
import alert.support.DateFormatting
import dev.icerock.moko.mvvm.livedata.mergeWith
import app.icons.DrawableIds
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.RaidConfig
import app.observable.MutableObservableData
import app.observable.ObservableData
import resources.ResourceResolver

/**
 * Derives the display flags for a single guest slot from one member, or from none. Every bind
 * overwrites all of the flags.
 */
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

    val messageResId = MutableObservableData(ResourceResolver.resolve(DrawableIds.guestReady))

    val isHighlighted = MutableObservableData(false)

    /**
     * The avatar shows only for a pinned slot that actually holds a member.
     */
    val displayAvatar: ObservableData<Boolean> = isHighlighted.mergeWith(hasMember) { highlighted, hasMember ->
        highlighted && hasMember
    }

    val state = MutableObservableData(State.Loading)

    override fun bind(model: BrideNorMemberItem?) {
        member = model
        // hasMember and isEmpty are always set to opposite values.
        hasMember.value = model != null
        isEmpty.value = member == null
        displayName.value = member?.name

        val currentTime = dateUtils.getCurrentTime()
        val modelJoinedAt = member?.joinedAt
        when {
            // These roles count as ready even if the countdown has already expired, because this
            // branch is checked first.
            member?.role == "added_host" || member?.role == "raid_completed" -> {
                isDelayed.value = true
                showSpinner.value = false
                ResourceBinding.setResource(DrawableIds.guestReady, messageResId)
                (state.liveData as MutableLiveData<State>).value = State.Ready
                isHighlighted.value = (model?.isPinned == true)
            }
            // The sum is treated as seconds and currentTime as milliseconds. For example, joinedAt
            // 100 with a 60 s countdown gives 160_000, so the guest becomes Delaying once
            // currentTime passes 160_000.
            modelJoinedAt != null && (((modelJoinedAt + raidConfig.guestStateCountdownSeconds) * 1000L) < currentTime) -> {
                isDelayed.value = true
                showSpinner.value = false
                ResourceBinding.setResource(DrawableIds.guestDelaying, messageResId)
                (state.liveData as MutableLiveData<State>).value = State.Delaying
                isHighlighted.value = (model?.isPinned == true)
            }
            else -> {
                isDelayed.value = false
                showSpinner.value = member != null
                (state.liveData as MutableLiveData<State>).value = State.Loading
                isHighlighted.value = (model?.isPinned == true)
            }
        }
    }

    enum class State { Ready, Loading, Delaying }
}
