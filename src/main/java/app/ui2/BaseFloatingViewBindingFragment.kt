package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ads.AdUnit
import app.viewmodel.ScopedViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.dravomex.view.BaseFloatingWindowFragment
import me.dravomex.view.FloatingWindowService

/**
 * The floating binding window in the form the auto-join window reads: the binding type first, the
 * layout as a property, onViewModelCreated once the view model is built and onViewCreated once
 * the view is bound to it. The banner is loaded for the window's analytics screen.
 */
abstract class BaseFloatingViewBindingFragment<VDB : ViewDataBinding, VM : ScopedViewModel>(service: FloatingWindowService) :
    BaseFloatingWindowFragment(service) {

    lateinit var viewModel: VM

    protected lateinit var binding: VDB

    abstract val layoutId: Int

    abstract val analyticsScreen: AdUnit

    override val coroutineContext: AdUnit get() = analyticsScreen

    abstract fun createViewModel(): VM

    open fun onViewModelCreated() {}

    open fun onViewCreated(view: View) {}

    override fun onCreate() {
        viewModel = createViewModel()
        onViewModelCreated()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.root.setBackgroundColor(ContextCompat.getColor(context!!, android.R.color.white))
        return binding.root
    }

    override fun markViewCreated() {
        super.markViewCreated()
        // 62 is the layouts' viewModel variable
        binding.setVariable(62, viewModel)
        binding.lifecycleOwner = service
        onViewCreated(binding.root)
    }

    override fun onDestroy() {
        try {
            viewModel.onCleared()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        super.onDestroy()
    }
}
