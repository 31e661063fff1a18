/*
 * Exercises the ad-removal purchase rules against the server through service-level actions, with
 * no UI. The service, request manager, flags, store, context, remoteConfig and authManager come
 * from ServiceStackBase. Each test starts with a freshly registered user whose id is saved in
 * authManager. Whether ads are removed is read by loading the package list.
 */
package me.dravomex.ads

import me.dravomex.screen.ServiceStackBase
import alert.support.AndroidDateFormatter
import app.coupon.CouponDependencies
import app.trade2.TradeServices
import com.badoo.reaktive.single.blockingGet
import config.OnboardingConfig
import me.dravomex.coupon.CouponRepositoryClaimCoupon1
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.RedeemChallengeCodeRequest
import me.dravomex.network.model.RedeemChallengeCodeResponse
import me.dravomex.network.model.UserCoinResponse
import me.dravomex.network.model.VerifyProfileRequest
import me.dravomex.network.model.RegisterRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subscription.SubscriptionRepository
import subscription.SubscriptionServices
import subscription.SubscriptionTimestamps

@RunWith(RobolectricTestRunner::class)
class AdRemovalTest : ServiceStackBase("experiment") {
    private val trade = TradeServices(service, requests)
    /**
     * Subscription restore uses the same service and requests as trade, together with the stored
     * timestamps.
     */
    private val subscriptions = SubscriptionRepository(SubscriptionServices(service, requests), flags, SubscriptionTimestamps(store),
        AndroidDateFormatter(context), OnboardingConfig(remoteConfig, 3))

    /**
     * The profile code "111122223333" given at registration is reused by the verify request later
     * on.
     */
    @Before fun register() {
        val register = RegisterRequest("a@b.c", "pw", "misty", 30, "111122223333", 0, 0, 0, null, "android", 1, null, null, null, null)
        authManager.saveUserId(service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
    }

    /**
     * Runs the load action synchronously; assertEquals against false or true keeps a null apart
     * from either.
     */
    private fun adsFree() = LoadAdRemovalPackagesAction(trade)().hasAdsFreePlan

    @Test
    fun anUnpaidUserStaysUnpaid() {
        assertEquals(false, adsFree())
        // Neither buying the week without a coupon nor restoring an unknown purchase token makes
        // the user ads-free.
        assertFalse(ActivateAdRemovalPackageAction(trade, "week", emptyList())().isSuccess)
        val purchase = """{"productId":"subscription_monthly","purchaseToken":"never-bought"}"""
        assertFalse(subscriptions.restoreAndroidSubscription("sig", purchase, true).blockingGet().isSuccess)
        assertEquals(false, adsFree())
    }

    @Test
    fun aClaimedCouponTakesItsAmountOffAndTheRestIsPaidInCoins() {
        // The claimed coupon's id is what the later purchases pass along.
        val coupon = CouponRepositoryClaimCoupon1(CouponDependencies(service, requests), "WELCOME")().couponId!!
        // the week's 30 coins less the coupon's 10: without coins it is refused, and the coupon is kept
        assertFalse(ActivateAdRemovalPackageAction(trade, "week", listOf(coupon))().isSuccess)
        assertEquals(false, adsFree())
        // verified, misty redeems the challenge code's 25 coins: 20 are taken
        service.requestWithBody(HttpMethod.Post, "user/verify", VerifyProfileRequest.serializer(), BaseResponse.serializer()) {
            VerifyProfileRequest("misty", "111122223333", 30, "", "", "", true)
        }
        service.requestWithBody(HttpMethod.Post, "user/code_claim", RedeemChallengeCodeRequest.serializer(), RedeemChallengeCodeResponse.serializer()) {
            RedeemChallengeCodeRequest("CHALLENGE")
        }
        // The same purchase now succeeds once coins are available.
        assertTrue(ActivateAdRemovalPackageAction(trade, "week", listOf(coupon))().isSuccess)
        assertEquals(true, adsFree())
        // Worked example: 25 coins redeemed less 20 charged leaves 5, read from iab/items with no
        // request body.
        assertEquals(5, service.request(HttpMethod.Get, "iab/items", UserCoinResponse.serializer(), null).userCoinAmount)
        // the used coupon takes nothing off again
        assertFalse(ActivateAdRemovalPackageAction(trade, "week", listOf(coupon))().isSuccess)
    }
}
