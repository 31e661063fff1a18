package me.dravomex.raid.coordinator.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import app.databinding.RaidCoordinatorBinding5
import app.databinding.RaidCoordinatorDashboardBinding2
import app.databinding.RaidCoordinatorDashboardChatBinding
import app.databinding.ViewRaidCoordinatorLeftMenuBinding
import app.floating.FloatingWindowFragmentDirection
import app.icons.StringIds
import app.observable.StringResolver
import app.ui2.BaseFloatingViewBindingFragment
import app.ui2.FloatingViewModelWindow
import app.viewmodel.ScopedViewModel
import ads.AdUnit
import dev.icerock.moko.resources.desc.StringDesc
import auth.AuthManager
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.CounterInformation
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.RaidModule
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.view.FloatingWindowService
import me.pokemate.R

/**
 * The floating binding window in the form the coordinator's dashboard window
 * ([RaidCoordinatorDashboardFloatingWindowFragment]) is written against: the view model's type as its one type argument,
 * its layout by [getLayoutId], the view model bound under [variableId], the layout's binding by [getBinding].
 *
 * The window hears the coordinator's view model and the dashboard's guest and host states; the events it has no answer
 * of its own for are answered here by the window's own (as the dashboard screen's base, [DashboardBindingFragment],
 * answers them through the coordinator screen): windows for screens, the settings popup for the settings.
 */
abstract class RaidCoordinatorDashboardWindowBase<VM : ScopedViewModel>(service: FloatingWindowService) :
    FloatingViewModelWindow<VM>(service),
    RaidCoordinatorViewModel.RaidCoordinatorViewEvents,
    RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents,
    RaidCoordinatorDashboardHostStateViewModel.HostStateListener {

    private lateinit var layoutBinding: ViewDataBinding

    @LayoutRes
    abstract fun getLayoutId(): Int

    /** The layout's variable the view model is bound to. */
    protected open val variableId: Int = BR.viewModel

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        layoutBinding = inflateWindow(inflater, getLayoutId(), container)
        return layoutBinding.root
    }

    override fun markViewCreated() {
        super.markViewCreated()
        layoutBinding.setVariable(variableId, viewModel)
        layoutBinding.lifecycleOwner = service
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T = layoutBinding as T

    /** The dashboard's current state (the guest's or the host's card), as the layout holds the dashboard. */
    private val state: RaidCoordinatorDashboardStateViewModel?
        get() = (layoutBinding as? RaidCoordinatorBinding5)?.dashboardViewModel?.stateViewModelData?.value

    // The window's own events.
    abstract fun refreshRoom()
    abstract fun showLeaveSuccess()
    abstract fun showProgress()
    abstract fun navigateBack()
    abstract fun showRatingHostScreen(brideNorRatingInfo: SanitizedBrideNorRatingInfo)
    abstract fun reportMember(profileItem: BrideNorMemberItem)

    // The coordinator's events, answered by the window's.
    /** The coordinator's settings: the window's settings popup (its dismissDialog). */
    override fun openSettings() = dismissDialog()
    override fun showRateHostDialog(ratingInfo: SanitizedBrideNorRatingInfo) = showRatingHostScreen(ratingInfo)
    override fun showRateGuestDialog(ratingInfo: SanitizedBrideNorRatingInfo) = showRatingResult(ratingInfo)
    /** The coordinator's info window (the window's showProgress opens it). */
    override fun openRaidInfo() = showProgress()
    override fun openMembers() = showRoomInfo()
    /** A window has no back: no hint. */
    override fun showGoBackHint() = navigateBack()
    /** The window's empty state launches the game. */
    override fun launchPokemonGo() = showEmptyState()
    override fun showPokemonGoLaunchUnavailable() = showMessage(StringResolver.resource(StringIds.errorGeneric))
    override fun showHostLeaveBrideNorDialog() = showLeaveSuccess()
    override fun showGuestLeaveBrideNorDialog() = showLeaveSuccess()

    // The dashboard states' events (as the dashboard screen's base answers them).
    override fun onCounterInfoSelected(counterInformation: CounterInformation) = showCounterInfo(counterInformation)
    /** The room's guests: the members window (the window's refreshRoom asks the coordinator for it). */
    override fun openGuestList() = refreshRoom()
    override fun onMemberSomethingWentWrong(member: BrideNorMemberItem) = reportMember(member)
    override fun openPokemonGo() = showEmptyState()
    override fun showHostJoined(welsaLix: String) = GuestJustJoinedStateUpdate(welsaLix).invoke(this)
    override fun setHeader(header: StringDesc, subHeader: StringDesc) {
        val state = state ?: return
        state.headerTitle.value = header
        state.headerSubtitle.value = subHeader
    }
    override fun shareRoom() = (viewModel as RaidCoordinatorViewModel).onShareActionClicked()
    override fun moveUpRoom() = (viewModel as RaidCoordinatorViewModel).onMoveUpActionClicked()
}

