package me.dravomex.metadata

import app.logging2.ErrorReporter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import recognition.similarityScore

/**
 * The pokemon and move catalog, read once from the remote config lists named below. A missing or
 * empty value gives an empty list; one that can't be parsed is reported and gives an empty list.
 */
class PokemonDefinitions(
    private val metadataConfig: MetadataConfig,
    private val errorReporter: ErrorReporter,
) {
    val definitions: List<PokemonDefinition> by lazy { read("pokemon_definitions", PokemonDefinition.serializer()) }

    val pokemon: List<PokemonDefinition> get() = definitions

    val fastMoves: List<MoveItem> by lazy { read("fast_move_definitions", MoveItem.serializer()) }

    val chargedMoves: List<MoveItem> by lazy { read("charged_move_definitions", MoveItem.serializer()) }

    private val pokemonMoves: List<PokemonMoveItem> by lazy { read("pokemon_move_definitions", PokemonMoveItem.serializer()) }

    fun getDefinition(dex: Int): PokemonDefinition? = definitions.find { it.dex == dex }

    fun getFastMove(id: Int): MoveItem? = fastMoves.find { it.id == id }

    fun getChargedMove(id: Int): MoveItem? = chargedMoves.find { it.id == id }

    /** The pokemon whose name in [language] is closest to [name], with its similarity; null when none is listed. */
    fun findBestMatch(language: String, name: String): Pair<PokemonDefinition, Double>? =
        definitions.map { it to similarityScore(it.name.getLocalizedValue(language), name) }.maxByOrNull { it.second }

    /** [findBestMatch] under the name the move-used detector calls. */
    fun findPokemon(language: String, name: String): Pair<PokemonDefinition, Double>? = findBestMatch(language, name)

    /** Every move, fast and charged, as the move-used detector looks a move up by its name. */
    val moves: List<MoveItem> get() = fastMoves + chargedMoves

    /** The key a move's name in [language] is found by in [movesByKey]: the language and the name, trimmed and lowercased. */
    fun lookupKey(language: String, name: String): String = language + ":" + name.trim().lowercase()

    /** Every move by its name in each language ([lookupKey]); a language without its own name keeps the English one. */
    val movesByKey: Map<String, MoveItem> by lazy {
        moves.flatMap { move -> moveLanguages.map { lookupKey(it, move.name.getLocalizedValue(it)) to move } }.toMap()
    }

    private val moveLanguages = listOf("en", "de", "zh", "es", "fr", "pt", "ja", "it", "ko", "th", "ru", "tr", "id", "hi")

    /** The moves of one pokemon form (variant null = base form), or null when it isn't listed. */
    fun getPokemonFastMoves(dex: Int, variant: Int?): List<MoveItem>? =
        getMoveInfo(dex, variant)?.fastMoveIds?.asList()?.mapNotNull { id -> fastMoves.find { it.id == id } }

    fun getPokemonChargedMoves(dex: Int, variant: Int?): List<MoveItem>? =
        getMoveInfo(dex, variant)?.chargedMoveIds?.asList()?.mapNotNull { id -> chargedMoves.find { it.id == id } }

    /** [getPokemonFastMoves]/[getPokemonChargedMoves] under the names the showdown edit screen calls. */
    fun getFastMoves(dex: Int, variant: Int?): List<MoveItem>? = getPokemonFastMoves(dex, variant)

    fun getChargedMoves(dex: Int, variant: Int?): List<MoveItem>? = getPokemonChargedMoves(dex, variant)

    fun getMoveInfo(dex: Int, variant: Int?): PokemonMoveItem? =
        pokemonMoves.find { it.dex == dex && it.variant == variant }

    /** [getMoveInfo] (types and move ids of one pokemon form) under the name the fast move picker calls. */
    fun findPokemonMoveItem(dex: Int, variant: Int?): PokemonMoveItem? = getMoveInfo(dex, variant)

    /** A fast move by id (a charged one when no fast move has it), as the fast move picker looks its moves up. */
    fun findMoveItem(id: Int): MoveItem? = getFastMove(id) ?: getChargedMove(id)

    /** A charged move by id (a fast one when no charged move has it), as the charged move picker looks its moves up. */
    fun getMoveItem(id: Int): MoveItem? = getChargedMove(id) ?: getFastMove(id)

    // Variant ids, per dex, that the showdown selector leaves out; read like the lists below.
    val excludedVariants: Map<Int, List<Int>> by lazy {
        metadataConfig.remoteConfig.getString("excluded_variants").takeIf { it != "" }?.let {
            try {
                metadataConfig.json.decodeFromString(MapSerializer(Int.serializer(), ListSerializer(Int.serializer())), it)
            } catch (e: Exception) {
                errorReporter.recordError(e)
                emptyMap()
            }
        } ?: emptyMap()
    }

    private fun <T> read(key: String, serializer: KSerializer<T>): List<T> =
        metadataConfig.remoteConfig.getString(key).takeIf { it != "" }?.let {
            try {
                metadataConfig.json.decodeFromString(ListSerializer(serializer), it)
            } catch (e: Exception) {
                errorReporter.recordError(e)
                emptyList()
            }
        } ?: emptyList()
}
