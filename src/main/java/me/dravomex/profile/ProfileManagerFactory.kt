package me.dravomex.profile

import app.core3.ActionHolder
import me.dravomex.auth.AuthModule
import me.dravomex.battle.BattleModule
import me.dravomex.friendship.FriendshipModule
import network.NetworkFactory

object ProfileManagerFactory : () -> ProfileManager {

    override fun invoke(): ProfileManager {
        return ProfileManager(
            AuthModule.getAuthManager(),
            BattleModule.provideBattleManager(),
            ActionHolder(AuthModule.getAuthManager(), NetworkFactory.createTradeService(), NetworkFactory.createRequestManager()),
            FriendshipModule.getFriendshipManager()
        )
    }
}
