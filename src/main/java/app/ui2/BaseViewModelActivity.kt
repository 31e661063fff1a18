/*
 * Sets up an activity whose data-binding layout and view model are supplied by the subclass.
 * onCreate sets the content view, gets the view model from a ViewModelProvider whose factory calls
 * createViewModel, and runs onViewModelCreated. Only after that does it bind the view model into
 * the layout, so the hook can prepare the view model before any binding expression reads it.
 */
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

        binding = DataBindingUtil.setContentView(this, getLayoutId())

        // The factory ignores modelClass. The provider calls the factory only when this activity's
        // store has no instance for that class, so a retained view model survives configuration
        // changes without createViewModel running again.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory{
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        })[getViewModelClass()]

        onViewModelCreated()
        binding.setVariable(bindingVariableId, viewModel)
        binding.lifecycleOwner = this
    }

    open fun onViewModelCreated(){}
}

/** The view model class and the layout, under the call names the activity's own lines read them by. */
fun <VM : ScopedViewModel> BaseViewModelActivity<VM, *>.getViewModelClass(): Class<VM> = viewModelClass

fun BaseViewModelActivity<*, *>.getLayoutId(): Int = layoutId
