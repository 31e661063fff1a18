package me.dravomex.raid.coordinator.dashboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import dev.icerock.moko.mvvm.utils.bind
import me.pokemate.R
import me.dravomex.design.SecondaryButton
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

    /**
     * The guest just joined: the state card's header says so with the host's friendship code beneath, and a message
     * names the code ([GuestJustJoinedStateUpdate]).
     */
    fun showHostJoined(welsaLix: String) {
        (this as? RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents)?.let(GuestJustJoinedStateUpdate(welsaLix))
    }

    /** The state card's header and the line beneath it. */
    fun setHeader(header: StringDesc, subHeader: StringDesc) {
        val state = (viewModel as? RaidCoordinatorDashboardViewModel)?.stateViewModelData?.value ?: return
        state.headerTitle.value = header
        state.headerSubtitle.value = subHeader
    }

    /** The host's share button: the room's invite, shared as the coordinator's menu shares it. */
    fun shareRoom() {
        coordinator?.viewModel?.onShareActionClicked()
    }

    /** The host's move-up button: the coordinator's move up (it asks first, then boosts the room for coins). */
    fun moveUpRoom() {
        coordinator?.viewModel?.onMoveUpActionClicked()
    }

    /**
     * The state card's setting-up buttons (share, move up): shown while the host sets the room up
     * ([RaidCoordinatorDashboardStateViewModel.settingUpVisible]); once guests have joined they share and move up again.
     */
    fun bindSettingUpButtons(state: RaidCoordinatorDashboardStateViewModel?) {
        val root = view ?: return
        val row = root.findViewById<View>(R.id.settingUpButtons) ?: return
        val host = state as? RaidCoordinatorDashboardHostStateViewModel
        row.visibility = View.GONE
        host?.settingUpVisible?.bind(viewLifecycleOwner) { row.visibility = if (it == true) View.VISIBLE else View.GONE }
        root.findViewById<SecondaryButton>(R.id.settingUpShareButton)?.text = getString(R.string.settingUpShareButton)
        root.findViewById<SecondaryButton>(R.id.settingUpMoveUpButton)?.text = getString(R.string.settingUpMoveUpButton)
        root.findViewById<View>(R.id.settingUpShareButton)?.setOnClickListener {
            host ?: return@setOnClickListener
            if (host.guestsJoinedVisible.value == true) SettingUpShareAgainReference(host).invoke() else SettingUpShareReference(host).invoke()
        }
        root.findViewById<View>(R.id.settingUpMoveUpButton)?.setOnClickListener {
            host ?: return@setOnClickListener
            if (host.guestsJoinedVisible.value == true) SettingUpMoveUpAgainReference(host).invoke() else SettingUpMoveUpReference(host).invoke()
        }
    }

    fun openPokemonGo() {
        coordinator?.launchPokemonGo()
    }
}
