package app.ui.common

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

/**
 * Calls [listener] with each result another screen stores under [key] in the saved state of this
 * screen's back stack entry (as the clan and gym info screens do when the user leaves), for as long as the view exists.
 */
fun <T> Fragment.setResultListener(key: String, listener: (T?) -> Unit) {
    findNavController().currentBackStackEntry?.savedStateHandle
        ?.getLiveData<T>(key)
        ?.observe(viewLifecycleOwner, Observer<T?> { listener(it) })
}

/** Shows this text as a short toast; a text that resolves to nothing shows an empty toast. */
fun ui.text.StringDesc.showToast(context: Context) {
    Toast.makeText(context, resolve(context).orEmpty(), Toast.LENGTH_SHORT).show()
}
