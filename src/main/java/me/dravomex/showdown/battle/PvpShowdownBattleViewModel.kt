package me.dravomex.showdown.battle

import app.core2.AppState
import functional.BinaryFunction
import functional.QuaternaryFunction
import app.functional.TernaryFunction
import app.functional.UnaryFunction
import me.dravomex.extensions.format
import me.dravomex.showdown.battle.PvpShowdownBattleViewModel.PokemonInfoAtom
import me.dravomex.showdown.model.MoveEffectiveness
import me.dravomex.showdown.model.PlayerState
import me.dravomex.showdown.model.PokemonState
import app.observable.StringResolver
import state.BattleState
import app.icons.StringIds

object DisplayBattleground : UnaryFunction<BattleState, Boolean> {

    /**
     * Ended keeps the battleground shown, while the state at the top hides for it.
     */
    override operator fun invoke(battleState: BattleState) = when (battleState) {
        BattleState.Ended, BattleState.Locked, BattleState.Fighting,
            -> true
        else -> false
    }
}

object DisplayBattleStateAtTop : UnaryFunction<BattleState, Boolean> {

    override operator fun invoke(battleState: BattleState) = when (battleState) {
        BattleState.Locked, BattleState.Fighting,
            -> true
        else -> false
    }
}

object CurrentPlayerOtherPokemonInfo : UnaryFunction<PokemonInfoAtom, PokemonInfoAtom> {

    // Keeps the Pokémon that are not active, padded with empty entries to two slots.
    override fun invoke(
        pokemonInfo: PokemonInfoAtom,
    ): PokemonInfoAtom {
        val pokemonList = pokemonInfo.pokemonList
        val otherPokemonList = pokemonList
            .filterIndexed { index, _ -> index != pokemonInfo.currentPokemonIndex }
        val result =
            if (otherPokemonList.isEmpty() || pokemonInfo.currentPokemonIndex == null) {
                val pokemonList = List<Pair<String?, PokemonState?>>(
                    size = 2,
                    init = { Pair(null, null) },
                )
                pokemonInfo.copy(
                    pokemonList = pokemonList,
                )
            } else {
                // Lists of two or more are kept whole and never cut down to two; only shorter
                // lists are padded.
                val pokemonList = otherPokemonList.takeIf { 2 - it.size <= 0 }
                    ?: otherPokemonList.toMutableList().apply {
                        repeat(2 - otherPokemonList.size) {
                                add(Pair(null, null))
                            }
                    }
                pokemonInfo.copy(
                    pokemonList = pokemonList,
                )
            }
        return result
    }
}

object CurrentPlayerOtherPokemonImageUrls : UnaryFunction<PokemonInfoAtom, List<String?>> {

    override fun invoke(pokemonInfo: PokemonInfoAtom) = pokemonInfo.pokemonList.map {
        it.first
    }
}

internal object CurrentPlayerOtherPokemonEnabled : QuaternaryFunction<Boolean, Int?, PlayerState?, PokemonInfoAtom, List<Boolean>> {

    override operator fun invoke(
        isSwitchPokemonLocked: Boolean,
        currentTurn: Int?,
        playerState: PlayerState?,
        pokemonInfo: PokemonInfoAtom,
    ): List<Boolean> {
        val pokemonList = pokemonInfo.pokemonList
        val cooldownEndTurn = playerState?.switchPokemonCoolDownEndTurn
        val result = pokemonList.map {
            when (
                isSwitchPokemonLocked
            ) {
                false -> when {
                    // Without a known cooldown end or current turn, every slot is disabled.
                    cooldownEndTurn == null || currentTurn == null -> false
                    else -> {
                        val pokemonState = it.second
                        // A missing state counts as zero health, so only living Pokémon can be
                        // enabled, and only once the current turn reaches the cooldown end.
                        when (pokemonState?.currentHealth ?: 0) {
                            in 1..Int.MAX_VALUE -> currentTurn >= cooldownEndTurn
                            else -> false
                        }
                    }
                }
                true -> false
            }
        }
        return result
    }
}

internal object CurrentPokemonAliveTranslucent : UnaryFunction<PlayerState?, List<Boolean>?> {

    override operator fun invoke(playerState: PlayerState?): List<Boolean> {
        // Entry i is true when fewer than i + 1 Pokémon are alive; aliveCount 1 gives [false,
        // true, true].
        val aliveCount = playerState?.aliveCount ?: 0
        return listOf(
            aliveCount < 1,
            aliveCount < 2,
            aliveCount < 3,
        )
    }
}

internal object CurrentPokemonShieldTranslucent : UnaryFunction<PlayerState?, List<Boolean>?> {

    override operator fun invoke(playerState: PlayerState?): List<Boolean> {
        val data = playerState?.shieldCount
        return listOf(
            data ?: 0 < 1,
            data ?: 0 < 2,
        )
    }
}

internal object CurrentPokemonHpWeight : BinaryFunction<Number, Number, Float> {

