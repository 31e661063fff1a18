package app.ui2

import androidx.annotation.LayoutRes
import me.dravomex.view.FloatingWindowService
import me.dravomex.viewmodel.BaseStatefulDataViewModel

/**
 * The floating stateful-data window in the form the Pokémon selector window reads: no type
 * arguments, its layout, tag and content layout as functions, the service also as
 * floatingWindowService; it works as [FloatingStatefulDataWindow] does.
 */
abstract class BaseFloatingStatefulDataResWindow(service: FloatingWindowService) :
    FloatingStatefulDataWindow<BaseStatefulDataViewModel<*>>(service) {

    val floatingWindowService: FloatingWindowService get() = service

    @LayoutRes
    abstract fun getLayoutRes(): Int

    override val layoutId: Int get() = getLayoutRes()

    /** The window's tag. */
    abstract fun fragmentTag(): String

    override val title: String get() = fragmentTag()

    @LayoutRes
    abstract fun getContentLayoutId(): Int

    override val contentLayoutRes: Int get() = getContentLayoutId()
}
