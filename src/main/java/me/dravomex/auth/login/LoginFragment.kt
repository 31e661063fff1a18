/*
 * Hosts the login screen. It builds LoginViewModel with its dependencies, receives the view
 * model's events through the LoginViewModelEvents callbacks, and forwards progress and dismissal
 * to the host through Listener. The listener is set in onAttach and cleared in onDetach, so
 * callbacks that arrive after detach do nothing. A Fragment extension shows the reset-password
 * dialog, whose view model is scoped to the calling fragment.
 */
package me.dravomex.auth.login

import app.logging.LogDispatcher
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import analytics.core.CompositeAnalyticsService
import app.core2.AppState
import dev.icerock.moko.mvvm.utils.bind
import app.ui.common.setupToolbarDefault
import ed.LoginFragmentArgs
import gd.OnClickListenerAdapter
import gd.ResetPasswordEventsListener
import gd.ResetPasswordViewModelFactory
import recognition.verifyRecaptcha
import app.dialog.CaptchaAnalytics
import me.dravomex.auth.AuthModule
import me.dravomex.auth.resetpassword.ResetPasswordViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import analytics2.FlurryAnalytics
import app.observable.StringResolver
import app.icons.StringIds
import app.viewmodel.ScopedViewModel
import app.databinding.LoginBinding
import app.databinding.ResetPasswordBinding
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import alert.support.AndroidLogger
import app.ui2.BaseBindingFragment
import ui.text.e_2

class LoginFragment : BaseBindingFragment<LoginViewModel, LoginBinding>(),
    LoginViewModel.LoginViewModelEvents
{

    @LayoutRes override fun getLayoutId(): Int = R.layout.fragment_login
    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java
    private var listener: Listener? = null

    // fillInEmail becomes the view model's initial email.
    private val navArgs: LoginFragmentArgs by navArgs()

    override fun createViewModel(): ScopedViewModel {
        val email = navArgs.fillInEmail
        val authRepository = AuthModule.createAuthRepository()
        val loginAnalytics = AuthModule.createLoginAnalytics()
        // Captcha events fan out to both the Firebase and Flurry analytics through one composite
        // service.
        val captchaAnalytics = CaptchaAnalytics(
            CompositeAnalyticsService(listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics()))
        )
        val registrationManager = AuthModule.createRegistrationManager()

        // On first launch, logs go to an AndroidLogger combined with a dispatcher over the crash
        // reporter; otherwise they go only to the crash reporter dispatcher.
        val logDispatcher = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }

        return LoginViewModel(
            email,
            authRepository,
            loginAnalytics,
            captchaAnalytics,
            registrationManager,
            logDispatcher
        )
    }

    override fun onViewModelReady() {
        // Binds with this fragment as lifecycle owner, so view model events reach the overrides
        // below only while the fragment is active.
        viewModel.events.bind(this, this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement Listener, or this cast throws.
        listener = context as Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment would not receive the toolbar's home item in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        // Consumes the home item after hiding progress; every other item goes to the default
        // handling.
        android.R.id.home -> {
            listener?.setProgressVisible(false)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is the root view of the included form layout.
        setupToolbarDefault(binding.formView.root as Toolbar)
    }

    override fun showError(error: e_2) {
        val context = requireContext()
        // Only resource texts can be shown here. Any other StringDesc throws a ClassCastException.
        val resource = error as ResourceStringDesc
        Toast.makeText(context, resource.toString(context), Toast.LENGTH_LONG).show()
    }

    override fun openRegister() {
        listener?.onDismissRequested()
    }

    override fun openResetPassword() {
        showResetPasswordDialog(null)
    }

    // Progress is visible while loggedIn is true.
    override fun setLoggedIn(loggedIn: Boolean) {
        listener?.setProgressVisible(loggedIn)
    }

    override fun showCaptcha(siteKey: String) {
        val context = requireContext()
        val vm = viewModel
        // The captcha outcome goes straight back to the view model: a failure to
        // onCaptchaVerificationFailed, a result to onCaptchaResultReceived.
        verifyRecaptcha(context, siteKey, vm::onCaptchaVerificationFailed, vm::onCaptchaResultReceived)
    }

    interface Listener {
        fun setProgressVisible(visible: Boolean)
        fun onDismissRequested()
    }
}

/**
 * The reset-password dialog, scoped to the fragment that opens it: the log-in screen, and the
 * account settings with the account's email filled in.
 */
fun Fragment.showResetPasswordDialog(email: String?) {
    val context = requireContext()
    // With this fragment as owner, repeat openings get the same view model instance, so earlier
    // input is kept unless a non-null email overwrites it below.
    val viewModel = ViewModelProvider(this, ResetPasswordViewModelFactory())[ResetPasswordViewModel::class.java]
    if (email != null) viewModel.email.value = email
    val binding: ResetPasswordBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.dialog_reset_password, null, false
    )
    binding.viewModel = viewModel
    // Needed so bound observable values update the dialog's views.
    binding.lifecycleOwner = this

    // The button's own listener is null here because a click handler set through the builder would
    // dismiss the dialog on every click.
    val dialog = AlertDialog.Builder(context)
        .setTitle(StringResolver.resource(StringIds.resetPasswordTitle).toString(context))
        .setPositiveButton(StringResolver.resource(StringIds.resetPasswordConfirm).toString(context), null)
        .setView(binding.root)
        .show()

    // Keeps the dialog's confirm button in sync with the view model's state
    viewModel.resetButtonEnabled.bind(dialog) { enabled ->
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = enabled == true
    }
    // Set after show(), since getButton has no button before then; this handler leaves closing the
    // dialog to the view model's events.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
        OnClickListenerAdapter(viewModel)
    )

    // ResetPasswordEventsListener receives the view model's events for as long as the dialog is
    // alive.
    viewModel.events.bind(dialog, ResetPasswordEventsListener(dialog, context))
}
