package app.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Class HomeViewModel.
 * @see ViewModel
 */
class HomeViewModel : ViewModel() {

    /** Informative Message about Home Page */
    val message: LiveData<String> = MutableLiveData<String>().apply { value = "This is home Fragment" }
}
