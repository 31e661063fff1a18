/*
 * Shows a bottom sheet that lists the SomethingWentWrongOption entries from the "option_list"
 * argument and passes the chosen one to the parent fragment. onCreate gets the view model through
 * ViewModelFactory and binds its events to this fragment. onCreateView then adds one
 * ListItemBinding row per option, and each row's view model forwards clicks to
 * viewModel.onOptionSelected. The choice comes back through the SomethingWentWrongEvents callback
 * onOptionSelected. Because binding is lateinit, onCreateView must run before onActivityCreated
 * uses it.
 */
package me.dravomex.raid.coordinator.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.ListItemBinding
import app.databinding.ListRowBinding
import me.dravomex.network.model.SomethingWentWrongOption
import me.dravomex.raid.RaidModule
import bridenor.SomethingWentWrongOptionViewModel
import bridenor.SomethingWentWrongViewModel
import util.CollectionUtils2

class GuestHostStateSomethingWentWrongBottomSheet : BottomSheetDialogFragment(), SomethingWentWrongViewModel.SomethingWentWrongEvents {


    interface Listener {
        fun onOptionChosen(option: SomethingWentWrongOption)
    }

    lateinit var viewModel: SomethingWentWrongViewModel
    lateinit var binding: ListRowBinding

    /**
     * A null option, as sent by CancelButtonClickedLambda, skips the listener, and the sheet is
     * dismissed either way.
     */
    override fun onOptionSelected(option: SomethingWentWrongOption?) {
        if (option != null) {
            // The parent is told only if it implements Listener; otherwise the choice goes
            // nowhere.
            val listener = parentFragment as? Listener
            listener?.onOptionChosen(option)
        }
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setItem(viewModel)
        binding.executePendingBindings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory ignores the requested class and returns RaidModule.raidCoordinatorApi, so
        // this sheet and the floating window share that one object.
        viewModel = ViewModelProvider(this, ViewModelFactory()).get(SomethingWentWrongViewModel::class.java)
        // Events are bound with this fragment as both lifecycle owner and receiver.
        viewModel.events.bind(this, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Option rows are added as children of llOptionHolder, in the order of the argument list.
        binding = ListRowBinding.inflate(inflater, container, true)

        // The !! throws if "option_list" was never set, and an empty list leaves the holder empty.
        CollectionUtils2.toIterable(requireArguments().getParcelableArrayList<SomethingWentWrongOption>("option_list")!!).forEach {
            ListItemBinding.inflate(inflater, binding.llOptionHolder, true).apply {
                val optionViewModel = SomethingWentWrongOptionViewModel(viewModel::onOptionSelected)
                optionViewModel.onAction(it)
                item = optionViewModel
                executePendingBindings()
            }
        }

        return binding.root
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This is an unchecked cast, so the same object is returned whatever class is asked
            // for.
            return RaidModule.raidCoordinatorApi as T
        }
    }

}
