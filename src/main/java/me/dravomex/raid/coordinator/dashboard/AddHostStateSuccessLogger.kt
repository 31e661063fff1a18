/*
 * Success callback for the added-host status request; the response goes unread.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.network.model.BaseResponse

object AddHostStateSuccessLogger : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
    }
}
