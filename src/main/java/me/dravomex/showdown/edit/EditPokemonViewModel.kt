/*
 * Backs an editor for one stored Pokémon of a league. The entry at pokemonIndex is loaded once
 * into mutable observables for species, form, level, IVs, moves and the shadow and shiny flags.
 * Mediators derive from these the display text, CP, the league CP error, field enablement and
 * whether saving is allowed. onFieldClicked turns a tapped field into an EditEvents call run on
 * the main looper. The view shows a picker and returns the choice through a callback, which writes
 * it back into the matching observable, and that write recomputes every value derived from it.
 */
package me.dravomex.showdown.edit

import android.os.Parcelable
import alert.support.CountryProvider
import alert.support.PickerOption
import alert.support.SelectorDefinition
import app.core2.AppState
import com.badoo.reaktive.disposable.Disposable
import app.icons.StringIds
import app.logging.Logger2
import app.metadata.query.PokemonSelectorItem
import app.metadata.query.TypeChart
import app.model3.ParcelableDouble
import app.model3.ParcelableInt
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.pvp.analytics.BattleEventTracker
import app.pvp.analytics.PvpSilhouetteStore
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import me.dravomex.extensions.opposite
import dev.icerock.moko.resources.desc.plus
import app.observable.map
import app.observable.mediatorOf
import me.dravomex.battle.matcher.League
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.extensions.mapStringToVisibility
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonAtom
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getLocalizedValue
import me.dravomex.utils.TextHelper
import pvp.showdown.PvpShowdownSettings
import viewmodel.BaseViewModel

