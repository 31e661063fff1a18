/*
 * Response callback for the info-area button request; the response is ignored.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.network.model.BaseResponse

object InfoAreaButtonClickedResponse : (BaseResponse) -> Unit {
    override fun invoke(it: BaseResponse) {
    }
}
