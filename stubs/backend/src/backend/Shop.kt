// Backend stand-in (tests and the start command): coins and their transactions and refunds, daily
// rewards, social shares, coupons and challenge codes, in-app purchases and subscriptions (unpaid until a
// purchase is posted), ad removal.
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import me.dravomex.network.model.*
import me.dravomex.subscription.model.*

/** The coin packages for sale: sku -> coins. */
val COIN_SKUS = mapOf("coins_100" to 100, "coins_550" to 550, "coins_1200" to 1200)
const val SUBSCRIPTION_SKU = "subscription_monthly"
private val AD_FREE = listOf(AdRemovalPackage("week", 7, 30), AdRemovalPackage("month", 30, 100))
private const val SHARE_COINS = 5
private const val VIDEO_COINS = 2
private const val REFUND_DAYS = 2
private val DAILY_REWARD_COINS = intArrayOf(5, 5, 10, 10, 20, 20, 50)

fun Store.hasCoupon(u: User, type: String) = coupons.values.any { it.user == u.id && it.used == null && (it.type == type || it.type == "generic") && it.expires > now() }

private fun Store.coupon(c: Store.CouponRec) =
    Coupon(c.id, c.expires, c.amount, Coupon.Type.entries.firstOrNull { it.getKey() == c.type } ?: Coupon.Type.Other, c.used)

private fun Store.txItem(t: Tx): TransactionItem? {
    val refundable = t.amount < 0 && t.refundStatus == null && now() - t.date < REFUND_DAYS * 86400
    val refundDate = if (t.refundStatus != null) t.date else null
    return when (t.kind) {
        "rating" -> BountyTransactionItem(t.id, t.amount, t.date, refundable, refundDate, t.refundStatus, refundable)
        "code_claim" -> CodeClaimTransactionItem(t.id, t.amount, t.date, false, null, null, false)
        "daily_free_coin" -> DailyFreeCoinTransactionItem(t.id, t.amount, t.date, false, null, null, false)
        "subscription_coin" -> SubscriptionCoinTransactionItem(t.id, t.amount, t.date, false, null, null, false)
        "auto_join" -> AutoJoinTransactionItem(t.id, t.amount, t.date, refundable, refundDate, t.refundStatus, refundable)
        "refund" -> RefundTransactionItem(t.id, t.amount, t.date, false, null, null, false)
        "simulator_battle", "pvp_showdown" -> PvpShowdownTransactionItem(t.id, t.amount, t.date, refundable, refundDate, t.refundStatus, refundable)
        else -> null // its item class is not in the build yet
    }
}

/** Reads the Play purchase json the app forwards: (productId, purchaseToken). */
private fun purchase(iabResponse: String?): Pair<String, String>? = runCatching {
    val o = Json.parseToJsonElement(iabResponse!!).jsonObject
    o["productId"]!!.jsonPrimitive.content to o["purchaseToken"]!!.jsonPrimitive.content
}.getOrNull()

// the packet's name is its plain title from the sku (subscription_monthly), as the card shows it
private fun Call.packet(u: User) = SubscriptionPacketMetaItem(SUBSCRIPTION_SKU, SUBSCRIPTION_SKU, null, "Monthly", AD_FREE.last().coinAmount,
    "${store.baseUrl()}/packet_icon/$SUBSCRIPTION_SKU.png", null,
    listOf(SubscriptionBenefit.RemoveAds, SubscriptionBenefit.DailyRewards2x), true, if (u.subscribed) SubscriptionLifecycleState.Active.serverValue else null)

