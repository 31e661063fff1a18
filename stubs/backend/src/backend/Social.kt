// Backend stand-in (tests and the start command): direct chats, friends and their requests,
// friendship trackers, promoted users, trainer search, clans with their channels, elite raid gyms.
package backend

import me.dravomex.model.Coordinate
import me.dravomex.network.model.*

private fun Store.convUser(id: Int) = users[id]!!.let { ConversationUser(it.id, it.username, it.description, it.subscribed) }

private fun Store.convItem(c: Store.Conversation, me: Int) = ConversationItem(c.id, c.messages.lastOrNull()?.let {
    ConversationMessage(me in it.readBy || it.sender == me, it.text, null, it.ts, it.sender.toLong(), users[it.sender]?.username)
}, convUser(c.other(me)))

/** The conversation named by [key]: its own id, else the other user's id (created on first use). */
fun Store.conversation(me: User, key: Int): Store.Conversation {
    conversations[key]?.takeIf { me.id == it.a || me.id == it.b }?.let { return it }
    if (key == me.id || key !in users) throw Fail(404, "no such conversation")
    return conversations.values.firstOrNull { it.other(me.id) == key && (it.a == me.id || it.b == me.id) }
        ?: Store.Conversation(1_000_000 + next(), me.id, key).also { conversations[it.id] = it }
}

private fun Store.requestItem(r: Store.FriendRequest, other: Int) = users[other]!!.let {
    FriendshipRequestItem(it.id, r.id, it.username, it.isPrivate, it.level, it.verified, it.subscribed)
}

fun Store.friendStatus(me: Int, other: Int) = when {
    friendship(me, other) != null -> FriendshipStatus.Friends
    friendRequests.values.any { it.from == me && it.to == other } -> FriendshipStatus.RequestSent
    friendRequests.values.any { it.from == other && it.to == me } -> FriendshipStatus.PendingResponse
    else -> FriendshipStatus.NotFriends
}

private fun Store.channelItem(m: Message, admin: Int?) = ChannelMessageItem(m.id.toString(), m.sender == admin, TextMessagePayload(m.text),
    m.type, m.sender, users[m.sender]?.username, m.ts, users[m.sender]?.subscribed ?: false)

private fun Store.clanInfo(c: Store.Clan, me: Int) = ClanInfo(c.id, c.name, c.description, c.admin, c.location, null, c.logo, c.color,
    c.worldwide, c.members.size, MAX_CLAN, "${baseUrl()}/clan/${c.token}",
    ClanChannelInfo(c.channels.entries.first().let { MessageChannel(it.key, it.value.first) }, c.channels.map { MessageChannel(it.key, it.value.first) }),
    if (me == c.admin) c.requests.map { (rid, uid) -> users[uid]!!.let { ClanJoinRequestItem(rid, it.id, it.username, it.verified != null, it.level, it.subscribed) } } else null,
    c.members.mapNotNull { users[it] }.map { ClanMemberItem(it.id, it.level, it.verified != null, it.username, it.id == c.admin, it.subscribed) },
    me !in c.members && me !in c.banned && c.members.size < MAX_CLAN,
    c.requests.entries.firstOrNull { it.value == me }?.let { ClanJoinStatus(it.key, "pending") })

private const val MAX_CLAN = 50

private fun Call.clan(id: String = p()) = store.clans[id]?.takeIf { !it.isGym } ?: throw Fail(404, "no such clan")
private fun Call.gym(id: String = p()) = store.clans[id]?.takeIf { it.isGym } ?: throw Fail(404, "no such gym")

fun Store.gymItems(u: User) = clans.values.filter { it.isGym && u.id in it.members }.map { g ->
    val (cid, ch) = g.channels.entries.first().let { it.key to it.value }
    UserEliteRaidGymItem(g.id, g.name, g.members.size, cid, EliteRaidGymMessageChannelPreview(cid, ch.first, ch.second.lastOrNull()?.let { channelItem(it, null) }))
}

