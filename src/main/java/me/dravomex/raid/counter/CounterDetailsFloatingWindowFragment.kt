/*
 * Floating window version of the counter details screen, hosted by a FloatingWindowService rather
 * than a dialog. Its counter data comes in through the Parcelable Args, which createViewModel
 * passes to RaidModule. Once the view exists, markViewCreated fills the header row with icons.
 * onViewModelReady wires view model events back to this fragment's listener methods, which close
 * the window, show toasts or copy text to the clipboard. Bindings use the service as lifecycle
 * owner.
 */
package me.dravomex.raid.counter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import counter.details.CounterDetailsViewModel
import app.databinding.ViewModelBinding
import dev.icerock.moko.mvvm.utils.bind
import app.floating.FloatingWindowArgs
import me.dravomex.network.model.CounterInformation
import me.dravomex.raid.RaidModule
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import dev.icerock.moko.resources.desc.ResourceStringDesc
import text.StringDesc
import app.ui.common.showToast
import app.ui2.BaseFloatingBindingFragment
import app.util.dpToPixels

class CounterDetailsFloatingWindowFragment(
    service: FloatingWindowService,
    private val args: Args
) : BaseFloatingBindingFragment<CounterDetailsViewModel, ViewModelBinding>(service),
    CounterDetailsViewModel.Listener {
    /**
     * Id of the toolbar within the fragment_counter_details layout.
     */
    @IdRes
    override val toolbarId = R.id.tbCounterDetails
    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_counter_details
    override val title: String = "counter_details"

    override fun onBackClicked() {
        // Closes this window only, back to the one beneath.
        service.clearFragments()
    }

    override fun markViewCreated() {
        super.markViewCreated()

        // If there is no context yet, the method returns early and the icon row is never bound.
        val context = this.context ?: return

        // Bound to the service, so updates follow the service's lifecycle instead of the
        // fragment's; each emission clears the header row and rebuilds it as 20dp icons with 2dp
        // end margins.
        viewModel.weaknessLabels.bind(service) {
            binding.header.body.removeAllViews()
            it?.forEach { image ->
                val imageView = ImageView(context)
                imageView.setImageResource(image.toInt())
                val params = LinearLayout.LayoutParams(
                    20.dpToPixels(context),
                    20.dpToPixels(context)
                )
                params.marginEnd = 2.dpToPixels(context)
                binding.header.body.addView(imageView, params)
            }
        }
    }

    override fun onWeaknessClicked(desc: StringDesc) {
        // With no context the toast is silently skipped.
        context?.let { desc.showToast(it) }
    }

    override fun onWeaknessClickedWithName(desc: StringDesc, message: String) {
        val context = this.context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Throws ClassCastException if the label is not a ResourceStringDesc.
        val clip = ClipData.newPlainText((desc as ResourceStringDesc).toString(context), message)
        clipboard.setPrimaryClip(clip)
    }
    override fun createViewModel() = RaidModule.createCounterViewModel(
        args.counterInformation
    )


    override fun onViewModelReady() {
        // Events are tied to the service's lifecycle and delivered to this fragment as the
        // listener.
        viewModel.events.bind(service, this)
    }

    /**
     * Parcelable carrier for the counter data, so the window's arguments can be written to and
     * restored from a Parcel.
     */
    data class Args(
        val counterInformation: CounterInformation
    ) : FloatingWindowArgs {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(counterInformation, flags)
        }

        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(`in`: Parcel): Args
            {
                // Reads with this class's class loader; the !! throws NullPointerException if the
                // parcel held null.
                return Args(
                    `in`.readParcelable<CounterInformation>(
                        Args::class.java
                            .classLoader
                    )!!
                )
            }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
        }

    }
}
