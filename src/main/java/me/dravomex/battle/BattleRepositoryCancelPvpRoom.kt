/*
 * Wraps a DELETE of one PvP room as a no-argument operation that returns the server's result code.
 * cancelPvpRoom hands it to tradeStore.single.
 */
package me.dravomex.battle

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResultCodeResponse
import app.matcher.TradeServiceHolder as BattleRepository

class BattleRepositoryCancelPvpRoom(
    private val holder: BattleRepository,
    private val roomId: String,
) : () -> BaseResultCodeResponse {
    override fun invoke(): BaseResultCodeResponse {
        // The fourth argument is null here, where the room search passes its filter object.
        return holder.tradeService.request(
            HttpMethod.Delete,
            "pvp/room/$roomId",
            BaseResultCodeResponse.serializer(),
            null,
        )
    }
}

fun BattleRepository.cancelPvpRoom(roomId: String) = tradeStore.single(operation = BattleRepositoryCancelPvpRoom(this, roomId))