/** A joined clan's row: its channel, where it has one (the clan list opens it), with the channel's last message. */
private fun Store.joinedClanItem(c: Store.Clan) = UserJoinedClanItem(c.id, c.name, c.admin, c.logo, c.color, c.members.size, MAX_CLAN,
    c.channels.entries.firstOrNull()?.let { (cid, ch) -> ClanMessageChannelPreview(cid, ch.first, ch.second.lastOrNull()?.let { channelItem(it, c.admin) }) })

private fun Call.postToChannel(c: Store.Clan, channel: MutableList<Message>, u: User): Boolean {
    if (u.id !in c.members) return false
    val r = body<ChannelMessagePayload>()
    // a trainer's post ("text") is listed as a text message ("t"), beside the channel's own notices ("s")
    channel += Message(store.next().toLong(), u.id, r.messageContent, if (r.messageType == "text") "t" else r.messageType, store.now())
    return true
}

fun Api.socialRoutes() {
    // direct chats
    on("GET", "chat") {
        val u = me(); val archived = q("is_archive") == "true"
        out(ConversationListResponse(true, null, store.conversations.values
            .filter { (it.a == u.id || it.b == u.id) && it.messages.isNotEmpty() && (u.id in it.archivedBy) == archived }
            .sortedByDescending { it.messages.last().ts }.map { store.convItem(it, u.id) }))
    }
    on("GET", "user/last_messages") {
        val u = me()
        val chats = store.conversations.values.filter { (it.a == u.id || it.b == u.id) && it.messages.isNotEmpty() && u.id !in it.archivedBy }
            .map { store.convItem(it, u.id) }
        val clans = store.clans.values.filter { !it.isGym && u.id in it.members }.map { store.joinedClanItem(it) }
        out(LastMessagesResponse(true, null, chats + clans))
    }
    on("GET", "chat/{id}") {
        val u = me(); val c = store.conversation(u, pi())
        out(ConversationInfo(true, null, c.id, store.convUser(c.other(u.id)), store.convUser(u.id)))
    }
    on("GET", "chat/archive/{id}") {
        val u = me(); store.conversation(u, pi()).archivedBy += u.id
        out(BaseResponse(true))
    }
    on("GET", "chat/conversation/{id}") {
        val u = me(); val c = store.conversation(u, pi())
        val list = c.messages.asReversed().map { MessageItem(it.id, it.sender == u.id || u.id in it.readBy, it.text, it.type, it.sender, null, it.ts, store.users[it.sender]?.subscribed ?: false) }
        c.messages.forEach { it.readBy += u.id }
        out(ConversationResponse(true, null, list))
    }
    on("POST", "chat/conversation/{id}") {
        val u = me(); val c = store.conversation(u, pi()); val other = store.users[c.other(u.id)]!!
        val text = body<SendMessageBody>().messageContent
        when {
            text.isNullOrBlank() -> out(SendMessageResponse(false, "empty message"))
            u.id in other.blocked || other.id in u.blocked -> out(SendMessageResponse(false, "blocked"))
            other.messageOnlyFriends && store.friendship(u.id, other.id) == null -> out(SendMessageResponse(false, "only friends can send messages"))
            else -> {
                c.messages += Message(store.next().toLong(), u.id, text, "text", store.now())
                c.archivedBy.clear()
                out(SendMessageResponse(true))
            }
        }
    }

    // friends
    on("GET", "friendship_request") {
        val u = me()
        out(FriendshipRequestListResponse(true, null, FriendshipRequestList(
            store.friendRequests.values.filter { it.from == u.id }.map { store.requestItem(it, it.to) },
            store.friendRequests.values.filter { it.to == u.id }.map { store.requestItem(it, it.from) })))
    }
    on("POST", "friendship_request") {
        val u = me(); val to = body<FriendshipRequest>().userId
        if (to == u.id) return@on out(FriendshipRequestResponse(false, "not allowed", 1))
        val other = store.users[to] ?: return@on out(FriendshipRequestResponse(false, "no such user", 2))
        when (store.friendStatus(u.id, to)) {
            FriendshipStatus.Friends -> out(FriendshipRequestResponse(false, "already friends", 3))
            FriendshipStatus.RequestSent, FriendshipStatus.PendingResponse -> out(FriendshipRequestResponse(false, "request already exists", 4))
            else -> if (to to u.id in store.denied) out(FriendshipRequestResponse(false, "denied before", 5))
            else if (u.id in other.blocked) out(FriendshipRequestResponse(false, "blocked", 6)) else {
                val r = Store.FriendRequest("fr${store.next()}", u.id, to); store.friendRequests[r.id] = r
                out(FriendshipRequestResponse(true))
            }
        }
    }
    on("POST", "friendship_request/{id}") {
        val u = me(); val r = store.friendRequests[p()] ?: return@on out(SetFriendshipRequestStateResponse(false, "no such request", 2))
        val action = body<FriendshipRequestActionRequest>().action
        val allowed = if (action == FriendshipRequestAction.Withdrawn) r.from == u.id else r.to == u.id
        if (!allowed) return@on out(SetFriendshipRequestStateResponse(false, "not allowed", 3))
        store.friendRequests.remove(r.id)
        when (action) {
            FriendshipRequestAction.Accepted -> Store.Friendship("f${store.next()}", r.from, r.to, store.now()).let { store.friendships[it.id] = it }
            FriendshipRequestAction.Denied -> store.denied += r.to to r.from
            FriendshipRequestAction.Blocked -> u.blocked += r.from
            else -> {}
        }
        out(SetFriendshipRequestStateResponse(true))
    }
    on("DELETE", "friendship/{id}") {
        val u = me(); val f = store.friendships[p()] ?: return@on out(RemoveFriendshipRequestResponse(false, "no such friendship", 2))
        if (f.a != u.id && f.b != u.id) return@on out(RemoveFriendshipRequestResponse(false, "not your friendship", 3))
        store.friendships.remove(f.id)
        store.trackers.values.removeIf { setOf(it.owner, it.other) == setOf(f.a, f.b) }
        out(RemoveFriendshipRequestResponse(true))
    }
    on("POST", "user/search") {
        val u = me(); val text = body<SearchTrainersRequest>().query.trim()
        out(SearchTrainersResponse(true, store.users.values.filter { it.id != u.id && u.id !in it.blocked && (it.username.contains(text, true) || it.code == text) }
            .map { SearchTrainersItem(it.id, it.level, it.username, it.verified, store.friendStatus(u.id, it.id), it.subscribed) }))
    }

    // friendship trackers: a plan is bought in coins; collaborative ones wait for the other user's approval
    on("GET", "friendship_tracker/plans") {
        me()
        val collaborative = q("plan_type") == FriendshipTrackerType.Collaborative.key
        out(FriendshipTrackerPlansResponse(true, null, FriendshipTrackerPlanType.entries.mapIndexed { i, t ->
            FriendshipTrackerPlan(i + 1, trackerCost(i + 1, collaborative), null, t)
        }))
    }
    on("POST", "friendship_tracker") {
        val u = me(); val r = body<CreateFriendshipTrackerRequest>()
        val other = (r.userId?.let { store.users[it] } ?: store.users.values.firstOrNull { it.username == r.trackedUserUsername })
        val collaborative = r.type == FriendshipTrackerType.Collaborative.key
        when {
            r.planId !in 1..FriendshipTrackerPlanType.entries.size -> out(CreateFriendshipTrackerResponse(false, "no such plan", 1))
            collaborative && (other == null || store.friendship(u.id, other.id) == null) -> out(CreateFriendshipTrackerResponse(false, "not friends", 2))
            !store.coins(u, -trackerCost(r.planId, collaborative), "friendship_tracker") -> out(CreateFriendshipTrackerResponse(false, "not enough coins", 3))
            else -> {
                val t = Store.Tracker("ft${store.next()}", u.id, other?.id ?: 0, r.type, r.planId, r.interactDay, !collaborative)
                store.trackers[t.id] = t
                out(CreateFriendshipTrackerResponse(true, null, null, t.id))
            }
        }
    }
    on("POST", "friendship_tracker/interaction/{id}") {
        val u = me(); val t = store.trackers[p()]?.takeIf { u.id == it.owner || u.id == it.other }
            ?: return@on out(BaseResultCodeResponse(false, "no such tracker", 1))
        val day = body<FriendshipTrackerUpdateInteractionRequest>().interactDay
        when {
            !t.approved -> out(BaseResultCodeResponse(false, "tracker not active", 4))
            day == t.day -> out(BaseResultCodeResponse(false, "already interacted", 3))
            day < t.day || day > FriendshipTrackerPlanType.entries[t.plan - 1].targetInteractionDays -> out(BaseResultCodeResponse(false, "invalid day", 2))
            else -> { t.day = day; out(BaseResultCodeResponse(true)) }
        }
    }
    on("POST", "friendship_tracker_request/{id}") {
        val u = me(); val t = store.trackers[p()] ?: return@on out(FriendshipTrackerRequestActionResponse(false, "no such request", null, 1))
        when (body<FriendshipTrackerRequestActionRequest>().action) {
            FriendshipTrackerRequestAction.Approve -> if (t.approved) return@on out(FriendshipTrackerRequestActionResponse(false, "already handled", null, 3))
                else if (u.id == t.other) t.approved = true else return@on out(FriendshipTrackerRequestActionResponse(false, "not allowed", null, 2))
            FriendshipTrackerRequestAction.Reject -> if (u.id == t.other) store.trackers.remove(t.id) else return@on out(FriendshipTrackerRequestActionResponse(false, "not allowed", null, 2))
            FriendshipTrackerRequestAction.Withdraw -> if (u.id == t.owner) store.trackers.remove(t.id) else return@on out(FriendshipTrackerRequestActionResponse(false, "not allowed", null, 2))
        }
        out(FriendshipTrackerRequestActionResponse(true, null, t.id))
    }

    // promoted users: a promotion lasts an hour for coins (less its promote_profile coupons), half an hour for a rewarded video
    on("GET", "promoted_users") {
        val u = me(); val now = store.now(); val viv = q("vivillon_country")
        out(PromotedUsersResponse(true, null, true, 30, 60, PROMOTE_COST, store.users.values
            .filter { it.promotedUntil > now && (viv == null || it.vivillon == viv) && u.id !in it.blocked }
            .map { PromotedUserItem(it.id, it.id == u.id, it.username, it.code, it.level, store.countryName(it.country),
                store.stateName(it.country, it.state), store.cityName(it.country, it.state, it.city), (it.promotedUntil - now).toInt(),
                it.verified, null, true, it.subscribed) },
            u.verified, store.coupons.values.any { it.user == u.id && it.used == null && it.type in setOf("promote_profile", "generic") && it.expires > now }))
    }
    on("POST", "promoted_users") {
        val u = me(); val r = body<UserPromotionRequest>()
        val minutes = if (r.type == UserPromotionType.REWARD) 30 else 60
        if (r.type != UserPromotionType.REWARD && store.payWithCoupons(u, r.coupons, "promote_profile", PROMOTE_COST, "promote_user") == null)
            return@on out(BaseResultCodeResponse(false, "not enough coins", 1))
        u.vivillon = r.vivillonCountry
        u.promotedUntil = maxOf(u.promotedUntil, store.now()) + minutes * 60
        out(BaseResultCodeResponse(true))
    }
    on("DELETE", "promoted_users") { me().promotedUntil = 0; out(BaseResponse(true)) }

    // clans
    on("POST", "clan/create") {
        val u = me(); val r = body<CreateClanRequest>()
        when {
            r.name.isBlank() || (!r.isWorldwide && r.location == null) -> out(CreateClanResponse(false, "name and location required", null, 9))
            r.name.length > 30 -> out(CreateClanResponse(false, "name too long", null, 1))
            store.clans.values.any { !it.isGym && it.name.equals(r.name, true) } -> out(CreateClanResponse(false, "name taken", null, 2))
            else -> {
                val c = Store.Clan("c${store.next()}", r.name, r.description, u.id, r.logo, r.color, r.isWorldwide, r.location)
                c.channels["ch${store.next()}"] = r.name to mutableListOf(); store.clans[c.id] = c
                out(CreateClanResponse(true, null, c.id))
            }
        }
    }
    on("GET", "clan/mine") {
        val u = me(); val mine = store.clans.values.filter { !it.isGym }
        out(UserClanListResponse(true, null, mine.filter { u.id in it.members }.map { c ->
            store.joinedClanItem(c)
        }, mine.filter { u.id in it.requests.values }.map { UserPendingClanItem(it.id, it.name, it.admin, it.logo, it.color, it.members.size, MAX_CLAN) }))
    }
    on("POST", "clan/search") {
        me(); val r = body<SearchClanRequest>()
        out(SearchClanResponse(true, null, store.clans.values.filter { c ->
            !c.isGym && (r.name == null || c.name.contains(r.name!!, true)) && (r.locationRectangle?.let { rect -> c.location?.let { inRect(rect, it.latitude, it.longitude) } ?: c.worldwide } ?: true)
        }.map { SearchClanItem(it.id, it.name, it.description, it.location, it.logo, it.color, it.worldwide, it.members.size, MAX_CLAN) }))
    }
    on("GET", "clan/search/{id}") { val u = me(); out(ClanResponse(true, null, store.clanInfo(clan(), u.id))) }
    on("GET", "clan/convert/{token}") {
        me(); val c = store.clans.values.firstOrNull { it.token == p() } ?: return@on out(ClanShareTokenConvertResponse(false, "no such clan", null, 1))
        out(ClanShareTokenConvertResponse(true, null, c.id))
    }
    on("POST", "clan/join/{id}") {
        val u = me(); val c = store.clans[p()]?.takeIf { !it.isGym } ?: return@on out(BaseResultCodeResponse(false, "no such clan", 1))
        val token = body<ClanJoinRequest>().token
        when {
            u.id in c.members -> out(BaseResultCodeResponse(false, "already a member", 3))
            u.id in c.banned -> out(BaseResultCodeResponse(false, "request denied", 4))
            u.id in c.requests.values -> out(BaseResultCodeResponse(false, "already requested", 5))
            c.members.size >= MAX_CLAN -> out(BaseResultCodeResponse(false, "clan is full", 2))
            token == c.token -> { c.members += u.id; out(BaseResultCodeResponse(true)) }
            else -> { c.requests["cj${store.next()}"] = u.id; out(BaseResultCodeResponse(true)) }
        }
    }
    on("POST", "clan/join_request/{id}") {
        val u = me(); val c = store.clans.values.firstOrNull { p() in it.requests } ?: return@on out(ClanJoinActionResponse(false, "no such request", 1))
        val from = c.requests[p()]!!; val action = body<ClanJoinActionRequest>().action
        if (if (action == ClanJoinAction.WITHDRAWN) u.id != from else u.id != c.admin) return@on out(ClanJoinActionResponse(false, "not allowed", 2))
        if (action == ClanJoinAction.ACCEPTED && c.members.size >= MAX_CLAN) return@on out(ClanJoinActionResponse(false, "clan is full", 1))
        c.requests.remove(p())
        when (action) {
            ClanJoinAction.ACCEPTED -> c.members += from
            ClanJoinAction.BLOCKED -> c.banned += from
            else -> {}
        }
        out(ClanJoinActionResponse(true))
    }
    on("POST", "clan/kick/{id}") {
        val u = me(); val c = clan(); val r = body<ClanKickRequest>()
        if (u.id != c.admin) return@on out(BaseResultCodeResponse(false, "admin only", 1))
        if (r.memberId == u.id || r.memberId !in c.members) return@on out(BaseResultCodeResponse(false, "not in clan", 2))
        c.members -= r.memberId
        if (r.isPermanentKick) c.banned += r.memberId
        out(BaseResultCodeResponse(true))
    }
    on("POST", "clan/leave/{id}") { leave(store.clans[p()]?.takeIf { !it.isGym }, 3) }
    on("GET", "clan/messages/{channel}") { channelMessages() }
    on("POST", "clan/messages/{channel}") {
        val u = me(); val (c, ch) = store.channel(p())?.takeIf { !it.first.isGym } ?: throw Fail(404, "no such channel")
        if (postToChannel(c, ch.second, u)) out(ChannelMessageResponse(true)) else out(ChannelMessageResponse(false, "not a member", 1))
    }

    // elite raid gyms: a clan-like group with one channel, made from a gym's link
    on("POST", "elite_raids/gym/create") {
        val u = me(); val r = body<CreateGymRequest>()
        if (!r.url.startsWith("http")) return@on out(CreateGymResponse(false, "invalid url", null, null, 1))
        store.clans.values.firstOrNull { it.isGym && it.logo == r.url }?.let { g ->
            return@on if (u.id in g.members) out(CreateGymResponse(false, "already a member", g.id, g.channels.keys.first(), 2))
            else { g.members += u.id; out(CreateGymResponse(true, null, g.id, g.channels.keys.first())) }
        }
        val g = Store.Clan("g${store.next()}", r.name, r.description, u.id, r.url, null, false, gymAt(r.url), true)
        val ch = "gc${store.next()}"; g.channels[ch] = r.name to mutableListOf(); store.clans[g.id] = g
        out(CreateGymResponse(true, null, g.id, ch))
    }
    on("POST", "elite_raids/gym/join/{id}") {
        val u = me(); val g = gym()
        if (u.id in g.members) out(BaseResultCodeResponse(false, "already a member", 1)) else { g.members += u.id; out(BaseResultCodeResponse(true)) }
    }
    on("GET", "elite_raids/gym/mine") { val u = me(); out(UserEliteRaidGymListResponse(true, null, store.gymItems(u))) }
    on("POST", "elite_raids/gym/search") {
        // the gyms placed in the area (a gym's place comes from its link; one without a place is on no map)
        me(); val rect = body<SearchEliteRaidGymsRequest>().locationRectangle
        out(SearchEliteRaidGymsResponse(true, null, store.clans.values.filter { g ->
            g.isGym && g.location?.let { l -> rect == null || inRect(rect, l.latitude, l.longitude) } == true
        }.map { SearchEliteRaidGymItem(it.id, it.name, it.description, it.location?.let { l -> GymLocation(l.latitude, l.longitude) }, it.members.size) }))
    }
    on("GET", "elite_raids/gym/search/{id}") { me(); val g = gym(); out(GymResponse(true, null, TorbeTec(g.id, g.name, g.description, g.location?.let { GymLocation(it.latitude, it.longitude) },
        g.members.mapNotNull { store.users[it] }.map { GymMemberItem(it.id, it.level, it.verified != null, it.username, it.subscribed) }, "${store.baseUrl()}/gym/${g.id}", g.channels.keys.first()))) }
    on("POST", "elite_raids/gym/preview") {
        me(); val url = body<PreviewGymRequest>().url
        if (!url.startsWith("http")) return@on out(PreviewGymResponse(false, "invalid url", 1))
        val known = store.clans.values.firstOrNull { it.isGym && it.logo == url }
        // a link that carries the gym's coordinates (ll=lat,lng) places it; the generated name is the link's last path part
        val at = gymAt(url)?.let { GymLocation(it.latitude, it.longitude) }
        out(PreviewGymResponse(true, null, null, at, known?.name, url.substringBefore('?').trimEnd('/').substringAfterLast('/')))
    }
    on("POST", "elite_raids/gym/leave/{id}") { leave(store.clans[p()]?.takeIf { it.isGym }, 2) }
    on("GET", "elite_raids/messages/{channel}") { channelMessages() }
    on("POST", "elite_raids/messages/{channel}") {
        val u = me(); val (g, ch) = store.channel(p())?.takeIf { it.first.isGym } ?: throw Fail(404, "no such channel")
        if (postToChannel(g, ch.second, u)) out(BaseResultCodeResponse(true)) else out(BaseResultCodeResponse(false, "not a member", 1))
    }
}

