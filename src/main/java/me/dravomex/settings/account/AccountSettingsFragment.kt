/*
 * Shows account settings as a stateful data sheet backed by an AccountSettingsViewModel that the
 * fragment builds itself. The fragment implements the view model's AccountSettingsEvents, so taps
 * handled there come back here as navigation or dialogs once onViewModelReady binds the
 * dispatcher. Data arrives by subscribing to observableResponse in onActivityCreated and by
 * calling loadAccountInfo on every onStart.
 */
package me.dravomex.settings.account

import me.dravomex.auth.login.showResetPasswordDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import alert.support.AndroidLogger
import app.core2.AppState
import app.databinding.AccountSettingsBinding
import app.databinding.AccountSettingsBinding3
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.profile.ProfileModule
import me.pokemate.R
import navargs.EditEmailDirections
import app.ui.ToAuthDirections as RequireAuthDirections
import app.ui2.BaseStatefulDataSheetFragment
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.viewmodel.ScopedViewModel

class AccountSettingsFragment :
    BaseStatefulDataSheetFragment<AccountSettingsViewModel, AccountSettingsBinding, AccountSettingsBinding3>(),
    AccountSettingsViewModel.AccountSettingsEvents {

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_account_settings

    @LayoutRes
    override fun getContentLayoutId() = R.layout.fragment_account_settings_content

    override fun getViewModelClass() = AccountSettingsViewModel::class.java

    override fun createViewModel(): ScopedViewModel {
        return AccountSettingsViewModel(
            ProfileModule.getProfileManager(),
            AuthModule.authManager,
            if (AppState.isFirstLaunch) {
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                )
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )
    }

    override fun onViewModelReady() {
        // Binds the dispatcher to this fragment's lifecycle with the fragment as listener, so the
        // view model's events reach the overrides below.
        viewModel.events.bind(this, this)
    }

    override fun requireAuthentication() {
        navigateFragmentSafely(RequireAuthDirections(false))
    }

    override fun showDeleteAccount() {
        showDeleteAccountDialog()
    }

    override fun openEditEmail(email: String) {
        navigateFragmentSafely(
            EditEmailDirections(email)
        )
    }

    override fun openResetPassword() {
        // Passes whatever email is held now, which is still the initial empty value if the account
        // info has not loaded.
        showResetPasswordDialog(viewModel.emailState.value)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Subscribing runs the view model's doOnBeforeSubscribe hook, which starts a load only
        // while the response is still empty.
        viewModel.observableResponse.subscribe(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the toolbar's home button would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()
        // loadAccountInfo drops any load in flight, so each start fetches the account again.
        viewModel.loadAccountInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarDefault(binding.appBar.root as Toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up item is consumed here and pops the back stack; any other item falls through to
        // default handling.
        if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
