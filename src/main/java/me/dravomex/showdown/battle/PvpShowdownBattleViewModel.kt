/*
 * Runs one PvP battle screen: a PvpShowdownClient built from the url, port and logged-in user id
 * streams game states, server states and connection events, which are observed on the main
 * scheduler and written into MutableLiveData, and a web of map, mergeWith and mediatorOf values
 * turns them into what the screen binds (HP bars, charged move buttons, bench slots, a four-line
 * battle log, dialog texts). One-off effects such as animations, dialogs and finishing go through
 * the EventsDispatcher as BattleViewEvents calls. Each fighting snapshot passes through
 * updateConsideringHistory, which compares it with the stored player states before replacing them,
 * so those reads must stay ahead of the writes. User taps become requests sent through the client,
 * and onCleared disposes the subscriptions and observers and disconnects the socket. The top-level
 * function objects map single battle values to display values in the same spirit.
 */
package me.dravomex.showdown.battle

import app.core2.AppState
import app.functional.BinaryFunction
import app.functional.QuaternaryFunction
import app.functional.TernaryFunction
import app.functional.UnaryFunction
import me.dravomex.extensions.format
import me.dravomex.showdown.battle.PvpShowdownBattleViewModel.PokemonInfoAtom
import me.dravomex.showdown.model.MoveEffectiveness
import me.dravomex.showdown.model.PlayerState
import me.dravomex.showdown.model.PokemonState
import app.observable.StringResolver
import battle.BattleState
import app.icons.StringIds
import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnAfterComplete
import com.badoo.reaktive.observable.doOnAfterFinally
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.threadLocal
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.doOnAfterFinally
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.singleTimer
import com.badoo.reaktive.single.subscribe
import alert.support.DialogDefinition
import alert.support.LocaleInfo
import alert.support.DateFormatting
import app.logging2.ErrorReporter
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.addCloseableObserver
import dev.icerock.moko.mvvm.livedata.distinct
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mediatorOf
import dev.icerock.moko.mvvm.livedata.mergeWith
import dev.icerock.moko.mvvm.livedata.not
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.plus
import app.logging.Logger2
import me.dravomex.battle.matcher.League
import me.dravomex.extensions.isNotNull
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribeOn
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getLocalizedValue
import me.dravomex.network.RxWebSocket
import me.dravomex.showdown.PvpShowdownClient
import me.dravomex.showdown.model.BattleLog
import me.dravomex.showdown.model.GameState
import me.dravomex.showdown.model.PlayerGameState
import me.dravomex.showdown.model.PokemonSilhouetteDefinition
import me.dravomex.showdown.model.PokemonSilhouetteDefinitionWithUrl
import me.dravomex.showdown.model.PokemonTeamRequest
import me.dravomex.showdown.model.PvpShowdownTeam
import me.dravomex.showdown.model.ServerState
import me.dravomex.showdown.model.ShowdownBattleSource
import me.dravomex.showdown.model.UserAction
import me.dravomex.showdown.model.UserActionRequest
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countdownTimer
import me.dravomex.utils.intervalTimer
import app.pvp.analytics.BattleEventTracker
import app.pvp.analytics.PvpSilhouetteStore
import app.raid3.BrideNorUtilsKt
import app.metadata.query.PokemonTypeStyles
import viewmodel.BaseViewModel
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * True for every BattleState.Ended instance (matched by type, whatever its payload) and for
 * GameStart and Fighting; every other state, such as WaitingForOpponent, gives false.
 */
object DisplayBattleground : UnaryFunction<BattleState, Boolean> {

    override operator fun invoke(battleState: BattleState) = when (battleState) {
        is BattleState.Ended, BattleState.GameStart, BattleState.Fighting,
            -> true
        else -> false
    }
}

/**
 * Narrower than DisplayBattleground: only GameStart and Fighting give true, so an ended battle
 * gives false here.
 */
object DisplayBattleStateAtTop : UnaryFunction<BattleState, Boolean> {

