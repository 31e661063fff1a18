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
import me.pokemate.R

/**
 * The floating stateful-data window that the window forms ([BaseFloatingStatefulDataViewWindow],
 * [BaseFloatingStatefulDataResWindow], [BaseFloatingStatefulDataListWindow] and theirs) give their
 * members to under their own names. The content layout is inflated into the layout's vgContent; the
 * view model is bound to both layouts.
 */
abstract class FloatingStatefulDataWindow<VM : ScopedViewModel>(service: FloatingWindowService) : BaseFloatingWindowFragment(service) {

    private lateinit var model: ScopedViewModel

    /** The view model, as the window's form types it. */
    @Suppress("UNCHECKED_CAST")
    open val viewModel: VM get() = model as VM

    protected lateinit var binding: ViewDataBinding

    lateinit var contentBinding: ViewDataBinding

    @get:LayoutRes
    abstract val layoutId: Int

    @get:LayoutRes
    abstract val contentLayoutRes: Int

    abstract fun createViewModel(): ScopedViewModel

    open fun onViewModelReady() {}

    open fun onContentBindingReady() {}

    override fun onCreate() {
        model = createViewModel()
        onViewModelReady()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, null, false)
        binding.root.setBackgroundColor(ContextCompat.getColor(context!!, android.R.color.white))
        val content = binding.root.findViewById<ViewGroup>(R.id.vgContent)!!
        contentBinding = DataBindingUtil.inflate(inflater, contentLayoutRes, content, false)
        onContentBindingReady()
        content.addView(contentBinding.root)
        return binding.root
    }

    override fun markViewCreated() {
        super.markViewCreated()
        // 62 is the layouts' viewModel variable
        binding.setVariable(62, model)
        binding.lifecycleOwner = service
        contentBinding.setVariable(62, model)
        contentBinding.lifecycleOwner = service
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
