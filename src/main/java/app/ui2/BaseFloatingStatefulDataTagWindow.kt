package app.ui2

import app.viewmodel.ScopedViewModel
import me.dravomex.view.FloatingWindowService

/**
 * The floating stateful-data window in the form the coordinator info window reads: no type
 * arguments, its tag, layout and content layout as properties; it works as
 * [FloatingStatefulDataWindow] does.
 */
abstract class BaseFloatingStatefulDataTagWindow(service: FloatingWindowService) :
    FloatingStatefulDataWindow<ScopedViewModel>(service) {

    abstract val tag: String

    override val title: String get() = tag

    abstract val contentLayoutId: Int

    override val contentLayoutRes: Int get() = contentLayoutId
}
