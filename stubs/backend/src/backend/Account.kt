// Backend stand-in (tests and the start command): accounts and sessions, own settings, blocking,
// reports, feedback, geography, server dialogs and the client config.
package backend

import me.dravomex.network.model.*
import me.dravomex.subscription.model.UserSubscriptionInfo

fun Api.accountRoutes() {
    on("POST", "auth/register") {
        val r = body<RegisterRequest>()
        when {
            r.email.isNullOrBlank() || r.password.isNullOrBlank() || r.username.isNullOrBlank() ->
                out(AuthResponse(false, null, "email, password and username are required", 1))
            store.byEmail(r.email) != null -> out(AuthResponse(false, null, "email already registered", 2))
            store.users.values.any { it.username.equals(r.username, true) } -> out(AuthResponse(false, null, "username taken", 3))
            else -> {
                val u = User(store.next(), r.email!!, r.password!!, r.username!!, r.level, r.welsaLix, r.country, r.state, r.city)
                u.token = r.registrationToken
                store.users[u.id] = u
                out(AuthResponse(true, SessionResponse(u.id, store.login(u, this))))
            }
        }
    }
    on("POST", "auth/login") {
        val r = body<LoginRequest>()
        val u = store.byEmail(r.email)?.takeIf { it.password == r.password }
        if (u == null) out(AuthResponse(false, null, "wrong email or password", 1))
        else {
            r.registrationToken?.let { u.token = it }
            out(AuthResponse(true, SessionResponse(u.id, store.login(u, this))))
        }
    }
    on("POST", "auth/logout") {
        me()
        cookie("session")?.let { store.sessions.remove(it) }
        setCookies += "userid=; Path=/; Max-Age=0"
        setCookies += "session=; Path=/; Max-Age=0"
        out(AuthResponse(true))
    }
    on("POST", "forget_password") {
        val email = body<ResetPasswordRequest>().email
        if (store.byEmail(email) == null) out(BaseResponse(false, "unknown email"))
        else { store.resetRequests += email; out(BaseResponse(true)) }
    }
    on("POST", "fcm_register") {
        val r = body<FcmRegisterRequest>()
        user()?.token = r.registrationToken
        out(FcmRegisterResponse(true))
    }
    on("GET", "client_config/config.json") { out(ClientConfigResponse(store.users.isNotEmpty())) }

    on("GET", "user") { val u = me(); out(UserProfileResponse(true, null, store.profile(u, u), UserSubscriptionInfo(u.subscribed))) }
    on("GET", "user/{id}") {
        val u = me(); val other = store.users[pi()]?.takeIf { u.id !in it.blocked } ?: return@on out(UserProfileResponse(false, "no such user"))
        out(UserProfileResponse(true, null, store.profile(other, u), UserSubscriptionInfo(u.subscribed)))
    }
    on("GET", "user/account_info") { out(AccountInfoResponse(true, null, AccountInfo(me().email))) }
    on("PUT", "user") {
        val u = me()
        val r = partialBody<EditUserProfileRequest>()
        if (r.username != null && store.users.values.any { it !== u && it.username.equals(r.username, true) })
            return@on out(EditUserProfileResponse(false, "username taken"))
        r.username?.let { u.username = it }; r.welsaLix?.let { u.code = it }; r.level?.let { u.level = it }
        r.country?.let { u.country = it }; r.state?.let { u.state = it }; r.city?.let { u.city = it }
        r.description?.let { u.description = it }
        out(EditUserProfileResponse(true))
    }
    on("POST", "user/change_email") {
        val u = me(); val r = body<EditEmailRequest>()
        when {
            r.password != u.password -> out(EditEmailResponse(false, "wrong password", 2))
            store.byEmail(r.newEmail) != null -> out(EditEmailResponse(false, "email already registered", 1))
            else -> { u.email = r.newEmail; out(EditEmailResponse(true)) }
        }
    }
    on("GET", "user/settings/privacy") { val u = me(); out(PrivacySettingsResponse(true, null, PrivacySettings(u.isPrivate, u.messageOnlyFriends))) }
    on("POST", "user/settings/privacy") {
        val u = me(); val r = body<PrivacySettings>()
        u.isPrivate = r.isPrivate; u.messageOnlyFriends = r.messageOnlyByFriends
        out(UpdatePrivacySettingsResponse(true))
    }
    on("GET", "user/live_location") {
        val l = me().location
        out(UserLocationResponse(l != null, null, l?.first, l?.second, l?.third))
    }
    on("POST", "user/live_location") {
        val r = body<UserLocationRequest>()
        me().location = Triple(r.latitude, r.longitude, store.now())
        out(BaseResponse(true))
    }
    on("POST", "user/rank") { me().rank = body<UpdateUserRankRequest>().rank; out(BaseResultCodeResponse(true)) }
    on("POST", "user/verify") {
        val u = me(); val r = body<VerifyProfileRequest>()
        // screenshots are taken as proof; the stated name and code must match the profile. What the app could not
        // confirm from the screenshots (verified false) waits for a manual review: "pending"
        if (!r.trainerName.equals(u.username, true) || r.welsaLix != u.code) out(BaseResponse(false, "profile data does not match"))
        else { u.level = r.level; u.verified = if (r.verified) "verified" else "pending"; out(BaseResponse(true)) }
    }
    on("GET", "user/recap") {
        val u = me()
        val ready = store.rooms.values.any { u.id in it.members }
        out(RecapInfoResponse(true, if (ready) listOf(RecapInfo("${store.baseUrl()}/recap/${u.id}")) else emptyList()))
    }
    on("POST", "user/report") {
        val u = me(); val r = body<UserReportRequest>()
        if (r.reportedUserId !in store.users || r.reportedUserId == u.id) return@on out(UserReportResponse(false, "no such user", 1))
        store.reports += Triple(u.id, r.reportedUserId, r.reportType)
        out(UserReportResponse(true))
    }
    on("GET", "user/block") {
        val u = me()
        out(BlockedUsersResponse(true, null, u.blocked.mapNotNull { store.users[it]?.let(store::profileItem) }))
    }
    on("POST", "user/block") {
        val u = me(); val r = body<UserBlockRequest>()
        if (r.userId !in store.users) return@on out(BaseResponse(false, "no such user"))
        if (r.unblock) u.blocked -= r.userId else u.blocked += r.userId
        out(BaseResponse(true))
    }
    on("POST", "user/feedback") {
        val r = body<FeedbackRequest>()
        if (r.rating !in 0..5) return@on out(BaseResponse(false, "rating must be 0 (none) to 5"))
        store.feedback += me().id to r.feedback
        out(BaseResponse(true))
    }

    on("GET", "geo") { out(CountryResponse(true, null, store.geo.mapIndexed { i, c -> LocationItem(i + 1, c.first, c.second) })) }
    on("GET", "promoted_users/country_codes") {
        out(CountryResponse(true, null, store.geo.mapIndexed { i, c -> LocationItem(i + 1, c.first, c.second) }
            .filter { c -> store.users.values.any { it.country == c.id && it.promotedUntil > store.now() } }))
    }
    on("GET", "geo/{country}") {
        val c = store.geo.getOrNull(pi() - 1) ?: throw Fail(404, "no such country")
        out(StateResponse(true, null, c.third.mapIndexed { i, s -> LocationItem(i + 1, null, s.first) }))
    }
    on("GET", "geo/{country}/{state}") {
        val s = store.geo.getOrNull(pi(0) - 1)?.third?.getOrNull(pi(1) - 1) ?: throw Fail(404, "no such state")
        out(CityResponse(true, null, s.second.mapIndexed { i, c -> LocationItem(i + 1, null, c) }))
    }

    on("GET", "promotion/banner") { me(); J.encodeToString(InAppBannerAd.serializer(), store.banner ?: NoFill) }
    on("GET", "dialog/active") {
        val u = me()
        val alert = store.dialogs.firstOrNull { it.first == u.id && store.alertKey(it.second) !in u.acked }?.second
            ?: return@on "{}"
        J.encodeToString(ServerAlertResponse.serializer(), alert)
    }
    on("POST", "dialog/ack") {
        val u = me(); val r = body<ServerAlertAckRequest>()
        u.acked += "${r.type}:${r.objectId}"
        out(BaseResponse(true))
    }
}

