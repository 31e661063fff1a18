// Backend stand-in (tests and the start command): the friend list with its active friendship trackers and the requests still waiting,
// the user lookup before a tracker is bought (no app list is kept, so it answers none), and reading a trainer code out of a QR text.
package backend

import me.dravomex.network.model.*

fun Api.friendRoutes() {
    on("GET", "friendship") {
        val u = me()
        val friends = store.friendships.values.filter { it.a == u.id || it.b == u.id }.map { f ->
            store.users[if (f.a == u.id) f.b else f.a]!!.let {
                FriendInfo(it.id, f.id, it.isPrivate, it.username, it.level, it.verified, null, it.code, it.subscribed)
            }
        }
        val info = { t: Store.Tracker ->
            val other = store.users[if (t.owner == u.id) t.other else t.owner]
            FriendshipTrackerInfo(t.id, t.type, if (t.approved) "active" else "pending", other?.let { FriendshipTrackerUserInfo(it.id, it.username, it.level, it.verified != null, it.subscribed) },
                FriendshipTrackerPlanType.entries[t.plan - 1].let { FriendshipTrackerPlanInfo(it.targetInteractionDays, it, trackerCost(t.plan, t.type == FriendshipTrackerType.Collaborative.key)) }, t.day,
                // the next longer plan is offered as an upgrade (none past Best; Lucky is not an upgrade)
                upgradeInfo = FriendshipTrackerPlanType.entries.getOrNull(t.plan)?.takeIf { it != FriendshipTrackerPlanType.Lucky }
                    ?.let { FriendshipTrackerPlanInfo(it.targetInteractionDays, it, trackerCost(t.plan + 1, t.type == FriendshipTrackerType.Collaborative.key)) })
        }
        val trackers = store.trackers.values.filter { it.approved && (it.owner == u.id || it.other == u.id) }.map(info)
        // collaborative requests not yet approved: those this trainer sent (requester) and those sent to them (recipient);
        // a request's id is its tracker's id (friendship_tracker_request/{id})
        val waiting = store.trackers.values.filter { !it.approved }
        val requests = { mine: Boolean -> waiting.filter { (if (mine) it.owner else it.other) == u.id }.map { FriendshipTrackerRequestItem(it.id, info(it)) } }
        out(FriendListResponse(true, null, friends, FriendshipTrackers(trackers, FriendshipTrackerRequestInfo(requests(true), requests(false)))))
    }
    on("POST", "friendship_tracker/user_apps") {
        me(); val r = body<SearchUserAppsRequest>()
        val other = store.users.values.firstOrNull { it.username.equals(r.username, true) }
            ?: return@on out(SearchUserAppsResponse(false, "no such user", null, null, 1))
        out(SearchUserAppsResponse(true, null, other.id, emptyList()))  // the store keeps no per-user app list
    }
    on("POST", "user/extract_trainer_code") {
        me(); val digits = body<ExtractTrainerCodeRequest>().qrCode.filter { it.isDigit() }
        if (digits.length != 12) out(ExtractTrainerCodeResponse(false, "no trainer code")) else out(ExtractTrainerCodeResponse(true, null, digits))
    }
}
