package gd

import android.view.View
import me.dravomex.auth.resetpassword.ResetPasswordViewModel

/**
 * The reset dialog's confirm button: sends the reset request.
 */
class OnClickListenerAdapter(private val viewModel: ResetPasswordViewModel) : View.OnClickListener {
    override fun onClick(view: View?) {
        viewModel.resetPassword()
    }
}
