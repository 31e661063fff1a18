package me.dravomex.raid.coordinator.dashboard

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardHostStateViewModel.HostStateListener
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as resourceStringDesc

/**
 * This event is dispatched when the nudge button is clicked.
 * It shows the dialog that the host has to confirm in order
 * to nudge.
 */
internal class NudgeButtonClickedEvent(
    private val profileItem: BrideNorMemberItem,
    private val model: RaidCoordinatorDashboardHostStateViewModel,
) : (Any) -> Unit {
    /**
     * The confirm label goes in toButtonText and the cancel label in completeButtonText.
     */
    override fun invoke(it: Any) = (it as HostStateListener)
        .showDialog(
            data = DialogDefinition(
                title = StringIds.nudgeTitle.format(profileItem.username.orEmpty()),
                message = StringIds.nudgeMessage.resourceStringDesc(),
                positiveButton = StringIds.nudgeConfirm.resourceStringDesc(),
                negativeButton = StringIds.nudgeCancel.resourceStringDesc(),
                onPositiveButtonClicked = NudgeButtonClickedAction(
                    model = model,
                    profileItem = profileItem,
                ),
            )
        )
}
