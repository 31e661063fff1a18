package app.ui2

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ScopedViewModel

abstract class BaseViewModelActivity<VM: ScopedViewModel, VDB : ViewDataBinding> : AppCompatActivity() {
    abstract val viewModelClass: Class<VM>
    abstract fun createViewModel(): ScopedViewModel
    @get:LayoutRes abstract val layoutId: Int

    lateinit var viewModel: VM
    // Data binding variable id of the view model
    private val bindingVariableId: Int = 62
    lateinit var binding: VDB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates and installs the layout before the view model exists.
        binding = DataBindingUtil.setContentView(this, layoutId)

        // The factory ignores modelClass. createViewModel runs only when this activity's store has
        // no instance yet, so an existing instance survives configuration changes.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory{
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        })[viewModelClass]

        // Runs before the view model is bound to the layout, so state prepared here is in place
        // for the first bind.
        onViewModelCreated()
        binding.setVariable(bindingVariableId, viewModel)
        binding.lifecycleOwner = this
    }

    open fun onViewModelCreated(){}
}
