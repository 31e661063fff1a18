/*
 * Response callback for locking the room; the response body is ignored.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.network.model.BaseResponse

object LockTheRoomResponse : (BaseResponse) -> Unit {
    override fun invoke(it: BaseResponse) {
    }
}
