/*
 * Turns one nullable challenge target into observable title, subtitle and icon values for a view
 * to watch. Each bind call overwrites all three, including with nulls when the target is null.
 */
package app.challenge2

import app.icons.DrawableIds
import app.observable.MutableObservableData
import me.dravomex.network.model.ChallengeTarget
import alert.support.Bindable2

class ChallengeTargetBinder : Bindable2<ChallengeTarget?> {

    var challengeTarget: ChallengeTarget? = null

    val title = MutableObservableData<String?>(null)
    val subtitle = MutableObservableData<String?>(null)
    val iconRes = MutableObservableData<Int?>(null)

    override fun bind(data: ChallengeTarget?) {
        challengeTarget = data
        title.value = data?.title
        subtitle.value = challengeTarget?.description
        // A null target counts as not reached, so it gets the not-reached icon rather than no
        // icon.
        iconRes.value = (
            if (challengeTarget?.isReached == true) DrawableIds.reachedIcon
            else DrawableIds.notReachedIcon
        ).drawableResId
    }
}
