/*
 * Stateless BaseResponse handler whose invoke ignores the response, so any reply causes nothing.
 */
package me.dravomex.raid.coordinator.dashboard

import app.functional.UnaryFunction
import me.dravomex.network.model.BaseResponse

internal object RaidInvitesSentResponseHandler : UnaryFunction<BaseResponse, Unit> {
    override fun invoke(baseResponse: BaseResponse) { /* NO OP */ }
}
