package me.dravomex.battle

import app.matcher.TradeServiceHolder as BattleRepository

class BattleRepositoryPollPvpRoom(
    private val holder: BattleRepository,
    private val roomId: String,
) : () -> Any? {
    /**
     * Same call as BattleRepositoryLoadPvpRoomInfo; the result is untyped.
     */
    override fun invoke(): Any? {
        return holder.tradeService.getPvpRoom(roomId)
    }
}
