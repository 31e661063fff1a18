/*
 * Fetches the user's PvP history with a GET on pvp/history. loadPvpHistory registers it with
 * tradeStore.operation as loadBy, not through single like the other calls.
 */
package me.dravomex.battle

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.PvpHistoryResponse
import app.matcher.TradeServiceHolder as BattleRepository

class BattleRepositoryLoadPvpHistory(
    private val holder: BattleRepository,
) : () -> PvpHistoryResponse {
    override fun invoke(): PvpHistoryResponse {
        return holder.tradeService.request(
            HttpMethod.Get,
            "pvp/history",
            PvpHistoryResponse.serializer(),
            null,
        )
    }
}

/** The user's PvP history as a loading/loaded/failed stream (what BattleManager.pvpHistory is updated by). */
fun BattleRepository.loadPvpHistory() = tradeStore.operation(loadBy = BattleRepositoryLoadPvpHistory(this))
