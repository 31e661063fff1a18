/*
 * Runs the host- and guest-rating view models against the backend that BackendTest provides:
 * trainers are signed up, a room is created, joined and then left or closed through
 * RaidRepository, and the returned ratingOptions are cleaned by sanitizeRatingInfo into the
 * SanitizedBrideNorRatingInfo the screens are built from. Each screen's events are bound to one
 * Robolectric activity and recorded as plain strings, so a test can compare the whole sequence of
 * signals. runInline must run before each test so background work runs inline, and stop clears
 * every stored view model and restores the default schedulers.
 */
package me.dravomex.userrating.rate

import alert.support.DialogDefinition
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import app.icons.StringIds
import app.logging2.ErrorReporter
import app.observable.StringResolver
import app.raid3.BrideNorUtilsKt
import app.ui.style.toPrimaryColor
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.single.blockingGet
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.BrideNorRatingUser
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.JoinBrideNorResponse
import me.dravomex.network.model.LoginRequest
import me.dravomex.raid.RaidRepository
import me.dravomex.screen.BackendTest
import me.dravomex.userrating.SolvaTixModule
import me.dravomex.userrating.UserRatingModule
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After a raid room, a guest rates its host and the host rates the guests, through the rating screens' view models. */
@RunWith(RobolectricTestRunner::class)
class RatingTest : BackendTest() {
    /**
     * One service carries every request in these tests, so the calls are made as whichever trainer
     * signed up or logged in last; the tests' order of signUp, join and login calls depends on
     * this.
     */
    private val service = NetworkFactory.createTradeService()
    private val raids = RaidRepository(service, NetworkFactory.createRequestManager())
    /**
     * The activity is built and set up once per test instance; it is the lifecycle owner for every
     * events.bind and the Context that turns each StringDesc into text.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Every screen is put here under its own key so that stop can clear them all. Keys must
     * differ: putting a second view model under an existing key replaces and clears the first.
     */
    private val viewModels = ViewModelStore()

    /**
     * The real main scheduler is taken before overriding, so the main factory hands back that same
     * instance. Computation and io run on the trampoline, inline on the calling thread, so only
     * deliveries posted to the main looper wait for an idle.
     */
    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    /**
     * View models are cleared before the schedulers are reset, so nothing cleared here runs on the
     * restored defaults.
     */
    @After fun stop() {
        viewModels.clear()
        overrideSchedulers()
    }

    /** Rates the host [stars] from a new screen; returns what the screen was told ("finish" or the message). */
    private fun rate(info: SanitizedBrideNorRatingInfo, stars: Float): List<String> {
        // Signals are appended in the order they arrive, so the returned list also checks that
        // nothing came before or after "finish".
        val told = mutableListOf<String>()
        // The key includes the stars, so 4f gives "rate4.0" and 5f gives "rate5.0"; rating twice
        // with the same stars would replace and clear the earlier screen.
        val screen = UserRatingModule.createRateHostViewModel(info, false).also { viewModels.put("rate$stars", it) }
        screen.events.bind(activity, object : RateHostViewModel.RateHostEvents {
            override fun showMessage(message: StringDesc) { told += message.toString(activity) }
            override fun showDialog(dialog: DialogDefinition) { told += "dialog" }
            override fun showSuccess() { told += "success" }
            override fun finish() { told += "finish" }
        })
        // The rating must be set before submit, which sends whatever selectedRating holds.
        screen.rateUserViewModel.selectedRating.value = stars
        screen.rateUserViewModel.submit()
        // The request already ran inline on the trampoline; idling the main looper delivers the
        // result and the events it triggers.
        shadowOf(Looper.getMainLooper()).idle()
        // Whether the server accepts or refuses the rating, submit is enabled again once the call
        // has finished.
        assertEquals(true, screen.rateUserViewModel.submitEnabled.value)
        return told
    }

