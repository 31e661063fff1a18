package me.dravomex.battle

import app.matcher.TradeServiceHolder as BattleRepository

class BattleRepositoryLoadPvpRoomInfo(
    private val holder: BattleRepository,
    private val roomId: String,
) : () -> Any? {
    /**
     * Returns getPvpRoom's result untyped; callers must cast it.
     */
    override fun invoke(): Any? {
        return holder.tradeService.getPvpRoom(roomId)
    }
}
