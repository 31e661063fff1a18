package me.dravomex.coin.history

import alert.support.ProxySelectorOption
import me.dravomex.coin.TransactionHistoryFragment
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.RefundOption
import me.dravomex.screen.ScreenTest
import me.dravomex.selector.SelectorFragment
import me.dravomex.utils.ProxySelectorDefinition
import me.pokemate.R
import nav.directions.ToSelectorDirections
import network.NetworkFactory
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.dravomex.coin.RequestRefundFragment
import me.dravomex.coin.TransactionDetailsFragment
import me.dravomex.coin.UserCoinFragment
import me.dravomex.network.model.AutoJoinTransactionItem
import me.dravomex.network.model.JoinQueueRequest
import me.dravomex.network.model.JoinQueueResponse
import me.dravomex.network.model.TransactionItem
import me.dravomex.settings.SettingsFragment
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The coin screens as a user sees them at phone size: a refund reason picked in the selector, and a refund asked for from the history. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CoinScreensTest : ScreenTest() {
    private val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun aRefundReasonIsPickedInTheSelector() {
        run.signUp("misty")
        run.start()
        val reasons = listOf(RefundOption(1, "not joined", false), RefundOption(2, "other", true))
        run.navigate(R.id.to_selector, ToSelectorDirections("reason", ProxySelectorDefinition("Reason", null,
            reasons.map { ProxySelectorOption(it.text, null, null, it, true, false) })).arguments)
        val screen = run.screen as SelectorFragment
        val caller = run.host.navController.previousBackStackEntry!!
        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        assertTrue(run.await { list.childCount == 2 })
        run.draw("selector")

        list.getChildAt(1).performClick()
        run.idle()
        assertEquals(reasons[1], caller.savedStateHandle.get<RefundOption>("reason"))
        run.stop()
    }

    // From Settings, the coin screen's history lists the reward and the auto-join spend; a tap on the spend
    // opens its details, whose refund button opens the refund screen: the free-text reason picked in the selector is sent with its text, never empty.
    @Test
    fun aRefundIsRequestedFromTheCoinScreensHistory() {
        run.signUp("misty")
        val service = NetworkFactory.createTradeService()
        service.request(HttpMethod.Get, "user/reward/claim", BaseResponse.serializer(), null)
        service.requestWithBody(HttpMethod.Post, "auto_join/join", JoinQueueRequest.serializer(), JoinQueueResponse.serializer()) {
            JoinQueueRequest(listOf(150), listOf(null), null, null, null, null, null, null, null, null, null, false, emptyList())
        }
        run.start()
        run.navigate(R.id.navigation_settings)
        val coins = (run.screen as SettingsFragment).contentBinding.twentiethRow.root
        assertTrue(run.await { coins.isShown })
        coins.performClick()
        run.idle()
        assertTrue(run.await { run.screen is UserCoinFragment })
        // the toolbar's overflow offers the history (coins enabled); its item is picked
        val toolbar = run.screen.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.usercoinPart0)!!
        assertTrue(run.await { toolbar.menu.findItem(R.id.action_transaction_history)?.isVisible == true })
        assertEquals(context.getString(R.string.transactionHistory), toolbar.menu.findItem(R.id.action_transaction_history).title.toString())
        toolbar.menu.performIdentifierAction(R.id.action_transaction_history, 0)
        assertTrue(run.await { run.screen is TransactionHistoryFragment })
        val history = run.screen as TransactionHistoryFragment
        assertTrue(run.await { history.recyclerView.childCount == 2 })
        run.draw("history")
        val items = history.adapter.currentList.map { it as TransactionItem }
        val spend = items.indexOfFirst { it is AutoJoinTransactionItem }
        assertTrue(spend >= 0 && history.recyclerView.getChildAt(spend).height > 0)

        history.recyclerView.getChildAt(spend).performClick()
        assertTrue(run.await { run.screen is TransactionDetailsFragment })
        val details = run.screen as TransactionDetailsFragment
        // the refund request line (the binding's transactionUuid; its refundButton is the cancel button) shows for a refundable spend
        val refund = androidx.databinding.DataBindingUtil.getBinding<app.databinding.TransactionDetailBinding>(details.requireView())!!.transactionUuid
        assertTrue(run.await { refund.isShown && refund.height > 0 })
        assertEquals(context.getString(R.string.refundRequestLabel), refund.text.toString())
        run.draw("transaction-details")
        refund.performClick()
        assertTrue(run.await { run.screen is RequestRefundFragment })
        val reason = (run.screen as RequestRefundFragment).requireView().findViewById<View>(R.id.refundReasonValue)!!
        assertTrue(run.await { reason.isShown && server.lastRequestTo("transaction/refund_reasons/${items[spend].type}") != null })
        run.draw("refund")
        reason.performClick()
        assertTrue(run.await { run.screen is SelectorFragment })
        val reasons = run.screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(run.await { reasons.childCount == 2 })
        // the free-text reason ("other")
        reasons.getChildAt(1).performClick()
        assertTrue(run.await { run.screen is RequestRefundFragment })
        val refundScreen = run.screen as RequestRefundFragment
        val picked = refundScreen.requireView().findViewById<android.widget.TextView>(R.id.refundReasonValue)!!
        assertTrue(run.await { picked.text.toString() == "other" })
        val form = (refundScreen.contentBinding as app.databinding.RequestRefundBinding).viewRequestRefundSelectReason as app.databinding.RequestRefundBinding2
        val send = form.sendButton
        // with no text it can't be sent: its button is disabled, and a tap on it sends nothing
        assertTrue(run.await { form.reasonInput.isShown })
        assertTrue(send.isShown && !send.isEnabled)
        run.tap(send)
        assertEquals(null, server.lastRequestTo("transaction/refund/${items[spend].type}"))
        run.draw("refund-empty")
        // with its text it is sent, the text with it
        form.reasonInput.setText("never arrived")
        assertTrue(run.await { send.isEnabled })
        run.draw("refund-reason")
        run.tap(send)
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(context.getString(R.string.refundRequestSent), ShadowToast.getTextOfLatestToast())
        run.draw("refund-sent")
        val sent = server.lastRequestTo("transaction/refund/${items[spend].type}")!!.body
        assertTrue(sent, sent.contains("\"reason_code\":2") && sent.contains("\"reason_text\":\"never arrived\""))

        // Done goes back to the details, which show the spend as pending (an auto-join refund is reviewed) and offer no second refund
        (refundScreen.contentBinding as app.databinding.RequestRefundBinding).viewRequestRefundSuccess!!.button.performClick()
        assertTrue(run.await { run.screen is TransactionDetailsFragment })
        val after = androidx.databinding.DataBindingUtil.getBinding<app.databinding.TransactionDetailBinding>(run.screen.requireView())!!
        assertTrue(run.await { after.transactionStatus.text.toString() == context.getString(R.string.transactionPending) })
        assertTrue(!after.transactionUuid.isShown)
        run.draw("refund-pending")
        run.stop()
    }
}
