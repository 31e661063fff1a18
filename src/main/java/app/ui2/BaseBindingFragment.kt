/*
 * Base for fragments whose layout is a data binding backed by a ScopedViewModel. onCreate gets the
 * view model from a ViewModelProvider whose factory calls createViewModel, then calls
 * onViewModelReady. onCreateView inflates the binding, and onActivityCreated hands the view model
 * to the binding and ties its observers to the view lifecycle. The order matters because binding
 * and viewModel are lateinit and each step reads what an earlier one set.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ScopedViewModel
import me.dravomex.view.BaseFragment

abstract class BaseBindingFragment<VM : ScopedViewModel, VDB : ViewDataBinding> : BaseFragment() {

    lateinit var viewModel: VM

    protected lateinit var binding: VDB

    protected abstract fun getViewModelClass(): Class<VM>

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun createViewModel(): ScopedViewModel

    /**
     * Runs at the end of onCreate, before onCreateView, so overrides may use viewModel but must
     * not touch binding yet.
     */
    protected open fun onViewModelReady() {}

    protected val variableId = 62

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setVariable(variableId, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createViewModel() as T
            }
        }).get(getViewModelClass())
        onViewModelReady()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), container, false)
        return binding.root
    }

}
