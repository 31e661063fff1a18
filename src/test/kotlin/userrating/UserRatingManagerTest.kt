/*
 * Checks that UserRatingManager reloads the rating history only when the server accepts a rating.
 * Raw requests register a host, create a room and register a guest who joins it. The guest then
 * rates the host twice: first with 9, which the server refuses, then with 5, which it accepts.
 * Every scheduler, main included, runs on the trampoline, so blockingGet and the ratingLiveData
 * update both finish before the next line reads them.
 */
package userrating

import me.dravomex.screen.ServiceStackBase
import app.resource.Resource
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.single.blockingGet
import config.OnboardingConfig
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.BrideNorRatingHistoryResponse
import me.dravomex.network.model.BrideNorUserRating
import me.dravomex.network.model.BrideNorUserRatingValue
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.network.model.JoinBrideNorResponse
import me.dravomex.network.model.RegisterRequest
import network.NetworkRequestManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserRatingManagerTest : ServiceStackBase() {
    /**
     * The manager's repository uses the same service as the setup requests, so its calls are made
     * as the guest who registered last.
     */
    private val manager = UserRatingManager(UserRatingRepository(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3))))

    /**
     * Unlike a test that keeps the real main scheduler, main work also runs inline here, so no
     * looper idle is needed.
     */
    @Before fun runInline() = overrideSchedulers(main = { trampolineScheduler }, computation = { trampolineScheduler }, io = { trampolineScheduler })

    @After fun stop() = overrideSchedulers()

    /**
     * Each registration returns the new session's user id and makes the following requests come
     * from that trainer.
     */
    private fun register(email: String, name: String) = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest(email, "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
    }.session!!.userId

    @Test
    fun onlyAnAcceptedRatingReloadsTheHistory() {
        val host = register("host@kanto.example", "brock")
        // Created while the host is the trainer registered last.
        val room = service.requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(), CreateBrideNorResponse.serializer()) {
            CreateBrideNorRequest("Old Fountain", 1.0, 2.0, 150, null, null, 30, 5, null, null, null, true, null, null, null,
                null, null, null, null, null, null, emptyList(), null)
        }.brideNorId!!
        register("guest@kanto.example", "misty")
        // The guest joins with an empty body.
        service.requestWithBody(HttpMethod.Post, "raid_room/join/$room", JoinBrideNorResponse.serializer(), JoinBrideNorResponse.serializer()) { JoinBrideNorResponse() }

        // A rating with value 9 is refused.
        assertFalse(manager.rateBrideNorHost(room, BrideNorUserRating(host, BrideNorUserRatingValue(9, null, null, null))).blockingGet().isSuccess)
        // After the refusal the history is not reloaded, so it is still ResourceEmpty.
        assertEquals(Resource.ResourceEmpty, manager.ratingLiveData.value)

        assertTrue(manager.rateBrideNorHost(room, BrideNorUserRating(host, BrideNorUserRatingValue(5, null, null, null))).blockingGet().isSuccess)
        // Once the rating is accepted the history has been reloaded, and its only entry is this
        // room.
        val history = (manager.ratingLiveData.value as Resource.ResourceLoaded<BrideNorRatingHistoryResponse>).value.rateList!!
        assertEquals(listOf(room), history.map { it.brideNorId })
    }
}
