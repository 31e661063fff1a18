/*
 * Robolectric tests run the PvP view models and screens against the test server, sign up named
 * trainers, and check what each model or screen exposes after rooms, battles and history entries
 * are created. Most results arrive asynchronously, so tests poll with await, which idles the main
 * looper between reads, instead of reading a LiveData once. View model events are captured by
 * binding a dynamic proxy of the event interface to a resumed lifecycle owner, which records each
 * call's method name and arguments. The last two tests launch MainActivity, open the room-creation
 * screen, answer its dialogs and save drawn screenshots, and check the backend's open room after
 * each step.
 */
package me.dravomex.battle

import me.dravomex.screen.ServiceStackBase
import me.dravomex.screen.ScreenRun
import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import alert.support.PackageChecker
import android.content.Context
import android.os.Looper
import dev.icerock.moko.mvvm.livedata.addCloseableObserver
import app.logging.LogDispatcher
import app.matcher.TradeServiceHolder
import app.metadata.query.PokemonTypeStyles
import app.pvp.analytics.PvpSilhouetteStore
import app.pvp.analytics.TradeClient
import app.resource.Resource
import app.logging2.ErrorReporter
import app.pvp.analytics.BattleEventTracker
import app.store.SharedPreferencesStore
import com.badoo.reaktive.single.blockingGet
import config.OnboardingConfig
import me.dravomex.battle.history.PvpHistoryViewModel
import me.dravomex.battle.matcher.CreatePvpRoomViewModel
import me.dravomex.battle.matcher.League
import me.dravomex.metadata.MetadataModule
import network.NetworkRequestManager
import me.dravomex.network.HttpMethod
import me.dravomex.network.RxWebSocket
import me.dravomex.network.model.LevelInterval
import me.dravomex.network.model.PvpHistoryPokemonItem
import me.dravomex.network.model.PvpResult
import me.dravomex.network.model.PvpRoomCreateSource
import me.dravomex.network.model.PvpRoomsResponse
import me.dravomex.network.model.RankInterval
import me.dravomex.showdown.PvpShowdownClient
import me.dravomex.showdown.PvpShowdownConfig
import me.dravomex.showdown.battle.PvpShowdownBattleViewModel
import me.dravomex.showdown.main.PvpShowdownMainViewModel
import me.dravomex.showdown.edit.EditPokemonViewModel
import alert.support.DialogDefinition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.metadata.query.TypeChart
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.dravomex.metadata.MetadataConfig
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.showdown.model.PokemonSilhouetteDefinition
import me.dravomex.showdown.model.PokemonTeamRequest
import me.dravomex.showdown.model.PvpShowdownPokemon
import me.dravomex.showdown.model.PvpShowdownTeam
import me.dravomex.showdown.model.ShowdownBattleSource
import me.dravomex.showdown.model.UserAction
import me.dravomex.showdown.model.UserActionRequest
import app.databinding.PvpMatcherRoomPreviewBinding2
import app.icons.StringIds
import app.matcher.OnboardingPrefs
import app.observable.StringResolver
import alert.support.StringResourceMapper
import me.dravomex.alert.onboarding.OnboardingAnalytics
import me.dravomex.battle.matcher.PvpMatcherRoomPreviewViewModel
import app.screen.detector.ScreenState
import me.dravomex.extensions.format
import me.dravomex.ingame.PokemonGoScreenDetectionManager
import me.dravomex.metadata.LocalizedResource
import me.dravomex.metadata.MoveType
import me.dravomex.metadata.PokemonDefinition
import app.databinding.PvpMatcherTabBinding3
import app.friendship.VivillonPreferences
import app.galnorex.GalnoRexFlags
import me.dravomex.alert.hook.HookAnalytics
import me.dravomex.battle.matcher.PvpMatcherTabViewModel
import me.dravomex.battle.matcher.Rank
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.profile.ProfileManager
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.CreatePvpRoomBinding
import app.pvp.matcher.ToPvpMatcherCreateRoomDirections
import me.dravomex.battle.matcher.PvpMatcherCreateRoomFragment
import me.dravomex.main.MainActivity
import me.dravomex.network.model.BaseResponse
import network.NetworkFactory
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pvp.showdown.PvpShowdownSettings
import repository.PvpShowdownRepository
import me.dravomex.coin.UserCoinFragment
import me.dravomex.screen.allViews

