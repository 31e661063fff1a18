// Backend stand-in: the active-raid tab's paths (RaidRepository.notifyVideoDiscount).
package backend

import me.dravomex.network.model.AutoJoinVideoDiscountStateResponse

fun Api.activeRaidRoutes() {
    // the discount video was watched: recorded as today's rewarded video (no coins), which the auto-join options read
    on("POST", "auto_join/video_discount") {
        val u = me()
        store.txs += Tx(store.next(), u.id, "rewarded_video", 0, store.now())
        out(AutoJoinVideoDiscountStateResponse(true, true))
    }
}
