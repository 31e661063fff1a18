/*
 * Hosts the showdown onboarding flow in one fragment container and swaps in the tutorial,
 * create-account or ready fragment whenever the matching view-model flag turns true. The fragments
 * report back through the listener interfaces. onCancel is their shared "advance" callback, moving
 * the step from Tutorial to CreateAccount, then to ReadyToGo or straight to completion.
 * createViewModel builds the view model first, and onViewModelCreated then binds its observables.
 */
package me.dravomex.showdown.onboarding

import android.content.Intent
import app.core2.AppState
import app.databinding.FrameLayoutBinding
import dev.icerock.moko.mvvm.utils.bind
import alert.support.AndroidLogger
import app.logging.LogDispatcher
import me.dravomex.auth.AuthActivity
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.showdown.PvpShowdownModule
import me.pokemate.R
import app.pvp.onboarding.PvpCreateAccountFragment
import app.pvp.onboarding.PvpReadyFragment
import app.pvp.onboarding.PvpTutorialFragment
import app.ui2.BaseViewModelActivity
import app.viewmodel.ScopedViewModel

/**
 * The activity for the Pvp Showdown onboarding
 *
 * Host activity for the onboarding screen and the logic associated with it.
 *
 */
class PvpShowdownOnboardingActivity : BaseViewModelActivity<PvpShowdownOnboardingViewModel, FrameLayoutBinding>(), PvpShowdownOnboardingViewModel.OnboardingEvents, PvpTutorialFragment.TutorialListener, PvpCreateAccountFragment.CreateAccountListener, PvpReadyFragment.ReadyListener {

    override val layoutId: Int = R.layout.activity_pvp_showdown_onboarding
    override val viewModelClass: Class<PvpShowdownOnboardingViewModel> = PvpShowdownOnboardingViewModel::class.java

    override fun createViewModel(): ScopedViewModel {
        // Defaults to false, so the tutorial is shown unless the launching intent sets this extra.
        val shouldSkipTutorial = intent.getBooleanExtra("skip_tutorial", false)
        val settings = PvpShowdownModule.createStorage()

        // On first launch, log lines also go to the Android logger; later launches send them only
        // to the Crashlytics-backed dispatcher.
        val logger = if (AppState.isFirstLaunch) {
            LogDispatcher(
                AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            )
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }

        return PvpShowdownOnboardingViewModel(shouldSkipTutorial, settings, logger)
    }

    override fun onViewModelCreated() {
        // Routes the view model's OnboardingEvents to this activity, bound to its lifecycle.
        viewModel.events.bind(this, this)

        // listen to tutorial screen visibility state
        viewModel.showTutorial.bind(this@PvpShowdownOnboardingActivity) { shouldShowTutorial ->
            if (shouldShowTutorial) {
                // Only a true value swaps fragments; false leaves the current one in place, so a
                // screen goes away only when another is shown.
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.vgFragmentContainer, PvpTutorialFragment())
                    .commit()
            }
        }

        viewModel.showCreateAccount.bind(this@PvpShowdownOnboardingActivity) {
            if (it) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.vgFragmentContainer, PvpCreateAccountFragment())
                    .commit()
            }
        }

        // listen to ready screen visibility state
        viewModel.showReady.bind(this@PvpShowdownOnboardingActivity) { shouldShowReady ->
            if (shouldShowReady) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.vgFragmentContainer, PvpReadyFragment())
                    .commit()
            }
        }
    }

    override fun onCancel() {
        // The step must be set before any fragment calls back; a null value throws here.
        when (viewModel.step.value!!) {
            PvpShowdownOnboardingViewModel.Step.Tutorial -> {
                //Go to create account
                viewModel.step.value = PvpShowdownOnboardingViewModel.Step.CreateAccount
            }
            PvpShowdownOnboardingViewModel.Step.CreateAccount -> {
                // When account creation comes first, finishing this step ends onboarding and
                // ReadyToGo is never shown; otherwise the completion flag is stored now and the
                // ready screen follows.
                if(viewModel.createAccountFirst){
                    viewModel.completeOnboarding()
                }else{
                    viewModel.navigator.isPvpShowdownOnboardingCompleted = true
                    viewModel.step.value = PvpShowdownOnboardingViewModel.Step.ReadyToGo
                }

            }
            PvpShowdownOnboardingViewModel.Step.ReadyToGo -> {
                // On the last screen, the callback hands off to the view model for the next
                // screen.
                viewModel.onNextScreenRequested()
            }
        }
    }

    override fun onAccountCreated() {
        // Opens AuthActivity with toLogin set to false; this activity is not finished, so it stays
        // beneath it.
        val intent = Intent(this, AuthActivity::class.java).putExtra("toLogin", false)
        startActivity(intent)
    }
}
