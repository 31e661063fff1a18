/*
 * Holds the fixed dashboard text as LiveData, set once at construction and exposed read-only.
 */
package dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DashboardViewModel : ViewModel() {

    val text: LiveData<String> = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
}
