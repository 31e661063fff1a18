// The in-memory state of the backend stand-in (tests and the start command): accounts, sessions and
// everything the app's calls create. All access happens under the Api's lock.
package backend

import java.util.UUID

class User(val id: Int, var email: String, var password: String, var username: String, var level: Int,
           var code: String?, var country: Int, var state: Int, var city: Int) {
    var description: String? = null
    var coins = 0
    var isPrivate = false
    var messageOnlyFriends = false
    var rank: Int? = null
    var verified: String? = null
    var token: String? = null
    var location: Triple<Double, Double, Long>? = null
    var adsFreeUntil: Long? = null
    var subscribed = false
    var rewardDay = -1L
    var rewardStreak = 0
    var videoRewardDay = -1L
    var shares = mutableSetOf<String>()
    val hostRatings = mutableListOf<Int>()
    val guestRatings = mutableListOf<Int>()
    val blocked = linkedSetOf<Int>()
    val acked = mutableSetOf<String>()
    val claimedCodes = mutableSetOf<String>()
    var promotedUntil = 0L
    var vivillon: String? = null
}

class Tx(val id: Int, val user: Int, val kind: String, val amount: Int, val date: Long) {
    var refundStatus: String? = null
}

class Message(val id: Long, val sender: Int, val text: String?, val type: String, val ts: Long, val readBy: MutableSet<Int> = mutableSetOf())

class Store {
    var port = 0
    private var seq = 0
    fun next() = ++seq
    fun now() = System.currentTimeMillis() / 1000
    fun today() = now() / 86400

    val users = linkedMapOf<Int, User>()
    val sessions = mutableMapOf<String, Int>()
    val resetRequests = mutableListOf<String>()
    val feedback = mutableListOf<Pair<Int, String>>()
    val reports = mutableListOf<Triple<Int, Int, Int>>()
    val txs = mutableListOf<Tx>()

    fun byEmail(email: String?) = users.values.firstOrNull { it.email.equals(email, true) }

    fun login(u: User, call: Call): String {
        val sid = UUID.randomUUID().toString()
        sessions[sid] = u.id
        call.setCookies += "userid=${u.id}; Path=/"
        call.setCookies += "session=$sid; Path=/; HttpOnly"
        return sid
    }

    /** Moves [amount] coins (negative = spend) and records it; false when the balance is short. */
    fun coins(u: User, amount: Int, kind: String): Boolean {
        if (u.coins + amount < 0) return false
        u.coins += amount
        if (amount != 0) txs += Tx(next(), u.id, kind, amount, now())
        return true
    }

    // geography: country -> states -> cities (ids are positions + 1)
    val geo = listOf(
        Triple("DE", "Germany", listOf("Bavaria" to listOf("Munich", "Nuremberg"), "Berlin" to listOf("Berlin"))),
        Triple("US", "United States", listOf("California" to listOf("Los Angeles", "San Francisco"), "Texas" to listOf("Austin"))),
        Triple("TR", "Turkey", listOf("Istanbul" to listOf("Istanbul"), "Ankara" to listOf("Ankara"))),
    )
    fun countryName(id: Int) = geo.getOrNull(id - 1)?.second
    fun stateName(c: Int, s: Int) = geo.getOrNull(c - 1)?.third?.getOrNull(s - 1)?.first
    fun cityName(c: Int, s: Int, ci: Int) = geo.getOrNull(c - 1)?.third?.getOrNull(s - 1)?.second?.getOrNull(ci - 1)

    // social
    class Conversation(val id: Int, val a: Int, val b: Int) {
        val messages = mutableListOf<Message>()
        val archivedBy = mutableSetOf<Int>()
        fun other(me: Int) = if (a == me) b else a
    }
    val conversations = linkedMapOf<Int, Conversation>()
    class FriendRequest(val id: String, val from: Int, val to: Int)
    val friendRequests = linkedMapOf<String, FriendRequest>()
    /** (who denied, whose request) */
    val denied = mutableSetOf<Pair<Int, Int>>()
    class Friendship(val id: String, val a: Int, val b: Int, val since: Long)
    val friendships = linkedMapOf<String, Friendship>()
    fun friendship(a: Int, b: Int) = friendships.values.firstOrNull { (it.a == a && it.b == b) || (it.a == b && it.b == a) }
    class Tracker(val id: String, val owner: Int, val other: Int, val type: String, val plan: Int, var day: Int, var approved: Boolean)
    val trackers = linkedMapOf<String, Tracker>()

