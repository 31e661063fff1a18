package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import alert.support.Bindable2
import app.observable.ObservableData
import app.viewmodel.ScopedViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.dravomex.view.BaseFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

/** A stateful-data view model of any data type, as the list windows name it. */
typealias AnyStatefulDataViewModel = BaseStatefulDataViewModel<*>

/**
 * The floating stateful-data list window in the form the conversation window reads: no type
 * arguments, its layouts as properties, the view model's items and item factory handed over by
 * dataSource/adapterSource. The content layout is inflated into the layout's vgContent and holds
 * the list (id recyclerView); the view model is bound to both layouts.
 */
abstract class BaseFloatingStatefulDataListWindow(service: FloatingWindowService) : BaseFloatingWindowFragment(service) {

    lateinit var viewModel: ScopedViewModel

    protected lateinit var binding: ViewDataBinding

    lateinit var contentBinding: ViewDataBinding

    lateinit var adapter: BindingRecyclerAdapter<Any, Bindable2<Any>>

    lateinit var recyclerView: RecyclerView

    @get:LayoutRes
    abstract val layoutId: Int

    @get:LayoutRes
    abstract val contentLayoutId: Int

    abstract fun createViewModel(): ScopedViewModel

    open fun onViewModelReady() {}

    /** The factory of the list's item view models. */
    abstract fun adapterSource(model: AnyStatefulDataViewModel): Function0<*>

    /** The list's items. */
    abstract fun dataSource(model: AnyStatefulDataViewModel): ObservableData<*>

    @LayoutRes
    abstract fun getItemLayoutId(item: Any): Int

    override fun onCreate() {
        viewModel = createViewModel()
        onViewModelReady()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, null, false)
        binding.root.setBackgroundColor(ContextCompat.getColor(context!!, android.R.color.white))
        val content = binding.root.findViewById<ViewGroup>(R.id.vgContent)!!
        contentBinding = DataBindingUtil.inflate(inflater, contentLayoutId, content, false)
        adapter = BindingRecyclerAdapter(service, ::getItemLayoutId,
            adapterSource(viewModel as AnyStatefulDataViewModel) as () -> Bindable2<Any>)
        recyclerView = contentBinding.root.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.adapter = adapter
        content.addView(contentBinding.root)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun markViewCreated() {
        super.markViewCreated()
        // 62 is the layouts' viewModel variable
        binding.setVariable(62, viewModel)
        binding.lifecycleOwner = service
        contentBinding.setVariable(62, viewModel)
        contentBinding.lifecycleOwner = service
        // Observed against the service, so list updates follow the service's lifecycle.
        dataSource(viewModel as AnyStatefulDataViewModel).liveData.observe(service) {
            adapter.submitList(it as List<Any>?)
        }
    }

    override fun onDestroy() {
        try {
            viewModel.onCleared()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        super.onDestroy()
    }
}
