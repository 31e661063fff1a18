/*
 * Creates the reset-password view model when a ViewModelProvider asks for one.
 */
package gd

import alert.support.AndroidLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core2.AppState
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.auth.resetpassword.ResetPasswordViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule

/**
 * Builds the reset dialog's view model from the auth module, logging like the log-in screen.
 */
class ResetPasswordViewModelFactory : ViewModelProvider.Factory {
    /**
     * The modelClass argument is not consulted: a ResetPasswordViewModel is always built and cast
     * unchecked to T. A first launch logs to the Android log and to Crashlytics, and later
     * launches log to Crashlytics only.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ResetPasswordViewModel(
        AuthModule.createAuthRepository(),
        if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
    ) as T
}