/**
 * The Robolectric runner supplies Looper, SharedPreferences, dialogs, toasts and activities on the
 * JVM, which the tests rely on throughout.
 */
@RunWith(RobolectricTestRunner::class)
class PvpViewModelsTest : ServiceStackBase("experiment") {
    /**
     * Built once per test instance from the shared service, so every findBattle call goes through
     * the same repository.
     */
    private val repository = PvpShowdownRepository(service)
    /**
     * Three otherwise identical team members whose dex numbers are 1, 2 and 3 (it + 1 over indices
     * 0..2), so tests can check order by dex.
     */
    private val team = List(3) { PvpShowdownPokemon(it + 1, 0, 50.0, 15, 15, 15, 1, 2) }

    /**
     * Polls read() until done accepts its value, idling the main looper before each read so posted
     * callbacks and LiveData updates run first.
     */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        // Makes at most 1000 attempts 20 ms apart, which is about 20 s of sleeping in total. The
        // first accepted value returns early from the whole function through the non-local return
        // inside let.
        repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); read().let { if (done(it)) return it }; Thread.sleep(20) }
        // On timeout the last value is returned unchecked, so the caller's assertion is what
        // fails. This is why some callers compare the returned value again.
        return read()
    }

    @Test
    fun aCreatedRoomIsFoundAndJoinedByAnotherTrainer() {
        // Each test builds its own holder over the shared service. Calls made after each signUp
        // run as the newest trainer.
        val holder = TradeServiceHolder(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3)))
        signUp("ash")
        // The repository call object is constructed and then invoked with (). Its result carries
        // both the success flag and the new room id.
        val created = BattleRepositoryCreatePvpRoom(holder, 12, League.Great.value, RankInterval.RANK_11_15, LevelInterval.LEVEL_21_30, PvpRoomCreateSource.Ads)()
        assertTrue(created.isSuccess)
        // A second account is signed up, so the room ash created is looked up and joined by
        // someone other than its host.
        signUp("gary")
        val manager = BattleManager(holder)
        // Gives null until pvpRooms holds a ResourceLoaded value, so a loading or failed state
        // keeps await polling instead of matching.
        fun listed(): List<String>? = (manager.pvpRooms.value as? Resource.ResourceLoaded<PvpRoomsResponse>)?.value?.pvpRooms?.map { it.roomId }
        manager.loadActivePvpRooms()
        // Exactly one room, the one ash created, must be listed; any extra open room would fail
        // the comparison.
        assertEquals(listOf(created.roomId), await(::listed) { it != null })
        assertTrue(BattleRepositoryJoinPvpRoom(holder, created.roomId!!)().isSuccess)
        // After the join the old loaded list still holds the room, so the await below keeps
        // polling until the refreshed response replaces it with an empty list.
        manager.refreshPvpRooms()
        assertEquals(emptyList<String>(), await(::listed) { it == emptyList<String>() })
    }

    @Test
    fun theCreateScreenOpensARoomThatOtherTrainersFind() {
        val holder = TradeServiceHolder(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3)))
        signUp("ash")
        // The view model gets the same holder-backed BattleManager that the later room lookup
        // queries, so both see the same backend rooms.
        val vm = CreatePvpRoomViewModel(12, BattleManager(holder), BattleAnalytics(analytics, events.EventSender(2)), authManager, AndroidDateFormatter(context), LogDispatcher())
        vm.onCreatePvpRoomConfirmed(PvpRoomCreateSource.Ads, null)
        // Read before any looper idling, so the request's result has not been delivered yet and
        // isCreating is still false.
        assertEquals(false, vm.isCreating.value)
        val roomId = await({ vm.roomId.value }) { it != null }
        // isCreating becomes true only once the room id has arrived, which is the order the two
        // awaits check.
        assertEquals(true, await({ vm.isCreating.value }) { it })
        signUp("gary")
        // A fresh query as gary, filtered only by league, must return ash's room and nothing else.
        val found = BattleRepositoryLoadPvpRooms(holder, League.Great.value, null, null)()
        assertEquals(listOf(roomId), found.pvpRooms?.map { it.roomId })
        // Called directly to release the view model's subscriptions, since no ViewModelStore owns
        // it here.
        vm.onCleared()
    }

    /**
     * Signs the trainer up and blocks on the repository's Single. The pair holds the new trainer
     * id and the found battle, including its socket info and battle id.
     */
    private fun findBattle(name: String) =
        signUp(name) to repository.findPvpSimulatorBattle(League.Great.value, ShowdownBattleSource.FREE).blockingGet()

    @Test
    fun theBattleScreenPlaysATurnAgainstAnotherTrainer() {
        // Gary joins first through a bare client and sends his team, so a battle is already
        // waiting when ash searches.
        val (garyId, garyFound) = findBattle("gary")
        val socket = garyFound.webSocketInfo!!
        val gary = PvpShowdownClient(garyId, garyFound.battleId!!, RxWebSocket(socket.ipAddress, socket.port),
            BattleEventTracker(analytics, analytics), ErrorReporter(), AndroidDateFormatter(context), LogDispatcher()) {}
        gary.connect()
        // The team is sent under gary's own id, with a request id taken from the client's counter.
        gary.sendRequest(PokemonTeamRequest(gary.nextRequestId(), PvpShowdownTeam(garyId, team)))
        // Ash's search comes after gary's team is sent, and his battle id is the one the view
        // model below joins.
        val (_, ashFound) = findBattle("ash")
        val settings = PvpShowdownSettings(SharedPreferencesStore(context.getSharedPreferences("pvp_showdown_storage", Context.MODE_PRIVATE)))
        // The team is stored in Great league slots 0 to 2, where the silhouette store set to Great
        // looks for it.
        team.forEachIndexed { i, p -> settings.savePokemon(p, League.Great, i) }
        val silhouettes = PvpSilhouetteStore(TradeClient(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3))), settings, MetadataModule.pokemonDefinitions)
            .also { it.setLeague(League.Great) }
        val vm = PvpShowdownBattleViewModel(socket.ipAddress, socket.port, ashFound.battleId!!, League.Great, ShowdownBattleSource.FREE, silhouettes,
            BattleEventTracker(analytics, analytics), authManager, MetadataModule.pokemonDefinitions, MetadataModule.createTextHelper(),
            PokemonTypeStyles(), ErrorReporter(), AndroidDateFormatter(context), LocaleInfo(), LogDispatcher())
        // Each LiveData gets a no-op observer, so its value keeps updating while the turn plays
        // out. The handles are closed after the turn.
        val observed = listOf(vm.displayBottomButtons, vm.currentPokemonName, vm.currentPokemonHpWeight).map { it.addCloseableObserver { } }
        // The bottom buttons only show once the battle has started, so this wait comes before gary
        // acts.
        assertEquals(true, await({ vm.displayBottomButtons.value }) { it })

        // Gary's fast move against ash must lower ash's current HP weight below full (1f). The
        // check is repeated because await returns the last value on timeout.
        gary.sendRequest(UserActionRequest(gary.nextRequestId(), gary.createTimeTraceRequest(), UserAction.FastMove(garyId)))
        assertTrue(await({ vm.currentPokemonHpWeight.value }) { it < 1f } < 1f)
        observed.forEach { it.close() }

        // the opponent's silhouettes, one a pokemon in the order asked
        val images = silhouettes.fetchSilhouetteImages(team.map { PokemonSilhouetteDefinition(it.dex, it.variant, it.isShiny) }).blockingGet().images!!
        // The images come back in the requested order, compared by dex 1, 2, 3.
        assertEquals(team.map { it.dex }, images.map { it.dex })
        // Every image URL must point at the test server's base URL.
        assertTrue(images.all { it.imageUrl!!.startsWith(server.baseUrl) })
    }

    @Test
    fun aRecordedBattleIsListedInTheHistory() {
        val holder = TradeServiceHolder(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3)))
        signUp("ash")
        // Three entries with dex 1 to 3 and 900 as their second value, which row.team1Cards later
        // reads back as cp.
        val foe = List(3) { PvpHistoryPokemonItem(it + 1, 900) }
        // The same list is passed for both teams of a battle recorded as won against gary. The
        // call blocks until the backend answers.
        assertTrue(holder.createPvpHistory("gary", 12, 2100, foe, PvpResult.Won, foe).blockingGet().isSuccess)
        val vm = PvpHistoryViewModel(BattleManager(holder), MetadataModule.pokemonDefinitions, PokemonTypeStyles(), MetadataModule.createTextHelper(),
            LocaleInfo(), AndroidDateFormatter(context), authManager, LogDispatcher())
        // A no-op observer makes the response LiveData active, and listState is then filled from
        // it.
        vm.observableResponse.liveData.observeForever { }
        val matches = await({ vm.listState.value }) { it != null }!!
        // single() requires exactly one recorded match. The row view model is bound to that match
        // the way the list adapter would bind it.
        val row = vm.itemViewModelFactory().also { it.bind(matches.single()) }
        assertEquals(listOf("gary", PvpResult.Won), listOf(row.nameState.value, row.resultState.value))
        // The first card of team1 shows cp 900, the value sent in the foe list.
        assertEquals(900, row.team1Cards[0].selectedItem?.cp)
        assertEquals(true, vm.contentVisible.value)
    }

    @Test
    fun theShowdownScreenFindsAnOpponentForTheSavedTeamAfterThePaymentChoice() {
        signUp("ash")
        val settings = PvpShowdownSettings(SharedPreferencesStore(context.getSharedPreferences("pvp_showdown_storage", Context.MODE_PRIVATE)))
        // The onboarding is marked as completed, so the find-opponent click is not routed into
        // onboarding first.
        settings.isPvpShowdownOnboardingCompleted = true
        // Each member is saved in Master league slot i, and an image entry is written under the
        // key imageKey builds from dex, variant and shininess.
        team.forEachIndexed { i, p -> settings.savePokemon(p, League.Master, i); settings.settings.putString(settings.imageKey(p.dex, p.variant, p.isShiny), "u$i") }
        // Builds a JSON array with one object per team member. For dex 1 this is
        // {"dex":1,"variant":0,"type":"grass","fast_moves":[1],"charged_moves":[2]}, joined with
        // commas inside brackets.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("pokemon_move_definitions" to team.joinToString(",", "[", "]") {
            """{"dex":${it.dex},"variant":0,"type":"grass","fast_moves":[1],"charged_moves":[2]}""" }))
        // Created after the defaults are set, so the definitions read the three entries above.
        val definitions = PokemonDefinitions(MetadataConfig(remoteConfig, ErrorReporter()), ErrorReporter())
        val silhouettes = PvpSilhouetteStore(TradeClient(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3))), settings, definitions)
            .also { it.setLeague(League.Master) }
        val vm = PvpShowdownMainViewModel(silhouettes, PvpShowdownConfig(remoteConfig, ErrorReporter()), settings, BattleEventTracker(analytics, analytics),
            MetadataModule.createTextHelper(), TypeChart(), definitions, PokemonTypeStyles(), ErrorReporter(), LocaleInfo(), authManager, LogDispatcher())
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        // A lifecycle held in RESUMED gives the dispatcher an active owner, so events reach the
        // listener below as they are sent.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED } }
        // A dynamic proxy stands in for the view. Every method called on it appends its name and
        // arguments to calls and returns null.
        vm.eventsDispatcher.bind(owner, java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PvpShowdownMainViewModel.MainView::class.java)) { _, m, a ->
            calls += m.name to a.orEmpty().toList(); null } as PvpShowdownMainViewModel.MainView)
        vm.onFindOpponentClicked()
        // The first argument of the first showDialog call is the dialog definition. Invoking its
        // positive action makes the choice offered before the opponent search.
        val dialog = await({ calls.firstOrNull { it.first == "showDialog" } }) { it != null }!!.second[0] as DialogDefinition
        dialog.onPositiveButtonClicked!!()
        val start = await({ calls.firstOrNull { it.first == "startBattle" } }) { it != null }!!.second
        // The startBattle arguments at index 0 and index 3 must be the loopback host and the
        // Master league.
        assertEquals(listOf("127.0.0.1", League.Master), listOf(start[0], start[3]))
    }

    @Test
    fun anEditedTeamMemberCanBeSavedOnlyWithinItsLeaguesCpCap() {
        // A single definition with attack, defense and stamina of 300 for dex 1 is enough to push
        // its CP past the Great league limit at a high level.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(
            "pokemon_move_definitions" to """[{"dex":1,"variant":0,"attack":300,"defense":300,"stamina":300,"type":"grass","fast_moves":[1],"charged_moves":[2]}]""",
            "fast_move_definitions" to """[{"id":1,"name":{"en":"Tackle"},"type":"normal"}]"""))
        val settings = PvpShowdownSettings(SharedPreferencesStore(context.getSharedPreferences("pvp_showdown_storage", Context.MODE_PRIVATE)))
        // The first team member is stored at level 1.0 in Great slot 0, which is the slot the view
        // model edits.
        settings.savePokemon(team[0].copy(level = 1.0), League.Great, 0)
        val definitions = PokemonDefinitions(MetadataConfig(remoteConfig, ErrorReporter()), ErrorReporter())
        val vm = EditPokemonViewModel(League.Great, 0, settings, PvpSilhouetteStore(TradeClient(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3))), settings, definitions),
            definitions, TypeChart(), LocaleInfo(), BattleEventTracker(analytics, analytics), MetadataModule.createTextHelper(), LogDispatcher())
        // Returns the current [saveButtonEnabled, cpErrorVisible] pair. Each call attaches another
        // no-op observer so both derived values are computed before they are read.
        val state = { listOf(vm.saveButtonEnabled, vm.cpErrorVisible).map { it.liveData.also { d -> d.observeForever { } }.value } }
        // At level 1 saving is allowed and no CP error shows.
        assertEquals(listOf(true, false), state())
        vm.level.value = 50.0
        // At level 50 both flip: the save button is disabled and the CP error is visible.
        assertEquals(listOf(false, true), state())
    }

    @Test
    fun theRoomPreviewShowsItsHostsWaitingRoom() {
        val holder = TradeServiceHolder(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3)))
        val ashId = signUp("ash")
        // A room in the Ultra league with null in the rank and level interval positions.
        val roomId = BattleRepositoryCreatePvpRoom(holder, 12, League.Ultra.value, null, null, PvpRoomCreateSource.Ads)().roomId!!
        signUp("gary")
        // The explore onboarding is marked done in the same battle_storage prefs that the preview
        // reads.
        val storage = OnboardingPrefs(SharedPreferencesStore(context.getSharedPreferences("battle_storage", Context.MODE_PRIVATE)))
            .also { it.isPvpMatcherExploreOnboardingCompleted = true }
        val vm = PvpMatcherRoomPreviewViewModel(roomId, BattleManager(holder), storage, BattleAnalytics(analytics, events.EventSender(2)),
            OnboardingAnalytics(analytics), ErrorReporter(), StringResourceMapper(), authManager, LogDispatcher())
        // These are observed so that their derived values are computed. trainer1Name is then read
        // through await.
        listOf(vm.roomInfoState, vm.hasTrainer2Name, vm.leagueTitle, vm.battleStatusText).forEach { it.liveData.observeForever { } }
        // The host of the room, ash, appears as the first trainer once the room info has loaded.
        assertEquals("ash", await({ vm.trainer1Name.value }) { it != null })
        // With nobody joined, there is no second trainer, the Ultra icon is shown and the status
        // reads as waiting.
        assertEquals(listOf(false, League.Ultra.icon, StringResolver.resource(StringIds.battleStateWaiting)),
            listOf(vm.hasTrainer2Name.value, vm.leagueTitle.value, vm.battleStatusText.value))

        // its join, tapped on the drawn screen, is PvpScreensTest.theMatcherTabListsTheOpenRoomsAsRoomsToJoin
        vm.onCleared()
    }

    @Test
    fun theBattleHintShowsTheOpponentsMovesOnABattleScreenAndClearsThemAfter() {
        // Move definitions for dex 1 (grass) and dex 4 (fire), each with one fast and one charged
        // move, and names for both moves.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(
            "pokemon_move_definitions" to """[{"dex":1,"variant":null,"type":"grass","fast_moves":[1],"charged_moves":[2]},
                {"dex":4,"variant":null,"type":"fire","fast_moves":[1],"charged_moves":[2]}]""",
            "fast_move_definitions" to """[{"id":1,"name":{"en":"Tackle"},"type":"normal"}]""",
            "charged_move_definitions" to """[{"id":2,"name":{"en":"Seed Bomb"},"type":"grass"}]"""))
        val definitions = PokemonDefinitions(MetadataConfig(remoteConfig, ErrorReporter()), ErrorReporter())
        val screens = PokemonGoScreenDetectionManager()
        // The collector and the hint view model share the same screen detection manager, so states
        // pushed into its subject reach both.
        val collector = PvpHistoryCollector(authManager, TradeServiceHolder(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3))),
            BattleAnalytics(analytics, events.EventSender(2)), screens, definitions, AndroidDateFormatter(context), LogDispatcher())
        val vm = BattleHintViewModel(screens, collector, definitions, LocaleInfo(), TypeChart(), PokemonTypeStyles(), LogDispatcher())

        // A battling state with Charmander (dex 4, 500) listed first, Bulbasaur (dex 1, 600)
        // listed second, then 180 and 60.
        screens.screenStateSubject.onNext(ScreenState.PvpBattling(PokemonDefinition(4, LocalizedResource("Charmander")), 500,
            PokemonDefinition(1, LocalizedResource("Bulbasaur")), 600, 180, 60))
        // Checked right after onNext without idling the looper. The bubble names Bulbasaur first,
        // so the hint is about the second-listed Pokémon.
        assertEquals(format(StringIds.INFO_BUBBLE_POKEMON_NAME, "Bulbasaur", "Charmander"), vm.infoSheetSource.value)
        // The type icon is the grass entry of typeIconSetA, which matches Bulbasaur's type from
        // the definitions above.
        assertEquals(PokemonTypeStyles().typeIconSetA[MoveType.Grass.id], vm.type1ImageSource.value)
        // the panel's y: under Charmander's name (at 180, 60 high), not the two CPs summed
        assertEquals(listOf(1, 1, 300), listOf(vm.fastMovesSource.value?.size, vm.chargedMovesSource.value?.size, vm.turnCounter.value))

        // Hiding the screen must reset the sheet text and the move list to null.
        screens.screenStateSubject.onNext(ScreenState.Hidden)
        assertEquals(listOf(null, null), listOf(vm.infoSheetSource.value, vm.fastMovesSource.value))
        vm.onCleared()
    }

    @Test
    fun theMatcherTabsCreateButtonValidatesTheTrainerAndOpensRoomCreationAtTheirRank() {
        // This manager uses the shared requests object rather than a new NetworkRequestManager.
        val manager = BattleManager(TradeServiceHolder(service, requests))
        signUp("ash")
        val prefs = SharedPreferencesStore(context.getSharedPreferences("battle_storage", Context.MODE_PRIVATE))
        // Both matcher onboarding flags are set, so the create click goes straight to validating
        // the trainer.
        val storage = OnboardingPrefs(prefs).also { it.isPvpMatcherOnboardingDialogDisplayed = true; it.isPvpMatcherCreateOnboardingCompleted = true }
        val profiles = ProfileManager(authManager, manager, Triple(authManager, service, requests),
            FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests))
        val vm = PvpMatcherTabViewModel(profiles, manager, storage, BattleAnalytics(analytics, events.EventSender(2)), GalnoRexFlags(prefs),
            HookAnalytics(analytics), OnboardingAnalytics(analytics), ErrorReporter(), PackageChecker(context), StringResourceMapper(), authManager, LogDispatcher())
        // Rank12 is selected before the click, and the onRankChanged event later reports this rank
        // as 12.
        vm.selectedRank.value = Rank.Rank12
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED } }
        // Same recording proxy as the showdown test, here for the tab's Events interface.
        vm.eventsDispatcher.bind(owner, java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PvpMatcherTabViewModel.Events::class.java)) { _, m, a ->
            calls += m.name to a.orEmpty().toList(); null } as PvpMatcherTabViewModel.Events)
        // The create click is inlined in the tab's binding, run here on an instance made without views.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance makes an instance without running any constructor, so no views are
        // inflated or bound.
        val binding = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, PvpMatcherTabBinding3::class.java) as PvpMatcherTabBinding3
        binding.viewModel = vm
        // Runs the binding's generated click callback with id 1 directly. Only the view model
        // field set above is used.
        binding._internalCallbackOnClick(1, null)
        // Still false right after the click, before the looper has delivered the validation
        // result.
        assertEquals(false, vm.isCreatingBattle.value)
        val rank = await({ calls.firstOrNull { it.first == "onRankChanged" } }) { it != null }!!.second
        assertEquals(listOf(12), rank)
        // Creation is marked in progress only after the rank event has been sent.
        assertEquals(true, vm.isCreatingBattle.value)
        vm.onCleared()
    }

    /**
     * Native graphics mode and a fixed device configuration make the drawn screenshots and the
     * view positions repeatable.
     */
    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theCreateRoomScreenOpensARoomPaidWithCoinsAndCancelsIt() {
        // Created before sign-up but used only later, to make the request that grants misty her
        // coins.
        val appService = NetworkFactory.createTradeService()
        ScreenRun(server).signUp("misty")
        // Asks the app's own battle manager repository for misty's open room and returns its id,
        // or null when she has none.
        val openRoom = { BattleRepositoryValidateUserCreatePvpRoom(BattleModule.provideBattleManager().repository)().roomId }

        // setup() takes the activity to resumed, so its single fragment is the navigation host.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = activity.get().supportFragmentManager.fragments.single() as NavHostFragment
        host.navController.navigate(ToPvpMatcherCreateRoomDirections(12))
        // Waits until the host's only child is the create-room fragment and its view exists, then
        // returns it.
        fun screen() = await({ host.childFragmentManager.fragments.singleOrNull() }) { it is PvpMatcherCreateRoomFragment && it.view != null } as PvpMatcherCreateRoomFragment
        // Clicks a button on the most recently shown AlertDialog.
        fun click(button: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Counts the create() calls, so the screenshots are named pvp-create-room-0, then
        // pvp-create-room-1.
        var drawn = 0
        // Gives a view's top y in window coordinates.
        fun top(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        // Waits for the options screen, draws it, checks the slot sits below the toolbar, then
        // taps create and confirms.
        fun create() {
            assertEquals(true, await({ screen().viewModel.displayOptionsScreen.value }) { it })
            me.dravomex.screen.draw(activity.get().window.decorView, "pvp-create-room-${drawn++}")
            // the options stand below the screen's toolbar, not under it
            DataBindingUtil.getBinding<CreatePvpRoomBinding>(screen().requireView())!!.let { assertTrue(top(it.slotOne.root) >= top(it.toolbar.root) + it.toolbar.root.height) }
            DataBindingUtil.getBinding<CreatePvpRoomBinding>(screen().requireView())!!.createButton.performClick()
            // Idling lets the confirmation dialog show before its positive button is clicked.
            shadowOf(Looper.getMainLooper()).idle()
            click(DialogInterface.BUTTON_POSITIVE)
        }

        // without the coins the backend refuses the room: the coin screen opens, and no room is open
        create()
        assertTrue(await({ host.childFragmentManager.fragments.singleOrNull() }) { it is UserCoinFragment } is UserCoinFragment)
        // Waits until the coin screen's recycler views have rows, so the screenshot shows loaded
        // content.
        await({ host.childFragmentManager.fragments.single().view?.allViews()?.filterIsInstance<androidx.recyclerview.widget.RecyclerView>()?.sumOf { it.childCount } ?: 0 }) { it > 0 }
        me.dravomex.screen.draw(activity.get().window.decorView, "pvp-create-room-coins")
        assertEquals(null, openRoom())

        // with the coins earned by a share, back on the create screen the same button opens the room
        assertTrue(appService.request(HttpMethod.Get, "user/facebook_shared", BaseResponse.serializer(), null).isSuccess)
        // Goes back to the create screen, where create() runs again with the same steps.
        host.navController.navigateUp()
        create()
        val screen = screen()
        val binding = DataBindingUtil.getBinding<CreatePvpRoomBinding>(screen.requireView())!!
        // The id shown on screen must equal the open room the backend reports.
        val roomId = await({ screen.viewModel.roomId.value }) { it != null }
        assertEquals(roomId, openRoom())
        // Once created, the screen switches to its polling layout, and its hint text also has to
        // clear the toolbar.
        assertEquals(true, await({ screen.viewModel.displayPollingScreen.value }) { it })
        me.dravomex.screen.draw(activity.get().window.decorView, "pvp-create-room-polling")
        assertTrue(top(binding.hintText) >= top(binding.toolbar.root) + binding.toolbar.root.height)

        // Cancel opens a confirmation dialog, and its negative button is what confirms the cancel
        // in this flow.
        binding.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        click(DialogInterface.BUTTON_NEGATIVE)
        // A confirmed cancel leaves the create screen, and the backend then reports no open room.
        assertTrue(await({ host.childFragmentManager.fragments.singleOrNull() }) { it !is PvpMatcherCreateRoomFragment } !is PvpMatcherCreateRoomFragment)
        assertEquals(null, openRoom())
        // Runs the remaining lifecycle steps, so the activity is torn down before the next test.
        activity.pause().stop().destroy()
    }

    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aCancelThatFailsOrThatTheBackendRefusesForAFilledRoomIsShownAndTheScreenStays() {
        ScreenRun(server).signUp("misty")
        // Coins are granted first, so the create request succeeds and a room exists to cancel.
        assertTrue(NetworkFactory.createTradeService().request(HttpMethod.Get, "user/facebook_shared", BaseResponse.serializer(), null).isSuccess)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = activity.get().supportFragmentManager.fragments.single() as NavHostFragment
        host.navController.navigate(ToPvpMatcherCreateRoomDirections(12))
        val screen = await({ host.childFragmentManager.fragments.singleOrNull() }) { it is PvpMatcherCreateRoomFragment && it.view != null } as PvpMatcherCreateRoomFragment
        fun click(button: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        val binding = DataBindingUtil.getBinding<CreatePvpRoomBinding>(screen.requireView())!!
        assertEquals(true, await({ screen.viewModel.displayOptionsScreen.value }) { it })
        binding.createButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        click(DialogInterface.BUTTON_POSITIVE)
        // The cancels below act on this room id.
        val roomId = await({ screen.viewModel.roomId.value }) { it != null }

        // with the backend out of reach her cancel fails: the error is shown and the screen stays
        System.setProperty("app.backend", "http://127.0.0.1:1")
        binding.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        click(DialogInterface.BUTTON_NEGATIVE)
        // Waits for the generic error toast that the failed cancel shows.
        assertTrue(await({ org.robolectric.shadows.ShadowToast.showedToast(context.getString(me.pokemate.R.string.genericError)) }) { it })
        // The same fragment instance is still the only child, so the screen did not close.
        assertTrue(host.childFragmentManager.fragments.single() === screen)
        // The backend address is restored before the second cancel, so that cancel reaches the
        // server.
        System.setProperty("app.backend", server.baseUrl)
        // Clears the recorded toasts, so the next wait cannot match the toast from the first
        // failure.
        org.robolectric.shadows.ShadowToast.reset()

        // gary joins as misty confirms her cancel: the backend refuses it, the room being full
        binding.cancelButton.performClick()
        // Idling shows the cancel dialog, and gary joins while it is still open.
        shadowOf(Looper.getMainLooper()).idle()
        // A second trainer joins misty's room directly over HTTP before she confirms.
        assertTrue(ScreenRun(server).otherTrainer("gary").request(HttpMethod.Get, "pvp/room/join/$roomId",
            me.dravomex.network.model.JoinPvpRoomResponse.serializer(), null).isSuccess)
        click(DialogInterface.BUTTON_NEGATIVE)
        // The refused cancel shows the same generic error toast, and the screen stays open.
        assertTrue(await({ org.robolectric.shadows.ShadowToast.showedToast(context.getString(me.pokemate.R.string.genericError)) }) { it })
        assertTrue(host.childFragmentManager.fragments.single() === screen)
        activity.pause().stop().destroy()
    }
}
