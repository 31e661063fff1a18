/*
 * Reads a "<name> used <move>" line from recognized text and turns it into
 * ScreenState.PvpMoveUsed. Each child group's text is normalized per locale and split on the
 * localized separator. Both halves are then matched against PokemonDefinitions with a 0.8
 * similarity floor, and the first group where both match wins.
 */
package app.screen.detector

import alert.support.CountryProvider
import me.dravomex.metadata.LocalizedResource
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getLocalizedValue
import app.recognition.RecognitionResult
import recognition.childGroups
import recognition.groupName
import recognition.similarityScore
import ocr.similarityScore
import app.screen.detector.FriendshipScreenParser as ScreenParser

class MoveUsedDetector(
    val screen: CountryProvider,
    val pokemonDefinitions: PokemonDefinitions
) : ScreenParser() {

    override fun parse(result: RecognitionResult): ScreenState? {
        return result.childGroups.firstNotNullOfOrNull {
            var subGroupName = it.groupName
            when (screen.localCountryName) {
                "fr" -> {
                    // Strips the accent so the French text can match the unaccented separator " a
                    // utilise ".
                    subGroupName = subGroupName.replace("é", "e")
                }
                "es" -> {
                    subGroupName = subGroupName.replace("¡", "")
                }
            }

            subGroupName = subGroupName.replace("!", "")

            // For "X used Y!", the "!" is already removed, giving ["X", "Y"]; text with no
            // separator, or with the separator twice, gives another size and is skipped.
            val subGroups = subGroupName.split(moveUsedText.getLocalizedValue(screen.localCountryName))
            if (subGroups.size != 2) {
                return@firstNotNullOfOrNull null
            }

            val dexName = subGroups[0]
            val moveName = if (screen.localCountryName == "de") {
                // German adds a trailing verb: "X hat Y eingesetzt" leaves "Y eingesetzt", which
                // is trimmed here to "Y".
                subGroups[1].split(" eingesetzt")[0]
            } else {
                subGroups[1]
            }
            val definition = pokemonDefinitions.findPokemon(screen.localCountryName, dexName)
                ?.takeIf {
                    it.second > 0.8
                }
                ?.first ?: return@firstNotNullOfOrNull null

            // Exact name lookup first, otherwise the move whose localized name is most similar
            val languageCode = screen.localCountryName
            // An exact key hit counts as a score of 1.0; if there are no moves at all, maxByOrNull
            // gives null and the group is skipped.
            val move = (pokemonDefinitions.movesByKey[pokemonDefinitions.lookupKey(languageCode, moveName)]?.let { it to 1.0 }
                ?: pokemonDefinitions.moves.map { item ->
                    item to item.name.getLocalizedValue(languageCode).similarityScore(moveName)
                }.maxByOrNull { it.second })
                ?.takeIf {
                    it.second > 0.8
                }?.first ?: return@firstNotNullOfOrNull null

            definition to move
        }?.let { result ->
            ScreenState.PvpMoveUsed(result.first.dex, result.second.id)
        }
    }

    companion object {
        val moveUsedText = LocalizedResource(
            " used ", " hat ", es = " ha usado ", fr = " a utilise ", pt = " usou ", it = " usa "
        )
    }

}
