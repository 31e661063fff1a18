/*
 * Builds an AlertDialog around a data-bound layout driven by the given view model, and closes it
 * when the model emits an action event; showDialog creates one and shows it.
 */
package subscription

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.SubscriptionIntroDialogBinding
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.pokemate.R

fun createDialog(
    context: Context,
    owner: LifecycleOwner,
    model: SubscriptionIntroductionDialogViewModel,
): AlertDialog {
    // The layout is inflated without a parent and left unattached, because the builder takes its
    // root as the dialog's view.
    val binding: SubscriptionIntroDialogBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_subscriptions,
        null,
        false
    )
    binding.viewModel = model
    binding.lifecycleOwner = owner
    val dialog = AlertDialog.Builder(context)
        .setView(binding.root)
        .create()
    // Each created dialog registers its own listener, so an onAction event dismisses this
    // particular instance.
    model.events.bind(owner, object : SubscriptionIntroductionDialogViewModel.Listener {
        override fun onAction() {
            dialog.dismiss()
        }
    })
    return dialog
}

/** show the info dialog with the given model */
fun showDialog(
    context: Context,
    owner: LifecycleOwner,
    model: SubscriptionIntroductionDialogViewModel,
) {
    val dialog = createDialog(context, owner, model)
    dialog.show()
}
