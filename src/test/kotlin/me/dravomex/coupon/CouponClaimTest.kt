/*
 * Claims a coupon code through the coupon repository and checks that the list repository's loaded
 * "all" list grows from no coupons to one. It also checks that claiming the same code again, or an
 * unknown code, fails.
 */
package me.dravomex.coupon

import me.dravomex.screen.ServiceStackBase
import android.os.Looper
import app.coupon.CouponDependencies
import app.coupon.CouponListRepository
import app.resource.Resource
import config.OnboardingConfig
import me.dravomex.network.model.CouponListResponse
import network.NetworkRequestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CouponClaimTest : ServiceStackBase("experiment") {
    private val dependencies = CouponDependencies(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3)))

    // The number of coupons in the loaded list once it reaches the expected one (or the last seen).
    private fun coupons(manager: CouponListRepository, expected: Int): Int? {
        var seen: Int? = null
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Anything but a loaded state, such as loading or an error, reads as null here.
            seen = (manager.getCouponListState("all").value as? Resource.ResourceLoaded<CouponListResponse>)?.value?.coupons?.size
            if (seen == expected) return seen
            Thread.sleep(20)
        }
        // After 1000 rounds without a match, the last size seen is returned, possibly null, so the
        // assertion shows what was loaded.
        return seen
    }

    @Test
    fun aClaimedCodeShowsInTheListAndCountsOnce() {
        signUp("misty")
        val manager = CouponListRepository(dependencies)
        manager.loadCouponList("all")
        assertEquals(0, coupons(manager, 0))

        val claimed = CouponRepositoryClaimCoupon1(dependencies, "WELCOME")()
        // Hands the claim's result to the list repository; the count is then expected to reach
        // one.
        CouponManagerClaimCoupon1(manager).invoke(claimed)
        assertEquals(1, coupons(manager, 1))

        // A second claim of the same code fails, so the coupon counts only once.
        assertFalse(CouponRepositoryClaimCoupon1(dependencies, "WELCOME")().isSuccess)
        assertFalse(CouponRepositoryClaimCoupon1(dependencies, "NOSUCHCODE")().isSuccess)
    }
}
