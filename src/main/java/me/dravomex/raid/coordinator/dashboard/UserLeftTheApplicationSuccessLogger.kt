/*
 * Success callback that takes a BaseResponse; its body is empty, so it does nothing.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.network.model.BaseResponse

object UserLeftTheApplicationSuccessLogger : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
    }
}
