/*
 * Keeps the currently selected league and serves the data the showdown screens load for it.
 * setLeague raises leagueChanged and then stores the league that fetchTeamPreview reads.
 * fetchSilhouetteImages wraps a call on the repository, which is built from the client's service,
 * inside a Single. The filter predicate factory hands this store to the predicate it builds.
 */
package app.pvp.analytics

import app.state.AtomicObservableValue
import app.state.ObservableValue
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import me.dravomex.battle.matcher.League
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.showdown.model.PokemonSilhouetteDefinition
import me.dravomex.showdown.model.PokemonSilhouetteImagesResponse
import me.dravomex.showdown.model.PvpShowdownPokemon
import pvp.showdown.PvpShowdownSettings
import me.dravomex.showdown.PokemonSilhouetteImagesCall
import repository.PvpShowdownRepository
import kotlin.Pair
import app.metadata.query.PokemonSelectorItem
import me.dravomex.showdown.ShowdownPokemonFilterPredicate

class PvpSilhouetteStore(
    private val client: TradeClient,
    private val battleRepository: PvpShowdownSettings,
    val pokemonDefinitions: PokemonDefinitions
) {
    val repository = PvpShowdownRepository(client.service)

    // Raised to true whenever a league is selected
    val leagueChanged: ObservableValue<Boolean> = AtomicObservableValue(true)
    private var league: League = League.Master

    /**
     * The change flag is emitted before the new league is assigned.
     */
    fun setLeague(league: League) {
        this.leagueChanged.onNext(true)
        this.league = league
    }

    /**
     * Reads team slots 0, 1 and 2 for the current league. An empty slot yields (null, null), since
     * the image URL is only computed when a pokemon is present.
     */
    fun fetchTeamPreview(): List<Pair<PvpShowdownPokemon?, String?>> {
        return (0..2).map { index ->
            val pokemon = battleRepository.loadPokemon(league, index)
            val imageUrl = pokemon?.let {
                battleRepository.imageUrl(it.dex, it.variant, it.isShiny)
            }
            pokemon to imageUrl
        }
    }

    fun fetchSilhouetteImages(
        definitions: List<PokemonSilhouetteDefinition>
    ): Single<PokemonSilhouetteImagesResponse> {
        // The call runs only when the Single is subscribed, and each subscription issues a new
        // call.
        return singleFromFunction {
            PokemonSilhouetteImagesCall(repository, definitions)()
        }
    }

    fun getShowdownPokemonFilterPredicate(isFilterOn: Boolean, selectedPokemonList: List<PokemonSelectorItem>) =
        ShowdownPokemonFilterPredicate(isFilterOn, this, selectedPokemonList)

    companion object {
        val DEFAULT_DEX_IDS = arrayOf(51, 52)
    }
}
