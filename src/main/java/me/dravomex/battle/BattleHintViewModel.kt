/*
 * Turns each screen state from the screen detection manager into display data for a battle hint
 * panel. A PvpBattling state fills the outputs from the opponent and own Pokemon: a name line,
 * icon values for the opponent's doubleWeakTo and weakTo types, the opponent's type images, its
 * fast and charged moves as item view models, and a position in turnCounter. Any other state
 * clears most of them. Each display flag maps its source to non-null, so clearing a source hides
 * that part. The single subscription lives from construction until onCleared disposes it.
 */
package me.dravomex.battle

import androidx.lifecycle.MutableLiveData
import dev.icerock.moko.resources.ImageResource as BannerModel
import app.observable.map
import app.raid3.BrideNorUtilsKt.getIntValue
import app.logging.Logger2 as Logger
import me.dravomex.extensions.format
import me.dravomex.ingame.PokemonGoScreenDetectionManager
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getLocalizedValue
import app.observable.MutableObservableData
import alert.support.CountryProvider
import com.badoo.reaktive.observable.subscribe
import runtime.RuntimeChecks
import app.screen.detector.ScreenState
import app.icons.StringIds
import text.DisplayText
import app.metadata.query.PokemonTypeStyles
import app.metadata.query.TypeChart
import viewmodel.BaseViewModel

