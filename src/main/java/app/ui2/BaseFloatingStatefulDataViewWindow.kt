package app.ui2

import me.dravomex.view.FloatingWindowService
import me.dravomex.viewmodel.BaseStatefulDataViewModel

/**
 * The floating stateful-data window in the form the last-messages window reads: one type argument,
 * its name, layout and content layout as properties; it works as [FloatingStatefulDataWindow] does.
 */
abstract class BaseFloatingStatefulDataViewWindow<VM : BaseStatefulDataViewModel<*>>(service: FloatingWindowService) :
    FloatingStatefulDataWindow<VM>(service) {

    abstract val windowName: String

    override val title: String get() = windowName

    abstract val contentLayoutId: Int

    override val contentLayoutRes: Int get() = contentLayoutId
}
