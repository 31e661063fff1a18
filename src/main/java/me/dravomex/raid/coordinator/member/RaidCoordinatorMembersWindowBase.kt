package me.dravomex.raid.coordinator.member

import alert.support.Bindable2
import alert.support.DialogDefinition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.observable.ObservableData
import app.ui2.AnyStatefulDataViewModel
import app.ui2.BindingRecyclerAdapter
import app.viewmodel.ScopedViewModel
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.conversation.bridenor.floatingwindow.bindWindowModel
import me.dravomex.conversation.bridenor.floatingwindow.clearWindowModel
import me.dravomex.conversation.bridenor.floatingwindow.inflateListWindow
import me.dravomex.view.BaseFloatingWindowFragment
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
    BaseFloatingWindowFragment(service), RaidCoordinatorMembersViewModel.ViewEvents {

    private lateinit var model: ScopedViewModel

    val viewModel: ScopedViewModel get() = model

    protected lateinit var binding: ViewDataBinding

    lateinit var contentBinding: ViewDataBinding

    lateinit var adapter: BindingRecyclerAdapter<Any, Bindable2<Any>>

    lateinit var recyclerView: RecyclerView

    @LayoutRes abstract fun getLayoutId(): Int

    @LayoutRes abstract fun getContentLayoutId(): Int

    abstract fun createViewModel(): ScopedViewModel

    abstract fun getDataSource(model: AnyStatefulDataViewModel): ObservableData<*>

    abstract fun getRefreshAction(model: AnyStatefulDataViewModel): () -> Unit

    @LayoutRes abstract fun getItemLayoutFor(item: Any?): Int

    open fun onViewModelReady() {}

    abstract fun showError(error: DialogDefinition)

    abstract fun copyToClipboard(label: StringDesc, welsaLix: String)

    abstract fun showMessage(message: StringDesc)

    override fun onCreate() {
        model = createViewModel()
        onViewModelReady()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        adapter = BindingRecyclerAdapter(service, { getItemLayoutFor(it) },
            getRefreshAction(model as AnyStatefulDataViewModel) as () -> Bindable2<Any>)
        val views = inflateListWindow(inflater, context!!, getLayoutId(), getContentLayoutId(), adapter)
        binding = views.binding
        contentBinding = views.contentBinding
        recyclerView = views.recyclerView
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun markViewCreated() {
        super.markViewCreated()
        bindWindowModel(model, service, binding, contentBinding)
        getDataSource(model as AnyStatefulDataViewModel).liveData.observe(service) { adapter.submitList(it as List<Any>?) }
    }

    override fun onDestroy() {
        clearWindowModel(model)
        super.onDestroy()
    }

    // The members view model's events, answered by the window's.
    override fun showToast(stringDesc: StringDesc) = showMessage(stringDesc)

    override fun showDialog(dialogDefinition: DialogDefinition) = showError(dialogDefinition)

    /** The trainer names the view model hands over to copy, under their label. */
    override fun showMessage(title: StringDesc, message: String) = copyToClipboard(title, message)
}
