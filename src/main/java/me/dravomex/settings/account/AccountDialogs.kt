/*
 * Adds two ProfileRepository requests for deleting an account (GET for the reason list, POST for
 * the deletion) and a Fragment dialog that uses them. The dialog loads the reasons first, then
 * shows a single-choice list with a password field below it. Its positive button sends the chosen
 * reason's id with the password and acts on the result.
 */
package me.dravomex.settings.account

import android.content.DialogInterface
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.badoo.reaktive.single.subscribe
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.singleOnMainThread
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.DeleteAccountReasons
import me.dravomex.network.model.DeleteAccountRequest
import me.dravomex.network.model.DeleteAccountResponse
import me.dravomex.profile.ProfileModule
import me.dravomex.profile.ProfileRepository
import me.pokemate.R

/** The account's delete reasons, as the server offers them. */
fun ProfileRepository.loadDeleteAccountReasons() = networkRequestManager.single {
    // Sends no body and parses the reply with DeleteAccountReasons' serializer.
    priveZoService.requestNoBody(HttpMethod.Get, "user/delete_account/reasons", DeleteAccountReasons.serializer(), null)
}

fun ProfileRepository.deleteAccount(request: DeleteAccountRequest) = networkRequestManager.single {
    // The lambda supplies the body, which is encoded with DeleteAccountRequest's serializer.
    priveZoService.requestWithBody(HttpMethod.Post, "user/delete_account", DeleteAccountRequest.serializer(), DeleteAccountResponse.serializer()) { request }
}

/**
 * Asks for a reason (from the server's list) and the password, then deletes the account: on
 * success the session ends and the screen closes; a wrong password (code 2) or the server's
 * message is shown.
 */
fun Fragment.showDeleteAccountDialog() {
    // The same repository later sends the deletion request.
    val repository = ProfileModule.getProfileManager().getRepository(0)
    repository.loadDeleteAccountReasons().singleOnMainThread().subscribe(
        onError = { context?.let { Toast.makeText(it, R.string.somethingWentWrong, Toast.LENGTH_LONG).show() } },
        onSuccess = { response ->
            val context = context ?: return@subscribe
            val reasons = response.reasons.orEmpty()
            var checked = 0
            val password = EditText(context).apply {
                hint = context.getString(R.string.password)
                // Combining the text class with the password variation masks the typed characters.
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.deleteAccount)
                .setSingleChoiceItems(reasons.map { it.reasonText.orEmpty() }.toTypedArray(), checked) { _, which -> checked = which }
                .setView(LinearLayout(context).apply { setPadding(48, 0, 48, 0); addView(password) })
                .setPositiveButton(R.string.deleteAccount, null)
                .setNegativeButton(R.string.cancel, null)
                .show()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                // The listener is attached after show() instead of through the builder, so a tap
                // does not dismiss the dialog and it can stay open for a wrong-password error.
                // With an empty reason list, getOrNull(0) is null and reason id 0 is sent.
                val request = DeleteAccountRequest(reasons.getOrNull(checked)?.id ?: 0, password.text.toString())
                repository.deleteAccount(request).singleOnMainThread().subscribe(
                    onError = { Toast.makeText(context, R.string.somethingWentWrong, Toast.LENGTH_LONG).show() },
                    onSuccess = { result ->
                        when {
                            // Only an explicit true counts as success, so a null isSuccess falls
                            // through to the result code check.
                            result.isSuccess == true -> {
                                dialog.dismiss()
                                // Clearing the user id ends the session before the profile is
                                // refreshed.
                                AuthModule.authManager.setUserId(null)
                                ProfileModule.getProfileManager().refreshProfile(0)
                                // The fragment may have been detached while the request ran, and
                                // findNavController would throw on a detached fragment.
                                if (isAdded) findNavController().navigateUp()
                            }
                            // Setting the error on the field leaves the dialog open so the
                            // password can be retyped.
                            result.resultCode == 2 -> password.error = context.getString(R.string.wrongPassword)
                            else -> Toast.makeText(context, result.message ?: context.getString(R.string.somethingWentWrong), Toast.LENGTH_LONG).show()
                        }
                    }
                )
            }
        }
    )
}
