/*
 * Lets preference screens supply their own view model. onCreate builds a ViewModelProvider scoped
 * to this fragment, with a factory that calls createViewModel, and requests getViewModelClass()
 * from it. That request creates the instance on first use and keeps it in the fragment's
 * ViewModelStore.
 */
package app.ui2

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceFragmentCompat
import app.viewmodel.ScopedViewModel

abstract class BaseViewModelPreferenceFragment<VM: ScopedViewModel>: PreferenceFragmentCompat() {
    abstract fun getViewModelClass(): Class<VM>
    abstract fun createViewModel(): ScopedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = createViewModel() as T
        }).also {
            it[getViewModelClass()]
        }
    }
}