/** Where a gym's link places it: its coordinates (ll=lat,lng), if it carries them. */
private fun gymAt(url: String) = Regex("[?&]ll=(-?[0-9.]+),(-?[0-9.]+)").find(url)?.destructured
    ?.let { (lat, lng) -> me.dravomex.network.model.ClanLocation(lat.toDouble(), lng.toDouble(), 0.0) }

/** Leaves a clan or gym; a clan's admin may leave only as its last member. */
private fun Call.leave(c: Store.Clan?, missingCode: Int): String {
    val u = me()
    if (c == null) return out(BaseResultCodeResponse(false, "no such group", missingCode))
    if (u.id !in c.members) return out(BaseResultCodeResponse(false, "not a member", if (c.isGym) 1 else 2))
    if (!c.isGym && c.admin == u.id && c.members.size > 1) return out(BaseResultCodeResponse(false, "the admin cannot leave", 1))
    c.members -= u.id
    if (c.members.isEmpty()) store.clans.remove(c.id)
    return out(BaseResultCodeResponse(true))
}

private fun Call.channelMessages(): String {
    val u = me(); val (c, ch) = store.channel(p()) ?: throw Fail(404, "no such channel")
    if (u.id !in c.members) return out(ChannelResponse(false, "not a member", null, 1))
    // newest first, as the chats' reversed lists read them (position 0 next to the input)
    return out(ChannelResponse(true, null, ch.second.asReversed().map { store.channelItem(it, c.admin) }))
}

