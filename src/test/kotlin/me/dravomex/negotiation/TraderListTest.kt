/*
 * Registers two trainers against the test backend, has one offer a pokemon for the other's, and
 * checks that the trader list names the other trainer. The first test reads the list from
 * TraderListViewModel, and the second reads it from the real screen inside MainActivity. trainer()
 * saves each new user id in the auth manager, so whoever registers last is the signed-in trainer;
 * in both tests that is misty. settle() is the polling loop that lets asynchronous loads finish
 * before the assertions read the view model.
 */
package me.dravomex.negotiation

import me.dravomex.screen.ServiceStackBase
import alert.support.AndroidDateFormatter
import android.os.Looper
import app.logging.LogDispatcher
import app.trade.TradeContext
import auth.AuthManager
import config.OnboardingConfig
import me.dravomex.negotiation.offer.TraderListViewModel
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.PublishBody
import me.dravomex.network.model.PublishResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.network.model.SearchResponse
import network.NetworkRequestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AvatarPairBinding
import androidx.databinding.DataBindingUtil
import me.dravomex.auth.AuthModule
import me.dravomex.main.MainActivity
import me.dravomex.negotiation.offer.TraderListFragment
import me.pokemate.R
import network.NetworkFactory
import org.robolectric.Robolectric
import java.time.Duration
import android.view.View.MeasureSpec

/** The trader list shows each trainer one trades with (here misty, who offered to brock, sees brock). */
@RunWith(RobolectricTestRunner::class)
class TraderListTest : ServiceStackBase("experiment") {
    /**
     * Shared by the first test's offer call and its view model, so both go through the same
     * service and request manager.
     */
    private val tradeContext = TradeContext(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3)))

    // Registers a trainer with one published pokemon; returns (user id, pokemon id).
    private fun trainer(name: String, dex: Int, service: PriveZoService = this.service, authManager: AuthManager = this.authManager): Pair<Int, Int> {
        val register = RegisterRequest("$name@d.e", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        // The !! throws if the backend answers without a session, which fails the test at
        // registration.
        val userId = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId
        // The id is saved before the publish and the owned search, which must read back this
        // trainer's own pokemon.
        authManager.saveUserId(userId)
        service.requestWithBody(HttpMethod.Post, "user/pokemon", PublishBody.serializer(), PublishResponse.serializer()) {
            // The dex argument is the pokemon published; the other fields are the same for every
            // trainer.
            PublishBody(dex, 0, 0, 20.0, 900, 1, 2, 0, false, true, null)
        }
        // single() throws unless exactly one owned pokemon comes back, which holds because each
        // trainer publishes once.
        return userId to service.request(HttpMethod.Get, "user/pokemon/search", SearchResponse.serializer()) { it["owned"] = "true" }.pokemons!!.single().id
    }

    /**
     * observeForever keeps the response LiveData active, so the view model's loads run and update
     * traders.
     */
    private fun viewModel() = TraderListViewModel(authManager, LogDispatcher(), AndroidDateFormatter(context), NegotiationManager(tradeContext, LogDispatcher()), flags)
        .also { it.responseFlow.liveData.observeForever { } }

    /**
     * Polls up to 1000 times: it idles the main looper, returns as soon as the condition holds,
     * and otherwise sleeps 20 ms. On timeout it returns silently, so the assertions that follow
     * are what report the failure.
     */
    private fun settle(until: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun anOfferPutsTheOtherTrainerOnTheList() {
        // Brock registers first with dex 95, so his onix is the pokemon asked for.
        val (brock, onix) = trainer("brock", 95)
        // Misty registers last, so she is the saved user who offers her staryu (dex 120).
        val (_, staryu) = trainer("misty", 120)
        // Offers staryu for onix, with both ids widened to Long; the call's result must be a
        // success.
        assertTrue(TradeContextOfferPokemon1(tradeContext, 0, staryu.toLong(), onix.toLong())().isSuccess)

        val model = viewModel()
        // shown, not only loaded: a second load (the replayed login state reloads the list) hides the content while it runs
        settle { model.traders.value != null && model.contentVisible.value == true }
        // Exactly one trader is expected, and it must be brock.
        assertEquals(listOf(brock), model.traders.value!!.map { it.otherUser!!.id })
        assertEquals(true, model.contentVisible.value)

    }

    @Test
    fun theTraderListScreenShowsTheOtherTrainer() {
        // Uses the app's own service and AuthModule's auth manager, so MainActivity runs as the
        // same signed-in misty.
        val appService = NetworkFactory.createTradeService()
        val (_, onix) = trainer("brock", 95, appService, AuthModule.authManager)
        val (_, staryu) = trainer("misty", 120, appService, AuthModule.authManager)
        assertTrue(TradeContextOfferPokemon1(TradeContext(appService, NetworkFactory.createRequestManager()), 0, staryu.toLong(), onix.toLong())().isSuccess)

        // setup() takes the activity through create, start and resume, so the nav host exists.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.navigation_trader_list)
        // The looper must be idled before the primary navigation fragment can be read.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the shown destination is not the trader list screen.
        val screen = host.childFragmentManager.primaryNavigationFragment as TraderListFragment
        // Keeps idling while the adapter is empty. Once rows arrive, the remaining iterations do
        // nothing.
        repeat(1000) { if (screen.adapter.itemCount == 0) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
        // Lays the list out at a phone's size, so that it makes its rows.
        screen.recyclerView.apply { measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY)); layout(0, 0, 480, 800) }
        // executePendingBindings writes the bound values into the views before their text is read.
        val row = DataBindingUtil.getBinding<AvatarPairBinding>(screen.recyclerView.getChildAt(0))!!.apply { executePendingBindings() }
        // A single row means the list holds only brock.
        assertEquals(1, screen.recyclerView.childCount)
        assertEquals("brock", row.subtitleText.text.toString())
        // Ends the activity's lifecycle so it does not outlive the test.
        controller.pause().stop().destroy()
    }
}
