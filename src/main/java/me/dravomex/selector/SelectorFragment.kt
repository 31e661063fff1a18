/*
 * Shows a picker list of PickerOption rows, backed by a SelectorViewModel that is built from the
 * navigation arguments' definition. The view model's events are bound once it is ready, with this
 * fragment as the listener. When onItemChosen fires, the chosen value is written to the previous
 * back stack entry under resultKey and the screen pops back. The toolbar's Up button also just
 * pops, without writing a result.
 */
package me.dravomex.selector

import alert.support.PickerOption
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.SelectorBindingBase
import app.raid3.BrideNorUtilsKt.toDomainSelector
import app.selector.SelectorFragmentArgs
import app.ui.common.setupToolbarDefault
import me.dravomex.metadata.MetadataModule
import me.dravomex.view.BaseDataListFragment
import me.pokemate.R

class SelectorFragment : BaseDataListFragment<SelectorViewModel, SelectorBindingBase, PickerOption, SelectorOptionViewModel>(), SelectorViewModel.SelectorListener {

    override fun getViewModelClass() = SelectorViewModel::class.java

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_selector

    private val navArgs: SelectorFragmentArgs by navArgs()

    /**
     * The definition argument is converted to a domain selector before the module builds the view
     * model from it.
     */
    override fun createViewModel() = MetadataModule.createSelectorViewModel(toDomainSelector(navArgs.definition))
    override fun onViewModelReady() {
        // Ties the event dispatcher to this fragment's lifecycle and makes the fragment the
        // receiving listener.
        viewModel.events.bind(this, this)
    }

    override fun getListItems(viewModel: SelectorViewModel) = viewModel.items
    override fun getItemViewModels(viewModel: SelectorViewModel) = viewModel.itemFactory
    override fun getItemLayoutId(item: PickerOption) = R.layout.item_selector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call the fragment would not receive the Up/Home item in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup the toolbar
        setupToolbarDefault(binding.toolbarBinding.root as Toolbar)
    }

    override fun onItemChosen(parcelable: Parcelable?) {
        // The result must be set before navigating up so the earlier screen can read it from its
        // SavedStateHandle. If there is no previous entry, nothing is stored, but the screen still
        // pops.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(navArgs.resultKey, parcelable)
        findNavController().navigateUp()
    }
}
