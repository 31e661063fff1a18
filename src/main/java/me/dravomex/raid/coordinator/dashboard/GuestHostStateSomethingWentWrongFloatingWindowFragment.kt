/*
 * Shows the same option list inside a floating window run by FloatingWindowService, with the
 * options and a result key passed in as parcelable Args. createViewModel supplies
 * RaidModule.raidCoordinatorApi, and onViewModelReady binds its events to this window, using the
 * service as lifecycle owner. onViewCreated inflates one row per option, and each row forwards
 * clicks to the view model's onOptionSelected. A chosen option is saved in a bundle under
 * args.resultKey.
 */
package me.dravomex.raid.coordinator.dashboard

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import app.databinding.LinearFooterBinding
import app.databinding.ListItemBinding
import app.floating.FloatingWindowArgs
import me.dravomex.network.model.SomethingWentWrongOption
import me.dravomex.raid.RaidModule
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import bridenor.SomethingWentWrongOptionViewModel
import bridenor.SomethingWentWrongViewModel
import me.dravomex.raid.coordinator.dashboard.FloatingOptionsWindowForm as BaseFloatingBindingFragment
import app.viewmodel.ScopedViewModel
import views.layoutInflater

class GuestHostStateSomethingWentWrongFloatingWindowFragment(
    service: FloatingWindowService,
    val args: Args
) : BaseFloatingBindingFragment(service), SomethingWentWrongViewModel.SomethingWentWrongEvents {

    /**
     * Args is parcelled by hand in this order: resultKey, then the option count, then each option.
     * The Parcel constructor must read in exactly that order, or the fields shift.
     */
    data class Args(val resultKey: String, val optionList: List<SomethingWentWrongOption>) : FloatingWindowArgs, Parcelable {
        @Suppress("UNCHECKED_CAST")
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            mutableListOf<SomethingWentWrongOption?>().apply {
                repeat(parcel.readInt()) {
                    // Each option is read with the Args class loader, and the filled list is then
                    // cast to List<SomethingWentWrongOption> as it stands.
                    add(parcel.readParcelable(Args::class.java.classLoader))
                }
            } as List<SomethingWentWrongOption>) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(resultKey)
            parcel.writeInt(optionList.size)
            optionList.forEach { parcel.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    return Args(parcel)
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The same string also serves as the window title.
     */
    private val tag = "something_went_wrong"

    override val title: String
        get() = tag

    override val toolbarId: Int = R.id.tbSomethingWentWrong

    override val layoutId: Int = R.layout.fragment_floating_window_something_went_wrong

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        args.optionList.forEach {
            // binding is cast to LinearFooterBinding, so the layout named by layoutId must produce
            // that binding class.
            ListItemBinding.inflate(service.layoutInflater, (binding as LinearFooterBinding).llOptionHolder, true).apply {
                // The cast assumes createViewModel returned a SomethingWentWrongViewModel.
                val optionViewModel = SomethingWentWrongOptionViewModel((viewModel as SomethingWentWrongViewModel)::onOptionSelected)
                optionViewModel.onAction(it)
                item = optionViewModel
                executePendingBindings()
            }
        }
    }

    override fun createViewModel(): ScopedViewModel {
        return RaidModule.raidCoordinatorApi
    }

    override fun onViewModelReady() {
        (viewModel as SomethingWentWrongViewModel).events.bind(service, this)
    }

    /**
     * A null option means cancel, so nothing is saved. Only this window closes, either
     * way.
     */
    override fun onOptionSelected(option: SomethingWentWrongOption?) {
        if (option != null) {
            // The option is stored under args.resultKey, so readers of the saved result look it up
            // by that key.
            saveResult(
                1,
                bundleOf(
                    args.resultKey to option
                )
            )
        }
        service.clearFragments()
    }

}
