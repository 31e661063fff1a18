package provider

import com.badoo.reaktive.utils.atomic.AtomicReference
import me.dravomex.metadata.PokemonDefinitions

/**
 * The holder the metadata query singles read the shared PokemonDefinitions from (as its value).
 */
typealias PokemonInfoProvider = AtomicReference<Any?>

fun PokemonInfoProvider(pokemonDefinitions: PokemonDefinitions): PokemonInfoProvider = AtomicReference(pokemonDefinitions)
