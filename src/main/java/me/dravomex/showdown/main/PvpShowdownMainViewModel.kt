/*
 * Drives the PvP showdown main screen: it holds the selected league, the three-slot team shown for
 * that league and the find-opponent flow, and reaches the screen only through MainView events sent
 * on eventsDispatcher. Choosing a league hands it to the silhouette store and rebuilds the team
 * list. refreshPokemonItems reads the saved Pokémon, may fill an empty Master team with random
 * top-ranked Pokémon from remote config, and requests any missing silhouette images. Finding an
 * opponent first passes three checks: onboarding, login and a full team. It then fetches the cost
 * config, shows a payment dialog, and on confirmation asks the repository for a battle server
 * before starting the battle. Rewarded-ad callbacks lead back into the same confirmation path,
 * using the battleCost kept from the last config response.
 */
package me.dravomex.showdown.main

import app.ads2.RewardedAdListener
import app.core2.AppState
import auth.AuthManager
import app.ui.style.currencyName
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.threadLocal
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.doOnAfterTerminate
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.subscribe
import app.logging2.ErrorReporter
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mediatorOf
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import java.util.Collections
import kotlin.random.Random
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import me.dravomex.extensions.toLiveDataWithDefault
import app.logging.Logger2
import me.dravomex.app.App
import me.dravomex.battle.matcher.League
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import me.dravomex.extensions.singleOnMainThread as applySchedulers
import me.dravomex.extensions.format
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.network.model.PvpShowdownConfigResponse
import me.dravomex.showdown.PvpShowdownConfig
import me.dravomex.showdown.model.FindPvpSimulatorBattleResponse
import me.dravomex.showdown.model.LeaguePokemon
import me.dravomex.showdown.model.PokemonSilhouetteDefinition
import me.dravomex.showdown.model.PokemonSilhouetteImagesResponse
import me.dravomex.showdown.model.PvpShowdownPokemon
import me.dravomex.showdown.model.PvpShowdownPokemonCell
import me.dravomex.showdown.model.ShowdownBattleSource
import me.dravomex.utils.TextHelper
import app.pvp.analytics.BattleEventTracker
import app.pvp.analytics.PvpSilhouetteStore
import app.icons.DrawableIds
import app.icons.StringIds
import pvp.showdown.PvpShowdownSettings
import pvp.showdown.PvpShowdownViewModel
import app.metadata.query.PokemonTypeStyles
import app.metadata.query.TypeChart
import alert.support.CountryProvider
import alert.support.DialogDefinition
import ads.AdUnit
import ads.MessageUtils
import viewmodel.BaseViewModel

/**
 * View model of the showdown main screen; it also listens for rewarded-ad results, so the ad flow
 * started from the cost dialogs ends back in onFindOpponentConfirmed.
 */
