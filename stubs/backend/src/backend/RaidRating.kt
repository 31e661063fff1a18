// Backend stand-in: a room's rating info for the signed-in user (RaidRepository.getBrideNorRating).
package backend

fun Api.raidRatingRoutes() {
    on("GET", "raid_room/rating/{id}") {
        val u = me(); val r = store.rooms[pi()] ?: throw Fail(404, "no such room")
        if (u.id !in r.everyone) throw Fail(403, "not in room")
        out(store.ratingInfo(r, u))
    }
}
