/*
 * After a promotion response with isSuccess, reloads the manager's promoted users; failed results
 * leave them untouched.
 */
package me.dravomex.friendship

import me.dravomex.network.model.BaseResultCodeResponse

class PromoteUserCallback(
    private val manager: FriendshipManager
) : (BaseResultCodeResponse) -> Unit {

    override fun invoke(res: BaseResultCodeResponse) {
        if (res.isSuccess)
            manager.loadPromotedUsers()
    }

}