class PvpShowdownMainViewModel(
    private val pvpShowdownManager: PvpSilhouetteStore,
    private val config: PvpShowdownConfig,
    private val showdownStorage: PvpShowdownSettings,
    private val analytics: BattleEventTracker,
    private val textHelper: TextHelper,
    private val typeChart: TypeChart,
    private val pokemonDefinitions: PokemonDefinitions,
    private val preferences: PokemonTypeStyles,
    private val firebaseCrashlytics: ErrorReporter,
    private val userSession: CountryProvider,
    private val authManager: AuthManager,
    logger: Logger2,
) : BaseViewModel(logger),
    RewardedAdListener {

    override val tag: String = "PvpShowdownMainViewModel"

    /**
     * The only route to the screen: every dialog, message and navigation below is sent as an event
     * on this dispatcher.
     */
    val eventsDispatcher = EventsDispatcher<MainView>()

    /**
     * Holds the current config or battle request; both request paths dispose it before replacing
     * it, so only the latest request can still deliver a result.
     */
    private var findOpponentDisposable: Disposable? = null
    /**
     * Holds the current silhouette image request, replaced on each refresh that finds missing
     * images.
     */
    private var updateImagesDisposable: Disposable? = null

    /**
     * Starts at Master. Master is always shown as ready, while Great and Ultra depend on remote
     * flags, so this default is always a selectable league.
     */
    private val selectedLeague = MutableLiveData(League.Master)

    val isFindOpponentEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Cost taken from the last successful config response. Until one arrives it is 0, which is the
     * number the ad-failure dialogs would show.
     */
    private var battleCost: Int = 0

    val firstLeagueUnlocked = config.observableGreatLeagueEnabled.toLiveDataWithDefault(false)
    val secondLeagueUnlocked = config.observableUltraLeagueEnabled.toLiveDataWithDefault(false)

    /**
     * One item per League value, each bound once to its league and wired to this view model's
     * click handlers.
     */
    val leagueOptions: List<LeagueItemViewModel> = League.values().map { league: League ->
        LeagueItemViewModel(
            leagueType = league,
            onItemClick = this::onLeagueItemClicked,
            onInfoClick = this::onLeagueItemInfoClicked
        ).apply { bind(league) }
    }.toList()

    /**
     * Recomputed whenever the selection or either unlock flag changes, and returns the same item
     * objects with updated state. Example: with Great unlocked, Ultra locked and Master selected,
     * Great and Master get a ready name and Ultra does not; only the item whose currentLeague
     * equals Master and whose name is ready is enabled.
     */
    val leagues = mediatorOf(selectedLeague, firstLeagueUnlocked, secondLeagueUnlocked) { selectedLeague: League, leagueOne: Boolean, leagueTwo: Boolean ->
        leagueOptions.map { viewModel ->
            viewModel.isNameReady.value = when (viewModel.leagueType) {
                League.Great -> leagueOne
                League.Ultra -> leagueTwo
                League.Master -> true
            }
            // Reads isNameReady back after setting it just above, so a locked league can never be
            // enabled, even when it is the selected one.
            viewModel.isEnabled.value = viewModel.currentLeague == selectedLeague && viewModel.isNameReady.value == true
            viewModel
        }
    }

    /**
     * Null until the first refresh; refreshPokemonItems is the only place that writes it.
     */
    val pokemonItems = MutableLiveData<List<PvpShowdownPokemonCell>?>(null)

    /**
     * Builds new item view models from the factory on every list change. While the list is null,
     * the factory is not called at all.
     */
    val pokemonItemViewModels = pokemonItems.map { list ->
        list?.map { cell ->
            pokemonItemViewModelFactory().apply {
                bind(cell)
            }
        }
    }

    val isLoading = MutableLiveData(false)

    /**
     * Read once at construction, so it does not follow later changes of AppState.currentApp.
     */
    val isPokeBattle = AppState.currentApp == App.PokeBattle

    /**
     * Each call creates a separate item view model whose clicks come back to onPokemonItemClicked.
     */
    val pokemonItemViewModelFactory: () -> PvpShowdownViewModel = {
        PvpShowdownViewModel(
            onResult = this::onPokemonItemClicked,
            textHelper = textHelper,
            pokemonDefinitions = pokemonDefinitions,
            skillTypeHelper = preferences,
            pokemonBattleHelper = typeChart,
            localeUtils = userSession
        )
    }

    /**
     * Rebuilds the team list on the main thread each time the store reports true. All the fields
     * refreshPokemonItems touches are declared above this one, so an emission during construction
     * finds them set.
     */
    private val battleTeamDisposable = pvpShowdownManager.leagueChanged
        .observeOn(mainScheduler)
        .threadLocal()
        .subscribe(onNext = { isInitialized: Boolean ->
            if (isInitialized) {
                refreshPokemonItems()
            }
        })

    /**
     * In PokeBattle, the onboarding dialog is shown once and cannot be cancelled. The stored flag
     * stops it from appearing again on later screens.
     */
    init {
        if (AppState.currentApp == App.PokeBattle && !showdownStorage.isPvpShowdownOnboardingDialogDisplayed) {
            displayOnboardingDialogAndSaveInStorage(false)
        }
    }

    /**
     * Sets the stored flag before dispatching, so the dialog counts as shown even if the screen
     * never displays it.
     */
    fun displayOnboardingDialogAndSaveInStorage(isCancelable: Boolean) {
        showdownStorage.isPvpShowdownOnboardingDialogDisplayed = true
        eventsDispatcher.dispatchEvent {
            showOnboardingDialog(isCancelable)
        }
    }

    /**
     * Called when the ad is closed before the reward. The user can pay battleCost in coins, watch
     * the ad again, or cancel.
     */
    fun onRewardedVideoClosedEarly() {
        eventsDispatcher.dispatchEvent {
            showDialog(
                DialogDefinition(
                    title = StringIds.adClosedEarlyTitle.desc(),
                    message = StringIds.adClosedEarlyMessage.format(battleCost, StringIds.currencyName().desc()),
                    positiveButton = StringIds.payWithCoins.format(battleCost, StringIds.currencyName().desc()),
                    negativeButton = StringIds.watchAdAgain.desc(),
                    neutralButton = StringIds.cancel.desc(),
                    onPositiveButtonClicked = { onFindOpponentConfirmed(ShowdownBattleSource.COIN) },
                    onNegativeButtonClicked = { eventsDispatcher.dispatchEvent { showRewardedVideo(AdUnit.FixedAdUnit) } }
                )
            )
        }
    }

    /**
     * Without a loaded ad, the only way to start is to pay with coins.
     */
    override fun onAdFailed() {
        eventsDispatcher.dispatchEvent {
            showDialog(
                DialogDefinition(
                    title = StringIds.adFailedToLoadTitle.desc(),
                    message = StringIds.adFailedToLoadMessage.format(battleCost, StringIds.currencyName().desc()),
                    positiveButton = StringIds.payWithCoins.format(battleCost, StringIds.currencyName().desc()),
                    negativeButton = StringIds.cancel.desc(),
                    onPositiveButtonClicked = { onFindOpponentConfirmed(ShowdownBattleSource.COIN) }
                )
            )
        }
    }

    /**
     * Finishing the ad starts the battle with the ADS source. onUserEarnedReward takes no part in
     * this.
     */
    override fun onAdDismissed() {
        onFindOpponentConfirmed(ShowdownBattleSource.ADS)
    }

    override fun onUserEarnedReward() {
        // Do nothing
    }

    override fun onAdLoaded() {
    }

    fun onLearnMoreClicked() {
        eventsDispatcher.dispatchEvent {
            openLearnMore(false)
        }
    }

    /**
     * The checks run in a fixed order, and each failure stops the flow. Onboarding not completed
     * opens Learn More without login, a missing login opens it with login, and a team of fewer
     * than three filled slots shows the incomplete-team message.
     */
    fun onFindOpponentClicked() {
        if (!showdownStorage.isPvpShowdownOnboardingCompleted) {
            eventsDispatcher.dispatchEvent {
                openLearnMore(false)
            }
            return
        }
        if (!authManager.isLoggedIn()) {
            eventsDispatcher.dispatchEvent {
                openLearnMore(true)
            }
            return
        }
        val league = selectedLeague.value
        // Only pairs whose second value is non-null count as filled. Example: slots holding
        // Pokémon, null and Pokémon leave 2 items, which fails the check for 3.
        val items = pvpShowdownManager.fetchTeamPreview().filter { it.second != null }
        if (items.size < 3) {
            analytics.trackStartFailureFromReason(league, null, BattleEventTracker.StartFailure.IncompleteTeamFailure)
            eventsDispatcher.dispatchEvent {
                showMessage(StringIds.incompleteTeam.format(3))
            }
        } else {
            // Drops any pending config or battle request before starting a new one.
            findOpponentDisposable?.dispose()
            findOpponentDisposable = pvpShowdownManager.repository
                .getPvpShowdownConfig()
                .applySchedulers()
                .doOnBeforeSubscribe {
                    // The button stays disabled from subscription until success or error, which
                    // blocks a second tap while the config loads.
                    isFindOpponentEnabled.value = false
                }
                .doOnAfterTerminate {
                    isFindOpponentEnabled.value = true
                }
                .subscribe(
                    onError = { throwable ->
                        analytics.trackGameInitiated(league, null, throwable.stackTraceToString())
                        eventsDispatcher.dispatchEvent {
                            showMessage(StringIds.genericError.desc())
                        }
                    },
                    onSuccess = { response: PvpShowdownConfigResponse ->
                        if (response.isSuccess) {
                            // Kept for the ad dialogs that may appear after this response.
                            battleCost = response.simulationCost

                            // With coins disabled, only the free-battle dialog is offered, and it
                            // starts the battle with the FREE source.
                            if (!response.coinEnabled) {
                                eventsDispatcher.dispatchEvent {
                                    showDialog(
                                        DialogDefinition(
                                            title = StringIds.freeBattleTitle.desc(),
                                            message = StringIds.freeBattleMessage.format(battleCost, StringIds.currencyName().desc()),
                                            positiveButton = StringIds.startBattle.desc(),
                                            onPositiveButtonClicked = { onFindOpponentConfirmed(ShowdownBattleSource.FREE) }
                                        )
                                    )
                                }
                            } else {
                                // With coins enabled, the user can pay, watch an ad (which returns
                                // through onAdDismissed or the ad-failure callbacks), or cancel.
                                eventsDispatcher.dispatchEvent {
                                    showDialog(
                                        DialogDefinition(
                                            title = StringIds.battleCostTitle.desc(),
                                            message = StringIds.battleCostMessage.format(battleCost, StringIds.currencyName().desc()),
                                            positiveButton = StringIds.payWithCoins.format(battleCost, StringIds.currencyName().desc()),
                                            negativeButton = StringIds.watchAd.desc(),
                                            neutralButton = StringIds.cancel.desc(),
                                            onPositiveButtonClicked = { onFindOpponentConfirmed(ShowdownBattleSource.COIN) },
                                            onNegativeButtonClicked = {
                                                eventsDispatcher.dispatchEvent { showRewardedVideo(AdUnit.FixedAdUnit) }
                                            }
                                        )
                                    )
                                }
                            }
                        } else {
                            eventsDispatcher.dispatchEvent {
                                showMessage(StringIds.genericError.desc())
                            }
                        }
                    }
                )
        }
    }

    /**
     * Stores the selection, passes it on to the silhouette store, then rebuilds the team for the
     * new league.
     */
    private fun onLeagueItemClicked(league: League) {
        selectedLeague.value = league

        pvpShowdownManager.setLeague(league)

        refreshPokemonItems()
    }

    /**
     * The Great and Ultra texts are formatted with their league name and the number shown for that
     * league (1500 or 2500). Master uses its own fixed text.
     */
    private fun onLeagueItemInfoClicked(league: League) {
        when (league) {
            League.Great -> {
                eventsDispatcher.dispatchEvent {
                    showLeagueInfo(
                        StringIds.greatLeague.desc(),
                        StringIds.leagueCpLimitInfo.format(StringIds.greatLeague.desc(), 1500),
                        DrawableIds.greatLeagueIcon.drawableResId
                    )
                }
            }

            League.Ultra -> {
                eventsDispatcher.dispatchEvent {
                    showLeagueInfo(
                        StringIds.ultraLeague.desc(),
                        StringIds.leagueCpLimitInfo.format(StringIds.ultraLeague.desc(), 2500),
                        DrawableIds.ultraLeagueIcon.drawableResId
                    )
                }
            }

            League.Master -> {
                eventsDispatcher.dispatchEvent {
                    showLeagueInfo(StringIds.masterLeague.desc(), StringIds.masterLeagueInfo.desc(), DrawableIds.masterLeagueIcon.drawableResId)
                }
            }
        }
    }

    /**
     * The login check runs when the event is handled, not when the cell is clicked. A logged-in
     * user opens the tapped slot, anyone else is sent to login.
     */
    private fun onPokemonItemClicked(cell: PvpShowdownPokemonCell) {
        eventsDispatcher.dispatchEvent {
            if (authManager.isLoggedIn()) {
                openTeamSlot(cell.league, cell.teamSlot)
            } else {
                openLogin()
            }
        }
    }

    /**
     * Asks the repository for a battle with the chosen payment source. The league is read once
     * before the request, so the battle and the analytics use the league that was selected at that
     * moment.
     */
    fun onFindOpponentConfirmed(source: ShowdownBattleSource) {
        findOpponentDisposable?.dispose()
        val league = selectedLeague.value
        findOpponentDisposable = pvpShowdownManager.repository
            .findPvpSimulatorBattle(league.value, source)
            .applySchedulers()
            .doOnBeforeSubscribe {
                isFindOpponentEnabled.value = false
            }
            .doOnAfterTerminate {
                isFindOpponentEnabled.value = true
            }
            .subscribe(
                onError = { throwable ->
                    firebaseCrashlytics.recordError(throwable)

                    analytics.trackGameInitiated(league, source, throwable.stackTraceToString())

                    eventsDispatcher.dispatchEvent {
                        showMessage(StringIds.findBattleError.desc())
                    }
                },
                onSuccess = { response: FindPvpSimulatorBattleResponse ->
                    if (response.isSuccess) {
                        // The battle can start only if the address, the port and the battle id are
                        // all present; a success flag without them counts as an invalid response.
                        val webSocketInfo = response.webSocketInfo
                        val ip = webSocketInfo?.ipAddress
                        val port = webSocketInfo?.port
                        val battleId = response.battleId

                        // A debug summary, shown as a message only when AppState.isDebug is set.
                        val gameInfo = "isLoggedIn: ${authManager.isLoggedIn()}\n" +
                            "userId: ${authManager.userId}\n" +
                            "ip: $ip\n" +
                            "port: $port"

                        if (ip != null && port != null && battleId != null) {
                            analytics.eventSink.logEventWithParams(
                                "pt_showdown_game_initiated",
                                "league" to league.analyticsName,
                                "source" to analytics.describeSource(source)
                            )

                            eventsDispatcher.dispatchEvent {
                                if (AppState.isDebug) {
                                    showMessage(gameInfo.desc())
                                }
                                // Opening the battle screen is the last step on the success path;
                                // the game-initiated event is logged just before it.
                                startBattle(ip, port, battleId, league, source)
                            }
                        } else {
                            analytics.trackStartFailureFromReason(league, source, BattleEventTracker.StartFailure.InvalidResponseFailure)

                            eventsDispatcher.dispatchEvent {
                                showMessage(StringIds.genericError.desc())
                            }
                        }
                    } else {
                        // Result code 1: no battle server available, 4: not enough coins
                        when (response.resultCode) {
                            1 -> {
                                analytics.trackStartFailureFromReason(league, source, BattleEventTracker.StartFailure.NoAvailableServerFailure)

                                eventsDispatcher.dispatchEvent {
                                    showMessage(StringIds.noServerAvailable.desc())
                                }
                            }

                            // Offers the store through a dialog rather than only showing a
                            // message.
                            4 -> {
                                analytics.trackStartFailureFromReason(league, source, BattleEventTracker.StartFailure.InsufficientCoinsFailure)

                                eventsDispatcher.dispatchEvent {
                                    showDialog(
                                        DialogDefinition(
                                            title = StringIds.notEnoughCoinsTitle.desc(),
                                            message = StringIds.notEnoughCoinsMessage.format(StringIds.currencyName().desc()),
                                            positiveButton = StringIds.goToStore.desc(),
                                            negativeButton = StringIds.cancel.desc(),
                                            onPositiveButtonClicked = { eventsDispatcher.dispatchEvent { openStore() } }
                                        )
                                    )
                                }
                            }

                            else -> {
                                // Any other code is sent to analytics unchanged, and the server's
                                // own message is shown if there is one.
                                analytics.trackStartFailureFromReason(league, source, BattleEventTracker.StartFailure.ServerStartFailure(response.resultCode))

                                eventsDispatcher.dispatchEvent {
                                    showMessage(response.message?.desc() ?: StringIds.genericError.desc())
                                }
                            }
                        }
                    }
                }
            )

        // Runs right after the request is set up, not when it completes, so the store gets the
        // league even if the request later fails.
        pvpShowdownManager.setLeague(league)
    }

    /**
     * Builds the three cells for the selected league, possibly filling an empty Master team first,
     * and publishes the list synchronously. Images fetched later do not change the list that was
     * just set.
     */
    fun refreshPokemonItems() {
        isLoading.value = true

        val league = selectedLeague.value

        // Always produces exactly three cells, for slots 0, 1 and 2; an empty slot has a null
        // Pokémon and a null image url.
        val savedCells = (0..2).map { teamSlot ->
            val pokemon = showdownStorage.loadPokemon(selectedLeague.value, teamSlot)
            val imageUrl = pokemon?.let {
                showdownStorage.imageUrl(it.dex, it.variant, it.isShiny)
            }

            PvpShowdownPokemonCell(
                teamSlot = teamSlot,
                league = selectedLeague.value,
                pokemon = pokemon,
                imageUrl = imageUrl
            )
        }

        // A team without any saved Pokémon is filled with random top ranked Pokémon in the Master league
        val shouldRandomizeMasterLeagueTeam = savedCells.isEmpty() || savedCells.all { it.pokemon == null }

        // Starts as the saved cells. When the Master team is randomized, it is replaced by the
        // result of pokemonList?.let. If the remote JSON is missing, empty or unparsable, that
        // result is null, and the saved cells are kept.
        var addedCell: List<PvpShowdownPokemonCell>? = savedCells

        if (shouldRandomizeMasterLeagueTeam && league == League.Master) {
            // An empty string becomes null here, so no parse is tried.
            val json = config.remoteConfig.getString("master_league_top_ranked_pokemon_list").takeIf { it != "" }

            var pokemonList: List<LeaguePokemon>? = null

            json?.let {
                try {
                    pokemonList = Json.decodeFromString(ListSerializer(LeaguePokemon.serializer()), it)
                } catch (e: Exception) {
                    // A bad JSON value is logged and reported, then pokemonList stays null, and
                    // the saved cells are kept.
                    MessageUtils.logMessage("Top ranked pokemon Serialize Error Json: ", it, config.firebaseCrashlytics)

                    config.firebaseCrashlytics.recordError(e)
                }
            }

            // Shuffles the ranked list and takes up to three. Example: from 10 entries the first 3
            // after shuffling become slots 0, 1 and 2; from a 2-entry list only two cells are
            // produced.
            addedCell = pokemonList?.let {

                val listOfPokemons = it.toMutableList()

                Collections.shuffle(listOfPokemons)

                val listOfPokemonsTakeTeam = listOfPokemons.take(3)

                // An entry with no fast move or no charged move gives null and is dropped.
                // Example: if the second pick has no fast moves, the list holds only slots 0 and
                // 2, and slot 1 keeps whatever it held before.
                listOfPokemonsTakeTeam.mapIndexedNotNull { index, leaguePokemon ->

                    val randomVariantId = leaguePokemon.variants?.randomOrNull(Random) ?: 0

                    // A null or empty variants list falls back to variant 0, and the moves are
                    // looked up for that variant.
                    val quickMove = pokemonDefinitions.getPokemonFastMoves(leaguePokemon.dex, randomVariantId)?.randomOrNull(Random)

                    // Two move ids are removed, then the remaining charged moves are shuffled, so
                    // the first two entries become the main and second charged moves.
                    val chargedMoves = pokemonDefinitions.getPokemonChargedMoves(leaguePokemon.dex, randomVariantId)
                        ?.filter { moveItem ->
                            moveItem.id != 322 && moveItem.id != 323
                        }?.toMutableList()
                        ?.also { moves -> Collections.shuffle(moves) }

                    val mainChargedMove = chargedMoves?.getOrNull(0)

                    // Null when only one charged move remains; the Pokémon is then saved with a
                    // single charged move.
                    val secondChargedMove = chargedMoves?.getOrNull(1)

                    if (quickMove != null && mainChargedMove != null) {
                        // Shadow and shiny are decided independently, each with an even chance;
                        // level and IVs are fixed.
                        val isShadow = Random.nextBoolean()
                        val isShiny = Random.nextBoolean()
                        val pokemon = PvpShowdownPokemon(
                            dex = leaguePokemon.dex,
                            variant = randomVariantId,
                            level = 50.0,
                            attackIV = 15,
                            defenceIV = 15,
                            staminaIV = 15,
                            fastMoveId = quickMove.id,
                            chargedMoveId = mainChargedMove.id,
                            chargedMove2Id = secondChargedMove?.id,
                            isShadow = isShadow,
                            isShiny = isShiny,
                        )

                        // Saved first and then loaded again, so the cell shows what storage
                        // returns for that slot, and a later refresh finds the team already
                        // filled.
                        showdownStorage.savePokemon(pokemon, League.Master, index)

                        val newPokemon = showdownStorage.loadPokemon(League.Master, index)
                        val imageUrl = newPokemon?.let { saved ->
                            showdownStorage.imageUrl(saved.dex, saved.variant, saved.isShiny)
                        }

                        PvpShowdownPokemonCell(
                            teamSlot = index,
                            league = League.Master,
                            pokemon = newPokemon,
                            imageUrl = imageUrl
                        )
                    } else {
                        null
                    }
                }
            } ?: savedCells
        }

        // Fetch the silhouette images of the team Pokémon whose image url isn't stored yet
        if (addedCell != null && addedCell.isNotEmpty() && addedCell.any { it.imageUrl == null && it.pokemon != null }) {
            // Example: slots 0 and 2 hold Pokémon, and only slot 0 has a stored url, so the
            // request asks for slot 2 alone.
            val silhouetteDefinitions = addedCell.mapNotNull {
                val cellPokemon = it.pokemon
                if (it.imageUrl == null && cellPokemon != null) PokemonSilhouetteDefinition(cellPokemon.dex, cellPokemon.variant, cellPokemon.isShiny) else null
            }

            updateImagesDisposable?.dispose()

            updateImagesDisposable = pvpShowdownManager.fetchSilhouetteImages(silhouetteDefinitions)
                .subscribeOn(ioScheduler)
                .subscribe(
                    onError = { throwable ->
                        firebaseCrashlytics.recordError(throwable)
                    },
                    onSuccess = { response: PokemonSilhouetteImagesResponse ->
                        if (response.success) {
                            // Each returned url is stored under the key built from dex, variant (0
                            // when absent) and shiny flag. Images without a url are skipped.
                            response.images?.forEach { image ->
                                val url = image.imageUrl
                                if (url != null) {
                                    showdownStorage.settings.putString(
                                        showdownStorage.imageKey(image.dex, image.variantId ?: 0, image.isShiny),
                                        url
                                    )
                                }
                            }
                            // Called after the urls are stored, and only when the response reports
                            // success; a failed request is only reported.
                            pvpShowdownManager.setLeague(league)
                        }
                    }
                )
        }

        // Set right away, so cells that were missing an image still have none in this list.
        pokemonItems.value = addedCell

        isLoading.value = false
    }

    /**
     * Stops the league listener and any pending battle or image request when the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()

        battleTeamDisposable.dispose()
        findOpponentDisposable?.dispose()
        updateImagesDisposable?.dispose()
    }

    /**
     * Everything the view model asks the screen to do, sent only through eventsDispatcher.
     */
    interface MainEvents {

        fun openStore()

        fun openLogin()

        fun openLearnMore(isLoginRequired: Boolean)

        fun showMessage(message: StringDesc)

        fun showDialog(dialog: DialogDefinition)

        fun showRewardedVideo(adUnit: AdUnit)

        fun showLeagueInfo(title: StringDesc, message: StringDesc, iconResId: Int)

        fun showOnboardingDialog(isCancelable: Boolean)

        fun openTeamSlot(league: League, teamSlot: Int)

        /**
         * Called only with a non-null address, port and battle id, after the game-initiated event
         * has been logged.
         */
        fun startBattle(ip: String, port: Int, battleId: String, league: League, battleSource: ShowdownBattleSource)
    }

    /**
     * The events as the showdown screen takes them: each of [MainEvents] goes to the screen's
     * method of the same meaning.
     */
    interface MainView : MainEvents {
        override fun openStore() = showBattleError()

        override fun openLogin() = showNotLoggedIn()

        override fun openLearnMore(isLoginRequired: Boolean) = showFindOpponentGate(isLoginRequired)

        override fun showRewardedVideo(adUnit: AdUnit) = showRewardDialog(adUnit)

        override fun showLeagueInfo(title: StringDesc, message: StringDesc, iconResId: Int) = showLeagueInfoDialog(message, title, iconResId)

        override fun showOnboardingDialog(isCancelable: Boolean) = displayOnboardingDialog(isCancelable)

        override fun openTeamSlot(league: League, teamSlot: Int) = showPokemonInfo(league, teamSlot)

        override fun startBattle(ip: String, port: Int, battleId: String, league: League, battleSource: ShowdownBattleSource) =
            navigateToBattle(ip, port, battleId, league, battleSource)

        fun showBattleError()

        fun showNotLoggedIn()

        fun showFindOpponentGate(displaysTermsAndConditions: Boolean)

        fun showRewardDialog(config: AdUnit)

        fun showLeagueInfoDialog(subtitle: StringDesc, title: StringDesc, icon: Int)

        fun displayOnboardingDialog(displaysTermsAndConditions: Boolean)

        fun showPokemonInfo(league: League, index: Int)

        fun navigateToBattle(ipAddress: String, port: Int, battleId: String, league: League, source: ShowdownBattleSource)
    }
}
