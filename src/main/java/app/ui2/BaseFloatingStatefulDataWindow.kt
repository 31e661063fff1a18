/*
 * Extends the floating-window binding base so that a content layout chosen by the subclass is
 * inflated into the outer layout's vgContent slot and bound to the same view model. createView
 * assigns contentBinding, runs the onContentBindingReady hook while the content root is still
 * detached, then attaches it. markViewCreated later binds the view model and ties the content to
 * the service's lifecycle.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.dravomex.view.FloatingWindowService
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

abstract class BaseFloatingStatefulDataWindow <VM: BaseStatefulDataViewModel<*>, VDB: ViewDataBinding, CVDB: ViewDataBinding>(service: FloatingWindowService): BaseFloatingBindingFragment<VM, VDB>(service) {
    lateinit var contentBinding: CVDB

    abstract @LayoutRes fun getContentLayoutId(): Int
    open fun onContentBindingReady(){}

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = super.createView(inflater, null)
        contentBinding = DataBindingUtil.inflate(inflater, getContentLayoutId(), view.findViewById(R.id.vgContent), false)
        onContentBindingReady()

        view.findViewById<ViewGroup>(R.id.vgContent)!!.addView(contentBinding.root)
        return view
    }

    /**
     * This method reads contentBinding, so createView must have run first or the lateinit access
     * throws.
     */
    override fun markViewCreated() {
        super.markViewCreated()
        // The content layout reads the same view model as the outer layout.
        contentBinding.setVariable(variableId, viewModel)
        contentBinding.lifecycleOwner = service
    }
}
