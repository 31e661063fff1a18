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
import app.ui2.BindingRecyclerAdapter
import app.viewmodel.ScopedViewModel
import dev.icerock.moko.mvvm.livedata.LiveData
import me.pokemate.R

/**
 * The untyped stateful data list fragment in the form whose screens give the view model class as the property
 * `viewModelClass` and the list as a moko LiveData ([getItemsLiveData], [createItemSource], [getItemLayoutId]); it works
 * as [RawStatefulDataListFragment] does.
 */
abstract class PropertyStatefulDataListFragment : BaseFragment() {

    lateinit var viewModel: AnyStatefulDataViewModel
    protected lateinit var binding: ViewDataBinding
    lateinit var contentBinding: ViewDataBinding
    lateinit var adapter: BindingRecyclerAdapter<Any, Bindable2<Any>>
    lateinit var recyclerView: RecyclerView

    @LayoutRes abstract fun getLayoutId(): Int
    @LayoutRes abstract fun getContentLayoutId(): Int
    abstract val viewModelClass: Class<out AnyStatefulDataViewModel>
    abstract fun createViewModel(): ScopedViewModel
    abstract fun getItemsLiveData(model: AnyStatefulDataViewModel): LiveData<*>
    abstract fun createItemSource(model: AnyStatefulDataViewModel): Function0<*>
    @LayoutRes abstract fun getItemLayoutId(item: Any?): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        })[viewModelClass]
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        val content = binding.root.findViewById<ViewGroup>(R.id.vgContent)!!
        contentBinding = DataBindingUtil.inflate(inflater, getContentLayoutId(), content, false)
        adapter = BindingRecyclerAdapter(this, ::getItemLayoutId, createItemSource(viewModel) as () -> Bindable2<Any>)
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
        getItemsLiveData(viewModel).ld().observe(viewLifecycleOwner) { adapter.submitList(it as List<Any>?) }
    }
}
