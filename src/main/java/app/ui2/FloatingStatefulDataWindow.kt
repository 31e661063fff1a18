package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.viewmodel.ScopedViewModel
import me.dravomex.view.FloatingWindowService

/**
 * The floating stateful-data window that the window forms ([BaseFloatingStatefulDataViewWindow],
 * [BaseFloatingStatefulDataResWindow], [BaseFloatingStatefulDataListWindow] and theirs) give their
 * members to under their own names. The content layout is inflated into the layout's vgContent; the
 * view model is bound to both layouts.
 */
abstract class FloatingStatefulDataWindow<VM : ScopedViewModel>(service: FloatingWindowService) : FloatingViewModelWindow<VM>(service) {

    protected lateinit var binding: ViewDataBinding

    lateinit var contentBinding: ViewDataBinding

    @get:LayoutRes
    abstract val layoutId: Int

    @get:LayoutRes
    abstract val contentLayoutRes: Int

    open fun onContentBindingReady() {}

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflateStatefulData<ViewDataBinding>(inflater, layoutId, contentLayoutRes) { window, content ->
            binding = window
            contentBinding = content
            onContentBindingReady()
        }

    override fun markViewCreated() {
        super.markViewCreated()
        bindViewModel(binding, contentBinding)
    }
}
