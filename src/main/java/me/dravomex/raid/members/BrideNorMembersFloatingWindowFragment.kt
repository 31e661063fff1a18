/*
 * A floating window run by a FloatingWindowService lists a raid room's members and carries out the
 * RoomEvents requests of its view model. setupToolbar chains a header adapter and a member adapter
 * into one recycler view. It then feeds the member adapter from the view model's list.
 * onViewModelReady binds the view model's events to this window, so each RoomEvents call below
 * becomes a toast, an overlay dialog, a clipboard write, a jump to another floating window, or a
 * stop of the whole service. Dialog buttons send the user's choice back to the view model through
 * its click handlers or its event dispatcher.
 */
package me.dravomex.raid.members

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.mvvm.utils.a
import dialogs.setMessageText
import dialogs.setNegativeButtonText
import dialogs.setPositiveButtonText
import dialogs.setTitleText
import dialogs.showAsOverlay
import app.floating.FloatingWindowArgs
import app.floating.FloatingWindowFragmentDirection
import me.dravomex.extensions.subscribe
import me.dravomex.extensions.resolve
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.raid.RaidModule
import me.dravomex.raid.member.BrideNorMembersViewModel
import me.dravomex.raid.member.VerifyProfileButtonClicked
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import recognition.createInvalidRegionJoinDialog
import recognition.createLocationRequiredJoinDialog
import report.UserReportWindow
import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.raid.members.BrideNorMembersFloatingListWindow as BaseFloatingStatefulDataWindow
import app.ui2.BindingRecyclerAdapter
import app.ui2.ToggleBindingListAdapter
import app.viewmodel.ScopedViewModel