    override operator fun invoke(
        value1: Number,
        value2: Number,
    ): Float {
        // value1 is cut to a whole number first, so 45.9 over 100 gives 0.45; a zero value2 yields
        // infinity or NaN.
        val data = value1.toInt().toFloat() / value2.toInt()
        return data
    }
}

internal object CurrentPokemonHpChangeWeight : TernaryFunction<Number, Number, Number, Float> {

    override operator fun invoke(
        value1: Number,
        value2: Number,
        value3: Number,
    ): Float {
        // A zero value1 returns 0 instead of dividing by it; otherwise the share is capped at 1,
        // e.g. 20 * 1.5 / 100 = 0.3.
        val data = when (value1.toInt()) {
            0 -> 0f
            else -> minOf(
                1f,
                value2.toInt() * value3.toFloat() / value1.toInt(),
            )
        }
        return data
    }
}

internal object CurrentPokemonHpWithChangeComplementaryWeight : BinaryFunction<Number, Number, Float> {

    override operator fun invoke(
        value1: Number,
        value2: Number,
    ): Float {
        // Clamped so overlapping shares never go negative, e.g. 0.7 + 0.4 gives 0 rather than
        // -0.1.
        return maxOf(
            0f,
            1f - (value1.toFloat() + value2.toFloat()),
        )
    }
}

internal object CurrentPokemonHpComplementaryWeight : UnaryFunction<Number, Float> {

    override operator fun invoke(value: Number): Float {
        return maxOf(
            0f,
            1f - value.toFloat(),
        )
    }
}

internal object CurrentPokemonHpBarStrokeColor : UnaryFunction<Number, String> {

    override operator fun invoke(value: Number): String {
        // Only positive values get the red stroke; zero and negative values are grey.
        return when (value.toInt()) {
            in 1..Int.MAX_VALUE -> "#B00020"
            else -> "#CACFD7"
        }
    }
}

internal object CurrentPokemonMoveEffectivenessText : UnaryFunction<MoveEffectiveness?, Any?> {

    override operator fun invoke(data: MoveEffectiveness?): Any? {
        val text = when (data) {
            MoveEffectiveness.NONE -> when {
                // NONE is only labelled on first launch.
                AppState.isFirstLaunch -> StringIds.moveEffectivenessNone
                else -> null
            }
            MoveEffectiveness.WEAK -> StringIds.moveEffectivenessWeak
            MoveEffectiveness.STRONG -> StringIds.moveEffectivenessStrong
            null -> null
        }
        return text?.let { StringResolver.resource(it) }
    }
}

internal object CurrentPlayerOtherPokemonHpWeight : BinaryFunction<List<Number>, List<Number>, List<Float>> {

    override operator fun invoke(
        value1: List<Number>,
        value2: List<Number>,
    ): List<Float> {
        // value2 must have at least as many entries as value1, or the index lookup throws.
        return value1.mapIndexed { index, it ->
            it.toInt() / value2[index].toFloat()
        }
    }
}

internal object CurrentPlayerOtherPokemonHpComplementaryWeight : UnaryFunction<List<Number>, List<Float>> {

    override operator fun invoke(data: List<Number>): List<Float> {
        return data.map {
            maxOf(
                0f,
                1f - it.toFloat(),
            )
        }
    }
}

internal object CurrentPlayerOtherPokemonMaxHealth : UnaryFunction<PokemonInfoAtom, List<Int>> {

    override operator fun invoke(pokemonInfo: PokemonInfoAtom): List<Int> {
        val pokemonList = pokemonInfo.pokemonList
        // An empty slot falls back to 100, matching the health fallback, so its ratio reads as 1.
        val result = pokemonList.map { it.second?.maxHealth ?: 100 }
        return result
    }
}

internal object CurrentPlayerOtherPokemonHealth : UnaryFunction<PokemonInfoAtom, List<Int>> {

    override operator fun invoke(pokemonInfo: PokemonInfoAtom): List<Int> {
        val pokemonList = pokemonInfo.pokemonList
        // Same fallback of 100 as the max health, giving empty slots a full ratio.
        val result = pokemonList.map { it.second?.currentHealth ?: 100 }
        return result
    }
}

internal object CurrentPokemonCp : UnaryFunction<PokemonState?, Any?> {

    override operator fun invoke(pokemonState: PokemonState?): Any? {
        // CP is truncated to a whole number before formatting.
        return when (val cp = pokemonState?.cp) {
            null -> null
            else -> StringResolver.plus(
                StringResolver.plus(
                    StringResolver.resource(StringIds.cpLabel),
                    StringResolver.raw(" "),
                ),
                format(StringIds.cpFormat, cp.toInt()),
            )
        }
    }
}

object CurrentPlayerOtherPokemonRemainingCooldownRatio : UnaryFunction<List<Number>, List<Float>> {

    override fun invoke(remain: List<Number>): List<Float> {
        // Entries at or above 1 give 0 and 0.25 gives 0.75; negative entries give more than 1.
        val result =
            remain.map { maxOf(1f - it.toFloat(), 0f) }
        return result
    }
}
