/*
 * Turns a stream of detected game screens into per-battle PvP history records and uploads each
 * finished battle. The constructor subscribes to the screen state subject on the computation
 * scheduler. Every remaining screen drives a NotStarted/Ongoing/Completed state machine kept in a
 * replaceable BattleState. Battling screens record the active Pokémon and CP readings, move
 * screens assign charged moves to the owner or opponent, and Unknown/Hidden screens set who acted
 * last. Time gaps between handled events decide whether a screen still belongs to the current
 * battle, and submitHistory reduces the collected readings and posts them with retries.
 */
package me.dravomex.battle

import auth.AuthManager
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.single.retry
import com.badoo.reaktive.single.subscribe
import config.AppConfig
import app.logging.Logger2
import me.dravomex.app.App
import me.dravomex.app.Platform
import me.dravomex.extensions.singleSubscribeComputation as subscribeComputation
import me.dravomex.ingame.PokemonGoScreenDetectionManager
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.network.model.PvpHistoryPokemonItem
import me.dravomex.network.model.PvpResult
import app.matcher.TradeServiceHolder
import app.screen.detector.ScreenState
import target.isTarget
import alert.support.DateFormatting
import app.ui.common.mostFrequent

/**
 * Every collaborator except screenDetectionManager is kept as a property; that one is only used
 * once, in init, to subscribe.
 */