class BrideNorMembersFloatingWindowFragment(
    service: FloatingWindowService,
    private val args: Args
) : BaseFloatingStatefulDataWindow(service), BrideNorMembersViewModel.RoomEvents {

    companion object {
        /**
         * This cast holds only because createViewModel returns a BrideNorMembersViewModel; any
         * other type throws ClassCastException here.
         */
        fun BrideNorMembersFloatingWindowFragment.getViewModel() =
            this.viewModel as BrideNorMembersViewModel
    }

    /**
     * The view model is passed as a lambda, so the header adapter reads it when it needs it rather
     * than when it is built.
     */
    private val headerAdapter = lazy {
        ToggleBindingListAdapter(
            service,
            layoutRes = R.layout.header_raid_room_members,
            viewModel = { getViewModel() }
        )
    }
    /**
     * Lazy because building it reads getViewModel().itemFactory, and the first access comes in
     * setupToolbar, which therefore needs the view model to exist.
     */
    private val membersAdapter =
        lazy {
            BindingRecyclerAdapter(
                service,
                { R.layout.item_raid_room_member },
                getViewModel().itemFactory
            )
        }

    @IdRes
    override val toolbarId: Int = R.id.tbBrideNorMembers
    @LayoutRes
    override val contentLayoutId: Int = R.layout.bound_recycler_view_no_divider
    @LayoutRes
    override val layoutId: Int = R.layout.fragment_raid_room_members
    override val screenName: String = "raid_room_members"

    override fun setupToolbar(view: View) {
        super.setupToolbar(view)
        // ConcatAdapter shows the rows in argument order, so the header rows always sit above the
        // member rows in the one list.
        val adapter = ConcatAdapter(headerAdapter.value, membersAdapter.value)
        contentBinding.recyclerView.adapter = adapter
        getViewModel().bannerText.a(service) {
            // Each emitted list replaces the member rows only; the header adapter is not touched.
            membersAdapter.value.submitList(it)
        }
    }

    override fun onViewModelReady() {
        getViewModel().apply {
            // Binding this window as the RoomEvents receiver is what routes every event handler
            // below; without it, none of them run.
            events.bind(service, this@BrideNorMembersFloatingWindowFragment)
            observableResponse.subscribe(service)
        }
    }

    /**
     * Closing stops the whole service instead of closing one window; showMessageRes and
     * dismissDialog do the same.
     */
    override fun finish() {
        service.stopSelf()
    }

    override fun showWifi() = Unit

    /**
     * Despite its name, this opens a confirm/cancel overlay: confirm calls
     * onUseAutoJoinButtonClicked and cancel calls onTryAnotherRoomClicked; with no context,
     * nothing is shown and neither handler runs.
     */
    override fun hideKeyboard() {
        context?.run {
            AlertDialog.Builder(this)
                .setTitle(StringResolver.fromResource(StringIds.notEnoughPowerTitle).resolve(this))
                .setMessage(
                    StringResolver.fromResource(StringIds.notEnoughPowerMessage)
                        .resolve(this)
                )
                .setPositiveButton(
                    StringResolver.fromResource(StringIds.confirmButton).resolve(this)
                ) { _, _ ->
                    getViewModel().onUseAutoJoinButtonClicked()
                }
                .setNegativeButton(
                    StringResolver.fromResource(StringIds.cancelButton).resolve(this)
                ) { _, _ ->
                    getViewModel().onTryAnotherRoomClicked()
                }.create()
                .showAsOverlay()
        }
    }

    override fun showRefreshing() = Unit

    /**
     * Offers the same two choices as hideKeyboard, but the title is the given text and the message
     * is the fixed joinFailedMessage.
     */
    override fun showRaidInfo(text: StringDesc) {
        context?.run {
            AlertDialog.Builder(this)
                .setTitleText(text)
                .setMessageText(StringResolver.fromResource(StringIds.joinFailedMessage))
                .setPositiveButtonText(
                    StringResolver.fromResource(StringIds.confirmButton),
                    { getViewModel().onUseAutoJoinButtonClicked() }
                )
                .setNegativeButtonText(
                    StringResolver.fromResource(StringIds.cancelButton),
                    { getViewModel().onTryAnotherRoomClicked() }
                ).create()
                .showAsOverlay()
        }
    }

    /**
     * Only puts content on the clipboard under the resolved label; no toast or other feedback
     * follows.
     */
    override fun showRaidMessage(label: StringDesc, content: String) {
        context?.run {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(
                ClipData.newPlainText(label.resolve(this), content)
            )
        }
    }

    /**
     * The resource id is ignored; this event just ends the service.
     */
    override fun showMessageRes(messageRes: Int) {
        service.stopSelf()
    }

    override fun showTitle(title: StringDesc) {
        context?.let {
            Toast.makeText(it, title.resolve(it), Toast.LENGTH_LONG).show()
        }
    }

    override fun showPokemonInfo(message: StringDesc) {
        context?.let {
            Toast.makeText(it, message.resolve(it), Toast.LENGTH_LONG).show()
        }
    }

    override fun dismissDialog() {
        service.stopSelf()
    }

    override fun showInviteDialog() {
    }

    /**
     * The single verify button sends VerifyProfileButtonClicked through the event dispatcher
     * rather than calling a view model method directly; there is no cancel button.
     */
    override fun showAutoJoinPrompt() {
        context?.run {
            AlertDialog.Builder(this)
                .setTitle(StringResolver.fromResource(StringIds.verificationTitle).resolve(this))
                .setMessage(StringResolver.fromResource(StringIds.verificationMessage).resolve(this))
                .setPositiveButton(
                    StringResolver.fromResource(StringIds.verifyButton).resolve(this)
                ) { _, _ ->
                    getViewModel().events.dispatchEvent(
                        VerifyProfileButtonClicked
                    )
                }.create()
                .showAsOverlay()
        }
    }

    /**
     * Shows the location-required join dialog; its button leads to onUpdateLocationButtonClicked,
     * the same handler used by showRaidEnded.
     */
    override fun navigateToRaidList() {
        context?.let { context ->
            createLocationRequiredJoinDialog(context) {
                getViewModel().onUpdateLocationButtonClicked()
            }.showAsOverlay()
        }
    }

    override fun openLocationSettings() = Unit

    override fun showRejoinPrompt() = Unit

    /**
     * Shows the invalid-region join dialog instead of a raid-ended message, with the same
     * update-location callback as navigateToRaidList.
     */
    override fun showRaidEnded() {
        context?.let { context ->
            createInvalidRegionJoinDialog(context) {
                getViewModel().onUpdateLocationButtonClicked()
            }.showAsOverlay()
        }
    }

    /**
     * Opens the "user_report" floating window, tagging the report with RAID_ROOM as its source and
     * this room's brideNorId as sourceId.
     */
    override fun showMemberProfile(profileItem: BrideNorMemberItem) {
        service.show(
            FloatingWindowFragmentDirection(
                "user_report",
                UserReportWindow.UserReportArgs(
                    UserReportInfo(
                        source = UserReportSource.RAID_ROOM,
                        sourceId = args.brideNorId,
                        userId = profileItem.userId,
                        name = profileItem.name
                    )
                )
            )
        )
    }

    /**
     * Two ways end with no dialog: a missing context, or a null member name, which returns from
     * the method before the alert is built.
     */
    override fun showKickConfirmation(profileItem: BrideNorMemberItem) {
        context?.createVoteToKickConfirmationAlert(
            userName = profileItem.name ?: return,
            onPositiveButtonClicked = { getViewModel().onVoteToKickButtonClicked(profileItem) }
        )?.showAsOverlay()
    }

    override fun showBlockConfirmation(profileItem: BrideNorMemberItem) {
    }

    /**
     * The returned object must be a BrideNorMembersViewModel, or the cast in getViewModel fails.
     */
    override fun createViewModel(): ScopedViewModel {
        return RaidModule.createBrideNorMembersViewModel(args.brideNorId, false)
    }

    /**
     * Only brideNorId is parcelled, as one int; createFromParcel reads that single int back, so
     * the two must change together.
     */
    data class Args(val brideNorId: Int) : FloatingWindowArgs {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(brideNorId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR because Android's Parcelable looks up that field to
         * rebuild Args.
         */
        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }
}