private const val PROMOTE_COST = 20

fun trackerCost(plan: Int, collaborative: Boolean) = if (collaborative) plan * 5 else plan * 10

fun inRect(r: LocationRectangle, lat: Double, lon: Double): Boolean {
    val pts: List<Coordinate> = listOf(r.bottomLeftCoordinate, r.bottomRightCoordinate, r.upperLeftCoordinate, r.upperRightCoordinate)
    return lat in pts.minOf { it.latitude }..pts.maxOf { it.latitude } && lon in pts.minOf { it.longitude }..pts.maxOf { it.longitude }
}

/** Pays [price] as the app counts it: the amounts of the user's unused coupons of [type] named in [ids] come off (never
 *  below 0), the rest is taken in coins and the coupons are used. The coins taken, or null (nothing taken or used) when
 *  the coins are short. */
fun Store.payWithCoupons(u: User, ids: List<Int>?, type: String, price: Int, kind: String): Int? {
    val list = ids.orEmpty().mapNotNull { coupons[it] }.filter { it.user == u.id && it.used == null && (it.type == type || it.type == "generic") && it.expires > now() }
    val rest = (price - list.sumOf { it.amount }).coerceAtLeast(0)
    if (!coins(u, -rest, kind)) return null
    list.forEach { it.used = now() }
    return rest
}
