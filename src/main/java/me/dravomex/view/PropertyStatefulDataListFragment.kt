package me.dravomex.view

import androidx.annotation.LayoutRes
import dev.icerock.moko.mvvm.livedata.LiveData

/**
 * The untyped stateful data list fragment in the form whose screens give the view model class as the property
 * `viewModelClass` and the list as a moko LiveData ([getItemsLiveData], [createItemSource], [getItemLayoutId]); it works
 * as [StatefulDataListFragmentCore] does.
 */
abstract class PropertyStatefulDataListFragment : StatefulDataListFragmentCore<AnyStatefulDataViewModel, Any>() {

    @LayoutRes abstract fun getLayoutId(): Int
    @LayoutRes abstract fun getContentLayoutId(): Int
    abstract val viewModelClass: Class<out AnyStatefulDataViewModel>
    abstract fun getItemsLiveData(model: AnyStatefulDataViewModel): LiveData<*>
    abstract fun createItemSource(model: AnyStatefulDataViewModel): Function0<*>
    @LayoutRes abstract fun getItemLayoutId(item: Any?): Int

    override fun screenLayout() = getLayoutId()
    override fun listLayout() = getContentLayoutId()
    override fun modelClass() = viewModelClass
    override fun listItems(model: AnyStatefulDataViewModel) = getItemsLiveData(model).ld()
    override fun rowSource(model: AnyStatefulDataViewModel) = createItemSource(model)
    override fun rowLayout(item: Any) = getItemLayoutId(item)
}
