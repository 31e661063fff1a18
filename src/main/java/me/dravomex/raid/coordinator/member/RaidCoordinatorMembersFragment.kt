/*
 * Shows the same raid member list as a regular child fragment, taking the room id from its
 * arguments. The base list class drives layouts, the data source and refresh through the overrides
 * here. onViewModelReady binds the view model's events to this fragment. Reporting and profile
 * requests go to the parent fragment when it implements Listener, and are silently dropped
 * otherwise. copyToClipboard and showMessage use requireContext, so calling them while detached
 * throws IllegalStateException.
 */
package me.dravomex.raid.coordinator.member

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.annotation.LayoutRes
import alert.support.DialogDefinition
import dialogs.showDialog
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.RaidModule
import me.dravomex.raid.members.createVoteToKickConfirmationAlert
import me.dravomex.raid.coordinator.member.RaidCoordinatorMembersListFragment as BaseStatefulDataListFragment
import me.dravomex.view.AnyStatefulDataViewModel as BaseStatefulDataViewModel
import me.pokemate.R
import me.dravomex.raid.members.name
import app.observable.ObservableData
import dev.icerock.moko.mvvm.utils.bind
import app.viewmodel.ScopedViewModel
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc

class RaidCoordinatorMembersFragment : BaseStatefulDataListFragment(), RaidCoordinatorMembersViewModel.ViewEvents {
    /**
     * Read once, on first use. Null arguments throw NullPointerException, and a missing "room_id"
     * key yields Bundle's default of 0.
     */
    private val roomId by lazy {
        arguments?.getInt("room_id")!!
    }

    @LayoutRes
    private val layoutRes = R.layout.fragment_raid_coordinator_members

    override fun getLayoutId(): Int {
        return layoutRes
    }

    /**
     * This is the first read of roomId, so the arguments must be set before the view model is
     * created.
     */
    override fun createViewModel(): ScopedViewModel {
        return RaidModule.createRaidCoordinatorMembersViewModel(roomId)
    }

    override fun getViewModelClass(): Class<RaidCoordinatorMembersViewModel> {
        return RaidCoordinatorMembersViewModel::class.java
    }

    /**
     * The cast assumes the model came from createViewModel. Any other view model type throws
     * ClassCastException.
     */
    override fun getDataSource(model: BaseStatefulDataViewModel): ObservableData<*> {
        return (model as RaidCoordinatorMembersViewModel).members
    }

    override fun getContentLayoutId(): Int {
        return containerLayoutRes
    }

    override fun getItemLayoutFor(item: Any?): Int {
        return R.layout.item_raid_coordinator_member
    }

    override fun getRefreshAction(model: BaseStatefulDataViewModel): () -> Any {
        return (model as RaidCoordinatorMembersViewModel).itemFactory
    }

    /**
     * Shows the confirmation only when both the context and the name exist. The vote is sent from
     * the dialog's action.
     */
    override fun kickMember(profileItem: BrideNorMemberItem) {
        val ctx = context ?: return
        val name = profileItem.name ?: return
        createVoteToKickConfirmationAlert(ctx, name) {
            (viewModel as RaidCoordinatorMembersViewModel).onVoteToKickButtonClicked(profileItem)
        }.show()
    }

    override fun reportMember(profileItem: BrideNorMemberItem) {
        // Forwards the member to the parent only if the parent implements Listener.
        when (val parent = parentFragment) {
            is Listener -> parent.onReportUser(profileItem)
        }

    }

    /**
     * Passes userId to the parent's onItemCountChanged when the parent implements Listener.
     */
    override fun openProfile(userId: Int) {
        when (val parent = parentFragment) {
            is Listener -> parent.onItemCountChanged(userId)
        }
    }

    override fun showError(error: DialogDefinition) {
        val ctx = context ?: return
        showDialog(error, ctx)
    }

    /**
     * Throws if the fragment is detached. The label is resolved as a resource string against the
     * context.
     */
    override fun copyToClipboard(label: StringDesc, welsaLix: String) {
        val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager
        val ctx = requireContext()
        val clip = ClipData.newPlainText((label as ResourceStringDesc).toString(ctx), welsaLix)
        cm.setPrimaryClip(clip)
    }

    /**
     * Binding with this fragment as both owner and listener routes the view model's events into
     * the ViewEvents methods above.
     */
    override fun onViewModelReady() {
        (viewModel as RaidCoordinatorMembersViewModel).eventsDispatcher.bind(this, this)
        (viewModel as RaidCoordinatorMembersViewModel).observableResponse.subscribe(this)
    }

    @LayoutRes
    private val containerLayoutRes = R.layout.bound_recycler_view

    /**
     * The parent fragment implements this to receive report requests and the value passed by
     * openProfile.
     */
    interface Listener {
        fun onItemCountChanged(itemCount: Int)
        fun onReportUser(profileItem: BrideNorMemberItem)
    }

    companion object {
        const val UNSET_ID = 0
    }

    /**
     * Throws if detached. Otherwise it resolves the message text and shows it as a long toast.
     */
    override fun showMessage(message: StringDesc) {
        val ctx = requireContext()
        Toast.makeText(ctx, message.toString(ctx), Toast.LENGTH_LONG).show()
    }
}
