/*
 * The image stays visible unless the server is full or the game finished; a null game state counts
 * as visible.
 */
package me.dravomex.showdown.battle

import me.dravomex.showdown.model.GameState
import me.dravomex.showdown.model.ServerState

object CurrentPokemonImageVisible : (ServerState, GameState?) -> Boolean {
    override fun invoke(serverState: ServerState, gameState: GameState?): Boolean =
        serverState !is ServerState.ServerFull && gameState !is GameState.Finished
}
