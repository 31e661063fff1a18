package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ScopedViewModel
import me.dravomex.view.BaseFragment

/**
 * BaseBindingFragment in the form whose screens give the layout and the view model class as properties
 * (`layoutId`, `viewModelClass`) rather than functions; it works as BaseBindingFragment does.
 */
abstract class PropertyBindingFragment<VM : ScopedViewModel, VDB : ViewDataBinding> : BaseFragment() {

    lateinit var viewModel: VM

    protected lateinit var binding: VDB

    /** The view model class: the screens of this form name it `viewModelClass` or `bindingClass` and override one of the two. */
    protected open val viewModelClass: Class<VM> get() = bindingClass

    protected open val bindingClass: Class<VM> get() = viewModelClass

    /** The layout: the screens of this form name it `layoutId`, `layoutResId` or `layoutRes` and override one of the three. */
    @get:LayoutRes
    protected open val layoutId: Int get() = layoutResId

    @get:LayoutRes
    protected open val layoutResId: Int get() = layoutRes

    @get:LayoutRes
    protected open val layoutRes: Int get() = layoutId

    protected abstract fun createViewModel(): ScopedViewModel

    /** The view model and the binding in the call form some screens of this form read them in. */
    @JvmName("requireViewModel")
    fun getViewModel(): VM = viewModel

    @JvmName("requireBinding")
    fun getBinding(): VDB = binding

    protected open fun onViewModelReady() {}

    /** Called right after onViewModelReady, for the screens of this form that name it so. */
    protected open fun onViewModelCreated() {}

    /** Where the screens of this form bind their view model's events, once the view model is ready. */
    protected open fun observeEvents() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        }).get(viewModelClass)
        onViewModelReady()
        onViewModelCreated()
        observeEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false)
        return binding.root
    }
}
