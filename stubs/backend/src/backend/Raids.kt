// Backend stand-in (tests and the start command): raid rooms, the auto-join queue, reservations and
// their schedules.
package backend

import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import me.dravomex.network.model.*

private const val EXPRESS_COST = 5
private const val EXTRA_ROOM_COST = 10
private const val SLOT_COST = 5
private const val SLOT_CAPACITY = 5

fun Store.info(r: Store.Room, me: Int) = BrideNorInfo(
    r.req.gymId ?: r.id, r.req.gymName, r.id, r.req.gymName,
    r.messages.lastOrNull()?.let { messageItem(it) }, r.req.dex, r.req.eventId, r.req.variantId, r.req.tier,
    null, null, r.activeUntil, r.members.size, me in r.members, "${baseUrl()}/raid/${r.id}", r.req.weatherBoost,
    me == r.host && !r.closed, r.closed || r.activeUntil < now(), r.req.userLimit, r.req.userLimit - r.members.size,
    r.req.pokemonVerified, queue.values.count { it.room == r.id }, reservations.values.count { it.user in r.members && it.dex == r.req.dex },
    users[r.host]!!.hostRatings.average().takeIf { !it.isNaN() }, if (me in r.members) "joined" else null, r.hostState, r.boosted, r.boosted,
    me in r.kicked, r.req.minGuestLevel, r.req.gymTeam, r.req.mostlyVerifiedGuests == true, r.req.onlyVerifiedGuests == true,
    r.req.mostlyHighRatedGuests != null, r.req.onlyHighRatedGuests != null, r.req.currentWeather, r.isPrivate,
    HostRateInfo(r.ratings.containsKey(me to r.host), r.ratings[me to r.host]), GuestRateInfo(me == r.host && r.ratings.keys.any { it.first == me }),
    users[r.host]!!.subscribed)

fun Store.messageItem(m: Message) = BrideNorMessageItem(m.id.toInt(), m.sender, users[m.sender]?.username, null, m.ts, m.text, m.type,
    null, users[m.sender]?.subscribed ?: false)

fun Store.activeRooms(u: Int) = rooms.values.filter { it.host == u && !it.closed && it.activeUntil > now() }

/** Why [u] may not join [r] (the result codes the app's join handler reads), or null when they may. */
fun Store.joinRefusal(r: Store.Room, u: User): Pair<Int?, String>? {
    val rating = u.guestRatings.average().takeIf { !it.isNaN() } ?: 5.0
    val guests = r.members.keys.filter { it != r.host }.mapNotNull { users[it] }
    return when {
        r.closed || r.activeUntil < now() -> 14 to "raid closed"
        u.id in r.kicked -> 15 to "kicked"
        r.hostState != "waiting_requests" -> 13 to "raid already started"
        r.members.size >= r.req.userLimit + 1 -> 6 to "room full"
        u.id in users[r.host]!!.blocked -> null to "blocked"
        queue[u.id]?.room == null && u.id in queue -> 17 to "auto-join active"
        r.req.onlyHighRatedGuests != null && rating < r.req.onlyHighRatedGuests!! -> 18 to "only high rated guests"
        r.req.mostlyHighRatedGuests != null && rating < r.req.mostlyHighRatedGuests!! &&
            guests.count { (it.guestRatings.average().takeIf { a -> !a.isNaN() } ?: 5.0) < r.req.mostlyHighRatedGuests!! } * 2 >= guests.size -> 19 to "mostly high rated guests"
        r.req.onlyVerifiedGuests == true && u.verified != "verified" -> (if (u.verified == null) 21 else 20) to "only verified guests"
        r.req.mostlyVerifiedGuests == true && u.verified != "verified" && guests.count { it.verified != "verified" } * 2 >= guests.size ->
            (if (u.verified == null) 23 else 22) to "mostly verified guests"
        (r.req.minGuestLevel ?: 0) > u.level -> 24 to "level too low"
        (r.req.minGuestLevel ?: 0) > 0 && u.verified == null -> 25 to "level not verified"
        else -> null
    }
}

