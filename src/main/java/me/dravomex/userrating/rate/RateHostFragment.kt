/*
 * Hosts a user rating screen: it builds its view model from the navigation argument
 * brideNorRatingInfo and acts on that view model's events by navigating, showing toasts or
 * dialogs, or going back. Events are bound once the view model is ready. When the view is created,
 * the toolbar becomes the activity's action bar with an up arrow. The tip container is then
 * refilled with one row per item view model on each list emission. The up arrow and finish both
 * pop the navigation back stack.
 */
package me.dravomex.userrating.rate

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.solvatix.RateHostFragmentArgs
import app.ui2.BaseBindingFragment
import app.ui.common.navigateFragmentSafely
import app.ui.common.showDialog as presentDialog
import app.ui.common.showToast
import app.databinding.RateHostBinding
import app.databinding.TipOptionBinding
import dev.icerock.moko.mvvm.utils.bind
import alert.support.DialogDefinition
import me.dravomex.userrating.UserRatingModule
import me.pokemate.R
import dev.icerock.moko.resources.desc.StringDesc as UiMessage
import app.viewmodel.ScopedViewModel

class RateHostFragment : BaseBindingFragment<RateHostViewModel, RateHostBinding>(), RateHostViewModel.RateHostEvents {

    companion object {
        const val initialIndex = 0
    }

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_rate_host
    override fun getViewModelClass() = RateHostViewModel::class.java
    private val navArgs by navArgs<RateHostFragmentArgs>()

    override fun createViewModel(): ScopedViewModel {
        // navArgs reads the fragment's arguments lazily, so this works only once the fragment has
        // been given its Safe Args bundle.
        return UserRatingModule.createRateHostViewModel(navArgs.brideNorRatingInfo, false)
    }

    override fun showSuccess() {
        // A success always leads to the to_coin destination, with no arguments attached.
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_coin))
    }

    override fun showMessage(title: UiMessage) {
        // Context is null when the fragment is detached, and the message is then silently dropped.
        val context = context ?: return
        showToast(title, context)
    }

    override fun showDialog(dialog: DialogDefinition) {
        context?.let {
            presentDialog(dialog, it)
        }
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment would not receive onOptionsItemSelected calls, so the up
        // arrow would not reach it.
        setHasOptionsMenu(true)
    }

    override fun onViewModelReady() {
        // Route the view model's events to this fragment while it is alive
        viewModel.events.bind(this, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This is the up arrow enabled in onViewCreated.
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the host is not an AppCompatActivity, the toolbar setup is skipped entirely.
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.let {
            it.setSupportActionBar(binding.toolbarBinding.root as Toolbar)
            it.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }

        // Rebuild the tip option rows whenever the list changes
        viewModel.rateUserViewModel.tipItemViewModelList.bind(viewLifecycleOwner) { viewModels ->
            binding.hostInfo.contentLayout.apply {
                // Clearing first keeps rows from piling up on each emission, and a null list
                // leaves the container empty.
                removeAllViews()
                viewModels?.forEach { viewModel ->
                    DataBindingUtil.inflate<TipOptionBinding>(layoutInflater, R.layout.item_tip_option, binding.hostInfo.contentLayout, true).apply {
                        // Ties each row's bindings to the fragment's view so the row keeps updating from
                        // its view model.
                        lifecycleOwner = viewLifecycleOwner
                        setViewModel(viewModel)
                        executePendingBindings()
                    }
                }
            }
        }
    }
}
