/*
 * Gives fragments a fixed outer layout, view_stateful_data, whose vgContent group receives a
 * second binding chosen by the subclass. onCreateView lets the base inflate the outer layout,
 * inflates the content without attaching it, calls onContentBindingReady, then adds the content.
 * onActivityCreated later hands the content the view model and makes this fragment its lifecycle
 * owner.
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

abstract class BaseStatefulDataFragment <VM: BaseStatefulDataViewModel<*>, VDB: ViewDataBinding, CVDB: ViewDataBinding>: BindingFragment<VM, VDB>() {
    @LayoutRes private val layoutId: Int = R.layout.view_stateful_data
    // Data binding variable id of the view model
    private val bindingVariableId: Int = 62
    lateinit var contentBinding: CVDB

    abstract @LayoutRes fun getContentLayoutId(): Int
    open fun onContentBindingReady(){}

    override fun getLayoutId(): Int = layoutId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // vgContent is found through rootView and passed only as the parent for layout params.
        // attachToRoot is false, so the content root is added by hand below, after the hook has
        // run.
        contentBinding = DataBindingUtil.inflate(inflater, getContentLayoutId(), view.rootView.findViewById(R.id.vgContent), false)
        onContentBindingReady()

        view.rootView.findViewById<ViewGroup>(R.id.vgContent)!!.addView(contentBinding.root)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        contentBinding.setVariable(bindingVariableId, viewModel)
        contentBinding.lifecycleOwner = this
    }
}