/** Puts waiting queue users whose criteria fit a new room into it (auto-join). */
fun Store.fillFromQueue(r: Store.Room) {
    for (e in queue.values.filter { it.room == null }) {
        val q = e.req; val u = users[e.user] ?: continue
        val fits = r.req.dex in q.dex && (q.variantId.isEmpty() || r.req.variantId in q.variantId) &&
            (q.gymTeam == null || q.gymTeam == r.req.gymTeam) && (q.onlyVerifiedRooms != true || r.req.pokemonVerified) &&
            (q.onlyVerifiedHosts != true || users[r.host]?.verified != null) && joinRefusal(r, u)?.takeIf { it.first != 17 } == null // 17: their own queueing
        // placed as a join places a guest (its first step and the room's system message)
        if (fits) { r.members[u.id] = now(); r.everyone += u.id; e.room = r.id; r.userStates[u.id] = "will_send_request"
            r.messages += Message(next().toLong(), u.id, u.username, "system", now()) }
    }
}

private fun Store.Room.requiredVotes() = maxOf(1, (members.size - 1) / 2)

fun Store.roomResponse(r: Store.Room, u: User) = BrideNorResponse(true, null, r.members.map { (id, ts) ->
    val m = users[id]!!
    BrideNorMemberItem(id, m.username, m.code, countryName(m.country), stateName(m.country, m.state), cityName(m.country, m.state, m.city), m.level,
        id == r.host, m.hostRatings.average().takeIf { !it.isNaN() }, m.guestRatings.average().takeIf { !it.isNaN() }, m.verified, r.userStates[id], ts,
        UserKickState(u.id in r.kickVotes[id].orEmpty(), r.kickVotes[id]?.size ?: 0, r.requiredVotes()), m.subscribed, id == u.id,
        statusUpdatedAt = r.stateSince[id])
}, r.messages.asReversed().map { messageItem(it) }, // newest first: the room's list is reversed, position 0 next to the input
    // read only: closed, or full for a trainer outside it (the members screen reads it as "room full", the room as "no input")
    r.closed || (u.id !in r.members && r.members.size >= r.req.userLimit + 1), r.req.weatherBoost, u.id == r.host && !r.closed, r.closed,
    r.req.userLimit, r.req.userLimit + 1 - r.members.size, r.req.pokemonVerified, r.req.minGuestLevel)

private val TIPS = BrideNorTipOptions(1, true, 20, listOf(1, 2, 5).map { BrideNorTipOption(it) })

/** What [u] has to rate after a room: the host rates the guests, a guest the host (with tips offered for 4 and 5 stars). */
fun Store.ratingInfo(r: Store.Room, u: User): BrideNorRatingInfo {
    val host = u.id == r.host
    val targets = (if (host) r.everyone - u.id else setOf(r.host)).mapNotNull { users[it] }
    val options = (1..5).map { BrideNorRatingOptions(it, null, if (!host && it >= 4) TIPS else null) }
    return BrideNorRatingInfo(true, null, if (host) BrideNorRatingType.GUEST else BrideNorRatingType.HOST, r.id, r.created, r.req.dex, r.req.tier,
        r.req.variantId, r.req.eventId, r.req.gymName, null, targets.isNotEmpty() && targets.all { r.ratings.containsKey(u.id to it.id) },
        targets.isEmpty(), null, targets.map { BrideNorRatingUser(it.id, it.username, r.ratings[u.id to it.id], it.subscribed) },
        if (host) null else options, if (host) options else null)
}

private fun Call.room() = store.rooms[pi()] ?: throw Fail(404, "no such room")

// a slot id carries its start hour, dex and variant: (hour * 10000 + dex) * 100 + (variant ?: 99)
private fun slotId(hour: Long, dex: Int, variant: Int?) = (hour * 10000 + dex) * 100 + (variant ?: 99)
private fun slotOf(id: Long) = Triple(id / 1_000_000, ((id / 100) % 10000).toInt(), (id % 100).toInt().takeIf { it != 99 })

