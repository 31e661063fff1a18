/*
 * Shows the rating dialog. It inflates the rating layout, binds it to the given view model and
 * lifecycle owner, and builds an AlertDialog with a localized title, message and two buttons. Each
 * button gets its own RatingDialogClickListener built from the same model. After the dialog is
 * shown, the positive button's enabled state follows the model's sendButtonEnabled.
 */
package me.dravomex.alert

import alert.core.RatingDialogClickListener
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import app.icons.StringIds
import app.ui.style.toPrimaryColor
import dev.icerock.moko.mvvm.utils.bind as bindNotNull
import dev.icerock.moko.resources.desc.desc
import me.dravomex.alert.rating.RatingViewModel
import me.dravomex.extensions.format
import me.pokemate.R
import app.databinding.RatingBinding as DialogRatingBinding
import app.observable.StringResolver

internal class AlertDialogHelper {
    fun showRatingAlert(context: Context, owner: LifecycleOwner, model: RatingViewModel) {
        // Inflated without a parent because the root is handed to setView rather than attached
        // here.
        val dialogBinding = DialogRatingBinding.inflate(LayoutInflater.from(context), null, false)
        dialogBinding.viewModel = model
        // Without a lifecycle owner, the layout's LiveData bindings would not refresh as the model
        // changes.
        dialogBinding.lifecycleOwner = owner

        // The button binding has to come after show(), because getButton returns null until the
        // dialog has been created.
        val dialog = AlertDialog.Builder(context)
            .setTitle(StringIds.ratingTitle.format(StringResolver.resource(StringIds.toPrimaryColor())).toString(context))
            .setMessage(StringIds.ratingMessage.desc().toString(context))
            .setIcon(R.drawable.ic_launcher_variant)
            .setPositiveButton(StringIds.ratingPositive.desc().toString(context), RatingDialogClickListener(model, 0))
            .setNegativeButton(StringIds.ratingNegative.desc().toString(context), RatingDialogClickListener(model, 1))
            .setView(dialogBinding.root)
            .show()

        // The positive button is only usable while the view model allows sending.
        model.sendButtonEnabled.bindNotNull(owner) { enabled ->
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = enabled
        }
    }
}
