/*
 * Builds TransactionHistoryViewModel on the service stack with Reaktive's computation and io
 * schedulers replaced by the trampoline, so store work runs on the calling thread. After a claimed
 * reward, the model's single transaction goes through its item factory into a row model. That row
 * model is bound into the transaction row layout, and the coin and coupon amount views are
 * checked.
 */
package me.dravomex.coin.history

import me.dravomex.screen.ServiceStackBase
import alert.support.AndroidDateFormatter
import alert.support.StringResourceMapper
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.library.baseAdapters.BR
import app.coin.ui.CoinStore
import app.coin.ui.TradeDependencies
import app.databinding.TransactionItemBinding
import app.logging.LogDispatcher
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.DailyFreeCoinTransactionItem
import me.pokemate.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The coin history screen lists the user's transactions, each row showing its coin amount. */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest : ServiceStackBase("experiment") {

    @Before fun runInline() = overrideSchedulers(computation = { trampolineScheduler }, io = { trampolineScheduler })

    /**
     * Called with no arguments, this resets the schedulers so later tests do not run inline.
     */
    @After fun stop() = overrideSchedulers()

    @Test
    fun theHistoryListsTheClaimedRewardWithItsCoins() {
        signUp("misty")
        service.request(HttpMethod.Get, "user/reward/claim", BaseResponse.serializer(), null)
        val model = TransactionHistoryViewModel(authManager, CoinStore(TradeDependencies(service, requests)), AndroidDateFormatter(context),
            MetadataModule.createTextHelper(), StringResourceMapper(), flags, LogDispatcher())
        // The no-op forever observer keeps the response LiveData active while the looper is
        // polled.
        model.observableResponse.liveData.observeForever { }
        // Up to 300 passes of a looper drain plus 10 ms, about 3 s, until the transactions arrive.
        repeat(300) { if (model.transactions.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        val item = model.transactions.value!!.single()
        assertTrue(item is DailyFreeCoinTransactionItem)
        // bind fills the row model before the binding reads it.
        val row = model.itemFactory().also { it.bind(item) }
        val binding = TransactionItemBinding(null, LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.item_transaction, null))
        binding.setVariable(BR.viewModel, row)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.coinAmountView.visibility)
        assertEquals(row.coinAmount.value!!.toString(context), binding.coinAmountView.text.toString())
        // A coin transaction shows no coupon amount.
        assertEquals(View.GONE, binding.couponAmountView.visibility)
    }
}
