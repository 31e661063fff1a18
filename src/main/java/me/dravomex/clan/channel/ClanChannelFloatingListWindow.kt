package me.dravomex.clan.channel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import alert.support.Bindable2
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BindingRecyclerAdapter
import app.viewmodel.ScopedViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.utils.bind
import me.dravomex.view.BaseFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

/**
 * The floating list window in the form the clan channel window is written against: no type
 * arguments, its layouts as properties, the list and the row view models handed over by
 * `getDataSource`/`getItemStateSource` (as the screen's [ClanChannelListFragment]). The content
 * layout goes into the layout's vgContent and its recyclerView shows the list; the view model is
 * bound to both layouts, and its events are answered under the screen's names.
 */
abstract class ClanChannelFloatingListWindow(service: FloatingWindowService) :
    BaseFloatingWindowFragment(service), ClanChannelScreenEvents {

    private lateinit var model: ScopedViewModel

    val viewModel: ClanChannelViewModel get() = model as ClanChannelViewModel

    protected lateinit var binding: ViewDataBinding

    lateinit var contentBinding: ViewDataBinding

    lateinit var adapter: BindingRecyclerAdapter<Any, Bindable2<Any>>

    lateinit var recyclerView: RecyclerView

    @get:LayoutRes
    abstract val layoutId: Int

    @get:LayoutRes
    abstract val contentLayoutId: Int

    abstract fun createViewModel(): ScopedViewModel

    open fun onViewModelReady() {}

    abstract fun getItemStateSource(model: BaseStatefulDataViewModel<*>): () -> Bindable2<Any>

    abstract fun getDataSource(model: BaseStatefulDataViewModel<*>): LiveData<out List<Any>?>

    @LayoutRes
    abstract fun getItemLayoutId(item: Any): Int

    override fun onCreate() {
        model = createViewModel()
        onViewModelReady()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, null, false)
        binding.root.setBackgroundColor(ContextCompat.getColor(context!!, android.R.color.white))
        val vgContent = binding.root.findViewById<ViewGroup>(R.id.vgContent)!!
        contentBinding = DataBindingUtil.inflate(inflater, contentLayoutId, vgContent, false)
        adapter = BindingRecyclerAdapter(service, ::getItemLayoutId, getItemStateSource(viewModel))
        recyclerView = contentBinding.root.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.adapter = adapter
        vgContent.addView(contentBinding.root)
        return binding.root
    }

    override fun markViewCreated() {
        super.markViewCreated()
        // 62 is the layouts' viewModel variable
        binding.setVariable(62, viewModel)
        binding.lifecycleOwner = service
        contentBinding.setVariable(62, viewModel)
        contentBinding.lifecycleOwner = service
        // Observed against the service, so list updates follow the service's lifecycle.
        @Suppress("UNCHECKED_CAST")
        (getDataSource(viewModel) as LiveData<List<Any>?>).bind(service) { adapter.submitList(it) }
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
