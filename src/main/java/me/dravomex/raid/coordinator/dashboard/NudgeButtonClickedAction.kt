/*
 * Sends the nudge request for one member and routes the outcome to callbacks. The dialog built by
 * NudgeButtonClickedEvent creates this action. The response first goes to a new
 * NudgeResponseHandler and is then turned into a completion, so nudgeClickedSuccess runs when the
 * request completes and NudgeClickedError runs when it fails.
 */
package me.dravomex.raid.coordinator.dashboard

import com.badoo.reaktive.single.doOnBeforeSuccess
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.network.model.BrideNorMemberItem
import singles.subscribeBy
import singles.toCompletable

/**
 * This action runs when the user clicks the confirm button
 * of the nudge dialog.
 */
internal class NudgeButtonClickedAction(
    private val model: RaidCoordinatorDashboardHostStateViewModel,
    private val profileItem: BrideNorMemberItem,
) : () -> Unit {
    override fun invoke() {
        model.logger.info(model.tag, "Nudge Button clicked")
        // doOnBeforeSuccess runs the handler before toCompletable drops the value, so the handler
        // sees the response ahead of the completion callback.
        model.raidManager
            .nudgePlayer(
                brideNorId = model.raidId,
                userId = profileItem.userId,
            )
            .singleSubscribeComputation()
            .doOnBeforeSuccess { NudgeResponseHandler(model, profileItem).invoke(it) }.toCompletable()
            .subscribeBy(
                onNoDataReceived = nudgeClickedSuccess(
                    model = model,
                    profileItem = profileItem
                ),
                onError = NudgeClickedError(
                    model = model,
                    profileItem = profileItem
                ),
            )
    }
}
