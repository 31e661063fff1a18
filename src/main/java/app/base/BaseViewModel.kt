package app.base

import app.logging.Logger2
import app.viewmodel.ScopedViewModel

/** The base view model in the form whose screens give their log tag by getTag() (viewmodel.BaseViewModel's is a property). */
abstract class BaseViewModel(val logger: Logger2) : ScopedViewModel() {
    abstract fun getTag(): String
}
