package app.raid

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.databinding.RaidCoordinatorInfoBinding3 as RaidCoordinatorInfoBinding
import app.floating.FloatingWindowArgs
import app.viewmodel.ScopedViewModel
import kotlinx.parcelize.Parcelize
import me.dravomex.extensions.subscribe
import me.dravomex.raid.RaidModule
import me.dravomex.raid.coordinator.info.RaidCoordinatorInfoViewModel
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import app.ui2.BaseFloatingStatefulDataTagWindow as BaseFloatingStatefulDataWindow

/**
 * A floating window for displaying the raid coordinator info.
 */
class RaidCoordinatorInfoWindow(service: FloatingWindowService, val args: Args): BaseFloatingStatefulDataWindow(service) {

    /**
     * Creates the view model for the raid room given in the arguments.
     */
    override fun createViewModel(): ScopedViewModel {
        // Each window builds its own view model for the room id passed in args.
        return RaidModule.createRaidCoordinatorInfoViewModel(args.brideNorId)
    }

    /**
     * Binding variable that receives the view model.
     */
    private val variableId = 62

    /**
     * Both casts below require contentBinding to be a RaidCoordinatorInfoBinding, or they throw
     * ClassCastException. With the service as lifecycle owner, the binding follows the service's
     * lifecycle.
     */
    override fun markViewCreated() {
        super.markViewCreated()
        (contentBinding as RaidCoordinatorInfoBinding).setVariable(variableId, viewModel)
        (contentBinding as RaidCoordinatorInfoBinding).lifecycleOwner = service
    }

    /**
     * Subscribes to the members data of the view model, owned by the service.
     */
    override fun onViewModelReady() {
        // The cast relies on createViewModel returning a RaidCoordinatorInfoViewModel; any other
        // type throws ClassCastException.
        subscribe((viewModel as RaidCoordinatorInfoViewModel).membersData, service)
    }

    /**
     * The [LayoutRes] id of the window's stateful data layout.
     */
    @LayoutRes
    override val layoutId: Int = R.layout.view_stateful_data

    /**
     * The [LayoutRes] id of the content layout.
     */
    @LayoutRes
    override val contentLayoutId: Int = R.layout.fragment_raid_coordinator_info_floating_window

    /**
     * [IdRes] for toolbar (if any) for the window.
     */
    @IdRes
    override val toolbarId: Int = R.id.tbRaidCoordinatorInfo

    /**
     * Tag for the window.
     */
    override val tag: String = "raid_coordinator_info"

    /*
    Arguments of the window, holding the id of the raid room.
     */
    @Parcelize
    data class Args(val brideNorId: Int): FloatingWindowArgs

    /** The arguments as the coordinator's dashboard window names them (the factory opens the window with its [Args]). */
    @Parcelize
    data class RaidCoordinatorInfoArgs(val brideNorId: Int): FloatingWindowArgs
}
