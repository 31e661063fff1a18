package app.ui2

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import alert.support.Bindable2
import app.observable.ObservableData
import app.viewmodel.ScopedViewModel
import me.dravomex.view.FloatingWindowService
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

/** A stateful-data view model of any data type, as the list windows name it. */
typealias AnyStatefulDataViewModel = BaseStatefulDataViewModel<*>

/**
 * The floating stateful-data list window in the form the conversation window reads: no type
 * arguments, its layouts as properties, the view model's items and item factory handed over by
 * dataSource/adapterSource. It works as [FloatingStatefulDataWindow] does; the content layout holds
 * the list (id recyclerView).
 */
abstract class BaseFloatingStatefulDataListWindow(service: FloatingWindowService) : FloatingStatefulDataWindow<ScopedViewModel>(service) {

    lateinit var adapter: BindingRecyclerAdapter<Any, Bindable2<Any>>

    lateinit var recyclerView: RecyclerView

    @get:LayoutRes
    abstract val contentLayoutId: Int

    override val contentLayoutRes: Int get() = contentLayoutId

    /** The factory of the list's item view models. */
    abstract fun adapterSource(model: AnyStatefulDataViewModel): Function0<*>

    /** The list's items. */
    abstract fun dataSource(model: AnyStatefulDataViewModel): ObservableData<*>

    @LayoutRes
    abstract fun getItemLayoutId(item: Any): Int

    @Suppress("UNCHECKED_CAST")
    override fun onContentBindingReady() {
        adapter = BindingRecyclerAdapter(service, ::getItemLayoutId,
            adapterSource(viewModel as AnyStatefulDataViewModel) as () -> Bindable2<Any>)
        recyclerView = contentBinding.root.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.adapter = adapter
    }

    @Suppress("UNCHECKED_CAST")
    override fun markViewCreated() {
        super.markViewCreated()
        // Observed against the service, so list updates follow the service's lifecycle.
        dataSource(viewModel as AnyStatefulDataViewModel).liveData.observe(service) {
            adapter.submitList(it as List<Any>?)
        }
    }
}
