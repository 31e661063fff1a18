/*
 * Fetches silhouette images for a list of Pokémon definitions. It wraps the list in a request,
 * POSTs it to pokemon/silhouette_images, and returns the decoded response.
 */
package me.dravomex.showdown

import me.dravomex.network.HttpMethod
import me.dravomex.showdown.model.PokemonSilhouetteDefinition
import me.dravomex.showdown.model.PokemonSilhouetteImagesRequest
import me.dravomex.showdown.model.PokemonSilhouetteImagesResponse
import repository.PvpShowdownRepository

class PokemonSilhouetteImagesCall(
    private val repository: PvpShowdownRepository,
    private val pokemonList: List<PokemonSilhouetteDefinition>,
) : () -> PokemonSilhouetteImagesResponse {
    override fun invoke(): PokemonSilhouetteImagesResponse {
        // The list is passed as given with no check, so an empty list is still sent. Each
        // invocation builds a fresh request object.
        val request = PokemonSilhouetteImagesRequest(
            pokemonList = pokemonList,
        )
        return repository.priveZoService
            .requestWithBody(
                HttpMethod.Post,
                "pokemon/silhouette_images",
                PokemonSilhouetteImagesRequest.serializer(),
                PokemonSilhouetteImagesResponse.serializer(),
            ) { request }
    }
}