class PvpHistoryCollector(
    private val authManager: AuthManager,
    private val battleRepository: TradeServiceHolder,
    private val analytics: BattleAnalytics,
    screenDetectionManager: PokemonGoScreenDetectionManager,
    private val pokemonDefinitions: PokemonDefinitions,
    private val clock: DateFormatting,
    private val logger: Logger2,
) {
    /**
     * Replaced by a new instance for each new battle rather than cleared. submitHistory builds its
     * request items synchronously from the old instance before the reference moves on.
     */
    private var battleState: BattleState = BattleState()

    /**
     * Who acted last, as inferred from Unknown (opponent) and Hidden (owner) screens; move
     * attribution reads it.
     */
    private enum class PvpUser {
        Owner,
        Opponent
    }

    /**
     * Declared inner so getActivePokemon can read the outer clock.
     */
    private inner class BattleState {
        @JvmField var state: PvpBattleState = PvpBattleState.NotStarted
        var lastEvent: ScreenState? = null
        /**
         * Set after every handled event at the end of onNext; the 45000 ms and 4000 ms gap checks
         * are measured from it.
         */
        var lastEventTime: Long = 0
        /**
         * Pair of (owner dex, opponent dex) from the latest battling screen; activePokemonTime
         * records when it was seen.
         */
        var activePokemonIds: Pair<Int, Int>? = null
        var activePokemonTime: Long = 0
        var lastActor: PvpUser? = null
        var result: PvpResult? = null
        /**
         * Starting screens of this battle; the opponent's name, rank and rating are taken from
         * them.
         */
        val pokemonEvents = mutableListOf<ScreenState.PvpBattleStarting>()

        val opponentPokemonIds = mutableSetOf<Int>()
        /**
         * Kept as lists so that repeated CP readings for one dex each count when mostFrequent
         * reduces them.
         */
        val opponentValues = mutableMapOf<Int, MutableList<Int>>()
        /**
         * Sets, so seeing the same charged move twice stores it once.
         */
        val opponentMoves = mutableMapOf<Int, MutableSet<Int>>()

        val ownerPokemonIds = mutableSetOf<Int>()
        val ownerValues = mutableMapOf<Int, MutableList<Int>>()
        val ownerMoves = mutableMapOf<Int, MutableSet<Int>>()

        val unmatchedPokemonIds = mutableSetOf<Int>()
        /**
         * Moves that could be tied to neither side; submitHistory merges them into every team
         * whose dex set contains that dex, which can be both sides.
         */
        val unassignedMoves = mutableMapOf<Int, MutableSet<Int>>()

        /**
         * Returns the pair only while it is under 20000 ms old. Recorded at t=100000, it is
         * returned at t=119999 and null at t=120000.
         */
        fun getActivePokemon(): Pair<Int, Int>? {
            return activePokemonIds?.takeIf {
                clock.getCurrentTime() - activePokemonTime < 20000
            }
        }

        fun setState(state: PvpBattleState) {
            this.state = state
        }

        /**
         * getOrPut creates the set for a dex the first time a move is seen for it.
         */
        fun addOpponentMove(pokemonId: Int, moveId: Int) {
            opponentMoves.getOrPut(pokemonId) { mutableSetOf() }.add(moveId)
        }

        fun addOwnerMove(pokemonId: Int, moveId: Int) {
            ownerMoves.getOrPut(pokemonId) { mutableSetOf() }.add(moveId)
        }
    }

    /**
     * Refreshes the active pair and its timestamp, adds both dex numbers to the team sets, and
     * appends any CP readings.
     */
    private fun recordStartEvent(event: ScreenState.PvpBattling) {
        battleState.activePokemonIds = Pair(event.ownerPokemon.dex, event.opponentPokemon.dex)
        battleState.activePokemonTime = clock.getCurrentTime()

        battleState.ownerPokemonIds.add(event.ownerPokemon.dex)
        battleState.opponentPokemonIds.add(event.opponentPokemon.dex)

        // Only a present CP reading is appended. A dex with no readings has no list, so its
        // submitted cp is null.
        event.ownerPokemonCp?.toInt()?.let {
            battleState.ownerValues.getOrPut(event.ownerPokemon.dex) { mutableListOf() }.add(
                it
            )
        }

        event.opponentPokemonCp?.toInt()?.let {
            battleState.opponentValues.getOrPut(event.opponentPokemon.dex) { mutableListOf() }.add(
                it
            )
        }
    }

    private fun submitHistory(battle: BattleState) {
        // A battle can collect several starting screens, so each opponent field is reduced over
        // the non-null readings from all of them.
        val opponentName = battle.pokemonEvents.mapNotNull { it.opponentName }.mostFrequent()
        val opponentRank = battle.pokemonEvents.mapNotNull { it.opponentRanking }.mostFrequent()
        
        val opponentRating = battle.pokemonEvents.mapNotNull { it.opponentRating }.mostFrequent()

        // One item per distinct opponent dex seen on battling screens. A dex that only appeared in
        // move screens is not listed.
        val opponentPokemon = battle.opponentPokemonIds.map {
            PvpHistoryPokemonItem(
                dex = it,
                cp = battle.opponentValues[it]?.mostFrequent(),
                chargedMoves = battle.opponentMoves[it].orEmpty().union(battle.unassignedMoves[it].orEmpty()).toList()
            )
        }

        val ownerPokemon = battle.ownerPokemonIds.map {
            PvpHistoryPokemonItem(
                dex = it,
                cp = battle.ownerValues[it]?.mostFrequent(),
                chargedMoves = battle.ownerMoves[it].orEmpty().union(battle.unassignedMoves[it].orEmpty()).toList()
            )
        }

        // Subscribes on the computation scheduler and retries up to two times after an error
        // before onError runs. A response that arrives but is not a success goes to the else
        // branch instead.
        battleRepository.createPvpHistory(
            opponentName = opponentName,
            opponentRank = opponentRank,
            opponentRating = opponentRating,
            opponentPokemon = opponentPokemon,
            result = battle.result,
            ownerPokemon = ownerPokemon
        )
            .subscribeComputation()
            .retry(2)
            .subscribe(
                onError = { e ->
                    logger.debug("PvpHistoryCollector", "Error when creating history", e)
                    e.printStackTrace()
                },
                onSuccess = {
                    if (it.isSuccess) {
                        // The history was stored, so the stored event is logged for every app and
                        // then an app-specific attribution token is tracked.
                        logger.error("PvpHistoryCollector", "History successfully sent")
                        analytics.analytics.logEvent("pt_pvp_history_stored")
                        // Attribution event depends on the running app and platform
                        val target = Pair(AppConfig.currentApp, Platform.Android)
                        // PokeZone uses one token for both platforms, while PokeBattle has a token
                        // per platform.
                        if (isTarget(App.PokeZone, Platform.Android, target) ||
                            isTarget(App.PokeZone, Platform.IOS, target)
                        ) {
                            analytics.eventTracker.trackEvent("POKEZONE_HISTORY_EVENT_TOKEN")
                        } else if (isTarget(App.PokeBattle, Platform.Android, target)) {
                            analytics.eventTracker.trackEvent("POKEBATTLE_ANDROID_HISTORY_EVENT_TOKEN")
                        } else if (isTarget(App.PokeBattle, Platform.IOS, target)) {
                            analytics.eventTracker.trackEvent("POKEBATTLE_IOS_HISTORY_EVENT_TOKEN")
                        }
                    } else {
                        logger.error("PvpHistoryCollector", "History save failed")
                    }
                }
            )
    }

    /**
     * Both filters run per emission, so a change in premium access takes effect on the next
     * screen. States matched by the else branch return early and do not update lastEvent or
     * lastEventTime, so they leave the time gaps untouched.
     */
    init {
        screenDetectionManager.screenStateSubject.observeOn(computationScheduler)
            .filter { authManager.canAccessPremiumFeatures }
            .filter { it != ScreenState.NotFound }
            .subscribe(onNext = { screenState ->
                when (screenState) {
                    is ScreenState.PvpBattling -> when (battleState.state) {
                        // A battling screen arrived without a starting screen. A fresh battle is
                        // begun without submitting anything: a Completed battle was already
                        // submitted on its result screen, and a NotStarted one has nothing to
                        // send.
                        PvpBattleState.NotStarted, PvpBattleState.Completed -> {
                            logger.error(
                                "PvpHistoryCollector",
                                "Battle screen detected before battle started"
                            )
                            battleState = BattleState()
                            battleState.setState(PvpBattleState.Ongoing)
                            recordStartEvent(screenState)
                        }

                        PvpBattleState.Ongoing -> {
                            // A gap over 45000 ms since the last handled event closes the current
                            // battle. Example: last event at t=10000 and battling at t=55001 gives
                            // 45001, so the old battle is submitted and this screen opens a new
                            // one.
                            if (clock.getCurrentTime() - battleState.lastEventTime > 45000L) {
                                logger.error(
                                    "PvpHistoryCollector",
                                    "Battle screen encountered too late"
                                )
                                submitHistory(battleState)
                                battleState = BattleState()
                                battleState.setState(PvpBattleState.Ongoing)
                            }
                            // Runs in both cases, so the screen is recorded into whichever battle
                            // is current after the gap check.
                            recordStartEvent(screenState)
                        }
                    }

                    is ScreenState.PvpBattleStarting -> when (battleState.state) {
                        // Only the very first BattleState is ever NotStarted, because every
                        // replacement is set to Ongoing immediately.
                        PvpBattleState.NotStarted -> {
                            // 1st event, just record battling started
                            battleState.setState(PvpBattleState.Ongoing)
                            battleState.pokemonEvents.add(screenState)
                        }

                        PvpBattleState.Ongoing -> {
                            val lastEventWasStart =
                                battleState.lastEvent is ScreenState.PvpBattleStarting
                            val timeDistance = clock.getCurrentTime() - battleState.lastEventTime
                            // Two starting screens in a row, under 4000 ms apart, count as the
                            // same battle intro. Example: a previous start at t=1000 and this one
                            // at t=4500 (gap 3500) give the same battle. At t=5000 (gap 4000) the
                            // current battle is submitted and a new one begins, as it would if any
                            // other handled event came in between.
                            if (lastEventWasStart && timeDistance < 4000L) {
                                // 2nd event, considering same battle
                                battleState.pokemonEvents.add(screenState)
                            } else {
                                // another battling event, must be a new battle
                                submitHistory(battleState)
                                battleState = BattleState()
                                battleState.setState(PvpBattleState.Ongoing)
                                battleState.pokemonEvents.add(screenState)
                            }
                        }

                        // The previous battle was already submitted on its result screen, so
                        // nothing is submitted here.
                        PvpBattleState.Completed -> {
                            // new battle
                            battleState = BattleState()
                            battleState.setState(PvpBattleState.Ongoing)
                            battleState.pokemonEvents.add(screenState)
                        }
                    }

                    is ScreenState.PvpResultScreen -> when (battleState.state) {
                        // Only logged, but the time and event are still stamped, so this result
                        // screen still counts as the last event.
                        PvpBattleState.NotStarted -> {
                            logger.verbose(
                                "PvpHistoryCollector",
                                "PvP battle ended before it started", null
                            )
                        }

                        PvpBattleState.Ongoing -> {
                            // The state is set to Completed before submitting, so any further
                            // result screens fall into the Completed branch instead of submitting
                            // again.
                            battleState.setState(PvpBattleState.Completed)
                            battleState.result = screenState.result
                            submitHistory(battleState)
                        }

                        PvpBattleState.Completed -> {
                            val timeDistance = clock.getCurrentTime() - battleState.lastEventTime
                            // Both cases ignore the result and only differ in the log. Each repeat
                            // restamps lastEventTime, so result screens repeating under 4000 ms
                            // apart keep landing in the duplicate branch.
                            if (timeDistance > 4000L) {
                                logger.verbose(
                                    "PvpHistoryCollector",
                                    "Received battle result for an already ended battle", null
                                )
                            } else {
                                logger.error(
                                    "PvpHistoryCollector",
                                    "Duplicate battle result"
                                )
                            }
                        }
                    }

                    is ScreenState.PvpMoveUsedScreen -> {
                        // This check is only used for logging; the move is recorded whether or not
                        // the definitions list it.
                        val definedMoves = pokemonDefinitions.getPokemonChargedMoves(screenState.dex, null)?.map { it.id }
                        if (definedMoves?.contains(screenState.move)?.not() == true) {
                            logger.verbose(
                                "PvpHistoryCollector",
                                "Detected move is not defined for detected Pokemon", null
                            )
                        }
                        val currentTime = clock.getCurrentTime()
                        // The last actor is trusted only within 15000 ms of the last battling
                        // screen, not of the Unknown/Hidden screen. Example: battling at t=0 and
                        // Hidden at t=5000, then a move at t=14000 goes to the owner, while a move
                        // at t=16000 takes the null path.
                        val lastActor =
                            battleState.lastActor?.takeIf { currentTime - battleState.activePokemonTime < 15000L }

                        when (lastActor) {
                            PvpUser.Owner -> {
                                if (battleState.ownerPokemonIds.contains(screenState.dex)) {
                                    logger.error(
                                        "PvpHistoryCollector",
                                        "Owner[${screenState.dex}] used a charged move: ${screenState.move}"
                                    )
                                } else {
                                    logger.verbose(
                                        "PvpHistoryCollector",
                                        "We detected that owner used a move but the pokemon is not in owner's team", null
                                    )
                                }
                                // Recorded even when the dex is not in the owner's team.
                                // submitHistory only reads moves for dex numbers in the team set,
                                // so such a move is not sent unless that dex later appears there.
                                battleState.addOwnerMove(screenState.dex, screenState.move)
                            }

                            PvpUser.Opponent -> {
                                if (battleState.opponentPokemonIds.contains(screenState.dex)) {
                                    logger.error(
                                        "PvpHistoryCollector",
                                        "Opponent[${screenState.dex}] used a charged move: ${screenState.move}"
                                    )
                                } else {
                                    logger.verbose(
                                        "PvpHistoryCollector",
                                        "We detected that opponent used a move but the pokemon is not in opponent's team", null
                                    )
                                }
                                // Same rule as for the owner: the move is stored under the dex
                                // even when the opponent's team does not contain it.
                                battleState.addOpponentMove(screenState.dex, screenState.move)
                            }

                            null -> {
                                logger.verbose(
                                    "PvpHistoryCollector",
                                    "Could not detect who used a move, checking last detected pokemon", null
                                )
                                // Each getActivePokemon call rereads the clock and applies the
                                // 20000 ms window.
                                if (battleState.getActivePokemon() == null) {
                                    logger.verbose(
                                        "PvpHistoryCollector",
                                        "No pokemon match detected yet", null
                                    )
                                    // With no recent active pair the move is parked as unassigned,
                                    // to be merged into any team holding that dex at submission.
                                    battleState.unmatchedPokemonIds.add(screenState.dex)
                                    battleState.unassignedMoves.getOrPut(screenState.dex) {
                                        mutableSetOf()
                                    }.add(screenState.move)
                                } else {
                                    // Both sides show the same dex, so the move cannot be
                                    // attributed and is not recorded. A dex matching neither side
                                    // is likewise left unrecorded.
                                    if (battleState.getActivePokemon()
                                            ?.takeIf { it.first == screenState.dex } != null &&
                                        battleState.getActivePokemon()
                                            ?.takeIf { it.second == screenState.dex } != null
                                    ) {
                                        logger.error(
                                            "PvpHistoryCollector",
                                            "Both owner and opponent used the same pokemon."
                                        )
                                    } else if (battleState.getActivePokemon()
                                            ?.takeIf { it.first == screenState.dex } != null
                                    ) {
                                        logger.verbose(
                                            "PvpHistoryCollector",
                                            "Most probably the owner used this move: ${screenState.move}",
                                            null
                                        )
                                        // The move matched the owner's active Pokémon in the
                                        // recent pair, so it is stored on the owner's side.
                                        battleState.addOwnerMove(screenState.dex, screenState.move)
                                    } else if (battleState.getActivePokemon()
                                            ?.takeIf { it.second == screenState.dex } != null
                                    ) {
                                        logger.verbose(
                                            "PvpHistoryCollector",
                                            "Most probably the opponent used this move ${screenState.move}",
                                            null
                                        )
                                        // The move matched the opponent's active Pokémon, so it is
                                        // stored on the opponent's side.
                                        battleState.addOpponentMove(screenState.dex, screenState.move)
                                    }
                                }
                            }
                        }
                    }

                    // Unknown marks the opponent as the last actor. It is then read by the next
                    // move screen within the 15000 ms window.
                    ScreenState.Unknown -> {
                        battleState.lastActor = PvpUser.Opponent
                        clock.getCurrentTime()
                    }

                    ScreenState.Hidden -> {
                        // Hidden marks the owner as the last actor, which the PvpUser.Owner branch
                        // of move attribution uses.
                        battleState.lastActor = PvpUser.Owner
                        clock.getCurrentTime()
                    }

                    else -> return@subscribe
                }
                battleState.lastEvent = screenState
                battleState.lastEventTime = clock.getCurrentTime()
            })
    }

    /**
     * Completed is reached only through a result screen; a new starting or battling screen then
     * replaces the state with a fresh Ongoing battle.
     */
    private enum class PvpBattleState {
        NotStarted,
        Ongoing,
        Completed
    }
}
