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

/**
 * The form of BaseBindingFragment that names its view model class and layout as properties
 * (bindingClass, layoutId) instead of getViewModelClass()/getLayoutId(); it works the same way.
 */
abstract class BaseBindingPropertiesFragment<VM : ScopedViewModel, VDB : ViewDataBinding> : BaseFragment() {

    lateinit var viewModel: VM

    protected lateinit var binding: VDB

    protected abstract val bindingClass: Class<VM>

    @get:LayoutRes
    protected abstract val layoutId: Int

    protected abstract fun createViewModel(): ScopedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        }).get(bindingClass)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model goes in under binding variable id 62, as in BaseBindingFragment.
        binding.setVariable(62, viewModel)
        binding.lifecycleOwner = this
    }
}