    @Test
    fun aGuestRatesTheHostOnceAndTheScreenClosesOnlyAfterTheServerTookIt() {
        signUp("brock")
        // The host creates the room; a created room comes back with a non-null brideNorId.
        val room = raids.createBrideNor(CreateBrideNorRequest("Pewter Gym", 45.0, 7.0, 150, null, null, 30, 5, null, null, null, true,
            null, null, null, null, null, null, null, null, null, emptyList(), null)).blockingGet().brideNorId!!
        signUp("misty")
        // The guest joins with a raw request and no body.
        service.requestNoBody(HttpMethod.Post, "raid_room/join/$room", JoinBrideNorResponse.serializer(), null)
        // leaving the room hands the guest the host to rate
        val info = BrideNorUtilsKt.sanitizeRatingInfo(raids.leaveBrideNor(room).blockingGet().ratingOptions!!, ErrorReporter(), null)!!
        // A guest has exactly one trainer to rate, the host.
        assertEquals("brock", info.singleUsername)

        // "finish" is recorded only after the looper idle in rate, that is after the server's
        // answer, and no message, dialog or success comes with it.
        assertEquals(listOf("finish"), rate(info, 4f))
        // a second rating of the same host is refused with the server's message, and the screen stays open
        assertEquals(listOf("already rated"), rate(info, 5f))
    }

    @Test
    fun theHostScreensTitleNamesTheCoinsARatingEarns() {
        // The coin amount is set in the fetched config before the view model is created, so the
        // title is built with 5.
        fetchedConfig { it["raid_user_rating_coin_amount"] = "5" }
        val host = BrideNorRatingUser(1, "brock")
        val screen = UserRatingModule.createRateHostViewModel(SanitizedBrideNorRatingInfo(1, listOf(host), host, "brock", emptyList(),
            "Pewter Gym", 150, null, null), false).also { viewModels.put("title", it) }
        // The config key is removed in finally, so the next test sees the default even if state is
        // null and the !! throws.
        val title = try { screen.state.value!!.toString(activity) } finally { fetchedConfig { it.remove("raid_user_rating_coin_amount") } }
        val primary = StringResolver.resource(StringIds.toPrimaryColor()).toString(activity)
        // Only the end of the title is checked: subtitleWithTip formatted with 5 coins and the
        // primary colour's text. The title is the failure message.
        assertTrue(title, title.endsWith(activity.getString(R.string.subtitleWithTip, 5, primary)))
    }

    @Test
    fun theHostRatesEveryGuestAndOnlyTheLastRatingSendsThemAll() {
        signUp("brock")
        val room = raids.createBrideNor(CreateBrideNorRequest("Pewter Gym", 45.0, 7.0, 150, null, null, 30, 5, null, null, null, true,
            null, null, null, null, null, null, null, null, null, emptyList(), null)).blockingGet().brideNorId!!
        for (guest in listOf("misty", "gary")) {
            signUp(guest)
            service.requestNoBody(HttpMethod.Post, "raid_room/join/$room", JoinBrideNorResponse.serializer(), null)
        }
        // Logging back in as the host makes the close below a request from the host.
        service.requestWithBody(HttpMethod.Post, "auth/login", LoginRequest.serializer(), AuthResponse.serializer()) {
            LoginRequest("brock@c.e", "pw", null, "android", 1, null, null, null, null)
        }
        // closing the room hands the host the guests to rate
        val info = BrideNorUtilsKt.sanitizeRatingInfo(raids.closeBrideNor(room).blockingGet().ratingOptions!!, ErrorReporter(), null)!!

        val told = mutableListOf<String>()
        // The host's screen pages through the guests in info one at a time.
        val screen = SolvaTixModule.createSolvaTixViewModel(info).also { viewModels.put("guests", it) }
        screen.events.bind(activity, object : SolvaTixViewModel.Events {
            override fun showMessage(message: StringDesc) { told += message.toString(activity) }
            override fun finish() { told += "finish" }
        })
        // as the screen's binding does
        screen.currentRateUserViewModel.liveData.observeForever { }
        screen.screenTitle.liveData.observeForever { }
        fun rateShownGuest(stars: Float) {
            // Rates whichever guest's page is shown at the moment.
            screen.currentRateUserViewModel.value!!.apply { selectedRating.value = stars; submit() }
            shadowOf(Looper.getMainLooper()).idle()
        }

        rateShownGuest(5f)
        // nothing is sent before the last guest; the second guest's page is shown
        assertEquals(emptyList<String>(), told)
        // After the first rating the screen moves to page 2 of 2 without sending anything.
        assertEquals(activity.getString(R.string.ratingPageTitle, 2, 2), screen.screenTitle.value!!.toString(activity))
        rateShownGuest(3f)
        // The second and last rating sends all the ratings and closes the screen, with no message.
        assertEquals(listOf("finish"), told)
    }
}
