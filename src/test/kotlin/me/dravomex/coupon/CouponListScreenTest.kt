package me.dravomex.coupon

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ClaimCouponRequest
import me.dravomex.network.model.ClaimCouponResponse
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.network.model.GymTeam
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.friendship2.ToCouponSelectorDirections
import me.dravomex.coupon.selector.CouponSelectorFragment
import me.dravomex.coupon.selector.CouponSelectorViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coupon list, opened from the launcher activity by its nav action, lists the coupons the user has claimed, of every type. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CouponListScreenTest : ScreenTest() {
    @Test
    fun theCouponListListsTheClaimedCouponsOfEachType() {
        val service = NetworkFactory.createTradeService()
        signUp("brock")
        for (code in listOf("WELCOME", "RAIDDAY")) service.requestWithBody(HttpMethod.Post, "coupon/claim", ClaimCouponRequest.serializer(),
            ClaimCouponResponse.serializer()) { ClaimCouponRequest(code) }
        run.start()
        run.navigate(R.id.to_coupon_list)
        val screen = run.host.childFragmentManager.primaryNavigationFragment as CouponListFragment
        assertTrue(run.await { screen.adapter.currentList.size == 2 && screen.recyclerView.childCount == 2 })

        // both claimed coupons, of both types, are listed (the stand-in had answered type=all with generic ones only)
        val coupons = screen.adapter.currentList.map { it as Coupon }
        assertEquals(listOf(Coupon.Type.Generic to 10, Coupon.Type.BrideNorCreate to 1), coupons.map { it.type to it.amount })
        // the claimed coupons are shown: their rows are laid out in the list
        assertEquals(2, screen.recyclerView.childCount)
        assertTrue(screen.recyclerView.getChildAt(0).height > 0)
        // the list's empty text is not shown above them
        run.draw("coupon-list")
        assertFalse(run.shownTexts().contains("Coupon list empty"))
        run.stop()
    }

    @Test
    fun theCouponHistoryOpensAndListsTheUsedCoupon() {
        run.signUp("brock")
        val service = NetworkFactory.createTradeService()
        val coupon = service.requestWithBody(HttpMethod.Post, "coupon/claim", ClaimCouponRequest.serializer(), ClaimCouponResponse.serializer()) {
            ClaimCouponRequest("WELCOME")
        }.couponId!!
        // the coupon pays for a raid room, so it moves to the history
        service.requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(), CreateBrideNorResponse.serializer()) {
            CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 5, true, false, false, true,
                null, GymTeam.Valor, null, null, null, null, null, null, null, listOf(coupon), null, tier = 5)
        }
        run.start()
        run.navigate(R.id.to_coupon_history)
        val screen = run.screen as CouponHistoryFragment
        assertTrue(run.await { screen.recyclerView.childCount == 1 })
        run.draw("coupon-history")
        assertTrue(screen.recyclerView.getChildAt(0).height > 0)
        run.stop()
    }
}
