package me.dravomex.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import alert.support.Bindable2
import app.observable.ObservableData
import app.ui2.BindingRecyclerAdapter
import app.viewmodel.ScopedViewModel
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

/**
 * The list fragment in the form that names only its view model and item: its own layout (which
 * holds the stateful data view and its vgContent) as [layoutId], its view model class as
 * [viewModelClass]; the items go into the bound_recycler_view content inflated into vgContent,
 * each bound by the view model [createItemSource] makes. Both layouts get the view model under
 * the binding variable 62, as the sheet fragments do. (A property named layoutId can't sit beside
 * BaseBindingFragment's getLayoutId(), so this form holds its own view model and bindings.)
 */
abstract class BaseStatefulDataItemListFragment<VM : BaseStatefulDataViewModel<*>, I : Any> : BaseFragment() {

    @get:LayoutRes abstract val layoutId: Int
    abstract val viewModelClass: Class<VM>

    lateinit var viewModel: VM
    protected lateinit var binding: ViewDataBinding
    lateinit var contentBinding: ViewDataBinding
    lateinit var adapter: BindingRecyclerAdapter<I, Bindable2<I>>
    lateinit var recyclerView: RecyclerView

    abstract fun createViewModel(): ScopedViewModel
    open fun onViewModelReady() {}
    abstract fun getItemsLiveData(model: VM): ObservableData<List<I>?>
    abstract fun createItemSource(model: VM): () -> Bindable2<I>
    @LayoutRes abstract fun getItemLayoutId(item: I): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        })[viewModelClass]
        onViewModelReady()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        val content = binding.root.findViewById<ViewGroup>(R.id.vgContent)!!
        contentBinding = DataBindingUtil.inflate(inflater, R.layout.bound_recycler_view, content, false)
        adapter = BindingRecyclerAdapter(this, ::getItemLayoutId, createItemSource(viewModel))
        recyclerView = contentBinding.root.findViewById(R.id.recyclerView)!!
        recyclerView.adapter = adapter
        content.addView(contentBinding.root)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        for (it in listOf(binding, contentBinding)) {
            it.setVariable(62, viewModel)
            it.lifecycleOwner = this
        }
        getItemsLiveData(viewModel).liveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
