package me.dravomex.raid.coordinator.dashboard

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardHostStateViewModel.HostStateListener
import app.icons.StringIds
import stringdesc.resourceStringDesc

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
            dialogDefinition = DialogDefinition(
                title = StringIds.nudgeTitle.format(profileItem.name.orEmpty()),
                description = StringIds.nudgeMessage.resourceStringDesc(),
                toButtonText = StringIds.nudgeConfirm.resourceStringDesc(),
                completeButtonText = StringIds.nudgeCancel.resourceStringDesc(),
                onPositiveButtonClicked = NudgeButtonClickedAction(
                    model = model,
                    profileItem = profileItem,
                ),
            )
        )
}
