/*
 * Error callback for the reset-password request. It logs the throwable at debug level, publishes
 * the network-error message and clears the loading flag.
 */
package me.dravomex.auth.resetpassword

import app.icons.StringIds
import app.observable.StringResolver

class ResetPasswordErrorHandler(private val viewModel: ResetPasswordViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.logger.debug("${viewModel.logTag}", "Reset password failed: Network Error", error)
        viewModel.errorMessage.setValue(StringResolver.resource(StringIds.resetPasswordNetworkError))
        viewModel.loading.setValue(false)
    }
}
