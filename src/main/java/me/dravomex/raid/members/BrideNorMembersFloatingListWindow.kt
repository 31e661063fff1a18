package me.dravomex.raid.members

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.RecyclerListBinding4
import app.icons.StringIds
import app.observable.StringResolver
import app.ui2.FloatingViewModelWindow
import app.viewmodel.ScopedViewModel
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.resolve
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.profile.report.UserReportSource
import me.dravomex.raid.member.BrideNorMembersViewModel
import me.dravomex.view.FloatingWindowService
import me.pokemate.R

/**
 * The floating window form that [BrideNorMembersFloatingWindowFragment] reads: no type arguments,
 * its layouts and name as properties, the content layout (the members list, id recyclerView)
 * inflated into the layout's vgContent, the view model bound to both. It answers the room's
 * events the window leaves unanswered as the members screen does: the vote-kick replies and plain
 * messages show as a toast, a report opens the member's report window.
 */
abstract class BrideNorMembersFloatingListWindow(service: FloatingWindowService) :
    FloatingViewModelWindow<ScopedViewModel>(service), BrideNorMembersViewModel.RoomEvents {

    protected lateinit var binding: ViewDataBinding

    lateinit var contentBinding: RecyclerListBinding4

    @get:LayoutRes
    abstract val layoutId: Int

    @get:LayoutRes
    abstract val contentLayoutId: Int

    abstract val screenName: String

    override val title: String get() = screenName

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateWindow(inflater, layoutId, null)
        val content = binding.root.findViewById<ViewGroup>(R.id.vgContent)!!
        contentBinding = DataBindingUtil.inflate(inflater, contentLayoutId, content, false)
        content.addView(contentBinding.root)
        return binding.root
    }

    override fun markViewCreated() {
        super.markViewCreated()
        bindViewModel(binding, contentBinding)
    }

    private fun toast(text: StringDesc?) {
        val context = context ?: return
        text?.let { Toast.makeText(context, it.resolve(context), Toast.LENGTH_LONG).show() }
    }

    // Nothing in the room's view model asks for these two; the window answers them as no-ops.
    open fun showWifi() {}

    open fun showBlockConfirmation(profileItem: BrideNorMemberItem) {}

    // Dispatched for a host only; the window's view model is a guest's.
    override fun openGroupBattle(raidId: Int) = showMessageRes(raidId)

    override fun showGlobalErrorMessage(message: StringDesc) = toast(message)

    override fun showVoteKickFailed() = toast(StringResolver.resource(StringIds.voteKickFailed))

    override fun showErrorMessage(title: StringDesc?, message: String?) =
        toast(message?.let { StringResolver.raw(it) } ?: title ?: StringResolver.resource(StringIds.voteKickServerError))

    override fun showErrorAtTime(error: StringDesc) = toast(error)

    override fun showReportedNotInRoom() = toast(StringResolver.resource(StringIds.voteKickReportedNotInRoom))

    override fun showVoteKickSent(profileItem: BrideNorMemberItem) = toast(StringResolver.resource(StringIds.voteKickSent))

    override fun showCannotKickHost() = toast(StringResolver.resource(StringIds.voteKickCannotKickHost))

    override fun showReporterNotInRoom(profileItem: BrideNorMemberItem) =
        toast(StringResolver.resource(StringIds.voteKickReporterNotInRoom))

    override fun showServerError() = toast(StringResolver.resource(StringIds.voteKickServerError))

    // Nothing dispatches it: the members window has no auto-join menu item.
    override fun showAutoJoinMenuItem() {}

    // A member's report item opens the report window for that member, as a tap on the member does.
    override fun showReportConfirmation(profileItem: BrideNorMemberItem) = showMemberProfile(profileItem)

    // The window has no profile verification of its own; the verification screen is the app's.
    override fun openProfileVerification() {}
}

/** The report info in the named form the members window builds it by. */
fun UserReportInfo(source: UserReportSource, sourceId: Int?, userId: Int, name: String?) =
    me.dravomex.profile.report.UserReportInfo(source, sourceId, userId, name)