fun Api.shopRoutes() {
    on("GET", "transaction/history") {
        val u = me()
        out(TransactionHistoryResponse(true, null, store.txs.filter { it.user == u.id }.sortedByDescending { it.date }.mapNotNull { store.txItem(it) }))
    }
    on("GET", "transaction/refund_reasons/{id}") {
        // A refundable spend offers a reason naming what the coins were spent on, and a free-text one; others offer none.
        val u = me(); val t = store.txs.firstOrNull { it.id == pi() && it.user == u.id }
        val open = t != null && t.amount < 0 && t.refundStatus == null && store.now() - t.date < REFUND_DAYS * 86400
        out(RefundReasonsResponse(if (open) listOf(RefundOption(1, "${t!!.kind} failed"), RefundOption(2, "other", true)) else emptyList()))
    }
    on("POST", "transaction/refund/{id}") {
        val u = me(); val t = store.txs.firstOrNull { it.id == pi() && it.user == u.id } ?: return@on out(RequestRefundResponse(false, "no such transaction", 1))
        val r = body<RequestRefundRequest>()
        when {
            r.reasonText.isNullOrBlank() && r.reasonCode == 0 -> out(RequestRefundResponse(false, "reason required", 8))
            t.refundStatus != null -> out(RequestRefundResponse(false, "refund already requested", 7))
            t.amount >= 0 || store.now() - t.date >= REFUND_DAYS * 86400 -> out(RequestRefundResponse(false, "cannot be refunded", 6))
            else -> { t.refundStatus = "refunded"; store.coins(u, -t.amount, "refund"); out(RequestRefundResponse(true)) }
        }
    }

    // daily reward: one claim a day, the streak's day (1..7) picks the amount the app shows (its remote config
    // `daily_rewards`: 5, 5, 10, 10, 20, 20, 50), doubled for subscribers
    on("GET", "iab/items") {
        val u = me()
        out(UserCoinResponse(true, null, null, u.coins, "facebook" in u.shares, COIN_SKUS.map { CoinPackageMetaItem(it.value, it.key) },
            listOf(DailyRewardItem, SocialShareItem)))
    }
    on("GET", "user/reward/last_enter") {
        val u = me(); val today = store.today()
        out(DailyRewardResponse(true, null, u.rewardDay < today, u.rewardStreak, u.videoRewardDay < today, VIDEO_COINS, true, true))
    }
    on("GET", "user/reward/claim") {
        val u = me(); val today = store.today()
        if (u.rewardDay >= today) return@on out(BaseResponse(false, "already claimed today"))
        u.rewardStreak = if (u.rewardDay == today - 1) u.rewardStreak % 7 + 1 else 1
        u.rewardDay = today
        store.coins(u, DAILY_REWARD_COINS[u.rewardStreak - 1] * (if (u.subscribed) 2 else 1), "daily_free_coin")
        out(BaseResponse(true))
    }
    on("POST", "user/reward/daily_rewarded_video") {
        val u = me()
        if (u.videoRewardDay >= store.today()) return@on out(DailyRewardedVideoResponse(false, "already watched today", 1))
        u.videoRewardDay = store.today(); store.coins(u, VIDEO_COINS, "rewarded_video")
        out(DailyRewardedVideoResponse(true))
    }

    // social shares: a post whose url carries the user's own link pays once per type
    on("GET", "share") {
        val u = me(); val type = q("type") ?: "twitter"
        out(SocialShareStateResponse(true, null, if (type in u.shares) 0 else SHARE_COINS, listOf("/user/${u.id}"), if (type in u.shares) 2 else 0))
    }
    on("POST", "share") {
        val u = me(); val type = q("type") ?: "twitter"; val url = body<SocialShareRequest>().url
        when {
            type in u.shares -> out(SocialShareResponse(false, "already claimed", 2))
            !url.startsWith("http") -> out(SocialShareResponse(false, "not a link", 3))
            else -> { u.shares += type; store.coins(u, SHARE_COINS, "${type}_share"); out(SocialShareResponse(true)) }
        }
    }
    on("GET", "user/facebook_shared") {
        val u = me()
        if ("facebook" in u.shares) return@on out(BaseResponse(false, "already claimed"))
        u.shares += "facebook"; store.coins(u, SHARE_COINS, "facebook_share"); out(BaseResponse(true))
    }

    // coupons and challenge codes
    on("GET", "coupon") {
        val u = me(); val type = q("type")
        out(CouponListResponse(true, null, null, store.coupons.values.filter {
            it.user == u.id && it.used == null && it.expires > store.now() && (type == null || type == "all" || it.type == type || it.type == "generic")
        }.map { store.coupon(it) }, CouponShareUrls(app = "${store.baseUrl()}/user/${u.id}")))
    }
    on("GET", "coupon/history") {
        val u = me()
        out(CouponHistoryListResponse(true, null, null, store.coupons.values.filter { it.user == u.id && (it.used != null || it.expires <= store.now()) }
            .map { store.coupon(it) }))
    }
    on("POST", "coupon/claim") {
        val u = me(); val code = body<ClaimCouponRequest>().code.trim().uppercase()
        val (type, amount) = store.couponCodes[code] ?: return@on out(ClaimCouponResponse(false, "unknown code", 1))
        if (!u.claimedCodes.add("coupon:$code")) return@on out(ClaimCouponResponse(false, "already claimed", 2))
        val c = Store.CouponRec(store.next(), u.id, type, amount, store.now() + 30 * 86400); store.coupons[c.id] = c
        out(ClaimCouponResponse(true, null, null, c.id))
    }
    on("POST", "user/code_claim") {
        val u = me(); val code = body<RedeemChallengeCodeRequest>().discountCode.trim().uppercase()
        if (code.isEmpty()) return@on out(RedeemChallengeCodeResponse(false, "code missing", 1))
        val coins = store.challengeCodes[code] ?: return@on out(RedeemChallengeCodeResponse(false, "unknown code", 2))
        if (u.verified == null) return@on out(RedeemChallengeCodeResponse(false, "verified trainers only", 4))
        if (!u.claimedCodes.add("challenge:$code")) return@on out(RedeemChallengeCodeResponse(false, "already claimed", 3))
        store.coins(u, coins, "code_claim"); out(RedeemChallengeCodeResponse(true))
    }
    on("GET", "user/code_claim/status") {
        val u = me(); val code = store.challengeCodes.keys.first()
        val claims = store.users.values.count { "challenge:$code" in it.claimedCodes }
        val targets = listOf(1, 5, 10)
        out(ChallengeStatusResponse(true, null, code, code, targets.map { ChallengeTarget(claims >= it, "$it", "$it") },
            ChallengeShareUrls(app = "${store.baseUrl()}/user/${u.id}"), "challenge:$code" in u.claimedCodes, claims,
            targets.firstOrNull { it > claims } ?: targets.last(), claims >= targets.last(), store.challengeCodes[code]!!, false, store.now() + 7 * 86400))
    }

    // purchases: coins and the subscription are granted only for a purchase the app posts
    on("POST", "user/iab/googleplay_service") {
        val u = me(); val (sku, token) = purchase(body<AndroidIabRequest>().iabResponse) ?: return@on out(BaseResultCodeResponse(false, "bad purchase", 1))
        val coins = COIN_SKUS[sku] ?: return@on out(BaseResultCodeResponse(false, "unknown product", 2))
        if (store.purchaseTokens.putIfAbsent(token, u.id) != null) return@on out(BaseResultCodeResponse(false, "purchase already used", 3))
        store.coins(u, coins, "purchase"); out(BaseResultCodeResponse(true))
    }
    on("POST", "user/iab/subscription/googleplay_service") {
        val u = me(); val (sku, token) = purchase(body<AndroidIabRequest>().iabResponse) ?: return@on out(BaseResultCodeResponse(false, "bad purchase", 1))
        if (sku != SUBSCRIPTION_SKU) return@on out(BaseResultCodeResponse(false, "unknown product", 2))
        val owner = store.purchaseTokens.getOrPut(token) { u.id }
        if (owner != u.id) return@on out(BaseResultCodeResponse(false, "purchase already used", 3))
        u.subscribed = true; out(BaseResultCodeResponse(true))
    }
    on("POST", "subscription/restore/android") {
        val u = me(); val r = body<AndroidSubscriptionRestoreRequest>()
        val (sku, token) = purchase(r.iabResponse) ?: return@on out(BaseResultCodeResponse(false, "bad purchase", 1))
        val owner = store.purchaseTokens[token]
        when {
            sku != SUBSCRIPTION_SKU || owner == null -> out(BaseResultCodeResponse(false, "no subscription to restore", 2))
            owner != u.id && !r.isConfirmed -> out(BaseResultCodeResponse(false, "owned by another account", 3))
            else -> {
                store.users[owner]?.subscribed = false
                store.purchaseTokens[token] = u.id; u.subscribed = true; out(BaseResultCodeResponse(true))
            }
        }
    }
    on("POST", "subscription/check/android") {
        val u = me(); val tokens = body<AndroidSubscriptionCheckRequest>().purchases.mapNotNull { purchase(it.iabResponse) }
        out(SubscriptionCheckResponse(true, null, u.subscribed || tokens.any { it.first == SUBSCRIPTION_SKU && store.purchaseTokens[it.second] == u.id }))
    }
    on("GET", "subscription/details") {
        val u = me()
        if (!u.subscribed) return@on out(SubscriptionDetailsResponse(false, "not subscribed", 1))
        out(SubscriptionDetailsResponse(true, null, null, packet(u)))
    }
    on("POST", "subscription/packets") {
        val u = me(); body<SubscriptionPacketsRequest>()
        out(SubscriptionPacketsResponse(true, null, null, listOf(packet(u)),
            store.purchaseTokens.values.none { it == u.id }, (u.adsFreeUntil ?: 0) > store.now()))
    }

    // ad removal for coins (less its remove_ads coupons)
    on("GET", "ads_free") {
        val u = me(); val until = u.adsFreeUntil?.takeIf { it > store.now() }
        out(AdRemovalPackageListResponse(true, null, AD_FREE, u.coins, until != null || u.subscribed, until, store.hasCoupon(u, "remove_ads")))
    }
    on("POST", "ads_free") {
        val u = me(); val r = body<AdRemovalRequest>()
        val plan = AD_FREE.firstOrNull { it.name == r.planName } ?: return@on out(BaseResultCodeResponse(false, "no such plan", 1))
        if (store.payWithCoupons(u, r.coupons, "remove_ads", plan.coinAmount, "remove_ads") == null)
            return@on out(BaseResultCodeResponse(false, "not enough coins", 7))
        u.adsFreeUntil = maxOf(u.adsFreeUntil ?: 0, store.now()) + plan.durationDays * 86400L
        out(BaseResultCodeResponse(true))
    }
}
