/*
 * Success callback for the reset-password request. It logs whether the server reported success or
 * failure, with the server message on failure. In both cases it then clears the error, ends
 * loading and dispatches to the view a message built from the email captured when the request was
 * sent, followed by finish.
 */
package me.dravomex.auth.resetpassword

import app.icons.StringIds
import me.dravomex.extensions.format
import me.dravomex.network.model.BaseResponse

class ResetPasswordResponseHandler(
    private val viewModel: ResetPasswordViewModel,
    private val email: String
) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        if (response.isSuccess) {
            viewModel.logger.error(viewModel.logTag, "Reset password successful")
        } else {
            viewModel.logger.error(
                viewModel.logTag, "Reset password failed: Server Error: ${response.message}"
            )
        }

        viewModel.errorMessage.setValue(null)
        viewModel.loading.setValue(false)
        // Both calls run in order against the bound ResetPasswordView through the dispatcher's
        // main-looper executor.
        viewModel.events.dispatchEvent {
            showMessage(format(StringIds.resetPasswordEmailSent, email))
            finish()
        }
    }

}
