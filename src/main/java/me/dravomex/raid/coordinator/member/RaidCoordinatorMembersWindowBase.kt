package me.dravomex.raid.coordinator.member

import alert.support.DialogDefinition
import androidx.annotation.LayoutRes
import app.observable.ObservableData
import app.ui2.AnyStatefulDataViewModel
import app.viewmodel.ScopedViewModel
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.conversation.bridenor.floatingwindow.FloatingListWindow
import me.dravomex.view.FloatingWindowService

/**
 * The floating stateful-data list window in the form the coordinator's members window reads: no type
 * arguments, its layouts as functions, the list's items as [getDataSource], the factory of its rows'
 * view models as [getRefreshAction] (as the coordinator's room chat names it) and a row layout per
 * item. The content layout goes into the layout's vgContent and its recyclerView lists the items;
 * the view model is bound to both layouts. The members view model's events are answered by the
 * window's: its dialogs as [showError], its texts as [showMessage], the trainer names to copy as
 * [copyToClipboard].
 */
abstract class RaidCoordinatorMembersWindowBase(service: FloatingWindowService) :
    FloatingListWindow(service), RaidCoordinatorMembersViewModel.ViewEvents {

    val viewModel: ScopedViewModel get() = windowModel

    abstract fun getDataSource(model: AnyStatefulDataViewModel): ObservableData<*>

    abstract fun getRefreshAction(model: AnyStatefulDataViewModel): () -> Unit

    @LayoutRes abstract fun getItemLayoutFor(item: Any?): Int

    open fun onViewModelReady() {}

    abstract fun showError(error: DialogDefinition)

    abstract fun copyToClipboard(label: StringDesc, welsaLix: String)

    abstract fun showMessage(message: StringDesc)

    override fun onCreate() {
        super.onCreate()
        onViewModelReady()
    }

    override fun rowLayout(item: Any) = getItemLayoutFor(item)

    override fun rowSource() = getRefreshAction(windowModel as AnyStatefulDataViewModel)

    @Suppress("UNCHECKED_CAST")
    override fun markViewCreated() {
        super.markViewCreated()
        getDataSource(windowModel as AnyStatefulDataViewModel).liveData.observe(service) { adapter.submitList(it as List<Any>?) }
    }

    // The members view model's events, answered by the window's.
    override fun showToast(stringDesc: StringDesc) = showMessage(stringDesc)

    override fun showDialog(dialogDefinition: DialogDefinition) = showError(dialogDefinition)

    /** The trainer names the view model hands over to copy, under their label. */
    override fun showMessage(title: StringDesc, message: String) = copyToClipboard(title, message)
}
