/*
 * Shows the home screen by inflating its layout, getting the fragment's view model and keeping a
 * text view in step with that view model's message.
 */
package app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import me.pokemate.R

/**
 * Class HomeFragment.
 * @see Fragment
 */
public class HomeFragment : Fragment() {

    /**
     * Reference to the viewmodel
     * @see HomeViewModel
     */
    private lateinit var homeViewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the same view model is returned again for the fragment's
        // later views.
        homeViewModel =
            ViewModelProviders.of(this).get(HomeViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_home, container, false)
        val textView = root.findViewById<TextView>(R.id.text_home)!!
        // Tied to viewLifecycleOwner, so updates stop when this view is destroyed.
        homeViewModel.message.observe(viewLifecycleOwner, Observer { textView.text = it })
        return root
    }

    internal companion object {
        const val initialValue: Int = 0
    }

}
