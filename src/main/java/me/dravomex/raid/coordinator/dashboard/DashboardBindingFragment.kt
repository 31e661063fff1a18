package me.dravomex.raid.coordinator.dashboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import app.ui2.PropertyBindingFragment
import app.viewmodel.ScopedViewModel
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.CounterInformation
import me.dravomex.raid.coordinator.RaidCoordinatorFragment
import text.DisplayText

/**
 * The dashboard's base (the property form of the binding fragment): it hears the chat's events as the chat's host and
 * does what the dashboard's state and chat events ask that the dashboard itself leaves to its base, through the
 * coordinator that hosts it where the coordinator has the screen for it.
 */
abstract class DashboardBindingFragment<VM : ScopedViewModel, VDB : ViewDataBinding> : PropertyBindingFragment<VM, VDB>(),
    RaidCoordinatorDashboardChatViewModel.EventListener {

    private val coordinator: RaidCoordinatorFragment? get() = parentFragment as? RaidCoordinatorFragment

    /** The events the dashboard hands on to its parent's Listener. */
    open fun onRatingDismissed() {}
    open fun onRoomLeft() {}
    open fun onCounterUpdated(information: CounterInformation) {}
    open fun onCountChanged(count: Int) {}
    open fun onMessageAction(action: DisplayText?, arguments: DisplayText) {}

    /** A member's profile, as the coordinator's members screen opens it. */
    override fun openProfile(userId: Int) {
        coordinator?.onItemCountChanged(userId)
    }

    /** The counters the state card offers: the coordinator's counter details. */
    fun onCounterInfoSelected(counterInformation: CounterInformation) {
        coordinator?.showCounterInfo(counterInformation)
    }

    /** The room's guests: the coordinator's members screen. */
    fun openGuestList() {
        coordinator?.viewModel?.onMembersActionClicked()
    }

    /** Something went wrong with one member: that member's report, as the coordinator's members screen opens it. */
    fun onMemberSomethingWentWrong(member: BrideNorMemberItem) {
        coordinator?.onReportUser(member)
    }

    fun copyToClipboard(label: StringDesc, text: StringDesc) {
        val context = context ?: return
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(label.toString(context), text.toString(context)))
    }

    /** The host's friendship code: the state card shows it; the dialog copies it. */
    fun showWelsaLixDialog() {
        val context = context ?: return
        val state = (viewModel as? RaidCoordinatorDashboardViewModel)?.stateViewModelData?.value ?: return
        val code = state.hostWelsaLix.value ?: return
        copyToClipboard(code, code)
        Toast.makeText(context, code.toString(context), Toast.LENGTH_SHORT).show()
    }

    /** The host joined the guest: the host's friendship code is shown. */
    fun showHostJoined(welsaLix: String) {
        val context = context ?: return
        Toast.makeText(context, welsaLix, Toast.LENGTH_SHORT).show()
    }

    fun openPokemonGo() {
        coordinator?.launchPokemonGo()
    }
}
