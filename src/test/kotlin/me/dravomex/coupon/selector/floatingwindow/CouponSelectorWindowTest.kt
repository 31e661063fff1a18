package me.dravomex.coupon.selector.floatingwindow

import me.dravomex.screen.BackendTest
import me.dravomex.screen.draw
import android.view.View
import android.widget.EditText
import app.coupon2.ClaimCouponFragment
import me.dravomex.coupon.selector.CouponSelectorViewModel
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ClaimCouponRequest
import me.dravomex.network.model.ClaimCouponResponse
import me.dravomex.raid.autojoin.CouponCellClick
import me.dravomex.screen.WindowRun
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The auto-join window's coupon cell opens the coupon selector window, which lists the user's coupons; its claim item opens
 * the claim-coupon window, whose claimed code is listed the next time the selector opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CouponSelectorWindowTest : BackendTest() {
    private val run = WindowRun(server)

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
        // asked for, not only listed: the coupons an earlier window loaded are listed until this window's load answers
        run.idleUntil { server.lastRequestTo("coupon") != null && !viewModel.availableCoupons.value.isNullOrEmpty() && window.recyclerView.childCount > 0 && window.recyclerView.isShown }

        assertEquals("auto_join", server.lastRequestTo("coupon")!!.query["type"])
        assertEquals(1, viewModel.availableCoupons.value!!.size)
        assertTrue(window.recyclerView.isShown)
        assertTrue(window.recyclerView.getChildAt(0).height > 0)
        draw(window.view.rootView, "coupon-selector-window")
        run.stop()
    }

    @Test
    fun aCodeClaimedInTheClaimWindowIsListedInTheSelector() {
        run.signUp("misty")
        val selector = openSelector()
        assertEquals(0, (selector.viewModel as CouponSelectorViewModel).availableCoupons.value.orEmpty().size)

        // the claim item opens the claim window; the code typed there is claimed at the backend
        selector.toolbar.menu.performIdentifierAction(R.id.action_claim_coupon, 0)
        run.idleUntil { run.window is ClaimCouponFragment }
        val claim = run.window as ClaimCouponFragment
        claim.view.findViewById<EditText>(R.id.couponCodeInput)!!.setText("WELCOME")
        run.idle(100)
        val button = claim.view.findViewById<View>(R.id.claimButton)!!
        assertTrue(button.isShown && button.height > 0 && button.isEnabled)
        draw(claim.view.rootView, "claim-coupon-window")
        // its texts are plain, no format placeholder
        assertTrue(me.dravomex.screen.ScreenRun(server).shownTexts(claim.view).none { "%" in it })
        button.performClick()
        run.idleUntil { server.lastRequestTo("coupon/claim") != null && run.window === selector && selector.view.isShown }
        assertTrue("WELCOME" in server.lastRequestTo("coupon/claim")!!.body)
        // a claim closes the claim window only, back to the coupon selector window, still expanded
        assertTrue(run.window === selector && selector.view.isShown && run.service.state.value == 2)
        run.stop()

        // the auto-join window opened again: its coupon selector lists the claimed coupon
        val again = openSelector()
        run.idleUntil { again.recyclerView.childCount > 0 }
        assertEquals(1, (again.viewModel as CouponSelectorViewModel).availableCoupons.value!!.size)
        assertTrue(again.recyclerView.getChildAt(0).height > 0)
        draw(again.view.rootView, "coupon-selector-claimed-window")
        run.stop()
    }

    private fun openSelector(): CouponSelectorFloatingWindowFragment {
        val autoJoin = run.autoJoin()
        CouponCellClick(autoJoin.viewModel.additionalCriteriaViewModel).invoke(autoJoin)
        run.idleUntil { run.window is CouponSelectorFloatingWindowFragment }
        val window = run.window as CouponSelectorFloatingWindowFragment
        run.idleUntil { server.lastRequestTo("coupon") != null }
        run.idle(200)
        return window
    }
}
