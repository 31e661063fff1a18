package me.dravomex.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import alert.support.Bindable2
import app.observable.ObservableData
import app.ui2.BindingRecyclerAdapter
import app.viewmodel.ScopedViewModel
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

/** A stateful data view model of any data, as the list fragments of the untyped form name it. */
typealias AnyStatefulDataViewModel = BaseStatefulDataViewModel<*>

/**
 * The stateful data list fragment in the untyped form (no type arguments): the screen gives its layout (holding the
 * stateful data view and its vgContent), its view model class, the list's content layout (a bound recycler view),
 * the items (an observable list, [getDataSource]), each item's layout and the factory of the item view models.
 * Both the screen's layout and the content get the view model under the binding variable 62, as the sheet
 * fragments do; the list follows the items on the view's lifecycle.
 */
abstract class RawStatefulDataListFragment : BaseFragment() {

    lateinit var viewModel: AnyStatefulDataViewModel
    protected lateinit var binding: ViewDataBinding
    lateinit var contentBinding: ViewDataBinding
    lateinit var adapter: BindingRecyclerAdapter<Any, Bindable2<Any>>
    lateinit var recyclerView: RecyclerView

    @LayoutRes abstract fun getLayoutId(): Int
    @LayoutRes abstract fun getContentLayoutId(): Int
    abstract fun getViewModelClass(): Class<out AnyStatefulDataViewModel>
    abstract fun createViewModel(): ScopedViewModel
    abstract fun getDataSource(model: AnyStatefulDataViewModel): ObservableData<*>
    @LayoutRes abstract fun getItemLayoutFor(item: Any?): Int
    /** The factory of the item view models. */
    abstract fun getRefreshAction(model: AnyStatefulDataViewModel): () -> Any
    open fun onViewModelReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        })[getViewModelClass()]
        onViewModelReady()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        val content = binding.root.findViewById<ViewGroup>(R.id.vgContent)!!
        contentBinding = DataBindingUtil.inflate(inflater, getContentLayoutId(), content, false)
        adapter = BindingRecyclerAdapter(this, ::getItemLayoutFor, getRefreshAction(viewModel) as () -> Bindable2<Any>)
        recyclerView = contentBinding.root.findViewById(R.id.recyclerView)!!
        recyclerView.adapter = adapter
        content.addView(contentBinding.root)
        return binding.root
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        for (it in listOf(binding, contentBinding)) {
            it.setVariable(62, viewModel)
            it.lifecycleOwner = this
        }
        getDataSource(viewModel).liveData.observe(viewLifecycleOwner) { adapter.submitList(it as List<Any>?) }
    }
}
