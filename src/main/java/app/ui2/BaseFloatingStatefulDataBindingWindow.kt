package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import me.dravomex.view.FloatingWindowService
import me.dravomex.viewmodel.BaseStatefulDataViewModel

/**
 * The floating stateful-data window in the form the suggested Pokémon window reads: its view model
 * and content binding as type arguments, its layouts as properties, [onViewCreated] once its view is
 * bound, and its result set under [windowId], the request code it was opened under. A window it
 * opens under [windowId] hands its result on: that result becomes this window's own.
 */
abstract class BaseFloatingStatefulDataBindingWindow<VM : BaseStatefulDataViewModel<*>, CVDB : ViewDataBinding>(
    service: FloatingWindowService
) : FloatingViewModelWindow<VM>(service) {

    protected lateinit var binding: ViewDataBinding

    lateinit var contentBinding: CVDB

    @get:LayoutRes
    abstract val layoutId: Int

    @get:LayoutRes
    abstract val contentLayoutId: Int

    open fun onContentBindingReady() {}

    open fun onViewCreated(view: View) {}

    val windowId: Int get() = initialState

    fun setResult(resultCode: Int, data: Bundle) = saveResult(resultCode, data)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflateStatefulData<CVDB>(inflater, layoutId, contentLayoutId) { window, content ->
            binding = window
            contentBinding = content
            onContentBindingReady()
        }

    override fun markViewCreated() {
        super.markViewCreated()
        bindViewModel(binding, contentBinding)
        onViewCreated(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode == windowId && data != null) saveResult(resultCode, data)
    }
}
