package me.dravomex.raid.members

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.databinding.RecyclerListBinding4
import app.ui2.FloatingViewModelWindow
import app.viewmodel.ScopedViewModel
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.profile.report.UserReportSource
import me.dravomex.view.FloatingWindowService

/**
 * The floating window form that [BrideNorMembersFloatingWindowFragment] reads: no type arguments,
 * its layouts and name as properties, the content layout (the members list, id recyclerView)
 * inflated into the layout's vgContent, the view model bound to both. It answers the room's
 * events the window leaves unanswered as the members screen does: the vote-kick replies and plain
 * messages show as a toast ([BrideNorMembersToasts]), a report opens the member's report window.
 */
abstract class BrideNorMembersFloatingListWindow(service: FloatingWindowService) :
    FloatingViewModelWindow<ScopedViewModel>(service), BrideNorMembersToasts {

    protected lateinit var binding: ViewDataBinding

    lateinit var contentBinding: RecyclerListBinding4

    @get:LayoutRes
    abstract val layoutId: Int

    @get:LayoutRes
    abstract val contentLayoutId: Int

    abstract val screenName: String

    override val title: String get() = screenName

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflateStatefulData<RecyclerListBinding4>(inflater, layoutId, contentLayoutId) { window, content ->
            binding = window
            contentBinding = content
        }

    override fun markViewCreated() {
        super.markViewCreated()
        bindViewModel(binding, contentBinding)
    }

    override fun toastContext() = context

    // Nothing in the room's view model asks for these two; the window answers them as no-ops.
    open fun showWifi() {}

    open fun showBlockConfirmation(profileItem: BrideNorMemberItem) {}

    // Dispatched for a host only; the window's view model is a guest's.
    override fun openGroupBattle(raidId: Int) = showMessageRes(raidId)

    // A member's report item opens the report window for that member, as a tap on the member does.
    override fun showReportConfirmation(profileItem: BrideNorMemberItem) = showMemberProfile(profileItem)

    // The window has no profile verification of its own; the verification screen is the app's.
    override fun openProfileVerification() {}
}

/** The report info in the named form the members window builds it by. */
fun UserReportInfo(source: UserReportSource, sourceId: Int?, userId: Int, name: String?) =
    me.dravomex.profile.report.UserReportInfo(source, sourceId, userId, name)
