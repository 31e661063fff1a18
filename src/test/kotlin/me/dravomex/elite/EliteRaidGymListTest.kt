/*
 * Exercises the elite raid view models against the test server without a full activity: the gym
 * list, gym info with joining, a gym channel, the explore map, and two button bindings. All calls
 * share one TradeSession, and users are created with signUp, so a gym made by one trainer is seen
 * by the next. View models go into a ViewModelStore that is cleared after each test. Waiting runs
 * the main looper with short sleeps until a value appears. Binding tests record dispatched view
 * events by name through a reflective proxy.
 */
package me.dravomex.elite

import me.dravomex.screen.ServiceStackBase
import alert.support.LocaleInfo
import alert.support.PackageChecker
import android.content.Context
import android.os.Looper
import app.logging.LogDispatcher
import app.store.SharedPreferencesStore
import app.trade3.OnboardingPreferences
import app.trade3.TradeSession
import config.OnboardingConfig
import me.dravomex.app.FeatureFlags
import me.dravomex.elite.info.TorbeTecViewModel
import me.dravomex.elite.channel.GymChannelViewModel
import me.dravomex.extensions.doOnAfterSuccessfulResponse
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.translation.TranslationAnalytics
import me.dravomex.translation.TranslationManager
import alert.support.AndroidDateFormatter
import app.mlkit.MlKitHelper
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.subscribe
import me.dravomex.elite.list.UserEliteRaidListViewModel
import me.dravomex.elite.explore.ExploreEliteRaidGymsViewModel
import me.dravomex.model.Coordinate
import me.dravomex.permission.PermissionAnalytics
import location.select.LocationAnalytics
import app.databinding.ExploreEliteRaidGymsBinding2
import app.databinding.TorbeTecBindingImpl
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import android.view.LayoutInflater
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import java.lang.reflect.Proxy
import app.logging2.ErrorReporter
import network.NetworkRequestManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EliteRaidGymListTest : ServiceStackBase("experiment") {
    /**
     * One session built from the test's remote config and service is shared by every manager and
     * call in these tests.
     */
    private val session = TradeSession(NetworkRequestManager(OnboardingConfig(remoteConfig, 3)), service)

    private val viewModels = ViewModelStore()

    /**
     * Clearing the store runs each stored view model's onCleared once the test ends.
     */
    @After fun stop() = viewModels.clear()

    @Test
    fun theUsersGymsAreListedThroughTheViewModel() {
        signUp("ash")
        assertTrue(CreateGymCall(session, "https://gyms.example/g/1", "Fountain Gym", "by the park")().isSuccess)
        val viewModel = UserEliteRaidListViewModel(EliteRaidManager(session),
            OnboardingPreferences(SharedPreferencesStore(context.getSharedPreferences("elite_raids", Context.MODE_PRIVATE))), authManager, LogDispatcher()).also { viewModels.put("list", it) }

        // An empty observer is attached before waiting, as in the other tests; the loop then reads
        // gymItemsState.
        viewModel.observableResponse.observe { }
        var names: List<String?>? = null
        // The same polling as idleUntil, kept inline: names stays null if the list never loads,
        // and the assertion then reports that.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            names = viewModel.gymItemsState.value?.map { it.name }
            if (names != null) break
            Thread.sleep(20)
        }

        assertEquals(listOf("Fountain Gym"), names)
        assertEquals(true, viewModel.contentVisible.value)
    }

    /**
     * Up to 1000 rounds of running the main looper and then sleeping 20 ms. When time runs out it
     * returns without failing, leaving the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun anotherTrainerOpensTheGymInfoAndJoinsIt() {
        signUp("ash")
        // ash creates the gym, then misty signs up and opens it, so she sees a gym she has not yet
        // joined.
        val gymId = CreateGymCall(session, "https://gyms.example/g/2", "Statue Gym", "old town")().gymId!!
        signUp("misty")
        val viewModel = TorbeTecViewModel(gymId, TorbeTecViewModel.NavigationSource.MapSearch, EliteRaidManager(session),
            EliteRaidAnalytics(analytics), ErrorReporter(), FeatureFlags(remoteConfig, PackageChecker(context)), authManager, LogDispatcher()).also { viewModels.put("gym", it) }
        viewModel.observableResponse.observe { }
        viewModel.isJoined.observe { }
        idleUntil { viewModel.members.value != null }

        assertEquals("Statue Gym", viewModel.gymName.value)
        assertEquals(listOf("ash"), viewModel.members.value?.map { it.username })
        // Before joining, isJoined is expected to be true; after the join it flips to false while
        // isMember turns true.
        assertEquals(true, viewModel.isJoined.value)

        viewModel.onJoinConfirmed()
        idleUntil { viewModel.isMember.value == true }

        // After the join the members are ash first, then misty.
        assertEquals(listOf("ash", "misty"), viewModel.members.value?.map { it.username })
        assertEquals(false, viewModel.isJoined.value)
    }

    @Test
    fun theGymChannelLeavesItsEmptyScreenOnceAMessageIsSent() {
        signUp("brock")
        val created = CreateGymCall(session, "https://gyms.example/g/3", "Harbor Gym", "by the pier")()
        val manager = EliteRaidManager(session)
        val viewModel = GymChannelViewModel(created.gymId!!, created.channelId!!, manager,
            OnboardingPreferences(SharedPreferencesStore(context.getSharedPreferences("elite_raids", Context.MODE_PRIVATE))), EliteRaidAnalytics(analytics),
            TranslationManager(MlKitHelper(ErrorReporter()), LocaleInfo(), store), TranslationAnalytics(analytics), LocaleInfo(), AndroidDateFormatter(context),
            FeatureFlags(remoteConfig, PackageChecker(context)), authManager, LogDispatcher()).also { viewModels.put("channel", it) }
        viewModel.observableResponse.observe { }
        // A channel with no messages yet is expected to report error as true, the screen's empty
        // state.
        idleUntil { viewModel.error.value == true }
        assertEquals("Harbor Gym", viewModel.gymName.value)

        // the send button's chain (GymChannelBinding2): post, then SendTextMessageToChannelAction reloads the channel
        singleFromFunction(PostTextMessageToGymChannelCall(manager.repository, created.channelId!!, "Meet at six"))
            .singleSubscribeComputation().doOnAfterSuccessfulResponse(SendTextMessageToChannelAction(manager, created.channelId!!)).subscribe()
        // The post chain above is subscribed without keeping its result; its effect shows only
        // through the view model's contentVisible flag.
        idleUntil { viewModel.contentVisible.value == true }

        // Once a message exists, error is false and the content is shown.
        assertEquals(false, viewModel.error.value)
        assertEquals(true, viewModel.contentVisible.value)
    }

    /**
     * Builds an explore view model with fresh collaborators and registers it in the store so it is
     * cleared after the test.
     */
    private fun explore() = ExploreEliteRaidGymsViewModel(EliteRaidManager(session), EliteRaidConfig(remoteConfig, ErrorReporter()), ErrorReporter(),
        LocationAnalytics(analytics), PermissionAnalytics(analytics), AndroidDateFormatter(context), LocaleInfo(), authManager, LogDispatcher())
        .also { viewModels.put("explore", it) }

    @Test
    fun theMapListsTheGymsOfTheVisibleRegion() {
        signUp("erika")
        CreateGymCall(session, "https://gyms.example/g/4?ll=52.5,13.4", "Garden Gym", "behind the market")()
        val viewModel = explore()

        // The four corners bound the map region; the gym link's ll values, 52.5 and 13.4, fall
        // between the corners' 52.4 to 52.6 and 13.3 to 13.5.
        viewModel.onMapChanged(Coordinate(52.4, 13.3), Coordinate(52.4, 13.5), Coordinate(52.6, 13.3), Coordinate(52.6, 13.5))
        idleUntil { viewModel.gyms.value != null }

        assertEquals(listOf("Garden Gym"), viewModel.gyms.value?.map { it.name })
        assertEquals(false, viewModel.hasDescription.value)
    }

    /**
     * Layouts are inflated through the app theme so their theme attributes resolve.
     */
    private val inflater = LayoutInflater.from(android.view.ContextThemeWrapper(context, me.pokemate.R.style.AppTheme))
    /**
     * Kept resumed so event dispatchers bound to it deliver to their listeners; recordInto binds
     * every listener here to this owner.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    // Binds a listener that records the names of the events dispatched to it.
    private inline fun <reified L : Any> EventsDispatcher<L>.recordInto(calls: MutableList<String>) =
        bind(owner, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(L::class.java)) { _, method, _ -> calls += method.name; null } as L)

    // The publish button's click (ExploreEliteRaidGymsBinding2): sign-in first while signed out, the create screen once signed in.
    @Test
    fun thePublishButtonOpensTheCreateScreenOnlyForASignedInTrainer() {
        val viewModel = explore()
        val calls = mutableListOf<String>()
        viewModel.events.recordInto(calls)
        // The layout's map container is a fragment: it inflates in a hosting activity.
        val host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).create().get()
        // The host activity is only created, which is enough to give a fragment-capable context
        // for inflating the map container.
        val binding = ExploreEliteRaidGymsBinding2(null, host.layoutInflater.cloneInContext(android.view.ContextThemeWrapper(host, me.pokemate.R.style.AppTheme))
            .inflate(me.pokemate.R.layout.fragment_explore_elite_raid_gyms, null))
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()

        // The first click happens while signed out and the second after signUp, so the two clicks
        // produce one event each, in that order.
        binding.publishButton.performClick()
        signUp("sabrina")
        binding.publishButton.performClick()
        idleUntil { calls.size == 2 }

        assertEquals(listOf("confirmPublish", "openPublish"), calls)
    }

    // The gym header's join button (TorbeTecBindingImpl): sign-in while signed out, the join confirmation once signed in.
    @Test
    fun theGymHeaderJoinButtonAsksForSignInOrForConfirmation() {
        signUp("ash")
        val gymId = CreateGymCall(session, "https://gyms.example/g/5", "Tower Gym", "near the station")().gymId!!
        // Saving a null user id signs ash out, so the first join click is made signed out.
        authManager.saveUserId(null)
        val viewModel = TorbeTecViewModel(gymId, TorbeTecViewModel.NavigationSource.MapSearch, EliteRaidManager(session), EliteRaidAnalytics(analytics),
            ErrorReporter(), FeatureFlags(remoteConfig, PackageChecker(context)), authManager, LogDispatcher()).also { viewModels.put("gym", it) }
        val calls = mutableListOf<String>()
        viewModel.events.recordInto(calls)
        val binding = TorbeTecBindingImpl(null, inflater.inflate(me.pokemate.R.layout.view_gym_info_header, null))
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()

        binding.joinButton.performClick()
        signUp("misty")
        binding.joinButton.performClick()
        // Waits until both clicks have produced their events.
        idleUntil { calls.size == 2 }

        assertEquals(listOf("showSignIn", "displayJoinConfirmationDialog"), calls)
    }
}
