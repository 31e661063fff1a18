package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.dravomex.view.BaseFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

/**
 * The floating stateful-data window in the form the Pokémon selector window reads: no type
 * arguments, its layout, tag and content layout as functions, the service also as
 * floatingWindowService. The content layout is inflated into the layout's vgContent; the view
 * model is bound to both layouts.
 */
abstract class BaseFloatingStatefulDataResWindow(service: FloatingWindowService) : BaseFloatingWindowFragment(service) {

    lateinit var viewModel: BaseStatefulDataViewModel<*>

    protected lateinit var binding: ViewDataBinding

    lateinit var contentBinding: ViewDataBinding

    val floatingWindowService: FloatingWindowService get() = service

    @LayoutRes
    abstract fun getLayoutRes(): Int

    /** The window's tag. */
    abstract fun fragmentTag(): String

    override val title: String get() = fragmentTag()

    @LayoutRes
    abstract fun getContentLayoutId(): Int

    abstract fun createViewModel(): BaseStatefulDataViewModel<*>

    open fun onViewModelReady() {}

    open fun onContentBindingReady() {}

    override fun onCreate() {
        viewModel = createViewModel()
        onViewModelReady()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), null, false)
        binding.root.setBackgroundColor(ContextCompat.getColor(context!!, android.R.color.white))
        val content = binding.root.findViewById<ViewGroup>(R.id.vgContent)!!
        contentBinding = DataBindingUtil.inflate(inflater, getContentLayoutId(), content, false)
        onContentBindingReady()
        content.addView(contentBinding.root)
        return binding.root
    }

    override fun markViewCreated() {
        super.markViewCreated()
        // 62 is the layouts' viewModel variable
        binding.setVariable(62, viewModel)
        binding.lifecycleOwner = service
        contentBinding.setVariable(62, viewModel)
        contentBinding.lifecycleOwner = service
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
