package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.dravomex.view.BaseFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

/**
 * The floating stateful-data window in the form the last-messages window reads: one type argument,
 * its name, layout and content layout as properties. The content layout is inflated into the
 * layout's vgContent; the view model is bound to both layouts.
 */
abstract class BaseFloatingStatefulDataViewWindow<VM : BaseStatefulDataViewModel<*>>(service: FloatingWindowService) :
    BaseFloatingWindowFragment(service) {

    lateinit var viewModel: VM

    protected lateinit var binding: ViewDataBinding

    lateinit var contentBinding: ViewDataBinding

    abstract val windowName: String

    override val title: String get() = windowName

    abstract val layoutId: Int

    abstract val contentLayoutId: Int

    abstract fun createViewModel(): VM

    open fun onViewModelReady() {}

    open fun onContentBindingReady() {}

    override fun onCreate() {
        viewModel = createViewModel()
        onViewModelReady()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, null, false)
        binding.root.setBackgroundColor(ContextCompat.getColor(context!!, android.R.color.white))
        val content = binding.root.findViewById<ViewGroup>(R.id.vgContent)!!
        contentBinding = DataBindingUtil.inflate(inflater, contentLayoutId, content, false)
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
