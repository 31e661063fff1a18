/*
 * Reads the PvP battle screen's title strip: text in the left half gives the owner's Pokémon name
 * and CP, and text in the right half gives the opponent's. Both names must match a Pokémon
 * definition for the country's language, or the parser returns null. CP values stay null when
 * unreadable.
 */
package app.screen.detector

import alert.support.CountryProvider
import app.raid3.BrideNorUtilsKt
import app.recognition.RecognitionResult
import app.recognition.TextElement
import me.dravomex.metadata.LocalizedResource
import me.dravomex.metadata.PokemonDefinition
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getAllLocalizedValues
import recognition.itemHeader
import recognition.itemName
import recognition.rootHeader

class PvpBattlingParser(private val locale: CountryProvider, private val pokemonDefinitions: PokemonDefinitions) : ScreenParser<ScreenState.PvpBattling>() {
    override fun parse(capture: RecognitionResult): ScreenState.PvpBattling? {
        val screenWidth = capture.rootHeader.width
        val screenHeight = capture.rootHeader.height

        // Title band: tops above 72 and below an eighth of the height; with height 2400, tops 73
        // to 299.
        val pokemonTitleElements = capture.elements.filter { it.itemHeader.top < screenHeight / 8 && it.itemHeader.top > 72 }
        // Needs the right edge left of centre, while the right side needs the left edge right of
        // centre, so text crossing the middle is in neither.
        val leftTitleElements = pokemonTitleElements.filter { it.itemHeader.left + it.itemHeader.width < screenWidth / 2 }
        val ownerPokemonNameElement = leftTitleElements.filter { it.itemName.length > 2 }.minByOrNull { it.itemHeader.left }
        ownerPokemonNameElement ?: return null

        // The rightmost left element is taken as the CP; with one element it can be the name
        // element itself.
        val ownerPokemonCpElement = leftTitleElements.maxByOrNull { it.itemHeader.left + it.itemHeader.width }
        val ownerPokemonCpElementCleaned = ownerPokemonCpElement?.itemName?.stripUnitLabels()
        val ownerPokemonCp = ownerPokemonCpElementCleaned?.let { BrideNorUtilsKt.parseInteger(it) }

        val ownerPokemon = ownerPokemonNameElement.matchPokemon() ?: return null

        val rightTitleElements = pokemonTitleElements.filter { it.itemHeader.left > screenWidth / 2 }
        val opponentPokemonNameElement = rightTitleElements.filter { it.itemName.length > 2 }.maxByOrNull { it.itemHeader.left + it.itemHeader.width }
        opponentPokemonNameElement ?: return null
        // Each right element is stripped and parsed, and the first that parses, in list order, is
        // the opponent's CP.
        val opponentPokemonCpList = rightTitleElements.map { BrideNorUtilsKt.parseInteger(it.itemName.stripUnitLabels()) }
        val opponentPokemonCp = opponentPokemonCpList.firstOrNull { it != null }

        val opponentPokemon = opponentPokemonNameElement.matchPokemon() ?: return null

        return ScreenState.PvpBattling(
            ownerPokemon,
            ownerPokemonCp,
            opponentPokemon,
            opponentPokemonCp,
            ownerPokemonNameElement.itemHeader.top,
            ownerPokemonNameElement.itemHeader.height,
        )
    }

    /**
     * Removes each label, first with its trailing space, then bare: "CP 1500" and "1500CP" both
     * become "1500".
     */
    private fun String.stripUnitLabels() = unitLabels.fold(this) {
        title, unit ->
        title.replace("$unit ", "")
            .replace(unit, "")
    }

    /**
     * Takes the best definition match only when its score is above 0.8.
     */
    private fun TextElement.matchPokemon(): PokemonDefinition? = pokemonDefinitions.findBestMatch(locale.getLocalCountryName(), itemName)?.takeIf { it.second > 0.8 }?.first

    companion object {
        private val unitLabels: Set<String> = LocalizedResource("CP", "WP", "CP", "PC", "PC", "PC", "CP", "PL", "CP", "CP", "БС", "DG", "CP").getAllLocalizedValues().toSet()
    }
}
