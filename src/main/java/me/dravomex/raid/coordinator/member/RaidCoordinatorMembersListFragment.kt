package me.dravomex.raid.coordinator.member

import alert.support.DialogDefinition
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.view.RawStatefulDataListFragment

/**
 * The list base of the coordinator's members screen: the screen shows its view model's events under its own names
 * (a dialog as [showError], a toast as [showMessage], the copied friendship code as [copyToClipboard]).
 */
abstract class RaidCoordinatorMembersListFragment : RawStatefulDataListFragment() {
    abstract fun showError(error: DialogDefinition)
    abstract fun copyToClipboard(label: StringDesc, welsaLix: String)
    abstract fun showMessage(message: StringDesc)

    fun showToast(stringDesc: StringDesc) = showMessage(stringDesc)
    fun showDialog(dialogDefinition: DialogDefinition) = showError(dialogDefinition)
    /** The copy of a member's friendship code: its label and the formatted code. */
    fun showMessage(title: StringDesc, message: String) = copyToClipboard(title, message)
}
