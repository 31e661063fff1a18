/*
 * Tests the daily coin reward and the Twitter share screen against the ServiceStackBase backend.
 * Before each test, the Reaktive computation and io schedulers are replaced by the trampoline
 * scheduler, which runs work inline on the calling thread. Results therefore only need one idle of
 * the main looper rather than polling. After each test, `overrideSchedulers()` with its default
 * arguments restores the schedulers, and the stored view models are cleared. Reward and coin
 * values are unwrapped from their state holders with `BrideNorUtilsKt.getValueOrNull`.
 */
package me.dravomex.coin

import me.dravomex.screen.ServiceStackBase
import alert.support.LocaleInfo
import alert.support.AndroidDateFormatter
import androidx.lifecycle.ViewModelStore
import app.logging2.ErrorReporter
import me.dravomex.alert.AlertModule
import me.dravomex.coin.reward.DailyRewardAnalytics
import me.dravomex.coin.reward.DailyRewardViewModel
import me.dravomex.subscription.SubscriptionAnalytics
import subscription.SubscriptionRepository
import subscription.SubscriptionServices
import subscription.SubscriptionTimestamps
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.library.baseAdapters.BR
import app.coin.ui.CoinStore
import app.databinding.TwitterShareBinding3
import app.coin.ui.TradeDependencies
import app.logging.LogDispatcher
import app.raid3.BrideNorUtilsKt
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import config.OnboardingConfig
import me.dravomex.coin.reward.DailyRewardRepository
import me.dravomex.coin.social.SocialAnalytics
import me.dravomex.coin.social.TwitterShareViewModel
import me.dravomex.network.model.DailyFreeCoinTransactionItem
import me.dravomex.profile.ProfileModule
import me.pokemate.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Claiming the daily reward pays once a day; the coins and the claim show in the coin store and the transaction history.
 * The Twitter share screen shows the keywords to post and the reward.
 */
@RunWith(RobolectricTestRunner::class)
class DailyRewardTest : ServiceStackBase("experiment") {

    /**
     * The current main scheduler is captured first and passed back in, so only computation and io
     * change.
     */
    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    private val viewModels = ViewModelStore()

    @After fun stop() { overrideSchedulers(); viewModels.clear() }

    @Test
    fun aClaimPaysOnceAndShowsInTheHistory() {
        signUp("misty")
        // The repository runs on the inherited `service` and `requests`, with CoinConfig built
        // from the shared remote config.
        val rewards = DailyRewardRepository(CoinConfig(remoteConfig), service, ProfileModule.getProfileManager(), requests)
        val coins = CoinStore(TradeDependencies(service, requests))

        rewards.checkDailyReward()
        assertEquals(true, BrideNorUtilsKt.getValueOrNull(rewards.responseState.value)?.isNewRewardAvailable)
        // The reward is claimed twice on purpose. The checks below expect a single payment: 5
        // coins in total rather than 10, and exactly one daily transaction of 5.
        rewards.claimDailyReward()
        rewards.claimDailyReward()
        shadowOf(Looper.getMainLooper()).idle()

        // A fresh CoinStore reads balance and history from the backend after the claims have
        // settled.
        coins.loadInAppCoinPackages()
        coins.loadTransactionHistory()
        assertEquals(5, BrideNorUtilsKt.getValueOrNull(coins.coinPackages.value)?.userCoinAmount)
        val history = BrideNorUtilsKt.getValueOrNull(coins.transactionHistory.value)!!.transactions!!
        assertEquals(listOf(5), history.filterIsInstance<DailyFreeCoinTransactionItem>().map { it.quantity })
        // Checked again after claiming, today's reward must no longer be available.
        rewards.checkDailyReward()
        assertEquals(false, BrideNorUtilsKt.getValueOrNull(rewards.responseState.value)?.isNewRewardAvailable)
    }

    @Test
    fun theDialogClaimsTodaysRewardAndShowsItTaken() {
        signUp("misty")
        val model = DailyRewardViewModel(false, true, DailyRewardRepository(CoinConfig(remoteConfig), service, ProfileModule.getProfileManager(), requests),
            DailyRewardAnalytics(analytics), ErrorReporter(), CoinConfig(remoteConfig), flags, LocaleInfo(),
            SubscriptionRepository(SubscriptionServices(service, requests), flags, SubscriptionTimestamps(store), AndroidDateFormatter(context), OnboardingConfig(remoteConfig, 3)),
            SubscriptionAnalytics(analytics), authManager, LogDispatcher(), AlertModule.alertManager).also { viewModels.put("reward", it) }
        // Empty observers keep these LiveData active, so their values are computed before they are
        // read.
        listOf(model.claimButtonEnabled, model.dayItems, model.showRewards).forEach { it.observe {} }

        model.observableResponse.observe {}
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, model.showRewards.value)
        // Seven day items; for a trainer who has not claimed yet, only the first reads visible.
        assertEquals(listOf(true, false, false, false, false, false, false), model.dayItems.value!!.map { it.isVisible.value })
        assertEquals(true, model.claimButtonEnabled.value)

        // After the claim settles, the button must be disabled. A new CoinStore must then show the
        // 5 coins paid.
        model.onClaimButtonClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, model.claimButtonEnabled.value)
        val coins = CoinStore(TradeDependencies(service, requests))
        coins.loadInAppCoinPackages()
        assertEquals(5, BrideNorUtilsKt.getValueOrNull(coins.coinPackages.value)?.userCoinAmount)
    }

    @Test
    fun theTwitterShareScreenShowsTheKeywordsAndTheReward() {
        // `signUp` returns the new user's id, which the expected keywords contain.
        val userId = signUp("misty")
        val model = TwitterShareViewModel(CoinStore(TradeDependencies(service, requests)), CoinConfig(remoteConfig), SocialAnalytics(analytics), authManager, LogDispatcher())
        // `observeForever` on the underlying LiveData keeps the response active for the rest of
        // the test.
        model.observableResponse.liveData.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("/user/$userId", model.keywords.value)
        assertEquals(true, model.keywordsState.value != null && model.contentVisible.value == true)

        // The content layout is inflated with the app theme and bound directly. Its title must
        // show the same keywords, and its primary button must read as disabled.
        val binding = TwitterShareBinding3(null, LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.fragment_twitter_share_content, null))
        binding.setVariable(BR.viewModel, model)
        binding.executePendingBindings()
        assertEquals("/user/$userId", binding.title.text.toString())
        assertEquals(false, binding.primaryButton.isEnabled)
    }
}
