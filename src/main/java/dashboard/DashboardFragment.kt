/*
 * Inflates the dashboard layout and binds its text view to the text LiveData of a
 * DashboardViewModel scoped to this fragment, so the view model outlives view recreation while the
 * observer follows the view lifecycle.
 */
package dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import me.pokemate.R

class DashboardFragment : Fragment() {

    private lateinit var dashboardViewModel: DashboardViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dashboardViewModel =
            ViewModelProviders.of(this).get(DashboardViewModel::class.java)

        val root = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // The !! makes a layout without text_dashboard fail here at once instead of at the first
        // update.
        val textView = root.findViewById<TextView>(R.id.text_dashboard)!!
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so an
        // old TextView is never written to.
        dashboardViewModel.text.observe(viewLifecycleOwner, Observer { textView.text = it })
        return root
    }

    companion object {
        const val VIEW_ID_DEFAULT = 0
    }
}
