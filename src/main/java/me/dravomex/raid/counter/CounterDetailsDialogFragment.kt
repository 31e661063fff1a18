/*
 * Dialog that shows a counter's details. It builds its view model from the counterInformation
 * navigation argument, receives view model events as the listener, and draws a row of small icons
 * from the view model's label list. Its listener methods dismiss the dialog, show toasts or copy
 * text to the clipboard.
 */
package me.dravomex.raid.counter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.navArgs
import counter.details.CounterDetailsDialogFragmentArgs
import counter.details.CounterDetailsViewModel
import app.databinding.CounterDetailsBindingBase as CounterDetailsDialogBinding
import dev.icerock.moko.mvvm.utils.bind
import me.dravomex.raid.RaidModule
import me.pokemate.R
import dev.icerock.moko.resources.desc.ResourceStringDesc
import text.StringDesc
import app.ui.common.showToast
import app.ui2.BindingFragment
import app.util.dpToPixels

class CounterDetailsDialogFragment :
    BindingFragment<CounterDetailsViewModel, CounterDetailsDialogBinding>(),
    CounterDetailsViewModel.Listener {
    override fun getViewModelClass() = CounterDetailsViewModel::class.java

    override fun onBackClicked() {
        dismiss()
    }

    /**
     * args is read lazily through navArgs, so this only works once the fragment has its arguments
     * bundle.
     */
    override fun createViewModel() = RaidModule.createCounterViewModel(
        args.counterInformation
    )

    @LayoutRes
    override fun getLayoutId() = R.layout.dialog_counter_details
    private val args: CounterDetailsDialogFragmentArgs by navArgs()
    override fun onViewModelReady() {
        // Binding events with this fragment as both lifecycle owner and listener lets view model
        // events call back into the methods below.
        viewModel.events.bind(this, this)
    }

    override fun onWeaknessClicked(desc: StringDesc) {
        // With no context, such as after the fragment is detached, the toast is skipped.
        val context = this.context ?: return
        showToast(desc, context)
    }

    override fun onWeaknessClickedWithName(desc: StringDesc, message: String) {
        val context = this.context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label must be a ResourceStringDesc, or the cast throws ClassCastException; the label
        // is resolved to text, while message is the text that is copied.
        val clip = ClipData.newPlainText((desc as ResourceStringDesc).toString(context), message)
        clipboard.setPrimaryClip(clip)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.weaknessLabels.bind(this) {
            // Clearing first keeps the row from growing with duplicate icons each time the list is
            // emitted again; a null list leaves it empty.
            binding.body.removeAllViews()
            it?.forEach { image ->
                val imageView = ImageView(context)
                // Each label value is taken as a drawable resource id.
                imageView.setImageResource(image.toInt())
                // Each icon is a 20dp by 20dp square with a 2dp end margin, converted to pixels
                // for the current screen density.
                val params = LinearLayout.LayoutParams(
                    20.dpToPixels(requireContext()),
                    20.dpToPixels(requireContext())
                )
                params.marginEnd = 2.dpToPixels(requireContext())
                binding.body.addView(imageView, params)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
