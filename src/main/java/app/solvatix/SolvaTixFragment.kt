/*
 * Floating-window screen for the rating flow, built from a FloatingWindowService and SolvaTixArgs.
 * It creates its view model from the args' rating info, subscribes itself to the view model's
 * events, and answers them by showing toasts or stopping the service. SolvaTixArgs carries the
 * info across a Parcel.
 */
package app.solvatix

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.ui.common.showToast
import app.databinding.SolvaTixBinding
import dev.icerock.moko.resources.desc.StringDesc
import app.floating.FloatingWindowArgs
import me.dravomex.userrating.SolvaTixModule as UserRatingModule
import me.dravomex.userrating.rate.SolvaTixViewModel
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import app.ui2.BaseFloatingBindingFragment

class SolvaTixFragment(
    floatingWindowService: FloatingWindowService,
    private val args: SolvaTixArgs,
) : BaseFloatingBindingFragment<SolvaTixViewModel, SolvaTixBinding>(floatingWindowService), SolvaTixViewModel.Events {

    companion object {
        /** The window's args, under the name the raid room window opens it with. */
        fun Args(brideNorRatingInfo: SanitizedBrideNorRatingInfo) = SolvaTixArgs(brideNorRatingInfo)
    }

    @IdRes
    override val toolbarId: Int = R.id.tbSolvaTix

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_rate_guests

    override val title: String = "rate_guests"

    override fun createViewModel(): SolvaTixViewModel {
        // The args' brideNorRatingInfo is the only input the module factory gets.
        return UserRatingModule.createSolvaTixViewModel(args.brideNorRatingInfo)
    }

    override fun onViewModelReady() {
        // Passes this fragment as the Events receiver together with service, so view-model events
        // reach showMessage and finish below.
        viewModel.events.bind(service, this)
    }

    override fun showMessage(message: StringDesc) {
        // With no context, the message is dropped without a toast.
        context?.let { showToast(message, it) }
    }

    override fun finish() {
        service.stopSelf()
    }

    /**
     * Parcelable args with one field. Equality and hash depend only on brideNorRatingInfo.
     */
    class SolvaTixArgs(val brideNorRatingInfo: SanitizedBrideNorRatingInfo) : FloatingWindowArgs {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes only the one field, and createFromParcel must read it back the same way with
            // a matching class loader.
            parcel.writeParcelable(brideNorRatingInfo, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Args(brideNorRatingInfo=$brideNorRatingInfo)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SolvaTixArgs) return false

            if (brideNorRatingInfo != other.brideNorRatingInfo) return false

            return true
        }

        override fun hashCode(): Int {
            return brideNorRatingInfo.hashCode()
        }

        companion object CREATOR : Parcelable.Creator<SolvaTixArgs> {
            override fun createFromParcel(parcel: Parcel): SolvaTixArgs {
                // The !! turns a null read into a NullPointerException instead of a SolvaTixArgs
                // with no info.
                return SolvaTixArgs(parcel.readParcelable<SanitizedBrideNorRatingInfo>(
                    SolvaTixArgs::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<SolvaTixArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
