/*
 * Exercises RequestRefundViewModel against the test backend. A claimed daily reward is read back
 * from the transaction history and fed into the refund flow. The model's events are collected
 * through a listener bound to a hand-made lifecycle owner. Views are inflated from their layouts
 * with the app theme and bound to the model directly, so sending a reason and pressing Done go
 * through the model's own handlers. Completed items and shown messages pile up in lists the tests
 * assert on.
 */
package me.dravomex.coin.history

import alert.support.AndroidDateFormatter
import alert.support.SelectorDefinition
import alert.support.StringResourceMapper
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Looper
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import app.databinding.RequestRefundBinding2
import app.databinding.RequestRefundBindingImpl
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc
import me.dravomex.network.model.AutoJoinTransactionItem
import me.dravomex.network.model.DailyFreeCoinTransactionItem
import me.dravomex.network.model.RefundOption
import me.dravomex.screen.BackendTest
import me.pokemate.R
import org.junit.Assert.assertTrue
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.auth.AuthModule
import me.dravomex.coin.CoinModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.TransactionHistoryResponse
import me.dravomex.network.model.TransactionItem
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import refund.RefundAnalytics

/** A transaction the server offers no refund reasons for (a reward, not a spend) ends the refund flow at once, unchanged. */
@RunWith(RobolectricTestRunner::class)
class RequestRefundTest : BackendTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private val viewModels = ViewModelStore()
    /**
     * Themed with AppTheme so the refund layouts can resolve theme attributes when inflated
     * without an activity.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
    /**
     * Shared by every model refundModel makes, so the order of its entries is the order in which
     * their completions arrived.
     */
    private val completed = mutableListOf<TransactionItem>()
    private val messages = mutableListOf<StringDesc>()
    /**
     * A bare owner whose state the tests set by hand; no activity or fragment is involved.
     */
    private val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }

    @After fun stop() = viewModels.clear()

    /** The refund screen's view model for [item], its events recorded in [completed] and [messages]. */
    private fun refundModel(item: TransactionItem) = RequestRefundViewModel(item, CoinModule.getCoinManager(), AndroidDateFormatter(context),
        MetadataModule.createTextHelper(), StringResourceMapper(), RefundAnalytics(CompositeAnalyticsService(emptyList())),
        AuthModule.authManager, LogDispatcher()).also { model ->
        viewModels.put("refund${viewModels.keys().size}", model)
        // Each model is stored under a key that counts the stored models, refund0 then refund1, so
        // none replaces and clears an earlier one. The owner is then set to RESUMED so it is
        // active when the bound events arrive.
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        model.eventsDispatcher.bind(owner, object : RequestRefundViewModel.RequestRefundViewModelListener {
            override fun onRefundCompleted(updatedTransactionItem: TransactionItem) { completed += updatedTransactionItem }
            override fun showMessage(message: StringDesc) { messages += message }
            override fun dismissSelection() {}
            override fun showReasonPicker(stringResolver: SelectorDefinition, onReasonSelected: (Parcelable) -> Unit) {}
        })
    }

    @Test
    fun aRewardCannotBeRefundedAndTheFlowEndsWithItUnchanged() {
        val service = NetworkFactory.createTradeService()
        signUp("brock")
        service.request(HttpMethod.Get, "user/reward/claim", BaseResponse.serializer(), null)
        // single holds because the fresh user's only transaction is the reward just claimed.
        val reward = service.request(HttpMethod.Get, "transaction/history", TransactionHistoryResponse.serializer(), null).transactions!!.single()

        val model = RequestRefundViewModel(reward, CoinModule.getCoinManager(), AndroidDateFormatter(context), MetadataModule.createTextHelper(),
            StringResourceMapper(), RefundAnalytics(CompositeAnalyticsService(emptyList())), AuthModule.authManager, LogDispatcher())
        // These locals shadow the class fields, so this test reads only its own model's
        // completions.
        val completed = mutableListOf<TransactionItem>()
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        model.eventsDispatcher.bind(owner, object : RequestRefundViewModel.RequestRefundViewModelListener {
            override fun onRefundCompleted(updatedTransactionItem: TransactionItem) { completed += updatedTransactionItem }
            override fun showMessage(message: StringDesc) {}
            override fun dismissSelection() {}
            override fun showReasonPicker(stringResolver: SelectorDefinition, onReasonSelected: (Parcelable) -> Unit) {}
        })
        val keep = Observer<Any?> { }
        model.observableResponse.liveData.observeForever(keep)
        // Drains the looper on each of up to 1000 passes and sleeps 20 ms while nothing has
        // completed, about 20 s at most.
        repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); if (completed.isEmpty()) Thread.sleep(20) }

        assertEquals(reward, completed.first())
        // The reward gets no refund options, in line with the flow ending at once.
        assertEquals(null, model.refundOptions.value)
        model.observableResponse.liveData.removeObserver(keep)
        // Called directly because this model was never put in the store that stop() clears.
        model.onCleared()
    }

    /** The reason view's send button posts the chosen reason and the typed text; a reward can't be refunded, so the view stays on the selection. */
    @Test
    fun theReasonViewSendsTheChosenReasonAndTextToTheBackend() {
        signUp("misty")
        val service = NetworkFactory.createTradeService()
        service.request(HttpMethod.Get, "user/reward/claim", BaseResponse.serializer(), null)
        val reward = service.request(HttpMethod.Get, "transaction/history", TransactionHistoryResponse.serializer(), null).transactions!!.single()
        val model = refundModel(reward)
        val binding = RequestRefundBinding2(null, inflater.inflate(R.layout.view_request_refund_select_reason, null))
        binding.lifecycleOwner = owner
        binding.setViewModel(model)
        // Set after the model is bound and before executePendingBindings, so the first binding
        // pass already sees the free-text reason.
        model.selectedOption.value = RefundOption(2, "other", true)
        binding.executePendingBindings()

        binding.reasonInput.setText("never arrived")
        binding.sendButton.performClick()
        // Waits on messages, not on completions, because the refusal for a reward arrives as a
        // shown message.
        repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); if (messages.isEmpty()) Thread.sleep(20) }

        val sent = server.lastRequestTo("transaction/refund/${reward.type}")!!.body
        assertTrue(sent, sent.contains("\"reason_code\":2") && sent.contains("\"reason_text\":\"never arrived\""))
        assertEquals(StringIds.refundNotPossible.desc(), messages.single())
        // The selection view stays displayed because the refund was refused.
        assertEquals(true, model.displaySelection.value)
    }

    /** Done on the success view hands an auto-join spend back as a pending copy, any other item as it was. */
    @Test
    fun doneHandsBackAnAutoJoinSpendAsPendingAndOtherItemsUnchanged() {
        val autoJoin = AutoJoinTransactionItem(7, -30, 1_000L, true, null, null, true)
        val reward = DailyFreeCoinTransactionItem(8, 5, 1_000L, false, null, null, false)
        // Each item gets its own model and success view; the click on button is the Done press.
        for (item in listOf(autoJoin, reward)) {
            val binding = RequestRefundBindingImpl(null, inflater.inflate(R.layout.view_request_refund_success, null))
            binding.setViewModel(refundModel(item))
            binding.executePendingBindings()
            binding.button.performClick()
        }
        // A single drain after both clicks delivers both completions in click order.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the auto-join item comes back changed, as a copy whose refundStatus is pending.
        assertEquals(listOf(autoJoin.copy(refundStatus = "pending"), reward), completed)
    }
}