    override operator fun invoke(battleState: BattleState) = when (battleState) {
        BattleState.GameStart, BattleState.Fighting,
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
        // Two cases give two empty pairs: nothing is left after the filter, or no index is set;
        // with a null index the filter removes nothing, yet the whole list is still replaced by
        // empty entries.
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
                // takeIf keeps the filtered list as it is when it already has two or more entries;
                // otherwise a copy is padded. Example: three entries with index 1 leave entries 0
                // and 2, kept unchanged; two entries with index 0 leave one, padded with a single
                // empty pair. Longer lists are not cut to two.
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

/**
 * Takes the image url half of each pair in order, so padded empty slots come out as null.
 */
object CurrentPlayerOtherPokemonImageUrls : UnaryFunction<PokemonInfoAtom, List<String?>> {

    override fun invoke(pokemonInfo: PokemonInfoAtom) = pokemonInfo.pokemonList.map {
        it.first
    }
}

/**
 * Decides per bench entry whether it may be picked. While isSwitchPokemonLocked is true every
 * entry is false; otherwise an entry needs a known turn and cooldown end turn, a pokemon state
 * with positive currentHealth (a missing state counts as 0) and currentTurn at or past the
 * cooldown end. Example: turn 5 with cooldown end 7 gives false, turn 7 gives true.
 */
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
                    cooldownEndTurn == null || currentTurn == null -> false
                    else -> {
                        val pokemonState = it.second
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

/**
 * Slot i is translucent when aliveCount is below i + 1, so aliveCount 2 gives [false, false,
 * true]; a null state reads as 0 alive and makes all three translucent.
 */
internal object CurrentPokemonAliveTranslucent : UnaryFunction<PlayerState?, List<Boolean>?> {

    override operator fun invoke(playerState: PlayerState?): List<Boolean> {
        val aliveCount = playerState?.aliveCount ?: 0
        return listOf(
            aliveCount < 1,
            aliveCount < 2,
            aliveCount < 3,
        )
    }
}

/**
 * The elvis binds tighter than the comparison, so each test reads (shieldCount ?: 0) < n.
 * shieldCount 1 gives [false, true], and a null state or count gives [true, true].
 */
internal object CurrentPokemonShieldTranslucent : UnaryFunction<PlayerState?, List<Boolean>?> {

    override operator fun invoke(playerState: PlayerState?): List<Boolean> {
        val data = playerState?.shieldCount
        return listOf(
            data ?: 0 < 1,
            data ?: 0 < 2,
        )
    }
}

/**
 * Divides the integer parts of both values as floats: 50 and 200 give 0.25, and 7.9 and 10 give
 * 0.7. A zero value2 yields Infinity or NaN from float division rather than an exception.
 */
internal object CurrentPokemonHpWeight : BinaryFunction<Number, Number, Float> {

    override operator fun invoke(
        value1: Number,
        value2: Number,
    ): Float {
        val data = value1.toInt().toFloat() / value2.toInt()
        return data
    }
}

/**
 * Returns the share value2 * value3 / value1, capped at 1, and 0 when value1 truncates to 0 so
 * there is no division. Example: value1 80, value2 20, value3 0.4 give 20 * 0.4 / 80 = 0.1.
 */
internal object CurrentPokemonHpChangeWeight : TernaryFunction<Number, Number, Number, Float> {

    override operator fun invoke(
        value1: Number,
        value2: Number,
        value3: Number,
    ): Float {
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

/**
 * What remains after both shares, floored at 0: 0.4 and 0.1 give 0.5, while 0.9 and 0.3 give 0
 * instead of -0.2.
 */
internal object CurrentPokemonHpWithChangeComplementaryWeight : BinaryFunction<Number, Number, Float> {

    override operator fun invoke(
        value1: Number,
        value2: Number,
    ): Float {
        return maxOf(
            0f,
            1f - (value1.toFloat() + value2.toFloat()),
        )
    }
}

/**
 * Complement of a ratio floored at 0: 0.25 gives 0.75 and 1.2 gives 0.
 */
internal object CurrentPokemonHpComplementaryWeight : UnaryFunction<Number, Float> {

    override operator fun invoke(value: Number): Float {
        return maxOf(
            0f,
            1f - value.toFloat(),
        )
    }
}

/**
 * Any value whose integer part is positive picks the first color string; zero and negative values
 * pick the second.
 */
internal object CurrentPokemonHpBarStrokeColor : UnaryFunction<Number, String> {

    override operator fun invoke(value: Number): String {
        return when (value.toInt()) {
            in 1..Int.MAX_VALUE -> "#B00020"
            else -> "#CACFD7"
        }
    }
}

/**
 * Normal effectiveness has text only while AppState.isFirstLaunch is true; NotVery and Super
 * always map to their string ids, and null stays null so no label is resolved.
 */
internal object CurrentPokemonMoveEffectivenessText : UnaryFunction<MoveEffectiveness?, StringDesc?> {

    override operator fun invoke(data: MoveEffectiveness?): StringDesc? {
        val text = when (data) {
            MoveEffectiveness.Normal -> when {
                AppState.isFirstLaunch -> StringIds.moveEffectivenessNone
                else -> null
            }
            MoveEffectiveness.NotVery -> StringIds.moveEffectivenessWeak
            MoveEffectiveness.Super -> StringIds.moveEffectivenessStrong
            null -> null
        }
        return text?.let { StringResolver.resource(it) }
    }
}

/**
 * Pairs each value with the max at the same index, giving value / max as a float; value2 must be
 * at least as long as value1, otherwise the lookup throws IndexOutOfBoundsException.
 */
internal object CurrentPlayerOtherPokemonHpWeight : BinaryFunction<List<Number>, List<Number>, List<Float>> {

    override operator fun invoke(
        value1: List<Number>,
        value2: List<Number>,
    ): List<Float> {
        return value1.mapIndexed { index, it ->
            it.toInt() / value2[index].toFloat()
        }
    }
}

/**
 * Element-wise complement, floored at 0, like the single-value version.
 */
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

/**
 * A slot without a pokemon state reads as max health 100, so together with the health helper below
 * it looks like a full bar.
 */
internal object CurrentPlayerOtherPokemonMaxHealth : UnaryFunction<PokemonInfoAtom, List<Int>> {

    override operator fun invoke(pokemonInfo: PokemonInfoAtom): List<Int> {
        val pokemonList = pokemonInfo.pokemonList
        val result = pokemonList.map { it.second?.maxHealth ?: 100 }
        return result
    }
}

/**
 * Also defaults to 100 for a slot without a state, matching the max default so the ratio is 1.
 */
internal object CurrentPlayerOtherPokemonHealth : UnaryFunction<PokemonInfoAtom, List<Int>> {

    override operator fun invoke(pokemonInfo: PokemonInfoAtom): List<Int> {
        val pokemonList = pokemonInfo.pokemonList
        val result = pokemonList.map { it.second?.currentHealth ?: 100 }
        return result
    }
}

/**
 * Builds the localized CP label, a raw space and the number formatted with cpFormat; the value is
 * truncated to Int first, and a missing state or cp gives null.
 */
internal object CurrentPokemonCp : UnaryFunction<PokemonState?, Any?> {

    override operator fun invoke(pokemonState: PokemonState?): Any? {
        return when (val cp = pokemonState?.cp) {
            null -> null
            else -> (
                (
                    StringResolver.resource(StringIds.cpLabel)).plus(
                    StringResolver.raw(" "),
                )).plus(
                format(StringIds.cpFormat, cp.toInt()),
            )
        }
    }
}

/**
 * Turns elapsed ratios into remaining ones: 0.25 gives 0.75, and anything at or above 1 gives 0.
 */
object CurrentPlayerOtherPokemonRemainingCooldownRatio : UnaryFunction<List<Number>, List<Float>> {

    override fun invoke(remain: List<Number>): List<Float> {
        val result =
            remain.map { maxOf(1f - it.toFloat(), 0f) }
        return result
    }
}

/**
 * The url and port are used only to build the title, the log header and the RxWebSocket for the
 * client; battleId is also sent back when cancelling an opponent search.
 */
class PvpShowdownBattleViewModel(
    url: String,
    port: Int,
    private val battleId: String,
    private val league: League,
    private val source: ShowdownBattleSource,
    private val pvpShowdownManager: PvpSilhouetteStore,
    private val analyticsTracker: BattleEventTracker,
    private val authManager: AuthManager,
    private val pokemonDefinitions: PokemonDefinitions,
    private val textHelper: TextHelper,
    private val typeIcons: PokemonTypeStyles,
    private val firebaseCrashlytics: ErrorReporter,
    private val schedulerProvider: DateFormatting,
    private val localeProvider: LocaleInfo,
    logger: Logger2,
) : BaseViewModel(logger) {

    /**
     * Turns left before the opponent's fast move animation is stopped; reset from the current
     * pokemon's fast move cooldown when the opponent takes a hit or changes pokemon, and counted
     * down once per snapshot otherwise.
     */
    private var opponentCooldownTurns: Int = 0
    /**
     * The same counter for the current player's side, reset from the opponent pokemon's fast move
     * cooldown.
     */
    private var currentCooldownTurns: Int = 0
    /**
     * Set when leaving outside a fight and in onCleared; the server state stream's completion
     * handler reads it so it does not dispatch a second finish.
     */
    private var isCleared: Boolean = false
    private var silhouetteDisposable: Disposable? = null

    // Turn from which the switch cooldown of the other pokemon is measured
    private var currentPokemonPreviousHp: Int = 0
    /**
     * Shared by the game start countdown and the battle dialog timer: each new timer disposes the
     * previous one, so only one writes countdownTimeMs at a time.
     */
    private var countdownDisposable: Disposable? = null
    private var timerDisposable: Disposable? = null
    private var currentHpChangeDisposable: Disposable? = null
    private var opponentHpChangeDisposable: Disposable? = null
    private var currentEffectivenessDisposable: Disposable? = null
    private var opponentEffectivenessDisposable: Disposable? = null

    override val tag = "PvpShowdownBattleViewModel"

    /**
     * Events run on the main looper; the screen supplies the BattleViewEvents that receives them.
     */
    val events = EventsDispatcher<BattleViewEvents>(createExecutorOnMainLooper())

    val showDebugInfo: Boolean = AppState.isDebug

    /**
     * Null until the opponent's silhouettes are fetched; a non-null list stops further fetches in
     * updateConsideringHistory.
     */
    private val opponentSilhouettes = MutableLiveData<List<PokemonSilhouetteDefinitionWithUrl>?>(null)

    /**
     * Starts as three empty slots with no pokemon in battle; init replaces it with the team
     * preview's image urls.
     */
    private val currentPlayerPokemonInfo = MutableLiveData(
        PokemonInfoAtom(
            currentPokemonIndex = null,
            pokemonList = List(3) { Pair<String?, PokemonState?>(null, null) },
        )
    )

    /**
     * Raw stream values: serverState, gameState and turnNumber are written as they arrive, while
     * the two player states are written by updateConsideringHistory only after it has compared
     * them with the new snapshot.
     */
    private val serverState = MutableLiveData<ServerState>(ServerState.WaitingForOpponent)
    private val gameState = MutableLiveData<GameState?>(null)
    private val turnNumber = MutableLiveData<Int?>(null)
    private val currentPlayerState = MutableLiveData<PlayerState?>(null)
    private val opponentPlayerState = MutableLiveData<PlayerState?>(null)

    /**
     * The pokemon in battle on each side, picked from the stored player state by its
     * currentPokemonIndex.
     */
    private val currentPokemon = currentPlayerState.map { currentPokemonOf(it) }
    private val opponentPokemon = opponentPlayerState.map { currentPokemonOf(it) }

    /**
     * Non-null while a countdown runs, which keeps battlegroundActionsEnabled false; a value of 0
     * while fighting is handled by chargeTimeUpObserver, and null means no countdown.
     */
    private val countdownTimeMs = MutableLiveData<Long?>(null)

    val battleTitle: String = "$url:$port\n$battleId"

    /**
     * Four lines, newest at index 0: updateConsideringHistory drops the last line and inserts at
     * the front, so the size stays four.
     */
    private val battleLog = MutableLiveData<List<StringDesc?>>(List(4) { null })

    val battleLog1 = battleLog.map { it.getOrNull(0) }
    val battleLog2 = battleLog.map { it.getOrNull(1) }
    val battleLog3 = battleLog.map { it.getOrNull(2) }
    val battleLog4 = battleLog.map { it.getOrNull(3) }

    private val battleState = MutableLiveData<BattleState>(BattleState.WaitingForOpponent)

    /**
     * Fast move and switch requests, and the start of a charged move, are only sent while this is
     * true.
     */
    val battlegroundActionsEnabled = battleState.mergeWith(countdownTimeMs) { state, countdown ->
        state == BattleState.Fighting && countdown == null
    }

    val battleStateText = battleState.map { BattleStateTextLambda(it) }
    val displayBattleStateText = battleStateText.isNotNull()
    /**
     * True for every state except Fighting, unlike the DisplayBattleStateAtTop object, which is
     * true only for GameStart and Fighting.
     */
    private val displayBattleStateAtTop = battleState.map { it != BattleState.Fighting }
    val battleStateIcon = battleState.map { BattleStateIconLambda(it) }
    val displayBattleStateIcon = battleStateIcon.isNotNull()
    val displayBottomButtons = battleState.map { it == BattleState.Fighting }
    val battleStateTextHidden = displayBattleStateText.not()
    val displayBattleground = battleState.map { it != BattleState.WaitingForOpponent }
    /**
     * Whole seconds by truncating division: 2999 gives 2 and 999 gives 0.
     */
    val countdownText = countdownTimeMs.map { millis -> millis?.let { (it / 1000L).toString().desc() } }
    /**
     * Shown only during GameStart, so dialog timers running while fighting do not display here.
     */
    val displayCountdown = countdownText.mergeWith(battleState) { text, state ->
        text != null && state == BattleState.GameStart
    }

    private val _currentPokemonMoveType1Icon = MutableLiveData<Int?>(null)
    val currentPokemonMoveType1Icon: LiveData<Int?> get() = _currentPokemonMoveType1Icon
    val displayCurrentPokemonMoveType1Icon = _currentPokemonMoveType1Icon.isNotNull()
    private val _currentPokemonMoveType2Icon = MutableLiveData<Int?>(null)
    val currentPokemonMoveType2Icon: LiveData<Int?> get() = _currentPokemonMoveType2Icon
    val displayCurrentPokemonMoveType2Icon = _currentPokemonMoveType2Icon.isNotNull()
    private val _opponentPokemonMoveType1Icon = MutableLiveData<Int?>(null)
    val opponentPokemonMoveType1Icon: LiveData<Int?> get() = _opponentPokemonMoveType1Icon
    val displayOpponentPokemonMoveType1Icon = _opponentPokemonMoveType1Icon.isNotNull()
    private val _opponentPokemonMoveType2Icon = MutableLiveData<Int?>(null)
    val opponentPokemonMoveType2Icon: LiveData<Int?> get() = _opponentPokemonMoveType2Icon
    val displayOpponentPokemonMoveType2Icon = _opponentPokemonMoveType2Icon.isNotNull()

    /**
     * One entry per bench slot, two in all, filled from the bench info at the end of each
     * snapshot; the display flags are true where an icon id exists, and getOrNull with a false
     * default covers a shorter list.
     */
    private val currentPlayerOtherPokemonMoveTypeIcon = MutableLiveData<List<Int?>>(List(2) { null })
    private val displayCurrentPlayerOtherPokemonMoveTypeIcon =
        currentPlayerOtherPokemonMoveTypeIcon.map { icons -> icons.map { it != null } }
    private val currentPlayerOtherPokemonMoveType2Icon = MutableLiveData<List<Int?>>(List(2) { null })
    private val displayCurrentPlayerOtherPokemonMoveType2Icon =
        currentPlayerOtherPokemonMoveType2Icon.map { icons -> icons.map { it != null } }
    private val currentPlayerOtherPokemon1MoveType1Icon = currentPlayerOtherPokemonMoveTypeIcon.map { it.getOrNull(0) }
    private val currentPlayerOtherPokemon1MoveType2Icon = currentPlayerOtherPokemonMoveType2Icon.map { it.getOrNull(0) }
    private val displayCurrentPlayerOtherPokemon1MoveType1Icon =
        displayCurrentPlayerOtherPokemonMoveTypeIcon.map { it.getOrNull(0) ?: false }
    private val displayCurrentPlayerOtherPokemon1MoveType2Icon =
        displayCurrentPlayerOtherPokemonMoveType2Icon.map { it.getOrNull(0) ?: false }
    private val currentPlayerOtherPokemon2MoveType1Icon = currentPlayerOtherPokemonMoveTypeIcon.map { it.getOrNull(1) }
    private val currentPlayerOtherPokemon2MoveType2Icon = currentPlayerOtherPokemonMoveType2Icon.map { it.getOrNull(1) }
    private val displayCurrentPlayerOtherPokemon2MoveType1Icon =
        displayCurrentPlayerOtherPokemonMoveTypeIcon.map { it.getOrNull(1) ?: false }
    private val displayCurrentPlayerOtherPokemon2MoveType2Icon =
        displayCurrentPlayerOtherPokemonMoveType2Icon.map { it.getOrNull(1) ?: false }

    val currentPokemonName = currentPokemon.map { pokemon ->
        textHelper.getPokemonName(dex = pokemon?.dex, variantId = pokemon?.variantId)
    }
    val opponentPokemonName = opponentPokemon.map { pokemon ->
        textHelper.getPokemonName(dex = pokemon?.dex, variantId = pokemon?.variantId)
    }

    private val currentPokemonImageUrl = MutableLiveData<String?>(null)
    /**
     * The own image appears once the server reports GameStart or any game state has arrived.
     */
    val displayCurrentPokemonImage = serverState.mergeWith(gameState) { server, game ->
        server is ServerState.GameStart || game != null
    }
    private val opponentPokemonImageUrl = MutableLiveData<String?>(null)
    /**
     * The opponent image needs the own player state and an opponent pokemon, so it stays hidden
     * until the first fighting snapshot.
     */
    val displayOpponentPokemonImage = currentPlayerState.mergeWith(opponentPokemon) { player, pokemon ->
        player != null && pokemon != null
    }
    val opponentPokemonImageHidden = displayOpponentPokemonImage.not()
    val displayCurrentPokemonShadow = displayCurrentPokemonImage.mergeWith(currentPokemon) { display, pokemon ->
        display && pokemon?.isShadow == true
    }
    val displayOpponentPokemonShadow = displayOpponentPokemonImage.mergeWith(opponentPokemon) { display, pokemon ->
        display && pokemon?.isShadow == true
    }

    private val currentPokemonMoveEffectiveness = MutableLiveData<MoveEffectiveness?>(null)
    val currentPokemonMoveEffectivenessText = currentPokemonMoveEffectiveness.map { CurrentPokemonMoveEffectivenessText(it) }
    val displayCurrentPokemonMoveEffectiveness = currentPokemonMoveEffectivenessText.isNotNull()
    private val opponentPokemonMoveEffectiveness = MutableLiveData<MoveEffectiveness?>(null)
    val opponentPokemonMoveEffectivenessText = opponentPokemonMoveEffectiveness.map { CurrentPokemonMoveEffectivenessText(it) }
    /**
     * Effectiveness text for the opponent shows only while the opponent image is visible and a
     * label is set.
     */
    val displayOpponentPokemonMoveEffectiveness =
        opponentPokemonImageHidden.mergeWith(opponentPokemonMoveEffectivenessText) { hidden, text ->
            !hidden && text != null
        }

    private val currentPokemonHp = MutableLiveData(100)
    private val currentPokemonMaxHp = MutableLiveData(100)
    private val currentPokemonHpChange = MutableLiveData(0)
    /**
     * HP share of the bar: 60 of 120 gives 0.5; a max of 0 or below gives 0.
     */
    val currentPokemonHpWeight = currentPokemonHp.mergeWith(currentPokemonMaxHp) { hp, maxHp ->
        if (maxHp > 0) hp.toFloat() / maxHp else 0f
    }
    /**
     * Share of the bar for the recent loss, weight * change / hp, which works out to change /
     * maxHp: hp 60, max 120 and change 30 give 0.5 * 30 / 60 = 0.25. With hp 0 the share is 0.
     */
    val currentPokemonHpChangeWeight =
        mediatorOf(currentPokemonHp, currentPokemonHpChange, currentPokemonHpWeight) { hp, change, weight ->
            if (hp > 0) weight * change / hp else 0f
        }
    /**
     * The empty rest of the bar after HP and recent loss: with the numbers above 1 - 0.5 - 0.25 =
     * 0.25.
     */
    val currentPokemonHpWithChangeComplementaryWeight =
        currentPokemonHpWeight.mergeWith(currentPokemonHpChangeWeight) { hpWeight, changeWeight ->
            1f - hpWeight - changeWeight
        }
    private val currentPokemonHpComplementaryWeight = currentPokemonHpWeight.map { 1f - it }
    /**
     * First color string while a loss is being shown, second otherwise.
     */
    val currentPokemonHpBarStrokeColor = currentPokemonHpChange.map { if (it > 0) "#FF3838" else "#CACFD7" }
    val currentPokemonHealthProgressColor = currentPokemonHp.mergeWith(currentPokemonMaxHp) { hp, maxHp ->
        healthProgressColor(hp, maxHp)
    }

    /**
     * Same set of bar values as for the current pokemon, fed by refreshOpponentPokemonHp and the
     * opponent's HP loss timer.
     */
    private val opponentPokemonHp = MutableLiveData(100)
    private val opponentPokemonMaxHp = MutableLiveData(100)
    private val opponentPokemonHpChange = MutableLiveData(0)
    val opponentPokemonHpWeight = opponentPokemonHp.mergeWith(opponentPokemonMaxHp) { hp, maxHp ->
        if (maxHp > 0) hp.toFloat() / maxHp else 0f
    }
    val opponentPokemonHpChangeWeight =
        mediatorOf(opponentPokemonHp, opponentPokemonHpChange, opponentPokemonHpWeight) { hp, change, weight ->
            if (hp > 0) weight * change / hp else 0f
        }
    val opponentPokemonHpWithChangeComplementaryWeight =
        opponentPokemonHpWeight.mergeWith(opponentPokemonHpChangeWeight) { hpWeight, changeWeight ->
            1f - hpWeight - changeWeight
        }
    private val opponentPokemonHpComplementaryWeight = opponentPokemonHpWeight.map { 1f - it }
    val opponentPokemonHpBarStrokeColor = opponentPokemonHpChange.map { if (it > 0) "#FF3838" else "#CACFD7" }
    val opponentPokemonHealthProgressColor = opponentPokemonHp.mergeWith(opponentPokemonMaxHp) { hp, maxHp ->
        healthProgressColor(hp, maxHp)
    }

    /**
     * One flag per pokemon state, true when its HP is 0 or less or missing; without a player state
     * or state list there are three false flags.
     */
    val currentPokemonAliveTranslucent = currentPlayerState.map { state ->
        state?.pokemonStates?.map { (it.currentHealth ?: 0) <= 0 } ?: List(3) { false }
    }
    /**
     * Two shield slots. Slot i is translucent when i >= shieldCount, so shieldCount 1 gives [false,
     * true].
     */
    val currentPokemonShieldTranslucent = currentPlayerState.map { state ->
        List(2) { index -> index >= (state?.shieldCount ?: 0) }
    }
    val opponentPokemonAliveTranslucent = opponentPlayerState.map { state ->
        state?.pokemonStates?.map { (it.currentHealth ?: 0) <= 0 } ?: List(3) { false }
    }
    val opponentPokemonShieldTranslucent = opponentPlayerState.map { state ->
        List(2) { index -> index >= (state?.shieldCount ?: 0) }
    }

    /**
     * Written by updateConsideringHistory and read by the image url updates to choose Death over
     * Switch.
     */
    private val currentPokemonFainted = MutableLiveData(false)
    private val opponentPokemonFainted = MutableLiveData(false)

    /**
     * Plain CP number without a label; null while no pokemon is in battle.
     */
    val currentPokemonCp = currentPokemon.map { pokemon -> pokemon?.cp?.toString()?.desc() }
    val opponentPokemonCp = opponentPokemon.map { pokemon -> pokemon?.cp?.toString()?.desc() }

    /**
     * The move data is looked up again every time the pokemon in battle changes; null when it has
     * no move id.
     */
    private val chargedMove1 = currentPokemon.map { pokemon ->
        pokemon?.chargedMove?.let { pokemonDefinitions.getChargedMove(it) }
    }
    private val chargedMove2 = currentPokemon.map { pokemon ->
        pokemon?.chargedMove2?.let { pokemonDefinitions.getChargedMove(it) }
    }
    /**
     * Move names are localized by the country name from localeProvider.
     */
    val chargedMoveText = chargedMove1.map { move ->
        move?.name?.let { name -> name.getLocalizedValue(localeProvider.getLocalCountryName()) }
    }
    val chargedMove2Text = chargedMove2.map { move ->
        move?.name?.let { name -> name.getLocalizedValue(localeProvider.getLocalCountryName()) }
    }
    /**
     * Shown only with a move and while fighting.
     */
    val displayChargedMoveButton = chargedMove1.mergeWith(displayBottomButtons) { move, display ->
        move != null && display
    }
    val displayChargedMove2Button = chargedMove2.mergeWith(displayBottomButtons) { move, display ->
        move != null && display
    }

    // Team members other than the one currently in battle
    private val currentPlayerOtherPokemonInfo = currentPlayerPokemonInfo.map { info ->
        info.copy(pokemonList = info.pokemonList.filterIndexed { index, _ -> index != info.currentPokemonIndex })
    }.distinct()
    /**
     * The filtered info above is not padded: three team members with one in battle leave two
     * entries, and a null index leaves all of them. distinct() keeps equal infos from re-emitting
     * down these chains.
     */
    private val currentPlayerOtherPokemonImageUrls = currentPlayerOtherPokemonInfo.map { info ->
        info.pokemonList.map { it.first }
    }
    /**
     * getOrNull gives null for a missing slot, so a short list hides the image.
     */
    private val currentPlayerOtherPokemon1Image = currentPlayerOtherPokemonImageUrls.map { it.getOrNull(0) }
    private val currentPlayerOtherPokemon2Image = currentPlayerOtherPokemonImageUrls.map { it.getOrNull(1) }
    private val currentPlayerOtherPokemonCp = currentPlayerOtherPokemonInfo.map { info ->
        info.pokemonList.map { (_, pokemon) -> pokemon?.cp?.toString()?.desc() }
    }
    private val currentPlayerOtherPokemon1Cp = currentPlayerOtherPokemonCp.map { it.getOrNull(0) }
    private val currentPlayerOtherPokemon2Cp = currentPlayerOtherPokemonCp.map { it.getOrNull(1) }

    /**
     * True from the moment a dialog state opens a battle dialog; set false when the battle
     * finishes, and otherwise cleared from outside through dialogShown.
     */
    private val _battleDialogDisplayed = MutableLiveData(false)
    val battleDialogDisplayed: LiveData<Boolean> get() = _battleDialogDisplayed
    /**
     * Set false when a dialog is shown or hidden and true by the screen through dialogReady.
     */
    private val battleDialogEnabled = MutableLiveData(false)

    /**
     * A bench pokemon can be picked when its HP is positive and either a battle dialog is showing
     * or the turn has reached the cooldown end; an unknown turn or cooldown end reads as 0, so 0
     * >= 0 passes. Example: turn 4 with cooldown end 6 and no dialog gives false.
     */
    private val currentPlayerOtherPokemonEnabled = mediatorOf(
        _battleDialogDisplayed,
        turnNumber,
        currentPlayerState,
        currentPlayerOtherPokemonInfo,
    ) { dialogDisplayed, turn, state, info ->
        info.pokemonList.map { (_, pokemon) ->
            (pokemon?.currentHealth ?: 0) > 0 &&
                (dialogDisplayed || (turn ?: 0) >= (state?.switchPokemonCoolDownEndTurn ?: 0))
        }
    }
    private val currentPlayerOtherPokemon1Enabled = currentPlayerOtherPokemonEnabled.map { it.getOrNull(0) ?: false }
    private val currentPlayerOtherPokemon2Enabled = currentPlayerOtherPokemonEnabled.map { it.getOrNull(1) ?: false }

    /**
     * Cooldown progress per bench slot, measured from the turn stored in currentPokemonPreviousHp
     * to switchPokemonCoolDownEndTurn and capped at 1. Example: start turn 2, end turn 8, turn 5
     * gives (5 - 2) / (8 - 2) = 0.5. An end turn of 0 gives 1, a fainted or empty slot gives 0,
     * and an unknown turn or end turn gives 0.
     */
    private val currentPlayerOtherPokemonCooldownRatio = mediatorOf(
        turnNumber,
        currentPlayerState,
        currentPlayerOtherPokemonInfo,
    ) { turn, state, currentPlayerOtherPokemonInfo ->
        currentPlayerOtherPokemonInfo.pokemonList.map { pair ->
            val nextSwitchTurn = state?.switchPokemonCoolDownEndTurn
            if (nextSwitchTurn != null && turn != null) {
                if ((pair.second?.currentHealth ?: 0) > 0) {
                    if (nextSwitchTurn != 0) {
                        min(
                            1f,
                            (turn.toFloat() - currentPokemonPreviousHp) / (nextSwitchTurn - currentPokemonPreviousHp)
                        )
                    } else {
                        1f
                    }
                } else {
                    0f
                }
            } else {
                0f
            }
        }
    }.distinct()
    private val currentPlayerOtherPokemonRemainingCooldownRatio =
        currentPlayerOtherPokemonCooldownRatio.map { ratios -> ratios.map { 1f - it } }
    /**
     * CP text is dimmed to 0.5 while any cooldown remains; a fainted slot has ratio 0, so its
     * remaining ratio is 1 and it stays dimmed.
     */
    private val currentPlayerOtherPokemonCpAlpha =
        currentPlayerOtherPokemonRemainingCooldownRatio.map { ratios -> ratios.map { if (it > 0f) 0.5f else 1f } }
    private val currentPlayerOtherPokemon1CooldownRatio =
        currentPlayerOtherPokemonCooldownRatio.map { it.getOrNull(0) ?: 0f }
    private val currentPlayerOtherPokemon2CooldownRatio =
        currentPlayerOtherPokemonCooldownRatio.map { it.getOrNull(1) ?: 0f }
    /**
     * A slot is shown only when it has a pokemon state.
     */
    private val displayCurrentPlayerOtherPokemon = currentPlayerOtherPokemonInfo.map { info ->
        info.pokemonList.map { it.second != null }
    }
    private val displayCurrentPlayerOtherPokemon1 = displayCurrentPlayerOtherPokemon.map { it.getOrNull(0) ?: false }
    private val displayCurrentPlayerOtherPokemon2 = displayCurrentPlayerOtherPokemon.map { it.getOrNull(1) ?: false }
    /**
     * Unlike the top-level helpers, missing health and max health default to 0 here, which the
     * weight below turns into 0.
     */
    private val currentPlayerOtherPokemonHealth = currentPlayerOtherPokemonInfo.map { info ->
        info.pokemonList.map { it.second?.currentHealth ?: 0 }
    }
    private val currentPlayerOtherPokemonMaxHealth = currentPlayerOtherPokemonInfo.map { info ->
        info.pokemonList.map { it.second?.maxHealth ?: 0 }
    }
    private val currentPlayerOtherPokemonHpWeight =
        currentPlayerOtherPokemonHealth.mergeWith(currentPlayerOtherPokemonMaxHealth) { hpList, maxHpList ->
            hpList.zip(maxHpList) { hp, maxHp -> if (maxHp > 0) hp.toFloat() / maxHp else 0f }
        }
    private val currentPlayerOtherPokemonHpComplementaryWeight =
        currentPlayerOtherPokemonHpWeight.map { weights -> weights.map { 1f - it } }
    private val otherPokemonHpBackgroundColor = "#CACFD7"
    private val currentPlayerOtherPokemon1HpWeight = currentPlayerOtherPokemonHpWeight.map { it.getOrNull(0) ?: 0f }
    private val currentPlayerOtherPokemon2HpWeight = currentPlayerOtherPokemonHpWeight.map { it.getOrNull(1) ?: 0f }
    /**
     * A missing slot defaults to a complement of 1, an empty bar.
     */
    private val currentPlayerOtherPokemon1HpComplementaryWeight =
        currentPlayerOtherPokemonHpComplementaryWeight.map { it.getOrNull(0) ?: 1f }
    private val currentPlayerOtherPokemon2HpComplementaryWeight =
        currentPlayerOtherPokemonHpComplementaryWeight.map { it.getOrNull(1) ?: 1f }
    /**
     * Both lists come from the same info, so the index lookup into maxHpList matches the HP list's
     * length.
     */
    private val currentPlayerOtherPokemonHealthProgressColor =
        currentPlayerOtherPokemonHealth.mergeWith(currentPlayerOtherPokemonMaxHealth) { currentHpList, maxHpList ->
            currentHpList.mapIndexed { index, hp -> healthProgressColor(hp, maxHpList[index]) }
        }
    private val currentPlayerOtherPokemon1HealthColor =
        currentPlayerOtherPokemonHealthProgressColor.map { it.getOrNull(0) }
    private val currentPlayerOtherPokemon2HealthColor =
        currentPlayerOtherPokemonHealthProgressColor.map { it.getOrNull(1) }

    // Number of charged moves available, capped at the number of charges the move can hold
    private val chargedMove1CurrentCharge = currentPlayerState.mergeWith(chargedMove1) { state, move ->
        val energy = currentPokemonOf(state)?.currentEnergy ?: 0
        // Charges as a fraction: energy / requiredEnergy capped at chargeCount. Example: energy
        // 75, required 50, chargeCount 2 give 1.5; energy 150 would give 3, capped to 2. A move
        // without requiredEnergy gives null, like no move.
        if (move != null) {
            move.requiredEnergy?.let { requiredEnergy ->
                min(energy.toDouble() / requiredEnergy, chargeCount(move).toDouble())
            }
        } else {
            null
        }
    }
    /**
     * Same calculation for the second charged move.
     */
    private val chargedMove2CurrentCharge = currentPlayerState.mergeWith(chargedMove2) { state, move ->
        val energy = currentPokemonOf(state)?.currentEnergy ?: 0
        if (move != null) {
            move.requiredEnergy?.let { requiredEnergy ->
                min(energy.toDouble() / requiredEnergy, chargeCount(move).toDouble())
            }
        } else {
            null
        }
    }
    /**
     * chargeCount + 1 alpha steps, one per whole charge level from 0: three charges give four, two
     * give three, and anything else, including no move, gives two.
     */
    private val chargedMove1AlphaList = chargedMove1.map { move ->
        when (move?.let { chargeCount(it) }) {
            3 -> listOf(0.25f, 0.5f, 0.75f, 1.0f)
            2 -> listOf(0.25f, 0.6f, 1.0f)
            else -> listOf(0.25f, 1.0f)
        }
    }
    private val chargedMove2AlphaList = chargedMove2.map { move ->
        when (move?.let { chargeCount(it) }) {
            3 -> listOf(0.25f, 0.5f, 0.75f, 1.0f)
            2 -> listOf(0.25f, 0.6f, 1.0f)
            else -> listOf(0.25f, 1.0f)
        }
    }
    /**
     * Filled alpha takes the ceiling of the charge and empty alpha the floor, both capped at the
     * last index. Example: charge 1.5 with [0.25, 0.6, 1.0] gives filled 1.0 and empty 0.6; a null
     * charge reads as 0 and gives 0.25 for both.
     */
    val chargedMove1ButtonFilledAlpha = chargedMove1CurrentCharge.mergeWith(chargedMove1AlphaList) { charge, alphaList ->
        alphaList[min(ceil(charge ?: 0.0).toInt(), alphaList.lastIndex)]
    }
    val chargedMove1ButtonEmptyAlpha = chargedMove1CurrentCharge.mergeWith(chargedMove1AlphaList) { charge, alphaList ->
        alphaList[min(floor(charge ?: 0.0).toInt(), alphaList.lastIndex)]
    }
    val chargedMove2ButtonFilledAlpha = chargedMove2CurrentCharge.mergeWith(chargedMove2AlphaList) { charge, alphaList ->
        alphaList[min(ceil(charge ?: 0.0).toInt(), alphaList.lastIndex)]
    }
    val chargedMove2ButtonEmptyAlpha = chargedMove2CurrentCharge.mergeWith(chargedMove2AlphaList) { charge, alphaList ->
        alphaList[min(floor(charge ?: 0.0).toInt(), alphaList.lastIndex)]
    }
    /**
     * Fraction of the charge in progress, except that a whole charge of 1 or more gives 1.0 so a
     * just-filled segment shows full rather than empty. Example: 1.5 gives 0.5, 2.0 gives 1.0, 0.0
     * gives 0.0.
     */
    val chargedMove1ButtonChargeRatio = chargedMove1CurrentCharge.map { charge ->
        val value = charge ?: 0.0
        if (value >= 1.0 && value == floor(value)) 1.0 else value - floor(value)
    }.distinct()
    val chargedMove1ButtonComplementaryChargeRatio = chargedMove1ButtonChargeRatio.map { 1.0 - it }.distinct()
    val chargedMove2ButtonChargeRatio = chargedMove2CurrentCharge.map { charge ->
        val value = charge ?: 0.0
        if (value >= 1.0 && value == floor(value)) 1.0 else value - floor(value)
    }.distinct()
    val chargedMove2ButtonComplementaryChargeRatio = chargedMove2ButtonChargeRatio.map { 1.0 - it }.distinct()
    /**
     * A charged move can be started only with at least one full charge and no battle dialog
     * showing.
     */
    val chargedMove1Enabled = _battleDialogDisplayed.mergeWith(chargedMove1CurrentCharge) { dialogDisplayed, charge ->
        !dialogDisplayed && (charge ?: 0.0) >= 1.0
    }
    val chargedMove2Enabled = _battleDialogDisplayed.mergeWith(chargedMove2CurrentCharge) { dialogDisplayed, charge ->
        !dialogDisplayed && (charge ?: 0.0) >= 1.0
    }
    /**
     * The button icon is taken from typeIconSetA at the move type's id.
     */
    val chargedMove1Icon = chargedMove1.map { move ->
        move?.let { typeIcons.typeIconSetA[it.type.id].drawableResId }
    }
    val chargedMove2Icon = chargedMove2.map { move ->
        move?.let { typeIcons.typeIconSetA[it.type.id].drawableResId }
    }

    /**
     * Kept apart so appendLog can put it back in front after trimming the buffer. Both are
     * declared before client, whose construction may already call appendLog.
     */
    private val logHeader = "$url:$port\nbattleId:$battleId\n\n"
    private var logBuffer = logHeader

    /**
     * The client exists only for a logged-in user id, and each of its log lines goes into the
     * buffer. Without a user id the log is copied and the screen finished, and the null client
     * leaves the three stream disposables null and turns every send below into a no-op.
     */
    private val client: PvpShowdownClient? = authManager.userId?.let { userId ->
        PvpShowdownClient(
            userId,
            battleId,
            RxWebSocket(url, port),
            analyticsTracker,
            firebaseCrashlytics,
            schedulerProvider,
            logger,
        ) { appendLog(it) }
    } ?: run {
        appendLog("isLoggedIn: ${authManager.isLoggedIn()}, userId: ${authManager.userId}")
        events.dispatchEvent { copyLogs(logBuffer) }
        events.dispatchEvent { finish() }
        null
    }

    /**
     * A Fighting state moves battleState to Fighting and goes through updateConsideringHistory; a
     * Finished state closes the dialog flag and decides the result. Other game states are only
     * stored.
     */
    private val gameStateDisposable: Disposable? = client?.gameStateFlow
        ?.observeOn(mainScheduler)
        ?.threadLocal()
        ?.subscribe(onNext = { state ->
            gameState.value = state
            if (state is GameState.Fighting) {
                battleState.value = BattleState.Fighting
                updateConsideringHistory(state)
                logger.debug(tag, "[game_state][fighting]")
            } else if (state is GameState.Finished) {
                _battleDialogDisplayed.value = false
                // The winner is matched against the stored own user id first, then the opponent's;
                // a null winner is a draw. Each result carries BrideNorUtilsKt.isTimedOut(state).
                // A non-null winner matching neither is recorded as UnknownWinnerId and shown as a
                // connection error.
                val result = if (state.winnerId != null && state.winnerId == currentPlayerState.value?.userId) {
                    BattleState.Win(BrideNorUtilsKt.isTimedOut(state))
                } else if (state.winnerId != null && state.winnerId == opponentPlayerState.value?.userId) {
                    BattleState.Lose(BrideNorUtilsKt.isTimedOut(state))
                } else if (state.winnerId == null) {
                    BattleState.Draw(BrideNorUtilsKt.isTimedOut(state))
                } else {
                    firebaseCrashlytics.recordError(
                        UnknownWinnerId(
                            state.winnerId,
                            currentPlayerState.value?.userId,
                            opponentPlayerState.value?.userId,
                        )
                    )
                    BattleState.ConnectionError(ConnectionErrorReason.UnexpectedFinishState)
                }
                battleState.value = result
                logger.debug(tag, "[game_state][finished]")
            }
        })

    /**
     * The server state stream completing while still waiting for an opponent, and with the view
     * model not left, is logged as an opponent wait timeout and finishes the screen.
     */
    private val serverStateDisposable: Disposable? = client?.serverStateFlow
        ?.observeOn(mainScheduler)
        ?.threadLocal()
        ?.subscribe(
            onComplete = {
                if (serverState.value == ServerState.WaitingForOpponent && !isCleared) {
                    analyticsTracker.analytics.logEventWithParams(
                        "pt_showdown_server_state_changed",
                        "league" to league.analyticsName,
                        "source" to analyticsTracker.describeSource(source),
                        "battle_state" to "opponent_wait_timeout",
                    )
                    events.dispatchEvent { finish() }
                }
            },
            onNext = { state ->
                serverState.value = state
                if (state is ServerState.Connected) {
                    logger.debug(tag, "[server_state][connected]")
                } else if (state is ServerState.ServerFull) {
                    logger.debug(tag, "[server_state][server_full]")
                    events.dispatchEvent { showServerFull() }
                } else if (state is ServerState.WaitingForOpponent) {
                    battleState.value = BattleState.WaitingForOpponent
                    logger.debug(tag, "[server_state][waiting_for_opponent]")
                } else if (state is ServerState.GameStart) {
                    // A GameStart moves the screen to GameStart and, when a start timestamp
                    // exists, starts a countdown towards that timestamp plus the client's
                    // clockOffset less 1000. When the countdown ends in any way countdownTimeMs is
                    // reset to null, which lets battlegroundActionsEnabled turn true. The state
                    // sent with the start is then applied like any fighting snapshot.
                    battleState.value = BattleState.GameStart
                    val gameStartTimestampMs = state.gameStartTimestampMs
                    if (gameStartTimestampMs != null) {
                        val pvpClient = client
                        if (pvpClient != null) {
                            countdownDisposable?.dispose()
                            countdownDisposable = countdownTimer(
                                schedulerProvider.getCurrentTime(),
                                gameStartTimestampMs + pvpClient.clockOffset - 1000L,
                                1L,
                            )
                                .observeOn(mainScheduler)
                                .doOnAfterFinally { countdownTimeMs.value = null }
                                .subscribe(onNext = { countdownTimeMs.value = it })
                        }
                    }
                    updateConsideringHistory(state.initialState)
                    logger.debug(tag, "[server_state][game_start]")
                }
            },
        )

    /**
     * Connection events are only logged and kept in the copyable log; they do not change the
     * battle state.
     */
    private val errorStateDisposable: Disposable? = client?.connectionEvents
        ?.observeOn(mainScheduler)
        ?.threadLocal()
        ?.subscribe(onNext = { error ->
            logger.debug(tag, "[error_state] $error")
            appendLog("[error_state] $error")
        })

    val dialogTimeoutText = MutableLiveData<StringDesc>(StringIds.dialog_timeout_seconds.format(8))

    /**
     * The opponent's pokemon name fills the shield prompt, with an empty string while it is
     * unknown.
     */
    val shieldDialogActionText = opponentPokemonName.map { name ->
        StringIds.shield_dialog_action.format(name ?: "")
    }
    val displayShieldDialogActionText = shieldDialogActionText.isNotNull()
    val shieldDialogIcon = currentPlayerState.map { ShieldDialogIcon(it) }
    /**
     * The not-now button and the shield text both follow whether any shields are left.
     */
    val displayShieldDialogNotNowButton = currentPlayerState.map { state -> (state?.shieldCount ?: 0) > 0 }
    val shieldDialogShieldText = displayShieldDialogNotNowButton.map { hasShields ->
        if (hasShields) StringIds.use_shield.desc() else StringIds.no_shields_left.desc()
    }

    /**
     * Set by onChargedMoveClicked; picks the second move's text and icon for the charge dialog
     * when true.
     */
    private val isSecondChargedMoveSelected = MutableLiveData(false)
    val selectedChargedMoveText =
        mediatorOf(isSecondChargedMoveSelected, chargedMoveText, chargedMove2Text) { isSecond, text1, text2 ->
            if (isSecond) text2 else text1
        }
    /**
     * Taps on the charge dialog, from 0 after each charged move click up to
     * maxChargedMoveProgress.
     */
    val chargedMoveProgress = MutableLiveData(0)
    private val chargedMoveStage = chargedMoveProgress.map { ChargedMoveStageMapper(it) }
    val chargedMoveDialogIcon =
        mediatorOf(isSecondChargedMoveSelected, chargedMove1Icon, chargedMove2Icon) { isSecond, icon1, icon2 ->
            if (isSecond) icon2 else icon1
        }
    /**
     * The icon grows with the taps: 0 gives scale 1 and 99 gives 1.99.
     */
    val chargedMoveDialogIconScale = chargedMoveProgress.map { 1f + it / 100f }
    val chargeStageText = chargedMoveStage.map { ChargeStageTextLambda(it) }
    val chargeStageTextColor = chargedMoveStage.map { ChargeStageTextColorLambda(it) }
    val displayChargeStageText = chargeStageText.isNotNull()
    val chargeStageTextHidden = displayChargeStageText.not()
    val maxChargedMoveProgress = 99
    private val chargedMoveStageProgressRatio = chargedMoveProgress.map { it / 99f }

    /**
     * Each distinct battle state is logged once to analytics with league and source; distinct()
     * keeps repeated writes of an equal state from logging again.
     */
    private val battleStateObserver = battleState.distinct().addCloseableObserver { state ->
        analyticsTracker.analytics.logEventWithParams(
            "pt_showdown_battle_state_changed",
            "league" to league.analyticsName,
            "source" to analyticsTracker.describeSource(source),
            "battle_state" to analyticsTracker.describeBattleState(state),
        )
    }

    /**
     * Server states are logged the same way, under fixed names that cover every ServerState case.
     */
    private val serverStateObserver = serverState.distinct().addCloseableObserver { state ->
        val stateName = when (state) {
            ServerState.Connected -> "connected"
            is ServerState.GameStart -> "game_start"
            ServerState.ServerFull -> "server_full"
            ServerState.WaitingForOpponent -> "waiting_for_opponent"
        }
        analyticsTracker.analytics.logEventWithParams(
            "pt_showdown_server_state_changed",
            "league" to league.analyticsName,
            "source" to analyticsTracker.describeSource(source),
            "battle_state" to stateName,
        )
    }

    /**
     * Builds the slots from the team preview: size is the smaller of the non-null pokemon and
     * non-null url counts, the first size urls are taken by position, and the slots are padded
     * with empty pairs up to three when fewer. Example: two pokemon and three urls give [url0,
     * url1, empty]. Index 0 is marked as in battle until a snapshot says otherwise.
     */
    init {
        val team = pvpShowdownManager.fetchTeamPreview()
        val teamPokemon = team.map { it.first }
        val teamImageUrls = team.map { it.second }
        val size = min(teamPokemon.filterNotNull().size, teamImageUrls.filterNotNull().size)
        val missingCount = 3 - size
        if (missingCount > 0) {
            val pokemonList = ArrayList<Pair<String?, PokemonState?>>(size)
            for (index in 0 until size) {
                pokemonList.add(Pair(teamImageUrls[index], null))
            }
            for (index in 0 until missingCount) {
                pokemonList.add(Pair(null, null))
            }
            currentPlayerPokemonInfo.value = PokemonInfoAtom(0, pokemonList)
        } else {
            val pokemonList = ArrayList<Pair<String?, PokemonState?>>(size)
            for (index in 0 until size) {
                pokemonList.add(Pair(teamImageUrls[index], null))
            }
            currentPlayerPokemonInfo.value = PokemonInfoAtom(0, pokemonList)
        }

        // The team is sent right after connecting, with only its non-null pokemon; a throw from
        // either call turns the battle into a connection error.
        val userId = authManager.userId
        if (userId != null) {
            val pvpShowdownTeam = PvpShowdownTeam(userId, teamPokemon.filterNotNull())
            try {
                client?.connect()
                client?.let { it.sendRequest(PokemonTeamRequest(it.nextRequestId(), pvpShowdownTeam)) }
            } catch (e: Exception) {
                logger.error(tag, "safeExecuteClient Exception", e)
                firebaseCrashlytics.recordError(e)
                battleState.value = BattleState.ConnectionError(ConnectionErrorReason.UnsafeClientBody)
            }
        }
    }

    /**
     * Picks one of three color strings by the HP ratio: below 0.33, below 0.66, else. Example: 30
     * of 100 gives the first, 50 of 100 the second, 80 of 100 the third. A max of 0 gives an
     * infinite or NaN ratio, which fails both tests and gives the third.
     */
    fun healthProgressColor(hp: Int, maxHp: Int): String {
        val ratio = hp.toDouble() / maxHp
        return if (ratio < 0.33) "#FF3838" else if (ratio < 0.66) "#FFE224" else "#3ACB70"
    }

    /**
     * How many times the move fits into 100 energy, by integer division: 35 gives 2, 30 gives 3,
     * 55 gives 1; a null required energy counts as 100 and gives 1.
     */
    fun chargeCount(move: me.dravomex.metadata.MoveItem): Int {
        return 100 / (move.requiredEnergy ?: 100)
    }

    // Compares the new fighting state with the previous one to trigger animations, logs and dialogs
    private fun updateConsideringHistory(fighting: GameState.Fighting?) {
        // turnNumber is set even when the snapshot is rejected below.
        turnNumber.value = fighting?.currentTurn
        val player1State = fighting?.player1State
        val player2State = fighting?.player2State
        // Puts the own player first: player1 is ours only when its userId equals the logged-in id,
        // so with no id player2 is taken as ours. Without both players nothing else is updated.
        val players = if (player1State != null && player2State != null) {
            val userId = authManager.userId
            if (userId == null || player1State.userId != userId) {
                Pair(player2State, player1State)
            } else {
                Pair(player1State, player2State)
            }
        } else {
            logger.debug(tag, "Player count must be 2!")
            null
        }
        if (players == null) {
            return
        }
        val currentPlayer = players.first
        val opponent = players.second

        // Each log line goes on top of the four-line battle log and the oldest line falls off, so
        // later logs end up above earlier ones. A charged move adds its move line and then, when
        // shielded, the shield line; a name that cannot be resolved adds nothing.
        val battleLogs = fighting?.battleLogs?.mapNotNull { it }
        if (!battleLogs.isNullOrEmpty()) {
            for (log in battleLogs) {
                val attackerName = textHelper.getPokemonName(log.attackerDex, null, log.attackerVariant)
                if (log is BattleLog.ChargedMove) {
                    val logLines = battleLog.value.toMutableList()
                    val moveName = log.moveId
                        ?.let { pokemonDefinitions.getChargedMove(it) }
                        ?.name
                        ?.let { name -> name.getLocalizedValue(localeProvider.getLocalCountryName()) }
                    if (attackerName != null && moveName != null) {
                        val line = StringIds.battle_log_move_used.format(attackerName, moveName)
                        if (logLines.isNotEmpty()) {
                            logLines.removeLast()
                            logLines.add(0, line)
                        }
                    }
                    if (log.isShieldUsed) {
                        val defenderName = textHelper.getPokemonName(log.defenderDex, null, log.defenderVariant)
                        if (defenderName != null) {
                            val line = StringIds.battle_log_shield_used.format(defenderName)
                            if (logLines.isNotEmpty()) {
                                logLines.removeLast()
                                logLines.add(0, line)
                            }
                        }
                    }
                    battleLog.value = logLines
                    continue
                }
                if (log is BattleLog.FastMove) {
                    val moveName = log.moveId
                        ?.let { pokemonDefinitions.getFastMove(it) }
                        ?.name
                        ?.let { name -> name.getLocalizedValue(localeProvider.getLocalCountryName()) }
                    if (attackerName != null && moveName != null) {
                        val line = StringIds.battle_log_move_used.format(attackerName, moveName)
                        val logLines = battleLog.value
                        // An empty log stays empty, matching the isNotEmpty guard of the charged
                        // move branch.
                        battleLog.value = if (logLines.isEmpty()) {
                            emptyList()
                        } else {
                            logLines.toMutableList().apply {
                                removeLast()
                                add(0, line)
                            }
                        }
                    }
                }
            }
        }

        logger.debug(tag, "curr: ${currentPlayer.state?.name} opp: ${opponent.state?.name}")

        // The previous states are read before currentPlayerState and opponentPlayerState are
        // replaced further down; every comparison below depends on that order.
        val previousCurrentPlayer = currentPlayerState.value
        val previousOpponent = opponentPlayerState.value
        val previousGameState = previousCurrentPlayer?.state
        val currentGameState = currentPlayer.state
        // Dialogs are opened or closed here only when the own player's state changes, so repeated
        // snapshots in one state leave the dialog and its timer alone.
        if (previousGameState != currentGameState) {
            val isChargingAttack = currentGameState == PlayerGameState.ChargingAttack
            val isReceivingAttack = currentGameState == PlayerGameState.IncomingAttack
            when (currentGameState) {
                PlayerGameState.ChargingAttack,
                PlayerGameState.IncomingAttack,
                PlayerGameState.SwitchingPokemon,
                -> {
                    // dialogTypeFor maps each of the three states in this branch to a type, so the
                    // !! never meets null.
                    val dialogType = dialogTypeFor(currentGameState)!!
                    // A dialog already on screen is not animated in again, but its timer is
                    // restarted below.
                    if (!_battleDialogDisplayed.value) {
                        battleDialogEnabled.value = false
                        _battleDialogDisplayed.value = true
                        events.dispatchEvent { animateDisplayBattleDialog(dialogType) }
                    }
                    countdownDisposable?.dispose()
                    // Its ticks go to countdownTimeMs, where 0 triggers chargeTimeUpObserver. On
                    // completion a timeout event is sent only if the own state is still the one
                    // that started the timer: OUTGOING for charging, INCOMING for an incoming
                    // attack, none for switching.
                    countdownDisposable = intervalTimer(0L, 8000L)
                        .observeOn(mainScheduler)
                        .doOnAfterComplete {
                            if (currentPlayerState.value?.state == currentGameState) {
                                if (isChargingAttack) {
                                    events.dispatchEvent { onChargedAttackTimeout(ChargedAttackType.OUTGOING) }
                                } else if (isReceivingAttack) {
                                    events.dispatchEvent { onChargedAttackTimeout(ChargedAttackType.INCOMING) }
                                }
                            }
                        }
                        .subscribe(onNext = { countdownTimeMs.value = it })
                }

                else -> {
                    // Leaving a dialog state hides the dialog of the previous state. If the
                    // previous state had no dialog, nothing happens.
                    // The dialog's timer stops too, so its countdown no longer holds back taps.
                    if (dialogTypeFor(previousGameState) != null) {
                        countdownDisposable?.dispose()
                        countdownTimeMs.value = null
                    }
                    dialogTypeFor(previousGameState)?.let { hideBattleDialog(it) }
                }
            }
        }

        // A shield use is detected as a drop in shieldCount. A missing previous value becomes
        // MIN_VALUE and a missing new value becomes MAX_VALUE, so the test is false when either is
        // absent. Only one side is animated per update, and the current player is checked first.
        if ((previousCurrentPlayer?.shieldCount ?: Int.MIN_VALUE) > (currentPlayer.shieldCount ?: Int.MAX_VALUE)) {
            events.dispatchEvent { animateShieldUsed(true) }
        } else if ((previousOpponent?.shieldCount ?: Int.MIN_VALUE) > (opponent.shieldCount ?: Int.MAX_VALUE)) {
            events.dispatchEvent { animateShieldUsed(false) }
        }

        // A changed or null currentPokemonIndex means a different pokemon, so the HP comparison is skipped,
        // the cooldown is reset and the animation stops. The default of -1 makes the first update
        // count as a change.
        val previousCurrentIndex = previousCurrentPlayer?.currentPokemonIndex ?: -1
        val currentIndex = currentPlayer.currentPokemonIndex
        // With a new or unknown pokemon in battle, the cooldown counter is set from the opponent
        // pokemon's fast move cooldown (0 without one) and the animation is stopped.
        if (currentIndex == null || previousCurrentIndex != currentIndex) {
            currentCooldownTurns = currentPokemonOf(opponent)?.fastMove
                ?.let { pokemonDefinitions.getFastMove(it) }
                ?.coolDownInTurns ?: 0
            events.dispatchEvent { stopFastMoveAnimation(false) }
        } else {
            // The stored currentPokemon still holds the previous snapshot here, so the decrease is
            // old HP less new HP.
            val hpDecrease = hpDecrease(currentPokemon.value?.currentHealth, currentPokemonOf(currentPlayer)?.currentHealth)
            if (hpDecrease > 0) {
                require(hpDecrease > 0)
                // The loss is shown for 500 ms: currentPokemonHpChange is set before the timer
                // starts and back to 0 when it fires; disposing an earlier timer first means only
                // the newest loss is shown.
                currentHpChangeDisposable?.dispose()
                currentHpChangeDisposable = singleTimer(500L, computationScheduler)
                    .observeOn(mainScheduler)
                    .doOnBeforeSubscribe { currentPokemonHpChange.value = hpDecrease }
                    .doOnAfterSuccess { currentPokemonHpChange.value = 0 }
                    .doOnAfterFinally { currentHpChangeDisposable = null }
                    .subscribe()
                // An effectiveness label is shown for 2 s only when the log's defender matches
                // both the player and the pokemon (dex and variant).
                battleLogs?.forEach { log ->
                    val effectiveness = log.effectiveness ?: return@forEach
                    val isCurrentPlayerDefender = log.defenderUserId == currentPlayerState.value?.userId
                    val isCurrentPokemonDefender = log.defenderDex == currentPokemon.value?.dex &&
                        log.defenderVariant == currentPokemon.value?.variantId
                    if (isCurrentPlayerDefender && isCurrentPokemonDefender) {
                        currentEffectivenessDisposable?.dispose()
                        currentEffectivenessDisposable = singleTimer(2000L, computationScheduler)
                            .observeOn(mainScheduler)
                            .doOnBeforeSubscribe { currentPokemonMoveEffectiveness.value = effectiveness }
                            .doOnAfterSuccess { currentPokemonMoveEffectiveness.value = null }
                            .doOnAfterFinally { currentEffectivenessDisposable = null }
                            .subscribe()
                    }
                }
                // Each hit restarts the counter from the opponent pokemon's fast move cooldown.
                // Example: cooldown 3 sets 3, and three later snapshots without a loss count 2, 1,
                // 0, the last one stopping the animation.
                currentCooldownTurns = opponentPokemon.value?.fastMove
                    ?.let { pokemonDefinitions.getFastMove(it) }
                    ?.coolDownInTurns ?: 0
                events.dispatchEvent { animateFastMove(false, currentCooldownTurns) }
            } else if (currentCooldownTurns != 0) {
                currentCooldownTurns--
                if (currentCooldownTurns == 0) {
                    events.dispatchEvent { stopFastMoveAnimation(false) }
                }
            }
        }

        // The opponent side mirrors the steps above with its own counter, timers and effectiveness
        // label, taking its cooldown from the current pokemon's fast move.
        val previousOpponentIndex = previousOpponent?.currentPokemonIndex ?: -1
        val opponentIndex = opponent.currentPokemonIndex
        if (opponentIndex == null || previousOpponentIndex != opponentIndex) {
            opponentCooldownTurns = currentPokemonOf(currentPlayer)?.fastMove
                ?.let { pokemonDefinitions.getFastMove(it) }
                ?.coolDownInTurns ?: 0
            events.dispatchEvent { stopFastMoveAnimation(true) }
        } else {
            val hpDecrease = hpDecrease(opponentPokemon.value?.currentHealth, currentPokemonOf(opponent)?.currentHealth)
            if (hpDecrease > 0) {
                require(hpDecrease > 0)
                opponentHpChangeDisposable?.dispose()
                opponentHpChangeDisposable = singleTimer(500L, computationScheduler)
                    .observeOn(mainScheduler)
                    .doOnBeforeSubscribe { opponentPokemonHpChange.value = hpDecrease }
                    .doOnAfterSuccess { opponentPokemonHpChange.value = 0 }
                    .doOnAfterFinally { opponentHpChangeDisposable = null }
                    .subscribe()
                battleLogs?.forEach { log ->
                    val effectiveness = log.effectiveness ?: return@forEach
                    val isOpponentDefender = log.defenderUserId == opponentPlayerState.value?.userId
                    val isOpponentPokemonDefender = log.defenderDex == opponentPokemon.value?.dex &&
                        log.defenderVariant == opponentPokemon.value?.variantId
                    if (isOpponentDefender && isOpponentPokemonDefender) {
                        opponentEffectivenessDisposable?.dispose()
                        opponentEffectivenessDisposable = singleTimer(2000L, computationScheduler)
                            .observeOn(mainScheduler)
                            .doOnBeforeSubscribe { opponentPokemonMoveEffectiveness.value = effectiveness }
                            .doOnAfterSuccess { opponentPokemonMoveEffectiveness.value = null }
                            .doOnAfterFinally { opponentEffectivenessDisposable = null }
                            .subscribe()
                    }
                }
                opponentCooldownTurns = currentPokemon.value?.fastMove
                    ?.let { pokemonDefinitions.getFastMove(it) }
                    ?.coolDownInTurns ?: 0
                events.dispatchEvent { animateFastMove(true, opponentCooldownTurns) }
            } else if (opponentCooldownTurns != 0) {
                opponentCooldownTurns--
                if (opponentCooldownTurns == 0) {
                    events.dispatchEvent { stopFastMoveAnimation(true) }
                }
            }
        }

        // Whole charges in the new snapshot by integer division; a missing move uses Int.MAX_VALUE
        // as required energy, giving 0.
        val currentPokemonState = currentPokemonOf(currentPlayer)
        val chargedMove1Count = if (currentPokemonState != null) {
            val energy = currentPokemonState.currentEnergy ?: 0
            val requiredEnergy = currentPokemonState.chargedMove
                ?.let { pokemonDefinitions.getChargedMove(it) }
                ?.requiredEnergy ?: Int.MAX_VALUE
            energy / requiredEnergy
        } else {
            0
        }
        val chargedMove2Count = if (currentPokemonState != null) {
            val energy = currentPokemonState.currentEnergy ?: 0
            val requiredEnergy = currentPokemonState.chargedMove2
                ?.let { pokemonDefinitions.getChargedMove(it) }
                ?.requiredEnergy ?: Int.MAX_VALUE
            energy / requiredEnergy
        } else {
            0
        }
        // chargedMove1CurrentCharge still reflects the previous snapshot because
        // currentPlayerState is replaced only further below, so these tests find crossings of one
        // full charge. Example: a stored 0.8 and a new count of 1 animate button 0 as charged; a
        // stored 1.2 and a new count of 0 animate it as spent.
        if ((chargedMove1CurrentCharge.value ?: 0.0) < 1.0 && chargedMove1Count >= 1) {
            animateChargedAttackButton(Pair(0, true))
        } else if ((chargedMove1CurrentCharge.value ?: 0.0) >= 1.0 && chargedMove1Count < 1) {
            animateChargedAttackButton(Pair(0, false))
        }
        if ((chargedMove2CurrentCharge.value ?: 0.0) < 1.0 && chargedMove2Count >= 1) {
            animateChargedAttackButton(Pair(1, true))
        } else if ((chargedMove2CurrentCharge.value ?: 0.0) >= 1.0 && chargedMove2Count < 1) {
            animateChargedAttackButton(Pair(1, false))
        }

        // currentPokemonPreviousHp holds a turn number, the start of the bench cooldown ratio: it
        // is set to the current turn when the pokemon in battle changes dex or reaches 0 HP. The
        // comparison uses the stored, previous pokemon.
        if (currentPokemonState?.dex == currentPokemon.value?.dex) {
            if ((currentPokemonState?.currentHealth ?: 0) <= 0) {
                currentPokemonPreviousHp = turnNumber.value ?: 0
            }
        } else {
            currentPokemonPreviousHp = turnNumber.value ?: 0
        }

        // The fainted flag is true when the player's alive count dropped since the last update, except
        // right after a SwitchingPokemon state. The image updates below read it to tell Switch
        // from Death.
        if (previousCurrentPlayer?.state != PlayerGameState.SwitchingPokemon) {
            currentPokemonFainted.value =
                (previousCurrentPlayer?.aliveCount ?: Int.MIN_VALUE) > (currentPlayer.aliveCount ?: Int.MAX_VALUE)
        }
        if (previousOpponent?.state != PlayerGameState.SwitchingPokemon) {
            opponentPokemonFainted.value =
                (previousOpponent?.aliveCount ?: Int.MIN_VALUE) > (opponent.aliveCount ?: Int.MAX_VALUE)
        }

        // From here on the derived LiveData, such as currentPokemon and opponentPokemon, follow
        // the new snapshot.
        currentPlayerState.value = currentPlayer
        opponentPlayerState.value = opponent

        // Type icons of the pokemon in battle; left as they were when no pokemon is in battle.
        currentPokemon.value?.let { pokemon ->
            val (type1Icon, type2Icon) = typeIconsOf(pokemon.dex, pokemon.variantId)
            _currentPokemonMoveType1Icon.value = type1Icon
            _currentPokemonMoveType2Icon.value = type2Icon
        }
        opponentPokemon.value?.let { pokemon ->
            val (type1Icon, type2Icon) = typeIconsOf(pokemon.dex, pokemon.variantId)
            _opponentPokemonMoveType1Icon.value = type1Icon
            _opponentPokemonMoveType2Icon.value = type2Icon
        }

        // Silhouettes are fetched once per battle; on success they are stored and the opponent
        // image is updated with them. Until then the opponent image url is null.
        if (opponentSilhouettes.value == null) {
            val opponentPokemonStates = opponent.pokemonStates
            if (opponentPokemonStates != null) {
                val definitions = opponentPokemonStates.map { pokemon ->
                    PokemonSilhouetteDefinition(pokemon.dex, pokemon.variantId, pokemon.isShadow)
                }
                silhouetteDisposable?.dispose()
                silhouetteDisposable = pvpShowdownManager.fetchSilhouetteImages(definitions)
                    .subscribeOn(computationScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(
                        onError = { logger.error(tag, "getAndSetOpponentSilhouetteImages", it) },
                        onSuccess = { silhouettes ->
                            opponentSilhouettes.value = silhouettes.images
                            updateOpponentPokemonImageUrl(opponentPlayerState.value, silhouettes.images)
                        },
                    )
            }
        }
        // Runs on every snapshot with the stored silhouettes, which also refreshes the opponent HP
        // bar when the image is unchanged.
        updateOpponentPokemonImageUrl(opponentPlayerState.value, opponentSilhouettes.value)

        // States are placed by index next to the urls from init. currentPlayer.currentPokemonIndex selects
        // the pokemon in battle.
        val pokemonInfo = currentPlayerPokemonInfo.value
        val pokemonList = pokemonInfo.pokemonList.mapIndexed { index, pair ->
            Pair(pair.first, currentPlayer.pokemonStates?.getOrNull(index))
        }
        val updatedPokemonInfo = PokemonInfoAtom(currentPlayer.currentPokemonIndex, pokemonList)
        // Called before the new info is stored, while currentPokemonImageUrl still holds the
        // previous url.
        updateCurrentPokemonImageUrl(updatedPokemonInfo)
        currentPlayerPokemonInfo.value = updatedPokemonInfo

        // The bench's type icons, from the info just stored.
        val type1Icons = ArrayList<Int?>()
        val type2Icons = ArrayList<Int?>()
        // currentPlayerOtherPokemonInfo has already followed the info just stored, so the icons
        // line up with the bench slots.
        for ((_, pokemon) in currentPlayerOtherPokemonInfo.value.pokemonList) {
            val (type1Icon, type2Icon) = typeIconsOf(pokemon?.dex, pokemon?.variantId)
            type1Icons.add(type1Icon)
            type2Icons.add(type2Icon)
        }
        currentPlayerOtherPokemonMoveTypeIcon.value = type1Icons
        currentPlayerOtherPokemonMoveType2Icon.value = type2Icons
    }

    /**
     * An unchanged url only refreshes the HP bar. A changed one starts a change animation: Spawn
     * when there was no previous url, Switch when the pokemon did not faint and a new url exists,
     * Death otherwise, which includes a new url of null.
     */
    fun updateCurrentPokemonImageUrl(pokemonInfo: PokemonInfoAtom) {
        val previousImageUrl = currentPokemonImageUrl.value
        val imageUrl = pokemonInfo.currentPokemonIndex?.let { index ->
            pokemonInfo.pokemonList.getOrNull(index)?.first
        }
        if (previousImageUrl == imageUrl) {
            refreshCurrentPokemonHp()
        } else {
            val pokemonChangeType = when {
                previousImageUrl == null -> PokemonChangeType.Spawn
                !currentPokemonFainted.value && imageUrl != null -> PokemonChangeType.Switch
                else -> PokemonChangeType.Death
            }
            // A pending effectiveness timer of the old pokemon is cancelled.
            currentEffectivenessDisposable?.dispose()
            events.dispatchEvent {
                animatePokemonChange(true, pokemonChangeType, imageUrl, 0f, 1f, currentPokemonName.value ?: "")
            }
        }
        currentPokemonImageUrl.value = imageUrl
    }

    /**
     * Same choice of change type as for the current side, using opponentPokemonFainted and the
     * silhouette list.
     */
    fun updateOpponentPokemonImageUrl(
        playerState: PlayerState?,
        silhouettes: List<PokemonSilhouetteDefinitionWithUrl>?,
    ) {
        val previousImageUrl = opponentPokemonImageUrl.value
        // The opponent image is looked up by currentPokemonIndex in the silhouette list, and it is null
        // while the list is not yet loaded.
        val imageUrl = playerState?.currentPokemonIndex?.let { index ->
            silhouettes?.getOrNull(index)?.imageUrl
        }
        if (previousImageUrl == imageUrl) {
            refreshOpponentPokemonHp()
        } else {
            val pokemonChangeType = when {
                previousImageUrl == null -> PokemonChangeType.Spawn
                !opponentPokemonFainted.value && imageUrl != null -> PokemonChangeType.Switch
                else -> PokemonChangeType.Death
            }
            opponentEffectivenessDisposable?.dispose()
            events.dispatchEvent {
                animatePokemonChange(false, pokemonChangeType, imageUrl, 0f, 1f, opponentPokemonName.value ?: "")
            }
        }
        opponentPokemonImageUrl.value = imageUrl
    }

    /**
     * A null or out-of-range currentPokemonIndex gives null.
     */
    fun currentPokemonOf(playerState: PlayerState?): PokemonState? {
        val pokemonStates = playerState?.pokemonStates ?: return null
        return pokemonStates.getOrNull(playerState.currentPokemonIndex ?: -1)
    }

    /**
     * No-op when no dialog is shown; otherwise the buttons are disabled at once and the screen
     * animates the dialog out.
     */
    fun hideBattleDialog(dialogType: BattleDialogType) {
        if (!_battleDialogDisplayed.value) {
            return
        }
        battleDialogEnabled.value = false
        events.dispatchEvent { animateHideBattleDialog(dialogType) }
    }

    // Keeps the debug log below 500000 characters by dropping its oldest part
    fun appendLog(message: String) {
        logBuffer = logBuffer + message + "\n"
        // When the buffer reaches 500000 characters its first 100000, header included, are cut and
        // the header is put back in front, so a 500010-character buffer becomes the header plus
        // 400010 characters.
        if (logBuffer.length >= 500000) {
            logBuffer = logHeader + logBuffer.subSequence(100000, logBuffer.length)
        }
    }

    /**
     * Without a pokemon in battle both values fall back to 100, a full bar.
     */
    fun refreshCurrentPokemonHp() {
        currentPokemonHp.value = currentPokemon.value?.currentHealth ?: 100
        currentPokemonMaxHp.value = currentPokemon.value?.maxHealth ?: 100
    }

    fun refreshOpponentPokemonHp() {
        opponentPokemonHp.value = opponentPokemon.value?.currentHealth ?: 100
        opponentPokemonMaxHp.value = opponentPokemon.value?.maxHealth ?: 100
    }

    fun logTag(): String = tag

    fun animateChargedAttackButton(button: Pair<Int, Boolean>) {
        button.let { (index, charged) ->
            events.dispatchEvent { animateChargedMoveButton(index, charged) }
        }
    }

    /**
     * Never negative: 80 to 65 gives 15, a heal from 65 to 80 gives 0, and an unknown HP on either
     * side gives 0.
     */
    fun hpDecrease(previousHp: Int?, currentHp: Int?): Int {
        return if (previousHp != null && currentHp != null) max(0, previousHp - currentHp) else 0
    }

    /**
     * Other states, and null, have no dialog.
     */
    fun dialogTypeFor(gameState: PlayerGameState?): BattleDialogType? =
        when (gameState) {
            PlayerGameState.ChargingAttack -> BattleDialogType.ChargedMove
            PlayerGameState.IncomingAttack -> BattleDialogType.UseShield
            PlayerGameState.SwitchingPokemon -> BattleDialogType.SwitchPokemon
            else -> null
        }

    /**
     * Both icons are null without a dex or without a definition; the second is null for a
     * single-type pokemon. Icons come from typeIconSetA at the type ids.
     */
    fun typeIconsOf(pokemonId: Int?, form: Int?): Pair<Int?, Int?> {
        if (pokemonId == null) {
            return Pair(null, null)
        }
        val item = pokemonDefinitions.getMoveInfo(pokemonId, form) ?: return Pair(null, null)
        val type1Icon = typeIcons.typeIconSetA[item.type.id].drawableResId
        val type2Icon = item.type2?.let { typeIcons.typeIconSetA[it.id].drawableResId }
        return Pair(type1Icon, type2Icon)
    }

    override fun onCleared() {
        // isCleared is set first so a completing server stream does not finish the screen again.
        isCleared = true
        gameStateDisposable?.dispose()
        serverStateDisposable?.dispose()
        errorStateDisposable?.dispose()
        countdownDisposable?.dispose()
        timerDisposable?.dispose()
        silhouetteDisposable?.dispose()
        currentHpChangeDisposable?.dispose()
        opponentHpChangeDisposable?.dispose()
        currentEffectivenessDisposable?.dispose()
        opponentEffectivenessDisposable?.dispose()
        battleStateObserver.close()
        serverStateObserver.close()
        chargeTimeUpObserver.close()
        // Disconnect errors are reported and shown as a connection error instead of propagating.
        try {
            client?.webSocket?.disconnect()
        } catch (e: Exception) {
            logger.error(tag, "safeExecuteClient Exception", e)
            firebaseCrashlytics.recordError(e)
            battleState.value = BattleState.ConnectionError(ConnectionErrorReason.UnsafeClientBody)
        }
        super.onCleared()
    }

    fun onLeaveGameRequested() {
        logger.debug(tag, "GameState: ${gameState.value}")
        // While fighting, leaving needs confirmation; the positive button tracks the exit and
        // finishes.
        if (gameState.value is GameState.Fighting) {
            events.dispatchEvent {
                showDialog(
                    DialogDefinition(
                        title = StringIds.leave_game_title.desc(),
                        message = StringIds.leave_game_message.desc(),
                        positiveButton = StringIds.leave.desc(),
                        negativeButton = StringIds.cancel.desc(),
                        onPositiveButtonClicked = {
                            analyticsTracker.trackGameLeft(league, source, battleState.value)
                            events.dispatchEvent { finish() }
                        },
                    )
                )
            }
        } else {
            val state = battleState.value
            // Marked cleared so the server stream's wait-timeout completion does not dispatch a
            // second finish.
            isCleared = true
            if (state == BattleState.WaitingForOpponent) {
                // The opponent search is cancelled first; the screen finishes either way, but the
                // exit is tracked only when the cancel succeeds.
                pvpShowdownManager.repository.cancelFindOpponent(battleId)
                    .subscribeOn(computationScheduler)
                    .subscribe(
                        onError = { events.dispatchEvent { finish() } },
                        onSuccess = {
                            analyticsTracker.trackGameLeft(league, source, state)
                            events.dispatchEvent { finish() }
                        },
                    )
            } else {
                analyticsTracker.trackGameLeft(league, source, state)
                events.dispatchEvent { finish() }
            }
        }
    }

    /**
     * The shield dialog's buttons: both log the choice with the pokemon in battle and hide the
     * dialog; only using the shield sends the action, and only while fighting.
     */
    fun onUseShieldClicked() {
        logShieldChoice("shield_used")
        hideBattleDialog(BattleDialogType.UseShield)
        try {
            // The request is sent only while fighting; logging and hiding happen in any state.
            if (battleState.value == BattleState.Fighting) {
                client?.let {
                    it.sendRequest(UserActionRequest(it.nextRequestId(), it.createTimeTraceRequest(), UserAction.UseShield(it.playerId)))
                }
            }
        } catch (e: Exception) {
            logger.error(tag, "Exception: ${e.message}")
            battleState.value = BattleState.ConnectionError(ConnectionErrorReason.UnsafeClientActionBody)
        }
    }

    /**
     * A tap on the battleground: the pokemon in battle uses its fast move, only while battleground
     * actions are enabled.
     */
    fun onBattlegroundTapped() {
        try {
            // False during any countdown, so taps then send nothing.
            if (battlegroundActionsEnabled.value) {
                client?.let {
                    it.sendRequest(UserActionRequest(it.nextRequestId(), it.createTimeTraceRequest(), UserAction.FastMove(it.playerId)))
                }
            }
        } catch (e: Exception) {
            logger.error(tag, "Exception: ${e.message}")
            battleState.value = BattleState.ConnectionError(ConnectionErrorReason.UnsafeClientActionBody)
        }
    }

    /** A tap on the charged move dialog charges the move one step, up to [maxChargedMoveProgress]. */
    fun onChargedMoveDialogTapped() {
        chargedMoveProgress.value = minOf(maxChargedMoveProgress, chargedMoveProgress.value + 1)
    }

    /**
     * A tap on a charged move button: once the pokemon's energy allows the move (its button is
     * enabled), the move is started at the battle server, whose charging state opens the charge
     * dialog. The dialog's taps then charge it until its time is up ([chargeTimeUpObserver]).
     */
    fun onChargedMoveClicked(index: ChargedMoveIndex) {
        val enabled = if (index == ChargedMoveIndex.First) chargedMove1Enabled else chargedMove2Enabled
        // Both the battleground and the chosen button must be enabled; otherwise nothing is reset
        // or sent.
        if (!battlegroundActionsEnabled.value || !enabled.value) return
        isSecondChargedMoveSelected.value = index == ChargedMoveIndex.Second
        chargedMoveProgress.value = 0
        try {
            client?.sendStartChargedMove(index.serverValue)
        } catch (e: Exception) {
            logger.error(tag, "Exception: ${e.message}")
            battleState.value = BattleState.ConnectionError(ConnectionErrorReason.UnsafeClientActionBody)
        }
    }

    /**
     * A battle dialog's time has run out (its countdown reached 0 while fighting): a move being
     * charged is thrown with the stage the taps reached, and the battleground takes taps again (the
     * countdown no longer holds it back).
     */
    private val chargeTimeUpObserver = countdownTimeMs.addCloseableObserver { millis ->
        if (millis != 0L || battleState.value != BattleState.Fighting) return@addCloseableObserver
        if (currentPlayerState.value?.state == PlayerGameState.ChargingAttack) {
            // The stage sent is ChargedMoveStageMapper's value for the taps counted so far.
            val stage = ChargedMoveStageMapper(chargedMoveProgress.value)
            try {
                client?.let {
                    it.sendRequest(UserActionRequest(it.nextRequestId(), it.createTimeTraceRequest(), UserAction.FinalizeChargedMove(it.playerId, stage.value)))
                }
            } catch (e: Exception) {
                logger.error(tag, "Exception: ${e.message}")
                battleState.value = BattleState.ConnectionError(ConnectionErrorReason.UnsafeClientActionBody)
            }
        }
        // Setting null runs this observer again, which returns at once since null is not 0L.
        countdownTimeMs.value = null
    }

    /** Set by the screen once a battle dialog's show animation has ended: its buttons take taps from then on. */
    val dialogReady get() = battleDialogEnabled

    /** Cleared by the screen once a battle dialog's hide animation has ended. */
    val dialogShown get() = _battleDialogDisplayed

    /** The current player's pokemon as last stored: their image urls and states, the one in battle by index. */
    inner class PokemonStateHolder {
        fun current(): PokemonInfoAtom = currentPlayerPokemonInfo.value
    }

    val pokemonState = PokemonStateHolder()

    /** Shows [pokemonInfo]'s pokemon in battle again, as on its spawn (a new view has no image yet). */
    fun updateCurrentPokemon(pokemonInfo: PokemonInfoAtom) {
        // Clearing the url makes the next update count as a Spawn.
        currentPokemonImageUrl.value = null
        updateCurrentPokemonImageUrl(pokemonInfo)
    }

    fun resetCurrentPokemonHp() = refreshCurrentPokemonHp()

    fun resetOpponentPokemonHp() = refreshOpponentPokemonHp()

    fun onShieldNotNowClicked() {
        logShieldChoice("shield_not_used")
        hideBattleDialog(BattleDialogType.UseShield)
    }

    private fun logShieldChoice(action: String) {
        // Nothing is logged without a pokemon in battle; a null variant is logged as 0.
        val pokemon = currentPokemon.value ?: return
        analyticsTracker.analytics.logEventWithParams(
            "pt_showdown_user_action",
            "user_action" to action,
            "league" to league.analyticsName,
            "source" to analyticsTracker.describeSource(source),
            "pokemon_dex_variant" to "${pokemon.dex},${pokemon.variantId ?: 0}",
        )
    }

    /**
     * Nothing is logged or sent while the own pokemon index is unknown; the switch dialog is still
     * hidden when hideDialog is true.
     */
    fun onSwitchPokemonSelected(pokemonIndex: Int, hideDialog: Boolean) {
        var index = pokemonIndex
        val currentIndex = currentPlayerState.value?.currentPokemonIndex
        if (currentIndex != null) {
            analyticsTracker.analytics.logEventWithParams(
                "pt_showdown_user_action",
                "user_action" to "pokemon_switched",
                "league" to league.analyticsName,
                "source" to analyticsTracker.describeSource(source),
            )
            // The index only counts the other pokemon, so skip the one in battle
            if (index >= currentIndex) {
                // Example: with team member 1 in battle, bench slot 0 stays 0 and bench slot 1
                // becomes team index 2.
                index++
            }
            try {
                // The request is sent only while battleground actions are enabled.
                if (battlegroundActionsEnabled.value) {
                    client?.let {
                        it.sendRequest(
                            UserActionRequest(
                                it.nextRequestId(),
                                it.createTimeTraceRequest(),
                                UserAction.SwitchPokemon(it.playerId, index),
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                logger.error(tag, "Exception: ${e.message}")
                battleState.value = BattleState.ConnectionError(ConnectionErrorReason.UnsafeClientActionBody)
            }
        }
        if (hideDialog) {
            hideBattleDialog(BattleDialogType.SwitchPokemon)
        }
    }

    /**
     * Each pair holds a pokemon's image url and its state; currentPokemonIndex points into the
     * list, null when unknown. Equality as a data class lets distinct() drop repeated infos.
     */
    data class PokemonInfoAtom(
        val currentPokemonIndex: Int?,
        val pokemonList: List<Pair<String?, PokemonState?>>,
    )

    /**
     * Picked by the image url updates: Spawn with no previous url, Switch on a change without
     * fainting, Death otherwise.
     */
    enum class PokemonChangeType {
        Spawn, Switch, Death
    }

    /**
     * serverValue is what sendStartChargedMove receives: 0 for the first move, 1 for the second.
     */
    enum class ChargedMoveIndex(val serverValue: Int) {
        First(0), Second(1)
    }

    /**
     * OUTGOING is dispatched when the own charging dialog times out, INCOMING when the shield
     * dialog does.
     */
    enum class ChargedAttackType {
        INCOMING, OUTGOING
    }

    /**
     * preventAccidentalTapping is false only for the charged move dialog.
     */
    enum class BattleDialogType(val preventAccidentalTapping: Boolean) {
        ChargedMove(false), UseShield(true), SwitchPokemon(true)
    }

    /**
     * Carries the three ids in its message; recorded when a finished battle names a winner
     * matching neither player.
     */
    class UnknownWinnerId(winnerId: Int?, currentPlayerId: Int?, opponentId: Int?) :
        Error("winner_id: $winnerId, current_player_id: $currentPlayerId, opponent_id: $opponentId")

    /**
     * Effects the view model dispatches through events, in its own terms of the current side.
     */
    interface BattleViewsEvents {
        fun animateFastMove(isCurrentPokemon: Boolean, cooldownTurns: Int)

        fun animateHideBattleDialog(dialogType: BattleDialogType)

        fun showServerFull()

        fun animateDisplayBattleDialog(dialogType: BattleDialogType)

        fun stopFastMoveAnimation(isCurrentPokemon: Boolean)

        fun showMessage(message: StringDesc)

        fun showDialog(dialog: DialogDefinition)

        fun finish()

        fun showError(title: StringDesc, message: String)

        fun copyLogs(logs: String)

        fun onChargedAttackTimeout(attackType: ChargedAttackType)

        fun animateShieldUsed(isCurrentPlayer: Boolean)

        fun animateChargedMoveButton(index: Int, charged: Boolean)

        fun animatePokemonChange(
            isCurrent: Boolean,
            changeType: PokemonChangeType,
            silhouetteUrl: String?,
            startRotation: Float,
            endRotation: Float,
            description: String,
        )
    }

    /**
     * The events as the battle screen takes them: each of [BattleViewsEvents] goes to the screen's
     * method of the same work (the screen names its sides by isOpponent where the view model says
     * isCurrent).
     */
    interface BattleViewEvents : BattleViewsEvents {
        /**
         * Read by animatePokemonChange to pass the side's health progress color.
         */
        val viewModel: PvpShowdownBattleViewModel

        /**
         * animateFastMove and stopFastMoveAnimation both invert the side flag; the cooldown turns
         * become onChargedMoveAvailable's animation count.
         */
        override fun animateFastMove(isCurrentPokemon: Boolean, cooldownTurns: Int) = onChargedMoveAvailable(!isCurrentPokemon, cooldownTurns)

        override fun stopFastMoveAnimation(isCurrentPokemon: Boolean) = setSwitchEnabled(!isCurrentPokemon)

        /**
         * A full server is shown as a connection error line in the battle log.
         */
        override fun showServerFull() = showBattleLog(StringIds.connectionErrorMessage.desc())

        override fun showMessage(message: StringDesc) = showBattleLog(message)

        override fun showDialog(dialog: DialogDefinition) = showDialogModel(dialog)

        /**
         * Errors appear as a dialog with only a close button.
         */
        override fun showError(title: StringDesc, message: String) =
            showDialogModel(DialogDefinition(title = title, message = message.desc(), positiveButton = StringIds.close.desc()))

        /**
         * Logs are handed to showMoveMessage under the copy-logs label.
         */
        override fun copyLogs(logs: String) = showMoveMessage(StringIds.copyLogsLabel.desc(), logs)

        override fun onChargedAttackTimeout(attackType: ChargedAttackType) = playChargedAttackAnimation(attackType)

        override fun animateShieldUsed(isCurrentPlayer: Boolean) = setDialogAnimating(!isCurrentPlayer)

        override fun animateChargedMoveButton(index: Int, charged: Boolean) = switchPokemonAt(index, charged)

        /**
         * The rotations 0 and 1 arrive as hpOld and hpNew, and the color is the side's health
         * color at the time of the call.
         */
        override fun animatePokemonChange(
            isCurrent: Boolean,
            changeType: PokemonChangeType,
            silhouetteUrl: String?,
            startRotation: Float,
            endRotation: Float,
            description: String,
        ) = startPokemonChangeAnimation(!isCurrent, changeType, silhouetteUrl, startRotation, endRotation,
            (if (isCurrent) viewModel.currentPokemonHealthProgressColor else viewModel.opponentPokemonHealthProgressColor).value)

        fun showMessage(battleId: String)

        fun showMoveMessage(type: StringDesc, message: String)

        fun showDialogModel(dialog: DialogDefinition)

        fun setDialogAnimating(isOpponent: Boolean)

        fun showBattleLog(message: StringDesc)

        fun startPokemonChangeAnimation(
            isOpponent: Boolean,
            type: PokemonChangeType,
            url: String?,
            hpOld: Float,
            hpNew: Float,
            newProgressColor: String
        )

        fun setSwitchEnabled(isOpponent: Boolean)

        fun switchPokemonAt(index: Int, enabled: Boolean)

        fun playChargedAttackAnimation(type: ChargedAttackType)

        fun onChargedMoveAvailable(isOpponent: Boolean, animationCount: Int)

        fun onBattleStarted()
    }
}
