package app.ui2

import alert.support.Bindable2
import androidx.databinding.ViewDataBinding
import app.observable.ObservableData
import dev.icerock.moko.mvvm.livedata.LiveData
import me.dravomex.viewmodel.BaseStatefulDataViewModel

/**
 * BaseStatefulDataListFragment in the property form (`layoutId`, `contentLayoutId`, `viewModelClass`), whose
 * screens hand over their list as `getDataSource` and their row view models as `getItemStateSource`; it works as
 * [PropertyDataListFragment] does, with no paging and no events of its own.
 */
abstract class PropertyStatefulDataListFragment<VM : BaseStatefulDataViewModel<*>, VDB : ViewDataBinding, CVDB : ViewDataBinding> :
    PropertyDataListFragment<VDB, CVDB, VM, Any>() {

    abstract fun getItemStateSource(model: BaseStatefulDataViewModel<*>): () -> Bindable2<Any>

    abstract fun getDataSource(model: BaseStatefulDataViewModel<*>): LiveData<out List<Any>?>

    override fun itemStateSource(viewModel: VM) = getItemStateSource(viewModel)

    @Suppress("UNCHECKED_CAST")
    override fun itemsData(viewModel: VM) = ObservableData(getDataSource(viewModel).ld() as androidx.lifecycle.LiveData<List<Any>?>)

    override fun loadMoreAction(viewModel: VM): (() -> Unit)? = null

    override fun bindEvents() {}
}
