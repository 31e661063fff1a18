package me.dravomex.battle

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.dravomex.auth.AuthModule
import me.dravomex.battle.matcher.League
import app.core2.AppState
import me.dravomex.app.App
import me.dravomex.battle.history.PvpHistoryFragment
import me.dravomex.network.model.PvpHistoryPokemonItem
import me.dravomex.network.model.PvpResult
import com.badoo.reaktive.single.blockingGet
import me.dravomex.battle.matcher.PvpMatcherOnboardingFragment
import me.dravomex.battle.matcher.PvpMatcherTabFragment
import me.dravomex.battle.filter.PvpMatcherFilterFragment
import me.dravomex.battle.matcher.PvpMatcherRoomPreviewFragment
import me.dravomex.conversation.directmessage.ConversationFragment
import me.dravomex.battle.matcher.PvpMatcherOnboardingRankSelectorFragment
import me.dravomex.battle.matcher.Rank
import app.pvp.matcher.ReadyFragment
import app.pvp.matcher.AddWelsaLixFragment
import com.google.android.material.textfield.TextInputEditText
import me.dravomex.design.PrimaryButton
import me.dravomex.main.MainActivity
import me.dravomex.screen.BackendTest
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.PvpRoomCreateSource
import me.dravomex.network.model.RegisterRequest
import me.pokemate.R
import me.dravomex.battle.matcher.PvpMatcherCreateRoomFragment
import app.databinding.CreatePvpRoomBinding
import me.dravomex.screen.ScreenRun
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.ConversationResponse
import me.dravomex.network.model.JoinPvpRoomResponse
import me.dravomex.network.model.PvpRoomInfoResponse
import me.dravomex.network.model.SendMessageBody
import me.dravomex.network.model.SendMessageResponse
import me.dravomex.network.model.UpdateUserRankRequest
import android.view.MotionEvent
import alert.support.AndroidDateFormatter
import analytics.core.CompositeAnalyticsService
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.pvp.analytics.BattleEventTracker
import com.badoo.reaktive.observable.subscribe
import me.dravomex.network.RxWebSocket
import me.dravomex.showdown.PvpShowdownClient
import me.dravomex.showdown.PvpShowdownModule
import me.dravomex.showdown.battle.PvpShowdownBattleActivity
import me.dravomex.showdown.battle.PvpShowdownBattleFragment
import me.dravomex.showdown.main.PvpShowdownMainFragment
import me.dravomex.showdown.edit.PvpShowdownEditPokemonFragment
import me.dravomex.selector.SelectorFragment
import me.dravomex.showdown.model.GameState
import me.dravomex.showdown.model.PlayerGameState
import me.dravomex.showdown.model.PokemonTeamRequest
import me.dravomex.showdown.model.PvpShowdownPokemon
import me.dravomex.showdown.model.PvpShowdownTeam
import me.dravomex.showdown.model.ShowdownBattleSource
import me.dravomex.showdown.model.UserAction
import me.dravomex.showdown.model.UserActionRequest
import repository.PvpShowdownRepository
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The PvP screens opened from MainActivity's bottom menu (PvP matcher variant), laid out at phone size. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PvpScreensTest : BackendTest(fresh = true) {
    /** The app's own service, made after the fresh start (it holds the auth manager and cookie store of the moment). */
    private val service by lazy { NetworkFactory.createTradeService() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(1000) { idle(); read().let { if (done(it)) return it }; Thread.sleep(20) }
        return read()
    }

    private fun register(name: String) = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest("$name@d.e", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
    }.session!!.userId.also { AuthModule.authManager.saveUserId(it) }

    /** The bottom menu's variant is read once per FeatureFlags; the fresh start's FeatureFlags reads this test's values. */
    private fun startWithPvpMenu(): MainActivity {
        // over what the app's Remote Config start sets (its defaults, then the server's values)
        me.dravomex.firebase.MPFirebaseMultiPlatformModule.remoteConfig.remoteConfig.also { shadowOf(Looper.getMainLooper()).idle() }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("pokeraid_bottom_navigation_extra_element" to "pvp_matcher_hook",
            "pvp_matcher_hook_enabled" to true, "pvp_showdown_enabled" to true))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** misty, past the matcher onboarding, opens the matcher tab from the bottom menu. */
    private fun mistysMatcherTab(before: () -> Unit = {}): Pair<MainActivity, PvpMatcherTabFragment> {
        register("misty")
        before()
        BattleModule.provideBattleStorage().isPvpMatcherOnboardingDialogDisplayed = true
        BattleModule.provideBattleStorage().isPvpMatcherExploreOnboardingCompleted = true
        val activity = startWithPvpMenu()
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_pvp_matcher_tab
        return activity to await({ activity.screen() }) { it is PvpMatcherTabFragment } as PvpMatcherTabFragment
    }

    private fun MainActivity.host() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun MainActivity.screen(): Fragment? = host().childFragmentManager.primaryNavigationFragment

    private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())
    private fun MainActivity.draw(name: String) = me.dravomex.screen.draw(window.decorView, name)
    private fun View.shownTexts() = all().filter { it.isShown && it is TextView && it.width > 0 }.map { (it as TextView).text.toString() }.toList()

    private fun createRooms() = listOf("ash" to League.Great, "brock" to League.Ultra).map { (name, league) ->
        register(name); BattleRepositoryCreatePvpRoom(BattleModule.provideBattleManager().repository, 12, league.value, null, null, PvpRoomCreateSource.Ads)().roomId!! }

    /** A new trainer opens the matcher tab and accepts its prompt: the onboarding opens. */
    private fun openMatcherOnboarding(): Pair<MainActivity, PvpMatcherOnboardingFragment> {
        register("misty")
        val activity = startWithPvpMenu()
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_pvp_matcher_tab
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return activity to (await({ activity.screen() }) { it is PvpMatcherOnboardingFragment } as PvpMatcherOnboardingFragment)
    }

    @Test
    fun aNewTrainerPassesTheMatcherOnboardingIntoTheRoomList() {
        createRooms()
        val (activity, onboarding) = openMatcherOnboarding()
        fun step() = onboarding.childFragmentManager.findFragmentById(R.id.vgContainer)
        fun button() = step()!!.requireView().all().filterIsInstance<PrimaryButton>().single()
        // a step's title heads it: the first and largest of its texts
        fun titleLeads(title: Int) = step()!!.requireView().all().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() && it.parent !is PrimaryButton }.toList()
            .let { assertTrue(it.map { t -> t.text }.toString(), it[0].text == activity.getString(title) && it[0].textSize == it.maxOf { t -> t.textSize }) }
        // each step is laid out at phone size with its button inside its button area
        repeat(3) { i -> await({ step()?.view }) { it != null && it.height > 0 }; assertTrue(button().isShown && button().width > 0); activity.draw("pvp-onboarding-$i"); button().performClick() }
        // logged in, the account step passes by itself; the friendship code is asked for and saved
        val code = await({ step() }) { it is AddWelsaLixFragment } as AddWelsaLixFragment
        await({ code.view }) { it != null && it.height > 0 }
        val input = code.requireView().all().filterIsInstance<TextInputEditText>().single()
        val inputLayout = code.requireView().all().filterIsInstance<com.google.android.material.textfield.TextInputLayout>().single()
        // a short code is refused on the step, and nothing is sent
        input.setText("12345")
        button().performClick()
        assertEquals(activity.getString(R.string.invalidWelsaLixError), await({ inputLayout.error?.toString() }) { it != null })
        activity.draw("pvp-onboarding-code-refused")
        assertTrue(server.lastRequestTo("user")?.method != "PUT" && step() === code)
        input.setText("123456789012")
        repeat(10) { idle() }
        activity.draw("pvp-onboarding-code")
        assertTrue(button().isShown && button().width > 0)
        button().performClick()
        assertEquals("""{"friendship_code":"123456789012"}""", await({ server.lastRequestTo("user")?.takeIf { it.method == "PUT" }?.body }) { it != null })
        val rank = await({ step() }) { it is PvpMatcherOnboardingRankSelectorFragment } as PvpMatcherOnboardingRankSelectorFragment
        await({ rank.view }) { it != null && it.height > 0 }
        activity.draw("pvp-onboarding-rank")
        titleLeads(R.string.rankSelectorTitle)
        // the step's button opens the rank picker (the selector screen), where the third rank is tapped
        button().performClick()
        val picker = await({ activity.screen() }) { it is SelectorFragment } as SelectorFragment
        await({ picker.view?.findViewById<RecyclerView>(R.id.recyclerView) }) { it != null && it.childCount > 3 }!!.getChildAt(2).performClick()
        assertEquals("""{"rank":3}""", await({ server.lastRequestTo("user/rank")?.body }) { it != null })
        val ready = await({ step() }) { it is ReadyFragment } as ReadyFragment
        await({ ready.view }) { it != null && it.height > 0 }
        assertTrue(button().isShown && button().width > 0)
        activity.draw("pvp-onboarding-ready")
        titleLeads(R.string.onboardingReadyTitle)
        button().performClick()
        // onboarding done, the tab lists the two rooms at the trainer's new rank
        val tab = await({ activity.screen() }) { it is PvpMatcherTabFragment } as PvpMatcherTabFragment
        val list = await({ tab.childFragmentManager.findFragmentById(R.id.vgContainer)?.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() }) {
            it != null && it.childCount == 2 }!!
        assertTrue(list.height > 0)
        activity.draw("pvp-onboarded-rooms")
        assertEquals(Rank.Rank3, await({ tab.viewModel.selectedRank.value }) { it != null })
    }

    @Test
    fun aFriendCodeThatCannotBeSentIsToldAsNotSaved() {
        val (activity, onboarding) = openMatcherOnboarding()
        fun step() = onboarding.childFragmentManager.findFragmentById(R.id.vgContainer)
        fun button() = step()!!.requireView().all().filterIsInstance<PrimaryButton>().single()
        repeat(3) { await({ step()?.view }) { it != null && it.height > 0 }; button().performClick() }
        val code = await({ step() }) { it is AddWelsaLixFragment } as AddWelsaLixFragment
        await({ code.view }) { it != null && it.height > 0 }
        code.requireView().all().filterIsInstance<TextInputEditText>().single().setText("123456789012")
        // the backend can't be reached as the code is sent: the trainer is told the edit failed, not that it was saved
        server.stop()
        button().performClick()
        assertTrue(await({ org.robolectric.shadows.ShadowToast.showedToast(activity.getString(R.string.profileEditFailed)) }) { it })
        assertTrue(!org.robolectric.shadows.ShadowToast.showedToast(activity.getString(R.string.profileSaved)))
    }

    @Test
    fun theMatcherTabListsTheOpenRoomsAsRoomsToJoin() {
        val rooms = listOf("ash", "brock").zip(createRooms()).toMap()
        val (activity, tab) = mistysMatcherTab()
        // shown, not only there: a second load of the rooms (the replayed login state reloads them) hides the rows while it runs
        val list = await({ tab.childFragmentManager.findFragmentById(R.id.vgContainer)?.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() }) {
            it != null && it.childCount == 2 && it.isShown }!!
        assertTrue(list.height > 0 && list.getChildAt(0).height > 0)
        activity.draw("pvp-rooms")
        // neither room is private: each row offers its open seat, none reads "Private room"
        val rows = (0 until 2).map { list.getChildAt(it).shownTexts() }
        rows.forEach { texts ->
            assertTrue(texts.toString(), activity.getString(R.string.tapToJoin) in texts)
            assertTrue(texts.toString(), activity.getString(R.string.privateRoom) !in texts)
        }
        // a tapped row opens that room's preview; its join lands in the conversation with the room's host
        val host = listOf("ash", "brock").single { it in rows[0] }
        list.getChildAt(0).performClick()
        val preview = await({ activity.screen() }) { it is PvpMatcherRoomPreviewFragment }!!
        val join = await({ preview.view?.all()?.filterIsInstance<PrimaryButton>()?.firstOrNull { it.isShown } }) { it != null && it.width > 0 && it.isEnabled }!!
        assertTrue(await({ preview.requireView().shownTexts() }) { host in it }.toString(), host in preview.requireView().shownTexts())
        me.dravomex.screen.draw(activity.window.decorView, "pvp-room-preview")
        join.performClick()
        val chat = await({ activity.screen() }) { it is ConversationFragment }!!
        await({ chat.view }) { it != null && it.height > 0 }
        activity.draw("pvp-room-chat")
        // the send button shows its icon
        assertTrue(chat.requireView().findViewById<android.widget.ImageView>(R.id.ivConversationSend)!!.let { it.isShown && it.drawable != null })
        assertEquals(host, chat.requireArguments().getString("username"))
        assertEquals("GET", server.lastRequestTo("pvp/room/join/${rooms[host]}")?.method)
    }

    @Test
    fun aHostsRoomJoinedByAnotherTrainerOpensTheirChatWhereEachReadsTheOther() {
        // misty has picked her rank and holds the room's coins (a share's)
        val (activity, tab) = mistysMatcherTab {
            service.requestWithBody(HttpMethod.Post, "user/rank", UpdateUserRankRequest.serializer(), BaseResultCodeResponse.serializer()) { UpdateUserRankRequest(12) }
            assertTrue(service.request(HttpMethod.Get, "user/facebook_shared", BaseResponse.serializer(), null).isSuccess)
            BattleModule.provideBattleStorage().isPvpMatcherCreateOnboardingCompleted = true
        }
        val mistyId = AuthModule.authManager.currentUserId()!!
        // the tab's create button opens room creation at her rank; there the room is paid with coins
        await({ tab.viewModel.selectedRank.value }) { it != null }
        await({ tab.view?.all()?.filterIsInstance<me.dravomex.design.SecondaryButton>()?.firstOrNull() }) { it != null && it.isShown && it.isEnabled }!!.performClick()
        val create = await({ activity.screen() }) { it is PvpMatcherCreateRoomFragment && it.view != null } as PvpMatcherCreateRoomFragment
        assertEquals(true, await({ create.viewModel.displayOptionsScreen.value }) { it })
        DataBindingUtil.getBinding<CreatePvpRoomBinding>(create.requireView())!!.createButton.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val roomId = await({ create.viewModel.roomId.value }) { it != null }!!
        assertEquals(true, await({ create.viewModel.displayPollingScreen.value }) { it })

        // gary, on his own client, joins the room and writes first
        val gary = ScreenRun(server).otherTrainer("gary")
        assertTrue(gary.request(HttpMethod.Get, "pvp/room/join/$roomId", JoinPvpRoomResponse.serializer(), null).isSuccess)
        val garyId = gary.request(HttpMethod.Get, "pvp/room/$roomId", PvpRoomInfoResponse.serializer(), null).users!!.single { it.userId != mistyId }.userId
        // her conversation's info loads again as it first loads (the screen is not open yet: the looper waits)
        val overlapForced = me.dravomex.screen.overlapConversationInfoLoads(garyId)
        assertTrue(gary.requestWithBody(HttpMethod.Post, "chat/conversation/$mistyId", SendMessageBody.serializer(), SendMessageResponse.serializer()) {
            SendMessageBody("great league, ready?") }.isSuccess)

        // misty's polling screen opens the conversation with gary in that room, the create screen popped
        val chat = await({ activity.screen() }) { it is ConversationFragment && it.view != null } as ConversationFragment
        assertEquals(listOf<Any?>(garyId, "gary", roomId), chat.requireArguments().let { listOf(it.getInt("userId"), it.getString("username"), it.getString("pvpRoomId")) })
        assertTrue(activity.host().navController.previousBackStackEntry?.destination?.id == R.id.navigation_pvp_matcher_tab)
        fun rows() = chat.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull { it.isShown && it.height > 0 }
            ?.let { list -> (0 until list.childCount).flatMap { list.getChildAt(it).shownTexts() } }.orEmpty()
        assertTrue(await(::rows) { "great league, ready?" in it }.toString(), "great league, ready?" in rows())
        val input = DataBindingUtil.getBinding<app.databinding.DirectMessageBindingBase>(chat.requireView())!!
        input.messageInput.setText("ready, go!")
        idle()
        input.sendButton.performClick()
        assertTrue(await(::rows) { "ready, go!" in it }.toString(), listOf("ready, go!", "great league, ready?").all { it in rows() })
        activity.draw("pvp-host-chat")
        // gary reads misty's answer in the same conversation
        assertEquals(listOf("ready, go!", "great league, ready?"),
            gary.request(HttpMethod.Get, "chat/conversation/$mistyId", ConversationResponse.serializer(), null).messages!!.map { it.messageContent })
        assertTrue(overlapForced())
    }

    @Test
    fun theMatcherTabsFilterNarrowsTheRoomListToThePickedLeague() {
        createRooms()
        val (activity, tab) = mistysMatcherTab()
        fun list() = tab.childFragmentManager.findFragmentById(R.id.vgContainer)?.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()
        await(::list) { it != null && it.childCount == 2 }
        // the toolbar's filter item opens the filter screen; its league row opens the league picker
        await({ activity.findViewById<View>(R.id.action_filter) }) { it != null && it.isShown }!!.performClick()
        val filter = await({ activity.screen() }) { it is PvpMatcherFilterFragment && it.view != null } as PvpMatcherFilterFragment
        val rows = (filter.requireView() as ViewGroup).getChildAt(1) as ViewGroup
        rows.getChildAt(0).performClick()
        val selector = await({ activity.screen() }) { it is SelectorFragment } as SelectorFragment
        val options = await({ selector.view?.findViewById<RecyclerView>(R.id.recyclerView) }) { it != null && it.childCount == 4 }!!
        // any, Great, Ultra, Master
        options.getChildAt(2).performClick()
        await({ activity.screen() }) { it === filter }
        me.dravomex.screen.draw(activity.window.decorView, "pvp-matcher-filter")
        // toolbar at the top, the rows below it, the button area at the bottom below the rows
        val button = filter.requireView().all().filterIsInstance<PrimaryButton>().single()
        val area = filter.requireView().findViewById<View>(R.id.btnFilter)!!
        val toolbar = (filter.requireView() as ViewGroup).getChildAt(0)
        assertTrue(button.isShown && button.width > 0 && rows.top >= toolbar.bottom && area.top >= rows.bottom)
        button.performClick()
        // back on the tab, only brock's Ultra league room is listed
        await({ activity.screen() }) { it === tab }
        val narrowed = await(::list) { it != null && it.childCount == 1 && it.isShown }!!
        assertTrue(narrowed.height > 0 && "brock" in narrowed.getChildAt(0).shownTexts())
        assertEquals("2", server.lastRequestTo("pvp/room/search")?.query?.get("league"))
        me.dravomex.screen.draw(activity.window.decorView, "pvp-matcher-filtered")
        // "any league" undoes it: both rooms are listed again, asked for without a league
        await({ activity.findViewById<View>(R.id.action_filter) }) { it != null && it.isShown }!!.performClick()
        val again = await({ activity.screen() }) { it is PvpMatcherFilterFragment && it.view != null } as PvpMatcherFilterFragment
        ((again.requireView() as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        val leagues = await({ activity.screen() }) { it is SelectorFragment } as SelectorFragment
        await({ leagues.view?.findViewById<RecyclerView>(R.id.recyclerView) }) { it != null && it.childCount == 4 }!!.getChildAt(0).performClick()
        await({ activity.screen() }) { it === again }
        me.dravomex.screen.draw(activity.window.decorView, "pvp-matcher-filter-any")
        again.requireView().all().filterIsInstance<PrimaryButton>().single().performClick()
        await({ activity.screen() }) { it === tab }
        val both = await(::list) { it != null && it.childCount == 2 }!!
        assertTrue(both.height > 0 && server.lastRequestTo("pvp/room/search")!!.query["league"].isNullOrEmpty())
        me.dravomex.screen.draw(activity.window.decorView, "pvp-matcher-any-league")
        // "any" rank and "any" level are taken the same way
        await({ activity.findViewById<View>(R.id.action_filter) }) { it != null && it.isShown }!!.performClick()
        val third = await({ activity.screen() }) { it is PvpMatcherFilterFragment && it.view != null } as PvpMatcherFilterFragment
        for (row in 1..2) {
            ((third.requireView() as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(row).performClick()
            val picker = await({ activity.screen() }) { it is SelectorFragment } as SelectorFragment
            await({ picker.view?.findViewById<RecyclerView>(R.id.recyclerView) }) { it != null && it.childCount > 1 }!!.getChildAt(0).performClick()
            assertTrue(await({ activity.screen() }) { it === third } === third)
        }
        third.requireView().all().filterIsInstance<PrimaryButton>().single().performClick()
        await({ activity.screen() }) { it === tab }
        assertEquals(2, await(::list) { it != null && it.childCount == 2 }!!.childCount)
    }

    @Test
    fun inPokeBattleTheAssistantsToolbarOpensTheHelpLinkAndThePvpHistory() {
        register("misty")
        val foe = List(3) { PvpHistoryPokemonItem(it + 1, 900) }
        val holder = BattleModule.provideBattleManager().repository
        listOf("gary" to PvpResult.Won, "brock" to PvpResult.Lost).forEach { (name, result) ->
            assertTrue(holder.createPvpHistory(name, 12, 2100, foe, result, foe).blockingGet().isSuccess) }
        AppState.currentApp = App.PokeBattle
        try {
            val activity = startWithPvpMenu()
            await({ activity.screen() }) { it is PvpAssistantFragment }
            val help = await({ activity.findViewById<View>(R.id.action_help) }) { it != null && it.isShown && it.width > 0 }!!
            activity.draw("pvp-assistant-toolbar")
            help.performClick()
            idle()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(android.content.Intent.ACTION_VIEW, opened?.action)
            assertEquals(FirebaseRemoteConfig.getInstance().getString("help_content_url").ifEmpty { null }, opened.data?.toString())
            activity.findViewById<View>(R.id.action_pvp_history)!!.performClick()
            val screen = await({ activity.screen() }) { it is PvpHistoryFragment } as PvpHistoryFragment
            // shown, not only there: the history's second load (the replayed login state) hides the rows while it runs
            val list = await({ screen.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() }) { it != null && it.childCount == 2 && it.isShown }!!
            assertTrue(list.height > 0 && list.getChildAt(1).height > 0)
            activity.draw("pvp-history")
            // newest first: brock's battle was saved after gary's (in the same second, the later one still leads)
            assertEquals(listOf("brock", "gary"), (0 until 2).map { i -> listOf("gary", "brock").single { it in list.getChildAt(i).shownTexts() } })
        } finally {
            AppState.currentApp = App.PokeRaid
        }
    }

    @Test
    fun inPokeBattleTheAssistantIsTheStartScreenAndStartsAndStopsTheBattleHintOverlay() {
        register("misty")
        AppState.currentApp = App.PokeBattle
        try {
            val activity = startWithPvpMenu()
            val screen = await({ activity.screen() }) { it is PvpAssistantFragment } as PvpAssistantFragment
            val start = await({ screen.view?.all()?.filterIsInstance<PrimaryButton>()?.firstOrNull { it.isShown } }) { it != null && it.width > 0 }!!
            activity.draw("pvp-assistant")
            start.performClick()
            // the first started service need not be the overlay (a JVM just started sees others start before it)
            val started = mutableListOf<android.content.Intent>()
            val service = await({ generateSequence { shadowOf(activity.application).nextStartedService }.toCollection(started)
                .firstOrNull { it.component?.className == BattleHintFloatingWindowService::class.java.name } }) { it != null }
            assertEquals(BattleHintFloatingWindowService::class.java.name, service?.component?.className)
            // the assistant runs: its stop button takes the start button's place and stops the overlay
            await({ screen.view?.all()?.filterIsInstance<PrimaryButton>()?.singleOrNull { it.isShown } }) { it != null && it !== start }!!.performClick()
            assertEquals(service?.component, await({ shadowOf(activity.application).nextStoppedService }) { it != null }?.component)
        } finally {
            AppState.currentApp = App.PokeRaid
        }
    }

    @Test
    fun aTeamRowOpensTheEditorWhereTheLevelIsPickedAndThePokemonSaved() {
        register("ash")
        val settings = PvpShowdownModule.createStorage()
        settings.isPvpShowdownOnboardingCompleted = true
        val activity = startWithPvpMenu()
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_pvp_showdown_main
        val main = await({ activity.screen() }) { it is PvpShowdownMainFragment } as PvpShowdownMainFragment
        // a new trainer's Master team (none saved, and no top ranked list to fill it from) shows three empty slots to fill
        val empty = activity.getString(R.string.emptyHint)
        val slots = await({ main.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() }) { it != null && it.childCount == 3 }!!
        assertTrue((0 until 3).all { empty in slots.getChildAt(it).shownTexts() })
        activity.draw("showdown-main-empty")
        // the team saved (the editor's save refreshes the screen so)
        List(3) { PvpShowdownPokemon(it + 1, 0, 50.0, 15, 15, 15, 1, 2) }.forEachIndexed { i, p -> settings.savePokemon(p, League.Master, i) }
        PvpShowdownModule.getPvpShowdownManager().setLeague(League.Master)
        val rows = await({ main.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() }) { it != null && it.childCount == 3 && empty !in it.getChildAt(0).shownTexts() }!!
        // the screens' repeating animations run only as the test's clock moves on (as in the battle test)
        activity.draw("showdown-main")
        // a slot holding a pokemon shows its stats, not the empty slot's hint
        assertTrue((0 until 3).none { activity.getString(R.string.emptyHint) in rows.getChildAt(it).shownTexts() })
        // each league's name stands beside its icons, not over them
        fun rect(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        listOf(R.id.lytLeague1, R.id.lytLeague2, R.id.lytLeague3).map { main.requireView().findViewById<View>(it)!! }.forEach { card ->
            val name = card.all().filterIsInstance<TextView>().single()
            assertTrue(card.all().filter { it is android.widget.ImageView && it.isShown && it.width > 0 }.none { android.graphics.Rect.intersects(rect(it), rect(name)) })
        }
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        rows.getChildAt(1).performClick()
        val editor = await({ activity.screen() }) { it is PvpShowdownEditPokemonFragment } as PvpShowdownEditPokemonFragment
        assertEquals(50.0, editor.viewModel.level.value!!, 0.0)
        activity.draw("showdown-editor")

        // the level row opens the selector; the picked level comes back to the editor
        editor.requireView().findViewById<View>(R.id.levelItem)!!.performClick()
        val selector = await({ activity.screen() }) { it is SelectorFragment } as SelectorFragment
        val options = await({ selector.view?.findViewById<RecyclerView>(R.id.recyclerView) }) { it != null && it.childCount > 1 }!!
        activity.draw("showdown-level-selector")
        options.getChildAt(0).performClick()
        await({ activity.screen() }) { it === editor }
        val picked = await({ editor.viewModel.level.value }) { it != 50.0 }!!
        activity.draw("showdown-editor-picked")

        // the level's CP is shown and the save button is enabled, as a user needs it to tap it
        assertTrue(DataBindingUtil.getBinding<app.databinding.EditPokemonBinding>(editor.requireView())!!.txtCPValue.text.isNotEmpty())
        editor.requireView().all().filterIsInstance<PrimaryButton>().single { it.isShown }.also { assertTrue(it.isEnabled) }.performClick()
        await({ activity.screen() }) { it is PvpShowdownMainFragment }
        assertEquals(picked, settings.loadPokemon(League.Master, 1)!!.level, 0.0)
        assertEquals(50.0, settings.loadPokemon(League.Master, 0)!!.level, 0.0)
    }
}
