package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import app.viewmodel.ScopedViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.dravomex.view.BaseFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import me.pokemate.R

/**
 * A floating window with a view model, as the window forms ([FloatingStatefulDataWindow], [BaseDataListFloatingWindow],
 * [BaseFloatingViewBindingFragment]) hold it: made when the window is created (then [onViewModelReady]), bound to the
 * window's layouts on the service's lifecycle, cleared when the window is destroyed.
 */
abstract class FloatingViewModelWindow<VM : ScopedViewModel>(service: FloatingWindowService) : BaseFloatingWindowFragment(service) {

    private lateinit var model: ScopedViewModel

    /** The view model, as the window's form types it. */
    @Suppress("UNCHECKED_CAST")
    open val viewModel: VM get() = model as VM

    abstract fun createViewModel(): ScopedViewModel

    open fun onViewModelReady() {}

    override fun onCreate() {
        model = createViewModel()
        onViewModelReady()
    }

    /** The window's layout on a white background. */
    protected fun <T : ViewDataBinding> inflateWindow(inflater: LayoutInflater, @LayoutRes layout: Int, parent: ViewGroup?): T =
        DataBindingUtil.inflate<T>(inflater, layout, parent, false).also {
            it.root.setBackgroundColor(ContextCompat.getColor(context!!, android.R.color.white))
        }

    /**
     * The stateful-data window's view: [layout] as the window, [contentLayout] inflated into its vgContent; [ready] gets
     * both bindings before the content is added.
     */
    protected fun <C : ViewDataBinding> inflateStatefulData(inflater: LayoutInflater, @LayoutRes layout: Int, @LayoutRes contentLayout: Int,
                                                           ready: (ViewDataBinding, C) -> Unit): View {
        val window = inflateWindow<ViewDataBinding>(inflater, layout, null)
        val content = window.root.findViewById<ViewGroup>(R.id.vgContent)!!
        val contentBinding = DataBindingUtil.inflate<C>(inflater, contentLayout, content, false)
        ready(window, contentBinding)
        content.addView(contentBinding.root)
        return window.root
    }

    /** Binds the view model to [bindings] as the layouts' viewModel variable. */
    protected fun bindViewModel(vararg bindings: ViewDataBinding) {
        for (it in bindings) {
            it.setVariable(BR.viewModel, model)
            it.lifecycleOwner = service
        }
    }

    override fun onDestroy() {
        try {
            model.onCleared()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        super.onDestroy()
    }
}
