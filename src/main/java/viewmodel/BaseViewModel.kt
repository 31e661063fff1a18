package viewmodel

import app.logging.Logger2
import app.viewmodel.ScopedViewModel

/**
 * Base of the app's view models: a scoped view model with the logger it was given and the tag it
 * logs under.
 */
abstract class BaseViewModel(val logger: Logger2) : ScopedViewModel() {

    abstract val tag: String

    val logTag: String get() = tag
}
