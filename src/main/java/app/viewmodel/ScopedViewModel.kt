package app.viewmodel

import androidx.lifecycle.ViewModel
import dev.icerock.moko.mvvm.internal.createViewModelScope
import kotlinx.coroutines.cancel

/**
 * A [ViewModel] that owns a coroutine scope, which is cancelled when the view model is cleared.
 */
open class ScopedViewModel : ViewModel() {
    /**
     * The scope in which the work of this view model runs.
     */
    protected val scope = createViewModelScope()

    /**
     * Once cancelled, the scope starts no further work, and coroutines launched afterwards are
     * cancelled immediately.
     */
    public override fun onCleared() {
        super.onCleared()
        // Cancel the scope entirely.
        scope.cancel()
    }
}