/** [u]'s profile as [viewer] sees it: coins only for oneself, published pokemon hidden on a private profile of a non-friend. */
fun Store.profile(u: User, viewer: User): UserProfile {
    val open = u === viewer || !u.isPrivate || friendship(u.id, viewer.id) != null
    return UserProfile(u.id, u.username, u.code, u.level, countryName(u.country), u.country, stateName(u.country, u.state), u.state,
        cityName(u.country, u.state, u.city), u.city, u.description, if (u === viewer) u.coins else 0, "facebook" in u.shares,
        if (open) published.filter { it.value.first == u.id }.keys.mapNotNull { pokemonItem(it) } else null,
        u.hostRatings.average().takeIf { !it.isNaN() }, u.guestRatings.average().takeIf { !it.isNaN() }, u.verified, friendStatus(viewer.id, u.id),
        friendRequests.values.firstOrNull { setOf(it.from, it.to) == setOf(viewer.id, u.id) }?.id, friendship(viewer.id, u.id)?.id,
        u.isPrivate, u.id in viewer.blocked, u.messageOnlyFriends, u.rank, rooms.values.any { u.id in it.members }, UserSubscriptionInfo(u.subscribed))
}

fun Store.baseUrl() = "http://127.0.0.1:$port"

fun Store.profileItem(u: User) = ProfileItem(u.id, u.username, u.code, countryName(u.country), stateName(u.country, u.state),
    cityName(u.country, u.state, u.city), u.level, u.verified, u.subscribed)

/** The ack key of a dialog: its type and object id, as the app sends them back in dialog/ack. */
fun Store.alertKey(a: ServerAlertResponse): String = when (a) {
    is SimpleAlert -> "simple:${a.objectId}"
    is ReceivedTipAlert -> "receive_tip:${a.objectId}"
    is IapPromotionAlert -> "iap_promotion:${a.objectId}"
    is CouponRefundAlert -> "coupon_refund:${a.couponId}"
    is FriendshipRequestAlert -> "invite_pokemate:${a.userId}"
    is RatingAlert -> "give_rating:${a.ratingOptions.brideNorId}"
    is InviteCollaborativeFriendshipTrackerAlert -> "invite_collaborative_friendship_tracker:${a.userId}"
    else -> a.toString()
}
