package me.dravomex.settings.account

import android.content.DialogInterface
import android.text.InputType
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.ResetPasswordBinding
import app.icons.StringIds
import app.observable.StringResolver
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.mvvm.utils.bind
import gd.OnClickListenerAdapter
import gd.ResetPasswordEventsListener
import gd.ResetPasswordViewModelFactory
import me.dravomex.auth.AuthModule
import me.dravomex.auth.resetpassword.ResetPasswordViewModel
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
    priveZoService.requestNoBody(HttpMethod.Get, "user/delete_account/reasons", DeleteAccountReasons.serializer(), null)
}

fun ProfileRepository.deleteAccount(request: DeleteAccountRequest) = networkRequestManager.single {
    priveZoService.requestWithBody(HttpMethod.Post, "user/delete_account", DeleteAccountRequest.serializer(), DeleteAccountResponse.serializer()) { request }
}

/** The reset dialog of the log-in screen, opened for the account's email. */
fun Fragment.showResetPasswordDialog(email: String?) {
    val context = requireContext()
    val viewModel = ViewModelProvider(this, ResetPasswordViewModelFactory())[ResetPasswordViewModel::class.java]
    viewModel.email.value = email
    val binding: ResetPasswordBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_reset_password, null, false)
    binding.viewModel = viewModel
    binding.lifecycleOwner = this
    val dialog = AlertDialog.Builder(context)
        .setTitle(StringResolver.resource(StringIds.resetPasswordTitle).toString(context))
        .setPositiveButton(StringResolver.resource(StringIds.resetPasswordConfirm).toString(context), null)
        .setView(binding.root)
        .show()
    viewModel.resetButtonEnabled.bind(this) { enabled ->
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = enabled == true
    }
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(OnClickListenerAdapter(viewModel))
    viewModel.events.bind(this, ResetPasswordEventsListener(dialog, context))
}

/**
 * Asks for a reason (from the server's list) and the password, then deletes the account: on
 * success the session ends and the screen closes; a wrong password (code 2) or the server's
 * message is shown.
 */
fun Fragment.showDeleteAccountDialog() {
    val repository = ProfileModule.getProfileManager().getRepository(0)
    repository.loadDeleteAccountReasons().singleOnMainThread().subscribe(
        onError = { context?.let { Toast.makeText(it, R.string.somethingWentWrong, Toast.LENGTH_LONG).show() } },
        onSuccess = { response ->
            val context = context ?: return@subscribe
            val reasons = response.reasons.orEmpty()
            var checked = 0
            val password = EditText(context).apply {
                hint = context.getString(R.string.password)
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
                val request = DeleteAccountRequest(reasons.getOrNull(checked)?.id ?: 0, password.text.toString())
                repository.deleteAccount(request).singleOnMainThread().subscribe(
                    onError = { Toast.makeText(context, R.string.somethingWentWrong, Toast.LENGTH_LONG).show() },
                    onSuccess = { result ->
                        when {
                            result.isSuccess == true -> {
                                dialog.dismiss()
                                AuthModule.authManager.setUserId(null)
                                ProfileModule.getProfileManager().refreshProfile(0)
                                if (isAdded) findNavController().navigateUp()
                            }
                            result.resultCode == 2 -> password.error = context.getString(R.string.wrongPassword)
                            else -> Toast.makeText(context, result.message ?: context.getString(R.string.somethingWentWrong), Toast.LENGTH_LONG).show()
                        }
                    }
                )
            }
        }
    )
}
