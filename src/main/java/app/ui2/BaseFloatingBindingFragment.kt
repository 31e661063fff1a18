/*
 * Base for data-bound fragments shown in a floating window that a FloatingWindowService hosts.
 * onCreate builds the view model straight from createViewModel, with no ViewModelProvider, so
 * onDestroy has to call its onCleared itself. createView inflates the binding on a white
 * background. markViewCreated then attaches the view model and makes the service the lifecycle
 * owner, and it needs onCreate and createView to have run first because viewModel and binding are
 * lateinit.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.viewmodel.ScopedViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.dravomex.view.BaseFloatingWindowFragment
import me.dravomex.view.FloatingWindowService

abstract class BaseFloatingBindingFragment<VM : ScopedViewModel, VDB : ViewDataBinding>(service: FloatingWindowService) :
    BaseFloatingWindowFragment(service) {

    lateinit var viewModel: VM

    protected lateinit var binding: VDB

    abstract fun createViewModel(): VM

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected open val variableId = 62

    override fun onCreate() {
        viewModel = createViewModel()
        onViewModelReady()
    }

    protected open fun onViewModelReady() {}

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.root.apply {
            setBackgroundColor(ContextCompat.getColor(this@BaseFloatingBindingFragment.context!!, android.R.color.white))
        }
        return binding.root
    }

    override fun onDestroy() {
        // A failure while clearing is reported to Crashlytics instead of being thrown, so
        // super.onDestroy still runs.
        try {
            viewModel.onCleared()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        super.onDestroy()
    }

    override fun markViewCreated() {
        viewCreated = true
        binding.setVariable(variableId, viewModel)
        binding.lifecycleOwner = service
    }

}
