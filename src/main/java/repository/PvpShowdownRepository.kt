/*
 * Each method builds a call object holding this repository and its own arguments, then wraps it in
 * singleFromFunction. No request is made until the Single is subscribed, and every new
 * subscription runs the call again, passing its result or thrown error to that subscriber. The
 * repository holds no state besides the service.
 */
package repository

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.PvpShowdownConfigResponse
import me.dravomex.showdown.CancelFindOpponentCall
import me.dravomex.showdown.FindPvpSimulatorBattleCall
import me.dravomex.showdown.PokemonSilhouetteImagesCall
import me.dravomex.showdown.PvpShowdownConfigCall
import me.dravomex.showdown.model.FindPvpSimulatorBattleResponse
import me.dravomex.showdown.model.PokemonSilhouetteDefinition
import me.dravomex.showdown.model.PokemonSilhouetteImagesResponse
import me.dravomex.showdown.model.ShowdownBattleSource

/** The showdown's matchmaker calls on the trade service; each Single runs its call when subscribed. */
class PvpShowdownRepository(val priveZoService: PriveZoService) {

    fun getPvpShowdownConfig(): Single<PvpShowdownConfigResponse> = singleFromFunction(PvpShowdownConfigCall(this))

    /**
     * The league number and battle source are handed to the call unchanged, with no checking here.
     */
    fun findPvpSimulatorBattle(league: Int, source: ShowdownBattleSource): Single<FindPvpSimulatorBattleResponse> =
        singleFromFunction(FindPvpSimulatorBattleCall(this, league, source))

    fun cancelFindOpponent(battleId: String): Single<BaseResultCodeResponse> = singleFromFunction(CancelFindOpponentCall(this, battleId))

    /**
     * The whole silhouette list goes into one call and comes back as one response.
     */
    fun getPokemonSilhouetteImages(pokemonList: List<PokemonSilhouetteDefinition>): Single<PokemonSilhouetteImagesResponse> =
        singleFromFunction(PokemonSilhouetteImagesCall(this, pokemonList))
}
