package me.dravomex.conversation.bridenor.floatingwindow

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.LayoutRes
import app.observable.ObservableData
import app.ui2.AnyStatefulDataViewModel
import app.viewmodel.ScopedViewModel
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.conversation.bridenor.BrideNorViewModel
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.network.model.CounterInformation
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.view.FloatingWindowService
import me.pokemate.R

/**
 * The floating list window in the form the raid room window is written against: no type
 * arguments, its layouts and sources as functions, `onViewCreated(view)` once the view is built.
 * The content layout goes into the layout's vgContent and its recyclerView shows the messages; the
 * view model is bound to both layouts. The room's view model speaks [BrideNorViewModel.BrideNorEvent];
 * each of its events is answered here by the window-form event the window implements (the same
 * answers the raid room screen gives, in a window: toasts for messages, windows for screens).
 */
abstract class BrideNorFloatingListWindow(service: FloatingWindowService) :
    FloatingListWindow(service), FloatingRoomAnswers {

    fun getViewModel(): ScopedViewModel = windowModel

    override val roomModel: BrideNorViewModel get() = windowModel as BrideNorViewModel

    abstract fun createItemSource(model: AnyStatefulDataViewModel): () -> Any?

    abstract fun getItemsLiveData(model: AnyStatefulDataViewModel): ObservableData<*>

    @LayoutRes
    abstract fun getItemLayoutId(entry: Any): Int

    open fun onViewCreated(view: View) {}

    override fun rowLayout(item: Any) = getItemLayoutId(item)

    override fun rowSource() = createItemSource(windowModel as AnyStatefulDataViewModel)

    @Suppress("UNCHECKED_CAST")
    override fun markViewCreated() {
        super.markViewCreated()
        // The room and its info load while the window observes them, as on the raid room screen.
        subscribe(roomModel.observableBrideNor, service)
        subscribe(roomModel.observableBrideNorInfo, service)
        getItemsLiveData(windowModel as AnyStatefulDataViewModel).liveData.observe(service) {
            adapter.submitList(it as List<Any>?)
        }
        onViewCreated(view)
    }

    // The window's own events.
    abstract fun onMessageUpdated(messageItem: BrideNorMessageItem, wasAdded: Boolean, wasUpdated: Boolean)
    abstract fun copyMessage(stringDesc: StringDesc, message: String)
    abstract fun dismissDialog()
    abstract fun showBrideNorInfo()
    abstract fun showMemberProfile(profileItem: BrideNorMemberItem)
    abstract fun displayMoveUpConfirmationDialog(title: StringDesc, message: StringDesc, positiveButton: StringDesc, negativeButton: StringDesc)
    abstract fun showRateHost(brideNorRatingInfo: SanitizedBrideNorRatingInfo)
    abstract fun showBrideNorMembers(id: Int)
    abstract fun showCounterDetails(counterInformation: CounterInformation)
    abstract fun showSolvaTix(brideNorRatingInfo: SanitizedBrideNorRatingInfo)
    abstract fun openBrideNorList()
    abstract fun showText(text: String)
    abstract fun scrollToPosition(position: Int)
    abstract fun hideKeyboard()
    abstract fun scrollToBottom()
    abstract fun showKeyboard()

    // The view model's events the window answers its own way (the rest: FloatingRoomAnswers).
    override fun showBoostConfirmation(title: StringDesc, message: StringDesc, positive: StringDesc, negative: StringDesc) =
        displayMoveUpConfirmationDialog(title, message, positive, negative)

    override fun showHostRating(info: SanitizedBrideNorRatingInfo) = showRateHost(info)

    override fun showMemberRating(info: SanitizedBrideNorRatingInfo) = showSolvaTix(info)

    override fun copyText(label: StringDesc, text: String) = copyMessage(label, text)

    override fun showBrideNorHint() = showBrideNorInfo()

    override fun openMembers(roomId: Int) = showBrideNorMembers(roomId)

    override fun showCounterInformation(info: CounterInformation) = showCounterDetails(info)

    override fun reportMember(member: BrideNorMemberItem) = showMemberProfile(member)

    override fun updateMessage(message: BrideNorMessageItem) = onMessageUpdated(message, false, true)

    override fun startOverWindow(intent: (Context) -> Intent?) = startOverWindowIn(context, service, intent)

    override fun inputContainer(): View? = view.findViewById(R.id.clInputContainer)
}