private fun Store.slots(u: User, dex: Int, variant: Int?, day: LocalDate, tzSeconds: Int): List<ReservationSlotItem> {
    val start = day.atStartOfDay().toEpochSecond(ZoneOffset.UTC) - tzSeconds
    return (10..21).map { h ->
        val hour = start / 3600 + h; val id = slotId(hour, dex, variant)
        val taken = reservations.values.count { it.slot == id }
        ReservationSlotItem(id, hour * 3600, hour * 3600 + 3600, hour * 3600 > now() && taken < SLOT_CAPACITY,
            reservations.values.any { it.slot == id && it.user == u.id }, SLOT_COST)
    }
}

/** The room-create limit as the create route applies it: one room at a time is free, each room already hosted adds EXTRA_ROOM_COST. */
private fun createLimitText(hosted: Int) = if (hosted == 0) "Your first room is free. Each further room you host at the same time costs $EXTRA_ROOM_COST coins more."
    else "One room at a time is free. You host $hosted room${if (hosted == 1) "" else "s"} now, so another costs ${EXTRA_ROOM_COST * hosted} coins (${EXTRA_ROOM_COST * hosted / 2} after a rewarded video)."

fun Api.raidRoutes() {
    on("GET", "raid_room/{id}") { val u = me(); out(BrideNorInfoResponse(true, null, store.info(room(), u.id))) }
    on("POST", "raid_room/create_cost") {
        val u = me(); body<BrideNorCreateCostRequest>()
        val count = store.activeRooms(u.id).size
        out(BrideNorCreateCostResponse(OptionCost(true, EXPRESS_COST), BooleanHolder(true), OptionCost(true, 3), OptionCost(true, 6),
            RatingOptionCost(true, 3, 4.0), RatingOptionCost(true, 6, 4.5), MinGuestLevelOption(true, listOf(20, 30, 40).map { LevelCost(it, it / 10) }),
            HostInfo(u.verified, u.hostRatings.average().takeIf { !it.isNaN() }), count > 0, count,
            store.hasCoupon(u, "raid_room_create"),
            me.dravomex.subscription.model.SubscriptionInfo(me.dravomex.subscription.model.SubscriptionState.Usable).takeIf { u.subscribed },
            CreateLimitOptions(count > 0, EXTRA_ROOM_COST * count, true, EXTRA_ROOM_COST * count / 2, createLimitText(count))))
    }
    on("GET", "raid_room") {
        val u = me(); val now = store.now(); val tiers = q("tier")?.split(',')?.mapNotNull { it.toIntOrNull() }
        val rooms = store.rooms.values.filter { r ->
            val host = store.users[r.host]!!; val rating = host.hostRatings.average().takeIf { !it.isNaN() } ?: 0.0
            (!r.isPrivate || u.id in r.members) && u.id !in host.blocked && r.host !in u.blocked &&
                (qi("dex") == null || r.req.dex == qi("dex")) && (qi("variant") == null || r.req.variantId == qi("variant")) &&
                (tiers.isNullOrEmpty() || r.req.tier in tiers) && (q("only_empty") != "true" || r.members.size == 1) &&
                (q("only_active") == "false" || (!r.closed && r.activeUntil > now)) &&
                (qi("min_room_capacity") == null || r.req.userLimit >= qi("min_room_capacity")!!) &&
                (qi("max_room_capacity") == null || r.req.userLimit <= qi("max_room_capacity")!!) &&
                (q("gym_team") == null || r.req.gymTeam?.name.equals(q("gym_team"), true)) &&
                (q("weather_boost") == null || (r.req.weatherBoost == true) == (q("weather_boost") == "boosted")) &&
                (q("min_host_rating") == null || rating >= q("min_host_rating")!!.toDouble()) &&
                (q("only_verified_hosts") != "true" || host.verified != null) &&
                (qi("min_guest_level") == null || (r.req.minGuestLevel ?: 0) >= qi("min_guest_level")!!)
        }.sortedWith(compareByDescending<Store.Room> { it.boosted }.thenByDescending { it.created })
        val res = store.reservations.values.firstOrNull { it.user == u.id && slotOf(it.slot).first * 3600 in now - 3600..now }
        out(BrideNorListResponse(true, 0, null, rooms.map { store.info(it, u.id) },
            res?.let { UserReservationItem(it.id, it.dex, it.variant, slotOf(it.slot).first * 3600, slotOf(it.slot).first * 3600 + 3600, it.cost) },
            store.raidExperiment(u)))
    }
    on("GET", "raid_room/joined") {
        val u = me()
        out(BrideNorListResponse(true, 0, null, store.rooms.values.filter { u.id in it.members && !it.closed }.map { store.info(it, u.id) }))
    }
    on("GET", "raid_room/last_messages") {
        val u = me()
        out(LastRaidMessagesResponse(true, null, store.rooms.values.filter { u.id in it.members && it.messages.isNotEmpty() }
            .sortedByDescending { it.messages.last().ts }.map { store.info(it, u.id) } + store.gymItems(u)))
    }
    on("POST", "raid_room/create_options") {
        val u = me(); val r = body<BrideNorCreateOptionsRequest>()
        val variant = store.rooms.values.filter { it.req.dex == r.dex }.groupingBy { it.req.variantId }.eachCount().maxByOrNull { it.value }?.key
        val manual = UserCapability(u.verified != null, if (u.verified == null) "verified hosts only" else null)
        out(BrideNorCreateOptionsResponse(true, null, variant, RoomOption(true, true), RoomOption(true, true), RoomOption(true, true),
            manual, manual, manual, manual))
    }
    on("POST", "raid_room/create") {
        val u = me(); val r = body<CreateBrideNorRequest>()
        val count = store.activeRooms(u.id).size
        val cost = (if (count > 0) EXTRA_ROOM_COST * count / (if (r.roomLimitAdWatched == true) 2 else 1) else 0) +
            (if (r.roomBoost == true) EXPRESS_COST else 0) + (if (r.onlyVerifiedGuests == true) 6 else if (r.mostlyVerifiedGuests == true) 3 else 0) +
            (if (r.onlyHighRatedGuests != null) 6 else if (r.mostlyHighRatedGuests != null) 3 else 0) + (r.minGuestLevel ?: 0) / 10
        when {
            r.gymName.isBlank() || r.userLimit !in 1..20 || r.remainingMinutes !in 1..60 -> out(CreateBrideNorResponse(false, "invalid room", null, 1))
            store.payWithCoupons(u, r.coupons, "raid_room_create", cost, "create_room") == null -> out(CreateBrideNorResponse(false, "not enough coins", null, 2))
            else -> {
                val room = Store.Room(store.next(), u.id, r, store.now()); store.rooms[room.id] = room
                store.fillFromQueue(room)
                out(CreateBrideNorResponse(true, null, room.id))
            }
        }
    }
    on("GET", "raid_room/messages/{id}") { val u = me(); out(store.roomResponse(room(), u)) }
    on("GET", "raid_room/members/{id}") {
        val u = me(); val r = room()
        out(BrideNorMembersResponse(true, null, store.roomResponse(r, u), BrideNorInfoResponse(true, null, store.info(r, u.id))))
    }
    on("POST", "raid_room/vote_kick") {
        val u = me(); val v = body<BrideNorVoteKickRequest>(); val r = store.rooms[v.roomId] ?: throw Fail(404, "no such room")
        when {
            u.id !in r.members -> return@on out(BrideNorVoteKickResponse(false, "not in room", 1))
            v.reportedUserId !in r.members || v.reportedUserId == u.id -> return@on out(BrideNorVoteKickResponse(false, "reported user not in room", 2))
            v.reportedUserId == r.host -> return@on out(BrideNorVoteKickResponse(false, "host cannot be kicked", 4))
        }
        val votes = r.kickVotes.getOrPut(v.reportedUserId) { mutableSetOf() }
        if (!votes.add(u.id)) return@on out(BrideNorVoteKickResponse(false, "already voted", 3))
        if (u.id == r.host && store.users[r.host]!!.subscribed || votes.size >= r.requiredVotes()) {
            r.members.remove(v.reportedUserId); r.kicked += v.reportedUserId; r.kickVotes.remove(v.reportedUserId)
            r.messages += Message(store.next().toLong(), v.reportedUserId, store.users[v.reportedUserId]?.username, "kicked", store.now())
        }
        out(BrideNorVoteKickResponse(true))
    }
    on("POST", "raid_room/nudge/{id}") {
        val u = me(); val r = room(); val target = body<NudgeRequest>().userId
        when {
            u.id != r.host -> return@on out(NudgeResponse(false, "host only", 1))
            target !in r.members || target == u.id -> return@on out(NudgeResponse(false, "not a guest", 2))
            r.closed -> return@on out(NudgeResponse(false, "room closed", 3))
            r.messages.any { it.type == "nudge" && it.sender == target } -> return@on out(NudgeResponse(false, "already nudged", 4))
        }
        r.messages += Message(store.next().toLong(), target, store.users[target]?.username, "nudge", store.now())
        out(NudgeResponse(true))
    }
    on("POST", "raid_room/leave/{id}") {
        val u = me(); val r = room()
        if (u.id !in r.members || u.id == r.host) return@on out(LeaveCloseBrideNorResponse(false, "not a guest"))
        r.members.remove(u.id)
        r.messages += Message(store.next().toLong(), u.id, u.username, "leave", store.now())
        out(LeaveCloseBrideNorResponse(true, null, store.ratingInfo(r, u)))
    }
    on("POST", "raid_room/close/{id}") {
        val u = me(); val r = room()
        if (u.id != r.host || r.closed) return@on out(LeaveCloseBrideNorResponse(false, "host only"))
        r.closed = true
        store.queue.values.removeIf { it.room == r.id }
        (r.members.keys - u.id).forEach { g -> store.dialogs += g to RatingAlert(store.ratingInfo(r, store.users[g]!!)) }
        out(LeaveCloseBrideNorResponse(true, null, store.ratingInfo(r, u)))
    }
    on("GET", "rating/history") {
        val u = me(); val mine = store.rooms.values.filter { u.id in it.everyone }
        out(BrideNorRatingHistoryResponse(true, null, mine.map { store.ratingInfo(it, u) }))
    }
    on("POST", "rating/rate/{id}") {
        val u = me(); val r = room(); val req = body<BrideNorRatingRequest>()
        val targets = if (req.type == "rate_host") setOf(r.host) else r.everyone - r.host
        if (u.id !in r.everyone || (req.type == "rate_host") == (u.id == r.host)) return@on out(RatingResponse(false, "not allowed", 2))
        val list = req.ratings.filter { it.userId in targets && it.rate.value in 1..5 && !r.ratings.containsKey(u.id to it.userId) }
        if (list.isEmpty()) return@on out(RatingResponse(false, "already rated", 1))
        val tips = list.sumOf { it.rate.tipAmount ?: 0 }
        if (tips > 0 && !store.coins(u, -tips, "give_tip")) return@on out(RatingResponse(false, "not enough coins", 3))
        for (x in list) {
            val t = store.users[x.userId]!!; r.ratings[u.id to t.id] = x.rate.value
            (if (req.type == "rate_host") t.hostRatings else t.guestRatings) += x.rate.value
            val tip = x.rate.tipAmount ?: 0
            if (tip > 0) {
                store.coins(t, tip, "rating")
                store.dialogs += t.id to ReceivedTipAlert(tip, store.now(), r.req.dex, r.req.variantId, store.next())
            }
        }
        out(RatingResponse(true))
    }
    on("POST", "raid_room/join/{id}") {
        val u = me(); val r = room()
        if (u.id in r.members) return@on out(JoinBrideNorResponse(true))
        store.joinRefusal(r, u)?.let { return@on out(JoinBrideNorResponse(false, it.second, it.first)) }
        r.members[u.id] = store.now(); r.everyone += u.id
        // a guest's first step: about to send the host a friend request (the coordinator's "just joined")
        r.userStates[u.id] = "will_send_request"
        r.messages += Message(store.next().toLong(), u.id, u.username, "system", store.now())
        out(JoinBrideNorResponse(true))
    }
    on("POST", "raid_room/messages/{id}") {
        val u = me(); val r = room(); val text = body<SendMessageBody>().messageContent
        if (u.id !in r.members || r.closed) return@on out(SendMessageResponse(false, "not a member"))
        if (text.isNullOrBlank()) return@on out(SendMessageResponse(false, "empty message"))
        r.messages += Message(store.next().toLong(), u.id, text, "text", store.now())
        out(SendMessageResponse(true))
    }
    on("POST", "raid_room/privacy/{id}") {
        val u = me(); val r = room()
        if (u.id != r.host) return@on out(UpdateBrideNorPrivacyResponse(false, "host only", 3))
        val p = body<UpdateBrideNorPrivacyRequest>().isPrivate
        if (p == r.isPrivate) return@on out(UpdateBrideNorPrivacyResponse(false, "unchanged", 2))
        r.isPrivate = p; out(UpdateBrideNorPrivacyResponse(true))
    }
    on("POST", "raid_room/boost/{id}") {
        val u = me(); val r = room()
        when {
            u.id != r.host -> out(BoostRaidResult(false, "host only", 1))
            r.boosted -> out(BoostRaidResult(false, "already boosted", 2))
            !store.coins(u, -EXPRESS_COST, "raid_room_boost") -> out(BoostRaidResult(false, "not enough coins", 13))
            else -> { r.boosted = true; out(BoostRaidResult(true)) }
        }
    }
    on("POST", "raid_room/quick_action/{id}") {
        val u = me(); val r = room(); val a = body<QuickActionRequest>()
        if (u.id !in r.members) return@on out(BaseResponse(false, "not a member"))
        // the host moves the room through its states (waiting_requests, raid_starting, raid_completed), a guest its own (adding_host, ...)
        if (a.action == "state") if (u.id == r.host) r.hostState = a.value else r.userStates[u.id] = a.value
        r.messages += Message(store.next().toLong(), u.id, "${a.action}:${a.value}", "quick_action", store.now())
        out(BaseResponse(true))
    }
    on("POST", "raid_room/something_went_wrong") {
        val u = me(); val a = body<NotifySomethingWentWrongRequest>()
        val r = store.rooms[a.roomId]?.takeIf { u.id in it.members } ?: return@on out(NotifySomethingWentWrongResponse(false, 1))
        r.messages += Message(store.next().toLong(), u.id, a.actionId, "something_went_wrong", store.now())
        out(NotifySomethingWentWrongResponse(true))
    }
    on("POST", "raid_room/host_reward/{id}") {
        val u = me(); val r = room(); val shots = body<HostClaimRewardRequest>().screenshotPaths
        when {
            u.id != r.host -> out(HostClaimRewardResponse(false, "host only", 1))
            shots.isEmpty() -> out(HostClaimRewardResponse(false, "screenshots required", 2))
            r.messages.any { it.type == "host_reward" } -> out(HostClaimRewardResponse(false, "already claimed", 3))
            else -> {
                store.coins(u, r.members.size - 1, "reward")
                r.messages += Message(store.next().toLong(), u.id, null, "host_reward", store.now())
                out(HostClaimRewardResponse(true))
            }
        }
    }
    on("GET", "raid_room/filter_options") {
        val u = me()
        out(RaidFilterOptionsResponse(true, null, store.rooms.values.filter { !it.closed && it.activeUntil > store.now() }.map { it.req.dex }.distinct().size,
            true, true, true, true, true, 4.0, true, true, 4.0, true, listOf(20, 30, 40),
            FilterUser(u.verified, u.level, u.guestRatings.average().takeIf { !it.isNaN() })))
    }
    on("GET", "raid_room/recognition_fallback") {
        val u = me()
        // falls back to server recognition for a host whose rooms were mostly created with a manually picked pokemon
        val own = store.rooms.values.filter { it.host == u.id }
        out(ServerRaidRecognitionFallbackStateResponse(true, null, own.count { it.req.manualPokemonReason != null } * 2 > own.size))
    }

    // auto-join queue
    on("POST", "auto_join/join") {
        val u = me(); val r = body<JoinQueueRequest>()
        if (r.dex.isEmpty()) return@on out(JoinQueueResponse(false, "no pokemon chosen", 1))
        if (store.queue[u.id]?.let { it.room == null } == true) return@on out(JoinQueueResponse(false, "already in queue", 2)) // (placed: queued no more)
        val cost = if (r.videoDiscountEnabled == true) 0 else r.dex.size
        if (store.payWithCoupons(u, r.coupons, "auto_join", cost, "auto_join") == null) return@on out(JoinQueueResponse(false, "not enough coins", 7))
        store.queue[u.id] = Store.QueueEntry(u.id, r, store.now())
        store.rooms.values.filter { !it.closed }.forEach { store.fillFromQueue(it) }
        out(JoinQueueResponse(true, null, null, 5000))
    }
    on("POST", "auto_join/leave") {
        val u = me()
        if (store.queue.remove(u.id) == null) out(LeaveQueueResponse(false, "not in queue", 1)) else out(LeaveQueueResponse(true))
    }
    on("GET", "auto_join/info") {
        val u = me(); val e = store.queue[u.id]
        // a guest the queue has placed in a room is queued no more (the entry stays only as the room's auto-joined record)
        out(QueueInfoResponse(true, null, 5000, e != null && e.room == null, e?.req?.dex, e?.req?.variantId,
            AutoJoinCriteriaCosts(1, OptionCost(true, 1), MinGuestLevelOption(true, listOf(LevelCost(20, 1))), RatingOptionCost(true, 1, 4.0),
                MinHostRatingOptionCost(true, 1, 4.0), OptionCost(true, 1), VerifiedHostsOption(true, 1), OptionCost(true, 1),
                WeatherBoostOption(true, 1, true, 0), VideoDiscountOption(true, 0, store.txs.any { it.user == u.id && it.kind == "rewarded_video" && it.date / 86400 == store.today() })),
            UserGuestInfo(u.verified, u.level, u.guestRatings.average().takeIf { !it.isNaN() }),
            store.coupons.values.any { it.user == u.id && it.used == null && it.type == "auto_join" }, null,
            COIN_SKUS.map { CoinPackageMetaItem(it.value, it.key) }))
    }
    on("GET", "auto_join/check") {
        val u = me(); val e = store.queue[u.id]
        // kicked from the room the queue placed them in: their queueing ends, and the check answers as the app reads it
        // (a failure with result code 1, out of the queue: the compiled poll then re-reads auto_join/info and shows the filter step)
        if (e?.room?.let { store.rooms[it]?.kicked?.contains(u.id) } == true) {
            store.queue.remove(u.id)
            return@on out(CheckQueueResponse(false, "kicked", 1, false, null, store.queue.size, 5000))
        }
        out(CheckQueueResponse(true, null, null, e != null, e?.room, store.queue.size, 5000,
            store.queue.values.flatMap { q -> q.req.dex.map { it to q.user } }.groupBy { it.first }.map { AutoJoinQueuePositionItem(it.key, null, it.value.size) }))
    }
    on("POST", "auto_join/test_notification") {
        val u = me(); val t = body<AutoJoinNotificationTestRequest>().registrationToken ?: u.token
        out(BaseResponse(t != null, if (t == null) "no registration token" else null))
    }
    on("GET", "auto_join/video_discount") {
        val u = me()
        out(AutoJoinVideoDiscountStateResponse(true, store.txs.any { it.user == u.id && it.kind == "rewarded_video" && it.date / 86400 == store.today() }))
    }

    // reservations
    on("POST", "reservation_schedule") {
        val u = me(); val o = Json.parseToJsonElement(raw.ifBlank { "{}" }).jsonObject
        when {
            "date" in o -> {
                val r = body<ReservationDayScheduleRequest>()
                out(ReservationDayScheduleResponse(true, null, store.slots(u, r.dex, r.variant, LocalDate.parse(r.date), r.timeZoneUtcDiffSeconds)))
            }
            "dex" in o -> {
                val r = body<ReservationScheduleRequest>(); val today = LocalDate.ofEpochDay(store.today())
                out(ReservationScheduleResponse(true, null, (0L..6L).map { today.plusDays(it).toString() },
                    store.slots(u, r.dex, r.variant, today, r.timeZoneUtcDiffSeconds), store.hasCoupon(u, "reservation")))
            }
            else -> out(ScheduledPokemonResponse(true, null, store.rooms.values.map { it.req.dex to it.req.variantId }.distinct()
                .map { ScheduledPokemonItem(it.first, it.second) }))
        }
    }
    on("POST", "reservation/reserve/{slot}") {
        val u = me(); val id = p().toLongOrNull() ?: throw Fail(404, "no such slot"); val (hour, dex, variant) = slotOf(id)
        val r = body<ReservationReserveRequest>()
        when {
            hour * 3600 <= store.now() || store.reservations.values.count { it.slot == id } >= SLOT_CAPACITY -> out(ReservationReserveResponse(false, "slot not available", 1))
            store.reservations.values.any { it.slot == id && it.user == u.id } -> out(ReservationReserveResponse(false, "already reserved", 2))
            r.cost != SLOT_COST -> out(ReservationReserveResponse(false, "cost changed", 3, SLOT_COST))
            else -> {
                val paid = store.payWithCoupons(u, r.coupons, "reservation", SLOT_COST, "reservation")
                    ?: return@on out(ReservationReserveResponse(false, "not enough coins", 4))
                val res = Store.Reservation(store.next().toLong(), u.id, id, dex, variant, paid)
                store.reservations[res.id] = res
                out(ReservationReserveResponse(true))
            }
        }
    }
    on("GET", "reservation") {
        val u = me()
        out(UserReservationResponse(true, null, u.coins, store.reservations.values.filter { it.user == u.id }.map {
            val h = slotOf(it.slot).first
            UserReservationItem(it.id, it.dex, it.variant, h * 3600, h * 3600 + 3600, it.cost)
        }))
    }
    on("DELETE", "reservation/{id}") {
        val u = me(); val r = store.reservations[p().toLongOrNull()]?.takeIf { it.user == u.id }
            ?: return@on out(ReservationDeleteResponse(false, "no such reservation", 1))
        val refund = if (slotOf(r.slot).first * 3600 > store.now()) r.cost else 0
        // an unconfirmed cancel is answered with the refund it would give, for the user to confirm (code 2)
        if (q("confirmed") != "true") return@on out(ReservationDeleteResponse(false, null, 2, refund))
        store.reservations.remove(r.id)
        store.coins(u, refund, "refund")
        out(ReservationDeleteResponse(true, null, null, refund))
    }
    on("POST", "reservation/test_notification") {
        val u = me(); val t = body<ReservationNotificationTestRequest>().registrationToken ?: u.token
        out(BaseResponse(t != null, if (t == null) "no registration token" else null))
    }
    on("GET", "reservation/tos") {
        val u = me()
        out(ReservationTosResponse(true, null, listOf(ReservationTosParagraph("$SLOT_COST", "$SLOT_CAPACITY")), store.hasCoupon(u, "reservation")))
    }
}
