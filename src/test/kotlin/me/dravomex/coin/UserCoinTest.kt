/*
 * Builds the coin view model straight from the app's modules against the test backend and checks
 * the balance and shop items it loads for a fresh user. An always-on observer keeps its response
 * LiveData active while the looper is polled. The model sits in a ViewModelStore that is cleared
 * after each test.
 */
package me.dravomex.coin

import alert.support.AndroidDateFormatter
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.coin.ui.ShopItem
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.experiment.ExperimentModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.iab.IabModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.screen.BackendTest
import me.pokemate.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The coin screen's job: the balance and the coin packages come from the server; with billing
 * unpaid the store has no details for any package, so no package can be bought and only the
 * fixed rows (daily reward, social shares) are offered.
 */
@RunWith(RobolectricTestRunner::class)
class UserCoinTest : BackendTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Holds the model so that clear() in stop() calls its onCleared after each test.
     */
    private val viewModels = ViewModelStore()

    @After fun stop() = viewModels.clear()

    @Test
    fun theBalanceShowsAndUnpaidBillingLeavesNoPackageToBuy() {
        signUp("cora")
        val model = UserCoinViewModel(CoinModule.getCoinConfig(), CoinModule.getCoinManager(), IabModule.createIabRepository(),
            CompositeAnalyticsService(listOf(MPFirebaseMultiPlatformModule.analytics)), IabModule.createQueryHelper(),
            ExperimentModule.experimentManager, AndroidDateFormatter(context), MetadataModule.createTextHelper(),
            AuthModule.authManager, LogDispatcher()).also { viewModels.put("coins", it) }
        val keep = Observer<Any?> { }
        // observeForever needs no lifecycle owner; the no-op observer only keeps the LiveData
        // active, and it is removed at the end.
        model.observableResponse.liveData.observeForever(keep)
        // Each miss advances the looper clock by 100 ms and sleeps 50 ms of real time, so 300
        // passes give at most 15 s of sleep; the waiting stops once both the items and the balance
        // are set.
        repeat(300) { if (model.itemsState.value == null || model.balance.value == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } }

        assertEquals(context.getString(R.string.coinBalance, "0"), model.balance.value?.toString(context))
        // The order is compared as well: the empty item first, then the two share items.
        assertEquals(listOf(ShopItem.EmptyItem, ShopItem.SocialMediaShare(displayFacebookShare = true),
            ShopItem.SocialMediaShare(displayTwitterShare = true)), model.itemsState.value)
        model.observableResponse.liveData.removeObserver(keep)
    }
}
