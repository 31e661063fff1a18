/*
 * Reloads the promoted users after a promotion removal whose response reports isSuccess, and
 * otherwise does nothing.
 */
package me.dravomex.friendship

import me.dravomex.network.model.BaseResponse

class RemovePromotionCallback(
    private val manager: FriendshipManager
) : (BaseResponse) -> Unit {

    override fun invoke(res: BaseResponse) {
        if (res.isSuccess)
            manager.loadPromotedUsers()
    }

}