    // clans and elite raid gyms share one shape: members, channels of messages
    class Clan(val id: String, var name: String, val description: String?, val admin: Int, val logo: String?, val color: String?,
               val worldwide: Boolean, val location: me.dravomex.network.model.ClanLocation?, val isGym: Boolean = false) {
        val members = linkedSetOf(admin)
        val requests = linkedMapOf<String, Int>()
        val banned = mutableSetOf<Int>()
        val channels = linkedMapOf<String, Pair<String, MutableList<Message>>>()
        val token = UUID.randomUUID().toString().take(8)
    }
    val clans = linkedMapOf<String, Clan>()
    fun channel(id: String) = clans.values.firstNotNullOfOrNull { c -> c.channels[id]?.let { c to it } }

    // raids
    class Room(val id: Int, val host: Int, val req: me.dravomex.network.model.CreateBrideNorRequest, val created: Long) {
        val members = linkedMapOf(host to created)
        /** Everyone who was ever in the room (members who left or were kicked can still rate). */
        val everyone = linkedSetOf(host)
        val messages = mutableListOf<Message>()
        val kickVotes = mutableMapOf<Int, MutableSet<Int>>()
        val kicked = mutableSetOf<Int>()
        var closed = false
        var isPrivate = req.privateRoom == true
        var boosted = req.roomBoost == true
        var hostState = "waiting_requests"
        /** Each guest's own state (will_send_request, adding_host, ...), as the guest sets it; when it was set (seconds) in [stateSince]. */
        val stateSince = mutableMapOf<Int, Long>()
        val userStates = object : LinkedHashMap<Int, String>() {
            override fun put(key: Int, value: String): String? = super.put(key, value).also { stateSince[key] = System.currentTimeMillis() / 1000 }
        }
        val ratings = mutableMapOf<Pair<Int, Int>, Int>()
        val activeUntil get() = created + req.remainingMinutes * 60L
    }
    val rooms = linkedMapOf<Int, Room>()
    /**
     * The raid experiment's setting, as the server side keeps it: the groups (a variant, or null for none) that trainers
     * are put in, in turn, when the raid list first asks for them; each keeps its group in [raidExperiments].
     */
    var raidExperimentGroups: List<me.dravomex.experiment.RaidExperiment?> = listOf(null)
    val raidExperiments = mutableMapOf<Int, me.dravomex.experiment.RaidExperiment?>()
    fun raidExperiment(u: User) = if (u.id in raidExperiments) raidExperiments[u.id]
        else raidExperimentGroups[raidExperiments.size % raidExperimentGroups.size].also { raidExperiments[u.id] = it }
    class QueueEntry(val user: Int, val req: me.dravomex.network.model.JoinQueueRequest, val since: Long) { var room: Int? = null }
    val queue = linkedMapOf<Int, QueueEntry>()
    class Reservation(val id: Long, val user: Int, val slot: Long, val dex: Int, val variant: Int?, val cost: Int)
    val reservations = linkedMapOf<Long, Reservation>()

    // pvp
    class PvpRoom(val id: String, val owner: Int, val req: me.dravomex.network.model.CreatePvpRoomRequest) {
        val users = linkedSetOf(owner)
        var status = me.dravomex.network.model.PvpRoomStatus.WaitingForOpponent
        var conversation: Int? = null
    }
    val pvpRooms = linkedMapOf<String, PvpRoom>()
    val pvpHistory = mutableListOf<Pair<Int, me.dravomex.network.model.PvpHistoryItem>>()

    // shop
    class CouponRec(val id: Int, val user: Int, val type: String, val amount: Int, val expires: Long) { var used: Long? = null }
    val coupons = linkedMapOf<Int, CouponRec>()
    /** Codes a user can claim: code -> (coupon type, amount). */
    val couponCodes = mutableMapOf("WELCOME" to ("generic" to 10), "RAIDDAY" to ("raid_room_create" to 1))
    init { couponCodes["RESERVE"] = "reservation" to 1 }
    /** Challenge codes: code -> coins. */
    val challengeCodes = mutableMapOf("CHALLENGE" to 25)
    /** Play purchase tokens already credited: token -> user. */
    val purchaseTokens = mutableMapOf<String, Int>()
    val published = linkedMapOf<Int, Pair<Int, me.dravomex.network.model.PublishBody>>()
    val boosts = mutableMapOf<Int, me.dravomex.network.model.BoostRequest>()
    /** The promotion banner on offer (none until a test sets one). */
    var banner: me.dravomex.network.model.StaticInAppBannerAd? = null
    class TradeList(val id: Int, val a: Int, val b: Int)
    val tradeLists = linkedMapOf<Int, TradeList>()
    class Offer(val id: Int, val list: Int, val from: Int, val offererPid: Int, val offereePid: Int, val ts: Long) {
        var state = 0
        val viewedBy = mutableSetOf<Int>()
    }
    val offers = mutableListOf<Offer>()
    val dialogs = mutableListOf<Pair<Int, me.dravomex.network.model.ServerAlertResponse>>()
}
