/*
 * Turns one FriendshipTrackerPlan into observable display values for a list row. Each bind call
 * recomputes every state from the plan; a null plan clears all text and colour, sets rank to 0 and
 * keeps the row visible. Most branches hinge on isNotLucky: when it is true the row shows
 * interaction days and the plan description, otherwise it shows unavailable texts and the row is
 * hidden.
 */
package app.friendship4

import kotlin.NoWhenBranchMatchedException
import alert.support.Bindable2
import dev.icerock.moko.resources.desc.StringDesc
import app.icons.StringIds
import app.model3.isNotLucky
import app.model3.subtitle
import app.model3.title
import app.core2.AppState
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.network.model.FriendshipTrackerPlan

class TrackerPlanItemViewModel(
    @JvmField val onPlanChanged: (plan: FriendshipTrackerPlan) -> Unit
) : Bindable2<FriendshipTrackerPlan> {
    /**
     * Holds the plan from the latest bind, or null after binding null.
     */
    @JvmField var selectedPlan: FriendshipTrackerPlan? = null

    private val _titleState: MutableObservableData<StringDesc?> = MutableObservableData(null)
    @JvmField val titleLive: ObservableData<StringDesc?> = _titleState

    private val _colorHexState = MutableObservableData<String?>(null)
    @JvmField val colorHexLive: ObservableData<String?> = _colorHexState

    private val _primaryTextState = MutableObservableData<StringDesc?>(null)
    @JvmField val primaryTextLive: ObservableData<StringDesc?> = _primaryTextState

    private val _descriptionState = MutableObservableData<StringDesc?>(null)
    @JvmField val descriptionLive: ObservableData<StringDesc?> = _descriptionState

    private val _countState = MutableObservableData<StringDesc?>(null)
    @JvmField val countLive: ObservableData<StringDesc?> = _countState

    private val _levelState = MutableObservableData<StringDesc?>(null)
    @JvmField val levelLive: ObservableData<StringDesc?> = _levelState

    @JvmField val levelEnabledLive = levelLive.ifNotNull()

    private val _statusState = MutableObservableData<StringDesc?>(null)
    @JvmField val statusLive: ObservableData<StringDesc?> = _statusState

    @JvmField val statusEnabledLive = statusLive.ifNotNull()

    @JvmField val visibleState = MutableObservableData(true)

    var rankState = MutableObservableData(0)

    @JvmField val isLoadingState = MutableObservableData(false)

    override fun bind(item: FriendshipTrackerPlan?) {
        // Rank mirrors the plan id, so a plan with id 3 gives rank 3.
        selectedPlan = item as FriendshipTrackerPlan?
        rankState.setValue(selectedPlan?.id ?: 0)

        _titleState.setValue(
            selectedPlan?.let {
                format(
                    StringIds.planTitle,
                    it.type.subtitle
                )
            }
        )

        // Cost shows only when it is non-negative: a cost of 5 formats as an amount, while -1 or a
        // null cost leaves the count empty.
        _countState.setValue(
            selectedPlan?.let { plan ->
                plan.cost?.takeIf { t -> t >= 0 }
                    ?.let { format(StringIds.costAmount, it) }
            }
        )

        // The old cost shows only when it is above the current cost, with a null cost counting as
        // 0: oldCost 10 with cost 7 shows 10, and oldCost 7 with cost 7 shows nothing.
        _levelState.setValue(
            selectedPlan?.let { plan ->
                plan.oldCost?.takeIf { t -> t > (plan.cost ?: 0) }
                    ?.let { format(StringIds.costAmount, it) }
            }
        )

        _statusState.setValue(
            selectedPlan?.let {
                // Order matters: the unavailable check comes first, so an unavailable plan with
                // cost 0 shows unavailable rather than free.
                when {
                    !it.isNotLucky -> StringResolver.resource(StringIds.planUnavailable)
                    it.cost == 0 -> StringResolver.resource(StringIds.planFree)
                    else -> null
                }
            }
        )

        _primaryTextState.setValue(
            selectedPlan?.let {
                when {
                    it.isNotLucky -> format(StringIds.planInteractionDays, it.type.targetInteractionDays)
                    else -> StringResolver.resource(StringIds.planUnavailableDescription)
                }
            }
        )

        _descriptionState.setValue(
            selectedPlan?.let {
                when {
                    it.isNotLucky -> format(StringIds.planDescription, it.type.title)
                    else -> format(
                        StringIds.planFallbackDescription,
                        StringResolver.resource(StringIds.planFallbackSubject)
                    )
                }
            }
        )

        _colorHexState.setValue(
            selectedPlan?.type?.let {
                // Colour follows the enum ordinal of the plan type, so reordering its constants
                // changes the colours, and any ordinal above 3 throws.
                when (it.ordinal) {
                    0 -> "#2BA817"
                    1 -> "#F34E43"
                    2 -> "#B00020"
                    // The last plan type takes its colour from the current app
                    3 -> when (AppState.currentApp.ordinal) {
                        // Apps at ordinals 2 and 4 share a colour; an app ordinal above 4 throws.
                        0 -> "#4F62C7"
                        1 -> "#138592"
                        2 -> "#395FAA"
                        3 -> "#6B58D5"
                        4 -> "#395FAA"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        )

        // Only a present plan whose isNotLucky is false hides the row.
        visibleState.setValue(selectedPlan?.isNotLucky ?: true)
    }
}
