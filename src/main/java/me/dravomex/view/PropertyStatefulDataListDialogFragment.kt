/*
 * Hosts a list dialog whose view model comes from createViewModel through a ViewModelProvider
 * factory. onCreateView inflates the screen layout and places the content layout into its
 * vgContent, then attaches an adapter to the content's recyclerView. onActivityCreated binds the
 * view model to both bindings and feeds the selector state into the adapter. Call order matters:
 * viewModel must exist before onCreateView calls getItemFactory, and both bindings must exist
 * before onActivityCreated uses them.
 */
package me.dravomex.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import alert.support.Bindable2
import app.functional.ItemViewModelFactory
import app.observable.ObservableData
import app.ui2.BindingRecyclerAdapter
import app.ui2.SimpleDialogFragment
import app.viewmodel.ScopedViewModel
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

/**
 * BaseStatefulDataListDialogFragment in the property form (`layoutId`, `contentLayoutId`, `viewModelClass`) that
 * the multiple selector base extends: `<VM, data, shown list, row view model>`. The screen's layout holds the
 * stateful data view; the content layout goes into its vgContent and its recyclerView shows
 * [getSelectorState]'s list, each row bound to a view model from [getItemFactory].
 */
abstract class PropertyStatefulDataListDialogFragment<VM : BaseStatefulDataViewModel<*>, D, L : List<*>?, IVM : Bindable2<*>> :
    SimpleDialogFragment() {

    lateinit var viewModel: VM

    protected lateinit var binding: ViewDataBinding

    lateinit var contentBinding: ViewDataBinding

    lateinit var adapter: BindingRecyclerAdapter<Any, Bindable2<Any>>

    protected abstract val viewModelClass: Class<VM>

    @get:LayoutRes
    protected abstract val layoutId: Int

    @get:LayoutRes
    protected abstract val contentLayoutId: Int

    protected abstract fun createViewModel(): ScopedViewModel

    protected open fun onViewModelReady() {}

    abstract fun getSelectorState(model: VM): ObservableData<L>

    abstract fun getItemFactory(model: VM): ItemViewModelFactory<IVM>

    @LayoutRes
    abstract fun getItemLayout(item: Any): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider calls the factory only when its store holds no model for viewModelClass
        // yet; otherwise it returns the kept instance without calling createViewModel.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        }).get(viewModelClass)
        // Runs after viewModel is assigned, so overrides can read it.
        onViewModelReady()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The screen layout must contain R.id.vgContent, or this throws.
        val vgContent = binding.root.findViewById<ViewGroup>(R.id.vgContent)!!
        // Inflated without attaching, so it can be added to vgContent after its adapter is in
        // place.
        contentBinding = DataBindingUtil.inflate(inflater, contentLayoutId, vgContent, false)
        @Suppress("UNCHECKED_CAST")
        adapter = BindingRecyclerAdapter(this, ::getItemLayout, getItemFactory(viewModel) as () -> Bindable2<Any>)
        // The content layout must contain R.id.recyclerView, or this throws.
        contentBinding.root.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        vgContent.addView(contentBinding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setVariable(BR.viewModel, viewModel)
        // Giving each binding a lifecycle owner lets expressions bound to observable data update.
        binding.lifecycleOwner = this
        contentBinding.setVariable(BR.viewModel, viewModel)
        contentBinding.lifecycleOwner = this
        // Null entries are dropped before submitting, so a list of a, null, b shows a and b. A
        // null list submits null.
        getSelectorState(viewModel).liveData.observe(viewLifecycleOwner) { adapter.submitList(it?.filterNotNull()) }
    }
}