/**
 * The floating binding window in the form the something-went-wrong window reads: no type arguments, its title, toolbar
 * and layout as properties, [onViewCreated] once the view is bound.
 */
abstract class FloatingOptionsWindowForm(service: FloatingWindowService) :
    BaseFloatingViewBindingFragment<ViewDataBinding, ScopedViewModel>(service) {
    override val analyticsScreen: AdUnit = AdUnit.CurrentAdUnit
}

// The coordinator's and the dashboard's names as the dashboard window calls them, under the ones they have.

fun RaidCoordinatorViewModel.voteToKick(member: BrideNorMemberItem) = onVoteToKickButtonClicked(member)
fun RaidCoordinatorViewModel.showMembersScreen() = onMembersActionClicked()
fun RaidCoordinatorViewModel.onShareClicked() = onShareActionClicked()
fun RaidCoordinatorViewModel.leaveBrideNor() = onLeaveBrideNorConfirmed()
fun RaidCoordinatorViewModel.onMoveUpClicked() = onMoveUpActionClicked()
fun RaidAnalytics.trackLaunchPokemonGo() = onPokemonGoLaunched()

/**
 * The coordinator's view model as the dashboard window asks for it (room id, back hint, split layout, in that order):
 * a window opens the coordinator's info and members as windows, by event.
 */
fun RaidModule.createRaidCoordinatorViewModel(brideNorId: Int, isNewRoom: Boolean, isHeavyAnalytics: Boolean) =
    createRaidCoordinatorViewModel(brideNorId, isNewRoom, isHeavyAnalytics)

fun AuthManager.getCurrentUserId(): Int? = userId

/** Opens the direction's window in place of the current one. */
fun FloatingWindowService.replace(direction: FloatingWindowFragmentDirection) = replaceFragment(direction)

/** The dashboard in the window's layout. */
val RaidCoordinatorBinding5.content: RaidCoordinatorDashboardBinding2 get() = buttonBar

/** The dashboard's chat container. */
val RaidCoordinatorDashboardBinding2.buttonBar: ViewGroup get() = container

/** The side menu's bottom item: the coordinator's settings. */
val ViewRaidCoordinatorLeftMenuBinding.settingsButton get() = slotEight

/** The chat's stateful list. */
val RaidCoordinatorDashboardChatBinding.chatContent get() = statusView

/** The stateful list's content container (its vgContent). */
val app.databinding.StatefulDataBinding.toolbarLayout: ViewGroup get() = root.findViewById<ViewGroup>(R.id.vgContent)!!

/** The something-went-wrong window's option rows' holder. */
val app.databinding.LinearFooterBinding.llOptionHolder: android.widget.LinearLayout
    get() = (this as ViewDataBinding).root.findViewById<android.widget.LinearLayout>(R.id.llOptionHolder)!!

/** The chat's view model, as the window sets it on the chat's layout. */
var RaidCoordinatorDashboardChatBinding.viewModel: RaidCoordinatorDashboardChatViewModel?
    get() = mViewModel
    set(value) = setViewModel(value)

/** The window has started: the current state goes on as it does when the dashboard comes back. */
fun RaidCoordinatorDashboardStateViewModel.onStart() = onResumed()
