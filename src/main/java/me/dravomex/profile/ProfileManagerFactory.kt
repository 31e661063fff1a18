/*
 * Builds the ProfileManager from module singletons and NetworkFactory clients. The Triple must
 * keep the order auth manager, trade service, request manager, because ProfileManager's casts
 * depend on it.
 */
package me.dravomex.profile

import me.dravomex.auth.AuthModule
import me.dravomex.battle.BattleModule
import me.dravomex.friendship.FriendshipModule
import network.NetworkFactory

object ProfileManagerFactory : () -> ProfileManager {

    override fun invoke(): ProfileManager {
        return ProfileManager(
            AuthModule.authManager,
            BattleModule.provideBattleManager(),
            Triple(AuthModule.authManager, NetworkFactory.createTradeService(), NetworkFactory.createRequestManager()),
            FriendshipModule.friendshipManager
        )
    }
}
