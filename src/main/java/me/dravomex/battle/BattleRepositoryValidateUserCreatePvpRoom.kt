/*
 * Fetches a ValidateCreatePvpRoomResponse from pvp/room/validation without any inputs.
 * validateUserCreatePvpRoom wraps the operation through tradeStore.single.
 */
package me.dravomex.battle

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ValidateCreatePvpRoomResponse
import app.matcher.TradeServiceHolder as BattleRepository

class BattleRepositoryValidateUserCreatePvpRoom(
    private val holder: BattleRepository,
) : () -> ValidateCreatePvpRoomResponse {
    override fun invoke(): ValidateCreatePvpRoomResponse {
        return holder.tradeService.request(
            HttpMethod.Get,
            "pvp/room/validation",
            ValidateCreatePvpRoomResponse.serializer(),
            null,
        )
    }
}

/**
 * Takes no parameters because the holder is the operation's only input.
 */
fun BattleRepository.validateUserCreatePvpRoom() = tradeStore.single(operation = BattleRepositoryValidateUserCreatePvpRoom(this))
