/*
 * Shows a raid's member list inside a floating window driven by a FloatingWindowService. Args
 * carries the raid id: createViewModel builds the view model from it, and reportMember copies it
 * into the report. The base class pulls layouts, the list data source and the refresh action
 * through the overrides. onViewModelReady wires the view model's events back into this class's
 * ViewEvents methods. Handlers that need a Context return without doing anything when none is
 * attached. A kick vote is sent only from the confirmation dialog's callback, never directly.
 */
package me.dravomex.raid.coordinator.member

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import alert.support.DialogDefinition
import dialogs.buildDialog
import app.floating.FloatingWindowArgs
import app.floating.FloatingWindowFragmentDirection
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.raid.RaidModule
import me.dravomex.raid.members.createVoteToKickConfirmationAlert
import me.dravomex.raid.coordinator.member.RaidCoordinatorMembersWindowBase as BaseStatefulDataListFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import app.ui2.AnyStatefulDataViewModel as BaseStatefulDataViewModel
import me.pokemate.R
import overlay.createAndShow
import overlay.showAsOverlay
import report.UserReportWindow
import dev.icerock.moko.mvvm.utils.a
import me.dravomex.conversation.bridenor.floatingwindow.a
import me.dravomex.raid.members.name

class RaidCoordinatorMembersFloatingWindowFragment(
    service: FloatingWindowService,
    private val args: Args
) : BaseStatefulDataListFloatingWindowFragment(service), RaidCoordinatorMembersViewModel.ViewEvents {

    /**
     * Carries only brideNorId, so equality and hashCode depend on that value alone.
     */
    class Args(val brideNorId: Int) : FloatingWindowArgs {
        /**
         * No file descriptors are written, so the contents flag is 0.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes only the id. createFromParcel must read exactly one int in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(brideNorId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Args) return false
            if (brideNorId != other.brideNorId) return false
            return true
        }

        override fun hashCode(): Int {
            return brideNorId
        }

        override fun toString(): String {
            return "Args(brideNorId=$brideNorId)"
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<Args> {
            /**
             * Rebuilds Args from the single int written by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The title is this fixed tag string, not a localized label.
     */
    private val screenTag = "raid_coordinator_members"
    override val title: String get() {
        return screenTag
    }

    /**
     * The toolbar id comes from listViewId, which points at the members toolbar view.
     */
    override val toolbarId: Int get() {
        return listViewId
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun getContentLayoutId(): Int {
        return itemLayoutRes
    }

    @LayoutRes
    private val itemLayoutRes = R.layout.bound_recycler_view_no_divider

    @LayoutRes
    private val layoutRes = R.layout.fragment_raid_coordinator_members_floating_window

    @IdRes
    private val listViewId =  R.id.tbRaidCoordinatorMembers

    /**
     * The cast assumes the model came from createViewModel. Any other view model type throws
     * ClassCastException.
     */
    override fun getDataSource(model: BaseStatefulDataViewModel): n9.d_2<*> {
        return (model as RaidCoordinatorMembersViewModel).members
    }

    override fun createViewModel(): o9.a_2 {
        return RaidModule.createRaidCoordinatorMembersViewModel(args.brideNorId)
    }

    /**
     * Without a Context the error is dropped and no dialog appears.
     */
    override fun showError(error: DialogDefinition) {
        val ctx = context ?: return
        val dialog = buildDialog(error, ctx)
        dialog.createAndShow()
    }

    /**
     * The dialog is skipped if the context or the member's name is missing. The vote goes to the
     * view model only when the dialog's action runs.
     */
    override fun kickMember(profileItem: BrideNorMemberItem) {
        val ctx = context ?: return
        val name = profileItem.name ?: return
        val dialog = createVoteToKickConfirmationAlert(ctx, name) {
            (viewModel as RaidCoordinatorMembersViewModel).onVoteToKickButtonClicked(profileItem)
        }
        dialog.showAsOverlay()
    }

    override fun reportMember(profileItem: BrideNorMemberItem) {
        // Opens the "user_report" window with the raid id, the member id and the name, tagged as
        // coming from the raid room.
        val direction = FloatingWindowFragmentDirection(
            "user_report",
            UserReportWindow.UserReportArgs(
                UserReportInfo(
                    UserReportSource.RAID_ROOM,
                    args.brideNorId,
                    profileItem.id,
                    profileItem.name
                )
            )
        )
        service.show(direction)
    }

    override fun openProfile(userId: Int) {
    }

    override fun getItemLayoutFor(item: Any?): Int {
        return R.layout.item_raid_coordinator_member
    }

    /**
     * Hands the base class the view model's itemFactory, cast to a function, as the refresh
     * action.
     */
    override fun getRefreshAction(model: BaseStatefulDataViewModel): () -> Unit {
        return (model as RaidCoordinatorMembersViewModel).itemFactory as () -> Unit
    }

    /**
     * Casts viewModel, so it must run only after createViewModel's instance is in place. It
     * connects the event dispatcher to this fragment and starts observing responses with the
     * service.
     */
    override fun onViewModelReady() {
        val viewModel = viewModel as RaidCoordinatorMembersViewModel
        viewModel.eventsDispatcher.a(service, this)
        viewModel.observableResponse.subscribe(service)
    }

    /**
     * With no Context nothing is copied. The clip's label is resolved against the context, and its
     * text is welsaLix.
     */
    override fun copyToClipboard(label: q9.e_2, welsaLix: String) {
        val ctx = context
        if (ctx != null) {
            val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager
            val clip = ClipData.newPlainText((label as q9.d_2).a(ctx), welsaLix)
            cm.setPrimaryClip(clip)
        }
    }

    /**
     * Resolves the message with the current context and shows it as a long toast. It is skipped
     * when no context is attached.
     */
    override fun showMessage(message: q9.e_2) {
        val ctx = context
        if (ctx != null) {
            Toast.makeText(ctx, message.a(ctx), Toast.LENGTH_LONG).show()
        }
    }
}
