/*
 * Inflates the notifications layout and shows the view model's text in its single TextView,
 * updating that text whenever the LiveData emits.
 */
package app.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import me.pokemate.R

class NotificationsFragment : Fragment() {
    lateinit var notificationsViewModel: NotificationsViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoping to the fragment returns the same view model across view recreation and
        // configuration changes.
        notificationsViewModel = ViewModelProviders.of(this).get(NotificationsViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_notifications, container, false)
        val textView: TextView = root.findViewById(R.id.text_notifications)!!
        // Observing with the view lifecycle drops this observer when the view is destroyed, and
        // the next onCreateView attaches a new one to the new TextView.
        notificationsViewModel.text.observe(viewLifecycleOwner, Observer {
            textView.text = it
        })
        return root
    }
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
