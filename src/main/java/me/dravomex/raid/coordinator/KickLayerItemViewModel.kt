/*
 * Holds one member row of the kick list, which a parent view model rebinds through bind. bind
 * copies the member's vote counts, username and removability into observable fields. It then picks
 * one of three display states: closed, expired or active. Each state sets the expiry flag,
 * remove-label visibility, label icon and background colour together. voteText recomputes itself
 * whenever either vote count changes.
 */
package me.dravomex.raid.coordinator

import app.core2.AppState
import app.observable.mediatorOf
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.RaidConfig
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.icons.DrawableIds
import app.icons.StringIds
import alert.support.Bindable2
import alert.support.CountryProvider
import alert.support.DateFormatting

class KickLayerItemViewModel(
        val onKickClick: (BrideNorMemberItem) -> Unit,
        val onRemoveClick: (BrideNorMemberItem) -> Unit,
        private val localeUtils: CountryProvider,
        private val raidConfig: RaidConfig,
        private val dateUtils: DateFormatting,
        private val featureFlags: FeatureFlags,
): Bindable2<BrideNorMemberItem?> {
    /**
     * Readable from outside but set only by bind; the parent matches rows by this member's id.
     */
    var member: BrideNorMemberItem? = null
        private set

    val selected = MutableObservableData(false)
    val kickVotes = MutableObservableData<Int?>(null)
    val removeVotes = MutableObservableData<Int?>(null)
    /**
     * Stays null until both counts are non-null; each count is passed through
     * localeUtils.getCountryName before formatting.
     */
    val voteText = mediatorOf(kickVotes, removeVotes) { kickVotes, removeVotes ->
        if (kickVotes == null || removeVotes == null) return@mediatorOf null
        format(StringIds.kickVotesFormat, localeUtils.getCountryName(kickVotes), localeUtils.getCountryName(removeVotes))
    }
    val memberName = MutableObservableData<String?>(null)
    val memberNameData: ObservableData<String?> = memberName
    val showRemoveLabel = MutableObservableData(false)
    val isExpired = MutableObservableData(false)
    val labelRes = MutableObservableData<Int?>(DrawableIds.defaultLabelIcon.drawableResId)
    // Default background color for the current app variant
    val backgroundColor = MutableObservableData<String?>(when (AppState.currentApp.ordinal) {
        0 -> "#C6CFFC"
        1,
        2 -> "#D4E1F2"
        3 -> "#C5EDFC"
        4 -> "#D4E1F2"
        else -> throw NoWhenBranchMatchedException()
    })
    private val canRemove = MutableObservableData(false)
    val canRemoveData: ObservableData<Boolean> = canRemove

    override fun bind(data: BrideNorMemberItem?) {
        member = data
        selected.value = data != null
        kickVotes.value = member?.kickState?.voteCount
        removeVotes.value = member?.kickState?.removeVoteCount
        memberName.value = member?.username
        // Both conditions must hold: a removable member with kickRemoveVoting off still yields
        // false.
        canRemove.value = data?.isRemovable == true && featureFlags.kickRemoveVoting

        val now = dateUtils.getCurrentTime()
        val lastSeen = member?.statusUpdatedAt
        // A closed state wins over expiry, so an expired timestamp does not matter once the member
        // is added_host or raid_completed.
        val isClosed = member?.userState == "added_host" || member?.userState == "raid_completed"
        // This local shadows the isExpired field, which is why the branches below write
        // this.isExpired. Worked example: with a countdown of 60 and lastSeen 1000, the product is
        // 1,060,000, so the row is expired only when now exceeds 1,060,000. A null lastSeen never
        // expires.
        val isExpired = !isClosed &&
                (lastSeen != null && (raidConfig.getGuestStateCountdownSeconds() + lastSeen) * 1000L < now)

        // Closed rows also report isExpired true, but they keep the default icon and the variant
        // colour rather than the expired look.
        if (isClosed) {
            this.isExpired.value = true
            showRemoveLabel.value = false
            labelRes.value = DrawableIds.defaultLabelIcon.drawableResId
            backgroundColor.value = when (AppState.currentApp.ordinal) {
                0 -> "#C6CFFC"
                1,
                2 -> "#D4E1F2"
                3 -> "#C5EDFC"
                4 -> "#D4E1F2"
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (isExpired) {
            this.isExpired.value = true
            showRemoveLabel.value = false
            labelRes.value = DrawableIds.expiredLabelIcon.drawableResId
            backgroundColor.value = "#FFCA00"
        } else {
            this.isExpired.value = false
            showRemoveLabel.value = true
            labelRes.value = DrawableIds.defaultLabelIcon.drawableResId
            backgroundColor.value = when (AppState.currentApp.ordinal) {
                0 -> "#C6CFFC"
                1,
                2 -> "#D4E1F2"
                3 -> "#C5EDFC"
                4 -> "#D4E1F2"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
