/*
 * Shows a raid room's info sheet inside a stateful-data layout, with the content layout nested in
 * the generic one. The view model is built through RaidModule from the "room_id" argument. Once
 * the view model is ready the fragment subscribes to its response, and the toolbar Up item
 * navigates back.
 */
package me.dravomex.raid.coordinator.info

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import app.databinding.RaidCoordinatorInfoBinding
import app.databinding.StatefulDataBinding
import me.dravomex.extensions.subscribe
import me.dravomex.raid.RaidModule
import me.pokemate.R
import app.ui2.BaseStatefulDataSheetFragment

class RaidCoordinatorInfoFragment : BaseStatefulDataSheetFragment<RaidCoordinatorInfoViewModel, StatefulDataBinding, RaidCoordinatorInfoBinding>() {
    @LayoutRes
    override fun getLayoutId() = R.layout.view_stateful_data

    override fun getContentLayoutId() = R.layout.fragment_raid_coordinator_info

    override fun getViewModelClass() = RaidCoordinatorInfoViewModel::class.java

    /**
     * roomId is read at this point, so the fragment's arguments must already be set when the base
     * class asks for the view model.
     */
    override fun createViewModel() =
            RaidModule.createRaidCoordinatorInfoViewModel(
                    raidId = roomId
            )

    /**
     * Evaluated once, on first access. Null arguments throw here, while a missing key yields 0
     * because Bundle.getInt defaults to 0.
     */
    private val roomId: Int by lazy { arguments?.getInt("room_id")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected is not called for the toolbar items, including Up.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewModelReady() {
        // Subscribing is what starts the first load, because the view model's observable loads on
        // subscription while its state is still empty.
        viewModel.observableResponse.subscribe(this)
    }
}
