/*
 * Builds a rated raid room through the backend, then opens the rating history and checks its
 * single row. Brock creates the room, and misty and gary each sign up and join it. Brock logs back
 * in, closes the room and rates the guests 5 and 3. Only then is the app started and navigated to
 * the history. The main looper is polled until the list shows, and then the view model's state and
 * the row's layout are checked. Reaktive's schedulers run on the main thread for the test and are
 * reset afterwards.
 */
package me.dravomex.userrating.history

import android.os.Looper
import com.badoo.reaktive.single.blockingGet
import me.dravomex.auth.AuthModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.BrideNorRatingRequest
import me.dravomex.network.model.BrideNorUserRating
import me.dravomex.network.model.BrideNorUserRatingValue
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.JoinBrideNorResponse
import me.dravomex.network.model.LoginRequest
import me.dravomex.network.model.RatingResponse
import me.dravomex.raid.RaidRepository
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Before
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** "Trainer ratings" (settings' `to_trainer_ratings`) lists the rooms the trainer rated, with each rating given. */
@RunWith(RobolectricTestRunner::class)
class RatingHistoryScreenTest : ScreenTest() {
    /**
     * One service makes every backend call, so each call acts for whichever trainer signed up or
     * logged in last.
     */
    private val service = NetworkFactory.createTradeService()

    // the history's reply is applied on the computation thread that ran the request (the shared off-main-thread path):
    // here the work runs on the main looper
    @Before fun onMainLooper() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { main }, io = { main }) }

    /**
     * Called with no arguments, overrideSchedulers restores Reaktive's default schedulers, so
     * later tests do not run their work on the main looper.
     */
    @After fun stop() = overrideSchedulers()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theHostsRatingsOfTwoGuestsAreListed() {
        val raids = RaidRepository(service, NetworkFactory.createRequestManager())
        signUp("brock")
        val room = raids.createBrideNor(CreateBrideNorRequest("Pewter Gym", 45.0, 7.0, 150, null, null, 30, 5, null, null, null, true,
            null, null, null, null, null, null, null, null, null, emptyList(), null)).blockingGet().brideNorId!!
        // Each guest joins right after their own sign-up, so the join is made as that guest. The
        // id is read from the session that the sign-up set. The list keeps the order misty, gary.
        val guests = listOf("misty", "gary").map { guest ->
            signUp(guest).also { service.requestNoBody(HttpMethod.Post, "raid_room/join/$room", JoinBrideNorResponse.serializer(), null) }
            AuthModule.authManager.currentUserId()!!
        }
        // Logs brock back in, so that closing the room and rating the guests are done as its host.
        service.requestWithBody(HttpMethod.Post, "auth/login", LoginRequest.serializer(), AuthResponse.serializer()) {
            LoginRequest("brock@c.e", "pw", null, "android", 1, null, null, null, null)
        }
        raids.closeBrideNor(room).blockingGet()
        service.requestWithBody(HttpMethod.Post, "rating/rate/$room", BrideNorRatingRequest.serializer(), RatingResponse.serializer()) {
            // zip pairs misty with 5 and gary with 3, the same order the assertion on users
            // expects.
            BrideNorRatingRequest("rate_guest", room, guests.zip(listOf(5, 3)) { id, stars -> BrideNorUserRating(id, BrideNorUserRatingValue(stars, null, null, null)) })
        }

        run.start()
        run.navigate(R.id.to_trainer_ratings)
        val screen = run.host.childFragmentManager.primaryNavigationFragment as BrideNorRatingHistoryFragment
        // Idles the main looper up to 250 times, sleeping 20 ms after each poll that has not yet
        // seen one item and one laid-out row.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.recyclerView.adapter?.itemCount == 1 && screen.recyclerView.childCount == 1) return@repeat
            Thread.sleep(20)
        }
        // single() fails unless the history holds exactly one rated room.
        val rated = screen.viewModel.ratingInfoState.value!!.single()
        assertEquals("Pewter Gym", rated.gymName)
        assertEquals(listOf("misty" to 5, "gary" to 3), rated.users!!.map { it.username to it.rate })
        // the room's row, laid out at phone size
        assertEquals(1, screen.recyclerView.adapter!!.itemCount)
        // Heights above zero show that the list and its row were laid out at the configured phone
        // size.
        assertTrue(screen.recyclerView.height > 0 && screen.recyclerView.getChildAt(0).height > 0)
        run.stop()
    }
}