class EditPokemonViewModel(
    val league: League,
    val pokemonIndex: Int,
    val pokemonCache: PvpShowdownSettings,
    val showdownManager: PvpSilhouetteStore,
    val pokemonDefinitions: PokemonDefinitions,
    val cpCalculator: TypeChart,
    val localeProvider: CountryProvider,
    val settingsStore: BattleEventTracker,
    helper: TextHelper,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag = "EditPokemonViewModel"

    var loadingState: Disposable? = null

    /**
     * Runs each dispatched EditEvents lambda on the main looper, so the picker callbacks below
     * also write the observables from that thread.
     */
    val events = EventsDispatcher<EditEvents>(createExecutorOnMainLooper())

    /**
     * Every EditField appears exactly once across these four ordered groups.
     */
    val fieldGroups = listOf(
        listOf(EditField.POKEMON),
        listOf(EditField.LEVEL, EditField.IV),
        listOf(EditField.FAST_MOVE, EditField.CHARGED_MOVE),
        listOf(EditField.SHADOW, EditField.SHINY)
    )

    /**
     * Read once at construction. When it is null, every field starts empty, the form starts at 0
     * and both flags start false.
     */
    private val initialDetails = pokemonCache.loadPokemon(league, pokemonIndex)

    val pokemonId = MutableObservableData<Int?>(initialDetails?.dex)
    val pokemonForm = MutableObservableData(initialDetails?.variant ?: 0)

    /**
     * Recomputed whenever either the species id or the form changes, so a form change alone also
     * refreshes the name.
     */
    val pokemonName: ObservableData<String?> = mediatorOf(pokemonId, pokemonForm) { i, i1 ->
        helper.getPokemonName(i, null, i1)
    }
    val pokemonNameEnabled = pokemonName.mapStringToVisibility()
    val pokemonNameLocked = pokemonName.mapStringToVisibility()
    val pokemonNameEditable = pokemonNameLocked.opposite()

    val level = MutableObservableData<Double?>(initialDetails?.level)
    val levelText = level.map { it?.formatLevel() }

    val ivDefence = MutableObservableData<Int?>(initialDetails?.defenceIV)
    val ivAttack = MutableObservableData<Int?>(initialDetails?.attackIV)
    val ivStamina = MutableObservableData<Int?>(initialDetails?.staminaIV)

    /**
     * Yields null until the species, the level and all three IVs are set; the form is never null
     * because it defaults to 0. The species and form are resolved through getMoveInfo and passed
     * to calculateCp with the level and the IVs. Note that calculateCp takes them in attack,
     * defence, stamina order, not the order the mediator lists them.
     */
    val cp = mediatorOf(
        pokemonId, pokemonForm, level, ivDefence, ivAttack, ivStamina
    ) { idVal, formVal, levelVal, defenceVal, attackVal, staminaVal ->

        if (defenceVal != null && attackVal != null && staminaVal != null && levelVal != null && idVal != null) {
            cpCalculator.calculateCp(
                pokemonDefinitions.getMoveInfo(idVal, formVal),
                levelVal,
                attackVal,
                defenceVal,
                staminaVal
            )
        } else {
            null
        }
    }
    val cpText = cp.map { it?.toCpText() }
    /**
     * Defence is the receiver here, so ivFormat gets its values in defence, attack, stamina order.
     * If any of the three IVs is missing, the result is null.
     */
    val ivText = mediatorOf(ivDefence, ivAttack, ivStamina) { d, a, s ->
        if (a != null && s != null) d?.formatIv(a, s) else null
    }

    /**
     * Example: in the league with ordinal 0 the cap is 1500. A CP of 1501 yields the limit message
     * with the cap and the league icon, while 1500 yields null.
     */
    val cpErrorText = cp.map {
        if (it != null && it > cpCap(league)) StringIds.cpLimitError.format(cpCap(league), league.icon) else null
    }

    val cpErrorVisible = cpErrorText.ifNotNull()
    /**
     * Switches colour whenever the error text appears or disappears.
     */
    val cpTextColor = cpErrorVisible.map { it.cpTextColor() }

    val fastMoveId = MutableObservableData<Int?>(initialDetails?.fastMoveId)
    /**
     * Null when no move is chosen or the id has no fast move definition. Otherwise the name is
     * localized using the current country name.
     */
    val fastMoveText = fastMoveId.map {
        it?.let { pokemonDefinitions.getFastMove(it) }?.name?.getLocalizedValue(
            localeProvider.getLocalCountryName()
        )
    }

    val chargedMove1Id = MutableObservableData<Int?>(initialDetails?.chargedMoveId)
    val chargedMove2Id = MutableObservableData<Int?>(initialDetails?.chargedMove2Id)

    /**
     * With both ids set, the two names are joined by a comma. With only the second id set the
     * result is null, because the second slot is never shown on its own.
     */
    val chargedMoveText = mediatorOf(chargedMove1Id, chargedMove2Id) { data1, data2 ->
        when {
            data1 != null && data2 != null -> {
                "${pokemonDefinitions.getChargedMove(data1)?.name?.getLocalizedValue(localeProvider.getLocalCountryName())}, ${
                    pokemonDefinitions.getChargedMove(
                        data2
                    )?.name?.getLocalizedValue(localeProvider.getLocalCountryName())
                }"
            }
            data1 != null -> {
                pokemonDefinitions.getChargedMove(data1)?.name?.getLocalizedValue(localeProvider.getLocalCountryName())
            }
            else -> null
        }
    }

    /**
     * True only while pokemonNameLocked is true and neither charged move id is 322 or 323. The
     * CHARGED_MOVE callback uses those same ids to set the shadow flag.
     */
    val shadowFieldEnabled = mediatorOf(
        pokemonNameLocked,
        mediatorOf(
            chargedMove1Id,
            chargedMove2Id
        ) { data1, data2 ->
            data1 == 322 || data1 == 323 || data2 == 322 || data2 == 323
        }) { locked, shadowMoveAssigned ->
        locked && !shadowMoveAssigned
    }

    val shadow = MutableObservableData(initialDetails?.isShadow ?: false)
    val shiny = MutableObservableData(initialDetails?.isShiny ?: false)

    /**
     * Needs a resolved fast move name, a first charged move, a level, and a CP that is within the
     * league cap. The second charged move is optional.
     */
    val saveButtonEnabled =
        mediatorOf(
            fastMoveText,
            chargedMove1Id,
            level,
            cp,
            cpErrorVisible
        ) { fastMove, chargedMove, level2, cp, error ->
            fastMove != null && chargedMove != null && level2 != null && cp != null && !error
        }

    /**
     * Each branch only dispatches an event; the state changes happen later, inside the callbacks
     * the view invokes.
     */
    fun onFieldClicked(field: EditField) {
        when (field) {
            EditField.POKEMON -> {
                events.dispatchEvent {
                    // Sends position 1. The selector item is built only when both an id and a
                    // resolved name exist; otherwise it is null.
                    sendPokemonSelection(
                        1,
                        pokemonId.value?.let { pokemonName.value?.let { it1 ->
                            PokemonSelectorItem(
                                it,
                                pokemonForm.value,
                                it1
                            )
                        } }
                    )
                }
            }

            EditField.LEVEL -> {
                events.dispatchEvent {
                    // Preselects the current level, or 1.0 when none is set, and offers every
                    // entry of levelOptions as a formatted label.
                    showSelector(
                        SelectorDefinition(
                            StringResolver.resource(StringIds.levelTitle),
                            ParcelableDouble(level.value ?: 1.0),
                            levelOptions.map {
                                PickerOption(
                                    it.formatLevel(),
                                    value = ParcelableDouble(it)
                                )
                            },
                            null
                        )
                    ) {
                        // If the result is any other Parcelable type, the safe cast gives null and
                        // the level is cleared.
                        level.value = (it as? ParcelableDouble)?.value
                    }
                }
            }
            EditField.IV -> {
                events.dispatchEvent {
                    // Asks for attack first, then defence inside that callback, then stamina
                    // inside the next one, so the three pickers open in sequence. Each picker
                    // preselects the current value or 15 and lists 15 down to 0.
                    showSelector(
                        SelectorDefinition(
                            StringResolver.resource(StringIds.attackIvTitle),
                            ParcelableInt(ivAttack.value ?: 15),
                            (15 downTo 0).map {
                                PickerOption(
                                    StringIds.integerFormat.format(it),
                                    value = ParcelableInt(it)
                                )
                            },
                            null
                        )
                    ) {
                        ivAttack.value = (it as? ParcelableInt)?.value
                        // Dispatched only after the attack value has been written, so cp and
                        // ivText already reflect it while the defence picker is open.
                        events.dispatchEvent {
                            showSelector(
                                SelectorDefinition(
                                    StringResolver.resource(StringIds.defenseIvTitle),
                                    ParcelableInt(ivDefence.value ?: 15),
                                    (15 downTo 0).map {
                                        PickerOption(
                                            StringIds.integerFormat.format(it),
                                            value = ParcelableInt(it)
                                        )
                                    },
                                    null
                                )
                            ) {
                                ivDefence.value = (it as? ParcelableInt)?.value
                                events.dispatchEvent {
                                    showSelector(
                                        SelectorDefinition(
                                            StringResolver.resource(StringIds.staminaIvTitle),
                                            ParcelableInt(ivStamina.value ?: 15),
                                            (15 downTo 0).map {
                                                PickerOption(
                                                    StringIds.integerFormat.format(it),
                                                    value = ParcelableInt(it)
                                                )
                                            },
                                            null
                                        )
                                    ) {
                                        ivStamina.value = (it as? ParcelableInt)?.value
                                    }
                                }
                            }
                        }
                    }
                }
            }

            EditField.FAST_MOVE -> {
                events.dispatchEvent {
                    // Passes the current fast move definition, or null, and a PokemonAtom that is
                    // built only when a species id is set.
                    pickFastMove(
                        fastMoveId.value?.let { pokemonDefinitions.getFastMove(it) },
                        pokemonId.value?.let { PokemonAtom(it, pokemonForm.value!!) }
                    ) {
                        fastMoveId.value = it?.id
                    }
                }
            }

            EditField.CHARGED_MOVE -> {
                // Looked up before dispatch so that the picker receives, in slot order, only the
                // moves whose definitions exist.
                val move1 = chargedMove1Id.value?.let { pokemonDefinitions.getChargedMove(it) }
                val move2 = chargedMove2Id.value?.let { pokemonDefinitions.getChargedMove(it) }
                events.dispatchEvent {
                    pickChargedMoves(listOfNotNull(move1, move2), pokemonId.value?.let { PokemonAtom(it, pokemonForm.value!!) }) {
                        // The first two returned entries fill the slots, and a missing entry
                        // clears its slot. Any entries beyond two are ignored.
                        chargedMove1Id.value = it.getOrNull(0)?.id
                        chargedMove2Id.value = it.getOrNull(1)?.id
                        // 322 is checked first, so choosing both 322 and 323 sets shadow to true.
                        // Any other ids leave the shadow flag unchanged.
                        when {
                            chargedMove1Id.value == 322 || chargedMove2Id.value == 322 -> {
                                shadow.value = true
                            }
                            chargedMove1Id.value == 323 || chargedMove2Id.value == 323 -> {
                                shadow.value = false
                            }
                        }
                    }
                }
            }

            EditField.SHADOW -> {
            }

            EditField.SHINY -> {
            }
        }
    }

    /**
     * Implemented by the view. Each picker method returns the chosen value through its callback,
     * which runs the write-back logic in onFieldClicked.
     */
    interface EditEvents {
        fun finish()

        fun sendPokemonSelection(position: Int, item: PokemonSelectorItem?)

        fun showSelector(selector: SelectorDefinition, callback: (Parcelable) -> Unit)

        fun pickFastMove(item: MoveItem?, atom: PokemonAtom?, callback: (MoveItem) -> Unit)

        fun pickChargedMoves(items: List<MoveItem>, atom: PokemonAtom?, callback: (List<MoveItem>) -> Unit)
    }

    enum class EditField {
        POKEMON,
        LEVEL,
        IV,
        FAST_MOVE,
        CHARGED_MOVE,
        SHADOW,
        SHINY
    }

    companion object {


        /**
         * Produces 99 levels from 1.0 to 50.0 in steps of 0.5: 2 / 2.0 = 1.0, 3 / 2.0 = 1.5, up to
         * 100 / 2.0 = 50.0.
         */
        private val levelOptions = (2..100).map {
            it.toDouble() / 2.0
        }

        private fun Int.toCpText() = StringResolver
            .resource(StringIds.cpLabel)
            .plus(StringResolver.raw(" "))
            .plus(
                StringIds.integerFormat.format(this)
            )

        /**
         * 40.0 has no fractional part, so it prints through integerFormat as 40. 40.5 goes through
         * decimalFormat instead.
         */
        private fun Double.formatLevel() = if (this % 1 == 0.0) {
            StringIds.integerFormat.format(this.toInt())
        } else {
            StringIds.decimalFormat.format(this)
        }


        private fun Int.formatIv(attack: Int, stamina: Int) =
            StringIds.ivFormat.format(this, attack, stamina)


        // Highest CP allowed in each league
        private fun cpCap(league: League) = when (league.ordinal) {
            // Keyed by League ordinal, so each cap follows League's declaration order; any ordinal
            // above 2 throws.
            0 -> 1500
            1 -> 2500
            2 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }


        /**
         * A true flag always gives the error colour. Otherwise the colour depends on
         * AppState.currentApp's ordinal: 0 has its own value, 1 to 4 share one, and any other
         * ordinal throws.
         */
        private fun Boolean.cpTextColor() = if (this) {
            "#B00020"
        } else {
            when (AppState.currentApp.ordinal) {
                0 -> "#7A7E90"
                1, 2, 3, 4 -> "#8A8A8E"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
