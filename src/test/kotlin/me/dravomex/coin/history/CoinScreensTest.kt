package me.dravomex.coin.history

import alert.support.ProxySelectorOption
import backend.BackendServer
import me.dravomex.coin.TransactionHistoryFragment
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.RefundOption
import me.dravomex.screen.ScreenRun
import me.dravomex.selector.SelectorFragment
import me.dravomex.utils.ProxySelectorDefinition
import me.pokemate.R
import nav.directions.ToSelectorDirections
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The coin screens' lists as a user sees them at phone size: the transaction history, and a refund reason picked in the selector. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CoinScreensTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val run = ScreenRun(server)

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    @Test
    fun theTransactionHistoryListsTheClaimedReward() {
        run.signUp("misty")
        NetworkFactory.createTradeService().request(HttpMethod.Get, "user/reward/claim", BaseResponse.serializer(), null)
        run.start()
        run.navigate(R.id.to_transaction_history)
        val screen = run.screen as TransactionHistoryFragment
        assertTrue(run.await { screen.recyclerView.childCount == 1 })
        run.draw("i17-transactions")
        assertTrue(screen.recyclerView.getChildAt(0).height > 0)
        run.stop()
    }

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
        run.draw("i17-selector")

        list.getChildAt(1).performClick()
        run.idle()
        assertEquals(reasons[1], caller.savedStateHandle.get<RefundOption>("reason"))
        run.stop()
    }
}
