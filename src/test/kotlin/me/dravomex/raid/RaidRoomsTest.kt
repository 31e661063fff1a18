/*
 * Tests raid rooms end to end against the inherited backend, using a repository and manager built
 * on the base class's `service`, `requests` and `store`. Repository calls are made synchronous
 * with `blockingGet`. Manager state arrives on the main thread, so it is read through `loaded`,
 * which drains the main looper between checks. Each test signs up first, and manager state is only
 * read after the matching refresh call.
 */
package me.dravomex.raid

import me.dravomex.screen.ServiceStackBase
import android.os.Looper
import org.robolectric.Shadows.shadowOf

import app.raid.nav.ActiveRaidsFilter
import app.raid3.BrideNorUtilsKt
import app.resource.Resource
import app.state.ObservableValue
import com.badoo.reaktive.single.blockingGet
import me.dravomex.metadata.RaidTier
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RoomCapacity
import me.dravomex.network.model.WeatherBoostState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RaidRoomsTest : ServiceStackBase("experiment") {
    /**
     * The repository and manager share the inherited `requests`. Rooms created through the
     * repository therefore show up in the manager's list once it is refreshed.
     */
    private val repository = RaidRepository(service, requests)
    private val manager = RaidManager(repository, requests, store)

    // The state's loaded value once it passes `done` (or the last one seen).
    private fun <T> loaded(state: ObservableValue<Resource<T>>, done: (T) -> Boolean): T? {
        var seen: T? = null
        // The loop runs at most 1000 rounds with a 20 ms sleep each, so it waits about 20 s plus
        // idling. On timeout it returns the last value, which may be null or may fail `done`, so
        // callers must still assert on the result.
        repeat(1000) {
            // the states are handed on on the main thread
            shadowOf(Looper.getMainLooper()).idle()
            // Any state that is not loaded (still loading, or failed) sets `seen` back to null. A
            // loaded value later replaced by a failure therefore comes back as null.
            seen = (state.value as? Resource.ResourceLoaded<T>)?.value
            if (seen?.let(done) == true) return seen
            Thread.sleep(20)
        }
        return seen
    }

    /**
     * The condition matches only a non-null list of exactly `count` rooms. A null `raidRooms`
     * never satisfies it, not even for 0.
     */
    private fun activeRooms(count: Int) = loaded(manager.activeRoomsState) { it.raidRooms?.size == count }

    /**
     * Both calls build the same request except the tenth argument, which carries `boost`.
     */
    private fun room(boost: Boolean) = CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 5, true, boost, false, true, null,
        GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)

    @Test
    fun aHostCreatesARoomWithTheOfferedOptionsAndItIsListed() {
        val host = signUp("host")
        assertTrue(repository.getBrideNorCreateOptions(150, null, 1.0, 2.0).blockingGet().isSuccess)
        assertEquals(5, repository.getBrideNorGuestOptions(150, null, 1.0, 2.0).blockingGet().expressRoom?.cost)
        manager.refreshActiveRaidRooms()
        // The list is read before any room is created, so it must be empty.
        assertEquals(0, activeRooms(0)?.raidRooms?.size)

        // a new host has no coins, so the paid express option is refused
        assertEquals(2, repository.createBrideNor(room(boost = true)).blockingGet().resultCode)
        val created = repository.createBrideNor(room(boost = false)).blockingGet()
        assertTrue(created.success)
        // The callback is applied by hand to the created result before the list is awaited at one
        // room with the created id.
        CreateBrideNorCallback(manager).invoke(created)
        assertEquals(created.brideNorId, activeRooms(1)?.raidRooms?.single()?.roomId)
        // the host is the room's current member
        manager.refreshBrideNor(created.brideNorId!!)
        assertTrue(BrideNorUtilsKt.hasMember(loaded(manager.getBrideNorState(created.brideNorId!!)) { true }!!, host))
    }

    @Test
    fun theFilterBecomesTheListQueryAndAllOfferedTiersCountAsNoFilter() {
        signUp("host")
        // Tiers TIER_5 and MEGA are expected as "5,6" in the query.
        val filter = ActiveRaidsFilter(setOf(RaidTier.TIER_5, RaidTier.MEGA), null, null, false, true, RoomCapacity.SixGuestsOrMore,
            GymTeam.Valor, WeatherBoostState.NonBoosted, 4.5, true, null, 20)
        manager.filterState.onNext(filter)
        manager.refreshActiveRaidRooms()
        // The result is ignored; this only waits for the list request to finish so that
        // `lastRequestTo` can see it.
        activeRooms(0)
        val query = server.lastRequestTo("raid_room")!!.query
        // An unset field, such as the null maximum capacity, is expected to leave its query
        // parameter absent, which reads as null.
        assertEquals(listOf("5,6", "true", "6", null, "valor", "non_boosted", "4.5", "true", "20"),
            listOf("tier", "only_active", "min_room_capacity", "max_room_capacity", "gym_team", "weather_boost", "min_host_rating",
                "only_verified_hosts", "min_guest_level").map { query[it] })

        assertFalse(BrideNorUtilsKt.isFilterEmpty(filter, false, false))
        // The selection is exactly the tiers offered when both flags are false, with every other
        // criterion unset.
        val tiersOnly = ActiveRaidsFilter(RaidTier.getAvailableTiers(false, false).toSet(), null, null, false, false, null, null, null, null, null, null, null)
        assertTrue(BrideNorUtilsKt.isFilterEmpty(tiersOnly, false, false))
        // with primal offered too, the same selection is a real tier filter
        assertFalse(BrideNorUtilsKt.isFilterEmpty(tiersOnly, false, true))
    }

    @Test
    fun aFailureOtherThanTheNetworkIsCombinedAsAFailure() {
        // The anonymous subclass is a failure that is not the network kind. `combineResults` must
        // return this same instance whichever argument position it takes.
        val failure = object : Resource.ResourceFailure() {}
        assertEquals(failure, BrideNorUtilsKt.combineResults(failure, Resource.ResourceLoaded(1)))
        assertEquals(failure, BrideNorUtilsKt.combineResults(Resource.ResourceLoaded(1), failure))
    }
}
