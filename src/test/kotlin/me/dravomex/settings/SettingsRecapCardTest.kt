/*
 * Checks the settings recap card against the settings view model. With the recap default on and a
 * signed-in trainer, the card starts visible; once the first profile load has answered, the card
 * hides. The card is inflated from its layout and bound to the view model by hand, so every check
 * first executes pending bindings. Computation and io run inline on the trampoline, and the @After
 * step clears the view model store, restores the schedulers and turns the recap default back off.
 */
package me.dravomex.settings

import me.dravomex.screen.ServiceStackBase
import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.ViewModelStore
import app.friendship.VivillonPreferences
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.matcher.TradeServiceHolder
import app.databinding.SettingsRecapBindingImpl
import app.navigation.SettingsAnalytics
import authdata.AuthRepository
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.single.blockingGet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.OnboardingConfig
import me.dravomex.battle.BattleManager
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.network.model.RegisterRequest
import me.dravomex.profile.ProfileManager
import me.dravomex.raid.RaidConfig
import me.pokemate.R
import me.dravomex.subscription.SubscriptionAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import subscription.SubscriptionRepository
import subscription.SubscriptionServices
import subscription.SubscriptionTimestamps

@RunWith(RobolectricTestRunner::class)
class SettingsRecapCardTest : ServiceStackBase() {
    private val authRepository = AuthRepository(service, authManager)
    private val profileManager = ProfileManager(authManager, BattleManager(TradeServiceHolder(service, requests)), Triple(authManager, service, requests),
        FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests))

    /**
     * Main keeps its current scheduler; computation and io run inline on the trampoline.
     */
    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    // The app's default (RemoteConfigDefaults) turns the recap on; the stand-in starts without it.
    @Before fun recapOn() { FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("recap_enabled" to true)) }

    private val viewModels = ViewModelStore()

    /**
     * FirebaseRemoteConfig.getInstance is shared, so the default is set back to false to keep the
     * recap from carrying into later tests.
     */
    @After fun stop() { viewModels.clear(); overrideSchedulers()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("recap_enabled" to false)) }

    @Test
    fun theRecapCardShowsForASignedInTrainerUntilTheProfileSaysNoRecapIsReady() {
        // Registers and waits, so authManager holds a session before the view model is built.
        authRepository.register(RegisterRequest("ash@kanto.example", "pw", "ash", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)).blockingGet()
        val settings = SettingsViewModel(authManager, authRepository, SettingsAnalytics(analytics), RaidConfig(remoteConfig, ErrorReporter()),
            OnboardingConfig(remoteConfig), profileManager,
            SubscriptionRepository(SubscriptionServices(service, requests), flags, SubscriptionTimestamps(store), AndroidDateFormatter(context), OnboardingConfig(remoteConfig)),
            SubscriptionAnalytics(analytics), flags, LocaleInfo(), LogDispatcher()).also { viewModels.put("settings", it) }
        // The screen observes the flag through its lifecycle owner; the test observes it directly.
        settings.displayRecapCard.liveData.observeForever { }
        // Inflated with the app theme so the layout's theme attributes resolve. The binding takes
        // no DataBindingComponent, hence the null, and the inflated root.
        val card = SettingsRecapBindingImpl(null, LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.view_recap_card_2022, null))
        // Setting the layout's viewModel variable only schedules the binding;
        // executePendingBindings applies it now.
        card.setVariable(BR.viewModel, settings)
        card.executePendingBindings()
        // Before any profile answer the card is visible for the signed-in trainer.
        assertEquals(View.VISIBLE, card.root.visibility)

        // The first profile load answers that the trainer has no recap ready.
        settings.profileState.liveData.observeForever { }
        // Draining the main looper delivers the profile answer to the observer added just above.
        shadowOf(Looper.getMainLooper()).idle()
        // invalidateAll marks every binding expression dirty, so the next executePendingBindings
        // reads the view model again rather than only what sent a change notice.
        card.invalidateAll()
        card.executePendingBindings()
        // With no recap ready for this trainer, the card's root is gone.
        assertEquals(View.GONE, card.root.visibility)
    }
}
