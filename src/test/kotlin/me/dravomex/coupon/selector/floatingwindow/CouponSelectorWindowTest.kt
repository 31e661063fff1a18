package me.dravomex.coupon.selector.floatingwindow

import backend.BackendServer
import me.dravomex.coupon.selector.CouponSelectorViewModel
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ClaimCouponRequest
import me.dravomex.network.model.ClaimCouponResponse
import me.dravomex.raid.autojoin.CouponCellClick
import me.dravomex.screen.WindowRun
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The auto-join window's coupon cell opens the coupon selector window, which lists the user's coupons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CouponSelectorWindowTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val run = WindowRun(server)

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    @Test
    fun theCouponCellOpensTheCouponSelectorWindow() {
        run.signUp("misty")
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "coupon/claim", ClaimCouponRequest.serializer(),
            ClaimCouponResponse.serializer()) { ClaimCouponRequest("WELCOME") }
        val autoJoin = run.autoJoin()

        CouponCellClick(autoJoin.viewModel.additionalCriteriaViewModel).invoke(autoJoin)
        run.idleUntil { run.window is CouponSelectorFloatingWindowFragment }
        val window = run.window as CouponSelectorFloatingWindowFragment
        val viewModel = window.viewModel as CouponSelectorViewModel
        run.idleUntil { !viewModel.availableCoupons.value.isNullOrEmpty() && window.recyclerView.childCount > 0 }

        assertEquals("auto_join", server.lastRequestTo("coupon")!!.query["type"])
        assertEquals(1, viewModel.availableCoupons.value!!.size)
        assertTrue(window.recyclerView.isShown)
        assertTrue(window.recyclerView.getChildAt(0).height > 0)
        run.stop()
    }
}
