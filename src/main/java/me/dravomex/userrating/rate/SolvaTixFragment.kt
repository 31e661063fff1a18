/*
 * Runs the guest rating flow as a navigation destination. Its arguments come from the nav graph,
 * the view model is built from them through the module imported under the UserRatingModule alias,
 * and the view model's events are bound back to this fragment. Messages show as long toasts, and
 * both finish and the toolbar's home button pop back with navigateUp. The binding's toolbar
 * becomes the action bar only when the host activity is an AppCompatActivity.
 */
package me.dravomex.userrating.rate

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.solvatix.SolvaTixFragmentArgs
import app.databinding.SolvaTixBinding
import me.dravomex.userrating.SolvaTixModule as UserRatingModule
import me.pokemate.R
import app.viewmodel.ScopedViewModel
import text.StringDesc
import app.ui2.BaseBindingFragment

class SolvaTixFragment : BaseBindingFragment<SolvaTixViewModel, SolvaTixBinding>(), SolvaTixViewModel.Events {
    override fun getLayoutId(): Int = R.layout.fragment_rate_guests
    override fun getViewModelClass(): Class<SolvaTixViewModel> = SolvaTixViewModel::class.java
    /**
     * The navArgs delegate reads the fragment's arguments on first access, so it must not be used
     * before the arguments are set.
     */
    private val navArgs: SolvaTixFragmentArgs by navArgs()

    override fun createViewModel(): ScopedViewModel {
        return UserRatingModule.createSolvaTixViewModel(navArgs.brideNorRatingInfo)
    }

    override fun onViewModelReady() {
        // This fragment is both the lifecycle owner and the listener for the view model's events.
        viewModel.events.bind(this, this)
    }

    override fun showMessage(message: StringDesc) {
        // requireContext throws if the fragment is detached when a message arrives.
        val context = requireContext()
        Toast.makeText(
            context,
            message.toString(context),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onOptionsItemSelected would never receive the up (home) item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the id of the up arrow enabled in onViewCreated.
        return if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(binding.toolbar.root as Toolbar)
            // supportActionBar is only available after setSupportActionBar above. Enabling
            // home-as-up shows the arrow that onOptionsItemSelected handles.
            activity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }
}
