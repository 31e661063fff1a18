package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import ads.AdUnit
import app.viewmodel.ScopedViewModel
import me.dravomex.view.FloatingWindowService

/**
 * The floating binding window in the form the auto-join window reads: the binding type first, the
 * layout as a property, onViewModelCreated once the view model is built and onViewCreated once
 * the view is bound to it. The banner is loaded for the window's analytics screen.
 */
abstract class BaseFloatingViewBindingFragment<VDB : ViewDataBinding, VM : ScopedViewModel>(service: FloatingWindowService) :
    FloatingViewModelWindow<VM>(service) {

    protected lateinit var binding: VDB

    abstract val layoutId: Int

    abstract val analyticsScreen: AdUnit

    override val coroutineContext: AdUnit get() = analyticsScreen

    abstract override fun createViewModel(): VM

    open fun onViewModelCreated() {}

    override fun onViewModelReady() = onViewModelCreated()

    open fun onViewCreated(view: View) {}

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateWindow(inflater, layoutId, container)
        return binding.root
    }

    override fun markViewCreated() {
        super.markViewCreated()
        bindViewModel(binding)
        onViewCreated(binding.root)
    }
}
