/*
 * Uses the same content-in-vgContent arrangement as BaseStatefulDataFragment, but builds on
 * BaseBindingFragment instead. onCreateView inflates the outer view_stateful_data layout through
 * the base, inflates the subclass content detached, runs onContentBindingReady, then attaches the
 * content under vgContent. onActivityCreated then binds the view model into the content.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

abstract class BaseStatefulDataSheetFragment <VM: BaseStatefulDataViewModel<*>, VDB: ViewDataBinding, CVDB: ViewDataBinding>: BaseBindingFragment<VM, VDB>() {
    @LayoutRes private val layoutId: Int = R.layout.view_stateful_data
    // Data binding variable id of the view model
    private val bindingVariableId: Int = 62
    lateinit var contentBinding: CVDB

    abstract @LayoutRes fun getContentLayoutId(): Int
    open fun onContentBindingReady(){}

    override fun getLayoutId(): Int = layoutId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        contentBinding = DataBindingUtil.inflate(inflater, getContentLayoutId(), view.rootView.findViewById(R.id.vgContent), false)
        onContentBindingReady()

        view.rootView.findViewById<ViewGroup>(R.id.vgContent)!!.addView(contentBinding.root)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        contentBinding.setVariable(bindingVariableId, viewModel)
        // The content observes LiveData through the view's lifecycle, so its observers stop when
        // the view is destroyed even if the fragment instance remains.
        contentBinding.lifecycleOwner = viewLifecycleOwner
    }
}
