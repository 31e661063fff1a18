package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import alert.support.Bindable2
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.utils.bind
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

/**
 * BaseStatefulDataListFragment in the property form (`layoutId`, `contentLayoutId`, `viewModelClass`), whose
 * screens hand over their list as `getDataSource` and their row view models as `getItemStateSource`. The
 * screen's layout holds the stateful data view; the content layout goes into its vgContent and its
 * recyclerView shows the list.
 */
abstract class PropertyStatefulDataListFragment<VM : BaseStatefulDataViewModel<*>, VDB : ViewDataBinding, CVDB : ViewDataBinding> :
    PropertyBindingFragment<VM, VDB>() {

    lateinit var contentBinding: CVDB

    lateinit var adapter: BindingRecyclerAdapter<Any, Bindable2<Any>>

    @get:LayoutRes
    protected abstract val contentLayoutId: Int

    @get:IdRes
    open val recyclerViewId = R.id.recyclerView

    abstract fun getItemStateSource(model: BaseStatefulDataViewModel<*>): () -> Bindable2<Any>

    abstract fun getDataSource(model: BaseStatefulDataViewModel<*>): LiveData<out List<Any>?>

    @LayoutRes
    abstract fun getItemLayoutId(item: Any): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val vgContent = view.findViewById<ViewGroup>(R.id.vgContent)!!
        contentBinding = DataBindingUtil.inflate(inflater, contentLayoutId, vgContent, false)
        adapter = BindingRecyclerAdapter(this, ::getItemLayoutId, getItemStateSource(viewModel))
        contentBinding.root.findViewById<RecyclerView>(recyclerViewId)!!.adapter = adapter
        vgContent.addView(contentBinding.root)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        contentBinding.setVariable(62, viewModel)
        contentBinding.lifecycleOwner = this
        @Suppress("UNCHECKED_CAST")
        (getDataSource(viewModel) as LiveData<List<Any>?>).bind(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
