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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.dravomex.view.BaseFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

/**
 * The floating stateful-data list window in the form the coupon selector window reads: no type
 * arguments, its layout and list layout as properties, the view model's items and item factory
 * handed over by getItemsLiveData/createItemSource. The list layout (a RecyclerView with id
 * recyclerView) is inflated into the layout's vgContent; the view model is bound to both layouts.
 */
abstract class BaseFloatingStatefulDataListResWindow(service: FloatingWindowService) : BaseFloatingWindowFragment(service) {

    lateinit var viewModel: BaseStatefulDataViewModel<*>

    protected lateinit var binding: ViewDataBinding

    lateinit var contentBinding: ViewDataBinding

    lateinit var adapter: BindingRecyclerAdapter<Any, Bindable2<Any>>

    lateinit var recyclerView: RecyclerView

    @get:LayoutRes
    abstract val layoutId: Int

    @get:LayoutRes
    abstract val recyclerLayoutId: Int

    abstract fun createViewModel(): BaseStatefulDataViewModel<*>

    open fun onViewModelReady() {}

    /** The factory of the list's item view models. */
    abstract fun createItemSource(viewModel: AnyStatefulDataViewModel): Function0<*>

    /** The list's items. */
    abstract fun getItemsLiveData(viewModel: AnyStatefulDataViewModel): ObservableData<*>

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
        contentBinding = DataBindingUtil.inflate(inflater, recyclerLayoutId, content, false)
        adapter = BindingRecyclerAdapter(service, ::getItemLayoutId, createItemSource(viewModel) as () -> Bindable2<Any>)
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
        getItemsLiveData(viewModel).liveData.observe(service) {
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