class BattleHintViewModel(
    manager: PokemonGoScreenDetectionManager,
    pvpHistoryCollector: PvpHistoryCollector,
    private val pokemonDefinitions: PokemonDefinitions,
    private val languageProvider: CountryProvider,
    private val battleCalculator: TypeChart,
    private val typeIcons: PokemonTypeStyles,
    logger: Logger
) : BaseViewModel(logger) {
    override val tag: String = "BattleHintViewModel"

    init {
        RuntimeChecks.verify()
        ArrayList<Any?>()
    }

    /**
     * Holds the formatted opponent and own Pokemon names, and displayInfoSheet is true exactly
     * while it is non-null.
     */
    val infoSheetSource = MutableObservableData<DisplayText?>(null)
    val displayInfoSheet = infoSheetSource.map { it != null }
    val type1ImageSource = MutableObservableData<BannerModel?>(null)
    val type2ImageSource = MutableObservableData<BannerModel?>(null)
    /**
     * Only the second type image has a visibility flag, which is false for opponents whose type2
     * is null.
     */
    val displayMoveType2Image = type2ImageSource.map { it != null }

    /**
     * Icon values in order: doubleWeakTo entries first, then weakTo entries. For example, one
     * double and two single entries give a list of three.
     */
    val pokemonTypeIds = MutableObservableData<List<Int?>?>(null)
    val fastMovesSource = MutableObservableData<List<BattleMoveItemViewModel>?>(null)
    val displayFastMoves = fastMovesSource.map { it != null }
    val chargedMovesSource = MutableObservableData<List<BattleMoveItemViewModel>?>(null)
    val displayChargedMoves = chargedMovesSource.map { it != null }

    /**
     * Holds the position computed at the end of the battle branch, not a count, and stays 0 until
     * an own Pokemon resolves.
     */
    val turnCounter = MutableObservableData<Int>(0)

    /**
     * A state other than PvpBattling clears the name, the type icon list and both move lists,
     * while the type images and turnCounter keep their last values.
     */
    private val currentScreenDisposable = manager.screenStateSubject.subscribe { screenState ->
        if (screenState is ScreenState.PvpBattling) {
            (infoSheetSource.liveData as MutableLiveData<DisplayText?>).value = format(
                StringIds.INFO_BUBBLE_POKEMON_NAME,
                screenState.opponentPokemon.name.getLocalizedValue(languageProvider.getLocalCountryName()),
                screenState.ownerPokemon.name.getLocalizedValue(languageProvider.getLocalCountryName())
            )

            // If the opponent's dex does not resolve, the name just set is cleared along with the
            // lists, so the panel shows nothing.
            val opponentPlayerPokemonItem = pokemonDefinitions.getMoveInfo(screenState.opponentPokemon.dex, null)
            if (opponentPlayerPokemonItem == null) {
                infoSheetSource.setValue(null)
                pokemonTypeIds.setValue(null)
                fastMovesSource.setValue(null)
                chargedMovesSource.setValue(null)
            } else {
                // Combines both of the opponent's types, and type2 is nullable for single-type
                // Pokemon.
                val weakness = battleCalculator.getWeakness(opponentPlayerPokemonItem.type, opponentPlayerPokemonItem.type2)

                val typeIds = mutableListOf<Int?>()
                // Double entries are looked up in typeIconSetB and single entries in typeIconSetA,
                // so the two groups use different icon sets, and each lookup goes through
                // getIntValue into the list.
                weakness.doubleWeakTo.forEach { type ->
                    typeIds.add(getIntValue(typeIcons.typeIconSetB[type.id]))
                }
                weakness.weakTo.forEach { type ->
                    typeIds.add(getIntValue(typeIcons.typeIconSetA[type.id]))
                }
                (pokemonTypeIds.liveData as MutableLiveData<List<Int?>?>).value = typeIds
                type1ImageSource.setValue(typeIcons.typeIconSetA[opponentPlayerPokemonItem.type.id])
                // A null type2 leaves the second image null, which hides it through
                // displayMoveType2Image.
                type2ImageSource.setValue(opponentPlayerPokemonItem.type2?.let { type -> typeIcons.typeIconSetA[type.id] })

                // The move lists and position also need the own Pokemon, and if its dex does not
                // resolve they keep their previous values.
                pokemonDefinitions.getMoveInfo(screenState.ownerPokemon.dex, null)?.let { ownPokemon ->
                    // Pokemon info
                    val pokemonWeakness = battleCalculator.getWeakness(ownPokemon.type, ownPokemon.type2)
                    // The list is the opponent's fast moves, and each item is bound with the own
                    // Pokemon's matchup result from battleCalculator. A null move list hides the
                    // section.
                    fastMovesSource.setValue(
                        pokemonDefinitions.getPokemonFastMoves(screenState.opponentPokemon.dex, null)?.map { move ->
                            BattleMoveItemViewModel(
                                typeCategories = pokemonWeakness,
                                skillTypeHelper = typeIcons,
                                localeUtils = languageProvider
                            ).apply { bind(move) }
                        }
                    )

                    // Built like the fast moves, but ids in unwantedMoves are dropped first, so a
                    // move with id 322 never appears.
                    chargedMovesSource.setValue(
                        pokemonDefinitions.getPokemonChargedMoves(screenState.opponentPokemon.dex, null)
                            ?.filter { !unwantedMoves.contains(it.id) }
                            ?.map { move ->
                                BattleMoveItemViewModel(
                                    typeCategories = pokemonWeakness,
                                    skillTypeHelper = typeIcons,
                                    localeUtils = languageProvider
                                ).apply { bind(move) }
                            }
                    )

                    // The panel's y: the own Pokemon's name position plus two name heights, just under the name.
                    turnCounter.setValue(
                        (screenState.ownerPokemonNameBottom + (2 * screenState.ownerPokemonNameHeight))
                    )
                }
            }
        } else {
            infoSheetSource.setValue(null)
            pokemonTypeIds.setValue(null)
            fastMovesSource.setValue(null)
            chargedMovesSource.setValue(null)
        }
    }

    /**
     * Disposes the screen subscription before base cleanup, so no state reaches the outputs after
     * clearing.
     */
    override fun onCleared() {
        currentScreenDisposable.dispose()
        super.onCleared()
    }

    companion object {
        // Charged moves with these ids are left out of the list
        @JvmField
        val unwantedMoves = arrayOf(322, 323)
    }
}
